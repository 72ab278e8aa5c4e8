/*
 * MyBatis mapper for CrmsSOrderGoods records, covering queries and counts by parameter map, state
 * and delete operations by code or key, and single or batch inserts.
 */
package com.talvibex.laser.service.crmServer.dao;

import com.talvibex.laser.service.crmServer.model.CrmsSOrderGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrmsSOrderGoodsMapper  extends BaseSupportDao{

	int deleteByPrimaryKey(Integer id);

	int insert(CrmsSOrderGoods record);

	int insertSelective(CrmsSOrderGoods record);

	List<CrmsSOrderGoods> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	/**
	 * Returns the affected-row count; 0 means the key matched no row.
	 */
	int updateStateByPrimaryKey(Map<String, Object> params);

	CrmsSOrderGoods getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	void insertBatch(List<CrmsSOrderGoods> crmsSOrderGoodsList);

	CrmsSOrderGoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(CrmsSOrderGoods record);

	/**
	 * Separate mapped update from updateByPrimaryKey.
	 */
	int updateByPrimaryKeyWithBLOBs(CrmsSOrderGoods record);

	int updateByPrimaryKey(CrmsSOrderGoods record);
}
