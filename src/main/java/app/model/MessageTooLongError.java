/*
 * Error subclass carrying a fixed string resource id for a too-long message; being an Error, it is
 * unchecked.
 */
package app.model;

import com.cafeplusco.hu.R;

public final class MessageTooLongError extends Error {

  public final int messageResId;

  public MessageTooLongError() {
    this.messageResId = R.string.service_submit_error_messagevalidation_toolong;
  }
}
