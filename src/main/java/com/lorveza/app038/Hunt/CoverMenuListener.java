/*
 * Click handler for the cover screen's six image buttons, switching on the view ID: start a
 * puzzle, open the gallery, rate, share, or toggle sound or vibration. Each toggle flips the
 * GameConfig preference first and then asks the activity to refresh its buttons, so
 * updateButtonStates reads the new value.
 */
package com.lorveza.app038.Hunt;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CoverMenuListener implements View.OnClickListener
{
	final CoverActivity activity;

	CoverMenuListener(CoverActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.imageButton1:
			Intent puzzleIntent = new Intent(activity, PuzzleActivity.class);
			puzzleIntent.putExtra("GameType", 1);
			activity.startActivity(puzzleIntent);
			break;
		case R.id.imageButton2:
			Intent galleryIntent = new Intent(activity, PicGallery.class);
			activity.startActivity(galleryIntent);
			break;
		case R.id.imageButton3:
			AppUtils.rateApp();
			break;
		case R.id.imageButton4:
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/jpeg");
			// Both share strings replace the {app_name} placeholder with the app's name, and the
			// body also gets the store link from AppUtils.getStoreUrl appended.
			shareIntent.putExtra(
					Intent.EXTRA_SUBJECT,
					AppContext
							.getContext()
							.getResources()
							.getString(R.string.sharetitle)
							.replace(
									"{app_name}",
									AppContext.getContext().getResources()
											.getString(R.string.app_name)));
			shareIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							AppContext
									.getContext()
									.getResources()
									.getString(R.string.sharecontent)
									.replace(
											"{app_name}",
											AppContext
													.getContext()
													.getResources()
													.getString(
															R.string.app_name))
									+ ".Download:" + AppUtils.getStoreUrl());
			Uri coverUri = Uri.parse("file://"
					+ AppUtils.saveCoverImage(AppContext.getContext()));
			shareIntent.putExtra(Intent.EXTRA_STREAM, coverUri);
			AppContext.getContext().startActivity(
					Intent.createChooser(shareIntent, AppContext.getContext()
							.getString(R.string.app_name)));
			break;
		case R.id.imageButton5:
			GameConfig.setSoundEnabled(!GameConfig.isSoundEnabled());
			activity.updateButtonStates();
			break;
		case R.id.imageButton6:
			GameConfig.setVibrationEnabled(!GameConfig.isVibrationEnabled());
			activity.updateButtonStates();
			break;
		}
	}

}
