package app.zenmero.qr;

import app.actions.EventAction;
import app.reflect.PositiveAction;

/**
 * Carries two button actions. DialogClickListener casts its event to this type.
 */
public final class DialogActions extends UiEvent {
    public final z8.a_2 negative;
    public final z8.a_2 positive;

    /**
     * Note the argument order: positive comes first, then negative.
     */
    public DialogActions(final PositiveAction positive, final EventAction negative) {
        this.positive = positive;
        this.negative = negative;
    }
}
