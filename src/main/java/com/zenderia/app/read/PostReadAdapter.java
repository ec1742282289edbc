/*
 * Shows one post and its comments in a RecyclerView. Each row's type code comes from a
 * ReadItemManager: onCreateViewHolder builds the matching holder or custom view for that code, and
 * onBindViewHolder fills it from the ContentItem at that position. Loading, paging, refreshing and
 * the deleted check are delegated to the ReadItemManager, while scrolling goes through a
 * WebViewScrollListener that is registered only while the adapter is attached. Rows that own web
 * views or ads are collected in a set, so the host's pause, resume, destroy and active-ad calls
 * reach them. Shared state such as the focused row, the chosen dccon side and the per-row Rx
 * subscriptions lives here and is driven by the public methods the fragment calls.
 */
package com.zenderia.app.read;

import app.text.StringUtils;
import com.zenderia.app.ad.AdRequestFactory;
import com.zenderia.app.image.ImageRecycler;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.browser.WebPageType;
import com.zenderia.app.dccon.DcconDetail;
import com.zenderia.app.dccon.DcconGroup;
import com.zenderia.app.image.ImageLoader;
import com.zenderia.app.util.navigate.ActivityNavigator;
import com.zenderia.app.model.Mention;
import com.zenderia.app.model.NextPost;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.model.PrevPost;
import com.zenderia.app.perform.AudioPlayerManager;
import com.zenderia.app.post.PostListing;
import com.zenderia.app.post.fragments.PostDetailFragment;
import com.zenderia.app.read.capture.model.CaptureInfo;
import com.zenderia.app.read.holder.BaseHolder;
import com.zenderia.app.read.holder.CountHolder;
import com.zenderia.app.read.holder.DcconHolder;
import com.zenderia.app.read.holder.DeleteNoticeHolder;
import com.zenderia.app.read.holder.InfoHolder;
import com.zenderia.app.read.holder.LoaderHolder;
import com.zenderia.app.read.holder.LoadingHolder;
import com.zenderia.app.read.holder.MentionHolder;
import com.zenderia.app.read.holder.ReplyTopProgressHolder;
import com.zenderia.app.read.holder.SecretCodeHolder;
import com.zenderia.app.read.holder.SimpleCommentHolder;
import com.zenderia.app.read.holder.SpacerHolder;
import com.zenderia.app.read.holder.TextCommentHolder;
import com.zenderia.app.read.holder.VideoHolder;
import com.zenderia.app.read.holder.VoiceHolder;
import com.zenderia.app.read.holder.WebContentHolder;
import com.zenderia.app.read.tools.ReadSettings;
import com.zenderia.app.realm.LoginAccount;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.rx.bus.ContextBus;
import com.zenderia.app.rx.bus.DcconEvent;
import com.zenderia.app.rx.bus.ReplyEvent;
import com.zenderia.app.rx.bus.UrlPairEvent;
import com.zenderia.app.span.HighlightSpan;
import com.zenderia.app.span.SpanHelper;
import com.zenderia.app.type.GalleryMode;
import com.zenderia.app.type.PostItemTypeFlags;
import com.zenderia.app.type.ReadTextSize;
import com.zenderia.app.util.AppSettings;
import com.zenderia.app.util.CrashReporter;
import com.zenderia.app.util.ViewUtils;
import com.zenderia.app.util.FontHelper;
import com.zenderia.app.util.ListUtils;
import com.zenderia.app.util.SubscriptionUtils;
import com.zenderia.app.util.ThemeUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.Tool;
import com.zenderia.app.view.DividerConstraintLayout;
import com.zenderia.app.view.PostReadAdView;
import com.zenderia.app.view.PostReadCommentAdView;
import com.zenderia.app.view.PostReadCommentTopAdView;
import com.zenderia.app.view.PostReadContentAdView;
import com.zenderia.app.view.PostReadHeaderView;
import com.zenderia.app.view.PostReadImageAdView;
import com.zenderia.app.view.PostReadInfoView;
import com.zenderia.app.view.PostReadNativeAdView;
import com.zenderia.app.view.ReadLoadingView;
import com.zenderia.app.view.ReadOtherPostView;
import com.zenderia.app.view.ResizeTextView;
import com.zenderia.app.view.tool.ViewSizeHelper;
import com.zenderia.app.wv.AdLifecycleListener;
import com.zenderia.app.wv.VideoEnabledWebView;
import com.zenderia.app.wv.WebViewControllerFactory;
import com.zenderia.app.wv.WebViewEntityHelper;
import com.zenderia.app.wv.WebViews;
import com.zenderia.app.wv.bridge.WebViewAction;
import com.zenderia.app.wv.bridge.WebViewKey;

import com.google.android.material.animation.ArgbEvaluatorCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import datastate.DataState;

/**
 * Implements AdLifecycleListener itself, so the host can treat the whole list as one lifecycle
 * participant. Each of onPause, onResume, onDestroy and hasActiveAd fans out to the children set,
 * and onDestroy also tears down the subscriptions, the ad managers and the item manager.
 */
