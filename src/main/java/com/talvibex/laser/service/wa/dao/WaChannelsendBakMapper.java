package com.talvibex.laser.service.wa.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.wa.model.WaChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * 推送对象日志
 *
 */

public interface WaChannelsendBakMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param logId
	 * @return
	 */
    int deleteByPrimaryKey(Integer logId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(WaChannelsendBak record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(WaChannelsendBak record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<WaChannelsendBak>
	 */
	List<WaChannelsendBak> query(Map<String, Object> paramMap);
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
	WaChannelsendBak getByCode(Map<String, Object> paramMap);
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
	public void insertBatch(List<WaChannelsendBak> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param logId
	 * @return
	 */
	WaChannelsendBak selectByPrimaryKey(Integer logId);
	/**
	 * 根据logId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(WaChannelsendBak record);
    /**
	 * 根据logId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeyWithBLOBs(WaChannelsendBak record);
    /**
	 * 根据logId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKey(WaChannelsendBak record);
}
