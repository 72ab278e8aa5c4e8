/*
 * Declares data-access calls for DisContractlog records; besides the common methods and the update
 * named for large-object columns, it adds updateCallByCode, a map-driven update named for
 * selecting by code.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisContractlog;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisContractlogMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisContractlog record);

    public int insertSelective(DisContractlog record);

    public List<DisContractlog> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisContractlog getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisContractlog> list);


    public DisContractlog selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisContractlog record);

    public int updateByPrimaryKeyWithBLOBs(DisContractlog record);

    public int updateByPrimaryKey(DisContractlog record);
    
    /**
     * Its map is the only input, so callers place both the code and the values to write in it; it
     * returns int like the other updates.
     */
    public int updateCallByCode(Map<String, Object> map);
}
