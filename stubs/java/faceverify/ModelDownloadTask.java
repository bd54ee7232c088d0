// Stand-in for the face-verification SDK's download of a voice-prompt clip (imported under the alias
// package "faceverify"): fetches the clip into the cache folder the prompts are loaded from.
package faceverify;

import android.content.Context;

import com.dtf.face.ui.toyger.FaceShowElderlyFragment;

import java.io.File;

import app.file.FileDownloader;
import face.verify.FaceConfig;

public class ModelDownloadTask implements Runnable {
    private final String name;
    private final String url;

    public ModelDownloadTask(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public void run() {
        Context context = FaceConfig.getInstance().getContext();
        File dir = new File(context.getCacheDir(), FaceShowElderlyFragment.d);
        if (FileDownloader.downloadFileSync(url, dir.getAbsolutePath(), name + FaceShowElderlyFragment.e, null, 1)) {
            AudioPlayer.cachedNames.add(name);
        }
    }
}
