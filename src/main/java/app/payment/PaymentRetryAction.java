package app.payment;

import a9.l_2;

import g9.a0_2;

import o8.q_2;

import v5.f_2;
import z8.a_2;

// the lambda class, used as a dialog callback for the PaymentTokenEditor
public final class PaymentRetryAction extends l_2 implements a_2 {
	public final int index;
	public final PaymentTokenEditor owner;

	public PaymentRetryAction(PaymentTokenEditor owner, int index){
		super(0);
		this.index = index;
		this.owner = owner;
	}

	/**
	 * Index 0 saves through SettingsPaymentViewModel, index 1 returns to Idle, and others retry
	 * through RetryPaymentRequest.
	 */
	public final void run() {
		PaymentTokenEditor owner2;
		switch (index){
			case 0:
				owner2 = owner;
				owner2.showLoading();
				// Loading is shown first, before the request is handed to f_2.A.
				f_2.A(a0_2.p(owner2), null, new SettingsPaymentViewModel(owner2, null), 3);
				break;
			case 1:
				owner2 = owner;
				owner2.postEvent(Idle.INSTANCE);
				break;
			default:
				owner2 = owner;
				owner2.showLoading();
				f_2.A(a0_2.p(owner2), null, new RetryPaymentRequest(owner2, null), 3);
				break;
		}
	}

	@Override
	public final Object c() {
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
		return q_2.a;
	}
}
