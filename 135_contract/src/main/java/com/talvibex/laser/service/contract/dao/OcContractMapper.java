/*
 * Declares the MyBatis statements that read and write contract records, keyed by primary key,
 * contract code or a parameter map. MyBatis binds each method to the mapped SQL statement with the
 * same name, so renaming a method breaks that link unless the statement id is renamed too. Most
 * methods take one Map whose keys the statement reads; two take @Param-named arguments instead.
 * Insert, update and delete methods return int row counts, except insertBatch, which returns
 * nothing.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.domain.ContractSumDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcBrokenLine;
import com.talvibex.laser.service.contract.model.OcConsumeBigData;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Method names must stay unique because MyBatis binds statements by name and does not support
 * overloaded mapper methods.
 */
public interface OcContractMapper extends BaseSupportDao {
	List<OcContract> queryContractNbillCodeOcContract(@Param("contractNbillcode") String contractNbillcode,@Param("tenantCode") String tenantCode);

	/**
	 * Returns how many rows were deleted, so 0 means no row had that id.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(OcContract record);

	int insertSelective(OcContract record);

	List<OcContract> query(Map<String, Object> paramMap);

	List<OcContract> queryByBrandName(Map<String, Object> paramMap);
	
	/**
	 * Returns a list, so the statement yields one Integer per result row rather than a single
	 * count.
	 */
	List<Integer> countByBrandName(Map<String, Object> paramMap);
	
	List<OcContract> queryOcContractById(Map<String, Object> paramMap);

	List<OcContract> queryOcContractReportFrom(Map<String, Object> paramMap);
	
	int countOcContractReportFrom(Map<String, Object> paramMap);
	
	List<OcContractReDomain> queryl(Map<String, Object> paramMap);

	List<OcContract> queryNew(Map<String, Object> paramMap);

	List<OcContract> queryBySearchParam(Map<String, Object> paramMap);

	/**
	 * Each result column comes back keyed by its column label; MyBatis returns null if the query
	 * yields no row.
	 */
	Map<String, Object> querySum(Map<String, Object> paramMap);

	Map<String, Object> queryForFreightSum(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int countNew(Map<String, Object> paramMap);

	int countBySearchParam(Map<String, Object> paramMap);

	int countAllUserOcConsumeBigData(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	/**
	 * Single-result lookup: null when no row matches, and MyBatis throws if more than one row
	 * does.
	 */
	OcContract getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	/**
	 * Void return, so the caller gets no count of the rows inserted.
	 */
	void insertBatch(List<OcContract> modelList);

	OcContract selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcContract record);

	int updateByPrimaryKey(OcContract record);

	int updateCashSettl(Map<String, Object> paramMap);

	List<String> getBuyerMerberCodes(Map<String, Object> paramMap);

	int countBuyerMerber(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	int updatePayByCode(Map<String, Object> paramMap);

	int updateContractModelPayamoney(Map<String, Object> paramMap);

	int updateDateByCode(Map<String, Object> paramMap);

	int updateBlanceByCode(Map<String, Object> paramMap);

	int updateInvstateByCode(Map<String, Object> paramMap);

	int updateSendStateByCode(Map<String, Object> paramMap);

	int updateSendStateByCodeBack(Map<String, Object> paramMap);

	int updateShowstateByCode(Map<String, Object> paramMap);

	int updateEcflagstateByCode(Map<String, Object> paramMap);
    
    /**
     * The result is a primitive int, so a query that yields no row cannot map to null and MyBatis
     * throws instead.
     */
    int getEcflagStateByCode(Map<String, Object> paramMap);
    
    int updateStateByNbCode(Map<String, Object> paramMap);
    
    int updateContract(Map<String, Object> paramMap);
	
	OcContract getByNbCode(Map<String, Object> paramMap);
	
	List<OcConsumeBigData> queryAllUserOcConsumeBigData(Map<String, Object> paramMap);
	
	List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(Map<String, Object> paramMap);

    List<OcConsumeBigData> queryAllOcConsumeBigDataForSeller(Map<String, Object> paramMap);
	
   int updateSendNumAndWeightByPrimaryKey(Map<String, Object> paramMap);

	int updateSumByCode(ContractSumDomain rootContract);

	/**
	 * The parameter is declared as HashMap, so callers must pass that type rather than any Map.
	 */
	int updateContracts(HashMap<String, Object> hm);

	int updateContractInv(Map<String, Object> queryParams);

	int updateContractFchannel(Map<String, Object> upContract);

	int updateContractContractValidateModel(Map<String, Object> paramet);

	/**
	 * Maps a single result row onto OcConsumeBigData; null when the query yields no row.
	 */
	OcConsumeBigData queryOcContractTotal(Map<String, Object> queryParams);

	Map<String,Object> queryContractGoodsSum(Map<String, Object> beforeday);
	
	List<OcBrokenLine> ocMoneyTotal(Map<String, Object> queryParams);
	
	Map<String, Object> countMoneyNew(Map<String, Object> paramMap);
	
	int updateContractContractNbillcode(Map<String, Object> okContract);
	
	int updateContractNbillcode(Map<String, Object> okContract);

	OcConsumeBigData queryOcContractToCensus(Map<String, Object> queryParams);
	
	int updateLockByCode(Map<String, Object> paramMap);

	int updateContractInmoney(Map<String, Object> paramMap);

	int updateContractgoodsOref(Map<String, Object> paramet);

	int updateContractRefund(Map<String, Object> paramet);

	int updateContractCannelRefund(Map<String, Object> paramet);

	OcConsumeBigData getAllOcConSumMoneyByDataState(Map<String, Object> queryParams);

	List<Map<String, Object>> queryOcContractSumMemberBcode(
			Map<String, Object> m);

	List<Map<String, Object>> queryContractGoodsSumRanking(
			Map<String, Object> m);

	List<Map<String, Object>> queryContractByGmtCreate(
			@Param("tenantCode") String tenantCode, @Param("memberCode") String memberCode, @Param("startTime") Date startTime, @Param("endTime") Date endTime);

	List<OcContract> queryReportFrom(Map<String, Object> map);

	int countReportFrom(Map<String, Object> map);
	
	List<Map<String, Object>> getCountByType(Map<String, Object> map);

	int updateContractBbillcode(Map<String, Object> queryParams);
}
