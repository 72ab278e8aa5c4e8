/*
 * Forwards a user-info save to a remote bus endpoint and reports the outcome as a string. The
 * website URL becomes an API address, and a request is configured from the tenant's dictionary
 * entry and filled from the user record. The request is posted through restTempfacade, and the
 * result is "error", the remote message or "success".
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

/**
 * 用户信息服务实现
 *
 */
public class BusUserServiceImpl extends UserinfoBaseService  implements BusUserService  {

    private String SYS_CODE = "busdataweibo.BusUserServiceImpl";
    private final static SupperLogUtil logger = new SupperLogUtil(BusUserServiceImpl.class);

    /**
     * Dictionary code passed to getDdMap to configure the outgoing request.
     */
    private String ddcode="user";

    @Autowired
    RestTempfacade restTempfacade;


    @Override
    public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo,UmUserReDomain umUser,String optype)  {
        if(null==umUserinfo){
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfo");
            return "error";
        }
        String tenantCode=umUserinfo.getTenantCode();
        String url=umUserinfo.getWebSiteUrl();
        if(StringUtils.isNotBlank(url)) {
            if(!(url.indexOf("http")==0)){
                url="http://"+url;
            }

		url=url+ "/laserEr/http/post/{apiCode}/1.0/" + tenantCode + "/utf-8/shangshu";
		umUserinfo.setWebSiteUrl(url);
        }
        UmUserinfoRequest umUserinfoRequest=new UmUserinfoRequest();
        umUserinfoRequest.init(getDdMap(tenantCode,ddcode,"busdataweibo"));
        // Keeps the original tenant code on the request before umUserinfo's tenant code may be
        // overwritten below.
        umUserinfoRequest.setOrgTenantCode(umUserinfo.getTenantCode());

        String t=getTenantCodeBuUrl(umUserinfoRequest.getHost());

        if(StringUtils.isNotBlank(t)){
            umUserinfo.setTenantCode(t);
        }


        try {
            BeanUtils.copyAllPropertys( umUserinfoRequest, umUserinfo);
            // With no tenant code derived from the host, the request's tenant code falls back to
            // its target tenant code.
            if(StringUtils.isBlank(t))
                umUserinfoRequest.setTenantCode(umUserinfoRequest.getToTenantCode()); //数据赋值
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.e",   e);
            return "error";
        }

        UmUserinfoResponse umUserinfoResponse=restTempfacade.execute(umUserinfoRequest);

        if(null==umUserinfoResponse){
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse");
            return "error";
        }

        // A failed response returns the remote message itself instead of "error", so callers see
        // the remote reason.
        if(!umUserinfoResponse.getSuccess()){
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse",umUserinfoResponse.getMsg());
            return umUserinfoResponse.getMsg();
        }

        return "success";
    }
}
