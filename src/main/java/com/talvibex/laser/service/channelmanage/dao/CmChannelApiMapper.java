/*
 * MyBatis access to CmChannelApi records, addressed by Integer primary key or by a parameter map;
 * write methods return affected row counts.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmChannelApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmChannelApi: the statements its service calls (SQL in mapper XML).
 */
public interface CmChannelApiMapper extends BaseSupportDao {

	int insert(CmChannelApi record);
	CmChannelApi selectByPrimaryKey(Integer id);
	/**
	 * A single-record return makes MyBatis throw when more than one row matches, so the code
	 * lookup expects a unique match.
	 */
	CmChannelApi getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmChannelApi record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	List<CmChannelApi> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
