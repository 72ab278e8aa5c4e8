package com.talvibex.laser.service.ext.maihe.supbase;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.user.domain.UmAddressDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The maihe bridge's user base, on its BusBaseService: the look-ups its user services
 * (BusUserServiceImpl, ExUserServiceImpl) call, each through the platform's api code.
 */
public abstract class UserinfoBaseService extends BusBaseService {
    public static final String SYS_CODE = "maihe.UserinfoBaseService";
    private static final SupperLogUtil logger = new SupperLogUtil(UserinfoBaseService.class);

    /**
     * The user's invoice title: the first of the invoice page of that user; null when either code
     * is blank or the user has none.
     */
    protected InvUserinv queryUserinvByUserCode(String tenantCode, String userCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userCode)) {
            return null;
        }
        String apiCode = "inv.userinv.queryUserinvPage";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userCode", userCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<InvUserinv> qlist = sendReSupObject(apiCode, paramMap, InvUserinv.class);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            return qlist.getList().get(0);
        }
        return null;
    }

    /**
     * The address page of the map's filter (the map goes as JSON under "map"); a null map returns null.
     */
    protected QueryResult<UmAddressReDomain> queryAddressPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "um.address.queryAddressPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmAddressReDomain.class);
    }

    /**
     * Opens a user with its user info (the bean as JSON under "umUserDomainBean"); answers the
     * platform's answer, the new user info's code.
     */
    protected String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            logger.error(SYS_CODE + ".sendOpenUserinfo.umUserDomainBean");
            throw new ApiException("umUserDomainBean参数为空");
        }
        String apiCode = "um.user.sendOpenUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Saves a user info's changes (the bean as JSON under "umUserinfoDomainBean").
     */
    protected String sendUpdateUserinfo(UmUserinfoDomainBean umUserinfoDomain) {
        if (null == umUserinfoDomain) {
            logger.error(SYS_CODE + ".sendUpdateUserinfo.umUserinfoDomain");
            throw new ApiException("umUserinfoDomain参数为空");
        }
        String apiCode = "um.user.sendUpdateUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Sets a user info's state; userinfoId and dataState are required.
     */
    protected String sendUpdateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        if (null == userinfoId || null == dataState) {
            logger.error(SYS_CODE + ".sendUpdateUserinfoState.null");
            throw new ApiException("userinfoId参数为空");
        }
        String apiCode = "um.user.sendUpdateUserinfoState";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoId", userinfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * The user page of the map's filter; a null map returns null.
     */
    protected QueryResult<UmUserReDomain> queryUserPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "um.user.queryUserPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmUserReDomain.class);
    }

    /**
     * The user info list of the map's filter; a null map returns null.
     */
    protected List<UmUserinfoDomainBean> queryExUserUserinfoByMap(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "um.user.queryUserinfoList";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (List<UmUserinfoDomainBean>) readObj(apiCode, paramMap, "list", new Object[]{UmUserinfoDomainBean.class});
    }

    /**
     * The address of the map's filter (addressCode; the map goes as JSON under "map").
     */
    protected UmAddressReDomain getAddressByCode(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "um.address.getAddressByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return getForObject(apiCode, UmAddressReDomain.class, paramMap);
    }

    /**
     * Sets an address's state.
     */
    protected String updateAddressState(Integer addressId, Integer dataState, Integer oldDataState) {
        String apiCode = "um.address.updateAddressState";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("addressId", addressId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Saves an address's changes (as JSON under "umAddressDomain").
     */
    protected String updateAddress(UmAddressDomain umAddressDomain) {
        String apiCode = "um.address.updateAddress";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umAddressDomain", JsonUtil.buildNormalBinder().toJson(umAddressDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Saves an invoice title's changes (as JSON under "invUserinvDomain").
     */
    protected String updateUserinv(InvUserinv invUserinv) {
        String apiCode = "inv.userinv.updateUserinv";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("invUserinvDomain", JsonUtil.buildNormalBinder().toJson(invUserinv));
        return internalInvoke(apiCode, paramMap);
    }
}
