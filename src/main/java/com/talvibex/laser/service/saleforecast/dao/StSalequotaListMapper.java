/*
 * Data-access signatures for sale quota list records, with the same set as the other list mappers
 * here plus one record-based update. It extends BaseSupportDao and holds only signatures.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StSalequotaList;

import java.util.List;
import java.util.Map;

public interface StSalequotaListMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer salequotaListId);

    int insert(StSalequotaList record);

    int insertSelective(StSalequotaList record);

    public List<StSalequotaList> query(Map<String, Object> params);
    
   	public int count(Map<String, Object> params);
   	
   	public int updateStateByCode(Map<String, Object> params);
	
	public int updateStateByPrimaryKey(Map<String, Object> params);
	
	public StSalequotaList getByCode(Map<String, Object> params);

	/**
	 * This method exists only in this mapper among the three. It takes a whole record rather than
	 * a parameter map.
	 */
	public int updateStSalequotaListNum(StSalequotaList record);
	
	int delByCode(Map<String, Object> params);
	
	void insertBatch(List<StSalequotaList> supplyList);

    StSalequotaList selectByPrimaryKey(Integer salequotaListId);

    int updateByPrimaryKeySelective(StSalequotaList record);

    int updateByPrimaryKey(StSalequotaList record);
}
