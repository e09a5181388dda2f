/*
 * Static helpers that write images to a per-package folder under external storage, open store
 * pages by distribution channel, ask the media scanner to index a file, and decode a bitmap from a
 * path. Both save methods follow the same steps: decode a bitmap, re-encode it as JPEG at quality
 * 100 into memory, create the puzzle_gw/<package name> folder and the file, write the bytes, and
 * return the absolute path, or null on any failure. Store links choose among three URL schemes
 * using GameConfig.isSamsung and then GameConfig.isAmazon.
 */
package com.lorveza.app038.Hunt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.txzh.util.AssetUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class AppUtils
{
	public static String saveCoverImage(Context context)
	{
		Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.raw.cover);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The JPEG bytes are built before storage is checked, so this work is done even when the
		// method ends up returning null.
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		final byte[] dataBytes = baos.toByteArray();
		// The name is the resource entry name plus .jpg, so each call overwrites the same file
		// rather than adding a new one.
		String fileName = context.getResources().getResourceEntryName(R.raw.cover) + ".jpg";
		
		// Only a mounted external volume is written to; any other state goes straight to the null
		// return.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			File fSDPath = Environment.getExternalStorageDirectory();
			File fDirPath = new File(fSDPath.getAbsolutePath() + File.separator + "puzzle_gw" + File.separator + context.getPackageName() + File.separator);
			try
			{
				if(!fDirPath.exists())
				{
					fDirPath.mkdirs();
				}
				File file = new File(fDirPath.getAbsolutePath() + File.separator + fileName);
				if(!file.exists())
				{
					try
					{
						// A failure here is only logged; the FileOutputStream below still tries to
						// open the path, and if that also fails its catch leads to the null
						// return.
						file.createNewFile();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
	
				try (FileOutputStream fos = new FileOutputStream(file.getAbsoluteFile()))
				{
					fos.write(dataBytes, 0, dataBytes.length);
					// The return happens inside try-with-resources, so the stream is closed before
					// the caller gets the path.
					return file.getAbsoluteFile().toString();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}
	
	
	public static String saveAssetImage(String assetName, Context context)
	{
		Bitmap bm = AssetUtils.loadBitmap(context, assetName);
		// assetName must contain a dot, because lastIndexOf returns -1 otherwise and substring
		// throws; "pics/a.png" keeps ".png" including the dot.
		String type = assetName.substring(assetName.lastIndexOf("."));
		UUID uuid = UUID.randomUUID();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		final byte[] dataBytes = baos.toByteArray();
		// A random UUID name means every call writes a new file, unlike saveCoverImage.
		String fileName = uuid + type;
		
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			File fSDPath = Environment.getExternalStorageDirectory();
			File fDirPath = new File(fSDPath.getAbsolutePath() + File.separator + "puzzle_gw" + File.separator + context.getPackageName() + File.separator);
			try
			{
				if(!fDirPath.exists())
				{
					fDirPath.mkdirs();
				}
				File file = new File(fDirPath.getAbsolutePath() + File.separator + fileName);
				if(!file.exists())
				{
					try
					{
						file.createNewFile();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
	
				try (FileOutputStream fos = new FileOutputStream(file.getAbsoluteFile()))
				{
					fos.write(dataBytes, 0, dataBytes.length);
					return file.getAbsoluteFile().toString();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Opens the store page for this app's own package.
	 */
	public static void rateApp()
	{
		openStorePage(AppContext.getContext().getPackageName());
	}

	public static void scanMediaFile(Context context, String filePath)
	{
		Uri uri = Uri.parse("file://" + filePath);
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
	}

	public static void openStorePage(String packageName)
	{
		// Samsung is checked before Amazon. Each branch only logs an exception from startActivity,
		// so if no app handles the URI the call has no effect.
		if (!GameConfig.isSamsung())
		{
			if (!GameConfig.isAmazon())
			{
				try
				{
					Uri uri = Uri.parse("market://details?id=" + packageName);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					AppContext.getContext().startActivity(intent);
				}
				catch (Exception e)
				{
					Log.e("Utility", e.toString());
				}
			}
			else
			{
				try
				{
					Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packageName);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					AppContext.getContext().startActivity(intent);
				}
				catch (Exception e)
				{
					Log.e("Utility", e.toString());
				}
			}
		}
		else
		{
			try
			{
				Intent i = new Intent();
				i.setData(Uri.parse("samsungapps://ProductDetail/" + packageName));
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
				AppContext.getContext().startActivity(i);
			}
			catch (Exception e)
			{
				Log.e("Utility", e.toString());
			}
		}
	}

	/**
	 * Returns null if the file cannot be opened or read, and also if decodeStream cannot decode
	 * its content.
	 */
	public static Bitmap loadBitmap(final String filePath)
	{
		Bitmap bm = null;
		try (FileInputStream fis = new FileInputStream(filePath))
		{
			bm = BitmapFactory.decodeStream(fis);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return bm;
	}
	
	/**
	 * Uses the same channel choice as openStorePage, but the default channel gets an https web
	 * link instead of the market: scheme; CoverMenuListener appends this link to its share text.
	 */
	public static String getStoreUrl()
	{
		String sharedUrl;
		if (!GameConfig.isSamsung())
		{
			if (!GameConfig.isAmazon())
			{
				sharedUrl="https://market.android.com/details?id=" + AppContext.getContext().getPackageName();
			}
			else
			{
				sharedUrl="http://www.amazon.com/gp/mas/dl/android?p=" + AppContext.getContext().getPackageName();
			}
		}
		else
		{
			sharedUrl="samsungapps://ProductDetail/" + AppContext.getContext().getPackageName();
		}
		return sharedUrl;
	}
}
