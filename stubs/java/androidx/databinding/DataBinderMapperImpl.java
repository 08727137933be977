/*
 * Stand-in for the root androidx.databinding.DataBinderMapperImpl that the data-binding compiler
 * generates for the app: it hands DataBindingUtil the app module's mapper,
 * nz.co.jalrabex.coffeeandco.DataBinderMapperImpl. That mapper is looked up by name so that this
 * stand-in builds while the app's mapper and bindings are still out of the build.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    private static final String APP_MAPPER = "nz.co.jalrabex.coffeeandco.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's data binder mapper " + APP_MAPPER + " is missing", e);
        }
    }
}
