/*
 * Implements DataOutOrderService for this CRM integration by serializing each incoming payload to
 * JSON, logging it at error level and returning null; neither method calls out or stores anything.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.impl;

import com.talvibex.laser.service.ext.data.api.DataOutOrderService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.data.service.DateBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("dataOutOrderService")
public class DataOutOrderServiceImpl extends DateBaseService implements DataOutOrderService {

    /**
     * Prefix naming this class in both log messages.
     */
    private static final String SYS_CODE = "DataOutOrderServiceImpl";

    public String updateSendOrderState(Map<String, Object> map) {
        logger.error(SYS_CODE+".updateSendOrderState.map",JsonUtil.buildNormalBinder().toJson(map));
        return null;
    }

    public String saveOcContract(OcContractReDomain ocContractReDomain) {

        logger.error(SYS_CODE+".saveOcContract.ocContractReDomain",JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
        return null;
    }
}
