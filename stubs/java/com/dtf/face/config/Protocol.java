// Stand-in for the face-verification SDK (com.dtf): the client protocol the verification service sends.
package com.dtf.face.config;

public class Protocol {
    public ProtocolContent protocolContent;
}
