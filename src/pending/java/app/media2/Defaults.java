/*
 * Holds one shared yc.e_2, created once when the interface initializes.
 */
package app.media2;

public interface Defaults {
    yc.e_2 instance = new yc.e_2();
}
