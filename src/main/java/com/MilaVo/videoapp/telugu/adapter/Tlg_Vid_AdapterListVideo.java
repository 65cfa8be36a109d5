/*
 * Binds the videos handed to the player into a title-and-thumbnail list, loading each thumbnail
 * through Glide from an image URL built from the video id. Item taps go straight to the listener;
 * the adapter keeps no selection and never changes its list.
 */
package com.MilaVo.videoapp.telugu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.telugu.R;
import com.MilaVo.videoapp.telugu.model.Tlg_Vid_Video;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The player's related videos: thumbnail and title of each. A tap hands on the position and that
 * video's id.
 */
public class Tlg_Vid_AdapterListVideo extends RecyclerView.Adapter<Tlg_Vid_AdapterListVideo.ViewHolder> {

    /**
     * The caller's list, read by position on each bind and never changed here.
     */
    private ArrayList<Tlg_Vid_Video> videos;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public Tlg_Vid_AdapterListVideo(Context context, ArrayList<Tlg_Vid_Video> videos, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.videos = videos;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tlg_Vid_Video video = videos.get(position);
        holder.txt_title.setText(video.getTitle());
        Glide.with(context).load("http://img.youtube.com/vi/" + video.getVideoId() + "/0.jpg").into(holder.img_video);
        // Both values come from the bind: the position is the one this view was last bound at, and
        // the id is that row's video id.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position, video.getVideoId()));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_video;
        TextView txt_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_video = itemView.findViewById(R.id.img_video);
            txt_title = itemView.findViewById(R.id.txt_title);
        }
    }

    /**
     * Callback for item taps. It receives the bound position and that row's YouTube id.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String video_id);
    }
}
