package com.talvibex.laser.service.adapter.webshop.service.sfa;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.user.domain.UmUserBean;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * sfa 服务
 */
@ApiService(id = "sfaService", name = "sfa", description = "sfa")
public interface SfaService extends BaseService {



    /**
     * 通用sfa登陆
     */
    @ApiMethod(code = "wb.webshop.getLogin", name = "sfa登陆", paramStr = "userName,password,appmanageIcode,tenantCode,isValid", description = "sfa登陆")
    UmUserBean getLogin(String userName, String password, String appmanageIcode, String tenantCode, String isValid) throws ApiException;


    /**
     * 通知sfa
     */
    @ApiMethod(code = "wb.webshop.sendSfaNoticeState", name = "通知sfa", paramStr = "ocContractDomain", description = "通知sfa")
    String sendSfaNoticeState(OcContractDomain ocContractDomain) throws ApiException;
}
