/*
 * Base class for web-service callbacks. Subclasses must implement onResponse. The error, failure
 * and no-internet hooks do nothing unless overridden, and the context is optional.
 */
package com.welravia.hrmanagementapp.webservice;

import android.content.Context;

public abstract class ResponseHandler<T> {
    Context mContext = null;

    public ResponseHandler(Context context) {
        mContext = context;
    }

    public ResponseHandler() {
    }

    public abstract void onResponse(T response);

    public void onError(String message) {
    }

    public void onFailure(Throwable t) {
    }

    public void onInternetUnavailable() {
    }
}
