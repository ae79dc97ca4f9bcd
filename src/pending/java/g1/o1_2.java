/*
 * Adapts an l1_2 to o2.g_2 by forwarding each f call to its c method.
 */
package g1;

public final class o1_2 implements o2.g_2 {
    public final l1_2 b;

    public o1_2(l1_2 b) {
        this.b = b;
    }

    @Override
    public final void f(t2.e_2 drawScope) {
        this.b.c(drawScope);
    }
}
