// Stand-in for the ads SDK's flag overrides: each flag keeps its default.
package v1;

public class r_2 {
    public static final r_2 d = new r_2();
    public final Overrides c = new Overrides();

    public static class Overrides {
        public Object a(Object flag) {
            return flag;
        }
    }
}
