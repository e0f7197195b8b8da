/*
 * Wraps a Retrofit-built ApiService and turns its Rx responses into app models. Each fetch method
 * calls one service method, then either maps the response's data payload through the mapper
 * injected for that response type or, for integer results, substitutes 0 when data is null.
 * Write-style calls that return Completable are passed straight through after their arguments are
 * checked for null. The work happens when the returned Single or Completable is subscribed, and
 * errors from the service or from a mapper reach the caller as onError.
 */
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

import app.api.MessageResponse;
import app.api.MessageListResponse;
import app.api.BooleanHolder;
import app.api.IntegerResponse;
import app.api.ProductResponse;
import app.api.ProductListResponse;
import app.api.FontResponse;
import app.api.UserData;
import app.api.IntegerHolder;
import app.api.AppConfig;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class AppRepository {

    /**
     * Created once in the constructor from the Retrofit instance; every public method goes through
     * it.
     */
    private final ApiService mAppService;
    /**
     * Mappers are assigned only in the constructor; this one turns the effect search payload into
     * the list returned by listEffects.
     */
    private VerseMapper getListEffectMapper;
    private LyricsMapper getEffectDetailMapper;
    /**
     * Shared by getProfile and login, since both receive a UserData response.
     */
    private CounterMapper getProfileMapper;
    private DateItemMapper getAnnouncementListMapper;
    private TimeStampedMapper getAnnouncementDetailMapper;
    private ValueMapper getVersionMapper;
    private SongMapper getFontListMapper;
    private TagMapper getFonContMapper;


    /**
     * All nine arguments are checked for null before any field is set, so a bad argument throws
     * before the service is built.
     */
    public AppRepository(Retrofit appRetrofit,
                         VerseMapper getListEffectMapper,
                         LyricsMapper getEffectDetailMapper,
                         CounterMapper getProfileMapper,
                         DateItemMapper getAnnouncementListMapper,
                         TimeStampedMapper getAnnouncementDetailMapper,
                         ValueMapper getVersionMapper,
                         SongMapper getFontListMapper,
                         TagMapper getFonContMapper) {
        Intrinsics.checkNotNullParameter(appRetrofit, "appRetrofit");
        Intrinsics.checkNotNullParameter(getListEffectMapper, "getListEffectMapper");
        Intrinsics.checkNotNullParameter(getEffectDetailMapper, "getEffectDetailMapper");
        Intrinsics.checkNotNullParameter(getProfileMapper, "getProfileMapper");
        Intrinsics.checkNotNullParameter(getAnnouncementListMapper, "getAnnouncementListMapper");
        Intrinsics.checkNotNullParameter(getAnnouncementDetailMapper, "getAnnouncementDetailMapper");
        Intrinsics.checkNotNullParameter(getVersionMapper, "getVersionMapper");
        Intrinsics.checkNotNullParameter(getFontListMapper, "getFontListMapper");
        Intrinsics.checkNotNullParameter(getFonContMapper, "getFonContMapper");
        this.getListEffectMapper = getListEffectMapper;
        this.getEffectDetailMapper = getEffectDetailMapper;
        this.getProfileMapper = getProfileMapper;
        this.getAnnouncementListMapper = getAnnouncementListMapper;
        this.getAnnouncementDetailMapper = getAnnouncementDetailMapper;
        this.getVersionMapper = getVersionMapper;
        this.getFontListMapper = getFontListMapper;
        this.getFonContMapper = getFonContMapper;
        // create returns a proxy for the ApiService interface; it is checked for null and cast
        // back before being stored.
        Object create = appRetrofit.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "appRetrofit.create(AppService::class.java)");
        this.mAppService = (ApiService) create;
    }

    /**
     * Page values go to the service unchanged, with no range check; the data list is converted by
     * the announcement list mapper.
     */
    public final Single<List<Announcement>> listAnnouncements(int pageIndex, int pageSize) {
        Single<MessageListResponse> allAnnouncements = this.mAppService.getAnnouncements(pageIndex, pageSize);
        AppRepository this_ = this;
        // The mapping runs each time the Single emits; an exception thrown by the mapper becomes
        // the Single's error.
        Single single = allAnnouncements.map(respone-> {
            Intrinsics.checkNotNullParameter(this_, "this$0");
            Intrinsics.checkNotNullParameter(respone, "response");
            return this_.getAnnouncementListMapper.mapList(respone.getData());
        });
        // map always returns a Single, so this check passes; the string is only the message it
        // would report.
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.listAnnounce\u2026onseList(response.data) }");
        return single;
    }


    /**
     * The result comes from the profile mapper applied to the response data; login uses the same
     * mapper.
     */
    public final Single<Profile> getProfile() {
        Single<UserData> profile = this.mAppService.getProfile();
        AppRepository this_ = this;
        Single single = profile.map(respone-> {
            Intrinsics.checkNotNullParameter(this_, "this$0");
            Intrinsics.checkNotNullParameter(respone, "response");
            return this_.getProfileMapper.map(respone.getData());
        });
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.getProfile()\u2026Response(response.data) }");
        return single;
    }



    /**
     * Missing data is read as zero, so a call that succeeds always yields a number rather than an
     * error.
     */
    public final Single<Integer> getRemainAds() {
        Single<IntegerHolder> remainingAds = this.mAppService.getRemainingAds();
        Single single = remainingAds.map(response -> {
            Intrinsics.checkNotNullParameter(response, "response");
            Integer data = response.getData();
            // For example, data 3 yields 3 and null data yields 0, so a missing count and a real
            // zero look the same to the caller.
            return data != null ? data.intValue() : 0;
        });
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.getRemainAds\u2026e -> response.data ?: 0 }");
        return single;
    }


    /**
     * Version data is converted by the version mapper; a mapper failure surfaces as the Single's
     * error.
     */
    public final Single<VersionInfo> getVersion() {
        Single<AppConfig> appVersion = this.mAppService.getAppVersion();
        AppRepository this_ = this;
        Single single = appVersion.map(respone-> {
            Intrinsics.checkNotNullParameter(this_, "this$0");
            Intrinsics.checkNotNullParameter(respone, "response");
            return this_.getVersionMapper.map(respone.getData());
        });
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.getVersion()\u2026Response(response.data) }");
        return single;
    }


    /**
     * type and keyword must be non-null, though empty strings pass the check and go to the search
     * as they are.
     */
    public final Single<List<Effect>> listEffects(String type, String keyword, int pageIndex, int pageSize) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Single<ProductListResponse> searchEffects = this.mAppService.searchEffects(type, keyword, pageIndex, pageSize);
        AppRepository this_ = this;
        Single single = searchEffects.map(respone-> {
            Intrinsics.checkNotNullParameter(this_, "this$0");
            Intrinsics.checkNotNullParameter(respone, "response");
            return this_.getListEffectMapper.mapList(respone.getData());
        });
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.listEffect(t\u2026onseList(response.data) }");
        return single;
    }



    /**
     * Hands the token to the service's logout call and returns its Completable unchanged.
     */
    public final Completable sendFcmToken(String fcmToken) {
        Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
        return this.mAppService.logout(fcmToken);
    }

    /**
     * Both credentials go to the service as given; the profile returned on success is mapped the
     * same way as in getProfile.
     */
    public final Single<Profile> login(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Single<UserData> login = this.mAppService.login(username, password);
        AppRepository this_ = this;
        Single single = login.map(respone-> {
            Intrinsics.checkNotNullParameter(this_, "this$0");
            Intrinsics.checkNotNullParameter(respone, "response");
            return this_.getProfileMapper.map(respone.getData());
        });
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.login(userna\u2026Response(response.data) }");
        return single;
    }

    /**
     * Returns the number in the response data, or 0 if that data is null.
     */
    public final Single<Integer> purchaseCoin(RequestPurchaseCoin requestPurchaseCoin) {
        Intrinsics.checkNotNullParameter(requestPurchaseCoin, "requestPurchaseCoin");
        Single<IntegerResponse> purchaseCoins = this.mAppService.purchaseCoins(requestPurchaseCoin);
        Single single = purchaseCoins.map(response -> {
            Intrinsics.checkNotNullParameter(response, "response");
            Integer data = response.getData();
            return data != null ? data.intValue() : 0;
        });
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.purchaseCoin\u2026e -> response.data ?: 0 }");
        return single;
    }


    /**
     * The id is wrapped in a RequestPurchaseEffect and sent through markEffectPurchased; as an
     * int, it needs no null check.
     */
    public final Completable requestCoinDeletion(int effectId) {
        return this.mAppService.markEffectPurchased(new RequestPurchaseEffect(effectId));
    }

    /**
     * Calls returning Completable are forwarded without mapping. Any error from the service reaches the
     * caller unchanged.
     */
    public final Completable register(RequestRegister requestRegister) {
        Intrinsics.checkNotNullParameter(requestRegister, "requestRegister");
        return this.mAppService.register(requestRegister);
    }


    /**
     * A fixed application identifier is sent with every token, so only the token varies between
     * calls.
     */
    public final Completable registerFcmToken(String fcmToken) {
        Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
        Completable registerFcmToken = this.mAppService.registerFcmToken(fcmToken, "com.example.app");
        return registerFcmToken;
    }

    /**
     * The report object is passed through unchanged; its content is not checked here.
     */
    public final Completable report(RequestReport requestReport) {
        Intrinsics.checkNotNullParameter(requestReport, "requestReport");
        return this.mAppService.reportEffect(requestReport);
    }

    /**
     * Same null-to-zero rule as purchaseCoin: data 10 gives 10, and missing data gives 0.
     */
    public final Single<Integer> addCoin(RequestAddCoin requestAddCoin) {
        Intrinsics.checkNotNullParameter(requestAddCoin, "requestAddCoin");
        Single<IntegerResponse> addCoins = this.mAppService.addCoins(requestAddCoin);
        Single single = addCoins.map(response -> {
            Intrinsics.checkNotNullParameter(response, "response");
            Integer data = response.getData();
            return data != null ? data.intValue() : 0;
        });
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.addCoin(requ\u2026e -> response.data ?: 0 }");
        return single;
    }

    /**
     * Both passwords are forwarded as given; no comparison or format check happens here.
     */
    public final Completable changePassword(String oldPassword, String newPassword) {
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        return this.mAppService.changePassword(oldPassword, newPassword);
    }



    /**
     * Data is returned without a fallback; if it is null, RxJava's map turns the null result into
     * an error instead of false.
     */
    public final Single<Boolean> checkUsername(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        Single<BooleanHolder> checkUsername = this.mAppService.checkUsername(username);
        Single single = checkUsername.map(respone-> {
            Intrinsics.checkNotNullParameter(respone, "responseCheckPhone");
            return respone.getData();
        });
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.checkUsernam\u2026responseCheckPhone.data }");
        return single;
    }



    /**
     * The single-announcement payload goes through the detail mapper, not the list mapper used by
     * listAnnouncements.
     */
    public final Single<Announcement> getAnnouncementDetail(int id) {
        Single<MessageResponse> announcementDetail = this.mAppService.getAnnouncementDetail(id);
        AppRepository this_ = this;
        Single single = announcementDetail.map(respone-> {
            Intrinsics.checkNotNullParameter(this_, "this$0");
            Intrinsics.checkNotNullParameter(respone, "response");
            return this_.getAnnouncementDetailMapper.map(respone.getData());
        });
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.getAnnouncem\u2026Response(response.data) }");
        return single;
    }


    /**
     * The balance uses the null-to-zero rule, so a response without data reads as a balance of 0.
     */
    public final Single<Integer> getCoin() {
        Single<IntegerResponse> coinBalance = this.mAppService.getCoinBalance();
        Single single = coinBalance.map(response -> {
            Intrinsics.checkNotNullParameter(response, "response");
            Integer data = response.getData();
            return data != null ? data.intValue() : 0;
        });
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.getCoin().ma\u2026e -> response.data ?: 0 }");
        return single;
    }


    /**
     * The effect detail payload is mapped by a different mapper from the one listEffects uses for
     * search results.
     */
    public final Single<Effect> getEffectDetail(int id) {
        Single<ProductResponse> effectDetail = this.mAppService.getEffectDetail(id);
        AppRepository this_ = this;
        Single single = effectDetail.map(respone-> {
            Intrinsics.checkNotNullParameter(this_, "this$0");
            Intrinsics.checkNotNullParameter(respone, "response");
            return this_.getEffectDetailMapper.map(respone.getData());
        });
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.getEffectDet\u2026Response(response.data) }");
        return single;
    }

    /**
     * The font payload is mapped as a list by the font list mapper; this method takes no paging
     * arguments.
     */
    public final Single<List<Font>> getFontList() {
        Single<FontResponse> fonts = this.mAppService.getFonts();
        AppRepository this_ = this;
        Single single = fonts.map(respone-> {
            Intrinsics.checkNotNullParameter(this_, "this$0");
            Intrinsics.checkNotNullParameter(respone, "response");
            return this_.getFontListMapper.mapList(respone.getData());
        });
        Intrinsics.checkNotNullExpressionValue(single, "mAppService.getFontList(\u2026onseList(response.data) }");
        return single;
    }
}
