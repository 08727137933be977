package app.payment;

import a9.l_2;

import o8.q_2;

import z8.a_2;

public final class NoOpAction extends l_2 implements a_2 {
	public static final NoOpAction INSTANCE;

	public NoOpAction(int arity){
		super(arity);
	}

	static{
		INSTANCE = new NoOpAction(0);
	}

	@Override
	public final Object c() {
		return q_2.a;
	}
}
