/*
 * Flips the stored sound setting, then cancels the settings dialog instead of updating its icon in
 * place.
 */
package com.lorveza.app038.Hunt;

import android.view.View;

final class SoundToggleListener implements View.OnClickListener
{
	final SettingsDialog dialog;

	SoundToggleListener(SettingsDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		GameConfig.setSoundEnabled(!GameConfig.isSoundEnabled());
		dialog.cancel();		
	}
}
