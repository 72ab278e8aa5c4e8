/*
 * Declares one paged query over CmsTginfoGoods, taking its criteria as a map and returning rows
 * with a PageTools in a QueryResult.
 */
package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.model.CmsTginfoGoods;

import java.util.Map;

/**
 * 站点商品; only the method CmsTginfoConfigServiceImpl calls. No implementation stands in the parts.
 */
@ApiService(id = "cmsTginfoGoodsService", name = "站点商品", description = "站点商品")
public interface CmsTginfoGoodsService extends BaseService {

    /**
     * The annotation name is a Chinese label, where the other services use the method name.
     */
    @ApiMethod(code = "cms.tginfoGoods.queryTginfoGoodsPage", name = "站点商品分页查询", paramStr = "map", description = "")
    QueryResult<CmsTginfoGoods> queryTginfoGoodsPage(Map<String, Object> map);
}
