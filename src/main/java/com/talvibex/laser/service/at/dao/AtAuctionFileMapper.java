/*
 * Declares the data calls for AtAuctionFile rows, each bound by MyBatis to the statement of the
 * same id. Lookups and updates take an integer key or a Map of named parameters.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.at.model.AtAuctionFile;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtAuctionFile rows; statements in mapper/at/AtAuctionFileMapper.xml.
 */
public interface AtAuctionFileMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtAuctionFile record);

	int insertSelective(AtAuctionFile record);

	/**
	 * An empty result gives an empty list, not null, as MyBatis selectList does.
	 */
	List<AtAuctionFile> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtAuctionFile getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtAuctionFile> list);

	AtAuctionFile selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtAuctionFile record);

	int updateByPrimaryKey(AtAuctionFile record);

	/**
	 * The Map's keys must match the names the statement reads; the result is the deleted row
	 * count.
	 */
	int deleteAuctionFileByAuctionCode(Map<String, Object> map);
}
