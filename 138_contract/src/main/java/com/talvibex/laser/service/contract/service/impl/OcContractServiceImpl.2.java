package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.ContractSumDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.RsSku;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
	private OcContractMapper ocContractMapper;
	private OcContractGoodsMapper ocContractGoodsMapper;

	/**
	 * Mapper failures are only logged, and the row count is not checked, so a missing contract
	 * passes silently.
	 */
	private void updateDateByCodeModel(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}

		try {
			ocContractMapper.updateDateByCode(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateDateByCodeModel" + map.toString(), e);
		}
	}

    private void updateContractModelFchannel(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractMapper.updateContractFchannel(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModelFchannel.ex", e);
        }
        // Exactly one row must change; zero or several rows raise ApiException.
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModelFchannel.num");
        }
    }

	private void updateContractModel(OcContract ocContract) throws ApiException {
		if (null == ocContract) {
			return;
		}
		int i = 0;
		try {
			i = ocContractMapper.updateByPrimaryKeySelective(ocContract);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModel.ex", e);
		}
		// Exactly one row must change; zero or several rows raise ApiException.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModel.i");
		}
	}

	private void updateContractBbillcodeModel(Map<String, Object> map) throws ApiException {
		if (MapUtil.isEmpty(map)) {
			return;
		}
		int i = 0;
		try {
			i = ocContractMapper.updateContractBbillcode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractBbillcodeModel.ex", e);
		}
		// Any positive row count is accepted; zero rows raise ApiException carrying the map.
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractBbillcodeModel.i", map.toString());
		}
	}

	private void updateSumByCodeModel(ContractSumDomain contractSumDomain) throws ApiException {
		if (null == contractSumDomain) {
			return;
		}
		int i = 0;
		try {
			i = ocContractMapper.updateSumByCode(contractSumDomain);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSumByCodeModel.ex", e);
		}
		// Exactly one row must change; zero or several rows raise ApiException.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSumByCodeModel.i");
		}

	}

	private void updateStateContractModel(Integer contractId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Missing id or new state makes this a silent no-op; a null oldDataState is still put into
		// the map.
		if (null == contractId || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractId", contractId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		int i = 0;
		try {
			i = ocContractMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.null", map.toString());
		}
	}

	private void updateStateContractModelByNb(String tenantCode, String contractNbillcode, Integer dataState,
			Integer oldDataState, Map<String, Object> rmap) throws ApiException {
		if (StringUtils.isBlank(contractNbillcode) || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractNbillcode", contractNbillcode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// rmap entries are added after the fixed keys, so rmap can override contractNbillcode,
		// tenantCode, dataState or oldDataState.
		if (null != rmap && !rmap.isEmpty()) {
			map.putAll(rmap);
		}

		int i = 0;
		try {
			i = ocContractMapper.updateStateByNbCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModelByNb.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModelByNb.null");
		}
	}

	/**
	 * Returns null both for an empty map and for a failed query, so callers cannot tell an error
	 * from a missing contract.
	 */
	public OcContract getModelByNbCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}

		try {
			return ocContractMapper.getByNbCode(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.getModelByNbCode", e);
		}
		return null;
	}

	private void updateSendContractModel(String tenantCode, String contractBillcode, BigDecimal contractSendnum,
			BigDecimal contractSendweight) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractBillcode)) {
			return;
		}
		// Missing sent quantity and weight become zero, so the map never holds null amounts.
		if (null == contractSendnum) {
			contractSendnum = BigDecimal.ZERO;
		}
		if (null == contractSendweight) {
			contractSendweight = BigDecimal.ZERO;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("contractSendnum", contractSendnum);
		map.put("contractSendweight", contractSendweight);

		int i = 0;
		try {
			i = ocContractMapper.updateSendStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendContractModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendContractModel.null" + map);
		}
	}

	/**
	 * Returns the updated row count. 0 means only an empty map, because zero rows from the mapper
	 * throw.
	 */
	private int updateSendAndMoneyContractModel(Map map) {
		if (MapUtil.isEmpty(map)) {
			return 0;
		}
		int i = 0;
		try {
			i = ocContractMapper.updateSendStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendAndMoneyContractModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendAndMoneyContractModel.null" + map);
		}
		return i;
	}

	/**
	 * Same contract as the forward update, but through updateSendStateByCodeBack.
	 */
	private int updateSendAndMoneyContractModelBack(Map map) {
		if (MapUtil.isEmpty(map)) {
			return 0;
		}
		int i = 0;
		try {
			i = ocContractMapper.updateSendStateByCodeBack(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendStateByCodeBack.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendStateByCodeBack.null" + map);
		}
		return i;
	}

	private void updateSendContractGoodsModel(String tenantCode, String contractGoodsCode, Integer dataState,
			Integer oldDataState, BigDecimal contractGoodsSendnum, BigDecimal contractGoodsSendweight) {
		// A blank tenant, blank goods code or null state returns without updating; null sent
		// amounts become zero below.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractGoodsCode) || null == dataState) {
			return;
		}
		if (null == contractGoodsSendnum) {
			contractGoodsSendnum = BigDecimal.ZERO;
		}
		if (null == contractGoodsSendweight) {
			contractGoodsSendweight = BigDecimal.ZERO;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractGoodsCode", contractGoodsCode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("contractGoodsSendnum", contractGoodsSendnum);
		map.put("contractGoodsSendweight", contractGoodsSendweight);
		int i = 0;
		try {
			i = ocContractGoodsMapper.updateSendByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendContractGoodsModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendContractGoodsModel.null" + map);
		}
	}

	private void updateSpecByCodeModel(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			return;
		}
		int i = 0;
		try {
			i = ocContractGoodsMapper.updateSpecByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSpecByCodeModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSpecByCodeModel.null" + map);
		}
	}

	private void updateInvstateContractModel(String tenantCode, String contractBillcode, Integer dataState,
			Integer oldDataState) throws ApiException {
		// Only contractBillcode and dataState are required; tenantCode may be blank.
		if (StringUtils.isBlank(contractBillcode) || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		int i = 0;
		try {
			i = ocContractMapper.updateInvstateByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateInvstateContractModel.ex" + map, e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateInvstateContractModel.null" + map);
		}
	}

	private void updateShowstateContractModel(String tenantCode, String contractBillcode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(contractBillcode) || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		int i = 0;
		try {
			i = ocContractMapper.updateShowstateByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.null");
		}
	}

	private void updateEcflagstateContractModel(String tenantCode, String contractBillcode, String contractEcurl,
			Integer dataState, Integer oldDataState, Map<String, Object> rmap) throws ApiException {
		if (StringUtils.isBlank(contractBillcode) || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("contractEcurl", contractEcurl);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// rmap entries are added after the fixed keys and can override any of them, including
		// contractEcurl.
		if (null != rmap && !rmap.isEmpty()) {
			map.putAll(rmap);
		}

		int i = 0;
		try {
			i = ocContractMapper.updateEcflagstateByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.null");
		}
	}

	private void updateStateContractModelByCode(String tenantCode, String contractBillcode, Integer dataState,
			Integer oldDataState, Map<String, Object> rmap) throws ApiException {
		if (StringUtils.isBlank(contractBillcode) || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// rmap entries are added after the fixed keys and can override the code, tenant or either
		// state.
		if (null != rmap && !rmap.isEmpty()) {
			map.putAll(rmap);
		}

		int i = 0;
		try {
			i = ocContractMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModelByCode.ex", e);
		}
		// Here zero updated rows are only logged, so the caller goes on when no contract matches
		// the code, tenant or old state.
		if (i <= 0) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateStateContractModelByCode.null.1",
					"params=" + map);
		}
	}

	private void updateModelLockByCode(String tenantCode, String contractBillcode, BigDecimal cashback)
			throws ApiException {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("cashback", cashback);

		int i = 0;
		try {
			i = ocContractMapper.updateLockByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateModelLockByCode.ex", e);
		}
		// With a null cashback, zero updated rows are accepted. With a cashback, at least one row
		// must change or ApiException is thrown.
		if (cashback != null && i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateModelLockByCode.null", "params=" + map);
		}
	}

	/**
	 * Copies the domain onto the given contract or a new one. Returns null when the domain is null
	 * or the copy fails, so callers must check.
	 */
	private OcContract makeContract(OcContractDomain ocContractDomain, OcContract ocContract) {
		if (null == ocContractDomain) {
			return null;
		}
		if (null == ocContract) {
			ocContract = new OcContract();
		}
		try {
			BeanUtils.copyAllPropertys(ocContract, ocContractDomain);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.makeContract", e);
			return null;
		}
		return ocContract;
	}

	/**
	 * Returns null when the contract is null or the copy fails.
	 */
	private OcContractReDomain makeOcContractDomain(OcContract ocContract) {
		if (null == ocContract) {
			return null;
		}
		OcContractReDomain ocContractDomain = new OcContractReDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractDomain, ocContract);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractDomain", e);
			return null;
		}
		return ocContractDomain;
	}

	/**
	 * A failed query is logged and returns null, not an empty list.
	 */
	private List<OcContract> queryContractModelPage(Map<String, Object> parammap) {
		try {
			return ocContractMapper.query(parammap);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModel", e);
		}
		return null;
	}

	private List<OcContract> queryContractModelNewPage(Map<String, Object> parammap) {
		try {
			return ocContractMapper.queryNew(parammap);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModel", e);
		}
		return null;
	}

	/**
	 * A failed count is logged and returns 0, the same as no matches.
	 */
	private int countContract(Map<String, Object> map) {
		int i = 0;
		try {
			i = ocContractMapper.count(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.countContract", e);
		}
		return i;
	}
    private int countOcContractReportFrom(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocContractMapper.countOcContractReportFrom(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.countContract", e);
        }
        return i;
    }
	private int countContractNew(Map<String, Object> map) {
		int i = 0;
		try {
			i = ocContractMapper.countNew(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.countContractNew", e);
		}
		return i;
	}

	private int countContractBySearchParam(Map<String, Object> map) {
		int i = 0;
		try {
			i = ocContractMapper.countBySearchParam(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.countContract", e);
		}
		return i;
	}

	/**
	 * Returns an empty string when every check passes. Otherwise it returns one message per failed
	 * check, each ending with ";".
	 */
	private String checkContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
		if (null == ocContractGoodsDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(ocContractGoodsDomain.getTenantCode())) {
			msg += "商户代码为空;";
		}
		// Goods of gtype "2" skip the goods code check.
		if (!"2".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
			if (StringUtils.isBlank(ocContractGoodsDomain.getGoodsCode())) {
				msg += "原始单据号为空;";
			}
		}
		return msg;
	}

	private void setContractGoodsDefault(OcContractGoods ocContractGoods) {
		if (null == ocContractGoods) {
			return;
		}
		if (null == ocContractGoods.getDataState()) {
			ocContractGoods.setDataState(0);
		}
		Date date = getSysDate();
		if (null == ocContractGoods.getContractGoodsType()) {
			ocContractGoods.setContractGoodsType(0);
		}
		if (null == ocContractGoods.getGmtCreate()) {
			ocContractGoods.setGmtCreate(date);
		}
		// gmtModified is refreshed on every call; gmtCreate keeps any existing value.
		ocContractGoods.setGmtModified(date);
		if (StringUtils.isBlank(ocContractGoods.getContractGoodsCode())) {
			ocContractGoods.setContractGoodsCode(createUUIDString());
		}
		if (StringUtils.isBlank(ocContractGoods.getContractGoodsGtype())) {
			ocContractGoods.setContractGoodsGtype("0");
		}
		// When goodsCamount is null, goodsCweight is also overwritten from goodsWeight, even if it
		// was already set.
		if (null == ocContractGoods.getGoodsCamount()) {
			ocContractGoods.setGoodsCamount(ocContractGoods.getGoodsNum());
			ocContractGoods.setGoodsCweight(ocContractGoods.getGoodsWeight());
		}
		// A missing contract price falls back to pricesetNprice.
		if (null == ocContractGoods.getContractGoodsPrice()) {
			ocContractGoods.setContractGoodsPrice(ocContractGoods.getPricesetNprice());
		}
		// Runs last, so it sees all the defaults set above.
		makeGoods(ocContractGoods);
	}
    // Adds reference weight times the SKU price to the goods price when the SKU price equals the price set type
    public void makeNvrPrice(OcContractGoods ocContractGoods) {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("tenantCode", ocContractGoods.getTenantCode());
            // The SKU is looked up with memberContactPhone sent as skuNo, within the goods' tenant
            // and channel.
            paramMap.put("skuNo", ocContractGoods.getMemberContactPhone());
            paramMap.put("channelCode", ocContractGoods.getChannelCode());
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            String skuJson = this.internalInvoke("rs.sku.querySkuOnePage", sendMap);
            SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
            List<RsSku> rsSkuDomainList = (List<RsSku>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSku.class);
            if (null == rsSkuDomainList || ListUtil.isEmpty(rsSkuDomainList)) {
                try{
                    throw new Exception("nvr商品信息有误！");
                }catch (Exception e){}
            }
            // Only the first SKU of the returned page is used for the price.
            RsSku skuReDomain = rsSkuDomainList.get(0);
            // The price is raised only when reference weight and SKU price are both above zero
            // after truncation to int, and SKU price minus pricesetType truncates to zero. For
            // example, reference weight 2, SKU price 3 and type 3 add 6 to pricesetNprice; SKU
            // price 3.5 against type 3 also passes, since 0.5 truncates to 0.
            if (ocContractGoods.getContractGoodsRefweight().intValue() > 0 &&
                    skuReDomain.getPricesetNprice().intValue() > 0 &&
                    (skuReDomain.getPricesetNprice().subtract(new BigDecimal(ocContractGoods.getPricesetType()))).intValue() == 0) {
                BigDecimal Nvrprice = ocContractGoods.getContractGoodsRefweight().multiply(skuReDomain.getPricesetNprice());
                ocContractGoods.setPricesetNprice(ocContractGoods.getPricesetNprice().add(Nvrprice));
            }
        }
}
