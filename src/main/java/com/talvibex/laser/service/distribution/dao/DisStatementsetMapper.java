package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisStatementset;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * File Name:DisStatementsetMapper.java
 * Package Name:com.talvibex.laser.service.distribution.dao
 *
 */
public interface DisStatementsetMapper extends BaseSupportDao {

    /**
     * Descirption: 根据id删除
     *
     * @param statementsetId
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementsetMapper#deleteByPrimaryKey(java.lang.Integer)
     */
    int deleteByPrimaryKey(Integer statementsetId);
    /**
     * Descirption: 新增
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementsetMapper#insert(com.talvibex.laser.service.distribution.model.DisStatementset)
     */
    int insert(DisStatementset record);
    /**
     * Descirption: 选择性字段新增数据
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementsetMapper#insertSelective(com.talvibex.laser.service.distribution.model.DisStatementset)
     */
    int insertSelective(DisStatementset record);
    /**
     * Descirption: 查询记录
     *
     * @param paramMap
     * @return List<DisStatementset>
     * @see com.talvibex.laser.service.distribution.dao.DisStatementsetMapper#query(java.util.Map)
     */
    List<DisStatementset> query(Map<String, Object> paramMap);
    /**
     * Descirption: 查询记录条数
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementsetMapper#count(java.util.Map)
     */
    int count(Map<String, Object> paramMap);
    /**
     * Descirption:根据code修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementsetMapper#updateStateByCode(java.util.Map)
     */
    int updateStateByCode(Map<String, Object> paramMap);
    /**
     * Descirption:根据id修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementsetMapper#updateStateByPrimaryKey(java.util.Map)
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code查询记录
     *
     * @param paramMap
     * @return DisStatementset
     * @see com.talvibex.laser.service.distribution.dao.DisStatementsetMapper#getByCode(java.util.Map)
     */
    DisStatementset getByCode(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code删除
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementsetMapper#delByCode(java.util.Map)
     */
    int delByCode(Map<String, Object> paramMap);
    /**
     * Inserts every statement setting in the list in one call and returns no row count.
     */
    void insertBatch(List<DisStatementset> disStatementset);
	/**
	 * Looks up one statement setting by its integer primary key.
	 */
	DisStatementset selectByPrimaryKey(Integer statementsetId);
    /**
     * Updates only the non-null fields of the record, matched by primary key.
     */
    int updateByPrimaryKeySelective(DisStatementset record);
    /**
     * Overwrites all mapped columns of the row matched by primary key, including with nulls.
     */
    int updateByPrimaryKey(DisStatementset record);
}
