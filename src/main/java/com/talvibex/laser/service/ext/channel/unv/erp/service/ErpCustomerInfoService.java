package com.talvibex.laser.service.ext.channel.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.erp.domian.UmUserinfo;

/**
 * 客户信息
 *
 */
@ApiService(id="erpCustomerInfoService",name="客户信息",description="客户信息")
public interface ErpCustomerInfoService extends BaseService {

    /**
     * 新增客户信息
     */
    @ApiMethod(code = "unverp.erpCustomer.AddErpCustomerInfo", name = "新增客户信息", paramStr = "umUserinfo", description = "新增客户信息")
    public String addErpCustomerInfo(UmUserinfo umUserinfo);

    /**
     * 定时更新客户信息
     */
    @ApiMethod(code = "unverp.erpCustomer.timeUpdateUppCustomerInfo", name = "更新客户信息", paramStr = "", description = "更新客户信息")
    public String timeUpdateUppCustomerInfo();

}
