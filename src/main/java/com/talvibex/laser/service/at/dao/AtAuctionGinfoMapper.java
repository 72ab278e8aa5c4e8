/*
 * Declares the data calls for AtAuctionGinfo rows, each bound by MyBatis to the statement of the
 * same id. Besides the shared key and Map calls, it updates auction state and reads joined
 * AuctionGinfoBean results.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.at.domain.AuctionGinfoBean;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtAuctionGinfo rows; statements in mapper/at/AtAuctionGinfoMapper.xml.
 */
public interface AtAuctionGinfoMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtAuctionGinfo record);

	int insertSelective(AtAuctionGinfo record);

	List<AtAuctionGinfo> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Yields null when no row matches; more than one match makes MyBatis throw.
	 */
	AtAuctionGinfo getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtAuctionGinfo> list);

	AtAuctionGinfo selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtAuctionGinfo record);

	int updateByPrimaryKey(AtAuctionGinfo record);

	/**
	 * Both bean updates take a Map of named parameters and return the updated row count.
	 */
	int updateAuctionBeanState(Map<String, Object> map);

	int updateAuctionBean(Map<String, Object> map);

	/**
	 * Takes a bare Integer as its only parameter instead of a Map or record.
	 */
	int updateatAuctionGinglock(Integer p0);

	/**
	 * Maps rows to AuctionGinfoBean, not AtAuctionGinfo; no rows give an empty list.
	 */
	List<AuctionGinfoBean> queryAuctionGinfoBean(Map<String, Object> map);

	int deleteAuctionGinfoByAuctionCode(Map<String, Object> map);
}
