// Stand-in for Agora RTM 1.x: progress of a media upload or download. The app only meets this type
// in listener methods it leaves empty, and this stand-in never makes one.
package io.agora.rtm;

public class RtmMediaOperationProgress {
}
