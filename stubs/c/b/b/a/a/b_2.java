/*
 * Stand-in for the mobile ads SDK's ad listener (imported under its shrunk name c.b.b.a.a.b_2):
 * a() is called when a full-page ad is closed.
 */
package c.b.b.a.a;

public class b_2 {

    public void a() {
    }
}
