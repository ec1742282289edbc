/*
 * Keeps the rows of a post being written in one list and maps each item to a holder type by the
 * kind of item it is: text, image, AI image, link, HTML or video. Position-keyed state lives
 * beside the list and is moved, cleared or used up whenever rows are inserted, removed, swapped or
 * bound; this covers the check marks and a pending caret request. A request to type goes through
 * focusText, which either gives the caret to a text holder that is already laid out or leaves it
 * in pendingFocus for onBindViewHolder. Drags swap items directly in the list, while swipes are
 * only passed to the action listener, which decides whether removeItem is called.
 */
package com.zenderia.app.write;

import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.internal.WeakRef;
import com.zenderia.app.realm.PostWrite;
import com.zenderia.app.util.DragStartListener;
import com.zenderia.app.util.FileUris;
import com.zenderia.app.util.GalleryApi;
import com.zenderia.app.util.HolderActionListener;
import com.zenderia.app.write.menu.video.VideoInfoData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.listener.DragAndSwipeListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The items of a post being written, one row each: text rows to type into, images, AI images, link
 * previews, voices and videos. Rows are dragged to reorder them; the screen is told when an item
 * leaves the list.
 */
public final class PostWriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragAndSwipeListener {
    /**
     * Normal rows; setMode switches between this and MODE_CHECK.
     */
    public static final int MODE_NORMAL = 0;
    /** AI image rows show a check box. */
    public static final int MODE_CHECK = 1;

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; TYPE_VOICE
     * rows show an HTML item in a WebView, and TYPE_MOVIE rows cover both movie and video items.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_AUTO_IMAGE = 2;
    private static final int TYPE_AI = 3;
    private static final int TYPE_LINK = 4;
    private static final int TYPE_VOICE = 5;
    private static final int TYPE_MOVIE = 6;

    /**
     * The live list behind every row; getItems, items and getPages all hand out this same list, so
     * a caller that changes it must notify the adapter itself.
     */
    private final List<PostWrite> items = new ArrayList<>();
    /**
     * Keyed by item identity rather than equals, so two equal items keep separate entries; an
     * item's entry is dropped when it is removed, and reload drops them all.
     */
    private final Map<PostWrite, ImageSizeTypeInfo> imageInfoCache = new IdentityHashMap<>();
    private final ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Check marks of AI image rows, keyed by position rather than by item: onItemMove swaps them
     * along with their rows, and removeItem clears them all because every later position shifts.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();
    /**
     * Both listeners are read through WeakRef holders whose get() can return null, which
     * onItemSwiped checks before use.
     */
    private final WeakRef<HolderActionListener> listenerHolder;
    private final WeakRef<DragStartListener> dragListener;
    private final Function1<PostWrite, Unit> onRemoved;
    private final Runnable noticeListener;
    /**
     * Set only while attached, so that focusText and onItemSwiped can reach laid-out holders; null
     * otherwise.
     */
    private RecyclerView recyclerView;
    private int mode = MODE_NORMAL;
    private boolean busy;
    /**
     * Position of a text row that should take the caret once it is bound; -1 means there is none.
     */
    private int pendingFocus = -1;

    public PostWriteAdapter(HolderActionListener listener, DragStartListener dragListener,
                            Function1<PostWrite, Unit> onRemoved, Runnable noticeListener) {
        this.listenerHolder = new WeakRef<>(listener);
        this.dragListener = new WeakRef<>(dragListener);
        this.onRemoved = onRemoved;
        this.noticeListener = noticeListener;
    }

    public List<PostWrite> getItems() {
        return items;
    }

    public List<PostWrite> items() {
        return items;
    }

    public List<PostWrite> getPages() {
        return items;
    }

    public Map<PostWrite, ImageSizeTypeInfo> getImageInfoCache() {
        return imageInfoCache;
    }

    public Map<PostWrite, ImageSizeTypeInfo> imageInfoCache() {
        return imageInfoCache;
    }

    /** The origin URLs of the server images in the post. */
    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public WeakRef<HolderActionListener> getListenerHolder() {
        return listenerHolder;
    }

    /**
     * Returns the same holder as getListenerHolder; nothing is removed.
     */
    public WeakRef<HolderActionListener> removeCallbacks() {
        return listenerHolder;
    }

    public WeakRef<DragStartListener> startDragListener() {
        return dragListener;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Every row is bound again because each AI row's check box depends on the mode.
        notifyDataSetChanged();
    }

    public boolean isChecked(int position) {
        return checked.get(position);
    }

    public void setChecked(int position, boolean isChecked) {
        // Does not notify; the row shows the new state at its next bind, when onBindViewHolder
        // reads it.
        checked.put(position, isChecked);
    }

    public boolean isBusy() {
        return busy;
    }

    /** While busy (images being added) rows can't be dragged. */
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Binds every row again with image sizes measured anew. */
    public void reload() {
        imageInfoCache.clear();
        notifyDataSetChanged();
    }

