package com.talvibex.laser.service.ext.bus.jushuitan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;

/**
 *
 * 类功能 售后对接
 *
 */
@ApiService(id = "refundService", name = "售后对接", description = "")
public interface RefundService {


    
    /**
     * 聚水潭售后上传
     *
     * @param ocRefund   售后对象
     * @throws ApiException
     */
    @ApiMethod(code = "jst.refund.saveRefund", name = "聚水潭售后上传", paramStr = "ocRefundDomain", description = "聚水潭售后上传")
	String saveRefund(OcRefundReDomain ocRefund) throws ApiException;


}
