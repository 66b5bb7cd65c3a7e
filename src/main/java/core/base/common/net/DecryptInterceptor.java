/*
 * Rewrites successful JSON responses after the request has run. It buffers the body and reads a
 * copy as a JSON object. When code equals ApiConfig.SUCCESSCODE and ApiConfig.isAESEncryptApi
 * accepts the URL, it decrypts the data string with AesUtils and puts the result under obj in a
 * rebuilt body. An empty decryption result becomes an error body with code -1. Any exception
 * leaves the response as received.
 */
package core.base.common.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.velrivex.app.util.AesUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONObject;

import tai.mengzhu.circle.entity.ApiConfig;

/**
 * APP的Response拦截器，用于数据解密
 */
public class DecryptInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        Response response = chain.proceed(request);
        // 请求是否成功
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                Log.i("ResponseInterceptor", "onHttpResultResponse: 响应体为空");
            } else {
                try {
                    BufferedSource source = responseBody.source();
                    // Buffer the entire body.
                    source.request(Long.MAX_VALUE);
                    // The whole body is now in this buffer, and reading a clone leaves the buffer
                    // full, so a response returned unmodified keeps its complete body for later
                    // readers.
                    Buffer buffer = source.getBuffer();

                    Charset charset = StandardCharsets.UTF_8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    // 第一步：读取返回的response数据
                    String responseJson = buffer.clone().readString(charset);
                    // Throws for a body that is not a JSON object, such as an array, HTML or empty
                    // text, which jumps to the catch and keeps the original response. optInt gives
                    // 0 when code is missing or not a number.
                    JSONObject jsonObject = new JSONObject(responseJson);
                    int code = jsonObject.optInt("code");
                    // 第二步：根据接口信息判断哪个接口需要解密
                    if (code == ApiConfig.SUCCESSCODE && ApiConfig.isAESEncryptApi(httpUrl.toString())) {
                        String result = AesUtils.decrypt(jsonObject.optString("data"));
                        if (!TextUtils.isEmpty(result)) {
                            // 根据原data数据的类型来填充obj的数据类型（对象 or 数组）
                            JsonElement jsonElement = JsonParser.parseString(result);
                            // parseString throws on malformed text, which is caught. A decrypted
                            // primitive or null matches neither branch, so the response is left as
                            // it was.
                            if (jsonElement.isJsonObject()) {
                                // 当解密数据后数据为对象类型
                                JSONObject decryptJsonObject = new JSONObject(result);
                                // Keeps every original field, including the still-encrypted data,
                                // and only adds obj.
                                jsonObject.put("obj", decryptJsonObject);
                                // 将解密的数据再赋值给返回的结果
                                ResponseBody newResponseBody = ResponseBody.create(contentType, jsonObject.toString());
                                response = response.newBuilder().body(newResponseBody).build();
                            } else if (jsonElement.isJsonArray()) {
                                // 当解密数据后数据为数组类型
                                JSONArray decryptJsonArray = new JSONArray(result);
                                // 重新构建一个json对象，用来存放新的数据
                                JSONObject newJsonObject = new JSONObject();
                                // Unlike the object branch, this starts from an empty object, so
                                // only code, msg and obj survive: decrypted [1,2] yields
                                // {"code":C,"msg":"...","obj":[1,2]}, and data is dropped.
                                newJsonObject.put("code", code);
                                newJsonObject.put("msg", jsonObject.optString("msg"));
                                // 将解密数据后数组类型的数据对象obj作为新数据对象的一项
                                newJsonObject.put("obj", decryptJsonArray);
                                // 将解密的数据再赋值给返回的结果对象
                                ResponseBody newResponseBody = ResponseBody.create(contentType, newJsonObject.toString());
                                response = response.newBuilder().body(newResponseBody).build();
                            }
                        } else {
                            Log.d("testXX", "=================解密失败，请检查您的信息！==================");
                            JSONObject jsonLoseObject = new JSONObject();
                            // The HTTP status and headers stay those of the successful response;
                            // only the JSON code becomes -1, so callers must check code to see the
                            // failure.
                            jsonLoseObject.put("code", -1);
                            jsonLoseObject.put("msg", "数据解析失败，请稍后重试！");
                            ResponseBody newResponseBody = ResponseBody.create(contentType, jsonLoseObject.toString());
                            response = response.newBuilder().body(newResponseBody).build();

                        }
                    }
                } catch (Exception e) {
                    // Each branch assigns response as its last step, so after an exception the
                    // original, fully buffered response is returned.
                    e.printStackTrace();
                }
            }
        }
        return response;
    }
}
