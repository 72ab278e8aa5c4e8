/*
 * MyBatis mapper for CrmsURecharge records, the only mapper in this package with a lookup that
 * takes a bare String instead of a parameter map.
 */
package com.talvibex.laser.service.crmServer.dao;

import com.talvibex.laser.service.crmServer.model.CrmsURecharge;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrmsURechargeMapper  extends BaseSupportDao{

	int deleteByPrimaryKey(Integer id);

	int insert(CrmsURecharge record);

	int insertSelective(CrmsURecharge record);

	List<CrmsURecharge> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);

	/**
	 * Code criteria come in the map; the same single-row rules apply as for the lookup below.
	 */
	CrmsURecharge getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	/**
	 * Single-row lookup: null when no row matches, and MyBatis throws if several rows match.
	 */
	CrmsURecharge getURechargeByUserInfoCode(String userInfoCode);

	void insertBatch(List<CrmsURecharge> crmsURechargeList);

	CrmsURecharge selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(CrmsURecharge record);

	int updateByPrimaryKey(CrmsURecharge record);
}
