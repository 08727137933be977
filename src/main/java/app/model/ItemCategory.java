/*
 * Pairs each item category with a fixed API name string, set in the constructor and read through
 * getApiName.
 */
package app.model;

public enum ItemCategory {

  FOOD("food"),
  HOTDRINK("hga"),
  COLDDRINK("kga"),
  OTHER("");

  public final String getApiName() { return apiName; }

  ItemCategory(String apiName) {
    this.apiName = apiName;
  }

  private final String apiName;
}
