package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractReDomain;

import java.util.List;
import java.util.Map;

/**
 * 规则引擎接口
 *
 */

public interface OcContractGroovy {
    /**
     * 订单规则
     * @param map
     * @return
     */
    List<OcContractReDomain> makeOcContract(Map<String, Object> map);
}
