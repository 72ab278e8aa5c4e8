package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.domain.PackageExpressDomain;
import com.talvibex.laser.service.contract.model.OcConsumeBigData;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {
	private OcContractMapper ocContractMapper;
	private OcContractGoodsMapper ocContractGoodsMapper;
	@Override
	public void updateContractPay(String contractBillcode, String tenantCode, BigDecimal contractPaygmoney) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("contractPaygmoney", contractPaygmoney);
		updateContractModelPayByCode(map);
	}

	/**
	 * 物流推送
	 */
	@Override
	public OcReorderDomain updatePackageExpress(PackageExpressDomain packageExpressDomain) {
	    if (null == packageExpressDomain) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageExpress.null","数据为空");
        }
	    // When a package code is present, the express state update only applies to rows whose old
	    // data state is 0.
	    if(StringUtils.isNotBlank(packageExpressDomain.getPackageCode())){
	        packageExpressDomain.setOldDataState(0);
	    }
	    updateExpressStateByCodeModel(packageExpressDomain);
		  Map<String, Object> map = new HashMap<String, Object>();
		  map.put("packageCode", packageExpressDomain.getPackageCode());
		  map.put("tenantCode", packageExpressDomain.getTenantCode());
		  // The package lookup result is not used; the method always answers with order state "2".
		  getPackageModelByCode(map);
		OcReorderDomain ocReorderDomain = new OcReorderDomain();
		ocReorderDomain.setOrderState("2");
		return ocReorderDomain;
	}

	@Override
	public void updateContractPtradeSeqno(Map<String, String> map) {
		// Both the bill code and the trade sequence number are required; the tenant code is passed
		// along as given.
		if(map.get("contractBillcode") == null || map.get("ptradeSeqno") == null){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.params", "参数有误");
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.putAll(map);
	    OcContract ocContract = getContractModelByCode(parammap);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.null",parammap.toString());
        }
        // Only the id and the new field are set on a fresh object, so other columns are left as
        // they are.
        OcContract newOcContract = new OcContract();
        newOcContract.setContractId(ocContract.getContractId());
        newOcContract.setPtradeSeqno(map.get("ptradeSeqno"));
		updateContractModel(newOcContract);
	}
	@Override
	public void updateContractAppraise(String contractBillcode, String tenantCode, Integer appraise) {
		// Missing input is logged and ignored here, unlike the other update methods, which throw.
		if(StringUtils.hasBlank(contractBillcode,tenantCode) || appraise == null){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractAppraise.map.null", "参数为空");
			return;
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("contractBillcode", contractBillcode);
        parammap.put("tenantCode", tenantCode);
	    OcContract ocContract = getContractModelByCode(parammap);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractAppraise.null",parammap.toString());
        }
        OcContract newOcContract = new OcContract();
        newOcContract.setContractId(ocContract.getContractId());
        newOcContract.setContractAppraise(appraise);
		updateContractModel(newOcContract);
	}

	@Override
	public void updateContractRefund(String tenantCode, String contractBillcode, Integer contractState) {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.params","参数有误");
        }
		if (null == contractState) {
		    contractState = 0;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", contractBillcode);
		OcContract contract = getContractModelByCode(map);
        if (null == contract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null","合同不存在");
        }
        // A contract whose data state differs from the expected state is left alone; a null state
        // is compared as 0.
        if (contract.getDataState() - contractState != 0) {
            return;
        }
		List<OcContractGoods> list = queryContractGoodsModelPage(map);
        if (null != list && !list.isEmpty()) {
            boolean flag = true;
            for (OcContractGoods ocContractGoods : list) {
                if (null == ocContractGoods.getContractGoodsRefnum()) {
                    ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                // Compared with intValue, so a remaining quantity under one unit (e.g. 2.5
                // ordered, 2 refunded leaves 0.5, intValue 0) counts as fully refunded.
                if (ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).intValue() > 0) {
                    flag = false;
                    break;
                }
            }
            // Only when every goods line has nothing left to refund is the whole contract sent
            // back.
            if (flag) {
                getOcContractEngineService().sendContractBack(contractBillcode, tenantCode,null);
            }
        } else {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull","合同不存在");
		}
	}
	@Override
	public String saveContractSettlBatch(List<OcContractSettlDomain> ocContractSettlDomainList)
			throws ApiException {
		if (ListUtil.isEmpty(ocContractSettlDomainList)) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettlBatch.null","");
		}

		// One map is shared by all rows, so when several CAS rows are present the last one decides
		// the contract, channel and account written below.
		Map<String, Object> map = new HashMap<String, Object>();//用于保存合同对应的支付渠道和支付渠道账户
		String str = "";
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
			if ("CAS".equals(ocContractSettlDomain.getContractSettlBlance())) {
				map.put("contractBillcode", ocContractSettlDomain.getContractBillcode());
				map.put("tenantCode", ocContractSettlDomain.getTenantCode());
				str = ocContractSettlDomain.getContractSettlOpemo();
				if (StringUtils.isNotBlank(str)) {
					// For an opemo such as "CH(acct)", the part before "(" becomes the channel
					// code and the text between "(" and the last character becomes the account
					// name; a "(" at index 0 does not count.
					if(str.indexOf("(")>0){
						map.put("fchannelCode",str.substring(0,str.indexOf("(")));
						// This assumes the value ends with ")"; the last character is dropped
						// whatever it is.
						map.put("faccountName",str.substring(str.indexOf("(")+1,str.length()-1));
					}else {
						map.put("fchannelCode",ocContractSettlDomain.getContractSettlOpemo());
						map.put("faccountName",ocContractSettlDomain.getContractSettlOpemo());
					}
				}
			}
			// Rows carrying an id are updated, rows without one are inserted.
			if (null != ocContractSettlDomain.getContractSettlId()) {
				updateContractSettl(ocContractSettlDomain);
			} else {
				saveContractSettl(ocContractSettlDomain);
			}
		}
		// The channel update runs only if at least one CAS row was seen.
		if(MapUtil.isNotEmpty(map)){
			updateContractModelFchannel(map);}
		return "";
	}

	@Override
	public List<OcContractSettl> queryContractSettlByContractCode(String tenantCode, String contractBillcode) {
		Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("contractBillcode", contractBillcode);
        parammap.put("tenantCode", tenantCode);
        return queryContractSettlModelPage(parammap);
	}

	@Override
	public void updateContractBlance(String contractBillcode, String tenantCode,String contractBlance) throws ApiException{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("contractBillcode",contractBillcode);
		map.put("contractBlance",contractBlance);
		updateContractModelBlanceByCode(map);
	}

	@Override
	public void updateContractInvstate(String contractBillcode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
		updateInvstateContractModel(tenantCode,contractBillcode,dataState,oldDataState);
	}

	@Override
	public void updateContractShowstate(String contractBillcode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
		updateShowstateContractModel(tenantCode,contractBillcode,dataState,oldDataState);
	}

	@Override
	public void updateContractEcflagstate(String contractBillcode, String tenantCode, String contractEcurl, Integer dataState, Integer oldDataState) throws ApiException {
		updateEcflagstateContractModel(tenantCode,contractBillcode,contractEcurl,dataState,oldDataState);
	}

	/**
	 * Returns -1 when the mapper call fails, so callers can tell a lookup error apart from a
	 * stored state.
	 */
	private Integer getEcflagStateByCode(String contractBillcode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
		int res = 0;
        try {
            res = ocContractMapper.getEcflagStateByCode(map);
        } catch (Exception ex) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getEcflagStateByCode" + map);
            return -1;
        }
        return res;
	}

	@Override
    public Integer getStateByContractBillcode(String contractBillcode, String tenantCode) throws ApiException {
        return getEcflagStateByCode(contractBillcode,tenantCode);
    }

	@Override
	public Map<String, Object> syncOrderService(String orderStr) {
		Map<String,Object> resultMap = new HashMap<>();
		logger.error("syncOrderService ==== ",orderStr);
		return resultMap;
	}

	@Override
	public String updateSendNum(List<GoodsSendNumBean> goodsSendNumBeanList) {

		// An empty list answers "error" without touching any record.
		if(ListUtil.isEmpty(goodsSendNumBeanList)){
			return "error";
		}

		for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {//更新发货数量和重量
			updateSendContractModel(goodsSendNumBean.getTenantCode(), goodsSendNumBean.getContractBillcode(),
					goodsSendNumBean.getContractGoodsSendnum(), goodsSendNumBean.getContractGoodsSendweight());
			// Each bean updates both the contract totals and its goods line with the same send
			// number and weight.
			updateSendContractGoodsModel(goodsSendNumBean.getTenantCode(),
					goodsSendNumBean.getContractGoodsCode(), 1, null,
					goodsSendNumBean.getContractGoodsSendnum(), goodsSendNumBean.getContractGoodsSendweight());
		}
		return "success";
	}
	@Override
	public List<OcContractGoods> queryCorderGoodsByBillcode(Map<String, Object> map) throws ApiException {
		List<OcContractGoods> ocContractGoods = ocContractGoodsMapper.queryCorderGoodsByBillcode(map);
		// An empty result is turned into null, so callers must check for null rather than an empty
		// list.
		if (ocContractGoods.size() == 0) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.queryCorderGoodsByBillcode===" + map);
			return null;
		}
		return ocContractGoods;
	}

	@Override
	public String getOrderFreight(String tenantCode, String sku, String area) throws ApiException {
		String str = "";
		Map<String,Object> map = new HashMap<>();
		map.put("sku",sku);
		map.put("area",area);
		map.put("tenantCode",tenantCode);
		try {
			// Any failure is logged and an empty string is returned instead of an error.
			str = (String)getInternalRouter().inInvoke(" omns.jd.getFreight",map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.getOrderFreight",map.toString());
		}
		return str;
	}

	@Override
	public String getBalance(String payType) throws ApiException {
		String str = "";
		Map<String,Object> map = new HashMap<>();
		map.put("payType",payType);
		try {
			str = (String)getInternalRouter().inInvoke("omns.jd.getBalance",map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.getBalance",map.toString());
		}
		return str;
	}

	@Override
	public QueryResult<Map<String,Object>> getBalanceDetail(Map<String, Object> map) throws ApiException {
		QueryResult<Map<String,Object>> retList = null;
		if (null == map) {
			return null;
		}
		String str = "";
		try {
			str = (String)getInternalRouter().inInvoke("omns.jd.getBalanceDetail",map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.getBalanceDetail",map.toString());
		}
		if (StringUtils.isBlank(str)) {
			return null;
		}
		// A failed or blank remote call falls through to here as an empty string and ends in null.
		Map<String, Object> dataStateMap = JsonUtil.buildNormalBinder().getJsonToMap(str, String.class, Object.class);
		if (null == dataStateMap) {
			return null;
		}
		String successs = (String) dataStateMap.get("success");
		// Any success value other than "true" yields a null result rather than an error.
		if (StringUtils.isNotBlank(successs) && successs.equals("true")) {
			String reJson = (String)dataStateMap.get("ReJson");
			if (null == reJson) {
				return null;
			}
			Map<String, Object> map1 = JsonUtil.buildNormalBinder().getJsonToMap(reJson, String.class, Object.class);
			if (null == map1) {
				return null;
			}
			// The cast to int fails if the total comes back as another number type or is absent.
			int total = (int)map1.get("total");
			String data = (String)map1.get("data");
			if (StringUtils.isBlank(data)) {
				return null;
			}
			List<Map<String,Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(data,Map.class);
			if (null == mapList) {
				return null;
			}
			retList = new QueryResult<Map<String,Object>>();
			retList.setTotal(total);
			PageTools pageTools = new PageTools();
			pageTools.setRecordCount(total);
			retList.setPageTools(pageTools);
			retList.setList(mapList);
			retList.setRows(mapList);
		}
		return retList;
	}

	@Override
	public void updateContracStateByNb(String contractNbillcode, String tenantCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
		updateStateContractModelByNb(tenantCode, contractNbillcode, dataState, oldDataState, map);
	}

	@Override
	public OcContract getByNbCode(String contractNbillcode, String channelCode, String tenantCode) {
		return getModelByNbCode(getQueryMapParam("contractNbillcode,channelCode,tenantCode", new Object[] { contractNbillcode, channelCode, tenantCode }));
	}
	/**
	 * 获取合同信息
	 * @param contractNbillcode 电商编码
	 * @param channelCode 渠道code
	 * @param tenantCode 租户code
	 * @return OcContractReDomain
	 */
	@Override
	public OcContractReDomain getDomainByNbCode(String contractNbillcode, String channelCode, String tenantCode) {
		OcContract ocContract = getModelByNbCode(getQueryMapParam("contractNbillcode,channelCode,tenantCode", new Object[] { contractNbillcode, channelCode, tenantCode }));
		// No contract found gives null; otherwise the goods list is loaded by the contract's own
		// bill code and tenant.
		if (null  == ocContract) {
			return null;
		}
		OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);
		contractReDomain.setGoodsList(queryContractGoodsDomainList(ocContract.getContractBillcode(), ocContract.getTenantCode()));
		return contractReDomain;

	}

	private List<OcConsumeBigData> queryAllUserOcConsumeBigDataModel(Map<String, Object> parammap) {
		try {
			return ocContractMapper.queryAllUserOcConsumeBigData(parammap);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.queryAllUserOcConsumeBigDataModel", e);
			return null;
		}
	}

	private List<OcConsumeBigData> queryAllOcConsumeBigDataByDayModel(Map<String, Object> parammap) {
		try {
			return ocContractMapper.queryAllOcConsumeBigDataByDay(parammap);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.queryAllOcConsumeBigDataByDayModel", e);
			return null;
		}
	}
	
	private List<OcConsumeBigData> queryAllOcConsumeBigDataForSellerModel(Map<String, Object> parammap) {
		try {
			return ocContractMapper.queryAllOcConsumeBigDataForSeller(parammap);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.queryAllOcConsumeBigDataForSellerModel", e);
			return null;
		}
	}

	@Override
	public QueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(Map<String, Object> map)
			throws ApiException {
		 // The query runs up to three times: twice for the count and once for the page, because
		 // the count is taken before paging keys are added to the map.
		 int count = null == queryAllUserOcConsumeBigDataModel(map)?0:queryAllUserOcConsumeBigDataModel(map).size();
        PageTools pageTools = new PageTools();
        changePageTools(pageTools, map);
        // By now changePageTools has put startNum and endNum into the map, so this call returns
        // only the requested page.
        List<OcConsumeBigData> ocConsumeBigDataList = queryAllUserOcConsumeBigDataModel(map);
        QueryResult<OcConsumeBigData> queryResult = new QueryResult<OcConsumeBigData>();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocConsumeBigDataList);
		return queryResult;
	}


	@Override
	public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(Map<String, Object> map)
			throws ApiException {
		return queryAllOcConsumeBigDataByDayModel(map);
	}

	@Override
	public QueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(Map<String, Object> map)
			throws ApiException {
        // Same pattern as the user query: the count is taken from the unpaged result before paging
        // keys are set.
        int count = null == queryAllOcConsumeBigDataForSellerModel(map)?0:queryAllOcConsumeBigDataForSellerModel(map).size();
        PageTools pageTools = new PageTools();
        changePageTools(pageTools, map);
        List<OcConsumeBigData> ocConsumeBigDataList = queryAllOcConsumeBigDataForSellerModel(map);
        countAllUserOcConsumeBigData(map);
        QueryResult<OcConsumeBigData> queryResult = new QueryResult<OcConsumeBigData>();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocConsumeBigDataList);
		return queryResult;
	}

	private void changePageTools(PageTools pageTools, Map<String, Object> map) {
        // Paging applies only when both page and rows are given; page is 1-based, so page 3 with
        // 20 rows gives startNum 40 and endNum 20.
        if (null != map.get("rows") && null != map.get("page")) {
            int startNum = Integer.valueOf(map.get("page").toString());//页码
            int endNum = Integer.valueOf(map.get("rows").toString());//每页显示几条
            	map.put("startNum", (startNum - 1) * endNum);//开始行
            	map.put("endNum", endNum);//每页条数
            pageTools.setPageNo(startNum);
            pageTools.setPageSize(endNum);
        }
    }

	@Override
	public void saveExContractGoods(List<OcContractGoodsDomain> ocContractGoodsDomainList) throws ApiException {
		if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
			return;
		}
		// The first item decides the contract state and the contract for the whole list.
		Integer contractState = ocContractGoodsDomainList.get(0).getContractState();
		if(null !=contractState){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractBillcode", ocContractGoodsDomainList.get(0).getContractBillcode());
			map.put("tenantCode", ocContractGoodsDomainList.get(0).getTenantCode());
			OcContract contract = getContractModelByCode(map);
			if (null == contract) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveExContractGoods.null");
			}
			// Old and new state are both set to contractState before the state update by code.
			updateStateContractModel(contract.getContractId(),contractState, contractState, null);
			updateContractStateByCode(map);
		}
		Map<String,String> contractGoodsMap = new HashMap<>();			
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
			// The map keys are old goods codes, so a code repeated in the list is updated only
			// once, with the last tenant seen.
			if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsOldcode())) {
				contractGoodsMap.put(ocContractGoodsDomain.getContractGoodsOldcode(),ocContractGoodsDomain.getTenantCode());
			}
			// Lines of type "-1" are not saved, but their old code is still recorded above.
			if ("-1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
				continue;//市场价
			}
			saveContractGoods(ocContractGoodsDomain);
		}	
		if(MapUtil.isNotEmpty(contractGoodsMap)){
			for (String key:contractGoodsMap.keySet()) {
				// Each old goods line is moved from type 0 to type 1.
				updateContractGoodsTypeModel(getQueryMapParam("contractGoodsType,contractGoodsCode,tenantCode,oldContractGoodsType", 
						new Object[] {1,key,contractGoodsMap.get(key),0}));
			}
		}
	}
}
