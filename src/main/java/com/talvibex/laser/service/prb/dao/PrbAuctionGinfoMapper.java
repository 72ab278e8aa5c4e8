/*
 * Accesses PrbAuctionGinfo rows by primary key or parameter map, with two extra map-driven
 * updates. A whole record is updated through updateByPrimaryKeySelective, as this interface has no
 * updateByPrimaryKey.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbAuctionGinfo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbAuctionGinfo rows; statements in mapper/prb/PrbAuctionGinfoMapper.xml.
 */
public interface PrbAuctionGinfoMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbAuctionGinfo getByCode(Map<String, Object> map);
	int insert(PrbAuctionGinfo record);
	void insertBatch(List<PrbAuctionGinfo> list);
	List<PrbAuctionGinfo> query(Map<String, Object> map);
	PrbAuctionGinfo selectByPrimaryKey(Integer id);
	/**
	 * Like updateDataOpbillstateByCode, takes a map and returns the affected row count.
	 */
	int updateAuctionGinfoInfoModelByCode(Map<String, Object> map);
	int updateByPrimaryKeySelective(PrbAuctionGinfo record);
	int updateDataOpbillstateByCode(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
