/*
 * Bundles many unrelated one-argument callbacks into one class. The constructor stores a selector
 * j and two captured objects k and l, and l(Object) switches on j to run one body, casting k, l
 * and the argument to the types that body expects. Selectors 4 and 9 both delegate to a(name),
 * which switches on j again: 4 runs the three-way scope lookup and 9 falls to a's default map
 * lookup. All three fields are final, so an instance runs the same body on every call, and any j
 * outside 0 to 12 runs the last default body.
 */
package androidx.lifecycle;

import android.app.Dialog;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.topup.PaymentMethodsLoadedEvent;
import app.topup.TopUpSelectPaymentViewModel;
import app.model.PaymentMethod;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import app.search.FocusPosition;
import app.search.SearchFragment;
import app.search.VendingMapViewModel;

/**
 * Several one-argument functions merged into one class; {@code j} selects which one runs.
 */
public final class d1_2 extends a9.l_2 implements z8.b_2 {
    /**
     * Selector fixed at construction that picks the body in both l and a. The caller must supply
     * k, l and an argument of the types that body casts to, or the call fails with
     * ClassCastException.
     */
    public final int j;
    /**
     * First captured object; its type depends on j. For example, it is the search fragment for 12
     * and the view model for the default body.
     */
    public final Object k;
    /**
     * Second captured object; its type depends on j. For example, it is the dialog for 12, the
     * payment method for the default body, and the wrapped function for 0.
     */
    public final Object l;

    public d1_2(int i, Object obj, Object obj2) {
        super(1);
        this.j = i;
        this.k = obj;
        this.l = obj2;
    }

