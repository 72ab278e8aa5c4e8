/*
 * Serves marketing order statistics by checking that the parameter map carries a tenantCode and
 * then handing it to the mapper's statMarketingOrder query, with the constructor-injected mapper
 * as the only state.
 */
package com.talvibex.laser.service.marketing.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.marketing.dao.MkMarketingOrderMapper;
import com.talvibex.laser.service.marketing.service.MarketingOrderStatisticalService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class MarketingOrderStatisticalServiceImpl extends BaseServiceImpl implements MarketingOrderStatisticalService {
    private MkMarketingOrderMapper mkMarketingOrderMapper;

    @Autowired
    public MarketingOrderStatisticalServiceImpl(MkMarketingOrderMapper mkMarketingOrderMapper){
        this.mkMarketingOrderMapper = mkMarketingOrderMapper;
    }

    @Override
    public List<Map<String, Object>> statMarketingOrder(Map<String, Object> parm) throws ApiException {
        // A missing map or tenantCode is logged and returns null instead of throwing, so callers
        // must handle a null list.
        if(parm == null || parm.get("tenantCode") == null){
            this.logger.error("param.missing", "参数缺失");
            return null;
        }
        // The whole map goes to the query unchanged, extra keys included.
        return mkMarketingOrderMapper.statMarketingOrder(parm);
    }
}
