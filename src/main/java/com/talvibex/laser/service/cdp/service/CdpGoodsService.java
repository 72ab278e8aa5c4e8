/*
 * Declares goods and goods-evaluation operations over the ESB. These are a paged goods listing,
 * writes of evaluation comments and user likes, and reads of comment and like totals, nested
 * comment threads, and the latest comment time with comment count. Every method takes a single
 * untyped map.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.EvaluateNumDomian;
import com.talvibex.laser.service.cdp.model.CdpGoods;
import com.talvibex.laser.service.cdp.model.EvaluateCommentDomian;
import com.talvibex.laser.service.cdp.model.GoodsEvaluateDomian;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

@ApiService(id = "cdpGoodsService", name = "商品", description = "商品")
public interface CdpGoodsService {

    /**
     * Pages with SupQueryResult, while queryEvaluateComment pages with the esb QueryResult, so
     * callers handle two page types from one service.
     */
    @ApiMethod(code = "zyCdp.goods.queryCdpGoodsPage", name="获取商品分页", paramStr = "param", description = "获取商品分页")
    public SupQueryResult<CdpGoods> queryCdpGoodsPage(Map<String, Object> param);
    
    /**
     * The two write methods return nothing. The count and thread queries below read what they
     * store.
     */
    @ApiMethod(code = "zyCdp.goods.saveGoodsEvaluateComment", name="添加评论", paramStr = "map", description = "添加评论")
    void saveGoodsEvaluateComment(Map<String, Object> param);
    
    @ApiMethod(code = "zyCdp.goods.saveUserEvaluateLike", name="添加用户点赞", paramStr = "map", description = "添加用户点赞")
    void saveUserEvaluateLike(Map<String, Object> param);
    
    @ApiMethod(code = "zyCdp.goods.queryGoodsEvaluateComment", name = "查询商品评论数点赞数", paramStr = "map", description = "查询商品评论数点赞数")
    GoodsEvaluateDomian queryGoodsEvaluateComment(Map<String, Object> paramMap);
    
    /**
     * Returns second- and third-level comments with content and like counts, a page at a time.
     */
    @ApiMethod(code = "zyCdp.goods.queryEvaluateComment", name = "查询二三级评论点赞数和内容", paramStr = "map", description = "查询二三级评论点赞数和内容")
    QueryResult<EvaluateCommentDomian> queryEvaluateComment(Map<String, Object> paramMap);
    
    /**
     * Returns a single EvaluateNumDomian holding the newest comment time and the comment total.
     */
    @ApiMethod(code = "zyCdp.goods.queryEvaluateNum", name = "查询最新评论时间和评论数", paramStr = "map", description = "查询最新评论时间和评论数")
    EvaluateNumDomian queryEvaluateNum(Map<String, Object> paramMap);
    
}
