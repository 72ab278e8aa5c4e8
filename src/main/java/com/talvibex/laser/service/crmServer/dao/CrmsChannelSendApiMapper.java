/*
 * MyBatis mapper for CrmsChannelSendApi records, with list, count, code-based and primary-key
 * operations each bound by name to a mapped SQL statement.
 */
package com.talvibex.laser.service.crmServer.dao;

import com.talvibex.laser.service.crmServer.model.CrmsChannelSendApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrmsChannelSendApiMapper  extends BaseSupportDao{

	int deleteByPrimaryKey(Integer id);

	int insert(CrmsChannelSendApi record);

	int insertSelective(CrmsChannelSendApi record);

	List<CrmsChannelSendApi> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);

	CrmsChannelSendApi getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	/**
	 * Returns nothing, so callers get no row count for the batch.
	 */
	void insertBatch(List<CrmsChannelSendApi> crmsChannelSendApiList);

	CrmsChannelSendApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(CrmsChannelSendApi record);

	/**
	 * A separate statement from updateByPrimaryKey below; which columns each one writes is fixed
	 * in its mapping.
	 */
	int updateByPrimaryKeyWithBLOBs(CrmsChannelSendApi record);

	int updateByPrimaryKey(CrmsChannelSendApi record);
}
