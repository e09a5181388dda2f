package com.lorveza.app038.Hunt;

import java.util.TimerTask;

/**
 * Task that notifies the activity to update its timer views.
 */
final class TickTask extends TimerTask {
  /** Activity that instantiated this task. */
  private final PuzzleActivity activity;

  /**
   * Constructor.
   *
   * @param a activity that instantiated this task.
   */
  TickTask(final PuzzleActivity a) {
    this.activity = a;
  }

  @Override
  public void run() {
    // Runs on the Timer thread. Posting a message moves the timer update onto the handler's
    // thread.
    this.activity.timerHandler.sendEmptyMessage(0);
  }
}
