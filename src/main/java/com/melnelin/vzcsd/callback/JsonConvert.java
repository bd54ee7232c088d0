/*
 * Rebuilds a server envelope from a streaming JsonReader: ret, result and res_info are copied,
 * data is AES-decrypted and parsed, and unknown fields are skipped. The rebuilt object is mapped
 * by Convert into the requested LzyResponse type. Any failure is logged and turned into null,
 * which JsonCallback reports as a data error.
 */
package com.melnelin.vzcsd.callback;

import android.text.TextUtils;

import com.google.gson.stream.JsonReader;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert {

    public static LzyResponse normalDecrypt(JsonReader reader, Type exactType, Type rp) {
        try {
            JSONObject resultJSONObject = new JSONObject();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("ret")) {
                    resultJSONObject.put("ret", reader.nextInt());
                } else if (name.equals("result")) {
                    resultJSONObject.put("result", reader.nextInt());
                } else if (name.equals("res_info")) {
                    resultJSONObject.put("res_info", reader.nextString());
                } else if (name.equals("data")) {
                    // data must be a JSON string; a nested object, array or JSON null here throws,
                    // and the whole call returns null.
                    String data = reader.nextString();
                    if (!TextUtils.isEmpty(data)) {
                        String decrypt = AESEncrypt.decrypt(data);
                        if (!TextUtils.isEmpty(decrypt)) {
                            // A decrypted array is kept only when the caller's inner raw type is
                            // List; otherwise data is left out and is null after mapping.
                            if (decrypt.startsWith("[")) {
                                if (rp == List.class) {
                                    resultJSONObject.put("data", new JSONArray(decrypt));
                                }
                            } else {
                                resultJSONObject.put("data", new JSONObject(decrypt));
                            }
                        }
                    }
                } else {
                    reader.skipValue();
                }
            }

            reader.endObject();
            // Closing the reader also closes the StringReader beneath it.
            reader.close();
            LzyResponse response = Convert.fromJson(resultJSONObject.toString(), exactType);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(" normalDecrypt JSONException = " + e.toString());
            return null;
        }
    }

}
