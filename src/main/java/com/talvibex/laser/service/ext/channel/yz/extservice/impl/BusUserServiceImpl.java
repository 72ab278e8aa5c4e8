/*
 * Sends a user-info record to a remote service and reduces the outcome to a string: "success",
 * "error", or the remote failure message. The target URL is built from the record's website URL
 * and tenant code. The request is first initialised from dictionary entries, then filled by
 * copying the record's properties, and is then executed through the injected RestTempfacade.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice.impl;

import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.channel.yz.extservice.BusUserService;
import com.talvibex.laser.service.ext.channel.yz.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.um.UmUserinfoRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.UmUserinfoResponse;
import com.talvibex.laser.service.ext.channel.yz.supbase.UserinfoBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.beans.factory.annotation.Autowired;

public class BusUserServiceImpl extends UserinfoBaseService implements BusUserService {
    /**
     * Prefix for every log key written by this class.
     */
    private String SYS_CODE = "yzdata.BusUserServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(BusUserServiceImpl.class);

    /**
     * Dictionary code passed to getDdMap together with the tenant code and "yzdata".
     */
    private String ddcode="user";

    @Autowired
    RestTempfacade restTempfacade;

    @Override
    public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype) {
        // With no user info, the method logs and returns "error" before any request is built or
        // sent.
        if (null == umUserinfo){
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfo");
            return "error";
        }
        String tenantCode = umUserinfo.getTenantCode();
        String url = umUserinfo.getWebSiteUrl();
        // A blank URL is left as it is. Any other URL gets the endpoint path appended. The tenant
        // code in the path is the one read above, before it may be replaced further down.
        if (StringUtils.isNotBlank(url)){
            if (url.indexOf("http") != 0){
                url = "http://" +url;
            }
            // The {apiCode} placeholder is appended literally here.
            url = url+ "/laserEr/http/post/{apiCode}/1.0/" + tenantCode +"/utf-8/shangshu";
            umUserinfo.setWebSiteUrl(url);
        }
        UmUserinfoRequest umUserinfoRequest =new UmUserinfoRequest();
        // The request settings come from the "user" dictionary entries of the caller's tenant; the
        // original tenant code is kept as the org tenant code.
        umUserinfoRequest.init(getDdMap(tenantCode,ddcode,"yzdata"));
        umUserinfoRequest.setOrgTenantCode(umUserinfo.getTenantCode());
        // The tenant code mapped from the target host replaces the user info tenant before the
        // copy. When there is none, the request falls back to its toTenantCode after the copy.
        String t = getTenantCodeBuUrl(umUserinfoRequest.getHost());
        if (StringUtils.isNotBlank(t)){
            umUserinfo.setTenantCode(t);
        }
        try {
             // If the property copy throws, the exception is logged and "error" is returned, so
             // nothing is sent.
             BeanUtils.copyAllPropertys(umUserinfoRequest, umUserinfo);
            if (StringUtils.isBlank(t)){
                umUserinfoRequest.setTenantCode(umUserinfoRequest.getToTenantCode());
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.e",e);
            return "error";
        }
        // A null response and a failed response are reported differently. Null gives "error",
        // while a failure returns the remote message unchanged.
        UmUserinfoResponse umUserinfoResponse = restTempfacade.execute(umUserinfoRequest);
        if (null == umUserinfoResponse){
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse");
            return "error";
        }
        if (!umUserinfoResponse.getSuccess()){
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse",umUserinfoResponse.getMsg());
            return umUserinfoResponse.getMsg();
        }
        return "success";
    }

}
