package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument Kotlin function that does nothing and returns Unit; INSTANCE is the shared copy,
 * built with arity 0.
 */
public final class NoOpAction extends Lambda implements Function0 {
	public static final NoOpAction INSTANCE;

	public NoOpAction(int arity){
		super(arity);
	}

	static{
		INSTANCE = new NoOpAction(0);
	}

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
