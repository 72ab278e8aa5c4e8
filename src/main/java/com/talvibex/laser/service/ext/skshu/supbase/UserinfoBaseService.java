/*
 * Each method rejects missing input, puts its argument into a fresh parameter map and passes that
 * map to a call inherited from BusBaseService: internalInvoke for writes, whose String result is
 * returned as-is, or sendReSupObject for page queries, typed to the given result domain class.
 * Domain objects and query maps are sent as JSON strings made by JsonUtil's normal binder, while
 * plain codes and ids go into the map as they are. The API code string selects the remote
 * operation, and each map key is the parameter name sent with it, so renaming a key changes the
 * request. The methods keep no state between calls.
 */
package com.talvibex.laser.service.ext.skshu.supbase;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpScontractDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractReDomain;
import com.talvibex.laser.service.user.domain.UmAddressDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUcaseDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUserinfoDomainBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * User, address, case and contract calls; sendOpenUserinfo, sendUpdateUserinfo and
 * sendUpdateUserinfoState throw ApiException on missing input, while the others return null.
 */
public abstract class UserinfoBaseService extends BusBaseService {
    /**
     * Prefix of every error log tag here; saveAddress with null input, for example, logs
     * "SKS.UserinfoBaseService.saveAddress.umAddressDomain".
     */
    public static final String SYS_CODE = "SKS.UserinfoBaseService";

