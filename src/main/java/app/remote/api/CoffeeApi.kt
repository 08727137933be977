/*
 * Declares the Retrofit service for the coffee gateway: each method maps one suspend call to a
 * fixed path under /gateway/latest, and Retrofit builds the implementation at runtime. No session
 * state is held here. Every call except getLoginState takes the XSRF token and Cookie header as
 * arguments, so callers must carry them from an earlier response into each request. Methods that
 * return a plain model throw on a non-2xx status. Methods that return retrofit2.Response hand back
 * the status, headers and error body for the caller to check.
 */
package app.remote.api

import nz.co.jalrabex.coffeeandco.data.models.api.BookedVoucherPage
import nz.co.jalrabex.coffeeandco.data.models.api.Company
import nz.co.jalrabex.coffeeandco.data.models.api.FeedbackForm
import nz.co.jalrabex.coffeeandco.data.models.api.InputPaymentMethod
import nz.co.jalrabex.coffeeandco.data.models.api.LoginRequest
import nz.co.jalrabex.coffeeandco.data.models.api.LoyaltyCard
import nz.co.jalrabex.coffeeandco.data.models.api.Media
import nz.co.jalrabex.coffeeandco.data.models.api.NewUserAccount
import nz.co.jalrabex.coffeeandco.data.models.api.Order
import nz.co.jalrabex.coffeeandco.data.models.api.OrderCreationRequest
import nz.co.jalrabex.coffeeandco.data.models.api.OrdersPage
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken
import nz.co.jalrabex.coffeeandco.data.models.api.SocialLoginDetails
import nz.co.jalrabex.coffeeandco.data.models.api.TopUpTransaction
import nz.co.jalrabex.coffeeandco.data.models.api.TopUpTransactionPage
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineChanges
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite
import nz.co.jalrabex.coffeeandco.data.models.api.VersionServiceStatus
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.BookedVoucher
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherPage
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import nz.co.jalrabex.coffeeandco.data.models.api.WalletTransaction

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import app.model.TransferProvider

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The xsrfToken and cookie parameters are nullable throughout. Retrofit leaves a header out of the
 * request when its argument is null, so a call made without a session still goes out, just without
 * X-XSRF-TOKEN or Cookie.
 */
interface CoffeeApi {
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST("/gateway/latest/services/paymentservice/api/exposed/top-up")
    suspend fun createTopUp(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Body paymentMethod: InputPaymentMethod
    ): TopUpTransaction

    /**
     * Returns the raw Response, so the caller decides what a non-2xx status means. The body stays
     * an unparsed ResponseBody, which should be closed or consumed.
     */
    @PUT("/gateway/latest/services/paymentservice/api/exposed/token")
    suspend fun updatePaymentToken(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Body paymentToken: PaymentToken
    ): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * Retrofit URL-encodes the orderId path value, so a slash inside it cannot split the path into
     * extra segments.
     */
    @GET("/gateway/latest/services/orderservice/api/exposed/order/{orderId}")
    suspend fun getOrder(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Path("orderId") id: String
    ): Order


    /**
     * Success is reported only through the status of the returned Response; nothing is parsed from
     * the body.
     */
    @POST("/gateway/latest/services/uaa/api/register")
    suspend fun registerAccount(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Body newUserAccount: NewUserAccount
    ): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * Both dates and the action type list are preformatted strings, and the format is whatever the
     * caller builds. With encoded = false, which is also Retrofit's default, the list string is
     * URL-encoded before sending.
     */
    @GET("/gateway/latest/services/walletservice/api/exposed/wallet-transaction/by-date-interval-by-action-type-list")
    suspend fun getWalletTransactions(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
        @Query(
            "actionTypeList",
            encoded = false
        ) actionTypeList: String
    ): List<WalletTransaction>

    /**
     * Both orderStatusList parameters write the same query key, so arguments a and b produce
     * orderStatusList=a&orderStatusList=b. The names approved and delivered only label the slots;
     * the server sees two values under one key. Page number and size are strings, so callers
     * format the numbers themselves.
     */
    @GET("/gateway/latest/services/orderservice/api/exposed/order/by-status-list")
    suspend fun getOrdersPage(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("orderStatusList") approved: String,
        @Query("orderStatusList") delivered: String,
        @Query("sortBy") sortBy: String,
        @Query("sortDirection") sortDirection: String
    ): OrdersPage

    /**
     * Adding uses POST on the plural favorite-vending-machines path, while update and removal use
     * the singular vending-machine path. The response is parsed back into a
     * VendingMachineFavourite.
     */
    @POST("/gateway/latest/services/uaa/api/account/favorite-vending-machines")
    suspend fun addFavouriteVendingMachine(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Body machine: VendingMachineFavourite
    ): VendingMachineFavourite

