/*
 * Declares the persistence calls for SpScontract records and extends BaseSupportDao. Besides the
 * shared set, it adds updateScontractOrernumModel and updateSconNoMarkUp, both driven by a
 * parameter map.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpScontract;

import java.util.List;
import java.util.Map;

public interface SpScontractMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpScontract record);

    int insertSelective(SpScontract record);

    List<SpScontract> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	SpScontract getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<SpScontract> list);

    SpScontract selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpScontract record);

    int updateByPrimaryKey(SpScontract record);
    
    /**
     * Like the state updates, these two take only a map and return an int, so every value they
     * need must be placed in the map under the right key.
     */
    int updateScontractOrernumModel(Map<String, Object> map);
    
    int updateSconNoMarkUp(Map<String, Object> map);
}
