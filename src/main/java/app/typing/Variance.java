/*
 * Three variance markers whose toString yields "in", "out" or an empty string.
 */
package app.typing;

public enum Variance {
   IN("in"),
   OUT("out"),
   INV("");

   public final String symbol;

   private Variance(String symbol) {
      this.symbol = symbol;
   }

   @Override
   public final String toString() {
      return this.symbol;
   }
}
