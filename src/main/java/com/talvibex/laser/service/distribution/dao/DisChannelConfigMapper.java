/*
 * Declares data-access calls for DisChannelConfig records: record-based inserts and updates,
 * dataId-based select and delete, and map-based query, count, getByCode, delByCode and state
 * updates.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannelConfig;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChannelConfigMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChannelConfig record);

    public int insertSelective(DisChannelConfig record);

    public List<DisChannelConfig> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	/**
	 * Two state-update paths exist, one named for selecting by code and one by primary key, and
	 * both take every input from the map.
	 */
	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisChannelConfig getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisChannelConfig> list);


    public DisChannelConfig selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChannelConfig record);

    public int updateByPrimaryKey(DisChannelConfig record);
}
