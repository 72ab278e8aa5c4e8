/*
 * Data-access contract for PosTxnName rows, used by the transaction-type service: key-based
 * insert, select, update and delete, plus map-driven query and count.
 */
package com.talvibex.laser.service.pos.others.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.others.model.PosTxnName;

import java.util.List;
import java.util.Map;

public interface PosTxnNameMapper extends BaseSupportDao{
	
	int deleteByPrimaryKey(Integer txnNameId); 
	
    int insert(PosTxnName record);
    
    int insertSelective(PosTxnName record);
    
    List<PosTxnName> query(Map<String, Object> parammap);
    
    int count(Map<String, Object> map);
    
    /**
     * Expects the keys txnNameId, dataState and oldDataState; the service throws when this returns
     * zero rows changed.
     */
    int updateStateByPrimaryKey(Map<String, Object> map); 
    
    PosTxnName selectByPrimaryKey(Integer txnNameId);
    
    int updateByPrimaryKeySelective(PosTxnName record);
    
    int updateByPrimaryKey(PosTxnName record); 
   
}
