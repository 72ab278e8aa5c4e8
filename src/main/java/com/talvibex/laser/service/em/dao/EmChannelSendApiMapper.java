/*
 * Declares the calls services make against EmChannelSendApi rows, from single and batch inserts to
 * filtered query and count; each method name must equal a statement id in the mapper XML.
 */
package com.talvibex.laser.service.em.dao;

import com.talvibex.laser.service.em.model.EmChannelSendApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of EmChannelSendApi: the statements its service calls (SQL in mapper XML).
 */
public interface EmChannelSendApiMapper extends BaseSupportDao {

	int insert(EmChannelSendApi record);
	void insertBatch(List<EmChannelSendApi> list);
	EmChannelSendApi selectByPrimaryKey(Integer id);
	EmChannelSendApi getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(EmChannelSendApi record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<EmChannelSendApi> query(Map<String,Object> param);
	/**
	 * Takes a map of the same type as query; which keys each one reads is set by its XML
	 * statement.
	 */
	int count(Map<String,Object> param);

}
