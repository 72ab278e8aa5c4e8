/*
 * Reaches PrbAuctionEnroll rows by Integer primary key or through maps of named parameters,
 * covering counting, listing, single lookups, inserts, state updates and deletes.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbAuctionEnroll;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbAuctionEnroll rows; statements in mapper/prb/PrbAuctionEnrollMapper.xml.
 */
public interface PrbAuctionEnrollMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbAuctionEnroll getByCode(Map<String, Object> map);
	int insert(PrbAuctionEnroll record);
	/**
	 * Returns void, so the batch reports no inserted-row count, unlike insert.
	 */
	void insertBatch(List<PrbAuctionEnroll> list);
	List<PrbAuctionEnroll> query(Map<String, Object> map);
	PrbAuctionEnroll selectByPrimaryKey(Integer id);
	/**
	 * A further map-driven update beside the two state updates; its int is the affected row count
	 * MyBatis reports.
	 */
	int updateAuctionEnrollStateByAuctionCode(Map<String, Object> map);
	int updateByPrimaryKey(PrbAuctionEnroll record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
