package com.welrerio.wifi.WebService.Models;

/**
 * The envelope of every cloud answer: code 0 is success, any other code fails with msg.
 */
public class BaseResponse<T> {
    public T data;
    public int code;
    public String msg;

    public boolean isSuccess() {
        return code == 0;
    }
}
