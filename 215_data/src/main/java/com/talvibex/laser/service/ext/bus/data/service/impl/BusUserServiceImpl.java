/*
 * Sends a user-info record to an external system. Before sending, it rewrites the record's website
 * address into a tenant-specific post endpoint and decides which tenant code the request carries.
 * The request is initialised from the tenant's "user" settings, keeps the original tenant code as
 * orgTenantCode, and then receives the domain's properties. It is executed through the injected
 * RestTempfacade, and the result string follows the same rules: "error", the remote message, or
 * "success".
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.bus.data.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.bus.data.facade.request.um.UmUserinfoRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.um.UmUserinfoResponse;
import com.talvibex.laser.service.ext.bus.data.service.BusUserService;
import com.talvibex.laser.service.ext.bus.data.supbase.UserinfoBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.beans.factory.annotation.Autowired;

public class BusUserServiceImpl extends UserinfoBaseService implements BusUserService {
    private String SYS_CODE = "busdata.BusUserServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusUserServiceImpl.class);
    private String ddcode = "user";

    @Autowired
    RestTempfacade restTempfacade;

    @Override
    public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype) {
        if (null == umUserinfo) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfo");
            return "error";
        }
        String tenantCode=umUserinfo.getTenantCode();
        String url=umUserinfo.getWebSiteUrl();
        if (StringUtils.isNotBlank(url)){
            if (url.indexOf("http")!=0){
                url="http://"+url;
            }
            url=url+"/laserEr/http/post/{apiCode}/1.0/"+tenantCode+"/utf-8/shangshu";
            umUserinfo.setWebSiteUrl(url);
        }
        UmUserinfoRequest umUserinfoRequest = new UmUserinfoRequest();
        umUserinfoRequest.init(getDdMap(tenantCode, ddcode, "busdata"));
        // The original tenant code is recorded here because the next steps may replace it on the
        // domain.
        umUserinfoRequest.setOrgTenantCode(umUserinfo.getTenantCode());
        // A tenant code derived from the configured host, when non-blank, replaces the domain's
        // tenant code, so the copy below carries it into the request.
        String t=getTenantCodeBuUrl(umUserinfoRequest.getHost());
        if (StringUtils.isNotBlank(t)){
            umUserinfo.setTenantCode(t);
        }
        try {
            BeanUtils.copyAllPropertys(umUserinfoRequest, umUserinfo);
            // When no tenant code was derived, the request's tenant code is set from its
            // toTenantCode after the copy.
            if (StringUtils.isBlank(t)){
                umUserinfoRequest.setTenantCode(umUserinfoRequest.getToTenantCode());
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.e", e);
            return "error";
        }
        UmUserinfoResponse umUserinfoResponse = restTempfacade.execute(umUserinfoRequest);
        if (null == umUserinfoResponse) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse");
            return "error";
        }
        if (!umUserinfoResponse.getSuccess()){
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse", umUserinfoResponse.getMsg());

            return umUserinfoResponse.getMsg();
        }
        return "success";
    }

}
