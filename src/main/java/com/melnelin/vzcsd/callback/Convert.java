/*
 * Static JSON helpers that send every parse and serialise call through one shared Gson, which the
 * nested holder class creates the first time create() is called. Both formatJson overloads
 * re-parse with JsonParser and pretty-print through the Chuck JsonConvertor. On any exception, the
 * String overload returns its input unchanged, while the Object overload returns the exception
 * message instead.
 */
package com.melnelin.vzcsd.callback;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * <p>描述：Json数据解析</p>
 */
public class Convert {
    //得到Gson实例
    private static Gson create() {
        return GsonHolder.gson;
    }

    //返回JSOn格式
    public static String formatJson(String json) {
        try {
            // If the text is not valid JSON, the parse throws and json keeps its original value,
            // so the caller gets the raw string back.
            json = JsonConvertor.getInstance().toJson(new JsonParser().parse(json));
        } catch (Exception e) {
            //nothing
        }
        //返回带换行符的格式化json字符串，否则原样返回
        return json;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    // reader 转换为指定对象
    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src, Type typeOfT) {
        //noinspection unchecked
        return create().toJson(src, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    private static class GsonHolder {
        /**
         * Built during GsonHolder's class initialisation, which the language runs once, so every
         * caller shares this instance.
         */
        private static Gson gson = new Gson();
    }
    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String formatJson( Object obj) {
        try {
            // The object is first serialised with the shared Gson, so the output follows Gson's
            // field mapping; on failure the caller receives the error message in place of JSON.
            return JsonConvertor.getInstance().toJson(new JsonParser().parse(toJson(obj)));
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
