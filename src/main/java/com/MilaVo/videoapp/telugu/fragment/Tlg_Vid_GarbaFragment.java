package com.MilaVo.videoapp.telugu.fragment;

import com.MilaVo.videoapp.telugu.R;
import com.MilaVo.videoapp.telugu.model.Tlg_Vid_Video;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_UtilsConstant;

import java.util.ArrayList;

/**
 * Garba song list: the Aarti page's grid and third-tap ad flow on its own layout and songs.
 */
public class Tlg_Vid_GarbaFragment extends Tlg_Vid_AartiFragment {

    @Override
    int layoutId() {
        return R.layout.fragment_garba;
    }

    @Override
    int listId() {
        return R.id.recyclerview_garba;
    }

    @Override
    ArrayList<Tlg_Vid_Video> songList() {
        return Tlg_Vid_UtilsConstant.getGarbaSongList();
    }
}
