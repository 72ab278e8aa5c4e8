/*
 * Declares storage operations for EstCustomerCapital records: the usual iid- and map-keyed reads
 * and writes plus batch insert, and several map-driven extras for reserve information, state
 * updates and counts. Every extra takes a Map of named parameters, so the keys each caller puts in
 * must match what that operation expects.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstCustomerCapital;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstCustomerCapitalMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer iid);

    int insert(EstCustomerCapital record);

    int insertSelective(EstCustomerCapital record);

	List<EstCustomerCapital> query(Map<String,Object> paramMap);
    
	int count(Map<String,Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	EstCustomerCapital getByCode(Map<String,Object> paraMap);
	
	int delByCode(Map<String,Object> paraMap);
 
	void insertBatch(List<EstCustomerCapital> list);

    EstCustomerCapital selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(EstCustomerCapital record);

    int updateByPrimaryKey(EstCustomerCapital record);
    
    /**
     * queryCapitalReserveInfo yields untyped maps rather than EstCustomerCapital objects, and
     * countCapitalReserveInfo takes the same map type, so one parameter map can serve a page and
     * its total.
     */
    public List<Map<String, Object>> queryCapitalReserveInfo(Map<String,Object> paraMap);

    public int countCapitalReserveInfo(Map<String, Object> map);
    
    public int batchFlushArrivalByoundDate(Map<String, Object> paraMap);
    
    public int updateCustomerCapitalStateByReserveUnitCode(Map<String, Object> paraMap);

    public int updateFttpCustomerCapital(Map<String, Object> paraMap);

    /**
     * Despite its name, countCustomerCapital returns a list of maps, not a single number, so it
     * can yield several rows of results.
     */
    public List<Map<String, Object>> countCustomerCapital(Map<String, Object> paraMap);
}
