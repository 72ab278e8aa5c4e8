/*
 * Flags tenants that stay at or above a per-minute message limit for several checks in a row. Each
 * checkRisk counts one business type's messages per tenant over the last minute and keeps a streak
 * counter for each tenant in the cache. Once the streak reaches mnsLinearMin, the tenant goes into
 * the context's parameter map and its counter is cleared. riskAfterPolicy hands that map to the
 * shared close-and-warn step.
 */
package com.talvibex.laser.service.mns.risk.handler;

import com.talvibex.laser.service.mns.risk.MnsRiskContext;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 单模块超上限处理
 */
public class MnsLinearRiskHandler extends BaseMnsRiskHandler implements MnsRiskHandler {

    @Override
    public MnsRiskContext checkRisk(String mnsconfigBustype) {
        // 查询条件
        Map<String, Object> map = new HashMap<>();
        map.put("mnslistBusType", mnsconfigBustype);
        Date nowDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endDate = sdf.format(nowDate);
        map.put("endDate", endDate);
        // Only the last minute is counted, unlike the hourly window of the full-volume check.
        String startDate = sdf.format(DateUtils.addMinutes(nowDate, -1));
        map.put("startDate", startDate);
        List<Map<String, Object>> list = mnslistService.queryNumByTenantCode(map);
        if (list == null) {
            return MnsRiskContext.success();
        }
        String mnsLinearRiskNum = SupDisUtil.getMap("DdFalgSetting-key", DEF_TENANT + "-risk-mnsLinearRiskNum");
        String mnsLinearMin = SupDisUtil.getMap("DdFalgSetting-key", DEF_TENANT + "-risk-mnsLinearMin");
        if (StringUtils.isBlank(mnsLinearRiskNum)) {
            return MnsRiskContext.success();
        }
        if (StringUtils.isBlank(mnsLinearMin)) {
            // The streak length defaults to 10 when it is not configured, while a missing limit
            // turns the whole check off.
            mnsLinearMin = "10";
        }
        // 风控处理参数
        Map<String, Object> riskParam = new HashMap<>();
        // 风控处理上下文
        MnsRiskContext mnsRiskContext = new MnsRiskContext();
        mnsRiskContext.setRiskAfterParam(riskParam);
        for (Map<String, Object> groupMap : list) {
            Integer num = Integer.valueOf(groupMap.get("num").toString());
            String tenantCode = (String) groupMap.get("tenantCode");
            if (StringUtils.isBlank(tenantCode)) {
                continue;
            }
            // The counter key is built from the business type and the tenant code, so each pair
            // keeps its own streak.
            String key = TokenUtil.genToken(new Object[] { "mns", "risk", mnsconfigBustype, tenantCode });
            // 超额数字
            if (num >= Integer.valueOf(mnsLinearRiskNum)) {
                String count = SupDisUtil.get(key);
                if (StringUtils.isBlank(count)) {
                    count = "0";
                }
                // With mnsLinearMin at 10, the counter climbs from 0 to 10 over ten over-limit
                // checks, and the eleventh one in a row flags the tenant.
                if (Integer.valueOf(count) >= Integer.valueOf(mnsLinearMin)) {
                    logger.warn("MnsFullRiskHandler.checkRisk", "租户【" + tenantCode + "】短信风控开启");
                    // 达到策略要求 开启风控
                    mnsRiskContext.setRisk(true);
                    riskParam.put(tenantCode, num);
                    SupDisUtil.del(key);
                    continue;
                }
                String value = Integer.valueOf(count) + 1 + "";
                // The incremented streak is written back with 600 as the third argument to set.
                SupDisUtil.set(key, value, 600);
                continue;
            }
            // A count under the limit deletes the counter and restarts the streak; tenants absent
            // from the query result keep their counters untouched.
            SupDisUtil.del(key);
        }
        return mnsRiskContext;
    }

    @Override
    public void riskAfterPolicy(String mnsconfigBustype, MnsRiskContext context) {
        handlerWarning(mnsconfigBustype, context);
    }
}
