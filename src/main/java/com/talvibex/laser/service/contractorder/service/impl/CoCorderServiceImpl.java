/*
 * Keeps CRM-side order records (CoCorder) together with their goods lines and settlement lines,
 * and mirrors many changes to the contract service reached through getInternalRouter().inInvoke. A
 * new order goes through validation, a property copy from the domain, defaults and a generated
 * bill code. The header row is inserted first and the goods lines after it, so the lines can carry
 * the header's codes; the order can then be announced through CoCordersendService. State, money,
 * freight, voucher and shipment updates first look up the remote contract by contractBillcode and
 * tenant, then write the local row with a keyed map. The mappers and the send service are shared,
 * setter-injected fields that must be set before any method that uses them.
 */
package com.talvibex.laser.service.contractorder.service.impl;

import com.talvibex.laser.service.contractorder.dao.CoCorderGoodsMapper;
import com.talvibex.laser.service.contractorder.dao.CoCorderMapper;
import com.talvibex.laser.service.contractorder.dao.CoCorderSettlMapper;
import com.talvibex.laser.service.contractorder.domain.CoCorderDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderGoodsDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderReDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderSettlDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendDomain;
import com.talvibex.laser.service.contractorder.domain.OcContractDomain;
import com.talvibex.laser.service.contractorder.domain.OcContractReDomain;
import com.talvibex.laser.service.contractorder.domain.TmProappEnv;
import com.talvibex.laser.service.contractorder.model.CoCorder;
import com.talvibex.laser.service.contractorder.model.CoCorderGoods;
import com.talvibex.laser.service.contractorder.model.CoCorderSettl;
import com.talvibex.laser.service.contractorder.model.CtCustrel;
import com.talvibex.laser.service.contractorder.service.CoCorderGoodsService;
import com.talvibex.laser.service.contractorder.service.CoCorderService;
import com.talvibex.laser.service.contractorder.service.CoCordersendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Members used here but not declared in this class are inherited: logger, createUUIDString, getNo,
 * getQueryMapParam and getInternalRouter. Every public method builds on the private model helpers,
 * which wrap mapper calls and either log and fall back or throw ApiException.
 */
public class CoCorderServiceImpl extends BaseServiceImpl implements CoCorderService{

	/**
	 * Prefix for every log key and ApiException code in this class. The method name follows it,
	 * then a suffix: ".ex" for a wrapped exception, ".num" or ".null" for an unexpected row count,
	 * ".checkX" for a validation message.
	 */
	private static final String SYS_CODE = "co.CONTRACTORDER.CoCorderServiceImpl";

	/**
	 * Main mapper for order headers. It has a setter but no getter, and no method checks it for
	 * null before use.
	 */
	private CoCorderMapper coCorderMapper;
	/**
	 * Used only by saveContractSettlModelBatch for batch inserts of settlement lines.
	 */
	private CoCorderSettlMapper coCorderSettlMapper;
	/**
	 * Serves the goods-line batch insert, the per-line update and the query by contractBillcode
	 * and tenant used when money is redistributed.
	 */
	private CoCorderGoodsMapper coCorderGoodsMapper;
	/**
	 * Receives the downstream notification built by sendCoCordersendService after a new order is
	 * saved.
	 */
	private CoCordersendService coCordersendService;

    private CoCorderGoodsService coCorderGoodsService;


    public CoCordersendService getCoCordersendService() {
		return coCordersendService;
	}

	public void setCoCordersendService(CoCordersendService coCordersendService) {
		this.coCordersendService = coCordersendService;
	}

	public CoCorderGoodsMapper getCoCorderGoodsMapper() {
		return coCorderGoodsMapper;
	}

	public void setCoCorderGoodsMapper(CoCorderGoodsMapper coCorderGoodsMapper) {
		this.coCorderGoodsMapper = coCorderGoodsMapper;
	}

	public CoCorderSettlMapper getCoCorderSettlMapper() {
        return coCorderSettlMapper;
    }

    public void setCoCorderSettlMapper(CoCorderSettlMapper coCorderSettlMapper) {
        this.coCorderSettlMapper = coCorderSettlMapper;
    }

    public void setCoCorderMapper(CoCorderMapper coCorderMapper) {
        this.coCorderMapper = coCorderMapper;
    }

    public CoCorderGoodsService getCoCorderGoodsService() {
        return coCorderGoodsService;
    }

    public void setCoCorderGoodsService(CoCorderGoodsService coCorderGoodsService) {
        this.coCorderGoodsService = coCorderGoodsService;
    }

