/*
 * Extends OcContract with member phone and code, order source and type, department code and the
 * order's goods lines; Lombok @Data generates the accessors.
 */
package com.talvibex.laser.service.cdp.domain.oc;

import java.util.List;

import lombok.Data;

/**
 *

 * @ClassName: ContractReDomain
 * @Description: 订单
 */
@Data
public class ContractReDomain extends OcContract {

    private String memberBphone;
    private String memberOcode;
    private String orderSource;
    private String orderSourceType;
    private String departOcode;
    /**订单商品*/
    List<OcContractGoodsDomain> ocContractGoodsDomains;

}
