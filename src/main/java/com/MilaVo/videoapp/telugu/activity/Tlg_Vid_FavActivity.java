/*
 * Shows the favourite videos read from Tlg_Vid_Database in a two-column grid and opens the player
 * for a tapped item. Each tap copies the whole list into Tlg_Vid_UtilsConstant.globalArrayList and
 * bumps a stored tap counter. When the counter reaches 3 it resets, and a 1.5 second
 * non-cancellable wait runs before the player opens and the interstitial calls are made. A popup
 * menu offers clearing all favourites after a confirmation, which runs its own cancellable wait
 * before wiping the table, the list and the grid.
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

public class Tlg_Vid_FavActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    private Tlg_Vid_Database database;
    private TextView txt_no_file;
    private Tlg_Vid_AdapterLastseen adapter;
    /**
     * Filled from the database in onCreate and given to the adapter. The click handler and the
     * clear step read and clear this same list.
     */
    private ArrayList<Tlg_Vid_DBVideo> dbVideos = new ArrayList<>();
    private ProgressDialog dialog,clearDialog;
    /**
     * Either timer may still be null at onDestroy if its action was never started.
     */
    private CountDownTimer adsTimer, clearTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        database = new Tlg_Vid_Database(this);
        txt_no_file = findViewById(R.id.txt_no_file);


        // clearDialog is used only while clearing favourites and can be cancelled. dialog is the
        // blocking ad wait.
        clearDialog = new ProgressDialog(this);
        clearDialog.setMessage("Please wait...");

        dialog = new ProgressDialog(this);
        dialog.setMessage("Show Ads...");
        dialog.setCancelable(false);

        RelativeLayout lout_back = findViewById(R.id.lout_back);
        lout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // onGetLikeVideoData supplies the favourites. Their order is the order shown in the grid
        // and copied into globalArrayList.
        dbVideos = database.onGetLikeVideoData();

        // A new empty list is installed here, so the shared list is reset whenever this screen is
        // created, before any tap refills it.
        Tlg_Vid_UtilsConstant.globalArrayList = new ArrayList<>();
        RecyclerView mRecyclerView = findViewById(R.id.recyclerview_recent);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        adapter = new Tlg_Vid_AdapterLastseen(txt_no_file, Tlg_Vid_AdapterLastseen.MODE_FAVOURITE, getApplicationContext(), dbVideos, new Tlg_Vid_AdapterLastseen.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The shared list is rebuilt from every favourite on each tap, not just the tapped
                // one, so an index in dbVideos matches the same index in globalArrayList.
                Tlg_Vid_UtilsConstant.globalArrayList.clear();

                for (int i = 0; i < dbVideos.size(); i++)
                {
                    Tlg_Vid_Video video = new Tlg_Vid_Video();
                    video.setTitle(dbVideos.get(i).getVideoTitle());
                    video.setDescription(dbVideos.get(i).getImagePath());
                    video.setVideoId(dbVideos.get(i).getVideoID());

                    Tlg_Vid_UtilsConstant.globalArrayList.add(video);
                }

                // Counter example: starting from 0, taps store 1 and 2 and open the player
                // directly. The third tap stores 3, matches the check, is reset to 0 and takes the
                // ad path.
                Tlg_Vid_Preference.setAds(getApplicationContext(), Tlg_Vid_Preference.getAds(getApplicationContext()) + 1);

                if (Tlg_Vid_Preference.getAds(getApplicationContext()) == 3) {
                    dialog.show();
                    // The reset happens before the wait starts, so the next tap counts from 0
                    // again.
                    Tlg_Vid_Preference.setAds(getApplicationContext(), 0);

                    adsTimer = new CountDownTimer(1500, 1000) {

                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            dialog.dismiss();

                            Intent intent = new Intent(getApplicationContext(), Tlg_Vid_PlayingActivity.class);
                            // position is captured by the timer, so the item opened after the
                            // delay is whatever sits at that index in dbVideos when onFinish runs.
                            intent.putExtra("URL", dbVideos.get(position).getVideoPath());
                            intent.putExtra("title",dbVideos.get(position).getVideoTitle());
                            intent.putExtra("duration",dbVideos.get(position).getImagePath());
                            startActivity(intent);

                            Tlg_Vid_AdManager.showInter();
                            Tlg_Vid_AdManager.initInter(getApplicationContext());
                        }

                    }.start();

                }else {
                    Intent intent = new Intent(getApplicationContext(), Tlg_Vid_PlayingActivity.class);
                    intent.putExtra("URL", dbVideos.get(position).getVideoPath());
                    intent.putExtra("title",dbVideos.get(position).getVideoTitle());
                    intent.putExtra("duration",dbVideos.get(position).getImagePath());
                    startActivity(intent);
                }

            }
        });
        mRecyclerView.setAdapter(adapter);

        RelativeLayout lout_menu_item = findViewById(R.id.lout_menu_item);
        lout_menu_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(Tlg_Vid_FavActivity.this, v);
                popup.setOnMenuItemClickListener(Tlg_Vid_FavActivity.this);
                popup.inflate(R.menu.menu_favourite);
                popup.show();
            }
        });

        // This sets the empty message from the initial load; after a clear, the clear timer turns
        // it back on.
        if (dbVideos.size() > 0)
        {
            txt_no_file.setVisibility(View.GONE);
        }
        else
        {
            txt_no_file.setVisibility(View.VISIBLE);
        }

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        Tlg_Vid_AdManager.initNativeBanner(this,nativeAdLayout);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.unfavourite) {

            // With no favourites, the unfavourite item does nothing. The toast in the outer else
            // is reached only for other menu item ids.
            if (dbVideos.size() > 0)
            {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            // Only the positive button is handled. No falls through the switch and
                            // the alert simply closes.
                            case DialogInterface.BUTTON_POSITIVE:

                                clearDialog.show();

                                // The wipe runs in onFinish, 1.5 seconds after confirmation, while
                                // clearDialog is shown. clearDialog can be cancelled, which hides
                                // it but does not stop the timer.
                                clearTimer = new CountDownTimer(1500, 1000) {

                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        // The table is cleared first, then the in-memory list and
                                        // the grid, so both show the empty state before the wait
                                        // dialog closes.
                                        database.onClearFavourite();
                                        dbVideos.clear();
                                        adapter.notifyDataSetChanged();
                                        txt_no_file.setVisibility(View.VISIBLE);
                                        clearDialog.dismiss();
                                    }
                                }.start();
                                break;
                        }
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure clear videos?").setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), "No Video Available", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each timer is passed with the dialog it drives.
        Tlg_Vid_AdManager.dropWait(adsTimer, dialog);
        Tlg_Vid_AdManager.dropWait(clearTimer, clearDialog);
    }
}
