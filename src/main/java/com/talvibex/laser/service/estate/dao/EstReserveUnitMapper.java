/*
 * MyBatis mapper for EstReserveUnit records. Alongside the common key and code operations, it
 * offers flow-link list queries with separate count queries, statistics queries that return each
 * row as a column-name map, an update keyed by report, an Integer existence probe and a lookup of
 * orders by house code.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstReserveUnit;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstReserveUnitMapper extends BaseSupportDao {

    /**
     * Returns the number of rows deleted, 0 when no row has this key.
     */
    int deleteByPrimaryKey(Integer reserveUnitId);

    int insert(EstReserveUnit record);

    int insertSelective(EstReserveUnit record);

	List<EstReserveUnit> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    /**
     * Single-row lookup: more than one matching row makes MyBatis throw TooManyResultsException,
     * and no match returns null.
     */
    EstReserveUnit getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

	void insertBatch(List<EstReserveUnit> list);

    EstReserveUnit selectByPrimaryKey(Integer reserveUnitId);

    int updateByPrimaryKeySelective(EstReserveUnit record);

    int updateByPrimaryKey(EstReserveUnit record);
    
    
    /**
     * 
     * 按审核环节查询交易列表
     * @param paraMap
     * @return
     */
    List<EstReserveUnit> queryByFlowLink(Map<String, Object> paraMap);
    /**
     * Count companion to queryByFlowLink. Pass it the same parameter map so the total describes
     * the same filter as the listed rows.
     */
    int getQueryByFlowLinkCount(Map<String, Object> paraMap);
    
	/**
	 * 查询所有置业顾问和交易金额
	 * @param paraMap
	 * @return
	 * List<EstReserveUnit>
	 **/
	List<EstReserveUnit> queryByFlowLinkAndRpt(Map<String, Object> paraMap);
	
    /**
     * Count companion to queryByFlowLinkAndRpt, run as its own statement with the same kind of
     * map.
     */
    int getQueryByFlowLinkAndRptCount(Map<String, Object> paraMap);
	
	/**
	 * 
	 * 统计交易列表
	 * @param paraMap
	 * @return
	 */
	List<Map<String,Object>> statisticalSellTrans(Map<String,Object> paraMap);
	
	/**
	 * 
	 * 统计分析
	 *
	 * @param paraMap
	 * @return
	 */
	List<Map<String,Object>> statisticalSellPayment(Map<String,Object> paraMap);
	
	/**
	 * 统计已成功订单
	 * @param paraMap
	 * @return
	 * List<Map<String,Object>>
	 **/
	List<Map<String,Object>> querySelledDetails(Map<String,Object> paraMap);
	
	int countSelledDetails(Map<String,Object> paraMap);
	
	/**
	 * Pairs with getQueryOverdueNotSignedCount, which takes a map of the same type for the total.
	 */
	List<EstReserveUnit> queryOverdueNotSignedByAudit(Map<String,Object> paraMap);
	
	int getQueryOverdueNotSignedCount(Map<String,Object> paraMap);
	
	/**
	 * 更新关系人字段
	 * @param paraMap
	 * @return
	 * int
	 **/
	int updateByReport(Map<String,Object> paraMap);
	
	/**
	 * 查询是否存在
	 * @param paraMap
	 * @return
	 * Integer
	 **/
	Integer queryByReserveUnitCode(Map<String,Object> paraMap);
	
	/**
	 * 按楼盘统计
	 * @param paraMap
	 * @return
	 * List<Map<String,Object>>
	 **/
	List<Map<String,Object>> queryFstatisticalAll(Map<String,Object> paraMap);
	
	/***
	 * 
	 * 查询申请贷款件数
	 * 
	 * @return
	 */
	List<Map<String,Object>> queryTotalLoanAmount(Map<String,Object> paraMap);
	
	/**
	 * 根据房间查询所有订单
	 * @param paraMap
	 * @return
	 * List<EstReserveUnit>
	 **/
	List<EstReserveUnit> queryOrderByHouseCode(Map<String,Object> paraMap);
}
