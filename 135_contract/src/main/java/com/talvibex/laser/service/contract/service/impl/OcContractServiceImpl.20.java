package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.dao.OcContractSettlMapper;
import com.talvibex.laser.service.contract.domain.GoodsRefundNumBean;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcRefundSettl;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;
    private OcContractGoodsMapper ocContractGoodsMapper;
    private OcContractSettlMapper ocContractSettlMapper;

	@Override
	public String sendUpdateContractMoney(String contractBillcode,String tenantCode) {
		OcContract ocContract = getContractModelByCode(
				getQueryMapParam("contractBillcode,tenantCode", new Object[] {contractBillcode,tenantCode}));
		if(null==ocContract){
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractMoney", "contractBillcode"+contractBillcode+",tenantCode"+tenantCode);
			return "error";
		}
		// With no settlement rows nothing can be reversed, so the call reports "error".
		List<OcContractSettl> settlList=queryContractSettlByContractCode(tenantCode,contractBillcode);
		if(ListUtil.isEmpty(settlList)){
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractMoneyStr", "contractBillcode"+contractBillcode+",tenantCode"+tenantCode);
			return "error";
		}
		// Each matching settlement row gets its own reversal row with the same paid and goods
		// money. Rows that match neither opno/balance pair are ignored. A second call writes the
		// reversals again.
		for(OcContractSettl ocContractSettl:settlList){
			// 02/FEE is reversed as B02/BFEE, 01/VD as B01/BVD
			if("02".equals(ocContractSettl.getContractSettlOpno())&&"FEE".equals(ocContractSettl.getContractSettlBlance())){
				OcContractSettlDomain ocContractSettlDomain=new OcContractSettlDomain();
				ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
				ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());
				ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());
				ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());
				ocContractSettlDomain.setMemberName(ocContract.getMemberName());
				ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());
				ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());
				// Reversal rows use settlement type "0" and pay mode "0". Member, tenant and app
				// fields are copied from the contract, not from the original settlement row.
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
			if("01".equals(ocContractSettl.getContractSettlOpno())&&"VD".equals(ocContractSettl.getContractSettlBlance())){
				OcContractSettlDomain ocContractSettlDomain=new OcContractSettlDomain();
				ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
				ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());
				ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());
				ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());
				ocContractSettlDomain.setMemberName(ocContract.getMemberName());
				ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());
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
	public void updateContractContractNbillcode(String contractBillcode, String tenantCode,
			String contractNbillcode) throws ApiException {
		updateContractContractNbillcodeModel(contractBillcode,  tenantCode,  contractNbillcode);
		
	}

	@Override
	public void updateContractNbillcode(String contractBillcode, String tenantCode, String contractNbillcode,
			String contractNbbillcode) throws ApiException {
		updateContractNbillcodeModel(contractBillcode, tenantCode, contractNbillcode,  contractNbbillcode);
		
	}
	
	private void updateContractNbillcodeModel(String contractBillcode, String tenantCode, String contractNbillcode,
			String contractNbbillcode) throws ApiException {
		// A blank key returns silently with no update. Only an existing row that fails to match
		// throws, below.
		if (StringUtils.isBlank(contractBillcode)) {return ;}
		if (StringUtils.isBlank(tenantCode)) {return ;}
		if (StringUtils.isBlank(contractNbillcode)) {return ;}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("contractNbillcode", contractNbillcode);
		// contractNbbillcode is not checked and may be null in the update.
		map.put("contractNbbillcode", contractNbbillcode);
		int i=0;
		try {
			i = ocContractMapper.updateContractNbillcode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractNbillcodeModel.ex", e);
		}
		// Zero updated rows means no contract matched the code and tenant, which is treated as an
		// error.
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractNbillcodeModel.null", map.toString() );
		}
		return ;
	}

	private void updateContractContractNbillcodeModel(String contractBillcode, String tenantCode,
			String contractObillcode) throws ApiException {
		if (StringUtils.isBlank(contractBillcode)) {return ;}
		if (StringUtils.isBlank(tenantCode)) {return ;}
		if (StringUtils.isBlank(contractObillcode)) {return ;}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("contractObillcode", contractObillcode);
		int i=0;
		try {
			i = ocContractMapper.updateContractContractNbillcode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractNbillcodeModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractNbillcodeModel.null", map.toString() );
		}
		return ;
	}

	@Override
	public String sendSaveSendgoodsRefund(String contractBillcode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefund", "contractBillcode"+contractBillcode+",tenantCode"+tenantCode);
			return "error";
		}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContractReDomain ocContractReDomain = getContractByCode(map);
		if(null==ocContractReDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefundStr", "map"+map.toString());
			return "error";
		}
		// The refund engine is handed the contract's data state as its contract state.
		ocContractReDomain.setContractState(ocContractReDomain.getDataState());
		String str=getOcRefundEngineService().sendSaveOrderRefund(ocContractReDomain);
		// A blank reply counts the same as an explicit "error".
		if(StringUtils.isBlank(str)||str.equals("error")){
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefundStr", "str"+str);
			return "error";
		}
		return "success";
	}
	
	@Override
	public String sendSaveSendgoodsRefundDG(String contractBillcode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefund", "contractBillcode"+contractBillcode+",tenantCode"+tenantCode);
			return "error";
		}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContractReDomain ocContractReDomain = getContractByCode(map);
		if(null==ocContractReDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefundStr", "map"+map.toString());
			return "error";
		}
		ocContractReDomain.setContractState(ocContractReDomain.getDataState());
		String str=getOcRefundEngineService().sendSaveOrderRefundDG(ocContractReDomain);
		if(StringUtils.isBlank(str)||str.equals("error")){
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefundStr", "str"+str);
			return "error";
		}
		return "success";
	}
	
	
	@Override
	public void updatecontractState(Map<String, Object> map) throws ApiException {
		// The contract code is taken from the "channelsendOpcode" key. A missing key turns into
		// the text "null" and matches no contract.
		String contractBillcode = (map.get("channelsendOpcode") + "");
		String tenantCode = (map.get("tenantCode")+ "");
		Map<String, Object> ocmap = new HashMap<>();
		ocmap.put("contractBillcode", contractBillcode);
		ocmap.put("tenantCode", tenantCode);
		OcContractReDomain contractByCode = getContractByCode(ocmap);
		if(null!=contractByCode){
			// Moves the contract to state 7 from its current data state, then saves the loaded
			// domain object as well.
			updateContractState(contractByCode.getContractId(), 7, contractByCode.getDataState());
			updateContract(contractByCode);
		}
		return;
	}
	
	@Override
	public void updateoccontractState(Map<String, Object> map) throws ApiException {
		
	}

	public static void main1(String args[]){
		BigDecimal countVal = new BigDecimal("1.0");
		BigDecimal countVal1 = new BigDecimal("1.2");
		String addrStr="0.300-0.500";
		String[] split = addrStr.split("-");
		List<OcContractGoods> list1=new ArrayList<>();
		List<OcContractGoods> list2=new ArrayList<>();
		OcContractGoods ocContractGoods =new OcContractGoods();
		ocContractGoods.setTenantCode("9999999");
		list2.add(ocContractGoods);
		OcContractGoods ocContractGoods1 =new OcContractGoods();
		ocContractGoods1.setTenantCode("2323232");
		list1.add(ocContractGoods1);
		list1.addAll(list2);
	}
	

	@Override
	public QueryResult<OcContractGoods> queryContractGoodsSumPage(Map<String, Object> map) {
		// A failed query gives a null list, which is returned as-is. An empty PageTools is
		// attached, so no paging totals are filled.
		List<OcContractGoods> ocContractGoodsList=queryCorderGoodsBySum(map);
		QueryResult<OcContractGoods> queryResult = new QueryResult<OcContractGoods>();
		PageTools pageTools=new PageTools();
		queryResult.setPageTools(pageTools);
		queryResult.setList(ocContractGoodsList);
		return queryResult;
	}
	
	private List<OcContractGoods> queryCorderGoodsBySum(Map<String, Object> parammap) {
		try {
			return ocContractGoodsMapper.queryCorderGoodsBySum(parammap);
		} catch (Exception e) {
			// Errors are logged and turned into null, so callers can't tell a failure from no
			// data.
			logger.error("oc.CONTRACT.OcContractServiceImpl.queryCorderGoodsBySum", e);
			return null;
		}
	}
	
	@Override
	public void updateNewContractRefund(String tenantCode, String contractBillcode,Integer contractState) {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateNewContractRefund.params", "参数有误");
		}
		// A null contractState is replaced by 0, but the value is not used after this.
		if(null==contractState){
			contractState=0;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", contractBillcode);
		OcContract ocContract = getContractModelByCode(map);
		if (null == ocContract) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateNewContractRefund.null", "合同不存在");
		}
		List<OcContractGoods> list=queryContractGoodsModelPage(map);
		if(null==list||list.isEmpty()){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateNewContractRefund.goodsnull", "合同不存在");
			
		}
		// the contract is sent back only when every goods line is fully refunded
		boolean flog=true;
		for(OcContractGoods ocContractGoods:list){
			// A null refunded quantity is written back as zero on the loaded goods object, so
			// later readers of that object see 0.
			if(null==ocContractGoods.getContractGoodsRefnum()){
				ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			// intValue drops the fraction, so a line with 0.5 still left counts as fully refunded.
			// Example: 3 - 2.5 = 0.5 gives 0, and the line does not block the send-back.
			if(ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).intValue()>0){
				flog=false;
				break;
			}
		}
		if(flog){
			getOcContractEngineService().sendContractBack(contractBillcode,tenantCode,null);
			
		}
	}
	
	private void updateContractSettlRmoneyModelByCode(Map<String, Object> map) {
		if (null == map||map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = ocContractSettlMapper.updateontractSettlRmoney(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettlRmoneyModelByCode.ex", e);
		}
		// Exactly one row must change. Zero matches or several matches both throw, which rolls
		// back any surrounding transaction.
		if (1!=i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateontractSettlRmoneyModelByCode.num" + map);
		}
		return;
	}
	
    @Override
    public String updateContractSettlRmoney(String refundCode, String tenantCode, String type) {
    	if(StringUtils.isBlank(refundCode)){
    		logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSettlRmoney","is null");
    		return "error";
    	}
		Map<String, Object> map = new HashMap<>();
		map.put("refundCode", refundCode);
		map.put("tenantCode", tenantCode);
		// The result is dereferenced without a null check. Each settlement row of the refund
		// updates its own contract settlement row.
		QueryResult<OcRefundSettl> ocRefundSettlQueryResult=getOcRefundSettlService().queryRefundSettlPage(map);
		if(ListUtil.isNotEmpty(ocRefundSettlQueryResult.getList())){
			for(OcRefundSettl ocRefundSettlDomain:ocRefundSettlQueryResult.getList()){
				// The same map is reused for every row, so each pass overwrites the keys from the
				// previous pass before the update.
				map.put("type", type);
				// A missing paid money is sent as zero rather than skipping the row.
				if(null==ocRefundSettlDomain.getContractSettlPmoney()){
					ocRefundSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
				}
				map.put("contractSettlRmoney", ocRefundSettlDomain.getContractSettlPmoney());
				map.put("contractSettlBillcode", ocRefundSettlDomain.getContractSettlBillcode());
				updateContractSettlRmoneyModelByCode(map);
			}
		}else{
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSettlRmoney.map",map);
    		return "error";
		}
		return "success";
    }
    
	private void updateontractSettlRefundModel(Map<String, Object> map) {
		if (null == map||map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = ocContractSettlMapper.updateontractSettlRefund(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateontractSettlRefundModel.ex", e);
		}
		// As with the money update, anything but a single updated row throws.
		if (1!=i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateontractSettlRefundModel.num" + map);
		}
		return;
	}
	
	@Override
	public void updateContractLockByCode(String contractBillcode, String tenantCode) throws ApiException {
		// Argument order is tenant first, then contract code, which is the reverse of this
		// method's own parameters.
		updateModelLockByCode(tenantCode,contractBillcode,null);
	}

	@Override
	public String updateContractRefundMoney(OcContractReDomain ocContractReDomain) {
		if (null == ocContractReDomain) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundMoney.ocContractReDomain");
		}
		if (StringUtils.isBlank(ocContractReDomain.getContractBillcode())||StringUtils.isBlank(ocContractReDomain.getTenantCode())) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundMoney.contractId");
		}
		Map<String, Object> mainmap = new HashMap<>();
		mainmap.put("tenantCode", ocContractReDomain.getTenantCode());
		mainmap.put("contractBillcode", ocContractReDomain.getContractBillcode());
		// The amount is passed through as given. A null refundMoney is handed to
		// updateContractRefund unchanged.
		mainmap.put("refundMoney", ocContractReDomain.getRefundMoney());
		updateContractRefund(mainmap);
		return "success";
	}
	
	@Override
	public String updateContractRefundMoneyByRefundError(OcRefundReDomain ocRefundDomain) {
		if (null == ocRefundDomain) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundMoneyByRefundError.ocRefundDomain");
		}
		if (StringUtils.isBlank(ocRefundDomain.getContractBillcode())||StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundMoney.contractId");
		}
		Map<String, Object> mainmap = new HashMap<>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		// Negates the refund amount so the same contract refund update reverses a failed refund.
		// Example: 30.00 becomes -30.00. A null refund money throws here.
		mainmap.put("refundMoney", ocRefundDomain.getRefundMoney().multiply(new BigDecimal(-1)));
		updateContractRefund(mainmap);
		return "success";
	}
	
	@Override
	public String updateBatchContractGoodsAndRefundStr(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
	    if(ListUtil.isEmpty(goodsRefundNumBeanList)) {
	        return "error";
	    }
	    Map<String, Object> map=new HashMap<>();
	    Map<String, Object> mainmap=new HashMap<>();
	    mainmap.put("tenantCode", goodsRefundNumBeanList.get(0).getTenantCode());
        mainmap.put("contractBillcode", goodsRefundNumBeanList.get(0).getContractBillcode());
        // The contract refund total is updated once, from the first bean's tenant and contract,
        // before any goods line is checked. Every bean in the list is taken to belong to that same
        // contract.
        updateContractRefund(mainmap);
	    for(GoodsRefundNumBean goodsRefundNumBean: goodsRefundNumBeanList) {
	        map=new HashMap<>();
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            List<OcContractGoods> goodsList=queryContractGoodsModelPage(map);
            // Reads element 0 before the emptiness check below, so a goods code that matches
            // nothing fails here rather than being skipped.
            BigDecimal goodsMonery=goodsList.get(0).getContractGoodsMoney();
            // Goods of type "0" have their money rounded half-up to 2 decimals before the
            // comparison. Example: 12.345 becomes 12.35. Other types compare at full scale.
            if("0".equals(goodsList.get(0).getContractGoodsGtype())){
	        	goodsMonery=goodsList.get(0).getContractGoodsMoney().setScale(2,BigDecimal.ROUND_HALF_UP);
	        }
	        BigDecimal OreMonery=goodsList.get(0).getContractGoodsOremoney();
	        // The comparison with "" is never true for a BigDecimal, so only null is turned into
	        // zero here.
	        if(null==OreMonery||"".equals(OreMonery)){
	        	OreMonery=BigDecimal.ZERO;
	        }
	        BigDecimal AreMoney=goodsList.get(0).getContractGoodsAremoney();
	        if(null==AreMoney||"".equals(AreMoney)){
	        	AreMoney=BigDecimal.ZERO;
	        }
	        if(null==goodsRefundNumBean.getContractGoodsAremoney()||"".equals(goodsRefundNumBean.getContractGoodsAremoney())){
	        	goodsRefundNumBean.setContractGoodsAremoney(BigDecimal.ZERO);
	        }
	        // Rejects the line when the money still refundable (goodsMonery minus OreMonery) is
	        // less than what is already refunded plus this request. Example: 100.00 - 10.00 =
	        // 90.00 against 80.00 + 15.00 = 95.00 gives "error". An earlier line that passed is
	        // already written, so a later failure leaves a partial batch.
	        if(goodsMonery.subtract(OreMonery).compareTo(AreMoney.add(goodsRefundNumBean.getContractGoodsAremoney()))<0){
	        	logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundStr.ex",goodsMonery.subtract(OreMonery)+","+AreMoney.add(goodsRefundNumBean.getContractGoodsAremoney()));
	        	return "error";
	        }
            if(ListUtil.isNotEmpty(goodsList)){
                
                // This dataState is overwritten by the put of 1 below, so the bean's own state
                // never reaches the update.
                map.put("dataState", goodsRefundNumBean.getDataState());
                map.put("contractGoodsId", goodsList.get(0).getContractGoodsId());
                map.put("contractGoodsArefnum", goodsRefundNumBean.getContractGoodsRefnum());
                map.put("contractGoodsArefweight", goodsRefundNumBean.getContractGoodsRefweight());
                 map.put("contractGoodsAremoney", goodsRefundNumBean.getContractGoodsAremoney());
                map.put("dataState", 1);
                map.put("refundFlag", 1);
                updateStateContractGoodsRefundNumAndWeight(map);
            }
	    }
	    return "success";
	}

    @Override
    public Map<String, Object> queryForFreightSum(Map<String, Object> map) {
        try {
            return ocContractMapper.queryForFreightSum(map);
        } catch (Exception e) {
            // A failure returns null instead of throwing, so callers must check for null.
            logger.error("oc.CONTRACT.OcContractServiceImpl.countMoneyNew", e);
            return null;
        }
    }
}
