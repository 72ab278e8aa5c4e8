/*
 * Declares the data access calls for cordersend API records, taking CoCordersendApi records, an
 * Integer primary key, or a Map of named parameters, with BaseSupportDao as its parent type.
 */
package com.talvibex.laser.service.contractorder.dao;

import com.talvibex.laser.service.contractorder.model.CoCordersendApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CoCordersendApiMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(CoCordersendApi record);
	/**
	 * insertBatch returns nothing, unlike insert, which returns an int, so a caller gets no count
	 * back from a batch call.
	 */
	void insertBatch(List<CoCordersendApi> data);
	List<CoCordersendApi> query(Map<String, Object> map);
	int count(Map<String, Object> map);
	CoCordersendApi selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(CoCordersendApi record);
	int updateStateByPrimaryKey(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	CoCordersendApi getByCode(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
}
