package com.lorveza.app038.Hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {

  @Test
  public void startOpensFullScreenWithGalleryLockedUntilALevelIsSolved() {
    CoverActivity cover = Screens.cover();
    assertTrue((cover.getWindow().getAttributes().flags
        & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    assertFalse(cover.getWindow().hasFeature(Window.FEATURE_ACTION_BAR));
    assertFalse(cover.findViewById(R.id.imageButton2).isEnabled());
    assertEquals(View.VISIBLE, cover.findViewById(R.id.imageButton3).getVisibility());
    assertEquals(81, GameConfig.getLevelCount());
  }
}
