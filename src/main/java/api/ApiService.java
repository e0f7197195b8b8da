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

import fc.b_2;
import fc.p_2;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Unlike the other endpoints, this path has no leading slash, so Retrofit resolves it against
     * the base URL's path. The slash-led paths resolve from the host root.
     */
    @POST("api/register")
    b_2 register(@Body RequestRegister register);

    @FormUrlEncoded
    @POST("/api/login")
    p_2<UserData> login(@Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/check_username")
    p_2<BooleanHolder> checkUsername(@Field("username") String username);

    @GET("/api/coin/me")
    p_2<IntegerResponse> getCoinBalance();

    @GET("/api/ads/remain")
    p_2<IntegerHolder> getRemainingAds();

    @POST("/api/coin/purchase")
    p_2<IntegerResponse> purchaseCoins(@Body RequestPurchaseCoin body);

    @POST("/api/coin/add")
    p_2<IntegerResponse> addCoins(@Body RequestAddCoin body);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null type or keyword is not
     * sent at all.
     */
    @GET("/api/effect/me")
    p_2<ProductListResponse> searchEffects(@Query("type") String type, @Query("keyword") String keyword, @Query("page") int page, @Query("limit") int limit);

    @GET("/api/effect/me/detail")
    p_2<ProductResponse> getEffectDetail(@Query("id") int id);

    @GET("/api/font")
    p_2<FontResponse> getFonts();

    @POST("/api/purchased_effect")
    b_2 markEffectPurchased(@Body RequestPurchaseEffect request);

    @GET("/api/version")
    p_2<AppConfig> getAppVersion();

    @GET("/api/announcement")
    p_2<MessageListResponse> getAnnouncements(@Query("page") int page, @Query("limit") int limit);

    @GET("/api/announcement/detail")
    p_2<MessageResponse> getAnnouncementDetail(@Query("id") int id);

    @FormUrlEncoded
    @POST("/api/logout")
    b_2 logout(@Field("fcmToken") final String fcmToken);

    @GET("/api/me/profile")
    p_2<UserData> getProfile();

    @FormUrlEncoded
    @POST("/api/change_password")
    b_2 changePassword(
            @Field("old_password") String oldPassword
            , @Field("new_password") String newPassword);

    /**
     * The form field names must match what the server expects. The app parameter goes out as
     * "appId".
     */
    @FormUrlEncoded
    @POST("/api/fcm/register")
    b_2 registerFcmToken(@Field("fcmToken") String fcmToken,
                                 @Field("appId") String app);

    @POST("/api/report")
    b_2 reportEffect(@Body RequestReport reportEffect);

}
