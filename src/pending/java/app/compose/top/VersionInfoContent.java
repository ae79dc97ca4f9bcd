package app.compose.top;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import h3.l1_2;

import jp.co.jaldalin.android.beltenix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import nn.f0_2;

import app.compat.DimenResources;

import w1.o5_2;


/** Full-width title showing the version information label. */
public final class VersionInfoContent extends Lambda implements Function2 {

    public static final VersionInfoContent INSTANCE = new VersionInfoContent(2);

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // This Function2 masks with 11 and compares with 2, unlike the 81 and 16 used by the
        // three-argument button content.
        if ((changed & 11) != 2 || !((Composer) composer).getSkipping()) {
            String text = f0_2.D(R.string.version_information, composer);
            // The modifier makes the title fill the full width.
            Modifier modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.Modifier.Companion, 1.0F);
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(46158651);
            int dimenId = R.dimen.font_title;
            long fontSize = DimenResources.dimen(dimenId, composerImpl, (a4.b_2) composerImpl.consume(l1_2.e), false);
            // The value 48 passes change flags for the modifier argument along with the text.
            o5_2.b(text, modifier, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131060);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public VersionInfoContent(int arity) {
        super(arity);
    }
}
