package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder.domain;

/**
 * 位图域的编码器
 * 
 *
 */
public class BitMapEncoder {

}
