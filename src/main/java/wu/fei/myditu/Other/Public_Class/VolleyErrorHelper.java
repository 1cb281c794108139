/*
 * Maps an error object to a Chinese message for the user, checking the specific Volley error types
 * before the VolleyError catch-all.
 */
package wu.fei.myditu.Other.Public_Class;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * 把网络错误转成给用户看的提示
 */
public class VolleyErrorHelper {

    public static String getMessage(Object error) {
        if (error instanceof TimeoutError) {
            return "网络请求超时，请稍后重试";
        }
        if (error instanceof NoConnectionError) {
            return "网络连接失败，请检查网络设置";
        }
        if (error instanceof AuthFailureError) {
            return "身份验证失败，请重新登录";
        }
        if (error instanceof ServerError) {
            // A ServerError without a response, or with any code but 404, gets the busy message.
            NetworkResponse response = ((ServerError) error).networkResponse;
            if (response != null && response.statusCode == 404) {
                return "请求的资源不存在";
            }
            return "服务器繁忙，请稍后重试";
        }
        if (error instanceof ParseError) {
            return "数据解析错误";
        }
        // Must stay after the specific checks: every Volley error type above extends VolleyError.
        if (error instanceof VolleyError) {
            return "网络异常，请稍后重试";
        }
        // Null and the empty string fall through to the unknown message.
        if (error instanceof String && !((String) error).isEmpty()) {
            return (String) error;
        }
        return "未知错误，请稍后重试";
    }
}
