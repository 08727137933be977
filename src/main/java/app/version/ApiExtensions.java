/*
 * Builds twelve extension descriptors once in the static initializer and lets
 * registerAllExtensions add them to a supplied oa.j_2 registry. intExtension and
 * valueParameterExtension come from q_2.h, the other ten from q_2.g. Only intExtension uses
 * k0_2.INT32 with Integer.class; the rest use k0_2.MESSAGE, with d_2.class for
 * valueParameterExtension and g_2.class otherwise. Static initialization finishes before any
 * static method runs, so registerAllExtensions never sees a null field.
 */
package app.version;

import ia.c0_2;
import ia.d_2;
import ia.g0_2;
import ia.g_2;
import ia.j_2;
import ia.l_2;
import ia.q0_2;
import ia.t_2;
import ia.v0_2;
import ia.y0_2;
import ia.y_2;

import oa.k0_2;
import oa.p_2;
import oa.q_2;

public abstract class ApiExtensions {

	public static final p_2 intExtension;
	public static final p_2 messageExtension;
	public static final p_2 classExtension;
	public static final p_2 functionExtension;
	public static final p_2 constructorExtension;
	public static final p_2 propertyExtension;
	public static final p_2 typeExtension;
	public static final p_2 valueParameterExtension;
	public static final p_2 enumEntryExtension;
	public static final p_2 packageExtension;
	public static final p_2 versionExtension;
	public static final p_2 annotationExtension;

	static {
		intExtension = q_2.h(
				c0_2.s,
				0,
				null,
				151,
				k0_2.INT32,
				Integer.class);
		messageExtension = q_2.g(
				j_2.R,
				g_2.o,
				150,
				k0_2.MESSAGE,
				g_2.class);
		classExtension = q_2.g(
				l_2.q,
				g_2.o,
				150,
				k0_2.MESSAGE,
				g_2.class);
		functionExtension = q_2.g(
				y_2.C,
				g_2.o,
				150,
				k0_2.MESSAGE,
				g_2.class);
		// constructorExtension, propertyExtension and typeExtension share g0_2.C and differ only
		// in the number (150, 152, 153); valueParameterExtension also starts from g0_2.C but goes
		// through q_2.h with d_2.
		constructorExtension = q_2.g(
				g0_2.C,
				g_2.o,
				150,
				k0_2.MESSAGE,
				g_2.class);
		propertyExtension = q_2.g(
				g0_2.C,
				g_2.o,
				152,
				k0_2.MESSAGE,
				g_2.class);
		typeExtension = q_2.g(
				g0_2.C,
				g_2.o,
				153,
				k0_2.MESSAGE,
				g_2.class);
		valueParameterExtension = q_2.h(
				g0_2.C,
				d_2.x,
				d_2.x,
				151,
				k0_2.MESSAGE,
				d_2.class);
		enumEntryExtension = q_2.g(
				t_2.o,
				g_2.o,
				150,
				k0_2.MESSAGE,
				g_2.class);
		packageExtension = q_2.g(
				y0_2.t,
				g_2.o,
				150,
				k0_2.MESSAGE,
				g_2.class);
		versionExtension = q_2.g(
				q0_2.B,
				g_2.o,
				150,
				k0_2.MESSAGE,
				g_2.class);
		annotationExtension = q_2.g(
				v0_2.u,
				g_2.o,
				150,
				k0_2.MESSAGE,
				g_2.class);
	}

	/**
	 * Each of the twelve fields is passed to extensionRegistry.a once, in declaration order; a
	 * null registry fails on the first call.
	 */
	public static void registerAllExtensions(oa.j_2 extensionRegistry) {
		extensionRegistry.a(intExtension);
		extensionRegistry.a(messageExtension);
		extensionRegistry.a(classExtension);
		extensionRegistry.a(functionExtension);
		extensionRegistry.a(constructorExtension);
		extensionRegistry.a(propertyExtension);
		extensionRegistry.a(typeExtension);
		extensionRegistry.a(valueParameterExtension);
		extensionRegistry.a(enumEntryExtension);
		extensionRegistry.a(packageExtension);
		extensionRegistry.a(versionExtension);
		extensionRegistry.a(annotationExtension);
	}
}
