/*
 * Inflates a grid of songs and opens the player on a tap, passing id, title and description as
 * intent extras. Each tap rebuilds the song list, makes it the shared related-videos list, and
 * adds one to a tap counter kept in preferences. Every third tap shows a non-cancelable wait
 * dialog for 1.5 seconds, then opens the player, shows the interstitial and loads the next one.
 * Three package-private hooks supply the layout, the list view id and the songs, and a subclass
 * overrides them to reuse the whole flow. When the view goes, any running wait is cancelled and
 * its dialog dismissed.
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

/**
 * Aarti song list in a two-column grid, with the same third-tap ad flow as the latest list. The
 * garba page is this list on its own layout and songs.
 */
public class Tlg_Vid_AartiFragment extends Fragment {

    /**
     * Taken from the host activity in onCreate, so it is set before onCreateView builds the dialog
     * and adapter.
     */
    Context context;
    /**
     * Reassigned on every tap. The timer later reads it at the tapped position.
     */
    ArrayList<Tlg_Vid_Video> songs = new ArrayList<>();
    ProgressDialog dialog;
    /**
     * Null until a third tap starts a wait, and still null at teardown if none did.
     */
    CountDownTimer adsTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    int layoutId() {
        return R.layout.fragment_aarti;
    }

    int listId() {
        return R.id.recyclerview_aarti;
    }

    ArrayList<Tlg_Vid_Video> songList() {
        return Tlg_Vid_UtilsConstant.getAartiSongList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from the hook, so a subclass changes only what the hook returns.
        View rootview = inflater.inflate(layoutId(), container, false);
        dialog = new ProgressDialog(context);
        dialog.setMessage("Show Ads...");
        dialog.setCancelable(false);

        RecyclerView songrecyclerview = rootview.findViewById(listId());
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
        songrecyclerview.setLayoutManager(gridLayoutManager);

        ArrayList<Tlg_Vid_Video> playlists = songList();
        songs = playlists;
        Tlg_Vid_LatestAdapter songAdapter = new Tlg_Vid_LatestAdapter(context, playlists, position -> {
            // A new list on each tap, so the shared list below is never the same object as the
            // adapter's own list.
            songs = songList();
            // Empties the previous shared list object before replacing it, so anything still
            // holding that object finds it empty.
            Tlg_Vid_UtilsConstant.globalArrayList.clear();
            Tlg_Vid_UtilsConstant.globalArrayList = songs;
            // The counter lives in preferences, so taps on every page that reads it add up and the
            // count outlives the screen. For example, a stored 2 becomes 3 here and this tap waits
            // for the ad, while a stored 0 becomes 1 and the player opens at once.
            Tlg_Vid_Preference.setAds(context, Tlg_Vid_Preference.getAds(context) + 1);
            if (Tlg_Vid_Preference.getAds(context) == 3) {
                dialog.show();
                // Reset to 0 before the wait, so the next two taps open the player directly.
                Tlg_Vid_Preference.setAds(context, 0);
                // Runs 1.5 seconds with a 1 second tick that does nothing, so only onFinish has
                // any effect.
                adsTimer = new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                        Intent intent = new Intent(context, Tlg_Vid_PlayingActivity.class);
                        intent.putExtra("URL", songs.get(position).getVideoId());
                        intent.putExtra("title", songs.get(position).getTitle());
                        intent.putExtra("duration", songs.get(position).getDescription());
                        startActivity(intent);
                        // Shown after the player has been started; a new interstitial is then
                        // loaded at once for the next third tap.
                        Tlg_Vid_AdManager.showInter();
                        Tlg_Vid_AdManager.initInter(context);
                    }
                }.start();
            } else {
                Intent intent = new Intent(context, Tlg_Vid_PlayingActivity.class);
                intent.putExtra("URL", songs.get(position).getVideoId());
                intent.putExtra("title", songs.get(position).getTitle());
                intent.putExtra("duration", songs.get(position).getDescription());
                startActivity(intent);
            }
        });
        songrecyclerview.setAdapter(songAdapter);

        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called on every view teardown, including when no third tap happened and adsTimer is
        // still null.
        Tlg_Vid_AdManager.dropWait(adsTimer, dialog);
    }
}
