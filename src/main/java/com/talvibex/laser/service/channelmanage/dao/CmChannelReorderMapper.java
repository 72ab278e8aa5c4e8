/*
 * MyBatis access to CmChannelReorder records by Integer key or parameter map; every write method
 * reports the number of rows it changed.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmChannelReorder;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmChannelReorder: the statements its service calls (SQL in mapper XML).
 */
public interface CmChannelReorderMapper extends BaseSupportDao {

	int insert(CmChannelReorder record);
	CmChannelReorder selectByPrimaryKey(Integer id);
	CmChannelReorder getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmChannelReorder record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	/**
	 * Like updateStateByPrimaryKey, this takes its target and new value from a parameter map
	 * rather than a record.
	 */
	int updateCallStateByCode(Map<String,Object> param);
	List<CmChannelReorder> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
