/*
 * MyBatis mapper for CrmsChannelSendBak records; methods taking a Map pass named parameters to
 * their statement, and the rest take the Integer key, a whole record or a list of records.
 */
package com.talvibex.laser.service.crmServer.dao;

import com.talvibex.laser.service.crmServer.model.CrmsChannelSendBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrmsChannelSendBakMapper  extends BaseSupportDao{

	/**
	 * Like the other update and delete methods returning int, this gives the affected-row count; 0
	 * means no row had this id.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(CrmsChannelSendBak record);

	int insertSelective(CrmsChannelSendBak record);

	List<CrmsChannelSendBak> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);

	CrmsChannelSendBak getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	void insertBatch(List<CrmsChannelSendBak> crmsChannelSendBakList);

	CrmsChannelSendBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(CrmsChannelSendBak record);

	int updateByPrimaryKeyWithBLOBs(CrmsChannelSendBak record);

	int updateByPrimaryKey(CrmsChannelSendBak record);
}
