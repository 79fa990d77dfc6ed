/*
 * Declares each backend request as a Retrofit method; each returns an RxJava 1 Single that sends
 * its request when subscribed and yields one answer or one error. FormUrlEncoded methods send
 * their values as form fields in parameter order, while Multipart methods send each text value as
 * a named RequestBody part and each file as a MultipartBody.Part that carries its own form name.
 * Retrofit skips a null field or part, so passing null leaves an optional value out. Related calls
 * share fields: the Update plan calls repeat their Buy call's fields and add
 * local_service_provider_transaction_id, and generateRequestPayUPICall repeats
 * generateTokenUPICall's and adds txn_token.
 */
package com.caldetec.vendor.network;

import com.caldetec.vendor.newTheme.paytm.FULL_Res;
import com.caldetec.vendor.newTheme.paytm.Status_Res;
import com.caldetec.vendor.newTheme.paytm.UPIIntent_Res;
import com.caldetec.vendor.newTheme.paytm.UPIPay_Res;
import com.caldetec.vendor.newTheme.paytm.UPI_Res;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Single;

/**
 * The backend's API. Each call posts to a path named after the method, relative to the base URL
 * the caller gives RestClient. The first value is the action tag the caller passes (sent as
 * "tag"); every other value goes under the snake_case name of what it holds, the same name for
 * the same value in every call. The answer is the encoded body, which callers decode with
 * GzipUtils.decrypt; only the Paytm calls answer with parsed objects.
 */
public interface RestCall {

    // Login, OTP, devices, version, app menu

    @FormUrlEncoded
    @POST("doLogin")
    Single<String> doLogin(@Field("tag") String tag, @Field("mobile") String mobile,
                           @Field("country_code") String countryCode, @Field("send_otp") String sendOtp,
                           @Field("is_firebase_sms") boolean isFirebaseSms);

    /**
     * Sends the same country_code, mobile and send_otp as doLogin but without is_firebase_sms, so
     * that value is not sent on a resend; country_code comes before mobile here, which changes
     * only the field order in the body.
     */
    @FormUrlEncoded
    @POST("resendOtp")
    Single<String> resendOtp(@Field("tag") String tag, @Field("country_code") String countryCode,
                             @Field("mobile") String mobile, @Field("send_otp") String sendOtp);

    /**
     * Carries the entered otp with mobile and country_code, plus fcm_token, is_mobile_changed and
     * the device fields; is_firebase_sms is a primitive boolean, so it is always present in the
     * form as true or false, while a null String field is dropped.
     */
    @FormUrlEncoded
    @POST("doSPVerify")
    Single<String> doSPVerify(@Field("tag") String tag, @Field("country_code") String countryCode,
                              @Field("otp") String otp, @Field("mobile") String mobile,
                              @Field("fcm_token") String fcmToken, @Field("is_mobile_changed") String isMobileChanged,
                              @Field("is_firebase_sms") boolean isFirebaseSms, @Field("device") String device,
                              @Field("device_type") String deviceType, @Field("phone_model") String phoneModel,
                              @Field("os_version") String osVersion);

    /**
     * Unlike doSPVerify, it identifies the user by service_provider_users_id and sends none of the
     * device fields or is_mobile_changed; otp, mobile, country_code, fcm_token and is_firebase_sms
     * go as in doSPVerify, only in a different order.
     */
    @FormUrlEncoded
    @POST("doSPVerifyChangeMobile")
    Single<String> doSPVerifyChangeMobile(@Field("tag") String tag,
                                          @Field("service_provider_users_id") String serviceProviderUsersId,
                                          @Field("mobile") String mobile, @Field("country_code") String countryCode,
                                          @Field("otp") String otp, @Field("fcm_token") String fcmToken,
                                          @Field("is_firebase_sms") boolean isFirebaseSms);

    /**
     * Change-mobile counterpart of resendOtp: it adds service_provider_users_id and sends no
     * send_otp field, only country_code and mobile after the user id.
     */
    @FormUrlEncoded
    @POST("resendOtpChangeMobile")
    Single<String> resendOtpChangeMobile(@Field("tag") String tag,
                                         @Field("service_provider_users_id") String serviceProviderUsersId,
                                         @Field("country_code") String countryCode, @Field("mobile") String mobile);

    /**
     * Sends the new country_code and mobile with send_otp and is_firebase_sms, the same pair
     * doLogin sends; doSPVerifyChangeMobile takes the otp together with the same
     * service_provider_users_id, mobile and country_code.
     */
    @FormUrlEncoded
    @POST("changeMobile")
    Single<String> changeMobile(@Field("tag") String tag,
                                @Field("service_provider_users_id") String serviceProviderUsersId,
                                @Field("country_code") String countryCode, @Field("send_otp") String sendOtp,
                                @Field("mobile") String mobile, @Field("is_firebase_sms") boolean isFirebaseSms);