    /** Tells the screen that a saved draft was put in. */
    public void showNotice() {
        noticeListener.run();
    }

    // --- removing

    public void removeItem(int position) {
        // Positions outside the list are ignored instead of throwing.
        if (position < 0 || position >= items.size()) {
            return;
        }
        PostWrite item = items.remove(position);
        imageInfoCache.remove(item);
        // All check marks are cleared, since those after the removed row would otherwise point at
        // the wrong items.
        checked.clear();
        notifyItemRemoved(position);
        // The callback runs after the list and the view are updated, so it sees the list without
        // the item.
        onRemoved.invoke(item);
    }

    public void remove(int position) {
        removeItem(position);
    }

    public void removeAt(int position) {
        removeItem(position);
    }

    public void removeItemAt(int position) {
        removeItem(position);
    }

    // --- moving the caret

    /** Puts an empty text row at the position and types into it. */
    public void insertText(int position) {
        // The new row's item is a bare PostWrite with no content; focusText then runs for the same
        // position.
        PostWrite text = new PostWrite();
        items.add(position, text);
        notifyItemInserted(position);
        focusText(position);
    }

    public void skipTo(int position) {
        insertText(position);
    }

    public void openPreview(int position) {
        insertText(position);
    }

    /** Types into the text row at the position, or into a new one when there is none there. */
    public void focusText(int position) {
        // A position at or past the end, or one holding any non-text item, gets a fresh text row
        // inserted there instead; for example, position 3 of a 3-item list appends a text row.
        if (position >= items.size() || !PostWrite.isText(items.get(position))) {
            insertText(position);
            return;
        }
        // Recorded first so that, if the row is not laid out yet, onBindViewHolder gives it the
        // caret once the scroll binds it.
        pendingFocus = position;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            // A holder that is already laid out takes the caret now, and the request is cleared so
            // that a later bind does not take it again.
            if (holder instanceof WriteAttachHolder) {
                ((WriteAttachHolder) holder).requestInput();
                pendingFocus = -1;
            }
        }
    }

    public void focusItem(int position) {
        focusText(position);
    }

    public void setCurrent(int position) {
        focusText(position);
    }

    public void openContent(int position) {
        focusText(position);
    }

    // --- rows

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so an image item gets an image type even if a later test
        // would also match it. An image with a stored size gets the auto-sizing holder, and an
        // emoticon shares the plain image holder.
        PostWrite item = items.get(position);
        if (PostWrite.isImage(item)) {
            return PostWrite.hasSize(item) ? TYPE_AUTO_IMAGE : TYPE_IMAGE;
        } else if (PostWrite.isEmoticon(item)) {
            return TYPE_IMAGE;
        } else if (PostWrite.isAi(item)) {
            return TYPE_AI;
        } else if (PostWrite.isLinkPreview(item)) {
            return TYPE_LINK;
        } else if (PostWrite.isHtml(item)) {
            return TYPE_VOICE;
        } else if (PostWrite.isMovie(item) || PostWrite.isVideo(item)) {
            return TYPE_MOVIE;
        }
        return TYPE_TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_IMAGE:
                return new PostWriteImageHolder(parent);
            case TYPE_AUTO_IMAGE:
                return new PostWriteAutoImageHolder(parent);
            case TYPE_AI:
                return new PostWriteDefAiImageHolder(parent);
            case TYPE_LINK:
                return new PostWriteLinkPreviewHolder(parent);
            case TYPE_VOICE:
                // Each voice row gets its own WebView, created from the parent's context.
                return new PostWriteVoiceHolder(parent, new WebView(parent.getContext()));
            case TYPE_MOVIE:
                return new PostWriteYoutubeHolder(parent);
            default:
                // TYPE_TEXT and any other type get a text row.
                return new WriteAttachHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PostWrite item = items.get(position);
        if (holder instanceof WriteAttachHolder) {
            ((WriteAttachHolder) holder).bind(item);
            // Uses up a caret request left by focusText for this position, so only the first bind
            // after the request takes the caret.
            if (pendingFocus == position) {
                pendingFocus = -1;
                ((WriteAttachHolder) holder).requestInput();
            }
        } else if (holder instanceof PostWriteImageHolder) {
            // The size label comes from the picked file's length; an item without a file path
            // shows an empty label.
            String path = item.getFilePath();
            File file = path == null ? null : new File(path);
            String size = file == null ? "" : FileUris.formatSize(file.length());
            ((PostWriteImageHolder) holder).bind(this, sourceOf(item), size, item);
        } else if (holder instanceof PostWriteAutoImageHolder) {
            ((PostWriteAutoImageHolder) holder).bind(this, sourceOf(item), item, false);
        } else if (holder instanceof PostWriteDefAiImageHolder) {
            ((PostWriteDefAiImageHolder) holder).bind(item, mode == MODE_CHECK, checked.get(position));
        } else if (holder instanceof PostWriteLinkPreviewHolder) {
            ((PostWriteLinkPreviewHolder) holder).bind(item);
        } else if (holder instanceof PostWriteVoiceHolder) {
            WebView webView = ((PostWriteVoiceHolder) holder).getWebView();
            if (webView != null) {
                // The item's content is loaded as HTML with no base URL; String.valueOf turns a
                // null content into the text "null".
                webView.loadDataWithBaseURL(null, String.valueOf(item.getContent()), "text/html", "utf-8", null);
            }
        } else if (holder instanceof PostWriteYoutubeHolder) {
            ((PostWriteYoutubeHolder) holder).bindImage(thumbnailOf(item));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // A holder going back to the pool has cancelLoad or clearThumbnail called on it before it
        // is reused for another row.
        if (holder instanceof PostWriteImageHolder) {
            ((PostWriteImageHolder) holder).cancelLoad();
        } else if (holder instanceof PostWriteAutoImageHolder) {
            ((PostWriteAutoImageHolder) holder).cancelLoad();
        } else if (holder instanceof PostWriteYoutubeHolder) {
            ((PostWriteYoutubeHolder) holder).clearThumbnail();
        }
    }

    /** A picked file, else the first image of a server image's content, else its paths or data. */
    private static Uri sourceOf(PostWrite item) {
        String path = item.getFilePath();
        if (path != null && !path.isEmpty()) {
            return Uri.fromFile(new File(path));
        }
        String content = item.getContent();
        if (content != null) {
            // For content, the first image URL extracted from it is used; an emoticon with no such
            // URL is parsed from its content string itself.
            List<String> urls = PostWrite.extractImageUrls(content);
            if (!urls.isEmpty()) {
                return Uri.parse(urls.get(0));
            }
            if (PostWrite.isEmoticon(item)) {
                return Uri.parse(content);
            }
        }
        // Next comes the first of the item's split paths, then its data, and Uri.EMPTY when there
        // is none of these.
        if (item.getPath() != null) {
            return Uri.parse(PostWrite.splitPaths(item.getPath()).get(0));
        }
        return item.getData() == null ? Uri.EMPTY : Uri.parse(item.getData());
    }

    private static Uri thumbnailOf(PostWrite item) {
        // A video item keeps a VideoInfoData as JSON in its data. Its thumbnail URL is used when
        // it has one, otherwise the picked file, otherwise Uri.EMPTY.
        if (PostWrite.isVideo(item)) {
            VideoInfoData info = GalleryApi.fromJson(item.getData(), VideoInfoData.class);
            if (info != null && info.getThumbUrl() != null) {
                return Uri.parse(info.getThumbUrl());
            }
            return info == null || info.getPath() == null ? Uri.EMPTY : Uri.fromFile(new File(info.getPath()));
        }
        String code = item.youtubeId();
        return code == null ? Uri.EMPTY : Uri.parse("https://img.youtube.com/vi/" + code + "/0.jpg");
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    // --- dragging

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Refused while busy, when either position is negative or when the target is past the end;
        // false reports that no move was made.
        if (busy || fromPosition < 0 || toPosition < 0 || toPosition >= items.size()) {
            return false;
        }
        Collections.swap(items, fromPosition, toPosition);
        // Check marks are swapped with their rows: a mark on row 2 moves to row 3 when row 2 is
        // dragged onto row 3.
        boolean fromChecked = checked.get(fromPosition);
        checked.put(fromPosition, checked.get(toPosition));
        checked.put(toPosition, fromChecked);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemSwiped(int position) {
        // Nothing is removed here: the listener gets the swiped holder and decides. Nothing
        // happens when the listener is gone or the row is not laid out.
        HolderActionListener listener = listenerHolder.get();
        if (listener != null && recyclerView != null) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                listener.onRemoveRequest(holder);
            }
        }
    }

    // The defaults of DragAndSwipeListener, spelled out for the Java class.
    @Override public void onItemSelected(int position) { }
    @Override public void onItemCleared(int position) { }
    @Override public void onIdle() { }
    @Override public void onSelectedChanged(int position) { }
    @Override public void onDragStarted(int position) { }
    @Override public void onItemLongPress(int position) { }
    @Override public void onSwiped(int position) { }
    @Override public void onItemSwipe(int position) { }
    @Override public void onItemDismiss(int position) { }
    @Override public void onItemDismissed(int position) { }
    @Override public void onItemClear(int position) { }
    @Override public void onClearView(int position) { }
    @Override public void onItemDropped(int position) { }
    @Override public void onItemStateChanged(int position) { }
    @Override public void saveOrder(int position) { }
    @Override public void onDragFinished() { }
    @Override public void onDragEnd() { }
    @Override public void onActivated() { }
}
