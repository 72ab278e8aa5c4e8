/*
 * Declares the data calls for AtAuctionrule rows, each bound by MyBatis to the statement of the
 * same id. Rows are reached by integer key or by a Map of named parameters.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.at.model.AtAuctionrule;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtAuctionrule rows; statements in mapper/at/AtAuctionruleMapper.xml.
 */
public interface AtAuctionruleMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtAuctionrule record);

	int insertSelective(AtAuctionrule record);

	List<AtAuctionrule> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Null when nothing matches; MyBatis throws if several rows match.
	 */
	AtAuctionrule getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * No row count comes back from a batch insert.
	 */
	void insertBatch(List<AtAuctionrule> list);

	AtAuctionrule selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtAuctionrule record);

	int updateByPrimaryKey(AtAuctionrule record);
}
