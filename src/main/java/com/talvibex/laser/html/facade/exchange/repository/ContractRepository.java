package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** Orders (oc.contract.*) as the cash payment page uses them. */
@Repository
public class ContractRepository extends SupperFacade {

	/** saves the order and answers its bill code */
	public String addContract(OcContractDomain contract, String ocContractReDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContract");
		pmap.putParamToJson("ocContractDomain", contract);
		OcContract saved = (OcContract) htmlIBaseService.senReObject(pmap, OcContract.class);
		return saved == null ? null : saved.getContractBillcode();
	}

	public OcContract getContract(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getContractByCode");
		pmap.putParamToJson("map", map);
		return (OcContract) htmlIBaseService.senReObject(pmap, OcContract.class);
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<OcContract> queryContractPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContract.class);
	}

	public HtmlJsonReBean updateContract(OcContract contract) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContract");
		pmap.putParamToJson("ocContractDomain", contract);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateContractDataState(Integer contractId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractState");
		pmap.putParam("contractId", contractId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** saves an order sent by a page and answers its bill code (oc.contract.saveContract answers the order) */
	public String saveContract(com.talvibex.laser.html.facade.exchange.domian.OcContractDomain contract) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContract");
		pmap.putParamToJson("ocContractDomain", contract);
		OcContract saved = htmlIBaseService.senReObject(pmap, OcContract.class);
		return saved == null ? null : saved.getContractBillcode();
	}

	/** saves an order sent by a page (its lines are in its package) and answers its bill code */
	public String addContract(com.talvibex.laser.html.facade.exchange.domian.OcContractDomain contract,
			java.util.List<com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsDomain> contractGoodsList) {
		return saveContract(contract);
	}

	public HtmlJsonReBean deleteContract(Integer contractId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.deleteContract");
		pmap.putParam("contractId", contractId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * an order's state change with the kind of change and its lines (oc.contract.updateContractState: the order
	 * service takes the state change only; the kind and the lines are not sent)
	 */
	public HtmlJsonReBean updateContractDataState(Integer contractId, Integer dataState, Integer oldDataState, Integer type,
			java.util.List<?> contractGoodsList) {
		return updateContractDataState(contractId, dataState, oldDataState);
	}

	/** the packages of an order (oc.contract.queryPackagePage) */
	@SuppressWarnings("unchecked")
	public java.util.List<com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain> queryPackageByContractCode(String contractBillcode,
			String tenantCode) {
		Map<String, Object> map = new java.util.HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryPackagePage");
		pmap.putParamToJson("map", map);
		SupQueryResult<com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain> rs = htmlIBaseService.sendReSupObject(pmap,
				com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain.class);
		return rs == null ? null : rs.getList();
	}

	/** sends the order's goods from stock: every package gets the delivery mode, name and bill number (oc.contract.saveContractSendGoods) */
	public HtmlJsonReBean saveContractSendGoods(String tenantCode, String contractBillcode, String packageMode, String packageName,
			String packageBillno) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContractSendGoods");
		Map<String, Object> map = new java.util.HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", contractBillcode);
		map.put("packageMode", packageMode);
		map.put("packageName", packageName);
		map.put("packageBillno", packageBillno);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** stores a package's changes (oc.contract.updatePackage) */
	public HtmlJsonReBean updatePackage(com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain ocPackageDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updatePackage");
		pmap.putParamToJson("ocPackageDomain", ocPackageDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the order lines of a query, with paging (oc.contract.queryContractGoodsPage) */
	public SupQueryResult<com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsReDomain> queryContractGoodsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsReDomain.class);
	}

	/** the refund of a code (oc.refund.getRefundByCode: refundCode, tenantCode) */
	public com.talvibex.laser.html.facade.exchange.domian.oc.OcRefundReDomain getRefundByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.refund.getRefundByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, com.talvibex.laser.html.facade.exchange.domian.oc.OcRefundReDomain.class);
	}

	/** moves a refund from one state to another (oc.refund.updateRefundState) */
	public HtmlJsonReBean updateRefundState(Integer refundId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.refund.updateRefundState");
		pmap.putParam("refundId", refundId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * a group-buy order's state change with the member's entry in the group buy
	 * (oc.contract.updateContractDataStateForGroupbuy: served by no part)
	 */
	public HtmlJsonReBean updateContractDataStateForGroupbuy(Integer contractId, Integer dataState, Integer oldDataState, String contractTypepro,
			com.talvibex.laser.html.facade.exchange.domian.RsResourceGinfolistDomain rsResourceGinfolistDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractDataStateForGroupbuy");
		pmap.putParam("contractId", contractId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParam("contractTypepro", contractTypepro);
		pmap.putParamToJson("rsResourceGinfolistDomain", rsResourceGinfolistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * the orders holding the goods: a page of its order lines (oc.contract.queryContractGoodsPage by goodsCode, the paging
	 * of param), each line's order (getContract by its bill code)
	 */
	public SupQueryResult<OcContract> queryContractByGoodsCode(String goodsCode, Map<String, Object> param) {
		Map<String, Object> map = new java.util.HashMap<String, Object>(param);
		map.put("goodsCode", goodsCode);
		SupQueryResult<com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsReDomain> lines = queryContractGoodsPage(map);
		SupQueryResult<OcContract> result = new SupQueryResult<OcContract>();
		java.util.List<OcContract> list = new java.util.ArrayList<OcContract>();
		if (null != lines && null != lines.getList()) {
			for (com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsReDomain line : lines.getList()) {
				Map<String, Object> cmap = new java.util.HashMap<String, Object>();
				cmap.put("contractBillcode", line.getContractBillcode());
				cmap.put("tenantCode", line.getTenantCode());
				OcContract contract = getContract(cmap);
				if (null != contract) {
					list.add(contract);
				}
			}
			result.setPageTools(lines.getPageTools());
		}
		result.setList(list);
		return result;
	}
}
