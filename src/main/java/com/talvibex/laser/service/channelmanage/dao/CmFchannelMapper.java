/*
 * Declares the database calls for CmFchannel records, reached either by an Integer id or through a
 * Map<String,Object> of parameters; by MyBatis convention, the int results of insert, update and
 * delete are counts of affected rows.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmFchannel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmFchannel: the statements its service calls (SQL in mapper XML).
 */
public interface CmFchannelMapper extends BaseSupportDao {

	int insert(CmFchannel record);
	/**
	 * Returns void, so unlike insert it reports no row count for the list.
	 */
	void insertBatch(List<CmFchannel> list);
	CmFchannel selectByPrimaryKey(Integer id);
	CmFchannel getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmFchannel record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateCallStateByCode(Map<String,Object> param);
	List<CmFchannel> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