    /**
     * Resolves a name to a descriptor, or null. For j=4, k is a scope whose collections r, s and t
     * are tried in that order: a name in r is looked up as a nested class, a name in s is produced
     * by a generator, and a name keyed in t is built from a field. The first collection that holds
     * the name decides the branch, even when its lookup yields null. Any other j reads the name
     * from the map in entries.i.
     */
    public final p9.f_2 a(na.f_2 name) {
        v5.f_2.i(name, "name");
        p9.f_2 result = null;
        switch (this.j) {
            case 4: {
                ba.o_2 scope = (ba.o_2) this.k;
                // r.c() is cast to a Set on every call. Membership here is checked before s or t
                // are consulted.
                boolean contains = ((Set) scope.r.c()).contains(name);
                p9.f_2 owner = scope.n;
                if (contains) {
                    // Nested class found by its binary name through the class loader.
                    k1.b0_2 context = (k1.b0_2) this.l;
                    u9.b_2 classFinder = ((aa.a_2) context.a).b;
                    na.b_2 ownerId = ua.d_2.f(owner);
                    v5.f_2.f(ownerId);
                    na.b_2 nestedId = ownerId.d(name);
                    classFinder.getClass();
                    na.c_2 packageName = nestedId.g();
                    v5.f_2.h(packageName, "getPackageFqName(...)");
                    // The relative name passes through B1 with '.' and '$'. The package name and a
                    // dot are prefixed only when packageName.d() is false; otherwise the relative
                    // name is used alone.
                    String relativeName = ob.m_2.B1(nestedId.h().b(), '.', '$');
                    String className = !packageName.d() ? packageName.b() + "." + relativeName : relativeName;
                    Class found = m6.m_2.G(classFinder.a, className);
                    v9.r_2 javaClass;
                    // A null from G leaves javaClass null, so this branch returns null.
                    if (found != null) {
                        javaClass = new v9.r_2(found);
                    } else {
                        javaClass = null;
                    }
                    if (javaClass != null) {
                        ba.i_2 descriptor = new ba.i_2(context, owner, javaClass, null);
                        ((x9.q_2) ((aa.a_2) context.a).s).getClass();
                        result = descriptor;
                    }
                } else if (((Set) scope.s.c()).contains(name)) {
                    k1.b0_2 context = (k1.b0_2) this.l;
                    // The generator on context.a.x fills this fresh collection. With zero entries
                    // result stays null, with one entry that entry becomes the result, and with
                    // two or more an IllegalStateException is thrown.
                    q8.b_2 generated = new q8.b_2();
                    ((va.a_2) ((aa.a_2) context.a).x).c(context, owner, name, generated);
                    p8.f_2 built = c5.g_2.e(generated);
                    int count = built.b();
                    if (count != 0) {
                        if (count != 1) {
                            throw new IllegalStateException(("Multiple classes with same name are generated: " + built)
                                    .toString());
                        }
                        result = (p9.f_2) p8.o_2.x0(built);
                    }
                } else {
                    // Only a name with a non-null entry in map t produces a result; a missing key
                    // returns null.
                    v9.x_2 field = (v9.x_2) ((Map) scope.t.c()).get(name);
                    if (field != null) {
                        k1.b0_2 context = (k1.b0_2) this.l;
                        db.u_2 storage = context.h();
                        // A ba.n_2 built from the scope with selector 2 is wrapped in a db.l_2
                        // over the same storage. That holder is passed to I0 as the values
                        // argument.
                        ba.n_2 computeValues = new ba.n_2(scope, 2);
                        db.q_2 lockedStorage = (db.q_2) storage;
                        lockedStorage.getClass();
                        db.l_2 values = new db.l_2(lockedStorage, computeValues);
                        result = s9.u_2.I0(context.h(), scope.n, name, values, com.bumptech.glide.c_2.C0(context, field),
                                ((u9.f_2) ((aa.a_2) context.a).j).c(field));
                    }
                }
                return result;
            }
            default: {
                // Default branch: k supplies the entries map in i and the storage in k, and l is
                // the owner.
                j.g_2 entries = (j.g_2) this.k;
                ia.t_2 entry = (ia.t_2) ((Map) entries.i).get(name);
                // An absent name returns null. Otherwise I0 builds the result with a cb.a_2 that
                // captures owner and entry through a j9.k0_2 with selector 14.
                if (entry != null) {
                    cb.i_2 owner = (cb.i_2) this.l;
                    result = s9.u_2.I0(owner.t.a.a, owner, name, (db.s_2) entries.k,
                            new cb.a_2(owner.t.a.a, new j9.k0_2(14, owner, entry)), p9.u0_2.a);
                }
                return result;
            }
        }
    }

