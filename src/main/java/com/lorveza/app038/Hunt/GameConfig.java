/*
 * Static configuration and persistence for the game, with all state held in static fields.
 * loadConfig must run first: it stores the context in AppContext, opens the user_settings
 * preferences and the editor used by the sound, vibration and mode accessors, reads level
 * summaries from the config.txt asset, and builds one LevelInfo for each file in the appimages
 * asset folder. Behaviour that depends on the distribution channel comes from the UMENG_CHANNEL
 * manifest metadata read by getChannel. Progress is serialized to game.save in private storage,
 * and loadGame moves an older score preference file into it once.
 */
package com.lorveza.app038.Hunt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.txzh.game.model.GameProgress;
import com.txzh.game.model.LevelInfo;
import com.txzh.util.AssetUtils;
import com.umeng.a.a_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class GameConfig
{
	/**
	 * Null until loadConfig runs, so every accessor that uses settings or editor requires
	 * loadConfig to have been called first.
	 */
	private static SharedPreferences settings = null;
	private static List<LevelInfo> levelList = new Vector<LevelInfo>();
	private static int levelCount = 1;
	private static SharedPreferences.Editor editor = null;
	
	/**
	 * Consecutive entries bound half-open ranges [a, b), and the board size is the range's index
	 * plus 3: IDs 1-20 give 3, 21-50 give 4, 51-80 give 5 and 81-9999 give 6.
	 */
	public static final int levelThresholds[] = { 1, 21, 51, 81, 10000 };

	/**
	 * Maps a level ID to the size of its board. For example, 25 falls in [21,51), so i=1 and the
	 * board is 4x4. IDs below 1 or at 10000 and above return levelThresholds[0], which is 1.
	 */
	public static int getBoardSize(final int levelId)
	{
		for(int i = 0 ; i < levelThresholds.length - 1 ; i++)
		{
			if(levelId >= levelThresholds[i] && levelId < levelThresholds[i+1])
			{
				return i + 3;
			}
		}
		return levelThresholds[0];
	}
	
	public static String getDevName()
	{
		try
		{
			// Falls back to the default name when the returned string is null or empty, or when
			// the call throws.
			String devNameString = a_2.a(AppContext.getContext(), "DevName");
			if (devNameString != null && !"".equals(devNameString))
			{
				return devNameString;
			}
			else
			{
				return "Demo Studio";
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return "Demo Studio";
	}

	public static void loadConfig(Context context)
	{
		AppContext.setContext(context);

		// The editor created here is shared by every setter, and each setter commits right away.
		settings = AppContext.getContext().getSharedPreferences(
				"user_settings", Activity.MODE_PRIVATE);
		editor = settings.edit();
		Map<String, String> keyMap = new HashMap<String, String>();
		// Each non-blank line is split on tabs; column 1 is the level name and column 2 its
		// summary, and column 0 is not read. Any exception, including one from a line with fewer
		// than three columns, stops reading silently and keeps whatever entries were already read.
		try (InputStream ins = AppContext.getContext().getAssets()
					.open("config.txt", Activity.MODE_PRIVATE);
				BufferedReader br = new BufferedReader(new InputStreamReader(ins)))
		{
			String line = "";
			while (true)
			{
				line = br.readLine();
				if (line == null)
					break;
				if(!line.trim().equals(""))
				{
					String[] names = line.split("\t");
					// If a name appears more than once, the last summary read wins.
					keyMap.put(names[1], names[2]);
				}
			}
		}
		catch (Exception e)
		{
		}

		List<LevelInfo> newLevels = new Vector<LevelInfo>();
		String[] levels = AssetUtils.listAssets(AppContext.getContext(),
				"appimages");
		int index = 0;
		for (String level : levels)
		{
			// Every file in appimages needs a dot; the name without its last extension ("cat.jpg"
			// becomes "cat") is the key used to look up the summary.
			index = level.lastIndexOf(".");
			String lname = level.substring(0, index);
			LevelInfo levelInfo = new LevelInfo();
			levelInfo.name = lname;
			levelInfo.summary = keyMap.containsKey(levelInfo.name) ? keyMap
					.get(levelInfo.name) : null;
			levelInfo.fileName = "appimages/" + level;
			newLevels.add(levelInfo);
		}

		// The list is built in full before it replaces levelList, so getLevels returns either the
		// old list or the complete new one.
		levelList = newLevels;

		levelCount = newLevels.size();
	}
	
	public static void saveGame(GameProgress status)
	{
		// On an IOException the save file is deleted, so a partly written object is not left
		// behind for loadGame.
		File file = AppContext.getContext().getFileStreamPath(
				"game.save");
		try
		{
			if (!file.exists())
			{
				file.createNewFile();
			}
			try (FileOutputStream fos = new FileOutputStream(file);
					ObjectOutputStream oos = new ObjectOutputStream(fos))
			{
				oos.writeObject(status);
				oos.flush();
			}
		}
		catch (IOException e)
		{
			Log.e("GameConfig", "when try to save game status", e);
			file.delete();
		}
	}
	
	public static void setSoundEnabled(boolean enable)
	{
		editor.putBoolean("IsSound", enable);
		editor.commit();
	}

	public static void setMode(int mode)
	{
		editor.putInt("mode",mode);
		editor.commit();
	}
	
	public static void setVibrationEnabled(boolean enable)
	{
		editor.putBoolean("IsVibration", enable);
		editor.commit();
	}
	

	public static boolean useAdmob()
	{
		// A null or empty value gives "admob" and an exception gives "Admob"; equalsIgnoreCase
		// counts both as admob.
		return getAdType().equalsIgnoreCase("admob");
	}

	public static String getAdmobId()
	{
		try
		{
			String admobId = a_2.a(AppContext.getContext(),
					"admobId");
			// Fallback order: the AppContext.keyMap entry for the current channel, then the "safe"
			// entry, then the placeholder. The androidmarket channel gets the placeholder whenever
			// it has no entry of its own, even if "safe" exists.
			if (admobId == null || admobId.equals(""))
			{
				if (AppContext.keyMap.get(getChannel()) != null)
					admobId = AppContext.keyMap.get(getChannel());
				else
				{
					admobId = AppContext.keyMap.get("safe");
					if (getChannel().equalsIgnoreCase(
							"androidmarket")
							|| admobId == null)
						admobId = "ADMOB_PUBLISHER_ID";
				}
			}
			return admobId;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return "ADMOB_PUBLISHER_ID";
	}
	
	public static boolean shouldShowRate(int level)
	{
		SharedPreferences settings = AppContext.getContext()
				.getSharedPreferences("rate",
						Context.MODE_PRIVATE);
		// True only if the user has not rated, no level has been recorded, and the level is 31, 41
		// or 51. After markRated, the israte flag alone keeps this false.
		if (!settings.getBoolean("israte", false)
				&& settings.getInt("lastdisplaylevel", 0) == 0
				&& (level == 31 || level == 41 || level == 51))
		{
			return true;
		}
		return false;
	}

	public static void markRated(int lastDisplayLevel)
	{
		SharedPreferences settings = AppContext.getContext().getSharedPreferences(
				"rate", Context.MODE_PRIVATE);
		// The flags live in a separate "rate" preferences file, not in user_settings, and each is
		// written with its own synchronous commit.
		settings.edit().putInt("lastdisplaylevel", lastDisplayLevel).commit();
		settings.edit().putBoolean("israte", true).commit();
	}

	public static boolean isAmazon()
	{
		return getChannel().equalsIgnoreCase("amazon");
	}

	public static boolean isSamsung()
	{
		return getChannel().equalsIgnoreCase("samsung");
	}

	private static String getAdType()
	{
		try
		{
			String adType = a_2.a(AppContext.getContext(), "adtype");
			if (adType == null || "".equals(adType))
			{
				adType = "admob";
			}
			return adType;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return "Admob";
	}

	public static boolean isBeforeCutoffDate()
	{
		if (isSamsung())
		{
			final String CUTOFF_DATE_SAMSUNG = "2013-05-25";
			Date d = new Date();
			// Today's date is formatted as yyyy-MM-dd, a zero-padded form in which string order
			// matches date order. The method returns false only on the samsung channel while today
			// sorts before the fixed cutoff; every other case returns true.
			if (CUTOFF_DATE_SAMSUNG.compareTo((new SimpleDateFormat("yyyy-MM-dd")).format(d)) > 0)
			{

				return false;
			}
		}

		return true;
	}

	private static String getChannel()
	{
		String channel = "androidmarket";
		try
		{
			// If there is no metadata or no UMENG_CHANNEL key, getString returns null and
			// toLowerCase throws; the empty catch then keeps the androidmarket default.
			channel = AppContext
					.getContext()
					.getPackageManager()
					.getApplicationInfo(AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL")
					.toLowerCase().trim();
		}
		catch (Exception e)
		{
		}
		return channel;
	}

	public static GameProgress loadGame()
	{
		// If the older score.xml preference file exists, its four values are copied into a
		// GameProgress and saved to game.save, and the XML file is deleted so this migration runs
		// only once.
		File file = new File(AppContext.getContext().getApplicationInfo().dataDir
				+ "/shared_prefs", "score.xml");
		if(file.exists())
		{
			//need to load old files
			GameProgress status = new GameProgress();
			SharedPreferences scores = AppContext.getContext()
					.getSharedPreferences("score", Context.MODE_PRIVATE);
			status.countStep = scores.getInt("countStep", 0);
			status.countTime = scores.getInt("countTime", 0);
			status.currentLevel = scores.getInt("level", 1);
			status.completedLevels = scores.getInt("finishLevel", 0);
			GameConfig.saveGame(status);

			file.delete();
		}
		
		GameProgress status = new GameProgress();
		file = AppContext.getContext().getFileStreamPath(
				"game.save");
		if (file.exists())
		{
			try (FileInputStream fis = new FileInputStream(file);
					ObjectInputStream ois = new ObjectInputStream(fis))
			{
				// A saved level above the level count is lowered to it (level 120 with 100 assets
				// becomes 100). Any read or cast failure deletes the save and returns a fresh
				// GameProgress, as does a missing file.
				status = (GameProgress) ois.readObject();
				if (status.currentLevel > GameConfig.getLevelCount())
				{
					status.currentLevel = GameConfig.getLevelCount();
				}
			}
			catch (Exception e)
			{
				Log.e("GameConfig", "when try to resume game", e);
				file.delete();
				status = new GameProgress();
			}
		}
		return status;
	}

	public static List<LevelInfo> getLevels()
	{
		return levelList;
	}

	public static final int getLevelCount()
	{
		return levelCount;
	}

	/**
	 * Sound and vibration count as on until a setter stores a value; mode defaults to 0.
	 */
	public static boolean isSoundEnabled()
	{
		return settings.getBoolean("IsSound", true);
	}
	
	public static boolean isVibrationEnabled()
	{
		return settings.getBoolean("IsVibration", true);
	}

	public static int getMode()
	{
		return settings.getInt("mode", 0);
	}
}
