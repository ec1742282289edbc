/*
 * Builds OkHttp requests fluently and runs them as RxJava Observables that emit the response body
 * as a String. A caller configures a GetBuilder or PostBuilder with a URL getter, path segments,
 * query values, headers and, for POST, multipart parts, then calls execute with a function that
 * turns the body into the result stream. execute builds the request only on subscription inside
 * createRequestObservable, enqueues it through the Firebase Performance OkHttp wrapper, and routes
 * the outcome to handleResponse or handleFailure, which notify the subscriber and stop an optional
 * trace. Errors whose message is a certification keyword go to handleCertificationError, which may
 * log in again, store the new account and replay the same request.
 */
package com.zenderia.app.util

import android.accounts.Account
import android.accounts.AccountManager
import android.net.Uri
import android.util.Base64
import com.zenderia.app.Application
import com.zenderia.app.R
import com.zenderia.app.http.ApiException
import com.zenderia.app.http.MessageException
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.realm.MatchOtp
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.realm.Realm
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object ApiBase {
    /**
     * Holds URL, query and header state that accumulates across calls; the setters return this for
     * chaining, and the same instance is reused when a request is replayed after re-login, so
     * anything added during recovery lands on the existing state.
     */
    open class GetBuilder {
        private val urlBuilder = HttpUrl.Builder()
        private val requestBuilder = Request.Builder()
        /**
         * Records names accepted by addQuery so persistLoginInfo can tell whether a confirm_id
         * query belongs to this request.
         */
        private var queryNames = mutableSetOf<String>()

        private var useRedirect = false
        /**
         * Makes buildRequest copy the getter's query parameters into urlBuilder only on the first
         * build; a replayed request builds again and would otherwise append them a second time.
         */
        private var getterQueryCopied = false
        private var traceId: String? = null
        /**
         * Invoked on every build, so a replay reads the URL again; it must be set before execute,
         * since buildRequest dereferences it with !!.
         */
        private var urlGetter: (() -> Any)? = null
        /**
         * When set, a non-2xx body is passed through it and its result becomes the IOException
         * message; when null the message is the status code and reason, e.g. "404, Not Found".
         */
        private var failConvert: ((String) -> String)? = null

        /**
         * Emits the body on success or an IOException otherwise, then stops the trace and
         * completes; an exception thrown while reading the body or emitting is routed to
         * handleFailure, which also stops the trace and completes.
         */
        private fun handleResponse(response: Response, subscriber: Subscriber<in String>, trace: Trace?) {
            try {
                try {
                    // Each trace call has its own try so that a tracing failure does not skip the
                    // emission that follows it.
                    trace?.putAttribute("ResponseCode", response.code.toString())
                } catch (ignored: Exception) {
                }

                if (response.isSuccessful) {
                    // string() reads the whole body, and OkHttp closes the body once it has been
                    // read this way.
                    subscriber.onNext(response.body!!.string())
                } else if (failConvert == null) {
                    // Closed explicitly because the body is not read on this path.
                    response.close()
                    subscriber.onError(IOException("${response.code}, ${response.message}"))
                } else {
                    subscriber.onError(IOException(failConvert!!.invoke(response.body!!.string())))
                }
                try {
                    trace?.stop()
                } catch (ignored: Exception) {
                }
                subscriber.onCompleted()
            } catch (be: Exception) {
                handleFailure(be, subscriber, trace)
            }
        }

        /**
         * Classifies the exception by substrings of its message, tags the trace with a
         * ResponseCode attribute per group and, for the three recognised groups, wraps it in an
         * ApiException carrying a connection-error string resource; other messages keep the
         * original exception, and a null message tags -1 and passes it through unchanged.
         */
        private fun handleFailure(e: Exception, subscriber: Subscriber<in String>, trace: Trace?) {
            try {
                var cause: Throwable = e
                e.message?.let {
                    when {
                        // Branches are tried in order and the first match wins, e.g. "SSL
                        // handshake timeout" tags -5, not -3.
                        it.contains("unexpected end of stream") ||
                                it.contains("Unexpected status line") ||
                                it.contains("Software caused connection abort") ||
                                it.contains("SSL handshake") -> {
                            try {
                                trace?.putAttribute("ResponseCode", "-5")
                            } catch (ignored: Exception) {
                            }
                            cause = ApiException(R.string.msg_network_connect_error_ssl_occurred, e)
                        }
                        // Both capitalisations of the connect phrase are listed because contains
                        // is case-sensitive.
                        it.contains("Unable to resolve host") ||
                                it.contains("failed to connect to") ||
                                it.contains("Failed to connect to") -> {
                            try {
                                trace?.putAttribute("ResponseCode", "-4")
                            } catch (ignored: Exception) {
                            }
                            cause = ApiException(R.string.msg_network_connect_error_ssl_occurred, e)
                        }
                        it.contains("stream was reset") ||
                                it.contains("recvfrom failed") ||
                                it.contains("timeout") ||
                                it.contains("Connection timed out") ||
                                it.contains("Connection reset") ||
                                it.contains("Connection closed by peer") -> {
                            try {
                                trace?.putAttribute("ResponseCode", "-3")
                            } catch (ignored: Exception) {
                            }
                            cause = ApiException(R.string.msg_network_connect_error_ssl_occurred, e)
                        }
                        else -> {
                            try {
                                trace?.putAttribute("ResponseCode", "-2")
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                } ?: run {
                    try {
                        trace?.putAttribute("ResponseCode", "-1")
                    } catch (ignored: Exception) {
                    }
                }
                subscriber.onError(cause)
            } catch (be: Exception) {
                subscriber.onError(be)
            } finally {
                try {
                    trace?.stop()
                } catch (ignored: Exception) {
                }
                subscriber.onCompleted()
            }
        }

        /**
         * Stores the account returned by a re-login, keeping the current account's loginSaved and
         * flagSimple values and normalising the dormancy and OTP fields first; a null account does
         * nothing.
         */
        private fun persistLoginInfo(account: LoginAccount?) {
            account ?: return

            Realm.getDefaultInstance().use { realm ->
                val currentAccount = LoginAccount.findCurrent(realm)
                val saved = currentAccount?.loginSaved ?: false
                val temporary = currentAccount?.flagSimple ?: false

                // Dormancy is cleared when it reads as true, either "1" or text that toBoolean
                // accepts, e.g. "TRUE".
                if ("1" == account.dormancy || account.dormancy.toBoolean()) {
                    account.dormancy = null
                }

                val token = account.otpToken
                val tokenPath = (token?.isNotEmpty() == true)

                // The token is kept when the OTP flag is set or a token arrived, and an empty
                // incoming token falls back to the current account's; otherwise the stored
                // MatchOtp for this key is deleted and the token cleared. Example: otp "0", token
                // "" gives deletion and null; otp "1", token "" keeps the current account's token.
                if ("1" == account.otp || account.otp.toBoolean() || tokenPath) {
                    account.otpToken = if (token.isNullOrEmpty()) {
                        currentAccount?.otpToken
                    } else {
                        token
                    }
                } else {
                    MatchOtp.deleteById(realm, account.primaryKey)
                    account.otpToken = null
                }

                // Adds the new account's user id to this same builder so the request replayed by
                // handleCertificationError carries it; a query or part is added only when one of
                // that name was already present, and the query check is tried first.
                if (hasQueryName("confirm_id")) {
                    addQuery { add -> add("confirm_id", account.userId) }
                } else if (this@GetBuilder is PostBuilder && hasPartName("user_id")) {
                    addPart { add ->
                        add("user_id", account.userId)
                    }
                }

                LoginAccount.save(account, saved, temporary)
            }
        }

        /**
         * Picks a recovery Observable by the error's exact message. "certification_login" logs in
         * again with stored credentials and, on success, persists the account and rebuilds and
         * re-runs the request through funcWork; a failed login clears all users and rethrows the
         * original error. "certification" resets the stored access id, "certification_adultcode"
         * becomes a MessageException, and anything else or a null message is rethrown.
         */
        private fun <T> handleCertificationError(funcWork: (String) -> Observable<T>, e: Throwable): Observable<T> {
            return e.message?.let { msg ->
                when (msg) {
                    "certification_login" -> {
                        val uri = Uri.parse(urlGetter!!.invoke().toString())
                        // Requests whose host ends with either of these two authorities are
                        // rethrown without a re-login attempt.
                        if (uri.authority?.endsWith("auth.portal.example") == true) {
                            Observable.error<T>(e)
                        } else if (uri.authority?.endsWith("login.portal.example") == true) {
                            Observable.error<T>(e)
                        } else Realm.getDefaultInstance().use { realm ->
                            val context = Application.context()
                            // With no current account or no primary key, the let chain yields null
                            // and the original error is rethrown.
                            LoginAccount.findCurrent(realm)?.let { account ->
                                account.primaryKey?.let { currentUserId ->
                                    val systemAccount = Account(currentUserId, context.packageName)
                                    val accountManager = AccountManager.get(context)
                                    // The password is read from the system account named by the
                                    // primary key, with this app's package name as the account
                                    // type.
                                    val password = accountManager.getPassword(systemAccount)

                                    GalleryApi.login(
                                        currentUserId,
                                        password,
                                        null,
                                        null,
                                        null,
                                        account.otpToken,
                                        account.realId
                                    ).onErrorResumeNext {
                                        LoginAccount.clearAllUsers()
                                        Observable.error(e)
                                    }.doOnNext { loginInfo ->
                                        persistLoginInfo(loginInfo)
                                    }.flatMap {
                                        // Replays with createRequestObservable rather than
                                        // execute, so the retry is not wrapped in another
                                        // certification handler and a second certification error
                                        // goes straight to the caller.
                                        createRequestObservable().flatMap { response ->
                                            funcWork.invoke(response)
                                        }
                                    }
                                }
                            } ?: Observable.error<T>(e)
                        }
                    }
                    "certification" -> {
                        // Clears the stored access id time and value before surfacing an
                        // authentication-failed ApiException.
                        Save.appAccessIdTime(0L)
                        Save.appAccessIdValue("")
                        Observable.error<T>(ApiException(R.string.msg_network_authentication_failed))
                    }
                    "certification_adultcode" -> {
                        Observable.error<T>(MessageException(Application.context().getString(R.string.msg_network_authentication_failed_adult)))
                    }
                    else -> Observable.error(e)
                }
            } ?: Observable.error(e)
        }

        /**
         * Only the scheme, host, port and query of the getter's URL are copied. Path segments come only
         * from addPath. urlGetter must be set before execute.
         */
        private fun buildRequest(): Request.Builder {
            // Scheme and host are required through !!, so a getter URL without them throws; port
            // -1 means the URI had none, leaving the URL builder's default for the scheme.
            val uri = Uri.parse(urlGetter!!.invoke().toString())

            urlBuilder.scheme(uri.scheme!!)
            urlBuilder.host(uri.host!!)
            if (uri.port != -1) urlBuilder.port(uri.port)

            if (!getterQueryCopied) {
                uri.queryParameterNames.forEach { name ->
                    urlBuilder.addQueryParameter(name, uri.getQueryParameter(name))
                }
                getterQueryCopied = true
            }

            // With redirect on, the full target URL is Base64-encoded without line breaks and sent
            // as the hash query of a fixed redirect endpoint instead of being requested directly;
            // headers on requestBuilder still apply.
            return if (useRedirect) {
                val base64 = Base64.encodeToString(
                    urlBuilder.build().toString().toByteArray(),
                    Base64.NO_WRAP
                )

                requestBuilder.url(
                    Uri.parse("https://app.portal.example/api/redirect.php")
                        .buildUpon()
                        .appendQueryParameter("hash", base64)
                        .toString()
                )
            } else {
                requestBuilder.url(urlBuilder.build())
            }
        }

        /**
         * Nothing is built or sent until subscription, and each subscription builds and enqueues a
         * new call, which is what lets handleCertificationError replay the request. A trace is
         * created only when a trace id is set and AppConfig reports tracing as enabled.
         */
        private fun createRequestObservable(): Observable<String> {
            return Observable.unsafeCreate { subscriber ->
                subscriber.onStart()

                var traceInstance: Trace? = null
                try {
                    traceId?.takeIf { AppConfig.isTraceEnabled() }?.let { traceName ->
                        traceInstance = FirebasePerformance.getInstance().newTrace(traceName)
                    }
                } catch (e: Exception) {

                }
                try {
                    traceInstance?.start()
                } catch (e: Exception) {
                }

                try {
                    // Building sits inside the try so a missing URL getter or a malformed URL is
                    // reported through handleFailure instead of being thrown from subscribe.
                    val request = createRequestBuilder().invoke().build()
                    val client = Application.httpClient()

                    // The callback runs on OkHttp's dispatcher thread, not on the io scheduler
                    // that subscribed.
                    FirebasePerfOkHttpClient.enqueue(
                        client.newCall(request),
                        object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                handleFailure(e, subscriber, traceInstance)
                            }

                            override fun onResponse(call: Call, response: Response) {
                                handleResponse(response, subscriber, traceInstance)
                            }
                        }
                    )
                } catch (be: Exception) {
                    handleFailure(be, subscriber, traceInstance)
                }
            }
        }

        /**
         * Returned as a function so a subclass can wrap the built request; PostBuilder attaches
         * the multipart body after the URL is set.
         */
        protected open fun createRequestBuilder(): () -> Request.Builder {
            return {
                buildRequest()
            }
        }

        open fun setTraceId(traceId: String): GetBuilder {
            this.traceId = traceId
            return this
        }

        open fun setUrlGetter(urlGetter: () -> Any): GetBuilder {
            this.urlGetter = urlGetter
            return this
        }

        open fun setFailConvert(failConvert: (String) -> String): GetBuilder {
            this.failConvert = failConvert
            return this
        }

        /**
         * Segments are appended in the order the delegate passes them, and HttpUrl.Builder encodes
         * each one.
         */
        open fun addPath(delegate: ((String) -> Unit) -> Unit): GetBuilder {
            delegate { name ->
                if (name != null) {
                    urlBuilder.addPathSegment(name)
                }
            }

            return this
        }

        /**
         * Pairs with a null name or value are skipped, so callers can pass optional values
         * unchecked; each accepted name is recorded for hasQueryName.
         */
        open fun addQuery(delegate: ((String?, String?) -> Unit) -> Unit): GetBuilder {
            delegate { name: String?, value: String? ->
                if (name != null && value != null) {
                    urlBuilder.addQueryParameter(name, value)
                    queryNames.add(name)
                }
            }

            return this
        }

        private fun hasQueryName(name: String) = name in queryNames

        /**
         * Headers go straight onto the shared Request.Builder and, as with queries, null pairs are
         * skipped.
         */
        open fun addHeader(delegate: ((String?, String?) -> Unit) -> Unit): GetBuilder {
            delegate { name: String?, value: String? ->
                if(name != null && value != null) {
                    requestBuilder.addHeader(name, value)
                }
            }
            return this
        }

        open fun enableRedirect(): GetBuilder {
            useRedirect = true
            return this
        }

        /**
         * Runs the request on the io scheduler and delivers funcWork's results on the Android main
         * thread; an error from either the request or funcWork goes through
         * handleCertificationError.
         */
        open fun <T> execute(funcWork: (String) -> Observable<T>): Observable<T> {
            return createRequestObservable()
                .flatMap { response ->
                    funcWork(response)
                }.onErrorResumeNext {
                    handleCertificationError(funcWork, it)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Adds a multipart form body to the inherited URL and header handling; most overrides only
     * narrow the return type so chains keep access to the part methods.
     */
    class PostBuilder : GetBuilder() {
        override fun createRequestBuilder(): () -> Request.Builder {
            return {
                super.createRequestBuilder().invoke().post(multipartBuilder.build())
            }
        }

        /**
         * Form-type multipart, built again on every request build, so parts added later, e.g. by
         * persistLoginInfo, are included in a replay.
         */
        private val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        /**
         * Names of accepted parts, consulted by persistLoginInfo through hasPartName.
         */
        private val partNames = mutableSetOf<String>()

        override fun setFailConvert(failConvert: (String) -> String): PostBuilder {
            super.setFailConvert(failConvert)
            return this
        }

        override fun setTraceId(traceId: String): PostBuilder {
            super.setTraceId(traceId)
            return this
        }

        override fun setUrlGetter(urlGetter: () -> Any): PostBuilder {
            super.setUrlGetter(urlGetter)
            return this
        }

        fun hasPartName(name: String) = name in partNames

        override fun addPath(delegate: ((String) -> Unit) -> Unit): PostBuilder {
            super.addPath(delegate)
            return this
        }

        fun addPart(delegate: ((String?, String?) -> Unit) -> Unit): PostBuilder {
            delegate { name: String?, value: String? ->
                if (name != null && value != null) {
                    multipartBuilder.addPart(
                        MultipartBody.Part.createFormData(name, value)
                    )
                    partNames.add(name)
                }
            }

            return this
        }

        /**
         * A file part is added only when name, file name and body are all non-null.
         */
        fun addPartWithBody(delegate: ((String?, String?, RequestBody?) -> Unit) -> Unit): PostBuilder {
            delegate { name: String?, fileName: String?, requestBody: RequestBody? ->
                if (name != null && fileName != null && requestBody != null) {
                    // The file name is URL-encoded as UTF-8 before it goes into the form data, so
                    // a space becomes + and non-ASCII letters become %XX escapes.
                    val fileNameEncoded = URLEncoder.encode(fileName, "UTF-8")
                    multipartBuilder.addPart(
                        MultipartBody.Part.createFormData(name, fileNameEncoded, requestBody)
                    )
                    partNames.add(name)
                }
            }

            return this
        }

        override fun addQuery(delegate: ((String?, String?) -> Unit) -> Unit): PostBuilder {
            super.addQuery(delegate)
            return this
        }

        override fun addHeader(delegate: ((String?, String?) -> Unit) -> Unit): GetBuilder {
            super.addHeader(delegate)
            return this
        }

        override fun enableRedirect(): PostBuilder {
            super.enableRedirect()
            return this
        }
    }
}
