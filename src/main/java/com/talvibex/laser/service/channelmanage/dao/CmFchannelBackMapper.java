/*
 * MyBatis access to CmFchannelBack records, read and written by Integer primary key or by a
 * parameter map.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmFchannelBack;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmFchannelBack: the statements its service calls (SQL in mapper XML).
 */
public interface CmFchannelBackMapper extends BaseSupportDao {

	/**
	 * Returns the number of rows inserted.
	 */
	int insert(CmFchannelBack record);
	CmFchannelBack selectByPrimaryKey(Integer id);
	/**
	 * A single-record lookup: null on no match, a MyBatis exception on more than one.
	 */
	CmFchannelBack getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmFchannelBack record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	List<CmFchannelBack> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
