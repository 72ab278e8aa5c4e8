/*
 * MyBatis mapper for CrmsURechargeList records; list and count queries read their filters from a
 * Map, and each method runs the statement mapped to its name.
 */
package com.talvibex.laser.service.crmServer.dao;

import com.talvibex.laser.service.crmServer.model.CrmsURechargeList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrmsURechargeListMapper  extends BaseSupportDao{

	int deleteByPrimaryKey(Integer id);

	int insert(CrmsURechargeList record);

	int insertSelective(CrmsURechargeList record);

	List<CrmsURechargeList> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);

	CrmsURechargeList getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	/**
	 * Returns no count, so a caller cannot tell from this call how many rows went in.
	 */
	void insertBatch(List<CrmsURechargeList> crmsURechargeListList);

	CrmsURechargeList selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(CrmsURechargeList record);

	int updateByPrimaryKey(CrmsURechargeList record);
}
