/*
 * Inheritable singleton visibility that normalizes to public and displays as protected with a
 * protected-and-package note. compareTo uses equals for the self check and returns null against
 * the local singleton. It returns 1 against private or internal and -1 for all others.
 */
package visibility;

import app.tabs.InternalVisibility;
import app.tabs.LocalVisibility;
import app.tabs.PrivateVisibility;
import app.tabs.PublicVisibility;
import app.tabs.TabIndexes;
import app.tabs.Visibility;

import kotlin.jvm.internal.Intrinsics;

import maps.IndexMap;

public final class ProtectedAndPackageVisibility extends Visibility {

    public static final ProtectedAndPackageVisibility PROTECTED_AND_PACKAGE =
            new ProtectedAndPackageVisibility("protected_and_package", true);

    public ProtectedAndPackageVisibility(String name, boolean inheritable) {
        super(name, inheritable);
    }

    @Override
    public Visibility normalize() {
        return PublicVisibility.INSTANCE;
    }

    @Override
    public String getDisplayName() {
        return "protected/*protected and package*/";
    }

    @Override
    public Integer compareTo(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        if (Intrinsics.areEqual(this, visibility)) {
            return 0;
        }
        if (visibility == LocalVisibility.INSTANCE) {
            // Callers that unbox this Integer without a null check would throw for the local
            // visibility.
            return null;
        }
        IndexMap indexMap = TabIndexes.INDEX_MAP;
        return (visibility == PrivateVisibility.INSTANCE || visibility == InternalVisibility.INSTANCE)
                ? 1 : -1;
    }
}
