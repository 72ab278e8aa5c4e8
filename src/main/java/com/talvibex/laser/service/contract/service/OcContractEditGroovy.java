package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractEditReDomain;

import java.util.List;
import java.util.Map;

/**
 * 订单修改接口
 *
 */
public interface OcContractEditGroovy {


	 /**
     * 生成订单修改算法
     *
     * @param paramMap 传入参数
     */
    List<OcContractEditReDomain> makeOcContractEdit(Map<String, Object> paramMap);

}
