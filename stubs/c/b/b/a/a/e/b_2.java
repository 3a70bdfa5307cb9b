/*
 * Stand-in for the mobile ads SDK's initialisation status (imported under its shrunk name
 * c.b.b.a.a.e.b_2).
 */
package c.b.b.a.a.e;

public class b_2 {
}
