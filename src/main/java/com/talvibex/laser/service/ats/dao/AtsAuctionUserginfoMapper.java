/*
 * Declares the statements on AtSingleAuctionUserginfo records, keyed by Integer id or by
 * parameter-map criteria. It includes an update matched by a name and an auction code taken from
 * the map.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleAuctionUserginfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleAuctionUserginfo rows; statements in mapper/at/AtsAuctionUserginfoMapper.xml.
 */
public interface AtsAuctionUserginfoMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleAuctionUserginfo record);

	int insertSelective(AtSingleAuctionUserginfo record);

	List<AtSingleAuctionUserginfo> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleAuctionUserginfo getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleAuctionUserginfo> list);

	AtSingleAuctionUserginfo selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleAuctionUserginfo record);

	int updateByPrimaryKey(AtSingleAuctionUserginfo record);

	/**
	 * Returns the affected-row count; zero means no row matched both values in the map, so nothing
	 * changed.
	 */
	int updateUserGInfoByNameAndAuctionCode(Map<String, Object> map);
}
