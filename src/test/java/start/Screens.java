package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import jp.co.jaldalin.android.beltenix.data.api.OfficeRegistrationsApiService;
import prefs.EncryptedPrefs;
import types.EncryptedKey;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app's screens in Robolectric as a user would: launch, wait, read texts, tap. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the app starts another screen (network answers come on other threads). */
    public static Intent nextStarted(long timeoutMillis) throws InterruptedException {
        // Wall-clock deadline, not Robolectric's clock, because the backend answers arrive on real
        // threads in real time.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // Runs everything posted to the main looper, answers delivered so far included, before
            // checking for a started screen.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // Lets the network threads run and post their answers.
            Thread.sleep(20);
        }
        // Null on timeout; callers that use the intent directly then fail with a
        // NullPointerException.
        return null;
    }

    /** Launches [screen] (the launcher, say) and returns the screen it starts next. */
    public static Intent nextStartedAfter(Class<? extends Activity> screen) throws InterruptedException {
        launch(screen, new Intent());
        return nextStarted(10000);
    }

    /** Lets pending work settle: runs the main looper, its clock and frames included, for the given time. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Advances the looper's clock 20 ms per round, so delayed posts and animations
            // progress; settle(1500) gives about 75 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Registers this phone for a patient with the clinic's registration code and birthday (MM-dd), as the
     * patient does once at the clinic, and keeps the office token the app then holds. The answer is taken on
     * this thread (the client delivers on the main thread).
     */
    public static void register(String registrationCode, String birthday) {
        // Makes the main-thread scheduler run inline. Otherwise blockingGet on this thread would
        // wait for a delivery queued to the looper it blocks.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        String token = new OfficeRegistrationsApiService(RuntimeEnvironment.getApplication())
                .initialize(registrationCode, birthday, 1, true, "Pixel", "2.0.0", null).blockingGet();
        // Reset right away so the screens launched later deliver on the real main thread again.
        RxAndroidPlugins.reset();
        new EncryptedPrefs(RuntimeEnvironment.getApplication()).putPref(EncryptedKey.AUTH_OFFICE_TOKEN, token);
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Every text the screen's Compose content shows, in tree order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes(activity)) {
            // A node may hold several text entries; each is listed.
            List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null) {
                for (AnnotatedString s : text) {
                    out.add(s.getText());
                }
            }
        }
        return out;
    }

    /** Taps the enabled clickable node that shows the text (or holds it in its merged children). */
    public static void click(Activity activity, String text) {
        // First match in tree order wins. A parent is visited before its children, so a clickable
        // container holding the text is picked over an inner node.
        for (SemanticsNode node : nodes(activity)) {
            AccessibilityAction<?> onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            // A disabled button can't be tapped.
            if (onClick != null && onClick.getAction() != null && textsOf(node).contains(text)
                    && !node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                ((kotlin.jvm.functions.Function0<?>) onClick.getAction()).invoke();
                // Runs what the click posted, so its effects are in place when this returns.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure lists every text on the screen to show what was there.
        throw new AssertionError("no button '" + text + "' on " + activity.getClass().getSimpleName() + ": " + texts(activity));
    }

    /** Types into the text field with this test tag. */
    @SuppressWarnings("unchecked")
    public static void type(Activity activity, String tag, String text) {
        for (SemanticsNode node : nodes(activity)) {
            AccessibilityAction<?> setText = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getSetText(), () -> null);
            if (setText != null && tag.equals(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null))) {
                ((kotlin.jvm.functions.Function1<Object, ?>) setText.getAction()).invoke(new AnnotatedString(text, List.of(), List.of()));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no field " + tag + " on " + activity.getClass().getSimpleName());
    }

    /** Taps the clickable node described (contentDescription) by the text: an icon or image without a label. */
    public static void clickDescribed(Activity activity, String description) {
        for (SemanticsNode node : nodes(activity)) {
            AccessibilityAction<?> onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            List<String> described = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
            if (onClick != null && onClick.getAction() != null && described != null && described.contains(description)) {
                ((kotlin.jvm.functions.Function0<?>) onClick.getAction()).invoke();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("nothing described '" + description + "' on " + activity.getClass().getSimpleName());
    }

    /** Taps the n-th switch or checkbox (a node with a toggleable state) of the screen, in tree order. */
    public static void toggle(Activity activity, int n) {
        for (SemanticsNode node : nodes(activity)) {
            AccessibilityAction<?> onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            // n counts down only on clickable toggleable nodes, so n = 0 taps the first of them.
            if (onClick != null && node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState()) && n-- == 0) {
                ((kotlin.jvm.functions.Function0<?>) onClick.getAction()).invoke();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no such switch on " + activity.getClass().getSimpleName());
    }

    private static List<String> textsOf(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString s : text) {
                out.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            out.addAll(textsOf(child));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<SemanticsNode> nodes(Activity activity) {
        // Applies pending recomposition before the tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<SemanticsNode> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        // Dialogs (Compose's Dialog/AlertDialog) draw in windows of their own.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.content.Context owner = dialog.getContext();
            // Unwraps until it reaches this activity or a context that is no wrapper. Only dialogs
            // owned by this activity are collected, not those of screens opened earlier in the
            // same test.
            while (owner instanceof android.content.ContextWrapper && owner != activity) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            // Dismissed dialogs can stay in the shown list, so isShowing filters them out.
            if (dialog.isShowing() && owner == activity) {
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    private static void collect(View view, List<SemanticsNode> out) {
        // There is no return after a Compose root, so its child views are searched too.
        if (view instanceof RootForTest) {
            // Robolectric draws no frames: what recomposition changed is measured and laid out here, as Compose's test rule does.
            ((RootForTest) view).measureAndLayoutForTest();
            walk(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        // Parent before children: the tree order that click's first match and toggle's index rely
        // on.
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            walk(child, out);
        }
    }
}
