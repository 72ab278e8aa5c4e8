package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisStatementBank;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * File Name:DisStatementBankMapper.java
 * Package Name:com.talvibex.laser.service.distribution.dao
 *
 */
public interface DisStatementBankMapper extends BaseSupportDao {

    /**
     * Descirption: 根据id删除
     *
     * @param statementBankId
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementBankMapper#deleteByPrimaryKey(java.lang.Integer)
     */
    int deleteByPrimaryKey(Integer statementBankId);
    /**
     * Descirption: 新增
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementBankMapper#insert(com.talvibex.laser.service.distribution.model.DisStatementBank)
     */
    int insert(DisStatementBank record);
    /**
     * Descirption: 选择性字段新增数据
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementBankMapper#insertSelective(com.talvibex.laser.service.distribution.model.DisStatementBank)
     */
    int insertSelective(DisStatementBank record);
    /**
     * Descirption: 查询记录
     *
     * @param paramMap
     * @return List<DisStatementBank>
     * @see com.talvibex.laser.service.distribution.dao.DisStatementBankMapper#query(java.util.Map)
     */
    List<DisStatementBank> query(Map<String, Object> paramMap);
    /**
     * Descirption: 查询记录条数
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementBankMapper#count(java.util.Map)
     */
    int count(Map<String, Object> paramMap);
    /**
     * Descirption:根据code修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementBankMapper#updateStateByCode(java.util.Map)
     */
    int updateStateByCode(Map<String, Object> paramMap);
    /**
     * Descirption:根据id修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementBankMapper#updateStateByPrimaryKey(java.util.Map)
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code查询记录
     *
     * @param paramMap
     * @return DisStatementBank
     * @see com.talvibex.laser.service.distribution.dao.DisStatementBankMapper#getByCode(java.util.Map)
     */
    DisStatementBank getByCode(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code删除
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementBankMapper#delByCode(java.util.Map)
     */
    int delByCode(Map<String, Object> paramMap);
    /**
     * Inserts every statement bank record in the list in one call and returns no row count.
     */
    void insertBatch(List<DisStatementBank> statementBanks);
	/**
	 * Looks up one statement bank record by its integer primary key.
	 */
	DisStatementBank selectByPrimaryKey(Integer statementBankId);
    /**
     * Updates only the non-null fields of the record, matched by primary key.
     */
    int updateByPrimaryKeySelective(DisStatementBank record);
    /**
     * Overwrites all mapped columns of the row matched by primary key, including with nulls.
     */
    int updateByPrimaryKey(DisStatementBank record);
}
