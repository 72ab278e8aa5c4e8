package com.talvibex.laser.service.sub.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sub.model.SubChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * Data access for the send-log backup table, mirroring SubChannelsendlistMapper's operations.
 */
public interface SubChannelsendlistbakMapper  extends BaseSupportDao{
	/**
     * 根据channelsendlistbak自定义主键删除
     * @param channelsendlistbakId 主键key
     */
	int deleteByPrimaryKey(Integer channelsendlistbakId);

    /**
     * 新增发送日志表备份
     * @param record 发送日志表备份
     */
	int insert(SubChannelsendlistbak record);

    /**
     * 新增发送日志表备份
     * @param record 发送日志表备份
     */
	int insertSelective(SubChannelsendlistbak record);

    /**
     * 条件查询发送日志表备份
     * @param paramMap 发送日志表备份条件参数
     */
	List<SubChannelsendlistbak>  query(Map<String, Object> paramMap);

    /**
     * 条件查询发送日志表备份数量
     * @param paramMap 发送日志表备份条件参数
     */
	int count(Map<String, Object> paramMap);

    /**
     * 根据发送日志表备份编号修改状态
     * @param paramMap 修改的参数
     */
	int updateStateByCode(Map<String, Object> paramMap);

    /**
     * 根据channelsendlistbak自定义主键修改状态
     * @param paramMap 修改的参数
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据发送日志表备份编号查询唯一对象
     * @param paramMap 查询的参数
     */
	SubChannelsendlistbak getByCode(Map<String, Object> paramMap);

    /**
     * 根据发送日志表备份编号删除发送日志表备份
     * @param paramMap 删除的参数
     */
	int delByCode(Map<String, Object> paramMap);

	/**
	 * Batch insert of every entry in the list.
	 */
	void insertBatch(List<SubChannelsendlistbak> paramList);
	
	/**
	 * Fetches one backup row by its numeric channelsendlistbakId.
	 */
	SubChannelsendlistbak selectByPrimaryKey(Integer channelsendlistbakId);
	
	/**
	 * Updates only the fields set on the record.
	 */
	int updateByPrimaryKeySelective(SubChannelsendlistbak record);
	
    /**
     * Also writes the large-object columns that the plain update excludes.
     */
    int updateByPrimaryKeyWithBLOBs(SubChannelsendlistbak record);
	
	int updateByPrimaryKey(SubChannelsendlistbak record);

}
