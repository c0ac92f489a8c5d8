package com.welrerio.wifi.WebService.NewHttp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHttpBase {
    /**
     * Requests run on an I/O thread and answer on the main thread.
     */
    protected static <T> Observable<T> wrap(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
