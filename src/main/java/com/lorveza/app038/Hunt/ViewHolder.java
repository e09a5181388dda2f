package com.lorveza.app038.Hunt;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Class that holds the views of a gallery grid item.
 *
 */
final class ViewHolder {
  /** Internal image view that holds thumbnail. */
  ImageView thumbnail;
  
  /**
   * Views are looked up once per inflated row and then reused through the row's tag.
   */
  TextView timeText;
  
  TextView moveText;
  
  TextView noText;
  
  TextView scoreText;
  
  TextView sizeText;
}
