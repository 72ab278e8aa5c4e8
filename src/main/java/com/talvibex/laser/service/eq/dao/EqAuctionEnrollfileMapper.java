/*
 * Declares the MyBatis operations on EqAuctionEnrollfile rows. Lookups, deletes and state updates
 * take either a Map of named values or an Integer key, and writes return the affected-row count.
 */
package com.talvibex.laser.service.eq.dao;

import com.talvibex.laser.service.eq.model.EqAuctionEnrollfile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for EqAuctionEnrollfile rows; statements in mapper/eq/EqAuctionEnrollfileMapper.xml.
 */
public interface EqAuctionEnrollfileMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	/**
	 * A single-object return makes MyBatis throw TooManyResultsException when more than one row
	 * matches, and return null when no row matches.
	 */
	EqAuctionEnrollfile getByCode(Map<String, Object> map);
	int insert(EqAuctionEnrollfile record);
	void insertBatch(List<EqAuctionEnrollfile> list);
	List<EqAuctionEnrollfile> query(Map<String, Object> map);
	EqAuctionEnrollfile selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(EqAuctionEnrollfile record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
