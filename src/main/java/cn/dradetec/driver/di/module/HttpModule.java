/*
 * Builds the network stack: one OkHttpClient with a token interceptor, one Retrofit on the base
 * URL from EnvUtil with RxJava2 and Gson, and the MainApis service created from it. All are
 * @Singleton, so the graph makes each of them once.
 */
package cn.dradetec.driver.di.module;

import android.text.TextUtils;

import cn.dradetec.driver.di.qualifier.MainUrl;
import cn.dradetec.driver.model.http.api.MainApis;
import cn.dradetec.driver.util.EnvUtil;

import com.blankj.utilcode.util.SPUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class HttpModule {

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    @MainUrl
    Retrofit provideMainRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The base URL is read once, when this Retrofit is built; later changes in EnvUtil do not
        // reach it.
        return builder
                .baseUrl(EnvUtil.getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        // 登录后服务端返回的 token（登录时存于 SP "token"），每个请求以 header "token" 带上
        builder.addInterceptor(chain -> {
            // Read from SPUtils on every request, so a token saved after login applies to the next
            // call without rebuilding the client.
            String token = SPUtils.getInstance().getString("token");
            Request request = chain.request();
            // With no token stored, the request goes out unchanged; header() replaces any "token"
            // header already present.
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        });
        return builder.build();
    }

    @Singleton
    @Provides
    MainApis provideMainApiService(@MainUrl Retrofit retrofit) {
        return retrofit.create(MainApis.class);
    }
}
