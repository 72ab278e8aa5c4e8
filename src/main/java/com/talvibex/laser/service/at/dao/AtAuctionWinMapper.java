/*
 * Declares the data calls for AtAuctionWin rows, each bound by MyBatis to the statement of the
 * same id. Reads, counts and updates take an integer key or a Map of named parameters.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.at.model.AtAuctionWin;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtAuctionWin rows; statements in mapper/at/AtAuctionWinMapper.xml.
 */
public interface AtAuctionWinMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtAuctionWin record);

	int insertSelective(AtAuctionWin record);

	List<AtAuctionWin> query(Map<String, Object> map);

	/**
	 * The int is the count the statement selects from the Map's conditions.
	 */
	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtAuctionWin getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtAuctionWin> list);

	AtAuctionWin selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtAuctionWin record);

	int updateByPrimaryKey(AtAuctionWin record);

	/**
	 * A second count beside count, with its own statement and its own Map keys.
	 */
	int countAtAuctionWin(Map<String, Object> map);
}
