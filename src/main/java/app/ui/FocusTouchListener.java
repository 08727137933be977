/*
 * Gives a touched view focus if it lacks it, then returns false so the touch is not consumed and
 * still reaches the view's own handling.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class FocusTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!view.hasFocus()) {
            view.requestFocus();
        }
        return false;
    }
}
