/*
 * MyBatis access to CmFchannelClassify records, addressed by Integer primary key or by a parameter
 * map.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmFchannelClassify;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmFchannelClassify: the statements its service calls (SQL in mapper XML).
 */
public interface CmFchannelClassifyMapper extends BaseSupportDao {

	int insert(CmFchannelClassify record);
	CmFchannelClassify selectByPrimaryKey(Integer id);
	/**
	 * Null when no row matches; MyBatis throws when this single-record lookup matches several.
	 */
	CmFchannelClassify getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmFchannelClassify record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	/**
	 * Shares its parameter map type with count, so a list and its total can use one filter.
	 */
	List<CmFchannelClassify> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
