/*
 * Declares the MyBatis calls for OcRecflowPservice records. Each method resolves by name to a
 * statement in this interface's namespace, and it is the only recflow mapper here with an
 * updateByPrimaryKeyWithBLOBs variant. An int result from a write is the affected row count.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRecflowPservice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRecflowPserviceMapper extends BaseSupportDao {
	/**
	 * An id with no matching row deletes nothing and returns zero rather than failing.
	 */
	int deleteByPrimaryKey(Integer recflowPserviceId);
	int insert(OcRecflowPservice record);
	int insertSelective(OcRecflowPservice record);
	public List<OcRecflowPservice> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * Returns null when no row matches; several matching rows make MyBatis throw.
     */
    public OcRecflowPservice getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcRecflowPservice> data);

	/**
	 * 查询
	 */
	OcRecflowPservice selectByPrimaryKey(Integer recflowPserviceId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcRecflowPservice record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKeyWithBLOBs(OcRecflowPservice record);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcRecflowPservice record);

}
