package com.welrerio.wifi.cloud;

/**
 * Outcome of a blocking call: a result, an error (code and message), or neither when nothing was
 * sent.
 */
public class ApiResult<T> {
    private T result;
    private boolean error;
    private int errorCode;
    private String errorMsg;

    public void setResult(T result) {
        this.result = result;
    }

    public void setError(int code, String msg) {
        this.error = true;
        this.errorCode = code;
        this.errorMsg = msg;
    }

    public T getResult() {
        return result;
    }

    public boolean isError() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
