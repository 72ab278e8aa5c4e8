/*
 * Declares the MyBatis operations on EqAuction rows. Beyond the shared set of reads and writes, it
 * adds an aggregate query that returns a Map and updates to dataOpbillstate by code or by key.
 */
package com.talvibex.laser.service.eq.dao;

import com.talvibex.laser.service.eq.model.EqAuction;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for EqAuction rows; statements in mapper/eq/EqAuctionMapper.xml.
 */
public interface EqAuctionMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	EqAuction getByCode(Map<String, Object> map);
	int insert(EqAuction record);
	void insertBatch(List<EqAuction> list);
	List<EqAuction> query(Map<String, Object> map);
	/**
	 * Returns one result row as a Map of column name to value instead of a bean, so callers read
	 * each count by its key.
	 */
	Map<String, Object> queryCountByState(Map<String, Object> map);
	EqAuction selectByPrimaryKey(Integer id);
	/**
	 * Takes no arguments, so the rows it changes are chosen entirely by its mapped statement.
	 */
	int updateAuctionDataState();
	int updateByPrimaryKey(EqAuction record);
	int updateDataOpbillstateByCode(Map<String, Object> map);
	int updateDataOpbillstateByPrimaryKey(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
