package com.talvibex.laser.service.wa.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.wa.model.WaWaiteruserIt;

import java.util.List;
import java.util.Map;

/**
 * 群组客服信息
 *
 */

public interface WaWaiteruserItMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param waitscId
	 * @return
	 */
    int deleteByPrimaryKey(Integer waitscId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(WaWaiteruserIt record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(WaWaiteruserIt record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<WaWaiteruserIt>
	 */
	List<WaWaiteruserIt> query(Map<String, Object> paramMap);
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
	WaWaiteruserIt getByCode(Map<String, Object> paramMap);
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
	public void insertBatch(List<WaWaiteruserIt> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param waitscId
	 * @return
	 */
	WaWaiteruserIt selectByPrimaryKey(Integer waitscId);
	/**
	 * 根据waitscId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(WaWaiteruserIt record);
    /**
	 * 根据waitscId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKey(WaWaiteruserIt record);
}
