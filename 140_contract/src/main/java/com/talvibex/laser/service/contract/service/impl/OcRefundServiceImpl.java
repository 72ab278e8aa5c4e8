package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRefundGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcRefundMapper;
import com.talvibex.laser.service.contract.domain.DisChannelsendDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcRefundCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcRefundCtrlDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundFileDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDataDomain;
import com.talvibex.laser.service.contract.engine.RefundPollThread;
import com.talvibex.laser.service.contract.engine.RefundPutThread;
import com.talvibex.laser.service.contract.engine.RefundService;
import com.talvibex.laser.service.contract.enumc.RefundState;
import com.talvibex.laser.service.contract.enumc.RefundType;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundCtrl;
import com.talvibex.laser.service.contract.model.OcRefundFile;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.model.OcRefundPmGoods;
import com.talvibex.laser.service.contract.model.OcSendcontractApi;
import com.talvibex.laser.service.contract.model.OcSendcontractApiconf;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.model.PtradeBackBean;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.contract.service.OcRefundCtrlService;
import com.talvibex.laser.service.contract.service.OcRefundFileService;
import com.talvibex.laser.service.contract.service.OcRefundPmGoodsService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.contract.service.OcRefundSettlService;
import com.talvibex.laser.service.contract.service.OcSendDataBaseService;
import com.talvibex.laser.service.contract.service.OcSendcontractApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcRefundServiceImpl extends BaseServiceImpl implements OcRefundService {
	public static final String SYS_CODE = "oc.CONTRACT.OcRefundServiceImpl";

	private static RefundService refundService;
	private static Object lock = new Object();
	
    private OcRefundMapper ocRefundMapper;
    private OcRefundGoodsMapper ocRefundGoodsMapper;
    private OcRefundSettlService ocRefundSettlService;
    private OcRefundFileService ocRefundFileService;
    private OcContractService ocContractService;
    private OcSendcontractApiService ocSendcontractApiService;
    private OcSendDataBaseService ocSendDataBaseService;
	OcRefundCtrlService ocRefundCtrlService;
	private OcRefundPmGoodsService ocRefundPmGoodsService;
	OcContractproService ocContractproService;

	public OcRefundPmGoodsService getOcRefundPmGoodsService() {
		return ocRefundPmGoodsService;
	}
	public void setOcRefundPmGoodsService(OcRefundPmGoodsService ocRefundPmGoodsService) {
		this.ocRefundPmGoodsService = ocRefundPmGoodsService;
	}
	public static void setRefundService(RefundService refundService1) {
		refundService = refundService1;
	}

	public void setOcRefundCtrlService(OcRefundCtrlService ocRefundCtrlService) {
		this.ocRefundCtrlService = ocRefundCtrlService;
	}
	public OcSendDataBaseService getOcSendDataBaseService() {
		if(null==ocSendDataBaseService){
			ocSendDataBaseService = (OcSendDataBaseService) SpringApplicationContextUtil.getBean("ocSendDataBaseService");
		}
		
		return ocSendDataBaseService;
	}
	public OcContractproService getContractproService() {
		if(null==this.ocContractproService){
			this.ocContractproService=(OcContractproService) SpringApplicationContextUtil.getBean("ocContractproService");
		}
		return ocContractproService;
	}
	public void setOcSendcontractApiService(OcSendcontractApiService ocSendcontractApiService) {
		this.ocSendcontractApiService = ocSendcontractApiService;
	}


	public OcContractService getOcContractService() {
		return ocContractService;
	}

	public void setOcContractService(OcContractService ocContractService) {
		this.ocContractService = ocContractService;
	}

	public OcRefundFileService getOcRefundFileService() {
		return ocRefundFileService;
	}

	public void setOcRefundFileService(OcRefundFileService ocRefundFileService) {
		this.ocRefundFileService = ocRefundFileService;
	}

	public OcRefundSettlService getOcRefundSettlService() {
		return ocRefundSettlService;
	}

	public void setOcRefundSettlService(OcRefundSettlService ocRefundSettlService) {
		this.ocRefundSettlService = ocRefundSettlService;
	}

	public void setOcRefundMapper(OcRefundMapper ocRefundMapper) {
		this.ocRefundMapper = ocRefundMapper;
	}

	public void setOcRefundGoodsMapper(OcRefundGoodsMapper ocRefundGoodsMapper) {
		this.ocRefundGoodsMapper = ocRefundGoodsMapper;
	}

	private Date getSysDate() {
		try {
			return this.ocRefundMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRefundServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * This returns an empty string when valid. Otherwise it returns every missing field,
	 * concatenated with semicolons.
	 */
	private String checkRefund(OcRefundDomain ocRefundDomain) {
		if (null == ocRefundDomain) {
			return "参数为空";
		}

		String msg = "";
		if (StringUtils.isBlank(ocRefundDomain.getContractBillcode())) {
			msg = msg + "ContractBillcode为空;";
		}
		if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
			msg = msg + "TenantCode为空;";
		}
		if (StringUtils.isBlank(ocRefundDomain.getRefundType())) {
			msg = msg + "RefundType为空;";
		}

		return msg;
	}

	private void setRefundDefault(OcRefund ocRefund) {
		if (null == ocRefund) {
			return;
		}
		if (null == ocRefund.getDataState()) {
			ocRefund.setDataState(Integer.valueOf(0));
		}
		if (null == ocRefund.getGmtCreate()) {
			ocRefund.setGmtCreate(getSysDate());
		}
		ocRefund.setGmtModified(getSysDate());
		if (StringUtils.isBlank(ocRefund.getRefundCode())) {
		    ocRefund.setRefundCode(getNo(null, OcRefund.class.getSimpleName(), "refundCode", ocRefund.getTenantCode()));
		}
	}

	/**
	 * This returns 0 when the query fails.
	 */
	private int getRefundMaxCode() {
		int code = 0;
		try {
			return this.ocRefundMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRefundServiceImpl.getRefundMaxCode", e);
		}
		return code;
	}

	private void setRefundUpdataDefault(OcRefund ocRefund) {
		if (null == ocRefund) {
			return;
		}
		ocRefund.setGmtModified(getSysDate());
	}

	private void saveRefundModel(OcRefund ocRefund) throws ApiException {
		if (null == ocRefund) {
			return;
		}
		try {
			this.ocRefundMapper.insert(ocRefund);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRefundModel.ex", e);
		}
	}

	private OcRefund getRefundModelById(Integer refundId) {
		if (null == refundId) {
			return null;
		}
		try {
			return this.ocRefundMapper.selectByPrimaryKey(refundId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRefundModelById", e);
			return null;
		}
	}

	public OcRefund getRefundModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.ocRefundMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRefundModelByCode", e);
			return null;
		}
	}

	public void delRefundModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.ocRefundMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRefundModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delRefundModelByCode.num");
		}
	}

	private void deleteRefundModel(Integer refundId) throws ApiException {
		if (null == refundId) {
			return;
		}
		int num = 0;
		try {
			num = this.ocRefundMapper.deleteByPrimaryKey(refundId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRefundModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteRefundModel.num");
		}
	}

	private void updateRefundModel(OcRefund ocRefund) throws ApiException {
		if (null == ocRefund) {
			return;
		}
		try {
			this.ocRefundMapper.updateByPrimaryKeySelective(ocRefund);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRefundModel.ex", e);
		}
	}

	private void updateStateRefundModel(Integer refundId, Integer dataState, Integer oldDataState) throws ApiException {
		if ((null == refundId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("refundId", refundId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// This logs at error level on every call, before and after the update.
		this.logger.error("oc.CONTRACT.OcRefundServiceImplupdateStateRefundModel====" +map);
		int num = 0;
		try {
			num = this.ocRefundMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRefundModel.ex", e);
		}
		// The update matches both refundId and oldDataState. Zero rows affected means the row is
		// missing or its state has changed, and that is reported as an exception.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRefundModel.null");
		}
		this.logger.error("oc.CONTRACT.OcRefundServiceImplupdateStateRefundModel!!!!!!!!!" +num);
	}

	private OcRefund makeRefund(OcRefundDomain ocRefundDomain, OcRefund ocRefund) {
		if (null == ocRefundDomain) {
			return null;
		}
		if (null == ocRefund) {
			ocRefund = new OcRefund();
		}
		try {
			BeanUtils.copyAllPropertys(ocRefund, ocRefundDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRefund", e);
			return null;
		}
		return ocRefund;
	}

	private List<OcRefund> queryRefundModelPage(Map<String, Object> parammap) {
		try {
			return this.ocRefundMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRefundModel", e);
		}
		return null;
	}

	private int countRefund(Map<String, Object> map) {
		int countnum = 0;
		try {
			countnum = this.ocRefundMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRefund", e);
		}
		return countnum;
	}

	private String checkRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) {
		if (null == ocRefundGoodsDomain) {
			return "参数为空";
		}

		String msg = "";
		if (StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())) {
			msg = msg + "ContractGoodsCode为空;";
		}
		if (StringUtils.isBlank(ocRefundGoodsDomain.getTenantCode())) {
			msg = msg + "TenantCode为空;";
		}

		return msg;
	}

	private void setRefundGoodsDefault(OcRefundGoods ocRefundGoods) {
		if (null == ocRefundGoods) {
			return;
		}
		if (null == ocRefundGoods.getDataState()) {
			ocRefundGoods.setDataState(Integer.valueOf(0));
		}
		if (null == ocRefundGoods.getGmtCreate()) {
			ocRefundGoods.setGmtCreate(getSysDate());
		}
		ocRefundGoods.setGmtModified(getSysDate());
		if (StringUtils.isBlank(ocRefundGoods.getRefundGoodsCode())) {
			ocRefundGoods.setRefundGoodsCode(createUUIDString());
		}
	}

	private int getRefundGoodsMaxCode() {
		int code = 0;
		try {
			return this.ocRefundGoodsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRefundServiceImpl.getRefundGoodsMaxCode", e);
		}
		return code;
	}

	private void setRefundGoodsUpdataDefault(OcRefundGoods ocRefundGoods) {
		if (null == ocRefundGoods) {
			return;
		}
		ocRefundGoods.setGmtModified(getSysDate());
	}

	private void saveRefundGoodsModel(OcRefundGoods ocRefundGoods) throws ApiException {
		if (null == ocRefundGoods) {
			return;
		}
		try {
			this.ocRefundGoodsMapper.insert(ocRefundGoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRefundGoodsModel.ex", e);
		}
	}

	private void saveBatchRefundGoodsModel(List<OcRefundGoods> ocRefundGoodsList) throws ApiException {
		if ((null == ocRefundGoodsList) || (ocRefundGoodsList.isEmpty())) {
			return;
		}
		try {
			this.ocRefundGoodsMapper.insertBatch(ocRefundGoodsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveBatchRefundGoodsModel.ex", e);
		}
	}

	private OcRefundGoods getRefundGoodsModelById(Integer refundGoodsId) {
		if (null == refundGoodsId) {
			return null;
		}
		try {
			return this.ocRefundGoodsMapper.selectByPrimaryKey(refundGoodsId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRefundGoodsModelById", e);
			return null;
		}
	}

	public OcRefundGoods getRefundGoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.ocRefundGoodsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRefundGoodsModelByCode", e);
			return null;
		}
	}

	public void delRefundGoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.ocRefundGoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRefundGoodsModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delRefundGoodsModelByCode.num");
		}
	}

	private void deleteRefundGoodsModel(Integer refundGoodsId) throws ApiException {
		if (null == refundGoodsId) {
			return;
		}
		int num = 0;
		try {
			num = this.ocRefundGoodsMapper.deleteByPrimaryKey(refundGoodsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRefundGoodsModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteRefundGoodsModel.num");
		}
	}

	private void updateRefundGoodsModel(OcRefundGoods ocRefundGoods) throws ApiException {
		if (null == ocRefundGoods) {
			return;
		}
		try {
			this.ocRefundGoodsMapper.updateByPrimaryKeySelective(ocRefundGoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRefundGoodsModel.ex", e);
		}
	}

	private void updateStateRefundGoodsModel(Integer refundGoodsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((null == refundGoodsId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("refundGoodsId", refundGoodsId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.ocRefundGoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRefundGoodsModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRefundGoodsModel.null");
		}
	}

	private OcRefundGoods makeRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain, OcRefundGoods ocRefundGoods) {
		if (null == ocRefundGoodsDomain) {
			return null;
		}
		if (null == ocRefundGoods) {
			ocRefundGoods = new OcRefundGoods();
		}
		try {
			BeanUtils.copyAllPropertys(ocRefundGoods, ocRefundGoodsDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRefundGoods", e);
			return null;
		}
		return ocRefundGoods;
	}

	private List<OcRefundGoods> queryRefundGoodsModelPage(Map<String, Object> parammap) {
		try {
			return this.ocRefundGoodsMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRefundGoodsModel", e);
		}
		return null;
	}

	private int countRefundGoods(Map<String, Object> map) {
		int countnum = 0;
		try {
			countnum = this.ocRefundGoodsMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRefundGoods", e);
		}
		return countnum;
	}

	@Override
	public OcSendcontractData saveRefundRe(OcRefundDomain ocRefundDomain) throws ApiException {
		OcRefund ocRefund = saveRefundModle(ocRefundDomain);
		if(null==ocRefund) {
			return null;
		}
		return saveSendcontractDataRe(ocRefund,"add");
	}
	
	@Override
	public OcRefund saveRefundre(OcRefundDomain ocRefundDomain) throws ApiException {
		
		return saveRefundModle(ocRefundDomain);
	}
	
	@Override
	public String saveBatchRefund(List<OcRefundDomain> ocRefundDomainList) throws ApiException {
		if(ListUtil.isEmpty(ocRefundDomainList))
			return null;
		String code=null;
		for(OcRefundDomain ocRefundDomain :ocRefundDomainList){
			code = saveRefund(ocRefundDomain);
		}
		return code;
	}
	/**
	 * 保存
	 *@param ocRefundDomain
	 *@return
	 */
	@Override
	public String saveRefund(OcRefundDomain ocRefundDomain) throws ApiException {
		OcRefund ocRefund = saveRefundModle(ocRefundDomain);
		return ocRefund.getRefundCode();
	}


	/**
	 * Insert order is refund row, control record, goods and their promotion goods, then files.
	 * Generated refundCode, id and control seqno are written back onto the caller's domain.
	 */
	private OcRefund saveRefundModle(OcRefundDomain ocRefundDomain) {
		String msg = checkRefund(ocRefundDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveRefund.checkRefund", msg);
		}
		OcRefund ocRefund = makeRefund(ocRefundDomain, null);
		// A refundCode supplied by the caller is kept. Only a blank code gets a newly generated
		// number.
		setRefundDefault(ocRefund);
		saveRefundModel(ocRefund);
		String refundCtrlSeqno = saveOcRefundCtrl(ocRefund);
		saveBatchRefundGoods(ocRefundDomain.getOcRefundGoodsDomainList(), ocRefund);
		if(null!=ocRefundDomain.getOcRefundFileDomainList()&&!ocRefundDomain.getOcRefundFileDomainList().isEmpty())
		saveBatchFile(ocRefundDomain.getOcRefundFileDomainList(),ocRefund);
		//写回
		ocRefundDomain.setRefundCtrlSeqno(refundCtrlSeqno);
		ocRefundDomain.setRefundCode(ocRefund.getRefundCode());
		ocRefundDomain.setRefundId(ocRefund.getRefundId());
		return ocRefund;
	}
	private String saveOcRefundCtrl(OcRefund ocRefund) {
		if(null==ocRefund)
			return null;
		OcRefundCtrlDomain ocRefundCtrlDomain = createOcRefundCtrlDomain(ocRefund);
		if(null==ocRefundCtrlDomain)
			return null;
		return ocRefundCtrlService.saveRefundCtrl(ocRefundCtrlDomain);
		
	}

	private OcRefundCtrlDomain createOcRefundCtrlDomain(OcRefund ocRefund) {
		if(null==ocRefund)
			return null;
		OcRefundCtrlDomain ocRefundCtrlDomain = new OcRefundCtrlDomain();
		ocRefundCtrlDomain.setRefundCode(ocRefund.getRefundCode());
		ocRefundCtrlDomain.setTenantCode(ocRefund.getTenantCode());
		ocRefundCtrlDomain.setContractBbillcode(ocRefund.getContractBbillcode());
		ocRefundCtrlDomain.setContractBillcode(ocRefund.getContractBillcode());
		return ocRefundCtrlDomain;
	}

	private void saveBatchFile(List<OcRefundFileDomain> ocRefundFileDomainList, OcRefund ocRefund) {
		if((null != ocRefundFileDomainList) && (!ocRefundFileDomainList.isEmpty()) && null != ocRefund ){
			String tenantCode = ocRefund.getTenantCode();
			for(OcRefundFileDomain ocRefundFileDomain : ocRefundFileDomainList){
				ocRefundFileDomain.setRefundCode(ocRefund.getRefundCode());
				ocRefundFileDomain.setTenantCode(tenantCode);
				ocRefundFileDomain.setContractBillcode(ocRefund.getContractBillcode());
			}
			this.ocRefundFileService.saveRefundFileBatch(ocRefundFileDomainList);
		}
	}
	/**
	 * 修改状态
	 */
	@Override
	public OcSendcontractData updateRefundState(Integer refundId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateRefundModel(refundId, dataState, oldDataState);
		OcRefund ocRefund = getRefundModelById(refundId);
		return saveSendcontractDataRe(ocRefund,"update");
	}
	private OcSendcontractData saveSendcontractDataRe(OcRefund ocRefund,String sendcontractDataType) {
		if(null==ocRefund)
			return null;
		OcSendcontractDataDomain ocSendcontractDataDomain = new OcSendcontractDataDomain();
		ocSendcontractDataDomain.setAppmanageIcode(ocRefund.getAppmanageIcode());
		ocSendcontractDataDomain.setMemberBcode(ocRefund.getMemberBcode());
		ocSendcontractDataDomain.setMemberBname(ocRefund.getMemberBname());
		ocSendcontractDataDomain.setMemberCcode(ocRefund.getMemberCcode());
		ocSendcontractDataDomain.setMemberCname(ocRefund.getMemberCname());
		ocSendcontractDataDomain.setMemberCode(ocRefund.getMemberCode());
		ocSendcontractDataDomain.setMemberName(ocRefund.getMemberName());
		ocSendcontractDataDomain.setSendcontractDataOpcode(ocRefund.getRefundCode());
		ocSendcontractDataDomain.setSendcontractDataType(sendcontractDataType);
		ocSendcontractDataDomain.setTenantCode(ocRefund.getTenantCode());
		return getOcSendDataBaseService().synSendcontractDataRe(ocSendcontractDataDomain);
	}
	
	/**
	 * 简化更新
	 */
	@Override
	public void updateRefund(OcRefundDomain ocRefundDomain) throws ApiException {
		String msg = checkRefund(ocRefundDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateRefund.checkRefund", msg);
		}
		OcRefund oldOcRefund = getRefundModelById(ocRefundDomain.getRefundId());
		if (null == oldOcRefund) {
			throw new ApiException(SYS_CODE + ".updateRefund.null", "数据为空");
		}
		// The state is "updated" to its own current value, which works as an existence/lock check.
		// It throws if no row matches, before the full field update.
		updateStateRefundModel(ocRefundDomain.getRefundId(), oldOcRefund.getDataState(), oldOcRefund.getDataState());
		OcRefund ocRefund = makeRefund(ocRefundDomain, oldOcRefund);
		setRefundUpdataDefault(ocRefund);
		updateRefundModel(ocRefund);
	}

	
	@Override
	public OcRefundReDomain getRefund(Integer refundId) {
		return makeOcRefundDomain(getRefundModelById(refundId));
	}
	
	private OcRefundReDomain makeOcRefundDomainRe(OcRefund ocRefund) {
		if (null == ocRefund) {
			return null;
		}
		OcRefundReDomain ocRefundReDomain = new OcRefundReDomain();
		try {
			BeanUtils.copyAllPropertys(ocRefundReDomain, ocRefund);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeOcRefundDomain.e", e);
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("refundCode", ocRefund.getRefundCode());
		map.put("tenantCode", ocRefund.getTenantCode());
		QueryResult<OcRefundFile> qlist = ocRefundFileService.queryRefundFilePage(map);
		if (null != qlist) {
			ocRefundReDomain.setOcRefundFileDomainList(makeFileDomain(qlist.getList()));
		}
		ocRefundReDomain.setOcRefundGoodsDomainList(makeGoodsDomain(queryRefundGoodsModelPage(map)));
		
		return ocRefundReDomain;
		
	}

	private List<OcRefundFileDomain> makeFileDomain(List<OcRefundFile> ocRefundFileList) {
		if(ListUtil.isEmpty(ocRefundFileList))
			return null;
		List<OcRefundFileDomain> ocRefundFileDomainList = new ArrayList<OcRefundFileDomain>();
		for(OcRefundFile ocRefundFile : ocRefundFileList){
			OcRefundFileDomain ocRefundFileDomain = new OcRefundFileDomain();
			try {
				BeanUtils.copyAllPropertys(ocRefundFileDomain, ocRefundFile);
				ocRefundFileDomainList.add(ocRefundFileDomain);
			} catch (Exception e) {
			}
		}
		return ocRefundFileDomainList;
	}

	private List<OcRefundGoodsDomain> makeGoodsDomain(List<OcRefundGoods> ocRefundGoodsList) {
		if(ListUtil.isEmpty(ocRefundGoodsList))
			return null;
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<OcRefundGoodsDomain>();
		// One map is reused across the loop. Each pass overwrites both keys, so each query sees
		// only the current goods line.
		Map<String,Object> map = new HashMap<>();
		for(OcRefundGoods ocRefundGoods : ocRefundGoodsList){
			OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
			try {
				BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocRefundGoods);
				map.put("tenantCode",ocRefundGoodsDomain.getTenantCode());
				map.put("refundGoodsCode",ocRefundGoodsDomain.getRefundGoodsCode());
				QueryResult<OcRefundPmGoods> ocRefundPmGoodsQueryResult = ocRefundPmGoodsService.queryRefundPmGoodsPage(map);
				if(ListUtil.isNotEmpty(ocRefundPmGoodsQueryResult.getList())){
					ocRefundGoodsDomain.setOcRefundPmGoodsDomainList(makeFundPmGoodsDomain(ocRefundPmGoodsQueryResult.getList()));
				}
				ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
			} catch (Exception e) {
			}
		}
		return ocRefundGoodsDomainList;
	}

	private List<OcRefundPmGoodsDomain> makeFundPmGoodsDomain(List<OcRefundPmGoods> ocRefundPmGoodsDomainList) {
		if(ListUtil.isEmpty(ocRefundPmGoodsDomainList))
			return null;
		List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList1 = new ArrayList<OcRefundPmGoodsDomain>();
		for(OcRefundPmGoods ocRefundPmGoodsDomain1 : ocRefundPmGoodsDomainList){
			OcRefundPmGoodsDomain ocRefundPmGoodsDomain = new OcRefundPmGoodsDomain();
			try {
				BeanUtils.copyAllPropertys(ocRefundPmGoodsDomain, ocRefundPmGoodsDomain1);
				ocRefundPmGoodsDomainList1.add(ocRefundPmGoodsDomain);
			} catch (Exception e) {
			}
		}
		return ocRefundPmGoodsDomainList1;
	}

	private OcRefundReDomain makeOcRefundDomain(OcRefund ocRefund) {
		if (null == ocRefund) {
			return null;
		}
		OcRefundReDomain ocRefundReDomain = new OcRefundReDomain();
		try {
			BeanUtils.copyAllPropertys(ocRefundReDomain, ocRefund);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeOcRefundDomain.e", e);
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("refundCode", ocRefund.getRefundCode());
		map.put("tenantCode", ocRefund.getTenantCode());
		QueryResult<OcRefundFile> qlist = ocRefundFileService.queryRefundFilePage(map);
		// The goods are read twice. The result of line 761 overwrites the one from 759.
		QueryResult<OcRefundGoods> ocRefundGoodsQueryResult = queryRefundGoodsPage(map);
		if (null != qlist) {
			ocRefundReDomain.setOcRefundFileList(qlist.getRows());
		}
		if (null != ocRefundGoodsQueryResult) {
			ocRefundReDomain.setOcRefundGoodsList(ocRefundGoodsQueryResult.getRows());
		}
		ocRefundReDomain.setOcRefundGoodsList(queryRefundGoodsModelPage(map));
		return ocRefundReDomain;
	}

	private List<OcRefundReDomain> makeOcRefundReDomainList(List<OcRefund> ocRefundList,Map<String, Object> map) {
		if(ListUtil.isEmpty(ocRefundList))
			return null;
		List<OcRefundReDomain> refundReDomainList = new ArrayList<OcRefundReDomain>();
		// The optional flags are read as strings: only a value whose text is "true", ignoring
		// case, enables the contract-product or contract-goods enrichment.
		boolean ocContractProFlag = null==map.get("ocContractProFlag")?false:Boolean.valueOf(map.get("ocContractProFlag").toString());
		boolean ocContractGoodsFlag = null==map.get("ocContractGoodsFlag")?false:Boolean.valueOf(map.get("ocContractGoodsFlag").toString());
			for(OcRefund ocRefund :ocRefundList){
				OcRefundReDomain ocRefundReDomain = makeOcRefundDomain(ocRefund);
				if(ocContractProFlag){
					queryContractpro(ocRefundReDomain);
				}
				if(ocContractGoodsFlag)
					queryContractGoods(ocRefundReDomain);
				refundReDomainList.add(ocRefundReDomain);
		}
		return refundReDomainList;
	}

	/**
	 * Only goods lines that have a contractGoodsCode are looked up. The refunded quantity is
	 * carried over as the contract goods' refund number.
	 */
	void queryContractGoods(OcRefundReDomain ocRefundReDomain) {
		List<OcRefundGoods> ocRefundGoodsList = ocRefundReDomain.getOcRefundGoodsList();
		if(ListUtil.isEmpty(ocRefundGoodsList))
			return;
		List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();
		for(OcRefundGoods ocRefundGoods :ocRefundGoodsList){
			Map<String, Object> parammap = new HashMap<>();
			if(null!=ocRefundGoods.getContractGoodsCode()){
				OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
				parammap.put("contractGoodsCode", ocRefundGoods.getContractGoodsCode());
				parammap.put("tenantCode", ocRefundGoods.getTenantCode());
				OcContractGoods ocContractGoods = ocContractService.getContractGoodsByCode(parammap);
				try {
					BeanUtils.copyAllPropertys(ocContractGoodsDomain, ocContractGoods);
				} catch (Exception e) {
					e.printStackTrace();
				}
				ocContractGoodsDomain.setContractGoodsRefnum(ocRefundGoods.getRefundGoodsNum());
				list.add(ocContractGoodsDomain);
			}
		}
		ocRefundReDomain.setGoodsList(list);
	}

	void queryContractpro(OcRefundReDomain ocRefundReDomain) {
		List<OcContractpro> proList = getContractproService().querycontractproByOrderCode(ocRefundReDomain.getTenantCode(), ocRefundReDomain.getContractBillcode());
		ocRefundReDomain.setOcContractproDomainList(makeOcContractproDomainList(proList));
	}

	private List<OcContractproDomain> makeOcContractproDomainList(List<OcContractpro> ocContractproList) {
		if(null != ocContractproList && !ocContractproList.isEmpty()){
			List<OcContractproDomain> list = new ArrayList<>();
			for(OcContractpro ocContractpro : ocContractproList){
				list.add(makeOcContractproDomain(ocContractpro));
			}
			return list;
		}
		return null;
	}

	private OcContractproDomain makeOcContractproDomain(OcContractpro ocContractpro) {
		if (null == ocContractpro) {
			return null;
		}
		OcContractproDomain ocContractproDomain = new OcContractproDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractproDomain, ocContractpro);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeOcContractproDomain", e);
			return null;
		}
		return ocContractproDomain;
	}

	@Override
	public void deleteRefund(Integer refundId) throws ApiException {
		deleteRefundModel(refundId);
	}

	@Override
	public QueryResult<OcRefund> queryRefundPage(Map<String, Object> map) {
		List<OcRefund> ocRefundList = queryRefundModelPage(map);
		QueryResult<OcRefund> queryResult = new QueryResult<OcRefund>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countRefund(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ocRefundList);
		return queryResult;
	}
	
	@Override
	public QueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> map) {
		// The count runs before the query and again after it. A zero count skips the query and
		// leaves an empty list.
		int count = countRefund(map);
		List<OcRefundReDomain> ocRefundList = new ArrayList<>();
		if(count>0)
			ocRefundList = queryRefundReDomainModelPage(map);
		QueryResult<OcRefundReDomain> queryResult = new QueryResult<OcRefundReDomain>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countRefund(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ocRefundList);
		return queryResult;
	}

	private List<OcRefundReDomain> queryRefundReDomainModelPage(Map<String, Object> map) {
		List<OcRefund> ocRefundList = queryRefundModelPage(map);
		return makeOcRefundReDomainList(ocRefundList,map);
	}
	

	@Override
	public OcRefundReDomain getRefundByCode(Map<String, Object> map) {
		return makeOcRefundDomain(getRefundModelByCode(map));
	}
	
	@Override
	public OcRefundReDomain getRefundDomainByCode(Map<String, Object> map) {
		return makeOcRefundDomainRe(getRefundModelByCode(map));
	}

	@Override
	public void delRefundByCode(Map<String, Object> map) throws ApiException {
		delRefundModelByCode(map);
	}
	/*
	 * 单个保存
	 */
	@Override
	public String saveRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) throws ApiException {
		OcRefundGoods ocRefundGoods = makeRefundGoods(ocRefundGoodsDomain);
		saveRefundGoodsModel(ocRefundGoods);
		return ocRefundGoods.getRefundGoodsCode();
	}

	/**
	 * Each goods line gets its UUID refundGoodsCode in makeRefundGoods before its promotion goods
	 * are linked to it, so the promotion goods must be built after that call. A goods line failing
	 * validation aborts the whole batch.
	 */
	private void saveBatchRefundGoods(List<OcRefundGoodsDomain> ocRefundGoodsDomainList,OcRefund ocRefund) {
		if((null != ocRefundGoodsDomainList) && (!ocRefundGoodsDomainList.isEmpty()) &&null != ocRefund ){
			List<OcRefundGoods> ocRefundGoodsList = new ArrayList<>();
			List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList = new ArrayList<>();
			for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList){
				ocRefundGoodsDomain.setRefundCode(ocRefund.getRefundCode());
				ocRefundGoodsDomain.setContractBillcode(ocRefund.getContractBillcode());
				OcRefundGoods ocRefundGoods = makeRefundGoods(ocRefundGoodsDomain);
				ocRefundGoodsList.add(ocRefundGoods);
				if(ListUtil.isNotEmpty(ocRefundGoodsDomain.getOcRefundPmGoodsDomainList())){
					for(OcRefundPmGoodsDomain ocRefundPmGoodsDomain : ocRefundGoodsDomain.getOcRefundPmGoodsDomainList()){
						ocRefundPmGoodsDomain.setContractBillcode(ocRefundGoodsDomain.getContractBillcode());
						ocRefundPmGoodsDomain.setContractGoodsCode(ocRefundGoodsDomain.getContractGoodsCode());
						ocRefundPmGoodsDomain.setRefundGoodsCode(ocRefundGoods.getRefundGoodsCode());
						ocRefundPmGoodsDomain.setRefundBillcode(ocRefund.getRefundCode());
						ocRefundPmGoodsDomainList.add(ocRefundPmGoodsDomain);
					}
				}
			}
			// Promotion goods are saved before their goods lines, in one batch.
			if(ListUtil.isNotEmpty(ocRefundPmGoodsDomainList)){
				ocRefundPmGoodsService.saveRefundPmGoodsBatch(ocRefundPmGoodsDomainList);
			}
			saveBatchRefundGoodsModel(ocRefundGoodsList);
		}
	}
	private OcRefundGoods makeRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) {
		String msg = checkRefundGoods(ocRefundGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveRefundGoods.checkRefundGoods", msg);
		}
		OcRefundGoods ocRefundGoods = makeRefundGoods(ocRefundGoodsDomain, null);
		setRefundGoodsDefault(ocRefundGoods);
		return ocRefundGoods;
	}

	@Override
	public void updateRefundGoodsState(Integer refundGoodsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateRefundGoodsModel(refundGoodsId, dataState, oldDataState);
	}
	
	/**
	 * 简化更新
	 */
	@Override
	public void updateRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) throws ApiException {
		String msg = checkRefundGoods(ocRefundGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateRefundGoods.checkRefundGoods", msg);
		}
		OcRefundGoods oldOcRefundGoods = getRefundGoodsModelById(ocRefundGoodsDomain.getRefundGoodsId());
		if (null == oldOcRefundGoods) {
			throw new ApiException(SYS_CODE + ".updateRefundGoods.null", "数据为空");
		}
		OcRefundGoods ocRefundGoods = makeRefundGoods(ocRefundGoodsDomain, oldOcRefundGoods);
		setRefundGoodsUpdataDefault(ocRefundGoods);
		updateRefundGoodsModel(ocRefundGoods);
	}

	@Override
	public OcRefundGoods getRefundGoods(Integer refundGoodsId) {
		return getRefundGoodsModelById(refundGoodsId);
	}

	@Override
	public void deleteRefundGoods(Integer refundGoodsId) throws ApiException {
		deleteRefundGoodsModel(refundGoodsId);
	}

	@Override
	public QueryResult<OcRefundGoods> queryRefundGoodsPage(Map<String, Object> map) {
		List<OcRefundGoods> ocRefundGoodsList = queryRefundGoodsModelPage(map);
		QueryResult<OcRefundGoods> queryResult = new QueryResult<OcRefundGoods>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countRefundGoods(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ocRefundGoodsList);
		return queryResult;
	}

	@Override
	public OcRefundGoods getRefundGoodsByCode(Map<String, Object> map) {
		return getRefundGoodsModelByCode(map);
	}

	@Override
	public void delRefundGoodsByCode(Map<String, Object> map) throws ApiException {
		delRefundGoodsModelByCode(map);
	}
	/**
	 * 订单仓库接收返回
	 */
	@Override
	public OcSendcontractData updateRefundRes(String refundCode, String tenantCode,Map<String, Object> map) {
		if(StringUtils.isEmpty(refundCode)||
				StringUtils.isEmpty(tenantCode))
			throw new ApiException(SYS_CODE+".updateRefundRes.null", "参数为空");
		Map<String, Object> qmap = new HashMap<>();
		qmap.put("refundCode", refundCode);
		qmap.put("tenantCode", tenantCode);
		OcRefund ocRefund = getRefundModelByCode(qmap);
		if(ocRefund == null)
			throw new ApiException(SYS_CODE+".updateRefundRes.no", "退款订单不存在");
		Integer oldDatastate = ocRefund.getDataState();
		Integer datastate=0;
		// Integer is compared with == here, so the match depends on boxing identity: it holds for
		// small cached values and for an identical reference, and a state outside the Integer
		// cache would fall through to the error branch.
		if(oldDatastate==RefundState.APPLY.getCode()){
			//借用订单撤销
			datastate=RefundState.REVOKE.getCode();
		}else if(oldDatastate==RefundState.SEND.getCode()){
			datastate=RefundState.RESGOODS.getCode();
		}else{
			throw new ApiException(SYS_CODE+".updateRefundRes.refundDataState."+oldDatastate, "退货单状态有误，请检查后操作~");
		}
		// The state changes first and the goods quantities are reversed second. A failure in the
		// reversal leaves the state already changed unless the caller's transaction rolls it back.
		updateStateRefundModel(ocRefund.getRefundId(), datastate, ocRefund.getDataState());
		saveContractRes(qmap);
		ocRefund.setDataState(datastate);
		return saveSendcontractDataRe(ocRefund,"update");
	}
	/**
	 * 订单仓库退回返回
	 */
	@Override
	public OcSendcontractData updateRefundRefuse(String refundCode, String tenantCode,Map<String, Object> map) {
		if(StringUtils.isEmpty(refundCode)||
				StringUtils.isEmpty(tenantCode))
			throw new ApiException(SYS_CODE+".updateRefundRes.null", "参数为空");

		Map<String, Object> qmap = new HashMap<>();
		qmap.put("refundCode", refundCode);
		qmap.put("tenantCode", tenantCode);
		OcRefund ocRefund = getRefundModelByCode(qmap);
		if(ocRefund == null)
			throw new ApiException(SYS_CODE+".updateRefundRes.no", "退款订单不存在");
		Integer oldDatastate = ocRefund.getDataState();
		Integer datastate=0;
		if(oldDatastate==RefundState.APPLY.getCode()){
			datastate=RefundState.RESAPP.getCode();
		}else if(oldDatastate==RefundState.SEND.getCode()){
			datastate=RefundState.RESGOODS.getCode();
		}else{
			throw new ApiException(SYS_CODE+".updateRefundRes.refundDataState."+oldDatastate, "退货单状态有误，请检查后操作~");
		}
		updateStateRefundModel(ocRefund.getRefundId(), datastate, ocRefund.getDataState());
		saveContractRes(qmap);
		ocRefund.setDataState(datastate);
		ocRefund.setMemo((String)map.get("memo"));
		return saveSendcontractDataRe(ocRefund,"update");
		
	}

	private void saveContractRes(Map<String, Object> qmap) {
		if(null==qmap||qmap.isEmpty())
			return;
        // qmap holds refundCode and tenantCode, so this returns every goods line of the refund.
        // With no lines, nothing is reversed.
        List<OcRefundGoods> rlist =queryRefundGoodsModelPage(qmap);
        if(null==rlist||rlist.isEmpty())
        	return;
        for(OcRefundGoods ocRefundGoods :rlist){
        	// Amounts and weights are negated before they go to updateContractGoodsAndRefund. For
        	// example, a camount of 3 on the refund goods is passed as -3, which reverses what
        	// that goods line had reserved against the contract.
        	if(null!=ocRefundGoods.getGoodsCamount())
        		ocRefundGoods.setGoodsCamount(ocRefundGoods.getGoodsCamount().multiply(new BigDecimal(-1)));

        	if(null!=ocRefundGoods.getGoodsCweight())
        		ocRefundGoods.setGoodsCweight(ocRefundGoods.getGoodsCweight().multiply(new BigDecimal(-1)));

        	ocContractService.updateContractGoodsAndRefund(ocRefundGoods.getTenantCode(),
        			ocRefundGoods.getContractGoodsCode(),
        			ocRefundGoods.getGoodsCamount(),
        			ocRefundGoods.getGoodsCweight(),
        			0);
        	
        }
	}
	/**
	 *退款付款返回
	 */
	@Override
	public OcSendcontractData saveRefundPay(String refundCode, String tenantCode, String ptradeSeqno,Integer dataState) {
		if(StringUtils.isEmpty(refundCode)||
				StringUtils.isEmpty(tenantCode))
			throw new ApiException(SYS_CODE+".saveRefundPay.null", "参数为空");
		Map<String, Object> qmap = new HashMap<>();
		qmap.put("refundCode", refundCode);
		qmap.put("tenantCode", tenantCode);
		OcRefund ocRefund = getRefundModelByCode(qmap);
		if(ocRefund == null)
			throw new ApiException(SYS_CODE+".saveRefundPay.no", "退款订单不存在");
		updateStateRefundModel(ocRefund.getRefundId(), RefundState.SUC.getCode(), ocRefund.getDataState());
		ocRefund.setDataState(RefundState.SUC.getCode());
		return saveSendcontractDataRe(ocRefund,"update");
	}

	@Override
	public Map<String, Object> sendRefundRes(String refundCode, String tenantCode, Map<String, Object> map) {
		return updateRefundPass(refundCode, tenantCode, map);
	}
	@Override
	public Map<String,Object> updateRefundPass(String refundCode, String tenantCode, Map<String, Object> map) {
		if(StringUtils.isEmpty(refundCode)||
				StringUtils.isEmpty(tenantCode))
			throw new ApiException(SYS_CODE+".updateRefundPass.null", "参数为空");
		Map<String, Object> qmap = new HashMap<>();
		qmap.put("refundCode", refundCode);
		qmap.put("tenantCode", tenantCode);
		OcRefund ocRefund = getRefundModelByCode(qmap);
		if(ocRefund == null)
			throw new ApiException(SYS_CODE+".updateRefundPass.no", "退款订单不存在"+qmap);
		String type = ocRefund.getRefundType();
		Integer oldDatastate = ocRefund.getDataState();
		// Any entries in map are copied onto a fresh OcRefund that carries only the id. A
		// selective update then writes just those fields before the state change.
		if(null!=map &&!map.isEmpty()){

			OcRefund newOcRefund = new OcRefund();
			newOcRefund.setRefundId(ocRefund.getRefundId());
			try {
				BeanUtils.copyAllPropertys(newOcRefund, map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".updateRefundPass.e", e);
			}
			this.updateRefundModel(newOcRefund);
		}
		Integer dataState=0;
		boolean pay = false;
		// The refund type decides the payment point. A money-only refund pays as soon as it leaves
		// APPLY, and a goods refund pays only from ARR. Every other state just advances by one, so
		// the numeric order of RefundState codes is part of this rule.
		if(type.equals(RefundType.REFMONEY.getCode())&&oldDatastate==RefundState.APPLY.getCode()){
			dataState=RefundState.PASS.getCode();
			pay=true;
		}else if(type.equals(RefundType.REFGOODS.getCode())&&oldDatastate==RefundState.ARR.getCode()){
			pay=true;
			dataState=RefundState.PLAT.getCode();
		}else{
			// This assumes the next state's code is the current code plus one. It is null-unboxed,
			// so a refund with no dataState throws here.
			dataState=oldDatastate+1;
		}
		ocRefund.setDataState(dataState);
		// The update carries oldDatastate as the expected current state. If a concurrent change
		// has already moved the row, no row matches and updateStateRefundModel throws.
		updateStateRefundModel(ocRefund.getRefundId(), dataState, oldDatastate);

		// flag stays true when no payment happens. When a payment happens, it becomes false if
		// refundMoney is null or not positive, and then the refund is left out of the result.
		// Callers read a present "ocRefund" key as an instruction to pay.
		boolean flag = true;
		if(pay){
			// The contract is updated with the refund's own contractState, before the amount
			// check, so a zero-money refund still touches the contract.
			ocContractService.updateContractRefund(tenantCode,ocRefund.getContractBillcode(),ocRefund.getContractState());
			if(null == ocRefund.getRefundMoney()){
				flag =false;
			}else{
				int  r = ocRefund.getRefundMoney().compareTo(BigDecimal.ZERO);
				if(r<=0)
					flag = false;
			}
		}
		ocRefund.setDataState(dataState);
		OcSendcontractData ocSendcontractData=saveSendcontractDataRe(ocRefund,"update");
		Map<String, Object> remap = new HashMap<>();
		remap.put("ocSendcontractData", ocSendcontractData);
		if(flag)
			remap.put("ocRefund", ocRefund);
		return remap;
	}
	/**
	 * 退款单退款
	 *@param refundCode
	 *@param type
	 *@param tenantCode
	 *@return
	 *@throws ApiException
	 */
	@Override
	public String updatePay(String refundCode,String type,String tenantCode) throws ApiException {
		if(!StringUtils.isBlank(refundCode)&&!StringUtils.isBlank(tenantCode)){
			Map<String, Object> map = getQueryMapParam("refundCode,tenantCode", new Object[]{refundCode,tenantCode});
			OcRefund ocRefund = getRefundModelByCode(map);
			if(null==ocRefund)
				throw new ApiException(SYS_CODE+".updatePay.ocRefund",map.toString());
			PtradeBackBean ptradeBackBean = new PtradeBackBean();
			ptradeBackBean.setAcquireSeqno_new(ocRefund.getRefundCode());
			ptradeBackBean.setAcquireSeqno(ocRefund.getContractBbillcode());
			ptradeBackBean.setBusinessOrder(ocRefund.getContractBillcode());
			ptradeBackBean.setBusinessOrderno(ocRefund.getContractBbillcode());
			ptradeBackBean.setPtradeSeqno(ocRefund.getPtradeSeqno());
			ptradeBackBean.setTenantCode(ocRefund.getTenantCode());
			ptradeBackBean.setOrderAmount(ocRefund.getRefundMoney());
			ptradeBackBean.setPtradpdeCode("PAYMENTBACK");
			// The result of the payment is reported back through this engine route, not through a
			// return value.
			ptradeBackBean.setPaymentNotifyurl("oc.refundEngine.sendSaveRefundPay");
			ptradeBackBean.setBackAmountType(type);
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("ptradeBackBean", JsonUtil.buildNormalBinder().toJson(ptradeBackBean));
			// The payment service must return a non-blank code. Without one, the contract totals
			// are left unchanged and "error" is returned.
			String ptePtradeInfoCode = internalInvoke("pte.ptrade.saveParticipantByPtradeBack", paramMap);
			if(StringUtils.isBlank(ptePtradeInfoCode))
				return "error";
			Map<String, Object> parMap = getQueryMapParam("contractBillcode,tenantCode", new Object[]{ocRefund.getContractBillcode(),tenantCode});
			OcContractReDomain contractByCode = 
					ocContractService.getContractByCode(parMap);
			if(null==contractByCode)
				return "error";
			if(null==contractByCode.getRefundMoney())
				contractByCode.setRefundMoney(BigDecimal.ZERO);
			// The contract's refundMoney is accumulated, with null treated as zero. For example,
			// an existing 50 plus a refund of 20 is stored as 70. A null refundMoney on the refund
			// itself throws here.
			contractByCode.setRefundMoney(contractByCode.getRefundMoney().add(ocRefund.getRefundMoney()));
			ocContractService.updateContract(contractByCode);
			return "success";
		}
		return "error";
	}

	@Override
	public String updateSendRefundPay(OcRefundDomain ocRefundDomain){
		if(null==ocRefundDomain)
			return null;
			PtradeBackBean ptradeBackBean = new PtradeBackBean();
			ptradeBackBean.setAcquireSeqno_new(ocRefundDomain.getRefundCode());
			ptradeBackBean.setAcquireSeqno(ocRefundDomain.getContractBbillcode());
			ptradeBackBean.setBusinessOrder(ocRefundDomain.getContractBillcode());
			ptradeBackBean.setBusinessOrderno(ocRefundDomain.getContractBbillcode());
			ptradeBackBean.setPtradeSeqno(ocRefundDomain.getPtradeSeqno());
			ptradeBackBean.setTenantCode(ocRefundDomain.getTenantCode());
			ptradeBackBean.setOrderAmount(ocRefundDomain.getRefundMoney());
			ptradeBackBean.setPtradpdeCode("PAYMENTBACK");
			ptradeBackBean.setPaymentNotifyurl("oc.refundEngine.sendSaveRefundPay");
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("ptradeBackBean", JsonUtil.buildNormalBinder().toJson(ptradeBackBean));
			String ptePtradeInfoCode = internalInvoke("pte.ptrade.saveParticipantByPtradeBack", paramMap);
			if(StringUtils.isBlank(ptePtradeInfoCode))
				return "error";
		
		return "success";
	}

	@Override
	public OcSendcontractData updateRefundPay(OcRefund ocRefund){
		if(null==ocRefund)
			return null;
			PtradeBackBean ptradeBackBean = new PtradeBackBean();
			ptradeBackBean.setAcquireSeqno_new(ocRefund.getRefundCode());
			ptradeBackBean.setAcquireSeqno(ocRefund.getContractBbillcode());
			ptradeBackBean.setBusinessOrder(ocRefund.getContractBillcode());
			ptradeBackBean.setBusinessOrderno(ocRefund.getContractBbillcode());
			ptradeBackBean.setPtradeSeqno(ocRefund.getPtradeSeqno());
			ptradeBackBean.setTenantCode(ocRefund.getTenantCode());
			ptradeBackBean.setOrderAmount(ocRefund.getRefundMoney());
			ptradeBackBean.setPtradpdeCode("PAYMENTBACK");
			ptradeBackBean.setPaymentNotifyurl("oc.refundEngine.sendSaveRefundPay");
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("ptradeBackBean", JsonUtil.buildNormalBinder().toJson(ptradeBackBean));

			// The state is set to PAY before the payment call. If the call returns blank, the
			// ApiException relies on the surrounding transaction to undo the state change.
			updateStateRefundModel(ocRefund.getRefundId(), RefundState.PAY.getCode(), ocRefund.getDataState());
			
			Map<String, Object> map = new HashMap<>();
			map.put("refundCode", ocRefund.getRefundCode());
			map.put("tenantCode", ocRefund.getTenantCode());
			String ptePtradeInfoCode = internalInvoke("pte.ptrade.saveParticipantByPtradeBack", paramMap);
			if(StringUtils.isBlank(ptePtradeInfoCode))
				throw new ApiException(SYS_CODE+".updateRefundPay.null","");
			ocRefund.setDataState(RefundState.PAY.getCode());
			return saveSendcontractDataRe(ocRefund,"update");
	}
	
	/**
	 * This lazily builds a single shared RefundService and polling thread under a static lock. The
	 * bean is looked up by name because a static method has no injected instance.
	 */
	public static RefundService getRefundService() {
		
		synchronized (lock) {
			
			if (null == refundService) {
				refundService = new RefundService((OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"));
				refundService.addPollPool(new RefundPollThread(refundService));
			}
			return refundService;
		}
	
	}
	
	
	
	@Override
	public void loadRefundProcess() {
		this.loadDb();
	}
	
	
	  @Override
	  public boolean sendApiOcRefund(OcRefund ocRefund) throws ApiException {

			if (null == ocRefund || StringUtils.isBlank(ocRefund.getMemberBcode())|| StringUtils.isBlank(ocRefund.getTenantCode()))
				return false;
			Map<String, Object> apiMap = new HashMap<String, Object>();
			apiMap.put("tenantCode", ocRefund.getTenantCode());
			QueryResult<OcSendcontractApi> userApi = ocSendcontractApiService.querySendcontractApiPage(apiMap);
			if (null == userApi || userApi.getList().size() <= 0) {
				return false;
			}
			List<OcSendcontractApi> userApiList = userApi.getList();
			List<OcSendcontractApi> uApiList = structureApi(userApiList, ocRefund);
			if (null == uApiList || uApiList.isEmpty()) {
				return false;
			}
			// The first API that returns empty or "false" stops the loop. The method returns false
			// in every path.
			for (OcSendcontractApi rsRessendApi : uApiList) {
				Map<String, Object> paramMap1 = new HashMap<String, Object>();
				paramMap1.put("ocRefund",ocRefund);
				String result = (String) this.getInternalRouter().inInvoke(rsRessendApi.getSendcontractApiapicode(), "1.0", "0", paramMap1);
				if (StringUtils.isEmpty(result) || "false".equals(result)) {
					logger.error("未成功处理的api *****"+rsRessendApi.getSendcontractApiCode()+"*****"+ocRefund.getMemberBcode());
					return false;
				}
			}
			return false;
		
	}
	  /**
	   * 
	   * @param refundCode
	   * @param dataState
	   * @param oldDataState
	   * @param tenantCode
	   * @param mapStr
	   */
	private void updateRefundStateByCodes(String refundCode,Integer dataState, Integer oldDataState,String tenantCode,Map<String, String> mapStr) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("refundCode", refundCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("tenantCode", tenantCode);
		if(MapUtil.isNotEmpty(mapStr)){
			map.putAll(mapStr);
		}
		// Mapper failures here are only logged, and the number of rows changed is not checked.
		try {
			this.ocRefundMapper.updateRefundStateByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".updateRefundStateByCodes===" +map);
		}
	}
	@Override
	public void updateRefundExamine(Map<String, Object> map,String tenantCode,String refundCode) {
		logger.error("oc.CONTRACT.OcRefundServiceImpl.updateRefundExamine2===" +map);
		// The keys are added only when both are present. Otherwise the update runs with whatever
		// the caller put in map.
		if(StringUtils.isNotBlank(tenantCode)&&StringUtils.isNotBlank(refundCode)){
			map.put("tenantCode", tenantCode);
			map.put("refundCode", refundCode);
		}
	
		try {
			logger.error("oc.CONTRACT.OcRefundServiceImpl.updateRefundExamine===" +map);
			this.ocRefundMapper.updateOcRefundExamine(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".updateRefundStateByCodes===" +map);
		}
	
	}
	
	@Override
	public OcSendcontractData updateRefundStateByCode(String refundCode, Integer dataState,Integer oldDataState, String tenantCode) throws ApiException {
		 updateRefundStateByCodes(refundCode,dataState, oldDataState, tenantCode,null);
		 OcRefund ocRefund = getRefundModelByCode(getQueryMapParam("refundCode,tenantCode", new Object[] { refundCode, tenantCode }));
		return saveSendcontractDataRe(ocRefund, "update");
	}
	
	
	  /**
	   * This keeps an API when it has no scope configuration. An API with configuration is kept
	   * only if every configured property has a non-null value that appears in that property's
	   * allowed list. If the configuration yields no scope map, the API is dropped.
	   */
	  private List<OcSendcontractApi> structureApi(List<OcSendcontractApi> userApiList, OcRefund ocRefund) {
			List<OcSendcontractApi> ocSendcontractApiList = new ArrayList<OcSendcontractApi>();
			for (OcSendcontractApi ocSendsendApi : userApiList) {
				// 筛选该条件范围
				Map<String, Object> apiconfMap = new HashMap<String, Object>();
				apiconfMap.put("sendcontractApiapicode",ocSendsendApi.getSendcontractApiCode());
				apiconfMap.put("tenantCode", ocSendsendApi.getTenantCode());
				QueryResult<OcSendcontractApiconf> apiconf = ocSendcontractApiService.querysendcontractApiconfPage(apiconfMap);
				if (null == apiconf || apiconf.getList().size() <= 0) {
					ocSendcontractApiList.add(ocSendsendApi);
					continue;
				}
				List<OcSendcontractApiconf> apiconfList = apiconf.getList();
				Map<String, List<String>> map = makeScopelist(apiconfList);
				if (null == map || map.isEmpty())
					continue;
				boolean flag = true;
				for (String key : map.keySet()) {
					String objValue = (String) BeanUtils.forceGetProperty(ocSendsendApi, key);
					if (null == objValue) {
						flag = false;
						break;
					}
					if (!map.get(key).contains(objValue)) {
						flag = false;
						break;
					}
				}
				if (flag && !ocSendcontractApiList.contains(ocSendsendApi)) {
					ocSendcontractApiList.add(ocSendsendApi);
				}
			}
			return ocSendcontractApiList;
		}
	  /**
	   * Configuration rows are grouped by type, each type mapping to its list of allowed op
	   * values. For example, two rows of type "x" with ops "a" and "b" become x -> [a, b].
	   */
	  private Map<String, List<String>> makeScopelist(List<OcSendcontractApiconf> apiconfList) {
			if (ListUtil.isEmpty(apiconfList))
				return null;
			Map<String, List<String>> map = new HashMap<>();
			for (OcSendcontractApiconf ocSendcontractApiconf : apiconfList) {
				List<String> list = map.get(ocSendcontractApiconf.getSendcontractApiconfType());
				if (null == list) {
					list = new ArrayList<String>();
					map.put(ocSendcontractApiconf.getSendcontractApiconfType(), list);
				}
				list.add(ocSendcontractApiconf.getSendcontractApiconfOp());
			}
			return map;
		}
	
	/**
	 * 将数据库数据加载到队列
	 */
	private void loadDb() {
		try {
			Map<String, Object> map = new HashMap<>();
			map.put("dataState", RefundState.ARR.getCode());
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<OcRefund> result = null;
			int startRow = 0;
			boolean flag = true;
			do {
				startRow = getRefundService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getRefundService().getPage());
				result = queryRefundPage(map);
				if(null==result|| null==result.getPageTools() || null==result.getRows() || result.getRows().isEmpty()){
					flag =false;
					continue;
				}
				// This assignment is overwritten at the top of the loop by getStartRow. Advancing
				// through the pages therefore depends on RefundService moving its own start row.
				startRow = result.getPageTools().getRecordCountNo();
				getRefundService().addPutPool(new RefundPutThread(getRefundService(), result.getRows()));
				// A page exactly as long as the page size triggers one more query. If the total is
				// a multiple of the page size, that last query returns an empty page and ends the
				// loop.
				if(result.getRows().size()!=getRefundService().getPage()){
					flag =false;
				}
			}while(flag);
			getRefundService().initStartRow();
		} catch(Exception e){
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}

	@Override
	public OcSendcontractData updateRefundStateByNcode(String refundNcode, String channelCode,String tenantCode,Integer dataState, Integer oldDataState) throws ApiException {
		if(StringUtils.isBlank(refundNcode)||
				StringUtils.isBlank(channelCode)||
				StringUtils.isBlank(tenantCode))
			return null;
		List<OcRefund> list = queryRefundModelPage(getQueryMapParam("refundNcode,channelCode,tenantCode", new Object[]{refundNcode,channelCode,tenantCode}));
		if(ListUtil.isEmpty(list))
			return null;
		// With several matches on refundNcode, channel and tenant, only the first refund is
		// updated.
		return updateRefundState(list.get(0).getRefundId(), dataState, oldDataState);
		
	}

	@Override
	public OcRefund getRefundByNcode(String refundNcode, String channelCode, String tenantCode) {
		if(StringUtils.isBlank(refundNcode)||
				StringUtils.isBlank(channelCode)||
				StringUtils.isBlank(tenantCode))
			return null;
		List<OcRefund> list = queryRefundModelPage(getQueryMapParam("refundNcode,channelCode,tenantCode", new Object[]{refundNcode,channelCode,tenantCode}));
		if(ListUtil.isEmpty(list))
			return null;
		return list.get(0);
	}
	@Override
	public String sendOcRefund(OcRefundReDomain ocRefundDomain){
		if(null==ocRefundDomain){
			this.logger.error(SYS_CODE + ".sendOcRefund", "param is null");
			return "error";
		}
		OcRefundReDomain ocRefundReDomain = getRefundDomainByCode(getQueryParamMap("refundCode,tenantCode",
				new Object[]{ocRefundDomain.getRefundCode(),ocRefundDomain.getTenantCode()}));
		if(null==ocRefundReDomain){
			this.logger.error(SYS_CODE + ".sendOcRefund", ocRefundDomain.getRefundCode()+"-"+ocRefundDomain.getTenantCode());
			return "error";
		}
		List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
		DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
		if(null == ocRefundReDomain.getDataState())
			ocRefundReDomain.setDataState(0);
		// A null state is sent as "0". The channel direction carries the refund's state code as
		// text.
		disChannelsendDomain.setChannelsendDir(ocRefundReDomain.getDataState().toString());
		// 订单类型
		disChannelsendDomain.setChannelsendType("OcRefund");
		disChannelsendDomain.setChannelCode(ocRefundReDomain.getChannelCode());
		disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
		disChannelsendDomain.setTenantCode(ocRefundReDomain.getTenantCode());
		disChannelsendDomainList.add(disChannelsendDomain);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("disChannelsendDomainList",JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
			// Delivery failures are only printed, and "success" is returned anyway.
			try {
				this.getInternalRouter().inInvoke("dis.channelsendBase.sendChannelsendBatch", map);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return "success";
	}
	@Override
	public void updateExtrinsicStateByRefundCode(String refundCode, String dataOpnextbillstate,
			String tenantCode) throws ApiException {
		if(StringUtils.isBlank(refundCode)
				||StringUtils.isBlank(dataOpnextbillstate)
				||StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".updateExtrinsicStateBysendgoodsCode.param", refundCode+"-"+dataOpnextbillstate+"-"+tenantCode);
			return;
		}
		Map<String, Object> map = getQueryParamMap("refundCode,dataOpnextbillstate,tenantCode", new Object[]{refundCode,dataOpnextbillstate,tenantCode});
		updateExtrinsicStateByCode(map);
		
	}
	
	/**
	 * 查询结果集
	 *@param map
	 *@return
	 *@throws ApiException
	 */
	@Override
	public Map<String, Object> queryOcRefundCount(Map<String, Object> map) throws ApiException {
		Map<String, Object> resMap=null;
		try{ 
			resMap = this.ocRefundMapper.countData(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".queryOcRefundCount.ex", e);
		}
		return resMap;
	}
	public void updateExtrinsicStateByCode(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			throw new ApiException(SYS_CODE+".updateExtrinsicStateByCode.null", "map is null");
		}
		int i = 0;
		try {
			i = this.ocRefundMapper.updateExtrinsicStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateExtrinsicStateByCode.ex", e);
		}
		// Zero rows updated is treated as an error.
		if (i <= 0) {
			throw new ApiException(SYS_CODE+".updateExtrinsicStateByCode.null");
		}
		
	}
	@Override
	public void updateRefundFlowState(OcRefundCtrlCflowDomain ocRefundCtrlCflowDomain) throws ApiException {
		if(null == ocRefundCtrlCflowDomain)
			return;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", ocRefundCtrlCflowDomain.getTenantCode());
		map.put("refundCtrlSeqno", ocRefundCtrlCflowDomain.getRefundCtrlSeqno());
		OcRefundCtrl ocRefundCtrl = ocRefundCtrlService.getRefundCtrlByCode(map);
		if(null == ocRefundCtrl)
			throw new ApiException(SYS_CODE+".updateRefundFlowState.null", "数据为空"+map.toString());
		// The control record is found by seqno to resolve refundCode and tenant. Extra string
		// fields from the flow map go into the same state update.
		updateRefundStateByCodes(ocRefundCtrl.getRefundCode(), ocRefundCtrlCflowDomain.getDataState(), ocRefundCtrlCflowDomain.getOldDataState(), ocRefundCtrl.getTenantCode(), ocRefundCtrlCflowDomain.getMap());
		ocRefundCtrlService.updateRefundCtrlCflow(ocRefundCtrlCflowDomain);
		
	}
}
