/*
 * Declares the statements on auction win records, keyed by Integer id or by criteria in a
 * parameter map. It has two counting reads, the generic count and countAtAuctionWin, each bound to
 * its own statement.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleAuctionWin;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleAuctionWin rows; statements in mapper/at/AtsAuctionWinMapper.xml.
 */
public interface AtsAuctionWinMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleAuctionWin record);

	int insertSelective(AtSingleAuctionWin record);

	/**
	 * Returns an empty List, never null, when no win row matches.
	 */
	List<AtSingleAuctionWin> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleAuctionWin getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleAuctionWin> list);

	AtSingleAuctionWin selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleAuctionWin record);

	int updateByPrimaryKey(AtSingleAuctionWin record);

	int countAtAuctionWin(Map<String, Object> map);
}
