/*
 * MyBatis mapper methods for distribution channels (DisChannel), adding version and opcode access
 * to the common insert, query, count, update and delete set.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 分销渠道DAO
 * 
 */
public interface DisChannelMapper extends BaseSupportDao {

	// 根据条件删除分销渠道
	int deleteByPrimaryKey(Integer dischannelId);

	// 保存分销渠道
	int insert(DisChannel record);

	// 保存分销渠道
	int insertSelective(DisChannel record);

	// 根据条件查询分销渠道列表
	List<DisChannel> query(Map<String, Object> map);

	// 根据条件统计分销渠道列表数量
	int count(Map<String, Object> map);

	// 根据条件修改分销渠道
	int updateStateByCode(Map<String, Object> map);

	// 根据条件修改分销渠道
	int updateStateByPrimaryKey(Map<String, Object> map);

	// 根据条件查询分销渠道
	DisChannel getByCode(Map<String, Object> map);

	// 根据条件删除分销渠道
	int delByCode(Map<String, Object> map);

	// 批量保存分销渠道
	void insertBatch(List<DisChannel> disChannelList);

	/**
	 * Loads one channel by integer key; null when no row matches.
	 */
	DisChannel selectByPrimaryKey(Integer dischannelId);

	// 根据条件修改分销渠道
	int updateByPrimaryKeySelective(DisChannel record);

	// 根据条件修改分销渠道
	int updateByPrimaryKey(DisChannel record);

	/**
	 * Boxed Integer result: no matching row yields null, not zero.
	 */
	Integer getChannelVer(Map<String, Object> map);

	/**
	 * Writes the version from Map values; returns the changed-row count.
	 */
	int updateChannelVer(Map<String, Object> map);

	/**
	 * Updates a channel chosen by code; no row count comes back.
	 */
	void updateChannelByCode(Map<String, Object> map);

	/**
	 * Updates the opcode from Map values, returning the changed-row count.
	 */
	int updateChannelOpcode(Map<String, Object> map);
}