    protected String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            logger.error(SYS_CODE + ".sendOpenUserinfo.umUserDomainBean");
            // Throws instead of returning null, so an empty request stops the caller's flow.
            throw new ApiException("umUserDomainBean参数为空");
        }

        String apiCode = "um.user.sendOpenUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The value under "umUserDomainBean" is the bean's JSON text, not the bean object.
        paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * A null domain is logged and returns null, so a null result can also mean nothing was sent.
     */
    protected String saveAddress(UmAddressDomain umAddressDomain) {
        if (null == umAddressDomain) {
            logger.error(SYS_CODE + ".saveAddress.umAddressDomain");
            return null;
        }

        String apiCode = "um.address.saveAddress";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umAddressDomain", JsonUtil.buildNormalBinder().toJson(umAddressDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * saveucase and updateucase send the same "umUcaseDomain" key; only the API code differs.
     */
    protected String saveucase(UmUcaseDomain umUcaseDomain) {
        if (null == umUcaseDomain) {
            logger.error(SYS_CODE + ".saveucase.umUcaseDomain");
            return null;
        }

        String apiCode = "um.ucase.saveucase";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUcaseDomain", JsonUtil.buildNormalBinder().toJson(umUcaseDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    protected String updateucase(UmUcaseDomain umUcaseDomain) {
        if (null == umUcaseDomain) {
            logger.error(SYS_CODE + ".updateucase.umUcaseDomain");
            return null;
        }

        String apiCode = "um.ucase.updateucase";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUcaseDomain", JsonUtil.buildNormalBinder().toJson(umUcaseDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    protected String saveScontract(SpScontractDomain sPScontractDomain) {
        if (null == sPScontractDomain) {
            logger.error(SYS_CODE + ".saveScontract.sPScontractDomain");
            return null;
        }

        // The key "sPScontractDomain" keeps this exact casing, here and in updateScontract.
        String apiCode = "sp.scontract.saveScontract";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("sPScontractDomain", JsonUtil.buildNormalBinder().toJson(sPScontractDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    protected String updateScontract(SpScontractDomain sPScontractDomain) {
        if (null == sPScontractDomain) {
            logger.error(SYS_CODE + ".updateScontract.sPScontractDomain");
            return null;
        }

        // The update goes to updateScontractKey, not a plain update API.
        String apiCode = "sp.scontract.updateScontractKey";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("sPScontractDomain", JsonUtil.buildNormalBinder().toJson(sPScontractDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    protected String deleteScontract(String scontractCode, String tenantCode) {
        // Only null is rejected; an empty code is still sent, and tenantCode is never checked, so
        // a null tenant goes through.
        if (null == scontractCode) {
            logger.error(SYS_CODE + ".deleteScontract.scontractCode");
            return null;
        }
        String apiCode = "sp.scontract.deleteScontractByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Both codes go into the map as plain strings, not wrapped in a JSON "map" the way
        // getScontractByCode wraps them.
        paramMap.put("scontractCode", scontractCode);
        paramMap.put("tenantCode", tenantCode);
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * Public, unlike the other methods here, and it reads through the page-query API, so it
     * returns a QueryResult page instead of a single contract. Example: ("SC01", "T1", "x") sends
     * a map holding scontractCode SC01, tenantCode T1 and contractType "001". With a blank
     * contractType that key is absent. Unlike queryScontractPage, it sets no paging keys.
     */
    public QueryResult<SpScontractReDomain> getScontractByCode(String scontractCode, String tenantCode,
            String contractType) {
        if (StringUtils.isBlank(scontractCode)) {
            logger.error(SYS_CODE + ".getScontractByCode.scontractCode");
            return null;
        }
        String apiCode = "sp.scontract.queryScontractPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("scontractCode", scontractCode);
        paramMap.put("tenantCode", tenantCode);
        // Any non-blank contractType filters by "001"; the value passed in is never sent itself.
        if (StringUtils.isNotBlank(contractType)) {
            paramMap.put("contractType", "001");
        }
        Map<String, Object> paramMapStr = new HashMap<String, Object>();
        paramMapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        return this.sendReSupObject(apiCode, paramMapStr, SpScontractReDomain.class);
    }

    protected String updateAddress(UmAddressDomain umAddressDomain) {
        if (null == umAddressDomain) {
            logger.error(SYS_CODE + ".updateAddress.umAddressDomain");
            return null;
        }

        String apiCode = "um.address.updateAddress";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umAddressDomain", JsonUtil.buildNormalBinder().toJson(umAddressDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    protected QueryResult<SpScontractReDomain> queryScontractPage(Map<String, Object> map) {
        if (null == map) {
            // The second argument "isnull" is passed separately to logger.error, not appended to
            // the tag.
            logger.error(SYS_CODE + ".queryScontractPage", "isnull");
            return null;
        }
        String apiCode = "sp.scontract.queryScontractPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Overwrites the caller's paging in place, limiting the result to the first row; the map
        // keeps these keys after the call.
        map.put("startRow", 0);
        map.put("rows", 1);
        // The map is serialized after the paging keys are set, so the request always asks for
        // startRow 0 and rows 1, whatever the caller passed.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, SpScontractReDomain.class);
    }

    protected QueryResult<UmAddressReDomain> queryAddressPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "um.address.queryAddressPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Same in-place one-row limit as queryScontractPage; a null map returns null without a log
        // line.
        map.put("startRow", 0);
        map.put("rows", 1);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, UmAddressReDomain.class);
    }

    /**
     * The whole map is sent as JSON to delAddressByCode, so it must hold whatever keys that API
     * expects.
     */
    protected String deleteAddress(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".deleteAddress", "isnull");
            return null;
        }
        String apiCode = "um.address.delAddressByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Unlike the other deletes here, the input is not checked for any key before sending.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * 同步更新用户信息
     */
    protected String sendUpdateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        if (null == umUserinfoDomainBean) {
            logger.error(SYS_CODE + ".sendUpdateUserinfo.umUserinfoDomain");
            throw new ApiException("umUserinfoDomain参数为空");
        }

        String apiCode = "um.user.sendUpdateUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The null check and log tag name umUserinfoDomain, but the key sent is
        // "umUserinfoDomainBean".
        paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * 更新用户的状态
     */
    protected String sendUpdateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) {
        // oldDataState and map may be null; only userinfoId and dataState are required, although
        // the message names only userinfoId.
        if (null == userinfoId || null == dataState) {
            logger.error(SYS_CODE + ".sendUpdateUserinfoState" + ".null");
            throw new ApiException("userinfoId参数为空");
        }

        String apiCode = "um.user.sendUpdateUserinfoState";
        // Example: (5, 1, 0, null) sends userinfoId 5, dataState 1, oldDataState 0 as Integer
        // values, plus whatever the binder makes of a null map.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoId", userinfoId); // 会员id
        paramMap.put("dataState", dataState); // 要修改的值
        paramMap.put("oldDataState", oldDataState); // 原值
        // A null map is still serialized and sent under "map".
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * Unlike the other page queries here, paging keys in the map are left as given.
     */
    protected QueryResult<UmUserReDomain> queryUserPage(Map<String, Object> map) {
        // A null map returns null without a log line, as in queryAddressPage.
        if (null == map) {
            return null;
        }
        String apiCode = "um.user.queryUserPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, UmUserReDomain.class);
    }

    public static void main(String[] args) {
    }
}