    /**
     * Timestamps come from the database clock rather than the JVM clock. A failing query is logged
     * and yields null, so callers can end up writing a null gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return coCorderMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means the order is valid, and only tenantCode is required. Each further
     * problem would be appended as its own ';'-terminated message, and callers treat any non-blank
     * result as a failure.
     */
    private String checkCorder(CoCorderDomain coCorderDomain) {
	    if(null == coCorderDomain){
	        return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(coCorderDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
	    return msg;
    }


    /**
     * Defaults for a new header: dataState 0, gmtCreate only when missing, gmtModified always
     * refreshed, and a generated UUID corderCode when none was given. getSysDate is queried twice,
     * so the two timestamps can differ slightly.
     */
    private void setCorderDefault(CoCorder coCorder) {
        if (null == coCorder) {
            return;
        }
        if (null == coCorder.getDataState()) {
            coCorder.setDataState(0);
        }
        if (null == coCorder.getGmtCreate()) {
            coCorder.setGmtCreate(getSysDate());
        }
        coCorder.setGmtModified(getSysDate());
        if (StringUtils.isBlank(coCorder.getCorderCode())) {
            coCorder.setCorderCode(createUUIDString());
        }

    }

    /**
     * Returns the mapper's maximum code. A failing query is logged and gives 0, so a caller cannot
     * tell "no rows" from an error.
     */
    private int getCorderMaxCode() {
        int code = 0;
        try {
            return coCorderMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCorderMaxCode", e);
            return code;

        }
    }

    /**
     * On update only gmtModified is refreshed, which leaves creation time and codes as loaded.
     */
    private void setCorderUpdataDefault(CoCorder coCorder) {
        if (null == coCorder) {
            return;
        }
        coCorder.setGmtModified(getSysDate());
    }

    /**
     * A null header is skipped silently. Any mapper failure is rethrown as ApiException with the
     * cause attached.
     */
    private void saveCorderModel(CoCorder coCorder) throws ApiException {
        if (null == coCorder) {
            return;
        }
        try {
            coCorderMapper.insert(coCorder);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCorderModel.ex", e);
        }
    }

    /**
     * A null or empty list means nothing to insert. Otherwise every header goes to the mapper in
     * one batch call.
     */
    private void saveCorderBatchModel(List<CoCorder> coCorderList)
            throws ApiException {
        if (null == coCorderList || coCorderList.isEmpty()) {
            return;
        }
        try {
            coCorderMapper.insertBatch(coCorderList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCorderBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a failing query alike. Callers such as
     * updateCorder and updateContractSubMoney turn that null into their own "not found" error.
     */
    private CoCorder getCorderModelById(Integer corderId) {
        if (null == corderId) {
            return null;
        }
        try {
            return coCorderMapper.selectByPrimaryKey(corderId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCorderModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and corderCode. An empty map short-circuits to null, and query
     * errors are logged, not thrown.
     */
    private CoCorder getCorderModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return coCorderMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCorderModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row. Zero or more than one raises ".num" after the mapper
     * call has already run.
     */
    private void delCorderModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = coCorderMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCorderModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delCorderModelByCode.num");
        }

    }

    /**
     * A null id is a no-op. Otherwise exactly one row must be deleted or ".num" is thrown.
     */
    private void deleteCorderModel(Integer corderId) throws ApiException {
        if (null == corderId) {
            return;
        }
        int i = 0;
        try {
            i = coCorderMapper.deleteByPrimaryKey(corderId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCorderModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteCorderModel.num");
        }
    }

    /**
     * The whole entity is written back by primary key, and exactly one row must change. Callers
     * therefore pass a fully loaded entity, as updateCorder and the money methods do.
     */
    private void updateCorderModel(CoCorder coCorder) throws ApiException {
        if (null == coCorder) {
            return;
        }
        int i = 0;
        try {
            i = coCorderMapper.updateByPrimaryKey(coCorder);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCorderModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateCorderModel.num");
        }
    }

    /**
     * oldDataState may be null and is passed through as is. expmap is merged last, so its entries
     * can override corderId, dataState or oldDataState. Any positive row count is accepted; zero
     * throws ".null".
     */
    private void updateStateCorderModel(Integer corderId, Integer dataState,Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        if (null == corderId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("corderId", corderId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = coCorderMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCorderModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCorderModel.null");
        }
    }

    /**
     * Same as updateStateCorderModel, but the row is addressed by tenantCode and corderCode. A
     * blank corderCode or null dataState returns without touching the database.
     */
    private void updateStateCorderModelByCode(String tenantCode,String corderCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(corderCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("corderCode", corderCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = coCorderMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCorderModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCorderModelByCode.null");
        }
    }

    /**
     * When an existing entity is passed, as updateCorder does, the domain's properties are copied
     * onto that loaded row. Otherwise a new entity is filled. A copy failure is logged and returns
     * null, not an exception.
     */
    private CoCorder makeCorder(CoCorderDomain coCorderDomain, CoCorder coCorder) {
        if (null == coCorderDomain) {
            return null;
        }
        if (null == coCorder) {
            coCorder = new CoCorder();
        }
        try {
            BeanUtils.copyAllPropertys(coCorder, coCorderDomain);
            return coCorder;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCorder", e);
            return null;
        }
    }

    /**
     * Builds a response domain from an entity with the same property copy. It gives null for a
     * null entity or a copy failure.
     */
    private CoCorderReDomain makeCoCorderReDomain(CoCorder coCorder) {
        if (null == coCorder) {
            return null;
        }
        CoCorderReDomain coCorderReDomain = new CoCorderReDomain();
        try {
            BeanUtils.copyAllPropertys(coCorderReDomain, coCorder);
            return coCorderReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCoCorderReDomain", e);
            return null;
        }
    }

    /**
     * A failing query is logged and returns null, which queryCorderPage then places in its result
     * as the list.
     */
    private List<CoCorder> queryCorderModelPage(Map<String, Object> parammap) {
        try {
            return coCorderMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCorderModel", e);
            return null;
        }
    }

    /**
     * Count errors are logged and reported as 0 records.
     */
    private int countCorder(Map<String, Object> map) {
        int i = 0;
        try {
            i = coCorderMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCorder", e);
        }
        return i;
    }

    @Override
    public String saveCorder(CoCorderDomain coCorderDomain)
            throws ApiException {
        CoCorder coCorder = getCoCorder(coCorderDomain);
        sendCoCordersendService(coCorder);
        return coCorder.getContractBillcode();
    }

    private CoCorder createCoCorder(CoCorderDomain coCorderDomain) {
        // Shared by single and batch creation. An invalid domain throws with the validation text
        // as message, before any copying or database work.
        String msg = checkCorder(coCorderDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveCorder.checkCorder", msg);
        }
        CoCorder coCorder = makeCorder(coCorderDomain, null);
        setCorderDefault(coCorder);
        return coCorder;
    }

    private CoCorder getCoCorder(CoCorderDomain coCorderDomain) {
        // Beyond createCoCorder's defaults, this adds the contract bill codes, type, invoice state
        // and cashback. It then forces dataState to 1, overriding both the caller's value and the
        // default 0. The header is inserted before the goods lines so that each line can reference
        // the header's codes.
        CoCorder coCorder = createCoCorder(coCorderDomain);
        setContractDefault(coCorder);
        coCorder.setDataState(1);
        saveCorderModel(coCorder);

        //保存细单
      saveContractGoodsList(coCorderDomain.getGoodsList(),coCorder);
        // The derived codes are written back onto the caller's domain, so a caller holding the
        // domain sees the generated contractBillcode, contractBbillcode and contractTypepro.
        coCorderDomain.setContractBillcode(coCorder.getContractBillcode());
        coCorderDomain.setContractBbillcode(coCorder.getContractBbillcode());
        coCorderDomain.setContractTypepro(coCorder.getContractTypepro());
        return coCorder;
    }

    @Override
    public String saveCorderBatch(
            List<CoCorderDomain> coCorderDomainList) throws ApiException {

        // Batch creation only runs createCoCorder. There is no bill code generation, no forced
        // dataState 1, no goods lines and no downstream notification, unlike saveCorder.
        if (null == coCorderDomainList || coCorderDomainList.isEmpty()) {
            return null;
        }
        List<CoCorder> coCorderList = new ArrayList<CoCorder>();
        CoCorder coCorder;
        String code = "";
        // Every element is validated before the single batch insert, so one invalid element throws
        // before anything is saved. The returned code is the corderCode of the last element.
        for (CoCorderDomain coCorderDomain : coCorderDomainList) {
            coCorder = createCoCorder(coCorderDomain);
            code = coCorder.getCorderCode();
            coCorderList.add(coCorder);
        }
        saveCorderBatchModel(coCorderList);
        return code;
    }
    @Override
    public void updateCorderState(Integer corderId, Integer dataState,Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Sequence: load the local order, find the remote contract by its contractBillcode, ask
        // the remote service to change state, then change the local row.
        CoCorder coCorder=getCorderModelById(corderId);
        if(coCorder == null) {
            throw new ApiException(SYS_CODE + ".updateCorderState.ex");
        }
        OcContractReDomain ocContractReDomain=getOcContractReDomain(coCorder.getTenantCode(),coCorder);
        if(ocContractReDomain == null) {
            throw new ApiException(SYS_CODE + ".updateCorderState.ex1");
        }
        // The remote contract is addressed by its own contractId from the lookup, not by the local
        // corderId.
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("contractId",ocContractReDomain.getContractId());
        mapStr.put("dataState", dataState);
        mapStr.put("oldDataState",oldDataState);
        String str=null;
        // A failing remote state change is only logged, so the local update below still runs.
        try {
            str = (String) getInternalRouter().inInvoke("oc.contract.updateContractState", mapStr);
        }catch (Exception e){
            logger.error(SYS_CODE+ ".updateCorderState",str);
        }

        // The local change is keyed by corderId, and the caller's map is merged into the mapper
        // parameters.
        updateStateCorderModel( corderId,dataState,oldDataState,map);
    }

    @Override
    public void updateCorderStateByCode(String tenantCode,String corderCode,  Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Same sequence as updateCorderState, but the local order is found by tenant and
        // corderCode, and the remote call is updateContractStateExtend.
        CoCorder corderByCode = getCorderByCode(tenantCode, corderCode);
        if(corderByCode == null) {
            throw new ApiException(SYS_CODE + ".updateCorderStateByCode.ex");
        }
        OcContractReDomain ocContractReDomain = getOcContractReDomain(tenantCode, corderByCode);
        if(ocContractReDomain == null) {
            throw new ApiException(SYS_CODE + ".updateCorderStateByCode.ex1");
        }
        String param = null;
        Map<String, Object> paramStr = new HashMap<String, Object>();
        paramStr.put("contractId",ocContractReDomain.getContractId());
        paramStr.put("dataState", dataState);
        paramStr.put("oldDataState",oldDataState);
        try {
            param = (String) getInternalRouter().inInvoke("oc.contract.updateContractStateExtend", paramStr);
        }catch (Exception e){
            logger.error(SYS_CODE+ ".updateCorderStateUpdateContractStateExtend",param);
        }

        // The local row is matched again by tenantCode and corderCode, not by id.
        updateStateCorderModelByCode(tenantCode,corderCode,dataState,oldDataState,map);
    }

    /**
     * Only contractBillcode is read from the passed order, and the tenant comes from the
     * parameter. That is why updateByContractBillcodeContractState can pass a bare CoCorder. The
     * query is JSON under the key "map", and the answer is JSON text.
     */
    private OcContractReDomain getOcContractReDomain(String tenantCode, CoCorder corderByCode) {
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("contractBillcode",corderByCode.getContractBillcode());
        map1.put("tenantCode",tenantCode);
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(map1));
        String str=null;
        try {
            str = (String) getInternalRouter().inInvoke("oc.contract.getContractByCode", mapStr);
        }catch (Exception e){
            logger.error(SYS_CODE+ ".updateCorderState",str);
        }
        // A blank answer, including one caused by a failed call, throws here. Unparsable JSON is
        // instead logged and leads to a null return, which each caller turns into its own ".ex1"
        // error.
        if(StringUtils.isBlank(str))  {
            throw new ApiException(SYS_CODE + ".updateCorderStateByCodeStr.ex");
        }
        OcContractReDomain ocContractReDomain=null;
        try {
            ocContractReDomain=(OcContractReDomain)JsonUtil.buildNonDefaultBinder().getJsonToObject(str, OcContractReDomain.class);
        }catch (Exception e){
            logger.error(SYS_CODE+ ".updateCorderStateByCodeocContractReDomain",JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain),e);

        }
        return ocContractReDomain;
    }

    @Override
    public void updateCorder(CoCorderDomain coCorderDomain)
            throws ApiException {
        // Local-only update with no remote sync. The row to change comes from the domain's
        // corderId, and a null id ends in the ".null" error because the lookup returns null.
        String msg = checkCorder(coCorderDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateCorder.checkCorder", msg);
        }
        CoCorder oldCoCorder = getCorderModelById(coCorderDomain.getCorderId());
        if (null == oldCoCorder) {
            throw new ApiException(SYS_CODE + ".updateCorder.null", "数据为空");
        }
        // Domain properties are copied over the loaded row, so updateCorderModel writes a complete
        // entity.
        CoCorder coCorder = makeCorder(coCorderDomain, oldCoCorder);
        setCorderUpdataDefault(coCorder);
        updateCorderModel(coCorder);
    }

    @Override
    public CoCorder getCorder(Integer corderId) {
        return getCorderModelById(corderId);
    }

    @Override
    public void deleteCorder(Integer corderId) throws ApiException {
        // A null id returns without deleting. Otherwise exactly one row must go or ".num" is
        // thrown.
        deleteCorderModel(corderId);
    }

    @Override
    public QueryResult<CoCorder> queryCorderPage(Map<String, Object> map) {
        // List and count share the same parameter map, and only recordCount is filled on
        // PageTools. A query error gives a null list and a count error gives 0, neither of which
        // throws.
        List<CoCorder> coCorderList = queryCorderModelPage(map);
        QueryResult<CoCorder> queryResult = new QueryResult<CoCorder>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCorder(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(coCorderList);
        return queryResult;
    }

    @Override
    public CoCorder getCorderByCode(String tenantCode, String corderCode) throws ApiException{
        // Both keys are always put, so the map is never empty and the query runs even when the
        // codes are null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("corderCode", corderCode);
        return getCorderModelByCode(map);
    }

    @Override
    public void deleteCorderByCode(String tenantCode, String corderCode) throws ApiException {
        // Exactly one row must match tenantCode and corderCode, otherwise ApiException is thrown.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("corderCode", corderCode);
        delCorderModelByCode(map);
    }

    /**
     *
     *  合同新建时候的基础默认处理
     */
    private void setContractDefault(CoCorder ocContract) {
        // Called in getCoCorder after setCorderDefault, so dataState and gmtCreate are normally
        // already set at this point. What this step mainly adds is bill codes, type, cashback and
        // invoice state.
        if (null == ocContract) {
            return;
        }
        if (null == ocContract.getDataState()) {
            ocContract.setDataState(0);
        }
        // One timestamp is read here and reused. Because gmtCreate usually already exists, only
        // gmtModified actually takes this value.
        Date nowdate= getSysDate();

        if (null == ocContract.getGmtCreate()) {
            ocContract.setGmtCreate(nowdate);
        }

        ocContract.setGmtModified(nowdate);
        // A bill code is generated only when none was supplied. getNo is asked for it under the
        // entity's simple class name, the key "contractCode" and the order's tenant.
        if (StringUtils.isBlank(ocContract.getContractBillcode())) {

            ocContract.setContractBillcode(this.getNo(null, CoCorder.class.getSimpleName(), "contractCode", ocContract.getTenantCode()));
        }
        // The second bill code defaults to the first, so both match unless the caller set one.
        if (StringUtils.isBlank(ocContract.getContractBbillcode())) {
            ocContract.setContractBbillcode(ocContract.getContractBillcode());
        }
        if (StringUtils.isBlank(ocContract.getContractTypepro())) {
            ocContract.setContractTypepro("00");
        }
        // Cashback is recomputed only for orders that carry an app code. Otherwise the copied
        // cashback stays.
        if(StringUtils.isNotBlank(ocContract.getAppmanageIcode())){
            ocContract.setCashback(makeInv(ocContract));
        }



        // compareTo is used, so a cashback of 0.00 counts as zero, as does a null one;
        // BigDecimal.equals would treat 0.00 and 0 as different. Invoice state is set only when
        // the caller left it null.
        if(null==ocContract.getContractInvstate()&&(null == ocContract.getCashback()||ocContract.getCashback().compareTo(BigDecimal.ZERO)==0)){
            ocContract.setContractInvstate(3);//如果返点字段为空，默认审核通过
        }


    }

    /**
     * Chooses the amount stored as cashback from the per-app, per-tenant configuration. The cache
     * key is "<appmanageIcode>-<tenantCode>", and the "inv" entry of the open-config JSON selects
     * the field. Example: a config of {"inv":"mpay"} returns contractMoney, {"inv":"opay"} returns
     * pricesetRefrice. A missing config, blank JSON, empty map, blank inv or any other value falls
     * back to dataBmoney. A null order gives 0.
     */
    private BigDecimal makeInv(CoCorder ocContract) {
        if (null==ocContract){
            return new BigDecimal("0");
        }
        TmProappEnv tmProappEnv = SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", ocContract.getAppmanageIcode() + "-" + ocContract.getTenantCode(), TmProappEnv.class);
        if(null==tmProappEnv){
            return ocContract.getDataBmoney() ;
        }
        String confJson = tmProappEnv.getProappEnvOpenconf();


        if(StringUtils.isBlank(confJson)){
            return ocContract.getDataBmoney() ;
        }

        Map<String,String > confMap= JsonUtil.buildNormalBinder().getJsonToMap(confJson,String.class, String.class);
        if(null==confMap||confMap.isEmpty()){
            return  ocContract.getDataBmoney() ;
        }
        String inv=confMap.get("inv");
        if(StringUtils.isBlank(inv)){
           return  ocContract.getDataBmoney() ;
        }

        if("opay".equals(inv)){
            return  ocContract.getPricesetRefrice() ;
        }else if("mpay".equals(inv)){
            return ocContract.getContractMoney() ;

        }
        return ocContract.getDataBmoney() ;
    }

    /**
     * 处理订单结算单数据
     * @param ocContractSettlDomainList
     * @param ocContract
     */
    private void saveOcContractSettl( List<CoCorderSettlDomain> ocContractSettlDomainList, CoCorder ocContract) {
        // For each settlement line: stamp the order's bill code and tenant, then fill each member
        // pair (B, C and plain) from the order only when that line's code is blank. Then validate,
        // copy, default and batch insert. The caller's domain objects are modified in place, and
        // one invalid line throws before the insert.
        if( null==ocContract ||null==ocContractSettlDomainList||ocContractSettlDomainList.isEmpty()){
            return;
        }
        CoCorderSettl ocContractSettl;
        List<CoCorderSettl> ocContractSettlList = new ArrayList<CoCorderSettl>();
        for (CoCorderSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
            if(StringUtils.isBlank(ocContractSettlDomain.getMemberBcode())){
                ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());
                ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());
            }
            if(StringUtils.isBlank(ocContractSettlDomain.getMemberCcode())){
                ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());
                ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());
            }
            if(StringUtils.isBlank(ocContractSettlDomain.getMemberCode())){
                ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());
                ocContractSettlDomain.setMemberName(ocContract.getMemberName());
            }
            ocContractSettlDomain.setTenantCode(ocContract.getTenantCode());
            ocContractSettl = createContractsettl(ocContractSettlDomain);
            ocContractSettlList.add(ocContractSettl);
        }
        saveContractSettlModelBatch(ocContractSettlList);

    }
    /**
     * The list is serialized and parsed again, which yields new CoCorderGoodsDomain objects. The
     * stamping below therefore changes those copies, not the caller's list.
     */
    private void saveContractGoodsList( List<CoCorderGoodsDomain> contractGoodsList, CoCorder ocContract) {
        if (contractGoodsList == null || contractGoodsList.isEmpty()) {
            return;
        }
        List<CoCorderGoodsDomain> coCorderGoodsDomainBean = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(contractGoodsList), CoCorderGoodsDomain.class);
        if (ListUtil.isNotEmpty(coCorderGoodsDomainBean)) {
            CoCorderGoods ocContractGoods;
            List<CoCorderGoods> ocContractGoodsList = new ArrayList<CoCorderGoods>();
            for (CoCorderGoodsDomain ocContractGoodsDomain : coCorderGoodsDomainBean) {
                // Member C code and name are taken from the order only when the line has none and
                // the order has one. Member code and name are overwritten with the order's in
                // every case.
                if(null != ocContract){
                    if(StringUtils.isBlank(ocContractGoodsDomain.getMemberCcode()) && StringUtils.isNotBlank (ocContract.getMemberCcode())){
                        ocContractGoodsDomain.setMemberCcode(ocContract.getMemberCcode());
                        ocContractGoodsDomain.setMemberCname(ocContract.getMemberCname());
                    }
                    ocContractGoodsDomain.setMemberCode(ocContract.getMemberCode());
                    ocContractGoodsDomain.setMemberName(ocContract.getMemberName());
                }
                // Each line gets the header's corderCode and contractBillcode. The
                // contractBillcode, together with the line's own tenantCode, is what
                // updateContractMoneyPass later queries.
                ocContractGoodsDomain.setCorderCode(ocContract.getCorderCode());
                ocContractGoodsDomain.setContractBillcode(ocContract.getContractBillcode());
                ocContractGoods = createContractgoods(ocContractGoodsDomain);
                ocContractGoodsList.add(ocContractGoods);
            }
            // All lines are built and validated first, then inserted in one batch call, so a
            // single invalid line stops the whole insert.
            saveContractGoodsBatchModel(ocContractGoodsList);
        }

    }

    /**
     *  新建订单单
     *
     *@param ocContractGoodsDomain
     *@return
     *@throws ApiException
     */
    private CoCorderGoods createContractgoods(CoCorderGoodsDomain ocContractGoodsDomain)  {
        // Each goods line must carry tenantCode and goodsCode. Both missing values are reported
        // together in one message.
        String msg = checkCoCorderGoods(ocContractGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveContractGoods.checkContractGoods", msg);
        }
        CoCorderGoods ocContractGoods= makeContractGoods(ocContractGoodsDomain,null);
        setContractGoodsDefault(ocContractGoods);
        return ocContractGoods;
    }
    /**
     * Same copy pattern as makeCorder, applied to a goods line. A copy failure is logged and gives
     * null.
     */
    private CoCorderGoods makeContractGoods(CoCorderGoodsDomain ocContractGoodsDomain, CoCorderGoods ocContractGoods){
        if(null==ocContractGoodsDomain ){
            return null;
        }
        if(null==ocContractGoods){
            ocContractGoods=new CoCorderGoods();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractGoods, ocContractGoodsDomain);
            return ocContractGoods;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeContractGoods", e);
            return null;
        }
    }

    /**
     * New line defaults: dataState 0, creation time if missing, fresh modification time, and a
     * UUID corderGoodsCode. contractGoodsCode falls back to goodsCode, which checkCoCorderGoods
     * already requires.
     */
    private void setContractGoodsDefault(CoCorderGoods ocContractGoods) {
        if(null==ocContractGoods  ){
            return;
        }
        if (null==ocContractGoods.getDataState()){
            ocContractGoods.setDataState(0);
        }

        if (null==ocContractGoods.getGmtCreate()){
            ocContractGoods.setGmtCreate(getSysDate());
        }

        ocContractGoods.setGmtModified(getSysDate());

        if (StringUtils.isBlank(ocContractGoods.getCorderGoodsCode())){
            ocContractGoods.setCorderGoodsCode(createUUIDString());
        }
        if (StringUtils.isBlank(ocContractGoods.getContractGoodsCode())){
            ocContractGoods.setContractGoodsCode(ocContractGoods.getGoodsCode());
        }
    }
    /**
     * Returns "" when valid. A null domain yields a single fixed message rather than the per-field
     * ones.
     */
    private String checkCoCorderGoods(CoCorderGoodsDomain ocContractGoodsDomain) {
        if(null==ocContractGoodsDomain){
            return "参数为空";
        }
        String msg="";
        if(StringUtils.isBlank(ocContractGoodsDomain.getTenantCode())){
            msg+="商户代码为空;";
        }
        if(StringUtils.isBlank(ocContractGoodsDomain.getGoodsCode())){
            msg+="原始单据号为空;";
        }

        return msg;
    }
    /**
     * 新建结算单
     *
     *@param ocContractSettlDomain
     *@return
     *@throws ApiException
     */
    private CoCorderSettl createContractsettl(CoCorderSettlDomain ocContractSettlDomain)  {
            // saveOcContractSettl sets contractBillcode and tenantCode before calling this, so the
            // check fails only when the order itself lacks them.
            String msg = checkContractSettl(ocContractSettlDomain);
            if (StringUtils.isNotBlank(msg)) {
                throw new ApiException(SYS_CODE + ".saveContractSettl.checkContractSettl", msg);
            }
        CoCorderSettl ocContractSettl= makeContractSettl(ocContractSettlDomain,null);
        setContractSettlDefault(ocContractSettl);
        return ocContractSettl;
    }
    private String checkContractSettl(CoCorderSettlDomain ocContractSettlDomain) {
        if(null==ocContractSettlDomain){
            return "参数为空";
        }
        String msg="";
        if(StringUtils.isBlank(ocContractSettlDomain.getContractBillcode())){
            msg+="ContractBillcode为空;";
        }
        if(StringUtils.isBlank(ocContractSettlDomain.getTenantCode())){
            msg+="TenantCode为空;";
        }
        return msg;
    }


    /**
     * Same copy pattern as makeCorder, applied to a settlement line. Failures are logged and
     * return null.
     */
    private CoCorderSettl makeContractSettl(CoCorderSettlDomain ocContractSettlDomain, CoCorderSettl ocContractSettl){
        if(null==ocContractSettlDomain ){
            return null;
        }
        if(null==ocContractSettl){
            ocContractSettl=new CoCorderSettl();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractSettl, ocContractSettlDomain);
            return ocContractSettl;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeContractSettl", e);
            return null;
        }
    }

