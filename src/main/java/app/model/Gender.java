/*
 * Gives each gender a fixed position from 1 to 3, always its ordinal plus one, and exposes a
 * shared Companion instance.
 */
package app.model;

public enum Gender { MALE(1), FEMALE(2), OTHER(3);

  private final int position;

  public final int getPosition(){
    return position;
  }

  Gender(int position) {
    this.position = position;
  }

  public static final GenderCompanion Companion = new GenderCompanion();
}
