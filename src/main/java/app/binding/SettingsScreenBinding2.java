/*
 * Binds the settings_fragment layout: bind resolves sixty-nine child views by id under a
 * CoordinatorLayout root and keeps them, with the root, in public final fields. Each lookup sits
 * inside the null check of the one before, so the first absent view ends the chain and the method
 * throws a NullPointerException naming that view's resource. inflate and inflateAndAttach build
 * the tree from the layout first and then call bind, so every instance passes the same checks.
 * Fields, constructor parameters, lookups and constructor arguments all follow one order, and any
 * added view must keep that order in all four places.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class SettingsScreenBinding2 implements ViewBinding {

	/**
	 * getRoot returns this as is. Every other field was found beneath it, so detaching it from its
	 * parent takes all of them along.
	 */
	@NonNull
	private final CoordinatorLayout rootView;

	/**
	 * The first lookup in bind resolves this field. A layout without R.id.KeepThreads fails before
	 * any other view is checked, and the error names this id.
	 */
	@NonNull
	public final LinearLayout keepThreads;

	/**
	 * The view under R.id.KeepThreadsSwitch must be a SwitchCompat or a subclass. Any other widget
	 * there makes bind throw ClassCastException at its lookup rather than the missing-view
	 * NullPointerException.
	 */
	@NonNull
	public final SwitchCompat keepThreadsSwitch;

	/**
	 * Because the field is typed TextView, any TextView subclass under R.id.KeepThreadsText passes
	 * the lookup, including Button and SwitchCompat, which both extend TextView.
	 */
	@NonNull
	public final TextView keepThreadsText;

	/**
	 * This field and keepThreadsViewRoot below are two distinct ids looked up one after the other.
	 * Both are required, so deleting either from the layout breaks bind even when the other
	 * remains.
	 */
	@NonNull
	public final ConstraintLayout keepThreadsView;

	@NonNull
	public final ConstraintLayout keepThreadsViewRoot;

	/**
	 * This is a ConstraintLayout Group, whose visibility is applied to every view it references
	 * during layout. Setting the visibility of one of those views directly can therefore be
	 * overridden by the Group on the next pass.
	 */
	@NonNull
	public final Group secretDcconOptionGroup;

	/**
	 * The field is typed SwitchCompat, not Group, and the seventh lookup casts to SwitchCompat. A
	 * Group placed under R.id.SecretDcconOptionGroup2 would therefore fail with
	 * ClassCastException.
	 */
	@NonNull
	public final SwitchCompat secretDcconOptionGroup2;

	/**
	 * This field and the two TextView fields that follow the image are separate ids of the same
	 * type. Swapping two of these ids in the layout would bind each field to the other's view
	 * without any error.
	 */
	@NonNull
	public final TextView actionRegisterDcconInfo;

	/**
	 * Any ImageView subclass, such as ImageButton, satisfies this lookup. Only ImageView and View
	 * methods are reachable without a further cast.
	 */
	@NonNull
	public final ImageView actionRegisterDcconInfoImage;

	@NonNull
	public final TextView actionRegisterDcconInfoText;

	@NonNull
	public final TextView actionRegisterDcconText;

	/**
	 * The twelfth lookup resolves this field. As a LinearLayout, it places views added to it at
	 * runtime by its orientation rather than by constraints.
	 */
	@NonNull
	public final LinearLayout actionRegisterList;

	/**
	 * Because the field is a plain View, the lookup accepts any widget under
	 * R.id.actionRegisterListDivider and makes no type check beyond View.
	 */
	@NonNull
	public final View actionRegisterListDivider;

	@NonNull
	public final TextView actionRegisterListText;

	/**
	 * This is the last of the actionRegister lookups, so a missing R.id.actionRegisterView is
	 * reported only if every earlier id resolved.
	 */
	@NonNull
	public final ConstraintLayout actionRegisterView;

	/**
	 * camera and gallery are LinearLayouts, while favorite is an ImageView. This class binds each
	 * only by id and type and sets no listeners or state on them.
	 */
	@NonNull
	public final LinearLayout camera;

	@NonNull
	public final TextView cameraText;

	/**
	 * Because the field is View-typed, the layout may put any widget under R.id.divider3 without
	 * breaking bind.
	 */
	@NonNull
	public final View divider3;

	/**
	 * The lookup casts to DcToolbar, so the view under R.id.dropdown must be that class or a
	 * subclass. Any other view class there throws ClassCastException.
	 */
	@NonNull
	public final DcToolbar dropdown;

	@NonNull
	public final TextView dropdownCategoryText;

	@NonNull
	public final View dropdownDivider;

	/**
	 * dropdownSelector, dropdownSwitch and dropdownText are consecutive lookups. The Group
	 * dropdownView comes after them, so its absence is reported only when all three exist.
	 */
	@NonNull
	public final ConstraintLayout dropdownSelector;

	@NonNull
	public final SwitchCompat dropdownSwitch;

	@NonNull
	public final TextView dropdownText;

	/**
	 * This is another Group. Changing its visibility changes that of whichever views it
	 * references, which may include views held in other fields here.
	 */
	@NonNull
	public final Group dropdownView;

	@NonNull
	public final ImageView favorite;

	@NonNull
	public final TextView favoriteText;

	@NonNull
	public final LinearLayout gallery;

	@NonNull
	public final TextView galleryImageUploadInfo;

	/**
	 * The lookup for this field needs a SwitchCompat, while galleryImageUploadInfo needs only a
	 * TextView. A plain TextView under R.id.galleryImageUploadInfo2 fails the cast, but a
	 * SwitchCompat under R.id.galleryImageUploadInfo passes, since SwitchCompat extends TextView.
	 */
	@NonNull
	public final SwitchCompat galleryImageUploadInfo2;

	@NonNull
	public final TextView galleryImageUploadInfoText;

	@NonNull
	public final TextView galleryImageUploadInfoText2;

	/**
	 * This field and galleryImageUploadInfoViewRoot are both ConstraintLayouts, with the View
	 * divider looked up between them. All three are required.
	 */
	@NonNull
	public final ConstraintLayout galleryImageUploadInfoView;

	@NonNull
	public final View galleryImageUploadInfoViewDivider;

	@NonNull
	public final ConstraintLayout galleryImageUploadInfoViewRoot;

	/**
	 * This Group heads a block of ten fields, ending at
	 * groupSecretDcconPasswordFindPasswordViewSwitchText, that are looked up in the order listed
	 * here.
	 */
	@NonNull
	public final Group groupSecretDcconPasswordFindPassword;

	/**
	 * This field and groupSecretDcconPasswordFindPasswordViewSwitch2 are both SwitchCompat.
	 * Exchanging their ids in the layout would still bind without error, but each field would get
	 * the other switch.
	 */
	@NonNull
	public final SwitchCompat groupSecretDcconPasswordFindPasswordSwitch;

	@NonNull
	public final TextView groupSecretDcconPasswordFindPasswordText;

	@NonNull
	public final ImageView groupSecretDcconPasswordFindPasswordTextImage;

	@NonNull
	public final TextView groupSecretDcconPasswordFindPasswordTextInfo;

	@NonNull
	public final TextView groupSecretDcconPasswordFindPasswordTextInfoText;

	/**
	 * This field is typed View, while the fields around it are TextViews, so any widget under this
	 * id passes the lookup.
	 */
	@NonNull
	public final View groupSecretDcconPasswordFindPasswordTextInfoView;

	@NonNull
	public final ConstraintLayout groupSecretDcconPasswordFindPasswordView;

	@NonNull
	public final SwitchCompat groupSecretDcconPasswordFindPasswordViewSwitch2;

	@NonNull
	public final TextView groupSecretDcconPasswordFindPasswordViewSwitchText;

	/**
	 * This is the forty-sixth lookup. Like every other field it is required, so a layout variant
	 * lacking R.id.layoutAppBar cannot be bound by this class.
	 */
	@NonNull
	public final AppBarLayout layoutAppBar;

	/**
	 * A ScrollView accepts only one direct child, so views added here at runtime must go into that
	 * child. The LinearLayout publicMenuContainer takes children directly.
	 */
	@NonNull
	public final ScrollView privateMenuContainer;

	@NonNull
	public final View privateMenuDivider;

	@NonNull
	public final ConstraintLayout privateMenuProfileSelectView;

	/**
	 * This Group sits in the private menu block. Its visibility is applied to each referenced view
	 * on every layout pass.
	 */
	@NonNull
	public final Group privateMenuProfileSelectViewGroup;

	@NonNull
	public final SwitchCompat privateMenuProfileSelectViewSwitch;

	@NonNull
	public final TextView privateMenuProfileSelectViewText;

	@NonNull
	public final ImageView privateMenuProfileSelectViewTextImage;

	@NonNull
	public final TextView privateMenuProfileSelectViewTextInfo;

	/**
	 * This class only binds the ProgressBar; it never shows, hides or updates it.
	 */
	@NonNull
	public final ProgressBar progress;

	/**
	 * This field is looked up right after progress. It and privateMenuContainer are separate
	 * required containers of different types.
	 */
	@NonNull
	public final LinearLayout publicMenuContainer;

	@NonNull
	public final View publicMenuDivider;

	@NonNull
	public final TextView publicMenuProfileSelectText;

	@NonNull
	public final ConstraintLayout publicMenuProfileSelectView;

	/**
	 * The id must match R.id.publicMenuProfileSelectViewSwitch2 exactly, because no field here is
	 * bound to an id without the 2.
	 */
	@NonNull
	public final SwitchCompat publicMenuProfileSelectViewSwitch2;

	@NonNull
	public final ImageView publicMenuProfileSelectViewTextImage;

	@NonNull
	public final TextView publicMenuProfileSelectViewTextInfo;

	/**
	 * This field is typed View, so calling TextView methods on it needs a cast, and that cast
	 * fails if the layout holds some other widget under this id.
	 */
	@NonNull
	public final View publicMenuProfileSelectViewTextInfoText;

	@NonNull
	public final ConstraintLayout publicMenuProfileSelectViewTextInfoView;

	@NonNull
	public final SwitchCompat publicMenuProfileSelectViewTextInfoViewSwitch;

	@NonNull
	public final TextView publicMenuProfileSelectViewTextInfoViewSwitchText;

	/**
	 * This is the last Group looked up, the sixty-seventh lookup. Changing its visibility affects
	 * every view it references.
	 */
	@NonNull
	public final Group publicMenuProfileSelectViewViewGroup;

	@NonNull
	public final ImageView publicMenuProfileSelectViewViewImage;

	/**
	 * The final, sixty-ninth lookup resolves this field, so its absence is checked only after
	 * every other view has been found.
	 */
	@NonNull
	public final TextView publicMenuProfileSelectViewViewText;

	/**
	 * Each argument goes into the field at the same position. Many parameters share a type, so the
	 * compiler cannot catch two swapped arguments of that type. For example, exchanging textView2
	 * and textView3 would silently bind actionRegisterDcconInfoText and actionRegisterDcconText to
	 * each other's views.
	 */
	private SettingsScreenBinding2(@NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout linearLayout,
			@NonNull SwitchCompat switchCompat, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout,
			@NonNull ConstraintLayout constraintLayout1, @NonNull Group group, @NonNull SwitchCompat switchCompat1,
			@NonNull TextView textView1, @NonNull ImageView imageView, @NonNull TextView textView2,
			@NonNull TextView textView3, @NonNull LinearLayout linearLayout1, @NonNull View view,
			@NonNull TextView textView4, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout2,
			@NonNull TextView textView5, @NonNull View view1, @NonNull DcToolbar dcToolbar,
			@NonNull TextView textView6, @NonNull View view2, @NonNull ConstraintLayout constraintLayout3,
			@NonNull SwitchCompat switchCompat2, @NonNull TextView textView7, @NonNull Group group1,
			@NonNull ImageView imageView1, @NonNull TextView textView8, @NonNull LinearLayout linearLayout3,
			@NonNull TextView textView9, @NonNull SwitchCompat switchCompat3, @NonNull TextView textView10,
			@NonNull TextView textView11, @NonNull ConstraintLayout constraintLayout4, @NonNull View view3,
			@NonNull ConstraintLayout constraintLayout5, @NonNull Group group2, @NonNull SwitchCompat switchCompat4,
			@NonNull TextView textView12, @NonNull ImageView imageView2, @NonNull TextView textView13,
			@NonNull TextView textView14, @NonNull View view4, @NonNull ConstraintLayout constraintLayout6,
			@NonNull SwitchCompat switchCompat5, @NonNull TextView textView15, @NonNull AppBarLayout appBarLayout,
			@NonNull ScrollView scrollView, @NonNull View view5, @NonNull ConstraintLayout constraintLayout7,
			@NonNull Group group3, @NonNull SwitchCompat switchCompat6, @NonNull TextView textView16,
			@NonNull ImageView imageView3, @NonNull TextView textView17, @NonNull ProgressBar progressBar,
			@NonNull LinearLayout linearLayout4, @NonNull View view6, @NonNull TextView textView18,
			@NonNull ConstraintLayout constraintLayout8, @NonNull SwitchCompat switchCompat7, @NonNull ImageView imageView4,
			@NonNull TextView textView19, @NonNull View view7, @NonNull ConstraintLayout constraintLayout9,
			@NonNull SwitchCompat switchCompat8, @NonNull TextView textView20, @NonNull Group group4,
			@NonNull ImageView imageView5, @NonNull TextView textView21) {
		// The cast in bind ensures this is the CoordinatorLayout that getRoot promises.
		this.rootView = coordinatorLayout;
		this.keepThreads = linearLayout;
		this.keepThreadsSwitch = switchCompat;
		this.keepThreadsText = textView;
		this.keepThreadsView = constraintLayout;
		this.keepThreadsViewRoot = constraintLayout1;
		this.secretDcconOptionGroup = group;
		this.secretDcconOptionGroup2 = switchCompat1;
		this.actionRegisterDcconInfo = textView1;
		this.actionRegisterDcconInfoImage = imageView;
		this.actionRegisterDcconInfoText = textView2;
		this.actionRegisterDcconText = textView3;
		this.actionRegisterList = linearLayout1;
		this.actionRegisterListDivider = view;
		this.actionRegisterListText = textView4;
		this.actionRegisterView = constraintLayout2;
		this.camera = linearLayout2;
		this.cameraText = textView5;
		this.divider3 = view1;
		this.dropdown = dcToolbar;
		this.dropdownCategoryText = textView6;
		this.dropdownDivider = view2;
		this.dropdownSelector = constraintLayout3;
		this.dropdownSwitch = switchCompat2;
		this.dropdownText = textView7;
		this.dropdownView = group1;
		this.favorite = imageView1;
		this.favoriteText = textView8;
		this.gallery = linearLayout3;
		this.galleryImageUploadInfo = textView9;
		this.galleryImageUploadInfo2 = switchCompat3;
		this.galleryImageUploadInfoText = textView10;
		this.galleryImageUploadInfoText2 = textView11;
		this.galleryImageUploadInfoView = constraintLayout4;
		this.galleryImageUploadInfoViewDivider = view3;
		this.galleryImageUploadInfoViewRoot = constraintLayout5;
		this.groupSecretDcconPasswordFindPassword = group2;
		this.groupSecretDcconPasswordFindPasswordSwitch = switchCompat4;
		this.groupSecretDcconPasswordFindPasswordText = textView12;
		this.groupSecretDcconPasswordFindPasswordTextImage = imageView2;
		this.groupSecretDcconPasswordFindPasswordTextInfo = textView13;
		this.groupSecretDcconPasswordFindPasswordTextInfoText = textView14;
		this.groupSecretDcconPasswordFindPasswordTextInfoView = view4;
		this.groupSecretDcconPasswordFindPasswordView = constraintLayout6;
		this.groupSecretDcconPasswordFindPasswordViewSwitch2 = switchCompat5;
		this.groupSecretDcconPasswordFindPasswordViewSwitchText = textView15;
		this.layoutAppBar = appBarLayout;
		this.privateMenuContainer = scrollView;
		this.privateMenuDivider = view5;
		this.privateMenuProfileSelectView = constraintLayout7;
		this.privateMenuProfileSelectViewGroup = group3;
		this.privateMenuProfileSelectViewSwitch = switchCompat6;
		this.privateMenuProfileSelectViewText = textView16;
		this.privateMenuProfileSelectViewTextImage = imageView3;
		this.privateMenuProfileSelectViewTextInfo = textView17;
		this.progress = progressBar;
		this.publicMenuContainer = linearLayout4;
		this.publicMenuDivider = view6;
		this.publicMenuProfileSelectText = textView18;
		this.publicMenuProfileSelectView = constraintLayout8;
		this.publicMenuProfileSelectViewSwitch2 = switchCompat7;
		this.publicMenuProfileSelectViewTextImage = imageView4;
		this.publicMenuProfileSelectViewTextInfo = textView19;
		this.publicMenuProfileSelectViewTextInfoText = view7;
		this.publicMenuProfileSelectViewTextInfoView = constraintLayout9;
		this.publicMenuProfileSelectViewTextInfoViewSwitch = switchCompat8;
		this.publicMenuProfileSelectViewTextInfoViewSwitchText = textView20;
		this.publicMenuProfileSelectViewViewGroup = group4;
		this.publicMenuProfileSelectViewViewImage = imageView5;
		this.publicMenuProfileSelectViewViewText = textView21;
	}

	/**
	 * The covariant return type lets callers use CoordinatorLayout methods without a cast while
	 * still satisfying ViewBinding.getRoot.
	 */
	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	/**
	 * The constructor is reached only from the innermost branch, once every lookup has succeeded.
	 * There is no partial result: one missing id makes the call throw, and views after it are
	 * never looked up.
	 */
	@NonNull
	public static SettingsScreenBinding2 bind(@NonNull View rootView) {
		// id is reassigned before each lookup so that, when a branch is skipped, it still holds
		// the id that just came back null. For example, if KeepThreads and KeepThreadsSwitch
		// resolve but KeepThreadsText does not, control falls out with id equal to
		// R.id.KeepThreadsText.
		int id = R.id.KeepThreads;
		// findChildViewById returns null when no view under rootView carries the id. The result
		// type is inferred from the variable, so a view of the wrong class surfaces as
		// ClassCastException on assignment rather than as null.
		LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
		if (linearLayout != null) {
			id = R.id.KeepThreadsSwitch;
			SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
			if (switchCompat != null) {
				id = R.id.KeepThreadsText;
				TextView textView = ViewBindings.findChildViewById(rootView, id);
				if (textView != null) {
					id = R.id.KeepThreadsView;
					ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
					if (constraintLayout != null) {
						id = R.id.KeepThreadsViewRoot;
						ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
						if (constraintLayout1 != null) {
							id = R.id.SecretDcconOptionGroup;
							Group group = ViewBindings.findChildViewById(rootView, id);
							if (group != null) {
								id = R.id.SecretDcconOptionGroup2;
								SwitchCompat switchCompat1 = ViewBindings.findChildViewById(rootView, id);
								if (switchCompat1 != null) {
									id = R.id.actionRegisterDcconInfo;
									TextView textView1 = ViewBindings.findChildViewById(rootView, id);
									if (textView1 != null) {
										id = R.id.actionRegisterDcconInfoImage;
										ImageView imageView = ViewBindings.findChildViewById(rootView, id);
										if (imageView != null) {
											id = R.id.actionRegisterDcconInfoText;
											TextView textView2 = ViewBindings.findChildViewById(rootView, id);
											if (textView2 != null) {
												id = R.id.actionRegisterDcconText;
												TextView textView3 = ViewBindings.findChildViewById(rootView, id);
												if (textView3 != null) {
													id = R.id.actionRegisterList;
													LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
													if (linearLayout1 != null) {
														id = R.id.actionRegisterListDivider;
														View view = ViewBindings.findChildViewById(rootView, id);
														if (view != null) {
															id = R.id.actionRegisterListText;
															TextView textView4 = ViewBindings.findChildViewById(rootView, id);
															if (textView4 != null) {
																id = R.id.actionRegisterView;
																ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
																if (constraintLayout2 != null) {
																	id = R.id.camera;
																	LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
																	if (linearLayout2 != null) {
																		id = R.id.cameraText;
																		TextView textView5 = ViewBindings.findChildViewById(rootView, id);
																		if (textView5 != null) {
																			id = R.id.divider3;
																			View view1 = ViewBindings.findChildViewById(rootView, id);
																			if (view1 != null) {
																				id = R.id.dropdown;
																				DcToolbar dcToolbar = ViewBindings.findChildViewById(rootView, id);
																				if (dcToolbar != null) {
																					id = R.id.dropdownCategoryText;
																					TextView textView6 = ViewBindings.findChildViewById(rootView, id);
																					if (textView6 != null) {
																						id = R.id.dropdownDivider;
																						View view2 = ViewBindings.findChildViewById(rootView, id);
																						if (view2 != null) {
																							id = R.id.dropdownSelector;
																							ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
																							if (constraintLayout3 != null) {
																								id = R.id.dropdownSwitch;
																								SwitchCompat switchCompat2 = ViewBindings.findChildViewById(rootView, id);
																								if (switchCompat2 != null) {
																									id = R.id.dropdownText;
																									TextView textView7 = ViewBindings.findChildViewById(rootView, id);
																									if (textView7 != null) {
																										id = R.id.dropdownView;
																										Group group1 = ViewBindings.findChildViewById(rootView, id);
																										if (group1 != null) {
																											id = R.id.favorite;
																											ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
																											if (imageView1 != null) {
																												id = R.id.favoriteText;
																												TextView textView8 = ViewBindings.findChildViewById(rootView, id);
																												if (textView8 != null) {
																													id = R.id.gallery;
																													LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
																													if (linearLayout3 != null) {
																														id = R.id.galleryImageUploadInfo;
																														TextView textView9 = ViewBindings.findChildViewById(rootView, id);
																														if (textView9 != null) {
																															id = R.id.galleryImageUploadInfo2;
																															SwitchCompat switchCompat3 = ViewBindings.findChildViewById(rootView, id);
																															if (switchCompat3 != null) {
																																id = R.id.galleryImageUploadInfoText;
																																TextView textView10 = ViewBindings.findChildViewById(rootView, id);
																																if (textView10 != null) {
																																	id = R.id.galleryImageUploadInfoText2;
																																	TextView textView11 = ViewBindings.findChildViewById(rootView, id);
																																	if (textView11 != null) {
																																		id = R.id.galleryImageUploadInfoView;
																																		ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
																																		if (constraintLayout4 != null) {
																																			id = R.id.galleryImageUploadInfoViewDivider;
																																			View view3 = ViewBindings.findChildViewById(rootView, id);
																																			if (view3 != null) {
																																				id = R.id.galleryImageUploadInfoViewRoot;
																																				ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
																																				if (constraintLayout5 != null) {
																																					id = R.id.groupSecretDcconPasswordFindPassword;
																																					Group group2 = ViewBindings.findChildViewById(rootView, id);
																																					if (group2 != null) {
																																						id = R.id.groupSecretDcconPasswordFindPasswordSwitch;
																																						SwitchCompat switchCompat4 = ViewBindings.findChildViewById(rootView, id);
																																						if (switchCompat4 != null) {
																																							id = R.id.groupSecretDcconPasswordFindPasswordText;
																																							TextView textView12 = ViewBindings.findChildViewById(rootView, id);
																																							if (textView12 != null) {
																																								id = R.id.groupSecretDcconPasswordFindPasswordTextImage;
																																								ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
																																								if (imageView2 != null) {
																																									id = R.id.groupSecretDcconPasswordFindPasswordTextInfo;
																																									TextView textView13 = ViewBindings.findChildViewById(rootView, id);
																																									if (textView13 != null) {
																																										id = R.id.groupSecretDcconPasswordFindPasswordTextInfoText;
																																										TextView textView14 = ViewBindings.findChildViewById(rootView, id);
																																										if (textView14 != null) {
																																											id = R.id.groupSecretDcconPasswordFindPasswordTextInfoView;
																																											View view4 = ViewBindings.findChildViewById(rootView, id);
																																											if (view4 != null) {
																																												id = R.id.groupSecretDcconPasswordFindPasswordView;
																																												ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
																																												if (constraintLayout6 != null) {
																																													id = R.id.groupSecretDcconPasswordFindPasswordViewSwitch2;
																																													SwitchCompat switchCompat5 = ViewBindings.findChildViewById(rootView, id);
																																													if (switchCompat5 != null) {
																																														id = R.id.groupSecretDcconPasswordFindPasswordViewSwitchText;
																																														TextView textView15 = ViewBindings.findChildViewById(rootView, id);
																																														if (textView15 != null) {
																																															id = R.id.layoutAppBar;
																																															AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
																																															if (appBarLayout != null) {
																																																id = R.id.privateMenuContainer;
																																																ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
																																																if (scrollView != null) {
																																																	id = R.id.privateMenuDivider;
																																																	View view5 = ViewBindings.findChildViewById(rootView, id);
																																																	if (view5 != null) {
																																																		id = R.id.privateMenuProfileSelectView;
																																																		ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
																																																		if (constraintLayout7 != null) {
																																																			id = R.id.privateMenuProfileSelectViewGroup;
																																																			Group group3 = ViewBindings.findChildViewById(rootView, id);
																																																			if (group3 != null) {
																																																				id = R.id.privateMenuProfileSelectViewSwitch;
																																																				SwitchCompat switchCompat6 = ViewBindings.findChildViewById(rootView, id);
																																																				if (switchCompat6 != null) {
																																																					id = R.id.privateMenuProfileSelectViewText;
																																																					TextView textView16 = ViewBindings.findChildViewById(rootView, id);
																																																					if (textView16 != null) {
																																																						id = R.id.privateMenuProfileSelectViewTextImage;
																																																						ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
																																																						if (imageView3 != null) {
																																																							id = R.id.privateMenuProfileSelectViewTextInfo;
																																																							TextView textView17 = ViewBindings.findChildViewById(rootView, id);
																																																							if (textView17 != null) {
																																																								id = R.id.progress;
																																																								ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
																																																								if (progressBar != null) {
																																																									id = R.id.publicMenuContainer;
																																																									LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
																																																									if (linearLayout4 != null) {
																																																										id = R.id.publicMenuDivider;
																																																										View view6 = ViewBindings.findChildViewById(rootView, id);
																																																										if (view6 != null) {
																																																											id = R.id.publicMenuProfileSelectText;
																																																											TextView textView18 = ViewBindings.findChildViewById(rootView, id);
																																																											if (textView18 != null) {
																																																												id = R.id.publicMenuProfileSelectView;
																																																												ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
																																																												if (constraintLayout8 != null) {
																																																													id = R.id.publicMenuProfileSelectViewSwitch2;
																																																													SwitchCompat switchCompat7 = ViewBindings.findChildViewById(rootView, id);
																																																													if (switchCompat7 != null) {
																																																														id = R.id.publicMenuProfileSelectViewTextImage;
																																																														ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
																																																														if (imageView4 != null) {
																																																															id = R.id.publicMenuProfileSelectViewTextInfo;
																																																															TextView textView19 = ViewBindings.findChildViewById(rootView, id);
																																																															if (textView19 != null) {
																																																																id = R.id.publicMenuProfileSelectViewTextInfoText;
																																																																View view7 = ViewBindings.findChildViewById(rootView, id);
																																																																if (view7 != null) {
																																																																	id = R.id.publicMenuProfileSelectViewTextInfoView;
																																																																	ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
																																																																	if (constraintLayout9 != null) {
																																																																		id = R.id.publicMenuProfileSelectViewTextInfoViewSwitch;
																																																																		SwitchCompat switchCompat8 = ViewBindings.findChildViewById(rootView, id);
																																																																		if (switchCompat8 != null) {
																																																																			id = R.id.publicMenuProfileSelectViewTextInfoViewSwitchText;
																																																																			TextView textView20 = ViewBindings.findChildViewById(rootView, id);
																																																																			if (textView20 != null) {
																																																																				id = R.id.publicMenuProfileSelectViewViewGroup;
																																																																				Group group4 = ViewBindings.findChildViewById(rootView, id);
																																																																				if (group4 != null) {
																																																																					id = R.id.publicMenuProfileSelectViewViewImage;
																																																																					ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
																																																																					if (imageView5 != null) {
																																																																						id = R.id.publicMenuProfileSelectViewViewText;
																																																																						// Only when this last lookup also succeeds does
																																																																						// control reach the constructor.
																																																																						TextView textView21 = ViewBindings.findChildViewById(rootView, id);
																																																																						if (textView21 != null) {
																																																																							// The root is cast only after all lookups pass, so a
																																																																							// root of the wrong type with every child present
																																																																							// fails here with ClassCastException. The arguments
																																																																							// follow lookup order, which matches the
																																																																							// constructor's parameter order.
																																																																							return new SettingsScreenBinding2((CoordinatorLayout) rootView,
																																																																									linearLayout, switchCompat, textView,
																																																																									constraintLayout, constraintLayout1,
																																																																									group, switchCompat1,
																																																																									textView1, imageView, textView2,
																																																																									textView3, linearLayout1, view,
																																																																									textView4, constraintLayout2,
																																																																									linearLayout2, textView5,
																																																																									view1, dcToolbar, textView6,
																																																																									view2, constraintLayout3,
																																																																									switchCompat2, textView7,
																																																																									group1, imageView1,
																																																																									textView8, linearLayout3,
																																																																									textView9, switchCompat3,
																																																																									textView10, textView11,
																																																																									constraintLayout4, view3,
																																																																									constraintLayout5, group2,
																																																																									switchCompat4, textView12,
																																																																									imageView2, textView13,
																																																																									textView14, view4,
																																																																									constraintLayout6, switchCompat5,
																																																																									textView15, appBarLayout,
																																																																									scrollView, view5,
																																																																									constraintLayout7, group3,
																																																																									switchCompat6, textView16,
																																																																									imageView3, textView17,
																																																																									progressBar, linearLayout4,
																																																																									view6, textView18,
																																																																									constraintLayout8, switchCompat7,
																																																																									imageView4, textView19,
																																																																									view7, constraintLayout9,
																																																																									switchCompat8, textView20,
																																																																									group4, imageView5,
																																																																									textView21);
																																																																						}
																																																																					}
																																																																				}
																																																																			}
																																																																		}
																																																																	}
																																																																}
																																																															}
																																																														}
																																																													}
																																																												}
																																																											}
																																																										}
																																																									}
																																																								}
																																																							}
																																																						}
																																																					}
																																																				}
																																																			}
																																																		}
																																																	}
																																																}
																																															}
																																														}
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// This is reached only when some lookup returned null. getResourceName turns the stored id
		// into the full resource name; for example, the name ends in id/progress when the
		// ProgressBar was the first view missing.
		String missingId = rootView.getResources().getResourceName(id);
		// The message names only the first absent id, even when several views are missing.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * With no parent, the layout's root gets no LayoutParams from inflation, and the caller must
	 * attach the root itself.
	 */
	@NonNull
	public static SettingsScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflateAndAttach(inflater, null, false);
	}

	@NonNull
	public static SettingsScreenBinding2 inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot is false here so that inflate returns the layout's own root, which bind
		// requires. A non-null parent still supplies LayoutParams for that root.
		View root = inflater.inflate(R.layout.settings_fragment, parent, false);
		// Attachment happens after inflation through addView. Passing true with a null parent
		// throws NullPointerException at that call.
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs after the optional addView, so the root is already in parent if a lookup then
		// throws.
		return bind(root);
	}

}
