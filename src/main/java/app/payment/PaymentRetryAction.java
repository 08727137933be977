package app.payment;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;

// the lambda class, used as a dialog callback for the PaymentTokenEditor
public final class PaymentRetryAction extends Lambda implements Function0 {
	public final int index;
	public final PaymentTokenEditor owner;

	public PaymentRetryAction(PaymentTokenEditor owner, int index){
		super(0);
		this.index = index;
		this.owner = owner;
	}

	/**
	 * Index 0 saves the edited token (UpdatePaymentTokenJob), index 1 returns to Idle, and others
	 * delete the token (DeletePaymentTokenJob).
	 */
	public final void run() {
		PaymentTokenEditor owner2;
		switch (index){
			case 0:
				owner2 = owner;
				owner2.showLoading();
				// Loading is shown first, before the request is handed to BuildersKt.launch.
				BuildersKt.launch(ViewModelKt.getViewModelScope(owner2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdatePaymentTokenJob(owner2, null));
				break;
			case 1:
				owner2 = owner;
				owner2.postEvent(Idle.INSTANCE);
				break;
			default:
				owner2 = owner;
				owner2.showLoading();
				BuildersKt.launch(ViewModelKt.getViewModelScope(owner2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeletePaymentTokenJob(owner2, null));
				break;
		}
	}

	@Override
	public final Object invoke() {
		switch (index){
			case 0:
				run();
				break;
			case 1:
				run();
				break;
			default:
				run();
				break;
		}
		return Unit.INSTANCE;
	}
}
