package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisStatementlog;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * File Name:DisStatementlogMapper.java
 * Package Name:com.talvibex.laser.service.distribution.dao
 *
 */
public interface DisStatementlogMapper extends BaseSupportDao {

    /**
     * Descirption: 根据id删除
     *
     * @param statementlogId
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementlogMapper#deleteByPrimaryKey(java.lang.Integer)
     */
    int deleteByPrimaryKey(Integer statementlogId);
    /**
     * Descirption: 新增
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementlogMapper#insert(com.talvibex.laser.service.distribution.model.DisStatementlog)
     */
    int insert(DisStatementlog record);
    /**
     * Descirption: 选择性字段新增数据
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementlogMapper#insertSelective(com.talvibex.laser.service.distribution.model.DisStatementlog)
     */
    int insertSelective(DisStatementlog record);
    /**
     * Descirption: 查询记录
     *
     * @param paramMap
     * @return List<DisStatementlog>
     * @see com.talvibex.laser.service.distribution.dao.DisStatementlogMapper#query(java.util.Map)
     */
    List<DisStatementlog> query(Map<String, Object> paramMap);
    /**
     * Descirption: 查询记录条数
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementlogMapper#count(java.util.Map)
     */
    int count(Map<String, Object> paramMap);
    /**
     * Descirption:根据code修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementlogMapper#updateStateByCode(java.util.Map)
     */
    int updateStateByCode(Map<String, Object> paramMap);
    /**
     * Descirption:根据id修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementlogMapper#updateStateByPrimaryKey(java.util.Map)
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code查询记录
     *
     * @param paramMap
     * @return DisStatementlog
     * @see com.talvibex.laser.service.distribution.dao.DisStatementlogMapper#getByCode(java.util.Map)
     */
    DisStatementlog getByCode(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code删除
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementlogMapper#delByCode(java.util.Map)
     */
    int delByCode(Map<String, Object> paramMap);
    /**
     * Inserts every statement log in the list in one call and returns no row count.
     */
    void insertBatch(List<DisStatementlog> statementlogs);
	/**
	 * Looks up one statement log by its integer primary key.
	 */
	DisStatementlog selectByPrimaryKey(Integer statementlogId);
    /**
     * Updates only the non-null fields of the record, matched by primary key.
     */
    int updateByPrimaryKeySelective(DisStatementlog record);
    /**
     * Full update by primary key that also writes the large text or binary columns.
     */
    int updateByPrimaryKeyWithBLOBs(DisStatementlog record);
    /**
     * Full update by primary key that leaves the large text or binary columns out.
     */
    int updateByPrimaryKey(DisStatementlog record);
	/**
	 * Updates the call fields of the log matched by code, separate from the state update; returns
	 * the rows changed.
	 */
	int updateCallByCode(Map<String, Object> paramMap);
}
