/*
 * Declares the calls services make against EmChannelSendApiConf rows. MyBatis binds each method by
 * name to a statement id in the mapper XML, so renaming a method or changing a parameter type has
 * to be mirrored there.
 */
package com.talvibex.laser.service.em.dao;

import com.talvibex.laser.service.em.model.EmChannelSendApiConf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of EmChannelSendApiConf: the statements its service calls (SQL in mapper XML).
 */
public interface EmChannelSendApiConfMapper extends BaseSupportDao {

	int insert(EmChannelSendApiConf record);
	void insertBatch(List<EmChannelSendApiConf> list);
	EmChannelSendApiConf selectByPrimaryKey(Integer id);
	/**
	 * The code to match travels inside the map, under a key name that the XML fixes.
	 */
	EmChannelSendApiConf getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(EmChannelSendApiConf record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<EmChannelSendApiConf> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
