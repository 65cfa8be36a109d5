/*
 * Binds database rows to item views and turns taps on the heart into database writes. Each bind
 * sets the title, loads the thumbnail through Glide from an image URL built from the row's video
 * id, and picks the heart icon. In favourite mode the icon comes from the mode itself; otherwise
 * it comes from a liked lookup by video path. The favourite tap changes the database, the shared
 * list and the RecyclerView together. A tap on the rest of the item is passed on with its current
 * position.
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
import com.MilaVo.videoapp.telugu.database.Tlg_Vid_Database;
import com.MilaVo.videoapp.telugu.model.Tlg_Vid_DBVideo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The recent (MODE_RECENT) and favourite (MODE_FAVOURITE) grids: thumbnail, title and a favourite
 * mark. In MODE_RECENT the mark shows whether the video is liked and a tap on it likes or unlikes
 * it. In MODE_FAVOURITE a tap on the mark removes the video from the favourites and the grid, and
 * txt_no_file shows when the last one goes. A tap elsewhere on the item goes to the listener.
 */
public class Tlg_Vid_AdapterLastseen extends RecyclerView.Adapter<Tlg_Vid_AdapterLastseen.ViewHolder> {

    /**
     * Mode values for the constructor. Any value other than MODE_FAVOURITE behaves as the recent
     * grid.
     */
    public static final int MODE_RECENT = 0;
    public static final int MODE_FAVOURITE = 1;

    /**
     * Empty-state label owned by the screen. The adapter only makes it visible, and only in
     * favourite mode when the last row is removed.
     */
    private TextView txt_no_file;
    private int mode;
    private Context context;
    /**
     * The caller's own list object. Favourite removals delete from it, so the caller sees the same
     * shrinking list.
     */
    private ArrayList<Tlg_Vid_DBVideo> videos;
    private OnItemClickListener onItemClickListener;
    /**
     * Opened once per adapter and used for the liked lookup on each bind and for the writes on
     * each heart tap.
     */
    private Tlg_Vid_Database database;

    public Tlg_Vid_AdapterLastseen(TextView txt_no_file, int mode, Context context, ArrayList<Tlg_Vid_DBVideo> videos, OnItemClickListener onItemClickListener) {
        this.txt_no_file = txt_no_file;
        this.mode = mode;
        this.context = context;
        this.videos = videos;
        this.onItemClickListener = onItemClickListener;
        this.database = new Tlg_Vid_Database(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lastseen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tlg_Vid_DBVideo video = videos.get(position);
        holder.txt_title.setText(video.getVideoTitle());
        Glide.with(context).load("http://img.youtube.com/vi/" + video.getVideoID() + "/0.jpg").into(holder.img_video);
        holder.showLiked(mode == MODE_FAVOURITE || database.CheckLikedVideo(video.getVideoPath()));
        // The position is read when the item is tapped, not captured at bind, so it stays right
        // after rows above it were removed.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.getAdapterPosition()));
        holder.img_favourite.setOnClickListener(v -> {
            if (mode == MODE_FAVOURITE) {
                // Taken at tap time because after earlier removals the bind-time position would
                // point one or more rows too far down.
                int removed = holder.getAdapterPosition();
                // The order is database, then list, then notification. RecyclerView expects the
                // data to have changed already when notifyItemRemoved runs, and getItemCount must
                // then report one fewer.
                database.onRemoveFavourite(video.getVideoPath());
                videos.remove(removed);
                notifyItemRemoved(removed);
                if (videos.isEmpty()) {
                    txt_no_file.setVisibility(View.VISIBLE);
                }
            } else if (database.CheckLikedVideo(video.getVideoPath())) {
                database.onRemoveFavourite(video.getVideoPath());
                holder.showLiked(false);
            } else {
                // Copies the row's id, path, thumbnail path and title into the liked table. The
                // path is what later lookups and removals match on.
                database.InsertLikedVideo(video.getVideoID(), video.getVideoPath(), video.getImagePath(), video.getVideoTitle());
                holder.showLiked(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_video;
        ImageView img_favourite;
        TextView txt_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_video = itemView.findViewById(R.id.img_video);
            img_favourite = itemView.findViewById(R.id.img_favourite);
            txt_title = itemView.findViewById(R.id.txt_title);
        }

        void showLiked(boolean liked) {
            img_favourite.setImageResource(liked ? R.drawable.ic_favourite : R.drawable.ic_unfavourite);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
