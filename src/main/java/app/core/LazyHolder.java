package app.core;

import y3.LazyValue;

public abstract class LazyHolder {
    /**
     * One holder is shared by every user of this class. Its value comes from
     * LazyFactory.DATE_FORMAT.
     */
    public static final LazyValue dateFormatLazy = new LazyValue(LazyFactory.DATE_FORMAT);
}
