package com.talvibex.laser.service.wa.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.wa.model.WaChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * 推送日志登记备份
 *
 */

public interface WaChannelsendlistbakMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param listId
	 * @return
	 */
    int deleteByPrimaryKey(Integer listId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(WaChannelsendlistbak record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(WaChannelsendlistbak record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<WaChannelsendlistbak>
	 */
	List<WaChannelsendlistbak> query(Map<String, Object> paramMap);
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
	WaChannelsendlistbak getByCode(Map<String, Object> paramMap);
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
	public void insertBatch(List<WaChannelsendlistbak> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param listId
	 * @return
	 */
	WaChannelsendlistbak selectByPrimaryKey(Integer listId);
	/**
	 * 根据listId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(WaChannelsendlistbak record);
    /**
	 * 根据listId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeyWithBLOBs(WaChannelsendlistbak record);
    /**
	 * 根据listId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKey(WaChannelsendlistbak record);
}
