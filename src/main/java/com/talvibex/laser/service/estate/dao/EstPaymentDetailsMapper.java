/*
 * Declares storage operations for EstPaymentDetails records, keyed by iid or by a Map of named
 * parameters, plus joined queries that return untyped maps or code strings. Each list query has a
 * count taking the same map type, so one parameter map can fetch a page and its total.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstPaymentDetails;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstPaymentDetailsMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer iid);

    int insert(EstPaymentDetails record);

    int insertSelective(EstPaymentDetails record);

	List<EstPaymentDetails> query(Map<String,Object> paramMap);
    
	int count(Map<String,Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	EstPaymentDetails getByCode(Map<String,Object> paraMap);
	
	int delByCode(Map<String,Object> paraMap);
 
	void insertBatch(List<EstPaymentDetails> list);

    EstPaymentDetails selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(EstPaymentDetails record);

    int updateByPrimaryKey(EstPaymentDetails record);
    
    List<Map<String, Object>> queryPaymentDetailsAndreserveUnit(Map<String, Object> paramMap);
    
    /**
     * This count returns a boxed Integer; unboxing it into an int throws NullPointerException if
     * it is null.
     */
    Integer countPaymentDetailsAndreserveUnit(Map<String, Object> paramMap);
    
    /**
     * queryPdReserveUnitCodeAtLastHandle returns code strings, and its Integer counterpart below
     * counts the same selection.
     */
    List<String> queryPdReserveUnitCodeAtLastHandle(Map<String, Object> paramMap);
    
    Integer queryPdReserveUnitCodeAtLastHandleCount(Map<String, Object> paramMap);
    
    /**
     * The int result is the affected-row count reported for the update.
     */
    int updatePaymentDetailsAcceptHandle(Map<String, Object> paramMap);
}
