/*
 * Opens the promoted app offered in the exit dialog. A non-blank target URL is opened with an
 * ACTION_VIEW intent; otherwise AppUtils.openStorePage gets the package name.
 */
package com.lorveza.app038.Hunt;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class InstallAppClickListener implements DialogInterface.OnClickListener {

	final PuzzleActivity activity;
	private final String targetUrl;
	private final String packageName;

	InstallAppClickListener(PuzzleActivity activity, String targetUrl, String packageName) {
		this.activity = activity;
		this.targetUrl = targetUrl;
		this.packageName = packageName;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// Null, empty or whitespace-only URLs all fall back to the store page; any other URL is
		// trimmed before parsing.
		if (targetUrl == null || targetUrl.trim().length() == 0) {
			AppUtils.openStorePage(packageName);
			return;
		}
		
		String url = targetUrl.trim();

		try {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// The intent is started from the Context stored in AppContext, which need not be an
			// activity, and starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppContext.getContext().startActivity(intent);
		} catch (Exception e) {

		}
	}

}
