/*
 * MyBatis mapper for CrmsChannelSend records, each method running the SQL statement mapped under
 * its name with a Map of named parameters, an Integer key, a record or a list of records.
 */
package com.talvibex.laser.service.crmServer.dao;

import com.talvibex.laser.service.crmServer.model.CrmsChannelSend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrmsChannelSendMapper  extends BaseSupportDao{

	int deleteByPrimaryKey(Integer id);

	int insert(CrmsChannelSend record);

	int insertSelective(CrmsChannelSend record);

	List<CrmsChannelSend> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);

	CrmsChannelSend getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	void insertBatch(List<CrmsChannelSend> crmsChannelSendList);

	CrmsChannelSend selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(CrmsChannelSend record);

	/**
	 * Kept apart from updateByPrimaryKey; the columns each one writes are set in its mapping.
	 */
	int updateByPrimaryKeyWithBLOBs(CrmsChannelSend record);

	int updateByPrimaryKey(CrmsChannelSend record);
}
