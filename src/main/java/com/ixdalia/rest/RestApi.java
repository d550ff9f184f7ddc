/*
 * Declares the Retrofit endpoints of the law-report service. Each method returns a Call whose
 * decoded body is wrapped in BaseResponse, and its path is relative to the base URL set on the
 * Retrofit builder. Only two endpoints use GET; every other one is a POST with a JSON body. The
 * session headers come from the client's interceptor, not from these declarations. The exceptions
 * are the device headers on login and register and the page header on the judgement list. Nothing
 * here sends a request until a caller executes or enqueues the returned Call.
 */
package com.ixdalia.rest;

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
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations. A wrong path or a body
 * type the server does not expect therefore compiles, and only shows up as a failed or empty
 * response.
 */
public interface RestApi {
    /**
     * Get request for fetching products
     *
     * @return http call
     */
    @GET("products")
    Call<BaseResponse<List<ProductModel>>> getActiveProducts();

    /**
     * Post request for fetching user details from server
     *
     * @param loginRequest Object containing login details
     * @return http call
     */
    @Headers("devicetype: web")
    @POST("login")
    Call<BaseResponse<LoginResponse>> loginUser(@Body LoginRequest loginRequest, @Header("deviceid") String uuid);

    /**
     * Post request for registering a user on the server
     *
     * @param registerRequest Object containing  registration details
     * @return http call
     */
    @Headers("devicetype: web")
    @POST("register")
    Call<BaseResponse<RegisterResponse>> registerUser(@Body RegisterRequest registerRequest, @Header("deviceid") String uuid);

    /**
     * Post request for verifying user details from server
     *
     * @param verificationRequest Object containing  verification details
     * @return http call
     */
    @POST("verifyuser")
    Call<BaseResponse<VerificationResponse>> verifyUserAccount(@Body VerificationRequest verificationRequest);

    /**
     * Resend verification request for verifying user details from server
     *
     * @param resendVerificationRequest Object containing  verification details
     * @return http call
     */
    @POST("resendverificationkey")
    Call<BaseResponse<ResendVerificationResponse>> resendVerificationCode(@Body ResendVerificationRequest resendVerificationRequest);

    /**
     * Post request for a forgotten password
     *
     * @param forgotPasswordRequest Object containing forgot password details
     * @return http call
     */
    @POST("forgotpassword")
    Call<BaseResponse<ForgotPasswordResponse>> forgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    /**
     * Get request for fetching list of user's products from server
     *
     * @return http call
     */
    @GET("userproduct")
    Call<BaseResponse<List<UserProductModel>>> getUserProducts();

    /**
     * The citation year, publisher and volume lookups send the same SearchTextRequest body. They
     * differ only in the path and in the element type of the returned list.
     */
    @POST("citationyears")
    Call<BaseResponse<List<CitationYearResponse>>> getCitationYears(@Body SearchTextRequest searchTextRequest);

    @POST("citationpublishers")
    Call<BaseResponse<List<PublisherResponse>>> searchCitationPublisher(@Body SearchTextRequest searchTextRequest);


    @POST("citationvolumes")
    Call<BaseResponse<List<VolumeResponse>>> searchCitationVolume(@Body SearchTextRequest searchTextRequest);

    /**
     * Unlike the three lookups above, this one takes a CitationPageRequest and uses the desktop
     * variant of the path.
     */
    @POST("citationlistdesktop")
    Call<BaseResponse<List<CitationPageResponse>>> getCitationPageList(@Body CitationPageRequest citationPageRequest);


    /**
     * The full-text and topic searches both return a WordResponse list, so one piece of calling
     * code can handle either result.
     */
    @POST("fulltextsearch")
    Call<BaseResponse<List<WordResponse>>> searchFullTextWords(@Body SearchTextRequest searchTextRequest);


    @POST("searchtopic")
    Call<BaseResponse<List<WordResponse>>> searchTopic(@Body SearchTextRequest searchTextRequest);



    /**
     * From here to the verdict endpoints, most fields come as a pair. A search call takes free
     * text in a SearchTextRequest, and a filter call takes a FilterFilesRequest and returns the
     * same model type, so either can fill the same list.
     */
    @POST("searchjudge")
    Call<BaseResponse<List<JudgeModel>>> searchJudge(@Body SearchTextRequest searchTextRequest);

    /**
     * This has the same element type as searchJudge; only the body type and the path differ.
     */
    @POST("filterjudge")
    Call<BaseResponse<List<JudgeModel>>> filterJudgeFromFiles(@Body FilterFilesRequest filterFilesRequest);

