/*
 * Reads label settings from the distributed cache map named DdFalgSetting-key. The field key is
 * built from tenant code, setting type, setting code and app code. An InternalRouter can be
 * injected and read back through its setter and getter.
 */
package com.talvibex.laser.service.ext.data.service;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public class DateBaseService extends BaseServiceImpl {

    private InternalRouter internalRouter;
    
    public void setInternalRouter(InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
    }

    public InternalRouter getInternalRouter() {
        return this.internalRouter;
    }
    
    /**
     * 从 redis 的 DdFalgSetting-key 中按 key 取值
     * 
     * @param key
     * @return String 缓存值
     */
    public String getRedisValue(String key) {
        // Returns whatever SupDisUtil.getMap gives for that field of the fixed map name.
        String redisValue = SupDisUtil.getMap("DdFalgSetting-key", key);
        return redisValue;
    }

    /**
     * 获得标签设置
     * 
     * @param tenantCode
     *            :租户编码
     * @param flagSettingType
     *            :标签属性
     * @param flagSettingCode
     *            :标签内码
     * @param appmanageIcode
     *            :应用编码
     * @return String :缓存值，参数为空时返回 null
     */
    public String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode) {
    	// appmanageIcode is not checked here. Only the other three values must be non-blank.
    	if ((StringUtils.isBlank(tenantCode)) || (StringUtils.isBlank(flagSettingType)) || (StringUtils.isBlank(flagSettingCode))) {
            return null;
        }
        // The app code is appended to both the type and the code. For example, tenant T1, type A,
        // code C and app X give "T1-AX-CX". A null app code is appended as the text "null".
        String key = tenantCode.concat("-").concat(flagSettingType+appmanageIcode).concat("-").concat(flagSettingCode+appmanageIcode);
        String value = getRedisValue(key);
        return value;
    }
}
