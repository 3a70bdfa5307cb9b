/*
 * Stand-in for the mobile ads SDK's listener for the end of initialisation (imported under its
 * shrunk name c.b.b.a.a.e.c_2).
 */
package c.b.b.a.a.e;

public interface c_2 {
    void a(b_2 status);
}
