/*
 * Plays a YouTube video passed in through the intent and lists further videos from the shared
 * Tlg_Vid_UtilsConstant.globalArrayList below the player. Opening the screen, or tapping a list
 * entry, records that video in the recent history unless the database already has it. The player
 * object arrives asynchronously through the callback set up in onPlayVideo, so it is null until
 * initialization succeeds. Pressing back empties the shared list.
 */
package com.MilaVo.videoapp.telugu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.telugu.R;
import com.MilaVo.videoapp.telugu.adapter.Tlg_Vid_AdapterListVideo;
import com.MilaVo.videoapp.telugu.database.Tlg_Vid_Database;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_AdManager;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_UtilsConstant;
import com.facebook.ads.NativeAdLayout;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class Tlg_Vid_PlayingActivity extends YouTubeBaseActivity {
    RecyclerView recycler_sub_video;
    YouTubePlayerView youtube_playerview;
    TextView txt_title;
    /**
     * Stays null until onInitializationSuccess; the list click checks it before loading.
     */
    YouTubePlayer player;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        final Tlg_Vid_Database database=new Tlg_Vid_Database(this);
        youtube_playerview=findViewById(R.id.youtube_playerview);
        txt_title=findViewById(R.id.txt_title);

        intent=getIntent();


        String URL=intent.getStringExtra("URL");
        // Starts the asynchronous player setup; the title text is filled in only once it succeeds.
        onPlayVideo(URL);

        // The "URL" extra is the video id handed to the player; it fills both of the first two
        // arguments, and the "duration" extra fills the third.
        if (!database.CheckRecentVideo(intent.getStringExtra("URL"))){
          database.InsertRecentVideo(intent.getStringExtra("URL"),intent.getStringExtra("URL"),intent.getStringExtra("duration"),intent.getStringExtra("title"));
        }

        recycler_sub_video=findViewById(R.id.recycler_sub_video);
        GridLayoutManager layoutManager=new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        recycler_sub_video.setLayoutManager(layoutManager);
        Tlg_Vid_AdapterListVideo sub_videoadapter=new Tlg_Vid_AdapterListVideo(getApplicationContext(), Tlg_Vid_UtilsConstant.globalArrayList,
                new Tlg_Vid_AdapterListVideo.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String video_id) {

                        // The title and history update run even when the player is not ready yet;
                        // only loadVideo is skipped then.
                        txt_title.setText(Tlg_Vid_UtilsConstant.globalArrayList.get(position).getTitle());

                        // Checked by video id, so replaying the same video adds no duplicate
                        // history row.
                        if (!database.CheckRecentVideo(Tlg_Vid_UtilsConstant.globalArrayList.get(position).getVideoId())){
                            database.InsertRecentVideo(Tlg_Vid_UtilsConstant.globalArrayList.get(position).getVideoId(),
                                    Tlg_Vid_UtilsConstant.globalArrayList.get(position).getVideoId(),
                                    Tlg_Vid_UtilsConstant.globalArrayList.get(position).getDescription(),
                                    Tlg_Vid_UtilsConstant.globalArrayList.get(position).getTitle());
                        }

                        if (player != null) {
                        player.loadVideo(video_id);
                        }

                    }
                });
        recycler_sub_video.setAdapter(sub_videoadapter);

        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        Tlg_Vid_AdManager.initNativeBanner(this,nativeBannerAdContainer);

    }

    @Override
    public void onBackPressed() {
        if (Tlg_Vid_UtilsConstant.globalArrayList != null) {
            // Cleared rather than replaced; Tlg_Vid_LstseenActivity refills it on each tap before
            // opening this screen.
            Tlg_Vid_UtilsConstant.globalArrayList.clear();
        }
        super.onBackPressed();

    }
    public void onPlayVideo(final String URL){
        youtube_playerview.initialize(Tlg_Vid_UtilsConstant.ApiKey,new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, final boolean b) {
                // Loads and starts the given video id as soon as the player is ready.
                youTubePlayer.loadVideo(URL);

                // Kept after the first load so later list taps switch videos on this same player.
                player=youTubePlayer;
                txt_title.setText(intent.getStringExtra("title"));

                youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean b) {

                    }
                });

            }
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });
    }
}
