/*
 * MyBatis access to CmFchannelInfo records, read and written by Integer primary key or by a
 * parameter map.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmFchannelInfo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmFchannelInfo: the statements its service calls (SQL in mapper XML).
 */
public interface CmFchannelInfoMapper extends BaseSupportDao {

	int insert(CmFchannelInfo record);
	CmFchannelInfo selectByPrimaryKey(Integer id);
	CmFchannelInfo getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmFchannelInfo record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	/**
	 * query and count take the same map type, so one filter map can yield a list and its total
	 * count.
	 */
	List<CmFchannelInfo> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
