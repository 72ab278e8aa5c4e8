/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder.domain.tlv;

public class TLVDecoder {
}
