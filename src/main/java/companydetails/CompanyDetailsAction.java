package companydetails;

import com.cafeplusco.hu.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The remove button was tapped: ask with messageResId, and run onConfirm (EventAction 26) once the
 * user agrees.
 */
public final class CompanyDetailsAction extends CompanyDetailsEvent {

    public final int messageResId = R.string.settings_companydetails_delete_confirm;
    public final Function0<Unit> onConfirm;

    public CompanyDetailsAction(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }
}
