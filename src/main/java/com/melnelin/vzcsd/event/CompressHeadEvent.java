package com.melnelin.vzcsd.event;

import java.util.List;

/**
 * The avatar picked in the avatar guide: the "me" tab compresses and uploads it.
 */
public class CompressHeadEvent {
    private List<String> images;

    public CompressHeadEvent(List<String> images) {
        this.images = images;
    }

    public List<String> getImages() {
        return images;
    }
}
