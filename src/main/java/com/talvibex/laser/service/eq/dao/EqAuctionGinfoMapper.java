/*
 * Declares the MyBatis operations on EqAuctionGinfo rows. Filters and new states pass as Map
 * entries, whole rows pass as EqAuctionGinfo beans, and writes return the affected-row count.
 */
package com.talvibex.laser.service.eq.dao;

import com.talvibex.laser.service.eq.model.EqAuctionGinfo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for EqAuctionGinfo rows; statements in mapper/eq/EqAuctionGinfoMapper.xml.
 */
public interface EqAuctionGinfoMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	/**
	 * The parameter is a boxed Integer, so a null id reaches the statement instead of failing at
	 * the call.
	 */
	int deleteByPrimaryKey(Integer id);
	EqAuctionGinfo getByCode(Map<String, Object> map);
	int insert(EqAuctionGinfo record);
	void insertBatch(List<EqAuctionGinfo> list);
	List<EqAuctionGinfo> query(Map<String, Object> map);
	EqAuctionGinfo selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(EqAuctionGinfo record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
