/*
 * Declares the persistence calls for SpScontractInnerDt records, reached by Integer id or by a
 * parameter map, and extends BaseSupportDao. It has no WithBLOBs update.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpScontractInnerDt;

import java.util.List;
import java.util.Map;

public interface SpScontractInnerDtMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpScontractInnerDt record);

    int insertSelective(SpScontractInnerDt record);

    List<SpScontractInnerDt> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	SpScontractInnerDt getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<SpScontractInnerDt> list);

    SpScontractInnerDt selectByPrimaryKey(Integer id);

    /**
     * Both record updates take the whole SpScontractInnerDt and address it by its primary key;
     * they differ only in which method the caller picks.
     */
    int updateByPrimaryKeySelective(SpScontractInnerDt record);

    int updateByPrimaryKey(SpScontractInnerDt record);
}
