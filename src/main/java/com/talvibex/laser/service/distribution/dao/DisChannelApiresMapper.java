/*
 * Declares data-access calls for DisChannelApires records; key-based methods take the Integer
 * dataId, while lookups, counts, state changes and deletes by code take a Map<String, Object> of
 * criteria.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannelApires;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChannelApiresMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChannelApires record);

    public int insertSelective(DisChannelApires record);

    public List<DisChannelApires> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisChannelApires getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	/**
	 * Unlike the single inserts, which return an int, this batch call is void.
	 */
	public void insertBatch(List<DisChannelApires> list);


    public DisChannelApires selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChannelApires record);

    public int updateByPrimaryKey(DisChannelApires record);
}
