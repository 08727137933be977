/*
 * Common base marking ShowMessage and ShowVoucher as Event values.
 */
package adapters;

import app.events.Event;

public abstract class ViewEvent implements Event {
}
