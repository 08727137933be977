/*
 * Event that carries a URL, rejected at construction when null.
 */
package service;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUrl extends UiEvent {
    public final String url;

    public OpenUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }
}
