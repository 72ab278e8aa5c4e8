/*
 * MyBatis access to CmFchannelConfig records by Integer key or parameter map; write methods return
 * the rows they affected.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmFchannelConfig;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmFchannelConfig: the statements its service calls (SQL in mapper XML).
 */
public interface CmFchannelConfigMapper extends BaseSupportDao {

	int insert(CmFchannelConfig record);
	CmFchannelConfig selectByPrimaryKey(Integer id);
	/**
	 * A single-record return: null when nothing matches, an exception from MyBatis when several
	 * rows do.
	 */
	CmFchannelConfig getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmFchannelConfig record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	List<CmFchannelConfig> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
