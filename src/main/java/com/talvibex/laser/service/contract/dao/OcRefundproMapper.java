/*
 * Declares the data access for OcRefundpro rows: inserts, query and count by map, lookup and
 * delete by code or id, and state or row updates.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRefundpro;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRefundproMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcRefundpro record);
	int insertSelective(OcRefundpro record);
	public List<OcRefundpro> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcRefundpro getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	/**
	 * Inserts the whole list in one call and reports no row count.
	 */
	void insertBatch(List<OcRefundpro> data);

	OcRefundpro selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcRefundpro record);

	int updateByPrimaryKey(OcRefundpro record);
	int updateStateByCode(Map<String,Object> p0);
}
