package di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import ads.AppConfig;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import app.repository3.AppRepository;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import logging.Logger;

/**
 * This module supplies the OkHttpClient, Retrofit, Gson and logging interceptor instances
 */
public final class ApiModule {

    public final Retrofit provideRetrofit(OkHttpClient okHttpClient,
                                          Gson gson,
                                          AppConfig obfuscator) {
        // The converter uses the injected Gson, so its naming policy and date pattern apply to
        // every request and response body.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(obfuscator.getBaseUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit;
    }

    public final Gson provideGson() {
        // The trailing XXX reads the zone, so a 'Z' (UTC) timestamp keeps its instant. With
        // LOWER_CASE_WITH_UNDERSCORES, a field userName maps to user_name.
        Gson gson = new GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        return gson;
    }

    public final HttpLoggingInterceptor provideLoggingInterceptor(AppConfig obfuscator) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // log bodies only when enabled in the config
        httpLoggingInterceptor.setLevel(obfuscator.isLogEnabled() ?
                HttpLoggingInterceptor.Level.BODY :
                HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    public final OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                                  AppRepository dataSource) {
        // both timeouts are 120 seconds
        return new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    // Blocks this network thread until the cookie cache answers. A null cookie
                    // would throw on length(), while an empty one sends no Cookie header.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Get the request from the chain.
                        Request original = chain.request();

                        // get cookie from cache
                        String cookie = dataSource.getCookies().blockingGet();
                        // get the current lang code
                        String langCode = Locale.getDefault().getLanguage();

                        // Get the request ready with the original request with headers.
                        Request.Builder requestBuilder = cookie.length() > 0 ?
                                original.newBuilder().header("Cookie", cookie) :
                                original.newBuilder();
                        // Sends the default locale's language code, such as "en", on every
                        // request.
                        Request request = requestBuilder
                                .header("accept-language", langCode)
                                .build();

                        // Execute the request.
                        Response response = chain.proceed(request);

                        // save cookie to cache when call the login api
                        if (original.url().url().getPath().contains("login") && response.code() == 200) {
                            // Save the cookie set up by the server into internal cache
                            List<String> data = response.headers().toMultimap().get("set-cookie");
                            // With no set-cookie header, nothing is saved and the cached cookie
                            // stays as it was.
                            if (null != data) {
                                StringBuilder sb = new StringBuilder();
                                int size = data.size();
                                // Values are joined with "; ", so "a=1" and "b=2" become
                                // "a=1; b=2".
                                for (int i = 0; i < size; i++) {
                                    if (i > 0) {
                                        sb.append("; ");
                                    }
                                    sb.append(data.get(i));
                                }
                                dataSource.saveCookies(sb.toString()).subscribe(() -> { }, Logger::error);
                            }
                        }

                        // record failed api to firebase
                        if (response.code() < 200 || response.code() > 299) {
                            // Login and FCM registration failures are never reported. Any other
                            // status outside 200–299, redirects included, is reported.
                            if (!request.url().toString().contains("/api/login") &&
                                    !request.url().toString().contains("/fcm/register")) {
                                // peekBody copies at most 2048 bytes without consuming the body,
                                // so the caller can still read the full response.
                                String mess = response.peekBody(2048).string();
                                FirebaseCrashlytics.getInstance().recordException(new Exception(mess));
                            }
                        }

                        return response;
                    }
                })
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }
}
