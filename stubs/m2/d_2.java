// Stand-in for the ads SDK's ad request builder.
package m2;

public class d_2 {
    public d_2(int kind) {
    }
}
