/*
 * Singleton visibility named package, not inheritable, that normalizes to public and displays as
 * public with a package note. compareTo returns 0 for itself, 1 against the private or internal
 * singletons and -1 against every other visibility, so it ranks above only those two.
 */
package visibility;

import app.tabs.InternalVisibility;
import app.tabs.PrivateVisibility;
import app.tabs.PublicVisibility;
import app.tabs.TabIndexes;
import app.tabs.Visibility;

import kotlin.jvm.internal.Intrinsics;

import maps.IndexMap;

public final class PackageVisibility extends Visibility {

    public static final PackageVisibility PACKAGE = new PackageVisibility("package", false);

    public PackageVisibility(String name, boolean inheritable) {
        super(name, inheritable);
    }

    @Override
    public Visibility normalize() {
        return PublicVisibility.INSTANCE;
    }

    @Override
    public String getDisplayName() {
        return "public/*package*/";
    }

    @Override
    public Integer compareTo(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        if (this == visibility) {
            return 0;
        }
        IndexMap indexMap = TabIndexes.INDEX_MAP;
        return (visibility == PrivateVisibility.INSTANCE || visibility == InternalVisibility.INSTANCE)
                ? 1 : -1;
    }
}
