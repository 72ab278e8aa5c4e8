package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoods;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.model.OcBrokenLine;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
	
    private OcContractMapper ocContractMapper;
    
    private OcContractGoodsMapper ocContractGoodsMapper;
    
    private List<SgSendgoodsGoodsDomain> makeSgsendgoodsGoodsList(List<SgSendgoodsGoods> sgSendgoodsGoodsList) {
    	List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains = new ArrayList<SgSendgoodsGoodsDomain>();
		if(ListUtil.isNotEmpty(sgSendgoodsGoodsList)){
			for(SgSendgoodsGoods sgSendgoodsGoods : sgSendgoodsGoodsList){
				// Goods without a warehouse code, QQ contact or contact are left out of the result
				// without a log entry.
				if(StringUtils.isNotBlank(sgSendgoodsGoods.getWarehouseCode())&&
						StringUtils.isNotBlank(sgSendgoodsGoods.getMemberContactQq())
						&&StringUtils.isNotBlank(sgSendgoodsGoods.getMemberContact())){
					try {
						SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
						BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgSendgoodsGoods);
						queryRefundeGoodsInfo(sgSendgoodsGoodsDomain);
						sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDomain);
					} catch (Exception e) {
						logger.error("oc.CONTRACT.OcContractServiceImpl.makeSgsendgoodsGoodsList", sgSendgoodsGoods.getSendgoodsGoodsCode());
						// A single failed copy or refund lookup discards the whole list and
						// returns null, not a partial list.
						return null;
					}

				}
			}
		}
		return sgSendgoodsGoodsDomains;
	}
    
    private List<OcContractGoodsDomain> makeOcContractgoodsGoodsList(List<OcContractGoods> ocContractGoodsList) {
    	List<OcContractGoodsDomain> ocContractGoodsDomains = new ArrayList<>();
    	if(ListUtil.isNotEmpty(ocContractGoodsList)){
    		for(OcContractGoods ocContractGoods : ocContractGoodsList){
    			try {
    				OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
    				BeanUtils.copyAllPropertys(ocContractGoodsDomain, ocContractGoods);
    				ocContractGoodsDomains.add(ocContractGoodsDomain);
    			} catch (Exception e) {
    				logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractgoodsGoodsList", ocContractGoods.getContractGoodsCode());
    				// Any failed copy makes the method return null instead of a partial list.
    				return null;
    			}
    		}
    	}
    	return ocContractGoodsDomains;
	}
	  
    private void queryRefundeGoodsInfo(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
    	if(!EmptyUtil.isEmpty(sgSendgoodsGoodsDomain)){
    		Map<String, Object> paramMap = new HashMap<String, Object>();
    		paramMap.put("tenantCode", sgSendgoodsGoodsDomain.getTenantCode());
    		paramMap.put("contractBillcode", sgSendgoodsGoodsDomain.getContractBillcode());
    		paramMap.put("contractGoodsCode", sgSendgoodsGoodsDomain.getContractGoodsCode());
    		
    		Map<String, Object> sendMap = new HashMap<String, Object>();
    		sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
    		// Refund goods are looked up by tenant, contract bill code and goods code, and the
    		// list is left unset when none are found.
    		QueryResult<OcRefundGoods> queryRefundGoods = getQueryResutl("oc.refund.queryRefundGoodsPage", sendMap, OcRefundGoods.class);
    		if(!EmptyUtil.isEmpty(queryRefundGoods) && ListUtil.isNotEmpty(queryRefundGoods.getList())){
    			sgSendgoodsGoodsDomain.setOcRefundGoodsList(queryRefundGoods.getList());
    		}
    	}
    }

 
  
    @Override
    public QueryResult<OcBrokenLine> ocMoneyTotal(Map<String, Object> map) {
    	
      
        // An empty or null filter map gives null instead of an empty result, so callers must check
        // for null.
        if (MapUtil.isEmpty(map) ) {
        	return null;
        }
        List<OcBrokenLine> resultList=ocContractMapper.ocMoneyTotal(map);
        QueryResult queryResult = new QueryResult();
        queryResult.setList(resultList);
        // The total is the size of the returned list, not a separate count query.
        queryResult.setTotal(resultList.size());
        return queryResult;
    }
    
    @Override
    public QueryResult<OcBrokenLine> contractGoodsMoneyTotal(Map<String, Object> map) {
        if (MapUtil.isEmpty(map) ) {
        	return null;
        }
        List<OcBrokenLine> resultList=ocContractGoodsMapper.ocGoodsMoneyTotal(map);
        QueryResult queryResult = new QueryResult();
        queryResult.setList(resultList);
        queryResult.setTotal(resultList.size());
        return queryResult;
    }
    
    public List<OcContractGoodsDomain> changeDomain(List<OcContractGoods> goodsList){
		// An empty or null input gives null, not an empty list.
		if (ListUtil.isEmpty(goodsList)) {
			return null;
		}
		List<OcContractGoodsDomain> goodsDomainList = new ArrayList<OcContractGoodsDomain>();
		for (OcContractGoods ocContractGoods : goodsList) {
			OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
			try {
				BeanUtils.copyAllPropertys(goodsDomain, ocContractGoods);
				goodsDomainList.add(goodsDomain);
			} catch (Exception e) {
				// Unlike the private builders, a failed copy here only skips that item, so the
				// list may be shorter than the input.
				logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainList.foreach.ex",e);
			}

		}
		return goodsDomainList;
	}
    

	@Override
	public void saveContracts(List<OcContractGoodsDomain> ocContractGoodsDomain) throws ApiException {
		// Each goods line is saved on its own, so a failure partway leaves the lines saved before
		// it in place.
		if (null != ocContractGoodsDomain && ocContractGoodsDomain.size() > 0) {
			for (OcContractGoodsDomain ocContractGoodsDomain1 : ocContractGoodsDomain) {
				saveContractGoods(ocContractGoodsDomain1);
			}
		}
	}
	
	@Override
	public String updateContractSubMoneyByCodeSettl(List<OcContractSettlDomain> ocContractSettlDomainList) {
		if (ListUtil.isEmpty(ocContractSettlDomainList)) {
			return "error";
		}
		Map<String, Object> map = new HashMap<String, Object>();
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
			// Only entries whose balance type is "user" change the contract; all other entries are
			// passed over.
			if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())
					&& ocContractSettlDomain.getContractSettlBlance().equals("user")) {

				String contractBillcode = ocContractSettlDomain.getContractBillcode();
				String tenantCode = ocContractSettlDomain.getTenantCode();
				BigDecimal updateMoney = ocContractSettlDomain.getContractSettlPmoney();
				String remark = ocContractSettlDomain.getContractSettlOpemo();
				// The map holds only these two keys, so each pass overwrites the values of the
				// previous entry.
				map.put("contractBillcode", contractBillcode);
				map.put("tenantCode", tenantCode);
				OcContract contract = getContractModelByCode(map);
				if (null == contract) {
					logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSubMoneyByCodeSettl",
							"订单不存在！" + map.toString());
					// Contracts handled earlier in the list have already been updated when this
					// error is returned.
					return "error";
				}
				// Contract money and dataBmoney rise by updateMoney and goodsPmoney falls by the
				// same amount. For example, a null goodsPmoney and an update of 20 end as -20.
				contract.setContractMoney(contract.getContractMoney().add(updateMoney));
				contract.setDataBmoney(contract.getDataBmoney().add(updateMoney));
				contract.setGmtModified(getSysDate());
				BigDecimal goodsPmoney = contract.getGoodsPmoney();
				if(null == goodsPmoney){
					goodsPmoney = BigDecimal.ZERO;
				}
				goodsPmoney = goodsPmoney.subtract(updateMoney);
				contract.setGoodsPmoney(goodsPmoney);
				contract.setMemo(remark);
				updateContractMoneyPass(contract, updateMoney);
			}
		}
		return "success";
	}
	
	@Override
	public String sendUpdatecloseNotProductOrder(List<GoodsSendNumBean> goodsSendNumBeanList) {
		if (ListUtil.isEmpty(goodsSendNumBeanList)) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.closeProductOrder",
					JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
			return "error";
		}

		// The tenant of the first bean is used for every bean in the list.
		String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();
		Map<String, String> mainMap = new HashMap<String, String>();
		OcContractGoods ocContractGoods = null;
		String contractBillcode ="" ; 
		getTopNotNumNew(goodsSendNumBeanList,tenantCode,mainMap,ocContractGoods,contractBillcode);

		if (MapUtil.isNotEmpty(mainMap)) {
			Map<String, Object> map = new HashMap<String, Object>();
			// 判断订单里面的商品状态
			for (String key : mainMap.keySet()) {
				// One map is reused for every bill code. Dropping the state filter makes the first
				// query count all goods of the order, and the second query counts only the state 2
				// goods.
				map.remove("dataOpbillstate");
				map.put("contractBillcode", key);
				map.put("tenantCode", tenantCode);
				List<OcContractGoods> ocContractGoodsStr = queryContractGoodsModelPage(map);
				if (ListUtil.isEmpty(ocContractGoodsStr)) {
					logger.error("oc.CONTRACT.OcContractServiceImplcloseNotProductOrder.ocContractGoodsStr",map.toString());
					continue;
				}
				map.put("dataOpbillstate", 2);
				List<OcContractGoods> ocContractGoodsNewStr = queryContractGoodsModelPage(map);
				if (ListUtil.isEmpty(ocContractGoodsNewStr)) {
					logger.error("oc.CONTRACT.OcContractServiceImplcloseNotProductOrder.ocContractGoodsNewStr",map.toString());
					continue;
				}
				// Equal counts mean that every goods line is in state 2; only then is the money
				// recalculated and the contract sent back.
				if (ocContractGoodsStr.size() == ocContractGoodsNewStr.size()) {
					String str = sendUpdateContractMoney(key, tenantCode);
					if (!StringUtils.isBlank(str) && str.equals("success")) {
						getOcContractEngineService().sendContractBack(key, tenantCode, null);
					}else{
						logger.error("oc.CONTRACT.OcContractServiceImpl","sendUpdateContractMoneyparm is null");
					}
				}
			}
		}
		return "success";
	}
	
	private void getTopNotNumNew(List<GoodsSendNumBean> goodsSendNumBeanList,String tenantCode,Map<String, String> mainMap,OcContractGoods ocContractGoods, String contractBillcode){
		BigDecimal contractGoodsBoxnum = BigDecimal.ZERO;
		BigDecimal goodsOrdnum = BigDecimal.ZERO;
		
		for(GoodsSendNumBean goodsSendNumBean :goodsSendNumBeanList ){
			
			// contractBillcode arrives blank, so the first bean's bill code is taken here; after
			// that every bean is looked up by its own goods code and the bill code comes from the
			// stored goods row.
			if(StringUtils.isBlank(contractBillcode)){
				contractBillcode = goodsSendNumBean.getContractBillcode();
			}
			if(StringUtils.isNotBlank(contractBillcode)){
				ocContractGoods = getContractGoodsModelByCode(
						getQueryMapParam("contractGoodsCode,tenantCode", new Object[] {goodsSendNumBean.getContractGoodsCode(), tenantCode }));
				contractBillcode = ocContractGoods.getContractBillcode();
			}
			
			goodsOrdnum = ocContractGoods.getGoodsOrdnum();
			if(goodsOrdnum == null){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNotNumNew.goodsOrdnum！！！",
						goodsSendNumBean.getContractGoodsCode());
				continue;
			}
			// Beans with a null returned number are skipped and their contract is not added to
			// mainMap for the order-level check.
			contractGoodsBoxnum = goodsSendNumBean.getContractGoodsRefnum();
			if (contractGoodsBoxnum == null) {
				logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNotNumNew.contractGoodsRefnum！！！",
						"parm is null");
				continue;
			}

			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractGoodsCode", goodsSendNumBean.getContractGoodsCode());
			map.put("tenantCode", goodsSendNumBean.getTenantCode());
			map.put("contractGoodsBoxnum", contractGoodsBoxnum);
			// compareTo ignores scale, so an ordered number of 5 and a returned number of 5.00
			// count as equal and the goods line moves to state 2.
			if (goodsOrdnum.compareTo(contractGoodsBoxnum) == 0) {
				map.put("dataOpbillstate", 2);
			}
			updateContractgoodsInfo(map);
			// mainMap is used as a set of bill codes, so several goods of one contract lead to
			// only one order-level check.
			mainMap.put(contractBillcode, contractBillcode);
		}
	}

	@Override
	public String sendUpdatecloseProductNewOrder(List<GoodsSendNumBean> goodsSendNumBeanList) {
		if (ListUtil.isEmpty(goodsSendNumBeanList)) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.closeProductOrder",
					JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
			return "error";
		}
		
		String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();
		Map<String, String> mainMap = new HashMap<String, String>();
		OcContractGoods ocContractGoods = null;
		String contractBillcode ="" ; 
		getTopNumNew(goodsSendNumBeanList,tenantCode,mainMap,ocContractGoods,contractBillcode);

		
		if (MapUtil.isNotEmpty(mainMap)) {
			Map<String, Object> map = new HashMap<String, Object>();
			Map<String, Object> mapStr = new HashMap<String, Object>();
			// 判断订单里面的商品状态
			for (String key : mainMap.keySet()) {
				map.remove("dataOpbillstate");
				map.put("contractBillcode", key);
				map.put("tenantCode", tenantCode);
				List<OcContractGoods> ocContractGoodsStr = queryContractGoodsModelPage(map);
				if (ListUtil.isEmpty(ocContractGoodsStr)) {
					logger.error("oc.CONTRACT.OcContractServiceImplcloseProductNewOrder.ocContractGoodsStr",map.toString());
					continue;
				}
				map.put("dataOpbillstate", 2);
				List<OcContractGoods> ocContractGoodsNewStr = queryContractGoodsModelPage(map);
				// The contract moves on only when every goods line is in state 2, which means both
				// queries return the same number of rows.
				if (ListUtil.isNotEmpty(ocContractGoodsNewStr) && ocContractGoodsStr.size() == ocContractGoodsNewStr.size()) {
					updateTopNum(goodsSendNumBeanList);
					getOcContractEngineService().sendContractNext(key, tenantCode, null);
				}

				// State 3 is tested on the same key after the state 2 test, so one pass may call
				// sendContractNext twice.
				map.put("dataOpbillstate", 3);
				List<OcContractGoods> ocContractGoodsNotNewStr = queryContractGoodsModelPage(map);
				if (ListUtil.isNotEmpty(ocContractGoodsNotNewStr) && ocContractGoodsStr.size() == ocContractGoodsNotNewStr.size()) {
					mapStr.put("contractBillcode", key);
					mapStr.put("tenantCode", tenantCode);
					OcContract ocContract = getContractModelByCodes(mapStr);
					// The contract is set to state 4 only if it is not already 4; a null dataState
					// would throw here.
					if(null != ocContract && ocContract.getDataState().intValue() != 4){
						updateStateContractModelByCode(tenantCode, key, 4, null,null);
					}
					String str = sendUpdateContractMoney(key, tenantCode);
					if (!StringUtils.isBlank(str) && str.equals("success")) {
						getOcContractEngineService().sendContractNext(key, tenantCode, null);
					}
				}
			}
		}
		return "success";
	}
	
	
	@Override
	public void updateDateByCode(Map<String, Object> map) {
		updateDateByCodeModel(map);
	}
	
	@Override
	public void updateOrderStatus(String tenantCode,String contractBillcode,Integer dataState,Integer oldDataState){

		updateStateContractModelByCode(tenantCode,contractBillcode,dataState,oldDataState,null);
	}

	@Override
	public void updateOrderStatusCyy(String tenantCode,String contractBillcode,Integer dataState,Integer oldDataState){
		// The state change is logged at error level on every call.
		logger.error("oc.CONTRACT.OcContractServiceImplcloseProductNewOrder.ocContractGoodsStr","dataState:"+dataState +"oldDataState:"+ oldDataState);
		updateStateContractModelByCode(tenantCode,contractBillcode,dataState,oldDataState,null);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", contractBillcode);
		// The reloaded contract is forwarded only when it is found after the state update.
		OcContractReDomain contractByCode = getContractByCode(map);
		if(contractByCode != null){
			Map<String,Object> pmap = new HashMap<>();
			pmap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(contractByCode));
			getInternalRouter().inInvoke("da.daopsumlist.sendContractGoodInfo", pmap);
		}
	}
	
	@Override
	public void cancelContractStatus(String tenantCode ,String contractBillcode,Integer dataState,Integer oldDataState,Map<String, Object> map){
		// The dataState and oldDataState arguments are not used; the state always moves from 1 to
		// -1.
		updateStateContractModelByCode(tenantCode,contractBillcode,-1,1,map);
	}
	
	private void getTopNumNew(List<GoodsSendNumBean> goodsSendNumBeanList,String tenantCode,Map<String, String> mainMap,OcContractGoods ocContractGoods, String contractBillcode ){
		
		BigDecimal contractGoodsRefnum = BigDecimal.ZERO;
		BigDecimal contractGoodsSendnum = BigDecimal.ZERO;
		// 订单商品的数量 合计
		BigDecimal goodsCamount = BigDecimal.ZERO;
		// 订单商品的发货数量 合计
		BigDecimal goodsNumber = BigDecimal.ZERO;
		for(GoodsSendNumBean goodsSendNumBean :goodsSendNumBeanList ){
			
			contractBillcode=goodsSendNumBean.getContractBillcode();
			if(StringUtils.isNotBlank(contractBillcode)){
				ocContractGoods = getContractGoodsModelByCode(
						getQueryMapParam("contractGoodsCode,tenantCode", new Object[] {goodsSendNumBean.getContractGoodsCode(), tenantCode }));
				contractBillcode = ocContractGoods.getContractBillcode();
				mainMap.put(contractBillcode, contractBillcode);
			}
			
			goodsCamount = ocContractGoods.getGoodsCamount();
			if(goodsCamount == null ){
				goodsCamount = ocContractGoods.getGoodsCamount();
			}
			contractGoodsRefnum = goodsSendNumBean.getContractGoodsRefnum();
			if (contractGoodsRefnum == null) {
				// A null quantity ends the whole loop, so later beans in the list are not updated
				// and their contracts are not added to mainMap.
				return ;
			}
			
			if(ocContractGoods != null){
				contractGoodsSendnum = ocContractGoods.getGoodsTopnum();
				if(contractGoodsSendnum == null){
					contractGoodsSendnum = BigDecimal.ZERO;
				}
			}
			
			BigDecimal sum = BigDecimal.ZERO;
			BigDecimal contractGoodsRefnum1 = ocContractGoods.getContractGoodsRefnum();
			if(null == contractGoodsRefnum1){
				contractGoodsRefnum1 = BigDecimal.ZERO;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractGoodsCode", goodsSendNumBean.getContractGoodsCode());
			map.put("tenantCode", goodsSendNumBean.getTenantCode());
			map.put("contractGoodsRefnum", contractGoodsRefnum);
			// sum is the quantity already stored plus this bean's quantity; goodsNumber also adds
			// the top number. For example, topnum 3, stored 2, incoming 5 and camount 10 give sum
			// 7 and goodsNumber 10, so the line gets state 2.
			sum = contractGoodsRefnum1.add(contractGoodsRefnum);
			// 判断订单商品的发货数量
			goodsNumber = contractGoodsSendnum.add(sum);
			if(goodsNumber == null){
				return ;
			}
			// State 2 also needs a top number above zero; with topnum 0 the same totals leave the
			// state unchanged.
			if (goodsNumber.compareTo(goodsCamount) == 0 && contractGoodsSendnum.compareTo(BigDecimal.ZERO) == 1) {
				map.put("dataOpbillstate", 2);
			}
			// This check runs second, so when sum alone reaches camount, state 3 overwrites any
			// state 2 set just above.
			if (sum.compareTo(goodsCamount) == 0) {
				map.put("dataOpbillstate", 3);
			}
			updateContractgoodsInfo(map);
			// The bean is changed in place, so the same list later passed to updateTopNum carries
			// a null returned number and a send number of zero.
			goodsSendNumBean.setContractGoodsRefnum(null);
			goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
		}

	}

	@Override
	public Map<String, Object> queryContractGoodsSum(Map<String, Object> map){
		return queryContractModelSumModel(map);
	}

}
