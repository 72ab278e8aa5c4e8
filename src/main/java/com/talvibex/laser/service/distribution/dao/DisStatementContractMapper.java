package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisStatementContract;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * File Name:DisStatementContractMapper.java
 * Package Name:com.talvibex.laser.service.distribution.dao
 *
 */
public interface DisStatementContractMapper extends BaseSupportDao {

    /**
     * Descirption: 根据id删除
     *
     * @param statementContractId
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementContractMapper#deleteByPrimaryKey(java.lang.Integer)
     */
    int deleteByPrimaryKey(Integer statementContractId);
    /**
     * Descirption: 新增
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementContractMapper#insert(com.talvibex.laser.service.distribution.model.DisStatementContract)
     */
    int insert(DisStatementContract record);
    /**
     * Descirption: 选择性字段新增数据
     *
     * @param record
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementContractMapper#insertSelective(com.talvibex.laser.service.distribution.model.DisStatementContract)
     */
    int insertSelective(DisStatementContract record);
    /**
     * Descirption: 查询记录
     *
     * @param paramMap
     * @return List<DisStatementContract>
     * @see com.talvibex.laser.service.distribution.dao.DisStatementContractMapper#query(java.util.Map)
     */
    List<DisStatementContract> query(Map<String, Object> paramMap);
    /**
     * Descirption: 查询记录条数
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementContractMapper#count(java.util.Map)
     */
    int count(Map<String, Object> paramMap);
    /**
     * Descirption:根据code修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementContractMapper#updateStateByCode(java.util.Map)
     */
    int updateStateByCode(Map<String, Object> paramMap);
    /**
     * Descirption:根据id修改状态
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementContractMapper#updateStateByPrimaryKey(java.util.Map)
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code查询记录
     *
     * @param paramMap
     * @return DisStatementContract
     * @see com.talvibex.laser.service.distribution.dao.DisStatementContractMapper#getByCode(java.util.Map)
     */
    DisStatementContract getByCode(Map<String, Object> paramMap);
    /**
     * Descirption: 根据code删除
     *
     * @param paramMap
     * @return int
     * @see com.talvibex.laser.service.distribution.dao.DisStatementContractMapper#delByCode(java.util.Map)
     */
    int delByCode(Map<String, Object> paramMap);
    /**
     * Inserts every statement contract in the list in one call and returns no row count.
     */
    void insertBatch(List<DisStatementContract> disStatementContracts);
	/**
	 * Looks up one statement contract by its integer primary key.
	 */
	DisStatementContract selectByPrimaryKey(Integer statementContractId);
    /**
     * Updates only the non-null fields of the record, matched by primary key.
     */
    int updateByPrimaryKeySelective(DisStatementContract record);
    /**
     * Full update by primary key that also writes the large text or binary columns.
     */
    int updateByPrimaryKeyWithBLOBs(DisStatementContract record);
    /**
     * Full update by primary key that leaves the large text or binary columns out.
     */
    int updateByPrimaryKey(DisStatementContract record);
}
