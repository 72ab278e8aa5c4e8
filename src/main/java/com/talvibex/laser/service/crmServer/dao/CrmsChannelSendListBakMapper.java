/*
 * MyBatis mapper for CrmsChannelSendListBak records, offering list and count queries, state
 * changes by code or key, and single, batch and key-based writes.
 */
package com.talvibex.laser.service.crmServer.dao;

import com.talvibex.laser.service.crmServer.model.CrmsChannelSendListBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrmsChannelSendListBakMapper  extends BaseSupportDao{

	int deleteByPrimaryKey(Integer id);

	int insert(CrmsChannelSendListBak record);

	int insertSelective(CrmsChannelSendListBak record);

	List<CrmsChannelSendListBak> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);

	/**
	 * Returns one record, or null when nothing matches; MyBatis fails if the parameters match
	 * several rows.
	 */
	CrmsChannelSendListBak getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	void insertBatch(List<CrmsChannelSendListBak> crmsChannelSendListBakList);

	/**
	 * Returns null when no row has this id.
	 */
	CrmsChannelSendListBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(CrmsChannelSendListBak record);

	int updateByPrimaryKeyWithBLOBs(CrmsChannelSendListBak record);

	int updateByPrimaryKey(CrmsChannelSendListBak record);
}
