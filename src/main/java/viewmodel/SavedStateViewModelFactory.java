/*
 * ViewModel factory tied to a SavedStateRegistryOwner. The base class supplies a SavedStateHandle
 * for each request; create wraps it in a ViewModelCreator and passes it to factory.a, together
 * with the scope and parameters taken from params.
 */
package viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import functions.ViewModelCreator;

import g9.c_2;

import kotlin.jvm.internal.Intrinsics;

import l.x_2;

import me.b_2;

public final class SavedStateViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final b_2 factory;
    public final x_2 params;

    public SavedStateViewModelFactory(
        b_2 factory,
        x_2 params,
        SavedStateRegistryOwner owner,
        Bundle defaultArgs
    ) {
        super(owner, defaultArgs);
        this.factory = factory;
        this.params = params;
    }

    @Override
    public final ViewModel create(
            String key,
            Class modelClass,
            SavedStateHandle handle
    ) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        Intrinsics.checkParameterIsNotNull(handle, "handle");
        x_2 params = this.params;
        // params.b and params.c are cast on each create call, so a wrong type there fails with
        // ClassCastException at creation, not at construction.
        c_2 scope = (c_2) params.b;

        le.a_2 parameters = (le.a_2) params.c;

        return (ViewModel) factory.a(new ViewModelCreator(21, this, handle), scope, parameters);
    }
}
