package app.search;

import l.b3_2;

public final class MapHostRunnable implements b3_2 {
    public final SearchFragment host;

    /**
     * This holds the fragment so the callback can reach it, and adds no members of its own.
     */
    public MapHostRunnable(SearchFragment host) {
        this.host = host;
    }
}
