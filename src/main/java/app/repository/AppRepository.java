package app.repository;

import api.ApiService;

import app.mapper.CounterMapper;
import app.mapper.DateItemMapper;
import app.mapper.LyricsMapper;
import app.mapper.SongMapper;
import app.mapper.TagMapper;
import app.mapper.TimeStampedMapper;
import app.mapper.ValueMapper;
import app.mapper.VerseMapper;

import app.model.Announcement;
import app.model.Effect;
import app.model.Font;
import app.model.Profile;
import app.model.VersionInfo;

import app.request.RequestAddCoin;
import app.request.RequestPurchaseCoin;
import app.request.RequestPurchaseEffect;
import app.request.RequestRegister;
import app.request.RequestReport;

import app.response.AnnouncementDetailResponse;
import app.response.AnnouncementListResponse;
import app.response.CheckPhoneResponse;
import app.response.CoinResponse;
import app.response.EffectDetailResponse;
import app.response.EffectListResponse;
import app.response.FontListResponse;
import app.response.ProfileResponse;
import app.response.RemainAdsResponse;
import app.response.VersionResponse;

import fc.b_2;
import fc.p_2;

import java.util.List;

import od.i_2;

import qe.s_2;

/**
 * Turns ApiService calls into model results by passing each response through the matching injected
 * mapper. The mapping happens inside the returned result, not at call time.
 */
public final class AppRepository {

    private final ApiService mAppService;
    private VerseMapper getListEffectMapper;
    private LyricsMapper getEffectDetailMapper;
    private CounterMapper getProfileMapper;
    private DateItemMapper getAnnouncementListMapper;
    private TimeStampedMapper getAnnouncementDetailMapper;
    private ValueMapper getVersionMapper;
    private SongMapper getFontListMapper;
    private TagMapper getFonContMapper;


    public AppRepository(s_2 appRetrofit,
                         VerseMapper getListEffectMapper,
                         LyricsMapper getEffectDetailMapper,
                         CounterMapper getProfileMapper,
                         DateItemMapper getAnnouncementListMapper,
                         TimeStampedMapper getAnnouncementDetailMapper,
                         ValueMapper getVersionMapper,
                         SongMapper getFontListMapper,
                         TagMapper getFonContMapper) {
        i_2.f(appRetrofit, "appRetrofit");
        i_2.f(getListEffectMapper, "getListEffectMapper");
        i_2.f(getEffectDetailMapper, "getEffectDetailMapper");
        i_2.f(getProfileMapper, "getProfileMapper");
        i_2.f(getAnnouncementListMapper, "getAnnouncementListMapper");
        i_2.f(getAnnouncementDetailMapper, "getAnnouncementDetailMapper");
        i_2.f(getVersionMapper, "getVersionMapper");
        i_2.f(getFontListMapper, "getFontListMapper");
        i_2.f(getFonContMapper, "getFonContMapper");
        // The mapping lambdas below read these fields through this instance when a response
        // arrives. That is why every mapper is stored before any call can be made.
        this.getListEffectMapper = getListEffectMapper;
        this.getEffectDetailMapper = getEffectDetailMapper;
        this.getProfileMapper = getProfileMapper;
        this.getAnnouncementListMapper = getAnnouncementListMapper;
        this.getAnnouncementDetailMapper = getAnnouncementDetailMapper;
        this.getVersionMapper = getVersionMapper;
        this.getFontListMapper = getFontListMapper;
        this.getFonContMapper = getFonContMapper;
        // The service is looked up once per repository. Its result is cast to ApiService, so any
        // other type fails here with ClassCastException rather than on the first request.
        Object create = appRetrofit.b(ApiService.class);
        i_2.e(create, "appRetrofit.create(AppService::class.java)");
        this.mAppService = (ApiService) create;
    }

    /**
     * pageIndex and pageSize go to the server unchanged. No range or zero check is made here.
     */
    public final p_2<List<Announcement>> listAnnouncements(int pageIndex, int pageSize) {
        p_2<AnnouncementListResponse> allAnnouncements = this.mAppService.listAnnouncement(pageIndex, pageSize);
        AppRepository this_ = this;
        p_2 single = allAnnouncements.i(respone-> {
            i_2.f(this_, "this$0");
            i_2.f(respone, "response");
            return this_.getAnnouncementListMapper.mapList(respone.a());
        });
        i_2.e(single, "mAppService.listAnnounce\u2026onseList(response.data) }");
        return single;
    }


