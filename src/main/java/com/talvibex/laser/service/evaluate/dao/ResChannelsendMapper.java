package com.talvibex.laser.service.evaluate.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.evaluate.model.ResChannelsend;

import java.util.List;
import java.util.Map;

/**
 * 渠道推送日志
 *
 */

public interface ResChannelsendMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param sendId
	 * @return
	 */
    int deleteByPrimaryKey(Integer sendId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(ResChannelsend record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(ResChannelsend record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<ResChannelsend>
	 */
	List<ResChannelsend> query(Map<String, Object> paramMap);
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
	ResChannelsend getByCode(Map<String, Object> paramMap);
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
	public void insertBatch(List<ResChannelsend> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param sendId
	 * @return
	 */
	ResChannelsend selectByPrimaryKey(Integer sendId);
	/**
	 * 根据sendId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(ResChannelsend record);
    /**
	 * 根据sendId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeyWithBLOBs(ResChannelsend record);
    /**
	 * 根据sendId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKey(ResChannelsend record);
}
