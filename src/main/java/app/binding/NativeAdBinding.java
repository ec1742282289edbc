/*
 * Binds the native_banner layout, whose root is a NativeAdView from the Google Mobile Ads library,
 * to its headline, body, call-to-action, icon and advertiser views. inflate builds the layout and
 * calls bind. bind finds the five children in that order and throws an exception naming the first
 * one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so getRoot gives callers the ad container directly.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView callToActionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView advertiserText;

  private NativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView headlineText,
      @NonNull TextView bodyText, @NonNull TextView callToActionText, @NonNull ImageView iconImage,
      @NonNull TextView advertiserText) {
    this.rootView = rootView;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.callToActionText = callToActionText;
    this.iconImage = iconImage;
    this.advertiserText = advertiserText;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params; attaching is the conditional step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.headline;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The field name differs from the id it is read from, and this id is the name a missing-view
      // message would show.
      id = R.id.cta;
      TextView callToActionText = ViewBindings.findChildViewById(rootView, id);
      if (callToActionText == null) {
        break missingId;
      }

      // ItemDetailBinding uses the same icon id, but this lookup is limited to views under this
      // rootView, so the two layouts do not interfere.
      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.advertiser;
      TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      // The root must be a NativeAdView, or this cast throws ClassCastException after all five
      // lookups succeed.
      return new NativeAdBinding((NativeAdView) rootView, headlineText, bodyText, callToActionText, iconImage, advertiserText);
    }
    // Reached only through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
