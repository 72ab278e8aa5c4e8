package com.talvibex.laser.service.oauthserver.util.codec;

/**
 * Defines common DecoderException reporting methods for
 * byte[] to byte[] decoders.
 */
public interface BinaryDecoder extends Decoder {

    /**
     * Decodes a byte[] and returns the decoded byte[]
     *
     * @param source the byte[] to decode
     * @return   A decoded byte[]
     * @throws DecoderException A decoder exception is thrown
     *                          if a decoding exception occurs 
     */
    byte[] decode( byte[] source ) throws DecoderException;

}
