/*
 * Accesses PrbAuctionGoods rows by Integer primary key or by parameter map, covering counting,
 * listing, lookups, inserts, updates and deletes.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbAuctionGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbAuctionGoods rows; statements in mapper/prb/PrbAuctionGoodsMapper.xml.
 */
public interface PrbAuctionGoodsMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbAuctionGoods getByCode(Map<String, Object> map);
	int insert(PrbAuctionGoods record);
	void insertBatch(List<PrbAuctionGoods> list);
	List<PrbAuctionGoods> query(Map<String, Object> map);
	PrbAuctionGoods selectByPrimaryKey(Integer id);
	/**
	 * Goods rows are updated by record only through this selective form; there is no
	 * updateByPrimaryKey here.
	 */
	int updateByPrimaryKeySelective(PrbAuctionGoods record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
