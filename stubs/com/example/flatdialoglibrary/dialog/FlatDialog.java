// Stand-in for the FlatDialog library, which no registry here serves: a plain Dialog built in
// code with a title, an optional subtitle and up to three buttons, each shown once its text is set.
package com.example.flatdialoglibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FlatDialog extends Dialog {

    private final LinearLayout layout;
    private final TextView title;
    private final TextView subtitle;
    private final Button firstButton;
    private final Button secondButton;
    private final Button thirdButton;

    public FlatDialog(Context context) {
        super(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        title = addView(new TextView(context));
        subtitle = addView(new TextView(context));
        firstButton = addView(new Button(context));
        secondButton = addView(new Button(context));
        thirdButton = addView(new Button(context));
        setContentView(layout);
    }

    private <T extends TextView> T addView(T view) {
        view.setVisibility(View.GONE);
        layout.addView(view);
        return view;
    }

    private FlatDialog showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        return this;
    }

    public FlatDialog setTitle(String text) {
        return showText(title, text);
    }

    public FlatDialog setSubtitle(String text) {
        return showText(subtitle, text);
    }

    public FlatDialog setFirstButtonText(String text) {
        return showText(firstButton, text);
    }

    public FlatDialog setSecondButtonText(String text) {
        return showText(secondButton, text);
    }

    public FlatDialog setThirdButtonText(String text) {
        return showText(thirdButton, text);
    }

    public FlatDialog setBackgroundColor(int color) {
        layout.setBackgroundColor(color);
        return this;
    }

    public FlatDialog setTitleColor(int color) {
        title.setTextColor(color);
        return this;
    }

    public FlatDialog setSubtitleColor(int color) {
        subtitle.setTextColor(color);
        return this;
    }

    public FlatDialog setFirstButtonColor(int color) {
        firstButton.setBackgroundColor(color);
        return this;
    }

    public FlatDialog setSecondButtonColor(int color) {
        secondButton.setBackgroundColor(color);
        return this;
    }

    public FlatDialog setThirdButtonColor(int color) {
        thirdButton.setBackgroundColor(color);
        return this;
    }

    public FlatDialog setFirstButtonTextColor(int color) {
        firstButton.setTextColor(color);
        return this;
    }

    public FlatDialog setSecondButtonTextColor(int color) {
        secondButton.setTextColor(color);
        return this;
    }

    public FlatDialog isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public FlatDialog withFirstButtonListner(View.OnClickListener listener) {
        firstButton.setOnClickListener(listener);
        return this;
    }

    public FlatDialog withSecondButtonListner(View.OnClickListener listener) {
        secondButton.setOnClickListener(listener);
        return this;
    }

    public FlatDialog withThirdButtonListner(View.OnClickListener listener) {
        thirdButton.setOnClickListener(listener);
        return this;
    }
}
