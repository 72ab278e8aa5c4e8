/*
 * Declares the data-access calls for OcContract records: lookups by id, by code and by filter map,
 * counts and sums for reports, many narrow updates keyed by code, and batch inserts. Nearly every
 * call takes a Map<String, Object> whose keys are bound by name in the mapped SQL statement, so
 * the key names a caller supplies must match the ones that statement reads. Calls returning a
 * single object come back null when no row matches, and MyBatis throws TooManyResultsException
 * when several rows match. The int results of insert, update and delete calls are affected-row
 * counts.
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

/**
 * 订单Dao
 */
public interface OcContractMapper extends BaseSupportDao {


	//查询销售记录生成的数据
	List<ContractReportGoodsDomain> queryContractReportGoodsDomain(Map<String, Object> map);
	//查询销售记录商品信息
	List<ContractReportGoods> queryContractReportGoods(Map<String, Object> map);
	//排序查询销售记录商品信息
	List<ContractReportGoodsBean> queryContractReportGoodsBean(Map<String, Object> map);

	
	//查询销售记录合同回款金额
	List<ContractReportGoodsDomain> queryContractReportContractInmoneyDomain(Map<String, Object> map);

	/**
	 * 根据单号和租户编码查询合同
	 *
	 * @param nbillCode 合同单号
	 * @param tenantCode 租户编码
	 * @return 合同
	 */
	List<OcContract> queryContractNbillCodeOcContract(@Param("contractNbillcode") String nbillCode, @Param("tenantCode") String tenantCode);
    /**
     * Takes an Integer key, while several sibling mappers use Long ids, so callers must pass the
     * matching boxed type.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(OcContract record);

    int insertSelective(OcContract record);

	List<OcContract> query(Map<String, Object> map);

	/**
	 * Returns only the ids, so a caller that needs just the keys does not have to map whole
	 * OcContract rows.
	 */
	List<Integer> queryId(Map<String, Object> map);
	// 应收统计
	List<OcContract> queryOcContractReportFrom(Map<String, Object> map);
	// 应收统计
	int countOcContractReportFrom(Map<String, Object> map);
	//查询客户业绩统计
	List<OcContractReDomain> queryl(Map<String, Object> map);
	List<OcContract> queryNew(Map<String, Object> map);

	List<OcContract> queryBySearchParam(Map<String, Object> map);

	/**
	 * querySum and queryForFreightSum each return one result row as a map keyed by column name or
	 * alias; when the statement yields no row the result is null rather than an empty map.
	 */
	Map<String,Object> querySum(Map<String,Object> map);
	Map<String,Object> queryForFreightSum(Map<String,Object> map);
	/**
	 * The primitive int return means the statement must yield a value; a NULL result makes MyBatis
	 * throw a BindingException instead of returning 0. The same holds for countNew and
	 * countBySearchParam.
	 */
	int count(Map<String, Object> map);

	int countNew(Map<String, Object> map);

	int countBySearchParam(Map<String, Object> map);

	int countAllUserOcConsumeBigData(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
	
	/**
	 * Returns a single contract. If the filter map matches several rows, MyBatis throws instead of
	 * picking one, so the keys passed must identify exactly one contract.
	 */
	OcContract getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * The return type is void, so the number of inserted rows is never reported back to the
	 * caller.
	 */
	void insertBatch(List<OcContract> list);

    /**
     * Returns null when no contract has this id.
     */
    OcContract selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OcContract record);
	/**
	 * querytotalContractSumMoney yields one row as a column-keyed map, while
	 * querytotalContractSumBuyer yields one string per result row.
	 */
	Map<String, Object> querytotalContractSumMoney(Map<String, Object> map);
	List<String> querytotalContractSumBuyer(Map<String, Object> map);


	int updateByPrimaryKey(OcContract record);

	int updateCashSettl(Map<String, Object> map);

	/**
	 * 查询客户联系人
	 */
	List<String> getBuyerMerberCodes(Map<String, Object> paramMap);

	int countBuyerMerber(Map<String, Object> map);

	/**
	 * Like the other update-by-code calls that follow, this returns the affected-row count; 0
	 * tells the caller that no contract matched the criteria in the map.
	 */
	int updateStateByCode(Map<String, Object> map);

	int updatePayByCode(Map<String, Object> map);

	int updateContractModelPayamoney(Map<String, Object> map);

	int updateDateByCode(Map<String, Object> map);

	int updateBlanceByCode(Map<String, Object> map);

	int updateInvstateByCode(Map<String, Object> map);

	int updateSendStateByCode(Map<String, Object> map);

	int updateSendStateByCodeBack(Map<String, Object> map);

	int updateShowstateByCode(Map<String, Object> map);

