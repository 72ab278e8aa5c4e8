/*
 * Jackson deserializer that turns a numeric JSON value into its decimal String, for example 123
 * into "123".
 */
package com.talvibex.laser.bus.ext.data.gst.response;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LongToStringDeserializer extends JsonDeserializer<String> {

    private static final Logger logger = LoggerFactory.getLogger(LongToStringDeserializer.class);

    @Override
    public String deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // getLongValue throws if the current token is not numeric or is out of long range.
        Long number = p.getLongValue();
        logger.debug(".deserialize.getLongValue{}", p.getLongValue());
        return number.toString();

    }
}
