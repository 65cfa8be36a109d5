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
 * Garba song list in a two-column grid, with the same third-tap ad flow as the latest list.
 */
public class Tlg_Vid_GarbaFragment extends Fragment {

    Context context;
    ArrayList<Tlg_Vid_Video> garbaSong = new ArrayList<>();
    int Adscount;
    ProgressDialog dialog;
    CountDownTimer adsTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_garba, container, false);
        dialog = new ProgressDialog(context);
        dialog.setMessage("Show Ads...");
        dialog.setCancelable(false);

        RecyclerView garbarecyclerview = rootview.findViewById(R.id.recyclerview_garba);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
        garbarecyclerview.setLayoutManager(gridLayoutManager);

        ArrayList<Tlg_Vid_Video> playlists = Tlg_Vid_UtilsConstant.getGarbaSongList();
        garbaSong = playlists;
        Tlg_Vid_LatestAdapter garbaAdapter = new Tlg_Vid_LatestAdapter(context, playlists, position -> {
            garbaSong = Tlg_Vid_UtilsConstant.getGarbaSongList();
            Tlg_Vid_UtilsConstant.globalArrayList.clear();
            Tlg_Vid_UtilsConstant.globalArrayList = garbaSong;
            Adscount = Tlg_Vid_Preference.getAds(context);
            Adscount = Adscount + 1;
            Tlg_Vid_Preference.setAds(context, Adscount);
            if (Tlg_Vid_Preference.getAds(context) == 3) {
                dialog.show();
                Tlg_Vid_Preference.setAds(context, 0);
                adsTimer = new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                        Intent intent = new Intent(context, Tlg_Vid_PlayingActivity.class);
                        intent.putExtra("URL", garbaSong.get(position).getVideoId());
                        intent.putExtra("title", garbaSong.get(position).getTitle());
                        intent.putExtra("duration", garbaSong.get(position).getDescription());
                        startActivity(intent);
                        Tlg_Vid_AdManager.showInter();
                        Tlg_Vid_AdManager.ininInter(context);
                    }
                }.start();
            } else {
                Intent intent = new Intent(context, Tlg_Vid_PlayingActivity.class);
                intent.putExtra("URL", garbaSong.get(position).getVideoId());
                intent.putExtra("title", garbaSong.get(position).getTitle());
                intent.putExtra("duration", garbaSong.get(position).getDescription());
                startActivity(intent);
            }
        });
        garbarecyclerview.setAdapter(garbaAdapter);

        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A wait still running when the view goes is dropped with its dialog, so it cannot start
        // the player from a detached fragment or dismiss a dialog whose window is gone.
        if (adsTimer != null) {
            adsTimer.cancel();
        }
        dialog.dismiss();
    }
}
