/*
 * Event carrying the string resource id of a message to show.
 */
package adapters;

public final class ShowMessage extends ViewEvent {
  public final int messageResId;

  public ShowMessage(int messageResId) {
    this.messageResId = messageResId;
  }
}
