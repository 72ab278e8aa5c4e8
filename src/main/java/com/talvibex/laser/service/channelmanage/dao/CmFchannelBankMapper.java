/*
 * MyBatis access to CmFchannelBank records by Integer primary key or parameter map; every write
 * reports its affected row count.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmFchannelBank;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmFchannelBank: the statements its service calls (SQL in mapper XML).
 */
public interface CmFchannelBankMapper extends BaseSupportDao {

	int insert(CmFchannelBank record);
	CmFchannelBank selectByPrimaryKey(Integer id);
	CmFchannelBank getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmFchannelBank record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	/**
	 * query and count take the same map type, so one filter gives a list and its total.
	 */
	List<CmFchannelBank> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
