package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QMUI 1.x QMUIDialog and its builders (the served 2.x needs AndroidX). A builder
 * collects a title, a content view (made by onBuildContent inside a ScrollView) and action
 * buttons, and builds a plain Dialog from them; tapping a button calls its ActionListener.
 */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Base builder. T is the concrete builder type, so chained setters keep it: a subclass declared
     * as {@code class X extends QMUIDialogBuilder<X>} gets X back from addAction.
     */
    public abstract static class QMUIDialogBuilder<T extends QMUIDialogBuilder<T>> {
        private final Context context;
        private CharSequence title;
        private final List<QMUIDialogAction> actions = new ArrayList<>();
        private QMUIDialog dialog;

        public QMUIDialogBuilder(Context context) {
            this.context = context;
        }

        /** The content shown between title and buttons; parent is the ScrollView it goes into. */
        protected abstract View onBuildContent(QMUIDialog dialog, ScrollView parent);

        @SuppressWarnings("unchecked")
        public T setTitle(CharSequence title) {
            this.title = title;
            return (T) this;
        }

        public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            return addAction(0, text, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
        }

        @SuppressWarnings("unchecked")
        public T addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
            actions.add(new QMUIDialogAction(iconRes, text, prop, listener));
            return (T) this;
        }

        public QMUIDialog create() {
            return create(0);
        }

        /** Builds a new dialog with the given theme (0: the context's default dialog theme). */
        public QMUIDialog create(int style) {
            final QMUIDialog built = new QMUIDialog(context, style);
            built.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = QMUIDisplayHelper.dp2px(context, 20);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(0, pad / 2, 0, pad / 4);

            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(17);
                titleView.setTextColor(Color.BLACK);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(pad, pad / 2, pad, pad / 2);
                root.addView(titleView);
            }

            ScrollView scroll = new ScrollView(context);
            View content = onBuildContent(built, scroll);
            if (content != null) {
                scroll.addView(content);
            }
            root.addView(scroll, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                final QMUIDialogAction action = actions.get(i);
                final int index = i;
                TextView button = new TextView(context);
                button.setText(action.text);
                button.setTextSize(15);
                button.setTextColor(action.prop == QMUIDialogAction.ACTION_PROP_POSITIVE ? 0xFF1E6FD9
                        : action.prop == QMUIDialogAction.ACTION_PROP_NEGATIVE ? 0xFFD32F2F : 0xFF333333);
                button.setPadding(pad, pad / 2, pad, pad / 2);
                button.setCompoundDrawablesWithIntrinsicBounds(action.iconRes, 0, 0, 0);
                button.setOnClickListener(v -> {
                    if (action.listener != null) {
                        action.listener.onClick(built, index);
                    }
                });
                buttons.addView(button);
            }
            root.addView(buttons);

            built.setContentView(root);
            Window window = built.getWindow();
            if (window != null) {
                int width = context.getResources().getDisplayMetrics().widthPixels * 85 / 100;
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            dialog = built;
            return built;
        }

        /** Shows the dialog built last, building it first if create was never called. */
        public QMUIDialog show() {
            if (dialog == null) {
                create();
            }
            dialog.show();
            return dialog;
        }
    }

    /** A dialog whose content is a text message. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        protected View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            Context context = parent.getContext();
            int pad = QMUIDisplayHelper.dp2px(context, 20);
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextSize(15);
            text.setTextColor(0xFF333333);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            return text;
        }
    }

    /** A dialog listing items with one of them checked; tapping an item calls the listener. */
    public static class CheckableDialogBuilder extends QMUIDialogBuilder<CheckableDialogBuilder> {
        private int checkedIndex = -1;
        private CharSequence[] items = new CharSequence[0];
        private DialogInterface.OnClickListener listener;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int index) {
            checkedIndex = index;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        @Override
        protected View onBuildContent(final QMUIDialog dialog, ScrollView parent) {
            Context context = parent.getContext();
            int pad = QMUIDisplayHelper.dp2px(context, 20);
            RadioGroup group = new RadioGroup(context);
            group.setPadding(pad, 0, pad, 0);
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                RadioButton item = new RadioButton(context);
                item.setId(View.generateViewId());
                item.setText(items[i]);
                item.setTextSize(16);
                item.setPadding(0, pad / 2, 0, pad / 2);
                group.addView(item);
                if (i == checkedIndex) {
                    group.check(item.getId());
                }
                item.setOnClickListener(v -> {
                    checkedIndex = index;
                    if (listener != null) {
                        listener.onClick(dialog, index);
                    }
                });
            }
            return group;
        }
    }

    /** A dialog whose content view the subclass supplies; the window resizes for the keyboard. */
    public abstract static class AutoResizeDialogBuilder extends QMUIDialogBuilder<AutoResizeDialogBuilder> {
        public AutoResizeDialogBuilder(Context context) {
            super(context);
        }

        @Override
        public abstract View onBuildContent(QMUIDialog dialog, ScrollView parent);
    }
}
