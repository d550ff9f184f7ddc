/*
 * Stamps each outgoing OkHttp request with the logged-in user's id and session token headers, read
 * from the application singleton at the moment the request runs.
 */
package com.ixdalia.rest;

import com.ixdalia.application.IXDALIAApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request mRequest = chain.request();

        // With no login response, the original request proceeds with neither header.
        if (IXDALIAApplication.getInstance().getLoginResponse() != null) {
            Request.Builder builder =
                    mRequest.newBuilder().addHeader("userid",
                            (IXDALIAApplication.getInstance().getLoginResponse().getmUserID()))
                            .addHeader("sessiontoken", IXDALIAApplication.getInstance().getLoginResponse().getmSessionToken());
            mRequest = builder.build();
        }
        return chain.proceed(mRequest);
    }
}
