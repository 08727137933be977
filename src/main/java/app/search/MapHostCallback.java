package app.search;

import l.c3_2;

public final class MapHostCallback implements c3_2 {
    public final SearchFragment host;

    public MapHostCallback(SearchFragment host) {
        this.host = host;
    }
}
