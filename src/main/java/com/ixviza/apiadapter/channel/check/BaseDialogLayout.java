package com.ixviza.apiadapter.channel.check;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout that a check dialog shows; subclasses add their views and give the size the
 * dialog sets it with.
 */
public abstract class BaseDialogLayout extends LinearLayout {

	public BaseDialogLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Built on getContent, so title and body share one setup. Bold, centred 17sp text that fills
	 * the width, with 20dp margins left, top and right and none below.
	 */
	public TextView getTitle(String title) {
		TextView view = getContent(title);
		view.setTextSize(17);
		view.setTextColor(Color.parseColor("#333333"));
		view.setTypeface(Typeface.DEFAULT_BOLD);
		view.setGravity(Gravity.CENTER);
		view.setLayoutParams(new CheckUtils(getContext()).layoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 20, 20, 20, 0));
		return view;
	}

	public TextView getContent(String content) {
		TextView view = new TextView(getContext());
		view.setText(content);
		return view;
	}

	public abstract LinearLayout.LayoutParams getMyLayoutParams();
}
