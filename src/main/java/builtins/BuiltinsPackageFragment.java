/*
 * Subclass of r_2 that forwards its five constructor arguments unchanged and adds only a
 * descriptive toString.
 */
package builtins;

import ab.r_2;

import db.u_2;

import ia.e0_2;

import app.tabs.b0_2;

public final class BuiltinsPackageFragment extends r_2 implements m9.d_2 {
    public BuiltinsPackageFragment(na.c_2 packageName, u_2 storageManager, b0_2 defaultSourceElement, e0_2 protoBuf, ja.a_2 semanticVersion) {
        super(packageName, storageManager, defaultSourceElement, protoBuf, semanticVersion);
    }
    @Override
    public final String toString() {
        // The text joins the inherited field m with the result of ua.d_2.j(this).
        return "builtins package fragment for " + this.m + " from " + ua.d_2.j(this);
    }
}
