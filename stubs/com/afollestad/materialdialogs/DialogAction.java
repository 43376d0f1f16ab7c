// Stand-in for Material Dialogs' DialogAction: which button of a dialog was meant.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
