/*
 * Adds nothing to MeasureScope; it only gives lazy measuring its own type.
 */
package app.lazylist;

import androidx.compose.ui.layout.MeasureScope;

public interface LazyMeasureScope extends MeasureScope {
}
