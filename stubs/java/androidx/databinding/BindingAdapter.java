/*
 * Stand-in for the androidx.databinding.BindingAdapter annotation (databinding-common, not served
 * here). It only marks a static method as the adapter for a layout attribute; nothing reads it at
 * run time.
 */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
