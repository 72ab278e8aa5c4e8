/*
 * Declares data-access calls for DisChannelsend records, keyed by Integer dataId or filtered by a
 * Map<String, Object>, plus a void batch insert and several updates that take a whole record.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChannelsendMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChannelsend record);

    public int insertSelective(DisChannelsend record);

    public List<DisChannelsend> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * getByCode declares a single DisChannelsend result for the map criteria, while query declares
	 * a List, so callers expecting several matches use query.
	 */
	public DisChannelsend getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisChannelsend> list);


    public DisChannelsend selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChannelsend record);

    public int updateByPrimaryKeyWithBLOBs(DisChannelsend record);

    public int updateByPrimaryKey(DisChannelsend record);
}
