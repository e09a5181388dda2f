/*
 * Runs the jigsaw puzzle screen and holds the state its listener classes share through
 * package-visible fields such as progress, elapsedSeconds, hintCount and paused. onCreate sets up
 * the window, config, saved progress, ads and sounds, wires the buttons to listener classes, adds
 * a square JigsawView and posts StartLevelRunnable. startLevel resets the per-level counters,
 * builds a square PuzzleBoard with the level's image and slides the layout in. A one-second Timer
 * drives the clock, which TimerHandler advances unless paused. The back key pauses the clock
 * behind an exit dialog. Progress is saved in onStop and, through JigsawListener, after each
 * solve.
 */
package com.lorveza.app038.Hunt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.txzh.AdManager.AdHub;
import com.txzh.AdManager.AdSite;
import com.txzh.AdManager.AppItem;
import com.txzh.game.model.GameProgress;
import com.txzh.game.model.LevelInfo;
import com.txzh.util.AssetUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PuzzleActivity extends Activity {

	RelativeLayout mainLayout;
	JigsawView jigsawView;
	/**
	 * This default lasts only until onCreate replaces it with GameConfig.loadGame(); listeners
	 * read and write currentLevel and completedLevels here.
	 */
	GameProgress progress = new GameProgress();
	PuzzleBoard puzzleGrid;
	Button currentLevelButton;
	Vibrator vibrator;
	/**
	 * Indexed by levelId - 1, since level ids start at 1.
	 */
	List<LevelInfo> levels;

	SoundPool soundPool;
	int soundWinId;
	int soundUpId;
	int soundDownId;

	/**
	 * The stream volume used by each SoundPool.play call here; it is read in onCreate and again
	 * after each volume key press.
	 */
	int volume;
	AudioManager audioManager;
	ImageButton moreButton;

	private DisplayMetrics metrics = new DisplayMetrics();
	LinearLayout finishLayout;

	/**
	 * Seconds spent on the current level. startLevel zeroes it, TimerHandler adds one per tick,
	 * and scoring and the finish panel read it.
	 */
	int elapsedSeconds;
	/**
	 * Picture views used on this level; ViewPicClickListener stops at 3 and startLevel resets it.
	 */
	int hintCount = 0;
	/**
	 * While this is true, TimerHandler skips ticks. The back-key dialog, onPause and onStop set
	 * it; the dialog's cancel listener, onStart, onRestart and onResume clear it.
	 */
	boolean paused = false;
	boolean timerStarted = false;
	TimerTask timerTask = new TickTask(this);
	/**
	 * Timer(true) uses a daemon thread, so the timer won't keep the process alive on its own.
	 */
	Timer timer = new Timer(true);
	Handler timerHandler = new TimerHandler(this);

	// ad
	private LinearLayout adContainer;

	private LinearLayout headerLayout;

	final void showMoveCount(int count) {
		((TextView) findViewById(R.id.tvLevelMoveInfo)).setText(String.valueOf(count));
	}

	// Resets the counters, builds a new board for the level and slides the main layout in.
	static void startLevel(PuzzleActivity activity, int levelId, boolean instantTransition,
			GradientDrawable.Orientation orientation) {
		activity.elapsedSeconds = 0;
		activity.hintCount = 0;
		activity.showMoveCount(0);
		// Shows the level as id over total; for example, level 3 of 40 reads "3/40".
		activity.currentLevelButton.setText(levelId + "/" + GameConfig.getLevelCount());

		// A TimerTask can be scheduled only once, and a second schedule throws
		// IllegalStateException. So only the first level started schedules it, with the first tick
		// after 1000 ms and one every 1000 ms after that.
		if (!activity.timerStarted) {
			activity.timer.schedule(activity.timerTask, 1000, 1000);
			activity.timerStarted = true;
		}

		int boardSize = GameConfig.getBoardSize(levelId);
		// The same size is used for both dimensions, so the board is always square.
		activity.puzzleGrid = new PuzzleBoard(boardSize, boardSize);

		// levelId is 1-based, so level 1 loads the file of levels.get(0). The image is set before
		// the new board, and refresh then redraws.
		Bitmap bmp = AssetUtils.loadBitmap(activity, activity.levels.get(levelId - 1).fileName);
		activity.jigsawView.setImage(bmp);
		activity.jigsawView.setPuzzle(activity.puzzleGrid);
		activity.jigsawView.refresh();

		// Unless instantTransition is set, the layout is given a 350 ms slide out of view: left by
		// one parent width for RIGHT_LEFT, right otherwise.
		if (!instantTransition) {
			if (orientation == GradientDrawable.Orientation.RIGHT_LEFT) {
				activity.mainLayout.startAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
						TranslateAnimation.RELATIVE_TO_PARENT, 0.0f) {
					{
						setDuration(350);
						setInterpolator(new AccelerateInterpolator());
					}
				});
			} else {
				activity.mainLayout.startAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
						TranslateAnimation.RELATIVE_TO_PARENT, 0.0f) {
					{
						setDuration(350);
						setInterpolator(new AccelerateInterpolator());
					}
				});
			}
			System.gc();
		}

		// Hides the completion panel left over from a previous solve.
		activity.finishLayout.setVisibility(View.GONE);

		// Entry slide: RIGHT_LEFT brings the layout in from the right (offset 1.0 to 0), and any
		// other orientation brings it in from the left (-1.0 to 0).
		if (orientation == GradientDrawable.Orientation.RIGHT_LEFT) {
			activity.mainLayout.startAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
					TranslateAnimation.RELATIVE_TO_PARENT, 0.0f) {
				{
					setDuration(350);
					setInterpolator(new AccelerateInterpolator());
				}
			});
		} else {
			activity.mainLayout.startAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, -1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
					TranslateAnimation.RELATIVE_TO_PARENT, 0.0f) {
				{
					setDuration(350);
					setInterpolator(new AccelerateInterpolator());
				}
			});
		}
	}

	static void showToast(PuzzleActivity activity, String message) {
		Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.show();
	}

	/**
	 * It vibrates for 30 ms only if vibration is enabled, the ringer isn't silent (vibrate mode
	 * counts) and the caller passes true. The up sound needs sound enabled and a normal ringer.
	 */
	static void playMoveFeedback(PuzzleActivity activity, boolean vibrate) {
		if (GameConfig.isVibrationEnabled() && activity.audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT && vibrate)
			activity.vibrator.vibrate(30);

		if (GameConfig.isSoundEnabled() && activity.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
			activity.soundPool.play(activity.soundUpId, activity.volume, activity.volume, 1, 0, 1);
	}

	static void playDownSound(PuzzleActivity activity) {
		if (GameConfig.isSoundEnabled() && activity.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
			activity.soundPool.play(activity.soundDownId, activity.volume, activity.volume, 1, 0, 1);
	}

	/**
	 * Same ringer rules as playMoveFeedback, but a 100 ms vibration is always attempted and the
	 * win sound plays.
	 */
	static void playWinFeedback(PuzzleActivity activity) {
		if (GameConfig.isVibrationEnabled() && activity.audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT)
			activity.vibrator.vibrate(100);

		if (GameConfig.isSoundEnabled() && activity.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
			activity.soundPool.play(activity.soundWinId, activity.volume, activity.volume, 1, 0, 1);
	}

	static void showRateDialog(PuzzleActivity activity) {
		// GameConfig.shouldShowRate decides from the current level. OK goes to RateDialogListener
		// and Cancel to DismissDialogListener.
		if (GameConfig.shouldShowRate(activity.progress.currentLevel)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			builder.setIcon(R.drawable.icon);
			builder.setTitle("Rate this game?");
			builder.setMessage("Thank you for playing this game, you are willing to give me rate?");
			builder.setPositiveButton(android.R.string.ok, new RateDialogListener(activity));
			builder.setNegativeButton(android.R.string.cancel, new DismissDialogListener(activity));
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, which would otherwise throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		GameConfig.loadConfig(this);

		levels = GameConfig.getLevels();
		setContentView(R.layout.main);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The metrics filled here decide the icon row below and the board's pixel size.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		finishLayout = (LinearLayout) findViewById(R.id.llfinish);
		mainLayout = (RelativeLayout) findViewById(R.id.llMain);
		adContainer = (LinearLayout) findViewById(R.id.lladlayer);
		headerLayout = (LinearLayout) findViewById(R.id.llHeader);

		if (metrics.widthPixels < 480) {
			findViewById(R.id.llIcon).setVisibility(View.GONE);
		}

		// Config loading is retried if AppContext still holds no context; an exception is logged,
		// not rethrown.
		try {
			if (AppContext.getContext() == null)
				GameConfig.loadConfig(this);
		} catch (Exception e) {
			Log.e("PuzzleActivity", "Context is null!", e);
		}

		progress = GameConfig.loadGame();

		// Only on a fresh start can an intent's "level" extra override the saved current level; on
		// a recreate with saved state, the loaded progress is kept.
		if (savedInstanceState == null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				if (bundle.containsKey("level")) {
					progress.currentLevel = bundle.getInt("level");
				}
			}
		}

		// Ads appear only before GameConfig's cutoff date. With no AdHub order for the puzzle
		// site, an AdMob banner is added when enabled; otherwise AdHub fills the same container.
		if (GameConfig.isBeforeCutoffDate()) {
			if (AdHub.getAdSiteOrder(AdSite.Puzzle) == null) {
				if (GameConfig.useAdmob()) {
					AdView adView = new AdView(this, AdSize.BANNER, GameConfig.getAdmobId());
					adContainer.addView(adView);
					adView.loadAd(new AdRequest());

				}
			} else {
				new AdHub(AdSite.Puzzle).ShowAd(this, (LinearLayout) findViewById(R.id.lladlayer));
			}
		}

		// Allows up to 100 simultaneous streams on the music stream, which the volume keys below
		// adjust.
		soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);

		volume = AudioUtils.getMusicVolume(this);
		// The returned ids are what the play helpers pass to soundPool.play.
		soundWinId = soundPool.load(this, R.raw.win, 1);
		soundUpId = soundPool.load(this, R.raw.sound_action_up, 1);
		soundDownId = soundPool.load(this, R.raw.sound_action_down, 1);

		moreButton = (ImageButton) findViewById(R.id.ibMore);
		moreButton.setOnClickListener(new MorePanelToggleListener(this));

		((Button) findViewById(R.id.btnshare)).setOnClickListener(new ShareClickListener(this));
		((Button) findViewById(R.id.btnwp)).setOnClickListener(new PuzzleWallpaperClickListener(this));
		((Button) findViewById(R.id.btnnext)).setOnClickListener(new NextLevelClickListener(this));
		((Button) findViewById(R.id.btnsave)).setOnClickListener(new PuzzleSaveClickListener(this));

		((ImageButton) findViewById(R.id.imgBtnSettings)).setOnClickListener(new PauseClickListener(this));
		((ImageButton) findViewById(R.id.imgBtnNextLevel)).setOnClickListener(new NextPageListener(this));
		((ImageButton) findViewById(R.id.imgBtnPrevLevel)).setOnClickListener(new PreviousPageListener(this));
		((ImageButton) findViewById(R.id.imgBtnViewPic)).setOnClickListener(new ViewPicClickListener(this));
		((ImageButton) findViewById(R.id.imgBtnRestarLevel)).setOnClickListener(new RestartLevelClickListener(this));

		currentLevelButton = (Button) findViewById(R.id.btnCurrentLevel);
		currentLevelButton.setOnClickListener(new LevelButtonClickListener(this));

		jigsawView = new JigsawView(this);
		// The board is square and as wide as the screen; a 720-pixel-wide screen gives a 720 by
		// 720 view.
		jigsawView.setLayoutParams(new RelativeLayout.LayoutParams(metrics.widthPixels, metrics.widthPixels));
		jigsawView.setListener(new JigsawListener(this));
		mainLayout.addView(jigsawView);

		// post runs startLevel from the UI thread's queue after onCreate returns, with the views
		// already in place.
		mainLayout.post(new StartLevelRunnable(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;

		// Only the first back event opens the dialog, so holding the key doesn't stack dialogs.
		// paused stops the clock while the dialog shows, and cancelling the dialog clears it
		// through CancelDialogListener.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			paused = true;

			builder.setOnCancelListener(new CancelDialogListener(this));

			List<AppItem> appList = AdHub.getExtendAppList();
			Random rand = new Random(System.currentTimeMillis());

			if (appList != null && appList.size() > 0) {
				// Random promo pick: a nextInt() of -7 with 3 apps gives 7 % 3 = 1, the second
				// app.
				int appIndex = Math.abs(rand.nextInt()) % appList.size();
				String packageToInstall = appList.get(appIndex).PackageName;
				String adFileName = appList.get(appIndex).FileName;
				String targetUrl = appList.get(appIndex).TargetUrl;

				Bitmap bmp = AppUtils.loadBitmap(adFileName);

				ImageView adImage = new ImageView(this);
				adImage.setImageBitmap(bmp);

				DisplayMetrics dm = new DisplayMetrics();
				this.getWindowManager().getDefaultDisplay().getMetrics(dm);

				LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				imageParams.width = (int) (dm.widthPixels - 120 / dm.density);
				imageParams.height = (int) (dm.widthPixels - 120 / dm.density);
				adImage.setLayoutParams(imageParams);
				builder.setView(adImage);

				// The neutral button opens that app's target URL or its store page.
				builder.setNeutralButton(R.string.installinfo, new InstallAppClickListener(this, targetUrl,
						packageToInstall));
				builder.setMessage(getString(R.string.alertexit));

			} else {
				// Without promo apps, non-Samsung builds offer a review button; Samsung gets the
				// plain exit message.
				if (!GameConfig.isSamsung()) {
					builder.setNeutralButton(R.string.review, new ReviewClickListener(this));
					builder.setMessage(getString(R.string.alertexitreview));
				} else {
					builder.setMessage(getString(R.string.alertexit));
				}
			}

			builder.setIcon(R.drawable.icon);
			builder.setTitle(android.R.string.dialog_alert_title);
			builder.setPositiveButton(android.R.string.ok, new ExitConfirmListener(this));
			builder.setNegativeButton(android.R.string.cancel, new ExitCancelListener(this));
			builder.create().show();

			// Returning true consumes the key, so back doesn't close the activity by itself; the
			// dialog's OK finishes it through ExitConfirmListener.
			ret = true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			// Volume keys change the music stream, the one SoundPool plays on, show the system
			// volume UI and refresh the cached volume.
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			volume = AudioUtils.getMusicVolume(this);
			ret = true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			volume = AudioUtils.getMusicVolume(this);
			ret = true;
		}

		return ret;
	}

	@Override
	public void onPause() {
		// Stops the clock; on Samsung the board view is also paused. MobclickAgent gets the pause
		// for analytics.
		paused = true;

		if (GameConfig.isSamsung()) {
			if (jigsawView != null)
				jigsawView.pause();
		}

		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRestart() {
		// onStart, onRestart and onResume each clear paused, so the clock runs again when the
		// screen returns.
		paused = false;
		super.onRestart();
	}

	@Override
	public void onResume() {
		paused = false;
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onStart() {
		paused = false;
		super.onStart();
	}

	@Override
	public void onStop() {
		// Progress is saved each time the screen stops, before paused is set.
		GameConfig.saveGame(progress);
		paused = true;
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// The clock's thread and the loaded sounds last only as long as the screen.
		timer.cancel();
		soundPool.release();
		super.onDestroy();
	}

}
