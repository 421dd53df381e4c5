package com.mg.surblime.api;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * One request, or several zipped together, against a {@link SurblimeAPI}. The methods of the
 * API's Retrofit interface are called by name; they may return a {@link Call} or an
 * {@link Observable}. The work runs on a background thread and the outcome reaches the callback on
 * the main thread. Any failure, whether HTTP, network, parsing or reflection, ends in the
 * callback's onFailure.
 *
 * @param <Q> the concrete query type, returned by the fluent setters
 * @param <R> the type handed to the callback's onSuccess
 */
public abstract class SurblimeAPIQuery<Q extends SurblimeAPIQuery<Q, R>, R> {

    /**
     * Merges the results of the subscribed calls, given in subscription order.
     */
    public interface Zipper<T> {
        T combine(Object[] results);
    }

    private SurblimeAPI api;
    private final Map<String, String> queryParameters = new LinkedHashMap<>();

    private String methodName;
    private Class<?>[] parameterTypes = new Class<?>[0];
    private Object[] args = new Object[0];

    private final List<Invocation> subscriptions = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private Q self() {
        return (Q) this;
    }

    public Q with(SurblimeAPI api) {
        this.api = api;
        return self();
    }

    /**
     * Adds the parameter to every request of this query.
     */
    public Q addQueryParameter(String name, String value) {
        queryParameters.put(name, value);
        return self();
    }

    /**
     * Names the interface method that {@link #execute()} calls.
     */
    public Q invoke(String name, Class<?>... parameterTypes) {
        this.methodName = name;
        this.parameterTypes = parameterTypes == null ? new Class<?>[0] : parameterTypes;
        return self();
    }

    /**
     * The arguments of the invoked method, in the order of its parameter types.
     */
    public Q args(Object... args) {
        this.args = args == null ? new Object[0] : args;
        return self();
    }

    /**
     * Adds one call to those that {@link #zip(Zipper)} runs. Null types mean a method without
     * parameters.
     */
    public Q subscribe(String name, Class[] parameterTypes, Object... args) {
        subscriptions.add(new Invocation(name, parameterTypes, args));
        return self();
    }

    /**
     * Calls the invoked method and hands its result to the callback.
     */
    public void execute() {
        deliver(request(new Invocation(methodName, parameterTypes, args))
            .map(new Function<Object, R>() {
                @Override
                public R apply(Object result) throws Exception {
                    return convert(result);
                }
            }));
    }

    /**
     * Runs every subscribed call and hands the zipper's combination of their results to the
     * callback. The callback fails if any of the calls fails.
     */
    public void zip(final Zipper<R> zipper) {
        List<Observable<Object>> sources = new ArrayList<>();
        for (Invocation invocation : subscriptions) {
            sources.add(request(invocation));
        }

        deliver(Observable.zip(sources, new Function<Object[], R>() {
            @Override
            public R apply(Object[] results) throws Exception {
                return zipper.combine(results);
            }
        }));
    }

    /**
     * Turns the result of the invoked method into what the callback receives.
     */
    protected abstract R convert(Object result) throws Exception;

    protected abstract void onSuccess(R result);

    protected abstract void onFailure();

    private Observable<Object> request(final Invocation invocation) {
        return Observable.defer(new Callable<ObservableSource<Object>>() {
            @Override
            @SuppressWarnings("unchecked")
            public ObservableSource<Object> call() throws Exception {
                Class<?> retrofitInterface = api.getRetrofitInterface();
                Object service = api.createRetrofit(queryParameters).create(retrofitInterface);
                Method method = retrofitInterface.getMethod(invocation.name, invocation.parameterTypes);
                Object result = method.invoke(service, invocation.args);

                if (result instanceof Call) {
                    Response<?> response = ((Call<?>) result).execute();
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    if (response.body() == null) {
                        throw new IOException("Empty response body");
                    }
                    return Observable.<Object>just(response.body());
                }
                return (Observable<Object>) result;
            }
        }).subscribeOn(Schedulers.io());
    }

    private void deliver(Observable<R> observable) {
        observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<R>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(R result) {
                    onSuccess(result);
                }

                @Override
                public void onError(Throwable e) {
                    onFailure();
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * A method of the Retrofit interface with its arguments.
     */
    private static class Invocation {
        final String name;
        final Class<?>[] parameterTypes;
        final Object[] args;

        Invocation(String name, Class<?>[] parameterTypes, Object[] args) {
            this.name = name;
            this.parameterTypes = parameterTypes == null ? new Class<?>[0] : parameterTypes;
            this.args = args == null ? new Object[0] : args;
        }
    }
}
