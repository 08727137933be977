package app.model;

/**
 * The companion object of {@link Gender}; it holds no members.
 */
public final class GenderCompanion {
}
