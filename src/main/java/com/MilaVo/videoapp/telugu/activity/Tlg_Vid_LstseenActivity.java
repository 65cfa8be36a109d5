/*
 * Shows the recently watched videos from the local database as a two-column grid and opens the
 * player for a tapped one. Before opening, a tap copies the whole recent list into the shared
 * Tlg_Vid_UtilsConstant.globalArrayList, which Tlg_Vid_PlayingActivity reads as its list of
 * further videos. A stored tap counter makes every third tap wait behind a short "Show Ads..."
 * dialog, then start the player and show an interstitial. An overflow menu clears the history
 * after a confirmation, and onDestroy hands both timers and their dialogs to the ad manager.
 */
package com.MilaVo.videoapp.telugu.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.telugu.R;
import com.MilaVo.videoapp.telugu.adapter.Tlg_Vid_AdapterLastseen;
import com.MilaVo.videoapp.telugu.database.Tlg_Vid_Database;
import com.MilaVo.videoapp.telugu.model.Tlg_Vid_DBVideo;
import com.MilaVo.videoapp.telugu.model.Tlg_Vid_Video;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_AdManager;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_Preference;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_UtilsConstant;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

public class Tlg_Vid_LstseenActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    private Tlg_Vid_Database database;
    private ArrayList<Tlg_Vid_DBVideo> dbVideos=new ArrayList<>();
    private Tlg_Vid_AdapterLastseen adapter;
    /**
     * dialog covers the ad delay after a tap; clearDialog covers the delay before the history is
     * cleared.
     */
    private ProgressDialog dialog,clearDialog;
    /**
     * Each stays null until its first start and is kept so onDestroy can pass it on.
     */
    private CountDownTimer adsTimer, clearTimer;
   private  TextView txt_no_file;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent);

        RelativeLayout lout_back =findViewById(R.id.lout_back);
        lout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

      // Replaces the shared list with an empty one, so the player never sees entries from an
      // earlier screen before the first tap fills it.
      Tlg_Vid_UtilsConstant.globalArrayList=new ArrayList<>();
        clearDialog=new ProgressDialog(this);
        clearDialog.setMessage("Please wait...");


        dialog=new ProgressDialog(this);
        dialog.setMessage("Show Ads...");
        // Not cancelable, so the user cannot dismiss it during the 1.5 second wait before the
        // player opens.
        dialog.setCancelable(false);
        // Requests an interstitial up front so one can be ready by the third tap.
        Tlg_Vid_AdManager.initInter(getApplicationContext());
        txt_no_file=findViewById(R.id.txt_no_file);
        database=new Tlg_Vid_Database(this);
        // This same list object is handed to the adapter below, so clearing it in place and
        // notifying the adapter empties the grid.
        dbVideos=database.onGetRecentVideo();

        RecyclerView recyclerView=findViewById(R.id.recyclerview_recent);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        adapter=new Tlg_Vid_AdapterLastseen(txt_no_file, Tlg_Vid_AdapterLastseen.MODE_RECENT, getApplicationContext(), dbVideos, new Tlg_Vid_AdapterLastseen.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rebuilt on every tap from the current dbVideos in the same order, so the
                // player's sub-list matches this grid. The image path goes into description, and
                // the player later passes that field to the database in the same slot as the
                // "duration" extra.
                Tlg_Vid_UtilsConstant.globalArrayList.clear();

                for (int k = 0; k < dbVideos.size(); k++) {
                    Tlg_Vid_Video video = new Tlg_Vid_Video();
                    video.setTitle(dbVideos.get(k).getVideoTitle());
                    video.setDescription(dbVideos.get(k).getImagePath());
                    video.setVideoId(dbVideos.get(k).getVideoID());
                    Tlg_Vid_UtilsConstant.globalArrayList.add(video);
                }

                // The counter persists across launches. Example: stored 2, a tap makes it 3, so
                // the ad branch runs and resets it to 0; stored 0 becomes 1 and the player opens
                // at once.
                Tlg_Vid_Preference.setAds(getApplicationContext(), Tlg_Vid_Preference.getAds(getApplicationContext()) + 1);
                if (Tlg_Vid_Preference.getAds(getApplicationContext())==3) {
                    dialog.show();


                    Tlg_Vid_Preference.setAds(getApplicationContext(), 0);
                    // onFinish fires once after about 1.5 seconds and ticks are ignored. The
                    // listener captured position, so the item chosen at tap time is the one
                    // opened.
                    adsTimer = new CountDownTimer(1500, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            dialog.dismiss();
                            Intent intent=new Intent(getApplicationContext(),Tlg_Vid_PlayingActivity.class);
                            intent.putExtra("URL",dbVideos.get(position).getVideoPath());
                            intent.putExtra("title",dbVideos.get(position).getVideoTitle());
                            intent.putExtra("duration",dbVideos.get(position).getImagePath());
                            startActivity(intent);
                            // The interstitial is shown after the player is started, then a new
                            // one is requested for the next third tap.
                            Tlg_Vid_AdManager.showInter();
                            Tlg_Vid_AdManager.initInter(getApplicationContext());

                        }
                    }.start();
                }
                else {
                    Intent intent=new Intent(getApplicationContext(), Tlg_Vid_PlayingActivity.class);
                    intent.putExtra("URL",dbVideos.get(position).getVideoPath());
                    intent.putExtra("title",dbVideos.get(position).getVideoTitle());
                    intent.putExtra("duration",dbVideos.get(position).getImagePath());
                    startActivity(intent);
                }


            }
        });
        recyclerView.setAdapter(adapter);

        RelativeLayout rl_menu = findViewById(R.id.lout_menu_item);
        rl_menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final PopupMenu popupMenu = new PopupMenu(Tlg_Vid_LstseenActivity.this, v);
                popupMenu.setOnMenuItemClickListener(Tlg_Vid_LstseenActivity.this);
                popupMenu.inflate(R.menu.menu_recent);
                popupMenu.show();
            }
        });
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        Tlg_Vid_AdManager.initNativeBanner(this,nativeBannerAdContainer);
    }



    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case R.id.clear_recent_video:
                // With an empty list nothing happens: no confirmation and no toast.
                if (dbVideos.size()>0) {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    clearDialog.show();
                                    // Same 1.5 second pause as the ad path, with the wait dialog
                                    // visible before any rows are deleted.
                                    clearTimer = new CountDownTimer(1500, 1000) {
                                        @Override
                                        public void onTick(long l) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            // Deletes the database rows first, then empties the
                                            // in-memory list and shows the empty-state text, so
                                            // storage and grid agree.
                                            database.onClearRecent();
                                            dbVideos.clear();
                                            adapter.notifyDataSetChanged();
                                            txt_no_file.setVisibility(View.VISIBLE);
                                            clearDialog.dismiss();

                                        }
                                    }.start();

                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Are you sure clear videos?")
                            .setPositiveButton("Yes", dialogClickListener)
                            .setNegativeButton("No", dialogClickListener)
                            .show();
                }

                break;

            // Reached by any menu item other than the clear entry.
            default:
                Toast.makeText(getApplicationContext(),"No Video Available",Toast.LENGTH_SHORT).show();
                break;
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer is still null here if its branch never ran while this screen was open.
        Tlg_Vid_AdManager.dropWait(adsTimer, dialog);
        Tlg_Vid_AdManager.dropWait(clearTimer, clearDialog);
    }
}
