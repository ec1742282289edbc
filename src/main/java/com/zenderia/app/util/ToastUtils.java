/*
 * Gathers app-wide helpers: toasts, text and HTML handling, view intents for local files, store
 * and settings launching, and small number and array utilities. Every toast goes through one
 * weakly held reference, so each show first cancels the one before it. No toast is shown for a
 * finished or destroyed activity. The file intents pick a content Uri or a file Uri by API level
 * and path form. The store helpers try an app deep link with a web fallback. The other methods
 * keep no state beyond the shared DecimalFormat, bounds rectangle and random source.
 */
package com.zenderia.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.text.HtmlCompat;
import androidx.documentfile.provider.DocumentFile;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.model.AppUpdateInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Random;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.text.StringUtils;

public final class ToastUtils {
    public static final long ONE_SECOND_MILLIS = 1_000L;
    public static final long ONE_MINUTE_MILLIS = 60_000L;

    /**
     * Shared and mutable; grouping uses the default locale's separator, so 1234567 becomes
     * "1,234,567" where that separator is a comma.
     */
    public static DecimalFormat numberFormat = new DecimalFormat("#,###,###");

    private ToastUtils() {}

    /** A count with thousands separators: 1234 gives "1,234". */
    public static String formatCount(int count) {
        return numberFormat.format(count);
    }

    /** Whether the post list shows its ad slot without the spacer and title above it. */
    public static boolean isAdHeaderHidden() {
        return RemoteConfig.INSTANCE.getBoolean("list_ad_header_hidden", false);
    }

    /**
     * Reused by every measureTextWidth call, which overwrites it each time.
     */
    private static final Rect bounds = new Rect();

    /**
     * The last toast shown through these helpers, held weakly so this class does not keep a
     * dismissed toast reachable.
     */
    private static WeakReference<Toast> toastRef;

    public static Document parseHtml(String html) {
        Document doc;
        doc = Jsoup.parse(html);
        // With pretty printing off, later html() output keeps the parsed whitespace instead of
        // reindenting it.
        Document.OutputSettings outputSettings = new Document.OutputSettings()
                .prettyPrint(false);
        return doc.outputSettings(outputSettings);
    }

    public static void openAppSettings(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets a non-activity context start the screen; the other two flags keep the
        // settings page out of the back stack and recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    public static long millisToSeconds(long millis) {
        // Integer division truncates: 1999 ms gives 1 second.
        return millis / (long) ONE_SECOND_MILLIS;
    }

    /**
     * Replaces regular spaces with non-breaking spaces.
     *
     * @param text the string to convert; {@code null} returns an empty string
     * @return a non-null string with all regular spaces replaced by non-breaking spaces
     */
    @NonNull
    public static String replaceSpacesWithNbsp(@Nullable String text) {
        if (text == null) return "";
        return text.replace(' ', '\u00a0');
    }

    public static String collapseWhitespace(@Nullable String input) {
        if (input == null) return "";
        // Any run of whitespace, including newlines and tabs, becomes one space, so "a \n\t b"
        // gives "a b"; leading and trailing runs stay as a single space and are not trimmed.
        return input.replaceAll("\\s{1,}", " ");
    }

    public static void showToast(
            @Nullable Context context,
            @StringRes int resourceId
    ) {
        if (context == null) return;
        // Overloads without a duration use Toast.LENGTH_LONG.
        showToastInternal(context, context.getString(resourceId), Toast.LENGTH_LONG);
    }

    public static void showToast(
            @Nullable Context context,
            @StringRes int resourceId,
            int duration
    ) {
        if (context == null) return;
        showToastInternal(context, context.getString(resourceId), duration);
    }

    public static void showToastAt(
            Context context,
            @StringRes int resourceId,
            int duration,
            int gravity,
            int xOffset,
            int yOffset
    ) {
        showToastAtPosition(context, context.getString(resourceId), duration, gravity, xOffset, yOffset);
    }

    public static void showToast(
            @Nullable Context context,
            String text
    ) {
        if (context == null) return;
        showToastInternal(context, text, Toast.LENGTH_LONG);
    }

