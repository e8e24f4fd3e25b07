/*
 * Adapter with two modes fixed at construction by viewType: 0 lists FilePathHolder entries as
 * folder, video, image or document rows in StatusViewHolders, and any other value lists MediaItem
 * entries in VideoViewHolders. onCreateViewHolder inflates the row and attaches click handlers
 * once per holder; those handlers share this adapter's items list and look up the holder's
 * position when clicked, so recycled holders need no rewiring. onBindViewHolder then picks which
 * child views to show for the item at each position, loading image thumbnails through Glide.
 */
package app.mediaview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.gho.statusDownloaderBackV10.MainActivity;
import com.gho.statusDownloaderBackV10.R;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class StatusAdapter extends ItemAdapter {
    public final Context context;
    public final MainActivity listener;
    /**
     * Raw-typed list whose element type depends on viewType; passing the wrong kind makes the
     * casts in onBindViewHolder throw ClassCastException.
     */
    public final ArrayList<?> items;
    /**
     * 0 selects file-browser rows; every other value selects media rows.
     */
    public final int viewType;

    public StatusAdapter(Context context, ArrayList<?> items, MainActivity listener, int viewType) {
        super();
        this.viewType = viewType;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent) {

        View v = null;
        ItemHolder holder = null;

        // The same viewType branch is taken here and in onBindViewHolder, since binding casts the
        // holder to the type created here.
        switch (this.viewType){
            case 0:

                @SuppressWarnings("rawtypes")
                ArrayList typeList = this.items;

                v = LayoutInflater.from(this.context).inflate(R.layout.fragment_status_files_holder, parent, false);
                // The row's controls map to ItemActionHandler codes: folderLayout 0 opens the
                // folder, while firstButton 1, secondButton 2 and thirdButton 3 all call
                // handleFileAction.
                holder = new StatusViewHolder(v);
                ((StatusViewHolder) holder).folderLayout = v.findViewById(R.id.folder_layout);
                ((StatusViewHolder) holder).imageLayout = v.findViewById(R.id.image_layout);
                ((StatusViewHolder) holder).videoLayout = v.findViewById(R.id.video_layout);
                ((StatusViewHolder) holder).documentLayout = v.findViewById(R.id.document_layout);
                ((StatusViewHolder) holder).folderName = v.findViewById(R.id.folder_name);
                ((StatusViewHolder) holder).imageName = v.findViewById(R.id.image_name);
                ((StatusViewHolder) holder).videoName = v.findViewById(R.id.video_name);
                ((StatusViewHolder) holder).documentName = v.findViewById(R.id.document_name);
                ((StatusViewHolder) holder).firstButton = v.findViewById(R.id.popup_image);
                ((StatusViewHolder) holder).secondButton = v.findViewById(R.id.document_save);
                ((StatusViewHolder) holder).thirdButton = v.findViewById(R.id.popup_vid);
                ((StatusViewHolder) holder).thumbnail = v.findViewById(R.id.media_thumbnail);
                ((StatusViewHolder) holder).videoView = v.findViewById(R.id.video_view);

                ((StatusViewHolder) holder).folderLayout.setOnClickListener(new ItemActionHandler((StatusViewHolder) holder, this.listener, typeList, 0));
                ((StatusViewHolder) holder).firstButton.setOnClickListener(new ItemActionHandler((StatusViewHolder) holder, this.listener, typeList, 1));
                ((StatusViewHolder) holder).secondButton.setOnClickListener(new ItemActionHandler((StatusViewHolder) holder, this.listener, typeList, 2));
                ((StatusViewHolder) holder).thirdButton.setOnClickListener(new ItemActionHandler((StatusViewHolder) holder, this.listener, typeList, 3));

                break;
            default:
                // In media mode the context must be a MainActivity, or this cast throws.
                v = LayoutInflater.from((MainActivity) this.context).inflate(R.layout.saved_media_list, parent, false);
                // Media rows wire controlsLayout to save (code 0), and the thumbnail and video
                // view to open the viewer (codes 1 and 2).
                holder = new VideoViewHolder(v);
                ((VideoViewHolder) holder).thumbnail = v.findViewById(R.id.media_thumbnail);
                ((VideoViewHolder) holder).thumbnailFrame = v.findViewById(R.id.video_holder);
                ((VideoViewHolder) holder).videoView = v.findViewById(R.id.video_view);
                ((VideoViewHolder) holder).controlsLayout = v.findViewById(R.id.controls);

                @SuppressWarnings("rawtypes")
                ArrayList typeList2 = this.items;

                ((VideoViewHolder) holder).controlsLayout.setOnClickListener(new MediaClickHandler((VideoViewHolder) holder, this.listener, typeList2, 0));
                ((VideoViewHolder) holder).thumbnail.setOnClickListener(new MediaClickHandler((VideoViewHolder) holder, this.listener, typeList2, 1));
                ((VideoViewHolder) holder).videoView.setOnClickListener(new MediaClickHandler((VideoViewHolder) holder, this.listener, typeList2, 2));

                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {

        switch (this.viewType){
            case 0: {
                // All four layouts are hidden first because a recycled holder may still show the
                // previous row's layout; exactly one branch below then makes one visible.
                File file = new File(((FilePathHolder) this.items.get(position)).filePath);

                ((StatusViewHolder) holder).folderLayout.setVisibility(View.GONE);
                ((StatusViewHolder) holder).videoLayout.setVisibility(View.GONE);
                ((StatusViewHolder) holder).imageLayout.setVisibility(View.GONE);
                ((StatusViewHolder) holder).documentLayout.setVisibility(View.GONE);

                // Order matters: directories win first, then a path containing ".mp4" anywhere,
                // then ".jpg", ".png" or ".jpeg", and the rest show as documents; e.g. a folder
                // named "clip.mp4" shows as a folder and a file "a.mp4.txt" as a video.
                if (file.isDirectory()) {
                    ((StatusViewHolder) holder).folderName.setText(file.getName());
                    ((StatusViewHolder) holder).folderLayout.setVisibility(View.VISIBLE);
                } else if (((FilePathHolder) this.items.get(position)).filePath.contains(".mp4")){
                    ((StatusViewHolder) holder).videoName.setText(file.getName());
                    ((StatusViewHolder) holder).videoView.setVideoPath(((FilePathHolder) this.items.get(position)).filePath);
                    ((StatusViewHolder) holder).videoView.seekTo(200);
                    ((StatusViewHolder) holder).videoLayout.setVisibility(View.VISIBLE);
                } else if (((FilePathHolder) this.items.get(position)).filePath.contains(".jpg")
                        || ((FilePathHolder) this.items.get(position)).filePath.contains(".png")
                        || ((FilePathHolder) this.items.get(position)).filePath.contains(".jpeg")){
                    ((StatusViewHolder) holder).imageName.setText(file.getName());
                    // Glide needs a non-null context; a null one throws NullPointerException with
                    // this message before any load starts.
                    Objects.requireNonNull(this.context,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    // The RequestManager comes from Glide's retriever for this context, and a
                    // Drawable request loads the file straight into the thumbnail.
                    RequestManager requestManager = Glide.get(this.context).requestManagerRetriever.get(this.context);
                    new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                            .load(new File(((FilePathHolder) this.items.get(position)).filePath))
                            .h()
                            .into(((StatusViewHolder) holder).thumbnail);
                    ((StatusViewHolder) holder).imageLayout.setVisibility(View.VISIBLE);
                } else {
                    ((StatusViewHolder) holder).documentName.setText(file.getName());
                    ((StatusViewHolder) holder).documentLayout.setVisibility(View.VISIBLE);
                }

                break;
            }
            default:
                // Media mode: the path is parsed as a Uri for the video view and used as a plain
                // file path for images.
                String path = ((MediaItem) this.items.get(position)).path;
                Uri uri = Uri.parse(path);

                // Videos are detected by exact equality with ".mp4"; the VideoView is pointed at
                // the Uri and moved to 200 ms, and the image thumbnail is hidden.
                if (((MediaItem) this.items.get(position)).extension.equals(".mp4")) {

                    System.out.println(path);
                    ((VideoViewHolder) holder).videoView.setVideoURI(uri);
                    ((VideoViewHolder) holder).videoView.seekTo(200);
                    ((VideoViewHolder) holder).thumbnailFrame.setVisibility(View.VISIBLE);
                    ((VideoViewHolder) holder).videoView.setVisibility(View.VISIBLE);
                    ((VideoViewHolder) holder).thumbnail.setVisibility(View.GONE);

                } else if (((MediaItem) this.items.get(position)).extension.matches(".jpg")
                        || ((MediaItem) this.items.get(position)).extension.matches(".png")
                        || ((MediaItem) this.items.get(position)).extension.matches(".jpeg")) {

                    // The image test above uses String.matches, a regex where the dot matches any
                    // one character, so ".jpg" passes and so does "xjpg"; the context is cast to
                    // MainActivity here, so it must be one.
                    MainActivity activity = (MainActivity) this.context;
                    Objects.requireNonNull(activity,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    RequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
                    new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                            .load(new File(path))
                            .h()
                            .into(((VideoViewHolder) holder).thumbnail);
                    ((VideoViewHolder) holder).thumbnailFrame.setVisibility(View.GONE);
                    ((VideoViewHolder) holder).videoView.setVisibility(View.GONE);
                    ((VideoViewHolder) holder).thumbnail.setVisibility(View.VISIBLE);

                }

                // Local items hide controlsLayout, whose click saves the file, while status items
                // show it.
                if (((MediaItem) this.items.get(position)).isLocal)
                    ((VideoViewHolder) holder).controlsLayout.setVisibility(View.GONE);
                else ((VideoViewHolder) holder).controlsLayout.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Both modes count the same list, so the count is its size; an empty list gives no rows.
        switch (this.viewType){
            case 0: return this.items.size();
            default: return this.items.size();
        }

    }

}
