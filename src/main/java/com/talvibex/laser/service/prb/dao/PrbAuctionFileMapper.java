/*
 * Covers counting, listing, single lookups, inserts, updates and deletes of PrbAuctionFile rows,
 * keyed by Integer id or by a parameter map.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbAuctionFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbAuctionFile rows; statements in mapper/prb/PrbAuctionFileMapper.xml.
 */
public interface PrbAuctionFileMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	/**
	 * As a single-row select, MyBatis gives null when nothing matches and throws if more than one
	 * row does.
	 */
	PrbAuctionFile getByCode(Map<String, Object> map);
	int insert(PrbAuctionFile record);
	void insertBatch(List<PrbAuctionFile> list);
	List<PrbAuctionFile> query(Map<String, Object> map);
	PrbAuctionFile selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(PrbAuctionFile record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
