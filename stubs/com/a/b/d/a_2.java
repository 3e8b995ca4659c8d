// Stand-in for a rate-this-app dialog library that no registry serves, written from its one caller:
// the dialog shows the icon and app name in the given colours, and lets the user rate the app on its
// store page or write to the given address. a(boolean) says whether it can be cancelled.
package com.a.b.d;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 {

    private final Bundle args = new Bundle();
    private boolean cancelable;

    public a_2(String packageName, String appName) {
        args.putString("package", packageName);
        args.putString("name", appName);
    }

    public a_2 a(String email) {
        args.putString("email", email);
        return this;
    }

    public a_2 a(int headerColor) {
        args.putInt("header", headerColor);
        return this;
    }

    public a_2 b(int backgroundColor) {
        args.putInt("background", backgroundColor);
        return this;
    }

    public a_2 c(int bodyTextColor) {
        args.putInt("body", bodyTextColor);
        return this;
    }

    public a_2 e(int buttonColor) {
        args.putInt("button", buttonColor);
        return this;
    }

    public a_2 f(int pressedButtonColor) {
        args.putInt("pressed", pressedButtonColor);
        return this;
    }

    public a_2 a(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public a_2 d(int iconRes) {
        args.putInt("icon", iconRes);
        return this;
    }

    public DialogFragment a() {
        RateDialog dialog = new RateDialog();
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static class RateDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(32, 32, 32, 32);
            layout.setBackgroundColor(args.getInt("background"));

            TextView header = new TextView(getActivity());
            header.setText(args.getString("name"));
            header.setTextSize(20);
            header.setTextColor(args.getInt("header"));
            header.setCompoundDrawablesWithIntrinsicBounds(args.getInt("icon"), 0, 0, 0);
            layout.addView(header);

            TextView body = new TextView(getActivity());
            body.setText("Enjoying the app? Leave a rating on its store page, or write to us.");
            body.setTextColor(args.getInt("body"));
            layout.addView(body);

            layout.addView(button("Rate", new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + args.getString("package")))));
            layout.addView(button("Write to us", new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + args.getString("email")))));

            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(layout);
            return dialog;
        }

        private Button button(String text, Intent intent) {
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(getArguments().getInt("pressed")));
            background.addState(new int[0], new ColorDrawable(getArguments().getInt("button")));
            Button button = new Button(getActivity());
            button.setText(text);
            button.setTextColor(getArguments().getInt("background"));
            button.setBackground(background);
            button.setOnClickListener(view -> {
                startActivity(intent);
                dismiss();
            });
            return button;
        }
    }
}
