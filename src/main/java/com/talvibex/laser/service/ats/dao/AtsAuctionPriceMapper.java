/*
 * Declares the statements on auction price records: the shared id- and map-keyed operations, reads
 * that map rows into PriceBigData, scalar BigDecimal reads for a last, minimum and maximum price,
 * and a paged list query. Every criterion travels in a parameter map.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.ats.model.PriceBigData;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleAuctionPrice;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleAuctionPrice rows; statements in mapper/at/AtsAuctionPriceMapper.xml.
 */
public interface AtsAuctionPriceMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleAuctionPrice record);

	int insertSelective(AtSingleAuctionPrice record);

	List<AtSingleAuctionPrice> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleAuctionPrice getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleAuctionPrice> list);

	AtSingleAuctionPrice selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleAuctionPrice record);

	int updateByPrimaryKey(AtSingleAuctionPrice record);

	List<PriceBigData> queryJJPriceDayData(Map<String, Object> map);

	List<PriceBigData> queryGinfoCodeData(Map<String, Object> map);

	/**
	 * This scalar BigDecimal return, and the two below it, are null when the statement yields no
	 * row or a null value, so callers must check before calling compareTo or add.
	 */
	BigDecimal selectGinfoLastPriceData(Map<String, Object> map);

	BigDecimal getMinPriceNow(Map<String, Object> map);

	BigDecimal getMaxPriceNow(Map<String, Object> map);

	List<AtSingleAuctionPrice> queryAtAuctionPricePageFromFreeAuction(Map<String, Object> map);
}
