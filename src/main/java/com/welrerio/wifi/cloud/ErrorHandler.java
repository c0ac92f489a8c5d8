package com.welrerio.wifi.cloud;

import com.welrerio.wifi.WebService.Models.BaseResponse;
import com.welrerio.wifi.WebService.NewHttp.ResponseObserver;

import io.reactivex.functions.Consumer;

/**
 * Puts a failed request's code (when the server gave one) and message into the response that
 * awaitResponse waits on, marks it done, then wakes the waiting thread.
 */
class ErrorHandler implements Consumer<Throwable> {
    private final BaseResponse<?> response;

    ErrorHandler(BaseResponse<?> response) {
        this.response = response;
    }

    @Override
    public void accept(Throwable throwable) {
        if (throwable instanceof ResponseObserver.ApiException) {
            response.code = ((ResponseObserver.ApiException) throwable).code;
        }
        response.msg = throwable.getMessage();
        response.done = true;
        CloudApi.signalWaiter();
    }
}
