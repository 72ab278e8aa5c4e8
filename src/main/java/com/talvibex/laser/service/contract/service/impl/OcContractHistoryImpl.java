/*
 * Stores, changes, looks up and deletes contract history records for a tenant. Writes check the
 * incoming domain object, copy its properties onto an OcContractHistory model, fill in defaults
 * and then call OcContractHistoryMapper. Lookups go by contract id or by the
 * tenantCode/contractCode pair. The paged query also loads goods history rows through
 * OcContractGoodsHistoryMapper and attaches them to each contract by bill code. Read helpers log
 * failures and return null or 0, while write helpers wrap failures in ApiException and check the
 * number of affected rows.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractGoodsHistoryMapper;
import com.talvibex.laser.service.contract.dao.OcContractHistoryMapper;
import com.talvibex.laser.service.contract.domain.OcContractHistoryDomain;
import com.talvibex.laser.service.contract.domain.OcContractHistoryReDomain;
import com.talvibex.laser.service.contract.model.OcContractGoodsHistory;
import com.talvibex.laser.service.contract.model.OcContractHistory;
import com.talvibex.laser.service.contract.service.OcContractHistoryService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * 合同历史信息
 */
public class OcContractHistoryImpl extends BaseServiceImpl implements OcContractHistoryService {

    private static final String SYS_CODE = "oc.CONTRACT.OcContractHistoryImpl";

    private OcContractHistoryMapper ocContractHistoryMapper;

    private OcContractGoodsHistoryMapper ocContractGoodsHistoryMapper;

    public void setOcContractHistoryMapper(OcContractHistoryMapper ocContractHistoryMapper) {
        this.ocContractHistoryMapper = ocContractHistoryMapper;
    }

