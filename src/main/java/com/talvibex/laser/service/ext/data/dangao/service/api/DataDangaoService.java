/*
 * Declares a service interface whose methods are each bound by @ApiMethod to an API code and a
 * paramStr listing argument names in the same order as the Java parameters, and all of them return
 * a String.
 */
package com.talvibex.laser.service.ext.data.dangao.service.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;

/**
 * 接口
 *
 */
@ApiService(id = "dataDangaoService", name = "人才对接蛋糕企业版", description = "")
public interface DataDangaoService {

    /**
     * The paramStr order userinfoCode, tenantCode, url matches the parameters, so keep both
     * aligned when editing either.
     */
    @ApiMethod(code = "data.dataDangaoService.getDangaoShopUrl", name = "获取蛋糕H5访问Url", paramStr = "userinfoCode,tenantCode,url", description = "获取蛋糕H5访问Url")
    String getDangaoShopUrl(String userinfoCode,String tenantCode,String url);


    /**
     * Unlike getDangaoShopUrl, paramStr here starts with tradeno, and userinfoCode comes last.
     */
    @ApiMethod(code = "data.dataDangaoService.saveDangaoContract", name = "订单", paramStr = "tradeno,tenantCode,userinfoCode", description = "订单")
    String saveDangaoContract(String tradeno,String tenantCode,String userinfoCode);

    @ApiMethod(code = "data.dataDangaoService.sendDangaoContract", name = "推送订单", paramStr = "ocContractDomain", description = "推送订单")
    String sendDangaoContract(OcContractReDomain ocContractDomain);

    /**
     * resStream is typed as a String, so callers pass the received content as text.
     */
    @ApiMethod(code = "data.dataDangaoService.receivedOrderStatus", name = "接收订单状态", paramStr = "tenantCode,resStream", description = "接收订单状态")
    String receivedOrderStatus(String tenantCode,String resStream);


}