    @POST("searchappellant")
    Call<BaseResponse<List<AppellantModel>>> searchAppellant(@Body SearchTextRequest searchTextRequest);


    /**
     * This mirrors searchAppellant; swapping one call for the other needs a different request
     * object, but the result handling stays the same.
     */
    @POST("filterappellant")
    Call<BaseResponse<List<AppellantModel>>> filterAppellantsFromFiles(@Body FilterFilesRequest filterFilesRequest);

    @POST("searchrespondent")
    Call<BaseResponse<List<RespondentModel>>> searchRespondents(@Body SearchTextRequest searchTextRequest);


    /**
     * The respondent pair keeps the search/filter pattern with RespondentModel as the shared
     * element type.
     */
    @POST("filterrespondent")
    Call<BaseResponse<List<RespondentModel>>> filterRespondentsFromFiles(@Body FilterFilesRequest filterFilesRequest);


    @POST("searchadvocate")
    Call<BaseResponse<List<AdvocateModel>>> searchAdvocates(@Body SearchTextRequest searchTextRequest);

    @POST("filteradvocate")
    Call<BaseResponse<List<AdvocateModel>>> filterAdvocatesFromFiles(@Body FilterFilesRequest filterFilesRequest);

    @POST("searchappealtype")
    Call<BaseResponse<List<AppealTypeModel>>> searchAppealTypes(@Body SearchTextRequest searchTextRequest);


    @POST("filterappealtype")
    Call<BaseResponse<List<AppealTypeModel>>> filterAppealTypesFromFiles(@Body FilterFilesRequest filterFilesRequest);


    /**
     * The appeal year is returned as AppealYearModel objects, not plain numbers, and the paired
     * filter below returns the same type.
     */
    @POST("searchappealyear")
    Call<BaseResponse<List<AppealYearModel>>> searchAppealYear(@Body SearchTextRequest searchTextRequest);

    @POST("filterappealyear")
    Call<BaseResponse<List<AppealYearModel>>> filterAppealYearsFromFiles(@Body FilterFilesRequest filterFilesRequest);


    /**
     * The appeal number lookups keep the pattern; the filter path is the singular
     * filterappealnumber.
     */
    @POST("searchappealnumber")
    Call<BaseResponse<List<AppealNumberModel>>> searchAppealNumber(@Body SearchTextRequest searchTextRequest);

    @POST("filterappealnumber")
    Call<BaseResponse<List<AppealNumberModel>>> filterAppealNumberFromFiles(@Body FilterFilesRequest filterFilesRequest);

    /**
     * PersonalNoteModel is also the element type of getPersonalNoteList, so search, filter and
     * list results for notes share one model.
     */
    @POST("searchpersonalnote")
    Call<BaseResponse<List<PersonalNoteModel>>> searchPersonalNote(@Body SearchTextRequest searchTextRequest);

    @POST("filterpersonalnote")
    Call<BaseResponse<List<PersonalNoteModel>>> filterPersonalNoteFromFiles(@Body FilterFilesRequest filterFilesRequest);


    @POST("searchcasereferred")
    Call<BaseResponse<List<CaseReferModel>>> searchCaseReferred(@Body SearchTextRequest searchTextRequest);

    /**
     * The filter path is filtercaserefer while the search path is searchcasereferred. Paths in a
     * pair do not always mirror each other, so one cannot be derived from the other.
     */
    @POST("filtercaserefer")
    Call<BaseResponse<List<CaseReferModel>>> filterCaseReferrFromFiles(@Body FilterFilesRequest filterFilesRequest);


    @POST("searchhighcourt")
    Call<BaseResponse<List<HighCourtModel>>> searchHighCourts(@Body SearchTextRequest searchTextRequest);


    @POST("filterhighcourt")
    Call<BaseResponse<List<HighCourtModel>>> filterHighCourtFromFiles(@Body FilterFilesRequest filterFilesRequest);


    /**
     * The search path says divisionbench but the paired filter path is filterdivision; both return
     * DivisionModel lists.
     */
    @POST("searchdivisionbench")
    Call<BaseResponse<List<DivisionModel>>> searchFullDivisionBench(@Body SearchTextRequest searchTextRequest);


    @POST("filterdivision")
    Call<BaseResponse<List<DivisionModel>>> filterDivisionFromFiles(@Body FilterFilesRequest filterFilesRequest);


    @POST("searchverdict")
    Call<BaseResponse<List<VerdictModel>>> searchFinalVerdict(@Body SearchTextRequest searchTextRequest);


