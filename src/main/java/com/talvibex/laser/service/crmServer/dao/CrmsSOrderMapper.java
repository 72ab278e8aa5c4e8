/*
 * MyBatis mapper for CrmsSOrder records; every method is bound by name to a mapped statement, and
 * the write methods returning int report affected rows.
 */
package com.talvibex.laser.service.crmServer.dao;

import com.talvibex.laser.service.crmServer.model.CrmsSOrder;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrmsSOrderMapper  extends BaseSupportDao{

	int deleteByPrimaryKey(Integer id);

	int insert(CrmsSOrder record);

	int insertSelective(CrmsSOrder record);

	/**
	 * Empty list, never null, when no row matches.
	 */
	List<CrmsSOrder> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);

	CrmsSOrder getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	void insertBatch(List<CrmsSOrder> crmsSOrderList);

	/**
	 * Returns null when no row has this id.
	 */
	CrmsSOrder selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(CrmsSOrder record);

	int updateByPrimaryKey(CrmsSOrder record);
}
