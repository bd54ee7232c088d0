package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dtf.face.network.APICallback;
import com.dtf.toyger.base.face.ToygerFaceAttr;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.verify.DefaultVerifyRequest;
import app.verify.VerifyRouter;
import face.verify.FaceFrameCache;

/** J76 the face-verification SDK pieces: which request side serves a call, which frame is uploaded. */
public class FaceSdkTest {

    /** A side that records the calls it gets and takes init (and log upload) only when told to. */
    static class Side extends DefaultVerifyRequest {
        final List<String> calls = new ArrayList<>();
        final boolean takes;

        Side(boolean takes) {
            this.takes = takes;
        }

        @Override
        public boolean zimInit(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
            calls.add("init");
            return takes;
        }

        @Override
        public boolean zimValidate(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
            calls.add("validate");
            return takes;
        }

        @Override
        public boolean zimUploadLog(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
            calls.add("log");
            return takes;
        }
    }

    @Test
    public void businessSideFirstThenDtExceptForLogs() {
        VerifyRouter router = new VerifyRouter();
        Side biz = new Side(false);
        Side dt = new Side(true);
        router.setBizRequest(biz).setDtRequest(dt);
        router.setDtRequest(new Side(false));

        assertTrue(router.zimInit(null, null));
        assertFalse(router.zimOCRIdentify(null, null));
        assertEquals("[init]", biz.calls.toString());
        assertEquals("[init]", dt.calls.toString());
        assertTrue(router.zimUploadLog(null, null));
        assertEquals("[init]", biz.calls.toString());
        assertEquals("[init, log]", dt.calls.toString());

        Side taking = new Side(true);
        router.setBizRequest(taking);
        assertTrue(router.zimValidate(null, null));
        assertEquals("[init, log]", dt.calls.toString());

        VerifyRouter onlyBiz = new VerifyRouter().setBizRequest(taking);
        assertFalse(onlyBiz.zimUploadLog(null, null));
        assertEquals("[validate, log]", taking.calls.toString());
    }

    private static ToygerFaceAttr attr(boolean hasFace, float quality) {
        ToygerFaceAttr a = new ToygerFaceAttr();
        a.hasFace = hasFace;
        a.quality = quality;
        return a;
    }

    @Test
    public void bestFrameIsTheFirstThenOnlyABetterFace() {
        FaceFrameCache cache = new FaceFrameCache();
        byte[] first = {1}, noFace = {2}, same = {3}, better = {4};
        cache.setFrame(first, 4, 4, 0);
        cache.updateBestFrame(attr(true, 0.5f));
        cache.setFrame(noFace, 4, 4, 0);
        cache.updateBestFrame(attr(false, 0.9f));
        cache.setFrame(same, 4, 4, 0);
        cache.updateBestFrame(attr(true, 0.5f));
        assertSame(first, cache.bestFrameData);
        cache.setFrame(better, 8, 6, 90);
        cache.updateBestFrame(attr(true, 0.7f));
        assertSame(better, cache.bestFrameData);
        assertEquals(90, cache.bestFrameRotation);

        cache.clearFaceAttrs();
        for (int i = 0; i < 20; i++) {
            cache.addFaceAttr(attr(true, i));
        }
        assertEquals(16, cache.faceAttrs.size());
        assertEquals(4f, cache.faceAttrs.get(0).quality, 0f);
    }
}
