package c.b.b.a.a;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for a mobile-ads request: the test-device ids it carries. a_2 is its builder.
 */
public class d {
    public final Set<String> d = new HashSet<>();

    public static class a_2 {
        public final d a = new d();

        public d a() {
            return a;
        }
    }
}
