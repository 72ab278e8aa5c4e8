/*
 * Declares the MyBatis data-access operations for contract records. Callers pass an OcContract, a
 * ContractSumDomain, a record id, a list of contracts or a loosely typed Map whose keys supply the
 * statement parameters. They get back entities, id lists, aggregate maps, report domain objects or
 * int results. The interface holds no state, and each method is called on its own, with no
 * required call order.
 */
package com.talvibex.laser.service.contract.dao;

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
    List<OcContract> queryContractNbillCodeOcContract(@Param("contractNbillcode") String contractNbillcode,@Param("tenantCode") String tenantCode);
    int deleteByPrimaryKey(Integer recordId);

    int insert(OcContract record);

    int insertSelective(OcContract record);



    /**
     * List-returning selects give an empty list, not null, when no row matches. Callers can test
     * isEmpty() without a null check.
     */
    List<OcContract> query(Map<String, Object> param);
    
    List<Integer> queryId(Map<String, Object> param);

    List<OcContract> queryOcContractReportFrom(Map<String, Object> param);

    int countOcContractReportFrom(Map<String, Object> param);

    List<OcContractReDomain> queryl(Map<String, Object> param);

    List<OcContract> queryNew(Map<String, Object> map);
    
    List<OcContract> queryBySearchParam(Map<String, Object> map);
    
    /**
     * A single-row select into a Map keys each value by its column label and returns null when no
     * row comes back. The values keep whatever Java types the JDBC driver produces, so callers
     * must cast them.
     */
    Map<String, Object> querySum(Map<String, Object> map);
    
    Map<String, Object> queryForFreightSum(Map<String, Object> map);
    int count(Map<String, Object> param);
    
    int countNew(Map<String, Object> map);

    int countBySearchParam(Map<String, Object> map);
    
    int countAllUserOcConsumeBigData(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> maps);
    

    
    /**
     * A single-object select returns null when nothing matches. MyBatis throws a
     * TooManyResultsException if more than one row comes back, so the map's keys must select at
     * most one contract.
     */
    OcContract getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    /**
     * The whole list is passed as one unnamed parameter, which MyBatis binds under the name
     * "list". Nothing is returned, so callers get no row count from this call.
     */
    void insertBatch(List<OcContract> record);
    OcContract selectByPrimaryKey(Integer recordId);

    int updateByPrimaryKeySelective(OcContract record);
    
    Map<String,Object> querytotalContractSumMoney(Map<String, Object> map);

    List<String> querytotalContractSumBuyer(Map<String, Object> map);

    int updateByPrimaryKey(OcContract record);

	int updateCashSettl(Map<String, Object> map);
	
	List<String> getBuyerMerberCodes(Map<String, Object> map);

	int countBuyerMerber(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> maps);

	int updatePayByCode(Map<String, Object> maps);
	
	int updateContractModelPayamoney(Map<String, Object> map);

	int updateDateByCode(Map<String, Object> map);
	
	int updateBlanceByCode(Map<String, Object> map);
	
	int updateInvstateByCode(Map<String, Object> map);
	//回传发票状态
	int updateSendStateByCode(Map<String, Object> maps);
	int updateSendStateByCodeBack(Map<String, Object> maps);

	int updateShowstateByCode(Map<String, Object> maps);
	//提交银行、挂失状态
	int updateEcflagstateByCode(Map<String, Object> map);
	//获取提交银行、挂失状态
	int getEcflagStateByCode(Map<String, Object> map);
	
	int updateStateByNbCode(Map<String, Object> maps);
	
	int updateContract(Map<String, Object> maps);
	//获取合同
	OcContract getByNbCode(Map<String, Object> maps);
	
	List<OcConsumeBigData> queryAllUserOcConsumeBigData(Map<String, Object> map);
	List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(Map<String, Object> map);

	List<OcConsumeBigData> queryAllOcConsumeBigDataForSeller(Map<String, Object> param);

	int updateSendNumAndWeightByPrimaryKey(Map<String, Object> map);

	/**
	 * The ContractSumDomain's properties are bound by their getter names rather than by map keys.
	 */
	int updateSumByCode(ContractSumDomain contractSumVO);
    
	/**
	 * The parameter is declared as HashMap, not Map, so callers holding any other Map
	 * implementation must copy it first.
	 */
	int updateContracts(HashMap<String, Object> maps);

	int updateContractInv(Map<String, Object> maps);
	
	//修改外部渠道单号
	int updateContractFchannel(Map<String, Object> param);
	
	int updateContractContractValidateModel(Map<String, Object> param);
	
	OcConsumeBigData queryOcContractTotal(Map<String, Object> param);

	Map<String,Object> queryContractGoodsSum(Map<String, Object> mapp);

	List<OcBrokenLine> ocMoneyTotal(Map<String, Object> mapp);

	Map<String, Object> countMoneyNew(Map<String, Object> mapp);
	
	//修改外部渠道单号字段
	int updateContractContractNbillcode(Map<String, Object> param);
	int updateContractNbillcode(Map<String, Object> param);

	OcConsumeBigData queryOcContractToCensus(Map<String, Object> param);
    //锁表用的
	int updateLockByCode(Map<String, Object> map);

	int updateContractgoodsOref(Map<String, Object> map);

	int updateContractRefund(Map<String, Object> map);
	//取消售后
	int updateContractCannelRefund(Map<String, Object> updMap);

	//统计交易金额
	OcConsumeBigData getAllOcConSumMoneyByDataState(Map<String, Object> param);
	
	//统计合同存在会员Bcode的商品总额
	List<Map<String,Object>> queryOcContractSumMemberBcode(Map<String, Object> paramMap);

	List<Map<String,Object>> queryContractGoodsSumRanking(Map<String, Object> paramMap);

	List<Map<String, Object>> queryUserContractGoodsNum(Map<String,Object> param);

	List<Map<String, Object>> queryUserContractGoods(Map<String, Object> param);

	int updateContractBbillcode(Map<String, Object> param);

	/**
	 * Each returned element is one export row of the PerformanceStatisticsDomain type.
	 */
	List<PerformanceStatisticsDomain> PerformanceStatistics(Map<String, Object> paramMap);
	
}
