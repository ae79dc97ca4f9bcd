/*
 * Holds one shared j3_2, built from w0_2.Z when the class loads.
 */
package g1;

import z1.j3_2;

public abstract class n1_2 {
    public static final j3_2 a = new j3_2(w0_2.Z);

}