    /**
     * getProfile and login share getProfileMapper, so both yield the same Profile shape.
     */
    public final p_2<Profile> getProfile() {
        p_2<ProfileResponse> profile = this.mAppService.getProfile();
        AppRepository this_ = this;
        p_2 single = profile.i(respone-> {
            i_2.f(this_, "this$0");
            i_2.f(respone, "response");
            return this_.getProfileMapper.map(respone.a());
        });
        i_2.e(single, "mAppService.getProfile()\u2026Response(response.data) }");
        return single;
    }



    /**
     * A null count becomes 0. Callers therefore cannot tell a missing value from a real zero.
     * addCoin, purchaseCoin and getCoin follow the same rule.
     */
    public final p_2<Integer> getRemainAds() {
        p_2<RemainAdsResponse> remainingAds = this.mAppService.getRemainAds();
        p_2 single = remainingAds.i(response -> {
            i_2.f(response, "response");
            Integer data = response.a();
            // The value is unboxed to an int and boxed back, so the emitted Integer is never null.
            return data != null ? data.intValue() : 0;
        });
        i_2.e(single, "mAppService.getRemainAds\u2026e -> response.data ?: 0 }");
        return single;
    }


    public final p_2<VersionInfo> getVersion() {
        p_2<VersionResponse> appVersion = this.mAppService.getVersion();
        AppRepository this_ = this;
        p_2 single = appVersion.i(respone-> {
            i_2.f(this_, "this$0");
            i_2.f(respone, "response");
            return this_.getVersionMapper.map(respone.a());
        });
        i_2.e(single, "mAppService.getVersion()\u2026Response(response.data) }");
        return single;
    }


    /**
     * type and keyword are forwarded as given, including empty strings. Any filtering rule lives
     * on the server.
     */
    public final p_2<List<Effect>> listEffects(String type, String keyword, int pageIndex, int pageSize) {
        i_2.f(type, "type");
        i_2.f(keyword, "keyword");
        p_2<EffectListResponse> searchEffects = this.mAppService.listEffect(type, keyword, pageIndex, pageSize);
        AppRepository this_ = this;
        p_2 single = searchEffects.i(respone-> {
            i_2.f(this_, "this$0");
            i_2.f(respone, "response");
            return this_.getListEffectMapper.mapList(respone.a());
        });
        i_2.e(single, "mAppService.listEffect(t\u2026onseList(response.data) }");
        return single;
    }



    public final b_2 sendFcmToken(String fcmToken) {
        i_2.f(fcmToken, "fcmToken");
        return this.mAppService.logout(fcmToken);
    }

    /**
     * Credentials are passed straight to the service. Nothing is stored or retried here.
     */
    public final p_2<Profile> login(String username, String password) {
        i_2.f(username, "username");
        i_2.f(password, "password");
        p_2<ProfileResponse> login = this.mAppService.login(username, password);
        AppRepository this_ = this;
        p_2 single = login.i(respone-> {
            i_2.f(this_, "this$0");
            i_2.f(respone, "response");
            return this_.getProfileMapper.map(respone.a());
        });
        i_2.e(single, "mAppService.login(userna\u2026Response(response.data) }");
        return single;
    }

    /**
     * Emits the coin count from the response, with null mapped to 0 as in getRemainAds.
     */
    public final p_2<Integer> purchaseCoin(RequestPurchaseCoin requestPurchaseCoin) {
        i_2.f(requestPurchaseCoin, "requestPurchaseCoin");
        p_2<CoinResponse> purchaseCoins = this.mAppService.purchaseCoins(requestPurchaseCoin);
        p_2 single = purchaseCoins.i(response -> {
            i_2.f(response, "response");
            Integer data = response.a();
            return data != null ? data.intValue() : 0;
        });
        i_2.e(single, "mAppService.purchaseCoin\u2026e -> response.data ?: 0 }");
        return single;
    }


    public final b_2 requestCoinDeletion(int effectId) {
        return this.mAppService.markEffectPurchased(new RequestPurchaseEffect(effectId));
    }

    /**
     * Calls returning b_2 are forwarded without mapping. Any error from the service reaches the
     * caller unchanged.
     */
    public final b_2 register(RequestRegister requestRegister) {
        i_2.f(requestRegister, "requestRegister");
        return this.mAppService.register(requestRegister);
    }


