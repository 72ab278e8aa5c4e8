/*
 * Flags tenants that sent more than a configured number of messages of one business type during
 * the last hour. checkRisk counts messages per tenant over that window and compares each count
 * with the cached mnsRiskNum setting. It records every tenant above that threshold, with its
 * count, in the context's parameter map. riskAfterPolicy hands that map to the shared
 * close-and-warn step.
 */
package com.talvibex.laser.service.mns.risk.handler;

import com.talvibex.laser.service.mns.risk.MnsRiskContext;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 全业务并发处理
 */
public class MnsFullRiskHandler extends BaseMnsRiskHandler implements MnsRiskHandler {

    @Override
    public MnsRiskContext checkRisk(String mnsconfigBustype) {
        // 查询条件
        Map<String, Object> map = new HashMap<>();
        map.put("mnslistBusType", mnsconfigBustype);
        Date nowDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endDate = sdf.format(nowDate);
        map.put("endDate", endDate);
        // The window runs from one hour before now up to now, with both ends formatted to the
        // second.
        String startDate = sdf.format(DateUtils.addHours(nowDate, -1));
        map.put("startDate", startDate);
        List<Map<String, Object>> list = mnslistService.queryNumByTenantCode(map);
        if (list == null) {
            return MnsRiskContext.success();
        }
        String riskNum = SupDisUtil.getMap("DdFalgSetting-key", DEF_TENANT + "-risk-mnsRiskNum");
        // Without a configured threshold, the check is skipped and no tenant is flagged.
        if (StringUtils.isBlank(riskNum)) {
            return MnsRiskContext.success();
        }
        Map<String, Object> riskParam = new HashMap<>();
        MnsRiskContext mnsRiskContext = new MnsRiskContext();
        mnsRiskContext.setRiskAfterParam(riskParam);
        for (Map<String, Object> groupMap : list) {
            Integer num = Integer.valueOf(groupMap.get("num").toString());
            String tenantCode = (String) groupMap.get("tenantCode");
            if (StringUtils.isBlank(tenantCode)) {
                continue;
            }
            // The comparison is strict: with a threshold of 100, a count of 100 passes and 101 is
            // flagged; a non-numeric threshold throws NumberFormatException.
            if (num <= Integer.valueOf(riskNum)) {
                continue;
            }
            logger.warn("MnsFullRiskHandler.checkRisk", "租户【" + tenantCode + "】短信风控开启");
            mnsRiskContext.setRisk(true);
            riskParam.put(tenantCode, num);
        }
        return mnsRiskContext;
    }

    @Override
    public void riskAfterPolicy(String mnsconfigBustype, MnsRiskContext context) {
        handlerWarning(mnsconfigBustype, context);
    }
}
