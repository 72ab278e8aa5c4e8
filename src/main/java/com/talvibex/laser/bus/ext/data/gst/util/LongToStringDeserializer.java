/*
 * Jackson deserializer that reads the current JSON number as a long and returns its decimal text,
 * so numeric input fills a String property.
 */
package com.talvibex.laser.bus.ext.data.gst.util;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Long转String反序列化类 */
public class LongToStringDeserializer extends JsonDeserializer<String> {

    private static final Logger logger = LoggerFactory.getLogger(LongToStringDeserializer.class);

    @Override
    public String deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // Jackson throws here when the current token is not numeric or exceeds the long range.
        Long number = p.getLongValue();
        logger.debug(".deserialize.getLongValue{}",p.getLongValue());
        // Example: JSON 9007199254740993 yields "9007199254740993".
        return number.toString();
    }
}
