/*
 * MyBatis mapper for CrmsRecharge records; unlike the channel-send mappers it has no WithBLOBs
 * update, only the selective and full key updates.
 */
package com.talvibex.laser.service.crmServer.dao;

import com.talvibex.laser.service.crmServer.model.CrmsRecharge;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrmsRechargeMapper  extends BaseSupportDao{

	int deleteByPrimaryKey(Integer id);

	int insert(CrmsRecharge record);

	int insertSelective(CrmsRecharge record);

	/**
	 * Filtered list from the parameters in the map; MyBatis gives an empty list, not null, when
	 * nothing matches.
	 */
	List<CrmsRecharge> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);

	CrmsRecharge getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	void insertBatch(List<CrmsRecharge> crmsRechargeList);

	CrmsRecharge selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(CrmsRecharge record);

	int updateByPrimaryKey(CrmsRecharge record);
}
