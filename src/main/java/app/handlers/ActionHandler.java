package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One action per id; target and dispatch are the values captured for that action.
 * (The program's id 17, the office address opened in a maps app; the other ids, with the library
 * lambdas R8 merged into this class, wait under src/pending/java.)
 */
public final class ActionHandler extends Lambda implements Function0 {
    public final int id;
    public final Object target;
    public final Object dispatch;

    public ActionHandler(Object target, int id, Object dispatch) {
        super(0);
        this.id = id;
        this.target = target;
        this.dispatch = dispatch;
    }

    @Override
    public final Object invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
        int id = this.id;
        switch (id) {
                case 17:
                    {
                        String address = (String) target;
                        Context context = (OfficeInformationActivity) dispatch;
                        try {
                            // The address is URI-encoded into a geo query at 0,0. The intent is
                            // pinned to one package, so startActivity throws
                            // ActivityNotFoundException when that app is missing, and the
                            // exception is ignored.
                            Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            intent.setPackage("com.google.android.apps.maps");
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // maps app not installed
                        }
                        return;
                    }
        }
    }
}
