// Stand-in for williamchart's AxisRenderer (b.b.a.d.a_2); only its LabelPosition enum (a_2.a_3) is used.
package b.b.a.d;

public class a_2 {
    // LabelPosition
    public enum a_3 {
        NONE
    }
}
