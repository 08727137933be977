package app.databinding;

import android.view.View;

import binding.InflatedBinding;

/**
 * Only forwards its arguments to InflatedBinding and adds nothing.
 */
public abstract class BindingBase extends InflatedBinding {
    public BindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
