package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.OcContractDomain;
import com.talvibex.laser.service.crp.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.crp.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.crp.domain.VdFaccountOuterSubsetDomain;
import com.talvibex.laser.service.crp.model.SgSendgoodsGoods;
import com.talvibex.laser.service.crp.model.VdFaccountOuter;
import com.talvibex.laser.service.crp.model.VdFaccountOuterDt;
import com.talvibex.laser.service.crp.model.VdFaccountOuterSubset;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService {

	
	@Override
	public String updateCrpVd(CrpRechargeDomain crpRechargeDomain) throws ApiException {
		Map<String, Object> sendMap = new HashMap<String, Object>();
    	Map<String, Object> map = new HashMap<String, Object>();
    	sendMap.put("merchantCode", crpRechargeDomain.getUserinfoCode());
		sendMap.put("faccountType","101");
		sendMap.put("tenantCode", crpRechargeDomain.getTenantCode());
    	map.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));	
        QueryResult<VdFaccountOuter> queryResutl = this.getQueryResutl("vd.faccountOuter.queryFaccountOuterPageNew",map,VdFaccountOuter.class);
        if (EmptyUtil.isEmpty(queryResutl)||ListUtil.isEmpty(queryResutl.getList())){
        	throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpVd.updateCrpRechargeDeail.null",map.toString());
        }
        if(StringUtils.isBlank(crpRechargeDomain.getRechargeName10())) {
        	logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVd.rechargeName10",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
            return "error";
        }
        VdFaccountOuter vdFaccountOuter = queryResutl.getList().get(0);
        //查询账户类型
    	sendMap.clear();
    	map.clear();
    	sendMap.put("faccountOuterNo", vdFaccountOuter.getFaccountOuterNo());
    	sendMap.put("tenantCode", vdFaccountOuter.getTenantCode());
    	sendMap.put("fundType","01");
    	map.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
    	QueryResult<VdFaccountOuterSubset> sendgoodsGoodsQuery = this.getQueryResutl("vd.faccountOuter.queryFaccountOuterSubsetPage",map,VdFaccountOuterSubset.class);
    	VdFaccountOuterSubset vdFaccountOuterSubset = sendgoodsGoodsQuery.getList().get(0);
    	//余额
    	BigDecimal faccountAmount = vdFaccountOuterSubset.getFaccountAmount();
    	if(null == faccountAmount || "".equals(faccountAmount)){
    		logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVd.faccountAmount",JsonUtil.buildNonNullBinder().toJson(vdFaccountOuter));
            return "error";
    	}
    	sendMap.clear();
    	map.clear();
    	map = new HashMap<String, Object>();
    	map.put("sendgoodsCode", crpRechargeDomain.getRechargeName8());
		map.put("tenantCode", crpRechargeDomain.getTenantCode());
		sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<SgSendgoodsGoods> sendgoodsGoodsQueryResult = this.getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage",sendMap,SgSendgoodsGoods.class);
        if(null == sendgoodsGoodsQueryResult ||ListUtil.isEmpty(sendgoodsGoodsQueryResult.getList())){
        	throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpVd.sendgoodsGoodsQueryResult.null",JsonUtil.buildNonNullBinder().toJson(sendgoodsGoodsQuery));
        }
        logger.error("service.crp.CrpRechargeServiceImplsendgoodsGoodsQueryResult--1",JsonUtil.buildNonNullBinder().toJson(sendgoodsGoodsQueryResult));
        BigDecimal consMoney = new BigDecimal(crpRechargeDomain.getRechargeName10());
        if(consMoney.compareTo(BigDecimal.ZERO)<0){
        	logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVd.consMoney","consMoney:" + consMoney);
            return "error";
        }
        if(faccountAmount.compareTo(consMoney)<0){
        	logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVd.faccountAmount","consMoney:" + consMoney + ",faccountAmount:" + faccountAmount);
            return "error";
        }
    	//计算余额
    	BigDecimal remaMoney = faccountAmount.subtract(consMoney);
    	
    	VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain = new VdFaccountOuterSubsetDomain();
        try {
			BeanUtils.copyAllPropertys(vdFaccountOuterSubsetDomain, vdFaccountOuterSubset);
        	vdFaccountOuterSubsetDomain.setFaccountAmount(remaMoney);
		} catch (Exception e) {
			e.printStackTrace();
		}
        map.clear();
        sendMap.clear();
        map.put("vdFaccountOuterSubsetDomain", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterSubsetDomain));
        logger.error("map------", JsonUtil.buildNonNullBinder().toJson(map));
        getInternalRouter().inInvoke("vd.faccountOuter.updateFaccountOuterSubset", map);
        
        VdFaccountOuterDt vdFaccountOuterDt = new VdFaccountOuterDt();
        try {
        	BeanUtils.copyAllPropertys(vdFaccountOuterDt, vdFaccountOuter);
        	BeanUtils.copyAllPropertysNotNull(vdFaccountOuterDt, vdFaccountOuterSubsetDomain);
        	vdFaccountOuterDt.setOrderAmount(consMoney);
        	vdFaccountOuterDt.setFaccountAfamount(remaMoney);
        	vdFaccountOuterDt.setGmtCreate(null);
        	vdFaccountOuterDt.setGmtModified(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
        map.clear();
        map.put("vdFaccountOuterDtDomain",JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterDt));
        getInternalRouter().inInvoke("vd.faccountOuter.saveFaccountOuterDt", map);
        
        if(StringUtils.isBlank(crpRechargeDomain.getRechargeName7())||StringUtils.isBlank(crpRechargeDomain.getRechargeName6())) {
        	throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpVd.rechargeName7",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
        }
        List<SgGoodsNumDomain> sgGoodsNumDomains = new ArrayList<SgGoodsNumDomain>();
        for(SgSendgoodsGoods goods:sendgoodsGoodsQueryResult.getList()) {
        	SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
        	sgGoodsNumDomain.setContractBillcode(crpRechargeDomain.getRechargeOpcode());
        	sgGoodsNumDomain.setContractGoodsCode(goods.getContractGoodsCode());
        	sgGoodsNumDomain.setTenantCode(goods.getTenantCode());
        	if(null == goods.getGoodsCweight()) {
        		goods.setGoodsOneweight(BigDecimal.ZERO);
        	}
        	//商品订单的 支付金额
        	sgGoodsNumDomain.setContractSgSenPaygmoney(consMoney);
        	//商品订单的已发货重量
        	sgGoodsNumDomain.setContractGoodsSgSendweight(goods.getGoodsWeight());
        	//商品订单的本次发货数量
        	sgGoodsNumDomain.setContractSgSendnum(new BigDecimal(crpRechargeDomain.getRechargeName7()));
        	//货款合同的本次发货重量
        	sgGoodsNumDomain.setContractSgSendweight(new BigDecimal(crpRechargeDomain.getRechargeName6()));
        	sgGoodsNumDomains.add(sgGoodsNumDomain);
        }
        map.clear();
        map.put("sgGoodsNumDomainList",JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomains));
        logger.error("map---3",JsonUtil.buildNonNullBinder().toJson(map));
        this.getInternalRouter().inInvoke("oc.contract.updateContractPayAndSgContract", map);
		return "success";
	}

	public String updateCrpVdable(CrpRechargeDomain crpRechargeDomain,Map<String, Object> hashMap) throws ApiException {
		Map<String, Object> sendMap = new HashMap<String, Object>();
    	Map<String, Object> map = new HashMap<String, Object>();
    	sendMap.put("merchantCode", crpRechargeDomain.getUserinfoCode());
		sendMap.put("faccountType","101");
		sendMap.put("tenantCode", crpRechargeDomain.getTenantCode());
    	map.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));	
        QueryResult<VdFaccountOuter> queryResutl = this.getQueryResutl("vd.faccountOuter.queryFaccountOuterPageNew",map,VdFaccountOuter.class);
        if (EmptyUtil.isEmpty(queryResutl)||ListUtil.isEmpty(queryResutl.getList())){
        	throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpVdable.updateCrpRechargeDeail.null",map.toString());
        }
        if(StringUtils.isBlank(crpRechargeDomain.getRechargeName10())) {
        	logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVdable.rechargeName10",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
            return "error";
        }
        VdFaccountOuter vdFaccountOuter = queryResutl.getList().get(0);
        //查询账户类型
    	sendMap.clear();
    	map.clear();
    	sendMap.put("faccountOuterNo", vdFaccountOuter.getFaccountOuterNo());
    	sendMap.put("tenantCode", vdFaccountOuter.getTenantCode());
    	sendMap.put("fundType","01");
    	map.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
    	QueryResult<VdFaccountOuterSubset> sendgoodsGoodsQuery = this.getQueryResutl("vd.faccountOuter.queryFaccountOuterSubsetPage",map,VdFaccountOuterSubset.class);
    	VdFaccountOuterSubset vdFaccountOuterSubset = sendgoodsGoodsQuery.getList().get(0);
    	//余额
    	BigDecimal faccountAmount = vdFaccountOuterSubset.getFaccountAmount();
    	if(null == faccountAmount || "".equals(faccountAmount)){
    		logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVdable.faccountAmount",JsonUtil.buildNonNullBinder().toJson(vdFaccountOuter));
            return "error";
    	}
        BigDecimal consMoney = new BigDecimal(crpRechargeDomain.getRechargeName10());
        if(consMoney.compareTo(BigDecimal.ZERO)>0) {
        	if(faccountAmount.compareTo(consMoney)<0){
        		BigDecimal dataMoney = consMoney.subtract(faccountAmount);
        		logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVdable.faccountAmount","consMoney:" + consMoney + ",faccountAmount:" + faccountAmount);
        		return dataMoney.toString();
            }
        	//计算余额
        	BigDecimal remaMoney = faccountAmount.subtract(consMoney);
        	VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain = new VdFaccountOuterSubsetDomain();
            try {
    			BeanUtils.copyAllPropertys(vdFaccountOuterSubsetDomain, vdFaccountOuterSubset);
            	vdFaccountOuterSubsetDomain.setFaccountAmount(remaMoney);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
            map.clear();
            sendMap.clear();
            map.put("vdFaccountOuterSubsetDomain", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterSubsetDomain));
            logger.error("map------", JsonUtil.buildNonNullBinder().toJson(map));
            getInternalRouter().inInvoke("vd.faccountOuter.updateFaccountOuterSubset", map);
            VdFaccountOuterDt vdFaccountOuterDt = new VdFaccountOuterDt();
            try {
            	BeanUtils.copyAllPropertys(vdFaccountOuterDt, vdFaccountOuter);
            	BeanUtils.copyAllPropertysNotNull(vdFaccountOuterDt, vdFaccountOuterSubsetDomain);
            	vdFaccountOuterDt.setOrderAmount(consMoney);
            	vdFaccountOuterDt.setFaccountAfamount(remaMoney);
            	vdFaccountOuterDt.setOrderDc("1");
            	if("ocContract".equals(crpRechargeDomain.getRechargeRemark())) {
            		vdFaccountOuterDt.setBusinessOrderno(crpRechargeDomain.getRechargeOpcode());
        			String field = crpRechargeDomain.getTenantCode().concat("-").concat("1").concat("-").concat("transaction_type_one");
    				String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
    				vdFaccountOuterDt.setPaymentOrderMemo(cds);
        		}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
        			vdFaccountOuterDt.setBusinessOrderno(crpRechargeDomain.getRechargeName8());
        			String field = crpRechargeDomain.getTenantCode().concat("-").concat("3").concat("-").concat("transaction_type_thre");
    				String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
    				vdFaccountOuterDt.setPaymentOrderMemo(cds);
        		}
            	vdFaccountOuterDt.setGmtCreate(null);
            	vdFaccountOuterDt.setGmtModified(null);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
            map.clear();
            map.put("vdFaccountOuterDtDomain",JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterDt));
            getInternalRouter().inInvoke("vd.faccountOuter.saveFaccountOuterDt", map);
        }
        List<SgGoodsNumDomain> sgGoodsNumDomains = new ArrayList<SgGoodsNumDomain>();
        //货款合同内发货
        if("ocContract".equals(crpRechargeDomain.getRechargeRemark())) {
        	sendMap.clear();
        	map.clear();
        	map.put("contractBillcode", crpRechargeDomain.getRechargeOpcode());
            map.put("tenantCode", crpRechargeDomain.getTenantCode());
        	sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        	String obj = (String) this.getInternalRouter().inInvoke("oc.contract.getContractByCode", sendMap);
        	OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(obj, OcContractDomain.class);
        	if(null == ocContractDomain ||ListUtil.isEmpty(ocContractDomain.getGoodsList())){
        		throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpVdable.ocContractGoodsList.null",JsonUtil.buildNonNullBinder().toJson(sendMap));
        	}
        	for(OcContractGoodsDomain goods:ocContractDomain.getGoodsList()) {
        		SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
            	sgGoodsNumDomain.setSendNumFlag(true);
            	sgGoodsNumDomain.setContractBillcode(goods.getContractBillcode());
            	sgGoodsNumDomain.setContractGoodsCode(goods.getContractGoodsCode());
            	sgGoodsNumDomain.setTenantCode(goods.getTenantCode());
            	//回写支付金额
            	sgGoodsNumDomain.setContractSgSenPaygmoney(consMoney);
            	//设置商品的件数
            	sgGoodsNumDomain.setGoodsCamount(goods.getGoodsCamount());
            	sgGoodsNumDomain.setContractGoodsMoney(goods.getContractGoodsMoney());
                sgGoodsNumDomain.setContractGoodsInmoney(goods.getContractGoodsInmoney());
                sgGoodsNumDomain.setContractInmoney(ocContractDomain.getContractInmoney());
                sgGoodsNumDomain.setPricesetNprice(goods.getPricesetNprice());
                if(null != hashMap && null != hashMap.get("money") && !"".equals(hashMap.get("money"))){
                	Object money = (Object)(hashMap.get("money"));
                	sgGoodsNumDomain.setContractSgSenPaygmoney(new BigDecimal(money.toString()));
                }
            	sgGoodsNumDomains.add(sgGoodsNumDomain);
        	}
        }else   if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())) {
        	sendMap.clear();
        	map.clear();
        	map = new HashMap<String, Object>();
        	map.put("sendgoodsCode", crpRechargeDomain.getRechargeName8());
    		map.put("tenantCode", crpRechargeDomain.getTenantCode());
    		sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            QueryResult<SgSendgoodsGoods> sendgoodsGoodsQueryResult = this.getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage",sendMap,SgSendgoodsGoods.class);
            if(null == sendgoodsGoodsQueryResult ||ListUtil.isEmpty(sendgoodsGoodsQueryResult.getList())){
            	throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpVd.sendgoodsGoodsQueryResult.null",JsonUtil.buildNonNullBinder().toJson(sendgoodsGoodsQuery));
            }
            for(SgSendgoodsGoods goods:sendgoodsGoodsQueryResult.getList()) {
            	SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
            	sgGoodsNumDomain.setContractBillcode(goods.getContractBillcode());
            	sgGoodsNumDomain.setContractGoodsCode(goods.getContractGoodsCode());
            	sgGoodsNumDomain.setTenantCode(goods.getTenantCode());
            	//回写支付金额
            	sgGoodsNumDomain.setContractSgSenPaygmoney(consMoney);
            	sgGoodsNumDomain.setSendNumFlag(false);
            	if(null != hashMap && null != hashMap.get("money") && !"".equals(hashMap.get("money"))){
                	Object money = (Object)(hashMap.get("money"));
                	sgGoodsNumDomain.setContractSgSenPaygmoney(new BigDecimal(money.toString()));
                }
            	if(null == goods.getGoodsCweight()) {
            		goods.setGoodsOneweight(BigDecimal.ZERO);
            	}
            	sgGoodsNumDomain.setContractGoodsSgSendweight(goods.getGoodsWeight());
            	sgGoodsNumDomain.setContractSgSendnum(new BigDecimal(crpRechargeDomain.getRechargeName7()));
            	sgGoodsNumDomain.setContractSgSendweight(new BigDecimal(crpRechargeDomain.getRechargeName6()));
            	//rechargeName2 为 10 时发货数量和重量置0
            	if("10".equals(crpRechargeDomain.getRechargeName2())) {
            		sgGoodsNumDomain.setContractGoodsSgSendnum(BigDecimal.ZERO);
            		sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
            		sgGoodsNumDomain.setContractSgSendweight(BigDecimal.ZERO);
            		sgGoodsNumDomain.setContractGoodsSgSendweight(BigDecimal.ZERO);
            	}
            	sgGoodsNumDomains.add(sgGoodsNumDomain);
            }
        }
        
        map.clear();
        map.put("sgGoodsNumDomainList",JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomains));
        this.getInternalRouter().inInvoke("oc.contract.updateContractPayAndSgContract", map);
		return "success";
	}
}
