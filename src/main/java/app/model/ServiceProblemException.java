/*
 * Checked Throwable that carries a ServiceProblem value and no message text.
 */
package app.model;

public final class ServiceProblemException extends Throwable {

  public final ServiceProblem problem;

  public ServiceProblemException(ServiceProblem problem) {
    this.problem = problem;
  }
}
