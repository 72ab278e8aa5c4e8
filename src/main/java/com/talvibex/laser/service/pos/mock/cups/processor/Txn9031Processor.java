/*
 * Sets the ApplyKey marker in the shared mock cache, stores the key type taken from
 * secRelatdCtrlInfo when that parameter is present, then passes the parameter map back unchanged.
 */
package com.talvibex.laser.service.pos.mock.cups.processor;

import com.talvibex.laser.service.pos.mock.cups.cache.MockCache;

import java.util.Map;

public class Txn9031Processor implements TxnProcessor{

    private final static String flag="1";

    @Override
    public Map<String, Object> process(Map<String, Object> params) {
        MockCache.getMockMap().put("ApplyKey",Txn9031Processor.flag);
        // Without this parameter only ApplyKey is written; an empty string makes substring throw.
        String secRelatdCtrlInfo = (String)params.get("secRelatdCtrlInfo");
        if(secRelatdCtrlInfo!=null){
            // the first character of the control info is kept as the key type
            MockCache.getMockMap().put("ApplyKeyType",secRelatdCtrlInfo.substring(0,1));
        }
        return params;
    }
}
