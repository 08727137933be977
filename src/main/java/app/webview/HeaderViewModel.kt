package app.webview

import app.events.EventChannel

/**
 * The web page screen (WebViewActivity): the page at url, shown under title, as the screen that
 * opened it asked (its _EXTRA_TITLE and _EXTRA_URL).
 */
class HeaderViewModel(title: CharSequence, url: String) : EventChannel() {

    init {
        send(WebViewPageEvent(title, url))
    }
}
