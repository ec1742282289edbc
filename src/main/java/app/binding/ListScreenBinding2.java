/*
 * Binds the list_screen layout, a CoordinatorLayout root holding an app bar, a RecyclerView inside
 * a SwipeRefreshLayout, a write form, four ViewStubs and many toolbar views. Both inflate
 * overloads inflate the layout and hand its root to bind. bind resolves each required view in a
 * fixed order and builds the binding only when every one exists; otherwise it throws, naming the
 * first missing id. The constructor stores those views and then looks up four more itself, one of
 * them wrapped in a nested InputReplyBinding. getTitleBar and getSwipeRefresh return two of the
 * stored views under other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.DcToolbar;
import com.zenderia.app.view.TouchPressConsumeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every field except rootView is public and final and is set once in the constructor, so callers
 * read the views directly. Forty-five of them arrive from bind as constructor arguments. Four more
 * are found by the constructor itself.
 */
public final class ListScreenBinding2 implements ViewBinding {
    /**
     * The layout's root, cast in bind. getRoot returns it, and mainCoordinatorLayout holds the
     * same object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView btFloat;

    /**
     * Typed as plain View, so bind only requires that a view with this id exists, whatever its
     * class.
     */
    @NonNull
    public final View zenderiaLogoTypeview;

    /**
     * A ViewStub replaces itself in the hierarchy when it is inflated. After that this field
     * points at a detached stub, and the inflated content must be reached another way, for example
     * through the View that ViewStub.inflate returns.
     */
    @NonNull
    public final ViewStub emptyListLayoutStub;

    @NonNull
    public final ImageView ivListBottomAppLogo;

    @NonNull
    public final LinearLayout llListBottom;

    @NonNull
    public final AppBarLayout listAppbarLayout;

    /**
     * A custom view class. bind assigns the lookup result to a variable of this type, so the
     * layout must declare this id on a TouchPressConsumeView or a subclass, or binding throws
     * ClassCastException.
     */
    @NonNull
    public final TouchPressConsumeView listTouchpressConsumTouchPressConsumeView;

    @NonNull
    public final CollapsingToolbarLayout listToolbarCollapsingtoolbarlayout;

    /**
     * Never looked up by id. bind casts the root to CoordinatorLayout and passes that same object
     * for this parameter, so this field, rootView and getRoot all refer to one view.
     */
    @NonNull
    public final CoordinatorLayout mainCoordinatorLayout;

    @NonNull
    public final FrameLayout mainLayout;

    /**
     * A nested binding rather than a view. bind finds the view under main_write_frame_layout,
     * passes it to WriteFormBinding.bind and keeps the binding that call returns. That nested
     * binding is therefore built while this one is being built.
     */
    @NonNull
    public final WriteFormBinding mainWriteFrameLayout;

    @NonNull
    public final TouchPressConsumeView mainWriteTouchpresspassConsumTouchPressConsumeView;

    @NonNull
    public final RecyclerView rvMain;

    @NonNull
    public final SwipeRefreshLayout srlMain;

    @NonNull
    public final FrameLayout toolbarDefaultContentLayout;

    @NonNull
    public final ImageView toolbarDefaultDrawerIcon;

    @NonNull
    public final TextView toolbarDefaultGalleryTitle;

    @NonNull
    public final ImageView toolbarDefaultImageViewNoticeIcon;

    @NonNull
    public final ConstraintLayout toolbarDefaultLayout;

    @NonNull
    public final ConstraintLayout toolbarDefaultLayoutViewTool;

    @NonNull
    public final ConstraintLayout toolbarDefaultLayoutViewTools;

    @NonNull
    public final ImageView toolbarDefaultLayoutViewToolsLeft;

    @NonNull
    public final ImageView toolbarDefaultLayoutViewToolsRight;

    @NonNull
    public final ConstraintLayout toolbarDefaultPostCountLayout;

    @NonNull
    public final ImageView toolbarDefaultPostCountLayoutImgview;

    @NonNull
    public final TextView toolbarDefaultPostCountLayoutText;

