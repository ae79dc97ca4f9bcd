/*
 * Acts as a no-argument callback on the list activity: kind 0 asks the activity's view model to
 * refresh, and any other kind finishes the activity.
 */
package app.zennetia.ui;

import kotlin.jvm.functions.Function0;

import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ZenneTiaCloseAction extends Lambda implements Function0 {

    public final int kind;
    public final ZenneTiaListActivity activity;

    public ZenneTiaCloseAction(ZenneTiaListActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The outer and inner switches test the same kind, so each outer branch reaches
                // the same inner outcome. Only the inner switch decides the action.
                switch (kind) {
                    case 0:
                        activity.getViewModel().refresh();
                        break;
                    default:
                        activity.finish();
                }
                break;
            default:
                switch (kind) {
                    case 0:
                        activity.getViewModel().refresh();
                        break;
                    default:
                        activity.finish();
                }
        }
        return Unit.INSTANCE;
    }
}
