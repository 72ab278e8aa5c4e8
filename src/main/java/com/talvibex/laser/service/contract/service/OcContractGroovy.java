/*
 * Declares the contract-splitting operation that turns a parent contract, passed under the map key
 * "ocContractReDomain", into a list of child contracts.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;
import java.util.Map;

public interface OcContractGroovy {


    /**
     * 根据商品分配生成合同
     * @param map
     *                  'ocContractReDomain',OcContractReDomain 主订单
     */
    public List<OcContractReDomain> makeOcContract(Map<String, Object> map) throws ApiException ;
}
