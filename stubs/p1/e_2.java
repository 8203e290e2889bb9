// Stand-in for the ads SDK's ad request.
package p1;

import m2.d_2;

public class e_2 {
    public e_2(d_2 builder) {
    }
}
