/*
 * Data-access signatures for sale forecast list records: insert, select, update and delete by
 * primary key, plus map-driven query, count, state updates, lookup and delete by code, a batch
 * insert and a summary query. The interface holds only method signatures and adds them on top of
 * BaseSupportDao.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StSaleforecastList;

import java.util.List;
import java.util.Map;

public interface StSaleforecastListMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer saleforecastListId);

    int insert(StSaleforecastList record);

    int insertSelective(StSaleforecastList record);

    /**
     * Filters arrive as a free-form map, so the key names a caller puts in are not checked at
     * compile time.
     */
    public List<StSaleforecastList> query(Map<String, Object> params);
    
   	public int count(Map<String, Object> params);
   	
   	public int updateStateByCode(Map<String, Object> params);
	
	public int updateStateByPrimaryKey(Map<String, Object> params);
	
	public StSaleforecastList getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);
	
	/**
	 * Inserts the whole list in one call and returns void, so the caller gets no row count back.
	 */
	void insertBatch(List<StSaleforecastList> supplyList);

    StSaleforecastList selectByPrimaryKey(Integer saleforecastListId);

    int updateByPrimaryKeySelective(StSaleforecastList record);

    int updateByPrimaryKey(StSaleforecastList record);
    
    /**
     * 营销任务单汇总 
     * @param params
     * @return
     */
    public Map<String,Object> countStSaleforecastList(Map<String, Object> params);
}
