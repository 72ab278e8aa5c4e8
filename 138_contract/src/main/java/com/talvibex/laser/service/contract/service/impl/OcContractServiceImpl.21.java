package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditsettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.PmCheckBean;
import com.talvibex.laser.service.contract.domain.SgOccontractReDomain;
import com.talvibex.laser.service.contract.domain.UserBean;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.model.SgOccontractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
	OcContractproService ocContractproService;

	private void updateGoodsNum(OcContract ocContract, OcContractGoods ocContractGoods, String contractEditValue) {
		if (null == ocContract || null == ocContractGoods) {
			return;
		}
		if (StringUtils.isBlank(contractEditValue)) {
			contractEditValue = "0";
		}
		BigDecimal editNum = new BigDecimal(contractEditValue);
		BigDecimal goodsCweight = ocContractGoods.getGoodsCweight();
		if (null == goodsCweight) {
			goodsCweight = BigDecimal.ZERO;
			ocContractGoods.setGoodsCweight(goodsCweight);
		}
		BigDecimal goodsCamount = ocContractGoods.getGoodsCamount();
		if (null == goodsCamount) {
			goodsCamount = BigDecimal.ZERO;
			ocContractGoods.setGoodsCamount(goodsCamount);
		}
		BigDecimal goodsOneweight = ocContractGoods.getGoodsOneweight();
		if (null == goodsOneweight || goodsOneweight.compareTo(BigDecimal.ZERO) <= 0
				&& goodsCamount.compareTo(BigDecimal.ZERO) > 0) {
			goodsOneweight = goodsCweight.divide(goodsCamount, 2, BigDecimal.ROUND_HALF_UP);
		} else {
			goodsOneweight = BigDecimal.ZERO;
		}
		ocContractGoods.setGoodsOneweight(goodsOneweight);
		BigDecimal contractGoodsMoney = ocContractGoods.getContractGoodsMoney();
		if (null == contractGoodsMoney) {
			contractGoodsMoney = BigDecimal.ZERO;
		}
		BigDecimal contractGoodsInmoney = ocContractGoods.getContractGoodsInmoney();
		if (null == contractGoodsInmoney) {
			contractGoodsInmoney = BigDecimal.ZERO;
		}
		BigDecimal goodsPmoney = contractGoodsInmoney.subtract(contractGoodsMoney);
		ocContractGoods.setGoodsCweight(editNum.multiply(goodsOneweight));
		ocContractGoods.setGoodsCweight(editNum.multiply(goodsOneweight));
		String pricesetType = ocContractGoods.getPricesetType();
		if (StringUtils.isBlank(pricesetType)) {
			pricesetType = "0";
		}
		BigDecimal num = editNum;
		if ("1".equals(pricesetType)) {
			num = ocContractGoods.getGoodsCweight();
		}
		ocContractGoods.setContractGoodsInmoney(ocContractGoods.getPricesetNprice().multiply(num));
		ocContractGoods.setContractGoodsMoney(ocContractGoods.getContractGoodsPrice().multiply(num));
		BigDecimal subNum = ocContractGoods.getGoodsCamount().subtract(editNum);
		BigDecimal subWeight = goodsCweight.subtract(ocContractGoods.getGoodsCweight());
		BigDecimal subInmoney = contractGoodsInmoney.subtract(ocContractGoods.getContractGoodsInmoney());
		BigDecimal subMoney = contractGoodsMoney.subtract(ocContractGoods.getContractGoodsMoney());
		BigDecimal subPmoney = goodsPmoney
				.subtract(ocContractGoods.getContractGoodsInmoney().subtract(ocContractGoods.getContractGoodsMoney()));
		if (null == ocContract.getGoodsNum()) {
			ocContract.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == ocContract.getGoodsWeight()) {
			ocContract.setGoodsWeight(BigDecimal.ZERO);
		}
		if (null == ocContract.getContractInmoney()) {
			ocContract.setContractInmoney(BigDecimal.ZERO);
		}
		if (null == ocContract.getContractMoney()) {
			ocContract.setContractMoney(BigDecimal.ZERO);
		}
		if (null == ocContract.getDataBmoney()) {
			ocContract.setDataBmoney(BigDecimal.ZERO);
		}
		if (null == ocContract.getGoodsMoney()) {
			ocContract.setGoodsMoney(BigDecimal.ZERO);
		}
		ocContract.setGoodsNum(ocContract.getGoodsNum().subtract(subNum));
		ocContract.setGoodsWeight(ocContract.getGoodsWeight().subtract(subWeight));
		ocContract.setContractInmoney(ocContract.getContractInmoney().subtract(subInmoney));
		ocContract.setContractMoney(ocContract.getContractMoney().subtract(subMoney));
		ocContract.setDataBmoney(ocContract.getDataBmoney().subtract(subMoney));
		ocContract.setGoodsMoney(ocContract.getGoodsMoney().subtract(subMoney));
		ocContract.setGoodsPmoney(ocContract.getGoodsPmoney().subtract(subPmoney));
		this.updateContractModel(ocContract);

		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", ocContract.getContractBillcode());
		map.put("tenantCode", ocContract.getTenantCode());
		map.put("packageCode", ocContractGoods.getPackageCode());
		OcPackage ocPackage = this.getPackageModelByCode(map);
		if (null == ocPackage) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateGoodsNum.ocPackage", map.toString());
		}
		if (null == ocPackage.getGoodsNum()) {
			ocPackage.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == ocPackage.getGoodsWeight()) {
			ocPackage.setGoodsWeight(BigDecimal.ZERO);
		}
		if (null == ocPackage.getGoodsInmoney()) {
			ocPackage.setGoodsInmoney(BigDecimal.ZERO);
		}
		if (null == ocPackage.getGoodsMoney()) {
			ocPackage.setGoodsMoney(BigDecimal.ZERO);
		}
		ocPackage.setGoodsNum(ocPackage.getGoodsNum().subtract(subNum));
		ocPackage.setGoodsWeight(ocPackage.getGoodsWeight().subtract(subWeight));
		ocPackage.setGoodsInmoney(ocPackage.getGoodsInmoney().subtract(subInmoney));
		ocPackage.setGoodsMoney(ocPackage.getGoodsMoney().subtract(subMoney));
		ocPackage.setGoodsPmoney(ocContractGoods.getContractGoodsInmoney()
				.subtract(ocContractGoods.getContractGoodsMoney()));
		this.updatePackageModel(ocPackage);
	}

	/**
	 * 各实体修改
	 *
	 * @param ocContract
	 * @param ocContractEditDomain
	 */
	private void updateByEdit(OcContract ocContract, OcContractEditDomain ocContractEditDomain) {
		if (null == ocContract || null == ocContractEditDomain) {
			return;
		}
		if (StringUtils.isBlank(ocContractEditDomain.getContractEditPro())
				|| StringUtils.isBlank(ocContractEditDomain.getContractEditTbno())) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.contractEditPro", "contractEditPro或contractEditTbno为空");
		}
		String contractEditTb = ocContractEditDomain.getContractEditTb();
		if (StringUtils.isBlank(contractEditTb)) {
			contractEditTb = "ocContract";
		}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", ocContract.getContractBillcode());
		map.put("tenantCode", ocContract.getTenantCode());
		if ("ocContract".equals(contractEditTb)) {
			BeanUtils.forceSetProperty(ocContract, ocContractEditDomain.getContractEditPro(),
					ocContractEditDomain.getContractEditValue());
			updateContractModel(ocContract);
		} else if ("ocContractGoods".equals(contractEditTb)) {
			map.put("contractGoodsCode", ocContractEditDomain.getContractEditTbno());
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(map);
			if (null == ocContractGoods) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.ocContractGoods", map.toString());
			}
			if (ocContractEditDomain.getContractEditPro().equals("goodsCamount")) {
				updateGoodsNum(ocContract, ocContractGoods, ocContractEditDomain.getContractEditValue());
			}
			BeanUtils.forceSetProperty(ocContractGoods, ocContractEditDomain.getContractEditPro(),
					ocContractEditDomain.getContractEditValue());
			updateContractGoodsModel(ocContractGoods);
		} else if ("ocPackage".equals(contractEditTb)) {
			map.put("packageCode", ocContractEditDomain.getContractEditTbno());
			OcPackage ocPackage = getPackageModelByCode(map);
			if (null == ocPackage) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.ocPackage", map.toString());
			}
			BeanUtils.forceSetProperty(ocPackage, ocContractEditDomain.getContractEditPro(),
					ocContractEditDomain.getContractEditValue());
			updatePackageModel(ocPackage);
		} else if ("ocContractpro".equals(contractEditTb)) {
			String contractproBillcode = ocContractEditDomain.getContractEditTbno();
			OcContractpro ocContractpro = ocContractproService.getcontractproByCode(ocContract.getTenantCode(),
					contractproBillcode);
			if (null == ocContractpro) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.ocContractpro", contractproBillcode);
			}
			BeanUtils.forceSetProperty(ocContractpro, ocContractEditDomain.getContractEditPro(),
					ocContractEditDomain.getContractEditValue());
			if (StringUtils.isNotBlank(ocContractEditDomain.getContractEditValue1())) {
				BeanUtils.forceSetProperty(ocContractpro, "contractproValue1",
						ocContractEditDomain.getContractEditValue1());
			}
			OcContractproDomain ocContractproDomain = new OcContractproDomain();
			try {
				BeanUtils.copyAllPropertys(ocContractproDomain, ocContractpro);
			} catch (Exception e) {
			}
			ocContractproService.updatecontractpro(ocContractproDomain);
		} else if ("sgOccontract".equals(contractEditTb)) {
			String contractBillcode = ocContractEditDomain.getContractEditTbno();
			Map inventoryMap = new HashMap();
			inventoryMap.put("tenantCode", ocContractEditDomain.getTenantCode());
			inventoryMap.put("contractBillcode", contractBillcode);
			String sgOcContractStr = (String) this.getInternalRouter()
					.inInvoke("sg.sgOccontract.getOccontractByBillCode", inventoryMap);
			if (StringUtils.isBlank(sgOcContractStr)) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.sgOccontract", contractBillcode);
			}
			SgOccontractReDomain sgOccontractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(sgOcContractStr,
					SgOccontractReDomain.class);
			BeanUtils.forceSetProperty(sgOccontractReDomain, ocContractEditDomain.getContractEditPro(),
					ocContractEditDomain.getContractEditValue());
			Map<String, Object> sendMap = new HashMap<String, Object>();
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateByEdit.updateSgOccontract",
					JsonUtil.buildNonDefaultBinder().toJson(sgOccontractReDomain));
			sendMap.put("sgOccontractDomain", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomain));
			this.getInternalRouter().inInvoke("sg.sgOccontract.updateOccontract", sendMap);
		} else if ("sgOccontractGoods".equals(contractEditTb)) {
			String contractGoodsCode = ocContractEditDomain.getContractEditTbno();
			Map inventoryMap = new HashMap();
			inventoryMap.put("tenantCode", ocContractEditDomain.getTenantCode());
			inventoryMap.put("contractGoodsCode", contractGoodsCode);
			String sgOcContractGoodsStr = (String) this.getInternalRouter()
					.inInvoke("sg.sgOccontract.getOccontractGoodsByCode", inventoryMap);
			if (StringUtils.isBlank(sgOcContractGoodsStr)) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.sgOccontractGoods",
						contractGoodsCode);
			}
			SgOccontractGoods sgOccontractGoods = JsonUtil.buildNormalBinder().getJsonToObject(sgOcContractGoodsStr,
					SgOccontractGoods.class);
			BeanUtils.forceSetProperty(sgOccontractGoods, ocContractEditDomain.getContractEditPro(),
					ocContractEditDomain.getContractEditValue());
			Map<String, Object> sendMap = new HashMap<String, Object>();
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateByEdit.updateSgOccontractGoods",
					JsonUtil.buildNonDefaultBinder().toJson(sgOccontractGoods));
			sendMap.put("sgOccontractGoodsDomain", JsonUtil.buildNormalBinder().toJson(sgOccontractGoods));
			this.getInternalRouter().inInvoke("sg.sgOccontract.updateOccontractGoods", sendMap);
		}
		if (ListUtil.isEmpty(ocContractEditDomain.getContractEditsettlDomainList())) {
			return;
		}
		List<OcContractSettl> settlList = queryContractSettlByContractCode(ocContract.getTenantCode(),
				ocContract.getContractBillcode());
		if (ListUtil.isNotEmpty(settlList)) {
			for (OcContractSettl ocContractSettl : settlList) {
				updateContractSettlState(ocContractSettl.getContractSettlId(), 1, 0);
			}
		}
		List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<>();
		for (OcContractEditsettlDomain ocContractEditsettlDomain : ocContractEditDomain
				.getContractEditsettlDomainList()) {
			OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
			ocContractEditsettlDomain.setContractBillcode(ocContract.getContractBillcode());
			ocContractEditsettlDomain.setTenantCode(ocContract.getTenantCode());
			if (StringUtils.isNotBlank(ocContractEditsettlDomain.getContractSettlBillcode())) {
    			Map<String, Object> seetMap = new HashMap<>();
    	        seetMap.put("tenantCode", ocContractEditsettlDomain.getTenantCode());
    	        seetMap.put("contractSettlBillcode", ocContractEditsettlDomain.getContractSettlBillcode());
    	        OcContractSettl ocContractSettl=getContractSettlByCode(seetMap);
    			if(null != ocContractSettl) {
    				ocContractSettlDomain.setContractSettlId(ocContractSettl.getContractSettlId());
    			}
			}
			try {
				BeanUtils.copyAllPropertys(ocContractSettlDomain, ocContractEditsettlDomain);
			} catch (Exception e) {
			}
			ocContractSettlDomainList.add(ocContractSettlDomain);
		}
		saveContractSettlBatch(ocContractSettlDomainList);
		countAmt(ocContract, ocContractSettlDomainList);
	}

	/**
	 * 重新计算合同各项金额及支付相关信息
	 *
	 * @param ocContract
	 * @param ocContractSettlDomainList
	 */
	private void countAmt(OcContract ocContract, List<OcContractSettlDomain> ocContractSettlDomainList) {
		if (null == ocContract || ListUtil.isEmpty(ocContractSettlDomainList)) {
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", ocContract.getContractBillcode());
		map.put("tenantCode", ocContract.getTenantCode());
		OcContractDomain ocContractDomain = getContractByCode(map);
		checkBtachPm(ocContractDomain, this.getPmCheckBean(ocContract));
		ocContractDomain.setOcContractSettlList(null);
		updateContract(ocContractDomain);
	}

	/**
	 * 获取批量操作支付相关的方法（ocContract需有数据）
	 *
	 * @param ocContract
	 * @return
	 */
	public PmCheckBean getPmCheckBean(OcContract ocContract) {
		if (null == ocContract) {
			return null;
		}
		PmCheckBean pmCheckBean = new PmCheckBean();
		pmCheckBean.setChannelCode(ocContract.getChannelCode());
		pmCheckBean.setContractPmode(ocContract.getContractPmode());
		pmCheckBean.setProappCode(ocContract.getAppmanageIcode());
		pmCheckBean.setTenantCode(ocContract.getTenantCode());
		UserBean userBean = new UserBean();
		pmCheckBean.setUserBean(userBean);
		userBean.setMemberCode(ocContract.getMemberBcode());
		userBean.setMemberName(ocContract.getMemberBname());
		userBean.setUserName(ocContract.getUserName());
		userBean.setProappCode(pmCheckBean.getProappCode());
		userBean.setTenantCode(pmCheckBean.getTenantCode());
		return pmCheckBean;
	}

}
