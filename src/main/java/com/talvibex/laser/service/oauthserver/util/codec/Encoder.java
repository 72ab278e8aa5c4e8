package com.talvibex.laser.service.oauthserver.util.codec;

/**
 * Provides the highest level of abstraction for Encoders.
 * <p>
 * This is the sister interface of {@link Decoder}. Every implementation of Encoder
 * provides this word in addition to their own particular type.
 * <p>
 * Traditionally, transformations provided by these classes have been thought of as
 * transformations from Objects to byte[].  Each implementing class can add its own
 * abstraction specific to the kind of byte[] transformation it provides.  For example,
 * one could have implementing classes for:
 * <ul>
 *   <li>byte[] to byte[] (authentication)</li>
 *   <li>Object to String (serialization)</li>
 *   <li>String to Object (json parsing)</li>
 *   <li>etc.</li>
 * </ul>
 */
public interface Encoder {

    /**
     * Encodes an "Object" and returns the encoded content as an Object.  The
     * Objects here may just be <code>byte[]</code> or <code>String</code>s, or
     * have even a more complicated structure.  Note that the implementation of
     * this interface will try to cast the Object parameter to the specific type
     * expected by a particular Encoder implementation.  If a 
     * {@link EncoderException} is thrown, try to make sure that the
     * Object passed to this method is a type appropriate to that particular
     * Encoder implementation.
     * <p>
     * 
     * @param source the object to encode
     * @return   an 'encoded" Object
     * @throws EncoderException an encoder exception can be thrown for any number of reasons.  Some good
     * candidates are that the parameter passed to this method is null, a param cannot be cast to the 
     * appropriate type for a specific encoder.
     */
    Object encode( Object source ) throws EncoderException;

}
