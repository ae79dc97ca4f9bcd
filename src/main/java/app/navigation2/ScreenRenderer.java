/*
 * Re-runs one of Screen's restartable draw methods with the arguments captured when that method
 * ended its restart group. Kind 0 replays drawIcon and any other kind replays drawLabel. invoke
 * only unpacks the composer and flag and hands them to render.
 */
package app.navigation2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenRenderer extends Lambda implements Function2 {

	public final int kind;
	public final Screen screen;
	public final boolean selected;
	public final Screen currentScreen;
	public final Brush enableColor;
	public final long tint;
	/**
	 * Flags from the original call, reused on every replay.
	 */
	public final int changedFlags;

	public ScreenRenderer(Screen screen, boolean selected, Screen currentScreen, Brush enableColor, long tint, int changedFlags, int kind) {
		this.kind = kind;
		this.screen = screen;
		this.selected = selected;
		this.currentScreen = currentScreen;
		this.enableColor = enableColor;
		this.tint = tint;
		this.changedFlags = changedFlags;
		super(2);
	}

	public final void render(Composer composer, int changed) {
		// The incoming changed value is ignored in favour of the stored flags. OR-ing in 1 sets
		// bit 0, which keeps the (dirty & mask) == pattern checks in drawIcon and drawLabel from
		// matching, so the replay always runs the body.
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		switch (this.kind) {
			case 0 :
				Screen screen = this.screen;
				screen.drawIcon(this.selected, this.currentScreen, this.enableColor, this.tint, composer, updateChangedFlags);
				break;
			default :
				screen = this.screen;
				screen.drawLabel(this.selected, this.currentScreen, this.enableColor, this.tint, composer, updateChangedFlags);

		}
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Unit unit = Unit.INSTANCE;
		switch (this.kind) {
			case 0 :
				render(
						(Composer)composerArg,
						((Number)changedArg).intValue()
				);
				return unit;
			
			default :
				render(
						(Composer)composerArg,
						((Number)changedArg).intValue()
				);
				return unit;

		}
	}
}
