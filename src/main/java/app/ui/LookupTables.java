/*
 * Holds three maps, aliases, lookup and entries, fixed by the constructor, along with a static
 * ConfigDefaults built from (7, 0) and a static instance field.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class LookupTables {

    public static final ConfigDefaults defaults = new ConfigDefaults(7, 0);
    public final Map aliases;
    public final Map entries;
    public final Map lookup;
    public static LookupTables instance;

    /**
     * Note the argument order: the second map becomes lookup and the third becomes entries.
     */
    public LookupTables(HashMap aliases, HashMap lookup, HashMap entries, String str, String id, String str2) {
        this.aliases = aliases;
        this.lookup = lookup;
        this.entries = entries;
    }
}
