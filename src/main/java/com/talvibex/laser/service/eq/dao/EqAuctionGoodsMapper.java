/*
 * Declares the MyBatis operations on EqAuctionGoods rows. Filters and new states pass as Map
 * entries, and whole rows pass as EqAuctionGoods beans.
 */
package com.talvibex.laser.service.eq.dao;

import com.talvibex.laser.service.eq.model.EqAuctionGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for EqAuctionGoods rows; statements in mapper/eq/EqAuctionGoodsMapper.xml.
 */
public interface EqAuctionGoodsMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	EqAuctionGoods getByCode(Map<String, Object> map);
	int insert(EqAuctionGoods record);
	void insertBatch(List<EqAuctionGoods> list);
	List<EqAuctionGoods> query(Map<String, Object> map);
	EqAuctionGoods selectByPrimaryKey(Integer id);
	/**
	 * This mapper offers only a Selective update by key, so code written against
	 * updateByPrimaryKey on the sibling mappers will not compile against it.
	 */
	int updateByPrimaryKeySelective(EqAuctionGoods record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
