package service;

public final class OpenUrl extends UiEvent {
    public final String url;

    public OpenUrl(String url) {
        v5.f_2.i(url, "url");
        this.url = url;
    }
}
