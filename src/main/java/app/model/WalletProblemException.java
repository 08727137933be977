/*
 * Checked Throwable that carries a WalletProblem value and no message text.
 */
package app.model;

public final class WalletProblemException extends Throwable {

  public final WalletProblem problem;

  public WalletProblemException(WalletProblem problem) {
    this.problem = problem;
  }
}
