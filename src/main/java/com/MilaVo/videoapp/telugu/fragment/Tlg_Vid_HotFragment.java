/*
 * Shows the hot video list in a two-column grid and opens the player when a cell is tapped. Each
 * tap refetches the list from Tlg_Vid_UtilsConstant, publishes it as the shared globalArrayList,
 * and bumps a tap counter kept through Tlg_Vid_Preference. On the third counted tap the counter
 * resets, a non-cancellable dialog shows for 1.5 seconds, and then the player starts along with
 * the interstitial calls; other taps start the player at once. When the view is destroyed the
 * timer and dialog are handed to Tlg_Vid_AdManager.dropWait.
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

public class Tlg_Vid_HotFragment extends Fragment {

    /**
     * Set in onCreate from getActivity, before onCreateView uses it for the dialog, layout manager
     * and adapter.
     */
    Context context;
    ArrayList<Tlg_Vid_Video> bollywoodsong = new ArrayList<>();
    ProgressDialog dialog;
    /**
     * Null until the first tap that reaches the third count; dropWait receives it either way.
     */
    CountDownTimer adsTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_bollywood,container,false);
        dialog = new ProgressDialog(context);
        dialog.setMessage("Show Ads...");
        // Not cancellable, so the wait cannot be dismissed before the timer's onFinish does it.
        dialog.setCancelable(false);

        RecyclerView bollywoodrecyclerview = rootview.findViewById(R.id.recyclerview_bollywood);
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2, LinearLayoutManager.VERTICAL, false);
        bollywoodrecyclerview.setLayoutManager(gridLayoutManager);

        ArrayList<Tlg_Vid_Video> playlists = Tlg_Vid_UtilsConstant.getHotSongList();
        bollywoodsong = playlists;
        Tlg_Vid_LatestAdapter bollywoodAdapter = new Tlg_Vid_LatestAdapter(context, playlists, position -> {
            // Refetched on every tap, and the timer's onFinish reads this field, not the adapter's
            // list.
            bollywoodsong = Tlg_Vid_UtilsConstant.getHotSongList();
            // Empties the list object globalArrayList currently refers to, then points the field
            // at the freshly fetched list.
            Tlg_Vid_UtilsConstant.globalArrayList.clear();
            Tlg_Vid_UtilsConstant.globalArrayList = bollywoodsong;
            // Example: a stored count of 2 becomes 3, so this tap takes the ad branch; counts of 0
            // or 1 become 1 or 2 and open the player directly. Both fragments use the same
            // Tlg_Vid_Preference getter and setter.
            Tlg_Vid_Preference.setAds(context, Tlg_Vid_Preference.getAds(context) + 1);
            if (Tlg_Vid_Preference.getAds(context) == 3) {
                dialog.show();
                // Reset before the timer starts, so the next two taps open the player directly.
                Tlg_Vid_Preference.setAds(context, 0);
                // A 1500 ms countdown with 1000 ms ticks; onTick does nothing, and only onFinish
                // acts.
                adsTimer = new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                        Intent intent = new Intent(context, Tlg_Vid_PlayingActivity.class);
                        // The tapped position is captured by the lambda; extras carry the video id
                        // as "URL" and the description under "duration".
                        intent.putExtra("URL",bollywoodsong.get(position).getVideoId());
                        intent.putExtra("title",bollywoodsong.get(position).getTitle());
                        intent.putExtra("duration",bollywoodsong.get(position).getDescription());
                        // The player activity is started before showInter is called, then
                        // initInter is called with the same context.
                        startActivity(intent);
                        Tlg_Vid_AdManager.showInter();
                        Tlg_Vid_AdManager.initInter(context);
                    }
                }.start();
            } else {
                // Same extras as the timed path, started without dialog or ad calls.
                Intent intent = new Intent(context, Tlg_Vid_PlayingActivity.class);
                intent.putExtra("URL",bollywoodsong.get(position).getVideoId());
                intent.putExtra("title",bollywoodsong.get(position).getTitle());
                intent.putExtra("duration",bollywoodsong.get(position).getDescription());
                startActivity(intent);
            }
        });
        bollywoodrecyclerview.setAdapter(bollywoodAdapter);

        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes a null timer if no tap reached the ad branch while this view existed.
        Tlg_Vid_AdManager.dropWait(adsTimer, dialog);
    }
}
