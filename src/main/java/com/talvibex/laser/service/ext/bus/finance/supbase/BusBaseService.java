/*
 * Shared base for the finance services here. It reads per-tenant settings and tenant member codes
 * from the SupDisUtil cache, pulls a tenant code out of a URL path, and calls user APIs through
 * inherited BaseServiceImpl helpers. Helpers return null on blank or null input rather than
 * calling out.
 */
package com.talvibex.laser.service.ext.bus.finance.supbase;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 操作基础服务
 */
public abstract class BusBaseService extends BaseServiceImpl  {
    public static final String SYS_CODE="extf.BusBaseService";
    public BusBaseService(){}

    /**
     * 获取dd标志设置
     * @param tenantCode
     * @param flagSettingType
     * @param flagSettingCode
     * @return
     */
    protected String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode){
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
            return null;
        }

        // The cache field is the three parts joined by hyphens: tenant T1, type A and code B give
        // field "T1-A-B".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * dd json转Map
     * @param tenantCode
     * @param flagSettingType
     * @param flagSettingCode
     * @return
     */
    protected Map<String,Object> getDdMap(String tenantCode, String flagSettingType, String flagSettingCode){
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
            return null;
        }

        String json = this.getDdFlag(tenantCode, flagSettingType, flagSettingCode);
        // The cached setting is read as a JSON object and parsed into a map of String keys to
        // Object values.
        return JsonUtil.buildNormalBinder().getJsonToMap(json, String.class,Object.class);
    }



    /**
     * 获取租户code
     * @param url
     * @return
     */
    protected String getTenantCodeBuUrl(String url){
        if(StringUtils.isBlank(url)) return null;

        String s = url.replace("http://","").replace("https://","");
        String[] str = s.split("/");
        // Six or fewer segments give null instead of an index error.
        if(str.length <= 6) return null;
        return str[6];
    }


    /**
     * 获取租户对应的会员code
     * @param tenantCode
     * @return
     */
    protected String getTeananMemberCode(String tenantCode){
        if(StringUtils.isBlank(tenantCode)) return null;

        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);

        return memberCode;
    }

    /** 根据条件,查询用户信息分页*/
    protected QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String, Object> map) {
        if (null==map) {
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Only a null map is rejected; an empty map is still sent, as one JSON string under key
        // "map".
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }


    //查询um用户数据
    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode, String tenantCode) {
        if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }

        String apiCode = "um.user.getUserinfoByCode";
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);

        // Both codes go as separate parameters, and the getForObject result is cast to
        // UmUserinfoReDomain.
        return (UmUserinfoReDomain) this.getForObject(apiCode,UmUserinfoReDomain.class,paramMap);
    }

}
