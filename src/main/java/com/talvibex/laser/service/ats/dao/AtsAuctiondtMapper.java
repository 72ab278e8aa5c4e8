/*
 * Declares the statements on AtSingleAuctiondt records. Besides the shared id- and map-keyed
 * operations, it has ForCheck variants of the state updates bound to separate statements, plus a
 * code update whose criteria come from the map.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleAuctiondt;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleAuctiondt rows; statements in mapper/at/AtsAuctiondtMapper.xml.
 */
public interface AtsAuctiondtMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleAuctiondt record);

	int insertSelective(AtSingleAuctiondt record);

	List<AtSingleAuctiondt> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleAuctiondt getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleAuctiondt> list);

	AtSingleAuctiondt selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleAuctiondt record);

	int updateByPrimaryKey(AtSingleAuctiondt record);

	/**
	 * Bound to its own statement, separate from updateStateByPrimaryKey, so changing one leaves
	 * the other's SQL as it was.
	 */
	int updateStateByPrimaryKeyForCheck(Map<String, Object> map);

	int updateStateByCodeForCheck(Map<String, Object> map);

	int updateAuctionDtGInfoCodeByAuctionCodeAndInfoCode(Map<String, Object> map);
}
