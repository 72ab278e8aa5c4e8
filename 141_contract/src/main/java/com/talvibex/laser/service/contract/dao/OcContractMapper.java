/*
 * Declares the MyBatis mapper for contract rows: each method is bound by its name to a mapped SQL
 * statement, so renaming a method breaks that binding unless the statement id changes too. Most
 * methods take one Map whose keys the statement reads as named parameters, so the Map contents
 * decide which filters or values apply. Query methods return OcContract rows, report beans, column
 * maps, id lists or counts, and update and delete methods return the number of rows touched. The
 * interface holds no state of its own.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.domain.ContractReportGoods;
import com.talvibex.laser.service.contract.domain.ContractReportGoodsBean;
import com.talvibex.laser.service.contract.domain.ContractReportGoodsDomain;
import com.talvibex.laser.service.contract.domain.ContractSumDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.PerformanceStatisticsDomain;
import com.talvibex.laser.service.contract.model.OcBrokenLine;
import com.talvibex.laser.service.contract.model.OcConsumeBigData;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface OcContractMapper extends BaseSupportDao {

    /**
     * The report queries take the same kind of Map filter but return different bean types, so each
     * statement needs a result mapping that matches its return type.
     */
    List<ContractReportGoodsDomain> queryContractReportGoodsDomain(Map<String,Object> paraMap);

    List<ContractReportGoods> queryContractReportGoods(Map<String,Object> paraMap);

    List<ContractReportGoodsBean> queryContractReportGoodsBean(Map<String,Object> paraMap);

    List<ContractReportGoodsDomain> queryContractReportContractInmoneyDomain(Map<String,Object> paraMap);

    List<OcContract> queryContractNbillCodeOcContract(@Param("contractNbillcode") String contractNbillcode,@Param("tenantCode") String tenantCode);

    int deleteByPrimaryKey(Integer contractId);

    int insert(OcContract record);

    int insertSelective(OcContract record);

    /**
     * query and count are separate statements, so a paged listing only gets a total that agrees
     * with its rows when both are called with the same filter keys.
     */
    List<OcContract> query(Map<String,Object> paraMap);

    /**
     * Returns ids only, not whole OcContract rows.
     */
    List<Integer> queryId(Map<String,Object> paraMap);

    List<OcContract> queryOcContractReportFrom(Map<String,Object> paraMap);

    int countOcContractReportFrom(Map<String,Object> paraMap);

    List<OcContractReDomain> queryl(Map<String,Object> paraMap);


    List<OcContract> queryNew(Map<String,Object> paraMap);

    List<OcContract> queryBySearchParam(Map<String, Object> paraMap);

    /**
     * A one-row aggregate comes back as a map from column label to value; MyBatis returns null
     * when the statement yields no row.
     */
    Map<String,Object> querySum(Map<String,Object> paraMap);

    Map<String,Object> queryForFreightSum(Map<String,Object> paraMap);

    int count(Map<String,Object> paraMap);

    int countNew(Map<String,Object> paraMap);

    int countBySearchParam(Map<String, Object> paraMap);

    int countAllUserOcConsumeBigData(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String,Object> paraMap);

    /**
     * Single-row lookup: MyBatis returns null for no row and throws TooManyResultsException if the
     * statement returns more than one.
     */
    OcContract getByCode(Map<String,Object> paraMap);

    int delByCode(Map<String,Object> paraMap);

    /**
     * Returns void, so the caller gets no row count back from the batch.
     */
    void insertBatch(List<OcContract> list);

    /**
     * Returns null when no row has this id.
     */
    OcContract selectByPrimaryKey(Integer contractId);

    int updateByPrimaryKeySelective(OcContract record);

    Map<String,Object> querytotalContractSumMoney( Map<String,Object> paraMap);

    List<String> querytotalContractSumBuyer( Map<String,Object> paraMap);

    int updateByPrimaryKey(OcContract record);

    int updateCashSettl(Map<String, Object> paraMap);

    List<String> getBuyerMerberCodes(Map<String, Object> paraMap);

    int countBuyerMerber(Map<String, Object> paraMap);

    int updateStateByCode(Map<String,Object> paraMap);

    int updatePayByCode(Map<String,Object> paraMap);

    int updateContractModelPayamoney(Map<String,Object> paraMap);

    int updateDateByCode(Map<String,Object> paraMap);

    int updateBlanceByCode(Map<String,Object> paraMap);

    int updateInvstateByCode(Map<String,Object> paraMap);

    int updateSendStateByCode(Map<String,Object> paraMap);

    int updateSendStateByCodeBack(Map<String,Object> paraMap);

    int updateShowstateByCode(Map<String,Object> paraMap);

    int updateEcflagstateByCode(Map<String,Object> paraMap);

    /**
     * The return type is a primitive int, so a statement that yields no row or a null value makes
     * MyBatis throw a BindingException instead of returning 0.
     */
    int getEcflagStateByCode(Map<String,Object> paraMap);

    int updateStateByNbCode(Map<String,Object> paraMap);

    int updateContract(Map<String,Object> paraMap);

    OcContract getByNbCode(Map<String,Object> paraMap);

    List<OcConsumeBigData> queryAllUserOcConsumeBigData(Map<String,Object> paraMap);

    List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(Map<String, Object> paraMap);

    List<OcConsumeBigData> queryAllOcConsumeBigDataForSeller(Map<String, Object> paraMap);

    int updateSendNumAndWeightByPrimaryKey(Map<String, Object> paraMap);

    /**
     * Takes a ContractSumDomain instead of a Map; the statement reads its property names in place
     * of Map keys.
     */
    int updateSumByCode(ContractSumDomain contractSum);

    /**
     * Declared with HashMap rather than Map, so a caller holding only a Map reference must pass a
     * HashMap instance.
     */
    int updateContracts(HashMap<String,Object> paraMap);
    int updateContractInv(Map<String,Object> paraMap);
    int updateContractFchannel(Map<String,Object> paraMap);

    int updateContractContractValidateModel(Map<String,Object> paraMap);

    OcConsumeBigData queryOcContractTotal(Map<String, Object> paraMap);

    Map<String,Object> queryContractGoodsSum(Map<String, Object> paraMap);

    List<OcBrokenLine> ocMoneyTotal(Map<String, Object> paraMap);

    Map<String,Object> countMoneyNew(Map<String, Object> paraMap);

    int updateContractContractNbillcode(Map<String,Object> paraMap);

    int updateContractNbillcode(Map<String,Object> paraMap);

    OcConsumeBigData queryOcContractToCensus(Map<String, Object> paraMap);

    int updateLockByCode(Map<String, Object> paraMap);

    int updateContractgoodsOref(Map<String, Object> paraMap);

    int updateContractRefund(Map<String, Object> paraMap);

    int updateContractCannelRefund(Map<String, Object> paraMap);

    OcConsumeBigData getAllOcConSumMoneyByDataState(Map<String, Object> paraMap);

    List<Map<String, Object>> queryOcContractSumMemberBcode(Map<String,Object> paraMap);

    List<Map<String, Object>> queryContractGoodsSumRanking(Map<String, Object> paraMap);

    List<Map<String, Object>> queryUserContractGoodsNum(Map<String, Object> paraMap);

    List<Map<String, Object>> queryUserContractGoods(Map<String, Object> paraMap);

    int updateContractBbillcode(Map<String, Object> paraMap);

    /**
     * The capitalised name is the statement id as written, so the mapped statement must use
     * exactly the same spelling.
     */
    List<PerformanceStatisticsDomain> PerformanceStatistics(Map<String, Object> paraMap);

    int updateContractByBilcode(Map<String, Object> paraMap);

    int updateOrderU9No(Map<String, Object> paraMap);

    /**
     * Each result row is a column-to-value map rather than a bean, so callers read fields by
     * column label.
     */
    List<Map<String, Object>> getCountByType(Map<String, Object> paraMap);

}
