/*
 * Runs one of two click actions, picked by the id given at construction. Id 17 opens an address as
 * a geo query in one maps package. Id 24 reads a username and an account type from a sign-in
 * state, closes Top's dialog and, given a named patient, starts an account-creation request. The
 * target and dispatch objects must match the types each branch casts to, or the cast throws.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.State;
import androidx.lifecycle.MutableLiveData;

import app.auth.AccountType;
import app.base.BaseViewModel;
import app.compose.top.TopStateMapper;
import app.compose.top.TopSubscriptionCallback;
import app.model.Patient;

import java.util.Map;

import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One action per id; target and dispatch are the values captured for that action.
 * (The program's ids 17, the office address opened in a maps app, and 24, the force-create that
 * Top's conflict dialog confirms; the other ids, with the library
 * lambdas R8 merged into this class, wait under src/pending/java.)
 */
public final class ActionHandler extends Lambda implements Function0 {
    /**
     * Only 17 and 24 have branches in handle; any other id runs nothing, and invoke still returns
     * Unit.
     */
    public final int id;
    public final Object target;
    public final Object dispatch;

    /**
     * Arguments come as target, id, dispatch; super(0) gives the lambda an arity of zero, matching
     * Function0.
     */
    public ActionHandler(Object target, int id, Object dispatch) {
        super(0);
        this.id = id;
        this.target = target;
        this.dispatch = dispatch;
    }

    /**
     * Function0 must return a value, so handle runs first and Unit.INSTANCE is returned.
     */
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
                        // Both casts sit outside the try, so a wrong target or dispatch type
                        // throws ClassCastException rather than being caught below.
                        String address = (String) target;
                        Context context = (OfficeInformationActivity) dispatch;
                        try {
                            // Uri.encode keeps the whole address inside the q parameter: "1 Main
                            // St" becomes q=1%20Main%20St, and '&' or '?' cannot start new
                            // parameters.
                            Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            // With a package set, startActivity finds no other app to offer; if
                            // that package is absent it throws ActivityNotFoundException, which
                            // the catch below swallows.
                            intent.setPackage("com.google.android.apps.maps");
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // maps app not installed
                        }
                        return;
                    }
                case 24:
                    {
                        // The state value must be a Pair whose second element is a Map of sign-in
                        // data; that Map may be null.
                        State signInState = (State) target;
                        Map data = (Map) ((Pair) signInState.getValue()).getSecond();
                        Object usernameValue;
                        if (data != null) {
                            usernameValue = data.get("username");
                        } else {
                            usernameValue = null;
                        }
                        String username;
                        // A missing key, a null Map or a non-String value all give null, which
                        // ends the action quietly.
                        if (usernameValue instanceof String) {
                            username = (String) usernameValue;
                        } else {
                            username = null;
                        }
                        if (username != null) {
                            Map data1 = (Map) ((Pair) signInState.getValue()).getSecond();
                            Object accountTypeValue;
                            if (data1 != null) {
                                accountTypeValue = data1.get("accountType");
                            } else {
                                accountTypeValue = null;
                            }
                            AccountType accountType;
                            // As with the username, any non-AccountType value counts as absent and
                            // nothing happens.
                            if (accountTypeValue instanceof AccountType) {
                                accountType = (AccountType) accountTypeValue;
                            } else {
                                accountType = null;
                            }
                            if (accountType != null) {
                                TopActivity activity = (TopActivity) dispatch;
                                // The dialog is closed here, before the patient check, so it
                                // closes even when no request starts.
                                MutableLiveData signInResult = activity.getViewModel().dialogLiveData;
                                Boolean falseValue = Boolean.FALSE;
                                signInResult.setValue(new Pair(falseValue, null));
                                TopViewModel viewModel = activity.getViewModel();
                                Patient patient = viewModel.userLiveData.getValue();
                                if (patient != null) {
                                    String name = patient.name;
                                    // Authentication runs only with a patient that has a name. The
                                    // name is passed on to the subscriber, whose dialog shows it.
                                    if (name != null) {
                                        // showLoading runs before the request; the request's
                                        // result then passes through TopStateMapper before the
                                        // callback gets it.
                                        BaseViewModel.showLoading(viewModel);
                                        viewModel.getMessageRepository().createAccount(username, accountType, true)
                                                .flatMap(new TopStateMapper(viewModel, 0))
                                                .subscribe(new TopSubscriptionCallback(viewModel, name, 1));
                                    }
                                }
                            }
                        }
                        return;
                    }
        }
    }
}
