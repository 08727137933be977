package app.webview;

/**
 * The back image was tapped: close the page.
 */
public final class WebViewBackEvent extends WebViewEvent {

    public static final WebViewBackEvent instance = new WebViewBackEvent();
}
