/*
 * Declares the MyBatis calls for OcRefundFile records. Each method maps by its name to a statement
 * in this interface's namespace, and int results from writes are affected row counts.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRefundFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRefundFileMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer refundFileId);
	int insert(OcRefundFile record);
	int insertSelective(OcRefundFile record);
	public List<OcRefundFile> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    public int updateStateByCode(Map<String, Object> map);
    /**
     * Unlike deleteByPrimaryKey, this method receives everything through a map, so the entry names
     * must match those the mapped statement reads.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcRefundFile getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcRefundFile> data);

	/**
	 * 查询
	 */
	OcRefundFile selectByPrimaryKey(Integer refundFileId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcRefundFile record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcRefundFile record);

}