    @POST("filterverdict")
    Call<BaseResponse<List<VerdictModel>>> filterVerdictFromFiles(@Body FilterFilesRequest filterFilesRequest);

    /**
     * The page number travels as a request header, not in the body or the URL. Retrofit turns the
     * int into its decimal text, for example page 3 becomes the header value "3". The reply is a
     * single JudgementResponse, not a list.
     */
    @POST("getjudgementsdesktop")
    Call<BaseResponse<JudgementResponse>> getJudgementList(@Body JudgementRequest judgementRequest, @Header("page") int page);

    /**
     * The act and section searches share SearchActSectionRequest as their body but return
     * different element types.
     */
    @POST("searchact")
    Call<BaseResponse<List<ActModel>>> getActList(@Body SearchActSectionRequest searchActSectionRequest);


    @POST("searchsections")
    Call<BaseResponse<List<SectionModel>>> searchSectionList(@Body SearchActSectionRequest searchActSectionRequest);


    /**
     * The bare act, rule and section-title searches all take an ActRequest and return BareActModel
     * lists. Results from any of the three can therefore be handled alike.
     */
    @POST("searchbareactdesktop")
    Call<BaseResponse<List<BareActModel>>> searchActList(@Body ActRequest actRequest);

    @POST("searchrule")
    Call<BaseResponse<List<BareActModel>>> searchRuleList(@Body ActRequest actRequest);


    @POST("searchsectiontitle")
    Call<BaseResponse<List<BareActModel>>> searchSectionTitleList(@Body ActRequest actRequest);

    /**
     * This returns one DateResponse object, not a list, for the DateLimitRequest it is given.
     */
    @POST("getmetainfo")
    Call<BaseResponse<DateResponse>> getMetaInfo(@Body DateLimitRequest dateRequest);

    /**
     * The mail request and its JudgementMailResponse are separate types from the bookmark and note
     * ones below.
     */
    @POST("sendjudgementmail")
    Call<BaseResponse<JudgementMailResponse>> sendJudgementMail(@Body JudgementMailRequest judgementMailRequest);

    /**
     * Adding and removing a bookmark both return BookmarkResponse, while listing uses its own
     * BookmarkListRequest and returns BookmarkModel items.
     */
    @POST("bookmark")
    Call<BaseResponse<BookmarkResponse>> bookmarkJudgement(@Body BookmarkRequest bookmarkRequest);

    @POST("bookmarklist")
    Call<BaseResponse<List<BookmarkModel>>> bookmarkList(@Body BookmarkListRequest bookmarkListRequest);

    @POST("removebookmark")
    Call<BaseResponse<BookmarkResponse>> removeBookmark(@Body BookmarkRemoveRequest bookmarkRemoveRequest);

    /**
     * Notes are listed with a NoteListRequest and come back as the same PersonalNoteModel used by
     * the note search and filter.
     */
    @POST("personalnotelist")
    Call<BaseResponse<List<PersonalNoteModel>>> getPersonalNoteList(@Body NoteListRequest noteListRequest);

    /**
     * Saving and removing a personal note both reuse BookmarkResponse as the reply type.
     */
    @POST("personalnotesave")
    Call<BaseResponse<BookmarkResponse>> savePersonalNote(@Body PersonalNoteRequest personalNoteRequest);

    @POST("removenote")
    Call<BaseResponse<BookmarkResponse>> removePersonalNote(@Body RemoveNoteRequest removeNoteRequest);

    /**
     * HeadNoteRequest is the body for this endpoint and the three below. Only the path and the
     * declared response type tell the four calls apart.
     */
    @POST("headnote")
    Call<BaseResponse<HeadNoteModel>> getHeadNoteViewOfJudgement(@Body HeadNoteRequest headNoteRequest);

    /**
     * This returns the same JudgementResponse as getJudgementList but sends no page header.
     */
    @POST("getjudgementfromact")
    Call<BaseResponse<JudgementResponse>> getJudgementListFromAct(@Body HeadNoteRequest headNoteRequest);


    /**
     * The reply is a single BareActModel, not the list returned by the bare act searches.
     */
    @POST("getactrulesectionfromactid")
    Call<BaseResponse<BareActModel>> getActOrRuleOrSectionFromActId(@Body HeadNoteRequest headNoteRequest);

    /**
     * This returns one JudgementModel looked up through a HeadNoteRequest, not a paged
     * JudgementResponse.
     */
    @POST("getjudgementfromfilename")
    Call<BaseResponse<JudgementModel>> getJudgementFromFileName(@Body HeadNoteRequest headNoteRequest);


}
