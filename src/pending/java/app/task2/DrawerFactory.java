/*
 * Produces a Drawer for a modifier while composing with the given Composer.
 */
package app.task2;

import androidx.compose.runtime.Composer;

public interface DrawerFactory {

    Drawer create(j1.l_2 modifier, Composer composer);
}
