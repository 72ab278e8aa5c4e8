/*
 * Declares the MyBatis operations on EqAuctionFile rows. Filters and new states pass as Map
 * entries, whole rows pass as EqAuctionFile beans, and writes return the affected-row count.
 */
package com.talvibex.laser.service.eq.dao;

import com.talvibex.laser.service.eq.model.EqAuctionFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for EqAuctionFile rows; statements in mapper/eq/EqAuctionFileMapper.xml.
 */
public interface EqAuctionFileMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	EqAuctionFile getByCode(Map<String, Object> map);
	int insert(EqAuctionFile record);
	void insertBatch(List<EqAuctionFile> list);
	/**
	 * MyBatis returns an empty list, not null, when no row matches.
	 */
	List<EqAuctionFile> query(Map<String, Object> map);
	EqAuctionFile selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(EqAuctionFile record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
