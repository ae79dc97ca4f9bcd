/*
 * Re-invokes one of seventeen text composables with a stored string, chosen by variant, and
 * returns Unit. Variants 0 through 15 each map to one call, and any other value, negative or above
 * 15, falls through to hintText. Every call passes the same three arguments in the same order: the
 * adjusted flags, the Composer handed to invoke, and text. All fields are final, so a given
 * instance always targets the same composable with the same text.
 */
package beltenix.presentation.lists;

import kotlin.jvm.internal.Lambda;

import components.ViewModelHelper;

import kotlin.jvm.functions.Function2;

import photo.PhotoComposables;

import kotlin.Unit;

import ui.DateFormatter;
import app.core.BelteNixComposablesKt;
import ui.LabelComposables;
import ui.ZaldaVikComposables;
import ui.TextComposables;
import ui.TitleComposables;

import widgets.CommonWidgets;

import androidx.compose.runtime.Composer;

public final class ViewDispatcher extends Lambda implements Function2 {
    public final int variant;
    /**
     * Passed as it is to the chosen composable; this class does not check it for null.
     */
    public final String text;
    /**
     * The flags the composable was first called with; each call ORs in 1 before androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags so the
     * restart is marked forced, e.g. 6 becomes 7.
     */
    public final int changedFlags;

    /**
     * The parameter order differs from the field order: flags, then variant, then text.
     */
    public ViewDispatcher(int changedFlags, int variant, String text) {
        super(2);
        this.variant = variant;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is cast to Number and unboxed, so a non-Number throws
     * ClassCastException; the Composer cast fails the same way for other types.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                // The composables here take flags first and text last, unlike the item-based
                // lambdas in this package.
                LabelComposables.label(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                ViewModelHelper.sectionTitle(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                DateFormatter.dateText(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                TitleComposables.title(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                // Variants 4 to 6 use TextComposables, the same class as the default, so that
                // class serves four of the variants.
                TextComposables.bodyText(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                TextComposables.captionText(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                TextComposables.noteText(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                // Variant 7 forwards the same three arguments to k in c_2.
                ik.c_2.k(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                // Variants 8 and 9 both go to CommonWidgets.
                CommonWidgets.emptyMessage(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                CommonWidgets.errorMessage(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                // Variants 3 and 10 both use TitleComposables.
                TitleComposables.subtitle(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                // Variant 11 is the only call into PhotoComposables.
                PhotoComposables.photoCaption(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                // Variants 12, 13 and 15 all call BelteNixComposablesKt, while 14, between them,
                // goes to ZaldaVikComposables.
                BelteNixComposablesKt.headerText(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                BelteNixComposablesKt.messageText(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                ZaldaVikComposables.boxTitle(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                BelteNixComposablesKt.footerText(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) changed).intValue();
                // Reached for every variant not matched above, so an unexpected number still
                // renders text instead of throwing.
                TextComposables.hintText(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text);
                break;
            }
        }
        // Each case breaks rather than returning, so this single return ends every path.
        return Unit.INSTANCE;
    }
}
