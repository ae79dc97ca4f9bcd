/*
 * Base for button styles, holding a background and border for the normal state and another pair
 * for the disabled state, set once in the constructor and read through four getters. Subclasses
 * may override the getters, so callers should read through them rather than the fields.
 */
package app.button.style;

import app.core.ButtonBackground;
import app.core.ButtonBorder;

/**
 * ボタンのスタイル定義。
 */
public abstract class ButtonStyle {
    public final ButtonBackground background;
    public final ButtonBackground disabledBackground;
    public final ButtonBorder border;
    public final ButtonBorder disabledBorder;

    /**
     * No argument is checked here; a null border or background passes straight into the fields.
     */
    public ButtonStyle(
            ButtonBackground background,
            ButtonBackground disabledBackground,
            ButtonBorder border,
            ButtonBorder disabledBorder
    ) {
        this.background = background;
        this.disabledBackground = disabledBackground;
        this.border = border;
        this.disabledBorder = disabledBorder;
    }

    /** Get background (normal state) */
    public ButtonBackground getBackground() {
        return this.background;
    }

    /** Get background (disabled state) */
    public ButtonBackground getDisabledBackground() {
        return this.disabledBackground;
    }

    /** Get border properties (normal state) */
    public ButtonBorder getBorder() {
        return this.border;
    }

    /** Get border properties (disabled state) */
    public ButtonBorder getDisabledBorder() {
        return this.disabledBorder;
    }
}
