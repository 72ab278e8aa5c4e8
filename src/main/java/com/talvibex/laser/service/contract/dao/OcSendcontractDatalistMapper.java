/*
 * Declares the MyBatis calls for OcSendcontractDatalist records, each bound by method name to a
 * statement in this interface's namespace. Single lookups return null on no match, and
 * int-returning writes give row counts.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcSendcontractDatalist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcSendcontractDatalistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer sendcontractDatalistId);
	int insert(OcSendcontractDatalist record);
	int insertSelective(OcSendcontractDatalist record);
	public List<OcSendcontractDatalist> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    public int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcSendcontractDatalist getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    /**
     * Because the return type is void, callers cannot learn from this call how many records were
     * written.
     */
    void insertBatch(List<OcSendcontractDatalist> data);

	/**
	 * 查询
	 */
	OcSendcontractDatalist selectByPrimaryKey(Integer sendcontractDatalistId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcSendcontractDatalist record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcSendcontractDatalist record);

}
