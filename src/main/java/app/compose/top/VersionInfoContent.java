/*
 * Composes the version information title. invoke either skips, when the change flags and composer
 * allow it, or loads R.string.version_information. It then draws that text full width, with a font
 * size taken from R.dimen.font_title at the current density.
 */
package app.compose.top;


import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;


import jp.co.jaldalin.android.beltenix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.res.StringResources_androidKt;

import app.compat.DimenResources;

import app.compat.ComposeInterop;


/** Full-width title showing the version information label. */
public final class VersionInfoContent extends Lambda implements Function2 {

    /**
     * Arity 2 matches Function2, whose arguments are the composer and the change flags.
     */
    public static final VersionInfoContent INSTANCE = new VersionInfoContent(2);

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped only when the masked change bits equal 2 and the composer is
        // skipping; any other combination composes the text.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            String text = StringResources_androidKt.stringResource(R.string.version_information, composer, 0);
            // fillMaxWidth with fraction 1.0 makes the text take the whole available width.
            Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            composer.startReplaceGroup(46158651);
            int dimenId = R.dimen.font_title;
            long fontSize = DimenResources.dimen(dimenId, composer, composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()), false);
            ComposeInterop.Text(text, modifier, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131060);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public VersionInfoContent(int arity) {
        super(arity);
    }
}
