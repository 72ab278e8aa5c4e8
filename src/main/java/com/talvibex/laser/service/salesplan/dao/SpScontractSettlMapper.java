/*
 * Declares the persistence calls for SpScontractSettl records, reached by Integer primary key or
 * by a parameter map, and extends BaseSupportDao.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpScontractSettl;

import java.util.List;
import java.util.Map;

public interface SpScontractSettlMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpScontractSettl record);

    int insertSelective(SpScontractSettl record);

    List<SpScontractSettl> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	SpScontractSettl getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns void, so unlike insert and insertSelective it reports no int for the records it
	 * writes from the list.
	 */
	void insertBatch(List<SpScontractSettl> list);

    SpScontractSettl selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpScontractSettl record);

    int updateByPrimaryKey(SpScontractSettl record);
}
