/*
 * Declares storage operations for EstFlowLink records: the usual iid- and map-keyed reads and
 * writes, plus queries for the latest reserve, approval links, unit codes and single-record
 * lookups. Most extras take a Map of named parameters and return either EstFlowLink objects,
 * untyped maps or plain strings.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstFlowLink;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstFlowLinkMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer iid);

    int insert(EstFlowLink record);

    int insertSelective(EstFlowLink record);

	List<EstFlowLink> query(Map<String,Object> paramMap);
    
	int count(Map<String,Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	EstFlowLink getByCode(Map<String,Object> paraMap);
	
	int delByCode(Map<String,Object> paraMap);
 
	void insertBatch(List<EstFlowLink> list);

    EstFlowLink selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(EstFlowLink record);

    int updateByPrimaryKey(EstFlowLink record);
    
    /**
     * get, getByCode and getLastByCode all take a parameter map and return one EstFlowLink, so
     * which one a caller uses depends on the keys it supplies.
     */
    EstFlowLink get(Map<String,Object> paraMap);

    Map<String, Object> queryLatestFlowReserve(Map<String, Object> paramMap);

    /**
     * queryApproveLinks and countApproveLinks take the same map type, so one parameter map can
     * fetch a page of rows and its total.
     */
    List<Map<String, Object>> queryApproveLinks(Map<String, Object> paramMap);
    
    int countApproveLinks(Map<String, Object> paramMap);
    
    /**
     * 根据业务路由编码查找未进行退房操作的预订单编码
     * @param paramMap
     * @return
     */
    List<String> queryNotBackHouseUnitCode(Map<String, Object> paramMap);
    
    /**
     * countNotBackHouse is the int counterpart of queryNotBackHouseUnitCode, which returns its
     * results as a list of code strings.
     */
    int countNotBackHouse(Map<String, Object> paramMap);
   
    Map<String, Object> getCountAuditReserveUnit(Map<String, Object> paramMap);
    
    List<EstFlowLink> queryApproveThroughFLink(Map<String, Object> paramMap);
    
    public EstFlowLink getLastByCode(Map<String, Object> paraMap);
}
