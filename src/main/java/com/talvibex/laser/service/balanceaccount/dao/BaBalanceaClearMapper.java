/*
 * Declares the data-access operations for clearing records (BaBalanceaClear): single and batch
 * inserts, deletes, key-based updates, and map-driven queries, counts and sums. Most lookups and
 * updates take a Map of named parameters instead of typed arguments, so callers must supply the
 * keys the mapped statements read.
 */
package com.talvibex.laser.service.balanceaccount.dao;

import com.talvibex.laser.service.balanceaccount.model.BaBalanceaClear;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface BaBalanceaClearMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer balanceaclearId);

    int insert(BaBalanceaClear record);

    int insertSelective(BaBalanceaClear record);
    
    /**
     * query and count take the same condition map, so one map can fetch both the rows and their
     * total.
     */
    List<BaBalanceaClear> query(Map<String, Object> cq);
	
	Integer count(Map<String, Object> cq);

	/**
	 * 根据baBalanceaClear的主键去修改state
	 * @param umap{code,state}
	 * @return
	 */
	int updateStateByPrimaryKey(Map<String, Object> umap);

    /**
     * Returns one record, so the conditions should match at most one row.
     */
    BaBalanceaClear getByBalanceaClearSeqnoStrictlyAndTenantCode(Map<String, Object> cq);
    
    /**
     * 条件查出最早日期而且最大银行序列的清算对象
     * @param cq
     * @return
     */
    BaBalanceaClear getByDateStateNotSixAndOrderBankseq(Map<String, Object> cq);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<BaBalanceaClear> baBalanceaclearrlist);

    /**
     * 根据id查询清算对象
     * @param balanceaclearId
     * @return
     */
    BaBalanceaClear selectByPrimaryKey(Integer balanceaclearId);

    int updateByPrimaryKeySelective(BaBalanceaClear record);

    /**
     * Under MyBatis these int results are affected-row counts, so 0 means no row matched the key.
     */
    int updateByPrimaryKey(BaBalanceaClear record);

    /**
     * 根据tenantcode和balanceaclarCode修改sstate
     * @param map
     * @return
     */
	int updateSStateByCode(Map<String, Object> map);
	
	/**
	 * Like updateSStateByCode, this is keyed by a code map; check the count to detect a miss.
	 */
	int updateCallStateByCode(Map<String, Object> map);

	/**
	 * 求清算金额合计
	 * @param cq
	 * @return
	 */
	double getSum(Map<String, Object> cq);

	/**
	 * 根据客户编码查询出同源和贷方余额和金额
	 * @param cq
	 * @return
	 */
	List<Map<String, String>> fileClearSum(Map<String, Object> cq);

	/**
	 * 根据清算状态和回调状态查询可用的清算对象
	 * @param params
	 * @return
	 */
	List<BaBalanceaClear> getBalanceaClearByClearStateAndCallSateInAndPage(Map<String, Object> params);

	/**
	 * 根据 code，原清算状态，目标清算状态将库中清算对象从原清算状态修改为目标清算状态
	 * @param params {code,oldState,newState}
	 * @return
	 */
	int compareAndSwapState(Map<String, Object> params);

}
