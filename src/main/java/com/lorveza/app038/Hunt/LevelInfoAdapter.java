/*
 * Builds the rows of the gallery's level grid, one row for each entry in the gallery's item list.
 * Levels below the completed count show a loaded thumbnail and their stored score, and the rest
 * show a placeholder drawable and dashes. Rows are reused through ViewHolder tags, so child views
 * are looked up only when a row is first inflated.
 */
package com.lorveza.app038.Hunt;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.txzh.game.model.LevelScore;
import com.txzh.image.ImageLoader;

/**
 * Adapter that inflates the level info views for the gallery grid items.
 *
 */
final class LevelInfoAdapter extends BaseAdapter {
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
  public LevelInfoAdapter(final PicGallery g, final Context ctx) {
    this.gallery = g;
    this.context = ctx;
    this.inflater = LayoutInflater.from(ctx);

    // work out scaled thumbnail size
    final float scale = ctx.getResources().getDisplayMetrics().density;
    // Converts 90 dp to pixels, rounded to the nearest pixel: at density 1.5 this gives (int)
    // 135.5, which is 135.
    this.thumbSize = (int) (scale * 90.0f + 0.5f);
  }

  @Override
  public int getCount() {
    // The count comes from the item list, not from the completed count, so locked levels get rows
    // too.
    return this.gallery.items.size();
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
    View view = convertView;
    ViewHolder holder;

    // A new row is inflated only when no recycled view is passed in, and its child views are
    // cached in the tag.
    if (view == null) {
      view = this.inflater.inflate(R.layout.gallery_item, null);
      holder = new ViewHolder();
      holder.thumbnail = (ImageView) view.findViewById(R.id.ItemImage);
      holder.sizeText = (TextView) view.findViewById(R.id.tvLevelSize);
      holder.noText = (TextView) view.findViewById(R.id.tvNo);
      holder.timeText = (TextView) view.findViewById(R.id.tvTimes);
      holder.moveText = (TextView) view.findViewById(R.id.tvMoves);
      holder.scoreText = (TextView) view.findViewById(R.id.tvScore);

      view.setTag(holder);
    } else {
      // A recycled view must carry the ViewHolder tag set by the branch above, or this cast fails.
      holder = (ViewHolder) view.getTag();
    }
    // The shown level number is 1-based.
    holder.noText.setText((position + 1) + "");
    if(this.gallery.puzzle.completedLevels > position) {
      // get image
      Bitmap image = ImageLoader.loadThumbnail(context,
    		  this.gallery.items.get(position).fileName);

      holder.thumbnail.setImageBitmap(image);

      // Scores are keyed by the 1-based level number, so position 0 reads level 1; a null result
      // means no score is stored.
      LevelScore info = this.gallery.puzzle.getLevelScore(position + 1);
      if(info != null) {
    	holder.moveText.setText(this.gallery.getString(R.string.scoremove) + ":" + info.getMoves());
    	// An item's own size label takes the place of the generated size text, for example
    	// "size:4x4" for a size of 4.
    	if(this.gallery.items.get(position).sizeLabel != null)
    	{
        	holder.sizeText.setText(this.gallery.items.get(position).sizeLabel);
    	}
    	else {
    		holder.sizeText.setText(this.gallery.getString(R.string.levelsize) + ":" + info.getSize() + "x" + info.getSize());
    	}
        // 125 seconds gives 2 minutes and 5 seconds, shown as "2:05".
        int minutes = info.getSeconds() / 60;
        int seconds = info.getSeconds() % 60;
    	holder.timeText.setText(this.gallery.getString(R.string.scoretime) + ":" + String.format("%d:%02d", minutes, seconds));
    	holder.scoreText.setText(this.gallery.getString(R.string.scorename) + ":" + info.getScore());
      }
      else {
    	// Each branch sets every text field, so a recycled row never keeps another level's values.
    	holder.moveText.setText(this.gallery.getString(R.string.scoremove) + ": -");
    	holder.sizeText.setText(this.gallery.getString(R.string.levelsize) + ": -");
    	holder.timeText.setText(this.gallery.getString(R.string.scoretime) + ": -");
    	holder.scoreText.setText(this.gallery.getString(R.string.scorename) + ": -");
      }
    }
    else {
      // Locked rows also reset the thumbnail, which replaces any image left on a recycled row.
      holder.thumbnail.setImageResource(R.drawable.wh);
  	  holder.moveText.setText(this.gallery.getString(R.string.scoremove) + ": -");
  	  holder.sizeText.setText(this.gallery.getString(R.string.levelsize) + ": -");
  	  holder.timeText.setText(this.gallery.getString(R.string.scoretime) + ": -");
  	  holder.scoreText.setText(this.gallery.getString(R.string.scorename) + ": -");
    }

    return view;
  }
}
