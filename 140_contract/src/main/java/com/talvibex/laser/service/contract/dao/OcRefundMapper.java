/*
 * Declares the MyBatis calls for OcRefund records, each resolved by method name to a statement in
 * this interface's namespace. Besides the usual insert, query, count, code lookup and delete, it
 * adds three map-driven updates and a map-returning aggregate. Every int-returning write reports
 * the affected row count, so zero means no row matched the given id or map entries.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRefundMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer refundId);
	int insert(OcRefund record);
	int insertSelective(OcRefund record);
	public List<OcRefund> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    public int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcRefund getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcRefund> data);

	/**
	 * 查询
	 */
	OcRefund selectByPrimaryKey(Integer refundId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcRefund record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcRefund record);

	/**
	 * Like the other map-driven updates here, its entry names must match the parameter names the
	 * mapped statement reads, or those values bind as null.
	 */
	int updateRefundStateByCode(Map<String, Object> map);
	
	int updateOcRefundExamine(Map<String, Object> map);
	
	int updateExtrinsicStateByCode(Map<String, Object> map);

	/**
	 * Returns one result row as a column-name-to-value map; no row gives null and more than one
	 * row makes MyBatis throw.
	 */
	Map<String, Object> countData(Map<String, Object> map);


}
