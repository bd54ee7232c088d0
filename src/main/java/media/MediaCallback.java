package media;

import java.util.List;

import mediadata.MediaItem;

public interface MediaCallback {

    /**
     * Called with the media items once loading has succeeded.
     */
    void loadMediaSuccess(List<MediaItem> list);
}
