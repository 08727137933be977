package app.webview;

/**
 * Show the page at url under title.
 */
public final class WebViewPageEvent extends WebViewEvent {

    public final CharSequence title;
    public final String url;

    public WebViewPageEvent(CharSequence title, String url) {
        this.title = title;
        this.url = url;
    }
}
