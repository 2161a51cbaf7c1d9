/*
 * Parses an authorization result map. resultStatus is copied as is, while auth_code and
 * result_code are pulled from the &-separated result string, with their surrounding double quotes
 * optionally stripped. rawResult must not be null.
 */
package cn.dradetec.driver.ui.wallet;

import java.util.Map;

/**
 * 支付宝授权结果（AuthTask.authV2 返回的 map），从 result 中解析 auth_code 和 result_code
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // With no result entry the constructor stops here: authCode and resultCode stay null,
        // while resultStatus may still be set.
        if (result == null) {
            return;
        }
        // Pairs that start with neither prefix are ignored, and a repeated key keeps its last
        // value. For example, result_code="200"&auth_code="abc" with removeBrackets true gives
        // resultCode 200 and authCode abc.
        for (String value : result.split("&")) {
            if (value.startsWith("auth_code=")) {
                authCode = removeBrackets(value.substring("auth_code=".length()), removeBrackets);
            } else if (value.startsWith("result_code=")) {
                resultCode = removeBrackets(value.substring("result_code=".length()), removeBrackets);
            }
        }
    }

    private String removeBrackets(String str, boolean remove) {
        // Strips at most one double quote at each end and leaves inner quotes, so "a"b" becomes
        // a"b.
        return remove ? str.replaceAll("^\"|\"$", "") : str;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
