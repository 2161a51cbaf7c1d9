/*
 * Carries the server's numeric error code alongside the message, so callers can branch on getCode.
 */
package cn.dradetec.driver.model.http.exception;

/**
 * 接口返回的业务错误（code 非成功）
 */
public class ApiException extends Exception {

    private int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
