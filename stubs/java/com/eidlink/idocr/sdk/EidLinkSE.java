// Stand-in for the eIDLink ID-card reading SDK: its secure-element client (only the type is named;
// reading an ID card over NFC needs the vendor's service and a card).
package com.eidlink.idocr.sdk;

public class EidLinkSE {
}
