package com.talvibex.laser.service.wa.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.wa.model.WaChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * 推送渠道配置
 *
 */

public interface WaChannelsendApiconfMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param confId
	 * @return
	 */
    int deleteByPrimaryKey(Integer confId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(WaChannelsendApiconf record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(WaChannelsendApiconf record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<WaChannelsendApiconf>
	 */
	List<WaChannelsendApiconf> query(Map<String, Object> paramMap);
	/**
	 * 查询计数
	 * 
	 * @param paramMap
	 * @return
	 */
	int count(Map<String, Object> paramMap);
	/**
	 * 公用修改状态（根据tenantCode和Code）
	 * 
	 * @param paramMap
	 * @return
	 */
	int updateStateByCode(Map<String, Object> paramMap);
	/**
	 * 公用修改状态（根据ID）
	 * 
	 * @param paramMap
	 * @return
	 */
	int updateStateByPrimaryKey(Map<String, Object> paramMap);
    /**
	 * 根据code查询对象
	 * 
	 * @param paramMap
	 * @return
	 */
	WaChannelsendApiconf getByCode(Map<String, Object> paramMap);
	/**
	 * 根据code删除
	 * 
	 * @param paramMap
	 * @return
	 */
	int delByCode(Map<String, Object> paramMap);
	/**
	 * 批量新增数据（MYSQL）
	 * 
	 * @param list
	 */
	public void insertBatch(List<WaChannelsendApiconf> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param confId
	 * @return
	 */
	WaChannelsendApiconf selectByPrimaryKey(Integer confId);
	/**
	 * 根据apiconfId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(WaChannelsendApiconf record);
    /**
   	 * 根据apiconfId修改对象
   	 * 
   	 * @param record
   	 * @return
   	 */
    int updateByPrimaryKey(WaChannelsendApiconf record);
}
