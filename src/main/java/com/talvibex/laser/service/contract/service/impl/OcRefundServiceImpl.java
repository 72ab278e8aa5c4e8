/*
 * Persists refund orders and everything attached to them, and moves refunds through their states
 * while notifying other services. Each refund has goods lines, promotion goods lines, files, a
 * control record and separate "refundpro" records, all stored through the injected mappers and
 * services. Creation runs through saveRefundModle: validate, copy into a model, fill defaults,
 * insert the header, create the control record, then save goods and files and write the generated
 * codes back to the caller. State changes pass the expected old state to the mapper, and most then
 * push a sync record through saveSendcontractDataRe. Payment, transfer, points and message work is
 * done by serializing beans to JSON and calling other services by API code through internalInvoke.
 * A shared RefundService, built lazily under a static lock, is fed by loadDb with pages of refunds
 * in the ARR state.
 */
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
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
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
import com.talvibex.laser.service.contract.dao.OcRefundproMapper;
import com.talvibex.laser.service.contract.domain.ReTypeBean;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.contract.domain.OcRecflowReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsCallBean;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.contract.model.OcRefundSettl;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import java.util.Arrays;
import com.talvibex.laser.service.contract.domain.PtePtradeReDomain;
import com.talvibex.laser.service.contract.domain.ShShsettlListReDomain;
import com.talvibex.laser.service.contract.domain.UmUserinfoQuaReDomain;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.domain.TaTransferaBean;
import com.talvibex.laser.service.contract.domain.TaTransferaListBean;
import com.talvibex.laser.service.contract.domain.VdFaccountInfo;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.contract.domain.OcRefundproDomain;
import com.talvibex.laser.service.contract.domain.OcRefundproReDomain;
import com.talvibex.laser.service.contract.model.OcRefundpro;
import com.talvibex.laser.service.contract.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsAuBean;
import com.talvibex.laser.service.contract.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.contract.domain.RebUpointsDomain;
import com.talvibex.laser.service.contract.domain.RebUpointsReDomain;
import com.talvibex.laser.service.contract.domain.UmUserinfoDomain;

/**
 * Code generation (getNo), remote calls (internalInvoke, getQueryResutl, readObj), parameter-map
 * builders and the logger all come from the inherited base service. Dependencies are set through
 * setters, and two of them also fall back to a lookup in the Spring context.
 */
public class OcRefundServiceImpl extends OcRefundSupperServiceImpl implements OcRefundService {
	/**
	 * Prefix for the exception codes and log keys built with it. Many later methods spell out the
	 * same prefix literally instead of using this constant.
	 */
	public static final String SYS_CODE = "oc.CONTRACT.OcRefundServiceImpl";

	/**
	 * Shared by every instance of this class. It is set either by setRefundService or the first
	 * time getRefundService runs.
	 */
	private static RefundService refundService;
	/**
	 * Monitor used only by getRefundService. setRefundService assigns the field without taking it.
	 */
	private static Object lock = new Object();
	
    /**
     * Used for all refund header reads and writes, including the conditional state updates, lock,
     * ncode and extrinsic-state updates.
     */
    private OcRefundMapper ocRefundMapper;
    /**
     * Used for goods-line inserts, state and type updates, and the sent and actual quantity
     * write-backs.
     */
    private OcRefundGoodsMapper ocRefundGoodsMapper;
    private OcRefundSettlService ocRefundSettlService;
    private OcRefundFileService ocRefundFileService;
    private OcContractService ocContractService;
    private OcSendcontractApiService ocSendcontractApiService;
    private OcSendDataBaseService ocSendDataBaseService;
	/**
	 * Package-private, with a setter but no getter. It creates control records during save and
	 * looks them up in updateRefundFlowState.
	 */
	OcRefundCtrlService ocRefundCtrlService;
	private OcRefundPmGoodsService ocRefundPmGoodsService;
	/**
	 * Can be left unset. getContractproService then fills it from the Spring context on first use.
	 */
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
	/**
	 * If no setter injected the service, it is fetched from the Spring context by the bean name
	 * "ocSendDataBaseService" and kept in the field. The check is not synchronized, so two first
	 * calls running at once may both do the lookup.
	 */
	public OcSendDataBaseService getOcSendDataBaseService() {
		if(null==ocSendDataBaseService){
			ocSendDataBaseService = (OcSendDataBaseService) SpringApplicationContextUtil.getBean("ocSendDataBaseService");
		}
		
		return ocSendDataBaseService;
	}
	/**
	 * Lazy Spring lookup of "ocContractproService", used only by queryContractpro. Like the getter
	 * above, it runs without a lock.
	 */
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

