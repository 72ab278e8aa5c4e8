/*
 * Declares data-access calls for DisChannelPlist records, mixing Integer dataId operations with
 * map-driven lookups, counts and code-based changes, and one void batch insert for lists of
 * records.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannelPlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChannelPlistMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChannelPlist record);

    public int insertSelective(DisChannelPlist record);

    public List<DisChannelPlist> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * getByCode returns one DisChannelPlist for the map criteria, whereas query returns a List for
	 * the same parameter type.
	 */
	public DisChannelPlist getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisChannelPlist> list);


    public DisChannelPlist selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChannelPlist record);

    public int updateByPrimaryKey(DisChannelPlist record);
}
