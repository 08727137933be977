/*
 * Stand-in for androidx.databinding.InverseBindingListener (databinding-runtime, not served here):
 * told when a view attribute bound two-way has changed, so the binding writes it back.
 */
package androidx.databinding;

public interface InverseBindingListener {

    void onChange();
}
