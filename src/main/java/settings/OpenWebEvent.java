package settings;

import com.cafeplusco.hu.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The log-out row: ask with messageResId, and run onConfirm once the user agrees.
 */
public final class OpenWebEvent extends SettingsEvent {

    public final int messageResId = R.string.settings_logout_confirm;
    public final Function0<Unit> onConfirm;

    public OpenWebEvent(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }
}
