/*
 * Composable content blocks chosen by kind. Kind 0 is the AnimatedVisibility content from
 * Screen.drawIndicator: a full-width Box of height size, filled with the payload brush on a
 * rectangle. Any other kind is a lazy-list item that lays out a LazyRow of height size, centred
 * both ways, whose items come from TabItemsContent over the payload list.
 */
package app.navigation2;

import androidx.compose.foundation.BackgroundKt;

import app.compat.ComposeInterop.SizeKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.animation.AnimatedVisibilityScope;

import app.flow.TabItemsContent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.foundation.lazy.LazyDslKt;

import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;


import androidx.compose.runtime.Composer;


public final class TabContentLambda extends Lambda implements Function3 {

	public final int kind;
	public final float size;
	/**
	 * Holds a Brush for kind 0 and a List for other kinds. A payload of the wrong type fails with
	 * ClassCastException at the cast.
	 */
	public final Object payload;

	public TabContentLambda(float size, int kind, Object obj) {
		this.kind = kind;
		this.size = size;
		this.payload = obj;
		super(3);
	}

	@Override
	public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
		Unit unit = Unit.INSTANCE;
		Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
		switch (this.kind) {
			case 0 : {
				AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope)receiver;
				Composer composer = (Composer)composerArg;
				((Number)changedArg).intValue();
				Intrinsics.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
				BoxKt.Box(
						BackgroundKt.background(
								SizeKt.fillMaxWidth(
										SizeKt.height(
												modifierCompanion,
												this.size
										),
										1.0f
								),
								(Brush)this.payload,
								RectangleShapeKt.getRectangleShape(),
								1.0f
						),
						composer,
						0
				);
				return unit;
			}
			default : {
				LazyItemScope lazyItemScope = (LazyItemScope)receiver;
				Composer composer = (Composer)composerArg;
				int changed = ((Number)changedArg).intValue();
				Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
				// 0x51 covers bits 0, 4 and 6. The block skips only when bit 4 is set, bits 0 and
				// 6 are clear, and the composer is skipping.
				if ((changed & 0x51) == 16) {
					if (composer.getSkipping()) {
						composer.skipToGroupEnd();
						return unit;
					}
				}
				Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
				Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
				// The row's height comes from size, and its children are arranged in the centre
				// horizontally and centred vertically.
				LazyDslKt.LazyRow(
						SizeKt.height(
								modifierCompanion,
								this.size
						),
						null,
						null,
						false,
						arrangement,
						centerVertically,
						null,
						false,
						new TabItemsContent(
								8,
								(List)this.payload
						),
						composer,
						221190,
						206
				);
				return unit;
			}

		}
	}
}
