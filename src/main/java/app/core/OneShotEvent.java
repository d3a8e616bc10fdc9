package app.core;

public final class OneShotEvent {
    public boolean consumed;

    public final Object value;

    public OneShotEvent(Object obj) {
        this.value = obj;
    }

    /**
     * The first call returns value and later calls return null, so a null value cannot be told
     * apart from consumed. Not synchronized.
     */
    public final Object takeOnce() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
