/*
 * Holds one process-wide Lazy that LazyFactory.DATE_FORMAT builds on the first getValue().
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Lazy dateFormatLazy = LazyKt.lazy(LazyFactory.DATE_FORMAT);
}
