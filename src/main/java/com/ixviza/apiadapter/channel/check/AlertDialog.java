/*
 * Abstract dialog that shows a BaseDialogLayout with the layout's own params and sends both ways
 * of closing to the subclass's onDismiss: the close button calls onDismiss and then dismiss, and a
 * cancel reaches onDismiss through the cancel listener.
 */
package com.ixviza.apiadapter.channel.check;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public abstract class AlertDialog extends Dialog {
	private Button closeButton;

	public AlertDialog(BaseDialogLayout layout){
		super(layout.getContext(), layout.getContext().getResources().getIdentifier("qk_game_style_loading", "style", layout.getContext().getPackageName()));
		this.setContentView(layout, layout.getMyLayoutParams());
		init();
	}

	public void init(){
		// Without a view of this id in the layout, only cancelling reaches onDismiss.
		closeButton = findViewById(10004);
		if(closeButton != null){
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v) {
					onDismiss();
					dismiss();
				}
			});
		}

		this.setOnCancelListener(new OnCancelListener() {
			@Override
			public final void onCancel(DialogInterface dialog) {
				onDismiss();
			}
		});
	}

	public abstract void onDismiss();

	@Override
	public void show() {
		super.show();
	}


}
