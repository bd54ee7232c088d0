/*
 * Named states of a face capture flow, from INIT to RET.
 */
package face.verify;

public enum FaceState {

    INIT,

    FACE_CAPTURING,

    PAUSE,

    FACE_CAPTURING_DARK,

    FACE_CAPTURED,

    FACE_COMPLETED,

    UPLOADING,

    UPLOADED,

    FAILED,

    PHOTINUS,

    RET,
}
