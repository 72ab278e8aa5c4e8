package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisRefund;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * File Name:DisRefundMapper.java
 * Package Name:com.talvibex.laser.service.distribution.dao
 *
 */
public interface DisRefundMapper extends BaseSupportDao {

    /**
     * Descirption: 根据id删除
     *
     * @param refundId
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundMapper#deleteByPrimaryKey(java.lang.Integer)
     */
    int deleteByPrimaryKey(Integer refundId);
    /**
     * Descirption: 新增
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundMapper#insert(com.talvibex.laser.service.distribution.model.DisRefund)
     */
    int insert(DisRefund record);
    /**
     * Descirption: 选择性字段新增数据
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundMapper#insertSelective(com.talvibex.laser.service.distribution.model.DisRefund)
     */
    int insertSelective(DisRefund record);
    /**
     * Descirption: 查询记录
     *
     * @param paramMap
     * @return List<DisRefund>
     * @see com.talvibex.laser.service.distribution.dao.DisRefundMapper#query(java.util.Map)
     */
    List<DisRefund> query(Map<String, Object> paramMap);
    /**
     * Descirption: 查询记录条数
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundMapper#count(java.util.Map)
     */
    int count(Map<String, Object> paramMap);
    /**
     * Descirption:根据code修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundMapper#updateStateByCode(java.util.Map)
     */
    int updateStateByCode(Map<String, Object> paramMap);
    /**
     * Descirption:根据id修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundMapper#updateStateByPrimaryKey(java.util.Map)
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code查询记录
     *
     * @param paramMap
     * @return DisRefund
     * @see com.talvibex.laser.service.distribution.dao.DisRefundMapper#getByCode(java.util.Map)
     */
    DisRefund getByCode(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code删除
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisRefundMapper#delByCode(java.util.Map)
     */
    int delByCode(Map<String, Object> paramMap);
    /**
     * Inserts every refund in the list in one call and returns no row count.
     */
    void insertBatch(List<DisRefund> disRefundList);
	/**
	 * Looks up a single refund by its integer primary key.
	 */
	DisRefund selectByPrimaryKey(Integer refundId);
    /**
     * Updates only the non-null fields of the record, matched by primary key.
     */
    int updateByPrimaryKeySelective(DisRefund record);
    /**
     * Overwrites all mapped columns of the row matched by primary key, including with nulls.
     */
    int updateByPrimaryKey(DisRefund record);
	/**
	 * Changes state by the ocode key in the map rather than by code or primary key; returns the
	 * number of rows changed.
	 */
	int updateStateByOcode(Map<String, Object> map);
	/**
	 * Fetches one refund by ocode; the mapping expects ocode to match no more than one row.
	 */
	DisRefund getByOcode(Map<String, Object> paramMap);
	/**
	 * Updates the send state of the refund matched by code, apart from the main state that
	 * updateStateByCode sets.
	 */
	int updateSendStateByCode(Map<String, Object> paramMap);
}
