/*
 * Lists discount kinds, including several percent-off variants and an UNKNOWN value.
 */
package app.model;

public enum DiscountType { FREE_DAY, HOSPITALITY, FREE_PORTIONS, FREE_MONEY, SPECIAL_PRICE,
  PERCENT_OFF, PERCENT_OFF_KGA, PERCENT_OFF_HGA, PERCENT_OFF_FOOD, UNKNOWN }
