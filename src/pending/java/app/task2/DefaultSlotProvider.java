/*
 * Implements DrawerFactory by returning the one shared DefaultDrawer instance; the modifier
 * argument is not read.
 */
package app.task2;

import androidx.compose.runtime.Composer;

/**
 * Always supplies the shared default drawer.
 */
public final class DefaultSlotProvider implements DrawerFactory {

    public static final DefaultSlotProvider INSTANCE = new DefaultSlotProvider();

    @Override
    public final Drawer create(j1.l_2 modifier, Composer composer) {

        Composer composerImpl = (Composer) composer;
        // The replace group opened here closes before the return, which keeps the composer's
        // groups balanced.
        composerImpl.startReplaceGroup(285654452);

        DefaultDrawer result = DefaultDrawer.INSTANCE;

        composerImpl.endReplaceGroup();
        return result;
    }
}
