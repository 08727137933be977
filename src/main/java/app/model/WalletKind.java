/*
 * Single-constant enum whose only value is WALLET, with no attached data.
 */
package app.model;

public enum WalletKind { WALLET }
