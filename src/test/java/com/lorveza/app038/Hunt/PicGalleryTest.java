package com.lorveza.app038.Hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PicGalleryTest {

  @Test
  public void galleryOpensFromTheTitleScreenOnceALevelIsSolved() {
    CoverActivity cover = Screens.cover();
    Screens.saveProgress(1, 2);
    cover.updateButtonStates();
    assertTrue(cover.findViewById(R.id.imageButton2).isEnabled());
    PicGallery gallery = Screens.open(cover, R.id.imageButton2, PicGallery.class);
    assertEquals(81, ((ListView) gallery.findViewById(R.id.gridview)).getAdapter().getCount());
  }
}
