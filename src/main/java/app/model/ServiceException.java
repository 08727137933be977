/*
 * Throwable subclass carrying only a message; it is checked, so callers must declare or catch it.
 */
package app.model;

public final class ServiceException extends Throwable {

  public ServiceException(String message) {
    super(message);
  }
}