	/**
	 * Reads the current time from the database rather than the JVM. On any exception it logs and
	 * returns null, so the default-setting methods below can then store null timestamps.
	 */
	private Date getSysDate() {
		try {
			return this.ocRefundMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRefundServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the header is valid. Otherwise it returns one message per blank
	 * field, joined together: a domain with a blank contract bill code and a blank refund type
	 * gives the two messages one after the other. A null domain gives a single parameter-empty
	 * message.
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

	/**
	 * Fills the fields needed before insert. dataState becomes 0 only when null, and gmtCreate is
	 * kept if the caller set it, but gmtModified is always refreshed. Each getSysDate call is a
	 * separate database read. A refund code already supplied, such as the one assRefundDomain
	 * generates, is kept; otherwise a tenant-scoped code is produced by getNo, keyed on "OcRefund"
	 * and "refundCode".
	 */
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
	 * Returns the mapper's max code, or 0 when the query throws.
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

	/**
	 * Used before update: only the modification time is refreshed, and creation fields are left as
	 * loaded.
	 */
	private void setRefundUpdataDefault(OcRefund ocRefund) {
		if (null == ocRefund) {
			return;
		}
		ocRefund.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently. Mapper failures are rethrown as an ApiException wrapping
	 * the cause, so the caller stops before the control record and goods are written.
	 */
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

	/**
	 * Returns null both for a null id and for a failed query, so callers cannot tell a missing row
	 * from a database error.
	 */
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

	/**
	 * Looks a refund up by whatever keys the map holds; the callers in this class pass refundCode
	 * and tenantCode. A null or empty map returns null without a query.
	 */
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

	/**
	 * Requires the delete to report exactly one row. Zero rows, or more than one, throws ".num"
	 * after the mapper call.
	 */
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

	/**
	 * Deletes by primary key. Anything other than one affected row throws, and a null id is
	 * ignored.
	 */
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

	/**
	 * Selective update: the mapper is given the whole model, and the method name suggests only
	 * non-null fields are written. No row-count check is made here.
	 */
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

	/**
	 * Conditional state change. The mapper gets refundId, the new dataState and the expected
	 * oldDataState. If it reports zero rows, ".null" is thrown, so a refund that is missing or not
	 * in the expected state stops the caller. A null id or null new state returns without touching
	 * anything. The parameter map and row count are logged at error level on every call.
	 */
	private void updateStateRefundModel(Integer refundId, Integer dataState, Integer oldDataState) throws ApiException {
		if ((null == refundId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("refundId", refundId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		this.logger.error("oc.CONTRACT.OcRefundServiceImplupdateStateRefundModel====" +map);
		int num = 0;
		try {
			num = this.ocRefundMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRefundModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRefundModel.null");
		}
		this.logger.error("oc.CONTRACT.OcRefundServiceImplupdateStateRefundModel!!!!!!!!!" +num);
	}

	/**
	 * Copies every property of the domain onto the given model, or onto a new one when null. When
	 * updating, this overlays the domain's values on the loaded row. A copy failure is logged and
	 * null is returned, and the later save and default steps silently skip a null model.
	 */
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

	/**
	 * Runs the mapper's paged query with the caller's map. A failure is logged and gives null, not
	 * an empty list.
	 */
	private List<OcRefund> queryRefundModelPage(Map<String, Object> parammap) {
		try {
			return this.ocRefundMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRefundModel", e);
		}
		return null;
	}

	/**
	 * Total matching rows for the same map used by the page query, or 0 when the count throws.
	 */
	private int countRefund(Map<String, Object> map) {
		int countnum = 0;
		try {
			countnum = this.ocRefundMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRefund", e);
		}
		return countnum;
	}

	/**
	 * Goods-line counterpart of checkRefund. Only the contract goods code and the tenant code are
	 * required, and the missing ones are concatenated into one message.
	 */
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

	/**
	 * Same defaults as the header, except that a blank goods-line code is filled with
	 * createUUIDString instead of a sequence number. saveBatchRefundGoods depends on this code
	 * existing before the promotion lines are stamped.
	 */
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

	/**
	 * Returns the goods mapper's max code, or 0 when the query throws.
	 */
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

	/**
	 * Single-row insert for saveRefundGoods. Mapper errors become an ApiException.
	 */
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

	/**
	 * One batch insert for all goods lines of a refund. A null or empty list does nothing.
	 */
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

	/**
	 * Returns null for a null id or a failed query, the same as the header lookup.
	 */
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

	/**
	 * Lookup by code map, used with refundGoodsCode and tenantCode by sendMnsList and
	 * updateRefundGoodsCallByRefund.
	 */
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

	/**
	 * Deletes goods lines by code and requires exactly one affected row.
	 */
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

	/**
	 * Conditional goods-line state change keyed on refundGoodsId. If no row matches the expected
	 * old state, ".null" is thrown.
	 */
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

	/**
	 * Copies all domain properties onto the existing or a new goods model. A copy failure is
	 * logged and null is returned.
	 */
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

	/**
	 * Returns null on failure. saveContractRes and makeOcRefundDomain query goods by refundCode
	 * and tenantCode through this method.
	 */
	private List<OcRefundGoods> queryRefundGoodsModelPage(Map<String, Object> parammap) {
		try {
			return this.ocRefundGoodsMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRefundGoodsModel", e);
		}
		return null;
	}

	/**
	 * Goods-line count for the same map as the page query, or 0 on failure.
	 */
	private int countRefundGoods(Map<String, Object> map) {
		int countnum = 0;
		try {
			countnum = this.ocRefundGoodsMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRefundGoods", e);
		}
		return countnum;
	}

	/**
	 * Saves the refund and then pushes an "add" sync record built from the saved model. If the
	 * save step returns null, no sync is attempted and null is returned.
	 */
	@Override
	public OcSendcontractData saveRefundRe(OcRefundDomain ocRefundDomain) throws ApiException {
		OcRefund ocRefund = saveRefundModle(ocRefundDomain);
		if(null==ocRefund) {
			return null;
		}
		return saveSendcontractDataRe(ocRefund,"add");
	}
	
	/**
	 * Save without the sync push. The caller gets the persisted model, including its generated
	 * refund code.
	 */
	@Override
	public OcRefund saveRefundre(OcRefundDomain ocRefundDomain) throws ApiException {
		
		return saveRefundModle(ocRefundDomain);
	}
	
	/**
	 * Saves each refund in list order. Only the last refund's code is returned, and an exception
	 * from any refund stops the loop for the ones after it.
	 */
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
		// Same save path as saveRefundre, returning only the generated code.
		OcRefund ocRefund = saveRefundModle(ocRefundDomain);
		return ocRefund.getRefundCode();
	}


	/**
	 * Order matters. The header is validated, copied, defaulted and inserted first, so that its
	 * generated refundCode exists before the control record, goods lines and files reference it.
	 * The control seqno, refund code and refund id are then written back into the caller's domain
	 * for use after the call.
	 */
	private OcRefund saveRefundModle(OcRefundDomain ocRefundDomain) {
		String msg = checkRefund(ocRefundDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveRefund.checkRefund", msg);
		}
		OcRefund ocRefund = makeRefund(ocRefundDomain, null);
		setRefundDefault(ocRefund);
		saveRefundModel(ocRefund);
		// The control record is created from the saved header's codes, and its seqno is returned
		// for the write-back below.
		String refundCtrlSeqno = saveOcRefundCtrl(ocRefund);
		// Goods and their promotion lines are saved before any files. A validation failure in a
		// goods line throws at this point, after the header and control record were already
		// written.
		saveBatchRefundGoods(ocRefundDomain.getOcRefundGoodsDomainList(), ocRefund);
		if(null!=ocRefundDomain.getOcRefundFileDomainList()&&!ocRefundDomain.getOcRefundFileDomainList().isEmpty())
		saveBatchFile(ocRefundDomain.getOcRefundFileDomainList(),ocRefund);
		//写回
		ocRefundDomain.setRefundCtrlSeqno(refundCtrlSeqno);
		ocRefundDomain.setRefundCode(ocRefund.getRefundCode());
		ocRefundDomain.setRefundId(ocRefund.getRefundId());
		return ocRefund;
	}
	/**
	 * Returns null when there is no refund; otherwise it returns the seqno produced by the control
	 * service.
	 */
	private String saveOcRefundCtrl(OcRefund ocRefund) {
		if(null==ocRefund)
			return null;
		OcRefundCtrlDomain ocRefundCtrlDomain = createOcRefundCtrlDomain(ocRefund);
		if(null==ocRefundCtrlDomain)
			return null;
		return ocRefundCtrlService.saveRefundCtrl(ocRefundCtrlDomain);
		
	}

	/**
	 * The control record carries only the refund code, the tenant and both contract bill codes.
	 * Other control fields are left for the control service.
	 */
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

	/**
	 * Stamps every file with the refund code, tenant and contract bill code before one batch save.
	 * The caller's file domain objects are changed in place.
	 */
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
		// After the conditional state change, the row is read again, so the "update" sync record
		// carries the stored member and app codes and not values supplied by the caller.
		updateStateRefundModel(refundId, dataState, oldDataState);
		OcRefund ocRefund = getRefundModelById(refundId);
		return saveSendcontractDataRe(ocRefund,"update");
	}
	/**
	 * Builds the sync record from the refund's member codes and names, app code and tenant. The
	 * refund code is the operation code and the given type ("add" or "update") is the record type.
	 * A null refund returns null and sends nothing.
	 */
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
		// The refund is reloaded by id. The state update, given the loaded state as both the new
		// and the expected value, throws if the mapper reports no row. The domain is then overlaid
		// on the loaded model and written with a selective update, keeping columns the domain
		// leaves null.
		String msg = checkRefund(ocRefundDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateRefund.checkRefund", msg);
		}
		OcRefund oldOcRefund = getRefundModelById(ocRefundDomain.getRefundId());
		if (null == oldOcRefund) {
			throw new ApiException(SYS_CODE + ".updateRefund.null", "数据为空");
		}
		updateStateRefundModel(ocRefundDomain.getRefundId(), oldOcRefund.getDataState(), oldOcRefund.getDataState());
		OcRefund ocRefund = makeRefund(ocRefundDomain, oldOcRefund);
		setRefundUpdataDefault(ocRefund);
		updateRefundModel(ocRefund);
	}

	
	/**
	 * Returns the header with file rows and goods-line models, or null when the id finds nothing.
	 */
	@Override
	public OcRefundReDomain getRefund(Integer refundId) {
		return makeOcRefundDomain(getRefundModelById(refundId));
	}
	
	/**
	 * Variant used by getRefundDomainByCode. It converts files to file domains and goods lines to
	 * goods domains, and each goods domain carries its promotion goods lines.
	 */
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

	/**
	 * A null or empty input returns null, not an empty list. A file whose copy fails is dropped
	 * silently.
	 */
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

	/**
	 * One query map is reused for every line, and tenantCode and refundGoodsCode are overwritten
	 * on each pass before the promotion-goods query. Any exception inside the loop, including one
	 * from a null query result, drops that goods line without logging.
	 */
	private List<OcRefundGoodsDomain> makeGoodsDomain(List<OcRefundGoods> ocRefundGoodsList) {
		if(ListUtil.isEmpty(ocRefundGoodsList))
			return null;
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<OcRefundGoodsDomain>();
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

	/**
	 * Converts promotion goods models to domains. A null or empty input returns null, and items
	 * whose copy fails are left out.
	 */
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

	/**
	 * Used by getRefund, getRefundByCode and the list builders. Files and goods are looked up with
	 * only refundCode and tenantCode, and the domain carries model lists, not nested domains.
	 */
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

	/**
	 * The two optional enrichments are switched on by keys in the query map itself. A value is
	 * parsed with Boolean.valueOf on its toString, so "true" or Boolean.TRUE enables it, and any
	 * other value or an absent key leaves it off. The map must not be null.
	 */
	private List<OcRefundReDomain> makeOcRefundReDomainList(List<OcRefund> ocRefundList,Map<String, Object> map) {
		if(ListUtil.isEmpty(ocRefundList))
			return null;
		List<OcRefundReDomain> refundReDomainList = new ArrayList<OcRefundReDomain>();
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
	 * For each goods line that has a contract goods code, the contract goods row is loaded and
	 * copied into a domain whose contractGoodsRefnum is set to the line's refund quantity. A
	 * failed copy only prints a stack trace, and the partly filled domain is still added.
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

	/**
	 * Loads the contract promotion rows for the refund's tenant and contract bill code, and
	 * attaches them as domains.
	 */
	void queryContractpro(OcRefundReDomain ocRefundReDomain) {
		List<OcContractpro> proList = getContractproService().querycontractproByOrderCode(ocRefundReDomain.getTenantCode(), ocRefundReDomain.getContractBillcode());
		ocRefundReDomain.setOcContractproDomainList(makeOcContractproDomainList(proList));
	}

	/**
	 * Returns null for a null or empty list; otherwise one domain per row, in order.
	 */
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

	/**
	 * Copy helper. A copy failure is logged and gives null, which the list builder above still
	 * adds.
	 */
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

	/**
	 * Hard delete by id, which must remove exactly one row.
	 */
	@Override
	public void deleteRefund(Integer refundId) throws ApiException {
		deleteRefundModel(refundId);
	}

	/**
	 * The list and the count run with the same map. A failed list query leaves a null list, while
	 * the count shows whatever the count query returned.
	 */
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
	
	/**
	 * When the count is zero, the detailed query is skipped and an empty list is returned instead
	 * of null.
	 */
	@Override
	public QueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> map) {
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

	/**
	 * Model query followed by domain building. The same map supplies both the filters and the
	 * enrichment flags.
	 */
	private List<OcRefundReDomain> queryRefundReDomainModelPage(Map<String, Object> map) {
		List<OcRefund> ocRefundList = queryRefundModelPage(map);
		return makeOcRefundReDomainList(ocRefundList,map);
	}
	

	/**
	 * By-code lookup returning model lists (see makeOcRefundDomain). It is null when the refund is
	 * not found.
	 */
	@Override
	public OcRefundReDomain getRefundByCode(Map<String, Object> map) {
		return makeOcRefundDomain(getRefundModelByCode(map));
	}
	
	/**
	 * By-code lookup returning nested goods and file domains (see makeOcRefundDomainRe).
	 * sendOcRefund uses it to build the payload it sends.
	 */
	@Override
	public OcRefundReDomain getRefundDomainByCode(Map<String, Object> map) {
		return makeOcRefundDomainRe(getRefundModelByCode(map));
	}

	/**
	 * Delegates to the exactly-one-row delete by code.
	 */
	@Override
	public void delRefundByCode(Map<String, Object> map) throws ApiException {
		delRefundModelByCode(map);
	}
	/*
	 * 单个保存
	 */
	@Override
	public String saveRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) throws ApiException {
		// Validates, copies and defaults one goods line (generating its code when blank), then
		// inserts it and returns the code. saveExSendGoods calls it once for each line it keeps.
		OcRefundGoods ocRefundGoods = makeRefundGoods(ocRefundGoodsDomain);
		saveRefundGoodsModel(ocRefundGoods);
		return ocRefundGoods.getRefundGoodsCode();
	}

	/**
	 * Stamps each goods line with the refund code and contract bill code, and builds its model.
	 * The model step generates the line code, and each promotion line is given that code plus the
	 * refund code as its refund bill code. All lines are validated before anything is written, so
	 * one invalid line stops the whole batch. Promotion lines are then saved before the goods
	 * lines.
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
						// The code must come from the model, because setRefundGoodsDefault
						// generates it there and the domain still holds the blank or supplied
						// value.
						ocRefundPmGoodsDomain.setRefundGoodsCode(ocRefundGoods.getRefundGoodsCode());
						ocRefundPmGoodsDomain.setRefundBillcode(ocRefund.getRefundCode());
						ocRefundPmGoodsDomainList.add(ocRefundPmGoodsDomain);
					}
				}
			}
			if(ListUtil.isNotEmpty(ocRefundPmGoodsDomainList)){
				ocRefundPmGoodsService.saveRefundPmGoodsBatch(ocRefundPmGoodsDomainList);
			}
			saveBatchRefundGoodsModel(ocRefundGoodsList);
		}
	}
	/**
	 * Shared validation and defaulting for single and batch goods saves. Validation errors throw,
	 * but a copy failure returns null from the two-argument overload and the defaults step then
	 * skips it.
	 */
	private OcRefundGoods makeRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) {
		String msg = checkRefundGoods(ocRefundGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveRefundGoods.checkRefundGoods", msg);
		}
		OcRefundGoods ocRefundGoods = makeRefundGoods(ocRefundGoodsDomain, null);
		setRefundGoodsDefault(ocRefundGoods);
		return ocRefundGoods;
	}

	/**
	 * Conditional goods-line state change by id. It throws when no row matches the expected old
	 * state.
	 */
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
		// Goods-line counterpart of updateRefund, without the state check. The domain is overlaid
		// on the loaded row, the modification time refreshed, and a selective update issued.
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

	/**
	 * Plain read by primary key. It gives null for a null id, a missing row or a failed query.
	 */
	@Override
	public OcRefundGoods getRefundGoods(Integer refundGoodsId) {
		return getRefundGoodsModelById(refundGoodsId);
	}

	/**
	 * Hard delete of one goods line by id, requiring exactly one row.
	 */
	@Override
	public void deleteRefundGoods(Integer refundGoodsId) throws ApiException {
		deleteRefundGoodsModel(refundGoodsId);
	}

	/**
	 * The list and count share the map. updateRefundGoodsCallByRefund passes a dataStateStr such
	 * as "0,1" to find lines that are still open.
	 */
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

	/**
	 * Direct read by code map, returning the model.
	 */
	@Override
	public OcRefundGoods getRefundGoodsByCode(Map<String, Object> map) {
		return getRefundGoodsModelByCode(map);
	}

	/**
	 * Delete by code map, requiring exactly one row.
	 */
	@Override
	public void delRefundGoodsByCode(Map<String, Object> map) throws ApiException {
		delRefundGoodsModelByCode(map);
	}
	/**
	 * 订单仓库接收返回
	 */
	@Override
	public OcSendcontractData updateRefundRes(String refundCode, String tenantCode,Map<String, Object> map) {
		// Moves the refund as follows: APPLY goes to REVOKE, SEND goes to RESGOODS, and any other
		// current state throws with the state appended to the error code. After the conditional
		// update, the goods-line amounts are pushed back to the contract and an "update" sync
		// record is sent carrying the new state.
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
			//借用订单撤销
			datastate=RefundState.REVOKE.getCode();
		}else if(oldDatastate==RefundState.SEND.getCode()){
			datastate=RefundState.RESGOODS.getCode();
		}else{
			throw new ApiException(SYS_CODE+".updateRefundRes.refundDataState."+oldDatastate, "退货单状态有误，请检查后操作~");
		}
		// The state just read is passed as the expected old state, so a change made by another
		// caller in between makes this call throw.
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
		// Refusal path: APPLY goes to RESAPP and SEND goes to RESGOODS, and every other state
		// throws. It shares the contract write-back and the sync push with updateRefundRes, and
		// additionally copies the caller's "memo" onto the in-memory refund.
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

	/**
	 * For each goods line of the refund (queried by refundCode and tenantCode), camount and
	 * cweight are negated and passed with 0 to the contract service. For example, camount 5 and
	 * cweight 2 are sent as -5 and -2. A null amount stays null, and a refund with no goods lines
	 * sends nothing.
	 */
	private void saveContractRes(Map<String, Object> qmap) {
		if(null==qmap||qmap.isEmpty())
			return;
        List<OcRefundGoods> rlist =queryRefundGoodsModelPage(qmap);
        if(null==rlist||rlist.isEmpty())
        	return;
        for(OcRefundGoods ocRefundGoods :rlist){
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
		// Marks the refund SUC, whatever its current state. The state just read is passed as the
		// expected old state, so only a concurrent change makes the update throw. It then pushes
		// an "update" sync record.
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

	/**
	 * Alias entry point with the same behaviour and return map as updateRefundPass.
	 */
	@Override
	public Map<String, Object> sendRefundRes(String refundCode, String tenantCode, Map<String, Object> map) {
		return updateRefundPass(refundCode, tenantCode, map);
	}
	/**
	 * When the caller's map is non-empty, its properties are copied onto a new model holding only
	 * the refund id and written selectively, so only keys in the map change. The next state is
	 * then chosen: REFMONEY in APPLY goes to PASS, REFGOODS in ARR goes to PLAT, and any other
	 * refund moves to its state plus one, for example 3 to 4. Both named cases also update the
	 * contract's refund status. The result always holds "ocSendcontractData". It also holds
	 * "ocRefund" unless the payment case had a null or non-positive refund money.
	 */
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
		if(type.equals(RefundType.REFMONEY.getCode())&&oldDatastate==RefundState.APPLY.getCode()){
			dataState=RefundState.PASS.getCode();
			pay=true;
		}else if(type.equals(RefundType.REFGOODS.getCode())&&oldDatastate==RefundState.ARR.getCode()){
			pay=true;
			dataState=RefundState.PLAT.getCode();
		}else{
			// The fallback assumes the next state is numerically one higher. The state just read
			// is still the expected old state in the conditional update below.
			dataState=oldDatastate+1;
		}
		ocRefund.setDataState(dataState);
		updateStateRefundModel(ocRefund.getRefundId(), dataState, oldDatastate);

		boolean flag = true;
		if(pay){
			ocContractService.updateContractRefund(tenantCode,ocRefund.getContractBillcode(),ocRefund.getContractState());
			if(null == ocRefund.getRefundMoney()){
				flag =false;
			}else{
				// compareTo treats 0 and 0.00 alike, so any zero amount, like a negative one,
				// leaves "ocRefund" out of the result.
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
		// Blank codes return "error" without throwing, while an unknown refund throws. The
		// payment-back bean is sent as JSON, and a blank reply returns "error" before the contract
		// is touched. On success the refund money is added to the contract's running refund total,
		// with null read as zero: a contract at 20 and a refund of 5 are stored as 25.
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
			ptradeBackBean.setPaymentNotifyurl("oc.refundEngine.sendSaveRefundPay");
			ptradeBackBean.setBackAmountType(type);
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("ptradeBackBean", JsonUtil.buildNormalBinder().toJson(ptradeBackBean));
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
			contractByCode.setRefundMoney(contractByCode.getRefundMoney().add(ocRefund.getRefundMoney()));
			ocContractService.updateContract(contractByCode);
			return "success";
		}
		return "error";
	}

	/**
	 * Sends the same payment-back request as updatePay, but without a back-amount type, a state
	 * change or a contract update. Only the reply decides the result: blank gives "error",
	 * anything else "success".
	 */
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

	/**
	 * The state is moved to PAY before the payment service is called. A blank reply then throws
	 * with an empty message, and the in-memory state and the "update" sync record are set only
	 * after a reply that is not blank.
	 */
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
	 * Builds the RefundService once, from the Spring bean "ocRefundService", and registers a
	 * single poll thread when it is created. Later calls return the same instance, and
	 * synchronizing on lock keeps two threads from both building one.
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
	
	
	
	/**
	 * Refills the processing queue from the database through loadDb.
	 */
	@Override
	public void loadRefundProcess() {
		this.loadDb();
	}
	
	
	  /**
	   * Returns false without calling anything when the refund, its memberBcode or its tenant is
	   * missing, when the tenant has no send APIs, or when none pass the scope filter. Each
	   * remaining API is invoked at version "1.0" with the refund under the key "ocRefund".
	   */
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
			// The first API that returns empty or "false" stops the loop with false. The method
			// returns true only when every API succeeds.
			for (OcSendcontractApi rsRessendApi : uApiList) {
				Map<String, Object> paramMap1 = new HashMap<String, Object>();
				paramMap1.put("ocRefund",ocRefund);
				// The reply is cast to String. A blank value or the literal "false" counts as
				// failure.
				String result = (String) this.getInternalRouter().inInvoke(rsRessendApi.getSendcontractApiapicode(), "1.0", "0", paramMap1);
				if (StringUtils.isEmpty(result) || "false".equals(result)) {
					logger.error("未成功处理的api *****"+rsRessendApi.getSendcontractApiCode()+"*****"+ocRefund.getMemberBcode());
					return false;
				}
			}
			return true;
		
	}
	  /**
	   * 
	   * @param refundCode
	   * @param dataState
	   * @param oldDataState
	   * @param tenantCode
	   * @param mapStr
	   */
	public void updateRefundStateByCodes(String refundCode,Integer dataState, Integer oldDataState,String tenantCode,Map<String, String> mapStr) {
		// Builds the update map from the refund code, tenant and both states, then adds every
		// entry of mapStr. Because putAll runs last, a mapStr key such as "dataState" replaces the
		// value passed in as an argument. updateRefundFlowState and updateRefundGoodsCallByRefund
		// rely on this path.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("refundCode", refundCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("tenantCode", tenantCode);
		if(MapUtil.isNotEmpty(mapStr)){
			map.putAll(mapStr);
		}
		// Mapper failures here are logged and raised, and the number of rows changed is not checked.
		try {
			this.ocRefundMapper.updateRefundStateByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".updateRefundStateByCodes===" +map);
			throw new ApiException(SYS_CODE+".updateRefundStateByCodes.ex", e);
		}
	}
	/**
	 * The caller's map is changed in place: the tenant and refund code are added only when both
	 * are non-blank, and otherwise the map goes to the mapper as given. The mapper's row count is
	 * not checked.
	 */
	@Override
	public void updateRefundExamine(Map<String, Object> map,String tenantCode,String refundCode) {
		logger.error("oc.CONTRACT.OcRefundServiceImpl.updateRefundExamine2===" +map);
		if(StringUtils.isNotBlank(tenantCode)&&StringUtils.isNotBlank(refundCode)){
			map.put("tenantCode", tenantCode);
			map.put("refundCode", refundCode);
		}
	
		try {
			logger.error("oc.CONTRACT.OcRefundServiceImpl.updateRefundExamine===" +map);
			this.ocRefundMapper.updateOcRefundExamine(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".updateRefundStateByCodes===" +map);
			throw new ApiException(SYS_CODE+".updateRefundExamine.ex", e);
		}
	
	}
	
	/**
	 * Updates by code without a row-count check, then reads the refund again for the "update" sync
	 * record. If that read finds nothing, no sync is sent and null is returned.
	 */
	@Override
	public OcSendcontractData updateRefundStateByCode(String refundCode, Integer dataState,Integer oldDataState, String tenantCode) throws ApiException {
		 updateRefundStateByCodes(refundCode,dataState, oldDataState, tenantCode,null);
		 OcRefund ocRefund = getRefundModelByCode(getQueryMapParam("refundCode,tenantCode", new Object[] { refundCode, tenantCode }));
		return saveSendcontractDataRe(ocRefund, "update");
	}
	
	
	  /**
	   * Keeps an API either when it has no scope configuration, or when every configured property
	   * of the refund has a value in its allowed list. For example, a configuration {channelCode:
	   * ["A","B"]} keeps the API for a refund whose channelCode is "B" and drops it for "C" or
	   * null. The configuration is looked up with the API's sendcontractApiCode stored under
	   * "sendcontractApiapicode".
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
					// Each configuration type names an OcRefund property, which is read by
					// reflection and compared as a String.
					String objValue = (String) BeanUtils.forceGetProperty(ocRefund, key);
					if (null == objValue) {
						flag = false;
						break;
					}
					if (!map.get(key).contains(objValue)) {
						flag = false;
						break;
					}
				}
				// Checking contains stops the same API object from being added twice.
				if (flag && !ocSendcontractApiList.contains(ocSendsendApi)) {
					ocSendcontractApiList.add(ocSendsendApi);
				}
			}
			return ocSendcontractApiList;
		}
	  /**
	   * Groups the configured op values by configuration type, in list order. Duplicate op values
	   * are kept, and a null or empty input returns null.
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
		// Pages through refunds in the ARR state, oldest first, with the page size taken from the
		// RefundService. Each non-empty page is handed to a new RefundPutThread. The loop ends on
		// an empty page or on a page shorter than the page size: at 100 per page, 250 rows give
		// pages of 100, 100 and 50, and the short third page stops it. The start row is reset at
		// the end, and any failure is wrapped as ".loadDb.an.e".
		try {
			Map<String, Object> map = new HashMap<>();
			map.put("dataState", RefundState.ARR.getCode());
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<OcRefund> result = null;
			int startRow = 0;
			boolean flag = true;
			do {
				// The start row for each pass is read again from the RefundService, not carried
				// over from the local variable.
				startRow = getRefundService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getRefundService().getPage());
				result = queryRefundPage(map);
				if(null==result|| null==result.getPageTools() || null==result.getRows() || result.getRows().isEmpty()){
					flag =false;
					continue;
				}
				startRow = result.getPageTools().getRecordCountNo();
				getRefundService().addPutPool(new RefundPutThread(getRefundService(), result.getRows()));
				if(result.getRows().size()!=getRefundService().getPage()){
					flag =false;
				}
			}while(flag);
			getRefundService().initStartRow();
		} catch(Exception e){
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}

	/**
	 * Finds the refund by external code, channel and tenant, and applies the conditional state
	 * change with sync to the first match only. Blank inputs or no match return null.
	 */
	@Override
	public OcSendcontractData updateRefundStateByNcode(String refundNcode, String channelCode,String tenantCode,Integer dataState, Integer oldDataState) throws ApiException {
		if(StringUtils.isBlank(refundNcode)||
				StringUtils.isBlank(channelCode)||
				StringUtils.isBlank(tenantCode))
			return null;
		List<OcRefund> list = queryRefundModelPage(getQueryMapParam("refundNcode,channelCode,tenantCode", new Object[]{refundNcode,channelCode,tenantCode}));
		if(ListUtil.isEmpty(list))
			return null;
		return updateRefundState(list.get(0).getRefundId(), dataState, oldDataState);
		
	}

	/**
	 * The first refund matching external code, channel and tenant, or null. When several rows
	 * match, which one is first depends on the query's order.
	 */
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
	/**
	 * Reloads the refund with nested domains and sends it to the distribution channel as one
	 * "OcRefund" record, whose direction is the state as text (null counts as 0). Exceptions from
	 * the send are only printed, so once the refund is found the method returns "success".
	 */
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
		disChannelsendDomain.setChannelsendDir(ocRefundReDomain.getDataState().toString());
		// 订单类型
		disChannelsendDomain.setChannelsendType("OcRefund");
		disChannelsendDomain.setChannelCode(ocRefundReDomain.getChannelCode());
		disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
		disChannelsendDomain.setTenantCode(ocRefundReDomain.getTenantCode());
		disChannelsendDomainList.add(disChannelsendDomain);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("disChannelsendDomainList",JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
			try {
				this.getInternalRouter().inInvoke("dis.channelsendBase.sendChannelsendBatch", map);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return "success";
	}
	/**
	 * Blank arguments are logged and ignored. Otherwise the update goes through
	 * updateExtrinsicStateByCode and throws when no row is updated.
	 */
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
		// Returns the mapper's aggregate map unchanged. Failures are wrapped, not swallowed.
		Map<String, Object> resMap=null;
		try{ 
			resMap = this.ocRefundMapper.countData(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".queryOcRefundCount.ex", e);
		}
		return resMap;
	}
	/**
	 * Public update of the external state by a code map. An empty map, a mapper failure or zero
	 * updated rows each throws.
	 */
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
		if (i <= 0) {
			throw new ApiException(SYS_CODE+".updateExtrinsicStateByCode.null");
		}
		
	}
	/**
	 * The control record is found by tenant and seqno, and the refund code comes from it, not from
	 * the caller. The refund's state, plus any extra fields in the domain's map, is updated before
	 * the control flow record. A missing control record throws before either write.
	 */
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
		updateRefundStateByCodes(ocRefundCtrl.getRefundCode(), ocRefundCtrlCflowDomain.getDataState(), ocRefundCtrlCflowDomain.getOldDataState(), ocRefundCtrl.getTenantCode(), ocRefundCtrlCflowDomain.getMap());
		ocRefundCtrlService.updateRefundCtrlCflow(ocRefundCtrlCflowDomain);
		
	}

    /**
     * Mapper for the "refundpro" records handled by the methods near the end of the class.
     */
    private OcRefundproMapper ocRefundproMapper;
    public void setOcRefundproMapper(OcRefundproMapper ocRefundproMapper) {
        this.ocRefundproMapper = ocRefundproMapper;
    }  
    /**
     * Besides collecting messages for a blank tenant or refund type, it changes the domain: null
     * goods amounts become zero, and a null refund money becomes zero when goods are present.
     */
    private String getcheckRefund(OcRefundDomain ocRefundDomain) {
    	String msg = "";
    	if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
    		msg += "TenantCode为空;";
    	}
    	if (StringUtils.isBlank(ocRefundDomain.getRefundType())) {
    		msg += "RefundType为空;";
    	}
    	if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
    		BigDecimal sumRefunmoney = BigDecimal.ZERO;
    		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
    			if(null == ocRefundGoodsDomain.getRefundGoodsAmt()){
    				ocRefundGoodsDomain.setRefundGoodsAmt(BigDecimal.ZERO);
    			}
    			if("0".equals(ocRefundGoodsDomain.getContractGoodsGtype())){
    				sumRefunmoney = sumRefunmoney.add(ocRefundGoodsDomain.getRefundGoodsAmt());
    			}
    		}
    		
