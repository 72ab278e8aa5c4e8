/*
 * MyBatis access to CmChannelPay records, looked up, deleted and updated either by Integer primary
 * key or by a parameter map.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmChannelPay;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmChannelPay: the statements its service calls (SQL in mapper XML).
 */
public interface CmChannelPayMapper extends BaseSupportDao {

	int insert(CmChannelPay record);
	CmChannelPay selectByPrimaryKey(Integer id);
	/**
	 * MyBatis throws when this single-record lookup matches more than one row, and returns null
	 * when none does.
	 */
	CmChannelPay getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmChannelPay record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	List<CmChannelPay> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
