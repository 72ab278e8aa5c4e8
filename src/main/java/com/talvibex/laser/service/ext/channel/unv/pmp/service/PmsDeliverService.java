/*
 * Declares a service contract, published through ESB annotations, that returns a list of
 * PmpItemDeliverInfo records for one string key.
 */
package com.talvibex.laser.service.ext.channel.unv.pmp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.pmp.model.PmpItemDeliverInfo;

import java.util.List;

/**
 * Registers the interface under the service id erpProductInfoService.
 */
@ApiService(id = "erpProductInfoService", name = "产品", description = "产品")
public interface PmsDeliverService extends  BaseService{
    /**
     * Binds this method to API code unvpmp.erpProduct.getErpProductByCode, with its single
     * argument exposed under the parameter name productCode.
     */
    @ApiMethod(code = "unvpmp.erpProduct.getErpProductByCode", name = "根据code获取Erp产品信息", paramStr = "productCode", description = "根据code获取Erp产品信息")
    List<PmpItemDeliverInfo> getPmpItemDeliverByContactNo(String productCode);
}
