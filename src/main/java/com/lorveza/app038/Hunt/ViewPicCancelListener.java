/*
 * On cancel, dismisses the ViewPicDialog held in its field, not the DialogInterface passed in.
 */
package com.lorveza.app038.Hunt;

import android.content.DialogInterface;

final class ViewPicCancelListener implements DialogInterface.OnCancelListener
{
	final ViewPicDialog dialog;

	ViewPicCancelListener(ViewPicDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		this.dialog.dismiss();
	}
}
