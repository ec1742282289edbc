/*
 * Inflates or binds fragment_voice_download and keeps its three text fields, the confirm control
 * and the progress bar. inflate and bind share one path: inflate builds the root and calls bind,
 * which does every lookup and hands the results to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binding of fragment_voice_download: the file's subject, artist and album fields, the save button
 * and the progress shown while the voice is downloaded.
 */
public final class FragmentVoiceDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText subject;

    @NonNull
    public final EditText nickname;

    @NonNull
    public final EditText album;

    @NonNull
    public final View voiceDownloadConfirm;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The constructor only stores the views it is given and does no lookup itself, so it depends
     * on bind to supply them.
     */
    private FragmentVoiceDownloadBinding(@NonNull LinearLayout rootView, @NonNull EditText subject,
            @NonNull EditText nickname, @NonNull EditText album, @NonNull View voiceDownloadConfirm,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.subject = subject;
        this.nickname = nickname;
        this.album = album;
        this.voiceDownloadConfirm = voiceDownloadConfirm;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoiceDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_voice_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegating here keeps a single place where children are resolved, for a freshly inflated
        // root and for a root built elsewhere alike.
        return bind(root);
    }

    @NonNull
    public static FragmentVoiceDownloadBinding bind(@NonNull View rootView) {
        // Each generic findViewById takes its type from the matching constructor parameter and
        // returns null for an id it cannot find, passed on as is; the root must be a LinearLayout
        // or the cast throws.
        return new FragmentVoiceDownloadBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.subject), rootView.findViewById(R.id.nickname),
                rootView.findViewById(R.id.album), rootView.findViewById(R.id.voice_download_confirm),
                rootView.findViewById(R.id.progress_bar));
    }
}
