/*
 * Delivers a bundle-and-error result to a HostFragment, chosen by kind. Kind 0 hands both to
 * host.handleResult. Any other kind ignores the error and finishes the host's activity with the
 * bundle attached as result extras.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import v5.Intrinsics;
import app.api.ApiError;

public final class ResultCallback implements ResultListener {

    public final int kind;

    public ResultCallback(HostFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onResult(Bundle bundle, ApiError error) {
        int i = kind;
        HostFragment host = this.host;
        switch (i) {
            case 0:
                int i2 = HostFragment.DEFAULT_STATE;
                Intrinsics.i(this.host, "this$0");
                host.handleResult(bundle, error);
                return;
            default:
                int i3 = HostFragment.DEFAULT_STATE;
                Intrinsics.i(this.host, "this$0");
                Activity activity = host.getActivity();
                // Fragment.getActivity returns null when the fragment is not attached; in that
                // case nothing is set or finished.
                if (activity != null) {
                    // A null bundle is swapped for an empty one, so the result Intent always gets
                    // a bundle of extras.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    // -1 is Activity.RESULT_OK. The result is set before finish(), so the caller
                    // receives it.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return;
        }
    }

    public final HostFragment host;
}
