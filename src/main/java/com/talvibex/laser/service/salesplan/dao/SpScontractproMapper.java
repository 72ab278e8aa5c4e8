/*
 * Declares the persistence calls for SpScontractpro records, by Integer id or by a parameter map,
 * and extends BaseSupportDao. It has no WithBLOBs update.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpScontractpro;

import java.util.List;
import java.util.Map;

public interface SpScontractproMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpScontractpro record);

    /**
     * Both inserts take a full SpScontractpro; the caller chooses the selective form or the plain
     * one above by method name alone.
     */
    int insertSelective(SpScontractpro record);

    List<SpScontractpro> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	SpScontractpro getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<SpScontractpro> list);

    SpScontractpro selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpScontractpro record);

    int updateByPrimaryKey(SpScontractpro record);
}
