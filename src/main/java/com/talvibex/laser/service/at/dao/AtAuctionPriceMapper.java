/*
 * MyBatis data-access interface for auction bid price records. It has the usual key, code and
 * state operations, plus aggregate queries that return single BigDecimal values or grouped
 * PriceBigData rows, and two paged listings. Each Map parameter carries the keys its mapped
 * statement reads.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.at.model.AtAuctionPrice;
import com.talvibex.laser.service.at.model.PriceBigData;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 描述：AtAuctionPrice Dao接口
 *
 */
public interface AtAuctionPriceMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer pId);

    int insert(AtAuctionPrice record);

    int insertSelective(AtAuctionPrice record);

    List<AtAuctionPrice> query ( Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);

    
    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

	AtAuctionPrice getByCode(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);

	void insertBatch(List<AtAuctionPrice> atAuctionPriceList);

    AtAuctionPrice selectByPrimaryKey(Integer pId);

    int updateByPrimaryKeySelective(AtAuctionPrice record);

    int updateByPrimaryKey(AtAuctionPrice record);

	List<PriceBigData> queryJJPriceDayData(Map<String, Object> paramMap);

	List<PriceBigData> queryGinfoCodeData(Map<String, Object> paramMap);


    /**
     * These single-value BigDecimal results come back null when the query finds no value, so
     * callers must check before doing arithmetic.
     */
    BigDecimal selectGinfoLastPriceData(Map<String,Object> paramMap);

    BigDecimal getMinPriceNow(Map<String, Object> paramMap);

    BigDecimal getMaxPriceNow(Map<String, Object> paramMap);

    BigDecimal getMyMaxPriceNow(Map<String, Object> paramMap);

    /**
     * Returns an empty list, not null, when no price rows match the map's filters.
     */
    List<AtAuctionPrice>  queryAtAuctionPricePageFromFreeAuction(Map<String, Object> paramMap);

    List<AtAuctionPrice>  queryAtAuctionPricePageLastFromFreeAuction(Map<String, Object> paramMap);

}