    /**
     * A custom EditText class. As with the other custom types here, the view under this id must be
     * one, or the assignment in bind throws ClassCastException instead of reporting a missing
     * view.
     */
    @NonNull
    public final ClearableEditText toolbarDefaultSearchKeywordEdittext;

    @NonNull
    public final ConstraintLayout toolbarDefaultSearchLayout;

    @NonNull
    public final TextView toolbarDefaultSearchLayoutText;

    @NonNull
    public final FrameLayout toolbarDefaultSearchLayoutTextCloseLayout;

    @NonNull
    public final DcToolbar toolbarLayoutTool;

    @NonNull
    public final ConstraintLayout toolbarListFilterlayout;

    @NonNull
    public final ImageView toolbarListFilterlayoutImgview;

    @NonNull
    public final TextView toolbarListFilterlayoutText;

    @NonNull
    public final ImageView toolbarListSortLayoutImgview;

    @NonNull
    public final TextView toolbarListSortLayoutText;

    @NonNull
    public final ImageView toolbarListToolLayoutIbLogin;

    @NonNull
    public final ConstraintLayout toolbarLockLayout;

    @NonNull
    public final FrameLayout toolbarLockLinearlayoutHint;

    /**
     * Another ViewStub, with the same rule as emptyListLayoutStub. Once this stub is inflated the
     * field no longer refers to anything in the hierarchy.
     */
    @NonNull
    public final ViewStub toolbarLockLinearlayoutLockStub;

    @NonNull
    public final ConstraintLayout toolbarPopularLayout;

    @NonNull
    public final TextView toolbarPopularLayoutText;

    /**
     * vsListError and vsListStatus are stubs. Nothing here inflates them, so the layouts they name
     * stay out of the hierarchy until calling code inflates each stub.
     */
    @NonNull
    public final ViewStub vsListError;

    @NonNull
    public final ViewStub vsListStatus;

    /**
     * The target of the last of bind's 44 id lookups, so the constructor is reached only once this
     * view is found after all the others.
     */
    @NonNull
    public final ProgressBar wgMainProgress;

    /** The comment writer (input_reply, included as included_layout). */
    @NonNull
    public final InputReplyBinding includedLayout;

    /** Over the list while the writer is open: a tap on it closes the writer. */
    @NonNull
    public final View postReadClickHijack;

    /**
     * Filled by the constructor with findViewById on the root. Unlike bind's lookups, which search
     * only below the root, findViewById also matches the root view itself.
     */
    @NonNull
    public final LinearLayout postReadInputRepliesParent;

    /** Holds the dccon picker or the voice recorder under the writer. */
    @NonNull
    public final FrameLayout postReadRepliesBottomContainer;

