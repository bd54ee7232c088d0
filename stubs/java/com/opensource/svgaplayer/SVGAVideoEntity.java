/*
 * Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAVideoEntity): a decoded animation,
 * here just its frame count and frame rate (the stand-in parser decodes nothing; tests build these).
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final int frames;
    private final int fps;

    public SVGAVideoEntity(int frames, int fps) {
        this.frames = frames;
        this.fps = fps;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
