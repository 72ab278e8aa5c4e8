/*
 * Abstract service base providing cache lookups and JSON response builders. Flag settings are read
 * from a distributed-cache hash by a composite key, and getDdMap parses that cached text into a
 * map. The tenant code can be taken from a fixed URL path segment, and the tenant's member code is
 * read from another cache hash. Responses come in two shapes: a RetuenBean wrapper, or a flat map
 * with login-style fields.
 */
package com.talvibex.laser.service.ext.data.wms.service.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.bus.ext.data.gst.domain.RetuenBean;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BusBaseService extends BaseServiceImpl {

    public static final String SYS_CODE = "BusBaseService";

    /**
     * 获取类型 标识
     *
     * @param tenantCode      租户编码
     * @param flagSettingType 标记设置类型
     * @param flagSettingCode 标记设置编码
     * @return flagCode 标记编码
     */
    protected String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Any blank argument returns null before the cache is touched.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // Field key is tenant, type and code joined by hyphens, e.g. "t1-ORDER-A", within the hash
        // "DdFalgSetting-key".
        String field = tenantCode
                .concat("-")
                .concat(flagSettingType)
                .concat("-")
                .concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    protected Map<String, Object> getDdMap(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }

        String json = getDdFlag(tenantCode, flagSettingType, flagSettingCode);

        // The cached flag value is read as JSON and converted into a string-keyed map.
        return (Map) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
    }


    protected String getTenantCodeBuUrl(String url) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        url = url.replace("http://", "").replace("https://", "");
        String[] str = url.split("/");
        if (str.length <= 6) {
            return null;
        }
        return str[6];
    }

    protected String getTeananMemberCode(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        //获取租户用户编码
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        return memberCode;
    }

    protected String makeErrorReturn(String errorCode, String msg) {
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(errorCode, msg));
    }

    protected String makeSuccessReturn(Object dataObj) {
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(dataObj));
    }

    /**
     * Flat error shape with code "-1" and success false, with the user and token fields empty.
     */
    protected String makeErrorReturn(String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", "-1");
        map.put("success", false);
        map.put("userPhone", "");
        map.put("userCode", "");
        map.put("token", "");
        map.put("msg", msg);
        return JsonUtil.buildNormalBinder().toJson(map);
    }

    /**
     * Flat success shape with code "200", in which dataObj is written under "token" rather than a
     * data field.
     */
    protected String makeSuccessReturn(Object dataObj, String userPhone, String userCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", "200");
        map.put("success", true);
        map.put("userPhone", userPhone);
        map.put("userCode", userCode);
        map.put("token", dataObj);
        map.put("msg", "成功");
        return JsonUtil.buildNormalBinder().toJson(map);
    }


}
