/*
 * Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
 * generates for binding adapters held by instance. The project's bindings use none, so it is empty;
 * it is only the type of the component argument.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
