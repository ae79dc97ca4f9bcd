/*
 * One Function2 type serves three composable calls on the top screen. Each constructor stores its
 * arguments in shared Object slots and fixes kind. render casts the slots back and forwards them,
 * with the composer and updateChangedFlags(changedFlags | 1), to the matching renderer. The slot
 * order differs for each constructor, so a constructor and its render case must be changed
 * together.
 */
package app.top;

import app.base.BaseViewModel;

import app.core.TopActivityRenderer;
import app.core.TopCardRenderer;
import app.core.TopItemRenderer;

import compose.layout.TwelfthRecord;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import items.TopItemList;

import java.util.List;

import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import kotlin.jvm.internal.Lambda;

import lang.Function;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import theme.EmptyRecord;

import ui.TwelveFieldRecord;

public final class TopScreenContent extends Lambda implements Function2 {
    /**
     * 0 is for a row, 1 for the top screen and 2 for the card list; render sends any value other
     * than 0 or 1 to the card renderer.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final Function fifth;
    public final int changedFlags;

    /**
     * Kind 2 puts the activity in third and the prefix in first, the reverse of the kind 1 layout;
     * render reads them back in that order for TopCardRenderer.renderCards.
     */
    public TopScreenContent(TopActivity activity, TopItemList itemList, String entryPrefix, TwelfthRecord careButton,
                     boolean flag, Function2 onClickCard, int changedFlags) {
        super(2);
        this.kind = 2;
        this.third = activity;
        this.second = itemList;
        this.first = entryPrefix;
        this.fourth = careButton;
        this.flag = flag;
        this.fifth = onClickCard;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 puts the activity in first, the entries in third, the view model in second, the
     * Function1 in fifth and the Function2 in fourth.
     */
    public TopScreenContent(TopActivity activity, List entries, BaseViewModel viewModel,
                     Function1 selectCard, boolean hasActiveAppointment, Function2 onOpenBookingUrl, int changedFlags) {
        super(2);
        this.kind = 1;
        this.first = activity;
        this.third = entries;
        this.second = viewModel;
        this.fifth = selectCard;
        this.flag = hasActiveAppointment;
        this.fourth = onOpenBookingUrl;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0 keeps the parameter order: title, tapItem and description in the first three slots,
     * then onTap in fourth and onAction in fifth.
     */
    public TopScreenContent(String title, EmptyRecord tapItem, String description, boolean hasIcon,
                     TwelveFieldRecord onTap, Function1 onAction, int changedFlags) {
        super(2);
        this.kind = 0;
        this.first = title;
        this.second = tapItem;
        this.third = description;
        this.flag = hasIcon;
        this.fourth = onTap;
        this.fifth = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // Every case calls render, which checks kind again; arg0 must be a Composer and arg1 a
        // Number.
        switch (kind) {
            case 0:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
            case 1:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
            default:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        int changedFlags = this.changedFlags;
        boolean flag = this.flag;
        Function fn5raw = this.fifth;
        Object fourth = this.fourth;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (kind) {
            case 0:
                TopItemRenderer.renderRow((String)first, (EmptyRecord)second, (String)third, flag, (TwelveFieldRecord)fourth, (Function1)fn5raw, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 1:
                // A slot holding the wrong type fails only when this runs, as a ClassCastException
                // from these casts.
                TopActivityRenderer.renderTopScreen((TopActivity)first, (List)third, (BaseViewModel)second, (Function1)fn5raw, flag, (Function2)fourth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                TopCardRenderer.renderCards((TopActivity)third, (TopItemList)second, (String)first, (TwelfthRecord)fourth, flag, (Function2)fn5raw, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
        }
    }
}
