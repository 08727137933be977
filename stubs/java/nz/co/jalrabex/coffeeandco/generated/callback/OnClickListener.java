/*
 * Stand-in for the click callback the data-binding compiler generates for this app
 * (<app package>.generated.callback.OnClickListener): a View.OnClickListener that reports the
 * click to its binding with the source id the binding gave it. Its Listener is callback.ClickCallback.
 */
package nz.co.jalrabex.coffeeandco.generated.callback;

import android.view.View;

import callback.ClickCallback;

public final class OnClickListener implements View.OnClickListener {

    final ClickCallback mListener;

    final int mSourceId;

    public OnClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId);
    }
}
