// Stand-in for the face-verification SDK (com.dtf): callbacks of the scan page's message box.
package com.dtf.face.api;

public interface IDTFragmentCallBack {

    interface MessageBoxCallBack {
        void onCancel();

        void onOK();
    }
}
