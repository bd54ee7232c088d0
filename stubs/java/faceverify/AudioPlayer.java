// Stand-in for the face-verification SDK's voice prompts (imported under the alias package
// "faceverify"): plays the clips with Android's SoundPool, from the assets or from downloaded files.
package faceverify;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.dtf.face.ui.toyger.FaceShowElderlyFragment;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import face.verify.FaceConfig;

public class AudioPlayer {
    public static String currentName;
    public static SoundPool soundPool;
    public static Map<String, Integer> soundIds = new ConcurrentHashMap<>();
    public static Set<Integer> loadedNames = new CopyOnWriteArraySet<>();
    static Set<String> cachedNames = new CopyOnWriteArraySet<>();
    private static int streamId;

    public static void init() {
        soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY).build()).build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                if (status == 0) {
                    loadedNames.add(sampleId);
                }
            }
        });
    }

    /**
     * Loads a clip from the assets folder dir, or from the folder dir on disk when fromFile.
     */
    public static void load(String dir, String name, boolean fromFile) throws IOException {
        String file = name + FaceShowElderlyFragment.e;
        int id = fromFile ? soundPool.load(dir + File.separator + file, 1)
                : soundPool.load(FaceConfig.getInstance().getContext().getAssets().openFd(dir + File.separator + file), 1);
        soundIds.put(name, id);
    }

    /**
     * Whether the clip's download finished (a file cut short is not played).
     */
    public static boolean isCached(String name) {
        return cachedNames.contains(name);
    }

    public static void play(int soundId) {
        streamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    public static void stop() {
        if (soundPool != null && streamId != 0) {
            soundPool.stop(streamId);
            streamId = 0;
        }
    }
}
