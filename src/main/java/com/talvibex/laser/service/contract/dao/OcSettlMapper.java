/*
 * Declares the data access for OcSettl rows: inserts, query and count by map, lookup and delete by
 * code or id, and row updates.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcSettl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcSettlMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcSettl record);
	int insertSelective(OcSettl record);
	public List<OcSettl> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcSettl getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcSettl> data);

	/**
	 * Takes a boxed id, and a lookup with no matching row gives null.
	 */
	OcSettl selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcSettl record);

	int updateByPrimaryKey(OcSettl record);
}
