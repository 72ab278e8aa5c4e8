/*
 * Declares the MyBatis calls for OcSendcontractData records, with each method resolved by name to
 * a statement in this interface's namespace. Methods returning one object give null on no match,
 * while query gives an empty list.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcSendcontractDataMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer sendcontractDataId);
	int insert(OcSendcontractData record);
	int insertSelective(OcSendcontractData record);
	public List<OcSendcontractData> query(Map<String, Object> mapobj);
	/**
	 * Returns a plain int, so the mapped statement must produce exactly one numeric value.
	 */
	public int count(Map<String, Object> mapobj);
    public int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcSendcontractData getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcSendcontractData> data);

	/**
	 * 查询
	 */
	OcSendcontractData selectByPrimaryKey(Integer sendcontractDataId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcSendcontractData record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcSendcontractData record);

}
