/*
 * Passes the incoming parameter map back unchanged as the result.
 */
package com.talvibex.laser.service.pos.mock.cups.processor;

import java.util.Map;

public class Txn1021Processor implements TxnProcessor{
    @Override
    public Map<String, Object> process(Map<String, Object> params) {
        return params;
    }
}
