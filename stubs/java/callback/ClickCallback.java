/*
 * Stand-in for OnClickListener.Listener of the data-binding compiler's generated click callback
 * (nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener): a binding with click expressions
 * implements it and gets the source id of the clicked view.
 */
package callback;

public interface ClickCallback {

    void onClick(int sourceId);
}
