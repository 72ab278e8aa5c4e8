/*
 * Declares the calls services make against EmChannelSendListBak rows, with the same eleven methods
 * as the other mappers here in a different order. The order does not matter to MyBatis; only
 * method names that match statement ids in the XML do.
 */
package com.talvibex.laser.service.em.dao;

import com.talvibex.laser.service.em.model.EmChannelSendListBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of EmChannelSendListBak: the statements its service calls (SQL in mapper XML).
 */
public interface EmChannelSendListBakMapper extends BaseSupportDao {

	/**
	 * Takes a single record even though its parameter is named list.
	 */
	int insert(EmChannelSendListBak list);
	void insertBatch(List<EmChannelSendListBak> list);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	EmChannelSendListBak selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(EmChannelSendListBak list);
	int deleteByPrimaryKey(Integer id);
	int count(Map<String,Object> param);
	List<EmChannelSendListBak> query(Map<String,Object> param);
	EmChannelSendListBak getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);

}
