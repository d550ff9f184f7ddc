/*
 * Turns app requests into asynchronous calls on a RestApi proxy and turns each reply into one
 * Callback outcome. A caller takes the shared instance from getInstance and passes a request
 * object and a Callback. The method gets a retrofit Call from the static mRestAPI, enqueues it,
 * and sorts the reply inside an anonymous retrofit callback. The only shared state besides
 * mRestAPI is the login response held by IXDALIAApplication: updateSession rewrites it and the 101
 * branches set it to null. getActiveProducts wraps its list, getJudgementFromFileName builds its
 * own request, and loginUser has no branch of its own for 101.
 */
package com.ixdalia.rest;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.listeners.Callback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.HeadNoteModel;
import com.ixdalia.models.ProductModel;
import com.ixdalia.models.UserProductModel;
import com.ixdalia.models.request.ActRequest;
import com.ixdalia.models.request.BookmarkListRequest;
import com.ixdalia.models.request.BookmarkRemoveRequest;
import com.ixdalia.models.request.BookmarkRequest;
import com.ixdalia.models.request.CitationPageRequest;
import com.ixdalia.models.request.DateLimitRequest;
import com.ixdalia.models.request.FilterFilesRequest;
import com.ixdalia.models.request.ForgotPasswordRequest;
import com.ixdalia.models.request.HeadNoteRequest;
import com.ixdalia.models.request.JudgementMailRequest;
import com.ixdalia.models.request.JudgementRequest;
import com.ixdalia.models.request.LoginRequest;
import com.ixdalia.models.request.NoteListRequest;
import com.ixdalia.models.request.PersonalNoteRequest;
import com.ixdalia.models.request.RegisterRequest;
import com.ixdalia.models.request.RemoveNoteRequest;
import com.ixdalia.models.request.ResendVerificationRequest;
import com.ixdalia.models.request.SearchActSectionRequest;
import com.ixdalia.models.request.SearchTextRequest;
import com.ixdalia.models.request.VerificationRequest;
import com.ixdalia.models.response.ActModel;
import com.ixdalia.models.response.AdvocateModel;
import com.ixdalia.models.response.AppealNumberModel;
import com.ixdalia.models.response.AppealTypeModel;
import com.ixdalia.models.response.AppealYearModel;
import com.ixdalia.models.response.AppellantModel;
import com.ixdalia.models.response.BareActModel;
import com.ixdalia.models.response.BaseResponse;
import com.ixdalia.models.response.BookmarkModel;
import com.ixdalia.models.response.BookmarkResponse;
import com.ixdalia.models.response.CaseReferModel;
import com.ixdalia.models.response.CitationPageResponse;
import com.ixdalia.models.response.CitationYearResponse;
import com.ixdalia.models.response.DateResponse;
import com.ixdalia.models.response.DivisionModel;
import com.ixdalia.models.response.ForgotPasswordResponse;
import com.ixdalia.models.response.HighCourtModel;
import com.ixdalia.models.response.JudgeModel;
import com.ixdalia.models.response.JudgementMailResponse;
import com.ixdalia.models.response.JudgementModel;
import com.ixdalia.models.response.JudgementResponse;
import com.ixdalia.models.response.LoginResponse;
import com.ixdalia.models.response.PersonalNoteModel;
import com.ixdalia.models.response.ProductListWrapper;
import com.ixdalia.models.response.PublisherResponse;
import com.ixdalia.models.response.RegisterResponse;
import com.ixdalia.models.response.ResendVerificationResponse;
import com.ixdalia.models.response.RespondentModel;
import com.ixdalia.models.response.SectionModel;
import com.ixdalia.models.response.VerdictModel;
import com.ixdalia.models.response.VerificationResponse;
import com.ixdalia.models.response.VolumeResponse;
import com.ixdalia.models.response.WordResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Single front for every REST endpoint the app calls. Each public method enqueues one asynchronous
 * request and reports through the given Callback by the same rules. Server code 1 gives onResult
 * with the response data. Code 102 stores a new session token and repeats the same request. Code
 * 101 clears the stored login and gives onError. Any other server code, or a non-2xx HTTP status,
 * gives onError. A transport failure gives onError with code -1.
 */
public class RestWebCaller {

    /**
     * Static, so the proxy lives with the class rather than with one instance. The private
     * constructor fills it, and each request method below builds its Call from it. If a second
     * instance were ever constructed, this field would be replaced by a new proxy.
     */
    private static RestApi mRestAPI;

    /**
     * Created eagerly when the class is loaded, so the field already holds an instance before the
     * first getInstance call.
     */
    private static RestWebCaller ourInstance = new RestWebCaller();

    /**
     * Returns the shared caller. The field is filled at class load and nothing in this class sets
     * it back to null, so the lazy branch below does not run in the shown code.
     */
    public static RestWebCaller getInstance() {
        if (ourInstance == null) {
            ourInstance = new RestWebCaller();
        }
        return ourInstance;
    }

    /**
     * Private, so instances come only through getInstance. It asks ServiceGenerator once for an
     * implementation of the RestApi interface and keeps it in the static field that every request
     * method reads.
     */
    private RestWebCaller() {
        mRestAPI = ServiceGenerator.createService(RestApi.class);
    }


    // Response code 102 carries a new session token in the message; 101 clears the login and is
    // reported to the caller as an error.
    private void updateSession(String sessionToken) {
        // Updates the token on the login object held by IXDALIAApplication and stores that object
        // again through setLoginResponse. The 102 branches call this before re-issuing their
        // request, so the repeated call is started only after the new token has been written into
        // the store.
        LoginResponse mResponse = IXDALIAApplication.getInstance().getLoginResponse();
        mResponse.setmSessionToken(sessionToken);
        IXDALIAApplication.getInstance().setLoginResponse(mResponse);
    }

