/*
 * Turns five different model, response and stored objects into a non-null GalleryType, each one
 * read from its own string field. Every method has the same shape: null checks first, then one
 * shared decoding step, so callers never need to handle a missing source.
 */
package com.zenderia.app.type;

import com.zenderia.app.model.ManagerItem;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.realm.LastManagerSituation;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.response.GalleryResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every method returns MAJOR when the source object or its type string is null; otherwise the
 * string goes to GalleryType.Companion.fromCode.
 */
public final class GalleryTypeMapper {

    /**
     * Reads the type from the manager item's gallery type field.
     */
    @NotNull
    public static final GalleryType fromManagerItem(@Nullable ManagerItem item) {
        if (item != null) {
            String type = item.getGalleryType();
            if (type != null) {
                return GalleryType.Companion.fromCode(type);
            }
        }
        return GalleryType.MAJOR;
    }

    @NotNull
    public static final GalleryType fromPost(@Nullable PostInfo post) {
        if (post != null) {
            // The type string here comes from getManagerSituation().
            String type = post.getManagerSituation();
            if (type != null) {
                return GalleryType.Companion.fromCode(type);
            }
        }
        return GalleryType.MAJOR;
    }

    /**
     * The stored record supplies its gallery name as the code, not a field named for the type.
     */
    @NotNull
    public static final GalleryType fromRealmItem(@Nullable LastManagerSituation realmItem) {
        if (realmItem != null) {
            String type = realmItem.getGalleryName();
            if (type != null) {
                return GalleryType.Companion.fromCode(type);
            }
        }
        return GalleryType.MAJOR;
    }

    /**
     * Reads the gallery type field of the gallery info.
     */
    @NotNull
    public static final GalleryType fromGalleryInfo(@Nullable GalleryInfo info) {
        if (info != null) {
            String type = info.getGalleryType();
            if (type != null) {
                return GalleryType.Companion.fromCode(type);
            }
        }
        return GalleryType.MAJOR;
    }

    /**
     * Reads the gallery type field of the whole gallery response, so the same string decoding
     * applies to it.
     */
    @NotNull
    public static final GalleryType fromGalleryResponse(@Nullable GalleryResponse response) {
        if (response != null) {
            String type = response.getGalleryType();
            if (type != null) {
                return GalleryType.Companion.fromCode(type);
            }
        }
        return GalleryType.MAJOR;
    }

}
