/*
 * Typed result callback that receives either a parsed response or the failure.
 */
package com.instabug.featuresrequest.api.network;

public interface ResponseCallback<T> {

    void onSuccess(T response);

    void onError(Throwable t);
}
