/*
 * MyBatis access to CmFchannelApires records by Integer key or parameter map; insert, delete and
 * update calls return affected row counts.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmFchannelApires;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmFchannelApires: the statements its service calls (SQL in mapper XML).
 */
public interface CmFchannelApiresMapper extends BaseSupportDao {

	int insert(CmFchannelApires record);
	CmFchannelApires selectByPrimaryKey(Integer id);
	CmFchannelApires getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmFchannelApires record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	/**
	 * One map type serves query and count, so a list and its total can share one filter.
	 */
	List<CmFchannelApires> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
