package com.zenderia.app.album;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.zenderia.app.AppConstants;
import com.zenderia.app.R;

/**
 * This class is a Gate Class which collects information from a client and passes it to the
 * {@link AlbumActivity}.
 */
public class AlbumLauncher {
    /**
     * Initialize the settings used by the {@link AlbumActivity}.
     *
     * @param context
     *     The context used to load resources
     */
    static void init(Context context) {
        setDefaultTitle(context);
    }

    /**
     * Set the default title of the {@link AlbumActivity} if no title was set.
     */
    private static void setDefaultTitle(Context context) {
        // AlbumSettings.title must be non-null here. Only an empty title is replaced by the
        // library string resource.
        if (AlbumSettings.title.isEmpty()) {
            AlbumSettings.title = context.getResources()
                .getString(R.string.mat_album_library);
        }
    }

    public static AlbumRequest fromActivity(Activity activity) {
        return new AlbumRequest(activity);
    }

    public static AlbumRequest fromFragment(Fragment fragment) {
        return new AlbumRequest(fragment);
    }

    interface AlbumOptions {

        /**
         * Set the maximum number of items which user can pick.
         *
         * @param max Maximum number of items that can be selected
         *
         * @return useful object to set additional options
         */
        AlbumRequest setMaxSelection(int max);

        /**
         * Set the title of the {@link AlbumActivity}.
         *
         * @param title Title to change default title.
         *
         * @return useful object to set additional options
         */
        AlbumRequest setTitle(String title);

        /**
         * Set the cache size; values below 20 MB are raised to 20 MB.
         *
         * @param cacheSizeMB The size of cache in bytes
         *
         * @return useful object to set additional options
         */
        AlbumRequest setCacheSize(long cacheSizeMB);

        /**
         * Set the user nickname passed to the {@link AlbumActivity}.
         *
         * @param nickname The nickname of user
         *
         * @return useful object to set additional options
         */
        AlbumRequest setNickname(String nickname);

        /**
         * Launch the {@link AlbumActivity}.
         *
         * @param launcher The launcher to start the album activity with, or null to start it directly
         *
         */
        void start(@Nullable ActivityResultLauncher<Intent> launcher);
    }

    public static final class AlbumRequest implements AlbumOptions {
        private Activity activity = null;
        private Fragment fragment = null;
        private String nickname = null;

        @Override
        public AlbumRequest setMaxSelection(int count) {
            // Zero or negative counts become 1, e.g. setMaxSelection(0) stores 1. The value is
            // static, so it persists into later requests.
            AlbumSettings.maxSelection = count <= 0 ? 1 : count;
            return this;
        }

        @Override
        public AlbumRequest setTitle(String title) {
            // Stored in static AlbumSettings rather than in this request, so it also applies to
            // later launches.
            AlbumSettings.title = title;
            return this;
        }

        @Override
        public AlbumRequest setCacheSize(long cacheSize) {
            // The comparison is against a byte count, so the argument is in bytes. For example, 10
            // MiB (10,485,760) is raised to 20,971,520.
            if (cacheSize < AppConstants.CACHE_BYTES_LOW) {
                cacheSize = AppConstants.CACHE_BYTES_LOW;
            }
            AlbumSettings.cacheSize = cacheSize;
            return this;
        }

        @Override
        public AlbumRequest setNickname(String nickname) {
            // The nickname is the only option kept per request rather than in AlbumSettings.
            this.nickname = nickname;
            return this;
        }

        @Override
        public void start(@Nullable ActivityResultLauncher<Intent> launcher) {
            Activity activity;
            // A stored activity takes precedence over the fragment. The exception is thrown only
            // when neither was given.
            if (this.activity != null) {
                activity = this.activity;
            } else {
                if (fragment == null) {
                    throw new RuntimeException("Activity or Fragment Null");
                }
                activity = fragment.getActivity();
            }
            // Runs before the intent is built, so the default title is in place before the
            // activity is launched.
            AlbumLauncher.init(activity);
            final Intent intent = new Intent(activity, AlbumActivity.class);
            // The extra is added only for a non-empty nickname; otherwise the key is absent from
            // the intent.
            if (nickname != null && !nickname.isEmpty()) {
                intent.putExtra("extra_user_nickname", nickname);
            }

            // Launching through the launcher returns the result to its callback. The direct
            // startActivity calls below deliver no result.
            if (launcher != null) {
                launcher.launch(intent);
            } else if (this.activity != null) {
                this.activity.startActivity(intent);
            } else if (fragment != null) {
                fragment.startActivity(intent);
            }
        }

        private AlbumRequest(Activity activity) {
            this.activity = activity;
        }

        private AlbumRequest(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
