/*
 * Builds a dialog content view: a fixed title above a scrollable grey body text, which callers set
 * either directly or as a numbered list. getMyLayoutParams gives the fixed-width params that
 * AlertDialog passes to setContentView.
 */
package com.ixviza.apiadapter.channel.check;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class LimitAlertDialogLayout extends BaseDialogLayout {
	private Button exitButton;
	private TextView content;
	private CheckUtils checkUtils;

	public LimitAlertDialogLayout(Context context) {
		super(context);
		// checkUtils must exist before the body is styled, since the constructor uses it for the
		// body's layout params and getMyLayoutParams uses it later.
		checkUtils = new CheckUtils(context);
		addView(getTitle("未成年人保护提示"));
		content = getContent("");
		// Adds one pixel of extra spacing between lines, with a line-height multiplier of 1.
		content.setLineSpacing(1, 1);
		content.setScrollBarStyle(1);
		content.setTextSize(14);
		content.setTextColor(Color.parseColor("#747474"));
		content.setLayoutParams(checkUtils.layoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 20, 24, 20, 34));
		// Lets the body text scroll by touch within its TextView.
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		addView(content);
	}

	public void setContent(String strContent) {
		content.setText(strContent);
	}

	public void reSetBackgroundDrawable() {

	}

	/**
	 * Joins the items into numbered lines: each item but the last ends with "；" and a newline, and
	 * the last ends with "。". For ["a", "b"] the text is "1、a；\n2、b。"; an empty list clears the
	 * body.
	 */
	public void setContent(List<String> contents) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < contents.size(); i++) {
			if (i != contents.size() - 1) {
				sb.append((i + 1) + "、").append(contents.get(i)).append("；\n");
			} else {
				sb.append((i + 1) + "、").append(contents.get(i)).append("。");
			}
		}
		setContent(sb.toString());
	}

	@Override
	public LinearLayout.LayoutParams getMyLayoutParams() {
		// Width 300 and content height, built by checkUtils; AlertDialog's constructor reads these
		// when it sets the content view.
		return checkUtils.layoutParams(300, LayoutParams.WRAP_CONTENT);
	}

	public void hideExitButton() {
		if (exitButton != null) {
			exitButton.setVisibility(View.GONE);
		}
	}

	private Drawable createCornerDrawable(boolean isRight) {
		float radius = checkUtils.dp(5);
		int normalColor = Color.parseColor("#00ffffff");
		int pressedColor = Color.parseColor("#EBEBEB");

		GradientDrawable normalDrawable = new GradientDrawable();
		normalDrawable.setColor(normalColor);

		GradientDrawable pressedDrawable = new GradientDrawable();
		pressedDrawable.setColor(pressedColor);
		if (isRight) {
			float corner[] = { 0, 0, 0, 0, radius, radius, 0, 0 };
			pressedDrawable.setCornerRadii(corner);
		} else {
			float corner[] = { 0, 0, 0, 0, 0, 0, radius, radius };
			pressedDrawable.setCornerRadii(corner);
		}

		StateListDrawable style = new StateListDrawable();
		style.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
		style.addState(new int[] { -android.R.attr.state_enabled }, normalDrawable);
		return style;
	}

	private Drawable createBackgroundDrawable() {

		float radius = checkUtils.dp(6);
		int normalColor = Color.parseColor("#FAFAFA");

		GradientDrawable normalDrawable = new GradientDrawable();
		normalDrawable.setColor(normalColor);
		normalDrawable.setCornerRadius(radius);

		return normalDrawable;
	}

}
