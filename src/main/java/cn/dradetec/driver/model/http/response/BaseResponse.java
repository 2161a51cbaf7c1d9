/*
 * Generic envelope holding a code, a message and a typed payload.
 */
package cn.dradetec.driver.model.http.response;

/**
 * 接口统一返回格式 {"code":200,"msg":"","data":{}}
 */
public class BaseResponse<T> {

    /** 成功的 code */
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    /**
     * Only code 200 counts as success; an absent code defaults to 0 and so reads as failure.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
