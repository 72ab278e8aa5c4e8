/*
 * Declares the data access calls for cordersend Bak records, taking CoCordersendBak records, an
 * Integer primary key, or a Map of named parameters, with BaseSupportDao as its parent type.
 */
package com.talvibex.laser.service.contractorder.dao;

import com.talvibex.laser.service.contractorder.model.CoCordersendBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CoCordersendBakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(CoCordersendBak record);
	void insertBatch(List<CoCordersendBak> data);
	List<CoCordersendBak> query(Map<String, Object> map);
	/**
	 * count takes the same Map type as query, so one criteria map can serve both calls.
	 */
	int count(Map<String, Object> map);
	CoCordersendBak selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(CoCordersendBak record);
	int updateStateByPrimaryKey(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	CoCordersendBak getByCode(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
}
