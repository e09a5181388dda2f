/*
 * Settings dialog with sound, vibration and more-apps buttons. onCreate attaches a listener to
 * each and picks on or off icons from the current GameConfig values. Icons are set only when the
 * dialog is created, and each toggle listener cancels the dialog after its change.
 */
package com.lorveza.app038.Hunt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public final class SettingsDialog extends Dialog
{

	private Context context;

	public SettingsDialog(Context context)
	{
		super(context, R.style.dialog);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		getWindow().setAttributes(layoutParams);
		setContentView(R.layout.settings);
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The content view is set again after the constructor already set it, so the views found
		// below come from this second inflation.
		setContentView(R.layout.settings);
		

		// sound
		ImageView menuSound = (ImageView) findViewById(R.id.menu_sound);
		menuSound.setOnClickListener(new SoundToggleListener(this));

		if (GameConfig.isSoundEnabled())
		{
			menuSound.setImageResource(R.drawable.settings_sound_on);
		}
		else
		{
			menuSound.setImageResource(R.drawable.settings_sound_off);
		}

		// vibrator
		ImageView menuVibrator = (ImageView) findViewById(R.id.menu_vibrator);
		menuVibrator.setOnClickListener(new VibrationToggleListener(this));

		if (GameConfig.isVibrationEnabled())
		{
			menuVibrator.setImageResource(R.drawable.settings_vibrator_on);
		}
		else
		{
			menuVibrator.setImageResource(R.drawable.settings_vibrator_off);
		}
		
		// more app
		ImageView moreApp = (ImageView) findViewById(R.id.more_app);
		moreApp.setOnClickListener(new MoreAppsListener(this));
	}
}
