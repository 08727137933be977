/*
 * Immutable value holding a discount amount, message and type, with equality, hashing and text
 * form built from all three fields.
 */
package app.model;

import java.util.Objects;

public final class DiscountDetails {

  public final double amount;
  public final String message;
  public final DiscountType type;

  public DiscountDetails(double amount, String message, DiscountType type) {
    this.amount = amount;
    this.message = message;
    this.type = type;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DiscountDetails)) return false;
    DiscountDetails other = (DiscountDetails) o;
    double otherAmount = other.amount;
    // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, matching Double.hashCode
    // so equal objects hash alike.
    if (Double.compare(amount, otherAmount) != 0) return false;
    if (!Objects.equals(message, other.message)) return false;
    if (type != other.type) return false;
    return true;
  }

  @Override public final int hashCode() {
    int result = Double.hashCode(amount);
    // Folds in the message hash, then multiplies by 31 again before the type is added, the usual
    // 31-based combine.
    result = (result * 31 + Objects.hashCode(message)) * 31;
    result += type.hashCode();
    return result;
  }

  @Override public final String toString() {
    return "DiscountDetails(amount=" + amount +
      ", message=" + message + ", type=" + type + ")";
  }
}
