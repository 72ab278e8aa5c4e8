/*
 * Declares the statements on AtSingleAuction records: the shared id- and map-keyed operations, a
 * second lookup by code, an audit update and a read of a single state value.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleAuction;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleAuction rows; statements in mapper/at/AtsAuctionMapper.xml.
 */
public interface AtsAuctionMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleAuction record);

	int insertSelective(AtSingleAuction record);

	List<AtSingleAuction> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleAuction getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleAuction> list);

	AtSingleAuction selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleAuction record);

	int updateByPrimaryKey(AtSingleAuction record);

	AtSingleAuction getAuctionByCode(Map<String, Object> map);

	int updateAuctionAudit(Map<String, Object> map);

	/**
	 * The return is a boxed Integer, so it is null when the statement finds no row; unboxing it
	 * straight into an int would then throw NullPointerException.
	 */
	Integer getauctionDataState(Map<String, Object> map);
}
