package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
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
    
    @Override
    public String updateContractSubMoneyByCodeSettl(List<OcContractSettlDomain> ocContractSettlDomainList) {
    	if(ListUtil.isEmpty(ocContractSettlDomainList)){
    		return "error";
    	}
    	Map<String, Object> map=new HashMap<String, Object>();
    	   for(OcContractSettlDomain ocContractSettlDomain:ocContractSettlDomainList){
    		   // Only entries whose balance type is "user" change money; other entries are passed
    		   // over with no effect.
    		   if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())){
    			   if(ocContractSettlDomain.getContractSettlBlance().equals("user")){
    				   String contractBillcode=ocContractSettlDomain.getContractBillcode();
    	    		 	String tenantCode=ocContractSettlDomain.getTenantCode();
    	    		 	BigDecimal updateMoney=ocContractSettlDomain.getContractSettlPmoney();
    	    		 	String remark=ocContractSettlDomain.getContractSettlOpemo();
    	    		 	map.put("contractBillcode", contractBillcode);
    	    			map.put("tenantCode", tenantCode);
    	    			OcContract contract = getContractModelByCode(map);
    	    			if (null == contract) {
    	    				this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSubMoneyByCodeSettl", "订单不存在！" +map.toString());
    	    				// This returns on the first missing contract, but entries earlier in
    	    				// the list have already been applied.
    	    				return "error";
    	    			}
    	    			// contractMoney and dataBmoney grow by the settled amount, and goodsPmoney
    	    			// shrinks by it. Example: 100 plus 20 gives 120, and a null goodsPmoney
    	    			// becomes -20.
    	    			contract.setContractMoney(contract.getContractMoney().add(updateMoney));
    	    			contract.setDataBmoney(contract.getDataBmoney().add(updateMoney));
    	    			contract.setGmtModified(getSysDate());
    	    			BigDecimal goodsPmoney=contract.getGoodsPmoney();
    	    			if(null==goodsPmoney){
    	    				goodsPmoney=BigDecimal.ZERO;
    	    			}
    	    			goodsPmoney=goodsPmoney.subtract(updateMoney);
    	    			contract.setGoodsPmoney(goodsPmoney);
    	    			contract.setMemo(remark);
    	    			updateContractMoneyPass(contract,updateMoney);
    			   }
    		   }
		}
		// An input with no "user" entries still returns "success".
		return "success";
    }

    @Override
    public String sendUpdatecloseNotProductOrder(List<GoodsSendNumBean> goodsSendNumBeanList ) {
    	if(ListUtil.isEmpty(goodsSendNumBeanList)){
    		this.logger.error("oc.CONTRACT.OcContractServiceImpl.closeProductOrder", JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
    		return "error";
    	}
    	// The tenant of the first bean is used for every lookup, so all beans in one call must
    	// belong to that tenant.
    	String tenantCode=goodsSendNumBeanList.get(0).getTenantCode();
    	Map<String, String> mainMap=new HashMap<String, String>();
    	OcContractGoods ocContractGoods=null;
    	String contractBillcode="";
    	getTopNotNumNew(goodsSendNumBeanList,tenantCode,mainMap,ocContractGoods,contractBillcode);
    	
    	if(MapUtil.isNotEmpty(mainMap)){
    		Map<String, Object> map=new HashMap<String, Object>();
    		for(String key:mainMap.keySet()){
    			map.put("contractBillcode", key);
    			map.put("tenantCode", tenantCode);
    			
				List<OcContractGoods> ocContractGoodsStr=queryContractGoodsModelPage(map);
    			if(ListUtil.isEmpty(ocContractGoodsStr)){
    				this.logger.error("oc.CONTRACT.OcContractServiceImplcloseNotProductOrder.ocContractGoodsStr", map.toString());
    				continue;
    			}
				// map is reused for the next bill. That bill's first query still carries
				// dataOpbillstate 2, and only the two code keys are replaced.
				map.put("dataOpbillstate", 2);
				List<OcContractGoods> ocContractGoodsNewStr=queryContractGoodsModelPage(map);
    			if(ListUtil.isEmpty(ocContractGoodsNewStr)){
    				this.logger.error("oc.CONTRACT.OcContractServiceImplcloseNotProductOrder.ocContractGoodsNewStr", map.toString());
    				continue;
    			}
				// The counts match only when every goods line of the bill is in state 2. Only then
				// is the settlement mirrored and the contract sent back.
				if(ocContractGoodsStr.size()==ocContractGoodsNewStr.size()){
					String str=sendUpdateContractMoney(key,tenantCode);
					if(StringUtils.isBlank(str) || !str.equals("success")){
						this.logger.error("oc.CONTRACT.OcContractServiceImpl", "sendUpdateContractMoneyparm is null");
						continue;
					}
					getOcContractEngineService().sendContractBack(key,tenantCode,null);
				}
    		}
    	}
    	return "success";
    }

    /**
     * Java passes ocContractGoods and contractBillcode by value, so the caller's variables stay
     * null and empty. Both work only as loop locals here, and the same holds in getTopNumNew.
     */
    private void getTopNotNumNew(List<GoodsSendNumBean> goodsSendNumBeanList, String tenantCode,
    		Map<String, String> mainMap,OcContractGoods ocContractGoods,String contractBillcode
            ) {
    	BigDecimal contractGoodsBoxnum=BigDecimal.ZERO;
    	BigDecimal goodsOrdnum=BigDecimal.ZERO;
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            if(StringUtils.isBlank(contractBillcode)){
            	contractBillcode=goodsSendNumBean.getContractBillcode();
            }
            if(StringUtils.isNotBlank(contractBillcode)){
            	ocContractGoods = getContractGoodsModelByCode(getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{goodsSendNumBean.getContractGoodsCode(),tenantCode}));
				contractBillcode=ocContractGoods.getContractBillcode();
            }
			 goodsOrdnum=ocContractGoods.getGoodsOrdnum();
			 if(goodsOrdnum==null){
				 this.logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNotNumNew.goodsOrdnum！！！", goodsSendNumBean.getContractGoodsCode());
					continue;
			 }
			contractGoodsBoxnum = goodsSendNumBean.getContractGoodsRefnum();
			if (contractGoodsBoxnum == null) {
				this.logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNotNumNew.contractGoodsRefnum！！！","parm is null");
				continue;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractGoodsCode", goodsSendNumBean.getContractGoodsCode());
			map.put("tenantCode", goodsSendNumBean.getTenantCode());
			map.put("contractGoodsBoxnum", contractGoodsBoxnum);
			// Only the incoming count is compared with the order count, not a running total. Lines
			// skipped above are not updated, and their bill is not added to mainMap.
			if (goodsOrdnum.compareTo(contractGoodsBoxnum) == 0) {
				map.put("dataOpbillstate", 2);
			}
			updateContractgoodsInfo(map);
			// Key and value are the same, so each contract bill is handled once even when many of
			// its lines arrive.
			mainMap.put(contractBillcode, contractBillcode);
		}
    }
    
    /**
	 * 单品控数发货
	 */
    @Override
    public String sendUpdatecloseProductNewOrder(List<GoodsSendNumBean> goodsSendNumBeanList) {
    	if(ListUtil.isEmpty(goodsSendNumBeanList)){
    		this.logger.error("oc.CONTRACT.OcContractServiceImpl.closeProductOrder", JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
    		return "error";
    	}
    	// As above, one tenant per call.
    	String tenantCode=goodsSendNumBeanList.get(0).getTenantCode();
    	Map<String, String> mainMap=new HashMap<String, String>();
    	OcContractGoods ocContractGoods=null;
    	String contractBillcode="";
    	getTopNumNew(goodsSendNumBeanList,tenantCode,mainMap,ocContractGoods,contractBillcode);
    	
    	if(MapUtil.isNotEmpty(mainMap)){
    		Map<String, Object> map=new HashMap<String, Object>();
    		Map<String, Object> mapStr=new HashMap<String, Object>();
    		for(String key:mainMap.keySet()){
    			map.put("contractBillcode", key);
    			map.put("tenantCode", tenantCode);
				List<OcContractGoods> ocContractGoodsStr=queryContractGoodsModelPage(map);
    			if(ListUtil.isEmpty(ocContractGoodsStr)){
    				this.logger.error("oc.CONTRACT.OcContractServiceImplcloseProductNewOrder.ocContractGoodsStr", map.toString());
    				continue;
    			}
				map.put("dataOpbillstate", 2);
				List<OcContractGoods> ocContractGoodsNewStr=queryContractGoodsModelPage(map);
				// All lines in state 2 means everything is shipped with no return, so the order
				// moves forward without settlement.
				if(ListUtil.isNotEmpty(ocContractGoodsNewStr) && ocContractGoodsStr.size()==ocContractGoodsNewStr.size()){
					updateTopNum(goodsSendNumBeanList);
					getOcContractEngineService().sendContractNext(key,tenantCode,null);//整个订单的状态流转orderstate切换
				}
				
				map.put("dataOpbillstate", 3);
				List<OcContractGoods> ocContractGoodsNotNewStr=queryContractGoodsModelPage(map);
				// All lines in state 3 means everything was returned. The contract is forced to
				// state 4 unless it already is, and the settlement is mirrored before the order
				// moves on.
				if(ListUtil.isNotEmpty(ocContractGoodsNotNewStr) && ocContractGoodsStr.size()==ocContractGoodsNotNewStr.size()){
					mapStr.put("contractBillcode", key);
		 			mapStr.put("tenantCode", tenantCode);
					OcContract ocContract = getContractModelByCodes(mapStr);
		 			if (null != ocContract && ocContract.getDataState().intValue() !=4){
		 				// Passing null as the old state moves the contract to 4 without matching a
		 				// previous state.
		 				updateStateContractModelByCode(tenantCode,key, 4, null, null);
		 			}
					// A failed settlement skips the state move only for this bill, and the method
					// still returns "success".
					String str=sendUpdateContractMoney(key,tenantCode);
					if(StringUtils.isBlank(str) || !str.equals("success")){
						continue;
					}
					getOcContractEngineService().sendContractNext(key,tenantCode,null);//整个订单的状态流转orderstate切换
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
    public void updateOrderStatus(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState) {
    	// A null oldDataState is passed through unchanged, and the caller decides which current
    	// state must match.
    	updateStateContractModelByCode(tenantCode, contractBillcode, dataState, oldDataState, null);
    }

    @Override
    public void cancelContractStatus(String tenantCode, String contractBillcode, Integer dataState,
    		Integer oldDataState, Map<String, Object> map) {
    	// the passed states are ignored: cancelling always moves state 1 to -1
    	updateStateContractModelByCode(tenantCode, contractBillcode, -1, 1, map);
    }
  
    /**
     * Per goods line: sum is the stored returned count plus the incoming one, and goodsNumber is
     * that sum plus the top count. Example: camount 10, topnum 6, stored refnum 1, incoming 3
     * gives sum 4 and goodsNumber 10, so the line becomes state 2. With topnum 0, stored 4 and
     * incoming 6, sum is 10, so it becomes state 3.
     */
    private void getTopNumNew(List<GoodsSendNumBean> goodsSendNumBeanList,
    		String tenantCode,Map<String, String> mainMap,OcContractGoods ocContractGoods,
    		String contractBillcode) {
		 BigDecimal contractGoodsRefnum = BigDecimal.ZERO,
				 contractGoodsSendnum=BigDecimal.ZERO,
				 goodsCamount=BigDecimal.ZERO,
				 goodsNumber=BigDecimal.ZERO;
		for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
			contractBillcode=goodsSendNumBean.getContractBillcode();
	
			if (StringUtils.isNotBlank(contractBillcode)) {
				ocContractGoods = getContractGoodsModelByCode(getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{goodsSendNumBean.getContractGoodsCode(),tenantCode}));
				contractBillcode=ocContractGoods.getContractBillcode();
				// The bill is recorded before the null checks below, so a bill stays in mainMap
				// even when its line ends the loop early.
				mainMap.put(contractBillcode, contractBillcode);
			}
			goodsCamount = ocContractGoods.getGoodsCamount();//订单数量
			if (goodsCamount == null) {
				goodsCamount = ocContractGoods.getGoodsCamount();
			}
			contractGoodsRefnum = goodsSendNumBean.getContractGoodsRefnum();
			if (contractGoodsRefnum == null) {
				// A null incoming count ends the whole loop, so later beans in the list are
				// neither updated nor reset.
				return;
			}
			if(ocContractGoods!=null){
				contractGoodsSendnum = ocContractGoods.getGoodsTopnum();
				if(contractGoodsSendnum==null){
					contractGoodsSendnum=BigDecimal.ZERO;
				}
			}
			BigDecimal sum=BigDecimal.ZERO;
			BigDecimal contractGoodsRefnum1 = ocContractGoods.getContractGoodsRefnum();
			if(null==contractGoodsRefnum1){
				contractGoodsRefnum1=BigDecimal.ZERO;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractGoodsCode", goodsSendNumBean.getContractGoodsCode());
			map.put("tenantCode", goodsSendNumBean.getTenantCode());
			map.put("contractGoodsRefnum", contractGoodsRefnum);
			sum=contractGoodsRefnum1.add(contractGoodsRefnum);
			goodsNumber=contractGoodsSendnum.add(sum);
			if(goodsNumber==null){
				return;
			}
			//没有退货的全部发货了
			if(goodsNumber.compareTo(goodsCamount)==0 && contractGoodsSendnum.compareTo(BigDecimal.ZERO)==1){
				map.put("dataOpbillstate", 2);
			}
			// This check runs after the state-2 check, so when both hold the line ends in state 3.
			if(sum.compareTo(goodsCamount)==0){
				map.put("dataOpbillstate", 3);
            }
			updateContractgoodsInfo(map);
			// The caller's beans are changed in place. The same list is later passed to
			// updateTopNum, which then sees a null refnum and a zero sendnum.
			goodsSendNumBean.setContractGoodsRefnum(null);
			goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
		}
	}

	@Override
	public Map<String, Object> queryContractGoodsSum(Map<String, Object> map) {
		return queryContractModelSumModel(map);
	}
	

	@Override
	public String sendUpdateContractMoney(String contractBillcode,
			String tenantCode) {
		OcContract ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
		if (null == ocContract) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractMoney", "contractBillcode" +contractBillcode+",tenantCode" + tenantCode);
			return "error";
		}
		List<OcContractSettl> settlList=queryContractSettlByContractCode(tenantCode, contractBillcode);
		// A contract with no settlement rows counts as a failure, so callers skip the state move
		// for that bill.
		if(ListUtil.isEmpty(settlList)){
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractMoneyStr", "contractBillcode" +contractBillcode+",tenantCode" + tenantCode);
			return "error";
		}
		// Each 02/FEE row gets a BFEE/B02 twin and each 01/VD row a BVD/B01 twin, both with the
		// same amounts. No existing twin is looked for, so each call writes another set.
		for(OcContractSettl ocContractSettl:settlList){
			if("02".equals(ocContractSettl.getContractSettlOpno())&& "FEE".equals(ocContractSettl.getContractSettlBlance())){
				OcContractSettlDomain ocContractSettlDomain=new OcContractSettlDomain();
				ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
				ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());//买家
				ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());
				ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());//卖家
				ocContractSettlDomain.setMemberName(ocContract.getMemberName());
				ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());//代发主体
				ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());
				ocContractSettlDomain.setContractSettlType("0");
				ocContractSettlDomain.setContractSettlBlance("BFEE");
				ocContractSettlDomain.setContractPmode("0");
				ocContractSettlDomain.setContractSettlPmoney(ocContractSettl.getContractSettlPmoney());
				ocContractSettlDomain.setContractSettlGmoney(ocContractSettl.getContractSettlGmoney());
				ocContractSettlDomain.setContractSettlOpno("B02");
				ocContractSettlDomain.setTenantCode(ocContract.getTenantCode());
				ocContractSettlDomain.setAppmanageIcode(ocContract.getAppmanageIcode());
				saveContractSettl(ocContractSettlDomain);
			}
			if("01".equals(ocContractSettl.getContractSettlOpno())&& "VD".equals(ocContractSettl.getContractSettlBlance())){
				OcContractSettlDomain ocContractSettlDomain=new OcContractSettlDomain();
				ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
				ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());//买家
				ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());
				ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());//卖家
				ocContractSettlDomain.setMemberName(ocContract.getMemberName());
				ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());//代发主体
				ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());
				ocContractSettlDomain.setContractSettlType("0");
				ocContractSettlDomain.setContractSettlBlance("BVD");
				ocContractSettlDomain.setContractPmode("0");
				ocContractSettlDomain.setContractSettlPmoney(ocContractSettl.getContractSettlPmoney());
				ocContractSettlDomain.setContractSettlGmoney(ocContractSettl.getContractSettlGmoney());
				ocContractSettlDomain.setContractSettlOpno("B01");
				ocContractSettlDomain.setTenantCode(ocContract.getTenantCode());
				ocContractSettlDomain.setAppmanageIcode(ocContract.getAppmanageIcode());
				saveContractSettl(ocContractSettlDomain);
			}
		}
		return "success";
	
	}

	@Override
	public void updateContractContractNbillcode(String contractBillcode,
			String tenantCode, String contractNbillcode) throws ApiException {
		updateContractContractNbillcodeModel( contractBillcode,
				 tenantCode,  contractNbillcode);
	}

	@Override
	public void updateContractNbillcode(String contractBillcode,
			String tenantCode, String contractNbillcode, String contractNbbillcode)
			throws ApiException {
		updateContractNbillcodeModel( contractBillcode, tenantCode,contractNbillcode, contractNbbillcode);
		
	}
	  private void updateContractNbillcodeModel(String contractBillcode, String tenantCode, String contractNbillcode, String contractNbbillcode) throws ApiException {
	        // Blank keys return without any change or log. contractNbbillcode is not checked and
	        // may be blank.
	        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractNbillcode)) {
	            return;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("contractBillcode", contractBillcode);
	        map.put("tenantCode", tenantCode);
	        map.put("contractNbillcode", contractNbillcode);
	        map.put("contractNbbillcode", contractNbbillcode);

	        int i = 0;
	        try {
	        	i = ocContractMapper.updateContractNbillcode(map);
	        } catch (Exception e) {
	            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractNbillcodeModel.ex", e);
	        }
	        // No row updated is treated as an error, so a wrong bill or tenant code surfaces as an
	        // ApiException rather than passing quietly.
	        if (i <= 0) {
	            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractNbillcodeModel.null", map.toString());
	        }
	    }
	  
	  private void updateContractContractNbillcodeModel(String contractBillcode, String tenantCode, String contractObillcode) throws ApiException {
	        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractObillcode)) {
	            return;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("contractBillcode", contractBillcode);
	        map.put("tenantCode", tenantCode);
	        map.put("contractObillcode", contractObillcode);
	        
	        int i = 0;
	        try {
	        	i = ocContractMapper.updateContractContractNbillcode(map);
	        } catch (Exception e) {
	            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractNbillcodeModel.ex", e);
	        }
	        // Same rule as above: zero updated rows throws.
	        if (i <= 0) {
	            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractNbillcodeModel.null", map.toString());
	        }
	    }
	  
	  @Override
	  public String sendSaveSendgoodsRefund(String contractBillcode,
				String tenantCode) throws ApiException{
		  if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
	            this.logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefund", "contractBillcode" +contractBillcode+",tenantCode" + tenantCode);
	            return "error";
	        }
			Map<String, Object> map = new HashMap<String, Object>();
	        map.put("contractBillcode", contractBillcode);
	        map.put("tenantCode", tenantCode);
	        OcContractReDomain ocContractReDomain=getContractByCode(map);
	        if (null == ocContractReDomain) {
				this.logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefundStr", "map" + map.toString());
				return "error";
			}
	        // The refund engine reads the current data state through contractState. Only a blank
	        // reply or "error" counts as failure.
	        ocContractReDomain.setContractState(ocContractReDomain.getDataState());//原始订单状态
			String str=getOcRefundEngineService().sendSaveOrderRefund(ocContractReDomain);
	        if(StringUtils.isBlank(str) || str.equals("error")){
	        	this.logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefundStr", "str" + str);
				return "error";
	        }
	        return "success";
	  }
	  /**
	   * 订单完成状态扭转
	   * @param map
		 * @throws ApiException 
	   */
	@Override
	public void updatecontractState(Map<String, Object> map)
			throws ApiException {
		
		// Concatenating with "" turns a missing key into the text "null", which is then used as
		// the bill code in the lookup.
		String contractBillcode = map.get("channelsendOpcode") + "";  
		String tenantCode = map.get("tenantCode") + "";  
		Map<String, Object> ocmap=new HashMap<String, Object>();
		ocmap.put("contractBillcode", contractBillcode);
    	ocmap.put("tenantCode", tenantCode);
    	OcContractReDomain contractByCode= getContractByCode(ocmap);
    	if(null!=contractByCode){
    		// The contract moves to state 7 from whatever state it is in now. A missing contract
    		// is ignored without a log.
    		updateContractState(contractByCode.getContractId(),7,contractByCode.getDataState());
    		updateContract(contractByCode);
    	}
	}

	@Override
	public void updateoccontractState(Map<String, Object> map)
			throws ApiException {
	}
	public static void main1(String[] args) {
		 BigDecimal contractGoodsSendnum=new BigDecimal("1.0");
		 BigDecimal contractGoodsRefnum1=new BigDecimal("1.2");
		String mem="0.300-0.500";
		String[] strs=mem.split("-");
		List<OcContractGoods> list=new ArrayList<OcContractGoods>();;
		List<OcContractGoods> list1=new ArrayList<OcContractGoods>();;
		
		OcContractGoods ocContractGoods1=new OcContractGoods();
		ocContractGoods1.setTenantCode("9999999");
		list1.add(ocContractGoods1);
		
		OcContractGoods ocContractGoods=new OcContractGoods();
		ocContractGoods.setTenantCode("2323232");
		list.add(ocContractGoods);
		
		list.addAll(list1);
	}
	
}
