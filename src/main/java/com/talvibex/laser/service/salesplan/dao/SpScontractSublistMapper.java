/*
 * Declares the persistence calls for SpScontractSublist records, reached by Integer primary key or
 * by a parameter map, and extends BaseSupportDao.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpScontractSublist;

import java.util.List;
import java.util.Map;

public interface SpScontractSublistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpScontractSublist record);

    int insertSelective(SpScontractSublist record);

    List<SpScontractSublist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Looks up by whatever code entries the map holds and returns a single SpScontractSublist,
	 * while query on a similar map returns a list.
	 */
	SpScontractSublist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<SpScontractSublist> list);

    SpScontractSublist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpScontractSublist record);

    int updateByPrimaryKey(SpScontractSublist record);
}
