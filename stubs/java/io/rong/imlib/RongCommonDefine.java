// Stand-in for RongCloud IM SDK: shared constants.
package io.rong.imlib;

public class RongCommonDefine {
    /** FRONT reads messages older than the given time, BEHIND newer ones. */
    public enum GetMessageDirection {
        FRONT, BEHIND
    }
}
