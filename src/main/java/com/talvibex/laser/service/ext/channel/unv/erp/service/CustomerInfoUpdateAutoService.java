/*
 * Declares the scheduled service method that fills in customer details for users from ERP customer
 * records, exposed under its API code and returning a status string.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
* @Description: 客户信息定时任务
 */
@ApiService(id = "customerInfoUpdateAutoService", name = "客户信息", description = "客户信息")
public interface CustomerInfoUpdateAutoService extends BaseService {
    @ApiMethod(code = "unverp.CustomerInfoUpdate.AddErpCustomerInfo", name = "更新客户信息", paramStr = "", description = "更新客户信息")
    public String UpdateUPPCustomerInfo();
}
