/*
 * Draw callbacks that lay a brush over already-drawn content. Kind 1 is the drawWithCache block,
 * which wraps a new kind 0 instance in onDrawWithContent. Kind 0 draws the content first and then
 * a brush-filled rect over it.
 */
package app.navigation2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.draw.CacheDrawScope;

import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.compat.ComposeInterop;

public final class PainterOverlayLambda extends Lambda implements Function1 {

	/**
	 * 0 selects the content-drawing path, and any other value selects the cache-building path.
	 */
	public final int kind;
	public final Brush painter;

	public PainterOverlayLambda(Brush brush, int kind) {
		this.kind = kind;
		this.painter = brush;
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				DrawScope drawWithContent = (DrawScope) obj;
				Intrinsics.checkNotNullParameter(drawWithContent, "$this$onDrawWithContent");
				((ContentDrawScope) drawWithContent).drawContent();
				// Blend mode 9 (SrcAtop) paints the brush only over the drawn content
				ComposeInterop.drawRect$default(drawWithContent, this.painter, 0L, 0L, 0.0f, null, null, 9, 62, null);
				return Unit.INSTANCE;
			default:
				CacheDrawScope drawWithCache = (CacheDrawScope) obj;
				Intrinsics.checkNotNullParameter(drawWithCache, "$this$drawWithCache");
				// Each cache build creates a fresh kind 0 lambda that shares this brush.
				return drawWithCache.onDrawWithContent(new PainterOverlayLambda(this.painter, 0));
		}
	}
}
