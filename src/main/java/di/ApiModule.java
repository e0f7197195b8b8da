package di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import ads.AppConfig;
import g9.FieldNamingPolicy;
import g9.Gson;
import g9.GsonBuilder;
import me.HttpLoggingInterceptor;
import qe.Retrofit;
import app.repository3.AppRepository;
import se.GsonConverterFactory;
import zd.Interceptor;
import zd.OkHttpClient;
import zd.Request;
import zd.Response;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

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
                .g(okHttpClient)
                .addCallAdapterFactory(re.h_2.d())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit;
    }

    public final Gson provideGson() {
        // The trailing 'Z' in the pattern is a quoted literal, not a zone. With
        // LOWER_CASE_WITH_UNDERSCORES, a field userName maps to user_name.
        Gson gson = new GsonBuilder()
                .e()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .d(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        return gson;
    }

    public final HttpLoggingInterceptor provideLoggingInterceptor(AppConfig obfuscator) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // log bodies only when enabled in the config
        httpLoggingInterceptor.c(obfuscator.isLogEnabled() ?
                HttpLoggingInterceptor.Level.BODY :
                HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    public final OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                                  AppRepository dataSource) {
        // both timeouts are 120 seconds
        return new OkHttpClient.Builder()
                .c(120, TimeUnit.SECONDS)
                .H(120, TimeUnit.SECONDS)
                .a(new Interceptor() {
                    // Blocks this network thread until the cookie cache answers. A null cookie
                    // would throw on length(), while an empty one sends no Cookie header.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Get the request from the chain.
                        Request original = chain.request();

                        // get cookie from cache
                        String cookie = dataSource.getCacheCookies().blockingGet();
                        // get the current lang code
                        String langCode = Locale.getDefault().getLanguage();

                        // Get the request ready with the original request with headers.
                        Request.Builder requestBuilder = cookie.length() > 0 ?
                                original.newBuilder().b("Cookie", cookie) :
                                original.newBuilder();
                        // Sends the default locale's language code, such as "en", on every
                        // request.
                        Request request = requestBuilder
                                .b("accept-language", langCode)
                                .build();

                        // Execute the request.
                        Response response = chain.proceed(request);

                        // save cookie to cache when call the login api
                        if (original.url().toUrl().getPath().contains("login") && response.code() == 200) {
                            // Save the cookie set up by the server into internal cache
                            List<String> data = response.V().toMultimap().get("set-cookie");
                            // With no set-cookie header, nothing is saved and the cached cookie
                            // stays as it was.
                            if (null != data) {
                                StringBuilder sb = new StringBuilder();
                                int size = data.size();
                                // Values are joined with no separator, so "a=1" and "b=2" become
                                // "a=1b=2".
                                for (int i = 0; i < size; i++) {
                                    sb.append(data.get(i));
                                }
                                dataSource.saveCookies(sb.toString()).e();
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
                .a(httpLoggingInterceptor)
                .build();
    }
}
