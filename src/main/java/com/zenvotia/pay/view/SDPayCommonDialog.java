/*
 * A two-button dialog built on android.app.Dialog. Each constructor hands its arguments to the
 * platform Dialog and then inflates the shared layout through init. Both buttons dismiss the
 * dialog, and only the left one also calls the optional DialogCancelListener.
 */
package com.zenvotia.pay.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvotia.pay.R;

public class SDPayCommonDialog extends Dialog {
	private Context mContext;
	/**
	 * Null until setDialogCancelListener is called. The left button reads it at click time, so it
	 * can be set after construction; while it is null the callback is skipped.
	 */
	private DialogCancelListener mDialogCancelListener;
	public SDPayCommonDialog(Context context) {
		super(context);
		init(context);
	}

	public SDPayCommonDialog(Context context, int themeResId) {
		super(context, themeResId);
		init(context);
	}

	protected SDPayCommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	private void init(Context mContext) {
		this.mContext = mContext;
		View view = LayoutInflater.from(mContext).inflate(R.layout.sd_pay_dialog_common,null);
		TextView tvCancel = (TextView) view.findViewById(R.id.sd_pay_dialog_left);
		TextView tvKnown = (TextView) view.findViewById(R.id.sd_pay_dialog_right);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismiss runs before onCancel, so the listener sees a dialog that is already
				// closed. Back-key or outside-touch cancels never reach this listener; only this
				// button calls it.
				dismiss();
				if (mDialogCancelListener != null){
					mDialogCancelListener.onCancel();
				}
			}
		});
		tvKnown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(view);
	}

	public void setDialogCancelListener(DialogCancelListener mDialogCancelListener) {
		this.mDialogCancelListener = mDialogCancelListener;
	}

	public void showDialog(){
		// Calling this on a dialog that is already visible does nothing.
		if (!isShowing()){
			show();
		}
	}
	public interface DialogCancelListener{
		void onCancel();
	}
}
