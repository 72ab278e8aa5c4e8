/*
 * Data-access calls for EngineeringContract rows. They work by Long id, by code through a filter
 * map, or as queries and counts driven by a criteria map, and the interface extends
 * BaseSupportDao.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.EngineeringContract;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 工程合同Dao
 */
public interface EngineeringContractMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Long id);

    int insert(EngineeringContract record);

    int insertSelective(EngineeringContract record);
	
	List<EngineeringContract> query(Map<String, Object> params);
	
	int count(Map<String,Object> params);
	
	int updateStateByCode(Map<String, Object> params);
	
	int updateStateByPrimaryKey(Map<String, Object> params);
	
    /**
     * Returns one record; a map that matches more than one row makes MyBatis throw instead of
     * choosing one.
     */
    EngineeringContract getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> map);
	
	void insertBatch(List<EngineeringContract> list);
	
    EngineeringContract selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(EngineeringContract record);

    int updateByPrimaryKeyWithBLOBs(EngineeringContract record);

    int updateByPrimaryKey(EngineeringContract record);
}
