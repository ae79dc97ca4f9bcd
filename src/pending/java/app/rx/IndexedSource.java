/*
 * Adapts a Source into an event stream: each subscriber is wrapped in a SourceToStreamObserver and
 * that adapter is subscribed to the source.
 */
package app.rx;

import app.operators.SourceToStreamObserver;
import app.reactive.BaseSource;
import app.reactive.EventStream;
import app.reactive.EventStreamObserver;
import app.reactive.Source;

public final class IndexedSource extends EventStream {
    // Selects the subscription variant; every variant subscribes the same way.
    public final int variant;
    public final Source source;

    public IndexedSource(Source source, int variant) {
        super();
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final void subscribeActual(EventStreamObserver observer) {
        int variant = this.variant;
        // The source must be a BaseSource; the casts below fail otherwise.
        Source source = this.source;
        // Case 0 and the default branch each create a fresh adapter per subscription, so
        // subscribers never share one.
        switch (variant) {
            case 0:
                SourceToStreamObserver adapter = new SourceToStreamObserver(observer);
                ((BaseSource) source).subscribe(adapter);
                break;
            default:
                SourceToStreamObserver adapter2 = new SourceToStreamObserver(observer);
                ((BaseSource) source).subscribe(adapter2);
                break;
        }
    }
}
