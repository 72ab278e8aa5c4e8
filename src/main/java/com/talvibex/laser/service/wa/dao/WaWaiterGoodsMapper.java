package com.talvibex.laser.service.wa.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.wa.model.WaWaiterGoods;

import java.util.List;
import java.util.Map;

/**
 * 客服商品日志
 *
 */

public interface WaWaiterGoodsMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param waitgoodsId
	 * @return
	 */
    int deleteByPrimaryKey(Integer waitgoodsId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(WaWaiterGoods record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(WaWaiterGoods record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<WaWaiterGoods>
	 */
	List<WaWaiterGoods> query(Map<String, Object> paramMap);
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
	WaWaiterGoods getByCode(Map<String, Object> paramMap);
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
	public void insertBatch(List<WaWaiterGoods> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param waitgoodsId
	 * @return
	 */
	WaWaiterGoods selectByPrimaryKey(Integer waitgoodsId);
	/**
	 * 根据waitgoodsId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(WaWaiterGoods record);
    /**
	 * 根据waitgoodsId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeyWithBLOBs(WaWaiterGoods record);
    /**
	 * 根据waitgoodsId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKey(WaWaiterGoods record);
}
