/*
 * Implements the remain-contract service. It checks incoming domain objects, copies them into
 * OcRemainContract models, fills defaults (data state 0, timestamps from the database clock, a
 * code from the inherited getNo) and writes them through OcRemainContractMapper. Write helpers
 * wrap mapper failures in ApiException and demand the expected row count, while read helpers log
 * and return null or 0. Public methods mostly skip null or blank keys and hand off to those
 * private helpers. saveOcRemainContractAndGoods inserts or rewrites a header, then replaces its
 * goods lines using the goods service and the goods mapper, so all three setters must be called
 * before use.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRemainContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcRemainContractMapper;
import com.talvibex.laser.service.contract.domain.OcRemainContractDomain;
import com.talvibex.laser.service.contract.domain.OcRemainContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRemainContractReDomain;
import com.talvibex.laser.service.contract.model.OcRemainContract;
import com.talvibex.laser.service.contract.model.OcRemainContractGoods;
import com.talvibex.laser.service.contract.service.OcRemainContractGoodsService;
import com.talvibex.laser.service.contract.service.OcRemainContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OcRemainContract服务实现类
 */
public class OcRemainContractServiceImpl extends BaseServiceImpl implements OcRemainContractService {
    /**
     * Prefix of every log message and ApiException code raised here; the method name and a suffix
     * such as ".ex", ".num" or ".null" follow it to tell the failure apart.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcRemainContractServiceImpl";

    /**
     * Mapper for contract header rows. Every header read, write and count in this class goes
     * through it, including the database date lookup.
     */
    private OcRemainContractMapper ocRemainContractMapper;

    /**
     * Used only in saveRemainContractGoods, to batch insert goods lines.
     */
    private  OcRemainContractGoodsMapper ocRemainContractGoodsMapper;

    /**
     * Used only in saveOcRemainContractAndGoods, to find and delete a contract's existing goods
     * lines before the new ones are inserted.
     */
    OcRemainContractGoodsService ocRemainContractGoodsService;

    public void setOcRemainContractMapper(OcRemainContractMapper ocRemainContractMapper) {
        this.ocRemainContractMapper = ocRemainContractMapper;
    }

    public void setOcRemainContractGoodsMapper(OcRemainContractGoodsMapper ocRemainContractGoodsMapper) {
        this.ocRemainContractGoodsMapper = ocRemainContractGoodsMapper;
    }

    public void setOcRemainContractGoodsService(OcRemainContractGoodsService ocRemainContractGoodsService) {
        this.ocRemainContractGoodsService = ocRemainContractGoodsService;
    }

