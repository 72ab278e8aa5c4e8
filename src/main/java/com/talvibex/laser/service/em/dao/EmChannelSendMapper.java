/*
 * Declares the calls services make against EmChannelSend records. MyBatis implements the interface
 * at runtime from the mapper XML, so no Java class implements it by hand.
 */
package com.talvibex.laser.service.em.dao;

import com.talvibex.laser.service.em.model.EmChannelSend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of EmChannelSend: the statements its service calls (SQL in mapper XML).
 */
public interface EmChannelSendMapper extends BaseSupportDao {

	int insert(EmChannelSend record);
	void insertBatch(List<EmChannelSend> list);
	EmChannelSend selectByPrimaryKey(Integer id);
	EmChannelSend getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(EmChannelSend record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	/**
	 * A query with no match gives an empty list from MyBatis, not null.
	 */
	List<EmChannelSend> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
