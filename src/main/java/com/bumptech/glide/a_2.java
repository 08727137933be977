/*
 * Holds a BaseOptions reference and makes shallow copies of itself.
 */
package com.bumptech.glide;

import options.BaseOptions;

public final class a_2 implements Cloneable {
    public BaseOptions i;

    @Override
    public final a_2 clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares i.
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