    /**
     * Runs the body chosen by j. Bodies 3 to 9 return a computed value, which may be null; the
     * others return the shared unit value.
     */
    @Override
    public final Object l(Object obj) {
        final o8.q_2 unit = o8.q_2.a;
        switch (this.j) {
            case 0: {
                // Applies the function held in l to the argument and passes its output to
                // target.j.
                f0_2 target = (f0_2) this.k;
                target.j(((z8.b_2) this.l).l(obj));
                return unit;
            }
            case 1: {
                k1.l0_2 options = (k1.l0_2) obj;
                v5.f_2.i(options, "$this$navOptions");
                k1.b_2 animBuilder = k1.b_2.p;
                k1.d_2 anim = new k1.d_2();
                // The animation holder starts with both fields at -1 and is then filled by builder
                // p. Its values are copied into options.a, while c and d are set to -1 directly.
                anim.a = -1;
                anim.b = -1;
                animBuilder.l(anim);
                options.a.a = anim.a;
                options.a.b = anim.b;
                options.a.c = -1;
                options.a.d = -1;
                k1.d0_2 destination = (k1.d0_2) this.k;
                // Pop-up settings are added only when destination is an f0_2. Otherwise the
                // options carry only the animation values.
                if (destination instanceof k1.f0_2) {
                    int destinationCompanion = k1.d0_2.r;
                    v5.f_2.i(destination, "<this>");
                    nb.j_2 hierarchy = nb.n_2.Z(destination, k1.b_2.r);
                    k1.u_2 controller = (k1.u_2) this.l;
                    Iterator iterator = hierarchy.iterator();
                    // Walks the sequence that starts at destination and is stepped by r. If any
                    // element equals the j of the controller's current destination (or null when
                    // there is none), the method returns early with d and e left unset.
                    while (iterator.hasNext()) {
                        k1.d0_2 parent = (k1.d0_2) iterator.next();
                        k1.d0_2 current = controller.g();
                        if (v5.f_2.a(parent, current != null ? current.j : null)) {
                            return unit;
                        }
                    }
                    int graphCompanion = k1.f0_2.w;
                    // Otherwise d receives the p of f(controller.i()), and e is taken from a y0_2
                    // that builder q fills.
                    int startId = h1_2.f(controller.i()).p;
                    k1.b_2 popUpToBuilder = k1.b_2.q;
                    options.d = startId;
                    k1.y0_2 popUpTo = new k1.y0_2();
                    popUpToBuilder.l(popUpTo);
                    options.e = popUpTo.a;
                }
                return unit;
            }
            case 2: {
                d.a_2 activityResult = (d.a_2) obj;
                v5.f_2.i(activityResult, "result");
                int resultCode = activityResult.i;
                // -1 is the platform's RESULT_OK value. It forwards the code and the data j to k's
                // n() handler with Login's a(); any other code finishes the activity held in l.
                if (resultCode == -1) {
                    ((x3.a0_2) this.k).n().i(o3.i_2.Login.a(), resultCode, activityResult.j);
                } else {
                    ((androidx.fragment.app.j0_2) this.l).finish();
                }
                return unit;
            }
            case 3: {
                na.f_2 name = (na.f_2) obj;
                v5.f_2.i(name, "accessorName");
                s9.s0_2 property = (s9.s0_2) this.k;
                // When the name matches the property's own name, A(property) is returned as the
                // collection. Otherwise the lists from v and w of the scope are joined by t0.
                if (v5.f_2.a(property.getName(), name)) {
                    return (Collection) c5.g_2.A(property);
                }
                ba.o_2 scope = (ba.o_2) this.l;
                ArrayList method = ba.o_2.v(scope, name);
                ArrayList accessors = ba.o_2.w(scope, name);
                Collection mutableFunctions = p8.o_2.t0(accessors, method);
                return mutableFunctions;
            }
            case 4:
                return a((na.f_2) obj);
            case 5: {
                ba.r_2 lookupRequest = (ba.r_2) obj;
                v5.f_2.i(lookupRequest, "request");
                ba.v_2 scope = (ba.v_2) this.k;
                na.b_2 classId = new na.b_2(scope.o.m, lookupRequest.a);
                k1.b0_2 scopeContext = scope.b;
                ea.g_2 javaClass = lookupRequest.b;
                ga.y_2 lookup;
                // When the request carries a Java class, its c().b() name is resolved through G
                // and wrapped by o9.e_2.g. Without one, the finder's a(classId, version) is used.
                // Either path can leave lookup null.
                if (javaClass != null) {
                    ga.z_2 finder = ((aa.a_2) ((k1.b0_2) this.l).a).c;
                    v5.f_2.i(((aa.a_2) scopeContext.a).d.c().c, "<this>");
                    ma.g_2 metadataVersion = ma.g_2.g;
                    u9.d_2 classFinder = (u9.d_2) finder;
                    classFinder.getClass();
                    v5.f_2.i(metadataVersion, "jvmMetadataVersion");
                    String className = ((v9.r_2) javaClass).c().b();
                    Class found = m6.m_2.G(classFinder.a, className);
                    if (found != null) {
                        u9.c_2 binaryClass = o9.e_2.g(found);
                        if (binaryClass != null) {
                            lookup = new ga.y_2(binaryClass);
                        } else {
                            lookup = null;
                        }
                    } else {
                        lookup = null;
                    }
                } else {
                    ga.z_2 finder = ((aa.a_2) ((k1.b0_2) this.l).a).c;
                    v5.f_2.i(((aa.a_2) scopeContext.a).d.c().c, "<this>");
                    ma.g_2 metadataVersion = ma.g_2.g;
                    lookup = ((u9.d_2) finder).a(classId, metadataVersion);
                }
                ga.d0_2 knownJvmBinaryClass = lookup != null ? lookup.d : null;
                na.b_2 requestedClass = knownJvmBinaryClass != null
                        ? v9.e_2.a(((u9.c_2) knownJvmBinaryClass).a) : null;
                Object result = null;
                // Proceeds only when no binary class id was found, or when its b.e().d() is true
                // and c is false. In every other case result stays null.
                if (requestedClass == null || requestedClass.b.e().d() && !requestedClass.c) {
                    // Starts as the t_2 marker. It becomes an s_2 holding a descriptor when the
                    // binary class kind is CLASS and deserialization yields one, and u_2.e for any
                    // other kind.
                    com.bumptech.glide.c_2 kotlinJvmBinarySourceElement = ba.t_2.e;
                    if (knownJvmBinaryClass != null) {
                        u9.c_2 binaryClass = (u9.c_2) knownJvmBinaryClass;
                        if ((ha.b_2) binaryClass.b.c == ha.b_2.CLASS) {
                            ga.q_2 deserialization = ((aa.a_2) scopeContext.a).d;
                            deserialization.getClass();
                            ab.f_2 classData = deserialization.f(knownJvmBinaryClass);
                            p9.f_2 descriptor;
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                ab.m_2 components = deserialization.c();
                                na.b_2 binaryClassId = v9.e_2.a(binaryClass.a);
                                descriptor = components.t.a(binaryClassId, classData);
                            }
                            if (descriptor != null) {
                                kotlinJvmBinarySourceElement = new ba.s_2(descriptor);
                            }
                        } else {
                            kotlinJvmBinarySourceElement = ba.u_2.e;
                        }
                    }
                    // An s_2 returns its descriptor and a u_2 returns null. A t_2 falls back to a
                    // class-loader lookup, and any other type throws c0_2.
                    if (kotlinJvmBinarySourceElement instanceof ba.s_2) {
                        result = ((ba.s_2) kotlinJvmBinarySourceElement).e;
                    } else if (!(kotlinJvmBinarySourceElement instanceof ba.u_2)) {
                        if (!(kotlinJvmBinarySourceElement instanceof ba.t_2)) {
                            throw new androidx.fragment.app.c0_2(0);
                        }
                        // Without a Java class from the request, it tries the class-loader finder
                        // using the binary form of classId.
                        if (javaClass == null) {
                            u9.b_2 classLoaderFinder = ((aa.a_2) ((k1.b0_2) this.l).a).b;
                            classLoaderFinder.getClass();
                            na.c_2 packageName = classId.g();
                            v5.f_2.h(packageName, "getPackageFqName(...)");
                            String relativeName = ob.m_2.B1(classId.h().b(), '.', '$');
                            String className = !packageName.d() ? packageName.b() + "." + relativeName : relativeName;
                            Class klass = m6.m_2.G(classLoaderFinder.a, className);
                            if (klass != null) {
                                javaClass = new v9.r_2(klass);
                            } else {
                                javaClass = null;
                            }
                        }
                        na.c_2 fqName;
                        if (javaClass != null) {
                            fqName = ((v9.r_2) javaClass).c();
                        } else {
                            fqName = null;
                        }
                        // A descriptor is built only when fqName exists, its d() is false, and its
                        // parent e() equals the package fragment's m. Otherwise the result is
                        // null.
                        if (fqName != null && !fqName.d()) {
                            na.c_2 fqName2 = fqName.e();
                            s9.i0_2 packageFragment = scope.o;
                            if (v5.f_2.a(fqName2, packageFragment.m)) {
                                k1.b0_2 context = (k1.b0_2) this.l;
                                ba.i_2 descriptor = new ba.i_2(context, packageFragment, javaClass, null);
                                ((x9.q_2) ((aa.a_2) context.a).s).getClass();
                                result = descriptor;
                            }
                        }
                    }
                }
                return result;
            }
            case 6: {
                // Looks up qualifiers by index in three steps. It first tries the map in k when k
                // and its map exist, then the array in l when 0 <= index <= length-1, and
                // otherwise returns fa.c_2.e. Example: with no map and a 2-element array, index 1
                // gives array[1], while 2 or -1 give e.
                int iIntValue = ((Number) obj).intValue();
                fa.r_2 typeParametersData = (fa.r_2) this.k;
                if (typeParametersData != null) {
                    Map map = typeParametersData.a;
                    if (map != null) {
                        fa.c_2 qualifiers = (fa.c_2) map.get(iIntValue);
                        if (qualifiers != null) {
                            return qualifiers;
                        }
                    }
                }
                fa.c_2[] array = (fa.c_2[]) this.l;
                if (iIntValue >= 0) {
                    v5.f_2.i(array, "<this>");
                    if (iIntValue <= array.length - 1) {
                        return array[iIntValue];
                    }
                }
                return fa.c_2.e;
            }
            case 7: {
                v5.f_2.i(obj, "$this$extractNullability");
                fa.p_2 eraser = (fa.p_2) this.k;
                hb.f_2 type = ((fa.a_2) this.l).a;
                eraser.getClass();
                q9.c_2 annotation = (q9.c_2) obj;
                if (annotation instanceof z9.h_2) {
                    ((z9.h_2) annotation).d();
                }
                // A ba.f_2 annotation returns true when its g is set or the eraser's d is
                // TYPE_PARAMETER_BOUNDS. Otherwise true requires a non-null type, a classifier
                // accepted by r, non-null targets, and a target name equal to "TYPE".
                boolean isJavaAnnotation = annotation instanceof ba.f_2;
                k1.b0_2 context = eraser.c;
                if (isJavaAnnotation) {
                    ((aa.a_2) context.a).t.getClass();
                    if (((ba.f_2) annotation).g) {
                        return true;
                    }
                    x9.b_2 bounds = x9.b_2.TYPE_PARAMETER_BOUNDS;
                    if (eraser.d == bounds) {
                        return true;
                    }
                }
                if (type != null) {
                    eb.a0_2 kotlinType = (eb.a0_2) type;
                    na.f_2 builtInName = m9.l_2.e;
                    p9.i_2 classifier = kotlinType.K0().p();
                    if (classifier != null && m9.l_2.r(classifier) != null) {
                        x9.d_2 qualifierResolver = ((aa.a_2) context.a).q;
                        qualifierResolver.getClass();
                        Object targets = qualifierResolver.c(annotation, m9.p_2.t);
                        if (targets != null) {
                            ArrayList targetNames = qualifierResolver.a(targets, false);
                            // An empty target list falls through to the final false.
                            if (!targetNames.isEmpty()) {
                                // Only annotations applicable to TYPE count here.
                                Iterator iterator = targetNames.iterator();
                                while (iterator.hasNext()) {
                                    if (v5.f_2.a((String) iterator.next(), "TYPE")) {
                                        ((aa.a_2) context.a).t.getClass();
                                        return true;
                                    }
                                }
                                return false;
                            }
                        }
                    }
                }
                return false;
            }
            case 8: {
                fa.p_2 typeParameterUpperBoundEraser = (fa.p_2) this.k;
                fa.a_2 current = (fa.a_2) obj;
                v5.f_2.i(current, "it");
                boolean z2 = typeParameterUpperBoundEraser.e;
                hb.f_2 type = current.a;
                // Returns null in four cases: the eraser flag e is set and E accepts the type,
                // type is null, Y yields null, or e yields null.
                if (z2 && type != null && ((hb.k_2) this.l).E(type)) {
                    return null;
                }
                if (type == null) {
                    return null;
                }
                hb.k_2 typeSystem = (hb.k_2) this.l;
                eb.x0_2 parameter = typeSystem.Y(type);
                if (parameter == null) {
                    return null;
                }
                List params = typeSystem.e(parameter);
                if (params == null) {
                    return null;
                }
                Iterable parameters = (Iterable) params;
                Iterable arguments = (Iterable) typeSystem.U(type);
                Iterator paramsIterator = parameters.iterator();
                Iterator argumentsIterator = arguments.iterator();
                // The list capacity is the smaller of the two U results, with 10 passed as the
                // second argument to each. The loop stops at the shorter sequence, so 3 parameters
                // and 2 arguments build 2 items.
                int min = Math.min(p8.l_2.U(parameters, 10), p8.l_2.U(arguments, 10));
                ArrayList arrayList = new ArrayList(min);
                while (paramsIterator.hasNext()) {
                    if (!argumentsIterator.hasNext()) {
                        break;
                    }
                    Object next = paramsIterator.next();
                    eb.c1_2 arg = (eb.c1_2) argumentsIterator.next();
                    hb.j_2 param = (hb.j_2) next;
                    boolean isStar = typeSystem.I(arg);
                    x9.z_2 parentNullability = current.b;
                    fa.a_2 item;
                    // A star argument gives an item with a null type and the parent nullability.
                    // Any other argument gives type N(arg) and a nullability that resolver b
                    // combines from the parent and the type's l().
                    if (isStar) {
                        item = new fa.a_2(null, parentNullability, param);
                    } else {
                        eb.a0_2 type2 = typeSystem.N(arg);
                        x9.a_2 resolver = ((aa.a_2) typeParameterUpperBoundEraser.c.a).q;
                        v5.f_2.i(type2, "<this>");
                        x9.z_2 nullability = resolver.b(parentNullability, type2.l());
                        item = new fa.a_2(type2, nullability, param);
                    }
                    arrayList.add(item);
                }
                return arrayList;
            }
            case 9:
                // Same call as case 4, but with j=9, a() takes its default map branch.
                return a((na.f_2) obj);
            case 10: {
                Throwable th = (Throwable) obj;
                // The inner switch re-reads j. For 10 it removes the runnable l from the callbacks
                // of k.k; the throwable is ignored.
                switch (this.j) {
                    case 10:
                        ((rb.c_2) this.k).k.removeCallbacks((Runnable) this.l);
                        break;
                    default:
                        ((wb.d_2) this.k).c(this.l);
                        break;
                }
                return unit;
            }
            case 11: {
                Throwable th = (Throwable) obj;
                // Because j is 11 here, the inner default runs and calls c on k with l; the
                // throwable is ignored.
                switch (this.j) {
                    case 10:
                        ((rb.c_2) this.k).k.removeCallbacks((Runnable) this.l);
                        break;
                    default:
                        ((wb.d_2) this.k).c(this.l);
                        break;
                }
                return unit;
            }
            case 12: {
                VendingMachine machine = (VendingMachine) obj;
                v5.f_2.i(machine, "machine");
                VendingMapViewModel viewModel = ((SearchFragment) this.k).getViewModel();
                viewModel.getClass();
                LatLng machineLatLng = machine.getLatLng();
                // Focuses the view model on the machine's position with 17.0f and marks the
                // machine as selected. The dialog in l is dismissed only afterwards.
                viewModel.c(new FocusPosition(machineLatLng, 17.0f));
                viewModel.selectedMachine.k(machine);
                ((Dialog) this.l).dismiss();
                return unit;
            }
            default: {
                // Any j outside 0 to 12 runs this body. Unboxing means a null argument throws
                // NullPointerException. The event carries the view model's amount, the flag and
                // the payment method in l.
                boolean booleanValue = (Boolean) obj;
                TopUpSelectPaymentViewModel viewModel = (TopUpSelectPaymentViewModel) this.k;
                viewModel.c(new PaymentMethodsLoadedEvent(viewModel.amount, booleanValue, (PaymentMethod) this.l));
                return unit;
            }
        }
    }
}