    /**
     * Sends no body. Unlike getLoyaltyCard, which returns a Response, this throws on a non-2xx
     * status.
     */
    @POST("/gateway/latest/services/loyaltyservice/api/exposed/loyalty-card")
    suspend fun createLoyaltyCard(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?
    ): LoyaltyCard

    /**
     * The result is parsed into app.model.TransferProvider, the only model type here imported from
     * outside the API models package.
     */
    @GET("/gateway/latest/services/paymentservice/api/exposed/payment-providers-for-current-tenant-id")
    suspend fun getPaymentProviders(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?
    ): List<TransferProvider>

    /**
     * This is the only call with no XSRF or Cookie arguments. Returning Response lets the caller
     * read the status and response headers, such as any Set-Cookie, from the same path the login
     * POST uses.
     */
    @GET("/gateway/latest/auth/login")
    suspend fun getLoginState(): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * Credentials go in a LoginRequest body. The raw Response is returned, so the caller reads
     * success and any session headers from it.
     */
    @POST("/gateway/latest/auth/login")
    suspend fun login(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Body request: LoginRequest
    ): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * The token id is a URL-encoded path segment. A failed deletion shows up only in the returned
     * status, not as an exception.
     */
    @DELETE("/gateway/latest/services/paymentservice/api/exposed/token/{tokenId}")
    suspend fun deletePaymentToken(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Path("tokenId") paymentTokenId: String
    ): retrofit2.Response<ResponseBody>

    /**
     * The query key is deviceNumber, while the Kotlin parameter is named equipmentNumber; the
     * value is sent unchanged under that key.
     */
    @GET("/gateway/latest/services/vendingmachineservice/api/exposed/vending-machine/by-device-number")
    suspend fun getVendingMachineByDeviceNumber(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Query("deviceNumber") equipmentNumber: String
    ): VendingMachine

    /**
     * On success the booked voucher is in body(). On an error status body() is null and the
     * details are in errorBody().
     */
    @POST("/gateway/latest/services/voucherservice/api/exposed/voucher/{voucherId}/book")
    suspend fun bookVoucher(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Path("voucherId") voucherId: String
    ): retrofit2.Response<BookedVoucher>

    /**
     * Returns Response<LoyaltyCard>, so an error status comes back as a null body() instead of
     * throwing.
     */
    @GET("/gateway/latest/services/loyaltyservice/api/exposed/loyalty-card")
    suspend fun getLoyaltyCard(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?
    ): retrofit2.Response<LoyaltyCard>

    /**
     * Posts to the same path that getUserAccount reads with GET, and returns only the status.
     */
    @POST("/gateway/latest/services/uaa/api/account")
    suspend fun updateUserAccount(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Body userAccount: UserAccount
    ): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * Sends no body and throws on error, while getWallet on the same path returns a Response.
     */
    @POST("/gateway/latest/services/walletservice/api/exposed/wallet")
    suspend fun createWallet(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?
    ): Wallet

    /**
     * X-AUTH-TOKEN is non-null here, so it is always sent. The Content-Type argument is used by
     * Retrofit as the media type of the String body, and a value that cannot be parsed stops the
     * request from being built. The Boolean answer is null in body() on an error status.
     */
    @POST("/gateway/latest/services/uaa/api/check-account")
    suspend fun checkAccountExists(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Header("X-AUTH-TOKEN") xAuthToken: String,
        @Header("Content-Type") contentType: String,
        @Body emailAddress: String
    ): retrofit2.Response<Boolean>

    /**
     * The list is parsed straight from the body, and an empty JSON array gives an empty list.
     */
    @GET("/gateway/latest/services/paymentservice/api/exposed/token")
    suspend fun getPaymentTokens(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?
    ): List<PaymentToken>

    /**
     * Uses the same four paging and sorting query keys as getBookedVouchers and
     * getTopUpTransactions, all passed as strings.
     */
    @GET("/gateway/latest/services/voucherservice/api/exposed/available-voucher")
    suspend fun getAvailableVouchers(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("sortBy") sortBy: String,
        @Query("sortDirection") sortDirection: String
    ): VoucherPage

    /**
     * Posts to the same path with the same body type as createTopUp, but without that method's
     * explicit Content-Type header.
     */
    @POST("/gateway/latest/services/paymentservice/api/exposed/top-up")
    suspend fun createTopUpRequest(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Body paymentMethod: InputPaymentMethod
    ): TopUpTransaction

    @GET("/gateway/latest/services/voucherservice/api/exposed/booked-voucher")
    suspend fun getBookedVouchers(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("sortBy") sortBy: String,
        @Query("sortDirection") sortDirection: String
    ): BookedVoucherPage

