package app.task2;

public interface DrawerFactory {

    /**
     * The composer is passed so an implementation can keep state across calls, as HighlightFactory
     * does.
     */
    Drawer create(j1.l_2 modifier, z1.m_2 composer);
}
