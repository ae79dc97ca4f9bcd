package app.task2;

/**
 * Always supplies the shared default drawer.
 */
public final class DefaultSlotProvider implements DrawerFactory {

    public static final DefaultSlotProvider INSTANCE = new DefaultSlotProvider();

    @Override
    public final Drawer create(j1.l_2 modifier, z1.m_2 composer) {

        // The cast requires the composer to be a z1.q_2; any other implementation throws
        // ClassCastException.
        z1.q_2 composerImpl = (z1.q_2) composer;
        composerImpl.U(285654452);

        DefaultDrawer result = DefaultDrawer.INSTANCE;

        composerImpl.t(false);
        return result;
    }
}
