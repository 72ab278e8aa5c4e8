/*
 * Declares the database calls for CmFchannelType records: the same nine operations as
 * CmFchannelReparseMapper, typed to CmFchannelType.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmFchannelType;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmFchannelType: the statements its service calls (SQL in mapper XML).
 */
public interface CmFchannelTypeMapper extends BaseSupportDao {

	int insert(CmFchannelType record);
	CmFchannelType selectByPrimaryKey(Integer id);
	CmFchannelType getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmFchannelType record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	List<CmFchannelType> query(Map<String,Object> param);
	/**
	 * Takes a Map<String,Object> like query, so one filter map can give both the rows and their
	 * number.
	 */
	int count(Map<String,Object> param);

}
