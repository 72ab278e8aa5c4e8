package com.talvibex.laser.service.sub.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sub.model.SubChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * Data access for the api interface table; query and count take the same condition map.
 */
public interface SubChannelsendApiMapper  extends BaseSupportDao{
	/**
     * 根据api自定义主键删除
     * @param apiId 主键key
     */
	int deleteByPrimaryKey(Integer apiId);

    /**
     * 新增api接口表
     * @param record api接口表
     */
	int insert(SubChannelsendApi record);

    /**
     * 新增api接口表
     * @param record api接口表
     */
	int insertSelective(SubChannelsendApi record);

    /**
     * 条件查询api接口表
     * @param paramMap api接口表条件参数
     */
	List<SubChannelsendApi>  query(Map<String, Object> paramMap);

    /**
     * 条件查询api接口表数量
     * @param paramMap api接口表条件参数
     */
	int count(Map<String, Object> paramMap);

    /**
     * 根据api接口表编号修改状态
     * @param paramMap 修改的参数
     */
	int updateStateByCode(Map<String, Object> paramMap);

    /**
     * 根据api自定义主键修改状态
     * @param paramMap 修改的参数
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据api接口表编号查询唯一对象
     * @param paramMap 查询的参数
     */
	SubChannelsendApi getByCode(Map<String, Object> paramMap);

    /**
     * 根据api接口表编号删除api接口表
     * @param paramMap 删除的参数
     */
	int delByCode(Map<String, Object> paramMap);

	/**
	 * Inserts every element of the list in one statement.
	 */
	void insertBatch(List<SubChannelsendApi> paramList);
	
	/**
	 * Looks up by the numeric apiId, not by business code.
	 */
	SubChannelsendApi selectByPrimaryKey(Integer apiId);
	
	/**
	 * Selective form writes only the fields that are set on the record.
	 */
	int updateByPrimaryKeySelective(SubChannelsendApi record);
	
    /**
     * The WithBLOBs form also writes the large-object columns that updateByPrimaryKey leaves out.
     */
    int updateByPrimaryKeyWithBLOBs(SubChannelsendApi record);
	
	int updateByPrimaryKey(SubChannelsendApi record);

}