	int updateEcflagstateByCode(Map<String, Object> map);

	/**
	 * 获取电子存证状态
	 * @param map
	 * @return int
	 */
	int getEcflagStateByCode(Map<String, Object> map);

	int updateStateByNbCode(Map<String, Object> map);
	int updateContract(Map<String, Object> map);

	/**
	 * Follows the same single-row rule as getByCode: null when nothing matches, an exception when
	 * several rows do.
	 */
	OcContract getByNbCode(Map<String, Object> map);


	/**
	 * 查询各商家最近净消费金额
	 * @param map
	 * @return
	 */
	List<OcConsumeBigData> queryAllUserOcConsumeBigData(Map<String, Object> map);


	/**
	 * 查询各商家(按日)最近净消费金额
	 * @param map
	 * @return
	 */
	List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(Map<String, Object> map);


	/**
	 * 查询各商家(按日)最近净消费金额
	 * @param map
	 * @return
	 */
	List<OcConsumeBigData> queryAllOcConsumeBigDataForSeller(Map<String, Object> map);

	/**
	 * 更新已发货数量和已发货重量
	 * @param map
	 * @return
	 */
	public int updateSendNumAndWeightByPrimaryKey(Map<String, Object> map);

	/**
	 * 更新合同合计信息
	 * @param contractSumDomain
	 * @return int
	 */
	int updateSumByCode( ContractSumDomain contractSumDomain );

	/**
	 * Declares HashMap rather than Map, so a caller holding only a Map reference or another Map
	 * implementation must copy it into a HashMap before calling.
	 */
	int updateContracts(HashMap<String, Object> map);

	int updateContractInv(Map<String, Object> map);

	int updateContractFchannel(Map<String, Object> paramMap);

	/**
	 * 验证信息
	 * @param paramMap
	 * @return
	 */
	int updateContractContractValidateModel(Map<String, Object> paramMap);

	/**
	 * 合同数据
	 * @param map
	 * @return
	 */
	OcConsumeBigData queryOcContractTotal(Map<String, Object> map);

	/**
	 * 查询合同金额、数量合计
	 * @param map
	 * @return
	 */
	Map<String, Object> queryContractGoodsSum(Map<String, Object> map);

	List<OcBrokenLine> ocMoneyTotal(Map<String, Object> map);

	/**
	 * 查询新的分页金额统计
	 * @param map
	 * @return
	 */
	Map<String, Object> countMoneyNew(Map<String, Object> map);

	/**
	 * 根据合同编号更新外部合同编码
	 * @param map
	 * @return
	 */
	int updateContractContractNbillcode(Map<String, Object> map);

	/**
	 * 根据订单编号更新外部合同编码
	 * @param map
	 * @return
	 */
	int updateContractNbillcode(Map<String, Object> map);

	/**
	 * 统计当前合同数据
	 * @param map
	 * @return
	 */
	OcConsumeBigData queryOcContractToCensus(Map<String, Object> map);


	int updateLockByCode(Map<String, Object> map);

	int updateContractgoodsOref(Map<String, Object> map);

	int updateContractRefund(Map<String, Object> map);

	int updateContractCannelRefund(Map<String, Object> map);

	/**
	 * 获得各类型下最新汇总数统计
	 * @param map
	 * @return
	 */
	OcConsumeBigData getAllOcConSumMoneyByDataState(Map<String, Object> map);

	/**
	 * 汇总各购买方（买家），根据单据种类，日期
	 * @param map
	 * @return
	 */
	List<Map<String, Object>> queryOcContractSumMemberBcode(Map<String, Object> map);

	/**
	 * 创建汇总信息(当日)
	 * @param map
	 * @return
	 */
	List<Map<String, Object>> queryContractGoodsSumRanking(Map<String, Object> map);
	/**
	 * Both calls return one generic map per result row, keyed by column name or alias, so callers
	 * read values by those names and cast them.
	 */
	List<Map<String,Object>> queryUserContractGoodsNum(Map<String, Object> map);

	List<Map<String, Object>> queryUserContractGoods(Map<String, Object> paramMap);

	int updateContractBbillcode(Map<String, Object> map);

	int updateContractByContractBillcodeCodeModel(Map<String, Object> map);

	//业绩统计 查询
	List<PerformanceStatisticsDomain> PerformanceStatistics(Map<String, Object> map);

	/**
	 * 查找已审核的订单（未发货）
	 * @param pageSize
	 * @param offset
	 * @return List<OcContract>
	 */
	List<OcContract> findAuditedOrdersWithoutSendGoods(@Param("contractType") String contractType, @Param(value="auditField") String auditField, @Param(value="auditValue") Integer auditValue, @Param( value="limit") int pageSize, @Param("offset") int offset);
}
