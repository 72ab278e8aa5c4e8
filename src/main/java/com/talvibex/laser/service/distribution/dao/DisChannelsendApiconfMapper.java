/*
 * Declares data-access calls for DisChannelsendApiconf records; each method takes either a record,
 * a list of records, an Integer dataId or a Map<String, Object> whose keys are not fixed here.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannelsendApiconf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChannelsendApiconfMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChannelsendApiconf record);

    public int insertSelective(DisChannelsendApiconf record);

    public List<DisChannelsendApiconf> query(Map<String, Object> map);

	/**
	 * count takes the same kind of map as query and returns only the number as an int.
	 */
	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisChannelsendApiconf getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisChannelsendApiconf> list);


    public DisChannelsendApiconf selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChannelsendApiconf record);

    public int updateByPrimaryKey(DisChannelsendApiconf record);
}
