package com.talvibex.laser.service.sub.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sub.model.SubChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * Data access for the send-log table, whose records EsSendEngineService queues.
 */
public interface SubChannelsendlistMapper  extends BaseSupportDao{
	/**
     * 根据channelsendlist自定义主键删除
     * @param channelsendlistId 主键key
     */
	int deleteByPrimaryKey(Integer channelsendlistId);

    /**
     * 新增发送日志表
     * @param record 发送日志表
     */
	int insert(SubChannelsendlist record);

    /**
     * 新增发送日志表
     * @param record 发送日志表
     */
	int insertSelective(SubChannelsendlist record);

    /**
     * 条件查询发送日志表
     * @param paramMap 发送日志表条件参数
     */
	List<SubChannelsendlist>  query(Map<String, Object> paramMap);

    /**
     * 条件查询发送日志表数量
     * @param paramMap 发送日志表条件参数
     */
	int count(Map<String, Object> paramMap);

    /**
     * 根据发送日志表编号修改状态
     * @param paramMap 修改的参数
     */
	int updateStateByCode(Map<String, Object> paramMap);

    /**
     * 根据channelsendlist自定义主键修改状态
     * @param paramMap 修改的参数
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据发送日志表编号查询唯一对象
     * @param paramMap 查询的参数
     */
	SubChannelsendlist getByCode(Map<String, Object> paramMap);

    /**
     * 根据发送日志表编号删除发送日志表
     * @param paramMap 删除的参数
     */
	int delByCode(Map<String, Object> paramMap);

	/**
	 * Inserts the given list as a single batch.
	 */
	void insertBatch(List<SubChannelsendlist> paramList);
	
	/**
	 * Reads by the numeric channelsendlistId rather than by code.
	 */
	SubChannelsendlist selectByPrimaryKey(Integer channelsendlistId);
	
	/**
	 * Only the fields set on the record are changed.
	 */
	int updateByPrimaryKeySelective(SubChannelsendlist record);
	
    /**
     * Writes the large-object columns too; updateByPrimaryKey leaves them untouched.
     */
    int updateByPrimaryKeyWithBLOBs(SubChannelsendlist record);
	
	int updateByPrimaryKey(SubChannelsendlist record);

}