    public final b_2 registerFcmToken(String fcmToken) {
        i_2.f(fcmToken, "fcmToken");
        // The second argument is a fixed string. Every token registration sends the same value
        // regardless of the caller.
        b_2 registerFcmToken = this.mAppService.registerFcmToken(fcmToken, "com.example.app");
        return registerFcmToken;
    }

    public final b_2 report(RequestReport requestReport) {
        i_2.f(requestReport, "requestReport");
        return this.mAppService.reportEffect(requestReport);
    }

    /**
     * Emits the count returned after adding coins, with null mapped to 0.
     */
    public final p_2<Integer> addCoin(RequestAddCoin requestAddCoin) {
        i_2.f(requestAddCoin, "requestAddCoin");
        p_2<CoinResponse> addCoins = this.mAppService.addCoin(requestAddCoin);
        p_2 single = addCoins.i(response -> {
            i_2.f(response, "response");
            Integer data = response.a();
            return data != null ? data.intValue() : 0;
        });
        i_2.e(single, "mAppService.addCoin(requ\u2026e -> response.data ?: 0 }");
        return single;
    }

    public final b_2 changePassword(String oldPassword, String newPassword) {
        i_2.f(oldPassword, "oldPassword");
        i_2.f(newPassword, "newPassword");
        return this.mAppService.changePassword(oldPassword, newPassword);
    }



    /**
     * The value is returned without a mapper. Unlike the coin calls, no default replaces a null
     * value here.
     */
    public final p_2<Boolean> checkUsername(String username) {
        i_2.f(username, "username");
        p_2<CheckPhoneResponse> checkUsername = this.mAppService.checkUsername(username);
        p_2 single = checkUsername.i(respone-> {
            i_2.f(respone, "responseCheckPhone");
            return respone.a();
        });
        i_2.e(single, "mAppService.checkUsernam\u2026responseCheckPhone.data }");
        return single;
    }



    /**
     * A single announcement is built with the detail mapper, not the list mapper used by
     * listAnnouncements.
     */
    public final p_2<Announcement> getAnnouncementDetail(int id) {
        p_2<AnnouncementDetailResponse> announcementDetail = this.mAppService.getAnnouncementDetail(id);
        AppRepository this_ = this;
        p_2 single = announcementDetail.i(respone-> {
            i_2.f(this_, "this$0");
            i_2.f(respone, "response");
            return this_.getAnnouncementDetailMapper.map(respone.a());
        });
        i_2.e(single, "mAppService.getAnnouncem\u2026Response(response.data) }");
        return single;
    }


    /**
     * Emits the current coin balance, with null mapped to 0.
     */
    public final p_2<Integer> getCoin() {
        p_2<CoinResponse> coinBalance = this.mAppService.getCoin();
        p_2 single = coinBalance.i(response -> {
            i_2.f(response, "response");
            Integer data = response.a();
            return data != null ? data.intValue() : 0;
        });
        i_2.e(single, "mAppService.getCoin().ma\u2026e -> response.data ?: 0 }");
        return single;
    }


    /**
     * The id goes to the service unchecked. The result is built with getEffectDetailMapper, not
     * the list mapper used by listEffects.
     */
    public final p_2<Effect> getEffectDetail(int id) {
        p_2<EffectDetailResponse> effectDetail = this.mAppService.getEffectDetail(id);
        AppRepository this_ = this;
        p_2 single = effectDetail.i(respone-> {
            i_2.f(this_, "this$0");
            i_2.f(respone, "response");
            return this_.getEffectDetailMapper.map(respone.a());
        });
        i_2.e(single, "mAppService.getEffectDet\u2026Response(response.data) }");
        return single;
    }

    /**
     * The font list is built with getFontListMapper, the list counterpart of the other list calls.
     */
    public final p_2<List<Font>> getFontList() {
        p_2<FontListResponse> fonts = this.mAppService.getFontList();
        AppRepository this_ = this;
        p_2 single = fonts.i(respone-> {
            i_2.f(this_, "this$0");
            i_2.f(respone, "response");
            return this_.getFontListMapper.mapList(respone.a());
        });
        i_2.e(single, "mAppService.getFontList(\u2026onseList(response.data) }");
        return single;
    }
}
