package app.file;

import android.util.Base64;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * Encodings of the face-verification requests and logs. Text goes out URL-encoded, then Base64
 * (no line breaks): "{}" is "JTdCJTdE".
 */
public class Base64Util {

    public static String base64Encode(String str) {
        try {
            return Base64.encodeToString(URLEncoder.encode(str, "UTF-8").getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String base64Encode(byte[] bytes) {
        try {
            return base64Encode(new String(bytes, "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverses base64Encode; null when the text is not such an encoding.
     */
    public static byte[] base64Decode(String str) {
        if (str == null) {
            return null;
        }
        try {
            String decoded = new String(Base64.decode(str, Base64.NO_WRAP), "UTF-8");
            return URLDecoder.decode(decoded, "UTF-8").getBytes("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T json2Object(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String object2Json(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * The whole file, or null when it cannot be read.
     */
    public static byte[] readFileContent(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return StreamUtils.input2byte(in);
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.safeClose(in);
        }
    }

    /**
     * The OSS name of one scan file: prefix_name.ext, as the face image's "prefix_0.jpeg".
     */
    public static String genOssFileName(String prefix, String name, String ext) {
        return prefix + "_" + name + "." + ext;
    }

    public static String getFileMd5(String path) {
        return IoUtils.getFileMd5(path);
    }

    public static String getMd5(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            return null;
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
