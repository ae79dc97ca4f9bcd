package resource

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

/** A dimension resource as a font size (sp at the current font scale). */
@Composable
fun fontSizeResource(@DimenRes id: Int): TextUnit = with(LocalDensity.current) { dimensionResource(id).toSp() }

/** The same at a given [density] (AboutModelChangeActivity passes LocalDensity.current). */
@Composable
fun fontSizeResource(@DimenRes id: Int, density: Density): TextUnit = with(density) { dimensionResource(id).toSp() }
