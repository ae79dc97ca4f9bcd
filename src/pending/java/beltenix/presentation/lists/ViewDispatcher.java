package beltenix.presentation.lists;

import components.ViewModelHelper;

import fn.n_2;

import photo.PhotoComposables;

import sm.s_2;

import ui.DateFormatter;
import app.core.BelteNixComposablesKt;
import ui.LabelComposables;
import ui.ZaldaVikComposables;
import ui.TextComposables;
import ui.TitleComposables;

import widgets.CommonWidgets;

import z1.m_2;
import z1.r_2;

/**
 * Restarts one text composable on recomposition; variant picks which one and text is passed
 * through unchanged.
 */
public final class ViewDispatcher extends gn.m_2 implements n_2 {
    public final int variant;
    public final String text;
    /**
     * The flags the composable was first called with; each call ORs in 1 before r_2.n so the
     * restart is marked forced, e.g. 6 becomes 7.
     */
    public final int changedFlags;

    public ViewDispatcher(int changedFlags, int variant, String text) {
        super(2);
        this.variant = variant;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object j(Object obj, Object changed) {
        switch (this.variant) {
            case 0: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                LabelComposables.label(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 1: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                ViewModelHelper.sectionTitle(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 2: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                DateFormatter.dateText(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 3: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                TitleComposables.title(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 4: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                TextComposables.bodyText(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 5: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                TextComposables.captionText(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 6: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                TextComposables.noteText(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 7: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                ik.c_2.k(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 8: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                CommonWidgets.emptyMessage(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 9: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                CommonWidgets.errorMessage(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 10: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                TitleComposables.subtitle(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 11: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                PhotoComposables.photoCaption(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 12: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                BelteNixComposablesKt.headerText(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 13: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                BelteNixComposablesKt.messageText(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 14: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                ZaldaVikComposables.boxTitle(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            case 15: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                BelteNixComposablesKt.footerText(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
            // Any variant above 15 falls through to hintText, so adding a case means taking a
            // number that is not yet handled.
            default: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                TextComposables.hintText(r_2.n(this.changedFlags | 1), composer, this.text);
                break;
            }
        }
        return s_2.a;
    }
}
