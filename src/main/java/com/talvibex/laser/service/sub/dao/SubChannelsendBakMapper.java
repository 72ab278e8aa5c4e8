package com.talvibex.laser.service.sub.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sub.model.SubChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * Data access for the send-log backup table, keyed by bakId or by code in the parameter map.
 */
public interface SubChannelsendBakMapper  extends BaseSupportDao{
	/**
     * 根据bak自定义主键删除
     * @param bakId 主键key
     */
	int deleteByPrimaryKey(Integer bakId);

    /**
     * 新增发送日志备份表
     * @param record 发送日志备份表
     */
	int insert(SubChannelsendBak record);

    /**
     * 新增发送日志备份表
     * @param record 发送日志备份表
     */
	int insertSelective(SubChannelsendBak record);

    /**
     * 条件查询发送日志备份表
     * @param paramMap 发送日志备份表条件参数
     */
	List<SubChannelsendBak>  query(Map<String, Object> paramMap);

    /**
     * 条件查询发送日志备份表数量
     * @param paramMap 发送日志备份表条件参数
     */
	int count(Map<String, Object> paramMap);

    /**
     * 根据发送日志备份表编号修改状态
     * @param paramMap 修改的参数
     */
	int updateStateByCode(Map<String, Object> paramMap);

    /**
     * 根据bak自定义主键修改状态
     * @param paramMap 修改的参数
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据发送日志备份表编号查询唯一对象
     * @param paramMap 查询的参数
     */
	SubChannelsendBak getByCode(Map<String, Object> paramMap);

    /**
     * 根据发送日志备份表编号删除发送日志备份表
     * @param paramMap 删除的参数
     */
	int delByCode(Map<String, Object> paramMap);

	/**
	 * Inserts the whole list as one batch.
	 */
	void insertBatch(List<SubChannelsendBak> paramList);
	
	SubChannelsendBak selectByPrimaryKey(Integer bakId);
	
	/**
	 * Only the fields set on the record are updated.
	 */
	int updateByPrimaryKeySelective(SubChannelsendBak record);
	
    /**
     * Also writes the large-object columns that updateByPrimaryKey skips.
     */
    int updateByPrimaryKeyWithBLOBs(SubChannelsendBak record);
	
	int updateByPrimaryKey(SubChannelsendBak record);

}
