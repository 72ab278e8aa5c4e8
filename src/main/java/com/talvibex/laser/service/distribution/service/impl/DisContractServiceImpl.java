/*
 * Persists distribution contracts with their packages, goods lines, contract files and Pmgoods
 * rows, each through its own mapper. Writes turn mapper failures and wrong row counts into
 * ApiException, while most lookups log and return null or 0. Each entity is created the same way:
 * a tenant-code check, a property copy into a model, defaults with a generated code, then an
 * insert. Saving a contract cascades to its packages and their goods, then to files and
 * settlements, each taking fields from its parent. Batch saves and external-code state changes
 * also write channel send records. A loader refreshes recent contracts with send state 0 from a
 * remote goods service and sends them.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisContractGoodsMapper;
import com.talvibex.laser.service.distribution.dao.DisContractMapper;
import com.talvibex.laser.service.distribution.dao.DisContractPmgoodsMapper;
import com.talvibex.laser.service.distribution.dao.DisContractproMapper;
import com.talvibex.laser.service.distribution.dao.DisPackageMapper;
import com.talvibex.laser.service.distribution.domain.DisChannelsendDomain;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsReDomain;
import com.talvibex.laser.service.distribution.domain.DisContractPmgoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisContractPmgoodsReDomain;
import com.talvibex.laser.service.distribution.domain.DisContractReDomain;
import com.talvibex.laser.service.distribution.domain.DisContractSettlDomain;
import com.talvibex.laser.service.distribution.domain.DisContractproDomain;
import com.talvibex.laser.service.distribution.domain.DisContractproReDomain;
import com.talvibex.laser.service.distribution.domain.DisPackageDomain;
import com.talvibex.laser.service.distribution.domain.DisPackageReDomain;
import com.talvibex.laser.service.distribution.domain.GoodsBean;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisContract;
import com.talvibex.laser.service.distribution.model.DisContractGoods;
import com.talvibex.laser.service.distribution.model.DisContractPmgoods;
import com.talvibex.laser.service.distribution.model.DisContractpro;
import com.talvibex.laser.service.distribution.model.DisPackage;
import com.talvibex.laser.service.distribution.service.DisChannelsendBaseService;
import com.talvibex.laser.service.distribution.service.DisChannelsendService;
import com.talvibex.laser.service.distribution.service.DisContractService;
import com.talvibex.laser.service.distribution.service.DisContractSettlService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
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

public class DisContractServiceImpl extends BaseServiceImpl implements DisContractService {
    /**
     * Prefix for the log keys written by createGoods. The other methods build their log and error
     * keys from literal strings instead.
     */
    private static final String SYS_CODE = "dis.DisContractServiceImpl";

    private DisContractMapper disContractMapper;
    private DisContractGoodsMapper disContractGoodsMapper;
    private DisContractproMapper disContractproMapper;
    private DisPackageMapper disPackageMapper;
    /**
     * These two services are package-visible and filled by setters. Settlement saves and reads,
     * and every channel send record written here, go through them.
     */
    DisChannelsendService disChannelsendService;
    DisContractSettlService disContractSettlService;
    /**
     * This field has no setter. It stays null until getDisChannelsendBaseService fills it from the
     * Spring context, so code should read it only through that getter. The loader is its only user
     * in this class.
     */
    private DisChannelsendBaseService disChannelsendBaseService;

    public void setDisContractPmgoodsMapper(
            DisContractPmgoodsMapper disContractPmgoodsMapper) {
        this.disContractPmgoodsMapper = disContractPmgoodsMapper;
    }

    private DisContractPmgoodsMapper disContractPmgoodsMapper;

    /**
     * The base service is looked up from the Spring context on first use and cached in the field
     * afterwards.
     */
    public DisChannelsendBaseService getDisChannelsendBaseService() {
        if (null == disChannelsendBaseService) {
            disChannelsendBaseService = (DisChannelsendBaseService) SpringApplicationContextUtil.getBean("disChannelsendBaseService");
        }
        return disChannelsendBaseService;
    }
    /**
     * Each mapper and service field is set only through a setter. The wiring must call all of them
     * before any method runs, or the first mapper call fails. Lookup methods catch that failure
     * and return null, while write methods rethrow it as ApiException.
     */
    public void setDisContractSettlService(DisContractSettlService disContractSettlService) {
        this.disContractSettlService = disContractSettlService;
    }

    public void setDisChannelsendService(DisChannelsendService disChannelsendService) {
        this.disChannelsendService = disChannelsendService;
    }
    public void setDisContractMapper(DisContractMapper disContractMapper) {
        this.disContractMapper = disContractMapper;
    }
    public void setDisContractGoodsMapper(DisContractGoodsMapper disContractGoodsMapper) {
        this.disContractGoodsMapper = disContractGoodsMapper;
    }
    public void setDisContractproMapper(DisContractproMapper disContractproMapper) {
        this.disContractproMapper = disContractproMapper;
    }
    public void setDisPackageMapper(DisPackageMapper disPackageMapper) {
        this.disPackageMapper = disPackageMapper;
    }
    /**
     * Time comes from the database so all nodes agree. On failure it is null, and so are the
     * timestamps it feeds.
     */
    private Date getSysDate() {
        try {
            return this.disContractMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input is acceptable, and a semicolon-terminated message
     * otherwise. Null input gives a fixed message. Only the tenant code is checked, so callers
     * treat any non-blank result as a failure and throw with it.
     */
    private String checkContract(DisContractDomain disContractDomain) {
        if (null == disContractDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(disContractDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * New rows default to state 0 and send state 0. The create time is kept if supplied, and the
     * modify time always comes from the database clock.
     */
    private void setContractDefault(DisContract disContract) {
        if (null == disContract) {
            return;
        }
        if (null == disContract.getDataState()) {
            disContract.setDataState(0);
        }
        if (null == disContract.getContractSendstate()) {
        	disContract.setContractSendstate(0);
        }
        // One database time read serves both timestamps. On a new row gmtCreate and gmtModified
        // are therefore equal, unless the caller supplied gmtCreate.
        Date sysDate = getSysDate();
        if (null == disContract.getGmtCreate()) {
            disContract.setGmtCreate(sysDate);
        }
        disContract.setGmtModified(sysDate);

        // A bill code is generated only when none was supplied, so callers may set their own.
        if (StringUtils.isBlank(disContract.getContractBillcode())) {

            disContract.setContractBillcode(getNo(null, "DisContract", "disContract", disContract.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and turned into 0, so the caller cannot tell it apart from a real
     * maximum of 0.
     */
    private int getContractMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.disContractMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.getContractMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modify time changes here. In updateContract the target is the stored row overlaid
     * with the request, so its create time is whatever that merge left.
     */
    private void setContractUpdataDefault(DisContract disContract) {
        if (null == disContract) {
            return;
        }
        disContract.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Any insert failure is wrapped with its cause, which stops
     * saveContractRe before any package, file or settlement is written.
     */
    private void saveContractModel(DisContract disContract) throws ApiException {
        if (null == disContract) {
            return;
        }
        try {
            this.disContractMapper.insert(disContract);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.saveContractModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call, and a null or empty list is a no-op. No
     * validation, defaults or codes are applied here, so each row must already be complete when
     * passed in.
     */
    public void saveContractBatchModel(List<DisContract> disContractList) throws ApiException {
        if (null == disContractList || disContractList.isEmpty()) {
            return;
        }
        try {
            this.disContractMapper.insertBatch(disContractList);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.saveContractBatchModel.ex", e);
        }
    }

    /**
     * Both a null id and a failed query give null. updateContract turns that into its "not found"
     * error either way.
     */
    private DisContract getContractModelById(Integer contractId) {
        if (null == contractId) {
            return null;
        }
        try {
            return this.disContractMapper.selectByPrimaryKey(contractId);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.getContractModelById", e);
            return null;
        }
    }

    /**
     * getContractByCode fills the map with tenantCode and contractBillcode. An empty map returns
     * null without touching the mapper.
     */
    private DisContract getContractModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disContractMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.getContractModelByCode", e);
            return null;
        }
    }

    /**
     * Used by saveContractRe to detect a resent contract and by updateContractStateByNbCode and
     * getContractByNbCode. Each passes the external bill code, channel and tenant.
     */
    private DisContract getContractModelByNbCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disContractMapper.getByNbCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.getContractModelByNbCode", e);
            return null;
        }
    }

    /**
     * Unlike the lookups above, a mapper failure here is rethrown rather than logged, so a delete
     * never ends quietly with nothing removed.
     */
    private void delContractModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disContractMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.delContractModelByCode.ex", e);
        }
        // Deletes by code must remove exactly one row. This also rejects codes that match several
        // rows.
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.delContractModelByCode.num");
        }
    }

    /**
     * A null id does nothing. An id that matches no row throws the .num error, as does any count
     * other than one.
     */
    private void deleteContractModel(Integer contractId) throws ApiException {
        if (null == contractId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disContractMapper.deleteByPrimaryKey(contractId);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.deleteContractModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.deleteContractModel.num");
        }
    }

    /**
     * The whole model object goes to updateByPrimaryKey. In updateContract that object is the
     * stored row merged with the request, so fields the request did not carry keep their stored
     * values.
     */
    private void updateContractModel(DisContract disContract) throws ApiException {
        if (null == disContract) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disContractMapper.updateByPrimaryKey(disContract);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateContractModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.updateContractModel.num");
        }
    }

    private void updateStateContractModel(Integer contractId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractId || null == dataState) {
            return;
        }
        // `oldDataState` may be null. How the mapper treats a null old state decides whether the
        // update is conditional.
        Map<String, Object> map = new HashMap();
        map.put("contractId", contractId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            // The extra map is applied last, so its keys override the id and state values set
            // above.
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.disContractMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractModel.ex", e);
        }
        // State updates need at least one row. Several matches are accepted, unlike the delete and
        // full-update paths.
        if (rows <= 0) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractModel.null");
        }
    }

    /**
     * Follows the same steps as the id-based state update, keyed by tenant and internal bill code.
     * A blank code or null state returns without touching the database. A null tenant is still put
     * into the map.
     */
    private void updateStateContractModelByCode(String tenantCode,String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.disContractMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractModelByCode.null");
        }
    }

    /**
     * The new value goes under contractSendstate, while the old-state value keeps the key
     * oldDataState used by the data-state updates. Extra-map keys are merged last and can override
     * any of the four.
     */
    private void updateSendStateContractModelByCode(String tenantCode,String contractBillcode, Integer contractSendstate, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || null == contractSendstate) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        map.put("contractSendstate", contractSendstate);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.disContractMapper.updateSendStateByCode(map);
        } catch (Exception e) {
            // This is the only state update that puts its parameters into the error for diagnosis.
            throw new ApiException("dis.DisContractServiceImpl.updateSendStateContractModelByCode.ex", map.toString(), e);
        }
        if (rows <= 0) {
            throw new ApiException("dis.DisContractServiceImpl.updateSendStateContractModelByCode.null");
        }
    }

    /**
     * Keyed by tenant, external bill code and channel. When no row changes, the error text carries
     * both the merged map and the extra map, so the log shows which contract and which values
     * missed.
     */
    private void updateStateContractModelByNbCode(String tenantCode,String contractNbillcode,String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractNbillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("contractNbillcode", contractNbillcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("channelCode", channelCode);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.disContractMapper.updateStateByNbCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractModelByNbCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractModelByNbCode.null" + " map=" + map + "; expmap:" + expmap);
        }
    }

    /**
     * Copies every same-named property from the domain onto the target. Passing an existing row
     * makes this an overlay on it. A copy failure returns null, and createDisContract then hands
     * null to setContractDefault and saveContractModel, which both return at once. saveContract
     * finally throws its contractNbillcode error.
     */
    private DisContract makeContract(DisContractDomain disContractDomain, DisContract disContract) {
        if (null == disContractDomain) {
            return null;
        }
        if (null == disContract) {
            disContract = new DisContract();
        }
        try {
            BeanUtils.copyAllPropertys(disContract, disContractDomain);

            this.logger.error("dis.DisContractServiceImpl.queryContractModel", disContract);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makeContract", e);
            return null;
        }
        return disContract;
    }

    /**
     * Converts a stored model into the response view by property copy. Null input or a copy
     * failure yields null.
     */
    private DisContractReDomain makeDisContractReDomain(DisContract disContract) {
        if (null == disContract) {
            return null;
        }
        DisContractReDomain disContractReDomain = new DisContractReDomain();
        try {
            BeanUtils.copyAllPropertys(disContractReDomain, disContract);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makeDisContractReDomain", e);
            return null;
        }
        return disContractReDomain;
    }

    /**
     * The map goes to the mapper unchanged, so paging keys such as startRow and rows take effect
     * only when the caller set them. A mapper failure gives null, not an empty list.
     */
    private List<DisContract> queryContractModelPage(Map<String, Object> map) {
        try {
            return this.disContractMapper.query(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.queryContractModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and returned as 0. queryContractReDomainPage reads 0 as no data and
     * then skips the list query entirely.
     */
    private int countContract(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.disContractMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.countContract", e);
        }
        return count;
    }

    // 新增合同表策略
    private DisContract createDisContract(DisContractDomain disContractDomain) {
        // Validation comes first and throws on a blank tenant code. An invalid request therefore
        // gets no generated bill code and writes nothing.
        String errMsg = checkContract(disContractDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("dis.DisContractServiceImpl.saveContract.checkContract", errMsg);
        }
        DisContract disContract = makeContract(disContractDomain, null);
        setContractDefault(disContract);
        return disContract;
    }
    /**
     * Applies the same single rule as for contracts: only the tenant code is required.
     */
    private String checkContractGoods(DisContractGoodsDomain disContractGoodsDomain) {
        if (null == disContractGoodsDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(disContractGoodsDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * Goods lines get state 0 and a generated contractGoodsCode when none was supplied.
     * saveGoodsList depends on this, because it sets package, bill, tenant and member fields but
     * never a goods code.
     */
    private void setContractGoodsDefault(DisContractGoods disContractGoods) {
        if (null == disContractGoods) {
            return;
        }
        if (null == disContractGoods.getDataState()) {
            disContractGoods.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == disContractGoods.getGmtCreate()) {
            disContractGoods.setGmtCreate(sysDate);
        }
        disContractGoods.setGmtModified(sysDate);

        if (StringUtils.isBlank(disContractGoods.getContractGoodsCode())) {

            disContractGoods.setContractGoodsCode(getNo(null, "DisContractGoods", "disContractGoods", disContractGoods.getTenantCode()));
        }
    }

    private int getContractGoodsMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.disContractGoodsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.getContractGoodsMaxCode", e);
        }
        return maxCode;
    }

    private void setContractGoodsUpdataDefault(DisContractGoods disContractGoods) {
        if (null == disContractGoods) {
            return;
        }
        disContractGoods.setGmtModified(getSysDate());
    }

    private void saveContractGoodsModel(DisContractGoods disContractGoods) throws ApiException {
        if (null == disContractGoods) {
            return;
        }
        try {
            this.disContractGoodsMapper.insert(disContractGoods);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.saveContractGoodsModel.ex", e);
        }
    }

    /**
     * Inserts all prepared rows in one mapper call. saveContractGoodsBatch builds every row,
     * including its code, before calling this, so a validation error in any element leaves the
     * table untouched.
     */
    private void saveContractGoodsBatchModel(List<DisContractGoods> disContractGoodsList) throws ApiException {
        if (null == disContractGoodsList || disContractGoodsList.isEmpty()) {
            return;
        }
        try {
            this.disContractGoodsMapper.insertBatch(disContractGoodsList);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.saveContractGoodsBatchModel.ex", e);
        }
    }

    private DisContractGoods getContractGoodsModelById(Integer contractGoodsId) {
        if (null == contractGoodsId) {
            return null;
        }
        try {
            return this.disContractGoodsMapper.selectByPrimaryKey(contractGoodsId);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.getContractGoodsModelById", e);
            return null;
        }
    }

    /**
     * getContractGoodsByCode fills the map with tenantCode and contractGoodsCode. An empty map
     * gives null without a query.
     */
    private DisContractGoods getContractGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disContractGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.getContractGoodsModelByCode", e);
            return null;
        }
    }
     
    /**
     * The map comes from updateRefunFlagByCode, which has already required all five values. The
     * empty check matters only if another caller passes a map directly.
     */
    private void updateRefunFlagByCodeModel(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map) ) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disContractGoodsMapper.updateRefunFlagByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateRefunFlagByCodeModel.ex", e);
        }
        // The refund update must change exactly one row. Zero or several rows raise an exception.
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.updateRefunFlagByCodeModel.num");
        }
    }
    /**
     * Removes one goods row by tenant and goods code, and any count other than one throws.
     */
    private void delContractGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disContractGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.delContractGoodsModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.delContractGoodsModelByCode.num");
        }
    }

    /**
     * A null id is ignored. Otherwise exactly one row must be deleted.
     */
    private void deleteContractGoodsModel(Integer contractGoodsId) throws ApiException {
        if (null == contractGoodsId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disContractGoodsMapper.deleteByPrimaryKey(contractGoodsId);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.deleteContractGoodsModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.deleteContractGoodsModel.num");
        }
    }

    /**
     * Passes the merged model from updateContractGoods, and the call must change exactly one row.
     */
    private void updateContractGoodsModel(DisContractGoods disContractGoods) throws ApiException {
        if (null == disContractGoods) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disContractGoodsMapper.updateByPrimaryKey(disContractGoods);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateContractGoodsModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.updateContractGoodsModel.num");
        }
    }

    /**
     * Goods-line state change by id. Extra-map keys are merged last and override the id and state
     * keys, and one or more changed rows count as success.
     */
    private void updateStateContractGoodsModel(Integer contractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("contractGoodsId", contractGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.disContractGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractGoodsModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractGoodsModel.null");
        }
    }

    /**
     * Goods-line state change by tenant and goods code. A blank code or null state returns without
     * a query.
     */
    private void updateStateContractGoodsModelByCode(String tenantCode,String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("contractGoodsCode", contractGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.disContractGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractGoodsModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractGoodsModelByCode.null");
        }
    }

    /**
     * With an existing row as target, as in updateContractGoods, the request's non-copied fields
     * keep the stored values. A copy failure yields null.
     */
    private DisContractGoods makeContractGoods(DisContractGoodsDomain disContractGoodsDomain, DisContractGoods disContractGoods) {
        if (null == disContractGoodsDomain) {
            return null;
        }
        if (null == disContractGoods) {
            disContractGoods = new DisContractGoods();
        }
        try {
            BeanUtils.copyAllPropertys(disContractGoods, disContractGoodsDomain);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makeContractGoods", e);
            return null;
        }
        return disContractGoods;
    }

    private DisContractGoodsReDomain makeDisContractGoodsReDomain(DisContractGoods disContractGoods) {
        if (null == disContractGoods) {
            return null;
        }
        DisContractGoodsReDomain disContractGoodsReDomain = new DisContractGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(disContractGoodsReDomain, disContractGoods);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makeDisContractGoodsReDomain", e);
            return null;
        }
        return disContractGoodsReDomain;
    }
    
    /**
     * Used when assembling goods for views in queryContractGoodsDomainList and
     * makeGoodsDomainList. A null input or a copy failure yields null.
     */
    private DisContractGoodsDomain makeDisContractGoodsDomain(DisContractGoods disContractGoods) {
        if (null == disContractGoods) {
            return null;
        }
        DisContractGoodsDomain disContractGoodsDomain = new DisContractGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(disContractGoodsDomain, disContractGoods);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makeDisContractGoodsDomain", e);
            return null;
        }
        return disContractGoodsDomain;
    }

    /**
     * Callers filter either by contractBillcode and tenantCode or by packageCode and tenantCode.
     * The same query therefore serves both per-contract and per-package goods lists.
     */
    private List<DisContractGoods> queryContractGoodsModelPage(Map<String, Object> map) {
        try {
            return this.disContractGoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.queryContractGoodsModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countContractGoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.disContractGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.countContractGoods", e);
        }
        return count;
    }

    // 新增订单商品意向表策略
    private DisContractGoods createDisContractGoods(DisContractGoodsDomain disContractGoodsDomain) {
        // Validation, model copy and defaults run in that order. The goods code exists on the
        // returned object before any insert, which lets batch callers read it ahead of the shared
        // insert.
        String errMsg = checkContractGoods(disContractGoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("dis.DisContractServiceImpl.saveContractGoods.checkContractGoods", errMsg);
        }
        DisContractGoods disContractGoods = makeContractGoods(disContractGoodsDomain, null);
        setContractGoodsDefault(disContractGoods);
        return disContractGoods;
    }
    /**
     * Applies the same tenant-only rule to contract files.
     */
    private String checkContractpro(DisContractproDomain disContractproDomain) {
        if (null == disContractproDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(disContractproDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * Files get state 0 and, when their contractproBillcode is blank, a generated one.
     * saveContractpro copies contract fields onto each file first, so only a code still blank
     * after that copy is replaced.
     */
    private void setContractproDefault(DisContractpro disContractpro) {
        if (null == disContractpro) {
            return;
        }
        if (null == disContractpro.getDataState()) {
            disContractpro.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == disContractpro.getGmtCreate()) {
            disContractpro.setGmtCreate(sysDate);
        }
        disContractpro.setGmtModified(sysDate);

        if (StringUtils.isBlank(disContractpro.getContractproBillcode())) {

            disContractpro.setContractproBillcode(getNo(null, "DisContractpro", "disContractpro", disContractpro.getTenantCode()));
        }
    }

    private int getContractproMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.disContractproMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.getContractproMaxCode", e);
        }
        return maxCode;
    }

    private void setContractproUpdataDefault(DisContractpro disContractpro) {
        if (null == disContractpro) {
            return;
        }
        disContractpro.setGmtModified(getSysDate());
    }

    private void saveContractproModel(DisContractpro disContractpro) throws ApiException {
        if (null == disContractpro) {
            return;
        }
        try {
            this.disContractproMapper.insert(disContractpro);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.saveContractproModel.ex", e);
        }
    }

    /**
     * Inserts all prepared file rows in one mapper call. An empty or null list is a no-op.
     */
    private void saveContractproBatchModel(List<DisContractpro> disContractproList) throws ApiException {
        if (null == disContractproList || disContractproList.isEmpty()) {
            return;
        }
        try {
            this.disContractproMapper.insertBatch(disContractproList);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.saveContractproBatchModel.ex", e);
        }
    }

    private DisContractpro getContractproModelById(Integer contractproId) {
        if (null == contractproId) {
            return null;
        }
        try {
            return this.disContractproMapper.selectByPrimaryKey(contractproId);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.getContractproModelById", e);
            return null;
        }
    }

    /**
     * Reached through getContractproByCode with tenantCode and contractproCode keys.
     */
    private DisContractpro getContractproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disContractproMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.getContractproModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted file row, and a mapper failure is rethrown.
     */
    private void delContractproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disContractproMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.delContractproModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.delContractproModelByCode.num");
        }
    }

    private void deleteContractproModel(Integer contractproId) throws ApiException {
        if (null == contractproId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disContractproMapper.deleteByPrimaryKey(contractproId);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.deleteContractproModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.deleteContractproModel.num");
        }
    }

    /**
     * Receives the stored file row overlaid with the request from updateContractpro. Exactly one
     * row must change.
     */
    private void updateContractproModel(DisContractpro disContractpro) throws ApiException {
        if (null == disContractpro) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disContractproMapper.updateByPrimaryKey(disContractpro);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateContractproModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.updateContractproModel.num");
        }
    }

    /**
     * Contract-file state change by id. One or more changed rows count as success, and zero throws
     * the .null error.
     */
    private void updateStateContractproModel(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractproId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("contractproId", contractproId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.disContractproMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractproModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractproModel.null");
        }
    }

    /**
     * Contract-file state change by tenant and the code passed in under the contractproCode key. A
     * blank code or null state returns early.
     */
    private void updateStateContractproModelByCode(String tenantCode,String contractproCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractproCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("contractproCode", contractproCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.disContractproMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractproModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractproModelByCode.null");
        }
    }

    private DisContractpro makeContractpro(DisContractproDomain disContractproDomain, DisContractpro disContractpro) {
        if (null == disContractproDomain) {
            return null;
        }
        if (null == disContractpro) {
            disContractpro = new DisContractpro();
        }
        try {
            BeanUtils.copyAllPropertys(disContractpro, disContractproDomain);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makeContractpro", e);
            return null;
        }
        return disContractpro;
    }

    /**
     * Used by makeProDomainList for the nested contract view. A copy failure yields null for that
     * entry.
     */
    private DisContractproDomain makeDisContractproDomain(DisContractpro disContractpro) {
        if (null == disContractpro) {
            return null;
        }
        DisContractproDomain disContractproDomain = new DisContractproDomain();
        try {
            BeanUtils.copyAllPropertys(disContractproDomain, disContractpro);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makeDisContractproDomain", e);
            return null;
        }
        return disContractproDomain;
    }

    private DisContractproReDomain makeDisContractproReDomain(DisContractpro disContractpro) {
        if (null == disContractpro) {
            return null;
        }
        DisContractproReDomain disContractproReDomain = new DisContractproReDomain();
        try {
            BeanUtils.copyAllPropertys(disContractproReDomain, disContractpro);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makeDisContractproReDomain", e);
            return null;
        }
        return disContractproReDomain;
    }

    private List<DisContractpro> queryContractproModelPage(Map<String, Object> map) {
        try {
            return this.disContractproMapper.query(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.queryContractproModel", e);
        }
        return null;
    }

    private int countContractpro(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.disContractproMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.countContractpro", e);
        }
        return count;
    }

    // 新增合同文件表策略
    private DisContractpro createDisContractpro(DisContractproDomain disContractproDomain) {
        // Throws before any copy or code generation when the tenant code is blank. In the cascade
        // that tenant code is the one copied from the contract.
        String errMsg = checkContractpro(disContractproDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("dis.DisContractServiceImpl.saveContractpro.checkContractpro", errMsg);
        }
        DisContractpro disContractpro = makeContractpro(disContractproDomain, null);
        setContractproDefault(disContractpro);
        return disContractpro;
    }
    /**
     * Applies the same tenant-only rule to packages.
     */
    private String checkPackage(DisPackageDomain disPackageDomain) {
        if (null == disPackageDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(disPackageDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * Packages get state 0 and a generated packageCode when blank. savePackage returns that code,
     * and saveGoodsList stamps it on every goods line of the package.
     */
    private void setPackageDefault(DisPackage disPackage) {
        if (null == disPackage) {
            return;
        }
        if (null == disPackage.getDataState()) {
            disPackage.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == disPackage.getGmtCreate()) {
            disPackage.setGmtCreate(sysDate);
        }
        disPackage.setGmtModified(sysDate);

        if (StringUtils.isBlank(disPackage.getPackageCode())) {

            disPackage.setPackageCode(getNo(null, "DisPackage", "disPackage", disPackage.getTenantCode()));
        }
    }

    private int getPackageMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.disPackageMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.getPackageMaxCode", e);
        }
        return maxCode;
    }

    private void setPackageUpdataDefault(DisPackage disPackage) {
        if (null == disPackage) {
            return;
        }
        disPackage.setGmtModified(getSysDate());
    }

    private void savePackageModel(DisPackage disPackage) throws ApiException {
        if (null == disPackage) {
            return;
        }
        try {
            this.disPackageMapper.insert(disPackage);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.savePackageModel.ex", e);
        }
    }

    /**
     * Public batch insert for already prepared package rows. Unlike savePackageBatch, it applies
     * no defaults or codes and saves no goods.
     */
    public void savePackageBatchModel(List<DisPackage> disPackageList) throws ApiException {
        if (null == disPackageList || disPackageList.isEmpty()) {
            return;
        }
        try {
            this.disPackageMapper.insertBatch(disPackageList);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.savePackageBatchModel.ex", e);
        }
    }

    private DisPackage getPackageModelById(Integer packageId) {
        if (null == packageId) {
            return null;
        }
        try {
            return this.disPackageMapper.selectByPrimaryKey(packageId);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.getPackageModelById", e);
            return null;
        }
    }

    /**
     * Reached through getPackageByCode with tenantCode and packageCode keys.
     */
    private DisPackage getPackageModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disPackageMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.getPackageModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted package row. The package's goods lines are not removed here.
     */
    private void delPackageModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disPackageMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.delPackageModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.delPackageModelByCode.num");
        }
    }

    private void deletePackageModel(Integer packageId) throws ApiException {
        if (null == packageId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disPackageMapper.deleteByPrimaryKey(packageId);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.deletePackageModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.deletePackageModel.num");
        }
    }

    private void updatePackageModel(DisPackage disPackage) throws ApiException {
        if (null == disPackage) {
            return;
        }
        int rows = 0;
        try {
            rows = this.disPackageMapper.updateByPrimaryKey(disPackage);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updatePackageModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.updatePackageModel.num");
        }
    }

    /**
     * Package state change by id. Extra-map keys override the id and state keys, and one or more
     * changed rows count as success.
     */
    private void updateStatePackageModel(Integer packageId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == packageId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("packageId", packageId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.disPackageMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateStatePackageModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("dis.DisContractServiceImpl.updateStatePackageModel.null");
        }
    }

    /**
     * Package state change by tenant and package code. A blank code or null state returns early.
     */
    private void updateStatePackageModelByCode(String tenantCode,String packageCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(packageCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("packageCode", packageCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.disPackageMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisContractServiceImpl.updateStatePackageModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("dis.DisContractServiceImpl.updateStatePackageModelByCode.null");
        }
    }

    private DisPackage makePackage(DisPackageDomain disPackageDomain, DisPackage disPackage) {
        if (null == disPackageDomain) {
            return null;
        }
        if (null == disPackage) {
            disPackage = new DisPackage();
        }
        try {
            BeanUtils.copyAllPropertys(disPackage, disPackageDomain);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makePackage", e);
            return null;
        }
        return disPackage;
    }

    private DisPackageReDomain makeDisPackageReDomain(DisPackage disPackage) {
        if (null == disPackage) {
            return null;
        }
        DisPackageReDomain disPackageReDomain = new DisPackageReDomain();
        try {
            BeanUtils.copyAllPropertys(disPackageReDomain, disPackage);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makeDisPackageReDomain", e);
            return null;
        }
        return disPackageReDomain;
    }
    
    /**
     * Used by makePackageDomainList to turn each stored package into a domain that can carry its
     * goods list.
     */
    private DisPackageDomain makeDisPackageDomain(DisPackage disPackage) {
        if (null == disPackage) {
            return null;
        }
        DisPackageDomain disPackageDomain = new DisPackageDomain();
        try {
            BeanUtils.copyAllPropertys(disPackageDomain, disPackage);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makeDisPackageDomain", e);
            return null;
        }
        return disPackageDomain;
    }

    /**
     * getContractByCode and makePackageDomainList filter this by contract bill code and tenant, so
     * it returns every package of one contract.
     */
    private List<DisPackage> queryPackageModelPage(Map<String, Object> map) {
        try {
            return this.disPackageMapper.query(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.queryPackageModel", e);
        }
        return null;
    }

    private int countPackage(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.disPackageMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.countPackage", e);
        }
        return count;
    }

    // 新增订单包裹表策略
    private DisPackage createDisPackage(DisPackageDomain disPackageDomain) {
        // The same check, copy and default sequence as for contracts. savePackage calls it once
        // per package before inserting.
        String errMsg = checkPackage(disPackageDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("dis.DisContractServiceImpl.savePackage.checkPackage", errMsg);
        }
        DisPackage disPackage = makePackage(disPackageDomain, null);
        setPackageDefault(disPackage);
        return disPackage;
    }	
    @Override
	public String saveContract(DisContractDomain disContractDomain) throws ApiException{
		DisContract disContract = saveContractRe(disContractDomain);
		if (null == disContract) {
			throw new ApiException("dis.DisContractServiceImpl.saveContract.contractNbillcode");
		}
		return disContract.getContractBillcode();
	}
	private DisContract saveContractRe(
			DisContractDomain disContractDomain) throws ApiException {
		// A request with no external bill code creates nothing and yields null, which
		// `saveContract` rejects with an error.
		if(null==disContractDomain||StringUtils.isBlank(disContractDomain.getContractNbillcode())){
			return null;
		}
		// Contracts are looked up by external bill code, channel and tenant. A match counts as a
		// resend: only its state is updated, and the packages, files and settlements in the
		// request are not saved again.
		DisContract oldDisContract=getContractModelByNbCode(getQueryMapParam("contractNbillcode,channelCode,tenantCode",new Object[]{disContractDomain.getContractNbillcode(),disContractDomain.getChannelCode(),disContractDomain.getTenantCode()}));
		if(null!=oldDisContract){
			// The state update passes no old state and no extra map. If the requested state is
			// null or equals the stored one, the call writes nothing. Otherwise it may also write
			// an "update" send record when all stored goods have SKU codes.
			updateContractStateByNbCode(disContractDomain.getTenantCode(),disContractDomain.getContractNbillcode(), disContractDomain.getChannelCode(), disContractDomain.getDataState(), null, null);
			// The in-memory copy gets the requested state so that callers see the same value that
			// was just written.
			oldDisContract.setDataState(disContractDomain.getDataState());
			return oldDisContract;
		}
		// The contract row is inserted before its children because the package, file and
		// settlement saves copy the generated bill code from it.
		DisContract disContract = createDisContract(disContractDomain);
		saveContractModel(disContract);
		//保存所有订单
		if (ListUtil.isNotEmpty(disContractDomain.getPackageList())) {
			savePackageLis(disContractDomain.getPackageList(),disContract);
		} 
		// 保存文件
		saveContractpro(disContractDomain.getOcContractproDomainList(),disContract);		
		// 保存结算
		saveContractSettl(disContractDomain.getOcContractSettlList(),disContract);
		return disContract;
	}
	
	/**
	 * Each settlement is saved on its own through the settlement service. One that throws ends the
	 * loop, with the settlements before it already handed over.
	 */
	private void saveContractSettl(List<DisContractSettlDomain> contractSettlDomainList,DisContract disContract) {
        if(ListUtil.isEmpty(contractSettlDomainList)||null==disContract){
            return;
        }
        for (DisContractSettlDomain disContractSettlDomain : contractSettlDomainList) {
            // The contract's same-named fields, such as codes, tenant and dates, overwrite the
            // settlement's before it is saved. Copy errors are ignored.
            try {
                BeanUtils.copyAllPropertys(disContractSettlDomain, disContract);
            } catch (Exception e) {}
            disContractSettlService.saveContractSettl(disContractSettlDomain);
        }
	}

    /**
     * Each file goes through the public saveContractpro, which validates the tenant code copied
     * from the contract, generates a file code if needed and inserts. The returned code is not
     * kept here.
     */
    private void saveContractpro(List<DisContractproDomain> contractproList,DisContract disContract) {
        if(ListUtil.isEmpty(contractproList)||null==disContract){
            return;
        }
        for (DisContractproDomain disContractproDomain : contractproList) {
            try {
                // As above for files: contract fields win over same-named file fields, and the
                // file then gets its own defaults and code.
                BeanUtils.copyAllPropertys(disContractproDomain, disContract);
            } catch (Exception e) {}
            saveContractpro(disContractproDomain);
        }
    }

    private void savePackageLis(List<DisPackageDomain> packageList ,DisContract disContract) {
        if(ListUtil.isEmpty(packageList)|| null==disContract){
            return;
        }
        // Copying the contract onto each package overwrites every same-named field. The package's
        // own amounts, weight, count, area, warehouse and pickup mode are read first so they can
        // be put back afterwards.
        for (DisPackageDomain disPackageDomain : packageList) {
        	BigDecimal goodsMoney = disPackageDomain.getGoodsMoney();
        	BigDecimal goodsPmoney = disPackageDomain.getGoodsPmoney();
        	String goodsPmbillno = disPackageDomain.getGoodsPmbillno();
        	BigDecimal goodsWeight = disPackageDomain.getGoodsWeight();
        	BigDecimal goodsNum = disPackageDomain.getGoodsNum();
        	String areaCode = disPackageDomain.getAreaCode();
        	String areaName = disPackageDomain.getAreaName();
        	String warehouseName = disPackageDomain.getWarehouseName();
        	String warehouseCode = disPackageDomain.getWarehouseCode();
        	String contractPumode =  disPackageDomain.getContractPumode();
            // Copy failures are ignored. The package then keeps whatever it carried in and is
            // still saved.
            try {
                BeanUtils.copyAllPropertys(disPackageDomain, disContract);
            } catch (Exception e) {}
            // The pickup mode is restored only when the package had one. A blank package value
            // leaves the contract's pickup mode in place.
            if(StringUtils.isNotBlank(contractPumode)){
            	disPackageDomain.setContractPumode(contractPumode);
            }
            disPackageDomain.setGoodsMoney(goodsMoney);
            disPackageDomain.setGoodsPmoney(goodsPmoney);
            disPackageDomain.setGoodsPmbillno(goodsPmbillno);
            disPackageDomain.setGoodsWeight(goodsWeight);
            disPackageDomain.setGoodsNum(goodsNum);
            disPackageDomain.setAreaCode(areaCode);
            disPackageDomain.setAreaName(areaName);
            disPackageDomain.setWarehouseCode(warehouseCode);
            disPackageDomain.setWarehouseName(warehouseName);
        	// Each package is saved through savePackage, which inserts it and then its goods
        	// lines. The package code it returns is not kept here.
        	savePackage(disPackageDomain);
		}
    }

    @Override
	public List<DisChannelsend> saveContractBatch(
			List<DisContractDomain> disContractDomainList) throws ApiException {
		if (null == disContractDomainList
				|| disContractDomainList.isEmpty()) {
			return null;
		}
		// Send records are collected across the whole batch and written in one call at the end. If
		// any contract throws first, none of the batch's send records are written.
		List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
		for (DisContractDomain disContractDomain : disContractDomainList) {
			// Both the external bill code and the channel are required, because together with the
			// tenant they identify a contract. A missing one aborts the whole batch, including
			// contracts saved earlier in the loop unless a surrounding transaction rolls them
			// back.
			if(StringUtils.isBlank(disContractDomain.getContractNbillcode())||StringUtils.isBlank(disContractDomain.getChannelCode())){
				throw new ApiException("dis.DisContractServiceImpl.saveContractBatch.contractNbillcode");
			}
			// Contracts already present for this bill code, channel and tenant are skipped
			// entirely. They produce no send records, so a repeated batch only announces new
			// contracts.
			List<DisContract> oldDisContractList=queryContractModelPage(getQueryMapParam("contractNbillcode,channelCode,tenantCode",new Object[]{disContractDomain.getContractNbillcode(),disContractDomain.getChannelCode(),disContractDomain.getTenantCode()}));
			if(ListUtil.isNotEmpty(oldDisContractList)){				
				continue;
			}
			// The existence check has already passed here, so the contract normally goes through
			// the insert path of saveContractRe together with its packages, files and settlements.
			DisContract disContract = saveContractRe(disContractDomain);			
			// Every new contract first gets an "add" record with a placeholder body.
			DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
			disChannelsendDomain.setChannelsendTxt("{\"\"}");
			disChannelsendDomain.setChannelCode(disContractDomain.getChannelCode());
			disChannelsendDomain.setChannelsendDir("add");
			disChannelsendDomain.setChannelsendType("DisContract");
			disChannelsendDomain.setTenantCode(disContractDomain.getTenantCode());
			disChannelsendDomainList.add(disChannelsendDomain);

			// A second record follows. When every goods line has a SKU code it is another "add"
			// carrying the saved contract as JSON; otherwise it is an "ex" record with the
			// placeholder body. So each new contract yields exactly two records.
			if(checkSkuCode(disContractDomain)){				
		    	disChannelsendDomain = new DisChannelsendDomain();
				// The JSON is built from the saved model returned by saveContractRe, so it carries
				// the generated bill code and defaults rather than the raw request.
				disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disContract));
				disChannelsendDomain.setChannelCode(disContractDomain.getChannelCode());
				disChannelsendDomain.setChannelsendDir("add");
				disChannelsendDomain.setChannelsendType("DisContract");
				disChannelsendDomain.setTenantCode(disContractDomain.getTenantCode());
				disChannelsendDomainList.add(disChannelsendDomain);
				continue;				
			}
			disChannelsendDomain = new DisChannelsendDomain();
			disChannelsendDomain.setChannelsendTxt("{\"\"}");
			disChannelsendDomain.setChannelCode(disContractDomain.getChannelCode());
			disChannelsendDomain.setChannelsendDir("ex");
			disChannelsendDomain.setChannelsendType("DisContract");
			disChannelsendDomain.setTenantCode(disContractDomain.getTenantCode());
			disChannelsendDomainList.add(disChannelsendDomain);			
		}
    	// This is reached when every contract in the batch already existed. Nothing is sent and
    	// null is returned.
    	if(ListUtil.isEmpty(disChannelsendDomainList)){
    		return null;
    	}
    	// The send service's returned list is passed straight back to the caller as the method's
    	// result.
    	return disChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
	}

	/**
	 * This is true only when there is at least one package, every package has at least one goods
	 * line, and every goods line has a non-blank SKU code. A single empty package or blank SKU
	 * makes it false.
	 */
	private boolean checkSkuCode(DisContractDomain disContractDomain) {
		if(null==disContractDomain||ListUtil.isEmpty(disContractDomain.getPackageList())){
			return false;
		}
		for (DisPackageDomain disPackageDomain :disContractDomain.getPackageList()) {
			if(ListUtil.isEmpty(disPackageDomain.getContractGoodsList())){
				return false;
			}
			for (DisContractGoodsDomain disContractGoodsDomain : disPackageDomain.getContractGoodsList()) {
				if(StringUtils.isBlank(disContractGoodsDomain.getSkuCode())){
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * This is a pass-through. Unlike updateContractStateByNbCode, an id-based state change writes
	 * no channel send record.
	 */
	@Override
	public void updateContractState(Integer contractId, Integer dataState,
			Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		updateStateContractModel(contractId, dataState, oldDataState, map);
	}

	/**
	 * This is a pass-through keyed by tenant and internal bill code, and it writes no send record.
	 */
	@Override
	public void updateContractStateByCode(String tenantCode,String contractBillcode,
			Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		updateStateContractModelByCode(tenantCode,contractBillcode, dataState, oldDataState, map);
	}
	/**
	 * The argument named dataState is forwarded as the new send state, not as a data state.
	 */
	@Override
	public void updateContractSendStateByCode(String tenantCode,String contractBillcode,
			Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		updateSendStateContractModelByCode(tenantCode,contractBillcode, dataState, oldDataState, map);
	}
	@Override
	public QueryResult<DisContractReDomain> queryContractReDomainByPage(Map<String, Object> map) {
		// An empty filter map is rejected, so an unfiltered full-table query cannot come through
		// this method.
		if (MapUtil.isEmpty(map)) {
			throw new ApiException(
					"dis.DisContractServiceImpl.queryContractByPage.map.null");
		}
		// The count and the list are separate queries, so the record count reflects the filter and
		// not the page size.
		int count = countContract(map);
		// queryDisContractRedomainByPage ignores flags in the map and always attaches settlements,
		// files, packages and goods to every contract on the page.
		List<DisContractReDomain> disContractReDomains = queryDisContractRedomainByPage(map);
		QueryResult<DisContractReDomain> queryResult = new QueryResult<DisContractReDomain>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(count);
		queryResult.setPageTools(pageTools);
		queryResult.setList(disContractReDomains);
		queryContractGoodsPage(map);
		return queryResult;
	}
	@Override
	public String foreignQueryContractPageReDomain(Map<String, Object> vop_mapTobean) {
		// A fresh map is built, so only the date range, the paging values and the tenant from the
		// input reach the query. Any other key in the input is ignored.
		Map<String, Object> parameter=new HashMap<String, Object>();
		Object pageNo = vop_mapTobean.get("pageNo");
		Object pageSize = vop_mapTobean.get("pageSize");
		Object startDate=vop_mapTobean.get("startDate");
		Object endDate=vop_mapTobean.get("endDate");
		if(startDate!=null){
			parameter.put("startDate", startDate);
		}
		if(endDate!=null){
			parameter.put("endDate", endDate);
		}
		// Both paging values must be present. Otherwise the input map itself is echoed back as
		// JSON with a message added, and no query runs.
		if(pageNo!=null&&pageSize!=null){
			// childFlag is set only on the paging path and is passed through to the mapper with
			// the other keys.
			parameter.put("childFlag", true);
			// The page number starts at 1. For example, pageNo 3 with pageSize 20 gives startRow
			// 40 and rows 20. Values that are not numeric throw NumberFormatException.
			parameter.put("startRow", (Integer.parseInt(pageNo.toString())-1)*Integer.parseInt(pageSize.toString()));
			parameter.put("rows", Integer.parseInt(pageSize.toString()));	
			// The tenant is copied only inside the paging branch. The date range is added before
			// it, so the query map is never empty when it reaches `queryContractReDomainByPage`.
			parameter.put("tenantCode", vop_mapTobean.get("tenantCode"));	
			return JsonUtil.buildNormalBinder().toJson(queryContractReDomainByPage(parameter));
		}
		// On this path the caller's own map is modified by adding msg, and it is then serialised
		// and returned.
		vop_mapTobean.put("msg", "分页参数未填写");
		return JsonUtil.buildNormalBinder().toJson(vop_mapTobean);
	}

	/**
	 * Unlike the other reads, a mapper failure is rethrown as ApiException instead of logged. The
	 * map goes to countData as given.
	 */
	@Override
	public Map<String, Object> queryDisContractCount(Map<String, Object> map) throws ApiException {
		Map<String,Object> resMap = null;
		try {
			resMap = disContractMapper.countData(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisContractServiceImpl.querySgContractCount.ex", e);
		}
		return resMap;
	}

	@Override
	public void loadSendExcOrder(){
		loadExcOrder();
	}
	//商品中心同步商品到分销中心
	private void loadExcOrder() {
		// Only the first 100 rows are read (startRow 0). They are limited to send state "0",
		// created within the last day, and ordered newest first. Rows past the first 100 wait for
		// a later run.
		Integer pn=0;
		Integer ps=100;
		Map<String, Object> map=new HashMap<>();
		map.put("contractSendstate", "0");
		// `goodsFlag` makes `queryContractRedomainlPage` attach each contract's goods lines, which
		// the loop below depends on.
		map.put("goodsFlag", true);
		map.put("order", true);
		// The lower bound is the current time minus one day, passed as formatted text rather than
		// a Date.
		map.put("startDate", DateUtils.getAfterDate(new Date(), -1, "yyyy-MM-dd HH:mm:ss"));
		map.put("orderStr", "GMT_CREATE desc");
		Map<String, Object> pmap=new HashMap<>();
		List<DisChannelsendDomain> disChannelsendDomainList=null;
		map.put("rows", ps);
		map.put("startRow", pn);
		// queryContractReDomainPage counts first and leaves the list null when the count is 0. The
		// empty check below covers both null and an empty list.
		QueryResult<DisContractReDomain> disContractReDomainQueryResult=queryContractReDomainPage(map);
		List<DisContractReDomain> disContractReDomainList=disContractReDomainQueryResult.getList();
		if(ListUtil.isEmpty(disContractReDomainList)){
			return;
		}
		long time = 0;
		for(DisContractReDomain disContractReDomain:disContractReDomainList){
			// Age in milliseconds since creation, measured against the local clock rather than
			// getSysDate.
			time=new Date().getTime()-disContractReDomain.getGmtCreate().getTime();
            // 5 days is 432,000,000 ms, which still fits in an int. The one-day start date already
            // filters most older rows; this guard skips anything created five days ago or earlier.
            if (time >= 5 * 24 * 60 * 60 * 1000) {
            	continue;
            }
            List<DisContractGoodsDomain> goodsDomainList=disContractReDomain.getGoodsDomainList();
            if(ListUtil.isEmpty(goodsDomainList)){
            	continue;
            }
            boolean resolved = false;
            for (DisContractGoodsDomain disContractGoodsDomain : goodsDomainList) {
            	// One parameter map is reused for every goods line. All five keys are overwritten
            	// on each pass, so no value leaks from a previous line.
            	pmap.put("skuNo", disContractGoodsDomain.getSkuNo());
            	pmap.put("memberCode", disContractGoodsDomain.getMemberCode());
            	pmap.put("memberCcode", disContractGoodsDomain.getMemberCcode());
            	pmap.put("channelCode", disContractReDomain.getChannelCode());
            	pmap.put("tenantCode", disContractGoodsDomain.getTenantCode());
            	// Each goods line costs one remote call through the internal router. The call
            	// returns JSON text, which is parsed into GoodsBean.
            	String goodsBeanJson=(String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceBySkuNo", pmap);
            	GoodsBean goodsBean=JsonUtil.buildNormalBinder().getJsonToObject(goodsBeanJson, GoodsBean.class);
            	// Goods unknown to the resource service are skipped without sending.
            	if(null==goodsBean){
            		continue;
            	}
            	// updateDisContractGoods refreshes this goods domain from the resource data and
            	// writes it back to its stored row by contractGoodsId.
            	updateDisContractGoods(goodsBean,disContractGoodsDomain);
            	resolved = true;
            }
            if(!resolved){
            	continue;
            }
            // The whole contract is sent once, after all goods lines were processed, and only
            // when at least one line resolved.
            disChannelsendDomainList=new ArrayList<>();
            DisChannelsendDomain disChannelsendDomain=new DisChannelsendDomain();
            // The contract is serialised after `updateDisContractGoods` changed the goods
            // domain in place, so the sent JSON carries the refreshed goods values.
            disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disContractReDomain));
            disChannelsendDomain.setChannelCode(disContractReDomain.getChannelCode());
            disChannelsendDomain.setChannelsendDir("add");
            disChannelsendDomain.setChannelsendType("DisContract");
            disChannelsendDomain.setTenantCode(disContractReDomain.getTenantCode());
            disChannelsendDomainList.add(disChannelsendDomain);
            // Each contract is sent in its own one-element batch. If one send throws, the loop
            // stops, but the contracts sent earlier in it stay sent.
            getDisChannelsendBaseService().sendChannelsendBatch(disChannelsendDomainList);
		}
	}
	public void updateDisContractGoods(GoodsBean goodsBean,DisContractGoodsDomain disContractGoodsDomain){
		try {
			// The external SKU and goods codes and the price are kept aside because the resource
			// goods and SKU copies would overwrite these same-named fields.
			String skuEocode = disContractGoodsDomain.getSkuEocode();
			String goodsEocode = disContractGoodsDomain.getGoodsEocode();
			BigDecimal pricesetNprice = disContractGoodsDomain.getPricesetNprice() ; 		
			// Resource goods are copied first and the SKU second, so where both carry a field the
			// SKU value wins.
			BeanUtils.copyAllPropertys(disContractGoodsDomain,goodsBean.getRsResourceGoods());
			BeanUtils.copyAllPropertys(disContractGoodsDomain,goodsBean.getRsSku());
			// Quantity and weight are set from the fields the resource copy fills, so they follow
			// the resource data rather than the incoming values.
			disContractGoodsDomain.setGoodsNum(disContractGoodsDomain.getGoodsCamount());
			disContractGoodsDomain.setGoodsWeight(disContractGoodsDomain.getGoodsCweight());
			disContractGoodsDomain.setSkuEocode(skuEocode);
			disContractGoodsDomain.setGoodsEocode(goodsEocode);
			disContractGoodsDomain.setPricesetNprice(pricesetNprice);
			disContractGoodsDomain.setGoodsNum(disContractGoodsDomain.getGoodsCamount());
			disContractGoodsDomain.setGoodsWeight(disContractGoodsDomain.getGoodsCweight());
		} catch (Exception e) {
			// On a copy failure the stack trace is printed and nothing is written. The goods
			// domain may already be partly overwritten by then.
			e.printStackTrace();
			return;
		}
		// The update runs only when the copy succeeded, and it looks the row up by
		// `contractGoodsId`.
		updateContractGoods(disContractGoodsDomain);
	}
	 public List<DisContractReDomain> queryDisContractRedomainByPage(
				Map<String, Object> map) {
			List<DisContractReDomain> contractReDomainList=new ArrayList<>();
	        // The mapper is called directly, so unlike queryContractModelPage a database error
	        // propagates to the caller instead of becoming null.
	        List<DisContract> disContractList = disContractMapper.query(map);
	        if (ListUtil.isEmpty(disContractList)) {
	            // No rows gives null, not an empty list. Callers put it straight into the result.
	            return null;
	        }
	        for (DisContract disContract : disContractList) {
	            DisContractReDomain disContractReDomain = makeDisContractReDomain(disContract);
	            // Each contract costs four further queries: settlements, files, packages and
	            // goods. A page of N contracts issues about 4N extra calls.
	            disContractReDomain.setOcContractSettlList(disContractSettlService.queryContractSettlByOrerCode(disContractReDomain.getTenantCode(),disContractReDomain.getContractBillcode()));
	            disContractReDomain.setOcContractproDomainList(makeProDomainList(disContractReDomain.getTenantCode(),disContractReDomain.getContractBillcode()));
	            // `sku` is false here, so packages and goods are assembled without the channel
	            // cache lookup or the remote goods calls.
	            disContractReDomain.setPackageList(makePackageDomainList(disContractReDomain.getTenantCode(),disContractReDomain.getContractBillcode(),false));
	            // Goods also come from a separate per-contract query, so each goods line appears
	            // both here and inside its package's goods list.
	            disContractReDomain.setGoodsDomainList(queryContractGoodsDomainList(disContract.getContractBillcode(),disContract.getTenantCode()));
	            contractReDomainList.add(disContractReDomain);
	        }
	        return contractReDomainList;
		}
	
	 /**
	  * Returns null when the contract has no goods rows, which leaves goodsDomainList null on the
	  * view.
	  */
	 private List<DisContractGoodsDomain> queryContractGoodsDomainList(
			String contractBillcode, String tenantCode) {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("contractBillcode",contractBillcode);
		paramMap.put("tenantCode",tenantCode);
		List<DisContractGoods> disContractGoods = queryContractGoodsModelPage(paramMap);
		if(ListUtil.isEmpty(disContractGoods)){
			return null;
		}
		List<DisContractGoodsDomain> goodsDomainList = new ArrayList<DisContractGoodsDomain>();
		for (DisContractGoods disContractGood : disContractGoods) {
			DisContractGoodsDomain disContractGoodsDomain = makeDisContractGoodsDomain(disContractGood);
			goodsDomainList.add(disContractGoodsDomain);
		}
		return goodsDomainList;
	}

	@Override
	public List<DisChannelsend> updateContractStateByNbCode(String tenantCode,String contractNbillcode,
			String channelCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// Tenant, external bill code, channel and new state are all required. Anything missing is
		// logged and yields null instead of an exception.
		if (null == dataState || StringUtils.isBlank(contractNbillcode)
				|| StringUtils.isBlank(channelCode)|| StringUtils.isBlank(tenantCode)) {
			logger.error("dis.DisContractServiceImpl.updateContractStateByNbCode.param",tenantCode+"=:="+contractNbillcode+"=:="+channelCode+"=:="+dataState+"=:="+oldDataState+"=:="+map);
			return null;
		}
		// The lookup uses the same three keys as the update below, so the row checked for state is
		// the row that gets changed.
		Map<String, Object> querymap = getQueryMapParam("tenantCode,contractNbillcode,channelCode",new Object[]{tenantCode,contractNbillcode,channelCode});
		DisContract disContract = getContractModelByNbCode(querymap);
		if (null == disContract) {
			logger.error("dis.DisContractServiceImpl.updateContractStateByNbCode.disContract",querymap.toString());
			return null;
		}
		// Setting the state it already has is a no-op. It writes nothing and sends no update
		// record.
		if(null != disContract.getDataState() && dataState.intValue()==disContract.getDataState().intValue()){
			return null;
		}
		// The stored state is changed before the SKU check. A contract whose goods lack SKU codes
		// is still updated, only not announced.
		updateStateContractModelByNbCode(tenantCode,contractNbillcode, channelCode, dataState, oldDataState, map);
		disContract.setDataState(dataState);
		// `dataStatestr` is taken from the extra map only for the outgoing JSON. It is not written
		// by this method itself.
		if(MapUtil.isNotEmpty(map)){
			disContract.setDataStatestr((String)map.get("dataStatestr"));
		}
		// Goods are found through the internal bill code, because goods rows are stored against
		// that code and not against the external one.
		if (!checkSkuCode(queryContractGoodsModelPage(getQueryMapParam("tenantCode,contractBillcode", new Object[]{tenantCode,disContract.getContractBillcode()})))) {
			return null;
		}
		List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
		DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
		// The JSON is the stored model with the new state, and dataStatestr when given, set in
		// memory. Its other fields are as read before the update.
		disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disContract));
		disChannelsendDomain.setChannelCode(disContract.getChannelCode());
		disChannelsendDomain.setChannelsendDir("update");
		disChannelsendDomain.setChannelsendType("DisContract");
		disChannelsendDomain.setTenantCode(disContract.getTenantCode());
		disChannelsendDomainList.add(disChannelsendDomain);
		return disChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
	}

	/**
	 * This is the same rule applied to stored goods rows: an empty or null list is false, and one
	 * blank SKU code is false.
	 */
	private boolean checkSkuCode(List<DisContractGoods> disContractGoodsList) {
		if (ListUtil.isEmpty(disContractGoodsList)) {
			return false;
		}
		for (DisContractGoods disContractGoods:disContractGoodsList) {
			if(StringUtils.isBlank(disContractGoods.getSkuCode())){
				return false;
			}
		}
		return true;
	}

	@Override
	public void updateContract(DisContractDomain disContractDomain)
			throws ApiException {
		// Validation requires only the tenant code. The contract id alone decides which row is
		// read and overwritten.
		String errMsg = checkContract(disContractDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(
					"dis.DisContractServiceImpl.updateContract.checkContract",
					errMsg);
		}
		DisContract oldDisContract = getContractModelById(disContractDomain
				.getContractId());
		if (null == oldDisContract) {
			throw new ApiException(
					"dis.DisContractServiceImpl.updateContract.null", "数据为空");
		}
		// The request is copied onto the stored row, so fields it carries overwrite the stored
		// values. The primary key locates the row.
		DisContract disContract = makeContract(disContractDomain,
				oldDisContract);
		setContractUpdataDefault(disContract);
		// updateContractModel throws unless exactly one row changed.
		updateContractModel(disContract);
	}

	@Override
	public DisContract getContract(Integer contractId) {
		return getContractModelById(contractId);
	}

	@Override
	public void deleteContract(Integer contractId) throws ApiException {
		deleteContractModel(contractId);
	}

	@Override
	public QueryResult<DisContract> queryContractPage(Map<String, Object> map) {
		List<DisContract> disContractList = queryContractModelPage(map);
		QueryResult<DisContract> queryResult = new QueryResult<DisContract>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countContract(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disContractList);
		return queryResult;
	}
    @Override
    public QueryResult<DisContractReDomain> queryContractReDomainPage(Map<String, Object> map) {
        int count = countContract(map);
        List<DisContractReDomain> disContractList = null;
		// The page query runs only when the count is positive. Otherwise the result list is null
		// and the record count is 0.
		if (count > 0) {
			disContractList = queryContractRedomainlPage(map);
		}
        QueryResult<DisContractReDomain> queryResult = new QueryResult<DisContractReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(disContractList);
        return queryResult;
    }
	private List<DisContractReDomain> queryContractRedomainlPage(
			Map<String, Object> map) {
		List<DisContractReDomain> disContractReDomainList = new ArrayList<>();
		List<DisContract> disContractList = queryContractModelPage(map);
		if (ListUtil.isEmpty(disContractList)) {
			return null;
		}		
		DisContractReDomain disContractReDomain = null;
		for (DisContract disContract : disContractList) {
			disContractReDomain = makeDisContractReDomain(disContract);
			// The flags are read from the map as strings. Only a value whose text is "true", in
			// any case, enables them.
			boolean goodsFlag = null == map.get("goodsFlag") ? false
					: Boolean.valueOf(map.get("goodsFlag").toString());
			if (goodsFlag) {
				// When the flag is on, goods are queried per contract by bill code and tenant,
				// which adds one query for each contract on the page.
				disContractReDomain.setGoodsDomainList(queryDisContractGoodsDomainPage(disContract));
			}
			boolean goodsProFlag = null == map.get("goodsProFlag") ? false
					: Boolean.valueOf(map.get("goodsProFlag").toString());
			if (goodsProFlag) {
				disContractReDomain.setOcContractproDomainList(queryDisContractProDomain(disContract));
			}
			disContractReDomainList.add(disContractReDomain);
		}
		return disContractReDomainList;
	}
    private List<DisContractproDomain> queryDisContractProDomain(
			DisContract disContract) {
		List<DisContractpro> disContractproList = queryContractproModelPage(getQueryParamMap("contractBillcode,tenantCode", new Object[]{disContract.getContractBillcode(),disContract.getTenantCode()}));
		if (ListUtil.isEmpty(disContractproList)) {
			return null;
		}
		List<DisContractproDomain> disContractproDomainList = new ArrayList<>();
		for (DisContractpro disContractpro : disContractproList) {
			DisContractproDomain disContractproDomain = new DisContractproDomain();
			try {
				BeanUtils.copyAllPropertys(disContractproDomain,
						disContractpro);
			} catch (Exception e) {
				// A copy failure prints the stack trace and still adds the partly filled domain,
				// so the list length always matches the number of file rows.
				e.printStackTrace();
			}
			disContractproDomainList.add(disContractproDomain);
		}
		return disContractproDomainList;
	}

	private List<DisContractGoodsDomain> queryDisContractGoodsDomainPage(
			DisContract disContract) {
		List<DisContractGoods> disContractGoodsList = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,tenantCode", new Object[]{disContract.getContractBillcode(),disContract.getTenantCode()}));
		if (ListUtil.isEmpty(disContractGoodsList)) {
			return null;
		}
		List<DisContractGoodsDomain> disContractGoodsDomainList = new ArrayList<>();
		for (DisContractGoods disContractGoods : disContractGoodsList) {
			DisContractGoodsDomain disContractGoodsDomain = new DisContractGoodsDomain();
			try {
				BeanUtils.copyAllPropertys(disContractGoodsDomain,
						disContractGoods);
			} catch (Exception e) {
				// The same rule applies to goods: a failed copy still adds the domain, so the
				// count of goods rows is preserved.
				e.printStackTrace();
			}
			disContractGoodsDomainList.add(disContractGoodsDomain);
		}
		return disContractGoodsDomainList;
	}

	@Override
	public DisContract getContractByCode(String tenantCode, String contractBillcode)
			throws ApiException {		
		// Unlike getContractDomainByCode, there is no blank check here. Null tenant or code values
		// go into the map as given, and the map is never empty.
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", contractBillcode);
		DisContract contractModelByCode = getContractModelByCode(map);
		// An unknown code yields null, and the child queries are not run.
		if(null==contractModelByCode){
			return contractModelByCode;
		}
		// The same tenant and bill-code map filters packages and goods, so every package and goods
		// row of the contract is attached.
		contractModelByCode.setPackageList(queryPackageModelPage(map));
		contractModelByCode.setGoodsDomainList(queryContractGoodsModelPage(map));
		return contractModelByCode;
	}

	@Override
	public void deleteContractByCode(String tenantCode, String contractBillcode)
			throws ApiException {
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", contractBillcode);
		delContractModelByCode(map);
	}

	@Override
	public String saveContractGoods(DisContractGoodsDomain disContractGoodsDomain)
			throws ApiException {
		DisContractGoods disContractGoods = createDisContractGoods(disContractGoodsDomain);
		saveContractGoodsModel(disContractGoods);
		return disContractGoods.getContractGoodsCode();
	}

	@Override
	public String saveContractGoodsBatch(
			List<DisContractGoodsDomain> disContractGoodsDomainList)
			throws ApiException {
		if (null == disContractGoodsDomainList
				|| disContractGoodsDomainList.isEmpty()) {
			return null;
		}
		List<DisContractGoods> disContractGoodsList = new ArrayList<DisContractGoods>();
		String code = "";
		for (DisContractGoodsDomain disContractGoodsDomain : disContractGoodsDomainList) {
			DisContractGoods disContractGoods = createDisContractGoods(disContractGoodsDomain);
			// The returned code is the last element's. All rows are inserted together afterwards,
			// so a failure inserts none of them.
			code = disContractGoods.getContractGoodsCode();
			disContractGoodsList.add(disContractGoods);
		}
		saveContractGoodsBatchModel(disContractGoodsList);
		return code;
	}

	/**
	 * Pass-through for a goods-line state change by id.
	 */
	@Override
	public void updateContractGoodsState(Integer contractGoodsId,
			Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		updateStateContractGoodsModel(contractGoodsId, dataState, oldDataState,
				map);
	}

	/**
	 * Pass-through for a goods-line state change by tenant and goods code.
	 */
	@Override
	public void updateContractGoodsStateByCode(String tenantCode, String contractGoodsCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		updateStateContractGoodsModelByCode(tenantCode,contractGoodsCode, dataState, oldDataState,
				map);
	}

	@Override
	public void updateContractGoods(DisContractGoodsDomain disContractGoodsDomain)
			throws ApiException {
		// updateDisContractGoods depends on this path. The goods domain must carry a tenant code
		// and the contractGoodsId of an existing row, or this throws.
		String errMsg = checkContractGoods(disContractGoodsDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(
					"dis.DisContractServiceImpl.updateContractGoods.checkContractGoods",
					errMsg);
		}
		DisContractGoods oldDisContractGoods = getContractGoodsModelById(disContractGoodsDomain
				.getContractGoodsId());
		if (null == oldDisContractGoods) {
			throw new ApiException(
					"dis.DisContractServiceImpl.updateContractGoods.null",
					"数据为空");
		}
		DisContractGoods disContractGoods = makeContractGoods(
				disContractGoodsDomain, oldDisContractGoods);
		setContractGoodsUpdataDefault(disContractGoods);
		// Exactly one row must change, or updateContractGoodsModel throws.
		updateContractGoodsModel(disContractGoods);
	}

	@Override
	public DisContractGoods getContractGoods(Integer contractGoodsId) {
		return getContractGoodsModelById(contractGoodsId);
	}

	@Override
	public void deleteContractGoods(Integer contractGoodsId) throws ApiException {
		deleteContractGoodsModel(contractGoodsId);
	}

	@Override
	public QueryResult<DisContractGoods> queryContractGoodsPage(
			Map<String, Object> map) {
		List<DisContractGoods> disContractGoodsList = queryContractGoodsModelPage(map);
		QueryResult<DisContractGoods> queryResult = new QueryResult<DisContractGoods>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countContractGoods(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disContractGoodsList);
		return queryResult;
	}

	@Override
	public DisContractGoods getContractGoodsByCode(String tenantCode, String contractGoodsCode)
			throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractGoodsCode", contractGoodsCode);
		return getContractGoodsModelByCode(map);
	}

	@Override
	public void updateRefunFlagByCode(Integer refundFlag,
			BigDecimal contractGoodsRefnum, String tenantCode, String channelCode, String contractGoodsCode)
			throws ApiException {
		// Refund updates need every argument. Incomplete calls are logged and dropped without an
		// exception.
		if (null == refundFlag ||  null == contractGoodsRefnum 
				|| StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(channelCode)) {
			logger.error("dis.DisContractServiceImpl .updateRefunFlagByCode .",refundFlag +" =:= "+tenantCode+" =:= "+channelCode+" =:= "+contractGoodsCode+" =:= "+contractGoodsRefnum);
			return;
		}
		// All five values go into one map, and the mapper call must change exactly one row or
		// updateRefunFlagByCodeModel throws.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("refundFlag", refundFlag);
		map.put("contractGoodsRefnum", contractGoodsRefnum);
		map.put("tenantCode", tenantCode);
		map.put("contractGoodsCode", contractGoodsCode);
		map.put("channelCode", channelCode);
		updateRefunFlagByCodeModel(map);
	}
	
	@Override
	public void deleteContractGoodsByCode(String tenantCode, String contractGoodsCode)
			throws ApiException {
		// Removes a goods row by tenant and goods code. Exactly one row must be deleted.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractGoodsCode", contractGoodsCode);
		delContractGoodsModelByCode(map);
	}

	@Override
	public String saveContractpro(DisContractproDomain disContractproDomain)
			throws ApiException {
		DisContractpro disContractpro = createDisContractpro(disContractproDomain);
		saveContractproModel(disContractpro);
		return disContractpro.getContractproBillcode();
	}

	@Override
	public String saveContractproBatch(
			List<DisContractproDomain> disContractproDomainList)
			throws ApiException {
		if (null == disContractproDomainList
				|| disContractproDomainList.isEmpty()) {
			return null;
		}
		List<DisContractpro> disContractproList = new ArrayList<DisContractpro>();
		String code = "";
		// Every element is validated and given its code before the single insert. The returned
		// code is the last element's.
		for (DisContractproDomain disContractproDomain : disContractproDomainList) {
			DisContractpro disContractpro = createDisContractpro(disContractproDomain);
			code = disContractpro.getContractproBillcode();
			disContractproList.add(disContractpro);
		}
		saveContractproBatchModel(disContractproList);
		return code;
	}

	@Override
	public void updateContractproState(Integer contractproId,
			Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		// Pass-through for a contract-file state change by id.
		updateStateContractproModel(contractproId, dataState, oldDataState, map);
	}

	@Override
	public void updateContractproStateByCode(String tenantCode,String contractproCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		updateStateContractproModelByCode(tenantCode,contractproCode, dataState, oldDataState, map);
	}

	@Override
	public void updateContractpro(DisContractproDomain disContractproDomain)
			throws ApiException {
		String errMsg = checkContractpro(disContractproDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(
					"dis.DisContractServiceImpl.updateContractpro.checkContractpro",
					errMsg);
		}
		DisContractpro oldDisContractpro = getContractproModelById(disContractproDomain
				.getContractproId());
		if (null == oldDisContractpro) {
			throw new ApiException(
					"dis.DisContractServiceImpl.updateContractpro.null", "数据为空");
		}
		DisContractpro disContractpro = makeContractpro(disContractproDomain,
				oldDisContractpro);
		setContractproUpdataDefault(disContractpro);
		updateContractproModel(disContractpro);
	}

	@Override
	public DisContractpro getContractpro(Integer contractproId) {
		return getContractproModelById(contractproId);
	}

	@Override
	public void deleteContractpro(Integer contractproId) throws ApiException {
		deleteContractproModel(contractproId);
	}

	@Override
	public QueryResult<DisContractpro> queryContractproPage(
			Map<String, Object> map) {
		List<DisContractpro> disContractproList = queryContractproModelPage(map);
		QueryResult<DisContractpro> queryResult = new QueryResult<DisContractpro>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countContractpro(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disContractproList);
		return queryResult;
	}

	@Override
	public DisContractpro getContractproByCode(String tenantCode, String contractproCode)
			throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		// The code is passed under the contractproCode key.
		map.put("contractproCode", contractproCode);
		return getContractproModelByCode(map);
	}

	@Override
	public void deleteContractproByCode(String tenantCode, String contractproCode)
			throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractproCode", contractproCode);
		delContractproModelByCode(map);
	}

	@Override
	public String savePackage(DisPackageDomain disPackageDomain)
			throws ApiException {
		// The package row is saved first, so its generated package code exists before the goods
		// are linked to it.
		DisPackage disPackage = createDisPackage(disPackageDomain);
		savePackageModel(disPackage);
		// 保存商品
		saveGoodsList(disPackageDomain.getContractGoodsList(),disPackage);
		return disPackage.getPackageCode();
	}

	private void saveGoodsList(
			List<DisContractGoodsDomain> contractGoodsList,
			DisPackage disPackage) {
		if (ListUtil.isEmpty(contractGoodsList)||null==disPackage) {
			return;
		}
		for (DisContractGoodsDomain disContractGoodsDomain : contractGoodsList) {
			// Goods always inherit the package's code, bill code, tenant and B-member, overwriting
			// any values sent with them.
			disContractGoodsDomain.setPackageCode(disPackage.getPackageCode());
			disContractGoodsDomain.setContractBillcode(disPackage.getContractBillcode());
			disContractGoodsDomain.setTenantCode(disPackage.getTenantCode());	
			disContractGoodsDomain.setMemberBcode(disPackage.getMemberBcode());
			disContractGoodsDomain.setMemberBname(disPackage.getMemberBname());
			if(null!=disPackage){
				// The C-member is filled from the package only when the goods line has none and
				// the package has one. The name comes along with the code.
				if(StringUtils.isBlank(disContractGoodsDomain.getMemberCcode())&&StringUtils.isNotBlank(disPackage.getMemberCcode())){
					disContractGoodsDomain.setMemberCcode(disPackage.getMemberCcode());
					disContractGoodsDomain.setMemberCname(disPackage.getMemberCname());
				}				
				// The member code and name always come from the package, unlike the C-member,
				// which only fills gaps.
				disContractGoodsDomain.setMemberCode(disPackage.getMemberCode());
				disContractGoodsDomain.setMemberName(disPackage.getMemberName());
			}
			// Each goods line is validated and inserted separately. When one throws, the earlier
			// lines of the same package have already been inserted.
			saveContractGoods(disContractGoodsDomain);
		}
	}

	@Override
	public String savePackageBatch(
			List<DisPackageDomain> disPackageDomainList)
			throws ApiException {
		if (null == disPackageDomainList || disPackageDomainList.isEmpty()) {
			return null;
		}
		String code = "";
		// Each package is saved with its goods through savePackage, and the first failure ends the
		// loop.
		for (DisPackageDomain disPackageDomain : disPackageDomainList) {
			savePackage(disPackageDomain);
		}
		// This always returns an empty string for a non-empty list. Package codes are not
		// collected.
		return code;
	}

	@Override
	public void updatePackageState(Integer packageId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Pass-through for a package state change by id.
		updateStatePackageModel(packageId, dataState, oldDataState, map);
	}

	@Override
	public void updatePackageStateByCode(String tenantCode, String packageCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		updateStatePackageModelByCode(tenantCode,packageCode, dataState, oldDataState, map);
	}

	@Override
	public void updatePackage(DisPackageDomain disPackageDomain)
			throws ApiException {
		String errMsg = checkPackage(disPackageDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(
					"dis.DisContractServiceImpl.updatePackage.checkPackage",
					errMsg);
		}
		DisPackage oldDisPackage = getPackageModelById(disPackageDomain
				.getPackageId());
		if (null == oldDisPackage) {
			throw new ApiException(
					"dis.DisContractServiceImpl.updatePackage.null", "数据为空");
		}
		DisPackage disPackage = makePackage(disPackageDomain, oldDisPackage);
		setPackageUpdataDefault(disPackage);
		updatePackageModel(disPackage);
	}

	@Override
	public DisPackage getPackage(Integer packageId) {
		return getPackageModelById(packageId);
	}

	@Override
	public void deletePackage(Integer packageId) throws ApiException {
		deletePackageModel(packageId);
	}

	@Override
	public QueryResult<DisPackage> queryPackagePage(Map<String, Object> map) {
		List<DisPackage> disPackageList = queryPackageModelPage(map);
		QueryResult<DisPackage> queryResult = new QueryResult<DisPackage>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countPackage(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disPackageList);
		return queryResult;
	}

	@Override
	public DisPackage getPackageByCode(String tenantCode, String packageCode)
			throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("packageCode", packageCode);
		return getPackageModelByCode(map);
	}

	@Override
	public void deletePackageByCode(String tenantCode, String packageCode)
			throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("packageCode", packageCode);
		delPackageModelByCode(map);
	}

	@Override
	public DisContractReDomain getContractDomainByCode(String tenantCode,String contractBillcode)
			throws ApiException {
		// Both codes are required. Blank values return null without any query.
		if (StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		DisContract disContract = getContractByCode(tenantCode,contractBillcode);
		if (null == disContract) {
			return null;
		}
		DisContractReDomain disContractDomain = makeDisContractReDomain(disContract);
		if (null == disContractDomain) {
			return null;
		}

		disContractDomain.setOcContractSettlList(disContractSettlService.queryContractSettlByOrerCode(tenantCode,contractBillcode));
				
		disContractDomain.setOcContractproDomainList(makeProDomainList(tenantCode,contractBillcode));
		// SKU mode is on here. Every goods line must resolve its channel in the cache and may be
		// refreshed from, or created in, the remote goods services by buildGoods.
		disContractDomain.setPackageList(makePackageDomainList(tenantCode,contractBillcode,true));
        // A contract whose packages could not all be assembled is reported as null, as if it did
        // not exist.
        if(ListUtil.isEmpty(disContractDomain.getPackageList())){
            return null;
        }
		return disContractDomain;
	}

	private List<DisPackageDomain> makePackageDomainList(String tenantCode,String contractBillcode,boolean sku) {
		if (StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// 组装订单包裹
		List<DisPackage> disPackageList = queryPackageModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
		if(ListUtil.isEmpty(disPackageList)){
			return null;
		}
		List<DisPackageDomain> disPackageDomainList = new ArrayList<DisPackageDomain>();
		// 组装商品
		for (DisPackage disPackage : disPackageList) {
			DisPackageDomain disPackageDomain = makeDisPackageDomain(disPackage);
			// 根据包裹编号，获取包裹下的商品
			List<DisContractGoodsDomain> goodsList = makeGoodsDomainList(tenantCode,disPackageDomain.getPackageCode(),sku);
			// One package without goods, or one goods line that fails the channel checks, makes
			// the whole package list null.
			if(ListUtil.isEmpty(goodsList)){
				return null;
			}
			disPackageDomain.setContractGoodsList(goodsList);
			// 添加到订单包裹中
			disPackageDomainList.add(disPackageDomain);
		}
		return disPackageDomainList;
	}

	private List<DisContractGoodsDomain> makeGoodsDomainList(String tenantCode,
			String packageCode,boolean sku) {
		if (StringUtils.isBlank(packageCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// 根据包裹编号，获取包裹下的商品
		List<DisContractGoods> proList = queryContractGoodsModelPage(getQueryMapParam("packageCode,tenantCode", new Object[]{packageCode,tenantCode}));
		if(ListUtil.isEmpty(proList)){
			return null;
		}
		List<DisContractGoodsDomain> disContractGoodsDomainList = new ArrayList<>();
		for (DisContractGoods disContractGoods : proList) {
			DisContractGoodsDomain disContractGoodsDomain = makeDisContractGoodsDomain(disContractGoods);
			// In SKU mode every goods line needs a channel code that resolves in the cache under
			// "DisChannel-channelCode" with key "channelCode-tenantCode". Any miss makes the whole
			// list null.
			if(sku){
				String channelCode = disContractGoods.getChannelCode();
				if(StringUtils.isBlank(channelCode)){
					return null;
				}
				// The key joins channel and tenant with "-". For example, channel "C1" and tenant
				// "T1" give "C1-T1".
				String json = DisUtil.getMap("DisChannel-channelCode", channelCode+"-"+disContractGoods.getTenantCode());
				if(StringUtils.isBlank(json)){
					return null;
				}
				DisChannel disChannel = JsonUtil.buildNormalBinder().getJsonToObject(json, DisChannel.class);
				if(null==disChannel){
					return null;
				}
				// buildGoods changes the goods domain in place. The stored goods row is not
				// updated from here.
				buildGoods(disContractGoodsDomain,disChannel);				
			}
			disContractGoodsDomainList.add(disContractGoodsDomain);
		}
		return disContractGoodsDomainList;
	}

	private void buildGoods(DisContractGoodsDomain disContractGoodsDomain,DisChannel disChannel) {
		if(null==disContractGoodsDomain||null==disChannel){
			return;
		}
		// Goods of type "2" without a SKU code are left as stored. No resource lookup is made for
		// them.
		if ("2".equals(disContractGoodsDomain.getContractGoodsGtype())&&StringUtils.isBlank(disContractGoodsDomain.getSkuCode())) {
			return ;
		}
		// The resource lookup needs member, member-C, SKU number, tenant and channel code. If any
		// is blank the goods line is returned unchanged.
		if (StringUtils.isBlank(disContractGoodsDomain.getMemberCode())||StringUtils.isBlank(disContractGoodsDomain.getMemberCcode())||
		    StringUtils.isBlank(disContractGoodsDomain.getSkuNo())||StringUtils.isBlank(disContractGoodsDomain.getTenantCode())||
		    StringUtils.isBlank(disContractGoodsDomain.getChannelCode())) {
			return;
		}
		// This is the same remote operation the loader uses, but here it goes through
		// getForObject, whose result is cast directly to GoodsBean instead of being parsed from
		// JSON text.
		String apiCode="rs.resourceGoods.getResourceBySkuNo";
		Map<String, Object> map=new HashMap<>();
		map.put("tenantCode", disContractGoodsDomain.getTenantCode());
		map.put("skuNo", disContractGoodsDomain.getSkuNo());
		// The channel is taken from the cached channel record, not from the goods row.
		map.put("channelCode", disChannel.getChannelCode());
		map.put("memberCode", disContractGoodsDomain.getMemberCode());
		map.put("memberCcode", disContractGoodsDomain.getMemberCcode());
		//调用远程接口获取sku相关资源实体数据
		GoodsBean rsGoodsBean = (GoodsBean) getForObject(apiCode, GoodsBean.class, map);
		// The display name falls back to the goods name. It is used both when creating the goods
		// and when the resource copy leaves the display name blank.
		String goodsShowName=disContractGoodsDomain.getGoodsShowname();
		if(StringUtils.isBlank(goodsShowName)){
			goodsShowName=disContractGoodsDomain.getGoodsName();
		}
		// When the resource service has no record, goods are created in the goods centre. The
		// lookup is not repeated afterwards.
		if (null == rsGoodsBean) {
			//在商品中心创建商品
			createGoods(disContractGoodsDomain, goodsShowName);
		} 
		try {
			// The external codes and the price are kept aside and restored after the resource
			// copy, which would otherwise overwrite them.
			String skuEocode = disContractGoodsDomain.getSkuEocode();
			String goodsEocode = disContractGoodsDomain.getGoodsEocode();
			BigDecimal pricesetNprice = disContractGoodsDomain.getPricesetNprice(); 			
			BeanUtils.copyAllPropertys(disContractGoodsDomain,rsGoodsBean.getRsResourceGoods());
			// SKU fields are copied after the resource goods fields, so the SKU value wins where
			// both share a name.
			BeanUtils.copyAllPropertys(disContractGoodsDomain,rsGoodsBean.getRsSku());
			disContractGoodsDomain.setGoodsNum(disContractGoodsDomain.getGoodsCamount());
			disContractGoodsDomain.setGoodsWeight(disContractGoodsDomain.getGoodsCweight());
			disContractGoodsDomain.setSkuEocode(skuEocode);
			// A display name filled by the resource copy is kept. Only a blank one falls back to
			// the saved show name or goods name.
			if(StringUtils.isBlank(disContractGoodsDomain.getGoodsShowname())){				
				disContractGoodsDomain.setGoodsShowname(goodsShowName);
			}
			disContractGoodsDomain.setGoodsEocode(goodsEocode);
			disContractGoodsDomain.setPricesetNprice(pricesetNprice);
			disContractGoodsDomain.setGoodsNum(disContractGoodsDomain.getGoodsCamount());
			disContractGoodsDomain.setGoodsWeight(disContractGoodsDomain.getGoodsCweight());
		} catch (Exception e) {}		
	}

	private void createGoods(DisContractGoodsDomain disContractGoodsDomain,String goodsShowName) {
		// The goods code is the SKU number, or the external SKU code when that is blank. With
		// neither, nothing is created.
		String goodsCode=disContractGoodsDomain.getSkuNo();
        if(StringUtils.isBlank(goodsCode)){
        	goodsCode=disContractGoodsDomain.getSkuEocode();
        	if(StringUtils.isBlank(goodsCode)){
        		return;
        	}
        }
        //创建商品
		Map<String, Object> saveMap=new HashMap<>();
		Map<String, Object> saveMapStr = new HashMap<>();
		saveMapStr.put("dataOpbillstate", 2);
		saveMapStr.put("goodsCode", goodsCode);
		saveMapStr.put("goodsName", goodsShowName);
		saveMapStr.put("tenantCode", disContractGoodsDomain.getTenantCode());
		// The remote call expects the fields as one JSON string under the key "map".
		// Default-valued fields are left out by the binder.
		saveMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(saveMapStr));
		String result = "";
		try {
			// The call goes through the internal router and must return non-blank text. A blank
			// result or an exception is logged and ends the method without further action.
			result = (String) getInternalRouter().inInvoke("fuji.infGoods.saveExcelGoods", saveMap);
			if(StringUtils.isBlank(result)){
				logger.error(SYS_CODE + ".buildGoods.saveExcelGoods===", result);
				return;
			}
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".buildGoods.saveExcelGoods.e", e);
			return ;
		}
		Map<String, Object> jsonResult = JsonUtil.buildNonEmptyBinder().getJsonToMap(result, String.class, Object.class);
		// Only a "result" of exactly "success" counts as created. Anything else is logged with its
		// "msg".
		if (!"success".equals(String.valueOf(jsonResult.get("result")))) {
    		String msg=String.valueOf(jsonResult.get("msg"));
			logger.error(SYS_CODE + ".buildGoods.saveExcelGoods.error.msg", msg);
    		return ;
		}
	}

	private List<DisContractproDomain> makeProDomainList(String tenantCode,String contractBillcode) {
		// Returns null for missing codes or no stored files, so views carry null rather than an
		// empty list.
		if (StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}

		List<DisContractpro> proList = queryContractproModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
		if(ListUtil.isEmpty(proList)){
			return null;
		}
		List<DisContractproDomain> ocContractproDomainList = new ArrayList<DisContractproDomain>();
		for(DisContractpro disContractpro:proList){
			ocContractproDomainList.add(makeDisContractproDomain(disContractpro));
		}
		return ocContractproDomainList;
	}

	@Override
	public DisContract getContractByNbCode(String tenantCode,String contractNbillcode,
			String channelCode) throws ApiException {
		// The keys are tenant, external bill code and channel, the same triple that saveContractRe
		// uses to detect a resent contract.
		return getContractModelByNbCode(getQueryMapParam("tenantCode,contractNbillcode,channelCode", new Object[]{tenantCode,contractNbillcode,channelCode}));
	}

    /**
     * Applies the same tenant-only check to Pmgoods rows.
     */
    private String checkContractPmgoods(DisContractPmgoodsDomain disContractPmgoodsDomain) {
        if (null == disContractPmgoodsDomain) {
            return "参数为空";
        }
        String errorMsg = "";
         if (StringUtils.isBlank( disContractPmgoodsDomain.getTenantCode() )) {
            errorMsg = errorMsg + "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * Pmgoods rows get state 0, one database time for both timestamps, and a generated
     * contractPmgoodsBillcode when blank.
     */
    private void setContractPmgoodsDefault(DisContractPmgoods disContractPmgoods) {
        if (null == disContractPmgoods) {
            return;
        }
        if (null == disContractPmgoods.getDataState()) {
            disContractPmgoods.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == disContractPmgoods.getGmtCreate()) {
            disContractPmgoods.setGmtCreate(sysDate);
        }
        disContractPmgoods.setGmtModified(sysDate);

        if (StringUtils.isBlank(disContractPmgoods.getContractPmgoodsBillcode())) {

            disContractPmgoods.setContractPmgoodsBillcode(getNo(null, "DisContractPmgoods", "disContractPmgoods", disContractPmgoods.getTenantCode()));
        }
    }

    private int getContractPmgoodsMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.disContractPmgoodsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.getContractPmgoodsMaxCode", e);
        }
        return maxCode;
    }

    private void setContractPmgoodsUpdataDefault(DisContractPmgoods disContractPmgoods) {
        if (null == disContractPmgoods) {
            return;
        }
        disContractPmgoods.setGmtModified(getSysDate());
    }

    private void saveContractPmgoodsModel(DisContractPmgoods disContractPmgoods) throws ApiException {
        if (null == disContractPmgoods) {
            return;
        }
        try{
            this.disContractPmgoodsMapper.insert(disContractPmgoods);
        }catch(Exception e){
            throw new ApiException("dis.DisContractServiceImpl.saveContractPmgoodsModel.ex",e);
        }
    }

    private void saveContractPmgoodsBatchModel(List<DisContractPmgoods> disContractPmgoodsList) throws ApiException {
        if (null == disContractPmgoodsList || disContractPmgoodsList.isEmpty()) {
            return;
        }
        try{
            this.disContractPmgoodsMapper.insertBatch(disContractPmgoodsList);
        }catch(Exception e){
            throw new ApiException("dis.DisContractServiceImpl.saveContractPmgoodsBatchModel.ex",e);
        }
    }

    /**
     * The null return after a failure sits outside the catch here, but the result is the same as
     * for the other id lookups: null, with the error logged.
     */
    private DisContractPmgoods getContractPmgoodsModelById(Integer contractPmgoodsId) {
        if (null == contractPmgoodsId) {
            return null;
        }
        try {
            return this.disContractPmgoodsMapper.selectByPrimaryKey(contractPmgoodsId);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.getContractPmgoodsModelById", e);
        }
        return null;
    }

    private DisContractPmgoods getContractPmgoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disContractPmgoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.getContractPmgoodsModelByCode", e);
        }
        return null;
    }

    private void delContractPmgoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try{
            rows = this.disContractPmgoodsMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException("dis.DisContractServiceImpl.delContractPmgoodsModelByCode.ex",e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.delContractPmgoodsModelByCode.num");
        }
    }

    private void deleteContractPmgoodsModel(Integer contractPmgoodsId) throws ApiException {
        if (null == contractPmgoodsId) {
            return;
        }
        int rows = 0;
        try{
            rows = this.disContractPmgoodsMapper.deleteByPrimaryKey(contractPmgoodsId);
        }catch(Exception e){
            throw new ApiException("dis.DisContractServiceImpl.deleteContractPmgoodsModel.ex",e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.deleteContractPmgoodsModel.num");
        }
    }

    private void updateContractPmgoodsModel(DisContractPmgoods disContractPmgoods) throws ApiException {
        if (null == disContractPmgoods) {
            return;
        }
        int rows = 0;
        try{
            rows = this.disContractPmgoodsMapper.updateByPrimaryKey(disContractPmgoods);
        }catch(Exception e){
            throw new ApiException("dis.DisContractServiceImpl.updateContractPmgoodsModel.ex",e);
        }
        if (1 != rows) {
            throw new ApiException("dis.DisContractServiceImpl.updateContractPmgoodsModel.num");
        }
    }

    /**
     * Pmgoods state change by id. Extra-map keys override the id and state keys, and zero changed
     * rows throws.
     */
    private void updateStateContractPmgoodsModel(Integer contractPmgoodsId,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractPmgoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractPmgoodsId", contractPmgoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int rows = 0;
        try{
            rows = this.disContractPmgoodsMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractPmgoodsModel.ex",e);
        }
        if (rows <= 0) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractPmgoodsModel.null");
        }
    }

    /**
     * Pmgoods state change by tenant and bill code. A blank code or null state returns early.
     */
    private void updateStateContractPmgoodsModelByCode(String tenantCode,String contractPmgoodsBillcode,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractPmgoodsBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractPmgoodsBillcode", contractPmgoodsBillcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int rows = 0;
        try{
            rows = this.disContractPmgoodsMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractPmgoodsModelByCode.ex",e);
        }
        if (rows <= 0) {
            throw new ApiException("dis.DisContractServiceImpl.updateStateContractPmgoodsModelByCode.null");
        }
    }    
    
    private DisContractPmgoods makeContractPmgoods(DisContractPmgoodsDomain disContractPmgoodsDomain, DisContractPmgoods disContractPmgoods) {
        if (null == disContractPmgoodsDomain) {
            return null;
        }
        if (null == disContractPmgoods) {
            disContractPmgoods = new DisContractPmgoods();
        }
        try {
            BeanUtils.copyAllPropertys(disContractPmgoods, disContractPmgoodsDomain);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makeContractPmgoods", e);
            return null;
        }
        return disContractPmgoods;
    }

    private DisContractPmgoodsReDomain makeDisContractPmgoodsReDomain(DisContractPmgoods disContractPmgoods) {
        if (null == disContractPmgoods) {
            return null;
        }
        DisContractPmgoodsReDomain disContractPmgoodsReDomain = new DisContractPmgoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(disContractPmgoodsReDomain, disContractPmgoods);
        } catch (Exception e) {
            logger.error("dis.DisContractServiceImpl.makeDisContractPmgoodsReDomain", e);
            return null;
        }
        return disContractPmgoodsReDomain;
    }
    
    private List<DisContractPmgoods> queryContractPmgoodsModelPage(Map<String, Object> map) {
        try {
            return this.disContractPmgoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.queryContractPmgoodsModel", e);
        }
        return null;
    }

    private int countContractPmgoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.disContractPmgoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dis.DisContractServiceImpl.countContractPmgoods", e);
        }
        return count;
    }

    private DisContractPmgoods createDisContractPmgoods(DisContractPmgoodsDomain disContractPmgoodsDomain) {
        // Validation throws on a blank tenant before any copy or code generation.
        String errMsg = checkContractPmgoods(disContractPmgoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("dis.DisContractServiceImpl.saveContractPmgoods.checkContractPmgoods", errMsg);
        }
        DisContractPmgoods disContractPmgoods = makeContractPmgoods(disContractPmgoodsDomain, null);
        setContractPmgoodsDefault(disContractPmgoods);
        return disContractPmgoods;
    }

	@Override
	public String saveContractPmgoods(
			DisContractPmgoodsDomain disContractPmgoodsDomain)
			throws ApiException {
        DisContractPmgoods disContractPmgoods = createDisContractPmgoods(disContractPmgoodsDomain);
        // Returns the bill code, which is generated when the request had none.
        saveContractPmgoodsModel(disContractPmgoods);
        return disContractPmgoods.getContractPmgoodsBillcode();
	}

	@Override
	public String saveContractPmgoodsBatch(
			List<DisContractPmgoodsDomain> disContractPmgoodsDomainList)
			throws ApiException {
        if (null == disContractPmgoodsDomainList || disContractPmgoodsDomainList.isEmpty()) {
            return null;
        }
        List<DisContractPmgoods> disContractPmgoodsList = new ArrayList<DisContractPmgoods>();
        String code = "";
        for (DisContractPmgoodsDomain disContractPmgoodsDomain : disContractPmgoodsDomainList) {
            // Each element is validated and given its code before the single insert, so a bad
            // element stops the batch with nothing written. The returned code is the last
            // element's.
            DisContractPmgoods disContractPmgoods = createDisContractPmgoods(disContractPmgoodsDomain);
            code = disContractPmgoods.getContractPmgoodsBillcode();
            disContractPmgoodsList.add(disContractPmgoods);
        }
        saveContractPmgoodsBatchModel(disContractPmgoodsList);
        return code;
	}

	@Override
	public void updateContractPmgoodsState(Integer contractPmgoodsId,
			Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
        // A null id is ignored silently. A null state is ignored further down as well.
        if (null == contractPmgoodsId) {
            return;
        }
        updateStateContractPmgoodsModel(contractPmgoodsId, dataState, oldDataState, map);
	}

	@Override
	public void updateContractPmgoodsStateByCode(String tenantCode,String contractPmgoodsBillcode,
			Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
        // Both codes must be non-blank, or the call returns silently without an update.
        if (StringUtils.isBlank(contractPmgoodsBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateContractPmgoodsModelByCode(tenantCode,contractPmgoodsBillcode, dataState, oldDataState, map);
	}

	@Override
	public void updateContractPmgoods(
			DisContractPmgoodsDomain disContractPmgoodsDomain)
			throws ApiException {
        String errMsg = checkContractPmgoods(disContractPmgoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("dis.DisContractServiceImpl.updateContractPmgoods.checkContractPmgoods", errMsg);
        }
        // The Pmgoods id locates the stored row that the request overlays. An unknown id throws
        // the .null error.
        DisContractPmgoods oldDisContractPmgoods = this.getContractPmgoodsModelById(disContractPmgoodsDomain.getContractPmgoodsId());
        if (null == oldDisContractPmgoods) {
            throw new ApiException("dis.DisContractServiceImpl.updateContractPmgoods.null","数据为空");
        }
        DisContractPmgoods disContractPmgoods = makeContractPmgoods(disContractPmgoodsDomain,oldDisContractPmgoods);
        setContractPmgoodsUpdataDefault(disContractPmgoods);
        updateContractPmgoodsModel(disContractPmgoods);
	}

	@Override
	public DisContractPmgoods getContractPmgoods(Integer contractPmgoodsId) {
        // A null id gives null before any mapper call.
        if (null == contractPmgoodsId) {
            return null;
        }
        return this.getContractPmgoodsModelById(contractPmgoodsId);
	}

	@Override
	public void deleteContractPmgoods(Integer contractPmgoodsId)
			throws ApiException {
        // A null id is ignored. Otherwise exactly one row must be deleted.
        if (null == contractPmgoodsId) {
            return;
        }
        deleteContractPmgoodsModel(contractPmgoodsId);
	}

	@Override
	public QueryResult<DisContractPmgoods> queryContractPmgoodsPage(
			Map<String, Object> map) {
        // The list and count use the same map. A failed list query gives null, and a failed count
        // gives 0.
        List<DisContractPmgoods> disContractPmgoodsList = queryContractPmgoodsModelPage(map);
        QueryResult<DisContractPmgoods> queryResult = new QueryResult<DisContractPmgoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countContractPmgoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disContractPmgoodsList);
        return queryResult;
	}

	@Override
	public DisContractPmgoods getContractPmgoodsByCode(String tenantCode,
			String contractPmgoodsBillcode) throws ApiException {
        // Blank tenant or bill code gives null without a query.
        if (StringUtils.isBlank(contractPmgoodsBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractPmgoodsBillcode", contractPmgoodsBillcode);
        return this.getContractPmgoodsModelByCode(map);
	}

	@Override
	public void deleteContractPmgoodsByCode(String tenantCode,
			String contractPmgoodsBillcode) throws ApiException {
        // Blank codes return silently. Otherwise exactly one row must be deleted, or an
        // ApiException is thrown.
        if (StringUtils.isBlank(contractPmgoodsBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractPmgoodsBillcode", contractPmgoodsBillcode);
        delContractPmgoodsModelByCode(map);
	}
}
