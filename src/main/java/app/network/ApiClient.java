/*
 * Builds the single Retrofit service used for API calls. The constructor stores it in apiService
 * as a side effect, and getApiService creates it once under a class lock. The OkHttp client runs
 * its application interceptors in the order they are added: host rewrite, body logging, common
 * headers and bearer token with cache rules, then mapping of HTTP error codes to DataException.
 * Responses are cached on disk, JSON goes through the app's own Gson converters, and calls are
 * returned as RxJava 2 types.
 */
package app.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.albelio.cloudmp.http.DataException;

import app.model.SpHelper;
import app.contract.CloudMpApi;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

    /**
     * volatile so that the double-checked read in getApiService sees a fully built service.
     * Calling the constructor again replaces it.
     */
    public static volatile CloudMpApi apiService;

    public ApiClient() {

        // Runs for every request and reads the token fresh each time, so a login or logout takes
        // effect on the next call without rebuilding the client.
        Interceptor headerInterceptor = chain -> {
            Request request = chain.request();
            Request.Builder builder;
            // Authorization is added only for a non-empty token. header replaces any value of the
            // same name that is already set.
            if (!StringUtils.isEmpty(SpHelper.getToken())) {
                builder = request
                    .newBuilder()
                    .header("Authorization", "Bearer " + SpHelper.getToken());

            } else {
                builder = request.newBuilder();
            }

            // These four headers are sent on every request, with or without a token.
            builder.header("AppId", "2")
                .header("platformType", "02")
                .header("channelType", "11")
                .header("channelCode", "s0011");

            request = builder.build();

            // Captured after the headers are built, and used below as the response's Cache-Control
            // when online.
            String cacheControl = request.cacheControl().toString();

            if (!NetworkUtils.isConnected()) {
                CacheControl forceCache =
                    TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK :
                        CacheControl.FORCE_CACHE;
                request = request.newBuilder().cacheControl(forceCache).build();
            }

            Response originalResponse = chain.proceed(request);

            if (NetworkUtils.isConnected()) {
                return originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
            } else {
                return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 2)
                    .removeHeader("Pragma")
                    .build();
            }
        };

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        File cacheFile = new File(Utils.getApp().getCacheDir(), "cache");
        // Disk cache in the app cache directory, capped at 1024 * 1024 * 100 = 104857600 bytes
        // (100 MiB).
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);

        // Added last, so it is the first of these interceptors to see the server's response. For
        // 401, 402 and 403, the body is closed and a DataException with a fixed message is thrown
        // in place of the response.
        Interceptor errorInterceptor = chain -> {
            Request request = chain.request();
            Response response = chain.proceed(request);
            if (response.code() == 401) {
                response.close();
                throw new DataException(401, "当前登录已失效，请重新登录");
            } else if (response.code() == 402) {
                response.close();
                throw new DataException(402, "对不起，您还没有权限，请联系管理员");
            } else if (response.code() == 403) {
                response.close();
                throw new DataException(403, "您的账号已在其他设备登录，如果这不是你的操作请尽快登录云管理修改密码");
            } else if (response.code() == 512) {
                response.close();
                throw new DataException(403, response.message());
            }

            return response;
        };

        // The system property cloudmp.api (e.g. the local backend stand-in) replaces the base URL
        // and, through this interceptor, the host of every request, absolute API URLs included.
        String api = System.getProperty("cloudmp.api");
        // Only scheme, host and port are swapped, and the path and query are kept. HttpUrl.get
        // throws IllegalArgumentException for a malformed value.
        Interceptor hostInterceptor = chain -> api == null ? chain.proceed(chain.request())
            : chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                .scheme(HttpUrl.get(api).scheme()).host(HttpUrl.get(api).host()).port(HttpUrl.get(api).port())
                .build()).build());

        // Logging is added before the header interceptor, so it sees requests before tokens and
        // headers are added.
        OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(hostInterceptor)
            .addInterceptor(logInterceptor)
            .cache(cache)
            .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
            .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
            .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(headerInterceptor)
            .addInterceptor(errorInterceptor)
            .build();
        // Without cloudmp.api, requests go to the fixed default base URL. The client's read,
        // connect and write timeouts are each 30 * 1000 ms, which is 30 seconds.
        Retrofit retrofit = new Retrofit.Builder()
            .client(client).baseUrl(api != null ? api : "https://hsadmin.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
        apiService = retrofit.create(CloudMpApi.class);
    }

    public static CloudMpApi getApiService() {
        // Double-checked locking. The outer check skips the lock once the service is built, and
        // the inner check stops two threads that both saw null from building two clients.
        if (apiService == null) {
            synchronized (ApiClient.class) {
                if (apiService == null) {
                    new ApiClient();
                }
            }
        }
        return apiService;
    }
}
