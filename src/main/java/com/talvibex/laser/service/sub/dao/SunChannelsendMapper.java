package com.talvibex.laser.service.sub.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sub.model.SunChannelsend;

import java.util.List;
import java.util.Map;

/**
 * Data access for the SunChannelsend send-channel table, separate from SubChannelsendMapper though
 * the comments describe the same kind of data.
 */
public interface SunChannelsendMapper  extends BaseSupportDao{
	/**
     * 根据channelsend自定义主键删除
     * @param channelsendId 主键key
     */
	int deleteByPrimaryKey(Integer channelsendId);

    /**
     * 新增发送渠道表
     * @param record 发送渠道表
     */
	int insert(SunChannelsend record);

    /**
     * 新增发送渠道表
     * @param record 发送渠道表
     */
	int insertSelective(SunChannelsend record);

    /**
     * 条件查询发送渠道表
     * @param paramMap 发送渠道表条件参数
     */
	List<SunChannelsend>  query(Map<String, Object> paramMap);

    /**
     * 条件查询发送渠道表数量
     * @param paramMap 发送渠道表条件参数
     */
	int count(Map<String, Object> paramMap);

    /**
     * 根据发送渠道表编号修改状态
     * @param paramMap 修改的参数
     */
	int updateStateByCode(Map<String, Object> paramMap);

    /**
     * 根据channelsend自定义主键修改状态
     * @param paramMap 修改的参数
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据发送渠道表编号查询唯一对象
     * @param paramMap 查询的参数
     */
	SunChannelsend getByCode(Map<String, Object> paramMap);

    /**
     * 根据发送渠道表编号删除发送渠道表
     * @param paramMap 删除的参数
     */
	int delByCode(Map<String, Object> paramMap);

	/**
	 * Batch insert of the list.
	 */
	void insertBatch(List<SunChannelsend> paramList);
	
	/**
	 * Reads by the numeric channelsendId.
	 */
	SunChannelsend selectByPrimaryKey(Integer channelsendId);
	
	/**
	 * Only the fields set on the record are updated.
	 */
	int updateByPrimaryKeySelective(SunChannelsend record);
	
    /**
     * Also writes the large-object columns that updateByPrimaryKey leaves out.
     */
    int updateByPrimaryKeyWithBLOBs(SunChannelsend record);
	
	int updateByPrimaryKey(SunChannelsend record);

}
