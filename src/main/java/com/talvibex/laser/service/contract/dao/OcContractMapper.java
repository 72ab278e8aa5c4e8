/*
 * Declares the MyBatis data-access calls for contracts: insert, select, update and delete by
 * integer id or by a code carried in a map, a batch insert, dozens of field-specific updates, and
 * report, sum and statistics queries. Most methods take a Map<String, Object> whose entries are
 * bound into the mapped statement, so the compiler cannot check that a caller supplies the right
 * keys. A few methods name their arguments with @Param instead, and those names become the keys
 * the statement reads. Results come back as entity lists, single rows, plain ints or untyped maps
 * for aggregates.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.domain.ContractSumDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcBrokenLine;
import com.talvibex.laser.service.contract.model.OcConsumeBigData;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OrderReport;
import com.talvibex.laser.service.contract.model.OrderReportSon;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import com.talvibex.laser.service.contract.domain.PerformanceStatisticsDomain;
import com.talvibex.laser.service.contract.domain.ContractReportGoods;
import com.talvibex.laser.service.contract.domain.ContractReportGoodsBean;
import com.talvibex.laser.service.contract.domain.ContractReportGoodsDomain;

public interface OcContractMapper extends BaseSupportDao{

	List<OcContract> queryContractNbillCodeOcContract(@Param("contractNbillcode")  String contractNbillcode,@Param("tenantCode")  String tenantCode);

	public int deleteByPrimaryKey(Integer id);

	    public int insert(OcContract ocContract);
	    
	    public int insertSelective(OcContract ocContract);
	    
	    List<OcContract> query(Map<String, Object> map);

	    /**
	     * queryOrderReport, queryDisReport, queryOrderReportSon and queryOrderReportSonCG have
	     * count methods further down. A paged screen needs the listing and its count called with
	     * equivalent filters so the total matches the rows.
	     */
	    List<OrderReport> queryOrderReport(Map<String, Object> map);
        List<OrderReport> queryOrderReportCG(Map<String, Object> map);

	    List<OrderReport> queryDisReport(Map<String, Object> map);

	    List<OrderReportSon> queryOrderReportSon(Map<String, Object> map);
	     List<OrderReportSon> queryOrderReportSonCG(Map<String, Object> map);

	    List<OcContract> queryByBrandName(Map<String, Object> map);

	    /**
	     * Returns a list of Integer rather than a single number, so the caller receives one value
	     * per result row and must combine or choose among them itself.
	     */
	    List<Integer> countByBrandName(Map<String, Object> map);

	    List<OcContract> queryOcContractById(Map<String, Object> map);

	    List<OcContract> queryOcContractReportFrom(Map<String, Object> map);

	    int countOcContractReportFrom(Map<String, Object> map);

	    List<OcContractReDomain> queryl(Map<String, Object> map);
	    
	    List<OcContract> queryNew(Map<String, Object> map);
	    
	    List<OcContract> queryBySearchParam(Map<String, Object> map);

	    /**
	     * The sums come back as an untyped map keyed by column alias, and the value types are
	     * whatever the JDBC driver produces, so cast them with care. If nothing matches, the map
	     * or its values can be null.
	     */
	    Map<String, Object> querySum(Map<String, Object> map);
	    
	    Map<String, Object> queryForFreightSum(Map<String, Object> map);

	    public int count(Map<String, Object> map);
	    public int countOrderReport(Map<String, Object> map);
	    public int countDisReport(Map<String, Object> map);
	    public int countOrderReportSon(Map<String, Object> map);
	    public int countOrderReportSonCG(Map<String, Object> map);
	    public int countNew(Map<String, Object> map);
	    
	    int countBySearchParam(Map<String, Object> map);
	    
	    public int countAllUserOcConsumeBigData(Map<String, Object> map);
	        
	    /**
	     * The int is the affected-row count MyBatis reports. A result of zero tells the caller
	     * that no row matched the id or code in the map.
	     */
	    public int updateStateByPrimaryKey(Map<String, Object> map);
	    public OcContract getByCode(Map<String, Object> map);
		public int delByCode(Map<String, Object> map);
		
		/**
		 * No row count is returned; a failure surfaces only as an exception from MyBatis.
		 */
		public void insertBatch(List<OcContract> list);

	    public OcContract selectByPrimaryKey(Integer id);

	    public int updateByPrimaryKeySelective(OcContract ocContract);

	    public int updateByPrimaryKey(OcContract ocContract);
	    
	    
	    public int updateCashSettl(Map<String, Object> map);
	    
	    public List<String> getBuyerMerberCodes(Map<String, Object> map);
	    
	    public int countBuyerMerber(Map<String, Object> map);
	    
	    public int updateStateByCode(Map<String, Object> map);
	    
	    public int updatePayByCode(Map<String, Object> map);
	    
	    public int updateContractModelPayamoney(Map<String, Object> map);
	    
	    public int updateDateByCode(Map<String, Object> map);
	    
	    public int updateBlanceByCode(Map<String, Object> map);
	    
	    public int updateInvstateByCode(Map<String, Object> map);
	    

	    public int updateSendStateByCode(Map<String, Object> map);

	    public int updateSendStateByCodeBack(Map<String, Object> map);
	    
	    public int updateShowstateByCode(Map<String, Object> map);
	    
	    public int updateEcflagstateByCode(Map<String, Object> map);
	    
	    /**
	     * The return type is a primitive int, so if the query finds no row, MyBatis cannot map
	     * null to it and throws an exception instead of returning a default.
	     */
	    public int getEcflagStateByCode(Map<String, Object> map);
	    
	    public int updateStateByNbCode(Map<String, Object> map);

	    public int updateContract(Map<String, Object> map);
	    public OcContract getByNbCode(Map<String, Object> map);
	    
	    public List<OcConsumeBigData> queryAllUserOcConsumeBigData(Map<String, Object> map);
	    public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(Map<String, Object> map);
	    public List<OcConsumeBigData> queryAllOcConsumeBigDataForSeller(Map<String, Object> map);
	
	    public int updateSendNumAndWeightByPrimaryKey(Map<String, Object> map);
		/**
		 * Takes a ContractSumDomain rather than a map, so the statement reads named properties of
		 * that domain object.
		 */
		public int updateSumByCode(ContractSumDomain contractSumDomain);
		

	    /**
	     * Declared with HashMap instead of Map, so a caller holding only a Map reference must copy
	     * or cast it before calling.
	     */
	    public int updateContracts(HashMap<String, Object> map);

	    /**
	     * 
	     * 描述  修改发票状态
	    * @param map
	    * @return int    
	     */
	    public int updateContractInv(Map<String,Object> map);

	    public int updateContractFchannel(Map<String, Object> map);

		int updateContractContractValidateModel(Map<String, Object> map);
		
		OcConsumeBigData queryOcContractTotal(Map<String, Object> map);

		/**
		 * 根据商品类别查询对应的总价
		 * @param params
		 * @return
		 */
		Map<String,Object> queryContractGoodsSum(Map<String, Object> params);
		
		//各种品牌售出总价
		List<OcBrokenLine> ocMoneyTotal(Map<String, Object> params);

		/**
		 * Despite the count prefix, the result is a map of values, not an int.
		 */
		public Map<String, Object> countMoneyNew(Map<String, Object> map);

		public int updateContractContractNbillcode(Map<String, Object> map);

		public int updateContractNbillcode(Map<String, Object> map);


	OcConsumeBigData queryOcContractToCensus(Map<String, Object> map);

	    /**
	     * A zero return means the statement matched no row, which the caller can use to tell
	     * whether its update took effect.
	     */
	    int updateLockByCode(Map<String, Object> map);

	    int updateContractgoodsOref(Map<String, Object> copyMap);

		int updateContractRefund(Map<String, Object> map);

		int updateContractCannelRefund(Map<String, Object> map);

		OcConsumeBigData getAllOcConSumMoneyByDataState(Map<String, Object> map);

		List<Map<String, Object>> queryOcContractSumMemberBcode(Map<String, Object> map);

		List<Map<String, Object>> queryContractGoodsSumRanking(Map<String, Object> map);

		/**
		 * The time bounds are passed as java.util.Date under startTime and endTime. Whether each
		 * bound is inclusive is decided by the mapped statement.
		 */
		List<Map<String, Object>> queryContractByGmtCreate(@Param("tenantCode") String tenantCode,@Param("memberCode") String memberCode, @Param("startTime") Date startTime,@Param("endTime") Date endTime);
		
		List<OcContract> queryReportFrom(Map<String, Object> map);
		
		int countReportFrom(Map<String, Object> map);
		
		List<Map<String, Object>> getCountByType(Map<String, Object> map);
		public Map<String, Object> queryShsettlListMoney(Map<String, Object> param);


	int updateContractInmoney(Map<String, Object> paramMap);

	int updateContractBbillcode(Map<String, Object> queryParams);
    
    /**
     * Returns only ids, so a caller can collect keys first and then act on each row through the
     * id-based methods above.
     */
    List<Integer> queryId(Map<String, Object> param);
    
    Map<String,Object> querytotalContractSumMoney(Map<String, Object> map);

    List<String> querytotalContractSumBuyer(Map<String, Object> map);

	List<Map<String, Object>> queryUserContractGoodsNum(Map<String,Object> param);

	List<Map<String, Object>> queryUserContractGoods(Map<String, Object> param);

	List<PerformanceStatisticsDomain> PerformanceStatistics(Map<String, Object> paramMap);

    List<ContractReportGoodsDomain> queryContractReportGoodsDomain(Map<String,Object> paraMap);

    List<ContractReportGoods> queryContractReportGoods(Map<String,Object> paraMap);

    List<ContractReportGoodsBean> queryContractReportGoodsBean(Map<String,Object> paraMap);

    List<ContractReportGoodsDomain> queryContractReportContractInmoneyDomain(Map<String,Object> paraMap);

    int updateContractByBilcode(Map<String, Object> paraMap);

    int updateOrderU9No(Map<String, Object> paraMap);

	List<Map<String, Object>> querySumMoneyAndWeight(Map<String, Object> map);

	/**
	 * querySumWeight is the only method here with no parameter, so the caller cannot narrow it by
	 * tenant or any other filter.
	 */
	List<Map<String, Object>> querySumWeight();

	Map<String, Object> querySumNew(Map<String, Object> map);

	/**
	 * Returns a BigDecimal rather than a map, which keeps monetary precision. When no rows match,
	 * the result may be null, so unbox or compare it with care.
	 */
	BigDecimal querySumMoneyOfContracts(Map<String, Object> map);
}
