/*
 * MyBatis mapper for CrmsChannelSendList records; its methods carry no logic and run the SQL
 * statements mapped to their names.
 */
package com.talvibex.laser.service.crmServer.dao;

import com.talvibex.laser.service.crmServer.model.CrmsChannelSendList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrmsChannelSendListMapper  extends BaseSupportDao{

	int deleteByPrimaryKey(Integer id);

	int insert(CrmsChannelSendList record);

	int insertSelective(CrmsChannelSendList record);

	List<CrmsChannelSendList> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);

	CrmsChannelSendList getByCode(Map<String, Object> params);

	/**
	 * Returns how many rows the statement removed, 0 when nothing matched.
	 */
	int delByCode(Map<String, Object> params);

	/**
	 * Inserts the whole list through one mapped statement and reports no count back.
	 */
	void insertBatch(List<CrmsChannelSendList> crmsChannelSendListList);

	CrmsChannelSendList selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(CrmsChannelSendList record);

	int updateByPrimaryKeyWithBLOBs(CrmsChannelSendList record);

	int updateByPrimaryKey(CrmsChannelSendList record);
}
