/*
 * Declares the MyBatis calls for OcRecflowPprocess records. Each method is matched by name to a
 * statement in this interface's namespace. Methods taking a map pass its entries as named
 * parameters, while the Integer-keyed ones pass a single value.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRecflowPprocess;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRecflowPprocessMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer recflowPprocessId);
	int insert(OcRecflowPprocess record);
	int insertSelective(OcRecflowPprocess record);
	public List<OcRecflowPprocess> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    /**
     * Returns the number of rows changed, so a caller can detect that no row matched by checking
     * for zero.
     */
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcRecflowPprocess getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    /**
     * Unlike the single insert methods, this gives back no row count.
     */
    void insertBatch(List<OcRecflowPprocess> data);

	/**
	 * 查询
	 */
	OcRecflowPprocess selectByPrimaryKey(Integer recflowPprocessId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcRecflowPprocess record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcRecflowPprocess record);

}
