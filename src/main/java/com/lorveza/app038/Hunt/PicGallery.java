/*
 * Level picker that shows the levels either as a list or as a gallery, using the mode read from
 * GameConfig in onCreate and saved back in onPause. loadView reloads the saved game into puzzle,
 * sets the layout for the mode, and wires the toolbar, adapter and item listeners. It also adds a
 * banner ad when GameConfig.isBeforeCutoffDate() allows one. loadView runs from both onCreate and
 * onResume, so the screen is rebuilt each time it comes to the front.
 */
package com.lorveza.app038.Hunt;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.txzh.AdManager.AdHub;
import com.txzh.AdManager.AdSite;
import com.txzh.game.model.LevelInfo;
import com.txzh.game.model.GameProgress;
import com.umeng.a.a_2;

import java.util.List;

public class PicGallery extends Activity
{

    List<LevelInfo> items;
    GameProgress puzzle;
    /**
     * 0 selects the list layout and any other value the gallery layout.
     */
    int viewMode = 0;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        items = GameConfig.getLevels();
        viewMode = GameConfig.getMode();
        loadView();
    }

    final void loadView()
    {
        puzzle = GameConfig.loadGame();
        // Both layouts use the id gridview, a ListView in one and a Gallery in the other, so each
        // branch casts it to its own type.
        if (viewMode == 0)
        {
            setContentView(R.layout.picgallery);
            setupToolbar();

            ListView listView = (ListView) findViewById(R.id.gridview);
            ListAdapter adapter = new LevelInfoAdapter(this, this);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new LevelItemClickListener(this));
        }
        else 
        {
            setContentView(R.layout.picgalleryview);
            setupToolbar();

            Gallery gallery = (Gallery) findViewById(R.id.gridview);
            final ThumbnailAdapter adapter = new ThumbnailAdapter(this, this);
            gallery.setAdapter(adapter);
            
            // In gallery mode only, the save and wallpaper buttons start with tag 0. Each gets its
            // own click listener and is also handed to GallerySelectionListener.
            ImageButton button = (ImageButton) this.findViewById(R.id.ibsavesd);
            button.setTag(0);
            button.setOnClickListener(new SaveImageClickListener(this));
            
            ImageButton ibSetWallpaper = (ImageButton) this.findViewById(R.id.ibsetwallpaper);
            ibSetWallpaper.setTag(0);
            ibSetWallpaper.setOnClickListener(new GalleryWallpaperClickListener(this));
            
            gallery.setOnItemSelectedListener(new GallerySelectionListener(this, button, ibSetWallpaper));
            gallery.setOnItemClickListener(new LevelItemClickListener(this));
        }
        if (GameConfig.isBeforeCutoffDate())
        {
            LinearLayout layout = (LinearLayout)this.findViewById(R.id.lladlayer);
            // When AdHub has no order for the gallery site, an AdMob banner is added only if
            // GameConfig.useAdmob() is true. Otherwise no ad is shown.
            if (AdHub.getAdSiteOrder(AdSite.Gallery) == null)
            {
                if (GameConfig.useAdmob())
                {
                    AdView adView = new AdView(this, AdSize.BANNER,GameConfig.getAdmobId());
                    layout.addView(adView);
                    adView.loadAd(new AdRequest());
                }
            }
            else
            {            
                new AdHub(AdSite.Gallery).ShowAd(this, (LinearLayout)this.findViewById(R.id.lladlayer));
            }
        }
    }

    /** Shows a short toast centered on the screen. */
    static void showCenteredToast(PicGallery gallery, String message)
    {
        Toast toast = Toast.makeText(gallery, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    
    private void setupToolbar()
    {
        ImageButton button = (ImageButton) findViewById(R.id.ibReturn);
        button.setOnClickListener(new FinishClickListener(this));
        
        button = (ImageButton) findViewById(R.id.ibSwitch);
        // The switch button shows the image of the other mode: the list-mode image while in
        // gallery mode, and the gallery-mode image in list mode.
        if (viewMode == 1)
        {
            button.setImageResource(R.drawable.btn_list_mode);
        }
        else
        {
            button.setImageResource(R.drawable.btn_gallery_mode);
        }
        button.setOnClickListener(new ToggleModeClickListener(this));
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Saving the mode here lets the next onCreate, which reads it with GameConfig.getMode,
        // open in the same mode.
        GameConfig.setMode(viewMode);
        a_2.a(this);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        loadView();
        a_2.b(this);
    }
}
