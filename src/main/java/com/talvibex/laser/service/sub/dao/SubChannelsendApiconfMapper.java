package com.talvibex.laser.service.sub.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sub.model.SubChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * Data access for the api configuration table; lookups go either by numeric apiconfId or through
 * the code-keyed map.
 */
public interface SubChannelsendApiconfMapper  extends BaseSupportDao{
	/**
     * 根据apiconf自定义主键删除
     * @param apiconfId 主键key
     */
	int deleteByPrimaryKey(Integer apiconfId);

    /**
     * 新增api配置表
     * @param record api配置表
     */
	int insert(SubChannelsendApiconf record);

    /**
     * 新增api配置表
     * @param record api配置表
     */
	int insertSelective(SubChannelsendApiconf record);

    /**
     * 条件查询api配置表
     * @param paramMap api配置表条件参数
     */
	List<SubChannelsendApiconf>  query(Map<String, Object> paramMap);

    /**
     * 条件查询api配置表数量
     * @param paramMap api配置表条件参数
     */
	int count(Map<String, Object> paramMap);

    /**
     * 根据api配置表编号修改状态
     * @param paramMap 修改的参数
     */
	int updateStateByCode(Map<String, Object> paramMap);

    /**
     * 根据apiconf自定义主键修改状态
     * @param paramMap 修改的参数
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据api配置表编号查询唯一对象
     * @param paramMap 查询的参数
     */
	SubChannelsendApiconf getByCode(Map<String, Object> paramMap);

    /**
     * 根据api配置表编号删除api配置表
     * @param paramMap 删除的参数
     */
	int delByCode(Map<String, Object> paramMap);

	/**
	 * Batch insert of the whole list.
	 */
	void insertBatch(List<SubChannelsendApiconf> paramList);
	
	SubChannelsendApiconf selectByPrimaryKey(Integer apiconfId);
	
	/**
	 * Writes only the fields set on the record.
	 */
	int updateByPrimaryKeySelective(SubChannelsendApiconf record);
	
	/**
	 * This mapper has no WithBLOBs update, so updateByPrimaryKey is the full-row form.
	 */
	int updateByPrimaryKey(SubChannelsendApiconf record);

}
