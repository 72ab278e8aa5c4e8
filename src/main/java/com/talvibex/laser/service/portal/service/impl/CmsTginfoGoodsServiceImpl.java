/*
 * Serves a paged query of CmsTginfoGoods by calling the mapper twice with the same map, once for
 * rows and once for the total count, and packing both into a QueryResult. A failed row query
 * leaves the list null, whereas a failed count is logged and rethrown as ApiException, so a result
 * comes back only when the count succeeds.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsTginfoGoodsMapper;
import com.talvibex.laser.service.portal.model.CmsTginfoGoods;
import com.talvibex.laser.service.portal.service.CmsTginfoGoodsService;

import java.util.List;
import java.util.Map;

/**
 * 站点商品 接口实现类: the goods rules of a content config (CmsTginfoConfigServiceImpl caches them).
 */
public class CmsTginfoGoodsServiceImpl extends BaseServiceImpl implements CmsTginfoGoodsService {
    /**
     * Prefix for log tags and exception codes, giving for example
     * cms.CmsTginfoGoodsServiceImpl.countTginfoGoods.ex.
     */
    private static final String SYS_CODE = "cms.CmsTginfoGoodsServiceImpl";
    private CmsTginfoGoodsMapper cmsTginfoGoodsMapper;

    /**
     * Must be called before any query; with no mapper set, the row query logs and returns null and
     * the count throws ApiException.
     */
    public void setCmsTginfoGoodsMapper(CmsTginfoGoodsMapper cmsTginfoGoodsMapper) {
        this.cmsTginfoGoodsMapper = cmsTginfoGoodsMapper;
    }

    /**
     * Returns null on a database error, so callers must handle a null list.
     */
    private List<CmsTginfoGoods> queryTginfoGoodsModelPage(Map<String, Object> parammap) {
        try {
            return cmsTginfoGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTginfoGoodsModel", e);
            return null;
        }
    }

    private int countTginfoGoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = cmsTginfoGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countTginfoGoods", e);
            throw new ApiException(SYS_CODE + ".countTginfoGoods.ex", e);
        }
        return count;
    }

    @Override
    public QueryResult<CmsTginfoGoods> queryTginfoGoodsPage(Map<String, Object> map) {
        List<CmsTginfoGoods> cmsTginfoGoodsList = queryTginfoGoodsModelPage(map);
        QueryResult<CmsTginfoGoods> queryResult = new QueryResult<CmsTginfoGoods>();
        PageTools pageTools = new PageTools();
        // Runs after the row query, so a count failure discards rows already fetched; PageTools
        // gets only the record count, and its other fields keep their defaults.
        pageTools.setRecordCount(countTginfoGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cmsTginfoGoodsList);
        return queryResult;
    }
}
