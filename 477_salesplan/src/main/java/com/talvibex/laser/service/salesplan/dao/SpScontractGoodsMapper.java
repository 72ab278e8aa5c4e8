package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpScontractGoods;

import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName: SpScontractGoodsMapper
 * @Description: 合同商品相关 数据操作接口类
 *
 */
public interface SpScontractGoodsMapper extends BaseSupportDao {

    /**
     * 删除 合同货品
     * 
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Integer id);

    /**
     * 添加 必填项 合同货品
     * 
     * @param record
     * @return
     */
    int insert(SpScontractGoods record);

    /**
     * 添加非null字段 合同货品
     * 
     * @param record
     * @return
     */
    int insertSelective(SpScontractGoods record);

    /**
     * 查询 合同货品-多条件
     * 
     * @param map
     * @return
     */
    List<SpScontractGoods> query(Map<String, Object> map);

    /**
     * 查询 合同货品-计数
     * 
     * @param map
     * @return
     */
    int count(Map<String, Object> map);

    /**
     * 修改状态 合同货品-根据编码
     * 
     * @param map
     */
    int updateStateByCode(Map<String, Object> map);

    /**
     * 修改状态 合同货品-根据主键
     * 
     * @param map
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 查询 合同货品-单个
     * 
     * @param map
     */
    SpScontractGoods getByCode(Map<String, Object> map);

    /**
     * 删除 合同货品-根据编码
     * 
     * @param paramMap
     * @return
     */
    int delByCode(Map<String, Object> paramMap);

    /**
     * 批量添加合同货品
     * 
     * @param list
     */
    void insertBatch(List<SpScontractGoods> list);
    
    /**
     * Looks up one goods row by its Integer key. It returns null when no row has that id.
     */
    SpScontractGoods selectByPrimaryKey(Integer id);

    /**
     * 修改非null字段
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(SpScontractGoods record);

    /**
     * 修改 含大字段
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeyWithBLOBs(SpScontractGoods record);

    /**
     * Full update by primary key. Unlike the Selective variant, it may write null fields too, so
     * load the record first to avoid clearing columns.
     */
    int updateByPrimaryKey(SpScontractGoods record);

    /**
     * Updates a contract goods row from a parameter map. The name is kept as spelled, and callers
     * must bind it by that name. The int result is the affected row count that MyBatis returns, so
     * 0 means no row matched the map.
     */
    int updateScontractGoodsOrernumModel(Map<String, Object> map);
    /**
     * Map-driven sibling of the Orernum update. The same rule applies: check for a 0 result when a
     * goods row must exist.
     */
    int updateScontractGoodsSendnumModel(Map<String, Object> map);
    /**
     * Map-driven update with the same contract as the two updates above. The key names the map
     * must carry are set by the mapped statement, not by this interface.
     */
    int updateScontractGoodsRefnumModel(Map<String, Object> map);

}
