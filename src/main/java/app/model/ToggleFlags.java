/*
 * Immutable pair of two boolean flags, both set once in the constructor.
 */
package app.model;

public final class ToggleFlags {
  public final boolean first;
  public final boolean second;

  public ToggleFlags(boolean first, boolean second) {
    this.first = first;
    this.second = second;
  }
}
