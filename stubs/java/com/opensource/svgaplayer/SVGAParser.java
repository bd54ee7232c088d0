/*
 * Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAParser): a plain renderer stand-in
 * with no SVGA decoder. Every decode reports onError() on the main thread, unless a test has supplied
 * the entity to hand out with setTestEntity(..), which is then reported through onComplete(..).
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static SVGAVideoEntity testEntity;

    public SVGAParser(Context context) {
    }

    /** For tests: the entity every later decode completes with (null: decodes fail again). */
    public static void setTestEntity(SVGAVideoEntity entity) {
        testEntity = entity;
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        report(callback);
    }

    private static void report(final ParseCompletion callback) {
        final SVGAVideoEntity entity = testEntity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (entity != null) {
                    callback.onComplete(entity);
                } else {
                    callback.onError();
                }
            }
        });
    }
}
