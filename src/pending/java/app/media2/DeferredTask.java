/*
 * Runs one action on a SingleStringRecord, chosen by kind. Kind 0 posts a new kind-2 task to the
 * executor returned by StringResources.z(). Kind 2 calls e() only while the record's o flag is
 * false, and every other kind calls d().
 */
package app.media2;

import nn.StringResources;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final SingleStringRecord owner;

    public DeferredTask(SingleStringRecord singleStringRecord, int i) {
        this.kind = i;
        this.owner = singleStringRecord;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SingleStringRecord singleStringRecord = this.owner;
        switch (i) {
            case 0:
                // Fails at once if the owner is null.
                singleStringRecord.getClass();
                StringResources.z().execute(new DeferredTask(singleStringRecord, 2));
                break;
            case 1:
                singleStringRecord.d();
                break;
            case 2:
                // The flag is read when the task runs, not when it was posted.
                if (!singleStringRecord.o) {
                    singleStringRecord.e();
                }
                break;
            default:
                singleStringRecord.d();
                break;
        }
    }
}
