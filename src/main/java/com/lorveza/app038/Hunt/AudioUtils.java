/*
 * Returns the music stream's current volume from the system AudioManager, as a device-dependent
 * step index.
 */
package com.lorveza.app038.Hunt;

import android.content.Context;
import android.media.AudioManager;

public final class AudioUtils
{
	public static int getMusicVolume(Context context)
	{
		AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		return mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

}
