/*
 * Implements the sign service with fixed answers: sign always returns "SUCCESS" and verifySign
 * always returns true, and neither reads the parameter map or the configuration map.
 */
package com.talvibex.laser.service.ext.channel.fxg.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;

import java.util.Map;

public class DisSignServiceImpl extends BaseServiceImpl implements DisSignService {
    @Override
    public String sign(Map<String, Object> sendParam, Map<String, String> configMap) {
        return "SUCCESS";
    }

    @Override
    public boolean verifySign(Map<String, Object> sendParam, Map<String, String> configMap) {
        return  true;
    }
}
