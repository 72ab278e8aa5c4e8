/*
 * MyBatis access to CmFchannelApiparam records, addressed by Integer primary key or by a parameter
 * map.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmFchannelApiparam;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmFchannelApiparam: the statements its service calls (SQL in mapper XML).
 */
public interface CmFchannelApiparamMapper extends BaseSupportDao {

	int insert(CmFchannelApiparam record);
	CmFchannelApiparam selectByPrimaryKey(Integer id);
	/**
	 * Returns null when no row matches; MyBatis throws if several rows match this single-record
	 * lookup.
	 */
	CmFchannelApiparam getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	/**
	 * Takes a whole record, while updateStateByPrimaryKey takes a map.
	 */
	int updateByPrimaryKeySelective(CmFchannelApiparam record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	List<CmFchannelApiparam> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
