/*
 * Plugs into Retrofit to turn each MainApi Observable call into one that unwraps the server
 * envelope and reports every failure as one exception type. get decides per method whether the
 * answer is enveloped; if it is, it asks the stock RxJava2 adapter for an Observable of
 * ResponseBean and Retrofit for a converter of the declared payload type, and RxCallAdapterWrapper
 * joins the two. adapt maps each envelope through unwrap, turns any error into a
 * RetrofitException, posts the global ones and hands the stream to StartRetryMapper. Return types
 * other than a parameterized Observable go straight to the stock adapter.
 */
package com.galtavex.box.data.net;

import com.peldevia.module.base.data.exception.RetrofitException;
import com.peldevia.module.base.data.model.ResponseBean;
import com.peldevia.module.base.data.net.ApiHosts;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Call adapter for MainApi. The server answers {"status", "message", "data"}: status 200 emits
 * data read as the method's declared type, any other status fails with a SERVER RetrofitException
 * carrying the envelope, I/O failures fail as NETWORK (MainNetworkIOException). Statuses in
 * ApiHosts.globalErrorCodes are posted on EventBus, and 1200/1201 refresh the session through
 * start and repeat the request (StartRetryMapper / StartRetryRecovery).
 */
public final class MainRxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /** Logs the request lock and the session refresh. */
    static final boolean DEBUG = false;

    /**
     * Media type of the body rebuilt from the envelope's data, so the payload converter reads it
     * as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    /**
     * The stock adapter performs the actual call; this factory only wraps what it returns.
     */
    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();
    final Map<String, String> headers;
    final MainRetrofitClient.RequestLock requestLock;

    private MainRxErrorHandlingCallAdapterFactory(Map<String, String> headers,
                                                  MainRetrofitClient.RequestLock requestLock) {
        this.headers = headers;
        this.requestLock = requestLock;
    }

    public static MainRxErrorHandlingCallAdapterFactory create(Map<String, String> headers,
                                                               MainRetrofitClient.RequestLock requestLock) {
        return new MainRxErrorHandlingCallAdapterFactory(headers, requestLock);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Single<T> or any other type that is not a parameterized Observable passes to the stock
        // adapter untouched, and so gets no unwrapping, error mapping or retry.
        if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
            return original.get(returnType, annotations, retrofit);
        }
        // For Observable<List<Game>> this is List<Game>; for Observable<? extends Foo> it is the
        // upper bound Foo.
        Type dataType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawDataType = getRawType(dataType);
        // Whole HTTP answers, raw bodies and @RawRequest calls carry no envelope.
        boolean enveloped = rawDataType != Response.class && rawDataType != Result.class
                && rawDataType != ResponseBody.class && !isRawRequest(annotations);
        if (!enveloped) {
            // Still wrapped so these calls get the error mapping, the global posting and the
            // retry; the null dataType tells adapt to skip unwrap.
            return new RxCallAdapterWrapper(this, original.get(returnType, annotations, retrofit), null, null);
        }
        // Built by hand as Observable<ResponseBean>, so the stock adapter reports ResponseBean as
        // the response type and the HTTP body is parsed as the whole envelope.
        Type envelopeType = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{ResponseBean.class};
            }

            @Override
            public Type getRawType() {
                return Observable.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
        // Looked up once per method with that method's annotations and reused on every call to
        // convert the data part.
        Converter<ResponseBody, ?> dataConverter = retrofit.responseBodyConverter(dataType, annotations);
        return new RxCallAdapterWrapper(this, original.get(envelopeType, annotations, retrofit),
                dataType, dataConverter);
    }

    private static boolean isRawRequest(Annotation[] annotations) {
        // A RawRequest anywhere among the method's annotations marks the call as not enveloped.
        for (Annotation annotation : annotations) {
            if (annotation instanceof RawRequest) return true;
        }
        return false;
    }

    /**
     * Built once per method in get; adapt runs for each call and keeps no state between calls.
     */
    static final class RxCallAdapterWrapper implements CallAdapter<Object, Object> {
        final MainRxErrorHandlingCallAdapterFactory owner;
        private final CallAdapter<Object, ?> wrapped;
        /** The declared payload type, or null when the answer is not an envelope. */
        private final Type dataType;
        private final Converter<ResponseBody, ?> dataConverter;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(MainRxErrorHandlingCallAdapterFactory owner, CallAdapter<?, ?> wrapped,
                             Type dataType, Converter<ResponseBody, ?> dataConverter) {
            this.owner = owner;
            this.wrapped = (CallAdapter<Object, ?>) wrapped;
            this.dataType = dataType;
            this.dataConverter = dataConverter;
        }

        @Override
        public Type responseType() {
            // For enveloped calls this is ResponseBean, so Retrofit converts the body into the
            // envelope before adapt sees it.
            return wrapped.responseType();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object adapt(Call<Object> call) {
            // Taken before subscription so that unwrap and asRetrofitException can name the
            // request in the exceptions they build.
            final String url = call.request().url().toString();
            Observable<Object> observable = (Observable<Object>) wrapped.adapt(call);
            if (dataType != null) {
                observable = observable.map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return unwrap(url, (ResponseBean) o);
                    }
                });
            }
            // onErrorResumeNext comes first, so doOnError and retryWhen only ever see a
            // RetrofitException; a server error thrown by unwrap passes through it unchanged.
            return observable
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
                        @Override
                        public ObservableSource<Object> apply(Throwable throwable) {
                            return Observable.error(asRetrofitException(url, throwable));
                        }
                    })
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            postGlobal(throwable);
                        }
                    })
                    .retryWhen(new StartRetryMapper(this));
        }

        private Object unwrap(String url, ResponseBean bean) throws IOException {
            // Any status other than STATUS_SUCCESS throws, and the exception keeps the envelope so
            // that later steps can read its status.
            if (bean.getStatus() != ResponseBean.STATUS_SUCCESS) {
                throw RetrofitException.serverError(url, bean, GsonProvider.getInstance().getGson());
            }
            if ((bean.getData() == null || bean.getData().isJsonNull()) && dataType == Object.class) {
                // calls declared Observable<Object> only wait for success
                return new Object();
            }
            // Re-serializes the data element: {"status":200,"data":[1,2]} feeds the converter the
            // body [1,2], and a missing data key becomes the text null.
            String json = bean.getData() == null ? "null" : bean.getData().toString();
            return dataConverter.convert(ResponseBody.create(JSON, json));
        }

        private static RetrofitException asRetrofitException(String url, Throwable throwable) {
            // An exception already built by unwrap keeps its SERVER kind instead of being wrapped
            // again.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            // Non-2xx answers from the stock adapter keep their raw Response inside the HTTP
            // exception.
            if (throwable instanceof HttpException) {
                return RetrofitException.httpError(url, ((HttpException) throwable).response());
            }
            // Any IOException becomes NETWORK, including one that the payload converter throws
            // inside unwrap.
            if (throwable instanceof IOException) {
                return RetrofitException.networkError(new MainNetworkIOException(throwable));
            }
            return RetrofitException.unexpectedError(throwable);
        }

        private static void postGlobal(Throwable throwable) {
            // Posting happens only for SERVER exceptions whose envelope status appears in
            // globalErrorCodes; every other error reaches only the subscriber.
            if (!(throwable instanceof RetrofitException)) return;
            RetrofitException exception = (RetrofitException) throwable;
            if (exception.getKind() == RetrofitException.Kind.SERVER && exception.getResponseBean() != null
                    && ApiHosts.globalErrorCodes.contains(exception.getResponseBean().getStatus())) {
                // Posting does not consume the error; it still flows on to retryWhen and the
                // subscriber.
                EventBus.getDefault().post(exception);
            }
        }
    }
}
