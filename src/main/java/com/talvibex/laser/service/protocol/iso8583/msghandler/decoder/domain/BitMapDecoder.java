/*
 * Declares an empty class with no fields or methods.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder.domain;

public class BitMapDecoder {

}
