/*
 * Builds one shared Retrofit client and the RxJava transformers that request chains compose.
 * getInstance lazily creates the client from the base URL held in a system property. setBaseUrl
 * rewrites that property and drops the instance, so the next getInstance rebuilds against the new
 * URL. toTransformer unwraps each ApiResponse to its data, while toTransformerHeart hands the
 * whole envelope, adapted by resultBean, to a caller's function. Both route errors through
 * HttpExceptionHandle, so subscribers see one error type.
 */
package com.calnelio.play.http;

import com.calnelio.net.entity.ApiResponse;
import com.calnelio.play.common.base.ResultBean;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client: Retrofit on OkHttp with Gson. The server's base URL is a setting: the system
 * property "calnelio.baseUrl" (or {@link #setBaseUrl}), read when the instance is built.
 */
public class HttpRetrofit {
    public static final String BASE_URL_PROPERTY = "calnelio.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://localhost:8090/";
    /**
     * volatile so that the unlocked read in getInstance sees a fully built client, and sees the
     * null written by setBaseUrl.
     */
    private static volatile HttpRetrofit instance;

    public final ApiService apiService;

    private HttpRetrofit(String baseUrl) {
        // As an interceptor, NetInfoProvider stamps the userId and token current at send time onto
        // each call, not the values present when the client was built.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetInfoProvider())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static HttpRetrofit getInstance() {
        if (instance == null) {
            synchronized (HttpRetrofit.class) {
                // Checked again under the lock, which setBaseUrl also takes, so a thread that
                // waited on the lock does not build a second client.
                if (instance == null) {
                    instance = new HttpRetrofit(getBaseUrl());
                }
            }
        }
        return instance;
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** Points the app at another server; the next {@link #getInstance()} talks to it. */
    public static synchronized void setBaseUrl(String baseUrl) {
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        // Clearing the instance is what applies the new URL; an ApiService fetched earlier keeps
        // talking to the old server.
        instance = null;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /** Requests on the io threads, reply on the main thread, the envelope unwrapped to its data; a failure becomes a ResponseThrowable. */
    public <T> ObservableTransformer<ApiResponse<T>, T> toTransformer() {
        // onErrorResumeNext comes after map, so the ResponseThrowable that unwrap throws also
        // passes through handleException, which returns it unchanged.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .map(HttpRetrofit::<T>unwrap)
                .onErrorResumeNext(e -> Observable.error(HttpExceptionHandle.handleException(e)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * As {@link #toTransformer()}, but the whole envelope, as a {@link ResultBean}, goes to {@code result}, which
     * picks the answer (the caller checks the code itself).
     */
    public <T, R> ObservableTransformer<ApiResponse<T>, R> toTransformerHeart(Function<ResultBean, R> result) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .map(response -> result.apply(resultBean(response)))
                .onErrorResumeNext(e -> Observable.error(HttpExceptionHandle.handleException(e)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Getters read the response when called; nothing is copied. A missing common block reports
     * PARSE_ERROR (1001) and a null desc, while isOk comes only from isSuccess.
     */
    static ResultBean resultBean(ApiResponse<?> response) {
        ApiResponse.Common envelope = response.getCommon();
        ResultBean.Common common = new ResultBean.Common() {
            @Override
            public int getCode() {
                return envelope == null ? HttpExceptionHandle.PARSE_ERROR : envelope.getCode();
            }

            @Override
            public String getDesc() {
                return envelope == null ? null : envelope.getDesc();
            }

            @Override
            public boolean isOk() {
                return response.isSuccess();
            }
        };
        return new ResultBean() {
            @Override
            public Common getCommon() {
                return common;
            }

            @Override
            public Object getOptions() {
                return response.getData();
            }
        };
    }

    /**
     * A failed reply throws with the server's code before data is checked. A successful reply with
     * null data also throws, since RxJava's map may not emit null.
     */
    static <T> T unwrap(ApiResponse<T> response) throws HttpExceptionHandle.ResponseThrowable {
        if (!response.isSuccess()) {
            ApiResponse.Common common = response.getCommon();
            throw new HttpExceptionHandle.ResponseThrowable(common == null ? HttpExceptionHandle.PARSE_ERROR : common.getCode(),
                    common == null ? "解析错误" : common.getDesc());
        }
        if (response.getData() == null) {
            throw new HttpExceptionHandle.ResponseThrowable(HttpExceptionHandle.PARSE_ERROR, "没有数据");
        }
        return response.getData();
    }
}
