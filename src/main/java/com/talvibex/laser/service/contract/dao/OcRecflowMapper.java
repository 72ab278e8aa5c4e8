/*
 * Declares the MyBatis calls for OcRecflow records, each mapped by its method name to a statement
 * in this interface's namespace. The single-object lookups return null when nothing matches, while
 * query returns an empty list rather than null.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRecflow;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRecflowMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer recflowId);
	int insert(OcRecflow record);
	int insertSelective(OcRecflow record);
	public List<OcRecflow> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    /**
     * State changes here go only through this map-based form; the interface has no
     * updateStateByCode.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcRecflow getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcRecflow> data);

	/**
	 * 查询
	 */
	OcRecflow selectByPrimaryKey(Integer recflowId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcRecflow record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcRecflow record);

}
