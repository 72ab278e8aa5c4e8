/*
 * Turns a request's parameter map into a response map, which implementations may leave null.
 */
package com.talvibex.laser.service.pos.mock.cups.processor;

import java.util.Map;

public interface TxnProcessor {

    Map<String, Object> process(Map<String, Object> params);
}