    		if(null == ocRefundDomain.getRefundMoney()){
    			ocRefundDomain.setRefundMoney(BigDecimal.ZERO);
    		}
    	}
    	
    	return msg;
    }
    
    /**
     * Joined query of refunds and goods used by queryRefundReDomainPageByGoods. It returns null on
     * failure.
     */
    private List<OcRefund> queryRefundModelPageAndGoods(Map<String, Object> parammap) {
        List<OcRefund> ocRefundList = null;
        try {
            ocRefundList = this.ocRefundMapper.queryAndGoods(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryRefundModelPageAndGoods", e);
            return null;
        }
        return ocRefundList;
    }
    /**
     * Count for the joined query. It returns 0 when the count throws.
     */
    private int countRefundByGoods(Map<String, Object> map) {
        int count = 0;
        try {
       	 count =ocRefundMapper.countRefundByGoods(map);
        } catch (Exception e) {
             this.logger.error(SYS_CODE+".countRefundByGoods", e);
            return count;
        }
        return count;
    }
    /**
     * Goods-line state change by code. Extra map entries are added last and can overwrite the
     * standard keys, and zero updated rows throws with the parameter map in the message.
     */
    private void updateStateRefundGoodsByCodeModel(String refundGoodsCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> extmap) throws ApiException {
        if (StringUtils.isBlank(refundGoodsCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundGoodsCode", refundGoodsCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (MapUtil.isNotEmpty(extmap)) {
            map.putAll(extmap);
        }
        int i = 0;
        try {
            i = ocRefundGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStateRefundGoodsByCodeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStateRefundGoodsByCodeModel.null", map.toString());
        }
    }

    /**
     * Same parameters and checks as the method above, but it runs the mapper's updateStateAuByCode
     * statement. updateRefundGoodsStateByCode uses it for review results.
     */
    private void updateStateAuByCodeModel(String refundGoodsCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> extmap) throws ApiException {
        if (StringUtils.isBlank(refundGoodsCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundGoodsCode", refundGoodsCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (MapUtil.isNotEmpty(extmap)) {
            map.putAll(extmap);
        }
        int i = 0;
        try {
            i = ocRefundGoodsMapper.updateStateAuByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStateAuByCodeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStateAuByCodeModel.null", map.toString());
        }
    }

    /**
     * Writes one call-back bean through the mapper and requires at least one updated row.
     */
    private void updateContractGoodsCallModel(OcRefundGoodsCallBean ocRefundGoodsCallBean) throws ApiException {
        if (null == ocRefundGoodsCallBean) {
            return;
        }
        int i = 0;
        try {
            i = ocRefundGoodsMapper.updateContractGoodsCall(ocRefundGoodsCallBean);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateContractGoodsCallModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateContractGoodsCallModel.null");
        }
    }

    /**
     * Blank arguments are only logged. Otherwise the external code is written by refund code and
     * tenant, and at least one row must change.
     */
    private void updateRefundNcodeByCode(String refundCode, String refundNcode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(refundNcode) || StringUtils.isBlank(tenantCode)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateStateRefundNcode", refundCode + "=" +
                refundNcode + "=" + tenantCode);
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundCode", refundCode);
        map.put("refundNcode", refundNcode);
        map.put("tenantCode", tenantCode);
        int i = 0;
        try {
            i = ocRefundMapper.updateStateRefundNcode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStateRefundGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStateRefundGoodsModel.null", map.toString());
        }
    }

    /**
     * Saves each refund through the full create path, with no sync push, and returns the saved
     * models. An exception stops the remaining refunds.
     */
    @Override
    public List<OcRefund> saveBatchRefundRe(List<OcRefundDomain> ocRefundDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocRefundDomainList)) {
            return null;
        }
        List<OcRefund> ocRefundList = new ArrayList<OcRefund>();
        for (OcRefundDomain ocRefundDomain : ocRefundDomainList) {
            OcRefund ocRefund = saveRefundModle(ocRefundDomain);
            if (null != ocRefund) {
                ocRefundList.add(ocRefund);
            }
        }
        return ocRefundList;
    }

    /**
     * Reads the refund flow configuration for the given type, tenant, app, goods class and
     * channel, and parses its memo as JSON into a ReTypeBean. With no configuration or a blank
     * memo, the result is null.
     */
    private ReTypeBean getReSetting(String refundType, String tenantCode, String appmanageIcode, String goodsClass, String channelCode){
        ReTypeBean typeBean =null;
        OcRecflowReDomain ocRecflowReDomain = getOcRecflowReDomain(refundType,tenantCode,appmanageIcode,goodsClass,channelCode);
        if(null == ocRecflowReDomain){
            return null;
        }
        String memo = ocRecflowReDomain.getMemo();
        if(StringUtils.isNotBlank(memo)){
            typeBean = (ReTypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo,ReTypeBean.class);
        }
        return typeBean;
    }

    /**
     * Loads the settlement rows matching the map and converts them to domains. Rows that fail to
     * copy are dropped, and an empty map returns null.
     */
    private List<OcRefundSettlDomain> makeSettlDomain(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<OcRefundSettlDomain> ocRefundSettlDomains = new ArrayList<OcRefundSettlDomain>();
        QueryResult<OcRefundSettl> ocRefundSettlQueryResult = ocRefundSettlService.queryRefundSettlPage(map);
        if (ListUtil.isNotEmpty(ocRefundSettlQueryResult.getList())) {
            for (OcRefundSettl ocRefundGoods : ocRefundSettlQueryResult.getList()) {
                OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
                try {
                    BeanUtils.copyAllPropertys(ocRefundSettlDomain, ocRefundGoods);
                    ocRefundSettlDomains.add(ocRefundSettlDomain);
                } catch (Exception e) {
                }
            }
        }
        return ocRefundSettlDomains;
    }

    /**
     * When the query map has both detailedFlg and warehouseCode, the goods lines are limited to
     * that warehouse. Otherwise a single goods line is loaded by id, and the refund's memo must
     * then parse as an integer. The map itself must not be null.
     */
    private OcRefundReDomain makeOcRefundGoodsDomain(OcRefund ocRefund, Map<String, Object> map) {
        if (null == ocRefund) {
            return null;
        }
        OcRefundReDomain ocRefundReDomain = new OcRefundReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRefundReDomain, ocRefund);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.makeOcRefundDomain.e", e);
            return null;
        }
        if (!EmptyUtil.isEmpty(map.get("detailedFlg"))&&!EmptyUtil.isEmpty(map.get("warehouseCode"))){
            Map<String, Object> queryGoodsMap=new HashMap<>();
            queryGoodsMap.put("refundCode", ocRefund.getRefundCode());
            queryGoodsMap.put("tenantCode", ocRefund.getTenantCode());
            queryGoodsMap.put("warehouseCode", map.get("warehouseCode"));
            ocRefundReDomain.setOcRefundGoodsList(queryRefundGoodsModelPage(queryGoodsMap));
        }else {
            // the memo field carries the refund goods id here
            ocRefundReDomain.setOcRefundGoodsList(Arrays.asList(getRefundGoods(Integer.valueOf(ocRefund.getMemo()))));
        }

        return ocRefundReDomain;
    }

    /**
     * One count, and the joined query runs only when the count is positive, so an empty result has
     * an empty list and a record count of 0.
     */
    @Override
    public QueryResult<OcRefundReDomain> queryRefundReDomainPageByGoods(Map<String, Object> map) {
        int count = countRefundByGoods(map);
        List<OcRefundReDomain> ocRefundList  =new ArrayList<>();
        if(count > 0){
            ocRefundList = queryRefundReDomainAndGoodsPage(map);
        }
        QueryResult<OcRefundReDomain> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRefundList);
        return queryResult;

    }

    /**
     * Joined query plus conversion. The same map carries the warehouse filter for each refund's
     * goods lines.
     */
    private List<OcRefundReDomain> queryRefundReDomainAndGoodsPage(Map<String, Object> map) {
        List<OcRefund> ocRefundList = queryRefundModelPageAndGoods(map);
        return makeOcRefundAndGoodsReDomainList(ocRefundList, map);
    }

    /**
     * Returns null for an empty input. Each refund is converted with the caller's query map.
     */
    private List<OcRefundReDomain> makeOcRefundAndGoodsReDomainList(List<OcRefund> ocRefundList, Map<String, Object> map) {
        if (ListUtil.isEmpty(ocRefundList)) {
            return null;
        }
        List<OcRefundReDomain> refundReDomainList = new ArrayList<OcRefundReDomain>();
        for (OcRefund ocRefund : ocRefundList) {
            OcRefundReDomain ocRefundReDomain= makeOcRefundGoodsDomain(ocRefund,map);
            refundReDomainList.add(ocRefundReDomain);
        }
        return refundReDomainList;

    }


    /**
     * Public wrapper for updateRefundNcodeByCode.
     */
    @Override
    public void updateRefundNcode(String refundCode, String refundNcode, String tenantCode)
            throws ApiException {
        updateRefundNcodeByCode(refundCode, refundNcode, tenantCode);
    };


    /**
     * Unlike updatePay, this sets the contract's refund money to this refund's amount instead of
     * adding it (a contract at 20 and a refund of 5 store 5), and it writes the contract before
     * the payment request is built. Any non-null value from makeExtension, which is "error", is
     * returned at once, so that value means abort and null means go on.
     */
    @Override
    public String updatePayExt(String refundCode, String type, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)) {
            return "error";
        }
        Map<String, Object> map=getQueryMapParam("refundCode,tenantCode", new Object[]{refundCode,tenantCode});//格式化参数
        OcRefund ocRefund =getRefundModelByCode(map);
        if (null==ocRefund) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updatePay.ocRefund", map.toString());
        }
        Map<String, Object> parMap=getQueryMapParam("contractBillcode,tenantCode", new Object[]{ocRefund.getContractBillcode(),tenantCode});//格式化参数
        OcContractReDomain contractByCode=ocContractService.getContractByCode(parMap);
        if (null==contractByCode) {
            return "error";
        }
        if(null==contractByCode.getRefundMoney()){
            contractByCode.setRefundMoney(BigDecimal.ZERO);
        }

        contractByCode.setRefundMoney(ocRefund.getRefundMoney());
        ocContractService.updateContractRefundMoney(contractByCode);

        PtradeBackBean ptradeBackBean=new PtradeBackBean();
        ptradeBackBean.setAcquireSeqno_new(ocRefund.getRefundCode());
        ptradeBackBean.setAcquireSeqno(ocRefund.getContractBbillcode());
        ptradeBackBean.setBusinessOrder(ocRefund.getContractBillcode());
        ptradeBackBean.setBusinessOrderno(ocRefund.getContractBbillcode());
        ptradeBackBean.setPtradeSeqno(ocRefund.getPtradeSeqno());
        ptradeBackBean.setTenantCode(ocRefund.getTenantCode());
        ptradeBackBean.setOrderAmount(ocRefund.getRefundMoney());

        ptradeBackBean.setPtradpdeCode("PAYMENTBACK");
        ptradeBackBean.setPaymentNotifyurl("oc.refundEngine.sendSaveRefundPay");
        ptradeBackBean.setBackAmountType(type);
        //添加拓展信息
        String error =makeExtension(tenantCode ,ocRefund,ptradeBackBean);
        if(error!=null){
            return error;
        }


        Map<String, Object> paramMap = new HashMap<String, Object>();//格式化参数
        paramMap.put("ptradeBackBean", JsonUtil.buildNormalBinder().toJson(ptradeBackBean));
        String ptePtradeInfoCode = internalInvoke("pte.ptrade.saveParticipantByPtradeBack", paramMap);
        if(StringUtils.isBlank(ptePtradeInfoCode)){
            return "error";
        }


        return "success";
    }

    /**
     * Fetches the original payment by ptrade seqno and tenant, and parses its extension JSON into
     * a map. A blank reply, an unparsable payment, a blank extension or an empty map each returns
     * "error". With no "shList" key it returns null and leaves the bean without an extension.
     * Otherwise "shList" is rebuilt from the contract's settlement list: one map per settlement
     * entry, holding its member qualification values and its amount. The extension is then set on
     * the bean.
     */
    private String makeExtension(String tenantCode ,OcRefund ocRefund,PtradeBackBean ptradeBackBean){
        //查询原支付订单并获取其中拓展字段 并添加拓展
        Map<String, Object> mapPte = new HashMap<String, Object>();
        Map<String, Object> pmap = new HashMap<String, Object>();
        mapPte.put("ptradeSeqno", ptradeBackBean.getPtradeSeqno());
        mapPte.put("tenantCode", ptradeBackBean.getTenantCode());
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(mapPte));
        String ptePtradeStr = internalInvoke("pte.ptrade.getPtradeByCode", pmap);

        if (StringUtils.isBlank(ptePtradeStr)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeExtension.ptePtrade", pmap.toString());
            return "error";
        }
        PtePtradeReDomain ptradeReDomain=(PtePtradeReDomain) JsonUtil.buildNormalBinder().getJsonToObject(ptePtradeStr,PtePtradeReDomain.class);
        if (null==ptradeReDomain) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeExtension.ptradeReDomain", ptePtradeStr);
            return "error";
        }
        String extension=ptradeReDomain.getExtension();
        if (StringUtils.isBlank(extension)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeExtension.ptradeReDomain", JsonUtil.getNotDefJsonUtil().toJson(ptradeReDomain));
            return "error";
        }

        // The parsed extension map is logged at error level before the checks below.
        HashMap<String ,Object> extensionMap=(HashMap)JsonUtil.buildNormalBinder().getJsonToObject(extension, HashMap.class);
        logger.error("oc.CONTRACT.OcRefundServiceImpl.makeExtension.extensionMap",extensionMap);
        if(MapUtil.isEmpty(extensionMap)){
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeExtension.extensionMap", JsonUtil.getNotDefJsonUtil().toJson(extension));
            return "error";
        }

        if(null==extensionMap.get("shList")){
            return  null;
        }


        //查询合同的结算明细
        Map<String, Object> shparam= new HashMap<String ,Object>();
        Map<String, Object> shparamp= new HashMap<String ,Object>();
        shparam.put("tenantCode",tenantCode);
        shparam.put("shsettlOplistOp",ocRefund.getContractBillcode());
        shparam.put("dataState",2);
        shparamp.put("map",JsonUtil.buildNormalBinder().toJson(shparam));
        String queryShsettlListPageStr = internalInvoke("sh.shsettlOplist.queryShsettlListPage", shparamp);

        if(StringUtils.isNotBlank(queryShsettlListPageStr)){
            //返回结果集不为空
            QueryResult jsonToObject = (QueryResult)JsonUtil.buildNormalBinder().getJsonToObject(queryShsettlListPageStr,QueryResult.class);
             // The untyped result list is turned into typed domains by serializing it back to JSON
             // and parsing it as a list.
             List<ShShsettlListReDomain> shsettlListReDomainList = (List<ShShsettlListReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(jsonToObject.getList()),ShShsettlListReDomain.class);
             if(null!=jsonToObject && ListUtil.isNotEmpty(shsettlListReDomainList)){

                 //处理拓展字段
                 List<Map<String, Object>> list = new ArrayList<>();
                 for (ShShsettlListReDomain shShsettlListReDomain : shsettlListReDomainList) {
                     Map<String, Object> shMap = new HashMap<>();
                     //查询明细会员的资质信息
                     Map<String, Object> paramQua= new HashMap<String ,Object>();
                     Map<String, Object> parampQua= new HashMap<String ,Object>();
                     paramQua.put("tenantCode",tenantCode);
                     paramQua.put("userinfoCode",shShsettlListReDomain.getMemberBcode());
                     paramQua.put("userinfoQuaKey","jdduolabao");
                     paramQua.put("userinfoQuaVaule","customerNum");
                     parampQua.put("map",JsonUtil.buildNormalBinder().toJson(paramQua));

                     // Only settlement entries whose qualification query returns something become
                     // shList entries. An entry with a blank reply is left out, even though it has
                     // an amount.
                     String queryUserinfoQuaPageStr = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", parampQua);
                     if(StringUtils.isNotBlank(queryUserinfoQuaPageStr)){
                         QueryResult jsonToObjectQua = (QueryResult)JsonUtil.buildNormalBinder().getJsonToObject(queryUserinfoQuaPageStr,QueryResult.class);
                         List<UmUserinfoQuaReDomain> userinfoQuaReDomainList = (List<UmUserinfoQuaReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(jsonToObjectQua.getList()),UmUserinfoQuaReDomain.class);
                         if(null!=jsonToObjectQua &&  ListUtil.isNotEmpty(userinfoQuaReDomainList)){
                             for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : userinfoQuaReDomainList) {
                                 // The qualification's value field becomes the map key and its
                                 // value1 field the value, so each returned qualification adds one
                                 // key.
                                 shMap.put(umUserinfoQuaReDomain.getUserinfoQuaVaule(), umUserinfoQuaReDomain.getUserinfoQuaVaule1());
                             }
                         }

                         shMap.put("shsettlListAmt",shShsettlListReDomain.getShsettlListAmt());
                         list.add(shMap);
                     }
                 }

                 extensionMap.put("shList",JsonUtil.buildNormalBinder().toJson(list));

                 //处理拓展字段
                 logger.error("oc.CONTRACT.OcRefundServiceImpl.makeExtension.extension",JsonUtil.buildNormalBinder().toJson(extensionMap));
                 ptradeBackBean.setExtension(JsonUtil.buildNormalBinder().toJson(extensionMap));
             }
        }



            return null;
    }


    /**
     * 退款单发送支付中心进行支付（back为false）
     *
     * @param ocRefundDomain
     */
    @Override
    public String updateSendRefundPayByCrp(OcRefundDomain ocRefundDomain) {
        // A refund with no type returns null. Otherwise this is the CRP transfer with back set to
        // false.
        if (null == ocRefundDomain || StringUtils.isBlank(ocRefundDomain.getRefundType())) {
            return null;
        }

        return updateSendRefundByCrp(ocRefundDomain, false);
    }


    /**
     * 退款单发送支付中心进行支付（back为true）
     *
     * @param ocRefundDomain
     */
    @Override
    public String updateSendRefundBackByCrp(OcRefundDomain ocRefundDomain) {
        // Same checks as updateSendRefundPayByCrp. The transfer runs with back set to true.
        if (null == ocRefundDomain || StringUtils.isBlank(ocRefundDomain.getRefundType())) {
            return null;
        }

        return updateSendRefundByCrp(ocRefundDomain, true);
    }


    /**
     * 根据退款单中的CRP结算记录，发起退款转账
     *
     * @param ocRefundDomain
     * @param back
     * @return
     */
    public String updateSendRefundByCrp(OcRefundDomain ocRefundDomain, boolean back) {
        // Uses the first settlement whose balance is "CRP". Its opemo, when present, is the amount
        // already refunded and is subtracted: pmoney 100 with opemo "30" transfers 70, while opemo
        // "100" leaves 0 and returns "success" with no transfer. A missing settlement list or no
        // CRP settlement also returns "success". The reduced pmoney is written back onto the
        // caller's settlement domain.
        if (null == ocRefundDomain) {
            return null;
        }
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundByCrp.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "success";
        }
        // 需要判断 里面是否有CRP的金额
        OcRefundSettlDomain vdOcRefundSettlDomain = null;
        for (OcRefundSettlDomain ocRefundSettlDomain : ocRefundDomain.getOcRefundSettlDomainList()) {
            if ("CRP".equals(ocRefundSettlDomain.getContractSettlBlance())) {
                vdOcRefundSettlDomain = ocRefundSettlDomain;
                break;
            }
        }
        if (null == vdOcRefundSettlDomain) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundByCrp.vdOcRefundSettlDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "success";
        }
        boolean flag =true;
        String payType = vdOcRefundSettlDomain.getContractSettlOpno();
        // 计算是否已退款过
        if(StringUtils.isNotBlank(vdOcRefundSettlDomain.getContractSettlOpemo())){
            BigDecimal opMoney = new BigDecimal(vdOcRefundSettlDomain.getContractSettlOpemo());
            vdOcRefundSettlDomain.setContractSettlPmoney(vdOcRefundSettlDomain.getContractSettlPmoney().subtract(opMoney));
        }
        if(vdOcRefundSettlDomain.getContractSettlPmoney().compareTo(BigDecimal.ZERO)<=0){
            logger.error("oc.CONTRACT.OcRefundServiceImpl.contractSettlPmoney", JsonUtil.buildNormalBinder().toJson(vdOcRefundSettlDomain));
            return "success";
        }
        // 发起CRP转账
        TaTransferaBean taTransferaBean = new TaTransferaBean();
        taTransferaBean.setTenantCode(ocRefundDomain.getTenantCode());
        taTransferaBean.setTransferaMoney(vdOcRefundSettlDomain.getContractSettlPmoney());
        taTransferaBean.setTransferaName(payType +"="+ ocRefundDomain.getContractBillcode());
        taTransferaBean.setTransferaRemark("[" + ocRefundDomain.getContractBillcode() + "]"+payType);
        // The transfer header uses type "25", and its single list line uses type "01" with a
        // remark made from the bill code and "20".
        taTransferaBean.setTransferaType("25");
        taTransferaBean.setTransferaOpcode(vdOcRefundSettlDomain.getContractSettlBillcode());
        if(flag){
            taTransferaBean.setUserinfoCode(ocRefundDomain.getMemberCode());
        }else{
            taTransferaBean.setUserinfoCode(ocRefundDomain.getMemberBcode());
        }
        List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
        taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
        TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
        if(flag){
            taTransferaListBean.setTransferaListUcode(ocRefundDomain.getMemberBcode());
        }else{
            taTransferaListBean.setTransferaListUcode(ocRefundDomain.getMemberCode());
        }
        taTransferaListBean.setTransferaListMoney(vdOcRefundSettlDomain.getContractSettlPmoney());
        taTransferaListBean.setTransferaListRemark("[" + ocRefundDomain.getContractBillcode() + "]20");
        taTransferaListBean.setTransferaListFtype("01");
        taTransferaListBeanList.add(taTransferaListBean);
        if(saveTaTransfera(taTransferaBean)){
            return "success";
        }
        return "error";
    }

    /**
     * 根据退款单中的VD结算记录，逐条发起退款转账
     *
     * @param ocRefundDomain
     * @return
     */
    @Override
    public String updateSendRefundPayByVd(OcRefundDomain ocRefundDomain) {
        // The fund type comes from the first settlement's opemo, except for refund types "F89" and
        // "FO89", and defaults to "01". The account type is the first character of memberBcode
        // followed by the fund type, for example "M123" with "01" gives "M01". Without a matching
        // outer account the method returns "error" and makes no transfer.
        logger.info("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundPayByVd.action", "退款开始");
        if (null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList())) {
            return "error";
        }
        logger.info("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundPayByVd.action开始", "退款开始"+ JSONObject.toJSONString(ocRefundDomain));
        // 需要判断 里面是否有VD的金额
        List<OcRefundSettlDomain> settlList = ocRefundDomain.getOcRefundSettlDomainList();
        String fundType = settlList.get(0).getContractSettlOpemo();
        if("F89".equals(ocRefundDomain.getRefundType())||"FO89".equals(ocRefundDomain.getRefundType()) ){
            fundType = null;
        }
        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }

        // 支付到外币账户
        String type = ocRefundDomain.getMemberBcode().substring(0, 1);
        VdFaccountInfo vdFaccountInfo = getOuterFaccount(ocRefundDomain.getMemberBcode(),type + fundType, ocRefundDomain.getTenantCode());
        if (null == vdFaccountInfo) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundPayByVd.vdFaccountInfo", "===memberGcode==" + ocRefundDomain.getMemberBcode()
                    + "====faccountType===" + type + fundType);
            return "error";
        }

        boolean flag =true;
        String payType = "";
        // Each "VD" settlement becomes its own transfer of pmoney minus its opemo. The first
        // failed transfer returns "error", and transfers already made in this loop stay made.
        for(OcRefundSettlDomain ocContractSettl : settlList){
            if (!"VD".equals(ocContractSettl.getContractSettlBlance())) {
                continue;
            }
            // 更新退单金额按照退的金额  考虑多次退单，不能直接判断是否有值
            payType = ocContractSettl.getContractSettlOpno();
            if(StringUtils.isNotBlank(ocContractSettl.getContractSettlOpemo())){
                BigDecimal opMoney = new BigDecimal(ocContractSettl.getContractSettlOpemo());
                ocContractSettl.setContractSettlPmoney(ocContractSettl.getContractSettlPmoney().subtract(opMoney));
            }
            // An exhausted record is skipped. Any VD records after it are still sent in this
            // call.
            if(ocContractSettl.getContractSettlPmoney().compareTo(BigDecimal.ZERO)<=0){
                logger.error("oc.CONTRACT.OcRefundServiceImpl.contractSettlPmoney", JsonUtil.buildNormalBinder().toJson(ocContractSettl));
                continue;
            }
            if(payType.equals(ocContractSettl.getContractSettlOpno())){
                // 发起转账
                TaTransferaBean taTransferaBean = new TaTransferaBean();
                taTransferaBean.setTenantCode(ocRefundDomain.getTenantCode());
                taTransferaBean.setTransferaMoney(ocContractSettl.getContractSettlPmoney());
                taTransferaBean.setTransferaName(payType +"="+ ocRefundDomain.getContractBillcode());
                taTransferaBean.setTransferaRemark("[" + ocRefundDomain.getContractBillcode() + "]"+payType);
                taTransferaBean.setTransferaType("25");
                taTransferaBean.setTransferaOpcode(ocContractSettl.getContractSettlBillcode());
                if(flag){
                    taTransferaBean.setUserinfoCode(ocRefundDomain.getMemberCode());
                }else{
                    taTransferaBean.setUserinfoCode(ocRefundDomain.getMemberBcode());
                }
                List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
                taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
                TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
                if(flag){
                    taTransferaListBean.setTransferaListUcode(ocRefundDomain.getMemberBcode());
                }else{
                    taTransferaListBean.setTransferaListUcode(ocRefundDomain.getMemberCode());
                }
                taTransferaListBean.setTransferaListMoney(ocContractSettl.getContractSettlPmoney());
                taTransferaListBean.setTransferaListRemark("[" + ocRefundDomain.getContractBillcode() + "]20");
                taTransferaListBean.setTransferaListFtype("01");
                taTransferaListBeanList.add(taTransferaListBean);
                if(saveTaTransfera(taTransferaBean)){
                    continue;
                }else{
                    return "error";
                }
            }



        }

        return "success";

    }

    /** 将退款单中VD与CRP的结算金额退回CRP，并按返回的剩余金额更新结算记录
     *
     * @param ocRefundDomain
     * @return
     */
    @Override
    public String updateSendRefundRepaymentByCrp(OcRefundDomain ocRefundDomain) {
        // Adds up pmoney over the "VD" and "CRP" settlements and asks the CRP service to return
        // that total. Its reply is either blank (failure), "success", or the amount still
        // outstanding. An outstanding 0 marks every collected settlement fully processed. An
        // outstanding amount equal to the total changes nothing. A smaller one is spread over the
        // settlements by the loop below, and a larger one falls through to "success" with no
        // updates.
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "error";
        }
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.ocRefundSettlDomainList", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "success";
        }
        // 需要判断 里面是否有VD的金额
        List<OcRefundSettlDomain> settlList = ocRefundDomain.getOcRefundSettlDomainList();
        String fundType = settlList.get(0).getContractSettlOpemo();
        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        // 支付到外币账户
        String type = ocRefundDomain.getMemberBcode().substring(0, 1);
        VdFaccountInfo vdFaccountInfo = getOuterFaccount(ocRefundDomain.getMemberBcode(), type + fundType, ocRefundDomain.getTenantCode());
        if (null == vdFaccountInfo) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.vdFaccountInfo", "===memberGcode==" + ocRefundDomain.getMemberBcode()
                    + "====faccountType===" + type + fundType);
            return "error";
        }
        BigDecimal decimal = BigDecimal.ZERO;
        List<OcRefundSettlDomain> settlDomains = new ArrayList<>();
        for(OcRefundSettlDomain ocContractSettl : settlList){
            if ("VD".equals(ocContractSettl.getContractSettlBlance())) {
                decimal = decimal.add(ocContractSettl.getContractSettlPmoney());
                settlDomains.add(ocContractSettl);
            }
            if ("CRP".equals(ocContractSettl.getContractSettlBlance())) {
                decimal = decimal.add(ocContractSettl.getContractSettlPmoney());
                settlDomains.add(ocContractSettl);
            }
        }
        if (decimal.compareTo(BigDecimal.ZERO) <= 0 || ListUtil.isEmpty(settlDomains)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.crpMap", "memberBcode:" + ocRefundDomain.getMemberBcode() + "refundCode:" + ocRefundDomain.getRefundCode());
            return "success";
        }
        String remaMoneyStr = makeCrp(ocRefundDomain,decimal);
        if(StringUtils.isBlank(remaMoneyStr)){
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.remaMoneyStr.error", "memberBcode:" + ocRefundDomain.getMemberBcode() + "refundCode:" + ocRefundDomain.getRefundCode());
            return "error";
        }
        if("success".equals(remaMoneyStr)){
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.remaMoneyStr.success", "memberBcode:" + ocRefundDomain.getMemberBcode() + "refundCode:" + ocRefundDomain.getRefundCode()+"remaMoneyStr"+remaMoneyStr);
            return "success";
        }
        logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.remaMoneyStr",remaMoneyStr);
        BigDecimal remaMoney = new BigDecimal(remaMoneyStr);
        if(remaMoney.compareTo(BigDecimal.ZERO)==0){
            for(OcRefundSettlDomain settlDomain:settlDomains){
                // opemo records the processed amount, and here it is set to the full pmoney of
                // each collected settlement.
                settlDomain.setContractSettlOpemo(settlDomain.getContractSettlPmoney().toString());
                ocRefundSettlService.updateRefundSettl(settlDomain);
            }
        }else{
            if(remaMoney.compareTo(decimal)==0){
                logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.decimal", "memberBcode:" + ocRefundDomain.getMemberBcode() + "refundCode:" + ocRefundDomain.getRefundCode());
                return "success";
            }else if(remaMoney.compareTo(decimal)<0){
                // 按剩余金额依次更新各结算记录的已处理金额
                BigDecimal pMony = remaMoney;
                for(OcRefundSettlDomain settlDomain:settlDomains){
                    if(settlDomain.getContractSettlPmoney().compareTo(pMony)>0){
                        settlDomain.setContractSettlOpemo(settlDomain.getContractSettlPmoney().subtract(pMony).toString());
                        pMony= BigDecimal.ZERO;
                        ocRefundSettlService.updateRefundSettl(settlDomain);
                    }else if(settlDomain.getContractSettlPmoney().compareTo(pMony)==0){
                        pMony= BigDecimal.ZERO;
                    }
                    else{
                        pMony = pMony.subtract(settlDomain.getContractSettlPmoney());
                    }
                    logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundRepaymentByCrp.settlDomains", "memberBcode:" + ocRefundDomain.getMemberBcode() + "refundCode:" + ocRefundDomain.getRefundCode()+"pMony"+pMony);
                    if(pMony.compareTo(BigDecimal.ZERO)<=0){
                    }
                }
            }
        }
        return "success";
    }


    /**
     * A null domain or an empty amount returns null, which the caller treats as an error. The
     * request is serialized with the non-default binder and asks for recharges ordered by end
     * time, then id. The raw reply string is returned as is.
     */
    private String makeCrp(OcRefundDomain ocRefundDomain,BigDecimal decimal){
        if (null == ocRefundDomain||EmptyUtil.isEmpty(decimal)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeCrp");
            return null;
        }
        Map<String, Object> crpMap = new HashMap<>();
        crpMap.put("userinfoCode", ocRefundDomain.getMemberBcode());
        crpMap.put("refundType", "dms");
        crpMap.put("VdCrpMoney", decimal);
        crpMap.put("refundCode", ocRefundDomain.getRefundCode());
        crpMap.put("tenantCode", ocRefundDomain.getTenantCode());
        crpMap.put("rechargeType", "0");
        crpMap.put("rechargeName10", "3");
        crpMap.put("rechargeState", 3);
        crpMap.put("rechargeSort", "3");
        crpMap.put("order", true);
        crpMap.put("orderStr", "RECHARGE_END  asc, RECHARGE_ID asc");
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpMap));
        String reMoney = internalInvoke("crp.crpRecharge.updateBmoneyCrpTobeReturn", sendMap);
        return reMoney;
    }

    /**
     * Queries outer accounts by merchant code, account type and tenant, and returns the first one,
     * or null when none exist.
     */
    private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("merchantCode", merchantCode);
        pmap.put("faccountType", faccountType);
        pmap.put("tenantCode", tenantCode);
        List<VdFaccountInfo> list = (List<VdFaccountInfo>) readObj("vd.faccount.queryOuterFaccount", pmap, "list",
                new Object[]{VdFaccountInfo.class});
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    private String apiCode = "crp.urechargeBase.sendSaveUrechargelistBase";
    private String crpApiCode = "crp.urechargeBase.sendSaveUrechargelistBaseToMake";



    /**
     * 保存转账信息1条
     *
     * @param taTransferaBean
     * @return
     */
    private boolean saveTaTransfera(TaTransferaBean taTransferaBean) {
        // The reply is parsed as an OcReorderDomain. Only a parsed reply that does not report an
        // error counts as success; anything else is logged and gives false.
        if (null == taTransferaBean) {
            return false;
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
        String str = internalInvoke("ta.taTransfera.saveTransferaBeanOne", pmap);
        OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(str, OcReorderDomain.class);
        if (null == ocReorderDomain || ocReorderDomain.isError()) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.saveTaTransfera.str",str);
            return false;
        }
        return true;
    }

    /**
     * 查询售后总额
     */
    @Override
    public Map<String, Object> queryOcRefundSum(Map<String, Object> map) throws ApiException {
        // Same pattern as queryOcRefundCount, but it uses the mapper's countRefundData statement.
        Map<String, Object> resMap = null;
        try {
            resMap = ocRefundMapper.countRefundData(map);
            return resMap;
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.queryOcRefundCount.ex", e);
        }

    }

    /**
     * Sets the refund's contract to state -1 by bill code and tenant. The expected old state is
     * null.
     */
    @Override
    public void sendupdateContract(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.sendOcRefund", "param is null");
            return;
        }

        ocContractService.updateContractStateByCode(getQueryParamMap("contractBillcode,dataState,tenantCode,oldDataState",
                new Object[] { ocRefundDomain.getContractBillcode(), -1, ocRefundDomain.getTenantCode(), null }));
    }

    /**
     * The parameters come in the order (tenantCode, refundCode), the reverse of
     * updateRefundLockByCode. Blank arguments are ignored, and zero updated rows throws with the
     * parameters in the message.
     */
    private void updateModelLockByCode(String tenantCode, String refundCode) throws ApiException {
        if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundCode", refundCode);
        map.put("tenantCode", tenantCode);
        int i = 0;
        try {
            i = ocRefundMapper.updateLockByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateModelLockByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateModelLockByCode.null", "params=" + map);
        }
    }

    /**
     * Swaps its arguments into the (tenant, refund) order of the private method.
     */
    @Override
    public void updateRefundLockByCode(String refundCode, String tenantCode) throws ApiException {
        updateModelLockByCode(tenantCode, refundCode);
    }

    /**
     * The mapper is called directly, so its exceptions reach the caller unwrapped. A copy failure
     * is ignored, goods lines come from the internal "oc.refund.queryRefundGoodsPage" service, and
     * the total is just the list size with no separate count.
     */
    @Override
    public QueryResult<OcRefundReDomain> ocAllDataTotal(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.ocAllDataTotal", "param is null");
            return null;
        }

        List<OcRefundReDomain> ocRefundReDomainList = new ArrayList<OcRefundReDomain>();
        List<OcRefund> ocRefundList = ocRefundMapper.query(map);
        if (ListUtil.isEmpty(ocRefundList)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.ocAllDataTotal.ocRefundList", map.toString());
            return null;
        }

        OcRefundReDomain refundReDomain = null;
        for (OcRefund ocRefund : ocRefundList) {
            refundReDomain = new OcRefundReDomain();
            try {
                BeanUtils.copyAllPropertys(refundReDomain, ocRefund);
            } catch (Exception e) {
            }
            // 查询商品信息
            queryOcRefundGoods(ocRefund, refundReDomain);
            ocRefundReDomainList.add(refundReDomain);
        }
        QueryResult queryResult = new QueryResult();
        queryResult.setList(ocRefundReDomainList);
        queryResult.setTotal(ocRefundReDomainList.size());

        return queryResult;
    }

    /**
     * Throws when the refund, its tenant, its refund code or the target domain is missing.
     * Otherwise the goods list from the internal query is set on the domain.
     */
    private void queryOcRefundGoods(OcRefund ocRefund, OcRefundReDomain refundReDomain) {
        if (null == ocRefund) {
            throw new ApiException("param is null");
        }
        if (StringUtils.isBlank(ocRefund.getTenantCode()) || StringUtils.isBlank(ocRefund.getRefundCode()) || EmptyUtil.isEmpty(refundReDomain)) {
            throw new ApiException("param is null");
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>();

        Map<String, Object> sendMap = new HashMap<String, Object>();
        paramsMap.put("refundCode", ocRefund.getRefundCode());
        paramsMap.put("tenantCode", ocRefund.getTenantCode());
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<OcRefundGoodsDomain> queryrefundGoodsResult = getQueryResutl("oc.refund.queryRefundGoodsPage", sendMap, OcRefundGoodsDomain.class);

        refundReDomain.setRefundGoodsList(queryrefundGoodsResult.getList());
    }

    /**
     * Loads contracts by tenant and bill code through the internal contract query, and attaches
     * the first one found. Missing inputs throw.
     */
    private void queryOctractInfo(OcRefund ocRefund, OcRefundReDomain refundReDomain) {

        if (null == ocRefund) {
            throw new ApiException("param is null");
        }
        if (StringUtils.isBlank(ocRefund.getTenantCode()) || StringUtils.isBlank(ocRefund.getContractBillcode()) || EmptyUtil.isEmpty(refundReDomain)) {
            throw new ApiException("param is null");
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("tenantCode", ocRefund.getTenantCode());
        paramsMap.put("contractBillcode", ocRefund.getContractBillcode());
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPage", sendMap, OcContractReDomain.class);
        if (null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())) {
            refundReDomain.setOcContractReDomain(queryResutl.getList().get(0));
        }
    }

    /**
     * Converts goods models to domains. Each copy failure is logged and that line skipped, and an
     * empty input returns null.
     */
    public List<OcRefundGoodsDomain> changeDomain(List<OcRefundGoods> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        List<OcRefundGoodsDomain> goodsDomainList = new ArrayList<OcRefundGoodsDomain>();
        for (OcRefundGoods ocRefundGoods : goodsList) {
            OcRefundGoodsDomain goodsDomain = new OcRefundGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(goodsDomain, ocRefundGoods);
                goodsDomainList.add(goodsDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcRefundServiceImpl.queryContractGoodsDomainList.foreach.ex", e);
            }
        }
        return goodsDomainList;

    }

    /**
     * Every line that has an old code is recorded, keyed by that code, and each line except those
     * of type -1 is saved. Afterwards each recorded old line's type is changed from 0 to 1, and
     * the call throws if any change updates no row. If two lines share an old code, the later
     * line's tenant is the one used.
     */
    @Override
    public void saveExSendGoods(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocRefundGoodsDomainList)) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.saveExSendGoods.null");
        }
        Map<String, String> sgSendgoodsGoodsMap = new HashMap<String, String>();
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
            if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
                sgSendgoodsGoodsMap.put(ocRefundGoodsDomain.getRefundGoodsOldcode(), ocRefundGoodsDomain.getTenantCode());
            }
            // 类型为-1的退货商品不保存
            if (Integer.valueOf(-1).equals(ocRefundGoodsDomain.getRefundGoodsType())) {
                continue;
            }
            saveRefundGoods(ocRefundGoodsDomain);
        }
        if (MapUtil.isNotEmpty(sgSendgoodsGoodsMap)) {
            for (String key : sgSendgoodsGoodsMap.keySet()) {
                updateRefundGoodsTypeModel(
                        getQueryMapParam("refundGoodsType,refundGoodsCode,tenantCode,oldRefundGoodsType", new Object[] { 1, key, sgSendgoodsGoodsMap.get(key), 0 }));
            }
        }
    }

    /**
     * Changes a goods line's type through the mapper and requires at least one updated row. An
     * empty map does nothing.
     */
    private void updateRefundGoodsTypeModel(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = ocRefundGoodsMapper.updateTypeByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsTypeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsTypeModel.i", map.toString());
        }

    }

    /**
     * Static cache read. The field key joins tenant, type and code with "-", so "T1", "A" and "B"
     * read field "T1-A-B" of the "DdFalgSetting-key" map. Any blank part returns null.
     */
    public static String getOrderSetting(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

	/**
	 * Every argument must be non-blank, and the refund and the contract must both exist; otherwise
	 * "fail" is returned. The contract's amoney is then set to the refund money, and the contract
	 * is saved. The contract's state is copied onto the refund, which is saved through the full
	 * updateRefund checks.
	 */
	@Override
	public String updateTickOrder(String refundCode, String contractBillcode, String questtempCode, String questuserCode,
			String tenantCode) throws ApiException {
		logger.error("oc.CONTRACT.OcRefundServiceImplupdateTickOrder.params", refundCode+"-"+contractBillcode+"-"+questtempCode+"-"+questuserCode+"-"+tenantCode);
		if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(questtempCode) || StringUtils.isBlank(questuserCode) || StringUtils.isBlank(tenantCode)) {
			logger.error("oc.CONTRACT.OcRefundServiceImplupdateTickOrder.param", "param is null" );
			return "fail";
		}
		OcRefundReDomain dbRefund = getRefundByCode(new HashMap<String, Object>() {
			{
				put("refundCode", refundCode);
				put("tenantCode", tenantCode);
			}
		});
		if (null == dbRefund) {
			logger.error("oc.CONTRACT.OcRefundServiceImplupdateTickOrder.getRefundByCode", refundCode+"-"+tenantCode );
			return "fail";
		}
		OcContractReDomain dbContract = ocContractService.getContractByCode(new HashMap<String, Object>() {
			{
				put("contractBillcode", contractBillcode);
				put("tenantCode", tenantCode);
			}
		});
		if (null == dbContract) {
			logger.error("oc.CONTRACT.OcRefundServiceImplupdateTickOrder.getContractByCode", contractBillcode+"-"+tenantCode );
			return "fail";
		}
		dbContract.setContractAmoney(dbRefund.getRefundMoney());
		ocContractService.updateContract(dbContract);
		dbRefund.setContractState(dbContract.getDataState());
		updateRefund(dbRefund);
		return "success";
	}
	
	/**
	 * Passes the map straight to the mapper. A null map does nothing, and the row count is not
	 * checked.
	 */
	@Override
	public void updateRefundGoodsNum( Map<String,Object> map){
		if (null == map){
			return ;
		}

		try {
			ocRefundGoodsMapper.updateRefundGoodsNum(map );
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsNum.ex",e);
		}

	}

	/**
	 * Same pattern for the actual quantity. Its exception code reuses the updateRefundGoodsNum
	 * name.
	 */
	@Override
	public void updateRefundGoodsActualNum( Map<String,Object> map){
		if (null == map){
			return ;
		}

		try {
			ocRefundGoodsMapper.updateRefundGoodsActualNum(map );
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsNum.ex",e);
		}

	}
	
	/**
	 * Passes the map to the mapper's updateRefundNew statement. A null map does nothing.
	 */
	@Override
	public void updateRefundNew( Map<String, Object> map) {
		if( null == map)
			return;
		try {
			ocRefundMapper.updateRefundNew(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundNew.ex", e);
		}
	}
	
	/**
	 * A null contract, or any check message (duplicate refund, missing contract), throws.
	 * Otherwise the refund domain is built from the contract and sent to
	 * "oc.refundEngine.sendSaveRefund". The reply is ignored, so any call that returns ends with
	 * "success".
	 */
	@Override
	public String createdRefundOrder(OcContractReDomain ocContractReDomain) throws ApiException {
		if (null == ocContractReDomain) {
			logger.error("oc.CONTRACT.OcRefundServiceImplcreatedRefundOrder.param", "param is null");
			throw new ApiException("createdRefundOrder.param is null");
		}
		String checkStr = checkContract(ocContractReDomain);
		logger.error("oc.CONTRACT.OcRefundServiceImplcreatedRefundOrder.checkContract", JsonUtil.buildNormalBinder().toJson(ocContractReDomain) + "-" + checkStr);
		if (StringUtils.isNotBlank(checkStr)) {
			logger.error("oc.CONTRACT.OcRefundServiceImplcreatedRefundOrder.check", ocContractReDomain.getContractBillcode() + checkStr );
			throw new ApiException("createdRefundOrder.check" + checkStr);
		}
		OcRefundDomain ocRefundDomain = new OcRefundDomain();
		assRefundDomain(ocRefundDomain, ocContractReDomain);
		logger.error("oc.CONTRACT.OcRefundServiceImplcreatedRefundOrder.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		Map<String, Object> saveMap = new HashMap<String, Object>() {
			{
				put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			}
		};
		internalInvoke("oc.refundEngine.sendSaveRefund", saveMap);
		return "success";
	}
	
	/**
	 * Copies the contract onto the refund domain, takes the refund money from dataBmoney, sets
	 * type "XH01", and uses the contract's external bill code as the refund's external code. The
	 * refund code is generated here, so each goods line carries it and setRefundDefault later
	 * keeps it. Each contract goods line becomes a refund line with its quantity and money, and
	 * any failure is wrapped as "assRefundDomain.e".
	 */
	private void assRefundDomain(OcRefundDomain ocRefundDomain, OcContractReDomain ocContractReDomain) {
        if (null == ocRefundDomain || null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.assRefundDomain", "param is null");
            throw new ApiException("assRefundDomain.null");
        }
        try {
        	BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
        	ocRefundDomain.setContractState(ocContractReDomain.getDataState());
        	ocRefundDomain.setRefundMoney(ocContractReDomain.getDataBmoney());
        	ocRefundDomain.setRefundType("XH01");
        	ocRefundDomain.setContractType("XH01");
        	ocRefundDomain.setContractState(ocContractReDomain.getDataState());
        	ocRefundDomain.setRefundNcode(ocContractReDomain.getContractNbillcode());
        	ocRefundDomain.setContractState(ocContractReDomain.getDataState());
        	String refundCode = getNo(null, OcRefund.class.getSimpleName(), "refundCode", ocContractReDomain.getTenantCode());
        	ocRefundDomain.setRefundCode(refundCode);
        	List<OcContractGoodsDomain>	goodsList = ocContractReDomain.getGoodsList();
        	List<OcRefundGoodsDomain> ocRefundGoodsDomains = new ArrayList<>();
        	for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
        		OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
        		BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocContractGoodsDomain);
        		ocRefundGoodsDomain.setRefundCode(refundCode);
        		ocRefundGoodsDomain.setRefundGoodsNum(ocContractGoodsDomain.getGoodsNum());
        		ocRefundGoodsDomain.setRefundGoodsAmt(ocContractGoodsDomain.getContractGoodsMoney());
        		ocRefundGoodsDomains.add(ocRefundGoodsDomain);
        	}
        	ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomains);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.assRefundDomain.e",  e.toString(), e);
            throw new ApiException("assRefundDomain.e");
        }
    }
	
	/**
	 * Returns the first problem found, in order: null input, bill code, tenant, goods list, an
	 * existing refund with the same tenant, memberGname and external code, or a missing contract.
	 * When everything passes, the non-null stored contract fields overwrite the caller's domain
	 * and null is returned. A copy failure here is only logged.
	 */
	private String checkContract(OcContractReDomain ocContractReDomain) {
        if (null == ocContractReDomain) {
            logger.error("oc.CONTRACT.OcRefundServiceImplcheckContract.param", "param is null");
            return "param is null";
        }
        if (StringUtils.isBlank(ocContractReDomain.getContractBillcode())) {
            logger.error("oc.CONTRACT.OcRefundServiceImplcheckContract.param", "contractBillcode is null");
            return "订单号为空";
        }
        if (StringUtils.isBlank(ocContractReDomain.getTenantCode())) {
            logger.error("oc.CONTRACT.OcRefundServiceImplcheckContract.param", "tenantCode is null");
            return "商户号为空";
        }
        if (ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImplcheckContract.param", "goodsList is null");
            return "订单商品列表为空";
        }
        Map<String, Object> queryRefundMap =  new HashMap<String, Object>(){{
        	put("tenantCode", ocContractReDomain.getTenantCode());
        	put("memberGname", ocContractReDomain.getMemberGname());
        	put("refundNcode", ocContractReDomain.getContractNbillcode());
        }};
        QueryResult<OcRefund> ocRefundQueryResult =  queryRefundPage(queryRefundMap);
        if (null != ocRefundQueryResult &&  ListUtil.isNotEmpty(ocRefundQueryResult.getList())) {
            return "退单已存在";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>() {
			{
				put("contractBillcode", ocContractReDomain.getContractBillcode());
				put("tenantCode", ocContractReDomain.getTenantCode());
			}
		};
		Map<String, Object> sendMap = new HashMap<String, Object>() {
			{
				put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
			}
		};
		QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImplcheckContract.queryResutl.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return "获取订单信息为空";
        }
        OcContractReDomain dbOcContractDomain = queryResutl.getList().get(0);
        try {
        	BeanUtils.copyAllPropertysNotNull(ocContractReDomain, dbOcContractDomain);
 		} catch (Exception e) {
            logger.error("oc.CONTRACT.OcRefundServiceImplcheckContract.copyAllPropertys.e", e.toString(), e);
 		}
		return null;
	}
	
	/**
	 * Only the tenant is required. A null domain gives a single parameter-empty message.
	 */
	private String checkrefundpro( OcRefundproDomain ocRefundproDomain) {
        if (null == ocRefundproDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocRefundproDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Both timestamps come from one database time read. A blank bill code is generated with getNo
     * under "OcRefundpro" and "ocRefundpro".
     */
    private void setrefundproDefault( OcRefundpro ocRefundpro) {
        if (null == ocRefundpro) {
            return;
        }
        if (null == ocRefundpro.getDataState()) {
        	ocRefundpro.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ocRefundpro.getGmtCreate()) {
            ocRefundpro.setGmtCreate(date);
        }
        ocRefundpro.setGmtModified(date);
        if(StringUtils.isBlank(ocRefundpro.getContractproBillcode())){
        	ocRefundpro.setContractproBillcode(getNo(null, "OcRefundpro", "ocRefundpro", ocRefundpro.getTenantCode()));
        }
    }
    
    /**
     * Returns the refundpro mapper's max code, or 0 on failure.
     */
    private int getrefundproMaxCode(){
    	int code=0;
		try {
			 code = ocRefundproMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRefundServiceImpl.getrefundproMaxCode", e);
		}
		return code;
    }

    /**
     * Refreshes only the modification time before the full update.
     */
    private void setrefundproUpdataDefault( OcRefundpro ocRefundpro) {
        if (null == ocRefundpro) {
            return;
        }
        ocRefundpro.setGmtModified(getSysDate());
    }

    /**
     * Single insert. Mapper errors are wrapped.
     */
    private void saverefundproModel(OcRefundpro ocRefundpro) throws ApiException {
        if (null == ocRefundpro) {
            return;
        }
        try{
            ocRefundproMapper.insert(ocRefundpro);
        }catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.saverefundproModel.ex", e);
        }
    }

    /**
     * One batch insert for all prepared records. An empty list does nothing.
     */
    private void saverefundproBatchModel(List<OcRefundpro> ocRefundproList) throws ApiException {
        if (null == ocRefundproList || ocRefundproList.isEmpty()) {
            return ;
        }
        try {
            ocRefundproMapper.insertBatch(ocRefundproList);
        }catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.saverefundproBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id or on a failed query.
     */
    private OcRefundpro getrefundproModelById(Integer contractproId) {
        if (null == contractproId) {
            return null;
        }
        OcRefundpro ocRefundpro = null;
        try {
            ocRefundpro = ocRefundproMapper.selectByPrimaryKey(contractproId);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.getrefundproModelById", e);
            return null;
        }
        return ocRefundpro;
    }

    /**
     * Looks up by tenant and bill code. An empty map or a failure returns null.
     */
    private OcRefundpro getrefundproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        OcRefundpro ocRefundpro = null;
        try {
            ocRefundpro = ocRefundproMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.getrefundproModelByCode", e);
            return null;
        }
        return ocRefundpro;
    }

    /**
     * Deletes by code and requires exactly one affected row.
     */
    private void delrefundproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ocRefundproMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.delrefundproModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.delrefundproModelByCode.num");
        }
    }

    /**
     * Deletes by id and requires exactly one affected row.
     */
    private void deleterefundproModel(Integer contractproId) throws ApiException {
        if (null == contractproId) {
            return;
        }
        int num = 0;
        try {
            num = ocRefundproMapper.deleteByPrimaryKey(contractproId);
        }catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.deleterefundproModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.deleterefundproModel.num");
        }
    }

    /**
     * Unlike the refund update, this calls updateByPrimaryKey, not the selective statement, and it
     * requires exactly one affected row.
     */
    private void updaterefundproModel( OcRefundpro ocRefundpro) throws ApiException {
        if (null == ocRefundpro) {
            return;
        }
        int num = 0;
        try {
            num = ocRefundproMapper.updateByPrimaryKey(ocRefundpro);
        }catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updaterefundproModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updaterefundproModel.num");
        }
    }

    /**
     * Conditional state change by id. Extra entries are added last and can replace the standard
     * keys, and zero rows throws.
     */
    private void updateStaterefundproModel(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractproId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractproId", contractproId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = ocRefundproMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStaterefundproModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStaterefundproModel.null");
        }
    }

    /**
     * The by-code version of the method above. The tenant is not checked here; the public wrapper
     * checks it.
     */
    private void updateStaterefundproModelByCode( String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractproBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractproBillcode", contractproBillcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = ocRefundproMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStaterefundproModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStaterefundproModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the existing or a new record. A copy failure is logged and null is
     * returned.
     */
    private OcRefundpro makerefundpro(OcRefundproDomain ocRefundproDomain, OcRefundpro ocRefundpro) {
        if (null == ocRefundproDomain) {
            return null;
        }
        if (null == ocRefundpro) {
        	ocRefundpro = new OcRefundpro();
        }
        try {
            BeanUtils.copyAllPropertys(ocRefundpro, ocRefundproDomain);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.makerefundpro", e);
            return null;
        }
        return ocRefundpro;
    }

    /**
     * Converts a record to its return domain, giving null on a copy failure.
     */
    private OcRefundproReDomain makeOcRefundproReDomain(OcRefundpro ocRefundpro) {
        if (null == ocRefundpro) {
            return null;
        }
        OcRefundproReDomain ocRefundproReDomain = new OcRefundproReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRefundproReDomain, ocRefundpro);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.makeOcRefundproReDomain", e);
            return null;
        }
        return ocRefundproReDomain;
    }

    /**
     * Paged query of refundpro records. It returns null on failure.
     */
    private List<OcRefundpro> queryrefundproModelPage(Map<String, Object> parammap) {
        List<OcRefundpro> list = null;
        try {
            list = ocRefundproMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.queryrefundproModel", e);
        }
        return list;
    }

    /**
     * Count for the same map, or 0 on failure.
     */
    private int countrefundpro(Map<String, Object> map) {
    	int count = 0;
		try {
			count = ocRefundproMapper.count(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.countrefundpro", e);
        }
		return count;
	}

    /**
     * Validation, copy and defaults shared by the single and batch saves. An invalid domain
     * throws.
     */
    private OcRefundpro createOcRefundpro(OcRefundproDomain ocRefundproDomain) {
		String msg = checkrefundpro(ocRefundproDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.saverefundpro.checkrefundpro", msg);
		}
		OcRefundpro ocRefundpro = makerefundpro(ocRefundproDomain, null);
		setrefundproDefault(ocRefundpro);
		return ocRefundpro;
	}

	/**
	 * Creates and inserts one record, and returns its bill code, which may have been generated.
	 */
	@Override
	public String saverefundpro(OcRefundproDomain ocRefundproDomain) throws ApiException {
		OcRefundpro ocRefundpro = createOcRefundpro(ocRefundproDomain);
		saverefundproModel(ocRefundpro);
		return ocRefundpro.getContractproBillcode();
	}

	/**
	 * Every record is validated and built before the single batch insert, so one invalid entry
	 * throws before anything is written. Only the last record's bill code is returned.
	 */
	@Override
	public String saverefundproBatch(List<OcRefundproDomain> ocRefundproDomainList) throws ApiException {
		if (null == ocRefundproDomainList || ocRefundproDomainList.isEmpty()) {
            return null;
        }
        List<OcRefundpro> ocRefundproList = new ArrayList<OcRefundpro>();
        String code = "";
        for (OcRefundproDomain ocRefundproDomain : ocRefundproDomainList) {
        	OcRefundpro ocRefundpro = createOcRefundpro(ocRefundproDomain);
        	code = ocRefundpro.getContractproBillcode();
        	ocRefundproList.add(ocRefundpro);
        }
        saverefundproBatchModel(ocRefundproList);
		return code;
	}

	/**
	 * A null id is ignored. Otherwise the conditional change throws when no row is updated.
	 */
	@Override
	public void updaterefundproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == contractproId) {
            return;
        }
        updateStaterefundproModel(contractproId, dataState, oldDataState, map);
	}

	/**
	 * A blank bill code or tenant is ignored; otherwise the change goes through the by-code
	 * update.
	 */
	@Override
	public void updaterefundproStateByCode(String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if (StringUtils.isBlank(contractproBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStaterefundproModelByCode(tenantCode, contractproBillcode, dataState, oldDataState, map);
	}

	/**
	 * Loads by contractproId, overlays the domain and writes the whole record back. A missing
	 * record throws "数据为空".
	 */
	@Override
	public void updaterefundpro(OcRefundproDomain ocRefundproDomain) throws ApiException {
		String msg = checkrefundpro(ocRefundproDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updaterefundpro.checkrefundpro", msg);
		}
		OcRefundpro oldOcRefundpro = getrefundproModelById(ocRefundproDomain.getContractproId());
		if (null == oldOcRefundpro) {
			throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updaterefundpro.null", "数据为空");
		}
		OcRefundpro ocRefundpro = makerefundpro(ocRefundproDomain, oldOcRefundpro);
		setrefundproUpdataDefault(ocRefundpro);
		updaterefundproModel(ocRefundpro);
	}

    //根据ID查询
    @Override
    public OcRefundpro getrefundpro(Integer contractproId){
        // Read by id that returns null for a null id.
        if(null == contractproId){
            return null;
        }

        return getrefundproModelById(contractproId);

    }
    //根据ID删除
    @Override
    public void deleterefundpro(Integer contractproId) throws ApiException {
        // Hard delete by id. A null id is ignored.
        if(null == contractproId){
            return;
        }
        deleterefundproModel(contractproId);
    }


    //分页查询
    @Override
    public QueryResult<OcRefundpro> queryrefundproPage(Map<String, Object> map){
        // The list and count share the map. A failed list query gives a null list.
        List<OcRefundpro> ocRefundproList = queryrefundproModelPage(map);
        QueryResult<OcRefundpro> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countrefundpro(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRefundproList);
        return queryResult;
    }


    //根据编号查询
    @Override
    public OcRefundpro getrefundproByCode(String tenantCode, String contractproBillcode) throws ApiException{
        // Blank codes give null, and otherwise the lookup goes through getrefundproModelByCode.
        if (StringUtils.isBlank(contractproBillcode)  || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractproBillcode", contractproBillcode);
        return getrefundproModelByCode(map);
    }

    //根据编号删除
    @Override
    public void deleterefundproByCode(String tenantCode, String contractproBillcode) throws ApiException{
        // Blank codes are ignored. Otherwise the delete must remove exactly one row.
        if (StringUtils.isBlank(contractproBillcode)  || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractproBillcode", contractproBillcode);
        delrefundproModelByCode(map);
    }


    /**
     * Each bean is checked just before its own update, so a bean with a missing code throws after
     * the earlier beans were already written.
     */
    @Override
    public void updateRefundGoodsCall(List<OcRefundGoodsCallBean> ocRefundGoodsCallBeanList){
        if (ListUtil.isEmpty(ocRefundGoodsCallBeanList)) {
            return ;
        }
        for (OcRefundGoodsCallBean ocRefundGoodsCallBean : ocRefundGoodsCallBeanList) {
            if (StringUtils.isBlank(ocRefundGoodsCallBean.getRefundCode()) || StringUtils.isBlank(ocRefundGoodsCallBean.getRefundGoodsCode()) || StringUtils.isBlank(ocRefundGoodsCallBean.getTenantCode())) {
                throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCall.null", "数据为空");
            }
            updateContractGoodsCallModel(ocRefundGoodsCallBean);

        }

    }

    //根据编号修改
    @Override
    public void updateRefundGoodsStateByCode(List<OcRefundGoodsAuBean> ocRefundGoodsAuBeanList) throws ApiException{
        // Each bean must carry a refund code, a goods code and a tenant. The review state is
        // written through updateStateAuByCodeModel with the bean's extra map, and that map can
        // also overwrite standard keys.
        if (ListUtil.isEmpty(ocRefundGoodsAuBeanList)) {
            return ;
        }
        for (OcRefundGoodsAuBean ocRefundGoodsAuBean : ocRefundGoodsAuBeanList) {
            if(StringUtils.isBlank(ocRefundGoodsAuBean.getRefundCode())   || StringUtils.isBlank(ocRefundGoodsAuBean.getRefundGoodsCode()) || StringUtils.isBlank(ocRefundGoodsAuBean.getTenantCode()) ){
                throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsStateByCode.null", "数据为空");
            }

            if (MapUtil.isNotEmpty(ocRefundGoodsAuBean.getMap())) {
                // "refundGoodsType" is compared as an Integer; an absent key does not match. Type
                // 4 forces the new state to 2 whatever the caller sent.
                if(Integer.valueOf(4).equals(ocRefundGoodsAuBean.getMap().get("refundGoodsType"))){
                    ocRefundGoodsAuBean.setDataState(2);

                    //需要时发送拒绝通知
                    if(ocRefundGoodsAuBean.getMap().containsKey("sendMnsList")){
                        // The rejection message is sent before the state update below runs.
                        sendMnsList(ocRefundGoodsAuBean);
                    }
                }

            }
            updateStateAuByCodeModel(ocRefundGoodsAuBean.getRefundGoodsCode(), ocRefundGoodsAuBean.getTenantCode(), ocRefundGoodsAuBean.getDataState(), ocRefundGoodsAuBean.getOldDataState(), ocRefundGoodsAuBean.getMap());
        }

    }

    /**
     * Loads the goods line by code and tenant, and throws when it is missing. It builds a
     * rejection message addressed to the line's memberBcode, whose content holds the refund code,
     * the goods name and the "refundGoodsAremark" from the bean's map. The message is posted to
     * "mns.mns.saveSendMnslist" and the reply is ignored. The bean's map must not be null.
     */
    private void sendMnsList(OcRefundGoodsAuBean ocRefundGoodsAuBean) {

        OcRefundGoods ocRefundGoods =  getRefundGoodsModelByCode(new HashMap<String, Object>(){{
            put("refundGoodsCode", ocRefundGoodsAuBean.getRefundGoodsCode());
            put("tenantCode", ocRefundGoodsAuBean.getTenantCode());
        }});

        if(null == ocRefundGoods){
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsStateByCode.ocRefundGoods", "数据为空");
        }

        MnsMnslistDomainBean mnslistDomainBean  = new MnsMnslistDomainBean();
        mnslistDomainBean.setMnslistSubject("售后理赔拒绝通知");
        mnslistDomainBean.setMnslistPush(0);
        mnslistDomainBean.setMnslistContent("售后理赔拒绝通知");
        mnslistDomainBean.setMnslistPushdate(getSysDate());
        HashMap<String, String> mnsListExp = new HashMap<>();
        List<HashMap<String, Object>> receiverList = new ArrayList<>();
        receiverList.add(new HashMap<String, Object>() {{
            put("name", "理赔用户");
            put("code", ocRefundGoods.getMemberBcode());
            put("key", "userinfoQuality");
            put("value", "dealer");
        }});

        Map<String,Object> paramMap = new HashMap<String, Object>(){{
            put("title","售后理赔拒绝通知");
            put("content","理赔单号为（" + ocRefundGoods.getRefundCode() + "）的（" + ocRefundGoods.getGoodsName() + "）商品，被拒绝 拒绝原因为：" + ocRefundGoodsAuBean.getMap().get("refundGoodsAremark"));
            put("url1",null);
            put("url",null);
            put("refundGoodsId", ocRefundGoods.getRefundGoodsId());
        }};
        mnsListExp.put("receiverList",JsonUtil.buildNormalBinder().toJson(receiverList));
        mnsListExp.put("paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
        mnslistDomainBean.setMnslistSource(1);
        mnslistDomainBean.setMnschannelType(3);
        mnslistDomainBean.setMnslistBustype("smail");
        mnslistDomainBean.setMnslistBusname("售后理赔拒绝通知");
        mnslistDomainBean.setTenantCode(ocRefundGoods.getTenantCode());
        mnslistDomainBean.setMnslistExp(JsonUtil.buildNormalBinder().toJson(mnsListExp));
        Map<String,Object> pmap = new HashMap<String, Object>();
        pmap.put("mnsMnslistDomainBean",JsonUtil.buildNormalBinder().toJson(mnslistDomainBean));
        logger.error("sendMnsList.",JsonUtil.buildNormalBinder().toJson(mnslistDomainBean));
        internalInvoke("mns.mns.saveSendMnslist", pmap);

    }

    /**
     * API code for the points clearing request made in updateSendRefundBackByReb.
     */
    private String rebApiCode = "reb.upointsClearBase.sendUpointsClearToContract";
    /**
     *
     * 调用积分服务处理退单积分
     */
    @Override
    public String updateSendRefundBackByReb(OcRefundDomain ocRefundDomain) {
        // Uses the first settlement whose balance is "REB". Refund type "FO89" sets direction "9"
        // and "F89" sets "10"; other types leave it unset. The points amount is the settlement's
        // pmoney, and its opemo goes in opcode4. Only the exact reply "success" counts. A null
        // domain, no settlements or no REB settlement returns "error".
        if(null  == ocRefundDomain){
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundBackByReb.ocContract");
            return "error";
        }
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundBackByReb.ocRefundSettlDomainList");
            return "error";
        }
        OcRefundSettlDomain vdOcRefundSettlDomain = null ;
        for (OcRefundSettlDomain ocRefundSettlDomain : ocRefundDomain.getOcRefundSettlDomainList()) {
            if (("REB").equals(ocRefundSettlDomain.getContractSettlBlance())) {
                vdOcRefundSettlDomain = ocRefundSettlDomain;
                break;
            }
        }
        if (null != vdOcRefundSettlDomain) {
            RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
            if(("FO89").equals(ocRefundDomain.getRefundType())){
                rebUpointsClearDomain.setUpointsClearDirection("9");
            }else if (("F89").equals(ocRefundDomain.getRefundType())) {
                rebUpointsClearDomain.setUpointsClearDirection("10");
            }
            rebUpointsClearDomain.setUpointsClearOpcode(ocRefundDomain.getContractBillcode());
            rebUpointsClearDomain.setTenantCode(ocRefundDomain.getTenantCode());
            rebUpointsClearDomain.setUpointsClearOpcode1(ocRefundDomain.getRefundCode());
            rebUpointsClearDomain.setUpointsClearNum(vdOcRefundSettlDomain.getContractSettlPmoney());
            rebUpointsClearDomain.setUpointsClearOpcode4(vdOcRefundSettlDomain.getContractSettlOpemo());
            rebUpointsClearDomain.setMemberCode(ocRefundDomain.getMemberBcode());
            rebUpointsClearDomain.setMemberName(ocRefundDomain.getMemberBname());
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            String str = internalInvoke(rebApiCode, pmap);
            if(!"success".equals(str)){
                logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundBackByReb.vdOcRefundSettlDomain.str",JsonUtil.buildNormalBinder().toJson(pmap)+str);
                return "error";
            }
        }else{
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundBackByReb.vdOcRefundSettlDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "error";
        }

        return "success";
    }

    /**
     * For each line, the stored line is loaded by its own code, and a call-back update is written
     * against the original line (the Ocode) with old state 1. After each line, if the original
     * refund has no lines left in states 0 or 1, it is moved from 2 to 3; that update ignores the
     * row count, so repeating it does not throw. Lines in state 2 of type 1 with a positive box
     * price add to callMoney, and lines in state 3 trigger a rejection message. If callMoney is
     * positive at the end, it is posted as a points clear.
     */
    @Override
    public String updateRefundGoodsCallByRefund(OcRefundDomain ocRefundDomain) {

        if (null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.ocRefundDomain",null);
            return "error";
        }
        if (StringUtils.isBlank(ocRefundDomain.getRefundOcode())) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.ocRefundDomain.getRefundOcode",null);

            return "error";
        }
        int i = 0;


        BigDecimal callMoney = BigDecimal.ZERO;
        String oaCode  ="";
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            i++;

            if (StringUtils.isBlank(ocRefundGoodsDomain.getRefundGoodsOcode()) || StringUtils.isBlank(ocRefundGoodsDomain.getTenantCode()) ) {
                throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.null", "数据为空");
            }
            OcRefundGoods refundGoodsModelByCode = getRefundGoodsModelByCode(new HashMap<String, Object>() {{
                put("refundGoodsCode", ocRefundGoodsDomain.getRefundGoodsCode());
                put("tenantCode", ocRefundGoodsDomain.getTenantCode());
            }});

            if(null == refundGoodsModelByCode){
                throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.getRefundGoodsModelByCode", "数据为空");
            }
            OcRefundGoodsCallBean ocRefundGoodsCallBean = makeOcRefundGoodsCallBean(ocRefundGoodsDomain);

            if(null == ocRefundGoodsCallBean){
                throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.makeOcRefundGoodsCallBean", "数据为空");
            }
            ocRefundGoodsCallBean.setRefundGoodsCode(ocRefundGoodsDomain.getRefundGoodsOcode());
            ocRefundGoodsCallBean.setRefundCode(ocRefundDomain.getRefundOcode());
            ocRefundGoodsCallBean.setDataState(refundGoodsModelByCode.getDataState());
            ocRefundGoodsCallBean.setOldDataState(1);
            updateContractGoodsCallModel(ocRefundGoodsCallBean);

            //查询是否还有处理中的商品，没有则更新退单状态
            QueryResult<OcRefundGoods>qlist  = queryRefundGoodsPage(getQueryMapParam(
                    "dataStateStr,refundCode,tenantCode",
                    new Object[]{"0,1", ocRefundDomain.getRefundOcode(),ocRefundGoodsDomain.getTenantCode()}));


            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.ocRefundDomain.qlist",JsonUtil.buildNormalBinder().toJson(qlist));
            if(null == qlist || ListUtil.isEmpty(qlist.getList())){
                updateRefundStateByCodes(ocRefundDomain.getRefundOcode()
                        , 3, 2, ocRefundGoodsDomain.getTenantCode(),null);
            }

            // For example, two lines with box prices 10 and 15, both in state 2 and of type 1,
            // give callMoney 25. The email of the last such line is the operation code.
            if(refundGoodsModelByCode.getDataState() == 2 ){
                if(null != ocRefundGoodsDomain.getContractGoodsBoxprice() && ocRefundGoodsDomain.getContractGoodsBoxprice().compareTo(BigDecimal.ZERO) >0
                        && ocRefundGoodsDomain.getRefundGoodsType() ==1 ){
                    callMoney =  callMoney.add(ocRefundGoodsDomain.getContractGoodsBoxprice());
                    oaCode = ocRefundGoodsDomain.getRefundGoodsEmail();
                }

            }else if (refundGoodsModelByCode.getDataState() == 3){
                OcRefundGoodsAuBean ocRefundGoodsAuBean = new OcRefundGoodsAuBean();
                ocRefundGoodsAuBean.setRefundGoodsCode(ocRefundGoodsDomain.getRefundGoodsOcode());
                ocRefundGoodsAuBean.setTenantCode(ocRefundGoodsDomain.getTenantCode());
                ocRefundGoodsAuBean.setMap(new HashMap<String,Object>(){
                    {
                        put("refundGoodsAremark", ocRefundGoodsDomain.getRefundGoodsAremark());
                    }
                });
                sendMnsList(ocRefundGoodsAuBean);
            }



        }


        if(callMoney.compareTo(BigDecimal.ZERO) >0){


            // The member is looked up by memberBcode, and "error" is returned if none is found.
            // This happens after all the goods-line updates above.
            Map<String, Object> userQueryMap = new HashMap<>();
            userQueryMap.put("userinfoCode", ocRefundDomain.getMemberBcode());
            Map<String, Object> userMap = new HashMap<>();
            userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));

            QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap,
                    UmUserinfoDomain.class);

            if (EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())) {
                logger.error("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.ocRefundDomain.UmUserinfoDomain","用户不存在");
                return "error";
            }
            UmUserinfoDomain userinfoDomain = userReuslt.getList().get(0);

            String userinfoCode = userinfoDomain.getUserinfoCode();
            String userinfoCompname  =userinfoDomain.getUserinfoCompname();
            String userinfoChannelname= userinfoDomain.getUserinfoChannelname();
            String userinfoChannelcode = userinfoDomain.getUserinfoChannelcode();


            Map<String, Object> queryUpointsMap = new HashMap<>();
            queryUpointsMap.put("memberCode", userinfoCode);
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("map", JsonUtil.buildNormalBinder().toJson(queryUpointsMap));
            QueryResult<RebUpointsReDomain> rebUpointsQueryResult = getQueryResutl("reb.upoints.queryUpointsPage", sendMap,
                    RebUpointsReDomain.class);

            // 初始化积分记录
            if (EmptyUtil.isEmpty(rebUpointsQueryResult) || ListUtil.isEmpty(rebUpointsQueryResult.getList())) {
                RebUpointsDomain rebUpointsDomain = new RebUpointsReDomain();
                rebUpointsDomain.setMemberCode(userinfoCode);
                rebUpointsDomain.setMemberName(userinfoCompname);
                rebUpointsDomain.setUpointsType("1");
                rebUpointsDomain.setUpointsNum(BigDecimal.ZERO);
                rebUpointsDomain.setTenantCode(ocRefundDomain.getTenantCode());
                rebUpointsDomain.setMemberMcode(userinfoDomain.getUserinfoPhone());
                rebUpointsDomain.setMemberMname("");
                rebUpointsDomain.setChannelCode(userinfoChannelcode);
                rebUpointsDomain.setChannelName(userinfoChannelname);
                rebUpointsDomain.setPointsDatacode(userinfoDomain.getDepartCode());
                rebUpointsDomain.setPointsDataname(userinfoDomain.getDepartName());
                HashMap<String, Object> rebUpointsDomainHashMap = new HashMap<>();
                rebUpointsDomainHashMap.put("rebUpointsDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsDomain));
                internalInvoke("reb.upoints.saveUpoints", rebUpointsDomainHashMap);
            }

            // 积分清单，保存清单
            RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
            // Direction "0", with the amount gathered in callMoney. The replies to both points
            // calls are not checked.
            rebUpointsClearDomain.setUpointsClearDirection("0");
            rebUpointsClearDomain.setUpointsClearOpcode(oaCode);
            rebUpointsClearDomain.setTenantCode(ocRefundDomain.getTenantCode());
            rebUpointsClearDomain.setUpointsClearNum(callMoney);
            rebUpointsClearDomain.setMemberCode(ocRefundDomain.getMemberBcode());
            rebUpointsClearDomain.setMemberName(ocRefundDomain.getMemberBname());
            rebUpointsClearDomain.setUpointsClearOpmark("理赔折价");
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            internalInvoke("reb.upointsClear.saveSendUpointsClearToOcode", pmap);

        }


        return  "success";
    }

    /**
     * Copies every field of the goods domain into a call-back bean. A copy failure is logged and
     * null is returned, and the caller throws on null.
     */
    private OcRefundGoodsCallBean makeOcRefundGoodsCallBean(OcRefundGoodsDomain ocRefundGoodsDomain){
        if (null == ocRefundGoodsDomain) {
            return null;
        }
        OcRefundGoodsCallBean ocRefundGoodsCallBean = new OcRefundGoodsCallBean();
        try {
            BeanUtils.copyAllPropertys(ocRefundGoodsCallBean, ocRefundGoodsDomain);
            return ocRefundGoodsCallBean;
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeOcRefundGoodsCallBean",e);
        }

        return null;

    }

	/**
	 * oc.refund.updateRefundTwo: the same update as updateRefund, for an OcRefundReDomain.
	 */
	@Override
	public void updateRefundTwo(OcRefundReDomain ocRefundReDomain) throws ApiException {
		updateRefund(ocRefundReDomain);
	}

	/**
	 * oc.refund.getCountByType: one map per row of the mapper's count.
	 */
	@Override
	public List<Map<String, Object>> getCountByType(Map<String, Object> map) {
		// Calls the mapper directly, so its exceptions reach the caller unwrapped.
		return ocRefundMapper.getCountByType(map);
	}

	/**
	 * oc.refund.updateBlendPay: mixed-payment refunds take the refund handling of updatePay, with
	 * the same refundCode, type and tenantCode (as the interface tells).
	 */
	@Override
	public String updateBlendPay(String refundCode, String type, String tenantCode) throws ApiException {
		// Adds nothing to updatePay: the same lookups, payment call and contract total increase
		// apply.
		return updatePay(refundCode, type, tenantCode);
	}

	/**
	 * oc.refund.sendUpdateSendok: writes the actually sent quantity of each line back onto its
	 * refund goods line (bill code = refund code, goods code = refund goods code); it does not move
	 * the flow (the refund flow engine calls it that way).
	 */
	@Override
	public void updateSendok(List<GoodsSendNumBean> goodsSendNumBeanList) {
		// Each bean becomes one mapper call. The row count is not checked, and mapper exceptions
		// are not wrapped, so a failure stops the lines after it.
		if (ListUtil.isEmpty(goodsSendNumBeanList)) {
			return;
		}
		for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("refundCode", goodsSendNumBean.getContractBillcode());
			map.put("refundGoodsCode", goodsSendNumBean.getContractGoodsCode());
			map.put("tenantCode", goodsSendNumBean.getTenantCode());
			map.put("contractGoodsSendnum1", goodsSendNumBean.getContractGoodsSendnum());
			ocRefundGoodsMapper.updateRefundGoodsSendNum1(map);
		}
	}

	/**
	 * oc.refund.sendUpdateSend: the send quantity write-back, the same line update as updateSendok.
	 */
	@Override
	public void updateSend(List<GoodsSendNumBean> goodsSendNumBeanList) {
		// Delegates to updateSendok, so an empty list is likewise ignored.
		updateSendok(goodsSendNumBeanList);
	}
}
