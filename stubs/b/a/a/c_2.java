// Stand-in for Material Dialogs' DialogAction (b.a.a.c_2): which button of a dialog was meant.
package b.a.a;

public enum c_2 {
    POSITIVE, NEUTRAL, NEGATIVE
}
