/*
 * MyBatis access to CmFchannelApi records by Integer primary key or by parameter map; write
 * methods return affected row counts.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmFchannelApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmFchannelApi: the statements its service calls (SQL in mapper XML).
 */
public interface CmFchannelApiMapper extends BaseSupportDao {

	int insert(CmFchannelApi record);
	CmFchannelApi selectByPrimaryKey(Integer id);
	CmFchannelApi getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmFchannelApi record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	/**
	 * query and count take the same map type, letting one filter map produce a list and its total.
	 */
	List<CmFchannelApi> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
