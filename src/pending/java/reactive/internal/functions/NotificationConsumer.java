/*
 * Wraps each received item in an EventNotification and forwards it to the downstream consumer.
 * Type 0 treats the item as a Throwable and first wraps it in an ErrorNotification; any other type
 * wraps the value directly. Both branches throw NullPointerException on null before anything
 * reaches downstream.
 */
package reactive.internal.functions;

import java.util.Objects;

import core.EventNotification;

import app.functional.ObjectConsumer;

import notifications.ErrorNotification;

public final class NotificationConsumer implements ObjectConsumer {
    public final ObjectConsumer downstream;
    public final int type;

    public NotificationConsumer(ObjectConsumer downstream, int type) {
        this.type = type;
        this.downstream = downstream;
    }

    @Override
    public final void accept(Object item) {
        int t = this.type;
        ObjectConsumer dest = this.downstream;
        switch (t) {
            case 0:
                Throwable err = (Throwable) item;
                Objects.requireNonNull(err, "error is null");
                dest.accept(new EventNotification(new ErrorNotification(err)));
                break;
            default:
                Objects.requireNonNull(item, "value is null");
                dest.accept(new EventNotification(item));
                break;
        }
    }
}
