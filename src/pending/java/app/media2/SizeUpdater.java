/*
 * Copies a new width into record.i and a new height into record.h, then calls f() once, only when
 * at least one of them changed.
 */
package app.media2;

public final class SizeUpdater implements Runnable {
    public final SingleStringRecord owner;
    public final int width;
    public final int height;

    public SizeUpdater(SingleStringRecord singleStringRecord, int width, int height) {
        this.owner = singleStringRecord;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        SingleStringRecord record = this.owner;
        boolean changed = record.i != this.width;
        if (changed) {
            record.i = this.width;
        }
        int newHeight = this.height;
        // For example, with the same width and a new height, h is updated and f() runs once; with
        // both unchanged, nothing happens.
        if (record.h == newHeight) {
            if (changed) {
                record.f();
                return;
            }
            return;
        }
        record.h = newHeight;
        record.f();
    }
}
