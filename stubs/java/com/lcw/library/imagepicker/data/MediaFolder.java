// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker.data.MediaFolder): a folder of media files.
// The project only names the type (media.MediaCallback), so it has no members.
package com.lcw.library.imagepicker.data;

public class MediaFolder {
}
