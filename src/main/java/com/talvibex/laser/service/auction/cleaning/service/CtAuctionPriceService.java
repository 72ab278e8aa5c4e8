/*
 * Declares three read-only auction price queries driven by a criteria map. The first returns one
 * page wrapped in QueryResult, and the two free-auction variants return plain lists, the last of
 * them limited to the latest effective price.
 */
package com.talvibex.laser.service.auction.cleaning.service;

import com.talvibex.laser.service.at.model.AtAuctionPrice;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

public interface CtAuctionPriceService extends BaseService {
    /**
     * 拼团价格查询
     * @param map
     * @return
     */
    public QueryResult<AtAuctionPrice> queryatAuctionPricePage(Map<String, Object> map);
    
    /**
     * 拼团价格查询
     * @param map
     * @return
     */
    public List<AtAuctionPrice> queryAtAuctionPricePageFromFreeAuction(Map<String, Object> map);
    
    /**
     * 拼团价格查询
     * 最新一次的最终生效的拼团价格
     * @param map
     * @return
     */
    public List<AtAuctionPrice> queryAtAuctionPricePageLastFromFreeAuction(Map<String, Object> map);
}
