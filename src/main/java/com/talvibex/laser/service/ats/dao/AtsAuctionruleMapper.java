/*
 * Declares the id-keyed and map-keyed reads and writes on auction rule records. MyBatis implements
 * the interface at runtime by binding each method to the statement of the same name.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleAuctionrule;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleAuctionrule rows; statements in mapper/at/AtsAuctionruleMapper.xml.
 */
public interface AtsAuctionruleMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleAuctionrule record);

	int insertSelective(AtSingleAuctionrule record);

	List<AtSingleAuctionrule> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns null when no row matches; MyBatis throws if the statement returns more than one row.
	 */
	AtSingleAuctionrule getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleAuctionrule> list);

	AtSingleAuctionrule selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleAuctionrule record);

	int updateByPrimaryKey(AtSingleAuctionrule record);
}
