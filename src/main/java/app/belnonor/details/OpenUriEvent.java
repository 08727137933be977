/*
 * Event that holds one Uri, fixed at construction.
 */
package app.belnonor.details;

import android.net.Uri;

public final class OpenUriEvent extends BelnoNorEvent {

	public final Uri uri;

	public OpenUriEvent(Uri uri) {
		this.uri = uri;
	}
}
