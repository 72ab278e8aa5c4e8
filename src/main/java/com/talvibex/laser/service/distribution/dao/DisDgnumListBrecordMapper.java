/*
 * Declares the MyBatis operations on DisDgnumListBrecord rows, each bound by name to a statement
 * in the mapper XML. The map-taking methods read the keys that those statements reference, so the
 * XML decides which keys matter.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgnumListBrecord;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DisDgnumListBrecord rows; statements in mapper/distribution/DisDgnumListBrecordMapper.xml.
 */
public interface DisDgnumListBrecordMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	/**
	 * With a single-object return, MyBatis throws if the statement yields more than one row and
	 * returns null if it yields none.
	 */
	DisDgnumListBrecord getByCode(Map<String, Object> map);
	int insert(DisDgnumListBrecord record);
	void insertBatch(List<DisDgnumListBrecord> list);
	List<DisDgnumListBrecord> query(Map<String, Object> map);
	DisDgnumListBrecord selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(DisDgnumListBrecord record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByDgnumCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
