/*
 * Declares data-access calls for DisChannelsendlist records: inserts one by one or as a list,
 * reads by dataId or by criteria map, counts, state changes by code or key, and record-based
 * updates including one named for large-object columns.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChannelsendlistMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChannelsendlist record);

    public int insertSelective(DisChannelsendlist record);

    public List<DisChannelsendlist> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisChannelsendlist getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	/**
	 * Takes a List and returns void, so no count comes back from this call.
	 */
	public void insertBatch(List<DisChannelsendlist> list);


    public DisChannelsendlist selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChannelsendlist record);

    public int updateByPrimaryKeyWithBLOBs(DisChannelsendlist record);

    public int updateByPrimaryKey(DisChannelsendlist record);
}
