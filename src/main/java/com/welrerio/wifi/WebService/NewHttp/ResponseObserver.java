package com.welrerio.wifi.WebService.NewHttp;

import com.welrerio.wifi.WebService.Models.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Turns a stream of BaseResponse into a stream of its data. A response whose code is not 0 fails
 * the stream with an ApiException carrying that code and msg.
 */
public class ResponseObserver<T> implements ObservableTransformer<BaseResponse<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
        return upstream.flatMap(response -> response.isSuccess()
                ? Observable.just(response.data)
                : Observable.error(new ApiException(response.code, response.msg)));
    }

    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
