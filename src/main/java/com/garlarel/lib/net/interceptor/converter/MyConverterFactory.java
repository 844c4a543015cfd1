/*
 * Plugs into Retrofit as a Gson converter. Request bodies are written as UTF-8 JSON, and response
 * bodies are parsed into the declared return type. Only when that type's raw class is
 * ResponseResult is the body first checked as an envelope with a ret field, and a non-zero ret
 * becomes an ApiException before any mapping. A blank body throws NoDataExceptionException for
 * every type. The finally block closes the response body whether conversion returns or throws.
 */
package com.garlarel.lib.net.interceptor.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.exception.ApiException;
import com.garlarel.lib.net.interceptor.exception.NoDataExceptionException;
import com.garlarel.lib.net.interceptor.exception.ServerResponseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter that reads the response envelope {"ret":0,"msg":"...","data":...}.
 * ret 0 is success and the whole envelope is returned; any other ret throws ApiException with ret,
 * msg and detail; an empty body throws NoDataExceptionException; a body without ret throws
 * ServerResponseException.
 */
public class MyConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final int SUCCESS = 0;
    /**
     * The code placed in ServerResponseException when an envelope-typed body is not a JSON object
     * or has no ret.
     */
    public static final int NOT_ENVELOPE = 99999;

    private final Gson gson;

    private MyConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyConverterFactory create() {
        return new MyConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Decided once per declared type. Generic forms such as ResponseResult<T> also match,
        // because only the raw class is compared.
        final boolean isEnvelope = TypeToken.get(type).getRawType() == ResponseResult.class;
        final Type resultType = type;
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    String body = value.string();
                    if (body == null || body.trim().isEmpty()) {
                        throw new NoDataExceptionException();
                    }
                    if (!isEnvelope) {
                        // Non-envelope types skip the ret check entirely, so a body with a
                        // non-zero ret still maps without error.
                        return gson.fromJson(body, resultType);
                    }
                    JsonElement element = JsonParser.parseString(body);
                    if (!element.isJsonObject() || !element.getAsJsonObject().has("ret")) {
                        throw new ServerResponseException(NOT_ENVELOPE, body);
                    }
                    JsonObject json = element.getAsJsonObject();
                    // A ret that cannot be read as an int makes Gson throw its own exception
                    // instead of an ApiException.
                    int ret = json.get("ret").getAsInt();
                    if (ret != SUCCESS) {
                        throw new ApiException(ret, getString(json, "msg"), getString(json, "detail"));
                    }
                    // The whole body is parsed again, so the result is the full envelope with ret
                    // and msg included, not just data.
                    return gson.fromJson(body, resultType);
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final Type bodyType = type;
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                return RequestBody.create(MEDIA_TYPE, gson.toJson(value, bodyType));
            }
        };
    }

    /**
     * A missing key or a JSON null gives "". A string or number gives its text, so 404 gives
     * "404". An object or array gives its JSON text.
     */
    private static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
