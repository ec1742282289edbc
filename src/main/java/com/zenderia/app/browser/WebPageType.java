/*
 * Names the web pages used for analytics, each constant pairing a Korean display title with an
 * English page name. toWebPage wraps that pair in an AnalyticsInfo, and getEntries exposes all
 * constants in declaration order through a Kotlin EnumEntries list built once.
 */
package com.zenderia.app.browser;

import com.zenderia.app.util.AnalyticsManager;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WebPageType {
    REPORT("웹_게시물/이용자 신고", "WebReportPost"),
    MAKE_GALLERY("웹_갤러리 만들기", "WebMakeGallery"),
    PC("웹_PC버전", "WebPc"),
    MANAGE_GALLERY("웹_갤러리 관리", "WebGalleryManage"),
    CAMPAIGN_CHANGE_PASSWORD("웹_캠페인_비밀번호 변경", "WebCampaignChangePassword"),
    CONFIG_CENTER("웹_보안센터", "WebConfigCenter"),
    OTP_CHANGE("웹_OTP 인증 전환", "WebOtpChange"),
    JOIN_USER("웹_고정닉 신청", "WebJoinUser"),
    FIND_USER_CODE("웹_식별 코드 찾기", "WebFindUserCode"),
    FIND_PASSWORD("웹_비밀번호 찾기", "WebFindPassword"),
    CODE_AGREE("웹_보안 코드 발급", "WebCodeAgree"),
    MEMBER_OUT("웹_회원탈퇴", "WebMemberOut"),
    GALLERY_NOTICE("웹_갤러리 공지", "WebGalleryNotice"),
    MANAGER_CERTIFY("웹_매니저 임명 수락/거절", "WebManagerCertify"),
    MANAGER_POLICY("웹_매니저 운영 원칙", "WebManagerPolicy"),
    CHECK_RESTRICT("웹_갤러리 접근 제한 해제 신청", "WebCheckRestrict"),
    GALLOG("웹_갤로그", "WebGallog"),
    REPORT_BAN_IP("웹_IP 오류 신고", "WebReportBanIp"),
    ADULT_CERT("웹_성인 인증", "WebAdultCert"),
    DCCON_SHOP("웹_디시콘샵", "WebDcconShop"),
    APP_USAGE_TIP("웹_앱 활용 TIP", "WebAppUsageTip"),
    POLICY("웹_이용약관", "WebPolicy"),
    PRIVACY("웹_개인정보처리방침", "WebPrivacy"),
    USER_INFO("웹_이용안내", "WebUserInfo"),
    YOUTH_POLICY("웹_청소년보호정책", "WebYouthPolicy"),
    GALLERY_LINK("웹_갤러리 링크", "WebGalleryLink"),
    VIDEO_POLICY("웹_동영상 등록_약관", "WebVideoPolicy"),
    YOUTUBE_POLICY("웹_유튜브 동영상 검색_약관", "WebYoutubePolicy"),
    TERM_USE_GRANT("웹_서비스 약관 동의", "WebTermUseGrant");

    @NotNull
    private final String title;
    @NotNull
    private final String pageName;

    /**
     * Built once at class initialization from values(), whose array is copied on each call;
     * EnumEntries is an immutable list in declaration order.
     */
    @NotNull
    private static final EnumEntries<WebPageType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WebPageType> getEntries() {
        return entries;
    }

    /**
     * Arguments arrive as title then pageName; every title here starts with 웹_ and every page name
     * starts with Web.
     */
    WebPageType(String title, String pageName) {
        this.title = title;
        this.pageName = pageName;
    }

    @NotNull
    public final AnalyticsManager.AnalyticsInfo toWebPage() {
        return new AnalyticsManager.AnalyticsInfo(title, pageName);
    }

    @NotNull
    public final String getPageName() {
        return this.pageName;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }
}
