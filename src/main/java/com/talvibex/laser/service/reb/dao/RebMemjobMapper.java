/*
 * MyBatis binds each method to the statement with the same id in the mapper XML and passes each
 * Map's entries to it as named parameters. For the int-returning insert, update and delete calls,
 * the result is the number of rows affected, so 0 means nothing matched.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebMemjob;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of RebMemjob; the SQL is in mapper/reb/RebMemjobMapper.xml.
 */
public interface RebMemjobMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(RebMemjob record);

	int insertSelective(RebMemjob record);

	List<RebMemjob> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	RebMemjob getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<RebMemjob> list);

	RebMemjob selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RebMemjob record);

	int updateByPrimaryKey(RebMemjob record);
}
