/*
 * Declares the statements on auction goods records, reached by Integer id, by a code or criteria
 * in a parameter map, or by auction code for bulk deletion. Write methods return the affected-row
 * count.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGoods;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleAuctionGoods rows; statements in mapper/at/AtsAuctionGoodsMapper.xml.
 */
public interface AtsAuctionGoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleAuctionGoods record);

	int insertSelective(AtSingleAuctionGoods record);

	List<AtSingleAuctionGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleAuctionGoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleAuctionGoods> list);

	AtSingleAuctionGoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleAuctionGoods record);

	int updateByPrimaryKey(AtSingleAuctionGoods record);

	/**
	 * Returns a List, empty rather than null when nothing matches. The codes it filters on go in
	 * the map, under the keys the statement reads.
	 */
	List<AtSingleAuctionGoods> queryAtAuctionGoodsWithAuctionGinfoCodes(Map<String, Object> map);

	int deleteAuctionGoodsByAuctionCode(Map<String, Object> map);
}