    /**
     * Settlement defaults mirror the goods-line defaults but generate corderSettlCode. There is no
     * second code to derive.
     */
    private void setContractSettlDefault(CoCorderSettl ocContractSettl) {
        if(null==ocContractSettl  ){
            return;
        }
        if (null==ocContractSettl.getDataState()){
            ocContractSettl.setDataState(0);
        }

        if (null==ocContractSettl.getGmtCreate()){
            ocContractSettl.setGmtCreate(getSysDate());
        }

        ocContractSettl.setGmtModified(getSysDate());

        if (StringUtils.isBlank(ocContractSettl.getCorderSettlCode())){
            ocContractSettl.setCorderSettlCode(createUUIDString());
        }
    }
    // 新订单处理关联部分结束


    private void saveContractSettlModelBatch(List<CoCorderSettl> ocContractSettlList) throws ApiException {
        // Empty input is a no-op. Otherwise there is one batch insert, with mapper failures
        // rethrown as ApiException.
        if (null == ocContractSettlList || ocContractSettlList.isEmpty()) {
            return;
        }
        try {
            coCorderSettlMapper.insertBatch(ocContractSettlList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractSettlModelBatch.ex", e);
        }
    }
    private void saveContractGoodsBatchModel(List<CoCorderGoods> ocContractGoodsList) throws ApiException {
        // Empty input is a no-op. Otherwise there is one batch insert of all goods lines.
        if (null == ocContractGoodsList || ocContractGoodsList.isEmpty()) {
            return;
        }
        try {
            coCorderGoodsMapper.insertBatch(ocContractGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractGoodsBatchModel.ex", e);
        }
    }

    /**
     * 发送合同信息到下游
     */
    public void sendCoCordersendService(CoCorder coCorderDomain){
        // Only corderCode and tenantCode are sent. Any exception from sendCoCordersend reaches the
        // caller unchanged, after the order has already been inserted by saveCorder.
        if(null==coCorderDomain){
            return;
        }
        CoCordersendDomain coCordersendDomain = new CoCordersendDomain();
        coCordersendDomain.setCorderCode(coCorderDomain.getCorderCode());
        coCordersendDomain.setTenantCode(coCorderDomain.getTenantCode());
        coCordersendService.sendCoCordersend(coCordersendDomain);
    }

    /**
     * 根据合同单号做状态修改并返回合同单号
     * @param tenantCode 租户代码
     * @param contractBillcode 合同单号
     * @param dataState 目标状态
     * @param oldDataState 原始状态
     * @param map 扩展参数
     * @return
     * @throws ApiException
     */
    @Override
    public String updateCorderStateByContractBillcode(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Local-only state change with no remote contract call. The method returns "success"
        // whenever it does not throw, including when a blank bill code or null state makes the
        // helper skip the update.
        updateCorderStateModelByContractBillcode(tenantCode, contractBillcode, dataState, oldDataState, map);
        return "success";
    }

    /**
     * 根据contractBillcode更新合同状态
     * @param tenantCode
     * @param contractBillcode
     * @param dataState
     * @param expmap
     */
    private void updateCorderStateModelByContractBillcode(String tenantCode,String contractBillcode, Integer dataState,Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        // Any positive row count counts as success. Error codes here also include the parameter
        // map's text so the failing keys show in the message.
        if (StringUtils.isBlank(contractBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = coCorderMapper.updateCorderStateByContractBillcode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCorderStateModelByContractBillcode.ex" + map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateCorderStateModelByContractBillcode.null" + map.toString());
        }
    }

    /**
     * 修改订单价格，这里需要注意price（商品原单价）、money（原小计金额）、contractMoney（总价格）、dataBmoney、cashback等字段处理
     *
     * @param corderId
     * @param modifyMoney
     */
    @Override
    public void updateContractSubMoney(Integer corderId, String modifyMoney, String remark) {
        // Nothing is written to the database until updateContractMoneyPass. The header is changed
        // in memory, the remote state and money calls are made, and then lines and header are
        // saved.
        if (StringUtils.isEmpty(modifyMoney))
            throw new ApiException(SYS_CODE + ".updateContractMoneyApply", "价格为空！");

        CoCorder contract = getCorderModelById(corderId);
        if (contract == null) {
            throw new ApiException(SYS_CODE + ".updateContractMoneyApply", "订单不存在！");
        }

        // Taken before updateMoney is added: the amount paid less freight, used as the pre-change
        // goods total in the split below. It needs dataBmoney to be non-null; a missing
        // goodsLogmoney counts as zero.
        BigDecimal money1 = contract.getDataBmoney().subtract(null == contract.getGoodsLogmoney() ? BigDecimal.ZERO : contract.getGoodsLogmoney());
        // new BigDecimal throws NumberFormatException for text that is not a decimal number, and
        // this happens before any remote call.
        BigDecimal updateMoney = new BigDecimal(modifyMoney);

        // The change moves contractMoney and dataBmoney up by updateMoney and goodsPmoney down by
        // the same amount. Example: contractMoney 100, dataBmoney 100 and goodsPmoney 5 with
        // modifyMoney "-10" become 90, 90 and 15.
        contract.setContractMoney(contract.getContractMoney().add(updateMoney));//总消费
        contract.setDataBmoney(contract.getDataBmoney().add(updateMoney));//实际消费

        contract.setGmtModified(getSysDate());//修改时间

        BigDecimal goodsPmoney = contract.getGoodsPmoney();
        if (null == goodsPmoney) {
            goodsPmoney = BigDecimal.ZERO;
        }
        goodsPmoney = goodsPmoney.subtract(updateMoney);
        contract.setGoodsPmoney(goodsPmoney);//优惠
        contract.setMemo(remark);

        // The remote contract is looked up only after the in-memory changes, so a failed lookup
        // leaves the stored order untouched.
        OcContractReDomain ocContractReDomain=getOcContractReDomain(contract.getTenantCode(),contract);
        if(ocContractReDomain == null) {
            throw new ApiException(SYS_CODE + ".updateContractSubMoney.ex1");
        }
        Map<String, Object> paramStrMap = new HashMap<String, Object>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        String str=null;
        paramStrMap.put("contractId",ocContractReDomain.getContractId());
        paramStrMap.put("modifyMoney",modifyMoney);//修改的金额
        paramStrMap.put("remark",remark);//修改备注

        // Unlike the money call below, a failure of this state call is rethrown, which stops the
        // method before any local save.
        paramMap.put("contractId",ocContractReDomain.getContractId());
        paramMap.put("dataState", 1);
        paramMap.put("oldDataState",1);

        try {
            str = (String) getInternalRouter().inInvoke("oc.contract.updateContractState", paramMap);
        }catch (Exception e){
            logger.error(SYS_CODE+ ".updateContractSubMoney.updateContractState",str+"paramMap"+paramMap.toString());
            throw new ApiException(SYS_CODE+".updateContractSubMoney.ex",e);
        }

        // A failing remote money change is only logged, and the local redistribution still runs.
        try {
            str = (String) getInternalRouter().inInvoke("oc.contract.updateContractSubMoney", paramStrMap);
        }catch (Exception e){
            logger.error(SYS_CODE+ ".updateContractSubMoney",str+"paramStrMap"+paramStrMap.toString());
        }

        // money1, captured before the change, is passed as the divisor for the per-line shares.
        updateContractMoneyPass(contract, updateMoney, money1);
    }

    /**
     * 修改运费价格
     *
     * @param corderId
     * @param freight
     */
    @Override
    public void updateContractFreight(Integer corderId, String freight) {
        // The remote freight update runs first, and its failure is only logged. The freight text
        // is parsed afterwards, so non-numeric text reaches the remote call before BigDecimal
        // rejects it.
        if (StringUtils.isEmpty(freight))
            throw new ApiException(SYS_CODE + ".updateContractFreight", "修改运费价格为空！");
        CoCorder contract = getCorderModelById(corderId);
        if (contract == null) {
            throw new ApiException(SYS_CODE + ".updateContractFreight", "订单不存在！");
        }
        OcContractReDomain ocContractReDomain=getOcContractReDomain(contract.getTenantCode(),contract);
        if(ocContractReDomain == null) {
            throw new ApiException(SYS_CODE + ".updateContractFreight.ex1");
        }
        Map<String, Object> paramStrMap = new HashMap<String, Object>();
        String str=null;
        paramStrMap.put("contractId",ocContractReDomain.getContractId());
        paramStrMap.put("freight",freight);//修改的金额
        try {
            str = (String) getInternalRouter().inInvoke("oc.contract.updateContractFreight", paramStrMap);
        }catch (Exception e){
            logger.error(SYS_CODE+ ".updateContractFreight",str+"paramStrMap"+paramStrMap.toString());
        }

        // Freight and dataBmoney move by the same amount, while contractMoney and the goods lines
        // stay unchanged. Example: freight null, dataBmoney 100 and freight "8" become 8 and 108.
        BigDecimal updateMoney = new BigDecimal(freight);//待修改的运费

        BigDecimal goodsLogmoney = contract.getGoodsLogmoney();//原始运费
        BigDecimal dataBmoney = contract.getDataBmoney();//已付金额
        if(null == goodsLogmoney){
            goodsLogmoney=BigDecimal.ZERO;
        }
        if(null == dataBmoney){
            dataBmoney=BigDecimal.ZERO;
        }
        goodsLogmoney = goodsLogmoney.add(updateMoney);
        dataBmoney = dataBmoney.add(updateMoney);
        contract.setGoodsLogmoney(goodsLogmoney);//设置最新运费
        contract.setDataBmoney(dataBmoney);//设置已消费金额
        // The loaded order is written back in full, so all other columns keep their stored values.
        updateCorderModel(contract);
    }

    /**
     * Redistributes a price change over the order's goods lines in proportion to each line's
     * contractGoodsMoney, then recalculates unit prices. It may recompute cashback from the summed
     * base prices, and it saves each line before the header.
     */
    private void updateContractMoneyPass(CoCorder contract, BigDecimal updateMoney, BigDecimal money1) {

        if (contract == null) {
            return;
        }

        // basePrice collects the non-null pricesetBaseprice values of the lines. amount stays null
        // unless the cashback script produces a value.
        BigDecimal basePrice = BigDecimal.ZERO;
        BigDecimal amount = null;
        // Lines are found by the header's contractBillcode and tenant, the same values that
        // saveContractGoodsList stamped on them. A failed query returns null and the loop is
        // skipped.
        List<CoCorderGoods> contractGoodsList = queryCorderGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode",
                new Object[]{contract.getContractBillcode(),contract.getTenantCode()}));
        /*
         * 修改金额按各行 contractGoodsMoney 占比分摊到各行，分摊后剩余的金额全部计入最后一行
         */
        BigDecimal smoney = updateMoney;//剩余的待分摊金额
        BigDecimal money = money1;//行项数减前所有行项总和
        BigDecimal nmoney = BigDecimal.ZERO;//行项总和
        BigDecimal nsmoney = null;//行项总和*订单金额/money
        if (ListUtil.isNotEmpty(contractGoodsList)) {

            for(int i =0;i<contractGoodsList.size();i++){
                CoCorderGoods ocContractGoods = contractGoodsList.get(i);
                nmoney=ocContractGoods.getContractGoodsMoney();
                // The last line takes whatever is left, so the shares always add up to exactly
                // updateMoney despite rounding. With updateMoney 10, money 100 and lines of 30 and
                // 70, the first gets 30 * 10 / 100 = 3.00 and the last gets the remaining
                // 7.00.
                if(i== contractGoodsList.size()-1){
                    nsmoney=smoney;
                    smoney=BigDecimal.ZERO;
                }else{
                    // The line total is multiplied by updateMoney before dividing, and only the
                    // share itself is rounded to two places. A zero money with more
                    // than one line makes this divide throw ArithmeticException.
                    nsmoney=nmoney.multiply(updateMoney).divide(money,2,BigDecimal.ROUND_HALF_DOWN);


                    smoney=  smoney.subtract(nsmoney);
                }
                // The share is added to the line total, and the unit price is the new total
                // divided by goodsNum, rounded to two places HALF_DOWN. Example: 30 + 3.00 = 33.00
                // over 3 units gives 11.00. A zero goodsNum throws ArithmeticException.
                ocContractGoods.setContractGoodsMoney(ocContractGoods.getContractGoodsMoney().add(nsmoney));//订单行总价
                ocContractGoods.setContractGoodsPrice(ocContractGoods.getContractGoodsMoney().divide(ocContractGoods.getGoodsNum(),2,BigDecimal.ROUND_HALF_DOWN));//订单单价


                // Each line is written separately, and each write must hit exactly one row or
                // ".num" is thrown, ending the loop.
                updateCorderGoodsModel(ocContractGoods);
               // Lines without a base price add nothing to the total used for the cashback
               // decision.
               if(ocContractGoods.getPricesetBaseprice() !=null)
                basePrice=basePrice.add(ocContractGoods.getPricesetBaseprice());
            }
        }


         //计算返点 开始
        if (contract.getCashback() !=null){
            if(basePrice != BigDecimal.ZERO&&basePrice.compareTo(contract.getContractMoney())<0){//订单系统 contractMoney 利润折扣计算
                amount=calBackAmount(getQueryMapParam("orderAmount,pricesetBaseprice",
                        new Object[]{contract.getContractMoney(),basePrice}),contract.getTenantCode());
            }
            // When the script is missing or its result cannot be parsed, amount stays null and the
            // stored cashback is kept.
            if(amount !=null)
            contract.setCashback(amount);//订单系统 contractMoney 利润折扣计算


        }

        // The header is saved after all lines, with the new money fields and any new cashback.
        updateCorderModel(contract);




        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("businessOrderno", contract.getContractBillcode());//订单编码
        paramMap.put("ptradeSeqno", contract.getPtradeSeqno());//收款流水号
        paramMap.put("tenantCode",contract.getTenantCode());

        paramMap.put("money",contract.getContractMoney());//订单金额
        paramMap.put("transferAmount",amount);
    }

