// Stand-in for Agora RTM 1.x: a peer message. The app only meets this type in listener methods it
// leaves empty, and this stand-in never makes one.
package io.agora.rtm;

public class RtmMessage {
}
