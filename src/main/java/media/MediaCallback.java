/*
 * Callback that receives the list of media folders once a media load succeeds.
 */
package media;

import java.util.List;

import com.lcw.library.imagepicker.data.MediaFolder;

public interface MediaCallback {

    void loadMediaSuccess(List<MediaFolder> list);
}
