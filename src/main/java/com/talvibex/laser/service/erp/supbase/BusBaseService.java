/*
 * Abstract base for ERP business services. It joins a tenant code, flag setting type and flag
 * setting code into one key, reads a string under that key from the SupDisUtil "DdFalgSetting-key"
 * map, and can parse that string as JSON into a map. It also reads a tenant's member code, and
 * wraps results or errors in a RetuenBean serialized to JSON.
 */
package com.talvibex.laser.service.erp.supbase;

import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 *
 * 描述：ES业务基类
 *
 */
public abstract class BusBaseService extends BaseServiceImpl {
    public static final String SYS_CODE = "Erp.BusBaseService";

  


    /**
     * 
    
    * 描述： 根据租户编号、标识设置类型、标识设置编码 获取相应配置信息
    
     */
    protected String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
        String url = null;
        // Any blank argument returns null without a lookup.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
                || StringUtils.isBlank(flagSettingCode)) {
            return url;
        }
        // For tenant "T1", type "A" and code "B", the key is "T1-A-B".
        String teanantHint = tenantCode.concat("-").concat(flagSettingType).concat("-")
                .concat(flagSettingCode);
        url = SupDisUtil.getMap("DdFalgSetting-key", teanantHint);

        return url;
    }



    protected Map<String, Object> getDdMap(String tenantCode, String flagSettingType,
            String flagSettingCode) {
        Map<String, Object> map = null;
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
                || StringUtils.isBlank(flagSettingCode)) {
            return map;
        }
        // The repeated blank check here avoids a parse when getUrl would return null.
        String url = getUrl(tenantCode, flagSettingType, flagSettingCode);
        map = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(url, String.class,
                Object.class);
        return map;

    }

    protected String getTeananMemberCode(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Reads the member code from the "tmtenant-user-code" map, keyed by the tenant code alone.
        String teananCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        return teananCode;
    }

    protected String makeErrorReturn(String errorCode, String msg) {
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(errorCode, msg));
    }
    
    protected String makeSuccessReturn(Object dataObj) {
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(dataObj));
    }
}
