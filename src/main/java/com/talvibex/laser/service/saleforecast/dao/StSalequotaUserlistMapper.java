/*
 * Data-access signatures for sale quota user-list records: primary-key CRUD, map-driven query and
 * count, state updates, lookup and delete by code, and a batch insert, on top of BaseSupportDao.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StSalequotaUserlist;

import java.util.List;
import java.util.Map;

public interface StSalequotaUserlistMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer salequotaUserlistId);

    int insert(StSalequotaUserlist record);

    int insertSelective(StSalequotaUserlist record);

    public List<StSalequotaUserlist> query(Map<String, Object> params);
    
   	public int count(Map<String, Object> params);
   	
   	public int updateStateByCode(Map<String, Object> params);
	
	public int updateStateByPrimaryKey(Map<String, Object> params);
	
	public StSalequotaUserlist getByCode(Map<String, Object> params);

	/**
	 * Returns an int like the other write methods here, while insertBatch returns void.
	 */
	int delByCode(Map<String, Object> params);
	
	void insertBatch(List<StSalequotaUserlist> supplyList);

    StSalequotaUserlist selectByPrimaryKey(Integer salequotaUserlistId);

    int updateByPrimaryKeySelective(StSalequotaUserlist record);

    int updateByPrimaryKey(StSalequotaUserlist record);
}
