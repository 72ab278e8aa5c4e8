/*
 * Reads a flag-setting value from the "DdFalgSetting-key" cache map via SupDisUtil, returning null
 * when any argument is blank.
 */
package com.talvibex.laser.service.crp.utils;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public class FlagSettingUtils {

    public static String getUrl(String tenantCode,String flagSettingType,String flagSettingCode) {
            if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)|| StringUtils.isBlank(flagSettingCode)) {
                return null;
            }
            // The key joins the three parts with hyphens, e.g. "t1", "A", "B" gives "t1-A-B".
            String disKey=tenantCode.concat("-").concat(flagSettingType).concat("-")
                    .concat(flagSettingCode);
            String value= SupDisUtil.getMap("DdFalgSetting-key", disKey);
            return value;
    }

}
