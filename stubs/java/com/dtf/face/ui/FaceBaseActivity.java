// Stand-in for the face-verification SDK (com.dtf): the base class of its scan pages. Only the type
// is named (as the class of a scan page to open); the pages themselves are the SDK's and not here.
package com.dtf.face.ui;

public class FaceBaseActivity {
}
