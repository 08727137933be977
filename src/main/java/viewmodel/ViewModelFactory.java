/*
 * ViewModelProvider.Factory counterpart without saved state: create pulls three values from params
 * and passes them to factory.a, casting the result to ViewModel.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import g9.c_2;

import kotlin.jvm.internal.Intrinsics;

import l.x_2;

import me.b_2;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final b_2 factory;
    public final x_2 params;

    public ViewModelFactory(
            b_2 factory,
            x_2 params
    ) {
        this.factory = factory;
        this.params = params;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // modelClass is only null-checked, so the model produced depends on factory and params
        // alone, not on the requested class.
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        x_2 params = this.params;
        c_2 scope = (c_2) params.b;

        le.a_2 parameters = (le.a_2) params.c;
        z8.a_2 keyParams = (z8.a_2) params.d;

        return (ViewModel) factory.a(keyParams, scope, parameters);
    }
}
