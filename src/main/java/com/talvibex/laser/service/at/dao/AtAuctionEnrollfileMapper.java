/*
 * Declares the data calls for AtAuctionEnrollfile rows. MyBatis binds each method to the statement
 * with the same id in this mapper's namespace. Rows are reached by integer primary key or by a Map
 * of named parameters, and can be inserted one at a time or as a batch.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.at.model.AtAuctionEnrollfile;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtAuctionEnrollfile rows; statements in mapper/at/AtAuctionEnrollfileMapper.xml.
 */
public interface AtAuctionEnrollfileMapper extends BaseSupportDao {
	/**
	 * For MyBatis delete, insert and update statements the int result is the affected row count,
	 * so 0 means no row matched.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(AtAuctionEnrollfile record);

	int insertSelective(AtAuctionEnrollfile record);

	List<AtAuctionEnrollfile> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns null when no row matches and fails when more than one does, as MyBatis selectOne
	 * does.
	 */
	AtAuctionEnrollfile getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns nothing, so the inserted count cannot be read from this call.
	 */
	void insertBatch(List<AtAuctionEnrollfile> list);

	AtAuctionEnrollfile selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtAuctionEnrollfile record);

	int updateByPrimaryKey(AtAuctionEnrollfile record);
}
