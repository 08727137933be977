package app.webview;

import app.events.Event;

/**
 * What the web page screen acts on (TaggedObserver case 20).
 */
public abstract class WebViewEvent implements Event {}
