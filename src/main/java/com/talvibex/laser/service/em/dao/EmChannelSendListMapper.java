/*
 * Declares the calls services make against EmChannelSendList rows. Both updateState methods take a
 * map, so every value they need arrives in one map under names the XML decides.
 */
package com.talvibex.laser.service.em.dao;

import com.talvibex.laser.service.em.model.EmChannelSendList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of EmChannelSendList: the statements its service calls (SQL in mapper XML).
 */
public interface EmChannelSendListMapper extends BaseSupportDao {

	int insert(EmChannelSendList list);
	void insertBatch(List<EmChannelSendList> list);
	/**
	 * Returns null when no row matches the id, as MyBatis does for a single-row select with no
	 * result.
	 */
	EmChannelSendList selectByPrimaryKey(Integer id);
	EmChannelSendList getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(EmChannelSendList list);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<EmChannelSendList> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
