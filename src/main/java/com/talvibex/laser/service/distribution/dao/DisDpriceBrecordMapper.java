/*
 * Declares the MyBatis operations on DisDpriceBrecord rows. Beside the shared CRUD set it offers
 * several state updates, chosen by whether the caller filters on code, channel code, DpriceCode or
 * primary key.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDpriceBrecord;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DisDpriceBrecord rows; statements in mapper/distribution/DisDpriceBrecordMapper.xml.
 */
public interface DisDpriceBrecordMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	DisDpriceBrecord getByCode(Map<String, Object> map);
	int insert(DisDpriceBrecord record);
	/**
	 * Returns nothing, so unlike insert it gives callers no count of inserted rows to check.
	 */
	void insertBatch(List<DisDpriceBrecord> list);
	List<DisDpriceBrecord> query(Map<String, Object> map);
	DisDpriceBrecord selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(DisDpriceBrecord record);
	int updateStateByChannelCode(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByDpriceCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
