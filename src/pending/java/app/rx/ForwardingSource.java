/*
 * Source that, when subscribed, hands the observer unchanged to the wrapped source.
 */
package app.rx;

import app.reactive.BaseSource;
import app.reactive.Source;
import app.reactive.SourceObserver;

public final class ForwardingSource extends BaseSource {

    public final Source source;

    public ForwardingSource(Source source) {
        this.source = source;
    }

    /**
     * Casts the wrapped source to BaseSource, so another Source implementation fails with
     * ClassCastException.
     */
    @Override
    public final void subscribeActual(SourceObserver observer) {
        ((BaseSource) this.source).subscribe(observer);
    }
}
