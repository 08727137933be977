/*
 * Wraps a worker scope and narrows what the inherited lookups return. Variables and functions
 * found by name each go through ResultFilters.select with their own fixed selector, and
 * contributed descriptors are split so that only callable members are filtered. getWorkerScope
 * returns the scope given at construction.
 */
package scope;

import collections.CollectionHelpers;

import filtering.ResultFilters;

import functions.ClickHandler;

import lookup.Location;

import members.CallableMember;

import naming.Name;

import v5.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class DelegatingScope extends AbstractScopeAdapter {

    public final Scope2 workerScope;

    public DelegatingScope(Scope2 scope2) {
        this.workerScope = scope2;
    }

    @Override
    public final Collection getContributedVariables(Name name, Location location) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Only name is checked here; location is passed on to the base lookup as given.
        return ResultFilters.select(super.getContributedVariables(name, location), VariableSelector.INSTANCE);
    }

    @Override
    public final Collection getContributedFunctions(Name name, Location location) {
        Intrinsics.checkNotNullParameter(name, "name");
        return ResultFilters.select(super.getContributedFunctions(name, location), FunctionSelector.INSTANCE);
    }

    @Override
    public final Collection getContributedDescriptors(KindFilter kindFilter, ClickHandler nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        Iterable iterable = super.getContributedDescriptors(kindFilter, nameFilter);
        ArrayList functions = new ArrayList();
        ArrayList propertyVariables = new ArrayList();
        // Callable members go through the selector, everything else is passed on unchanged.
        for (Object obj : iterable) {
            if (obj instanceof CallableMember) {
                functions.add(obj);
            } else {
                propertyVariables.add(obj);
            }
        }
        // Non-callable entries come first and the filtered callables follow, so input order is not
        // kept: for [f, p, g] with f and g callable, the result is p followed by whatever the
        // selector keeps of f and g.
        return CollectionHelpers.plus(propertyVariables, ResultFilters.select(functions, CallableSelector.INSTANCE));
    }

    @Override
    public final Scope2 getWorkerScope() {
        return this.workerScope;
    }
}
