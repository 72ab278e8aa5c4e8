/*
 * Records a marker in the shared mock cache, then passes the incoming parameter map back unchanged
 * as the result.
 */
package com.talvibex.laser.service.pos.mock.cups.processor;

import com.talvibex.laser.service.pos.mock.cups.cache.MockCache;

import java.util.Map;

public class Txn9011Processor implements TxnProcessor{
    /**
     * Serves as both the cache key and its value.
     */
    private final static String flag ="changeDateEnd";
    @Override
    public Map<String, Object> process(Map<String, Object> params) {
        MockCache.getMockMap().put(Txn9011Processor.flag,Txn9011Processor.flag);
        return params;
    }
}
