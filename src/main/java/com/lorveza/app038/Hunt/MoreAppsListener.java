/*
 * On the default channel, opens a store search for the name from GameConfig.getDevName; on the
 * amazon or samsung channel, opens this app's own store page instead. The dialog is cancelled in
 * every case.
 */
package com.lorveza.app038.Hunt;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MoreAppsListener implements View.OnClickListener
{
	final SettingsDialog dialog;

	MoreAppsListener(SettingsDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		if (!GameConfig.isSamsung())
		{
			if (!GameConfig.isAmazon())
			{
				Uri uri = Uri.parse("market://search?q=" + GameConfig.getDevName());
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
				AppContext.getContext().startActivity(i);
			}
			else
			{
				AppUtils.rateApp();
			}
		}
		else
		{
			AppUtils.rateApp();
		}
		dialog.cancel();
	}
}
