// Stand-in for Universal Image Loader's FailReason (b.d.a.b.a.b_2); hands on to com.nostra13.universalimageloader 1.9.5.
package b.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 extends FailReason {
    public b_2(FailReason reason) {
        super(reason.getType(), reason.getCause());
    }
}
