/*
 * Stand-in for OnClickListener.Listener of the data-binding compiler's generated click callback
 * (nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener): a binding with click expressions
 * implements it and gets the source id of the clicked view.
 *
 * The project's bindings name the method onClick, handleClick, onClickHandler or
 * _internalCallbackOnClick (as the minified build did); each implements one and the others lead to it.
 */
package callback;

public interface ClickCallback {

    default void onClick(int sourceId) {
        handleClick(sourceId);
    }

    default void handleClick(int sourceId) {
        onClickHandler(sourceId);
    }

    default void onClickHandler(int sourceId) {
        _internalCallbackOnClick(sourceId);
    }

    default void _internalCallbackOnClick(int sourceId) {
    }
}
