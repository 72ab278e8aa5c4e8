package com.talvibex.laser.service.sub.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sub.model.SubChannelsend;

import java.util.List;
import java.util.Map;

/**
 * Data access for send channels; SendService's records are of this model type.
 */
public interface SubChannelsendMapper  extends BaseSupportDao{
	/**
     * 根据channelsend自定义主键删除
     * @param channelsendId 主键key
     */
	int deleteByPrimaryKey(Integer channelsendId);

    /**
     * 新增发送渠道
     * @param record 发送渠道
     */
	int insert(SubChannelsend record);

    /**
     * 新增发送渠道
     * @param record 发送渠道
     */
	int insertSelective(SubChannelsend record);

    /**
     * 条件查询发送渠道
     * @param paramMap 发送渠道条件参数
     */
	List<SubChannelsend>  query(Map<String, Object> paramMap);

    /**
     * 条件查询发送渠道数量
     * @param paramMap 发送渠道条件参数
     */
	int count(Map<String, Object> paramMap);

    /**
     * 根据发送渠道编号修改状态
     * @param paramMap 修改的参数
     */
	int updateStateByCode(Map<String, Object> paramMap);

    /**
     * 根据channelsend自定义主键修改状态
     * @param paramMap 修改的参数
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据发送渠道编号查询唯一对象
     * @param paramMap 查询的参数
     */
	SubChannelsend getByCode(Map<String, Object> paramMap);

    /**
     * 根据发送渠道编号删除发送渠道
     * @param paramMap 删除的参数
     */
	int delByCode(Map<String, Object> paramMap);

	/**
	 * Inserts all channels in the list in one call.
	 */
	void insertBatch(List<SubChannelsend> paramList);
	
	/**
	 * Fetches by the numeric channelsendId.
	 */
	SubChannelsend selectByPrimaryKey(Integer channelsendId);
	
	/**
	 * Updates only the fields set on the record.
	 */
	int updateByPrimaryKeySelective(SubChannelsend record);
	
    /**
     * Includes the large-object columns, unlike updateByPrimaryKey.
     */
    int updateByPrimaryKeyWithBLOBs(SubChannelsend record);
	
	int updateByPrimaryKey(SubChannelsend record);

}
