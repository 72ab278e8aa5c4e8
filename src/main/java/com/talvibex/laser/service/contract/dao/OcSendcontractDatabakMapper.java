/*
 * Declares the MyBatis calls for OcSendcontractDatabak records. Each method is bound by name to a
 * statement in this interface's namespace, and int-returning writes report affected rows.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcSendcontractDatabak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcSendcontractDatabakMapper extends BaseSupportDao {
	/**
	 * A zero result means the given id matched no row, and MyBatis raises no exception in that
	 * case.
	 */
	int deleteByPrimaryKey(Integer sendcontractDatabakId);
	int insert(OcSendcontractDatabak record);
	int insertSelective(OcSendcontractDatabak record);
	public List<OcSendcontractDatabak> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    public int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcSendcontractDatabak getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcSendcontractDatabak> data);

	/**
	 * 查询
	 */
	OcSendcontractDatabak selectByPrimaryKey(Integer sendcontractDatabakId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcSendcontractDatabak record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcSendcontractDatabak record);

}
