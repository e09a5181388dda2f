/*
 * Builds the cover menu. onCreate goes fullscreen, loads settings through GameConfig, shows the
 * cover ad when GameConfig.isBeforeCutoffDate() allows it, and sizes two centered main buttons and
 * a row of four smaller buttons from the screen's pixel size. updateButtonStates runs in both
 * onCreate and onResume, so the enabled state and the sound and vibration icons are re-read
 * whenever the screen comes to the front. Each button gets its own CoverMenuListener, and the back
 * key ends the whole process.
 */
package com.lorveza.app038.Hunt;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.txzh.AdManager.AdHub;
import com.txzh.AdManager.AdSite;
import com.txzh.game.model.GameProgress;
import com.umeng.a.a_2;

public class CoverActivity extends Activity
{
    private static String TAG = "CoverActivity";
    /**
     * The two main buttons, stacked by onCreate. Index 1 is the one that updateButtonStates
     * enables or disables.
     */
    private int[] buttonIds = new int[] 
    {
        R.id.imageButton1,
        R.id.imageButton2
    };
    
    /**
     * The lower row of buttons. Index 0 gets the wide size and the other three the small size, and
     * the last two carry the sound and vibration icons.
     */
    private int[] moreButtonIds = new int[] 
    {
        R.id.imageButton3,
        R.id.imageButton4,
        R.id.imageButton5,
        R.id.imageButton6
    };
    
    /**
     * Enables the second main button only when the saved game has at least one completed level, so
     * with zero it stays disabled. It then picks the on or off icon for the vibration and sound
     * buttons from the current settings.
     */
    final void updateButtonStates()
    {
        GameProgress game = GameConfig.loadGame();
        ImageButton button = (ImageButton)findViewById(buttonIds[1]);
        if (game.completedLevels > 0)
        {
            button.setEnabled(true);
        }
        else
        {
            button.setEnabled(false);
        }
        
        if (GameConfig.isVibrationEnabled())
            ((ImageButton)findViewById(R.id.imageButton6)).setImageResource(R.drawable.cover_vibrator_on);
        else
            ((ImageButton)findViewById(R.id.imageButton6)).setImageResource(R.drawable.cover_vibrator_off);
        
        if (GameConfig.isSoundEnabled())
            ((ImageButton)findViewById(R.id.imageButton5)).setImageResource(R.drawable.cover_sound_on);
        else
            ((ImageButton)findViewById(R.id.imageButton5)).setImageResource(R.drawable.cover_sound_off);
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.cover);
        // Comes before updateButtonStates, which reads its values through GameConfig.
        GameConfig.loadConfig(this);
        a_2.c(this);
        a_2.a();
        updateButtonStates();
        AdHub.setContext(this);
        AdHub.setDebugMode(false);
        AdHub.updateOnlineAdConfig();
        if (GameConfig.isBeforeCutoffDate())
        {
            new AdHub(AdSite.Cover).ShowAd(this, (LinearLayout)this.findViewById(R.id.lladlayer));
        }
        
        DisplayMetrics dm = new DisplayMetrics(); 
        getWindowManager().getDefaultDisplay().getMetrics(dm); 
                
        // ---- setting heights for buttons ----
        int buttonWidth = (int)(dm.widthPixels *0.327);
        // Height keeps a 2.275 width-to-height ratio. On a 480x800 screen the width is 156, the
        // height 68, the gap 17, and the first button's top margin 384 (48% of 800).
        int buttonHeight = (int) (buttonWidth / 2.275);
        int interval = (int)(buttonHeight * 0.25);
        int left = dm.widthPixels;
        int top = (int) (dm.heightPixels * 0.48);
        for (int i = 0; i < buttonIds.length; i++)
        {
            ImageButton currentButton = (ImageButton)findViewById(buttonIds[i]);
            // The cast requires each main button to sit directly in a RelativeLayout.
            LayoutParams params = (LayoutParams)currentButton.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.width = buttonWidth;
            params.height = buttonHeight;
            if (i == 0)
            {
                params.topMargin = top;
            }
            else
            {
                params.topMargin = interval;
            }
            
            currentButton.setLayoutParams(params);            
            currentButton.setOnClickListener(new CoverMenuListener(this));
        }
        
        // ------- setting buttons in the linear layout -------
        int rowTopMargin = (int)(dm.heightPixels * 60 / (float)800);
        int wideButtonWidth = (int)(dm.widthPixels / (float)480 * 149);
        int wideButtonHeight = (int)(dm.heightPixels / (float)800 * 48);
        int smallButtonWidth = (int)(dm.widthPixels / (float)480 * 55);
        int smallButtonHeight = (int)(dm.heightPixels / (float)800 * 63);
        int smallButtonInterval = (int)(dm.widthPixels / (float)480 * 25);
        LinearLayout layout = (LinearLayout)findViewById(R.id.linearLayout1);
        LayoutParams rowParams = (LayoutParams)layout.getLayoutParams();
        rowParams.topMargin = rowTopMargin;
        // Anchors the row under the second main button, so its top margin counts from that
        // button's bottom edge.
        rowParams.addRule(RelativeLayout.BELOW, R.id.imageButton2);
        layout.setLayoutParams(rowParams);
       

        for (int i = 0; i < moreButtonIds.length; i++)
        {
            ImageButton currentButton = (ImageButton)findViewById(moreButtonIds[i]);
            if (i == 0)
            {
                LinearLayout.LayoutParams wideParams = new LinearLayout.LayoutParams(
                        wideButtonWidth, wideButtonHeight); 
                currentButton.setLayoutParams(wideParams);
            }
            else
            {
                LinearLayout.LayoutParams smallParams = new LinearLayout.LayoutParams(
                        smallButtonWidth, smallButtonHeight);
                smallParams.leftMargin = smallButtonInterval;              
                currentButton.setLayoutParams(smallParams);
            }
            currentButton.setOnClickListener(new CoverMenuListener(this));
            // When GameConfig.isSamsung() is true, imageButton3 and imageButton4 are set to GONE,
            // so they take no space and the rest of the row shifts left.
            if (GameConfig.isSamsung() && (i == 0 || i == 1))
            {
                currentButton.setVisibility(View.GONE);
            }
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
            // Only the first Back press acts, while key repeats fall through. Killing the process
            // after finish ends every activity and all state held in this process.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                return true;
            }
            return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        a_2.a(this);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        updateButtonStates();
        a_2.b(this);
    }
}
