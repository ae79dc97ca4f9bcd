/*
 * Renders the label inside a text button row. invoke unpacks the row scope, composer and change
 * flags and hands them to renderContent. renderContent picks the string by kind, reads a font size
 * from a dimension resource at the current density, and draws the text. UPDATE and CLOSE are the
 * only instances created here.
 */
package app.compose.top;


import androidx.compose.runtime.Composer;


import jp.co.jaldalin.android.beltenix.R;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.res.StringResources_androidKt;

import app.compat.DimenResources;

import app.compat.ComposeInterop;


/** Text button labels: kind 0 shows "update", otherwise "close". */
public final class TextButtonContent extends Lambda implements Function3 {

    /**
     * Selects the label: 0 uses R.string.update and every other value uses R.string.close.
     */
    public final int kind;

    public static final TextButtonContent UPDATE = new TextButtonContent(0);

    public static final TextButtonContent CLOSE = new TextButtonContent(1);

    /**
     * Both branches make the same renderContent call and return Unit; the label is chosen later,
     * inside renderContent.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        RowScope $this$TextButton = (RowScope) scope;
        Unit result;
        switch (kind) {
            case 0 :
                renderContent($this$TextButton, (Composer) composerArg, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            default :
                renderContent($this$TextButton, (Composer) composerArg, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
        }
        return result;
    }

    public final void renderContent(RowScope $this$TextButton2, Composer composer, int changed) {
        String text;
        int kind = this.kind;
        switch (kind) {
            case 0 :
                Intrinsics.checkNotNullParameter($this$TextButton2, "$this$TextButton");
                // The body is skipped only when the masked change bits equal 16 and the composer
                // reports it may skip; otherwise the text is composed again.
                if ((changed & 81) == 16) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                text = StringResources_androidKt.stringResource(R.string.update, composer, 0);
                composer.startReplaceGroup(1057277619);
                int dimenId = R.dimen.font_text;
                // The font size comes from R.dimen.font_text, converted with the LocalDensity
                // consumed from the composer, so it follows the screen density.
                long fontSize = DimenResources.dimen(dimenId, composer, composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()), false);
                ComposeInterop.Text(text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131062);
                return;

            // Any kind other than 0 lands here, so an instance built with kind 5 still shows the
            // close label.
            default :
                Intrinsics.checkNotNullParameter($this$TextButton2, "$this$TextButton");
                if ((changed & 81) == 16) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                text = StringResources_androidKt.stringResource(R.string.close, composer, 0);
                composer.startReplaceGroup(551718541);
                dimenId = R.dimen.font_text;
                fontSize = DimenResources.dimen(dimenId, composer, composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()), false);
                ComposeInterop.Text(text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131062);
        }
    }

    public TextButtonContent(int kind) {
        super(3);
        this.kind = kind;
    }
}
