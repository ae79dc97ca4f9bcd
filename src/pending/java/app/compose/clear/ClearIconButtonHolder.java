/*
 * Holds one shared ComposableBlock that wraps the clear icon button content under a fixed key.
 */
package app.compose.clear;

import composition.ComposableBlock;

public abstract class ClearIconButtonHolder {

    public static final ComposableBlock CLEAR_BUTTON_LAMBDA = new ComposableBlock(-2073346936, ClearIconButtonContent.INSTANCE, false);
}
