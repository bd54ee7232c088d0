// Stand-in for the face-verification SDK's liveness engine (com.dtf.toyger): the hashes of the
// results handed to the verification service.
package com.dtf.toyger.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HandlerThreadPool {
    public static List<String> result_image_frame_hash = new CopyOnWriteArrayList<>();
}
