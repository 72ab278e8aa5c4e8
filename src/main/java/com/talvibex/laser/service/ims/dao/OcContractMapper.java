/*
 * Declares persistence operations on contracts: single and batch inserts, lookups by primary key,
 * code or nbill code, filtered list queries paired with counts, sums over a filtered range, and
 * many narrow updates keyed by code or primary key. Most methods take a String-keyed map, so
 * callers and the statement definitions must agree on key names, and the compiler checks none of
 * them. For the int-returning inserts, updates and deletes, MyBatis reports the number of affected
 * rows, so zero means nothing matched.
 */
package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.ims.model.OcContract;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface OcContractMapper extends BaseSupportDao{
    List<OcContract> queryContractNbillCodeOcContract(@Param("contractNbillcode") String contractNbillcode, @Param("tenantCode") String tenantCode);
    int deleteByPrimaryKey(Integer contractId);

    int insert(OcContract record);

    int insertSelective(OcContract record);

    List<OcContract> query(Map<String, Object> map);
    /**
     * 查询
     * @param map
     * @return
     */
    public List<OcContract> queryNew(Map<String, Object> map);


    /**
     * 查询
     * @param map
     * @return
     */
    public List<OcContract> queryBySearchParam(Map<String, Object> map);

    /**
     * 查询当前范围内的采购金额合计
     * @param map
     * @return
     */
    Map<String, Object> querySum(Map<String, Object> map);
    
    /**
     * 查询当前范围内的物流费合计
     * @param map
     * @return
     */
    Map<String, Object> queryForFreightSum(Map<String, Object> map);

    /**
     * Counterpart of query: pass it the same filter map to get the total number of rows behind
     * that list.
     */
    int count(Map<String, Object> map);

    /**
     * 同count
     * @param map
     * @return
     */
    int countNew(Map<String, Object> map);

    /**
     * 查询当前范围内总数量
     * @param map
     * @return
     */
    int countBySearchParam(Map<String, Object> map);

    int countAllUserOcConsumeBigData(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Returns a single contract, so the map must select at most one row; MyBatis throws if the
     * statement yields several.
     */
    OcContract getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns void, so unlike insert the caller gets no row count back for the batch.
     */
    void insertBatch(List<OcContract> ocContracts);

    OcContract selectByPrimaryKey(Integer contractId);

    int updateByPrimaryKeySelective(OcContract record);

    int updateByPrimaryKey(OcContract record);
    
    /**
     * 根据code更新
     * @param paramMap
     * @return
     */
    public int updateCashSettl(Map<String, Object> paramMap);

    /**
     * Goes with countBuyerMerber, which takes the same kind of map and returns a count instead of
     * the codes.
     */
    List<String> getBuyerMerberCodes(Map<String, Object> paraMap);

    int countBuyerMerber(Map<String, Object> paraMap);

    /**
     * Each single-field update below is keyed by code in the map and returns the number of rows
     * changed; a zero result means no contract carried that code.
     */
    int updateStateByCode(Map<String, Object> paramMap);
    int updatePayByCode(Map<String, Object> paramMap);
    int updateDateByCode(Map<String, Object> paramMap);
    int updateBlanceByCode(Map<String, Object> paramMap);
    int updateInvstateByCode(Map<String, Object> paramMap);
    int updateSendStateByCode(Map<String, Object> paramMap);
    int updateShowstateByCode(Map<String, Object> paramMap);
    int updateEcflagstateByCode(Map<String, Object> paramMap);

    int updateStateByNbCode(Map<String, Object> paramMap);

    int updateContract(Map<String, Object> paramMap);

    OcContract getByNbCode(Map<String, Object> paraMap);

    int updateSendNumAndWeightByPrimaryKey(Map<String, Object> inParam);

    int updateContractInv(Map<String, Object> paramMap);

    int updateContractFchannel(Map<String, Object> paramMap);

    int updateContractContractValidateModel(Map<String, Object> paramMap);

    int updateContractContractNbillcode(Map<String, Object> paramMap);

    int updateLockByCode(Map<String, Object> paramMap);

    int updateContractgoodsOref(Map<String, Object> paramMap);

    int updateContractRefund(Map<String, Object> paramMap);

    int updateContractCannelRefund(Map<String, Object> paramMap);
}
