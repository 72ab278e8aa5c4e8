package com.talvibex.laser.service.evaluate.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.evaluate.model.ResChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * 推送对象日志
 *
 */

public interface ResChannelsendBakMapper extends BaseSupportDao {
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
    int insert(ResChannelsendBak record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(ResChannelsendBak record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<ResChannelsendBak>
	 */
	List<ResChannelsendBak> query(Map<String, Object> paramMap);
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
	ResChannelsendBak getByCode(Map<String, Object> paramMap);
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
	public void insertBatch(List<ResChannelsendBak> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param logId
	 * @return
	 */
	ResChannelsendBak selectByPrimaryKey(Integer logId);
	/**
	 * 根据logId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(ResChannelsendBak record);
    /**
	 * 根据logId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeyWithBLOBs(ResChannelsendBak record);
    /**
	 * 根据logId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKey(ResChannelsendBak record);
}
