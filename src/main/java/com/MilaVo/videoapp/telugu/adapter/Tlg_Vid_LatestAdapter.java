/*
 * Shows a grid of video thumbnails, one cell per entry in the given list, and reports taps on a
 * cell by position to the listener passed to the constructor. onBindViewHolder turns each entry's
 * video id into a watch URL, reads the id back out of that URL with extractYoutubeId, and has
 * Glide load the thumbnail image built from it. Click handling is set up in ViewHolder.bind, which
 * calls the listener held by the outer adapter.
 */
package com.MilaVo.videoapp.telugu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.telugu.R;
import com.MilaVo.videoapp.telugu.model.Tlg_Vid_Video;
import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class Tlg_Vid_LatestAdapter extends RecyclerView.Adapter<Tlg_Vid_LatestAdapter.ViewHolder> {

    /**
     * Stored as passed, not copied, so getItemCount and binding read whatever the caller's list
     * holds at that moment.
     */
    private ArrayList<Tlg_Vid_Video> latestsong;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public Tlg_Vid_LatestAdapter(Context context, ArrayList<Tlg_Vid_Video> latestsong, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.latestsong = latestsong;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Stays null if the URL constructor throws, since the catch only prints the exception.
        String videoid = null;
        try {
            videoid = extractYoutubeId("http://www.youtube.com/watch?v="+latestsong.get(position).getVideoId());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        String url = "http://img.youtube.com/vi/"+videoid+"/0.jpg";
        // A new click listener replaces the old one each time a recycled holder is bound, so a tap
        // reports the position bound most recently.
        holder.bind(position);
        Glide.with(context).load(url).into(holder.img_video);

    }

    @Override
    public int getItemCount() {
        return latestsong.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_video;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_video = itemView.findViewById(R.id.img_video);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });

        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Splits the query on "&", then each pair on "=", and keeps the value of the last pair named
     * exactly "v"; returns null when no pair has that name. Example: "v=x&t=5" yields "x".
     */
    public String extractYoutubeId(String url) throws MalformedURLException {
        String query = new URL(url).getQuery();
        String[] param = query.split("&");
        String id = null;
        for (String row : param) {
            String[] param1 = row.split("=");
            if (param1[0].equals("v")) {
                id = param1[1];
            }
        }
        return id;
    }

}
