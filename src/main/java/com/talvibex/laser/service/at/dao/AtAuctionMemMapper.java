/*
 * Declares the data calls for AtAuctionMem rows, each bound by MyBatis to the statement of the
 * same id. Rows are reached by integer key or by a Map of named parameters, plus single and batch
 * insert.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.at.model.AtAuctionMem;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtAuctionMem rows; statements in mapper/at/AtAuctionMemMapper.xml.
 */
public interface AtAuctionMemMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtAuctionMem record);

	int insertSelective(AtAuctionMem record);

	/**
	 * No match gives an empty list, never null, as MyBatis selectList does.
	 */
	List<AtAuctionMem> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtAuctionMem getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtAuctionMem> list);

	AtAuctionMem selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtAuctionMem record);

	int updateByPrimaryKey(AtAuctionMem record);

	/**
	 * Removes rows chosen through the Map's keys and returns how many went.
	 */
	int deleteAuctionMemByAuctionCode(Map<String, Object> map);
}
