/*
 * MyBatis access to CmChannelBar records by Integer key or parameter map; write methods return the
 * number of rows changed.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmChannelBar;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmChannelBar: the statements its service calls (SQL in mapper XML).
 */
public interface CmChannelBarMapper extends BaseSupportDao {

	int insert(CmChannelBar record);
	CmChannelBar selectByPrimaryKey(Integer id);
	CmChannelBar getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmChannelBar record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	List<CmChannelBar> query(Map<String,Object> param);
	int count(Map<String,Object> param);
	/**
	 * Like getByCode, getState returns one record, so MyBatis throws if its statement matches
	 * several rows; getSuccess returns a list, empty when nothing matches.
	 */
	CmChannelBar getState(Map<String,Object> param);
	List<CmChannelBar> getSuccess(Map<String,Object> param);

}
