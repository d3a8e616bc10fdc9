/*
 * Wraps a value that takeOnce hands out a single time: the first call returns it and every later
 * call returns null.
 */
package app.core;

public final class OneShotEvent<T> {
    public boolean consumed;

    public final T value;

    public OneShotEvent(T value) {
        this.value = value;
    }

    public final T takeOnce() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
