/*
 * Frame layout that inflates the add-payment-method row into itself and shows one title string
 * chosen by resource id. TopUpPaymentsHandler creates it in code, sets the title with setTitleText
 * and adds it to a container. The generated id gives each instance its own view id.
 */
package app.topup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cafeplusco.hu.R;

import app.databinding.SingleTextBindingBase;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodView extends FrameLayout {

    public final SingleTextBindingBase binding;

    public PaymentMethodView(Context context) {
        super(context);

        // Passing attachToRoot as true adds the inflated layout as a child of this view, so the
        // binding's views live inside it.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_add_payment_method, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        SingleTextBindingBase binding = (SingleTextBindingBase)inflate;
        this.binding = binding;

        titleTextResId = R.string.topup_choosepayment_addpaymentoption_creditcard;
        setId(View.generateViewId());
    }

    public final int getTitleText() {
        return titleTextResId;
    }

    public int titleTextResId;

    public final void setTitleText(int textResId) {
        titleTextResId = textResId;
        binding.textView.setText(titleTextResId);
    }

}
