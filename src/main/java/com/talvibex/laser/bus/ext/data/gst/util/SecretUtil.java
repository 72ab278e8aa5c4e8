/*
 * Reads gst settings for a tenant from the shared settings map, and falls back to tenant 00000000
 * when the tenant is blank.
 */
package com.talvibex.laser.bus.ext.data.gst.util;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public class SecretUtil {
    /**
     * 商城的租户码
     */
    public static final String TENANT_CODE = "00000000";
    /**
     * 平台in接口参数配置项
     */
    public static final String DdFalgSettingKey = "DdFalgSetting-key";

    /**
     * Fixes the type to gst, so key Pay_Secretkey with a blank tenant reads field
     * 00000000-gst-Pay_Secretkey.
     */
    public static String DdFalgSettingKey(String tenantCode,String key){
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode=TENANT_CODE;
        }
        return getDdFalgSetting(tenantCode, "gst", key);
    }

    /**
     * 功能描述:
     *  项目获取常用token信息
     * @param tenantCode
     * @param flagSettingType
     * @param flagSettingCode
     * @return
     * @exception
     */
    public static String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode){
        // A blank type or code returns null before any cache access.
        if (StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode=TENANT_CODE;
        }
        final String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String json= SupDisUtil.getMap(DdFalgSettingKey,field);
        return json;
    }
}
