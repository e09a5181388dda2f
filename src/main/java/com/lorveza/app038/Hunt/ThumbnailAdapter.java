package com.lorveza.app038.Hunt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.txzh.util.AssetUtils;

/**
 * Adapter that provides the full size level images for the gallery.
 *
 */
final class ThumbnailAdapter extends BaseAdapter {
  /** Connecting context.*/
  private Context context;

  /** Layout inflater used to inflate grid item views.*/
  private LayoutInflater inflater;

  /** Size of the thumbnail images in device pixels. */
  private int thumbSize;

  /** Inner gallery instance. */
  private final PicGallery gallery;

  /**
   * Constructor used to connect gallery adapter with main gallery.
   * @param g outer instance.
   * @param ctx context for application.
   */
  public ThumbnailAdapter(final PicGallery g, final Context ctx) {
    this.gallery = g;
    this.context = ctx;
    this.inflater = LayoutInflater.from(ctx);

    // work out scaled thumbnail size
    final float scale = ctx.getResources().getDisplayMetrics().density;
    // 90 dp converted to pixels, rounded to nearest. Density 2.0 gives 180.
    this.thumbSize = (int) (scale * 90.0f + 0.5f);
  }

  @Override
  public int getCount() {
    // One more than completedLevels, so the next unplayed level appears as a placeholder.
    return this.gallery.puzzle.completedLevels + 1;
  }

  @Override
  public Object getItem(final int position) {
    return null;
  }

  @Override
  public long getItemId(final int position) {
    return 0;
  }

  @Override
  public View getView(final int position, final View convertView,
      final ViewGroup parent) {
	  
	  
	// A new layout is built on every call; convertView is not reused.
	Gallery.LayoutParams params = new Gallery.LayoutParams(
            android.view.ViewGroup.LayoutParams.FILL_PARENT,
            android.view.ViewGroup.LayoutParams.FILL_PARENT);
    
    LinearLayout linearLayout = new LinearLayout(context);
    linearLayout.setLayoutParams(params);
    
    ImageView imageview = new ImageView(context);

    imageview.setLayoutParams(new LinearLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.FILL_PARENT,
            android.view.ViewGroup.LayoutParams.FILL_PARENT));
   
    imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    
	  // Only completed levels load their full image. The last position, the next level, shows the
	  // placeholder.
	  if(this.gallery.puzzle.completedLevels > position) {

		  imageview.setImageBitmap(AssetUtils.loadBitmap(context, this.gallery.items.get(position).fileName));
    	}
    	else {
    		imageview.setImageResource(R.drawable.wh);
    	}
	  linearLayout.addView(imageview);

    return linearLayout;
  }
}