    /**
     * Takes only the user id, like logoutOutAllDevices, whereas logoutOutDevice and
     * updateMultiUserdata also send a child_id.
     */
    @FormUrlEncoded
    @POST("getLoggedInDevices")
    Single<String> getLoggedInDevices(@Field("tag") String tag,
                                      @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Sends child_id next to the user id; Retrofit drops a null childId from the form, which
     * leaves the same two fields logoutOutAllDevices sends, only posted to this path.
     */
    @FormUrlEncoded
    @POST("logoutOutDevice")
    Single<String> logoutOutDevice(@Field("tag") String tag,
                                   @Field("service_provider_users_id") String serviceProviderUsersId,
                                   @Field("child_id") String childId);

    /**
     * Sends only tag and service_provider_users_id; the path, not any field, is what tells this
     * request apart from logoutOutDevice.
     */
    @FormUrlEncoded
    @POST("logoutOutAllDevices")
    Single<String> logoutOutAllDevices(@Field("tag") String tag,
                                       @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Multipart so that a profile picture can go with nick_name; the picture part has no name in
     * this interface, so the caller's MultipartBody.Part must carry its own form name, and a null
     * picture is left out, sending the text parts alone.
     */
    @Multipart
    @POST("updateMultiUserdata")
    Single<String> updateMultiUserdata(@Part("tag") RequestBody tag,
                                       @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                       @Part("child_id") RequestBody childId, @Part("nick_name") RequestBody nickName,
                                       @Part MultipartBody.Part profilePicture);

    /**
     * Sends no user id at all, only app_type, app_platform and app_signature as given by the
     * caller, so it can be made before any user is known.
     */
    @FormUrlEncoded
    @POST("getVersion")
    Single<String> getVersion(@Field("tag") String tag, @Field("app_type") String appType,
                              @Field("app_platform") String appPlatform, @Field("app_signature") String appSignature);

    /**
     * The Java parameter is named userId but goes out as service_provider_users_id, the same field
     * every other call uses; language_id and parent_service_provider_id follow it.
     */
    @FormUrlEncoded
    @POST("getAppMenu")
    Single<String> getAppMenu(@Field("tag") String tag, @Field("service_provider_users_id") String userId,
                              @Field("parent_service_provider_id") String parentServiceProviderId,
                              @Field("language_id") String languageId);

    // Profile, contact, ratings, notifications, complaints, greetings, subscriptions

    @FormUrlEncoded
    @POST("getProfileDetails")
    Single<String> getProfileDetails(@Field("tag") String tag,
                                     @Field("service_provider_users_id") String serviceProviderUsersId,
                                     @Field("device") String device, @Field("app_version_code") String appVersionCode,
                                     @Field("child_id") String childId, @Field("phone_model") String phoneModel,
                                     @Field("fcm_token") String fcmToken, @Field("os_version") String osVersion,
                                     @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Every text value is its own named part, so the caller has to build a RequestBody for each
     * one; the website goes under sp_webiste. The five unnamed file parts (id proof, location
     * proof, user image, visiting card, brochure) carry their own form names, and any passed as
     * null is simply not in the body.
     */
    @Multipart
    @POST("editProfile")
    Single<String> editProfile(@Part("tag") RequestBody tag,
                               @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                               @Part("parent_service_provider_id") RequestBody parentServiceProviderId,
                               @Part("service_provider_name") RequestBody serviceProviderName,
                               @Part("contact_person_name") RequestBody contactPersonName,
                               @Part("sp_webiste") RequestBody spWebiste,
                               @Part("work_description") RequestBody workDescription,
                               @Part("mobile") RequestBody mobile,
                               @Part("service_provider_whatsapp_country_code") RequestBody whatsappCountryCode,
                               @Part("service_provider_whatsapp") RequestBody whatsapp,
                               @Part("service_provider_email") RequestBody email,
                               @Part("service_provider_address") RequestBody address,
                               @Part("service_provider_zipcode") RequestBody zipcode,
                               @Part("service_provider_latitude") RequestBody latitude,
                               @Part("service_provider_longitude") RequestBody longitude,
                               @Part("open_time") RequestBody openTime,
                               @Part("close_time") RequestBody closeTime,
                               @Part("gst_no") RequestBody gstNo,
                               @Part("facebook_link") RequestBody facebookLink,
                               @Part("instagram_link") RequestBody instagramLink,
                               @Part("linked_in_link") RequestBody linkedInLink,
                               @Part("youtube_link") RequestBody youtubeLink,
                               @Part("twitter_link") RequestBody twitterLink,
                               @Part MultipartBody.Part idProof, @Part MultipartBody.Part locationProof,
                               @Part MultipartBody.Part serviceProviderUserImage,
                               @Part MultipartBody.Part visitingCard, @Part MultipartBody.Part brochureProfile);

    /**
     * The smallest multipart call: tag, user id and one unnamed file part, whose own form name
     * decides the field under which the file arrives.
     */
    @Multipart
    @POST("updateProfilePicture")
    Single<String> updateProfilePicture(@Part("tag") RequestBody tag,
                                        @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                        @Part MultipartBody.Part contactPersonProfile);

    /**
     * First of two overloads on the same path; this one adds a parent_service_provider_id part
     * after the file, and Java picks it over the three-argument form only when the caller passes
     * that fourth value.
     */
    @Multipart
    @POST("uploadVisitingcard")
    Single<String> uploadVisitingcard(@Part("tag") RequestBody tag,
                                      @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                      @Part MultipartBody.Part visitingCard,
                                      @Part("parent_service_provider_id") RequestBody parentServiceProviderId);

    /**
     * Same path and parts without parent_service_provider_id, so the body lacks that part
     * entirely; Retrofit parses the annotations of each overload separately.
     */
    @Multipart
    @POST("uploadVisitingcard")
    Single<String> uploadVisitingcard(@Part("tag") RequestBody tag,
                                      @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                      @Part MultipartBody.Part visitingCard);

    /**
     * Form-encoded since no file goes with it; it sends no card id, only the user and parent ids.
     */
    @FormUrlEncoded
    @POST("deleteVisitingCard")
    Single<String> deleteVisitingCard(@Field("tag") String tag,
                                      @Field("service_provider_users_id") String serviceProviderUsersId,
                                      @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Sends only the user id; the call clears no local data, so anything the app keeps about the
     * account stays until the caller removes it.
     */
    @FormUrlEncoded
    @POST("deleteAccount")
    Single<String> deleteAccount(@Field("tag") String tag,
                                 @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Needs only tag and service_provider_users_id, the same two fields as getRating,
     * getComplains, GetNewGreetings and get_assocation_list.
     */
    @FormUrlEncoded
    @POST("getContactUs")
    Single<String> getContactUs(@Field("tag") String tag,
                                @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Identifies the sender by name, email, mobile and country_code rather than by
     * service_provider_users_id; device_model and device_type describe the phone, and a null
     * attachment part is left out of the body.
     */
    @Multipart
    @POST("send_feedback")
    Single<String> send_feedback(@Part("tag") RequestBody tag, @Part("country_code") RequestBody countryCode,
                                 @Part("service_provider_name") RequestBody serviceProviderName,
                                 @Part("service_provider_email") RequestBody serviceProviderEmail,
                                 @Part("mobile") RequestBody mobile, @Part("subject") RequestBody subject,
                                 @Part("message") RequestBody message, @Part("device_model") RequestBody deviceModel,
                                 @Part("device_type") RequestBody deviceType, @Part MultipartBody.Part attachment);

    /**
     * Only the user id is sent; the rating data comes back in the encoded answer.
     */
    @FormUrlEncoded
    @POST("getRating")
    Single<String> getRating(@Field("tag") String tag,
                             @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Also sends fcm_token, which outside this call only the verify, registration and
     * getProfileDetails calls send.
     */
    @FormUrlEncoded
    @POST("getNotificationList")
    Single<String> getNotificationList(@Field("tag") String tag,
                                       @Field("service_provider_users_id") String serviceProviderUsersId,
                                       @Field("fcm_token") String fcmToken);

    /**
     * notification_id comes before the user id in the parameters; both are Strings, so a swapped
     * pair compiles and is sent as given.
     */
    @FormUrlEncoded
    @POST("deleteNotification")
    Single<String> deleteNotification(@Field("tag") String tag, @Field("notification_id") String notificationId,
                                      @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Sends no notification_id, so only the path separates it from deleteNotification.
     */
    @FormUrlEncoded
    @POST("deleteAllNotification")
    Single<String> deleteAllNotification(@Field("tag") String tag,
                                         @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Same two fields as getRating, posted to its own path.
     */
    @FormUrlEncoded
    @POST("getComplains")
    Single<String> getComplains(@Field("tag") String tag,
                                @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Same two fields as getRating; the path name is used as it stands.
     */
    @FormUrlEncoded
    @POST("GetNewGreetings")
    Single<String> GetNewGreetings(@Field("tag") String tag,
                                   @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Same two fields as getRating; the path name is used as it stands.
     */
    @FormUrlEncoded
    @POST("get_assocation_list")
    Single<String> get_assocation_list(@Field("tag") String tag,
                                       @Field("service_provider_users_id") String serviceProviderUsersId);

    // Call-back requests

    @FormUrlEncoded
    @POST("getCallRequests")
    Single<String> getCallRequests(@Field("tag") String tag, @Field("action_status") String actionStatus,
                                   @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * send_sms is a primitive boolean, so it is always in the form as true or false, while a null
     * otp is dropped; action_value goes with call_request_id, service_provider_name and both
     * provider ids.
     */
    @FormUrlEncoded
    @POST("callRequestAction")
    Single<String> callRequestAction(@Field("tag") String tag, @Field("call_request_id") String callRequestId,
                                     @Field("action_value") String actionValue,
                                     @Field("service_provider_name") String serviceProviderName,
                                     @Field("otp") String otp, @Field("send_sms") boolean sendSms,
                                     @Field("service_provider_users_id") String serviceProviderUsersId,
                                     @Field("parent_service_provider_id") String parentServiceProviderId);

    // Registration, plans and payments

    @FormUrlEncoded
    @POST("getPlanList")
    Single<String> getPlanList(@Field("tag") String tag);

    /**
     * One request sends the provider's identity fields, then the plan and payment fields, then
     * merchant_id, merchant_key, salt_key and order_id; any null String leaves its field out, so a
     * caller can omit payment values it does not have. All twenty-one parameters are Strings, so
     * their order is checked by nothing but position.
     */
    @FormUrlEncoded
    @POST("registrationSp")
    Single<String> registrationSp(@Field("tag") String tag, @Field("service_provider_name") String serviceProviderName,
                                  @Field("contact_person_name") String contactPersonName,
                                  @Field("country_code") String countryCode, @Field("mobile") String mobile,
                                  @Field("service_provider_email") String email,
                                  @Field("category_name") String categoryName, @Field("device") String device,
                                  @Field("fcm_token") String fcmToken,
                                  @Field("local_service_providers_plan_id") String planId,
                                  @Field("payment_status") String paymentStatus, @Field("gst_no") String gstNo,
                                  @Field("transaction_amount") String transactionAmount,
                                  @Field("payment_method") String paymentMethod,
                                  @Field("payment_reference") String paymentReference, @Field("upi") String upi,
                                  @Field("society_payment_getway_id") String paymentGatewayId,
                                  @Field("merchant_id") String merchantId, @Field("merchant_key") String merchantKey,
                                  @Field("salt_key") String saltKey, @Field("order_id") String orderId);

    /**
     * Same fields as registrationSp except that order_id is replaced by
     * local_service_provider_transaction_id and temp_local_service_provider_id at the end; the two
     * signatures share their first twenty parameters in the same order.
     */
    @FormUrlEncoded
    @POST("registrationSpUpdate")
    Single<String> registrationSpUpdate(@Field("tag") String tag,
                                        @Field("service_provider_name") String serviceProviderName,
                                        @Field("contact_person_name") String contactPersonName,
                                        @Field("country_code") String countryCode, @Field("mobile") String mobile,
                                        @Field("service_provider_email") String email,
                                        @Field("category_name") String categoryName, @Field("device") String device,
                                        @Field("fcm_token") String fcmToken,
                                        @Field("local_service_providers_plan_id") String planId,
                                        @Field("payment_status") String paymentStatus, @Field("gst_no") String gstNo,
                                        @Field("transaction_amount") String transactionAmount,
                                        @Field("payment_method") String paymentMethod,
                                        @Field("payment_reference") String paymentReference, @Field("upi") String upi,
                                        @Field("society_payment_getway_id") String paymentGatewayId,
                                        @Field("merchant_id") String merchantId, @Field("merchant_key") String merchantKey,
                                        @Field("salt_key") String saltKey,
                                        @Field("local_service_provider_transaction_id") String transactionId,
                                        @Field("temp_local_service_provider_id") String tempServiceProviderId);

    /**
     * Uses the user id and parent_service_provider_id pair that most plan and restaurant calls
     * send.
     */
    @FormUrlEncoded
    @POST("getMyRegistrationRenewPlan")
    Single<String> getMyRegistrationRenewPlan(@Field("tag") String tag,
                                              @Field("service_provider_users_id") String serviceProviderUsersId,
                                              @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Sends transaction_amount and device with no user id; the Buy, Update and registration calls
     * each send merchant_id, merchant_key and salt_key as separate fields.
     */
    @FormUrlEncoded
    @POST("getMerchantDetails")
    Single<String> getMerchantDetails(@Field("tag") String tag, @Field("transaction_amount") String transactionAmount,
                                      @Field("device") String device);

    /**
     * Sends the plan id, payment_status, amount, method, reference, upi, gateway id, merchant_id,
     * merchant_key, salt_key and order_id, then parent_service_provider_id last;
     * BuyFestivalPopUpPlan and BuyAppNotificationPlan take exactly these fields in this order.
     */
    @FormUrlEncoded
    @POST("BuyBannerPlan")
    Single<String> BuyBannerPlan(@Field("tag") String tag,
                                 @Field("service_provider_users_id") String serviceProviderUsersId,
                                 @Field("local_service_providers_plan_id") String planId,
                                 @Field("payment_status") String paymentStatus,
                                 @Field("transaction_amount") String transactionAmount,
                                 @Field("payment_method") String paymentMethod,
                                 @Field("payment_reference") String paymentReference, @Field("upi") String upi,
                                 @Field("society_payment_getway_id") String paymentGatewayId,
                                 @Field("merchant_id") String merchantId, @Field("merchant_key") String merchantKey,
                                 @Field("salt_key") String saltKey, @Field("order_id") String orderId,
                                 @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Field for field the same as BuyBannerPlan; only the path differs, so calling the wrong
     * method sends a well-formed request for the other plan type.
     */
    @FormUrlEncoded
    @POST("BuyFestivalPopUpPlan")
    Single<String> BuyFestivalPopUpPlan(@Field("tag") String tag,
                                        @Field("service_provider_users_id") String serviceProviderUsersId,
                                        @Field("local_service_providers_plan_id") String planId,
                                        @Field("payment_status") String paymentStatus,
                                        @Field("transaction_amount") String transactionAmount,
                                        @Field("payment_method") String paymentMethod,
                                        @Field("payment_reference") String paymentReference, @Field("upi") String upi,
                                        @Field("society_payment_getway_id") String paymentGatewayId,
                                        @Field("merchant_id") String merchantId, @Field("merchant_key") String merchantKey,
                                        @Field("salt_key") String saltKey, @Field("order_id") String orderId,
                                        @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Third call with BuyBannerPlan's fields; a field added to one of the three signatures is not
     * added to the others by anything but hand.
     */
    @FormUrlEncoded
    @POST("BuyAppNotificationPlan")
    Single<String> BuyAppNotificationPlan(@Field("tag") String tag,
                                          @Field("service_provider_users_id") String serviceProviderUsersId,
                                          @Field("local_service_providers_plan_id") String planId,
                                          @Field("payment_status") String paymentStatus,
                                          @Field("transaction_amount") String transactionAmount,
                                          @Field("payment_method") String paymentMethod,
                                          @Field("payment_reference") String paymentReference, @Field("upi") String upi,
                                          @Field("society_payment_getway_id") String paymentGatewayId,
                                          @Field("merchant_id") String merchantId, @Field("merchant_key") String merchantKey,
                                          @Field("salt_key") String saltKey, @Field("order_id") String orderId,
                                          @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Repeats BuyBannerPlan's fields and inserts local_service_provider_transaction_id between
     * order_id and parent_service_provider_id, so a caller moving from the Buy call must add that
     * value at exactly that position.
     */
    @FormUrlEncoded
    @POST("UpdateBuyBannerPlan")
    Single<String> UpdateBuyBannerPlan(@Field("tag") String tag,
                                       @Field("service_provider_users_id") String serviceProviderUsersId,
                                       @Field("local_service_providers_plan_id") String planId,
                                       @Field("payment_status") String paymentStatus,
                                       @Field("transaction_amount") String transactionAmount,
                                       @Field("payment_method") String paymentMethod,
                                       @Field("payment_reference") String paymentReference, @Field("upi") String upi,
                                       @Field("society_payment_getway_id") String paymentGatewayId,
                                       @Field("merchant_id") String merchantId, @Field("merchant_key") String merchantKey,
                                       @Field("salt_key") String saltKey, @Field("order_id") String orderId,
                                       @Field("local_service_provider_transaction_id") String transactionId,
                                       @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Relates to BuyFestivalPopUpPlan as UpdateBuyBannerPlan does to BuyBannerPlan: the same
     * fields with local_service_provider_transaction_id before the parent id.
     */
    @FormUrlEncoded
    @POST("UpdateFestivalPopUpPlan")
    Single<String> UpdateFestivalPopUpPlan(@Field("tag") String tag,
                                           @Field("service_provider_users_id") String serviceProviderUsersId,
                                           @Field("local_service_providers_plan_id") String planId,
                                           @Field("payment_status") String paymentStatus,
                                           @Field("transaction_amount") String transactionAmount,
                                           @Field("payment_method") String paymentMethod,
                                           @Field("payment_reference") String paymentReference, @Field("upi") String upi,
                                           @Field("society_payment_getway_id") String paymentGatewayId,
                                           @Field("merchant_id") String merchantId, @Field("merchant_key") String merchantKey,
                                           @Field("salt_key") String saltKey, @Field("order_id") String orderId,
                                           @Field("local_service_provider_transaction_id") String transactionId,
                                           @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Relates to BuyAppNotificationPlan as UpdateBuyBannerPlan does to BuyBannerPlan; the three
     * Update calls share one field list and differ only by path.
     */
    @FormUrlEncoded
    @POST("UpdateAppNotificationPlan")
    Single<String> UpdateAppNotificationPlan(@Field("tag") String tag,
                                             @Field("service_provider_users_id") String serviceProviderUsersId,
                                             @Field("local_service_providers_plan_id") String planId,
                                             @Field("payment_status") String paymentStatus,
                                             @Field("transaction_amount") String transactionAmount,
                                             @Field("payment_method") String paymentMethod,
                                             @Field("payment_reference") String paymentReference, @Field("upi") String upi,
                                             @Field("society_payment_getway_id") String paymentGatewayId,
                                             @Field("merchant_id") String merchantId, @Field("merchant_key") String merchantKey,
                                             @Field("salt_key") String saltKey, @Field("order_id") String orderId,
                                             @Field("local_service_provider_transaction_id") String transactionId,
                                             @Field("parent_service_provider_id") String parentServiceProviderId);

    // Paytm (answers parsed with Gson; see RestClient.createServicePaytm)

    @FormUrlEncoded
    @POST("generateTokenFUllCall")
    Single<FULL_Res> generateTokenFUllCall(@Field("tag") String tag, @Field("merchant_id") String merchantId,
                                           @Field("merchant_key") String merchantKey, @Field("order_id") String orderId,
                                           @Field("callback_url") String callbackUrl,
                                           @Field("payment_mode") String paymentMode,
                                           @Field("transaction_amount") String transactionAmount);

    /**
     * Same fields as generateTokenFUllCall plus upi placed between payment_mode and
     * transaction_amount; the answer is parsed into UPI_Res instead of coming back as a String.
     */
    @FormUrlEncoded
    @POST("generateTokenUPICall")
    Single<UPI_Res> generateTokenUPICall(@Field("tag") String tag, @Field("merchant_id") String merchantId,
                                         @Field("merchant_key") String merchantKey, @Field("order_id") String orderId,
                                         @Field("callback_url") String callbackUrl,
                                         @Field("payment_mode") String paymentMode, @Field("upi") String upi,
                                         @Field("transaction_amount") String transactionAmount);

    /**
     * Takes exactly generateTokenFUllCall's fields with no upi, yet posts to its own path and is
     * parsed as UPIIntent_Res.
     */
    @FormUrlEncoded
    @POST("generateTokenUPIINTENTCall")
    Single<UPIIntent_Res> generateTokenUPIINTENTCall(@Field("tag") String tag, @Field("merchant_id") String merchantId,
                                                     @Field("merchant_key") String merchantKey,
                                                     @Field("order_id") String orderId,
                                                     @Field("callback_url") String callbackUrl,
                                                     @Field("payment_mode") String paymentMode,
                                                     @Field("transaction_amount") String transactionAmount);

    /**
     * Sends generateTokenUPICall's fields plus txn_token just before transaction_amount; it is the
     * only call here with a txn_token, and its answer is parsed as UPIPay_Res.
     */
    @FormUrlEncoded
    @POST("generateRequestPayUPICall")
    Single<UPIPay_Res> generateRequestPayUPICall(@Field("tag") String tag, @Field("merchant_id") String merchantId,
                                                 @Field("merchant_key") String merchantKey,
                                                 @Field("order_id") String orderId,
                                                 @Field("callback_url") String callbackUrl,
                                                 @Field("payment_mode") String paymentMode, @Field("upi") String upi,
                                                 @Field("txn_token") String txnToken,
                                                 @Field("transaction_amount") String transactionAmount);

    /**
     * The only method without a tag: merchant_id, merchant_key and order_id are its whole form, so
     * order_id is the one value it shares with the token calls, and the answer is parsed as
     * Status_Res.
     */
    @FormUrlEncoded
    @POST("getVerifyStatusUpiPatentCall")
    Single<Status_Res> getVerifyStatusUpiPatentCall(@Field("merchant_id") String merchantId,
                                                    @Field("merchant_key") String merchantKey,
                                                    @Field("order_id") String orderId);

    // Banner plans, festival pop-ups, app notifications

    @FormUrlEncoded
    @POST("getBannerPlanList")
    Single<String> getBannerPlanList(@Field("tag") String tag);

    /**
     * Sends the user and parent ids; getMyFestivalPopUpPlan and getMyAppNotificationPlan send the
     * same pair, while the plan list calls send only the tag.
     */
    @FormUrlEncoded
    @POST("getMyBannerPlan")
    Single<String> getMyBannerPlan(@Field("tag") String tag,
                                   @Field("service_provider_users_id") String serviceProviderUsersId,
                                   @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Narrows the history by banner_plan_id, local_service_provider_transaction_id and
     * local_service_provider_banner_id besides the user id; a null id drops that field from the
     * form.
     */
    @FormUrlEncoded
    @POST("getBannerHistory")
    Single<String> getBannerHistory(@Field("tag") String tag,
                                    @Field("service_provider_users_id") String serviceProviderUsersId,
                                    @Field("banner_plan_id") String bannerPlanId,
                                    @Field("local_service_provider_transaction_id") String transactionId,
                                    @Field("local_service_provider_banner_id") String bannerId);

    /**
     * Puts local_service_provider_transaction_id before the user id, the reverse of
     * getBannerHistory's order, and sends parent_service_provider_id where getBannerHistory sends
     * a banner id.
     */
    @FormUrlEncoded
    @POST("GetMyBannerDetails")
    Single<String> GetMyBannerDetails(@Field("tag") String tag,
                                      @Field("local_service_provider_transaction_id") String transactionId,
                                      @Field("service_provider_users_id") String serviceProviderUsersId,
                                      @Field("banner_plan_id") String bannerPlanId,
                                      @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * bannerImage is the only unnamed part and sits between banner_about and
     * old_banner_image_name, which travels as text; a null image part is left out while the text
     * parts still go.
     */
    @Multipart
    @POST("AddMyBanner")
    Single<String> AddMyBanner(@Part("tag") RequestBody tag,
                               @Part("local_service_provider_transaction_id") RequestBody transactionId,
                               @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                               @Part("banner_plan_id") RequestBody bannerPlanId,
                               @Part("banner_about") RequestBody bannerAbout,
                               @Part MultipartBody.Part bannerImage,
                               @Part("old_banner_image_name") RequestBody oldBannerImageName,
                               @Part("banner_youtube_url") RequestBody bannerYoutubeUrl,
                               @Part("banner_page_url") RequestBody bannerPageUrl,
                               @Part("banner_page_mobile") RequestBody bannerPageMobile,
                               @Part("parent_service_provider_id") RequestBody parentServiceProviderId);

    /**
     * Sends only the tag, like getPlanList, getBannerPlanList and getAppNotificationPlanList, so
     * no user id is part of this body.
     */
    @FormUrlEncoded
    @POST("getFestivalPlanList")
    Single<String> getFestivalPlanList(@Field("tag") String tag);

    /**
     * Same user and parent ids as getMyBannerPlan, on the festival pop-up path.
     */
    @FormUrlEncoded
    @POST("getMyFestivalPopUpPlan")
    Single<String> getMyFestivalPopUpPlan(@Field("tag") String tag,
                                          @Field("service_provider_users_id") String serviceProviderUsersId,
                                          @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Mirrors getBannerHistory with festival_pop_up_plan_id and
     * local_service_provider_festival_pop_up_id in place of the banner ids.
     */
    @FormUrlEncoded
    @POST("getFestivalPopUpHistory")
    Single<String> getFestivalPopUpHistory(@Field("tag") String tag,
                                           @Field("service_provider_users_id") String serviceProviderUsersId,
                                           @Field("festival_pop_up_plan_id") String festivalPopUpPlanId,
                                           @Field("local_service_provider_transaction_id") String transactionId,
                                           @Field("local_service_provider_festival_pop_up_id") String festivalPopUpId);

    /**
     * Mirrors GetMyBannerDetails: transaction id first, then user id, festival_pop_up_plan_id and
     * parent id.
     */
    @FormUrlEncoded
    @POST("GetMyFestivalPopUpDetails")
    Single<String> GetMyFestivalPopUpDetails(@Field("tag") String tag,
                                             @Field("local_service_provider_transaction_id") String transactionId,
                                             @Field("service_provider_users_id") String serviceProviderUsersId,
                                             @Field("festival_pop_up_plan_id") String festivalPopUpPlanId,
                                             @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * The image part comes before old_festival_pop_up_image_name; festival_name, festival_url,
     * festival_number and festival_video are text parts, and each needs a RequestBody from the
     * caller.
     */
    @Multipart
    @POST("AddMyFestivalPopUp")
    Single<String> AddMyFestivalPopUp(@Part("tag") RequestBody tag,
                                      @Part("local_service_provider_transaction_id") RequestBody transactionId,
                                      @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                      @Part("festival_pop_up_plan_id") RequestBody festivalPopUpPlanId,
                                      @Part MultipartBody.Part festivalPopUpImage,
                                      @Part("old_festival_pop_up_image_name") RequestBody oldFestivalPopUpImageName,
                                      @Part("festival_name") RequestBody festivalName,
                                      @Part("festival_url") RequestBody festivalUrl,
                                      @Part("festival_number") RequestBody festivalNumber,
                                      @Part("festival_video") RequestBody festivalVideo,
                                      @Part("parent_service_provider_id") RequestBody parentServiceProviderId);

    /**
     * Sends only the tag; the app notification plan list needs no user id.
     */
    @FormUrlEncoded
    @POST("getAppNotificationPlanList")
    Single<String> getAppNotificationPlanList(@Field("tag") String tag);

    /**
     * Same user and parent ids as getMyBannerPlan, on the app notification path.
     */
    @FormUrlEncoded
    @POST("getMyAppNotificationPlan")
    Single<String> getMyAppNotificationPlan(@Field("tag") String tag,
                                            @Field("service_provider_users_id") String serviceProviderUsersId,
                                            @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Mirrors getBannerHistory with app_notification_plan_id and
     * local_service_provider_app_notification_id in place of the banner ids.
     */
    @FormUrlEncoded
    @POST("getAppNotificationHistory")
    Single<String> getAppNotificationHistory(@Field("tag") String tag,
                                             @Field("service_provider_users_id") String serviceProviderUsersId,
                                             @Field("app_notification_plan_id") String appNotificationPlanId,
                                             @Field("local_service_provider_transaction_id") String transactionId,
                                             @Field("local_service_provider_app_notification_id") String appNotificationId);

    /**
     * Mirrors GetMyBannerDetails with app_notification_plan_id in place of banner_plan_id.
     */
    @FormUrlEncoded
    @POST("GetMyAppNotificationDetails")
    Single<String> GetMyAppNotificationDetails(@Field("tag") String tag,
                                               @Field("local_service_provider_transaction_id") String transactionId,
                                               @Field("service_provider_users_id") String serviceProviderUsersId,
                                               @Field("app_notification_plan_id") String appNotificationPlanId,
                                               @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Unlike the banner and festival adds, its old image field is old_app_notification_image with
     * no _name suffix, and it sends app_notification_title and app_notification_desc as text
     * parts.
     */
    @Multipart
    @POST("AddAppNotification")
    Single<String> AddAppNotification(@Part("tag") RequestBody tag,
                                      @Part("local_service_provider_transaction_id") RequestBody transactionId,
                                      @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                      @Part("app_notification_plan_id") RequestBody appNotificationPlanId,
                                      @Part MultipartBody.Part appNotificationImage,
                                      @Part("old_app_notification_image") RequestBody oldAppNotificationImage,
                                      @Part("app_notification_title") RequestBody appNotificationTitle,
                                      @Part("app_notification_desc") RequestBody appNotificationDesc,
                                      @Part("parent_service_provider_id") RequestBody parentServiceProviderId);

    // Offers / timeline feed, likes, comments, emoji

    @FormUrlEncoded
    @POST("getColourPlate")
    Single<String> getColourPlate(@Field("tag") String tag,
                                  @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * feedPic is the unnamed file part; profession_id, timeline_detail, both offer validity
     * values, card_colour, text_colour, vector_image and offer_caption go as text parts, and a
     * null picture is simply absent from the body.
     */
    @Multipart
    @POST("addFeedPost")
    Single<String> addFeedPost(@Part("tag") RequestBody tag,
                               @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                               @Part("profession_id") RequestBody professionId, @Part MultipartBody.Part feedPic,
                               @Part("timeline_detail") RequestBody timelineDetail,
                               @Part("offer_valid_from") RequestBody offerValidFrom,
                               @Part("offer_valid_for") RequestBody offerValidFor,
                               @Part("card_colour") RequestBody cardColour, @Part("text_colour") RequestBody textColour,
                               @Part("vector_image") RequestBody vectorImage,
                               @Part("offer_caption") RequestBody offerCaption,
                               @Part("parent_service_provider_id") RequestBody parentServiceProviderId);

    /**
     * Differs from addFeedPost: it adds is_image, service_provider_timeline_id and feed_id, drops
     * profession_id and offer_caption, and sends vector_image before the colours rather than
     * after.
     */
    @Multipart
    @POST("editFeedPost")
    Single<String> editFeedPost(@Part("tag") RequestBody tag,
                                @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                @Part("is_image") RequestBody isImage, @Part MultipartBody.Part feedPic,
                                @Part("timeline_detail") RequestBody timelineDetail,
                                @Part("offer_valid_from") RequestBody offerValidFrom,
                                @Part("offer_valid_for") RequestBody offerValidFor,
                                @Part("vector_image") RequestBody vectorImage,
                                @Part("card_colour") RequestBody cardColour, @Part("text_colour") RequestBody textColour,
                                @Part("service_provider_timeline_id") RequestBody serviceProviderTimelineId,
                                @Part("feed_id") RequestBody feedId,
                                @Part("parent_service_provider_id") RequestBody parentServiceProviderId);

    /**
     * offset is a primitive int, so it is always sent in decimal; for example an offset of 20 goes
     * into the form as offset=20.
     */
    @FormUrlEncoded
    @POST("getFeed")
    Single<String> getFeed(@Field("tag") String tag, @Field("device") String device,
                           @Field("service_provider_users_id") String serviceProviderUsersId,
                           @Field("offset") int offset,
                           @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Names the item by service_provider_timeline_id, the same field editFeedPost sends, placed
     * before the user id.
     */
    @FormUrlEncoded
    @POST("deleteFeed")
    Single<String> deleteFeed(@Field("tag") String tag,
                              @Field("service_provider_timeline_id") String serviceProviderTimelineId,
                              @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Pages like getFeed but also sends last_size; both ints are always present, so offset 0 with
     * last_size 10 goes as offset=0 and last_size=10.
     */
    @FormUrlEncoded
    @POST("GetApprovedTimeline")
    Single<String> GetApprovedTimeline(@Field("tag") String tag, @Field("device") String device,
                                       @Field("service_provider_users_id") String serviceProviderUsersId,
                                       @Field("offset") int offset, @Field("last_size") int lastSize,
                                       @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Sends like_status with feed_id and the liker's contact_person_name and
     * service_provider_name; the item is named by feed_id here, not by the timeline id deleteFeed
     * uses.
     */
    @FormUrlEncoded
    @POST("likeFeedNew")
    Single<String> likeFeedNew(@Field("tag") String tag, @Field("like_status") String likeStatus,
                               @Field("feed_id") String feedId, @Field("contact_person_name") String contactPersonName,
                               @Field("service_provider_name") String serviceProviderName,
                               @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Sends only the tag.
     */
    @FormUrlEncoded
    @POST("getEmoji")
    Single<String> getEmoji(@Field("tag") String tag);

    /**
     * The List parameter adds one part per element in list order, each under the form name its
     * MultipartBody.Part carries; an empty list adds no file parts, leaving only tag, msg_type and
     * the user id.
     */
    @Multipart
    @POST("addChatDoc")
    Single<String> addChatDoc(@Part("tag") RequestBody tag, @Part("msg_type") RequestBody msgType,
                              @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                              @Part List<MultipartBody.Part> chatDoc);

    /**
     * Sends feed_id with the user id; the comments come back in the encoded answer.
     */
    @FormUrlEncoded
    @POST("getComments")
    Single<String> getComments(@Field("tag") String tag, @Field("feed_id") String feedId,
                               @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Sends upload_by_type and msg with feed_id and the commenter's two names; replyFeedComment
     * takes the same fields plus parent_comments_id between feed_id and msg.
     */
    @FormUrlEncoded
    @POST("addFeedComment")
    Single<String> addFeedComment(@Field("tag") String tag, @Field("upload_by_type") String uploadByType,
                                  @Field("feed_id") String feedId, @Field("msg") String msg,
                                  @Field("contact_person_name") String contactPersonName,
                                  @Field("service_provider_name") String serviceProviderName,
                                  @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Retrofit drops a null parent_comments_id, which leaves exactly addFeedComment's fields
     * posted to this path.
     */
    @FormUrlEncoded
    @POST("replyFeedComment")
    Single<String> replyFeedComment(@Field("tag") String tag, @Field("upload_by_type") String uploadByType,
                                    @Field("feed_id") String feedId, @Field("parent_comments_id") String parentCommentsId,
                                    @Field("msg") String msg, @Field("contact_person_name") String contactPersonName,
                                    @Field("service_provider_name") String serviceProviderName,
                                    @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * The only call here that sends the user under user_id rather than service_provider_users_id,
     * after comments_id.
     */
    @FormUrlEncoded
    @POST("deleteComment")
    Single<String> deleteComment(@Field("tag") String tag, @Field("comments_id") String commentsId,
                                 @Field("user_id") String userId);

    // Bank accounts, wallet, team, subscriber / client screens

    @FormUrlEncoded
    @POST("getBankList")
    Single<String> getBankList(@Field("tag") String tag,
                               @Field("service_provider_users_id") String serviceProviderUsersId,
                               @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * bank_id comes before the user id and the parent id closes the form; all three are Strings,
     * so a swapped argument compiles and is sent as given.
     */
    @FormUrlEncoded
    @POST("deleteBank")
    Single<String> deleteBank(@Field("tag") String tag, @Field("bank_id") String bankId,
                              @Field("service_provider_users_id") String serviceProviderUsersId,
                              @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Sends account_holder, account_number, account_type, ifsc_code, bank_name, bank_branch,
     * swift_code and other as form fields; any null among them is left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("addBank")
    Single<String> addBank(@Field("tag") String tag,
                           @Field("service_provider_users_id") String serviceProviderUsersId,
                           @Field("account_holder") String accountHolder,
                           @Field("account_number") String accountNumber, @Field("account_type") String accountType,
                           @Field("ifsc_code") String ifscCode, @Field("bank_name") String bankName,
                           @Field("bank_branch") String bankBranch, @Field("swift_code") String swiftCode,
                           @Field("other") String other,
                           @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Takes addBank's fields with bank_id added right after the tag, so every later argument sits
     * one place further on than in addBank.
     */
    @FormUrlEncoded
    @POST("editBank")
    Single<String> editBank(@Field("tag") String tag, @Field("bank_id") String bankId,
                            @Field("service_provider_users_id") String serviceProviderUsersId,
                            @Field("account_holder") String accountHolder,
                            @Field("account_number") String accountNumber, @Field("account_type") String accountType,
                            @Field("ifsc_code") String ifscCode, @Field("bank_name") String bankName,
                            @Field("bank_branch") String bankBranch, @Field("swift_code") String swiftCode,
                            @Field("other") String other,
                            @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * language_id is sent before the user id here.
     */
    @FormUrlEncoded
    @POST("getWalletDetails")
    Single<String> getWalletDetails(@Field("tag") String tag, @Field("language_id") String languageId,
                                    @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Sends only the user id; the team list comes back in the encoded answer.
     */
    @FormUrlEncoded
    @POST("GetTeamMemberSp")
    Single<String> GetTeamMemberSp(@Field("tag") String tag,
                                   @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * Here the user id precedes team_member_id, the reverse of deleteNotification, deleteFeed and
     * deleteBank, which put their item id first.
     */
    @FormUrlEncoded
    @POST("DeleteTeamMemberSp")
    Single<String> DeleteTeamMemberSp(@Field("tag") String tag,
                                      @Field("service_provider_users_id") String serviceProviderUsersId,
                                      @Field("team_member_id") String teamMemberId);

    /**
     * Sends name, phone, country code and email as text parts and teamMemberProfile as the last,
     * unnamed file part; a null file part is left out.
     */
    @Multipart
    @POST("AddTeamMemberSp")
    Single<String> AddTeamMemberSp(@Part("tag") RequestBody tag,
                                   @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                   @Part("team_member_name") RequestBody teamMemberName,
                                   @Part("team_member_phone") RequestBody teamMemberPhone,
                                   @Part("team_member_country_code") RequestBody teamMemberCountryCode,
                                   @Part("team_member_email") RequestBody teamMemberEmail,
                                   @Part MultipartBody.Part teamMemberProfile);

    /**
     * Takes only language_id besides the tag, no user id.
     */
    @FormUrlEncoded
    @POST("getProduct")
    Single<String> getProduct(@Field("tag") String tag, @Field("language_id") String languageId);

    /**
     * Adds app_product_id to getProduct's fields.
     */
    @FormUrlEncoded
    @POST("getClientListByProduct")
    Single<String> getClientListByProduct(@Field("tag") String tag, @Field("language_id") String languageId,
                                          @Field("app_product_id") String appProductId);

    /**
     * Sends just the tag and language_id; no client or product id goes with it.
     */
    @FormUrlEncoded
    @POST("getPackageListByClient")
    Single<String> getPackageListByClient(@Field("tag") String tag, @Field("language_id") String languageId);

    /**
     * society_id and language_id are sent, with no provider id.
     */
    @FormUrlEncoded
    @POST("getSocietyDetails")
    Single<String> getSocietyDetails(@Field("tag") String tag, @Field("language_id") String languageId,
                                     @Field("society_id") String societyId);

    /**
     * category_type and language_id are the only values sent besides the tag.
     */
    @FormUrlEncoded
    @POST("getUserCategory")
    Single<String> getUserCategory(@Field("tag") String tag, @Field("language_id") String languageId,
                                   @Field("category_type") String categoryType);

    // Restaurant: orders, table booking, dashboard, catalogue

    @FormUrlEncoded
    @POST("getRestaurantOrderList")
    Single<String> getRestaurantOrderList(@Field("tag") String tag,
                                          @Field("service_provider_users_id") String serviceProviderUsersId,
                                          @Field("list_type") String listType, @Field("language_id") String languageId,
                                          @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Sends both order_status and current_order_status for restaurant_order_id, plus language_id,
     * but no parent_service_provider_id, unlike getRestaurantOrderList.
     */
    @FormUrlEncoded
    @POST("changeOrderStatus")
    Single<String> changeOrderStatus(@Field("tag") String tag,
                                     @Field("service_provider_users_id") String serviceProviderUsersId,
                                     @Field("restaurant_order_id") String restaurantOrderId,
                                     @Field("order_status") String orderStatus,
                                     @Field("current_order_status") String currentOrderStatus,
                                     @Field("language_id") String languageId);

    /**
     * Takes the same five fields in the same order as getRestaurantOrderList, only on its own
     * path.
     */
    @FormUrlEncoded
    @POST("GetTableBooking")
    Single<String> GetTableBooking(@Field("tag") String tag,
                                   @Field("service_provider_users_id") String serviceProviderUsersId,
                                   @Field("list_type") String listType, @Field("language_id") String languageId,
                                   @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Sends slot_booking_status for table_slot_booking_id with the language and parent ids; unlike
     * changeOrderStatus it carries no current status.
     */
    @FormUrlEncoded
    @POST("ChangeTableBookingStatus")
    Single<String> ChangeTableBookingStatus(@Field("tag") String tag,
                                            @Field("service_provider_users_id") String serviceProviderUsersId,
                                            @Field("table_slot_booking_id") String tableSlotBookingId,
                                            @Field("slot_booking_status") String slotBookingStatus,
                                            @Field("language_id") String languageId,
                                            @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Sends the user, language and parent ids only.
     */
    @FormUrlEncoded
    @POST("GetDashbaordCount")
    Single<String> GetDashbaordCount(@Field("tag") String tag,
                                     @Field("service_provider_users_id") String serviceProviderUsersId,
                                     @Field("language_id") String languageId,
                                     @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * is_table_booking is a String, not a boolean, so whatever text the caller passes is sent
     * unchanged.
     */
    @FormUrlEncoded
    @POST("UpdateTableBookingSatus")
    Single<String> UpdateTableBookingSatus(@Field("tag") String tag,
                                           @Field("service_provider_users_id") String serviceProviderUsersId,
                                           @Field("is_table_booking") String isTableBooking,
                                           @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Same three ids as GetDashbaordCount, in the same order.
     */
    @FormUrlEncoded
    @POST("getTableDetails")
    Single<String> getTableDetails(@Field("tag") String tag,
                                   @Field("service_provider_users_id") String serviceProviderUsersId,
                                   @Field("language_id") String languageId,
                                   @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Sends the seating capacity and interval, the booking start and end times, and one is_..._on
     * String per weekday from monday to sunday; all are Strings, so their format is whatever the
     * caller writes.
     */
    @FormUrlEncoded
    @POST("addTableDetails")
    Single<String> addTableDetails(@Field("tag") String tag,
                                   @Field("service_provider_users_id") String serviceProviderUsersId,
                                   @Field("table_siting_capecity") String tableSitingCapecity,
                                   @Field("table_siting_interval") String tableSitingInterval,
                                   @Field("booking_start_time") String bookingStartTime,
                                   @Field("booking_end_time") String bookingEndTime,
                                   @Field("is_monday_on") String isMondayOn, @Field("is_tuesday_on") String isTuesdayOn,
                                   @Field("is_wednesday_on") String isWednesdayOn,
                                   @Field("is_thursday_on") String isThursdayOn, @Field("is_friday_on") String isFridayOn,
                                   @Field("is_saturday_on") String isSaturdayOn, @Field("is_sunday_on") String isSundayOn,
                                   @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Sends the same user and parent ids as getRestaurantProductCategory and
     * getApproveRestaurantProductCategory; the three differ only by path.
     */
    @FormUrlEncoded
    @POST("getServiceProviderRestaurantCategoriesFast")
    Single<String> getServiceProviderRestaurantCategoriesFast(@Field("tag") String tag,
                                                              @Field("service_provider_users_id") String serviceProviderUsersId,
                                                              @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Sends the user and parent ids; the categories come back in the encoded answer.
     */
    @FormUrlEncoded
    @POST("getRestaurantProductCategory")
    Single<String> getRestaurantProductCategory(@Field("tag") String tag,
                                                @Field("service_provider_users_id") String serviceProviderUsersId,
                                                @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Same fields as getRestaurantProductCategory on its own path.
     */
    @FormUrlEncoded
    @POST("getApproveRestaurantProductCategory")
    Single<String> getApproveRestaurantProductCategory(@Field("tag") String tag,
                                                       @Field("service_provider_users_id") String serviceProviderUsersId,
                                                       @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * status is a String sent as given; no parent id goes with it, unlike the category lists.
     */
    @FormUrlEncoded
    @POST("activeDeactiveCategory")
    Single<String> activeDeactiveCategory(@Field("tag") String tag,
                                          @Field("service_provider_users_id") String serviceProviderUsersId,
                                          @Field("restaurant_product_category_id") String categoryId,
                                          @Field("status") String status);

    /**
     * Sends only the user id and restaurant_product_category_id.
     */
    @FormUrlEncoded
    @POST("deleteRestaurantProductCategory")
    Single<String> deleteRestaurantProductCategory(@Field("tag") String tag,
                                                   @Field("service_provider_users_id") String serviceProviderUsersId,
                                                   @Field("restaurant_product_category_id") String categoryId);

    /**
     * Sends the category id and the old image name as well as the new name, then
     * parent_service_provider_id and a restaurant_edit_category part; the unnamed image part is
     * last and left out when null.
     */
    @Multipart
    @POST("addRestaurantProductCategory")
    Single<String> addRestaurantProductCategory(@Part("tag") RequestBody tag,
                                                @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                                @Part("restaurant_product_category_name") RequestBody categoryName,
                                                @Part("old_restaurant_product_category_image") RequestBody oldCategoryImage,
                                                @Part("restaurant_product_category_id") RequestBody categoryId,
                                                @Part("parent_service_provider_id") RequestBody parentServiceProviderId,
                                                @Part("restaurant_edit_category") RequestBody editCategory,
                                                @Part MultipartBody.Part categoryImage);

    /**
     * Differs from addRestaurantProductCategory by sending restaurant_edit_category_id instead of
     * restaurant_edit_category and by putting the image part before parent_service_provider_id.
     */
    @Multipart
    @POST("editRestaurantProductCategoryRequest")
    Single<String> editRestaurantProductCategoryRequest(@Part("tag") RequestBody tag,
                                                        @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                                        @Part("restaurant_product_category_name") RequestBody categoryName,
                                                        @Part("old_restaurant_product_category_image") RequestBody oldCategoryImage,
                                                        @Part("restaurant_product_category_id") RequestBody categoryId,
                                                        @Part("restaurant_edit_category_id") RequestBody editCategoryId,
                                                        @Part MultipartBody.Part categoryImage,
                                                        @Part("parent_service_provider_id") RequestBody parentServiceProviderId);

    /**
     * Filters by restaurant_product_category_id, sent between the user and parent ids.
     */
    @FormUrlEncoded
    @POST("getRestaurantProductSubCategory")
    Single<String> getRestaurantProductSubCategory(@Field("tag") String tag,
                                                   @Field("service_provider_users_id") String serviceProviderUsersId,
                                                   @Field("restaurant_product_category_id") String categoryId,
                                                   @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Same fields and order as getRestaurantProductSubCategory on its own path.
     */
    @FormUrlEncoded
    @POST("getApproveRestaurantSubCategory")
    Single<String> getApproveRestaurantSubCategory(@Field("tag") String tag,
                                                   @Field("service_provider_users_id") String serviceProviderUsersId,
                                                   @Field("restaurant_product_category_id") String categoryId,
                                                   @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Mirrors activeDeactiveCategory with restaurant_product_sub_category_id; status is again a
     * String sent as given.
     */
    @FormUrlEncoded
    @POST("activeDeactiveSubCategory")
    Single<String> activeDeactiveSubCategory(@Field("tag") String tag,
                                             @Field("service_provider_users_id") String serviceProviderUsersId,
                                             @Field("restaurant_product_sub_category_id") String subCategoryId,
                                             @Field("status") String status);

    /**
     * Sends the parent category id as well as the sub-category id, unlike
     * deleteRestaurantProductCategory, which needs only its own id.
     */
    @FormUrlEncoded
    @POST("deleteRestaurantProductSubCategory")
    Single<String> deleteRestaurantProductSubCategory(@Field("tag") String tag,
                                                      @Field("service_provider_users_id") String serviceProviderUsersId,
                                                      @Field("restaurant_product_category_id") String categoryId,
                                                      @Field("restaurant_product_sub_category_id") String subCategoryId);

    /**
     * Carries both restaurant_product_category_id and restaurant_product_sub_category_id, then
     * parent_service_provider_id and restaurant_edit_sub_category, with the image part last.
     */
    @Multipart
    @POST("addRestaurantProductSubCategory")
    Single<String> addRestaurantProductSubCategory(@Part("tag") RequestBody tag,
                                                   @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                                   @Part("restaurant_product_sub_category_name") RequestBody subCategoryName,
                                                   @Part("old_restaurant_product_sub_category_image") RequestBody oldSubCategoryImage,
                                                   @Part("restaurant_product_category_id") RequestBody categoryId,
                                                   @Part("restaurant_product_sub_category_id") RequestBody subCategoryId,
                                                   @Part("parent_service_provider_id") RequestBody parentServiceProviderId,
                                                   @Part("restaurant_edit_sub_category") RequestBody editSubCategory,
                                                   @Part MultipartBody.Part subCategoryImage);

    /**
     * Like editRestaurantProductCategoryRequest: restaurant_edit_sub_category_id replaces
     * restaurant_edit_sub_category and the image part comes before the parent id.
     */
    @Multipart
    @POST("editRestaurantProductSubCategoryRequest")
    Single<String> editRestaurantProductSubCategoryRequest(@Part("tag") RequestBody tag,
                                                           @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                                           @Part("restaurant_product_sub_category_name") RequestBody subCategoryName,
                                                           @Part("old_restaurant_product_sub_category_image") RequestBody oldSubCategoryImage,
                                                           @Part("restaurant_product_category_id") RequestBody categoryId,
                                                           @Part("restaurant_product_sub_category_id") RequestBody subCategoryId,
                                                           @Part("restaurant_edit_sub_category_id") RequestBody editSubCategoryId,
                                                           @Part MultipartBody.Part subCategoryImage,
                                                           @Part("parent_service_provider_id") RequestBody parentServiceProviderId);

    /**
     * Narrows products by both category and sub-category ids; a null sub-category id drops that
     * field from the form.
     */
    @FormUrlEncoded
    @POST("getRestaurantProduct")
    Single<String> getRestaurantProduct(@Field("tag") String tag,
                                        @Field("service_provider_users_id") String serviceProviderUsersId,
                                        @Field("restaurant_product_category_id") String categoryId,
                                        @Field("restaurant_product_sub_category_id") String subCategoryId,
                                        @Field("parent_service_provider_id") String parentServiceProviderId);

    /**
     * Mirrors activeDeactiveCategory with restaurant_product_id.
     */
    @FormUrlEncoded
    @POST("activeDeactiveProduct")
    Single<String> activeDeactiveProduct(@Field("tag") String tag,
                                         @Field("service_provider_users_id") String serviceProviderUsersId,
                                         @Field("restaurant_product_id") String productId,
                                         @Field("status") String status);

    /**
     * Needs only restaurant_product_id besides the user id, no category ids.
     */
    @FormUrlEncoded
    @POST("deleteProduct")
    Single<String> deleteProduct(@Field("tag") String tag,
                                 @Field("service_provider_users_id") String serviceProviderUsersId,
                                 @Field("restaurant_product_id") String productId);

    /**
     * Sends an is_update text part along with the product's id, name, price, variant, desc, old
     * image name, both category ids and is_veg, all as text, with the image part before the parent
     * id.
     */
    @Multipart
    @POST("addEditRestaurantProduct")
    Single<String> addEditRestaurantProduct(@Part("tag") RequestBody tag,
                                            @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                            @Part("restaurant_product_id") RequestBody productId,
                                            @Part("restaurant_product_name") RequestBody productName,
                                            @Part("restaurant_product_price") RequestBody productPrice,
                                            @Part("restaurant_product_variant") RequestBody productVariant,
                                            @Part("restaurant_product_desc") RequestBody productDesc,
                                            @Part("old_restaurant_product_image") RequestBody oldProductImage,
                                            @Part("restaurant_product_category_id") RequestBody categoryId,
                                            @Part("restaurant_product_sub_category_id") RequestBody subCategoryId,
                                            @Part("is_update") RequestBody isUpdate, @Part("is_veg") RequestBody isVeg,
                                            @Part MultipartBody.Part productImage,
                                            @Part("parent_service_provider_id") RequestBody parentServiceProviderId);

    /**
     * Same parts as addEditRestaurantProduct except that is_update is replaced by
     * restaurant_edit_product_id, placed before is_veg.
     */
    @Multipart
    @POST("editRestaurantProductRequest")
    Single<String> editRestaurantProductRequest(@Part("tag") RequestBody tag,
                                                @Part("service_provider_users_id") RequestBody serviceProviderUsersId,
                                                @Part("restaurant_product_id") RequestBody productId,
                                                @Part("restaurant_product_name") RequestBody productName,
                                                @Part("restaurant_product_price") RequestBody productPrice,
                                                @Part("restaurant_product_variant") RequestBody productVariant,
                                                @Part("restaurant_product_desc") RequestBody productDesc,
                                                @Part("old_restaurant_product_image") RequestBody oldProductImage,
                                                @Part("restaurant_product_category_id") RequestBody categoryId,
                                                @Part("restaurant_product_sub_category_id") RequestBody subCategoryId,
                                                @Part("restaurant_edit_product_id") RequestBody editProductId,
                                                @Part("is_veg") RequestBody isVeg,
                                                @Part MultipartBody.Part productImage,
                                                @Part("parent_service_provider_id") RequestBody parentServiceProviderId);
}