    /**
     * 返点金额计算
     * @param paramMap
     * @param tenantCode
     * @return
     */
    private BigDecimal calBackAmount(Map<String, Object> paramMap, String tenantCode) {
        // The script text comes from the shared cache under
        // "<tenantCode>-exchange-backAmountScript". A blank value means no cashback rule, and the
        // method returns null.
        String script = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + "exchange-backAmountScript");
        if (StringUtils.isBlank(script)) {
            return null;
        }
        // The script result is turned into a BigDecimal through its toString. Example: a result of
        // 12.5 gives 12.5, while a null result or text that is not a number is logged and gives
        // null.
        Object amount = ScriptUtil.evel(script, paramMap);
        if (amount == null) {
            logger.error("OrderMngCon.calBackAmount.error", script);
            return null;
        }
        BigDecimal backAmount = null;
        try {
            backAmount = new BigDecimal(amount.toString());
        } catch (Exception e) {
            logger.error("OrderMngCon.calBackAmount.error", e);
        }
        return backAmount;
    }


    /**
     * Writes a whole goods line by primary key. Exactly one row must change, or ".num" is thrown.
     */
    private void updateCorderGoodsModel(CoCorderGoods coCorderGoods) throws ApiException {
        if (null == coCorderGoods) {
            return;
        }
        int i = 0;
        try {
            i = coCorderGoodsMapper.updateByPrimaryKey(coCorderGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCorderGoodsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateCorderGoodsModel.num");
        }
    }

    /**
     * Query errors are logged and give null rather than an exception.
     */
    private List<CoCorderGoods> queryCorderGoodsModelPage(Map<String, Object> parammap) {
        try {
            return coCorderGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCorderGoodsModel", e);
            return null;
        }
    }


    /**
     * 商城保存订单后同步到crm订单信息表，状态与RdsOcContract属于同状态
     * @param ocContractDomain 保存订单接口返回信息
     * @return
     * @throws ApiException
     */
    @Override
    public String sendSaveCrmCorder(OcContractDomain ocContractDomain) throws ApiException {
        // Copies the mall contract into a CRM order domain and finds the customer relation for the
        // ordering member in that tenant. It fills department, employee and company from the
        // relation, then stores the order the same way saveCorder does, without the downstream
        // notification.
        if(ocContractDomain ==null){
            logger.error(SYS_CODE + ".sendSaveCrmCorder", "商城订单同步到crm订单信息为空");
            return null;
        }
        CoCorderDomain coCorderDomain=new CoCorderDomain();
        try {
            BeanUtils.copyAllPropertys(coCorderDomain,ocContractDomain);
        } catch (Exception e) {

            throw new ApiException(SYS_CODE+".sendSaveCrmCorder.coCorderDomain",e);
        }
        Map<String, Object> param=new HashMap<String, Object>();
        //根据商城创建人信息查找crm所属业务员
        param.put("tenantCode",coCorderDomain.getTenantCode());
        param.put("userinfoCode",coCorderDomain.getMemberBcode());//下单人员信息
        Map<String, Object> paramStr = new HashMap<String, Object>();
        paramStr.put("map",JsonUtil.buildNonDefaultBinder().toJson(param));
        String QueryResultJson="";
        // A blank answer throws inside the try. That exception is caught by the catch below and
        // wrapped again, so both failure kinds surface with the same code.
        try {
            QueryResultJson = (String) getInternalRouter().inInvoke("ct.custrel.queryCustrelPage",paramStr);
            if(StringUtils.isBlank(QueryResultJson)){
                throw new ApiException(SYS_CODE+".sendSaveCrmCorder",QueryResultJson);
            }
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".sendSaveCrmCorder",e);
        }
        // The first parse only knows the raw QueryResult type. The list is therefore serialized
        // and parsed again with CtCustrel as the element type.
        QueryResult<CtCustrel> queryResult=(QueryResult<CtCustrel>)JsonUtil.buildNormalBinder().getJsonToObject(QueryResultJson,QueryResult.class);
        List<CtCustrel> custrelList=(List<CtCustrel>)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()),CtCustrel.class);
        // With no relation found, department, employee and company codes become "0000".
        if(ListUtil.isEmpty(custrelList)){
            coCorderDomain.setDepartCode("0000");
            coCorderDomain.setEmployeeCode("0000");
            coCorderDomain.setCompanyCode("0000");
            logger.debug(SYS_CODE + ".sendSaveCrmCorderCustrelList", param.toString());
        }else {
            // Only the first relation is used. Each blank code becomes "0000", while names are
            // copied as they come, even when empty.
            CtCustrel ctCustrel=custrelList.get(0);
            coCorderDomain.setDepartCode(StringUtils.isNotBlank(ctCustrel.getDepartCode())?ctCustrel.getDepartCode():"0000");
            coCorderDomain.setEmployeeCode(StringUtils.isNotBlank(ctCustrel.getEmployeeCode())?ctCustrel.getEmployeeCode():"0000");
            coCorderDomain.setCompanyCode(StringUtils.isNotBlank(ctCustrel.getCompanyCode())?ctCustrel.getCompanyCode():"0000");
            coCorderDomain.setCompanyShortname(ctCustrel.getCompanyShortname());
            coCorderDomain.setEmployeeName(ctCustrel.getEmployeeName());
            coCorderDomain.setCustrelCode(ctCustrel.getCustrelCode());
            coCorderDomain.setDepartShortname(ctCustrel.getDepartName());
        }

        // getCoCorder inserts the header and goods lines, forcing dataState to 1.
        saveCorderCrm(coCorderDomain);
        return "success";
    }

    /**
     * 商城保存订单后同步到crm订单状态信息表，状态与RdsOcContract属于同状态
     * @param ocContractDomain 保存订单接口返回信息
     * @throws ApiException
     */
    @Override
    public void sendSaveCrmCorderState(OcContractDomain ocContractDomain) throws ApiException {
        // The contract's state becomes the new local dataState, with no expected old state and no
        // extra parameters. A null state or blank bill code makes the update a silent no-op.
        if(ocContractDomain ==null){
            logger.error(SYS_CODE + ".sendSaveCrmCorderState", "商城订单下单后同步到crm订单状态信息为空");
            return;
        }
        updateCorderStateByContractBillcode(ocContractDomain.getTenantCode(),ocContractDomain.getContractBillcode(),ocContractDomain.getContractState(),null,null);
    }
    /**
     * Creates the order through getCoCorder but skips the notification that saveCorder sends, and
     * the generated codes reach the caller only through the domain.
     */
    public void  saveCorderCrm(CoCorderDomain coCorderDomain) throws ApiException {
          getCoCorder(coCorderDomain);
    }


    @Override
    public void updateContractByContractBillcodeVoucher(String contractBillcode,String voucher,String tenantCode) {
        // Only null is rejected for voucher, so an empty string is stored. The voucher is stored
        // under the mapper key mschannelName.
        if (StringUtils.isBlank(contractBillcode) || null == voucher) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        map.put("mschannelName", voucher);
        // The local row is updated first and must match at least one row. The remote call runs
        // afterwards, and its failure is only logged.
        int i = 0;
        try {
            i = coCorderMapper.updateContractByContractBillcodeVoucher(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractByContractBillcodeVoucher.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateContractByContractBillcodeVoucher.null");
        }
        Map<String, Object> paramStrMap = new HashMap<String, Object>();
        String str=null;
        paramStrMap.put("tenantCode",tenantCode);
        paramStrMap.put("contractBillcode",contractBillcode);
        paramStrMap.put("voucher",voucher);//核销凭证
        try {
            str = (String) getInternalRouter().inInvoke("oc.contract.updateContractByContractBillcodeVoucher", paramStrMap);
        }catch (Exception e){
            logger.error(SYS_CODE+ ".updateContractByContractBillcodeVoucher",str+"paramStrMap"+paramStrMap.toString());
        }
    }


    /***
     * 确认收货字段
     * @param contractBillcode 合同编号
     * @param areaCode 最后一级地区代码
     * @param areaName 最后一级地区名称
     * @param goodsReceiptArrdess 收货地址
     * @param takeCode 收件人手机号
     */
    @Override
    public void updateContractByContractBillcodeConfirmShipment(String contractBillcode,String tenantCode,String areaCode,
                                                                String areaName,String goodsReceiptArrdess,String takeCode,Map<String, Object> map){
        // Local update first, then the remote call. The local parameters are built from the six
        // shipment fields plus the caller's map.
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("contractBillcode", contractBillcode);
        mapStr.put("areaCode", areaCode);
        mapStr.put("areaName", areaName);
        mapStr.put("takeCode", takeCode);
        mapStr.put("goodsReceiptArrdess", goodsReceiptArrdess);

        // The helper merges the caller's map into mapStr, so the caller's entries can override any
        // of the six shipment keys.
        updateContractByContractBillcodeConfirmShipmentModel(mapStr, map);

        Map<String, Object> paramStrMap = new HashMap<String, Object>();
        String str=null;
        paramStrMap.put("tenantCode",tenantCode);
        paramStrMap.put("contractBillcode", contractBillcode);
        paramStrMap.put("areaCode", areaCode);
        paramStrMap.put("areaName", areaName);
        paramStrMap.put("takeCode", takeCode);
        paramStrMap.put("goodsReceiptArrdess", goodsReceiptArrdess);
        // The remote side receives the caller's map as JSON text under "map". A remote failure is
        // only logged, after the local row has already changed.
        paramStrMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        try {
            str = (String) getInternalRouter().inInvoke("oc.contract.updateContractByContractBillcodeConfirmShipment", paramStrMap);
        }catch (Exception e){
            logger.error(SYS_CODE+ ".updateContractConfirmShipment",str+"paramStrMap"+paramStrMap.toString());
        }
    }



    private void updateContractByContractBillcodeConfirmShipmentModel(Map<String, Object> map,Map<String, Object> expmap) throws ApiException {
        // The passed map is modified in place, and exactly one row must change or ".num" is thrown
        // with the map's text.
        if (MapUtil.isEmpty(map)) {
            return;
        }
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i=0;
        try {
            i = coCorderMapper.updateContractConfirmShipment(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateContractConfirmShipmentModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateContractConfirmShipmentModel.num" + map.toString());
        }
    }


    /**
     * 根据contractBillcode更新合同状态
     * @param tenantCode
     * @param contractBillcode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @Override
    public void updateByContractBillcodeContractState(String tenantCode,String contractBillcode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
        // A bare CoCorder carries only tenant and bill code into getOcContractReDomain. No local
        // row is loaded first, unlike updateCorderState.
        CoCorder coCorder=new CoCorder();

        coCorder.setTenantCode(tenantCode);
        coCorder.setContractBillcode(contractBillcode);
        OcContractReDomain ocContractReDomain=getOcContractReDomain(coCorder.getTenantCode(),coCorder);
        if(ocContractReDomain == null) {
            throw new ApiException(SYS_CODE + ".updateByContractBillcodeContractState.ex1");
        }
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("contractId",ocContractReDomain.getContractId());
        mapStr.put("dataState", dataState);
        mapStr.put("oldDataState",oldDataState);

        String str=null;
        // A remote failure is logged only. The local update by bill code still runs with the
        // caller's map merged in.
        try {
            str = (String) getInternalRouter().inInvoke("oc.contract.updateContractState", mapStr);
        }catch (Exception e){
            logger.error(SYS_CODE+ ".updateByContractBillcodeContractState",str+"=="+mapStr.toString());
        }
        updateCorderStateModelByContractBillcode( tenantCode,contractBillcode,dataState,oldDataState,map);
    }


    /**
     * 根据contractBillcode更新合同内部审核状态
     * @param tenantCode
     * @param contractBillcode
     * @param display
     * @param map
     */
    @Override
    public void updateByContractBillcodeDisplay(String tenantCode, String contractBillcode, String display, Map<String, Object> map) throws ApiException {
        // A blank bill code or display returns before either call. Otherwise the remote update
        // runs first, with failures only logged, and then the local one.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(display)) {
            return;
        }
        Map<String, Object> mapStr = new HashMap<String, Object>();

        mapStr.put("contractBillcode", contractBillcode);
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("display", display);
        String str=null;
        try {
            str = (String) getInternalRouter().inInvoke("oc.contract.updateByContractBillcodeDisplay", mapStr);
        }catch (Exception e){
            logger.error(SYS_CODE+ ".updateByContractBillcodeDisplay",str+"=="+mapStr.toString());
        }
        updateByContractBillcodeDisplays(tenantCode,contractBillcode,display,map);
    }

    private void updateByContractBillcodeDisplays(String tenantCode, String contractBillcode, String display, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || null == display) {
            return;
        }
        // The display value is stored locally under the mapper key ddTypeCurrency. Any positive
        // row count is accepted.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);

        map.put("tenantCode", tenantCode);
        map.put("ddTypeCurrency", display);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = coCorderMapper.updateByContractBillcodeDisplay(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateByContractBillcodeDisplays.ex" + map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateByContractBillcodeDisplays.null" + map.toString());
        }
    }

    /**
     * 代客户反馈取消核销凭证失败记录更新日志
     * @param tenantCode
     * @param contractBillcode
     * @param mistake
     * @param expmap
     */

    @Override
    public void updateByContractBillcodeCancel(String tenantCode, String contractBillcode, String mistake, Map<String, Object> expmap) throws ApiException {

        // Local-only update with no remote call. The mistake text, which may be empty since only
        // null is rejected, is stored under mschannelCode.
        if (StringUtils.isBlank(contractBillcode) || null == mistake) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("mschannelCode", mistake);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        // Zero matching rows throw ".null", with the parameter map in the code.
        int i = 0;
        try {
            i = coCorderMapper.updateByContractBillcodeCancel(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateByContractBillcodeCancel.ex" + map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateByContractBillcodeCancel.null" + map.toString());
        }

    }
    /**
     * 代客户反馈核销凭证成功记录更新日志
     * @param tenantCode
     * @param contractBillcode
     * @param confirm
     * @param expmap
     */
    @Override
    public void updateByContractBillcodeConfirm(String tenantCode, String contractBillcode, String confirm, Map<String, Object> expmap) throws ApiException {
        // Local-only update. The confirm text is stored under channelName, and any positive row
        // count is accepted.
        if (StringUtils.isBlank(contractBillcode) || null == confirm) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("channelName", confirm);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = coCorderMapper.updateByContractBillcodeConfirm(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateByContractBillcodeConfirm.ex" + map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateByContractBillcodeConfirm.null" + map.toString());
        }
    }
}