    public static void showToastInternal(
            @Nullable Context context,
            String text,
            int duration
    ) {
        if (context == null) return;
        // A finished or destroyed activity skips the toast; contexts that do not unwrap to an
        // activity always pass.
        if (isActivityGone(context)) return;

        timber.log.Timber.d("toast: %s", text);

        // Cancelling the previous toast first means a burst of calls leaves only the newest text
        // on screen.
        cancelToast();

        try {
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            // The reference is stored only after show succeeds; cancelToast has already cleared
            // it, so a failed show leaves nothing to cancel.
            toastRef = new WeakReference<>(toast);
        } catch (Exception e) {
            CrashReporter.recordException(e);
        }
    }

    public static void showToastAtPosition(
            Context context,
            String text,
            int duration,
            int gravity,
            int xOffset,
            int yOffset
    ) {
        if (isActivityGone(context)) return;

        cancelToast();

        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
        toastRef = new WeakReference<Toast>(toast);
    }

    public static void showToastAtView(View v, @StringRes int resourceId) {
        showToastAtView(v, v.getResources().getString(resourceId));
    }

    public static void showToastAtView(View view, String text) {
        Context context = view.getContext();
        if (isActivityGone(context)) return;

        cancelToast();

        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);

        int location[] = new int[2];
        view.getLocationOnScreen(location);

        // The toast goes 50 dp below the view's top edge when that still fits. A view at screen y
        // 1500, 200 px tall, at density 3 gives offset 1650, and 1500 + 150 + 200 = 1850 is under
        // a 1920 px screen, so it is placed there; otherwise it keeps the default position.
        int margin = ViewUtils.dpToPx(50);

        int yOffset = location[1] + margin;
        if ((location[1] + margin + view.getHeight()) < ViewUtils.getScreenHeight()) {
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        }

