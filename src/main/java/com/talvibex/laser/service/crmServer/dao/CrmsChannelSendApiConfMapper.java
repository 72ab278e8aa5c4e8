/*
 * MyBatis mapper for CrmsChannelSendApiConf records; each method is bound by name to a mapped SQL
 * statement, so the interface holds no logic of its own.
 */
package com.talvibex.laser.service.crmServer.dao;

import com.talvibex.laser.service.crmServer.model.CrmsChannelSendApiConf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrmsChannelSendApiConfMapper  extends BaseSupportDao{

	int deleteByPrimaryKey(Integer id);

	int insert(CrmsChannelSendApiConf record);

	int insertSelective(CrmsChannelSendApiConf record);

	List<CrmsChannelSendApiConf> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);

	/**
	 * Returns null when no row matches; MyBatis throws if the map's criteria match more than one
	 * row.
	 */
	CrmsChannelSendApiConf getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	void insertBatch(List<CrmsChannelSendApiConf> crmsChannelSendApiConfList);

	CrmsChannelSendApiConf selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(CrmsChannelSendApiConf record);

	int updateByPrimaryKey(CrmsChannelSendApiConf record);
}
