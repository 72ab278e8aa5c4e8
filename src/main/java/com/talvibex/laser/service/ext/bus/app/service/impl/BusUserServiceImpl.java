/*
 * Sends user-info save and update requests to a remote service for the bus app and reduces each
 * outcome to a status string. Both methods build an UmUserinfoRequest, initialise it from getDdMap
 * with the tenant code, the "user" code and "app", and fill it from the caller's data. They then
 * pass it to RestTempfacade.execute and map the reply to "success", the reply's own message, or
 * "error".
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.bus.app.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.bus.app.facade.request.um.UmUserinfoRequest;
import com.talvibex.laser.service.ext.bus.app.facade.response.um.UmUserinfoResponse;
import com.talvibex.laser.service.ext.bus.app.service.BusUserService;
import com.talvibex.laser.service.ext.bus.app.supbase.UserinfoBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class BusUserServiceImpl extends UserinfoBaseService implements BusUserService {

    private String SYS_CODE = "app.BusUserServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(BusUserServiceImpl.class);

    /**
     * Second argument to getDdMap in both methods, next to the fixed "app"; changing it changes
     * which settings initialise every request built here.
     */
    private String ddcode = "user";

    /**
     * Injected by Spring; every request built in this class is sent through its execute method.
     */
    @Autowired
    RestTempfacade restTempfacade;

    @Override
    public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser,String optype) {
        if (null == umUserinfo) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfo");
            return "error";
        }
        String tenantCode = umUserinfo.getTenantCode();
        UmUserinfoRequest umUserinfoRequest = new UmUserinfoRequest();
        umUserinfoRequest.init(getDdMap(tenantCode, ddcode, "app"));
        umUserinfoRequest.setOrgTenantCode(umUserinfo.getTenantCode());
        // Looks up a tenant code from the host the request was initialised with. When one is found
        // it replaces the tenant code on the caller's own domain object, which stays changed after
        // return. The request keeps the original code as its org tenant code.
        String t = getTenantCodeBuUrl(umUserinfoRequest.getHost());
        if (StringUtils.isNotBlank(t)) {
            umUserinfo.setTenantCode(t);
        }

        try {
            // The copy runs after the tenant swap. The next line then forces the request's tenant
            // code to getToTenantCode, so no copied tenant code reaches the remote call.
            BeanUtils.copyAllPropertys(umUserinfoRequest, umUserinfo);
            umUserinfoRequest.setTenantCode(umUserinfoRequest.getToTenantCode());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.e", e);
            return "error";
        }

        UmUserinfoResponse umUserinfoResponse = restTempfacade.execute(umUserinfoRequest);
        if (null == umUserinfoResponse) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse");
            return "error";
        }
        // A failed reply passes its own message back instead of "error", so the text tells the
        // caller why the remote side refused.
        if (!umUserinfoResponse.getSuccess()) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse", umUserinfoResponse.getMsg());
            return umUserinfoResponse.getMsg();
        }
        return "success";

    }

    @Override
    public String sendUpdateUserUserinfoBack(Map<String, Object> map) {
        // Same flow as sendSaveBusUserinfo, fed from a map. An empty map returns "error" before
        // any request is built, and no host-based tenant lookup is done here.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendUpdateUserUserinfoBack.umUserinfo");
            return "error";
        }
        // A missing key gives null, which goes to getDdMap unchanged; a non-String value makes
        // this cast throw.
        String tenantCode = (String) map.get("tenantCode");
        UmUserinfoRequest umUserinfoRequest = new UmUserinfoRequest();
        umUserinfoRequest.init(getDdMap(tenantCode, ddcode, "app"));
        umUserinfoRequest.setOrgTenantCode(tenantCode);
        try {
            BeanUtils.copyAllPropertys(umUserinfoRequest, map);
            umUserinfoRequest.setTenantCode(umUserinfoRequest.getToTenantCode());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendUpdateUserUserinfoBack.e", e);
            return "error";
        }
        UmUserinfoResponse umUserinfoResponse = restTempfacade.execute(umUserinfoRequest);
        if (null == umUserinfoResponse) {
            logger.error(SYS_CODE + ".sendUpdateUserUserinfoBack.umUserinfoResponse");
            return "error";
        }
        if (!umUserinfoResponse.getSuccess()) {
            logger.error(SYS_CODE + ".sendUpdateUserUserinfoBack.umUserinfoResponse", umUserinfoResponse.getMsg());
            return umUserinfoResponse.getMsg();
        }
        return "success";
    }
}
