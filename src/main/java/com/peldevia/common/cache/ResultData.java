package com.peldevia.common.cache;

/**
 * One answer of a cached load: the data (null when there is none), where it came from, and the
 * error when the network load failed.
 */
public final class ResultData<T> {
    public enum ResponseFrom {
        CACHE, NETWORK
    }

    public final T result;
    public final ResponseFrom from;
    public final Throwable throwable;

    ResultData(T result, ResponseFrom from, Throwable throwable) {
        this.result = result;
        this.from = from;
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "ResultData{from=" + from + ", result=" + result + ", throwable=" + throwable + "}";
    }
}
