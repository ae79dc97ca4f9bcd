/*
 * Single-method contract: draw renders into the given t2.e_2 scope.
 */
package app.task2;

public interface Drawer {

    void draw(t2.e_2 drawScope);
}