    /**
     * Fetches the product list; the API call takes no arguments besides the callback. On code 1
     * the list reaches onResult inside a new ProductListWrapper. This is the only method here that
     * does not pass the response data through unchanged, so its listener receives that wrapper
     * rather than a bare List.
     */
    public void getActiveProducts(final Callback callback) {

        // Each run of the method creates a fresh Call. A retrofit Call can be enqueued only once,
        // so the 102 branch calls the whole method again rather than reusing entityCall.
        Call<BaseResponse<List<ProductModel>>> entityCall = mRestAPI.getActiveProducts();

        // enqueue returns at once and the callback below runs later, when a reply or a failure
        // arrives. getActiveProducts therefore returns before any result is known, and the caller
        // learns the outcome only through the Callback.
        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<ProductModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ProductModel>>> call, Response<BaseResponse<List<ProductModel>>> response) {
                // isSuccessful is true only for HTTP status 200 to 299. Only then is the body read
                // as a BaseResponse and its own response code examined; a 401 or 500 goes straight
                // to the outer else branch.
                if (response.isSuccessful()) {
                    BaseResponse<List<ProductModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        // Example: a reply with code 1 and three products gives onResult one
                        // ProductListWrapper built from that three-element list.
                        callback.onResult(new ProductListWrapper(mResponse.getmResponseData()));
                    } else if (mResponse.getmResponseCode() == 102) {
                        // Code 102 carries the new token in the message text. The token is stored
                        // first, then the method calls itself with the same callback, so the
                        // caller sees only the outcome of the repeated request. Each further 102
                        // reply leads to another round, and the callback fires once a reply
                        // carries any other code.
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        RestWebCaller.this.getActiveProducts(callback);

                    } else if (mResponse.getmResponseCode() == 101) {
                        // Code 101 first drops the stored login by setting it to null, then
                        // reports the code and message as an error. The stored login stays null
                        // until something sets it again.
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        // Any other server code, for example 0 or 2, reaches the caller as an
                        // ErrorModel holding that code and the server's message unchanged.
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    // Here the code is the HTTP status, such as 404, and the text is the HTTP
                    // reason phrase. ErrorModel codes from this branch are therefore in the HTTP
                    // range, while the other error branches carry codes taken from the body.
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ProductModel>>> call, Throwable throwable) {
                // Transport problems such as no connection or a timeout give code -1, which
                // differs from the server codes 1, 101 and 102 and from any HTTP status.
                // Throwable.getMessage can return null, so the ErrorModel text may be null here.
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Sends the credentials together with the device id, which the API call takes as a separate
     * argument. On code 1 the LoginResponse itself goes to onResult; this method does not put it
     * into IXDALIAApplication. Code 101 has no branch of its own here, so it takes the generic
     * error path and the stored login is left as it was.
     */
    public void loginUser(final LoginRequest loginRequest, final String deviceId, final Callback callback) {

        // loginRequest and deviceId are final so the anonymous callback can capture them and hand
        // the same values to the repeat on code 102.
        Call<BaseResponse<LoginResponse>> entityCall = mRestAPI.loginUser(loginRequest, deviceId);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<LoginResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<LoginResponse>> call, Response<BaseResponse<LoginResponse>> response) {
                // Same HTTP gate as the other methods: a non-2xx status skips the body and is
                // reported with the HTTP code and reason phrase.
                if (response.isSuccessful()) {
                    BaseResponse<LoginResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    }  else if (mResponse.getmResponseCode() == 102) {
                        // The new token is written into the stored login before the repeat, so
                        // this branch reads the login response that IXDALIAApplication already
                        // holds.
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The repeat reuses the very same LoginRequest object and device id, so
                        // the second attempt sends whatever that object holds at that moment.
                        RestWebCaller.this.loginUser(loginRequest, deviceId, callback);
                    } else {
                        // With no 101 branch, the codes 101, 0 and any value other than 1 and 102
                        // all end here as an ErrorModel with the server's code and message.
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<LoginResponse>> call, Throwable throwable) {
                // A failed connection during login is reported with code -1, like every other
                // method in this class.
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Sends a RegisterRequest plus the device id. Unlike loginUser, this method has a 101 branch,
     * so a 101 reply during registration clears the stored login before the error is reported. On
     * code 1 the RegisterResponse goes to onResult unchanged.
     */
    public void registerUser(final RegisterRequest registerRequest, final String deviceId, final Callback callback) {

        // The device id travels as its own argument to registerUser on the API, not inside the
        // RegisterRequest.
        Call<BaseResponse<RegisterResponse>> entityCall = mRestAPI.registerUser(registerRequest, deviceId);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<RegisterResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RegisterResponse>> call, Response<BaseResponse<RegisterResponse>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<RegisterResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // Repeats registration with the same request object and device id after
                        // the token update. The callback passed in is the one that finally hears
                        // the result of the last round.
                        RestWebCaller.this.registerUser(registerRequest, deviceId, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        // The login is cleared before onError is called, so a listener reacting to
                        // code 101 already sees the stored login as null.
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RegisterResponse>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Submits a VerificationRequest through the API's verifyUserAccount method. Code 1 gives
     * onResult the VerificationResponse; 102 stores the new token and submits the same request
     * object again; 101 clears the stored login and reports an error.
     */
    public void verifyUser(final VerificationRequest verificationRequest, final Callback callback) {

        // The request object is captured by the callback below and sent again only in the 102
        // case; the other outcomes end the flow after one reply.
        Call<BaseResponse<VerificationResponse>> entityCall = mRestAPI.verifyUserAccount(verificationRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<VerificationResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<VerificationResponse>> call, Response<BaseResponse<VerificationResponse>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<VerificationResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    }  else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The retry keeps the callback, so the first reply with a code other than
                        // 102 decides what the caller hears.
                        RestWebCaller.this.verifyUser(verificationRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VerificationResponse>> call, Throwable throwable) {
                // No retry is made after a transport failure; the caller gets code -1 and decides
                // what to do.
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Asks the server to send the verification code again using a ResendVerificationRequest. The
     * ResendVerificationResponse from a code 1 reply goes to onResult unchanged; other outcomes
     * follow the same branches as verifyUser.
     */
    public void resendVerificationCode(final ResendVerificationRequest mRequest, final Callback callback) {

        // A new Call is made on every run, including the run started from the 102 branch, because
        // a retrofit Call cannot be enqueued twice.
        Call<BaseResponse<ResendVerificationResponse>> entityCall = mRestAPI.resendVerificationCode(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<ResendVerificationResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<ResendVerificationResponse>> call, Response<BaseResponse<ResendVerificationResponse>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<ResendVerificationResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // Re-issuing sends another resend request to the server, so a 102 reply
                        // here results in two requests sent for one user action.
                        RestWebCaller.this.resendVerificationCode(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        // A 101 reply clears the stored login even on this account-setup path,
                        // exactly as in the search methods.
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ResendVerificationResponse>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Sends a ForgotPasswordRequest and passes the ForgotPasswordResponse to onResult on code 1.
     * Code 102 repeats the same request after the token update, code 101 clears the stored login,
     * and any other code or HTTP failure becomes an ErrorModel.
     */
    public void forgotPassword(final ForgotPasswordRequest forgotRequest, final Callback callback) {
        // The Call is built before enqueue, so a problem while building the request surfaces here
        // on the calling thread rather than through the callback.
        Call<BaseResponse<ForgotPasswordResponse>> entityCall = mRestAPI.forgotPassword(forgotRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<ForgotPasswordResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ForgotPasswordResponse>> call, Response<BaseResponse<ForgotPasswordResponse>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<ForgotPasswordResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The retry passes the same forgotRequest reference, so the second request
                        // carries that object as it is when the retry runs.
                        RestWebCaller.this.forgotPassword(forgotRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ForgotPasswordResponse>> call, Throwable throwable) {
                // Code -1 marks a transport failure, distinct from a server code or HTTP status in
                // the branches above.
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Loads the products of the signed-in user; the API call takes no request object. Unlike
     * getActiveProducts, the code 1 data, a List of UserProductModel, is passed to onResult as it
     * is, without a wrapper.
     */
    public void getUserProduct(final Callback callback) {

        // Nothing from the caller is sent apart from what the API proxy adds itself, so a retry
        // after code 102 calls the method again with only the callback.
        Call<BaseResponse<List<UserProductModel>>> entityCall = mRestAPI.getUserProducts();

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<UserProductModel>>>() {

            @Override
            public void onResponse(Call<BaseResponse<List<UserProductModel>>> call, Response<BaseResponse<List<UserProductModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<UserProductModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        // An empty list from the server is still a code 1 success and reaches
                        // onResult as an empty List rather than as an error.
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The repeat starts a full new request; the earlier reply's data, if any,
                        // is discarded.
                        RestWebCaller.this.getUserProduct(callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<UserProductModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Looks up citation years for a SearchTextRequest. On code 1 the List of CitationYearResponse
     * goes to onResult; code 102 updates the token and repeats with the same request object.
     */
    public void getCitationYears(final SearchTextRequest mRequest, final Callback callback) {
        // Each search method in this class takes its request object as given; nothing here checks
        // or changes the search text before it is sent.
        Call<BaseResponse<List<CitationYearResponse>>> entityCall = mRestAPI.getCitationYears(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<CitationYearResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<CitationYearResponse>>> call, Response<BaseResponse<List<CitationYearResponse>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<CitationYearResponse>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The callback object is handed on unchanged, so a listener attached to
                        // the first call also receives the result of the repeat.
                        RestWebCaller.this.getCitationYears(mRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        // Clearing the login inside a search reply means any later reads of the
                        // stored login see null until it is set again.
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<CitationYearResponse>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches citation publishers with a SearchTextRequest and passes a List of PublisherResponse
     * to onResult on code 1. It shares the request type with getCitationYears and
     * searchCitationVolume; only the API method and the result type differ.
     */
    public void searchCitationPublisher(final SearchTextRequest mRequest, final Callback callback) {
        // The Call is typed to the expected body, so retrofit's converter decides how the reply is
        // parsed before the branches below read it.
        Call<BaseResponse<List<PublisherResponse>>> entityCall = mRestAPI.searchCitationPublisher(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<PublisherResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<PublisherResponse>>> call, Response<BaseResponse<List<PublisherResponse>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<PublisherResponse>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply repeats the publisher search with the same SearchTextRequest
                        // after the token has been stored.
                        RestWebCaller.this.searchCitationPublisher(mRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<PublisherResponse>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches citation volumes with a SearchTextRequest and passes a List of VolumeResponse to
     * onResult when the server code is 1.
     */
    public void searchCitationVolume(final SearchTextRequest mRequest, final Callback callback) {
        // Only this line differs in substance from searchCitationPublisher: the API method and the
        // element type of the returned list.
        Call<BaseResponse<List<VolumeResponse>>> entityCall = mRestAPI.searchCitationVolume(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<VolumeResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<VolumeResponse>>> call, Response<BaseResponse<List<VolumeResponse>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<VolumeResponse>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The repeat shares the request object with the first attempt, so both
                        // requests describe the same search.
                        RestWebCaller.this.searchCitationVolume(mRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<VolumeResponse>>> call, Throwable throwable) {
                // A network failure produces ErrorModel(-1, message); the HTTP status is not
                // available in this case because no reply was received.
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Requests citation pages with a CitationPageRequest, a type used only by this method, and
     * hands the List of CitationPageResponse to onResult on code 1.
     */
    public void getCitationPageList(final CitationPageRequest mRequest, final Callback callback) {
        // The request object is the only input; the page list depends entirely on what the caller
        // put into it.
        Call<BaseResponse<List<CitationPageResponse>>> entityCall = mRestAPI.getCitationPageList(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<CitationPageResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<CitationPageResponse>>> call, Response<BaseResponse<List<CitationPageResponse>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<CitationPageResponse>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // After a 102 reply the same CitationPageRequest is sent again once the
                        // new token is stored.
                        RestWebCaller.this.getCitationPageList(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<CitationPageResponse>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches full-text words with a SearchTextRequest through the API's searchFullTextWords
     * method. On code 1 the List of WordResponse goes to onResult. searchTopic returns the same
     * element type, so a listener cannot tell the two apart from the data type alone.
     */
    public void searchFullTextWord(final SearchTextRequest searchTextRequest, final Callback callback) {

        // The public name is singular while the API method is plural; the request and result types
        // are what tie the two together.
        Call<BaseResponse<List<WordResponse>>> entityCall = mRestAPI.searchFullTextWords(searchTextRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<WordResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<WordResponse>>> call, Response<BaseResponse<List<WordResponse>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<WordResponse>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The retry passes the original searchTextRequest, so the repeated search
                        // uses the same words.
                        RestWebCaller.this.searchFullTextWord(searchTextRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<WordResponse>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches topics with a SearchTextRequest and returns a List of WordResponse on code 1, the
     * same element type as searchFullTextWord but from a different endpoint.
     */
    public void searchTopic(final SearchTextRequest mRequest, final Callback callback) {

        // Only the API method chosen here separates a topic search from a full-text word search.
        Call<BaseResponse<List<WordResponse>>> entityCall = mRestAPI.searchTopic(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<WordResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<WordResponse>>> call, Response<BaseResponse<List<WordResponse>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<WordResponse>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply stores the new token and repeats the topic search with the
                        // same request object and callback.
                        RestWebCaller.this.searchTopic(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<WordResponse>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches judges by text using a SearchTextRequest and hands the List of JudgeModel to
     * onResult on code 1. Its partner filterJudgeFromFiles returns the same element type from a
     * FilterFilesRequest.
     */
    public void searchJudge(final SearchTextRequest mRequest, final Callback callback) {

        // The search and filter variants of each field in this class share a result type, so the
        // list a listener receives has the same shape whichever one was used.
        Call<BaseResponse<List<JudgeModel>>> entityCall = mRestAPI.searchJudge(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<JudgeModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<JudgeModel>>> call, Response<BaseResponse<List<JudgeModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<JudgeModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The repeat uses the same SearchTextRequest, so the judge search text is
                        // identical in both attempts.
                        RestWebCaller.this.searchJudge(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<JudgeModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Filters judges by a FilterFilesRequest instead of search text and delivers a List of
     * JudgeModel on code 1, just as searchJudge does.
     */
    public void filterJudgeFromFiles(final FilterFilesRequest mRequest, final Callback callback) {

        // The filter request is passed to the API as given; a retry after 102 resends that same
        // object.
        Call<BaseResponse<List<JudgeModel>>> entityCall = mRestAPI.filterJudgeFromFiles(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<JudgeModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<JudgeModel>>> call, Response<BaseResponse<List<JudgeModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<JudgeModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // Re-issuing rebuilds the Call from the same request, because a Call
                        // already enqueued cannot be sent a second time.
                        RestWebCaller.this.filterJudgeFromFiles(mRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<JudgeModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches appellants with a SearchTextRequest and hands the List of AppellantModel to
     * onResult on code 1; 102 and 101 follow the same rules as the other searches.
     */
    public void searchAppellant(final SearchTextRequest mRequest, final Callback callback) {
        // The request is captured by the anonymous callback so the 102 branch can send it again.
        Call<BaseResponse<List<AppellantModel>>> entityCall = mRestAPI.searchAppellant(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<AppellantModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<AppellantModel>>> call, Response<BaseResponse<List<AppellantModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<AppellantModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The repeat keeps both the request and the callback, so only the final
                        // reply is reported.
                        RestWebCaller.this.searchAppellant(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<AppellantModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Filters appellants with a FilterFilesRequest and returns a List of AppellantModel on code 1,
     * the same element type as searchAppellant.
     */
    public void filterAppellantsFromFiles(final FilterFilesRequest mRequest, final Callback callback) {

        // Uses the API's filterAppellantsFromFiles method; the request object is sent without
        // change.
        Call<BaseResponse<List<AppellantModel>>> entityCall = mRestAPI.filterAppellantsFromFiles(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<AppellantModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<AppellantModel>>> call, Response<BaseResponse<List<AppellantModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<AppellantModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // On 102 the filter is repeated with the same request once the new token
                        // is stored.
                        RestWebCaller.this.filterAppellantsFromFiles(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<AppellantModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches respondents with a SearchTextRequest, passing the List of RespondentModel to
     * onResult when the server code is 1.
     */
    public void searchRespondents(final SearchTextRequest mRequest, final Callback callback) {
        // The Call is created per invocation; the retry path below creates its own Call by calling
        // this method again.
        Call<BaseResponse<List<RespondentModel>>> entityCall = mRestAPI.searchRespondents(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<RespondentModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<RespondentModel>>> call, Response<BaseResponse<List<RespondentModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<RespondentModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // After a 102 reply the same respondent search is sent again; the caller
                        // receives that second outcome.
                        RestWebCaller.this.searchRespondents(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<RespondentModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Filters respondents with a FilterFilesRequest and delivers a List of RespondentModel on code
     * 1, matching searchRespondents in result type.
     */
    public void filterRespondentsFromFiles(final FilterFilesRequest mRequest, final Callback callback) {
        // The filter request is held by the callback for the 102 retry; the other branches release
        // it after one reply.
        Call<BaseResponse<List<RespondentModel>>> entityCall = mRestAPI.filterRespondentsFromFiles(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<RespondentModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<RespondentModel>>> call, Response<BaseResponse<List<RespondentModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<RespondentModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply stores the new token, then re-runs this method with the same
                        // filter request and callback.
                        RestWebCaller.this.filterRespondentsFromFiles(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<RespondentModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches advocates with a SearchTextRequest and passes the List of AdvocateModel to onResult
     * on code 1.
     */
    public void searchAdvocates(final SearchTextRequest mRequest, final Callback callback) {
        // The request is sent as given; this class adds nothing to it apart from what the API
        // proxy itself attaches.
        Call<BaseResponse<List<AdvocateModel>>> entityCall = mRestAPI.searchAdvocates(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<AdvocateModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<AdvocateModel>>> call, Response<BaseResponse<List<AdvocateModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<AdvocateModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The retry after 102 sends the same advocate search request again.
                        RestWebCaller.this.searchAdvocates(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<AdvocateModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Filters advocates with a FilterFilesRequest and returns a List of AdvocateModel on code 1,
     * the same type as searchAdvocates.
     */
    public void filterAdvocatesFromFiles(final FilterFilesRequest mRequest, final Callback callback) {

        // Each call creates a new Call from the API's filterAdvocatesFromFiles method.
        Call<BaseResponse<List<AdvocateModel>>> entityCall = mRestAPI.filterAdvocatesFromFiles(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<AdvocateModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<AdvocateModel>>> call, Response<BaseResponse<List<AdvocateModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<AdvocateModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // Re-issues the filter with the same request and callback after a 102
                        // reply.
                        RestWebCaller.this.filterAdvocatesFromFiles(mRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<AdvocateModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches appeal types with a SearchTextRequest and hands a List of AppealTypeModel to
     * onResult on code 1.
     */
    public void searchAppealTypes(final SearchTextRequest mRequest, final Callback callback) {

        // The search text and any other fields come from the caller's request object unchanged.
        Call<BaseResponse<List<AppealTypeModel>>> entityCall = mRestAPI.searchAppealTypes(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<AppealTypeModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<AppealTypeModel>>> call, Response<BaseResponse<List<AppealTypeModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<AppealTypeModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // After the token update the same appeal type search is sent again.
                        RestWebCaller.this.searchAppealTypes(mRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<AppealTypeModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Filters appeal types with a FilterFilesRequest and delivers a List of AppealTypeModel on
     * code 1, like searchAppealTypes.
     */
    public void filterAppealTypesFromFiles(final FilterFilesRequest mRequest, final Callback callback) {

        // The filter request goes to the API's filterAppealTypesFromFiles method as given.
        Call<BaseResponse<List<AppealTypeModel>>> entityCall = mRestAPI.filterAppealTypesFromFiles(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<AppealTypeModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<AppealTypeModel>>> call, Response<BaseResponse<List<AppealTypeModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<AppealTypeModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply re-runs this filter with the same request and callback.
                        RestWebCaller.this.filterAppealTypesFromFiles(mRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<AppealTypeModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches appeal years with a SearchTextRequest and passes a List of AppealYearModel to
     * onResult on code 1.
     */
    public void searchAppealYear(final SearchTextRequest mRequest, final Callback callback) {

        // The reply is parsed into a BaseResponse whose data is a List of AppealYearModel.
        Call<BaseResponse<List<AppealYearModel>>> entityCall = mRestAPI.searchAppealYear(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<AppealYearModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<AppealYearModel>>> call, Response<BaseResponse<List<AppealYearModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<AppealYearModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The retry after 102 sends the same appeal year search again.
                        RestWebCaller.this.searchAppealYear(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<AppealYearModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Filters appeal years with a FilterFilesRequest and returns a List of AppealYearModel on code
     * 1, the same type as searchAppealYear.
     */
    public void filterAppealYearsFromFiles(final FilterFilesRequest mRequest, final Callback callback) {

        // The filter request is captured for reuse should the server ask for a retry with code
        // 102.
        Call<BaseResponse<List<AppealYearModel>>> entityCall = mRestAPI.filterAppealYearsFromFiles(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<AppealYearModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<AppealYearModel>>> call, Response<BaseResponse<List<AppealYearModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<AppealYearModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // Re-runs the filter with the same request once the new token has been
                        // stored.
                        RestWebCaller.this.filterAppealYearsFromFiles(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<AppealYearModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches appeal numbers with a SearchTextRequest and hands a List of AppealNumberModel to
     * onResult when the server code is 1.
     */
    public void searchAppealNumber(final SearchTextRequest mRequest, final Callback callback) {

        // As with the other searches, the request object is not checked or changed before sending.
        Call<BaseResponse<List<AppealNumberModel>>> entityCall = mRestAPI.searchAppealNumber(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<AppealNumberModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<AppealNumberModel>>> call, Response<BaseResponse<List<AppealNumberModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<AppealNumberModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply leads to the same appeal number search being sent again.
                        RestWebCaller.this.searchAppealNumber(mRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<AppealNumberModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Filters appeal numbers with a FilterFilesRequest and delivers a List of AppealNumberModel on
     * code 1.
     */
    public void filterAppealNumberFromFiles(final FilterFilesRequest mRequest, final Callback callback) {

        // Uses the API's filterAppealNumberFromFiles method with the caller's request.
        Call<BaseResponse<List<AppealNumberModel>>> entityCall = mRestAPI.filterAppealNumberFromFiles(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<AppealNumberModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<AppealNumberModel>>> call, Response<BaseResponse<List<AppealNumberModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<AppealNumberModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // After the token update the same filter request is resent with the same
                        // callback.
                        RestWebCaller.this.filterAppealNumberFromFiles(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<AppealNumberModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }


    /**
     * Searches personal notes with a SearchTextRequest and passes a List of PersonalNoteModel to
     * onResult on code 1. The same element type also comes from filterPersonalNoteFromFiles and
     * getPersonalNoteList.
     */
    public void searchPersonalNote(final SearchTextRequest mRequest, final Callback callback) {

        // The search request is captured for the 102 retry; other outcomes end after one reply.
        Call<BaseResponse<List<PersonalNoteModel>>> entityCall = mRestAPI.searchPersonalNote(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<PersonalNoteModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<PersonalNoteModel>>> call, Response<BaseResponse<List<PersonalNoteModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<PersonalNoteModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The repeat after 102 sends the same personal note search and reports its
                        // outcome to the same callback.
                        RestWebCaller.this.searchPersonalNote(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<PersonalNoteModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Filters personal notes with a FilterFilesRequest and returns a List of PersonalNoteModel on
     * code 1.
     */
    public void filterPersonalNoteFromFiles(final FilterFilesRequest mRequest, final Callback callback) {

        // The filter request goes to the API's filterPersonalNoteFromFiles method unchanged.
        Call<BaseResponse<List<PersonalNoteModel>>> entityCall = mRestAPI.filterPersonalNoteFromFiles(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<PersonalNoteModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<PersonalNoteModel>>> call, Response<BaseResponse<List<PersonalNoteModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<PersonalNoteModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // On 102 the filter is issued again with the same request once the token
                        // is stored.
                        RestWebCaller.this.filterPersonalNoteFromFiles(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<PersonalNoteModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches referred cases with a SearchTextRequest and hands the List of CaseReferModel to
     * onResult on code 1.
     */
    public void searchCaseReferred(final SearchTextRequest mRequest, final Callback callback) {

        // Each invocation builds its own Call; the retry relies on that, not on cloning this one.
        Call<BaseResponse<List<CaseReferModel>>> entityCall = mRestAPI.searchCaseReferred(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<CaseReferModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<CaseReferModel>>> call, Response<BaseResponse<List<CaseReferModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<CaseReferModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply repeats the referred-case search with the same request and
                        // callback.
                        RestWebCaller.this.searchCaseReferred(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<CaseReferModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Filters referred cases with a FilterFilesRequest and returns a List of CaseReferModel on
     * code 1, the same type as searchCaseReferred.
     */
    public void filterCaseReferrFromFiles(final FilterFilesRequest mRequest, final Callback callback) {

        // The request is sent through the API's filterCaseReferrFromFiles method as given.
        Call<BaseResponse<List<CaseReferModel>>> entityCall = mRestAPI.filterCaseReferrFromFiles(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<CaseReferModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<CaseReferModel>>> call, Response<BaseResponse<List<CaseReferModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<CaseReferModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // Re-runs this filter with the same request after the new token has been
                        // stored.
                        RestWebCaller.this.filterCaseReferrFromFiles(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<CaseReferModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches high courts with a SearchTextRequest and passes a List of HighCourtModel to
     * onResult when the server code is 1.
     */
    public void searchHighCourts(final SearchTextRequest mRequest, final Callback callback) {

        // The request fields are the caller's; this method only forwards them.
        Call<BaseResponse<List<HighCourtModel>>> entityCall = mRestAPI.searchHighCourts(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<HighCourtModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<HighCourtModel>>> call, Response<BaseResponse<List<HighCourtModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<HighCourtModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // After a 102 reply the same high court search is sent again.
                        RestWebCaller.this.searchHighCourts(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<HighCourtModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Filters high courts with a FilterFilesRequest and delivers a List of HighCourtModel on code
     * 1.
     */
    public void filterHighCourtFromFiles(final FilterFilesRequest mRequest, final Callback callback) {

        // Uses the API's filterHighCourtFromFiles method with the unchanged request.
        Call<BaseResponse<List<HighCourtModel>>> entityCall = mRestAPI.filterHighCourtFromFiles(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<HighCourtModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<HighCourtModel>>> call, Response<BaseResponse<List<HighCourtModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<HighCourtModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The 102 retry reuses the request and callback, so the caller hears only
                        // the final outcome.
                        RestWebCaller.this.filterHighCourtFromFiles(mRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<HighCourtModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches division benches with a SearchTextRequest and hands a List of DivisionModel to
     * onResult on code 1.
     */
    public void searchFullDivisionBench(final SearchTextRequest mRequest, final Callback callback) {

        // The API method is searchFullDivisionBench; the result element type is DivisionModel.
        Call<BaseResponse<List<DivisionModel>>> entityCall = mRestAPI.searchFullDivisionBench(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<DivisionModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<DivisionModel>>> call, Response<BaseResponse<List<DivisionModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<DivisionModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply re-issues the same search once the new token is stored.
                        RestWebCaller.this.searchFullDivisionBench(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<DivisionModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Filters division benches with a FilterFilesRequest and returns a List of DivisionModel on
     * code 1, like searchFullDivisionBench.
     */
    public void filterDivisionFromFiles(final FilterFilesRequest mRequest, final Callback callback) {

        // The filter request goes to the API's filterDivisionFromFiles method as given.
        Call<BaseResponse<List<DivisionModel>>> entityCall = mRestAPI.filterDivisionFromFiles(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<DivisionModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<DivisionModel>>> call, Response<BaseResponse<List<DivisionModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<DivisionModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // Re-runs the filter with the same request and callback after a 102 reply.
                        RestWebCaller.this.filterDivisionFromFiles(mRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<DivisionModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches final verdicts with a SearchTextRequest and passes a List of VerdictModel to
     * onResult on code 1.
     */
    public void searchFinalVerdict(final SearchTextRequest mRequest, final Callback callback) {

        // The request is captured for the retry path and otherwise used once.
        Call<BaseResponse<List<VerdictModel>>> entityCall = mRestAPI.searchFinalVerdict(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<VerdictModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<VerdictModel>>> call, Response<BaseResponse<List<VerdictModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<VerdictModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // After the token update the same verdict search is sent again.
                        RestWebCaller.this.searchFinalVerdict(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<VerdictModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Filters verdicts with a FilterFilesRequest and delivers a List of VerdictModel on code 1,
     * the same type as searchFinalVerdict.
     */
    public void filterVerdictFromFiles(final FilterFilesRequest mRequest, final Callback callback) {

        // Uses the API's filterVerdictFromFiles method with the caller's request.
        Call<BaseResponse<List<VerdictModel>>> entityCall = mRestAPI.filterVerdictFromFiles(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<VerdictModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<VerdictModel>>> call, Response<BaseResponse<List<VerdictModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<VerdictModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // On 102 the filter is repeated with the same request and callback.
                        RestWebCaller.this.filterVerdictFromFiles(mRequest, callback);
                    }  else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<VerdictModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Fetches one page of judgements for a JudgementRequest, with the page number passed as its
     * own argument to the API. On code 1 a single JudgementResponse, not a List, goes to onResult.
     */
    public void getJudgementList(final JudgementRequest mRequest, final int page, final Callback callback) {

        // The page is sent exactly as given; this method does not check it against any range.
        Call<BaseResponse<JudgementResponse>> entityCall = mRestAPI.getJudgementList(mRequest, page);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<JudgementResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<JudgementResponse>> call, Response<BaseResponse<JudgementResponse>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<JudgementResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The retry passes the same request and the same page, so a 102 reply
                        // while loading page 3 leads to page 3 being requested again, not the next
                        // page.
                        RestWebCaller.this.getJudgementList(mRequest, page, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<JudgementResponse>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Loads acts for a SearchActSectionRequest and passes the List of ActModel to onResult on code
     * 1. getSectionList takes the same request type and returns sections instead.
     */
    public void getActList(final SearchActSectionRequest mRequest, final Callback callback) {

        // The request is sent unchanged to the API's getActList method.
        Call<BaseResponse<List<ActModel>>> entityCall = mRestAPI.getActList(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<ActModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ActModel>>> call, Response<BaseResponse<List<ActModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<ActModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply repeats the act list request with the same request object
                        // and callback.
                        RestWebCaller.this.getActList(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ActModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });

    }

    /**
     * Loads sections for a SearchActSectionRequest through the API's searchSectionList method and
     * passes the List of SectionModel to onResult on code 1.
     */
    public void getSectionList(final SearchActSectionRequest mRequest, final Callback callback) {

        // The public name says get while the API method says search; the request and result types
        // are the same ones this method declares.
        Call<BaseResponse<List<SectionModel>>> entityCall = mRestAPI.searchSectionList(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<SectionModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<SectionModel>>> call, Response<BaseResponse<List<SectionModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<SectionModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // After the token update the section request is sent again with the same
                        // object.
                        RestWebCaller.this.getSectionList(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<SectionModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches acts with an ActRequest and hands a List of BareActModel to onResult on code 1.
     * searchRuleList and searchSectionTitleList take the same request and return the same element
     * type; only the API method differs.
     */
    public void searchActList(final ActRequest mActRequest, final Callback callback) {

        // The request is captured so the 102 branch can send it again.
        Call<BaseResponse<List<BareActModel>>> entityCall = mRestAPI.searchActList(mActRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<BareActModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<BareActModel>>> call, Response<BaseResponse<List<BareActModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<BareActModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The retry after 102 reuses mActRequest and the callback.
                        RestWebCaller.this.searchActList(mActRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<BareActModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches rules with an ActRequest and returns a List of BareActModel on code 1, the same
     * element type as searchActList.
     */
    public void searchRuleList(final ActRequest mActRequest, final Callback callback) {

        // Uses the API's searchRuleList method; the request object is sent as given.
        Call<BaseResponse<List<BareActModel>>> entityCall = mRestAPI.searchRuleList(mActRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<BareActModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<BareActModel>>> call, Response<BaseResponse<List<BareActModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<BareActModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply re-runs the rule search with the same request once the token
                        // is stored.
                        RestWebCaller.this.searchRuleList(mActRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<BareActModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Searches section titles with an ActRequest and passes a List of BareActModel to onResult on
     * code 1.
     */
    public void searchSectionTitleList(final ActRequest mActRequest, final Callback callback) {
        // The API's searchSectionTitleList method receives the caller's request unchanged.
        Call<BaseResponse<List<BareActModel>>> entityCall = mRestAPI.searchSectionTitleList(mActRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<BareActModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<BareActModel>>> call, Response<BaseResponse<List<BareActModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<BareActModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // After a 102 reply the same section title search is issued again.
                        RestWebCaller.this.searchSectionTitleList(mActRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<BareActModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }


    /**
     * Sends a DateLimitRequest through the API's getMetaInfo method and passes the single
     * DateResponse from a code 1 reply to onResult.
     */
    public void getMetaInfo(final DateLimitRequest mRequest, final Callback callback) {
        // The result is a single DateResponse object, not a List.
        Call<BaseResponse<DateResponse>> entityCall = mRestAPI.getMetaInfo(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<DateResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DateResponse>> call, Response<BaseResponse<DateResponse>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<DateResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // The retry after 102 sends the same DateLimitRequest again.
                        RestWebCaller.this.getMetaInfo(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DateResponse>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Asks the server to mail a judgement using a JudgementMailRequest and passes the
     * JudgementMailResponse to onResult on code 1.
     */
    public void sendJudgementMail(final JudgementMailRequest mailRequest, final Callback callback) {

        // The mail request goes to the API's sendJudgementMail method unchanged.
        Call<BaseResponse<JudgementMailResponse>> entityCall = mRestAPI.sendJudgementMail(mailRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<JudgementMailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<JudgementMailResponse>> call, Response<BaseResponse<JudgementMailResponse>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<JudgementMailResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply resends the mail request, so the server receives it twice
                        // for one user action.
                        RestWebCaller.this.sendJudgementMail(mailRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<JudgementMailResponse>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Bookmarks a judgement with a BookmarkRequest and passes the BookmarkResponse to onResult on
     * code 1. removeBookmark, savePersonalNote and removePersonalNote return the same response
     * type.
     */
    public void bookmarkJudgement(final BookmarkRequest mRequest, final Callback callback) {
        // The bookmark request is captured for reuse if the server replies with 102.
        Call<BaseResponse<BookmarkResponse>> entityCall = mRestAPI.bookmarkJudgement(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<BookmarkResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BookmarkResponse>> call, Response<BaseResponse<BookmarkResponse>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<BookmarkResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // After the token update the bookmark request is sent again with the same
                        // object and callback.
                        RestWebCaller.this.bookmarkJudgement(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BookmarkResponse>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Loads the user's bookmarks for a BookmarkListRequest and hands the List of BookmarkModel to
     * onResult on code 1.
     */
    public void getBookmarkList(final BookmarkListRequest bookmarkListRequest, final Callback callback) {
        // The API method is named bookmarkList while this method is getBookmarkList; the request
        // is passed as given.
        Call<BaseResponse<List<BookmarkModel>>> entityCall = mRestAPI.bookmarkList(bookmarkListRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<BookmarkModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<BookmarkModel>>> call, Response<BaseResponse<List<BookmarkModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<BookmarkModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply repeats the list request with the same bookmarkListRequest.
                        RestWebCaller.this.getBookmarkList(bookmarkListRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<BookmarkModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Removes a bookmark with a BookmarkRemoveRequest and passes the BookmarkResponse to onResult
     * on code 1.
     */
    public void removeBookmark(final BookmarkRemoveRequest mRequest, final Callback callback) {
        // The remove request goes to the API's removeBookmark method unchanged.
        Call<BaseResponse<BookmarkResponse>> entityCall = mRestAPI.removeBookmark(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<BookmarkResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BookmarkResponse>> call, Response<BaseResponse<BookmarkResponse>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<BookmarkResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // On 102 the same removal request is sent again after the token is stored.
                        RestWebCaller.this.removeBookmark(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BookmarkResponse>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Loads personal notes for a NoteListRequest and passes the List of PersonalNoteModel to
     * onResult on code 1, the same element type as the personal note search and filter.
     */
    public void getPersonalNoteList(final NoteListRequest mRequest, final Callback callback) {

        // The request goes to the API's getPersonalNoteList method as given.
        Call<BaseResponse<List<PersonalNoteModel>>> entityCall = mRestAPI.getPersonalNoteList(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<List<PersonalNoteModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<PersonalNoteModel>>> call, Response<BaseResponse<List<PersonalNoteModel>>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<List<PersonalNoteModel>> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply repeats the note list request with the same object and
                        // callback.
                        RestWebCaller.this.getPersonalNoteList(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<PersonalNoteModel>>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Saves a personal note from a PersonalNoteRequest; a code 1 reply hands a BookmarkResponse to
     * onResult, the same response type the bookmark calls use.
     */
    public void savePersonalNote(final PersonalNoteRequest mRequest, final Callback callback) {

        // The reply body is typed as BookmarkResponse even though the request is a note.
        Call<BaseResponse<BookmarkResponse>> entityCall = mRestAPI.savePersonalNote(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<BookmarkResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BookmarkResponse>> call, Response<BaseResponse<BookmarkResponse>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<BookmarkResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // On 102 the save request is sent again, so the server receives the note
                        // twice for one user action.
                        RestWebCaller.this.savePersonalNote(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BookmarkResponse>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Removes a personal note using a RemoveNoteRequest and passes the BookmarkResponse to
     * onResult on code 1.
     */
    public void removePersonalNote(final RemoveNoteRequest mRequest, final Callback callback) {

        // The request is sent through the API's removePersonalNote method and typed to a
        // BookmarkResponse reply.
        Call<BaseResponse<BookmarkResponse>> entityCall = mRestAPI.removePersonalNote(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<BookmarkResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BookmarkResponse>> call, Response<BaseResponse<BookmarkResponse>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<BookmarkResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // After the token update the same removal request is sent again with the
                        // same callback.
                        RestWebCaller.this.removePersonalNote(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BookmarkResponse>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Fetches the head note view of a judgement for a HeadNoteRequest and passes the single
     * HeadNoteModel to onResult on code 1. HeadNoteRequest also drives getJudgementListFromAct,
     * getActOrRuleOrSectionFromActId and getJudgementFromFileName.
     */
    public void getHeadNoteViewOfJudgement(final HeadNoteRequest mRequest, final Callback callback) {
        // The caller fills the HeadNoteRequest; unlike getJudgementFromFileName, this method sends
        // it as it is.
        Call<BaseResponse<HeadNoteModel>> entityCall = mRestAPI.getHeadNoteViewOfJudgement(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<HeadNoteModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<HeadNoteModel>> call, Response<BaseResponse<HeadNoteModel>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<HeadNoteModel> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // A 102 reply re-runs the head note request with the same object.
                        RestWebCaller.this.getHeadNoteViewOfJudgement(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<HeadNoteModel>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Loads judgements tied to an act using a HeadNoteRequest and passes the JudgementResponse to
     * onResult on code 1, the same type getJudgementList returns.
     */
    public void getJudgementListFromAct(final HeadNoteRequest mRequest, final Callback callback) {
        // No page argument is sent here, unlike getJudgementList; the request object is the only
        // input.
        Call<BaseResponse<JudgementResponse>> entityCall = mRestAPI.getJudgementListFromAct(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<JudgementResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<JudgementResponse>> call, Response<BaseResponse<JudgementResponse>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<JudgementResponse> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // After a 102 reply the same request is sent again with the same callback.
                        RestWebCaller.this.getJudgementListFromAct(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<JudgementResponse>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Fetches one act, rule or section for a HeadNoteRequest and passes a single BareActModel to
     * onResult on code 1, where the search methods return a List of that type.
     */
    public void getActOrRuleOrSectionFromActId(final HeadNoteRequest mRequest, final Callback callback) {
        // The request goes to the API's getActOrRuleOrSectionFromActId method unchanged.
        Call<BaseResponse<BareActModel>> entityCall = mRestAPI.getActOrRuleOrSectionFromActId(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<BareActModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<BareActModel>> call, Response<BaseResponse<BareActModel>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<BareActModel> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // On 102 the same request is repeated once the token is stored.
                        RestWebCaller.this.getActOrRuleOrSectionFromActId(mRequest, callback);
                    } else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BareActModel>> call, Throwable throwable) {
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }

    /**
     * Builds its own HeadNoteRequest from a file name and the database name of the current user
     * product, then fetches one JudgementModel. On code 1 that model goes to onResult. A user
     * product must already be set in IXDALIAApplication before this is called, because its
     * database name is read here.
     */
    public void getJudgementFromFileName(final String fileName, final Callback callback) {
        // A new request object is created on each run, so nothing here is shared with the caller
        // or with earlier attempts.
        HeadNoteRequest mRequest = new HeadNoteRequest();
        mRequest.setmFileName(fileName);
        // The database name is read when the request is built. The 102 branch calls this method
        // again with only fileName, so the retry reads the current user product once more rather
        // than reusing the first request.
        mRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());

        // The request sent here exists only inside this method; only the file name survives into a
        // retry.
        Call<BaseResponse<JudgementModel>> entityCall = mRestAPI.getJudgementFromFileName(mRequest);

        entityCall.enqueue(new retrofit2.Callback<BaseResponse<JudgementModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<JudgementModel>> call, Response<BaseResponse<JudgementModel>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<JudgementModel> mResponse = response.body();
                    //if response code is success
                    if (mResponse.getmResponseCode() == 1) {
                        callback.onResult(mResponse.getmResponseData());
                    } else if (mResponse.getmResponseCode() == 102) {
                        RestWebCaller.this.updateSession(mResponse.getmResponseMessage());
                        // Re-enters with the original file name and callback, building a fresh
                        // HeadNoteRequest and a fresh Call after the token has been stored.
                        RestWebCaller.this.getJudgementFromFileName(fileName, callback);
                    }else if (mResponse.getmResponseCode() == 101) {
                        IXDALIAApplication.getInstance().setLoginResponse(null);
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    } else {
                        callback.onError(new ErrorModel(mResponse.getmResponseCode(), mResponse.getmResponseMessage()));
                    }
                } else {
                    callback.onError(new ErrorModel(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<JudgementModel>> call, Throwable throwable) {
                // A transport failure here is reported with code -1, as in every other request
                // method in the class.
                callback.onError(new ErrorModel(-1, throwable.getMessage()));
            }
        });
    }
}