    /**
     * Only bind calls this, and the arguments are positional: the root followed by 45 values, many
     * of which share a type. Swapping two ImageView or ConstraintLayout arguments at the call in
     * bind would still compile but would leave fields pointing at the wrong views. When a view is
     * added, the parameter list, the assignments and the call in bind must change together, in the
     * same order.
     */
    private ListScreenBinding2(@NonNull CoordinatorLayout root, @NonNull ImageView btFloat, @NonNull View zenderiaLogoTypeview, @NonNull ViewStub emptyListLayoutStub, @NonNull ImageView ivListBottomAppLogo, @NonNull LinearLayout llListBottom, @NonNull AppBarLayout listAppbarLayout, @NonNull TouchPressConsumeView listTouchpressConsumTouchPressConsumeView, @NonNull CollapsingToolbarLayout listToolbarCollapsingtoolbarlayout, @NonNull CoordinatorLayout mainCoordinatorLayout, @NonNull FrameLayout mainLayout, @NonNull WriteFormBinding mainWriteFrameLayout, @NonNull TouchPressConsumeView mainWriteTouchpresspassConsumTouchPressConsumeView, @NonNull RecyclerView rvMain, @NonNull SwipeRefreshLayout srlMain, @NonNull FrameLayout toolbarDefaultContentLayout, @NonNull ImageView toolbarDefaultDrawerIcon, @NonNull TextView toolbarDefaultGalleryTitle, @NonNull ImageView toolbarDefaultImageViewNoticeIcon, @NonNull ConstraintLayout toolbarDefaultLayout, @NonNull ConstraintLayout toolbarDefaultLayoutViewTool, @NonNull ConstraintLayout toolbarDefaultLayoutViewTools, @NonNull ImageView toolbarDefaultLayoutViewToolsLeft, @NonNull ImageView toolbarDefaultLayoutViewToolsRight, @NonNull ConstraintLayout toolbarDefaultPostCountLayout, @NonNull ImageView toolbarDefaultPostCountLayoutImgview, @NonNull TextView toolbarDefaultPostCountLayoutText, @NonNull ClearableEditText toolbarDefaultSearchKeywordEdittext, @NonNull ConstraintLayout toolbarDefaultSearchLayout, @NonNull TextView toolbarDefaultSearchLayoutText, @NonNull FrameLayout toolbarDefaultSearchLayoutTextCloseLayout, @NonNull DcToolbar toolbarLayoutTool, @NonNull ConstraintLayout toolbarListFilterlayout, @NonNull ImageView toolbarListFilterlayoutImgview, @NonNull TextView toolbarListFilterlayoutText, @NonNull ImageView toolbarListSortLayoutImgview, @NonNull TextView toolbarListSortLayoutText, @NonNull ImageView toolbarListToolLayoutIbLogin, @NonNull ConstraintLayout toolbarLockLayout, @NonNull FrameLayout toolbarLockLinearlayoutHint, @NonNull ViewStub toolbarLockLinearlayoutLockStub, @NonNull ConstraintLayout toolbarPopularLayout, @NonNull TextView toolbarPopularLayoutText, @NonNull ViewStub vsListError, @NonNull ViewStub vsListStatus, @NonNull ProgressBar wgMainProgress) {
        this.rootView = root;
        this.btFloat = btFloat;
        this.zenderiaLogoTypeview = zenderiaLogoTypeview;
        this.emptyListLayoutStub = emptyListLayoutStub;
        this.ivListBottomAppLogo = ivListBottomAppLogo;
        this.llListBottom = llListBottom;
        this.listAppbarLayout = listAppbarLayout;
        this.listTouchpressConsumTouchPressConsumeView = listTouchpressConsumTouchPressConsumeView;
        this.listToolbarCollapsingtoolbarlayout = listToolbarCollapsingtoolbarlayout;
        this.mainCoordinatorLayout = mainCoordinatorLayout;
        this.mainLayout = mainLayout;
        this.mainWriteFrameLayout = mainWriteFrameLayout;
        this.mainWriteTouchpresspassConsumTouchPressConsumeView = mainWriteTouchpresspassConsumTouchPressConsumeView;
        this.rvMain = rvMain;
        this.srlMain = srlMain;
        this.toolbarDefaultContentLayout = toolbarDefaultContentLayout;
        this.toolbarDefaultDrawerIcon = toolbarDefaultDrawerIcon;
        this.toolbarDefaultGalleryTitle = toolbarDefaultGalleryTitle;
        this.toolbarDefaultImageViewNoticeIcon = toolbarDefaultImageViewNoticeIcon;
        this.toolbarDefaultLayout = toolbarDefaultLayout;
        this.toolbarDefaultLayoutViewTool = toolbarDefaultLayoutViewTool;
        this.toolbarDefaultLayoutViewTools = toolbarDefaultLayoutViewTools;
        this.toolbarDefaultLayoutViewToolsLeft = toolbarDefaultLayoutViewToolsLeft;
        this.toolbarDefaultLayoutViewToolsRight = toolbarDefaultLayoutViewToolsRight;
        this.toolbarDefaultPostCountLayout = toolbarDefaultPostCountLayout;
        this.toolbarDefaultPostCountLayoutImgview = toolbarDefaultPostCountLayoutImgview;
        this.toolbarDefaultPostCountLayoutText = toolbarDefaultPostCountLayoutText;
        this.toolbarDefaultSearchKeywordEdittext = toolbarDefaultSearchKeywordEdittext;
        this.toolbarDefaultSearchLayout = toolbarDefaultSearchLayout;
        this.toolbarDefaultSearchLayoutText = toolbarDefaultSearchLayoutText;
        this.toolbarDefaultSearchLayoutTextCloseLayout = toolbarDefaultSearchLayoutTextCloseLayout;
        this.toolbarLayoutTool = toolbarLayoutTool;
        this.toolbarListFilterlayout = toolbarListFilterlayout;
        this.toolbarListFilterlayoutImgview = toolbarListFilterlayoutImgview;
        this.toolbarListFilterlayoutText = toolbarListFilterlayoutText;
        this.toolbarListSortLayoutImgview = toolbarListSortLayoutImgview;
        this.toolbarListSortLayoutText = toolbarListSortLayoutText;
        this.toolbarListToolLayoutIbLogin = toolbarListToolLayoutIbLogin;
        this.toolbarLockLayout = toolbarLockLayout;
        this.toolbarLockLinearlayoutHint = toolbarLockLinearlayoutHint;
        this.toolbarLockLinearlayoutLockStub = toolbarLockLinearlayoutLockStub;
        this.toolbarPopularLayout = toolbarPopularLayout;
        this.toolbarPopularLayoutText = toolbarPopularLayoutText;
        this.vsListError = vsListError;
        this.vsListStatus = vsListStatus;
        // The stored arguments are set before the lookups below. Those lookups run on every
        // construction, which means once per call to bind.
        this.wgMainProgress = wgMainProgress;
        // The view found under included_layout goes to InputReplyBinding.bind, and the returned
        // binding is kept. Because this runs in the constructor and not in bind's chain,
        // included_layout is never the id named in bind's missing-view message.
        this.includedLayout = InputReplyBinding.bind(root.findViewById(R.id.included_layout));
        // This and the next two lines store whatever findViewById returns, typed by the field each
        // one fills; no step in between checks or wraps them.
        this.postReadClickHijack = root.findViewById(R.id.post_read_click_hijack);
        this.postReadInputRepliesParent = root.findViewById(R.id.post_read_input_replies_parent);
        this.postReadRepliesBottomContainer = root.findViewById(R.id.post_read_replies_bottom_container);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Required by ViewBinding. The return type is narrowed to CoordinatorLayout, so callers
        // need no cast.
        return rootView;
    }

