/*
 * Read-only view that forwards each getValue to the StateHolder it wraps, so every read sees the
 * holder's current value.
 */
package state;

public final class DelegatingValue implements ValueSource {
    public final ValueSource upstream;

    public DelegatingValue(StateHolder upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object getValue() {
        return this.upstream.getValue();
    }
}
