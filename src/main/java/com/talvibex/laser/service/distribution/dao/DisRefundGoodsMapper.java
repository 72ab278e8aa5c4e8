package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisRefundGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * File Name:DisRefundGoodsMapper.java
 * Package Name:com.talvibex.laser.service.distribution.dao
 *
 */
public interface DisRefundGoodsMapper extends BaseSupportDao {

    /**
     * Descirption: 根据id删除
     *
     * @param refundGoodsId
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundGoodsMapper#deleteByPrimaryKey(java.lang.Integer)
     */
    int deleteByPrimaryKey(Integer refundGoodsId);
    /**
     * Descirption: 新增
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundGoodsMapper#insert(com.talvibex.laser.service.distribution.model.DisRefundGoods)
     */
    int insert(DisRefundGoods record);
    /**
     * Descirption: 选择性字段新增数据
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundGoodsMapper#insertSelective(com.talvibex.laser.service.distribution.model.DisRefundGoods)
     */
    int insertSelective(DisRefundGoods record);
    /**
     * Descirption: 查询记录
     *
     * @param paramMap
     * @return List<DisRefundGoods>
     * @see com.talvibex.laser.service.distribution.dao.DisRefundGoodsMapper#query(java.util.Map)
     */
    List<DisRefundGoods> query(Map<String, Object> paramMap);
    /**
     * Descirption: 查询记录条数
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundGoodsMapper#count(java.util.Map)
     */
    int count(Map<String, Object> paramMap);
    /**
     * Descirption:根据code修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundGoodsMapper#updateStateByCode(java.util.Map)
     */
    int updateStateByCode(Map<String, Object> paramMap);
    /**
     * Descirption:根据id修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundGoodsMapper#updateStateByPrimaryKey(java.util.Map)
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code查询记录
     *
     * @param paramMap
     * @return DisRefundGoods
     * @see com.talvibex.laser.service.distribution.dao.DisRefundGoodsMapper#getByCode(java.util.Map)
     */
    DisRefundGoods getByCode(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code删除
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundGoodsMapper#delByCode(java.util.Map)
     */
    int delByCode(Map<String, Object> paramMap);
    /**
     * Inserts every record of the list in one call and returns no row count, so callers cannot
     * check how many rows were written.
     */
    void insertBatch(List<DisRefundGoods> disRefundGoods);
	/**
	 * Returns the row whose primary key matches refundGoodsId; the mapper's own result for a
	 * missing key applies.
	 */
	DisRefundGoods selectByPrimaryKey(Integer refundGoodsId);
    /**
     * Selective update by primary key; null fields on the record are left as stored.
     */
    int updateByPrimaryKeySelective(DisRefundGoods record);
    /**
     * Full update by primary key that also writes the large text or binary columns, unlike
     * updateByPrimaryKey.
     */
    int updateByPrimaryKeyWithBLOBs(DisRefundGoods record);
    /**
     * Full update by primary key; every column the statement lists is overwritten, nulls included.
     */
    int updateByPrimaryKey(DisRefundGoods record);
}
