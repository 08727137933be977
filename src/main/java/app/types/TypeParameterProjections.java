/*
 * Immutable triple of a type parameter with its in and out projection types; each argument is
 * passed to f_2.i with its own name before being stored.
 */
package app.types;

import eb.a0_2;

import app.tabs.a1_2;

import v5.f_2;

public final class TypeParameterProjections {

	public final a1_2 typeParameter;
	public final a0_2 inProjection;
	public final a0_2 outProjection;

	public TypeParameterProjections(a1_2 typeParameter, a0_2 inProjection, a0_2 outProjection) {
		super();
		f_2.i(typeParameter, "typeParameter");
		f_2.i(inProjection, "inProjection");
		f_2.i(outProjection, "outProjection");
		this.typeParameter = typeParameter;
		this.inProjection = inProjection;
		this.outProjection = outProjection;
	}
}
