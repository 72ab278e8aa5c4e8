/*
 * Declares the MyBatis calls for OcSendcontractApiconf records, extending BaseSupportDao. Each
 * method binds by its name to a statement in this interface's namespace, and map parameters reach
 * the statement as named values.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcSendcontractApiconf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcSendcontractApiconfMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer sendcontractApiconfId);
	int insert(OcSendcontractApiconf record);
	int insertSelective(OcSendcontractApiconf record);
	public List<OcSendcontractApiconf> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    public int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * Returns null when no row matches, and MyBatis throws if more than one row does, so the map's
     * criteria must select at most one record.
     */
    public OcSendcontractApiconf getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcSendcontractApiconf> data);

	/**
	 * 查询
	 */
	OcSendcontractApiconf selectByPrimaryKey(Integer sendcontractApiconfId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcSendcontractApiconf record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcSendcontractApiconf record);

}
