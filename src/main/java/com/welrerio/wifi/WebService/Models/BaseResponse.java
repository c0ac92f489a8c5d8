package com.welrerio.wifi.WebService.Models;

/**
 * The envelope of every cloud answer: code 0 is success, any other code fails with msg.
 */
public class BaseResponse<T> {
    public T data;
    public int code;
    public String msg;
    /** Set once a blocking call's answer or error is in; not part of the answer. */
    public transient boolean done;

    public boolean isSuccess() {
        return code == 0;
    }
}
