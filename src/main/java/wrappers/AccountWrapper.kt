package wrappers

/**
 * Holds a value that may be absent, so a state holder can publish "none" (for example no wallet
 * after logout) as a value of its own.
 */
class AccountWrapper<T>(val value: T?)
