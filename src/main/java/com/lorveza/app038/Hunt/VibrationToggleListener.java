/*
 * Flips the stored vibration setting, then cancels the settings dialog instead of updating its
 * icon in place.
 */
package com.lorveza.app038.Hunt;

import android.view.View;

final class VibrationToggleListener implements View.OnClickListener
{
	final SettingsDialog dialog;

	VibrationToggleListener(SettingsDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		GameConfig.setVibrationEnabled(!GameConfig.isVibrationEnabled());
		dialog.cancel();
	}
}
