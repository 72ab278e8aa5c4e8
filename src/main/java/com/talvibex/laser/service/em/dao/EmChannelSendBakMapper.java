/*
 * Declares the calls services make against EmChannelSendBak rows. The int results of the insert,
 * update and delete statements are the affected row counts MyBatis reports, so zero means no row
 * matched.
 */
package com.talvibex.laser.service.em.dao;

import com.talvibex.laser.service.em.model.EmChannelSendBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of EmChannelSendBak: the statements its service calls (SQL in mapper XML).
 */
public interface EmChannelSendBakMapper extends BaseSupportDao {

	int insert(EmChannelSendBak record);
	/**
	 * Returns nothing, so a caller cannot learn from it how many of the list's rows were written.
	 */
	void insertBatch(List<EmChannelSendBak> list);
	EmChannelSendBak selectByPrimaryKey(Integer id);
	EmChannelSendBak getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(EmChannelSendBak record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<EmChannelSendBak> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
