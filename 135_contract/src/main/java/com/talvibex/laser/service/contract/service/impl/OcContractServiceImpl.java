/*
 * Fills defaults on contract records and wraps the contract mapper's reads and writes. Before an
 * insert, setContractDefault sets state, timestamps and bill codes, then derives cashback and
 * invoice state from a per-tenant TypeBean. getOcSetting builds that TypeBean by parsing the memo
 * JSON of a flow record. Most write helpers turn mapper failures into ApiException and require
 * exactly one affected row. Collaborators are injected through setters; a few are fetched lazily
 * from the Spring context the first time their getter runs and are then cached in their field.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcCflowPprocessMapper;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.dao.OcContractSettlMapper;
import com.talvibex.laser.service.contract.dao.OcContractTmpMapper;
import com.talvibex.laser.service.contract.dao.OcPackageMapper;
import com.talvibex.laser.service.contract.dao.OcRefundGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcRefundMapper;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.TmProappEnv;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.engine.ContractEditService;
import com.talvibex.laser.service.contract.engine.ContractService;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractPmGoodsService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.contract.service.OcRefundEngineService;
import com.talvibex.laser.service.contract.service.OcRefundSettlService;
import com.talvibex.laser.service.contract.service.OcSendDataBaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a suffix such as ".ex" (the mapper threw) or ".num"/".i" (unexpected row count).
	 */
	public static final String SYS_CODE = "oc.CONTRACT.OcContractServiceImpl";
	private static ContractService contractService;

	private static Object lock = new Object();

	private OcContractMapper ocContractMapper;

	private OcContractTmpMapper ocContractTmpMapper;

	private OcContractGoodsMapper ocContractGoodsMapper;

	private OcPackageMapper ocPackageMapper;

	private OcContractSettlMapper ocContractSettlMapper;

	private OcContractCtrlService ocContractCtrlService;

	private OcSendDataBaseService ocSendDataBaseService;

	OcContractproService ocContractproService;

	private OcContractPmGoodsService ocContractPmGoodsService;

	private OcCflowPprocessMapper ocCflowPprocessMapper;


	private OcRefundMapper ocRefundMapper;

	private OcRefundGoodsMapper ocRefundGoodsMapper;


	public void setOcContractTmpMapper(OcContractTmpMapper ocContractTmpMapper) {
		this.ocContractTmpMapper = ocContractTmpMapper;
	}

	public OcContractTmpMapper getOcContractTmpMapper() {
		return ocContractTmpMapper;
	}

	public OcContractMapper getOcContractMapper() {
		return ocContractMapper;
	}

	private OcRefundSettlService ocRefundSettlService;
	/**
	 * Looked up in the Spring context by bean name and type on the first call and kept in the
	 * field, so later calls reuse the same instance.
	 */
	public OcRefundSettlService getOcRefundSettlService() {
		if (ocRefundSettlService == null){
			ocRefundSettlService = (OcRefundSettlService) SpringApplicationContextUtil.getBean("ocRefundSettlService", OcRefundSettlService.class);
		}
		return ocRefundSettlService;
	}

	public void setOcContractproService(OcContractproService ocContractproService) {
		this.ocContractproService = ocContractproService;
	}
	public OcRefundMapper getOcRefundMapper() {
		return ocRefundMapper;
	}

	public void setOcRefundMapper(OcRefundMapper ocRefundMapper) {
		this.ocRefundMapper = ocRefundMapper;
	}

	public OcRefundGoodsMapper getOcRefundGoodsMapper() {
		return ocRefundGoodsMapper;
	}

	public void setOcRefundGoodsMapper(OcRefundGoodsMapper ocRefundGoodsMapper) {
		this.ocRefundGoodsMapper = ocRefundGoodsMapper;
	}

	public OcCflowPprocessMapper getOcCflowPprocessMapper() {
		return ocCflowPprocessMapper;
	}
	public void setOcCflowPprocessMapper(OcCflowPprocessMapper ocCflowPprocessMapper) {
		this.ocCflowPprocessMapper = ocCflowPprocessMapper;
	}
	public OcContractPmGoodsService getOcContractPmGoodsService() {
		return ocContractPmGoodsService;
	}

	public void setOcContractPmGoodsService(OcContractPmGoodsService ocContractPmGoodsService) {
		this.ocContractPmGoodsService = ocContractPmGoodsService;
	}
	/**
	 * Same lazy lookup as the other service getters, but by bean name only, with the result cast
	 * to the service type.
	 */
	public OcSendDataBaseService getOcSendDataBaseService() {
		if (null == ocSendDataBaseService){
			ocSendDataBaseService=(OcSendDataBaseService) SpringApplicationContextUtil.getBean("ocSendDataBaseService");
		}
		return ocSendDataBaseService;
	}

	public OcContractCtrlService getOcContractCtrlService() {
		return ocContractCtrlService;
	}

	public void setOcContractCtrlService(OcContractCtrlService ocContractCtrlService) {
		this.ocContractCtrlService = ocContractCtrlService;
	}

	public void setOcContractSettlMapper(OcContractSettlMapper ocContractSettlMapper) {
		this.ocContractSettlMapper = ocContractSettlMapper;
	}

	public void setOcContractMapper(OcContractMapper ocContractMapper) {
		this.ocContractMapper = ocContractMapper;
	}

	public void setOcContractGoodsMapper(OcContractGoodsMapper ocContractGoodsMapper) {
		this.ocContractGoodsMapper = ocContractGoodsMapper;
	}

	public void setOcPackageMapper(OcPackageMapper ocPackageMapper) {
		this.ocPackageMapper = ocPackageMapper;
	}

	private OcContractEngineService ocContractEngineService;

	public OcContractEngineService getOcContractEngineService() {
		if (ocContractEngineService == null){
			ocContractEngineService = (OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService", OcContractEngineService.class);
		}
		return ocContractEngineService;
	}

	private OcRefundEngineService ocRefundEngineService;

	private static ContractEditService contractEditService;

	public OcRefundEngineService getOcRefundEngineService() {
		if (ocRefundEngineService == null){
			ocRefundEngineService = (OcRefundEngineService) SpringApplicationContextUtil.getBean("ocRefundEngineService", OcRefundEngineService.class);
		}
		return ocRefundEngineService;
	}

	/**
	 * Supplies the modification timestamp used by setContractUpdataDefault.
	 */
	private Date getSysDate() {
		try {
			return new Date();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Normalizes the five money fields to zero in place, so later arithmetic on them never meets
	 * null, then validates the tenant code. Returns an empty string when valid and a non-empty
	 * message otherwise, so callers must test for blank rather than null. Problems are appended
	 * with ";" separators. A null domain returns a fixed message and nothing is modified.
	 */
	private String checkContract(OcContractDomain ocContractDomain) {
		if (null == ocContractDomain) {
			return "参数为空";
		}
		String msg ="";
		if (null == ocContractDomain.getContractMoney()){
			ocContractDomain.setContractMoney(BigDecimal.ZERO);
		}
		if (null == ocContractDomain.getContractInmoney()){
			ocContractDomain.setContractInmoney(BigDecimal.ZERO);
		}
		if (null == ocContractDomain.getGoodsPmoney()){
			ocContractDomain.setGoodsPmoney(BigDecimal.ZERO);
		}
		if (null == ocContractDomain.getDataBmoney()){
			ocContractDomain.setDataBmoney(BigDecimal.ZERO);
		}
		if (null == ocContractDomain.getGoodsLogmoney()){
			ocContractDomain.setGoodsLogmoney(BigDecimal.ZERO);
		}
		if (StringUtils.isBlank(ocContractDomain.getTenantCode())){
			msg += "商户代码为空;";
		}
		return msg;
	}

	/**
	 * Fills unset fields of a contract before it is inserted. The order of steps matters: the bill
	 * code is generated before the second bill code copies it, and cashback is computed before
	 * invoice state because a zero cashback forces the state to 3. Fields that already hold a
	 * value are kept.
	 */
	private void setContractDefault(OcContract ocContract) {
		if (null == ocContract) {
			return;
		}
		if (null == ocContract.getDataState()){
			ocContract.setDataState(0);
		}
		Date nowdate = new Date();
		if (null == ocContract.getGmtCreate()) {
			ocContract.setGmtCreate(nowdate);
		}
		if (null == ocContract.getGmtModified()) {
			ocContract.setGmtModified(nowdate);
		}
		// The bill code comes from the inherited getNo sequence keyed by "OcContract" and
		// "contractCode" per tenant. When the tenant's "price_check" flag in the distributed cache
		// is non-blank and contractProperty is "8", a "1" is put in front of the generated number.
		if(StringUtils.isBlank(ocContract.getContractBillcode())){
			String flagStr = SupDisUtil.getMap("DdFalgSetting-key",ocContract.getTenantCode()+"-price_check-price_check");
			if(StringUtils.isNotBlank(flagStr) && StringUtils.equals(ocContract.getContractProperty(),"8")){
				ocContract.setContractBillcode("1"+getNo(null, OcContract.class.getSimpleName(), "contractCode", ocContract.getTenantCode()));
			}else{
				ocContract.setContractBillcode(getNo(null, OcContract.class.getSimpleName(), "contractCode", ocContract.getTenantCode()));
			}
		}
		if (StringUtils.isBlank(ocContract.getContractBbillcode())) {
			ocContract.setContractBbillcode(ocContract.getContractBillcode());
		}
        if (StringUtils.isBlank(ocContract.getContractTypepro())) {
        	ocContract.setContractTypepro("00");
        }
		// The TypeBean is null when no flow record or memo exists. Traced: makeInv then returns 0,
		// checkInv returns 0, the cashback compares equal to zero, so a contract with no preset
		// invoice state ends with state 3.
		TypeBean typeBean = getOcSetting(ocContract.getContractType(), ocContract.getTenantCode(),ocContract.getAppmanageIcode(),ocContract.getGoodsClass(),ocContract.getChannelCode());
		ocContract.setCashback(makeInv(ocContract, typeBean));
		if (null == ocContract.getContractInvstate()) {
			ocContract.setContractInvstate(checkInv(typeBean, ocContract.getContractTypepro()));
			// compareTo is used instead of equals so that a scaled zero such as 0.00 also counts
			// as zero; BigDecimal.equals also compares scale.
			if (null == ocContract.getCashback() || ocContract.getCashback().compareTo(BigDecimal.ZERO) == 0){
				ocContract.setContractInvstate(3);
			}
		}
		// Balance and pay-mode defaults come only from the configuration; without a TypeBean these
		// fields stay as the caller gave them.
		if(null != typeBean){
			if(StringUtils.isBlank(ocContract.getContractBlance())){
				ocContract.setContractBlance(typeBean.getBlance());
			}
			if(StringUtils.isBlank(ocContract.getContractPmode())){
				ocContract.setContractPmode(typeBean.getPmode());
			}
		}
	}

	/**
	 * Chooses the amount used as cashback. The "inv" setting is read from the TypeBean first. If
	 * it is blank, the code uses the "inv" entry of the app environment's open-config JSON, which
	 * is cached under "appmanageIcode-tenantCode". "opay" selects pricesetRefrice and "mpay"
	 * selects contractMoney. Any other value, a missing value or a missing source falls back to
	 * dataBmoney.
	 */
	private BigDecimal makeInv(OcContract ocContract, TypeBean typeBean) {
		if (null == ocContract || null == typeBean) {
			return new BigDecimal("0");
		}
		String confJson ="";
		String inv = typeBean.getInv();
		if(StringUtils.isBlank(inv)) {
			// With a blank appmanageIcode, confJson stays empty and the check below returns
			// dataBmoney.
			if(StringUtils.isNotBlank(ocContract.getAppmanageIcode())) {
				TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", ocContract.getAppmanageIcode() +"-"+ ocContract.getTenantCode(), TmProappEnv.class);
				if(null == tmProappEnv) {
					return ocContract.getDataBmoney();
				}
				confJson= tmProappEnv.getProappEnvOpenconf();
			}
			if(StringUtils.isBlank(confJson)) {
				return ocContract.getDataBmoney();
			}
			// Entry values are read as strings, so "inv" is compared as plain text below.
			Map<String, String> confMap=(Map) JsonUtil.buildNormalBinder().getJsonToMap(confJson, String.class, String.class);
			if(null ==confMap  || confMap.isEmpty()) {
				return ocContract.getDataBmoney();
			}
			inv=confMap.get("inv");
		}
		if(StringUtils.isBlank(inv)) {
			return ocContract.getDataBmoney();
		}

		if("opay".equals(inv)) {
			return ocContract.getPricesetRefrice();
		}
		if("mpay".equals(inv)) {
			return ocContract.getContractMoney();
		}

		return ocContract.getDataBmoney();
	}


	/**
	 * Returns 1 when oaflag is set to something other than "0" and every key in the oaconf JSON
	 * matches; otherwise it returns 0. Matching is by substring: the property's string value must
	 * contain the configured text. For example, {"channelCode":"ab"} matches a channelCode of
	 * "xabc". A blank config or an empty map imposes no condition and returns 1.
	 */
	private int checkOa(OcContract ocContract, TypeBean typeBean, List<OcContractGoodsDomain> goodsList) {
		if (null == ocContract|| null == typeBean) {
			return 0;
		}
		String contractType = ocContract.getContractType();
		String contractTypepro = ocContract.getContractTypepro();
		String tenantCode = ocContract.getTenantCode();
		if (StringUtils.isBlank(contractType) || StringUtils.isBlank(contractTypepro) || StringUtils.isBlank(tenantCode)) {
			return 0;
		}
		//获取操作类型配置
		if (StringUtils.isBlank(typeBean.getOaflag()) || "0".equals(typeBean.getOaflag())) {
			return 0;
		}
		String conf = typeBean.getOaconf();
		if(StringUtils.isNotBlank(conf)) {
			Map<String, String> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(conf, String.class, String.class);
			if (null == map || map.isEmpty()) {
				return 1;
			} else {
				for (String key : map.keySet()) {
					Object obj = null;
					// "memberCcode" is read from the first goods line, not from the contract, so
					// goodsList must be non-empty when that key is configured. Every other key is
					// read reflectively from the contract by property name.
					if ("memberCcode".equals(key)) {
						obj = BeanUtils.forceGetProperty(goodsList.get(0), key);
					} else {
						obj = BeanUtils.forceGetProperty(ocContract, key);
					}

					// A missing or blank property fails the match at once; the remaining keys are
					// not checked.
					if(null==obj|| StringUtils.isBlank(obj.toString())) {
						return 0;
					}
					if (obj.toString().indexOf(map.get(key)) < 0) {
						return 0;
					}
				}
				return 1;
			}
		} else {
			return 1;
		}
	}

	/**
	 * Follows the same rules as checkOa, but uses ecflag and ecconf, and loads its own TypeBean
	 * through getOcSetting instead of taking one as a parameter. It returns 0 when there is no
	 * configuration.
	 */
	private int checkEc(OcContract ocContract, List<OcContractGoodsDomain> goodsList) {
		if (null == ocContract) {
			return 0;
		}
		String contractType = ocContract.getContractType();
		String contractTypepro = ocContract.getContractTypepro();
		String tenantCode = ocContract.getTenantCode();
		if (StringUtils.isBlank(contractType) || StringUtils.isBlank(contractTypepro) || StringUtils.isBlank(tenantCode)) {
			return 0;
		}
		//获取操作类型配置
		TypeBean typeBean = getOcSetting(contractType, tenantCode, ocContract.getAppmanageIcode(), ocContract.getGoodsClass(), ocContract.getChannelCode());
		if (null == typeBean) {
			return 0;
		}
		if (StringUtils.isBlank(typeBean.getEcflag()) || "0".equals(typeBean.getEcflag())) {
			return 0;
		}
		String conf = typeBean.getEcconf();
		if(StringUtils.isNotBlank(conf)) {
			Map<String, String> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(conf, String.class, String.class);
			if (null == map || map.isEmpty()) {
				return 1;
			} else {
				for (String key : map.keySet()) {
					Object obj = null;
					if ("memberCcode".equals(key)) {
						obj = BeanUtils.forceGetProperty(goodsList.get(0), key);
					} else {
						obj = BeanUtils.forceGetProperty(ocContract, key);

					}
					if(null==obj|| StringUtils.isBlank(obj.toString())) {
						return 0;
					}
					if (obj.toString().indexOf(map.get(key)) < 0) {
						return 0;
					}
				}
				return 1;
			}
		}else {
			return 1;
		}
	}
	/**
	 * Gives 0 when the contract type-pro is blank, there is no config, or invp is blank or "0".
	 * Gives 3 when ninvpro equals the contract's type-pro, and 1 otherwise. For example, invp "1",
	 * ninvpro "00" and the default type-pro "00" give 3.
	 */
	private int checkInv(TypeBean typeBean, String contractTypepro) {
		if (StringUtils.isBlank(contractTypepro) || null == typeBean) {
			return 0;
		}
		if (StringUtils.isBlank(typeBean.getInvp()) || "0".equals(typeBean.getInvp())) {
			return 0;
		}
		if (StringUtils.isNotBlank(typeBean.getNinvpro()) && typeBean.getNinvpro().equals(contractTypepro)) {
			return 3;
		} else {
			return 1;
		}
	}

	/**
	 * Fetches the flow record through the inherited getOcCflowReDomain and parses its memo JSON
	 * into a TypeBean. The inherited method takes its arguments in a different order (type,
	 * proapp, channel, goodsClass, tenant). Returns null when no record exists or the memo is
	 * blank.
	 */
	private TypeBean getOcSetting(String contractType, String tenantCode, String proappCode, String goodsClass, String channelCode) {
		TypeBean typeBean = null;
		OcCflowReDomain ocCflowReDomain = getOcCflowReDomain( contractType,  proappCode,  channelCode,  goodsClass,  tenantCode);
		if(null != ocCflowReDomain){
			String memo = ocCflowReDomain.getMemo();
			if(StringUtils.isNotBlank(memo)) {
				typeBean = (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
			}
		}
		return typeBean;
	}

	/**
	 * Returns the mapper's maximum code. If the query throws, the error is logged and 0 is
	 * returned, so a failure looks the same as a result of 0.
	 */
	private int getContractMaxCode() {
		int code = 0;
		try {
			return this.ocContractMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getContractMaxCode", e);
		}
		return code;
	}

	/**
	 * Only refreshes gmtModified; all other fields are left unchanged.
	 */
	private void setContractUpdataDefault(OcContract ocContract) {
		if (null == ocContract) {
			return;
		}
		ocContract.setGmtModified(getSysDate());
	}

	/**
	 * A null contract is ignored; any insert failure is rethrown as an ApiException carrying the
	 * cause.
	 */
	private void saveContractModel(OcContract ocContract) throws ApiException {
		if (null == ocContract) {
			return;
		}
		try {
			this.ocContractMapper.insert(ocContract);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveContractModel.ex", e);
		}
	}

	/**
	 * Returns null both for a null id and for a failed query (which is logged), so null does not
	 * by itself mean "not found".
	 */
	private OcContract getContractModelById(Integer contractId) {
		if (null == contractId) {
			return null;
		}
		try {
			return this.ocContractMapper.selectByPrimaryKey(contractId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getContractModelById", e);
			return null;
		}
	}

	@Override
	public OcContract getContractModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.ocContractMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getContractModelByCode", e);
			return null;
		}
	}

	@Override
	public void delContractModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.ocContractMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delContractModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delContractModelByCode.num");
		}
	}

	/**
	 * Same one-row rule as the code-based delete, applied to the primary key.
	 */
	private void deleteContractModel(Integer contractId) throws ApiException {
		if (null == contractId) {
			return;
		}
		int i = 0;
		try {
			i = ocContractMapper.deleteByPrimaryKey(contractId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteContractModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteContractModel.num");
		}
	}

	/**
	 * Requires exactly one updated row. The ".num" error text includes the parameter map, so the
	 * failing keys show up in the exception.
	 */
	private void updateContractModelPayByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.ocContractMapper.updatePayByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateContractModelPayByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateContractModelPayByCode.num"+map);
		}
	}

	/**
	 * Same pattern as the pay update: one row expected, and the parameter map is included in the
	 * ".num" message.
	 */
	private void updateContractModelPayamoney(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.ocContractMapper.updateContractModelPayamoney(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateContractModelPayamoney.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateContractModelPayamoney.num"+map);
		}
	}

	/**
	 * One row expected. Unlike the pay updates, its ".num" message omits the parameter map.
	 */
	private void updateContractModelBlanceByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.ocContractMapper.updateBlanceByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateContractModelBlanceByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateContractModelBlanceByCode.num");
		}
	}

	/**
	 * Unlike the other updates, failures are only logged together with the map, and the row count
	 * is ignored, so a failed date update never stops the caller.
	 */
	private void updateDateByCodeModel(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		try {
			this.ocContractMapper.updateDateByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".updateDateByCodeModel" + map.toString(), e);
		}
	}

	/**
	 * One row expected; a mapper exception or a different count raises an ApiException.
	 */
	private void updateContractModelFchannel(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.ocContractMapper.updateContractFchannel(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateContractModelFchannel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateContractModelFchannel.num");
		}
	}

	/**
	 * Selective update by primary key. It must affect exactly one row, otherwise ".i" is raised.
	 */
	private void updateContractModel(OcContract ocContract) throws ApiException {
		if (null == ocContract) {
			return;
		}
		int i = 0;
		try {
			i = this.ocContractMapper.updateByPrimaryKeySelective(ocContract);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateContractModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateContractModel.i");
		}
	}
}
