package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.dao.OcPackageMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractPmGoods;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractPmGoodsService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

	private OcContractMapper ocContractMapper;

	private OcContractGoodsMapper ocContractGoodsMapper;

	private OcPackageMapper ocPackageMapper;

	private OcContractPmGoodsService ocContractPmGoodsService;

	/**
	 * 计算合同商品项的进销金额、退货金额、合同金额及单价
	 * 
	 * @param contractGoodsDomain
	 */

	public void makeGoods(OcContractGoods contractGoodsDomain) {
		// A null item is ignored so callers can pass list elements without checking them first.
		if(null==contractGoodsDomain){
			return;
		}
		// An item whose contract money is already set is left as it is, so calling this again
		// never recomputes or overwrites amounts that were already stored.
		if(null!=contractGoodsDomain.getContractGoodsMoney()){
			return;
		}
		// Quantity and unit price default to zero so the multiplications below cannot fail on
		// null. The make price, hang count and refund quantity get no such default.
		if(null==contractGoodsDomain.getGoodsNum()){
			contractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		}
		
		if(null==contractGoodsDomain.getPricesetNprice()){
			contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}
		
		//进销金额
		BigDecimal inmoney = BigDecimal.ZERO;  
		// Type "3" items are priced in tiers. Every other type is simply price times quantity.
		if ("3".equals(contractGoodsDomain.getContractGoodsGtype())) {		
			// Taken only when the threshold count is present and greater than zero. compareTo
			// returning -1 here means 0 < goodsAhnum.
			if(null!=contractGoodsDomain.getGoodsAhnum() && -1==BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsAhnum())){
				// Above the threshold, the extra units are charged at the unit price on top of the
				// make price. For example, num 5, ahnum 2, nprice 10 and makeprice 30 give (5 - 2)
				// * 10 + 30 = 60.
				if(1==contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsAhnum())){
					BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsAhnum());
					BigDecimal multiply = subtract.multiply(contractGoodsDomain.getPricesetNprice());
					inmoney = multiply.add(contractGoodsDomain.getPricesetMakeprice());
				}else{
					// At or below the threshold, only the make price is charged, whatever the
					// quantity.
					inmoney = contractGoodsDomain.getPricesetMakeprice();
				}
			}else {
				// A quantity of exactly -1 yields the negated make price. For example, makeprice
				// 30 gives -30.
				if(0==contractGoodsDomain.getGoodsNum().compareTo(new BigDecimal(-1))){
					inmoney = contractGoodsDomain.getPricesetMakeprice().multiply(new BigDecimal(-1));
				}else if(0==contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsHangnum())){
					inmoney = contractGoodsDomain.getPricesetNprice();
				}else{
					// Otherwise only the units beyond goodsHangnum are charged. For example, num
					// 7, hangnum 4 and nprice 10 give 30. A quantity below hangnum gives a
					// negative amount.
					BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsHangnum());
					inmoney = contractGoodsDomain.getPricesetNprice().multiply(subtract);
				}
			}
			
		} else {
			// For example, nprice 10 and num 3 give 30.
			inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
		}
		contractGoodsDomain.setContractGoodsInmoney(inmoney);
		
		// Defaulting the refund price to zero keeps the refund amount zero rather than failing
		// when no refund price is given.
		if(null==contractGoodsDomain.getPricesetRefrice()){
			contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
		}
		BigDecimal refmoney = BigDecimal.ZERO;
		// Both branches compute the same product, refund price times quantity. For example,
		// refrice 2 and num 3 give 6.
		if ("3".equals(contractGoodsDomain.getContractGoodsGtype())) {
			//退货金额
			refmoney=contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
		}else{
			refmoney=contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
		}
		// The same refund amount is written to both refund fields, so the two start out equal.
		contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
		contractGoodsDomain.setContractGoodsPefmoney(refmoney);
		
		// Discount is always zero here, so the contract money always equals the in-money.
		BigDecimal discountAmount = BigDecimal.ZERO;	
		
		// Both branches compute money and unit price the same way.
		if ("3".equals(contractGoodsDomain.getContractGoodsGtype())) {
			//合同金额
			BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
			//合同单价  金额除以数量
            if(null!=contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum())!=0){
            	// The unit price is rounded to 2 decimals with rounding mode 4 (half-up). For
            	// example, 10 / 3 gives 3.33. A zero quantity skips the division, which would
            	// otherwise throw, and leaves the price unset.
            	contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(),2,4));
            }
            // Setting the money last means the early return above skips this item on later calls.
            contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
		}else {
			BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
			//合同单价  金额除以数量
            if(null!=contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum())!=0){
            	contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(),2,4));
            }
            contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
		}
		
		// New items start with no appraisal and no refund flag.
		contractGoodsDomain.setContractGoodsAppraise(0);
		contractGoodsDomain.setRefundFlag(0);
	}

	/**
	 * 获取合同项当前最大的索引值
	 * 
	 * @return
	 */
	private int getContractGoodsMaxCode() {
		// Returns 0 when the lookup fails, because the error is only logged.
		int code = 0;
		try {
			code = ocContractGoodsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractGoodsMaxCode", e);
		}
		return code;
	}

	/**
	 * 对更新时用的default数据进行设置
	 * 
	 * @param ocContractGoods
	 */
	private void setContractGoodsUpdataDefault(OcContractGoods ocContractGoods) {
		if (null == ocContractGoods) {
			return;
		}

		// Only the modified time is touched. The create time is left as it is.
		ocContractGoods.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存合同项模型信息
	 * 
	 * @param ocContractGoods
	 * @throws ApiException
	 */
	private void saveContractGoodsModel(OcContractGoods ocContractGoods) throws ApiException {
		if (null == ocContractGoods) {
			return;
		}

		try {
			ocContractGoodsMapper.insert(ocContractGoods);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoodsModel.ex", e);
		}
	}

	/**
	 * 批量保存合同项
	 * 
	 * @param ocContractGoodsList
	 */
	private void saveContractGoodsBatchModel(List<OcContractGoods> ocContractGoodsList) throws ApiException {
		// An empty list is skipped, so the batch insert is never called with no rows.
		if (null == ocContractGoodsList || ocContractGoodsList.isEmpty()) {
			return;
		}

		try {
			ocContractGoodsMapper.insertBatch(ocContractGoodsList);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoodsBatchModel.ex", e);
		}
	}

	/**
	 * 根据ID查询合同项的模型信息
	 * 
	 * @param contractGoodsId
	 * @return 合同项模型
	 */
	private OcContractGoods getContractGoodsModelById(Integer contractGoodsId) {
		// A null return means either no row was found or the query failed. Callers cannot tell the
		// two apart.
		if (null == contractGoodsId) {
			return null;
		}
		OcContractGoods model = null;
		try {
			model = ocContractGoodsMapper.selectByPrimaryKey(contractGoodsId);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractGoodsModelById", e);
			return null;
		}
		return model;
	}

	/**
	 * 根据code查询合同项的模型信息
	 * 
	 * @param map{ contractGoodsCode ,tenantCode}
	 * @return 合同项模型
	 */
	public OcContractGoods getContractGoodsModelByCode(Map<String, Object> map) {
		// An empty map returns null rather than querying with no conditions.
		if (null == map || map.isEmpty()) {
			return null;
		}
		OcContractGoods model = null;
		try {
			model = ocContractGoodsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractGoodsModelByCode", e);
			return null;
		}
		return model;
	}

	/**
	 * 根据code删除合同项的模型信息
	 * 
	 * @param map{ contractGoodsCode ,tenantCode}
	 */
	public void delContractGoodsModelByCode(Map<String, Object> map) {
		// An empty map is ignored, so a call without conditions cannot delete rows.
		if (null == map || map.isEmpty()) {
			return ;
		}

		int i = 0;
		try {
			i = ocContractGoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractGoodsModelByCode.ex", e);
		}

		// Exactly one row must be deleted. Zero or several matches abort with an exception.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractGoodsModelByCode.num");
		}
		
	}
	/**
	 * 根据ID删除合同项信息
	 * 
	 * @param contractGoodsId
	 */
	private void deleteContractGoodsModel(Integer contractGoodsId) throws ApiException {
		if (null == contractGoodsId) {
			return;
		}

		int i = 0;
		try {
			i = ocContractGoodsMapper.deleteByPrimaryKey(contractGoodsId);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractGoodsModel.ex", e);
		}

		// Exactly one row must be removed. Otherwise an exception is thrown.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractGoodsModel.num");
		}
	}

	/**
	 * 根据ID更新合同项的模型信息
	 * 
	 * @param ocContractGoods
	 *            合同项模型
	 */
	private void updateContractGoodsModel(OcContractGoods ocContractGoods) throws ApiException {
		if (null == ocContractGoods) {
			return;
		}

		try {
			// The update is selective, so null fields in the model keep their stored values.
			ocContractGoodsMapper.updateByPrimaryKeySelective(ocContractGoods);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModel.ex", e);
		}
	}
	/**
	 * 根据code更新合同项的类型
	 * 
	 * @param map
	 */
	private void updateContractGoodsTypeModel(Map<String, Object> map) throws ApiException {
		if (MapUtil.isEmpty(map)) {
			return;
		}

		int i = 0;
		try {
			i = ocContractGoodsMapper.updateTypeByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsTypeModel.ex", e);
		}
		// At least one row must change, since a code may match several items. The map is put in
		// the message for diagnosis.
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsTypeModel.i",map.toString());
		}
	}

	/**
	 * 商品项更改状态
	 * 
	 * @param contractGoodsId
	 * @param dataState
	 * @throws ApiException
	 */
	private void updateStateContractGoodsModel(Integer contractGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == contractGoodsId || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractGoodsId", contractGoodsId);
		map.put("dataState", dataState);
		// The old state is passed along with the new one, so the mapper can match against the
		// expected current state. When no row changes, the update is reported as a failure below.
		map.put("oldDataState", oldDataState);

		int i = 0;
		try {
			i = ocContractGoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.null");
		}
	}

	/**
	 * 合同项领域对象转化模型对象
	 * 
	 * @param ocContractGoods
	 * @return
	 */
	private OcContractGoods makeContractGoods(OcContractGoodsDomain ocContractGoodsDomain, OcContractGoods ocContractGoods) {
		if (null == ocContractGoodsDomain) {
			return null;
		}

		// Properties are copied onto the given model when there is one, or onto a new model
		// otherwise. A copy failure returns null rather than a partly filled object.
		if (null == ocContractGoods) {
			ocContractGoods = new OcContractGoods();
		}

		try {
			BeanUtils.copyAllPropertys(ocContractGoods, ocContractGoodsDomain);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractGoods", e);
			return null;
		}

		return ocContractGoods;

	}

	/**
	 * 根据条件查询合同项模型列表
	 * 
	 * @param parammap
	 * @return
	 */
	private List<OcContractGoods> queryContractGoodsModelPage(Map<String, Object> parammap) {

		try {
			// A failed query returns null, the same as other failures in this class. Callers must
			// check for null.
			return ocContractGoodsMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsModel", e);
			return null;
		}

	}

	/**
	 * 根据创建时间区间查询会员的合同
	 * 
	 * @param tenantCode
	 * @param memberCode
	 * @param stTime
	 * @param edTime
	 * @return
	 */
	private List<Map<String, Object>> queryContractByGmtCreate(String tenantCode, String memberCode, Date stTime, Date edTime) {

		try {
			return ocContractMapper.queryContractByGmtCreate(tenantCode, memberCode, stTime, edTime);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractByGmtCreate", e);
			return null;
		}

	}

	/**
	 * 根据条件得到合同金额总计
	 * 
	 * @param paramMap
	 * @return
	 */
	private Map<String, Object> queryContractModelSum(Map<String, Object> paramMap) {
		try {
			// Null is returned both on failure and when the mapper itself returns null.
			return ocContractMapper.querySum(paramMap);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModelSum", e);
		}
		return null;
	}

	/**
	 * 将合同项转换成领域对象
	 * 
	 * @param ocContractGoodsList
	 * @return
	 */
	private List<OcContractGoodsDomain> makeContractGoodsDomainList(List<OcContractGoods> ocContractGoodsList) {
		// Empty input returns null, not an empty list. Elements whose copy fails are added as
		// null.
		if (null == ocContractGoodsList || ocContractGoodsList.isEmpty()) {
			return null;
		}

		List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
		for (OcContractGoods ocContractGoods : ocContractGoodsList) {
			ocContractGoodsDomainList.add(this.makeContractGoodsDomain(ocContractGoods));
		}

		return ocContractGoodsDomainList;
	}

	private void makePmGoods(OcContractGoodsDomain ocContractGoodsDomain) {
		if (null == ocContractGoodsDomain) {
			return;
		}
		// Pm goods are looked up by tenant, item code and bill code together.
		List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = new ArrayList<OcContractPmGoodsDomain>();
		Map<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
		hashMap.put("contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());
		hashMap.put("contractBillcode", ocContractGoodsDomain.getContractBillcode());
		QueryResult<OcContractPmGoods> queryResult = ocContractPmGoodsService.queryContractPmGoodsPage(hashMap);
		// The list is attached only when matches exist. With none, the domain keeps its previous
		// list value.
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			for (OcContractPmGoods pmGoods : queryResult.getList()) {
				ocContractPmGoodsDomainList.add(this.makePmGoodsDomain(pmGoods));
			}
			ocContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
		}
	}

	private OcContractPmGoodsDomain makePmGoodsDomain(OcContractPmGoods pmGoods) {
		if (null == pmGoods) {
			return null;
		}
		OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmGoods);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.makePmGoodsDomain", e);
			return null;
		}

		return ocContractPmGoodsDomain;
	}

	/**
	 * 将合同项商品项模型转化成领域 模型
	 * 
	 * @param ocContractGoods
	 * @return
	 */
	private OcContractGoodsDomain makeContractGoodsDomain(OcContractGoods ocContractGoods) {
		if (null == ocContractGoods) {
			return null;
		}

		OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractGoodsDomain, ocContractGoods);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractGoodsDomain", e);
			return null;
		}

		return ocContractGoodsDomain;
	}

	/**
	 * 获取已下单的会员编号
	 * 
	 * @param params
	 * @return
	 */
	private List<String> queryBuyerMemberCodesPage(Map<String, Object> params) {
		try {
			return ocContractMapper.getBuyerMerberCodes(params);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryBuyerMemberCodesPage", e);
			return null;
		}
	}

	/**
	 * 查询合同项数量
	 * 
	 * @param map
	 * @return
	 */
	private int countContractGoods(Map<String, Object> map) {
		// Returns 0 when counting fails, which cannot be told apart from a real count of zero.
		int i = 0;
		try {
			i = ocContractGoodsMapper.count(map);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContractGoods", e);
		}
		return i;
	}

	private int countBuyerMerber(Map<String, Object> map) {
		int i = 0;
		try {
			i = ocContractMapper.countBuyerMerber(map);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.countBuyerMerber", e);
		}
		return i;
	}

	private int countAllUserOcConsumeBigData(Map<String, Object> map) {
		int i = 0;
		try {
			i = ocContractMapper.countAllUserOcConsumeBigData(map);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.countBuyerMerber", e);
		}
		return i;
	}

	/**
	 * 退款操作后更改合同退款状态
	 * 
	 * @param map
	 * @throws ApiException
	 */
	private void updateContractRefund(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}

		int i = 0;
		try {
			i = ocContractMapper.updateContractRefund(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.ex", e);
		}

		// The refund update must touch exactly one contract. Otherwise it aborts with the map in
		// the message.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.i", map.toString());
		}

	}
	
	/**
	 * 取消退款退货操作后更改合同退款状态
	 * 
	 * @param map
	 * @throws ApiException
	 */
	private void updateContractCannelRefund(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}

		int i = 0;
		try {
			i = ocContractMapper.updateContractCannelRefund(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractCannelRefund.ex", e);
		}

		// Exactly one contract must change for the cancellation to count.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractCannelRefund.i", map.toString());
		}

	}

	/**
	 * 变更合同项的退款状态
	 * 
	 * @param map
	 * @throws ApiException
	 */
	private void updateContractGoodsModelRefByCode(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}

		int i = 0;
		try {
			i = ocContractGoodsMapper.updateRefByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCode.ex", e);
		}

		// Exactly one item must be updated.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCode.i", map.toString());
		}
	}
	
	/**
	 * 变更合同项的退款状态
	 * 
	 * @param map
	 * @throws ApiException
	 */
	private void updateContractGoodsModelRefNwByCode(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}

		int i = 0;
		try {
			i = ocContractGoodsMapper.updateRefByCodeNw(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefNwByCode.ex", e);
		}

		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefNwByCode.i", map.toString());
		}
	}
	
	/**
	 * 变更合同项的退款标记
	 * 
	 * @param map
	 * @throws ApiException
	 */
	private void updateContractGoodsModelRefByCodeFlag(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}

		int i = 0;
		try {
			i = ocContractGoodsMapper.updateRefByCodeFlag(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCode.ex", e);
		}

		// The error codes here are shared with updateContractGoodsModelRefByCode.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCode.i", map.toString());
		}
	}

	/**
	 * 变更合同项的退货数量
	 * 
	 * @param map
	 * @throws ApiException
	 */
	private void updateContractGoodsModelRefByCodeRe(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}

		int i = 0;
		try {
			i = ocContractGoodsMapper.updateRefByCodeRe(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCodeRe.ex", e);
		}

		// Exactly one item's return quantity must change.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCodeRe.i", map.toString());
		}
	}

	private void updateContractGoodsModelRefres(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}

		int i = 0;
		try {
			i = ocContractGoodsMapper.updateRefres(map);
		} catch (Exception e) {
			// The map is appended to the message text so the failing input shows in the error.
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefres.ex", e + "|||" + map);
		}

		if (1 != i) {
			// Both the affected count and the map are reported when the count is not exactly one.
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefres.i", i + "||||" + map);
		}
	}

	private String checkPackage(OcPackageDomain ocPackageDomain) {
		// An empty string means the package passed the check. Any text is an error message.
		String msg = "";
		if (null == ocPackageDomain) {
			msg += "参数为空";
		}
		return msg;
	}
	
	/**
	 * 设置包装的默认值
	 * @param ocPackage
	 */
	private void setPackageDefault(OcPackage ocPackage) {
		if (null == ocPackage) {
			return;
		}
		
		// Data state defaults to 0 only when it is unset.
		if(null == ocPackage.getDataState()){
			ocPackage.setDataState(0);
		}
		
		// One timestamp is used for both create and modified times, so a new package gets matching
		// values.
		Date date = this.getSysDate();
		if(null == ocPackage.getGmtCreate()){
			ocPackage.setGmtCreate(date);
		}
		
		ocPackage.setGmtModified(date);
		// A blank package code gets a fresh UUID. An existing code is kept.
		if(StringUtils.isBlank(ocPackage.getPackageCode())){
			ocPackage.setPackageCode(this.createUUIDString());
		}
	}
	
	/**
	 * 获取包装表最大的CODE值
	 * @return
	 */
	private int getPackageMaxCode(){
		int code = 0;
		try {
			// Returns 0 when the lookup fails, because the error is only logged.
			code = ocPackageMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.getPackageMaxCode", e);
		}
		return code;
	}
	
	/**
	 * 更新时充默认值
	 * @param ocPackage
	 */
	private void setPackageUpdataDefault(OcPackage ocPackage) {
		if (null == ocPackage) {
			return;
		}

		ocPackage.setGmtModified(this.getSysDate());
	}
	
	/**
	 * 保存包装模型信息
	 * 
	 * @param ocPackage
	 * @throws ApiException
	 */
	private void savePackageModel(OcPackage ocPackage) throws ApiException {
		if (null == ocPackage) {
			return;
		}

		try {
			ocPackageMapper.insert(ocPackage);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.savePackageModel.ex", e);
		}
	}

}
