/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose implementation Retrofit
 * generates at runtime. Each Single call yields one decoded response body or an error, while each
 * Completable call only reports success or failure and drops any body. The calls are cold: nothing
 * is sent until the returned Single or Completable is subscribed, and each new subscription sends
 * a new request. Bodies marked @Body are serialized by whichever converter the Retrofit instance
 * is configured with.
 */
package api;

import app.api.AppConfig;
import app.api.BooleanHolder;
import app.api.FontResponse;
import app.api.IntegerHolder;
import app.api.IntegerResponse;
import app.api.MessageListResponse;
import app.api.MessageResponse;
import app.api.ProductListResponse;
import app.api.ProductResponse;
import app.api.UserData;

import app.request.RequestAddCoin;
import app.request.RequestPurchaseCoin;
import app.request.RequestPurchaseEffect;
import app.request.RequestRegister;
import app.request.RequestReport;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Unlike the form endpoints, the whole request object is serialized as the body.
     */
    @POST("api/register")
    Completable register(@Body RequestRegister register);

    @FormUrlEncoded
    @POST("/api/login")
    Single<UserData> login(@Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/check_username")
    Single<BooleanHolder> checkUsername(@Field("username") String username);

    @GET("/api/coin/me")
    Single<IntegerResponse> getCoinBalance();

    @GET("/api/ads/remain")
    Single<IntegerHolder> getRemainingAds();

    @POST("/api/coin/purchase")
    Single<IntegerResponse> purchaseCoins(@Body RequestPurchaseCoin body);

    @POST("/api/coin/add")
    Single<IntegerResponse> addCoins(@Body RequestAddCoin body);

    /**
     * Retrofit leaves out a query parameter whose value is null, so type and keyword may be
     * omitted, while page and limit are primitives and are always sent.
     */
    @GET("/api/effect/me")
    Single<ProductListResponse> searchEffects(@Query("type") String type, @Query("keyword") String keyword, @Query("page") int page, @Query("limit") int limit);

    @GET("/api/effect/me/detail")
    Single<ProductResponse> getEffectDetail(@Query("id") int id);

    @GET("/api/font")
    Single<FontResponse> getFonts();

    @POST("/api/purchased_effect")
    Completable markEffectPurchased(@Body RequestPurchaseEffect request);

    @GET("/api/version")
    Single<AppConfig> getAppVersion();

    @GET("/api/announcement")
    Single<MessageListResponse> getAnnouncements(@Query("page") int page, @Query("limit") int limit);

    @GET("/api/announcement/detail")
    Single<MessageResponse> getAnnouncementDetail(@Query("id") int id);

    @FormUrlEncoded
    @POST("/api/logout")
    Completable logout(@Field("fcmToken") final String fcmToken);

    @GET("/api/me/profile")
    Single<UserData> getProfile();

    @FormUrlEncoded
    @POST("/api/change_password")
    Completable changePassword(
            @Field("old_password") String oldPassword
            , @Field("new_password") String newPassword);

    @FormUrlEncoded
    @POST("/api/fcm/register")
    Completable registerFcmToken(@Field("fcmToken") String fcmToken,
                                 @Field("appId") String app);

    @POST("/api/report")
    Completable reportEffect(@Body RequestReport reportEffect);

}
