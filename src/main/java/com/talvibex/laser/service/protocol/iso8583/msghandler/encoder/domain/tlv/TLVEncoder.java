/*
 * Declares an empty public class that holds no state and defines no methods.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder.domain.tlv;

public class TLVEncoder {
}
