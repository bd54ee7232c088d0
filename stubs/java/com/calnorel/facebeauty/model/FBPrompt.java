// Stand-in for the face-beauty SDK: how licence messages are shown.
package com.calnorel.facebeauty.model;

public enum FBPrompt {
    NativeToast
}
