package c.b.b.a.a;

/**
 * Stand-in for the mobile-ads ad listener. a() is called when the ad closes.
 */
public class b_2 {
    public void a() {
    }
}