public final class PostReadAdapter
        extends RecyclerView.Adapter<BaseHolder>
        implements AdLifecycleListener{

    // region 멤버 변수
    @Nullable private Subscription commentCountSubscription;
    /**
     * Together with the four fields around it, this holds the latest subscription made when a
     * focusable row gains focus. Unlike the other four, this one is never handed to a holder, so
     * it is released only by the next onCommentFocusChanged or by onDestroy.
     */
    @Nullable private Subscription commentToggleSubscription;
    /**
     * Set in onReplyFocusChanged for view type 10000010. Like dcconSubscription and
     * lazyNotifySubscription, it keeps only the most recent subscription, while the holder keeps
     * its own handle so it can drop that subscription when focus moves away.
     */
    @Nullable private Subscription threadCountSubscription;
    @Nullable private Subscription dcconSubscription;
    @Nullable private Subscription lazyNotifySubscription;

    /**
     * The single running row-highlight animation. highlightBackground is the only place that sets
     * it, and it ends the previous animation first, so two rows never fade at the same time.
     */
    @Nullable private ValueAnimator highlightAnimator;

    /**
     * Source of the previous-post and next-post lists for the other-posts row; while it is null,
     * getPrevPosts and getNextPosts return empty lists.
     */
    private PostListing postListing;

    /**
     * Passed unchanged to WebContentHolder.bind for the type 0 body row; assigned by setup.
     */
    private ReadSettings readSettings;

    /**
     * setup replaces this with a factory built from the current post. The initial one, built from
     * false, is what ad rows receive if they are bound before setup runs; getAdRequestFactory
     * exposes whichever is current.
     */
    private AdRequestFactory expandState              = new AdRequestFactory(false);
    /**
     * Added to the RecyclerView in onAttachedToRecyclerView and removed in
     * onDetachedFromRecyclerView. scrollToTop, scrollUp, scrollDown and scrollToComment all pass
     * the current RecyclerView to it.
     */
    private final WebViewScrollListener scrollListener      = new WebViewScrollListener(this);

    /**
     * Held weakly so the adapter does not keep the callback alive; it is used only to dismiss the
     * guide when the comment count row loses focus.
     */
    private final WeakReference<ContentAdapterGuider> callbackRef;
    /**
     * Owns the item list, the focused and selected positions and all loading. It is assigned only
     * in the constructor and nulled in onDestroy, after which getItemCount reports 0.
     */
    private ReadItemManager                           readPresenter;
    /**
     * Both ad managers are created lazily on the first attach, with the unwrapped context of the
     * RecyclerView, and are destroyed and nulled in onDestroy.
     */
    private ReplyAdManager                            adManager;
    private ReplyTopNativeAdLoader topAdManager;

    /**
     * Supplies the view lifecycle owner that scopes the info row and the native ad rows, and the
     * activity that openReportDialog navigates from.
     */
    private final WeakReference<PostDetailFragment> fragmentRef;

    /**
     * The post being read, taken from the read request in setup. The info, ad and other-posts rows
     * read its gallery id, category and post number.
     */
    private PostInfo post;

    /**
     * Every row view or web-view controller that must get pause, resume and destroy calls. It
     * becomes null in onDestroy, and both onCreateViewHolder and onBindViewHolder treat that null
     * as the destroyed state.
     */
    private Set<AdLifecycleListener> children;

    /**
     * Both widths come from the same dimension in the constructor. webViewWidth sizes comment web
     * views before they load, and thumbWidth goes to the body row's bind.
     */
    private final int webViewWidth;
    private final int thumbWidth;

    /**
     * Package-visible weak reference to the attached RecyclerView. It is null before the first
     * attach and after a detach, and callers such as postOrRun and scheduleFontSizeUpdate check
     * for that.
     */
    WeakReference<RecyclerView> recyclerRef;

    private String categoryName;

    // 강조 표시할 텍스트
    private String highlightText;

    /**
     * Forwarded to the header row's bindHeader; set from setup's readHeaderVisible.
     */
    private boolean    showHeader;
    /**
     * Set by removeBlur even when the body row is off screen, and cleared by setup for each new
     * request. Callers read it through isBlurRemoved.
     */
    private boolean    blurRemoved;
    /**
     * True only on a setup call that finds the bottom space not yet shown; the spacer row receives
     * it on bind.
     */
    private boolean    hideCommentStyle;
    /**
     * Active side of a reply's dccon pair: -1 for left, 1 for right, 0 before any choice.
     * bindDcconVisibility, openDccon, openDcconPackage and closeDcconPanel all read it, so
     * showDccon or toggleDcconPanel has to set it first.
     */
    private int        voteState;
    /**
     * Passed to the other-posts row along with the highlight text; set through setSessionId.
     */
    private UUID       sessionId;
    // endregion

    public PostReadAdapter(
            PostDetailFragment fragment,
            @NonNull ContentAdapterGuider callback
    ) {
        // Starts non-null so that rows created before onDestroy register for lifecycle forwarding;
        // onDestroy later sets it to null as the destroyed marker.
        children = new HashSet<>();

        categoryName = null;
        highlightText = null;
        showHeader = false;
        blurRemoved = false;
        hideCommentStyle = false;
        voteState = 0;
        sessionId = null;

        // Only a weak reference is kept, which is why onCommentFocusChanged checks get() for null
        // before dismissing the guide.
        callbackRef = new WeakReference<>(callback);
        readPresenter = new ReadItemManager(this);

        fragmentRef = new WeakReference<>(fragment);

        // Fragment.getContext returns null when the fragment is not attached; in that case both
        // final widths are fixed at 0 for the life of this adapter.
        Context ctx = fragment.getContext();

        if (null == ctx) {
            thumbWidth = webViewWidth = 0;
        } else {
            int rawWidth = ctx.getResources().getDimensionPixelSize(R.dimen.commentdetail_min_width);
            // A dimension that resolves to 0 px or less falls back to ViewUtils.dpToPx(50), so
            // whenever a context exists the widths are positive.
            if (rawWidth <= 0) {
                rawWidth = ViewUtils.dpToPx(50);
            }

            // One chained assignment sets both final fields, so the two widths are always equal.
            thumbWidth = webViewWidth = rawWidth;
        }
    }

    /**
     * Binds the parts shared by the text, voice, web-content and 10000007 rows, whose holders are
     * all passed in as VideoHolder. These parts are dimming, date, memo (with an optional mention
     * prefix and search highlight), IP, nickname, owner background, icon, extra title text, child
     * indicator, the one-time selection flash and the new badge. Every view is set on each call,
     * because holders are reused across different replies.
     */
    private void bindCommonContent(
            @NonNull VideoHolder holder,
            @NonNull ContentItem item,
            @NonNull ReplyItem reply
    ) {
        String userId;
        boolean isOwner;
        ResizeTextView memoView;
        DividerConstraintLayout divider = holder.getContainer();
        Context ctx = divider.getContext();
        int count = divider.getChildCount();
        // Blocked replies are drawn at 20% opacity. Each child is set explicitly on every bind;
        // otherwise a holder reused from a blocked reply would stay faded.
        float alpha = reply.isBlocked() ? .2f : 1.0f;

        for (int i = 0; i < count; i += 1) {
            View child = divider.getChildAt(i);
            if (null != child) {
                child.setAlpha(alpha);
            }
        }

        // The date is set first; the lines that follow branch on whether the holder has a memo
        // view at all.
        holder.getDateView().setText(reply.getDate());

        memoView = holder.getMemoView();

        // getMemoView may return null for some holder layouts, and then memo binding is skipped
        // entirely.
        if (null != memoView) {
            CharSequence memo = item.getMemo();

            // An empty memo hides the view instead of showing a blank line.
            if (StringUtils.isEmpty(memo)) {
                memoView.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder extended;

                // Only view type 10000007 items whose reply has a mention get the mention prefix.
                // The text and web-content binders show mentions separately through bindMention,
                // so their memos are shown as they are.
                if (null != item.getReply() && null != item.getReply().getMention() && item.getType() == 10000007) {
                    // 멘션이 있을때 멘션 표시 처리.
                    Mention mention = item.getReply().getMention();
                    // The check for mention type 1 becomes the sixth argument of
                    // createMentionSpan, and the count is formatted with ToastUtils.formatCount
                    // before being turned into text.
                    boolean del = mention.getType() == 1;
                    String count1 = String.valueOf(
                            ToastUtils.formatCount(mention.getCount())
                    );

                    extended = SpanHelper.createMentionSpan(
                            ctx,
                            TextType.MENTION,
                            count1,
                            mention.getNickname(),
                            mention.getText(),
                            del,
                            false
                    );

                    // The mention view gets the span as first built. The same builder is then
                    // scaled to 90%, tinted with the memo meta colour, and joined to the memo by a
                    // no-break space, so the prefix and the first word of the memo are not split
                    // across lines.
                    holder.getMentionView().setText(extended);

                    int r = ThemeUtils.getColor(ctx, R.attr.dc_app_read_thread_memo_meta_color);
                    extended.setSpan(new RelativeSizeSpan(.9f), 0, extended.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    extended.setSpan(new ForegroundColorSpan(r), 0, extended.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    extended.append('\u00a0');
                    extended.append(memo);
                } else {
                    extended = new SpannableStringBuilder(memo);
                }

                // When highlightText is non-empty, the search highlight is applied across the
                // whole memo text, including any mention prefix, using the theme's highlight
                // background and primary text colours.
                if (StringUtils.isNotEmpty(highlightText)) {
                    int hightlightColor = ThemeUtils.getColor(ctx, R.attr.northSpanHighlightBackground);
                    ColorStateList hightlightTextColor = ThemeUtils.getColorStateList(ctx, android.R.attr.textColorPrimary);
                    SpanHelper.applySpan(
                            extended,
                            new HighlightSpan(hightlightColor, hightlightTextColor, highlightText));
                }

                memoView.setText(extended);
                // FontHelper is applied after setText, so the user's chosen font covers the new
                // text.
                FontHelper.getInstance().applyTo(memoView);

                memoView.setVisibility(View.VISIBLE);
            }
        }

        // userSeq is the reply's user id. When it is empty but an IP exists, the IP is shown in
        // parentheses, with a trailing ".*" removed by removeEnd.
        String userSeq = reply.getUserId();
        String ip = reply.getIp();

        if ((userSeq == null || userSeq.isEmpty()) && (ip != null && !ip.isEmpty())) {
            StringBuilder sb = new StringBuilder();
            sb.append('(');
            sb.append(StringUtils.removeEnd(ip, ".*"));
            sb.append(')');
            holder.getIpView().setText(sb);
        } else {
            // Cleared explicitly so that a reused holder does not keep the previous reply's IP.
            holder.getIpView().setText(null);
        }

        // getUserType is stored in userId. This type string is what the owner check and
        // buildTitleSpan compare with "owner".
        userId = reply.getUserType();

        SpannableStringBuilder username = buildTitleSpan(reply, userId, ip, ctx);
        holder.getNicknameView().setText(username);

        String ownerId = getPost().getWriterId();

        // A reply counts as the owner's when its user id equals a non-empty writer id, or when its
        // user type is "owner" in any letter case. An empty writer id never matches by id, so two
        // empty ids do not make a reply the owner's.
        isOwner = (!StringUtils.isEmpty(ownerId) && StringUtils.equals(userSeq, ownerId))
                || StringUtils.equalsIgnoreCase(userId, "owner");

        if (isOwner) {
            divider.setBackgroundColor(ThemeUtils.getColor(ctx, R.attr.dc_app_read_thread_owner_backgroundColor));
        } else {
            // Colour 0 is fully transparent, which removes an owner background left over from the
            // holder's last use.
            divider.setBackgroundColor(0);
        }

        // Only MentionHolder rows carry a web view. Its background is set to the owner colour or
        // the window background to match the row, and is reset on every bind because holders are
        // reused.
        if (holder instanceof MentionHolder) {
            View footer = holder.getWebView();
            if (null != footer) {
                if (isOwner) {
                    footer.setBackgroundColor(
                            ThemeUtils.getColor(
                                    holder.itemView.getContext(),
                                    R.attr.dc_app_read_thread_owner_backgroundColor
                            )
                    );
                } else {
                    footer.setBackgroundColor(
                            ThemeUtils.getColor(
                                    holder.itemView.getContext(),
                                    android.R.attr.windowBackground
                            )
                    );
                }
            }
        }

        // PostItemTypeFlags decides the icon from the reply alone.
        PostItemTypeFlags.bindIcon(reply, holder.getIconView());

        // memoView is reused here for the extra view, which is dereferenced without the null check
        // the memo view had.
        memoView = holder.getExtraView();

        // The extra title text is built from the IP, the item's gallery id and the user id; a null
        // or empty result hides the view.
        CharSequence content = SpanHelper.createTitleSpan(ctx, reply.getIp(), item.getGalleryId(), userSeq);

        if (null != content && content.length() > 0) {
            memoView.setText(content);
            memoView.setVisibility(View.VISIBLE);

        } else {
            memoView.setVisibility(View.GONE);
        }

        // Child replies show an indicator; the visibility is set both ways because holders are
        // reused.
        holder.getChildIndicator().setVisibility(reply.isChild() ? View.VISIBLE : View.GONE);

        // The selected id stays positive only until highlightBackground resets it to 0. The
        // matching reply therefore flashes once per selection rather than on every rebind, and 0
        // or a negative id flashes nothing.
        int highlightNo = readPresenter.getSelectedPostId();
        if (highlightNo > 0 && highlightNo == reply.getNo()) {
            highlightBackground(holder.itemView, isOwner);
        }

        // The new badge follows ReadItemManager.isNewReply for this reply number and is set both
        // ways on every bind.
        if (readPresenter.isNewReply(reply.getNo())) {
            holder.getNewBadge().setVisibility(View.VISIBLE);
        } else {
            holder.getNewBadge().setVisibility(View.GONE);
        }
    }

    /**
     * Binds both count row types: the total text, the page indicator with previous and next
     * buttons, the post and the toggle state. Focus-driven updates to the count and toggle come
     * from onCommentFocusChanged and onReplyFocusChanged.
     */
    private void bindCommentCounter(
            @NonNull CountHolder holder,
            @NonNull ContentItem item
    ) {
        // A missing page falls back to all zeros, so the counter reads 0 and, because the page
        // count is not above 1, all page controls are hidden.
        ContentItem.ReplyPage replyPage = item.getReplyPage();
        if (null == replyPage) {
            replyPage = new ContentItem.ReplyPage(0, 0, 0);
        }

        // getCount is the number formatted into the count text; despite the variable name, it is
        // not a page number.
        int nowPage = replyPage.getCount();
        String prevPageNumber = holder.itemView.getContext().getString(
                R.string.post_read_comment_tip_formatter,
                nowPage
        );

        holder.getCountView().setText(prevPageNumber);

        int pageCount = replyPage.getPageCount();
        // Page controls appear only when there is more than one page; a single page or none hides
        // the indicator and both buttons.
        if (pageCount > 1) {
            int nowCount = replyPage.getCurrentPage();
            holder.getPageView().setVisibility(View.VISIBLE);
            // The previous button is GONE on page 1, while the next button is only INVISIBLE on
            // the last page and keeps its space. With 3 pages, page 1 shows next only, page 2
            // shows both, and page 3 shows previous with next invisible.
            holder.getPageButtons()[0].setVisibility(nowCount != 1 ? View.VISIBLE : View.GONE);
            holder.getPageButtons()[1].setVisibility(nowCount != pageCount ? View.VISIBLE : View.INVISIBLE);
            holder.getPageView().setText(item.getText());
        } else {
            holder.getPageView().setVisibility(View.GONE);
            holder.getPageButtons()[0].setVisibility(View.GONE);
            holder.getPageButtons()[1].setVisibility(View.GONE);
        }

        holder.setPost(post);
        // Reads the toggle state's current value directly, so the row is right before any focus
        // subscription delivers a change.
        holder.updateExtras((Boolean) readPresenter.getCommentToggleState().getValue());
    }

    /**
     * isLazyDCCon is false for view type 10000004 and true for 10000022. It changes how the dccon
     * is bound and the panel margin used in bindDcconVisibility.
     */
    private void bindTextComment(
            @NonNull TextCommentHolder holder,
            @NonNull ContentItem item,
            @NonNull ReplyItem reply,
            Boolean isLazyDCCon
    ) {
        bindCommonContent(
                holder,
                item,
                reply
        );

        holder.bindMention(reply.getMention(), false);
        holder.bindDccon(reply.getDccon(), isLazyDCCon);

        // A row shows its dccon panel only when its current binding position equals the focused
        // position stored in ReadItemManager; -1 there means no row is open.
        boolean isFocused = readPresenter.getFocusedPosition() == holder.getBindingAdapterPosition();
        bindDcconVisibility(
                holder,
                voteState,
                isFocused,
                reply.getDccon(),
                isLazyDCCon
        );
    }

    /**
     * Lighter row type: only the memo, child indicator and new badge are set, with none of the
     * dimming, owner or highlight styling from bindCommonContent.
     */
    private void bindSimpleItem(
            @NonNull SimpleCommentHolder holder,
            @NonNull ContentItem item,
            @NonNull ReplyItem reply
    ) {
        holder.getMemoView().setText(item.getMemo());
        holder.getChildIndicator().setVisibility(reply.isChild() ? View.VISIBLE : View.GONE);

        if (readPresenter.isNewReply(reply.getNo())) {
            holder.getNewBadge().setVisibility(View.VISIBLE);
        } else {
            holder.getNewBadge().setVisibility(View.GONE);
        }
    }

    /**
     * Binds a voice reply: the shared parts first, then the voice, with the player binding moved
     * from the holder's old URL to its new one.
     */
    private void bindVideoItem(
            @NonNull VoiceHolder holder,
            @NonNull ContentItem item,
            @NonNull ReplyItem reply
    ) {
        bindCommonContent(
                holder,
                item,
                reply
        );

        // The player manager is looked up for the activity found by unwrapping the row's context,
        // and the result is cast to AppCompatActivity.
        AudioPlayerManager manager = AudioPlayerManager.getInstance((AppCompatActivity) ToastUtils.unwrapViewContext(holder.itemView));

        // 이전 항목 처리
        manager.bindPlayer(holder.getVoiceUrl(), null);
        // bindVoice changes what getVoiceUrl returns. The unbind above must therefore run before
        // it, with the old URL, and the rebind after it, with the new one; otherwise a reused
        // holder would keep getting updates for the voice it showed before.
        holder.bindVoice(reply.getVoice());
        // 자신으로 처리
        manager.bindPlayer(holder.getVoiceUrl(), holder);
    }

    /**
     * Binds a reply whose content is rendered in a web view. The shared parts and the mention are
     * bound first, then the page is loaded only when the content changed.
     */
    private void bindWebContent(
            @NonNull MentionHolder holder,
            @NonNull ContentItem item,
            @NonNull ReplyItem reply
    ) {
        bindCommonContent(holder, item, reply);

        holder.bindMention(reply.getMention(), false);

        WebView wv = holder.getWebView();

        if (null != wv) {
            // Resumes the web view that onViewRecycled paused, since MentionHolder falls into that
            // method's default case.
            wv.onResume();
            WebViewKey hashKey = WebViewKey.READ_HASH;
            Object embededKey = hashKey.get(wv);

            // The content hash is stored on the WebView itself. Only a missing or different hash
            // triggers a reload, so rebinding the same comment (for example after
            // notifyItemChanged) keeps the loaded page and its state.
            if (null == embededKey || !embededKey.equals(item.getHash())) {
                hashKey.set(wv, item.getHash());

                // 보이스 자동 재생 방지 처리
                WebViewKey.VOICE_SHARE_IN_POST.set(wv, false);

                // Helper state from the previous content is reset before the new content loads.
                WebViewEntityHelper helper = WebViewEntityHelper.from(wv);
                if (null != helper) {
                    helper.reset();
                }

                // 로딩 전에 사이즈를 지정
                ViewSizeHelper.setWidth(wv, webViewWidth);

                // Old web state is cleared before the new content is loaded at webViewWidth.
                WebViews.clearState(wv);

                // 작성된 내용으로 로딩
                WebViews.loadContent(
                        wv,
                        item.getText(),
                        webViewWidth
                );
            }
        }
    }

    /**
     * Applies a new text size to the body web view on the next frame. It acts only if the resume
     * index is in range, that item is type 0, and its holder is currently laid out with a web
     * view; otherwise the change is silently dropped. Exceptions are printed and reported instead
     * of propagating out of the posted runnable.
     */
    private void scheduleFontSizeUpdate(ReadTextSize sizeType) {
        postOrRun(() -> {
            try {
                int targetIndex = readPresenter.getResumeIdx();
                // An index of -1 or one at or past the item count ends the update here, before
                // getItem is called.
                if (targetIndex < 0 || getItemCount() <= targetIndex) {
                    return;
                }

                ContentItem item = readPresenter.getItem(targetIndex);
                if (null == item) {
                    return;
                }

                // 웹뷰가 아닌 경우
                if (item.getType() != 0) {
                    return;
                }

                // recyclerRef is null before attach and after detach, and postOrRun may run this
                // inline in exactly that case.
                RecyclerView recyclerView = recyclerRef == null ?
                        null :
                        recyclerRef.get();
                if (null == recyclerView) {
                    return;
                }

                WebContentHolder webHolder = (WebContentHolder) recyclerView.findViewHolderForAdapterPosition(targetIndex);

                if (null == webHolder) {
                    return;
                }

                VideoEnabledWebView webView = webHolder.getVideoWebView();

                if (null == webView) {
                    return;
                }

                // The size value is sent to the page through the WebViewAction bridge rather than
                // by re-rendering the row.
                WebViewAction
                        .CHANGE_FONT_SIZE
                        .invoke(webView, sizeType.getValue())
                ;
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.recordException(e);
            }
        });
    }

    /**
     * Lays out the dccon panel and picks its label for one text comment row. voteState picks the
     * right or left detail and the panel margin, and isFocused decides whether any panel part is
     * visible.
     */
    private void bindDcconVisibility(
            @NonNull TextCommentHolder holder,
            int newVoteState,
            boolean isFocused,
            DcconGroup dcconGroup,
            Boolean isLazyDCCon
    ) {
        Context ctx = holder.itemView.getContext();
        ViewGroup.LayoutParams lp = holder.getDcconPanel().getLayoutParams();
        String visibleString;
        // voteState 0, before any choice, also takes this branch, so the right-hand detail and its
        // margin are the default.
        if (newVoteState > -1) {
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                // With the image visible, the panel starts 150 dp in for lazy rows and 100 dp
                // otherwise; a hidden image sets the margin to 0.
                if (holder.getDcconImage().getVisibility() != View.GONE) {
                    int marginLeft = ViewUtils.dpToPx(
                            isLazyDCCon ? 150 : 100
                    );
                    ((ViewGroup.MarginLayoutParams) lp).setMarginStart(marginLeft);
                } else {
                    ((ViewGroup.MarginLayoutParams) lp).setMarginStart(0);
                }
            }

            // The label switches to the working-badge string only when the chosen detail exists
            // and is animated.
            DcconDetail dcconDetail = dcconGroup.getRight();

            if (null != dcconDetail && dcconDetail.isAnimated()) {
                visibleString = ctx.getString(R.string.post_read_comment_visible_working_badge);
            } else {
                visibleString = ctx.getString(R.string.post_read_comment_visible);
            }
        } else {
            // The left side never gets a start margin, whatever the image's visibility.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).setMarginStart(0);
            }

            // Mirrors the right branch, but reads the left detail of the pair.
            DcconDetail dcconDetail = dcconGroup.getLeft();

            if (null != dcconDetail && dcconDetail.isAnimated()) {
                visibleString = ctx.getString(R.string.post_read_comment_visible_working_badge);
            } else {
                visibleString = ctx.getString(R.string.post_read_comment_visible);
            }
        }

        // All five panel parts follow isFocused. Since ReadItemManager holds one focused position,
        // at most one row shows them at a time.
        holder.getDcconPanel().setVisibility(isFocused ? View.VISIBLE : View.GONE);
        holder.getDcconLabel().setVisibility(isFocused ? View.VISIBLE : View.GONE);
        holder.getVoiceLabel().setVisibility(isFocused ? View.VISIBLE : View.GONE);
        holder.getDcconMenu().setVisibility(isFocused ? View.VISIBLE : View.GONE);
        holder.getDcconFooter().setVisibility(isFocused ? View.VISIBLE : View.GONE);

        // The date's top margin depends on the panel visibility set just above: 46 dp (64 - 18)
        // under a visible panel, 6 dp (18 - 12) otherwise.
        lp = holder.getDateView().getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            if (holder.getDcconPanel().getVisibility() == View.VISIBLE) {
                int topMargin = ViewUtils.dpToPx(64 - 18);
                ((ViewGroup.MarginLayoutParams) lp).setMargins(0, topMargin, 0, 0);
            } else {
                int topMargin = ViewUtils.dpToPx(18 - 12);
                ((ViewGroup.MarginLayoutParams) lp).setMargins(0, topMargin, 0, 0);
            }
        }

        // Both labels are set even while hidden, so they are ready when the row becomes the
        // focused one.
        holder.getDcconLabel().setText(visibleString);

        holder.getVoiceLabel().setText(
                ctx.getString(R.string.post_read_comment_voice_visible)
        );
    }

    /**
     * The highlight animator's update callback. It reads the colour from the animator captured
     * when the listener was added, which is the same object the listener receives as frame.
     */
    private static void applyBackgroundFrame(
            View target,
            ValueAnimator animator,
            ValueAnimator frame
    ) {
        target.setBackgroundColor((Integer) animator.getAnimatedValue());
    }

    /**
     * Returns Unit because it backs a Kotlin function-typed listener on the info row. It opens the
     * given URL as a report page from the fragment's activity.
     */
    private static Unit openReportDialog(
            PostDetailFragment fragment,
            String url
    ) {
        ActivityNavigator.openPage(fragment.getActivity(), url, WebPageType.REPORT);
        return Unit.INSTANCE;
    }

    /**
     * Ties the lazy-notify subscription to focus. The holder's old subscription is always dropped,
     * and a new one is made only while focused, updating the holder on the main thread; errors are
     * swallowed, so a failing stream just stops updating the row.
     */
    private void onHoldFocusChanged(
            ReplyTopProgressHolder holder,
            View target,
            boolean isFocused
    ) {
        // Dropping first means repeated focus-gained events never stack subscriptions on one
        // holder.
        SubscriptionUtils.unsubscribeAll(holder.getSubscription());
        if (isFocused) {
            holder.setSubscription(lazyNotifySubscription = readPresenter.getLazyNotifyState()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> holder.bind(value, true), e -> {}));
        }
    }

    /**
     * Header callback for a new text size. The header argument is not needed, because the update
     * is routed to the body row by index.
     */
    private void onReadSizeChanged(
            PostReadHeaderView headerView,
            ReadTextSize size
    ) {
        scheduleFontSizeUpdate(size);
    }

    /**
     * Tapping the header count scrolls the list to the comments first, then asks the item manager
     * to do the same through handleCountClick.
     */
    private void onCountClicked() {
        scrollToComment();
        handleCountClick();
    }

    /**
     * Focus handler for the comment count row (view type 10000009). While focused, it keeps the
     * count and the toggle state in sync with the item manager; on focus loss it dismisses the
     * guide shown for this holder.
     */
    private void onCommentFocusChanged(
            CountHolder holder,
            View target,
            boolean isFocused
    ) {
        // Both the holder's count subscription and the shared toggle subscription are dropped
        // before resubscribing, so focus events never leave two toggle observers running.
        SubscriptionUtils.unsubscribeAll(holder.getSubscription(), commentToggleSubscription);
        if (isFocused) {
            holder.setSubscription(commentCountSubscription = readPresenter.getCommentCountState()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> holder.setCount(value), e -> {}));
            // This observer is kept only in the field, not in the holder, so onDestroy or the next
            // focus change is what releases it.
            commentToggleSubscription = readPresenter.getCommentToggleState()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> holder.updateExtras(value), e -> {});
        } else {
            // The callback is held weakly and may already be gone, in which case there is nothing
            // to dismiss.
            ContentAdapterGuider callback = callbackRef.get();
            if (null != callback) {
                callback.dismissGuide(holder);
            }
        }
    }

    /**
     * Focus handler for the thread count row (view type 10000010). It observes the same count
     * state as the comment row but keeps its own field and has no toggle or guide handling.
     */
    private void onReplyFocusChanged(
            CountHolder holder,
            View target,
            boolean isFocused
    ) {
        SubscriptionUtils.unsubscribeAll(holder.getSubscription());
        if (isFocused) {
            holder.setSubscription(threadCountSubscription = readPresenter.getCommentCountState()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> holder.setCount(value), e -> {}));
        }
    }

    /**
     * Created only for realtime readers (see onCreateViewHolder); while focused, the dccon holder
     * follows the item manager's dccon state on the main thread.
     */
    private void onDcconFocusChanged(
            DcconHolder holder,
            View target,
            boolean isFocused
    ) {
        SubscriptionUtils.unsubscribeAll(holder.getSubscription());
        if (isFocused) {
            holder.setSubscription(dcconSubscription = readPresenter.getDcconState()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> holder.bind(value, true), e -> {}));
        }
    }

    /**
     * Delegates the comment jump to the item manager; onCountClicked calls it after the list-level
     * scroll.
     */
    public void handleCountClick() {
        readPresenter.scrollToComments();
    }

    /**
     * True when the item right after pos is a child reply. For pos 4 in a list of 6 it checks item
     * 5; for the last position there is no next item and it returns false, as it does when the
     * next item has no reply.
     */
    public boolean isNextChild(int pos) {
        boolean isNextChild = false;

        // 아래 항목이 있고
        if (getItemCount() > pos + 1) {
            ReplyItem nextItem = getItem(pos + 1).getReply();

            if (null != nextItem && nextItem.isChild()) {
                isNextChild = true;
            }
        }

        return isNextChild;
    }

    /**
     * Dispatches on the item's own type code, then casts the holder or its itemView to what
     * onCreateViewHolder made for that code. Any exception, a failed cast included, is logged and
     * reported, so one bad row does not stop the rest of the list from binding.
     */
    @Override
    public void onBindViewHolder(
            @NonNull BaseHolder bh,
            int pos
    ) {
        try {
            ContentItem item = getItem(pos);
            int infoType = item.getType();
            switch (infoType) {
                // Type 0 rows may be a plain BaseHolder fallback from onCreateViewHolder, hence
                // the instanceof check before binding the body.
                case 0: {
                    if (bh instanceof WebContentHolder) {
                        ((WebContentHolder) bh).bind(
                                item,
                                getPost(),
                                readSettings,
                                thumbWidth
                        );
                    }

                    break;
                }

                // The header view is the itemView itself; it is bound only when the item carries
                // post info, using the reader's current read option.
                case 10000002: {
                    PostReadHeaderView holder = (PostReadHeaderView) bh.itemView;
                    PostInfo info = item.getPost();
                    if (null != info) {
                        // 타이틀 바
                        holder.bindHeader(
                                info,
                                showHeader,
                                readPresenter.getReadOption()
                        );
                    }

                    break;
                }

                case 10000003: {
                    // 일반 정보.
                    PostReadInfoView holder = (PostReadInfoView) bh.itemView;
                    PostInfo info = item.getPost();
                    if (null != info) {
                        holder.bindPost(info);
                    }

                    // The fragment's view lifecycle scopes the live and count observers, so they
                    // stop with the fragment's view rather than with this adapter.
                    PostDetailFragment fragment = fragmentRef.get();

                    // 라이프 사이클 처리
                    LifecycleOwner lifecycle = fragment.getViewLifecycleOwner();

                    holder.observeLive(
                            lifecycle,
                            item.getPostNo()
                    );
                    holder.observeCount(
                            lifecycle,
                            item.getPostNo()
                    );

                    // Report links from the info row open as a report page through
                    // openReportDialog.
                    holder.setOnReportMoveListener(
                            url -> openReportDialog(fragment, url)
                    );

                    break;
                }

                // View types 10000004 and 10000022 share bindTextComment and differ only in the
                // lazy flag passed last.
                case 10000004: {
                    ReplyItem memo = item.getReply();

                    if (null != memo) {
                        bindTextComment(
                                (TextCommentHolder) bh,
                                item,
                                memo,
                                false
                        );
                    }

                    break;
                }

                // Voice replies go through bindVideoItem, which rebinds the shared audio player to
                // this holder.
                case 10000005: {
                    ReplyItem memo = item.getReply();

                    if (null != memo) {
                        bindVideoItem(
                                (VoiceHolder) bh,
                                item,
                                memo
                        );
                    }

                    break;
                }

                // Web-content replies go through bindWebContent, which reloads only when the
                // content hash changed.
                case 10000006: {
                    ReplyItem memo = item.getReply();

                    if (null != memo) {
                        bindWebContent(
                                (MentionHolder) bh,
                                item,
                                memo
                        );
                    }

                    break;
                }

                // Type 10000007 goes straight to bindCommonContent; it is the only type for which
                // that method puts the mention in front of the memo.
                case 10000007: {
                    ReplyItem memo = item.getReply();

                    if (null != memo) {
                        bindCommonContent(
                                (VideoHolder) bh,
                                item,
                                memo
                        );
                    }

                    break;
                }

                // No text means idle; any text is shown as an error state carrying that message.
                case 10000008: {
                    LoaderHolder errorHolder = (LoaderHolder) bh;
                    String msg = item.getText();

                    errorHolder.getStateView().setState(
                            msg == null ?
                                    DataState.idle() :
                                    DataState.error(new Exception(msg))
                    );

                    break;
                }

                // The comment and thread count rows share one binder; they differ only in layout,
                // in the flag passed to CountHolder and in the focus handler attached at creation.
                case 10000009:
                case 10000010: {
                    bindCommentCounter(
                            (CountHolder) bh,
                            item
                    );

                    break;
                }

                // The other-posts row is filled only once setup has set a post; the lists come
                // from postListing, or are empty without it.
                case 10000011: {
                    ReadOtherPostView holder = (ReadOtherPostView) bh.itemView;

                    if (null != post) {
                        holder.bindPosts(
                                item.getGalleryId(),
                                getPrevPosts(),
                                getNextPosts(),
                                sessionId,
                                highlightText
                        );
                    }

                    break;
                }

                // Ad rows guarded by children are left unbound after onDestroy, because the views
                // were already destroyed, either in onDestroy's loop or right after creation.
                case 10000012: {
                    if (null != children) {
                        PostReadImageAdView adView = (PostReadImageAdView) bh.itemView;

                        adView.bind(
                                item.getGalleryId(),
                                post.getGalleryId(),
                                post.getPostNo(),
                                item.getPostNo()
                        );
                    }

                    break;
                }

                // The comment ad view binds against the shared ReplyAdManager rather than per-item
                // data.
                case 10000013: {
                    PostReadCommentAdView adView = (PostReadCommentAdView) bh.itemView;
                    if (null != children) {
                        adView.bind(adManager);
                    }

                    break;
                }

                // The native ad is scoped to the fragment's view lifecycle and uses the current ad
                // request factory.
                case 10000014: {
                    if (null != children) {
                        PostReadNativeAdView adView = (PostReadNativeAdView) bh.itemView;
                        adView.bindAd(
                                fragmentRef.get()
                                        .getViewLifecycleOwner(),
                                item.getPostNo(),
                                item.getPost(),
                                expandState
                        );
                    }

                    break;
                }

                // Type 10000015 uses the same view class as 10000013 but binds native content with
                // the post and the ad request factory.
                case 10000015: {
                    PostReadCommentAdView adView = (PostReadCommentAdView) bh.itemView;
                    adView.bindNative(
                            fragmentRef.get()
                                    .getViewLifecycleOwner(),
                            item.getPostNo(),
                            item.getPost(),
                            expandState
                    );

                    break;
                }

                // This ad view is never added to children, so it gets no pause, resume or destroy
                // forwarding from this adapter.
                case 10000016: {
                    PostReadAdView adView = (PostReadAdView) bh.itemView;
                    adView.bind(
                            item.getGalleryId(),
                            post.getCategory(),
                            post.getGalleryId()
                    );

                    break;
                }

                // The info holder was given the item manager at creation and binds from it, with
                // no item data.
                case 10000017: {
                    InfoHolder holder = (InfoHolder) bh;
                    holder.bind();

                    break;
                }

                // Simple rows use bindSimpleItem, which skips the shared styling.
                case 10000018: {
                    ReplyItem memo = item.getReply();

                    if (null != memo) {
                        bindSimpleItem(
                                (SimpleCommentHolder) bh,
                                item,
                                memo
                        );
                    }

                    break;
                }

                // Checked with instanceof because the type code alone does not guarantee this
                // holder class.
                case 10000019: {
                    if (bh instanceof SecretCodeHolder) {
                        ((SecretCodeHolder) bh).bind();
                    }

                    break;
                }

                // The loading view is bound from the item's gallery id and the current post's
                // category and gallery id.
                case 10000020: {
                    ReadLoadingView loadingView = (ReadLoadingView) bh.itemView;

                    loadingView.bind(
                            item.getGalleryId(),
                            post.getCategory(),
                            post.getGalleryId()
                    );

                    break;
                }

                // The item's text is passed to the delete notice as its status.
                case 10000021: {
                    DeleteNoticeHolder noticeHolder = (DeleteNoticeHolder) bh;
                    String status = item.getText();
                    noticeHolder.bind(status);

                    break;
                }

                // Lazy text rows reuse bindTextComment with the lazy flag set to true.
                case 10000022: {
                    ReplyItem memo = item.getReply();

                    if (null != memo) {
                        bindTextComment(
                                (TextCommentHolder) bh,
                                item,
                                memo,
                                true
                        );
                    }

                    break;
                }

                // Realtime mode binds the current dccon state value together with true. Otherwise
                // both arguments end up false, since the middle branch passes isRealtime(), which
                // is false there.
                case 10000024: {
                    if (bh instanceof DcconHolder) {
                        DcconHolder dcconHolder = (DcconHolder) bh;
                        ReadItemManager presenter = getItemManager();

                        if (null != presenter && presenter.isRealtime()) {
                            dcconHolder.bind(
                                    (Boolean) presenter.getDcconState()
                                            .getValue(),
                                    true
                            );
                        } else if (null != presenter) {
                            // Reached only when isRealtime() returned false above, so the second
                            // argument is false here.
                            dcconHolder.bind(
                                    false,
                                    presenter.isRealtime()
                            );
                        } else {
                            dcconHolder.bind(
                                    false,
                                    false
                            );
                        }
                    }

                    break;
                }

                // Same pattern as the dccon row, but using the lazy-notify state.
                case 10000025: {
                    if (bh instanceof ReplyTopProgressHolder) {
                        ReplyTopProgressHolder progressHolder = (ReplyTopProgressHolder) bh;
                        ReadItemManager presenter = getItemManager();

                        if (null != presenter && presenter.isRealtime()) {
                            progressHolder.bind(
                                    (Boolean) presenter.getLazyNotifyState().getValue(),
                                    true
                            );
                        } else if (null != presenter) {
                            progressHolder.bind(
                                    false,
                                    presenter.isRealtime()
                            );
                        } else {
                            progressHolder.bind(
                                    false,
                                    false
                            );
                        }
                    }

                    break;
                }

                // The loading holder receives the manager's loading state; without a manager it is
                // left as it was.
                case 10000026: {
                    if (bh instanceof LoadingHolder) {
                        LoadingHolder loadingHolder = (LoadingHolder) bh;
                        ReadItemManager presenter = getItemManager();

                        if (null != presenter) {
                            loadingHolder.bind(presenter.getLoadingState());
                        }
                    }

                    break;
                }

                // The spacer shows its first-time style only when setup found the bottom space not
                // yet shown.
                case 10000027: {
                    if (bh instanceof SpacerHolder) {
                        ((SpacerHolder) bh).bind(hideCommentStyle);
                    }

                    break;
                }

                // The content ad binds with the item's post number and the current ad request
                // factory.
                case 10000029: {
                    PostReadContentAdView adView = (PostReadContentAdView) bh.itemView;
                    if (null != children) {
                        adView.bind(item.getPostNo(), expandState);
                    }

                    break;
                }

                // The top comment ad binds against the shared ReplyTopNativeAdLoader.
                case 100000128: {
                    PostReadCommentTopAdView adView = (PostReadCommentTopAdView) bh.itemView;
                    if (null != children) {
                        adView.bind(topAdManager);
                    }

                    break;
                }

                // Unknown codes, including -1 from getItemViewType, bind nothing; such rows were
                // created as blank views.
                default: {
                    break;
                }
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
            CrashReporter.recordException(e);
        }
    }

    /**
     * Expands one side of a reply's dccon pair, records that side in voteState and rebinds the row
     * so bindDcconVisibility uses it. The right side is null-checked, and any exception, including
     * one from getItem or the left side, is ignored.
     */
    public void showDccon(
            int pos,
            boolean left
    ) {
        try {
            ReplyItem reply = getItem(pos).getReply();
            if (null != reply) {
                // left maps to voteState -1 and right to 1, the same encoding toggleDcconPanel
                // uses.
                if (left) {
                    voteState = -1;
                    reply.getDccon().getLeft().setExpanded(true);
                } else {
                    voteState = 1;
                    DcconDetail dccon = reply.getDccon().getRight();
                    if (null != dccon) {
                        dccon.setExpanded(true);
                    }
                }
                notifyItemChanged(pos);
            }
        } catch (Exception e) {
            // Pass
        }
    }

    /**
     * Deleted posts are never reloaded. Otherwise the counter row is refreshed first, then the
     * item manager reloads.
     */
    public void refreshComments() {
        if (readPresenter.isDeleted()) {
            return;
        }

        // 커멘트 전체 업데이트
        notifyCommentCounterChanged();

        if (null != readPresenter) {
            readPresenter.reload();
        }
    }

    /**
     * Builds the row for a type code. With children null (after onDestroy), type 0 becomes a blank
     * view, type 10000006 a MentionHolder without a web view, and new ad and info views are
     * destroyed at once. Views that need lifecycle forwarding are added to children here, and
     * unknown codes get a blank view.
     */
    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        switch (viewType) {
            // The body row is the only type whose creation is wrapped in try/catch, because it
            // inflates a web view layout.
            case 0: {
                if (null == children) {
                    return new BaseHolder(new View(parent.getContext()), null);
                }

                try {
                    View base = LayoutInflater.from(parent.getContext())
                                        .inflate(
                                                R.layout.read_web_large_layout,
                                                parent,
                                                false
                                        );

                    WebContentHolder webHolder = new WebContentHolder(base);

                    children.add(webHolder);

                    return webHolder;
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                    ToastUtils.showToast(
                            parent.getContext(),
                            R.string.post_read_loading_create_error
                    );

                    return new BaseHolder(new View(parent.getContext()), null);
                }
            }

            case 10000002: {
                PostReadHeaderView headerView = new PostReadHeaderView(
                        parent.getContext()
                );

                // Header callbacks route text-size changes to scheduleFontSizeUpdate and count
                // taps to onCountClicked.
                headerView.setOnReadTextSizeChangeListener(
                        (holder, size) -> onReadSizeChanged(holder, size));

                headerView.setOnCountClickListener(this::onCountClicked);

                headerView.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                );

                return new BaseHolder(headerView);
            }

            // The info view observes through the fragment's view lifecycle owner, taken when the
            // row is created.
            case 10000003: {
                // 일반 정보.
                LifecycleOwner lifecycleOwner = fragmentRef.get()
                                                    .getViewLifecycleOwner();

                PostReadInfoView infoView = new PostReadInfoView(
                        parent.getContext(),
                        lifecycleOwner
                );

                // After onDestroy a new info view is destroyed at once, since nothing would
                // forward its lifecycle later.
                if (null == children) {
                    infoView.onDestroy();
                } else {
                    children.add(infoView);
                }

                return new BaseHolder(infoView);
            }

            case 10000004: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_memo_commentdetailview,
                                            parent,
                                            false
                                    );

                return new TextCommentHolder(base);
            }

            case 10000005: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_voice_memo_commentdetailview,
                                            parent,
                                            false
                                    );

                return new VoiceHolder(base);
            }

            case 10000006: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_memo_commentdetailview_memo,
                                            parent,
                                            false
                                    );

                // Without children, the mention row gets no web view, and bindWebContent's null
                // check then skips loading.
                if (null == children) {
                    return new MentionHolder(base, null);
                } else {
                    Context context = parent.getContext();
                    VideoEnabledWebView webView = new VideoEnabledWebView(context);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );

                    webView.setLayoutParams(params);
                    webView.setBackgroundColor(ThemeUtils.getColor(context, android.R.attr.windowBackground));

                    // 웹뷰 이벤트 처리 설정
                    AdLifecycleListener helper =
                            WebViewControllerFactory.instance.create(webView);

                    // The controller created by WebViewControllerFactory is what joins children,
                    // not the WebView itself; it receives the forwarded lifecycle calls.
                    children.add(helper);

                    return new MentionHolder(base, webView);
                }
            }

            case 10000007: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_video_commentdetailview,
                                            parent,
                                            false
                                    );

                return new VideoHolder(base);
            }

            case 10000008: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_detail_infoloader,
                                            parent,
                                            false
                                    );

                return new LoaderHolder(base);
            }

            case 10000009: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_rowview_reply_count,
                                            parent,
                                            false
                                    );

                // The boolean is false for the comment count row and true for the thread count
                // row; each gets a different focus handler.
                CountHolder holder = new CountHolder(base, false);

                ListUtils.FocusHelper.setFocusChangeListener(
                        base,
                        (target, isFocused) ->
                                onCommentFocusChanged(
                                        holder,
                                        target,
                                        isFocused
                                )
                );

                return holder;
            }

            case 10000010: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_rowview_thread_count,
                                            parent,
                                            false
                                    );

                // Thread count rows track only the count while focused, through
                // onReplyFocusChanged.
                CountHolder holder = new CountHolder(base, true);

                ListUtils.FocusHelper.setFocusChangeListener(
                        base,
                        (target, isFocused) ->
                                onReplyFocusChanged(
                                        holder,
                                        target,
                                        isFocused
                                )
                );

                return holder;
            }

            case 10000011: {
                ReadOtherPostView postView =
                        new ReadOtherPostView(
                                parent.getContext()
                        );

                postView.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                );

                return new BaseHolder(postView);
            }

            case 10000012: {
                PostReadImageAdView adView = new PostReadImageAdView(parent.getContext());

                if (null == children) {
                    adView.onDestroy();
                } else {
                    children.add(adView);
                }

                return new BaseHolder(adView);
            }

            // Both codes share PostReadCommentAdView; onBindViewHolder calls bind for 10000013 and
            // bindNative for 10000015.
            case 10000013:
            case 10000015: {
                PostReadCommentAdView adView = new PostReadCommentAdView(parent.getContext());

                if (null == children) {
                    adView.onDestroy();
                } else {
                    children.add(adView);
                }

                return new BaseHolder(adView);
            }

            case 10000014: {
                Context ctx = parent.getContext();
                PostReadNativeAdView adView = new PostReadNativeAdView(ctx);

                if (null == children) {
                    adView.onDestroy();
                } else {
                    children.add(adView);
                }

                return new BaseHolder(adView);
            }

            // Created without being added to children, unlike the other ad views.
            case 10000016: {
                PostReadAdView adView = new PostReadAdView(parent.getContext());
                return new BaseHolder(adView);
            }

            case 10000017: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_memo_commentdetailview_info,
                                            parent,
                                            false
                                    );

                // The info holder keeps a reference to the item manager from the moment it is
                // created.
                return new InfoHolder(base, getItemManager());
            }

            case 10000018: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_detail_simpleview,
                                            parent,
                                            false
                                    );

                return new SimpleCommentHolder(base);
            }

            case 10000019: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_memo_secret_commentdetailview,
                                            parent,
                                            false
                                    );

                return new SecretCodeHolder(base);
            }

            case 10000020: {
                ReadLoadingView loadingView = new ReadLoadingView(
                        parent.getContext()
                );

                return new BaseHolder(loadingView);
            }

            case 10000021: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_deleted_view,
                                            parent,
                                            false
                                    );

                return new DeleteNoticeHolder(base);
            }

            case 10000022: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_memo_commentdetailview_lazy,
                                            parent,
                                            false
                                    );

                return new TextCommentHolder(base);
            }

            case 10000024: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_memo_commentdetailview_dccon,
                                            parent,
                                            false
                                    );

                DcconHolder holder = new DcconHolder(base);

                // The focus listener is attached only if the reader is realtime when the row is
                // created; a holder created in another mode never subscribes.
                if (readPresenter.isRealtime()) {
                    ListUtils.FocusHelper.setFocusChangeListener(
                            base,
                            (target, isFocused) ->
                                    onDcconFocusChanged(
                                            holder,
                                            target,
                                            isFocused
                                    )
                    );
                }

                return holder;
            }

            case 10000025: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_memo_commentdetailview_lazy_notify,
                                            parent,
                                            false
                                    );

                ReplyTopProgressHolder holder = new ReplyTopProgressHolder(
                        base
                );

                // Same rule as the dccon row: only realtime readers get the lazy-notify focus
                // subscription.
                if (readPresenter.isRealtime()) {
                    ListUtils.FocusHelper.setFocusChangeListener(
                            base,
                            (target, isFocused) ->
                                    onHoldFocusChanged(
                                            holder,
                                            target,
                                            isFocused
                                    )
                    );
                }

                return holder;
            }

            case 10000026: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_read_loading_view,
                                            parent,
                                            false
                                    );

                LoadingHolder holder = new LoadingHolder(base);

                return holder;
            }

            case 10000027: {
                View base = LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            R.layout.post_detail_bottom_ad_space_rowview,
                                            parent,
                                            false
                                    );

                SpacerHolder holder = new SpacerHolder(base);

                return holder;
            }

            case 10000029: {
                PostReadContentAdView adView = new PostReadContentAdView(parent.getContext());

                if (null == children) {
                    adView.onDestroy();
                } else {
                    children.add(adView);
                }

                return new BaseHolder(adView);
            }

            case 100000128: {
                PostReadCommentTopAdView adView = new PostReadCommentTopAdView(parent.getContext());

                if (null == children) {
                    adView.onDestroy();
                } else {
                    children.add(adView);
                }

                return new BaseHolder(adView);
            }

            // Covers -1 and any unlisted code with an empty View, so RecyclerView always receives
            // a holder.
            default: {
                return new BaseHolder(new View(parent.getContext()), null);
            }
        }
    }

    /**
     * Clears focus and rebinds the row, then posts a ReplyEvent with code 2. Its flag is true when
     * voteState is -1 and false when it is 1; with voteState 0 nothing is posted. voteState itself
     * is left unchanged, and exceptions are logged.
     */
    public void closeDcconPanel(int pos) {
        try {
            ReplyItem reply = getItem(pos).getReply();
            if (null == reply) {
                return;
            }
            // Clearing focus before notifyItemChanged makes the rebind hide the panel.
            readPresenter.setFocusedPosition(-1);
            notifyItemChanged(pos);

            View target = recyclerRef.get();
            // The RecyclerView's context is what the event bus is addressed by.
            if (voteState == -1) {
                ContextBus.post(
                        target.getContext(),
                        new ReplyEvent(
                                2,
                                pos,
                                reply,
                                true
                        )
                );
            }
            if (voteState == 1) {
                ContextBus.post(
                        target.getContext(),
                        new ReplyEvent(
                                2,
                                pos,
                                reply,
                                false
                        )
                );
            }

        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    /**
     * Switches the dccon panel between rows and sides. plus selects the left side (-1) and
     * otherwise the right (1). For example, with row 5 open on the left, toggle(5, true) closes
     * it, toggle(5, false) keeps it open on the right, and toggle(7, true) moves the panel to row
     * 7.
     */
    public void toggleDcconPanel(
            int vote,
            boolean plus
    ) {
        // 기존 값
        int currentState = voteState;

        if (plus) {
            // 보여줄 값
            voteState = -1;
        } else {
            voteState = 1;
        }

        // readVote is the row that currently holds focus, or -1 when none does.
        int readVote = readPresenter.getFocusedPosition();
        if (readVote == vote) {
            // Same row: focus is cleared only when the same side is chosen again; either way the
            // row is rebound to reflect the new voteState.
            if (voteState == currentState) {
                // 동일한 값일 경우만 처리
                readPresenter.setFocusedPosition(-1);
            }
            notifyItemChanged(readVote);
        } else {
            // 새로운 항목 처리
            readPresenter.setFocusedPosition(vote);
            // The -1 checks keep notifyItemChanged from being called with "no row".
            if (readVote >= 0) {
                notifyItemChanged(readVote);
            }
            if (vote >= 0) {
                notifyItemChanged(vote);
            }
        }
    }

    /**
     * Posts a DcconEvent for the active side's detail. voteState above 0 picks the right side; 0
     * and -1 pick the left. The code id must parse as a long; a non-numeric id throws inside the
     * try, and nothing is posted.
     */
    public void openDccon(int vote) {
        ReplyItem reply = getItem(vote).getReply();
        if (null == reply) {
            return;
        }

        DcconDetail dccon;

        // The same side rule is used by openDcconPackage, so both open the detail the panel shows.
        if (voteState > 0) {
            dccon = reply.getDccon().getRight();
        } else {
            dccon = reply.getDccon().getLeft();
        }

        if (null == dccon) {
            return;
        }

        try {
            View target = recyclerRef.get();
            String filename = dccon.getFileName();
            String codeId = dccon.getCodeId();

            if (null != codeId && null != filename) {
                // Long.parseLong rejects non-numeric text with an exception, which the surrounding
                // catch ignores.
                long longOfCode = Long.parseLong(codeId);
                ContextBus.post(
                        target.getContext(),
                        new DcconEvent(
                                longOfCode,
                                filename,
                                dccon.isAnimated(),
                                1
                        )
                );
            }
        } catch (Exception e) {
            // Pass
        }
    }

    /**
     * Posts a UrlPairEvent made of the active detail's code id and file name, without parsing;
     * nothing is posted if either one is null.
     */
    public void openDcconPackage(int vote) {
        ReplyItem reply = getItem(vote).getReply();
        if (null == reply) {
            return;
        }

        DcconDetail dccon;

        if (voteState > 0) {
            dccon = reply.getDccon().getRight();
        } else {
            dccon = reply.getDccon().getLeft();
        }

        if (null == dccon) {
            return;
        }

        try {
            View target = recyclerRef.get();
            String packageId = dccon.getCodeId();
            String packageName = dccon.getFileName();
            // Both values are required, and the event carries them as strings in this order.
            if (null != packageId && null != packageName) {
                ContextBus.post(
                        target.getContext(),
                        new UrlPairEvent(
                                packageId,
                                packageName
                        )
                );
            }
        } catch (Exception e) {
            // pass
        }
    }

    /**
     * When the page-header index holds a 10000009 row, only that row is rebound. Otherwise,
     * including an invalid index for which getItemViewType returns -1, the whole list is
     * refreshed.
     */
    public void notifyCommentCounterChanged() {
        int commentTopPosition = readPresenter.getPageHeaderIdx();
        if (
                getItemViewType(commentTopPosition) == 10000009
        ) {
            notifyItemChanged(commentTopPosition);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Reloads from the top through the item manager unless the post is deleted; the scrollEnd
     * argument is not read here.
     */
    public void refresh(boolean scrollEnd) {
        if (readPresenter.isDeleted()) {
            return;
        }

        readPresenter.refreshFromTop();
    }

    /**
     * Fades a row from the gray background to the owner colour when visible is true, or to the
     * window background otherwise, over 1500 ms after a 100 ms delay. It then resets the selected
     * id, so bindCommonContent does not start the flash again.
     */
    public void highlightBackground(
            View target,
            boolean visible
    ) {
        if (target == null) {
            return;
        }

        Context context = target.getContext();
        if (context == null) {
            return;
        }

        int fromColor = ThemeUtils.getColor(context, R.attr.northGray10);
        int toColor = visible ? ThemeUtils.getColor(context, R.attr.dc_app_read_thread_owner_backgroundColor) : ThemeUtils.getColor(context, android.R.attr.windowBackground);

        if (highlightAnimator != null) {
            // end() rather than cancel() jumps the previous animation to its final colour, so the
            // earlier row is not left mid-fade.
            highlightAnimator.end();
            highlightAnimator = null;
        }

        // ArgbEvaluatorCompat blends the two colours channel by channel, rather than interpolating
        // the packed integers.
        ValueAnimator backgroundColorAnimator = ValueAnimator.ofObject(ArgbEvaluatorCompat.getInstance(), fromColor, toColor);
        backgroundColorAnimator.setStartDelay(100);
        backgroundColorAnimator.setDuration(1500);

        backgroundColorAnimator.addUpdateListener(animator -> applyBackgroundFrame(target, backgroundColorAnimator, animator));
        backgroundColorAnimator.start();

        highlightAnimator = backgroundColorAnimator;
        // Resetting to 0 makes the check in bindCommonContent fail on later binds, so the flash
        // plays once per selection.
        readPresenter.setSelectedPostId(0);
    }

    /**
     * Builds the nickname span for a reply. For nickname "abc" with user type "owner", it yields
     * the moderator label, a six-per-em space, then "abc", with the label and space coloured. With
     * type "(x)", it yields "abc(x)" with only the suffix coloured. The viewer's own comments may
     * also get a highlight background.
     */
    public SpannableStringBuilder buildTitleSpan(
            ReplyItem reply,
            @Nullable String userType,
            String ip,
            Context context
    ) {
        String nickname = reply.getNickname();
        boolean isHighlight = reply.isFixedNickname();
        SpannableStringBuilder titleSpan;

        if (isHighlight) {
            // For fixed nicknames, the part returned by SpanHelper.extractNickname is shown in
            // bold; when nothing is extracted, the full nickname is used instead.
            String highlightNickname = SpanHelper.extractNickname(reply.getNickname());

            if (null == highlightNickname) {
                highlightNickname = nickname;
            }

            titleSpan = new SpannableStringBuilder(highlightNickname);
            titleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            titleSpan = new SpannableStringBuilder(nickname);
        }

        // verifiable is true when the current user id is empty, and then no comment counts as the
        // viewer's own.
        String verification = LoginAccount.currentUserId();
        boolean verifiable = StringUtils.isEmpty(verification);
        boolean isMyComment = !verifiable && StringUtils.equals(reply.getUserId(), verification);

        if (StringUtils.isNotEmpty(userType)) {
            ForegroundColorSpan typeTextColorSpan = new ForegroundColorSpan(ThemeUtils.getColor(context, R.attr.northHighlight));
            if (StringUtils.equalsIgnoreCase(userType, "owner")) {
                String adminName = context.getString(R.string.minor_gallery_moderator);

                SpannableStringBuilder span = new SpannableStringBuilder(adminName);
                // The six-per-em space is added before the span is set, so it takes the highlight
                // colour along with the label.
                span.append('\u2006');
                span.setSpan(typeTextColorSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(titleSpan);
                titleSpan = span;
            } else {
                // 관리자가 아니면
                int userTypeStartIndex = titleSpan.length();
                // Non-owner types are appended after the nickname and coloured from their start
                // index to the end.
                titleSpan.append(userType);
                titleSpan.setSpan(typeTextColorSpan, userTypeStartIndex, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The viewer's own comments get a background span over the whole title, but only when the
        // highlight setting is on.
        if (AppSettings.INSTANCE.isHighlightEnabled() && isMyComment) {
            int backgroundColor = ThemeUtils.getColor(context, R.attr.northSpanHighlightBackground);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(backgroundColor);
            titleSpan.setSpan(backgroundColorSpan, 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A hair space is appended only when an IP exists; the IP itself is shown in a separate
        // view.
        if (StringUtils.isNotEmpty(ip)) {
            titleSpan.append('\u200a');
        }

        return titleSpan;
    }

    /**
     * Loads more content as the list requests it: realtime readers fetch the next items, and
     * others fall back to reload(false). Nothing happens for a deleted post.
     */
    public void loadRange(
            int position,
            int size
    ) {
        if (readPresenter.isDeleted()) {
            return;
        }

        // In realtime mode this is the same call loadNext makes.
        if (readPresenter.isRealtime()) {
            readPresenter.loadNext();
        } else {
            reload(false);
        }
    }

    /**
     * Does nothing when detached; otherwise the scroll listener handles the scrolling.
     */
    public void scrollToTop() {
        RecyclerView recyclerView = recyclerRef.get();
        if (recyclerView == null) {
            return;
        }
        scrollListener.scrollToTop(recyclerView);
    }

    public void loadPrevious() {
        if (readPresenter.isDeleted()) {
            return;
        }

        readPresenter.loadPrevious();
    }

    /**
     * Empties the item manager and redraws the now-empty list. Clearing force-load afterwards
     * keeps the next load from being forced.
     */
    public void clear() {
        readPresenter.clear();

        notifyDataSetChanged();
        // Runs after the notify, so the list is already empty whatever this flag changes later.
        readPresenter.setForceLoad(false);
    }

    /**
     * Appends the next items unless the post is deleted.
     */
    public void loadNext() {
        if (readPresenter.isDeleted()) {
            return;
        }

        readPresenter.loadNext();
    }

    public AdRequestFactory getAdRequestFactory() {
        return expandState;
    }

    /**
     * Restores the saved scroll, forces the load, and asks the item manager to load with this
     * adapter, using request code 108 when given is true and 103 otherwise.
     */
    public void reload(boolean given) {
        if (readPresenter.isDeleted()) {
            return;
        }

        readPresenter.restoreScroll();
        readPresenter.setForceLoad(true);

        // The two codes are passed to load unchanged; loadRange always uses the false branch, 103.
        int updatePage = given ? 108 : 103;
        readPresenter.load(
                this,
                updatePage
        );
    }

    /**
     * Capture data for a reply is built entirely by the item manager.
     */
    public CaptureInfo getCaptureInfo(ReplyItem item) {
        return readPresenter.getCaptureInfo(item);
    }

    /**
     * Differs from refresh only in setting force-load before reloading from the top.
     */
    public void forceRefresh() {
        if (readPresenter.isDeleted()) {
            return;
        }

        readPresenter.setForceLoad(true);

        readPresenter.refreshFromTop();
    }

    /**
     * Records that the blur is removed, then, if the body row is currently laid out with a web
     * view, tells the page right away. A row off screen only gets the flag, which callers read
     * back through isBlurRemoved.
     */
    public void removeBlur() {
        if (readPresenter.isDeleted()) {
            return;
        }


        // 블러 처리
        blurRemoved = true;

        RecyclerView recyclerView = recyclerRef.get();
        if (recyclerView == null) {
            return;
        }

        // The body row is found at the resume index, the same lookup scheduleFontSizeUpdate uses;
        // out-of-range values stop here.
        int targetIndex = readPresenter.getResumeIdx();
        if (targetIndex < 0 || getItemCount() <= targetIndex) {
            return;
        }

        WebContentHolder webHolder = (WebContentHolder) (recyclerView.findViewHolderForAdapterPosition(targetIndex));

        if (null == webHolder) {
            return;
        }

        VideoEnabledWebView webView = webHolder.getVideoWebView();

        if (null == webView) {
            return;
        }

        WebViewAction
                .BLUR_REMOVE
                .invoke(webView)
        ;
    }

    /**
     * Returns whatever the item manager holds at the position; callers that chain getReply() rely
     * on their own try/catch.
     */
    @Nullable
    public ContentItem getItem(int position) {
        return readPresenter.getItem(position);
    }

    /**
     * Posts a ReplyEvent for the reply at pos. Child replies use event code 4 and top-level
     * replies code 1, both with the flag set to true. Exceptions are logged.
     */
    public void reply(int pos) {
        try {
            ReplyItem reply = getItem(pos).getReply();
            if (null == reply) {
                return;
            }

            View target = recyclerRef.get();
            // For example, replying to a child reply posts code 4, while replying to a top-level
            // reply posts 1.
            int replyEvent = reply.isChild() ?
                    4 :
                    1;

            ContextBus.post(
                    target.getContext(),
                    new ReplyEvent(
                            replyEvent,
                            pos,
                            reply,
                            true
                    )
            );
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    public ReadItemManager getItemManager() {
        return readPresenter;
    }

    /**
     * Only secret-code rows react to being attached; the others need no attach work.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseHolder holder) {
        if (holder instanceof SecretCodeHolder) {
            ((SecretCodeHolder) holder).onAttached();
        }
    }

    public ReplyAdManager getAdManager() {
        return adManager;
    }

    /**
     * Releases each row's resources by type: the dccon images for both text comment types, the
     * player binding for voice rows, and a web-view pause for every other type that has one.
     * MentionHolder rows fall into the default case, and bindWebContent resumes them.
     */
    @Override
    public void onViewRecycled(@NonNull BaseHolder holder) {
        super.onViewRecycled(holder);

        switch (holder.getItemViewType()) {
            // Both text comment layouts hold a normal and a lazy dccon image, and both are
            // recycled whichever one was shown.
            case 10000004:
            case 10000022: {
                TextCommentHolder textHolder = (TextCommentHolder) holder;
                ImageRecycler.recycle(textHolder.getDcconImage());
                ImageRecycler.recycle(textHolder.getLazyDcconImage());
                break;
            }

            case 10000005: {
                Reference<RecyclerView> ref = recyclerRef;
                RecyclerView reference = ref == null ?
                        null :
                        ref.get();
                // The RecyclerView's unwrapped context is cast to AppCompatActivity. Without an attached
                // RecyclerView, recycling a voice row returns early and leaves the player binding
                // in place.
                AppCompatActivity ctx = (AppCompatActivity) (
                        reference == null ?
                                null :
                                ToastUtils.unwrapViewContext(reference)
                        );

                if (null == ctx) {
                    return;
                }

                // Unbinding with null mirrors the first step of bindVideoItem, so the recycled
                // holder stops receiving player updates.
                VoiceHolder voiceHolder = (VoiceHolder) holder;
                AudioPlayerManager.getInstance(ctx)
                        .bindPlayer(
                                voiceHolder.getVoiceUrl(),
                                null
                        );

                break;
            }

            default: {
                // Pausing here is undone by onResume in bindWebContent when the holder is reused.
                if (null != holder.getWebView()) {
                    holder.getWebView().onPause();
                }

                break;
            }
        }
    }

    /**
     * Null before the first attach and after onDestroy.
     */
    public ReplyTopNativeAdLoader getTopAdManager() {
        return topAdManager;
    }

    // RecyclerView 가 있으면 다음 프레임에, 없으면 바로 실행
    void postOrRun(Runnable callback) {
        View view = recyclerRef == null ?
                null :
                recyclerRef.get();

        // When detached, the callback runs at once on the caller's thread; scheduleFontSizeUpdate
        // then finds no RecyclerView and returns.
        if (null == view) {
            callback.run();
        } else {
            view.post(callback);
        }
    }

    /**
     * Never returns null: without a postListing, an empty list is returned.
     */
    public List<NextPost> getNextPosts() {
        if (postListing != null) {
            return postListing.getNextPosts();
        }

        return Collections.emptyList();
    }

    public void clearAds() {
        // 이전 광고 정보 제거 처리.
        if (null != adManager) {
            // Both managers may be null before the first attach or after onDestroy, hence the
            // separate checks.
            adManager.clear();
        }

        if (null != topAdManager) {
            topAdManager.clear();
        }
    }

    /**
     * Null until setup has run.
     */
    public PostInfo getPost() {
        return post;
    }

    /**
     * Delegates to the scroll listener with both flags; does nothing when detached.
     */
    public void scrollDown(
            boolean isImprove,
            boolean isDelete
    ) {
        RecyclerView recyclerView = recyclerRef.get();
        if (recyclerView == null) {
            return;
        }
        scrollListener.scrollDown(recyclerView, isImprove, isDelete);
    }

    public List<PrevPost> getPrevPosts() {
        if (postListing != null) {
            return postListing.getPrevPosts();
        }

        return Collections.emptyList();
    }

    /**
     * Prepares the adapter for a new read request; after onDestroy it does nothing. It resets the
     * blur flag, stores the settings and post, rebuilds the ad request factory from the post, and
     * sets the item manager's display mode, request, expandable state and selected reply.
     */
    public void setup(
            PostDetailFragment.ReadRequest readRequest,
            ReadSettings settings,
            GalleryMode galleryMode,
            String readRawMode,
            int highlightPos,
            String categoryName,
            boolean readHeaderVisible,
            boolean isFloatFull,
            boolean isRawView,
            String listingType
    ) {
        if (null == readPresenter) {
            return;
        }

        AppSettings instance = AppSettings.INSTANCE;
        // On the first setup that finds the bottom space not shown, hideCommentStyle becomes true
        // and the setting is saved as shown, so every later setup sets hideCommentStyle to false.
        hideCommentStyle = !instance.isBottomSpaceShown();
        if (hideCommentStyle) {
            instance.setBottomSpaceShown(true);
        }

        blurRemoved = false;

        readSettings = settings;

        post = readRequest.getResult().getPost();
        // The post must be assigned first, because the new ad request factory is built from it.
        expandState = new AdRequestFactory(post);

        showHeader = readHeaderVisible;
        readPresenter.setDisplayMode(galleryMode);
        // Force-load is cleared before the new request is set, so a new request does not inherit a
        // forced load from the previous one.
        readPresenter.setForceLoad(false);

        readPresenter.setRequest(readRequest);
        readPresenter.resetExpandable();


        // highlightPos becomes the selected reply number that bindCommonContent flashes once and
        // then resets to 0.
        readPresenter.setSelectedPostId(highlightPos);

        this.categoryName = categoryName;
    }

    /**
     * The visible comment range is computed by the item manager; this only exposes it.
     */
    public Pair<Integer, Integer> getVisibleRange() {
        return readPresenter.getCommentRange();
    }

    /**
     * Reports 0 after onDestroy, which nulls the item manager, so RecyclerView stops asking for
     * rows.
     */
    @Override
    public int getItemCount() {
        if (readPresenter == null) {
            return 0;
        }

        return readPresenter.getItemCount();
    }

    /**
     * A null item or any exception gives -1, which onCreateViewHolder turns into a blank row and
     * onBindViewHolder ignores.
     */
    @Override
    public int getItemViewType(int pos) {
        try {
            ContentItem info = getItem(pos);
            return info.getType();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Despite the name, it asks the item manager to scroll to the mention; nothing is inserted
     * here.
     */
    public void insertMention(Mention m) {
        readPresenter.scrollToMention(m);
    }

    /**
     * Read later when the other-posts row is bound.
     */
    public void setSessionId(UUID sessionId) {
        this.sessionId = sessionId;
    }

    public void scrollUp(
            boolean isImprove,
            boolean isDelete
    ) {
        RecyclerView recyclerView = recyclerRef.get();
        if (recyclerView == null) {
            return;
        }

        scrollListener.scrollUp(
                recyclerView,
                isImprove,
                isDelete
        );
    }

    /**
     * May be set before or after setup; the other-posts row reads it at its next bind.
     */
    public void setPostListing(PostListing postListing) {
        this.postListing = postListing;
    }

    /**
     * True if any child reports an active ad, and false once children is null after onDestroy.
     */
    @Override
    public boolean hasActiveAd() {
        boolean has = false;

        if (null != children) {
            for (AdLifecycleListener item : children) {
                // The OR-assignment queries every child, with no early exit on the first active
                // ad.
                has |= item.hasActiveAd();
            }
        }

        return has;
    }

    /**
     * Used both for the memo highlight in bindCommonContent and for the other-posts row; null or
     * empty turns the memo highlight off.
     */
    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    public boolean isBlurRemoved() {
        return blurRemoved;
    }

    /**
     * Keeps a weak reference to the RecyclerView and registers the scroll listener. The ad
     * managers are created once, with the unwrapped context, and survive later detach and attach
     * cycles until onDestroy.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (null != recyclerRef) {
            recyclerRef.clear();
        }
        // Any earlier reference is cleared first, so only the latest RecyclerView is held.
        recyclerRef = new WeakReference<>(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);

        // Created only when absent, so reattaching reuses the existing ad state.
        if (null == adManager) {
            Context context = Tool.unwrapContext(
                    recyclerView.getContext()
            );
            adManager = new ReplyAdManager(
                    context,
                    this
            );
        }

        if (null == topAdManager) {
            Context context = Tool.unwrapContext(
                    recyclerView.getContext()
            );
            topAdManager = new ReplyTopNativeAdLoader(
                    context,
                    this
            );
        }
    }

    /**
     * Releases everything in order: subscriptions, ad managers, the item manager, then every
     * child. Nulling readPresenter and children makes getItemCount return 0 and makes later create
     * and bind calls skip ad wiring. No method in this class recreates the item manager
     * afterwards.
     */
    @Override
    public void onDestroy() {
        SubscriptionUtils.unsubscribeAll(commentCountSubscription, threadCountSubscription, dcconSubscription, lazyNotifySubscription, commentToggleSubscription);

        if (null != adManager) {
            adManager.destroy();
            adManager = null;
        }

        if (null != topAdManager) {
            topAdManager.destroy();
            topAdManager = null;
        }

        // From here on, getItemCount reports 0.
        if (null != readPresenter) {
            readPresenter.destroy();
            readPresenter = null;
        }

        // Each child is destroyed before the set is cleared and nulled; the null set then marks
        // the adapter as destroyed.
        if (null != children) {
            for (AdLifecycleListener item : children) {
                item.onDestroy();
            }

            children.clear();
            children = null;
        }
    }

    /**
     * The scroll listener is removed only if the RecyclerView is still reachable; the reference is
     * nulled either way.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (null != recyclerRef) {
            RecyclerView reference = recyclerRef.get();
            if (null != reference) {
                reference.removeOnScrollListener(scrollListener);
                recyclerRef.clear();
            }

            recyclerRef = null;
        }
    }

    /**
     * Forwards the pause to every registered row view and web-view controller.
     */
    @Override
    public void onPause() {
        if (null != children) {
            for (AdLifecycleListener item : children) {
                item.onPause();
            }
        }
    }

    /**
     * Forwards the resume to the same set; after onDestroy, when children is null, both forwards
     * do nothing.
     */
    @Override
    public void onResume() {
        if (null != children) {
            for (AdLifecycleListener item : children) {
                item.onResume();
            }
        }
    }

    /**
     * Does nothing when no RecyclerView is reachable; onCountClicked calls this before
     * handleCountClick.
     */
    public void scrollToComment() {
        RecyclerView recyclerView = recyclerRef.get();
        if (recyclerView == null) {
            return;
        }
        scrollListener.scrollToComment(recyclerView);
    }

}
