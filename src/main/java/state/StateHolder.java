/*
 * Holds one value in an atomic field, stores null as the tb.a_2.b marker and maps that marker back
 * to null in getValue. setValue replaces the value under the object lock. Its version counter is
 * even while no update is being published and odd while one is.
 */
package state;

import h4.h_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import v5.f_2;

public final class StateHolder extends tb.a_2 implements WritableValue {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state");
    private volatile Object _state;
    public int version;

    public StateHolder(Object obj) {
        this._state = obj;
    }

    @Override
    public final Object getValue() {
        h_2 nullValue = tb.a_2.b;
        Object value = STATE_UPDATER.get(this);
        if (value == nullValue) {
            return null;
        }
        return value;
    }

    public final void setValue(Object value) {
        int current;
        int expected;
        if (value == null) {
            value = tb.a_2.b;
        }
        synchronized (this) {
            // This early return leaves both the state and version untouched.
            if (f_2.a(STATE_UPDATER.get(this), value)) {
                return;
            }
            STATE_UPDATER.set(this, value);
            int previous = this.version;
            // An odd version means another caller is already publishing the update.
            if ((previous & 1) == 0) {
                expected = previous + 1;
                this.version = expected;
            } else {
                expected = previous + 2;
                this.version = expected;
                return;
            }
        }
        // The first writer loops until no other writer has bumped version since its last look,
        // then makes version even. For example, version 4 goes to 5; a concurrent write moves it
        // to 7 and returns; this loop adopts 7, finds it unchanged and sets 8.
        while (true) {
            synchronized (this) {
                current = this.version;
                if (current == expected) {
                    this.version = current + 1;
                    return;
                }
            }
            expected = current;
        }
    }
}
