/*
 * Declares the MyBatis operations on DisDgnumBrecord rows; MyBatis pairs each method with the XML
 * statement of the same id, so a rename here must be matched there.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgnumBrecord;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DisDgnumBrecord rows; statements in mapper/distribution/DisDgnumBrecordMapper.xml.
 */
public interface DisDgnumBrecordMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	/**
	 * Returns the affected row count that MyBatis reports; zero means no row matched the map's
	 * criteria.
	 */
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	DisDgnumBrecord getByCode(Map<String, Object> map);
	int insert(DisDgnumBrecord record);
	void insertBatch(List<DisDgnumBrecord> list);
	List<DisDgnumBrecord> query(Map<String, Object> map);
	DisDgnumBrecord selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(DisDgnumBrecord record);
	int updateStateByChannelCode(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