    /**
     * Looks a machine up by the onyxSN query key rather than by device number.
     */
    @GET("/gateway/latest/services/vendingmachineservice/api/exposed/vending-machine/by-onyx-sn")
    suspend fun getVendingMachineByOnyxSerial(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Query("onyxSN") onyxSerialNumber: String
    ): VendingMachine

    /**
     * Takes a prebuilt okhttp3 RequestBody, which Retrofit sends as is without a converter. The
     * caller therefore sets both the bytes and the media type of the email address.
     */
    @POST("/gateway/latest/services/uaa/api/account/reset-password/init")
    suspend fun initPasswordReset(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Body emailAddress: RequestBody
    ): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * Throws on a non-2xx status. This differs from updateUserAccount, which returns only the
     * status.
     */
    @GET("/gateway/latest/services/uaa/api/account")
    suspend fun getUserAccount(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?
    ): UserAccount

    @POST("/gateway/latest/services/uaa/api/account/feedback-forms")
    suspend fun submitFeedbackForm(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Body feedbackForm: FeedbackForm
    ): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * Repeats the orderStatusList key twice, as getOrdersPage does, but filters by a date range
     * and returns the whole list without paging.
     */
    @GET("/gateway/latest/services/orderservice/api/exposed/order/by-date-interval-by-status-list")
    suspend fun getOrdersByDateAndStatus(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
        @Query("orderStatusList") approved: String,
        @Query("orderStatusList") delivered: String
    ): List<Order>

    /**
     * On success the created order is in body(). On an error status body() is null.
     */
    @POST("/gateway/latest/services/orderservice/api/exposed/order")
    suspend fun createOrder(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Body request: OrderCreationRequest
    ): Response<Order>

    @GET("/gateway/latest/services/voucherservice/api/exposed/slideshow")
    suspend fun getSlideshowMedia(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?
    ): List<Media>

    /**
     * Returns Response<Wallet>, so the caller checks isSuccessful before using body().
     */
    @GET("/gateway/latest/services/walletservice/api/exposed/wallet")
    suspend fun getWallet(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?
    ): Response<Wallet>

    @GET("/gateway/latest/services/walletservice/api/exposed/company-functions-data")
    suspend fun getCompanies(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?
    ): List<Company>

    /**
     * Uses PUT on the singular account path, unlike addFavouriteVendingMachine.
     */
    @PUT("/gateway/latest/services/uaa/api/account/vending-machine")
    suspend fun updateFavouriteVendingMachine(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Body machine: VendingMachineFavourite
    ): VendingMachineFavourite

    @GET("/gateway/latest/services/paymentservice/api/exposed/top-up-transaction")
    suspend fun getTopUpTransactions(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("sortBy") sortBy: String,
        @Query("sortDirection") sortDirection: String
    ): TopUpTransactionPage

    /**
     * The machine id is a URL-encoded path segment, and only the status comes back.
     */
    @DELETE("/gateway/latest/services/uaa/api/account/vending-machine/{machineId}")
    suspend fun removeFavouriteVendingMachine(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Path("machineId") id: String
    ): retrofit2.Response<ResponseBody>

    /**
     * apiVersion fills the path segment after /version/.
     */
    @GET("/gateway/latest/services/versionservice/version/{apiVersion}")
    suspend fun getVersionStatus(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Path("apiVersion") apiVersion: String
    ): VersionServiceStatus

    /**
     * Sends SocialLoginDetails to a separate path from login. The raw Response is returned, so the
     * caller reads its status and headers.
     */
    @POST("/gateway/latest/auth/sociallogin")
    suspend fun socialLogin(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Body request: SocialLoginDetails
    ): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * A DELETE that names its target with the companyProfileId query parameter rather than a path
     * segment.
     */
    @DELETE("/gateway/latest/services/walletservice/api/exposed/company-profile/discount-consumer")
    suspend fun deleteDiscountConsumer(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Query("companyProfileId") companyProfileId: String
    ): retrofit2.Response<ResponseBody>

    @GET("/gateway/latest/services/uaa/api/account/favorite-vending-machines")
    suspend fun getFavouriteVendingMachines(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?
    ): List<VendingMachineFavourite>

    /**
     * The epoch-millisecond time is a string, so callers convert their Long value, for example
     * with toString().
     */
    @GET("/gateway/latest/services/vendingmachineservice/api/exposed/vending-machine/diff-by-time")
    suspend fun getVendingMachineChanges(
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("Cookie") cookie: String?,
        @Query("timeEpochMillis") timeEpochMillis: String,
    ): VendingMachineChanges
}
