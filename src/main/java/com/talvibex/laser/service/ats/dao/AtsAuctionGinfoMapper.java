/*
 * Declares the statements on AtSingleAuctionGinfo records. Alongside the common id- and map-keyed
 * operations it has state and bean updates, a call taking a single id, a query that maps rows into
 * AuctionGinfoBean from the domain package instead of the model type, and removal by auction code.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.ats.domain.AuctionGinfoBean;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleAuctionGinfo rows; statements in mapper/at/AtsAuctionGinfoMapper.xml.
 */
public interface AtsAuctionGinfoMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleAuctionGinfo record);

	int insertSelective(AtSingleAuctionGinfo record);

	List<AtSingleAuctionGinfo> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleAuctionGinfo getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleAuctionGinfo> list);

	AtSingleAuctionGinfo selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleAuctionGinfo record);

	int updateByPrimaryKey(AtSingleAuctionGinfo record);

	int updateAuctionBeanState(Map<String, Object> map);

	int updateAuctionBean(Map<String, Object> map);

	/**
	 * Takes a bare Integer rather than a map, so the bound statement has that one value and
	 * nothing else to filter by.
	 */
	int updateatAuctionGinglock(Integer p0);

	List<AuctionGinfoBean> queryAuctionGinfoBean(Map<String, Object> map);

	int deleteAuctionGinfoByAuctionCode(Map<String, Object> map);
}
