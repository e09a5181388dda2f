/*
 * Untitled dialog that shows one image with a text line. A tap on its content dismisses it, and a
 * cancel also ends in dismiss through ViewPicCancelListener. setImage and setCount only change
 * what the two views display.
 */
package com.lorveza.app038.Hunt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewPicDialog extends Dialog implements View.OnClickListener{
	
	private ImageView imageView;
	private TextView countText;
	
	private Context context;

	public ViewPicDialog(Context context)
	{
		super(context);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The size comes from the screen width: 80% of widthPixels, and the height is 48 pixels
		// more, so a 1080-pixel-wide screen gives 864 by 912.
		int width = (int) (dm.widthPixels * 0.8);
		int height = width + 48;
		ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(width, height);
		View view = getLayoutInflater().inflate(R.layout.viewpic, null);
		countText = (TextView)view.findViewById(R.id.tvViewCount);
		imageView = (ImageView)view.findViewById(R.id.imgViewPic);
		view.setOnClickListener(this);
		setContentView(view,lParams);
		setOnCancelListener(new ViewPicCancelListener(this));
	}
	
	public final void setImage(Bitmap bitmap)
	{
		imageView.setImageBitmap(bitmap);
	}
	
	public final void setCount(String text)
	{
		countText.setText(text);
	}

	@Override
	public final void onClick(View v)
	{
		this.dismiss();
	}
}
