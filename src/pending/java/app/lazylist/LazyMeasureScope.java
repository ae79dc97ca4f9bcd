package app.lazylist;

import e3.MeasureScope;

/**
 * Measure scope type for the lazy list. It adds no members of its own to MeasureScope.
 */
public interface LazyMeasureScope extends MeasureScope {
}
