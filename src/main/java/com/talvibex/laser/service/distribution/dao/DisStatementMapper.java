package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisStatement;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * File Name:DisStatementMapper.java
 * Package Name:com.talvibex.laser.service.distribution.dao
 *
 */
public interface DisStatementMapper extends BaseSupportDao {

    /**
     * Descirption: 根据id删除
     *
     * @param statementId
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementMapper#deleteByPrimaryKey(java.lang.Integer)
     */
    int deleteByPrimaryKey(Integer statementId);
    /**
     * Descirption: 新增
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementMapper#insert(com.talvibex.laser.service.distribution.model.DisStatement)
     */
    int insert(DisStatement record);
    /**
     * Descirption: 选择性字段新增数据
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementMapper#insertSelective(com.talvibex.laser.service.distribution.model.DisStatement)
     */
    int insertSelective(DisStatement record);
    /**
     * Descirption: 查询记录
     *
     * @param paramMap
     * @return List<DisStatement>
     * @see com.talvibex.laser.service.distribution.dao.DisStatementMapper#query(java.util.Map)
     */
    List<DisStatement> query(Map<String, Object> paramMap);
    /**
     * Descirption: 查询记录条数
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementMapper#count(java.util.Map)
     */
    int count(Map<String, Object> paramMap);
    /**
     * Descirption:根据code修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementMapper#updateStateByCode(java.util.Map)
     */
    int updateStateByCode(Map<String, Object> paramMap);
    /**
     * Descirption:根据id修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementMapper#updateStateByPrimaryKey(java.util.Map)
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code查询记录
     *
     * @param paramMap
     * @return DisStatement
     * @see com.talvibex.laser.service.distribution.dao.DisStatementMapper#getByCode(java.util.Map)
     */
    DisStatement getByCode(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code删除
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementMapper#delByCode(java.util.Map)
     */
    int delByCode(Map<String, Object> paramMap);
    /**
     * Inserts every statement in the list in one call and returns no row count.
     */
    void insertBatch(List<DisStatement> disStatements);
	/**
	 * Looks up one statement by its integer primary key.
	 */
	DisStatement selectByPrimaryKey(Integer statementId);
    /**
     * Updates only the non-null fields of the record, matched by primary key.
     */
    int updateByPrimaryKeySelective(DisStatement record);
    /**
     * Overwrites all mapped columns of the row matched by primary key, including with nulls.
     */
    int updateByPrimaryKey(DisStatement record);
}
