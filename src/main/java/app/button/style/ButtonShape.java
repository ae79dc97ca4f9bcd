package app.button.style;

/**
 * ボタンの形。SQUARE は角を少し丸めた四角、ROUND は両端が半円のボタン。
 */
public enum ButtonShape {
    /**
     * The constants name a shape only and carry no size or colour.
     */
    SQUARE,
    ROUND
}
