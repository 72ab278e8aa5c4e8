/*
 * Declares the MyBatis operations on EqAuctionEnroll rows. Methods that take a record read their
 * values from the bean, and methods that take a Map read named entries. Insert, update and delete
 * calls return the affected-row count that MyBatis reports.
 */
package com.talvibex.laser.service.eq.dao;

import com.talvibex.laser.service.eq.model.EqAuctionEnroll;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for EqAuctionEnroll rows; statements in mapper/eq/EqAuctionEnrollMapper.xml.
 */
public interface EqAuctionEnrollMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int create(EqAuctionEnroll record);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	EqAuctionEnroll getByCode(Map<String, Object> map);
	int insert(EqAuctionEnroll record);
	/**
	 * Returns void, so a caller cannot learn from this call how many rows the batch wrote.
	 */
	void insertBatch(List<EqAuctionEnroll> list);
	List<EqAuctionEnroll> query(Map<String, Object> map);
	EqAuctionEnroll selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(EqAuctionEnroll record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
