// Stand-in for BigImageViewPager (cc.shinichi.library.tool.image.DownloadPictureUtil): downloads a picture
// with OkHttp into the public Pictures directory, tells the media scanner and shows a toast.
package cc.shinichi.library.tool.image;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import cc.shinichi.library.glide.progress.ProgressManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadPictureUtil {

    public static void downloadPicture(final Context context, String url) {
        final Context appContext = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        ProgressManager.getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast(main, appContext, "保存失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
                    MediaType type = response.body().contentType();
                    String ext = type != null && "png".equals(type.subtype()) ? ".png"
                            : type != null && "gif".equals(type.subtype()) ? ".gif" : ".jpg";
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                    File file = new File(dir, "IMG_" + System.currentTimeMillis() + ext);
                    OutputStream out = new FileOutputStream(file);
                    try {
                        out.write(response.body().bytes());
                    } finally {
                        out.close();
                    }
                    MediaScannerConnection.scanFile(appContext, new String[]{file.getPath()}, null, null);
                    toast(main, appContext, "图片已保存至" + file.getPath());
                } catch (IOException e) {
                    toast(main, appContext, "保存失败");
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void toast(Handler main, final Context context, final String text) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