    /**
     * Takes the current time from the database, not the JVM clock. On failure it logs and returns
     * null, so callers may then store null gmtCreate or gmtModified values.
     */
    private Date getSysDate() {
        try {
            return this.ocRemainContractMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, or else the accumulated messages joined by
     * semicolons. A null domain returns at once with its own message. Callers treat any non-blank
     * result as a rejection.
     */
    private String checkOcRemainContract(OcRemainContractDomain ocRemainContractDomain) {
        String info = "";
        if (null == ocRemainContractDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ocRemainContractDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Runs after the domain copy, so values the caller supplied are kept, except gmtModified,
     * which is always overwritten. A single getSysDate call feeds both timestamps, so a new row
     * gets equal created and modified times. A blank code is replaced by the inherited getNo using
     * the row's tenant.
     */
    private void setOcRemainContractDefault(OcRemainContract ocRemainContract) {
        if (null == ocRemainContract) {
            return;
        }
        if (null == ocRemainContract.getDataState()) {
            ocRemainContract.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ocRemainContract.getGmtCreate()) {
            ocRemainContract.setGmtCreate(sysDate);
        }
        ocRemainContract.setGmtModified(sysDate);
        if (StringUtils.isBlank(ocRemainContract.getRemainContractCode())) {
            ocRemainContract.setRemainContractCode(
                    getNo(null, "OcRemainContract", "ocRemainContract", ocRemainContract.getTenantCode()));
        }
    }

    /**
     * Returns 0 if the mapper call throws. An exception raised while unboxing the mapper's result
     * is caught in the same way.
     */
    private int getOcRemainContractMaxCode() {
        int maxCode = 0;
        try {
            return this.ocRemainContractMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOcRemainContractMaxCode", e);
        }
        return maxCode;
    }

    /**
     * The plain update path only refreshes gmtModified. Code, created time and state are left as
     * copied.
     */
    private void setOcRemainContractUpdataDefault(OcRemainContract ocRemainContract) {
        if (null == ocRemainContract) {
            return;
        }
        ocRemainContract.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored silently. Any mapper failure becomes an ApiException with the ".ex"
     * suffix, so nothing is half reported.
     */
    private void saveOcRemainContractModel(OcRemainContract ocRemainContract) throws ApiException {
        if (null == ocRemainContract) {
            return;
        }
        try {
            this.ocRemainContractMapper.insert(ocRemainContract);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOcRemainContractModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so the mapper is never called with nothing to insert.
     */
    private void saveOcRemainContractBatchModel(List<OcRemainContract> ocRemainContractList) throws ApiException {
        if (null == ocRemainContractList || ocRemainContractList.isEmpty()) {
            return;
        }
        try {
            this.ocRemainContractMapper.insertBatch(ocRemainContractList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOcRemainContractBatchModel.ex", e);
        }
    }

    /**
     * Like the other read helpers, this logs errors and returns null, so a caller cannot tell a
     * missing row from a failed query.
     */
    private OcRemainContract getOcRemainContractModelById(Integer remainContractId) {
        if (null == remainContractId) {
            return null;
        }
        try {
            return this.ocRemainContractMapper.selectByPrimaryKey(remainContractId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOcRemainContractModelById", e);
            return null;
        }
    }

    private OcRemainContract getOcRemainContractModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocRemainContractMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOcRemainContractModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. No match, or a key matching several rows, raises the ".num"
     * ApiException.
     */
    private void delOcRemainContractModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ocRemainContractMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOcRemainContractModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delOcRemainContractModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete, keyed by primary key instead.
     */
    private void deleteOcRemainContractModel(Integer remainContractId) throws ApiException {
        if (null == remainContractId) {
            return;
        }
        int num = 0;
        try {
            num = this.ocRemainContractMapper.deleteByPrimaryKey(remainContractId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOcRemainContractModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteOcRemainContractModel.num");
        }
    }

    /**
     * Whole-row update by primary key that must affect exactly one row. For example, an id that no
     * longer exists gives 0 and throws ".num".
     */
    private void updateOcRemainContractModel(OcRemainContract ocRemainContract) throws ApiException {
        if (null == ocRemainContract) {
            return;
        }
        int num = 0;
        try {
            num = this.ocRemainContractMapper.updateByPrimaryKey(ocRemainContract);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOcRemainContractModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateOcRemainContractModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change. oldDataState is put even when null, and the
     * mapper statement decides how it is used. expmap is merged last, so any of its keys named
     * "remainContractId", "dataState" or "oldDataState" replace the values above. Any positive
     * count passes; 0 throws ".null".
     */
    private void updateStateOcRemainContractModel(Integer remainContractId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == remainContractId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("remainContractId", remainContractId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = ocRemainContractMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOcRemainContractModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOcRemainContractModel.null");
        }
    }

    /**
     * Same as the id-based state change, but keyed by tenant and code. tenantCode is not checked
     * here; the public caller checks it.
     */
    private void updateStateOcRemainContractModelByCode(String tenantCode, String remainContractCode, Integer dataState, 
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(remainContractCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("remainContractCode", remainContractCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = ocRemainContractMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOcRemainContractModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOcRemainContractModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when null is passed. Passing a
     * loaded row overlays the domain's properties onto it. A copy failure is logged and turns into
     * a null result, not an exception.
     */
    private OcRemainContract makeOcRemainContract(OcRemainContractDomain ocRemainContractDomain, OcRemainContract ocRemainContract) {
        if (null == ocRemainContractDomain) {
            return null;
        }
        if (null == ocRemainContract) {
            ocRemainContract = new OcRemainContract();
        }
        try {
            BeanUtils.copyAllPropertys(ocRemainContract, ocRemainContractDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcRemainContract", e);
            return null;
        }
        return ocRemainContract;
    }

    /**
     * Builds the return-domain view of a model, giving null when the input is null or the copy
     * fails.
     */
    private OcRemainContractReDomain makeOcRemainContractReDomain(OcRemainContract ocRemainContract) {
        if (null == ocRemainContract) {
            return null;
        }
        OcRemainContractReDomain reDomain = new OcRemainContractReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ocRemainContract);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcRemainContractReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map goes straight to the mapper, so any paging or filter keys are read there. The result
     * is null if the query fails.
     */
    private List<OcRemainContract> queryOcRemainContractModelPage(Map<String, Object> map) {
        try {
            return this.ocRemainContractMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOcRemainContractModel", e);
            return null;
        }
    }

    /**
     * Returns 0 if counting fails.
     */
    private int countOcRemainContract(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ocRemainContractMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOcRemainContract", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save. Validation throws before anything is built, so an invalid
     * domain never reaches the database.
     */
    private OcRemainContract createOcRemainContract(OcRemainContractDomain ocRemainContractDomain) {
        String info = checkOcRemainContract(ocRemainContractDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveOcRemainContract.checkOcRemainContract", info);
        }
        OcRemainContract ocRemainContract = this.makeOcRemainContract(ocRemainContractDomain, null);
        this.setOcRemainContractDefault(ocRemainContract);
        return ocRemainContract;
    }

    /**
     * Returns the code on the inserted row, either supplied by the caller or generated in
     * setOcRemainContractDefault.
     */
    @Override
    public String saveOcRemainContract(OcRemainContractDomain ocRemainContractDomain) throws ApiException {
        OcRemainContract ocRemainContract = createOcRemainContract(ocRemainContractDomain);
        this.saveOcRemainContractModel(ocRemainContract);
        return ocRemainContract.getRemainContractCode();
    }

    /**
     * All models are built before the single batch insert, so one invalid element aborts the whole
     * batch with no rows written. Only the last element's code is returned; with three domains the
     * third one's code comes back. A null or empty list returns null.
     */
    @Override
    public String saveOcRemainContractBatch(List<OcRemainContractDomain> ocRemainContractDomainList) throws ApiException {
        if (null == ocRemainContractDomainList || ocRemainContractDomainList.isEmpty()) {
            return null;
        }
        List<OcRemainContract> ocRemainContractList = new ArrayList<>();
        String code = "";
        for (OcRemainContractDomain ocRemainContractDomain : ocRemainContractDomainList) {
            OcRemainContract ocRemainContract = createOcRemainContract(ocRemainContractDomain);
            code = ocRemainContract.getRemainContractCode();
            ocRemainContractList.add(ocRemainContract);
        }
        saveOcRemainContractBatchModel(ocRemainContractList);
        return code;
    }

    /**
     * A null id returns here. A null dataState is skipped silently one level down, so neither case
     * raises an error.
     */
    @Override
    public void updateOcRemainContractState(Integer remainContractId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == remainContractId) {
            return;
        }
        updateStateOcRemainContractModel(remainContractId, dataState, oldDataState, map);
    }

    /**
     * Both tenant and code must be non-blank, or the call does nothing and reports nothing.
     */
    @Override
    public void updateOcRemainContractStateByCode(String tenantCode, String remainContractCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(remainContractCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOcRemainContractModelByCode(tenantCode, remainContractCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by the domain's id. A null id also ends in the "数据为空" exception,
     * because the lookup returns null. The domain is overlaid onto the loaded row, and the full
     * row is written back.
     */
    @Override
    public void updateOcRemainContract(OcRemainContractDomain ocRemainContractDomain) throws ApiException {
        String info = checkOcRemainContract(ocRemainContractDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateOcRemainContract.checkOcRemainContract", info);
        }
        OcRemainContract oldOcRemainContract = getOcRemainContractModelById(ocRemainContractDomain.getRemainContractId());
        if (null == oldOcRemainContract) {
            throw new ApiException(SYS_CODE + ".updateOcRemainContract.null", "数据为空");
        }
        OcRemainContract ocRemainContract = this.makeOcRemainContract(ocRemainContractDomain, oldOcRemainContract);
        this.setOcRemainContractUpdataDefault(ocRemainContract);
        updateOcRemainContractModel(ocRemainContract);
    }

    @Override
    public OcRemainContract getOcRemainContract(Integer remainContractId) {
        if (null == remainContractId) {
            return null;
        }
        return getOcRemainContractModelById(remainContractId);
    }

    @Override
    public void deleteOcRemainContract(Integer remainContractId) throws ApiException {
        if (null == remainContractId) {
            return;
        }
        deleteOcRemainContractModel(remainContractId);
    }

    /**
     * The list query and the count run with the same map. Only the record count is set on
     * PageTools. On failure the list is null and the count 0, and no exception is raised.
     */
    @Override
    public QueryResult<OcRemainContract> queryOcRemainContractPage(Map<String, Object> map) {
        List<OcRemainContract> list = queryOcRemainContractModelPage(map);
        QueryResult<OcRemainContract> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOcRemainContract(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are required; if either is blank the method returns null without querying.
     */
    @Override
    public OcRemainContract getOcRemainContractByCode(String tenantCode, String remainContractCode) throws ApiException {
        if (StringUtils.isBlank(remainContractCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("remainContractCode", remainContractCode);
        return getOcRemainContractModelByCode(map);
    }

    /**
     * Blank keys are a no-op. Otherwise exactly one matching row must be deleted, or the helper
     * throws.
     */
    @Override
    public void deleteOcRemainContractByCode(String tenantCode, String remainContractCode) throws ApiException {
        if (StringUtils.isBlank(remainContractCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("remainContractCode", remainContractCode);
        delOcRemainContractModelByCode(map);
    }

    /**
     * Without an id, a new header is inserted with defaults and then its goods lines. With an id,
     * a fresh model is built from the request, and the id, code, tenant, creator and created time
     * are put back from the stored row, so the request cannot change them. The old goods lines are
     * then deleted and the request's lines inserted. That path returns the row as read before the
     * update.
     */
    @Override
    public OcRemainContract saveOcRemainContractAndGoods(OcRemainContractReDomain ocRemainContractReDomain) throws ApiException {
        // The argument's static type is OcRemainContractReDomain, so the more specific
        // checkOcRemainContract overload is chosen.
        String info = checkOcRemainContract(ocRemainContractReDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveOcRemainContractAndGoods.checkOcRemainContract", info);
        }
        if(EmptyUtil.isEmpty(ocRemainContractReDomain.getRemainContractId())){
            OcRemainContract ocRemainContract = makeOcRemainContract(ocRemainContractReDomain, null);
            // The code is generated before the insert, so the goods lines saved next carry the
            // same contract code.
            setOcRemainContractDefault(ocRemainContract);
            saveOcRemainContractModel(ocRemainContract);
            //保存留货单商品
            saveRemainContractGoods(ocRemainContractReDomain, ocRemainContract);
            return ocRemainContract;
        }
        OcRemainContract ocRemainContract = getOcRemainContractModelById(ocRemainContractReDomain.getRemainContractId());
        if(EmptyUtil.isEmpty(ocRemainContract)){
            throw new ApiException(SYS_CODE + ".saveOcRemainContractAndGoods", "留货单不存在");
        }
        // A new model rather than an overlay of the stored row, so fields absent from the request
        // are written as the new model holds them. The updateByPrimaryKey call still needs exactly
        // one row.
        OcRemainContract ocRemainContractUpdate = makeOcRemainContract(ocRemainContractReDomain, null);
        ocRemainContractUpdate.setRemainContractId(ocRemainContract.getRemainContractId());
        ocRemainContractUpdate.setRemainContractCode(ocRemainContract.getRemainContractCode());
        ocRemainContractUpdate.setTenantCode(ocRemainContract.getTenantCode());
        ocRemainContractUpdate.setCreater(ocRemainContract.getCreater());
        ocRemainContractUpdate.setGmtCreate(ocRemainContract.getGmtCreate());
        ocRemainContractUpdate.setGmtModified(getSysDate());
        updateOcRemainContractModel(ocRemainContractUpdate);
        //删除原有商品
        Map<String,Object> contractGoodsMap =new HashMap<>(4);
        // Tenant and code form the same key the delete below uses, so the lookup and the delete
        // cover the same lines.
        contractGoodsMap.put("tenantCode",ocRemainContract.getTenantCode());
        contractGoodsMap.put("remainContractCode",ocRemainContract.getRemainContractCode());
        List<OcRemainContractGoods>  remainContractGoods  = ocRemainContractGoodsService.queryOcRemainContractGoods(contractGoodsMap);
        // The delete runs only when lines exist. Together with the insert below, the request's
        // goods list replaces the whole previous set.
        if(!EmptyUtil.isEmpty(remainContractGoods)){
            ocRemainContractGoodsService.deleteOcRemainContractGoodsByContractCode(ocRemainContract.getTenantCode(),ocRemainContract.getRemainContractCode());
        }
        //保存留货单商品
        saveRemainContractGoods(ocRemainContractReDomain, ocRemainContract);
        return ocRemainContract;
    }

    /**
     * 保存留货单商品
     * @param ocRemainContractReDomain
     * @param ocRemainContract
     */
    private void saveRemainContractGoods(OcRemainContractReDomain ocRemainContractReDomain, OcRemainContract ocRemainContract) {
        // An empty goods list inserts nothing. On the update path the old lines are already gone,
        // so the contract is left with no goods.
        if(!EmptyUtil.isEmpty(ocRemainContractReDomain.getRemainContractGoodsDomains())){
            List<OcRemainContractGoods> ocRemainContractGoodsList =new ArrayList(24);
            OcRemainContractGoods remainContractGoods;
            for(OcRemainContractGoodsDomain remainContractGoodsDomain : ocRemainContractReDomain.getRemainContractGoodsDomains()){
                remainContractGoods =new OcRemainContractGoods();
                // Contract-level fields come from the header and per-line fields from each goods
                // domain.
                remainContractGoods.setTenantCode(ocRemainContract.getTenantCode());
                remainContractGoods.setRemainContractCode(ocRemainContract.getRemainContractCode());
                remainContractGoods.setChannelCode(ocRemainContract.getChannelCode());
                remainContractGoods.setChannelName(ocRemainContract.getChannelName());
                remainContractGoods.setSaleOrno(remainContractGoodsDomain.getSaleOrno());
                remainContractGoods.setGoodsCode(remainContractGoodsDomain.getGoodsCode());
                remainContractGoods.setGoodsName(remainContractGoodsDomain.getGoodsName());
                remainContractGoods.setQty(remainContractGoodsDomain.getQty());
                remainContractGoods.setSentGoodsQty(remainContractGoodsDomain.getSentGoodsQty());
                remainContractGoods.setRemainGoodsQty(remainContractGoodsDomain.getRemainGoodsQty());
                remainContractGoods.setLeaveFactoryPrice(remainContractGoodsDomain.getLeaveFactoryPrice());
                remainContractGoods.setLeaveFactoryAmnt(remainContractGoodsDomain.getLeaveFactoryAmnt());
                // Each line gets data state 0, timestamps from its own getSysDate call, and a
                // goods code from getNo when none is set.
                setOcRemainContractGoodsDefault(remainContractGoods);
                ocRemainContractGoodsList.add(remainContractGoods);
            }
            // One batch insert for all lines. Mapper exceptions here propagate as thrown and are
            // not wrapped in ApiException.
            ocRemainContractGoodsMapper.insertBatch(ocRemainContractGoodsList);
        }
    }

    /**
     * Same rules and messages as the OcRemainContractDomain overload, applied to the return-domain
     * type.
     */
    private String checkOcRemainContract(OcRemainContractReDomain ocRemainContractReDomain) {
        String info = "";
        if (null == ocRemainContractReDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ocRemainContractReDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Same default rules as for headers, applied to a goods line: state 0 if unset, created time
     * if unset, modified time always, and a generated code if blank.
     */
    private void setOcRemainContractGoodsDefault(OcRemainContractGoods ocRemainContractGoods) {
        if (null == ocRemainContractGoods) {
            return;
        }
        if (null == ocRemainContractGoods.getDataState()) {
            ocRemainContractGoods.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ocRemainContractGoods.getGmtCreate()) {
            ocRemainContractGoods.setGmtCreate(sysDate);
        }
        ocRemainContractGoods.setGmtModified(sysDate);
        if (StringUtils.isBlank(ocRemainContractGoods.getRemainContractGoodsCode())) {
            ocRemainContractGoods.setRemainContractGoodsCode(
                    getNo(null, "OcRemainContractGoods", "ocRemainContractGoods", ocRemainContractGoods.getTenantCode()));
        }
    }
}
