// Stand-in for the face-verification SDK's liveness engine (com.dtf.toyger): the face attributes of
// one camera frame.
package com.dtf.toyger.base.face;

import com.dtf.toyger.base.algorithm.TGFaceAttr;

public class ToygerFaceAttr extends TGFaceAttr {
}
