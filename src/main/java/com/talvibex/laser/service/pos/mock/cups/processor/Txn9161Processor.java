/*
 * Answers every request with null rather than a result map.
 */
package com.talvibex.laser.service.pos.mock.cups.processor;

import java.util.Map;

public class Txn9161Processor implements TxnProcessor{
    @Override
    public Map<String, Object> process(Map<String, Object> params) {
        return null;
    }
}
