/*
 * Declares the MyBatis calls for OcRecflowNode records, extending BaseSupportDao and binding each
 * method by name to a statement in this interface's namespace. Writes that return int give the
 * affected row count.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRecflowNode;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRecflowNodeMapper extends BaseSupportDao {
	/**
	 * A single unannotated simple parameter can be referenced in the statement under any name, so
	 * the Java parameter name need not match anything in the mapping.
	 */
	int deleteByPrimaryKey(Integer recformNodeId);
	int insert(OcRecflowNode record);
	int insertSelective(OcRecflowNode record);
	public List<OcRecflowNode> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcRecflowNode getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    /**
     * Returns void, so callers get no affected-row count for the batch.
     */
    void insertBatch(List<OcRecflowNode> data);

	/**
	 * 查询
	 */
	OcRecflowNode selectByPrimaryKey(Integer recformNodeId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcRecflowNode record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcRecflowNode record);

}
