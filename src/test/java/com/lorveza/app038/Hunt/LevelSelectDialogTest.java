/*
 * Checks how LevelSelectDialog splits a level count into groups of ten, reading its groups field
 * directly. Each dialog is built with the application context and a null third argument.
 */
package com.lorveza.app038.Hunt;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectDialogTest {

  private static LevelSelectDialog levels(int count) {
    return new LevelSelectDialog(RuntimeEnvironment.getApplication(), count, null);
  }

  @Test
  public void levelsComeInGroupsOfTenAndTheLastGroupMayBeShort() {
    // 25 levels make 1-10, 11-20 and a short 21-25 group.
    LevelSelectDialog dialog = levels(25);
    assertEquals(3, dialog.groups.size());
    assertEquals("11-20", dialog.groups.get(1).title);
    assertEquals("21-25", dialog.groups.get(2).title);
    assertEquals(Arrays.asList("21", "22", "23", "24", "25"), dialog.groups.get(2).levels);

    // 30 divides evenly by ten, so there is no empty fourth group.
    dialog = levels(30);
    assertEquals(3, dialog.groups.size());
    assertEquals("21-30", dialog.groups.get(2).title);

    // 81 makes eight full groups and a ninth that holds only level 81.
    dialog = levels(81);
    assertEquals(9, dialog.groups.size());
    assertEquals(Arrays.asList("81"), dialog.groups.get(8).levels);
  }
}
