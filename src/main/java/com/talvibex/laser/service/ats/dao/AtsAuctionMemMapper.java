/*
 * Declares the statements on AtSingleAuctionMem records, addressed by Integer id, by criteria in a
 * parameter map, or by auction code. The int from a write is the affected-row count MyBatis
 * reports.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleAuctionMem;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleAuctionMem rows; statements in mapper/at/AtsAuctionMemMapper.xml.
 */
public interface AtsAuctionMemMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleAuctionMem record);

	int insertSelective(AtSingleAuctionMem record);

	List<AtSingleAuctionMem> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleAuctionMem getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleAuctionMem> list);

	AtSingleAuctionMem selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleAuctionMem record);

	int updateByPrimaryKey(AtSingleAuctionMem record);

	/**
	 * Zero from this delete means no row matched the auction code passed in the map.
	 */
	int deleteAuctionMemByAuctionCode(Map<String, Object> map);
}
