package com.qmuiteam.qmui.widget.dialog;

/**
 * Stand-in for QMUI 1.x QMUIDialogAction (the served 2.x needs AndroidX): one button of a
 * QMUIDialog - its text, optional icon, kind (positive / neutral / negative) and click listener.
 */
public class QMUIDialogAction {
    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    final int iconRes;
    final CharSequence text;
    final int prop;
    final ActionListener listener;

    QMUIDialogAction(int iconRes, CharSequence text, int prop, ActionListener listener) {
        this.iconRes = iconRes;
        this.text = text;
        this.prop = prop;
        this.listener = listener;
    }
}
