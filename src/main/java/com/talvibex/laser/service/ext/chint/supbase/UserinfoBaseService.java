/*
 * Wraps remote user, address, customer, contract and scene operations for subclasses, with each
 * method validating its argument and building a new parameter map. Domain objects and query maps
 * go into that map as JSON strings via JsonUtil.buildNormalBinder, while ids, codes and states go
 * in as plain values. The map is passed with a fixed API code to the inherited internalInvoke for
 * writes or sendReSupObject for paged reads. Bad input is handled in two ways: opening a user,
 * updating user info, changing user state and saving a scene throw ApiException, while the other
 * methods return null. Two page queries rewrite the caller's map so that only the first row is
 * asked for.
 */
package com.talvibex.laser.service.ext.chint.supbase;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractReDomain;
import com.talvibex.laser.service.user.domain.UmAddressDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.user.domain.UmUcaseDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.organize.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>标题: 用户信息域接口</p>
 */
public abstract class UserinfoBaseService extends BusBaseService {
    public static final String SYS_CODE = "chint.UserinfoBaseService";

    /**
     * 功能 ：开通用户
     * 参数 ：umUserDomainBean
     */
    protected String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
        // Here null is an error, not a no-op: it is logged and ApiException is thrown, so the
        // caller's flow stops instead of carrying on with a null result.
        if (null == umUserDomainBean) {
            logger.error("chint.UserinfoBaseService.sendOpenUserinfo.umUserDomainBean");
            throw new ApiException("umUserDomainBean参数为空");
        }
        String apiCode = "um.user.sendOpenUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 功能 ：保存用户地址
     * 参数 ：umAddressDomain
     */
    protected String saveAddress(UmAddressDomain umAddressDomain) {
        // Address writes log and return null on null input instead of throwing, so callers must
        // check the result themselves.
        if (null == umAddressDomain) {
            logger.error("chint.UserinfoBaseService.saveAddress.umAddressDomain");
            return null;
        }

        String apiCode = "um.address.saveAddress";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umAddressDomain",JsonUtil.buildNormalBinder().toJson(umAddressDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 功能 ：保存客户
     */
    protected String saveucase(UmUcaseDomain umUcaseDomain) {
        if (null == umUcaseDomain) {
            logger.error("chint.UserinfoBaseService.saveucase.umUcaseDomain");
            return null;
        }
        String apiCode = "um.ucase.saveucase";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUcaseDomain", JsonUtil.buildNormalBinder().toJson(umUcaseDomain));
        return internalInvoke(apiCode, paramMap);
    }
    /**
     * Mirrors saveucase with the same umUcaseDomain key, and only the API code differs.
     */
    protected String updateucase(UmUcaseDomain umUcaseDomain) {
        if (null == umUcaseDomain) {
            logger.error("chint.UserinfoBaseService.updateucase.umUcaseDomain");
            return null;
        }
        String apiCode = "um.ucase.updateucase";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUcaseDomain", JsonUtil.buildNormalBinder().toJson(umUcaseDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 功能 ：保存合同信息
     * 参数 ：sPScontractDomain
     */
    protected String saveScontract(SpScontractDomain sPScontractDomain) {
        if (null == sPScontractDomain) {
            logger.error("chint.UserinfoBaseService.saveScontract.sPScontractDomain");
            return null;
        }
        String apiCode = "sp.scontract.saveScontract";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The key is the exact string sPScontractDomain, shared by the save and update contract
        // calls.
        paramMap.put("sPScontractDomain", JsonUtil.buildNormalBinder().toJson(sPScontractDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 功能 ：修改合同信息
     * 参数 ：sPScontractDomain
     */
    protected String updateScontract(SpScontractDomain sPScontractDomain) {
        if (null == sPScontractDomain) {
            logger.error("chint.UserinfoBaseService.updateScontract.sPScontractDomain");
            return null;
        }
        // The update goes to the updateScontractKey API code, with the same payload shape as
        // saveScontract.
        String apiCode = "sp.scontract.updateScontractKey";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("sPScontractDomain", JsonUtil.buildNormalBinder().toJson(sPScontractDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 功能 ：删除合同
     * 参数 ：scontractCode 合同代码
     */
    protected String deleteScontract(String scontractCode, String tenantCode) {
        // Only scontractCode is checked, and only for null. An empty code or a null tenantCode is
        // still sent as given.
        if (null == scontractCode) {
            logger.error("chint.UserinfoBaseService.deleteScontract.scontractCode");
            return null;
        }
        String apiCode = "sp.scontract.deleteScontractByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("scontractCode", scontractCode);
        paramMap.put("tenantCode", tenantCode);
        return internalInvoke(apiCode, paramMap);
    }


    /**
     * 功能 ：查询合同信息
     * 参数 ：scontractCode 合同代码
     * 返回 ：QueryResult<SpScontractReDomain>
     */
    public QueryResult<SpScontractReDomain> getScontractByCode(String scontractCode, String tenantCode,String contractType) {
        // A blank contract code gives null with a log line, while tenantCode is not checked and
        // goes into the filter as passed.
        if (StringUtils.isBlank(scontractCode)) {
            logger.error("chint.UserinfoBaseService.getScontractByCode.scontractCode");
            return null;
        }
        String apiCode = "sp.scontract.queryScontractPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("scontractCode", scontractCode);
        paramMap.put("tenantCode", tenantCode);
        // contractType works only as a switch: any non-blank value adds a contractType filter
        // fixed at 001, so passing, say, 002 still filters on 001. A blank or null value leaves
        // the filter out.
        if (StringUtils.isNotBlank(contractType)) {
            paramMap.put("contractType", "001");
        }
        // The filter map is wrapped as a JSON string under map, the same form queryScontractPage
        // sends, but without the startRow and rows limits.
        Map<String, Object> paramMapStr = new HashMap<String, Object>();
        paramMapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        return sendReSupObject(apiCode, paramMapStr, SpScontractReDomain.class);
    }

    /**
     * 功能 ：修改用户地址
     * 参数 ：umAddressDomain
     */
    protected String updateAddress(UmAddressDomain umAddressDomain) {
        if (null == umAddressDomain) {
            logger.error("chint.UserinfoBaseService.updateAddress.umAddressDomain");
            return null;
        }
        String apiCode = "um.address.updateAddress";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umAddressDomain", JsonUtil.buildNormalBinder().toJson(umAddressDomain));
        return internalInvoke(apiCode, paramMap);
    }

    protected QueryResult<SpScontractReDomain> queryScontractPage(Map<String, Object> map) {
        if (null == map) {
            logger.error("chint.UserinfoBaseService.queryScontractPage", "isnull");
            return null;
        }
        String apiCode = "sp.scontract.queryScontractPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // 只查询第一条
        map.put("startRow", 0);
        map.put("rows", 1);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, SpScontractReDomain.class);
    }

    protected  QueryResult<UmAddressReDomain> queryAddressPage(Map<String, Object> map){
        if (null == map) {
            return null;
        }
        String apiCode = "um.address.queryAddressPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // 只查询第一条
        map.put("startRow", 0);
        map.put("rows", 1);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap,UmAddressReDomain.class);
    }

    protected String deleteAddress(Map<String, Object> map) {
        if (null == map) {
            logger.error("chint.UserinfoBaseService.deleteAddress", "isnull");
            return null;
        }
        String apiCode = "um.address.delAddressByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole map is sent as one JSON string under map, and no key in it is checked here
        // before the call.
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 功能 ：完善用户信息
     * 参数 ：umUserinfoDomainBean
     */
    protected String sendUpdateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        if (null == umUserinfoDomainBean) {
            logger.error("chint.UserinfoBaseService.sendUpdateUserinfo.umUserinfoDomain");
            // Throws on null like sendOpenUserinfo, and the bean is sent as JSON under
            // umUserinfoDomainBean.
            throw new ApiException("umUserinfoDomain参数为空");
        }
        String apiCode = "um.user.sendUpdateUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 功能 ：修改用户信息状态
     * 参数 ：userinfoId, dataState, oldDataState, parmUinfo
     */
    protected String sendUpdateUserinfoState(Integer userinfoId,
                                             Integer dataState,
                                             Integer oldDataState,
                                             Map<String, Object> parmUinfo) {
        // userinfoId and dataState are required, and a missing one throws ApiException.
        // oldDataState and parmUinfo are not checked, so a null oldDataState is put into the
        // payload as a null entry.
        if (null == userinfoId || null == dataState) {
            logger.error("chint.UserinfoBaseService.sendUpdateUserinfoState.null");
            throw new ApiException("userinfoId参数为空");
        }
        String apiCode = "um.user.sendUpdateUserinfoState";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The id and both states go in as Integer values rather than JSON, while parmUinfo is
        // serialised under map, so one payload mixes both forms.
        paramMap.put("userinfoId", userinfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(parmUinfo));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Unlike the scontract and address page queries, this one passes the caller's paging keys
     * through untouched and returns null for a null map without logging.
     */
    protected QueryResult<UmUserReDomain> queryUserPage(Map<String, Object> parmU) {
        if (null == parmU) {
            return null;
        }
        String apiCode = "um.user.queryUserPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(parmU));
        return sendReSupObject(apiCode, paramMap,UmUserReDomain.class);
    }
    /**
     * 功能 ：保存场景信息
     */
    protected String saveTmsceneSc(TmTmsceneDomain tmTmsceneDomain) {

        // Scene saving throws ApiException on null, like the user methods, rather than returning
        // null like the address and contract ones.
        if (null == tmTmsceneDomain) {
            logger.error("chint.UserinfoBaseService.saveTmsceneSc.tmTmsceneDomain");
            throw new ApiException("tmTmsceneDomain参数为空");
        }
        String apiCode = "tm.tenantbase.sendSaveTmscene";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tmTmsceneDomain", JsonUtil.buildNormalBinder().toJson(tmTmsceneDomain));
        return internalInvoke(apiCode, paramMap);
    }
    public static void main(String[] args) {

    }

}
