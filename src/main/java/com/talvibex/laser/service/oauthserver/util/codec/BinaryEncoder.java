package com.talvibex.laser.service.oauthserver.util.codec;

/**
 * Defines common EncoderException reporting methods for
 * byte[] to byte[] encoders.
 */
public interface BinaryEncoder extends Encoder {

    /**
     * Encodes a byte[] and returns the encoded byte[]
     *
     * @param  source byte[] to encode
     * @return   An encoded byte[]
     * @throws EncoderException An encoder exception is thrown 
     *                          if an encoding exception occurs 
     */
    byte[] encode( byte[] source ) throws EncoderException;

}
