/*
 * Validates an incoming external user record and, if it passes, opens the user info through the
 * base service, returning a wrapped success or error string. sendSaveExUserUserinfo runs
 * checkUmUser first, which fixes up some fields on the bean and gathers every problem into one
 * message. Only an empty message lets it stamp the tenant's member code and call sendOpenUserinfo,
 * whose returned code becomes the success payload.
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.app.api.ExUserService;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.bus.app.supbase.UserinfoBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public class ExUserServiceImpl extends UserinfoBaseService implements ExUserService {

    private String SYS_CODE = "app.ExUserServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(ExUserServiceImpl.class);

    /**
     * Every outcome is returned, never thrown. ApiException reports its getErrMsg and any other
     * exception its getMessage. A blank code from sendOpenUserinfo becomes a save error.
     */
    public String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.umUserDomainBean");
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.umUserDomainBean", "参数为空");
        }
        String msg = checkUmUser(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.msg", msg);
        }
        String tenantCode = umUserDomainBean.getTenantCode();
        // Set only after validation passes, and it overwrites any member code the caller sent.
        umUserDomainBean.setMemberMcode(getTeananMemberCode(tenantCode));
        try {
            String  userinfoCode = sendOpenUserinfo(umUserDomainBean);
            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "保存异常");
            }
            return makeSuccessReturn(userinfoCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
        }
    }

    /**
     * Returns an empty string when the bean is valid, otherwise each failure appended in order,
     * each ending in "! ". For example, a blank compname and a userinfoType of 3 give
     * "userinfoCompname为空! userinfoType[3]异常! ". It also changes the bean it checks.
     */
    private String checkUmUser(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            return "参数为空";
        }
        String msg = "";
        // A caller that sends only userinfoCode gets it copied into userinfoOcode, so the
        // required-field and duplicate checks below use it.
        if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoCode()) && StringUtils.isBlank(umUserDomainBean.getUserinfoOcode())){
            umUserDomainBean.setUserinfoOcode(umUserDomainBean.getUserinfoCode());
        }
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoOcode())) {
            msg += "userinfoOcode为空! ";
        }
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())) {
            msg += "userinfoCompname为空! ";
        }
        if (null == umUserDomainBean.getUserinfoType()) {
            msg += "userinfoType为空! ";
        } else {
            // Only types 1 and 2 pass; this comparison relies on the null branch above, since
            // unboxing a null would throw.
            if (1 != umUserDomainBean.getUserinfoType() && 2 != umUserDomainBean.getUserinfoType()) {
                msg += "userinfoType[" + umUserDomainBean.getUserinfoType() + "]异常! ";
            }
        }
        if (StringUtils.isBlank(umUserDomainBean.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        // Any existing user info in the same tenant with this userinfoOcode fails validation. The
        // query runs even when tenantCode was already reported blank.
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOcode())) {
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(
                    getQueryMapParam("userinfoOcode,tenantCode", new Object[] {umUserDomainBean.getUserinfoOcode(), umUserDomainBean.getTenantCode()}));
            logger.error("qlist",JsonUtil.buildNormalBinder().toJson(qlist));
            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                msg += "userinfoOcode[" + umUserDomainBean.getUserinfoOcode() + "]重复! ";
            }
        }
        // userPhone wins, and userinfoPhone is used only when userPhone is blank. The chosen
        // number must not already belong to a user in the tenant.
        String userPhone=umUserDomainBean.getUserPhone();
        if (StringUtils.isBlank(umUserDomainBean.getUserPhone()) && StringUtils.isNotBlank(umUserDomainBean.getUserinfoPhone())) {
            userPhone=umUserDomainBean.getUserinfoPhone();
        }
        if (StringUtils.isNotBlank(userPhone)) {
            QueryResult<UmUserReDomain> qulist = queryUserPage(
                    getQueryMapParam("userPhone,tenantCode", new Object[] {userPhone, umUserDomainBean.getTenantCode()}));
            if (null != qulist && ListUtil.isNotEmpty(qulist.getList())) {
                msg += "userPhone/userinfoPhone[" + userPhone + "]重复! ";
            }
        }
        // Quality is fixed to commercial before it is checked, replacing whatever value the caller
        // sent.
        umUserDomainBean.setUserinfoQuality("commercial");
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoQuality())) {
            msg += "userinfoQuality为空! ";
        } else {
            if (!umUserDomainBean.getUserinfoQuality().equals("commercial")) {
                msg += "userinfoQuality错误!【commercial】";
            }
        }
        return msg;
    }
}
