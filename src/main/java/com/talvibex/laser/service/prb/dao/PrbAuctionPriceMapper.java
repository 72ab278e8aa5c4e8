/*
 * Accesses PrbAuctionPrice rows by Integer primary key or by parameter map, with counting,
 * listing, lookups, inserts, updates and deletes.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbAuctionPrice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbAuctionPrice rows; statements in mapper/prb/PrbAuctionPriceMapper.xml.
 */
public interface PrbAuctionPriceMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbAuctionPrice getByCode(Map<String, Object> map);
	/**
	 * In MyBatis the int from an insert is the inserted row count, not a generated key.
	 */
	int insert(PrbAuctionPrice record);
	void insertBatch(List<PrbAuctionPrice> list);
	List<PrbAuctionPrice> query(Map<String, Object> map);
	PrbAuctionPrice selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(PrbAuctionPrice record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