    public void setOcContractGoodsHistoryMapper(OcContractGoodsHistoryMapper ocContractGoodsHistoryMapper) {
        this.ocContractGoodsHistoryMapper = ocContractGoodsHistoryMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than the JVM clock. On
     * failure it logs and returns null, so the gmt fields set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.ocContractHistoryMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractHistoryImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * 合同历史 校验
     * @param ocContractHistoryDomain
     * @return 错误信息
     */
    private String checkcontractHistory(OcContractHistoryDomain ocContractHistoryDomain) {
        // Returns an empty string when the domain is valid and a semicolon-terminated message
        // otherwise. Callers treat any non-blank result as a failure. A null domain returns its
        // own message, and apart from that only a blank TenantCode is rejected.
        if (null == ocContractHistoryDomain) {return "参数为空";}
        String msg = "";
        if (StringUtils.isBlank(ocContractHistoryDomain.getTenantCode())){
             msg = msg + "TenantCode为空;";
        }
        return msg;
    }
    /**
     * 合同历史 默认值设置
     * @param ocContractHistory
     */
    private void setcontractHistoryDefault(OcContractHistory ocContractHistory) {
        if (null == ocContractHistory) {return;}
        // A missing data state defaults to 0. A state already set by the caller is kept.
        if (null == ocContractHistory.getDataState()){
            ocContractHistory.setDataState(0);
        }
        // Reads the database time once so that, on a new record, gmtCreate and gmtModified get the
        // same value.
        Date date = getSysDate();
        if (null == ocContractHistory.getGmtCreate()){
            ocContractHistory.setGmtCreate(date);
        }
        ocContractHistory.setGmtModified(date);
        // A bill code supplied by the caller is kept. Only a blank one is replaced by a generated
        // number for the record's tenant, which is why the tenant code must be copied in before
        // this runs.
        if(StringUtils.isBlank(ocContractHistory.getContractBillcode())){
            ocContractHistory.setContractBillcode(getNo(null,"OcContractHistory", "ocContractHistory", ocContractHistory.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private  int getcontractHistoryMaxCode() {
        int code = 0;
        try {
            return this.ocContractHistoryMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractHistoryImpl.getcontractHistoryMaxCode", e);
        }
        return code;
    }
    /**
     * 合同历史 修改默认值设置
     * @param ocContractHistory
     */
    private void setcontractHistoryUpdataDefault(OcContractHistory ocContractHistory) {
        if (null == ocContractHistory) {return;}
        // On update only the modified time is refreshed, so gmtCreate and the bill code stay as
        // loaded from the stored record.
        ocContractHistory.setGmtModified(getSysDate());
    }

    /**
     * 合同历史 数据保存
     * @param ocContractHistory
     * @throws ApiException
     */
    private void savecontractHistoryModel(OcContractHistory ocContractHistory) throws ApiException {
        if(null == ocContractHistory){return;}
        try {
            ocContractHistoryMapper.insert(ocContractHistory);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.savecontractHistoryModel.ex",e);
        }

        return ;
    }

    /**
     * 合同历史 数据保存--批量
     * @param ocContractHistoryList
     * @throws ApiException
     */
    private void savecontractHistoryBatchModel(List<OcContractHistory> ocContractHistoryList) throws ApiException {
        // A null or empty list is skipped without touching the database.
        if(null == ocContractHistoryList||ocContractHistoryList.isEmpty()){return;}
        try {
            ocContractHistoryMapper.insertBatch(ocContractHistoryList);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.savecontractHistoryBatchModel.ex",e);
        }
        return ;
    }

    /**
     * 合同历史 依据ID查询
     * @param contractId
     * @return
     */
    private OcContractHistory getcontractHistoryModelById(Integer contractId) {
        if(null == contractId){return null;}
        OcContractHistory ocContractHistory = null;
        try {
            // Any failure is logged and yields null, so callers cannot tell a missing row from a
            // query error.
            ocContractHistory = ocContractHistoryMapper.selectByPrimaryKey(contractId);
        }catch (Exception e){
            this.logger.error("oc.CONTRACT.OcContractHistoryImpl.getcontractHistoryModelById",e);
        }
        return ocContractHistory;
    }

    private OcContractHistory getcontractHistoryModelByCode(Map<String, Object> map) {
        if(null == map||map.isEmpty()){return null;}
        OcContractHistory ocContractHistory = null;
        try {
            ocContractHistory = ocContractHistoryMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error("oc.CONTRACT.OcContractHistoryImpl.getcontractHistoryModelByCode",e);
        }
        return ocContractHistory;
    }

    private void delcontractHistoryModelByCode(Map<String, Object> map) {
        if(null == map||map.isEmpty()){return ;}
        int count = 0;
        try {
            // The delete must affect exactly one row: no match and several matches both raise
            // ApiException.
            count = ocContractHistoryMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.delcontractHistoryModelByCode.ex",e);
        }
        if(1 != count){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.delcontractHistoryModelByCode.num");
        }
    }

    /**
     * 合同历史 依据ID删除
     * @param contractId
     */
    private void deletecontractHistoryModel(Integer contractId) throws ApiException {
        if(null == contractId){return;}
        int count = 0;
        try {
            count = ocContractHistoryMapper.deleteByPrimaryKey(contractId);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.deletecontractHistoryModel.ex",e);
        }
        if(1 != count){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.deletecontractHistoryModel.num");
        }
    }
    /**
     * 合同历史 数据更新
     * @param ocContractHistory
     * @throws ApiException
     */
    private void updatecontractHistoryModel(OcContractHistory ocContractHistory) throws ApiException {
        if(null == ocContractHistory){return;}
        int count = 0;
        try {
            count = ocContractHistoryMapper.updateByPrimaryKey(ocContractHistory);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.updatecontractHistoryModel.ex",e);
        }
        // Requires exactly one updated row, so a record deleted between the load and this update
        // causes an exception.
        if(1 != count){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.updatecontractHistoryModel.num");
        }
    }
    /**
     * 合同历史 状态更新
     * @param contractId
     * @param dataState
     * @param oldDataState
     * @param expmap 扩展值map
     * @throws ApiException
     */
    private void updateStatecontractHistoryModel(Integer contractId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
        // A null id or a null target state returns silently without any update.
        if(null == contractId||null == dataState){
            return;
        }
        Map<String, Object>  map= new HashMap<String, Object>();
        map.put("contractId",contractId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // The extension map is added after the fixed keys, so an entry named contractId, dataState
        // or oldDataState in it replaces the value set above.
        if(null != expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = ocContractHistoryMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.updateStatecontractHistoryModel.ex",e);
        }
        // Unlike the other updates, this accepts any positive row count and fails only when
        // nothing was updated. For example, a mismatching oldDataState that matches no row gives 0
        // and throws.
        if(count <= 0){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.updateStatecontractHistoryModel.null");
        }
    }

    /**
     * byCode 状态更新
     * @param tenantCode
     * @param contractCode
     * @param dataState
     * @param oldDataState
     * @param expmap 扩展值map
     * @throws ApiException
     */
    private void updateStatecontractHistoryModelByCode(String tenantCode,String contractCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
        if(StringUtils.isBlank(contractCode)||null == dataState){return;}
        Map<String, Object>  map= new HashMap<String, Object>();
        // The tenant code is not checked here. The public wrapper rejects a blank one before
        // calling.
        map.put("tenantCode",tenantCode);
        map.put("contractCode",contractCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // As in the id-based version, extension entries can override the fixed keys.
        if(null != expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = ocContractHistoryMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.updateStatecontractHistoryModelByCode.ex",e);
        }
        // Zero updated rows, for example no record with this code or a state that does not match,
        // raises ApiException.
        if(count <= 0){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.updateStatecontractHistoryModelByCode.null");
        }
    }

     /**
      * 合同历史 实体创建
     * @param ocContractHistoryDomain
     * @param ocContractHistory
     * @return
     */
    private OcContractHistory makecontractHistory(OcContractHistoryDomain ocContractHistoryDomain, OcContractHistory ocContractHistory) {
        if (null == ocContractHistoryDomain) {return null;}
        // With no target, a new model is filled. With a loaded record, the domain's properties are
        // copied over the stored values, which is how updates merge.
        if(null == ocContractHistory){
            ocContractHistory = new OcContractHistory();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractHistory,ocContractHistoryDomain);
        }catch (Exception e){
            this.logger.error("oc.CONTRACT.OcContractHistoryImpl.makecontractHistory", e);
            // A failed copy is logged and returns null instead of throwing.
            return null;
        }
        return ocContractHistory;
    }

    private OcContractHistoryReDomain makeOcContractHistoryReDomain(OcContractHistory ocContractHistory) {
        if(null == ocContractHistory){return null;}
        OcContractHistoryReDomain ocContractHistoryReDomain = new OcContractHistoryReDomain();
        try {
            // Copies the model's properties into a fresh return-domain object, or returns null if
            // the copy fails.
            BeanUtils.copyAllPropertys(ocContractHistoryReDomain,ocContractHistory);
        }catch (Exception e){
            this.logger.error("oc.CONTRACT.OcContractHistoryImpl.makeOcContractHistoryReDomain", e);
            return null;
        }
        return ocContractHistoryReDomain;
    }

    /**
     * 合同历史 分页查询
     * @param parammap
     * @return List OcContractHistory
     */
    private List<OcContractHistory> querycontractHistoryModelPage(Map<String, Object> parammap) {
        try {
            List<OcContractHistory> ocContractHistoryList = ocContractHistoryMapper.query(parammap);
            return ocContractHistoryList;
        }catch (Exception e){
            // On failure it logs and returns null rather than an empty list.
            this.logger.error("oc.CONTRACT.OcContractHistoryImpl.querycontractHistoryModel", e);
        }
        return null;
    }

    /**
     * 合同历史 数据总数查询
     * @param map
     * @return  int
     */
    private int countcontractHistory(Map<String, Object> map) {
        int count = 0;
        try {
            // On failure the logged error leaves the count at 0.
            count =ocContractHistoryMapper.count(map);
        }catch (Exception e){
            this.logger.error("oc.CONTRACT.OcContractHistoryImpl.countcontractHistory", e);
        }
        return count;
    }

    //创建实体类
    private OcContractHistory createOcContractHistory(OcContractHistoryDomain ocContractHistoryDomain){
        // The order is check, then build, then defaults: validation must run before copying, and
        // defaults need the copied tenant code to generate the bill code.
        String msg = checkcontractHistory(ocContractHistoryDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.savecontractHistory.checkcontractHistory", msg);
        }
       OcContractHistory ocContractHistory = makecontractHistory(ocContractHistoryDomain, null);
        setcontractHistoryDefault(ocContractHistory);
       return ocContractHistory;
    }

    /**
     * 合同历史 入库
     * @param ocContractHistoryDomain
     * @return ContractBillcode
     * @throws ApiException
     */
    public String savecontractHistory(OcContractHistoryDomain ocContractHistoryDomain) throws ApiException {
        // Returns the bill code as it stands after defaults, so a generated code is visible to the
        // caller.
        OcContractHistory ocContractHistory = createOcContractHistory(ocContractHistoryDomain);
        savecontractHistoryModel(ocContractHistory);
        return ocContractHistory.getContractBillcode();
    }

    public String savecontractHistoryBatch(List<OcContractHistoryDomain> ocContractHistoryDomainList) throws ApiException {
        // An empty or null list returns null, and nothing is inserted.
        if(null == ocContractHistoryDomainList||ocContractHistoryDomainList.isEmpty()){return null;}
        List<OcContractHistory> ocContractHistoryList = new ArrayList<OcContractHistory>();
        String  code = "";
        // Every domain is checked and built before any insert, so one invalid entry throws and
        // none of the batch is stored.
        for (OcContractHistoryDomain ocContractHistoryDomain:ocContractHistoryDomainList) {
            OcContractHistory ocContractHistory = createOcContractHistory(ocContractHistoryDomain);
            // Overwritten on each pass, so only the last record's bill code is returned. For
            // example, records coded A, B and C return "C".
            code = ocContractHistory.getContractBillcode();
            ocContractHistoryList.add(ocContractHistory);
        }
        // All records go to the database in a single batch insert.
        savecontractHistoryBatchModel(ocContractHistoryList);
        return code;
    }

    /**
     * 合同历史 修改
     * @param ocContractHistoryDomain
     * @throws ApiException
     */
    public void updatecontractHistory(OcContractHistoryDomain ocContractHistoryDomain) throws ApiException {
        String msg = checkcontractHistory(ocContractHistoryDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.updatecontractHistory.checkcontractHistory", msg);
        }
        // A null contract id also ends here, because the id lookup returns null and the record is
        // reported as missing.
        OcContractHistory oldOcContractHistory = getcontractHistoryModelById(ocContractHistoryDomain.getContractId());
        if(null == oldOcContractHistory){
            throw new ApiException("oc.CONTRACT.OcContractHistoryImpl.updatecontractHistory.null", "数据为空");
        }
        // The existing record is the copy target, so the domain's values are merged into it before
        // the update is written.
        OcContractHistory ocContractHistory = makecontractHistory(ocContractHistoryDomain, oldOcContractHistory);
        setcontractHistoryUpdataDefault(ocContractHistory);
        updatecontractHistoryModel(ocContractHistory);
    }
    /**
     * 合同历史 状态更新
     * @param contractId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    public void updatecontractHistoryState(Integer contractId, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException {
        // Only the id is checked here. A null dataState is dropped silently by the private helper.
        if(null == contractId){return;}
        updateStatecontractHistoryModel(contractId, dataState, oldDataState, map);
    }

    /**
     * 合同历史 状态更新
     * @param tenantCode
     * @param contractCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    public void updatecontractHistoryStateByCode(String tenantCode,String contractCode, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException {
        // Both the tenant code and the contract code must be non-blank, or the call does nothing.
        if(StringUtils.isBlank(contractCode)||StringUtils.isBlank(tenantCode)){return;}
        updateStatecontractHistoryModelByCode(tenantCode,contractCode, dataState, oldDataState, map);
    }

    /**
     * 合同历史 依据ID查询
     * @param contractId
     * @return OcContractHistory
     */
    public OcContractHistory getcontractHistory(Integer contractId)  {
        if(null == contractId){return null;}
        // Returns null both for a missing record and for a failed query.
        return getcontractHistoryModelById(contractId);
    }
    /**
     * 合同历史 依据ID 删除
     * @param contractId
     * @throws ApiException
     */
    public void deletecontractHistory(Integer contractId)  throws ApiException {
        if(null == contractId){return;}
        // Throws unless exactly one row is deleted.
        deletecontractHistoryModel(contractId);
    }

    public QueryResult<OcContractHistory> querycontractHistoryPage(Map<String, Object> map)  {
        // The same parameter map serves both the page query and the total count below.
        List<OcContractHistory> ocContractHistoryList = querycontractHistoryModelPage(map);
        if (CollectionUtils.isNotEmpty(ocContractHistoryList)) {
            // Joins every contract's bill code with commas, for example "C1,C2" for two rows, and
            // passes that string as a single contractBillcode parameter to the goods history
            // query.
            String contractBillcodes = ocContractHistoryList.stream().map(u -> u.getContractBillcode()).collect(Collectors.joining(","));
            if (StringUtils.isNotBlank(contractBillcodes)) {
                Map<String, Object> ocContractGoodsMap = new HashMap<>();
                ocContractGoodsMap.put("contractBillcode", contractBillcodes);
                List<OcContractGoodsHistory> query = ocContractGoodsHistoryMapper.query(ocContractGoodsMap);
                for (OcContractHistory ocContractHistory : ocContractHistoryList) {
                    // Splits the goods rows back per contract by matching bill code equality. For
                    // example, goods G1(C1), G2(C2) and G3(C1) give C1 the list [G1, G3] and C2
                    // the list [G2], and a contract with no goods gets an empty list.
                    List<OcContractGoodsHistory> collect = query.stream().filter(u -> u.getContractBillcode().equals(ocContractHistory.getContractBillcode())).collect(Collectors.toList());
                    ocContractHistory.setOcContractGoodsHistoryList(collect);
                }
            }
        }

        QueryResult<OcContractHistory> queryResult = new QueryResult<OcContractHistory>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count query rather than the size of the returned
        // page, so it reflects every matching row.
        pageTools.setRecordCount(countcontractHistory(map));
        queryResult.setPageTools(pageTools);
        // The list can be null when the page query failed, while the count is still set.
        queryResult.setList(ocContractHistoryList);
        return queryResult;
    }

    public OcContractHistory getcontractHistoryByCode(String tenantCode, String contractCode) throws ApiException {
        // A blank code or tenant returns null without querying.
        if(StringUtils.isBlank(contractCode) || StringUtils.isBlank(tenantCode) ){return null;}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("contractCode",contractCode);
        return getcontractHistoryModelByCode(map);
    }

    public void deletecontractHistoryByCode(String tenantCode, String contractCode) throws ApiException {
        // Blank arguments return silently. Otherwise exactly one row must be deleted, or
        // ApiException is raised.
        if(StringUtils.isBlank(contractCode)||StringUtils.isBlank(tenantCode)){return;}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("contractCode",contractCode);
        delcontractHistoryModelByCode(map);
    }
}
