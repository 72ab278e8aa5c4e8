/*
 * Declares the data-access calls for contract settings rows. Rows are looked up, updated or
 * deleted either by the integer primary key or by criteria packed into a String-keyed map, and the
 * OcContractSettings model can be inserted singly or in a batch.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractSettings;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractSettingsMapper extends BaseSupportDao{

	int deleteByPrimaryKey(Integer contractSettingsId);

    int insert(OcContractSettings record);

    int insertSelective(OcContractSettings record);
    
    /**
     * Filters arrive as map entries rather than typed parameters, so each key name must match what
     * the mapped statement reads.
     */
    List<OcContractSettings> query(Map<String,Object> map);
    	
	int count(Map<String,Object> map);

	int updateStateByCode(Map<String,Object> map);

	int updateStateByPrimaryKey(Map<String,Object> map);

    OcContractSettings getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);
    
    /**
     * Unlike the single inserts, the batch insert returns no affected-row count.
     */
    void insertBatch(List<OcContractSettings> list);

    OcContractSettings selectByPrimaryKey(Integer contractSettingsId);

    int updateByPrimaryKeySelective(OcContractSettings record);

    int updateByPrimaryKey(OcContractSettings record);
}
