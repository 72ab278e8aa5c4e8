/*
 * MyBatis access to CmChannelOutSum records by Integer primary key or by parameter map; int
 * results of writes are affected row counts.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmChannelOutSum;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmChannelOutSum: the statements its service calls (SQL in mapper XML).
 */
public interface CmChannelOutSumMapper extends BaseSupportDao {

	int insert(CmChannelOutSum record);
	CmChannelOutSum selectByPrimaryKey(Integer id);
	CmChannelOutSum getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmChannelOutSum record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	/**
	 * query and count accept the same map type, so one filter map can give a list and its total.
	 */
	List<CmChannelOutSum> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
