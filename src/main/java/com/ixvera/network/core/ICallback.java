package com.ixvera.network.core;

/**
 * Result of one request, delivered on the main thread. Always created as an anonymous class: its
 * type argument T is what the response body is parsed into (String gets the raw body).
 */
public interface ICallback<T> {

    /**
     * The body parsed into T. Business failures (a code other than success) arrive here too.
     */
    void onSuccess(T data);

    /**
     * Transport failure (no response), or a body that cannot be parsed into T.
     */
    void onFail(int errorCode, String errorMsg);
}