    /** The read screen's title bar: the toolbar. */
    @NonNull
    public DcToolbar getTitleBar() {
        // The same reference as toolbarLayoutTool, so changes made through either name affect the
        // one toolbar. No lookup happens here.
        return toolbarLayoutTool;
    }

    /** The read screen's pull-to-refresh: the list's refresh layout. */
    @NonNull
    public SwipeRefreshLayout getSwipeRefresh() {
        // The same reference as srlMain. Refresh state set through this getter and through the
        // field is shared.
        return srlMain;
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached. The caller must add it to a window or a view group itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, inflate would return the parent instead of
        // the layout root, and bind would then search and cast the wrong view. The parent is still
        // passed so that the root's layout params are built for that container.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads, with a parent or without one, end here, so a freshly inflated layout
        // passes through the same checks as a root handed straight to bind.
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        // Set before each lookup to the id about to be tried. When the chain falls through, id
        // still holds the id whose lookup came back null, and the message at the end uses it.
        int id;
        // The labeled block only groups the nested lookups; nothing breaks out of it. Success
        // returns from the innermost level, and any null result skips the remaining levels and
        // falls through to the throw after the block.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss. A layout lacking several
            // views therefore reports only the earliest one in this order, and the views found
            // before it are discarded.
            id = R.id.bt_float;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and the result is cast to the variable's type when assigned. A view of
            // another class under this id throws ClassCastException rather than producing the
            // missing-view message.
            ImageView btFloat = ViewBindings.findChildViewById(rootView, id);
            if (btFloat != null) {
                id = R.id.zenderia_logo_typeview;
                View zenderiaLogoTypeview = ViewBindings.findChildViewById(rootView, id);
                if (zenderiaLogoTypeview != null) {
                    id = R.id.empty_list_layout_stub;
                    ViewStub emptyListLayoutStub = ViewBindings.findChildViewById(rootView, id);
                    if (emptyListLayoutStub != null) {
                        id = R.id.iv_list_bottom_app_logo;
                        ImageView ivListBottomAppLogo = ViewBindings.findChildViewById(rootView, id);
                        if (ivListBottomAppLogo != null) {
                            id = R.id.ll_list_bottom;
                            LinearLayout llListBottom = ViewBindings.findChildViewById(rootView, id);
                            if (llListBottom != null) {
                                id = R.id.list_appbar_layout;
                                AppBarLayout listAppbarLayout = ViewBindings.findChildViewById(rootView, id);
                                if (listAppbarLayout != null) {
                                    id = R.id.list_touchpress_consum;
                                    TouchPressConsumeView listTouchpressConsumTouchPressConsumeView = ViewBindings.findChildViewById(rootView, id);
                                    if (listTouchpressConsumTouchPressConsumeView != null) {
                                        id = R.id.list_toolbar_collapsingtoolbarlayout;
                                        CollapsingToolbarLayout listToolbarCollapsingtoolbarlayout = ViewBindings.findChildViewById(rootView, id);
                                        if (listToolbarCollapsingtoolbarlayout != null) {
                                            // The root is cast, not looked up, since the
                                            // child-only search would never return it. This
                                            // requires rootView to be a CoordinatorLayout, and the
                                            // cast result is passed both as the root and as
                                            // mainCoordinatorLayout.
                                            CoordinatorLayout mainCoordinatorLayout = (CoordinatorLayout) rootView;
                                            id = R.id.main_layout;
                                            FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (mainLayout != null) {
                                                id = R.id.main_write_frame_layout;
                                                // Looked up as a plain View because only the binding
                                                // built from it is kept, so no concrete layout class
                                                // is assumed for it here.
                                                View mainWriteFrameLayoutView = ViewBindings.findChildViewById(rootView, id);
                                                if (mainWriteFrameLayoutView != null) {
                                                    // Runs in the middle of the chain. If
                                                    // WriteFormBinding.bind throws, that exception
                                                    // leaves this method before any of the remaining ids
                                                    // are tried.
                                                    WriteFormBinding mainWriteFrameLayout = WriteFormBinding.bind(mainWriteFrameLayoutView);
                                                    id = R.id.main_write_touchpress_pass_consum;
                                                    TouchPressConsumeView mainWriteTouchpresspassConsumTouchPressConsumeView = ViewBindings.findChildViewById(rootView, id);
                                                    if (mainWriteTouchpresspassConsumTouchPressConsumeView != null) {
                                                        // Worked case: if rv_main is absent, id becomes
                                                        // R.id.rv_main here and the lookup returns null.
                                                        // Every enclosing if is then skipped, and bind
                                                        // throws with rv_main's resource name, even if every
                                                        // later view exists.
                                                        id = R.id.rv_main;
                                                        RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
                                                        if (rvMain != null) {
                                                            id = R.id.srl_main;
                                                            SwipeRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
                                                            if (srlMain != null) {
                                                                id = R.id.toolbar_default_content_layout;
                                                                FrameLayout toolbarDefaultContentLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (toolbarDefaultContentLayout != null) {
                                                                    id = R.id.toolbar_default_drawer_icon;
                                                                    ImageView toolbarDefaultDrawerIcon = ViewBindings.findChildViewById(rootView, id);
                                                                    if (toolbarDefaultDrawerIcon != null) {
                                                                        id = R.id.toolbar_default_galley_title;
                                                                        TextView toolbarDefaultGalleryTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (toolbarDefaultGalleryTitle != null) {
                                                                            id = R.id.toolbar_default_imageview_notice_icon;
                                                                            ImageView toolbarDefaultImageViewNoticeIcon = ViewBindings.findChildViewById(rootView, id);
                                                                            if (toolbarDefaultImageViewNoticeIcon != null) {
                                                                                id = R.id.toolbar_default_layout;
                                                                                ConstraintLayout toolbarDefaultLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (toolbarDefaultLayout != null) {
                                                                                    id = R.id.toolbar_default_layout_view_tool;
                                                                                    ConstraintLayout toolbarDefaultLayoutViewTool = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (toolbarDefaultLayoutViewTool != null) {
                                                                                        id = R.id.toolbar_default_layout_view_tools;
                                                                                        ConstraintLayout toolbarDefaultLayoutViewTools = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (toolbarDefaultLayoutViewTools != null) {
                                                                                            id = R.id.toolbar_default_layout_view_tools_left;
                                                                                            ImageView toolbarDefaultLayoutViewToolsLeft = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (toolbarDefaultLayoutViewToolsLeft != null) {
                                                                                                id = R.id.toolbar_default_layout_view_tools_right;
                                                                                                ImageView toolbarDefaultLayoutViewToolsRight = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (toolbarDefaultLayoutViewToolsRight != null) {
                                                                                                    id = R.id.toolbar_default_post_count_layout;
                                                                                                    ConstraintLayout toolbarDefaultPostCountLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (toolbarDefaultPostCountLayout != null) {
                                                                                                        id = R.id.toolbar_default_post_count_layout_imgview;
                                                                                                        ImageView toolbarDefaultPostCountLayoutImgview = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (toolbarDefaultPostCountLayoutImgview != null) {
                                                                                                            id = R.id.toolbar_default_post_count_layout_text;
                                                                                                            TextView toolbarDefaultPostCountLayoutText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (toolbarDefaultPostCountLayoutText != null) {
                                                                                                                id = R.id.toolbar_default_search_keyword_edittext;
                                                                                                                ClearableEditText toolbarDefaultSearchKeywordEdittext = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (toolbarDefaultSearchKeywordEdittext != null) {
                                                                                                                    id = R.id.toolbar_default_search_layout;
                                                                                                                    ConstraintLayout toolbarDefaultSearchLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (toolbarDefaultSearchLayout != null) {
                                                                                                                        id = R.id.toolbar_default_search_layout_text;
                                                                                                                        TextView toolbarDefaultSearchLayoutText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (toolbarDefaultSearchLayoutText != null) {
                                                                                                                            id = R.id.toolbar_default_search_layout_text_close_layout;
                                                                                                                            FrameLayout toolbarDefaultSearchLayoutTextCloseLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (toolbarDefaultSearchLayoutTextCloseLayout != null) {
                                                                                                                                id = R.id.toolbar_layout_tool;
                                                                                                                                DcToolbar toolbarLayoutTool = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (toolbarLayoutTool != null) {
                                                                                                                                    id = R.id.toolbar_list_filterlayout;
                                                                                                                                    ConstraintLayout toolbarListFilterlayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (toolbarListFilterlayout != null) {
                                                                                                                                        id = R.id.toolbar_list_filterlayout_imgview;
                                                                                                                                        ImageView toolbarListFilterlayoutImgview = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (toolbarListFilterlayoutImgview != null) {
                                                                                                                                            id = R.id.toolbar_list_filterlayout_text;
                                                                                                                                            TextView toolbarListFilterlayoutText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (toolbarListFilterlayoutText != null) {
                                                                                                                                                id = R.id.toolbar_list_sort_layout_imgview;
                                                                                                                                                ImageView toolbarListSortLayoutImgview = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (toolbarListSortLayoutImgview != null) {
                                                                                                                                                    id = R.id.toolbar_list_sort_layout_text;
                                                                                                                                                    TextView toolbarListSortLayoutText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (toolbarListSortLayoutText != null) {
                                                                                                                                                        id = R.id.toolbar_list_tool_layout_ib_login;
                                                                                                                                                        ImageView toolbarListToolLayoutIbLogin = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (toolbarListToolLayoutIbLogin != null) {
                                                                                                                                                            id = R.id.toolbar_lock_layout;
                                                                                                                                                            ConstraintLayout toolbarLockLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (toolbarLockLayout != null) {
                                                                                                                                                                id = R.id.toolbar_lock_linearlayout_hint;
                                                                                                                                                                FrameLayout toolbarLockLinearlayoutHint = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (toolbarLockLinearlayoutHint != null) {
                                                                                                                                                                    id = R.id.toolbar_lock_linearlayout_lock_stub;
                                                                                                                                                                    // The lock stub must still be in the hierarchy when
                                                                                                                                                                    // bind runs. An inflated ViewStub removes itself
                                                                                                                                                                    // from its parent, so for a root whose lock stub was
                                                                                                                                                                    // already inflated, this lookup no longer finds the
                                                                                                                                                                    // stub.
                                                                                                                                                                    ViewStub toolbarLockLinearlayoutLockStub = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (toolbarLockLinearlayoutLockStub != null) {
                                                                                                                                                                        id = R.id.toolbar_popular_layout;
                                                                                                                                                                        ConstraintLayout toolbarPopularLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (toolbarPopularLayout != null) {
                                                                                                                                                                            id = R.id.toolbar_popular_layout_text;
                                                                                                                                                                            TextView toolbarPopularLayoutText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (toolbarPopularLayoutText != null) {
                                                                                                                                                                                id = R.id.vs_list_error;
                                                                                                                                                                                ViewStub vsListError = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (vsListError != null) {
                                                                                                                                                                                    id = R.id.vs_list_status;
                                                                                                                                                                                    ViewStub vsListStatus = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (vsListStatus != null) {
                                                                                                                                                                                        id = R.id.wg_main_progress;
                                                                                                                                                                                        ProgressBar wgMainProgress = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (wgMainProgress != null) {
                                                                                                                                                                                            // The root appears twice in this call, once as the
                                                                                                                                                                                            // root and once as mainCoordinatorLayout. The
                                                                                                                                                                                            // remaining arguments follow the constructor's
                                                                                                                                                                                            // parameter order exactly.
                                                                                                                                                                                            return new ListScreenBinding2(
                                                                                                                                                                                                    (CoordinatorLayout) rootView, btFloat, zenderiaLogoTypeview, emptyListLayoutStub, ivListBottomAppLogo,
                                                                                                                                                                                                    llListBottom, listAppbarLayout, listTouchpressConsumTouchPressConsumeView,
                                                                                                                                                                                                    listToolbarCollapsingtoolbarlayout, mainCoordinatorLayout, mainLayout,
                                                                                                                                                                                                    mainWriteFrameLayout, mainWriteTouchpresspassConsumTouchPressConsumeView,
                                                                                                                                                                                                    rvMain, srlMain, toolbarDefaultContentLayout, toolbarDefaultDrawerIcon,
                                                                                                                                                                                                    toolbarDefaultGalleryTitle, toolbarDefaultImageViewNoticeIcon,
                                                                                                                                                                                                    toolbarDefaultLayout, toolbarDefaultLayoutViewTool,
                                                                                                                                                                                                    toolbarDefaultLayoutViewTools, toolbarDefaultLayoutViewToolsLeft,
                                                                                                                                                                                                    toolbarDefaultLayoutViewToolsRight, toolbarDefaultPostCountLayout,
                                                                                                                                                                                                    toolbarDefaultPostCountLayoutImgview, toolbarDefaultPostCountLayoutText,
                                                                                                                                                                                                    toolbarDefaultSearchKeywordEdittext, toolbarDefaultSearchLayout,
                                                                                                                                                                                                    toolbarDefaultSearchLayoutText, toolbarDefaultSearchLayoutTextCloseLayout,
                                                                                                                                                                                                    toolbarLayoutTool, toolbarListFilterlayout, toolbarListFilterlayoutImgview,
                                                                                                                                                                                                    toolbarListFilterlayoutText, toolbarListSortLayoutImgview,
                                                                                                                                                                                                    toolbarListSortLayoutText, toolbarListToolLayoutIbLogin, toolbarLockLayout,
                                                                                                                                                                                                    toolbarLockLinearlayoutHint, toolbarLockLinearlayoutLockStub,
                                                                                                                                                                                                    toolbarPopularLayout, toolbarPopularLayoutText, vsListError, vsListStatus,
                                                                                                                                                                                                    wgMainProgress);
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
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // package:type/name form for the message. The exception type is NullPointerException even
        // though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
