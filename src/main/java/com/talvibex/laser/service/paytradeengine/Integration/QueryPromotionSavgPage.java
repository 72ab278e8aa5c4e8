/*
 * Looks up a promotion's cost-sharing records for a tenant through
 * pm.pmpromotionsavg.queryPromotionSavgPage. It returns the first record whose promotionSavgOtype
 * equals the code of PromotionSavgEnum.PLAT. The filters are JSON-serialized under the key "map",
 * as in the other query integration.
 */
package com.talvibex.laser.service.paytradeengine.Integration;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PmPromotionSavgDomain;
import com.talvibex.laser.service.paytradeengine.enumc.PromotionSavgEnum;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class QueryPromotionSavgPage extends BaseServiceImpl {


    /**
     * promotionId is sent as promotionCode. The result is null when the service returns null or an
     * empty list, when no record matches, or when the call throws.
     */
    public PmPromotionSavgDomain queryPromotionCostSetting(String promotionId, String tenantCode) {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode",promotionId);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        try {
            // The log shows the inner filter map, not the wrapped parameter map that is actually
            // sent.
            logger.info("invoke pm.pmpromotionsavg.queryPromotionSavgPage，input："+map.toString());
            QueryResult<PmPromotionSavgDomain> result = sendReSupObject("pm.pmpromotionsavg.queryPromotionSavgPage", paramMap, PmPromotionSavgDomain.class);
            logger.info("invoke pm.pmpromotionsavg.queryPromotionSavgPage，result："+ JSONObject.toJSONString(result));
            if (null != result && ListUtil.isNotEmpty(result.getList())) {
                for (PmPromotionSavgDomain pmPromotionSavgDomain : result.getList()) {
                    // Putting the constant first means a record with a null otype is skipped
                    // instead of throwing. When several records match, list order decides which
                    // one is returned.
                    if (PromotionSavgEnum.PLAT.getCode().equals(pmPromotionSavgDomain.getPromotionSavgOtype())){
                        return pmPromotionSavgDomain;
                    }
                }
            }
        } catch (Exception t) {
            logger.error("invoke pm.pmpromotionsavg.queryPromotionSavgPage error, reason：", t);

        }

        // Reached on every path that found no match, including after a caught exception.
        return null;
    }

}
