/*
 * MyBatis access to CmChannelOut records by Integer key or parameter map, plus summary rows typed
 * as CmChannelOutSum; insert, update and delete methods return affected row counts.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmChannelOut;
import com.talvibex.laser.service.channelmanage.model.CmChannelOutSum;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmChannelOut: the statements its service calls (SQL in mapper XML).
 */
public interface CmChannelOutMapper extends BaseSupportDao {

	int insert(CmChannelOut record);
	CmChannelOut selectByPrimaryKey(Integer id);
	CmChannelOut getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmChannelOut record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	List<CmChannelOut> query(Map<String,Object> param);
	int count(Map<String,Object> param);
	/**
	 * querySum maps its rows onto CmChannelOutSum rather than CmChannelOut.
	 */
	List<CmChannelOutSum> querySum(Map<String,Object> param);
	/**
	 * Both Bitch updates take a map and return the changed row count.
	 */
	int updateChannelOutBitch(Map<String,Object> param);
	int updateChannelOutStateByBitch(Map<String,Object> param);

}
