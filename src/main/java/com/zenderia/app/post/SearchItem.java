/*
 * A Parcelable search entry holding an optional PostItem, an index and an int type. The item
 * constructor and the index-only constructor both set type to 0; only the two-int constructor sets
 * another type, and it always leaves the item null. Parcels store item, index and type in that
 * order, and the Parcel constructor reads them back in the same order.
 */
package com.zenderia.app.post;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenderia.app.response.PostItem;

public final class SearchItem implements Parcelable {
    @Nullable
    private final PostItem item;
    private final int index;
    private final int type;

    public static final Creator<SearchItem> CREATOR = new Creator<SearchItem>() {
        @Override
        public SearchItem createFromParcel(Parcel in) {
            return new SearchItem(in);
        }

        @Override
        public SearchItem[] newArray(int size) {
            return new SearchItem[size];
        }
    };

    public SearchItem(@NonNull PostItem item, int index) {
        this.item = item;
        this.index = index;
        this.type = 0;
    }

    public SearchItem(int index) {
        this.item = null;
        this.index = index;
        this.type = 0;
    }

    public SearchItem(int index, int type) {
        this.item = null;
        this.index = index;
        this.type = type;
    }

    protected SearchItem(Parcel in) {
        // Must read in the order writeToParcel writes: item, then index, then type. A null item
        // written with writeParcelable comes back as null.
        item = in.readParcelable(PostItem.class.getClassLoader());
        index = in.readInt();
        type = in.readInt();
    }

    public int getType() {
        return type;
    }

    @Nullable
    public PostItem getItem() {
        return item;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also accepts a null item, so entries built without a PostItem survive
        // the round trip.
        dest.writeParcelable(item, flags);
        dest.writeInt(index);
        dest.writeInt(type);
    }
}
