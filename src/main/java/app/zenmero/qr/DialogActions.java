/*
 * Carries the two callbacks of a two-button dialog, which DialogClickListener invokes by its
 * action id.
 */
package app.zenmero.qr;

import kotlin.jvm.functions.Function0;

public final class DialogActions extends UiEvent {
    public final Function0 negative;
    public final Function0 positive;

    public DialogActions(final Function0 positive, final Function0 negative) {
        this.positive = positive;
        this.negative = negative;
    }
}
