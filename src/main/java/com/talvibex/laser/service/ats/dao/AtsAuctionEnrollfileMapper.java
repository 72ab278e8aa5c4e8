/*
 * Declares the reads and writes on enrollment-file records, keyed either by Integer primary key or
 * by values placed in a parameter map. For the insert, update and delete methods, the int result
 * is the affected-row count MyBatis reports.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleAuctionEnrollfile;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleAuctionEnrollfile rows; statements in mapper/ats/AtsAuctionEnrollfileMapper.xml.
 */
public interface AtsAuctionEnrollfileMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleAuctionEnrollfile record);

	int insertSelective(AtSingleAuctionEnrollfile record);

	/**
	 * A List result comes back empty, not null, when no row matches the criteria in the map.
	 */
	List<AtSingleAuctionEnrollfile> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleAuctionEnrollfile getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleAuctionEnrollfile> list);

	AtSingleAuctionEnrollfile selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleAuctionEnrollfile record);

	int updateByPrimaryKey(AtSingleAuctionEnrollfile record);
}
