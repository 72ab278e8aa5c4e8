/*
 * Declares data-access calls for DisChannelApi records: single or batched inserts, lookups and
 * counts driven by a criteria map, state changes by code or key, and three update forms keyed on a
 * whole record.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannelApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChannelApiMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChannelApi record);

    public int insertSelective(DisChannelApi record);

    public List<DisChannelApi> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisChannelApi getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	/**
	 * Returns void, so a batch insert reports no row count to its caller.
	 */
	public void insertBatch(List<DisChannelApi> list);


    public DisChannelApi selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChannelApi record);

    public int updateByPrimaryKeyWithBLOBs(DisChannelApi record);

    public int updateByPrimaryKey(DisChannelApi record);
}