        toast.show();
        toastRef = new WeakReference<Toast>(toast);
    }

    public static void cancelToast() {
        // The reference is cleared even when the toast was already collected, so the next show
        // starts with none.
        if (toastRef != null) {
            Toast toast = toastRef.get();
            if (toast != null) {
                toast.cancel();
            }
            toastRef = null;
        }
    }

    public static String toPlainText(String html) {
        if (TextUtils.isEmpty(html)) return "";
        // wholeText keeps the text nodes' own spaces and line breaks rather than normalizing them;
        // null or empty input returns an empty string.
        return Jsoup.parse(html).wholeText();
    }

    public static void updateApp() {
        // Without server update info the store branch runs, and since isOneStoreBuild returns
        // false it opens the Play listing.
        AppUpdateInfo appUpdateInfo = AppConfig.INSTANCE.getAppUpdateInfo();
        if (appUpdateInfo == null) {
            if (isOneStoreBuild()) {
                openOneStore();
            } else {
                openPlayStore();
            }
        } else {
            appUpdateInfo.launchUpdate();
        }
    }

    private static void applyDataAndType(Intent intent, Uri uri, String type) {
        // On N and later, setFlags replaces any flags already on the intent with the read grant,
        // so the receiving app may read the Uri; earlier versions set only data and type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, type);
        } else {
            intent.setDataAndType(uri, type);
        }
    }

    /**
     * Unwraps the view's context.
     */
    public static Context unwrapViewContext(View v) {
        return Tool.unwrapContext(v.getContext());
    }

    public static Spanned toHtml(String html) {
        // Soft hyphens are shown as plain hyphens
        html = html.replace('\u00ad', '-');
        // Legacy mode separates block elements with blank lines.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    @StringRes
    public static int getLoginErrorMessage(int code) {
        // Codes 0, 2 and 3 have their own messages; 1 and any other code, such as 5, give the
        // unknown-error text.
        switch (code) {
            case 0:
                return R.string.dialog_login_error_0;
            case 1:
            default:
                return R.string.dialog_login_error_unknown;
            case 2:
                return R.string.dialog_login_error_2;
            case 3:
                return R.string.dialog_login_error_3;
        }
    }

    private static String mimeTypeFor(String filePath) {
        if (filePath != null && filePath.endsWith(".gif")) {
            return "image/gif";
        }
        return "image/*";
    }

    @StringRes
    public static int getStateLabelRes(int state) {
        // Only state 1 maps to the ready label; 0, 2 or any other value gives the on label.
        if (state != 1) {
            return R.string.toast_state_on;
        }
        return R.string.toast_state_ready;
    }

    @StringRes
    public static int getStateMessageRes(int state) {
        // Same split as getStateLabelRes: state 1 gives the idle text, anything else the off text.
        if (state != 1) {
            return R.string.toast_state_off;
        }
        return R.string.toast_state_idle;
    }

    /**
     * Builds an ACTION_VIEW intent for an image Uri.
     */
    @androidx.annotation.Nullable
    public static Intent getImageIntent(Uri fileUri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            applyDataAndType(intent, fileUri, "image/*");
            return intent;
        } catch (Exception e) {
            timber.log.Timber.e(e);
            return null;
        }
    }

    @androidx.annotation.Nullable
    public static Intent getFileIntent(String filePath) {
        try {
            File image = new File(filePath);
            // A path that does not exist yields null, so callers check before starting the intent.
            if (!image.exists()) return null;
            String type = mimeTypeFor(filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            applyDataAndType(intent, FileUris.toUri(image), type);
            return intent;
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        return null;
    }

    @androidx.annotation.Nullable
    public static Intent getFileIntent(String path, String fileName) {
        try {
            // A null or empty path or name returns null before any lookup.
            if (StringUtils.isEmpty(path) || StringUtils.isEmpty(fileName)) return null;
            String type = mimeTypeFor(fileName);
            // A path starting with "content" is treated as a document tree Uri and the file is
            // found by name inside it; any other path is a directory on disk.
            if (path.startsWith("content")) {
                DocumentFile treeDir = FileUris.fromTreeUri(path);
                DocumentFile treeFile = treeDir.findFile(fileName);
                if (treeFile == null) return null;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri fileUri = treeFile.getUri();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    applyDataAndType(intent, fileUri, type);
                } else {
                    // Before N, the content Uri is turned into a file path when possible and an
                    // existing file gets a file Uri; a null path or missing file falls back to the
                    // content Uri itself.
                    String filePath = FileUris.getFilePath(fileUri);
                    if (filePath == null) {
                        applyDataAndType(intent, fileUri, type);
                        return intent;
                    }
                    File file = new File(filePath);
                    if (!file.exists()) {
                        applyDataAndType(intent, fileUri, type);
                        return intent;
                    }
                    applyDataAndType(intent, FileUris.toUri(file), type);
                }
                return intent;
            } else {
                File f = new File(path, fileName);
                if (!f.exists()) return null;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                applyDataAndType(intent, FileUris.toUri(f), type);
                return intent;
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        return null;
    }

    /**
     * Whether the device has a connected network to send a request on.
     */
    public static boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) Application.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as unavailable, and so
        // does a network that is present but not yet connected.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Returns true if the given context unwraps to an activity that has already
     * been finished or destroyed.
     */
    public static boolean isActivityGone(Context context) {
        Context unwrapped = Tool.unwrapContext(context);
        if (unwrapped instanceof Activity) {
            Activity activity = (Activity) unwrapped;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    public static boolean isOneStoreBuild() {
        // Returns false unconditionally, so updateApp never reaches openOneStore.
        return false;
    }

    public static boolean isGoogleStoreBuild() {
        return false;
    }

    public static void openPlayStore() {
        try {
            // Failures are ignored here; openStoreListing logs its own errors.
            openStoreListing(Application.getInstance().getPackageName());
        } catch (Exception e) {
            // Ignore.
        }
    }

    /**
     * Opens a store listing for the given package id. Tries market:// first, then falls back to web.
     */
    public static void openStoreListing(String packageId) {
        try {
            Context c = Application.getInstance();
            try {
                // The market: scheme opens an installed store app; if no app handles it,
                // ActivityNotFoundException switches to the web listing. NEW_TASK is needed
                // because the application context is not an activity.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + packageId));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(intent);
            } catch (android.content.ActivityNotFoundException anf) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageId));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(intent);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    public static void openOneStore() {
        try {
            AppUpdateInfo info = AppConfig.INSTANCE.getAppUpdateInfo();
            // Returns quietly unless update info exists, has a product id and names the ONE_STORE
            // store.
            if (info == null) {
                return;
            }
            String productID = info.getProductId();
            if (productID == null) {
                return;
            }
            if (info.getStore() != AppUpdateInfo.Store.ONE_STORE) {
                return;
            }

            Context c = Application.getInstance();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The app scheme is tried first; the web short link is used only when no activity
                // handles it.
                intent.setData(Uri.parse(String.format("onestore://common/product/%s", productID)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(intent);
            } catch (android.content.ActivityNotFoundException anf) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(String.format("https://onesto.re/%s", productID)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(intent);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    // Shared non-seeded random source
    private static final class RandomSource {
        static double next() {
            return nextUnit();
        }

        private static final Random R = new Random();

        private static double nextUnit() {
            return R.nextDouble(); // [0,1)
        }
    }

    public static double randomInRange(double min, double max) {
        // Scales a draw in [0,1) onto [min, max): min 2, max 5 and a draw of 0.5 give 3.5. If max
        // is below min, the range runs downward.
        return min + (max - min) * RandomSource.next();
    }

    public static long secondsToMillis(long seconds) {
        // Multiplying by 1000 overflows long only past about 9.2e15 seconds.
        return seconds * (long) ONE_SECOND_MILLIS;
    }

    public static void setUnderlinedAndBoldText(TextView textView, String text, String boldPart, boolean underline) {
        SpannableStringBuilder span = null;
        if (underline) {
            span = new SpannableStringBuilder(text);
            span.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        }
        int len = boldPart == null ? 0 : boldPart.length();
        if (len > 0) {
            if (span == null) span = new SpannableStringBuilder(text);
            int startIdx = 0;
            // Bolds every non-overlapping occurrence: in "aa aa" with boldPart "aa", spans go on 0
            // to 2 and 3 to 5. Advancing by len, not 1, keeps matches from overlapping.
            while (startIdx >= 0) {
                startIdx = text.indexOf(boldPart, startIdx);
                if (startIdx < 0) break;
                span.setSpan(new StyleSpan(Typeface.BOLD), startIdx, startIdx + len, 0);
                startIdx += len;
            }
        }
        // When neither underline nor a non-empty boldPart applies, the plain string is set with no
        // spans.
        textView.setText((CharSequence) (span == null ? text : span));
    }

    public static void setBoldSpan(TextView textView, Spanned spanned, String filter) {
        // Only the first occurrence is bolded; the index comes from the spanned's plain text,
        // which shares its offsets.
        int index = spanned.toString().indexOf(filter);
        if (index == -1) {
            textView.setText(spanned);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), index, index + filter.length(), 0);
            textView.setText(builder);
        }
        // The view is hidden when the resulting text is empty and shown otherwise, whether or not
        // filter matched.
        if (StringUtils.isEmpty(textView.getText())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public static void setBoldText(TextView textView, String text, String filter) {
        // HTML is stripped first, so filter is searched in, and its offsets apply to, the plain
        // text actually shown.
        text = toPlainText(text);

        int index = text.indexOf(filter);
        if (index == -1) {
            textView.setText(text);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new StyleSpan(Typeface.BOLD), index, index + filter.length(), 0);
            textView.setText(builder);
        }
    }

    public static int measureTextWidth(TextView t, String text) {
        if (text == null) text = t.getText().toString();
        // Width is the ink bounds of the string plus start and end padding; a null text measures
        // the view's current text.
        t.getPaint().getTextBounds(text, 0, text.length(), bounds);
        return bounds.width() + t.getPaddingStart() + t.getPaddingEnd();
    }

    public static int indexOfInt(int[] array, int key) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] == key) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * A null obj matches the first null slot; otherwise equals decides, so equal but distinct
     * strings match. A null array or no match gives -1.
     */
    public static int indexOfObject(Object[] array, Object obj) {
        if (array != null) {
            if (obj == null) {
                for (int i = 0; i < array.length; i++) {
                    if (array[i] == null) {
                        return i;
                    }
                }
            } else {
                for (int i = 0; i < array.length; i++) {
                    if (obj.equals(array[i])) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }
}
