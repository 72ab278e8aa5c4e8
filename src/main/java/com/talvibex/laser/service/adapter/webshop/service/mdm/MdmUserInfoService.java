/*
 * Declares, as an interface extending BaseService, the operations exposed under the service id
 * mdmUserInfoService, with each method bound by @ApiMethod to a wb.webshop code whose paramStr
 * names its parameters in declaration order.
 */
package com.talvibex.laser.service.adapter.webshop.service.mdm;

import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id = "mdmUserInfoService", name = "webshop用户", description = "webshop用户")
public interface MdmUserInfoService extends BaseService {

    /**
     * The only method here that returns a value; paramStr lists two names, matching its two
     * parameters.
     */
    @ApiMethod(code = "wb.webshop.sendShopInfoToMdm", name = "门店注册同步", paramStr = "umUser,umUserinfo", description = "门店注册同步")
    public String sendShopInfoToMdm(UmUser umUser, UmUserinfo umUserinfo);

    /**
     * This method and the ones below take only a tenant code and return nothing.
     */
    @ApiMethod(code = "wb.webshop.getRejectRTMCustomer", name = "门店审核拒绝", paramStr = "tenantCode", description = "门店审核拒绝")
    public void getRejectRTMCustomer(String tenantCode);

    @ApiMethod(code = "wb.webshop.getPassRTMCustome", name = "门店审核同意", paramStr = "tenantCode", description = "门店审核同意")
    public void getPassRTMCustome(String tenantCode);
    
    /**
     * Like the two review methods above, this takes the tenant code as its sole parameter.
     */
    @ApiMethod(code = "wb.webshop.acceptSalesMan", name = "销售人员同步", paramStr = "tenantCode", description = "销售人员同步")
    public void acceptSalesMan(String tenantCode);
    
    @ApiMethod(code = "wb.webshop.acceptSalesManTier", name = "销售人员层级同步", paramStr = "tenantCode", description = "销售人员层级同步")
    public void acceptSalesManTier(String tenantCode);

}
