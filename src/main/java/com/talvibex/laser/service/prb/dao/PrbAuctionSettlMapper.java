/*
 * Accesses PrbAuctionSettl rows by Integer primary key or by parameter map, with counting,
 * listing, lookups, inserts, updates and deletes.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbAuctionSettl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbAuctionSettl rows; statements in mapper/prb/PrbAuctionSettlMapper.xml.
 */
public interface PrbAuctionSettlMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbAuctionSettl getByCode(Map<String, Object> map);
	int insert(PrbAuctionSettl record);
	/**
	 * Takes a whole list in one call and returns nothing, unlike the single insert above, which
	 * returns a row count.
	 */
	void insertBatch(List<PrbAuctionSettl> list);
	List<PrbAuctionSettl> query(Map<String, Object> map);
	PrbAuctionSettl selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(PrbAuctionSettl record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
