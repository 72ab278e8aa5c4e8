package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.domain.PackageExpressDomain;
import com.talvibex.laser.service.contract.engine.ContractEditPollThread;
import com.talvibex.laser.service.contract.engine.ContractEditService;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractCtrlService ocContractCtrlService;
    OcContractproService ocContractproService;
    private static ContractEditService contractEditService ;
	private static Object editlock = new Object();
    /**
     * Builds one shared ContractEditService on first use; the lock ensures concurrent first
     * callers create it only once.
     */
    public static ContractEditService getContractEditService() {
    	synchronized(editlock){
	        if(null==contractEditService){
	        	contractEditService=new ContractEditService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
	            // The ten poll threads are added only at creation, so the pool size stays at ten.
	            for(int i=0;i<10;i++){
	            	contractEditService.addPollPool(new ContractEditPollThread(contractEditService));
	            }
	        }
	        return contractEditService;
    	}
    }

    @Override
    public void updateContractFlowState(OcContractCtrlCflowDomain ocContractCtrlCflow,Map<String, Object> remap,OcCflowPprocessDomain ocCflowPprocess) throws ApiException {
    	// Returns silently when either argument is null.
    	if(null==ocContractCtrlCflow||null==ocCflowPprocess){
    		return;
    	}
    	long s=System.currentTimeMillis();
    	//支付金额
    	//存款日期
    	//发货日期
    	//签发日期
    	//外部交易号，有可能修改了。
    	Map<String, Object> rmap=new HashMap<String, Object>();
    	// Only non-null fields go into rmap, so a null never overwrites a stored value. Each value
    	// is also set on the process's contract so later flow steps see it without reloading.
    	if(null!=ocContractCtrlCflow.getContractPaygmoney()){
    		rmap.put("contractPaygmoney", ocContractCtrlCflow.getContractPaygmoney());
    		ocCflowPprocess.getOcContractDomain().setContractPaygmoney(ocContractCtrlCflow.getContractPaygmoney());
    	}
    	if(null!=ocContractCtrlCflow.getContractDepositdate()){
    		rmap.put("contractDepositdate", ocContractCtrlCflow.getContractDepositdate());
    		ocCflowPprocess.getOcContractDomain().setContractDepositdate(ocContractCtrlCflow.getContractDepositdate());
    	}
    	if(null!=ocContractCtrlCflow.getContractValidate()){
    		rmap.put("contractValidate", ocContractCtrlCflow.getContractValidate());
    		ocCflowPprocess.getOcContractDomain().setContractValidate(ocContractCtrlCflow.getContractValidate());
    	}
    	if(null!=ocContractCtrlCflow.getContractInvoicedate()){
    		rmap.put("contractInvoicedate", ocContractCtrlCflow.getContractInvoicedate());
    		ocCflowPprocess.getOcContractDomain().setContractInvoicedate(ocContractCtrlCflow.getContractInvoicedate());
    	}
    	if(null!=ocContractCtrlCflow.getPtradeSeqno()){
    		rmap.put("ptradeSeqno", ocContractCtrlCflow.getPtradeSeqno());
    		ocCflowPprocess.getOcContractDomain().setPtradeSeqno(ocContractCtrlCflow.getPtradeSeqno());
    	}
    	if(null!=ocContractCtrlCflow.getUserCode()){
    		rmap.put("userCode", ocContractCtrlCflow.getUserCode());
    		ocCflowPprocess.getOcContractDomain().setUserCode(ocContractCtrlCflow.getUserCode());
    	}
    	//合同状态
    	ocCflowPprocess.getOcContractDomain().setContractState(ocContractCtrlCflow.getDataState());
    	logger.debug("oc.CONTRACT.OcContractServiceImplupdateContractFlowState.time0", "contractBillcode:"+ocCflowPprocess.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
    	updateStateContractModelByCode(ocCflowPprocess.getTenantCode(), ocCflowPprocess.getContractBillcode(),ocContractCtrlCflow.getDataState(),ocContractCtrlCflow.getOldDataState(),rmap);
    	logger.debug("oc.CONTRACT.OcContractServiceImplupdateContractFlowState.time1", "contractBillcode:"+ocCflowPprocess.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
    	if(MapUtil.isNotEmpty(remap)){ 
    		List<OcContractproDomain> ocContractproDomainList=new ArrayList<OcContractproDomain>();
    		OcContractproDomain ocContractproDomain=null;
    		for(String key:remap.keySet()){
    			ocContractproDomain=new OcContractproDomain();
    			ocContractproDomain.setContractBbillcode(ocCflowPprocess.getContractBbillcode());
    			ocContractproDomain.setContractBillcode(ocCflowPprocess.getContractBillcode());
    			ocContractproDomain.setContractproKey(key);
    			ocContractproDomain.setContractproName(key);
    			ocContractproDomain.setTenantCode(ocContractCtrlCflow.getTenantCode());
    			// Dates are stored as yyyy-MM-dd HH:mm:ss text; any other value must already be a
    			// String or the cast throws ClassCastException.
    			if(remap.get(key) instanceof java.util.Date){
    				ocContractproDomain.setContractproValue(DateUtil.getDateString((Date)remap.get(key), "yyyy-MM-dd HH:mm:ss"));
    			}else{
    				ocContractproDomain.setContractproValue((String)remap.get(key));
    			}
    			ocContractproDomainList.add(ocContractproDomain);
    		}
    		ocContractproService.savecontractproBatch(ocContractproDomainList);
    		//赋值放到合同属性里面去了。
    		List<OcContractproDomain> reocContractproDomainList=ocCflowPprocess.getOcContractDomain().getOcContractproDomainList();
    		// New properties are appended to the contract's existing list, so repeated calls
    		// accumulate entries, including repeated keys.
    		if(null==reocContractproDomainList){
    			reocContractproDomainList=ocContractproDomainList;
    		}else{
    			reocContractproDomainList.addAll(ocContractproDomainList);
    		}
    		ocCflowPprocess.getOcContractDomain().setOcContractproDomainList(reocContractproDomainList);
        	logger.debug("oc.CONTRACT.OcContractServiceImplupdateContractFlowState.time2", "contractBillcode:"+ocCflowPprocess.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
    	}
    	ocContractCtrlService.updateContractCtrlCflow(ocContractCtrlCflow);
    	logger.debug("oc.CONTRACT.OcContractServiceImplupdateContractFlowState.time3", "contractBillcode:"+ocCflowPprocess.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
    	//流程缓存
    	if(null!=ocContractCtrlCflow.getDataState()){
    		// The state is kept as text, for example 3 becomes "3"; it is left unchanged when the
    		// flow carries no state.
    		ocCflowPprocess.getOcContractDomain().setOrderDataState(String.valueOf(ocContractCtrlCflow.getDataState()));
    	}
    }
    @Override
	public void updateContractPay(String contractBillcode, String tenantCode, BigDecimal contractPaygmoney) throws ApiException{
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("contractPaygmoney", contractPaygmoney);
		updateContractModelPayByCode(map);
	}
    @Override
    public com.talvibex.laser.service.contract.domain.OcReorderDomain updatePackageExpress(PackageExpressDomain packageDomain){
    	if (null == packageDomain) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageExpress.null", "数据为空");
		}
    	// A non-blank package code sets the old data state to 0 before the express update.
    	if (StringUtils.isNotBlank(packageDomain.getPackageCode())) {
    		packageDomain.setOldDataState(0);
    	}
    	updateExpressStateByCodeModel(packageDomain);

    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("packageCode", packageDomain.getPackageCode());
    	map.put("tenantCode", packageDomain.getTenantCode());
		getPackageModelByCode(map);
		OcReorderDomain ocReorderDomain = new OcReorderDomain();
		// The returned domain carries only order state "2".
		ocReorderDomain.setOrderState("2");
		return ocReorderDomain;
    }
    /**
     * Copies the express name, code and bill number from the first package of the contract found
     * by contractNbillcode. Returns "error" only for null input, and "success" even when no
     * contract matches and nothing is updated.
     */
    @Override
    public String updateOcPackageExpress(OcContractReDomain ocContractDomain) throws ApiException {
    	if (null == ocContractDomain) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendfxNext 订单为空");
			return "error";
		}
    	HashMap<String, Object> map=new HashMap<String, Object>();
    	map.put("contractBillcode", ocContractDomain.getContractNbillcode());
    	map.put("tenantCode", ocContractDomain.getTenantCode());
		OcContractReDomain contractByCode = getContractByCode(map);
		if (null != contractByCode) {
			PackageExpressDomain packageDomain = new PackageExpressDomain();
			packageDomain.setContractBillcode(ocContractDomain.getContractBillcode());
			packageDomain.setTenantCode(ocContractDomain.getTenantCode());
			// Both package lists must be non-empty; only the first package of each is read.
			packageDomain.setPackageCode(((OcPackageDomain) ocContractDomain.getPackageList().get(0)).getPackageCode());
			packageDomain.setExpressName(((OcPackageDomain) contractByCode.getPackageList().get(0)).getExpressName());
			packageDomain.setExpressCode(((OcPackageDomain) contractByCode.getPackageList().get(0)).getExpressCode());
			packageDomain.setPackageBillno(((OcPackageDomain) contractByCode.getPackageList().get(0)).getPackageBillno());
			updateExpressStateByCodeModel(packageDomain);
		}
		return "success";
	}
	@Override
	public String updateContractPtradeSeqno(Map<String, String> map) {
    	// At least one of contractBillcode and contractBillcodeStr is required.
    	if(map.get("contractBillcode")==null && null==map.get("contractBillcodeStr") ) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.params", "参数有误");
    	}
    	String contractBillcodeStr=map.get("contractBillcodeStr");
    	Map<String, Object> pmap=new HashMap<String, Object>();
    	pmap.putAll(map);
    	// oldDataState arrives as text, so a non-numeric value throws NumberFormatException.
    	if(StringUtils.isNotBlank(map.get("oldDataState"))) {
    		pmap.put("oldDataState", Integer.valueOf(map.get("oldDataState")));
    	}
    	String newContractBbillcode=null;
    	//有合并订单
    	if(StringUtils.isNotBlank(contractBillcodeStr)) {
        	newContractBbillcode=getNo(null, OcContract.class.getSimpleName(), "contractBbillcode", map.get("tenantCode"));
        	pmap.put("contractBillcode", contractBillcodeStr);
        	pmap.put("contractBbillcode", newContractBbillcode);
    		updateContractBbillcodeModel(pmap);
    	}else {
    		// Without a merged string, the given parent code is kept and returned, or null when it
    		// is blank.
    		pmap.put("contractBillcode", map.get("contractBillcode"));
    		//有父订单。
    		if(StringUtils.isNotBlank(map.get("contractBbillcode"))) {
    			pmap.put("contractBbillcode", map.get("contractBbillcode"));
    			newContractBbillcode=map.get("contractBbillcode");
    		}
        	pmap.put("ptradeSeqno", map.get("ptradeSeqno"));
    		updateContractBbillcodeModel(pmap);
    	}
		return newContractBbillcode;
	}
	/**
	 * Removes one contract from the cached merge group of contractBbillcode, taking its code out
	 * of the list and subtracting its amount. Blank codes, a missing cache entry or an empty code
	 * list return early, and a null amount counts as zero.
	 */
	private void updateBbillcodeCache(String contractBbillcode,String newContractBbillcode,String contractBillcode,BigDecimal dataBmoney){
		if(StringUtils.isBlank(contractBbillcode)||StringUtils.isBlank(newContractBbillcode)){
			return;
		}
		if(null==dataBmoney){
			dataBmoney=BigDecimal.ZERO;
		}
		String json = DisUtil.getRemot("OC_BBILLCODESTR-"+contractBbillcode);
		if(StringUtils.isBlank(json)){
			return;
		}
		Map<String, Object> cachemap = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		String codeStr=(String) cachemap.get("contractBillcodeStr");
		if(StringUtils.isBlank(codeStr)){
			return;
		}
		// Every occurrence of the code is dropped; for example, "A,B,C" without "B" becomes "A,C".
		String[] s=codeStr.split("\\,");
		String oldcodeStr="";
		for(String code:s){
			if(!code.equals(contractBillcode)){
				if(StringUtils.isNotBlank(oldcodeStr)){
					oldcodeStr=oldcodeStr+",";
				}
				oldcodeStr=oldcodeStr+code;
			}
		}
		cachemap.put("contractBillcodeStr", oldcodeStr);
		// The cached dataBmoney must come back as a BigDecimal or the cast fails; the entry is
		// then rewritten with a lifetime of 60*60*1000 = 3,600,000.
		cachemap.put("dataBmoney", ((BigDecimal)cachemap.get("dataBmoney")).subtract(dataBmoney));
		//旧的更新
		DisUtil.setJson("OC_BBILLCODESTR-"+contractBbillcode, cachemap, 60*60*1000);
		//新的做处理
		json = DisUtil.getRemot("OC_BBILLCODESTR-"+newContractBbillcode);
		// A missing entry for the new parent is rebuilt from the old map holding only this
		// contract and its amount; an existing entry has the code appended and the amount added.
		if(StringUtils.isBlank(json)){
			cachemap.put("contractBbillcode", newContractBbillcode);
			cachemap.put("dataBmoney", dataBmoney);
			cachemap.put("contractBillcodeStr", contractBillcode);
		}else {
			cachemap = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
			cachemap.put("contractBillcodeStr", (String) cachemap.get("contractBillcodeStr")+","+contractBillcode);
			cachemap.put("dataBmoney", ((BigDecimal)cachemap.get("dataBmoney")).add(dataBmoney));
		}
	
		
	}
	@Override
	public void updateContractAppraise(String contractBillcode, String tenantCode, Integer appraise) {
    	// Blank codes or a null appraisal only log and return, while a missing contract throws.
    	if(StringUtils.hasBlank(contractBillcode, tenantCode)|| appraise==null ) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractAppraise.map.null", "参数为空");
            return;
    	}
    	Map<String, Object> parammap=new HashMap<String, Object>();
    	parammap.put("contractBillcode", contractBillcode);
    	parammap.put("tenantCode", tenantCode);
		OcContract ocContract=this.getContractModelByCode(parammap);
		if(null==ocContract){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractAppraise.null", parammap.toString());
		}
		// The new object carries only the id and the appraisal.
		OcContract newOcContract=new OcContract();
		newOcContract.setContractId(ocContract.getContractId());
		newOcContract.setContractAppraise(appraise);
		updateContractModel(newOcContract);
	}
	@Override
	public void updateContractRefund(String tenantCode, String contractBillcode, Integer contractState) {
		// Delegates with an empty check type.
		this.updateContractRefundCheckType(tenantCode, contractBillcode, contractState,"");
	}
	@Override
	public void updateContractRefundNw(String tenantCode, String contractBillcode, Integer contractState) {
		logger.info("订单状态更新接口入参："+tenantCode+"-"+contractBillcode+"-"+contractState);
		if(StringUtils.isBlank(contractBillcode) ||  StringUtils.isBlank(tenantCode)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.params", "参数有误");
		}
		// A null state is taken as 0.
		if (null==contractState) {
			contractState = 0;
		}
		//加锁
		updateContractLockByCode(contractBillcode,tenantCode);
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", contractBillcode);
		//获取订单信息
		OcContract ocContract = getContractModelByCode(map);
		if(null == ocContract){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null", "合同不存在");
		}
		
		// Acts only when the stored state equals the caller's expected state; a mismatch logs and
		// returns without change.
		if(ocContract.getDataState()-contractState!=0){
			logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefundNw.data", ocContract.getDataState() + " == " + contractState+" == " +contractBillcode);
			return;
		}
		
		List<OcContractGoods> list = queryContractGoodsModelPage(map);
		if(null == list || list.isEmpty()){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull", "合同不存在");
		}
		//判断是否全部退货
		boolean flag = true;
		//判断订单是否所有订商品退货
		for(OcContractGoods ocContractGoods : list){
			// Null refund values count as zero; items of gtype "1" are skipped in the full-return
			// check.
			if(null == ocContractGoods.getContractGoodsRefnum()){
				ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			if(null == ocContractGoods.getContractGoodsRefweight()){
				ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
			}
			if(!"1".equals(ocContractGoods.getContractGoodsGtype())){
				// intValue() truncates the remaining quantity, so an item with 0.5 left counts as
				// 0 and is treated as fully returned.
				if(ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).intValue()>0){
					flag=false;
					break;
				}
			}
		}
		// When every counted item is fully returned, the whole contract is sent back and nothing
		// else runs.
		if(flag){
			logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefundNw.flag", contractBillcode);
			//所有商品全部退货，订单也退货
			getOcContractEngineService().sendContractBack(contractBillcode, tenantCode,null);
			return;
		}

		//2-买家已付款  售后情况改变的话，判断售后数量
		boolean flagFullSend = true;
		//判断订单是否所有商品已发完
		for(OcContractGoods ocContractGoods : list){
			if(null == ocContractGoods.getContractGoodsRefnum()){
				ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			if(null == ocContractGoods.getContractGoodsSendnum()){
				ocContractGoods.setContractGoodsSendnum(BigDecimal.ZERO);
			}
			if(null == ocContractGoods.getContractGoodsRefweight()){
				ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
			}
			//当发货数量 大于退货数量时 取发货数量
			//售后中是去发货数量 查看数量是否为0
			//取 退审中+已退货的 数量
			BigDecimal validNum = BigDecimal.ZERO;
			BigDecimal maxNum = BigDecimal.ZERO;
			// maxNum is the larger of sent and refunded; for example, ordered 10, sent 6 and
			// refunded 4 gives 10-6=4 left.
			if(ocContractGoods.getContractGoodsSendnum().compareTo(ocContractGoods.getContractGoodsRefnum())==1){
				maxNum = ocContractGoods.getContractGoodsSendnum();
			}else{
				maxNum = ocContractGoods.getContractGoodsRefnum();
			}
			validNum = ocContractGoods.getGoodsCamount().subtract(maxNum);

			//不能直接减 已发货-已退货-退货中 因为发货 退货 单位会不同 所以只有在退货数大于发货数时才需要减
			if(validNum.compareTo(BigDecimal.ZERO)!=0){
				// When any quantity is left, it is recomputed as ordered minus refund weight minus
				// sent; for example, ordered 10, refund weight 4 and sent 6 gives 0, which still
				// counts as fully shipped.
				validNum = ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefweight()).subtract(ocContractGoods.getContractGoodsSendnum());
			}
			if(validNum.compareTo(BigDecimal.ZERO)!=0){
				flagFullSend = false;
				break;
			}
		}
		
		// Only a fully shipped contract in state 2 moves to the next step, tagged "sendgoods"; any
		// other case ends with no change.
		if(flagFullSend && ContractConstants.CONTRACT_DATA_STATE_2.intValue() == ocContract.getDataState().intValue()){
			Map<String,Object> mapStr = new HashMap<String,Object>();
			mapStr.put("dataStateStr1","sendgoods");
			//所有商品已发完，订单进入下一步
			logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefundNw.next", contractBillcode);
			getOcContractEngineService().sendContractNext(contractBillcode, tenantCode,mapStr);
			return;
		}
	}
}
