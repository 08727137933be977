/*
 * Inheritable singleton visibility that normalizes to public and displays as protected with a
 * protected static note; it has no compareTo override, so ordering comes from Visibility.
 */
package visibility;

import app.tabs.PublicVisibility;
import app.tabs.Visibility;

public final class ProtectedStaticVisibility extends Visibility {

    public static final ProtectedStaticVisibility PROTECTED_STATIC =
            new ProtectedStaticVisibility("protected_static", true);

    public ProtectedStaticVisibility(String name, boolean inheritable) {
        super(name, inheritable);
    }

    @Override
    public Visibility normalize() {
        return PublicVisibility.INSTANCE;
    }

    @Override
    public String getDisplayName() {
        return "protected/*protected static*/";
    }
}
