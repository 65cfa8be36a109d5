/*
 * Shows the latest video list in a two-column grid and opens the player on a tap. It resets the
 * shared globalArrayList when its view is created, then on each tap refetches the list, publishes
 * it there, and bumps the tap counter kept through Tlg_Vid_Preference. The third counted tap
 * resets the counter and holds a non-cancellable dialog for 1.5 seconds before starting the player
 * and the interstitial calls; other taps start the player immediately. On view destruction the
 * timer and dialog go to Tlg_Vid_AdManager.dropWait.
 */
package com.MilaVo.videoapp.telugu.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.telugu.R;
import com.MilaVo.videoapp.telugu.activity.Tlg_Vid_PlayingActivity;
import com.MilaVo.videoapp.telugu.adapter.Tlg_Vid_LatestAdapter;
import com.MilaVo.videoapp.telugu.model.Tlg_Vid_Video;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_AdManager;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_Preference;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_UtilsConstant;

import java.util.ArrayList;

public class Tlg_Vid_LatestFragment extends Fragment {

    /**
     * Taken from getActivity in onCreate, before onCreateView needs it.
     */
    Context context;
    ArrayList<Tlg_Vid_Video> latestSong = new ArrayList<>();
    ProgressDialog dialog;
    /**
     * Null until a tap reaches the third count.
     */
    CountDownTimer adsTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_latest, container, false);
        dialog = new ProgressDialog(context);
        dialog.setMessage("Show Ads...");
        // Not cancellable, so only the timer's onFinish dismisses it.
        dialog.setCancelable(false);

        RecyclerView latestsongrecyclerview = rootview.findViewById(R.id.recyclerview_latest);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
        latestsongrecyclerview.setLayoutManager(gridLayoutManager);

        // A new empty list each time this view is built, so the first tap's clear acts on this
        // list before the field is replaced.
        Tlg_Vid_UtilsConstant.globalArrayList = new ArrayList<>();
        // The adapter gets this list; the click handler refetches its own copy of the reference
        // each tap.
        ArrayList<Tlg_Vid_Video> playlists = Tlg_Vid_UtilsConstant.getLatestSongList();
        latestSong = playlists;
        Tlg_Vid_LatestAdapter latestAdapter = new Tlg_Vid_LatestAdapter(context, playlists, position -> {
            // Replaced on every tap, and onFinish reads this field when the countdown ends.
            latestSong = Tlg_Vid_UtilsConstant.getLatestSongList();
            Tlg_Vid_UtilsConstant.globalArrayList.clear();
            Tlg_Vid_UtilsConstant.globalArrayList = latestSong;
            // Example: stored 2 plus 1 is 3, so this tap shows the dialog; stored 0 or 1 gives 1
            // or 2 and opens the player directly. The Hot fragment updates the counter through the
            // same calls.
            Tlg_Vid_Preference.setAds(context, Tlg_Vid_Preference.getAds(context) + 1);
            if (Tlg_Vid_Preference.getAds(context) == 3) {
                dialog.show();
                // Reset before the countdown, so the next two taps skip the dialog.
                Tlg_Vid_Preference.setAds(context, 0);
                // Runs for 1500 ms; the 1000 ms ticks do nothing.
                adsTimer = new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                        Intent intent = new Intent(context, Tlg_Vid_PlayingActivity.class);
                        // The video id goes out as "URL" and the description as "duration", taken
                        // at the position captured when the tap happened.
                        intent.putExtra("URL", latestSong.get(position).getVideoId());
                        intent.putExtra("title", latestSong.get(position).getTitle());
                        intent.putExtra("duration", latestSong.get(position).getDescription());
                        // The player activity is started before showInter is called, then
                        // initInter is called with the same context.
                        startActivity(intent);
                        Tlg_Vid_AdManager.showInter();
                        Tlg_Vid_AdManager.initInter(context);
                    }
                }.start();
            } else {
                // No dialog or ad calls on this path, only the player start with the same extras.
                Intent intent = new Intent(context, Tlg_Vid_PlayingActivity.class);
                intent.putExtra("URL", latestSong.get(position).getVideoId());
                intent.putExtra("title", latestSong.get(position).getTitle());
                intent.putExtra("duration", latestSong.get(position).getDescription());
                startActivity(intent);
            }
        });
        latestsongrecyclerview.setAdapter(latestAdapter);

        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Receives a null timer if no tap reached the ad branch during this view's life.
        Tlg_Vid_AdManager.dropWait(adsTimer, dialog);
    }
}
