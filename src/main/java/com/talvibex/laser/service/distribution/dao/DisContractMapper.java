/*
 * Declares data-access calls for DisContract records; beyond the common set it adds lookups and
 * state updates by NbCode, a send-state update by code, and countData, which returns values in a
 * map instead of a record.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisContract;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisContractMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisContract record);

    public int insertSelective(DisContract record);

    public List<DisContract> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisContract getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisContract> list);


    public DisContract selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisContract record);

    public int updateByPrimaryKeyWithBLOBs(DisContract record);

    public int updateByPrimaryKey(DisContract record);
    
    public int updateStateByNbCode(Map<String, Object> map);
    
    public DisContract getByNbCode(Map<String, Object> map);
    
    public int updateSendStateByCode(Map<String, Object> map);
    
    /**
     * Returns a Map<String, Object>, so callers read the counted values by key name and must cast
     * each entry.
     */
    public Map<String, Object> countData(Map<String, Object> map);
}
