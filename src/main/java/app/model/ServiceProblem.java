/*
 * Lists two service problem kinds, carried by ServiceProblemException.
 */
package app.model;

public enum ServiceProblem {

  LOYALTY_SERVICE_ERROR,
  CODE_MANAGEMENT_ERROR
}
