/*
 * Stores and reads contract property records (a tenant, a contract bill code, a key, a name and a
 * value) through a mapper that is injected by setter. Public methods check the input, copy domain
 * objects onto model objects, fill in defaults and call private wrappers around the mapper. The
 * write wrappers turn mapper exceptions and unexpected row counts into ApiException, while most
 * read wrappers log the failure and return null or 0. createContractPro builds a daily four-digit
 * sequence number from a remote cache and a static in-process map, then saves it as a new record.
 * Two more methods narrow lists of contract bill codes, one by receiver name or phone lookups and
 * one by a comma-separated list from the caller.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractproMapper;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcContractproReDomain;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.contract.service.ContractProCopier;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.contract.utils.UUIDUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class OcContractproServiceImpl extends BaseServiceImpl implements OcContractproService {

    /**
     * Prefix for every log entry and ApiException code raised here, so a failure can be traced
     * back to the exact private step that raised it.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcContractproServiceImpl";

    /**
     * Every database call goes through this field, and it is set only by its setter, so the setter
     * must be called before any service method is used.
     */
    private OcContractproMapper ocContractproMapper;
    private ContractProCopier contractProCopier;

    public void setContractProCopier(ContractProCopier contractProCopier) {
        this.contractProCopier = contractProCopier;
    }

    public void setOcContractproMapper(OcContractproMapper ocContractproMapper) {
        this.ocContractproMapper = ocContractproMapper;
    }

    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the accumulated problems joined
     * by ";". Callers test it with isNotBlank, so any non-empty message rejects the input. A null
     * domain yields its own message instead of a NullPointerException.
     */
    private String checkcontractpro(OcContractproDomain ocContractproDomain) {
        if (null == ocContractproDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocContractproDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults on a new model before insert: dataState becomes 0 only when it is unset, and
     * gmtCreate is kept if the caller already supplied it.
     */
    private void setcontractproDefault(OcContractpro ocContractpro) {
        if (null == ocContractpro) {
            return;
        }
        if (null == ocContractpro.getDataState()) {
            ocContractpro.setDataState(0);
        }
        // The date is read once, so on a fresh record gmtCreate and gmtModified hold the same
        // instant.
        Date date = getSysDate();
        if (null == ocContractpro.getGmtCreate()) {
            ocContractpro.setGmtCreate(date);
        }
        ocContractpro.setGmtModified(date);


        // A blank bill code is replaced by a random UUID with the hyphens removed, so every saved
        // record leaves this method with a code that savecontractpro can return.
        if (StringUtils.isBlank(ocContractpro.getContractproBillcode())) {
            ocContractpro.setContractproBillcode(createUUIDString());
            logger.debug("---uuid生成contractproBillcode:", ocContractpro.getContractproBillcode());
        }
    }

    @Override
    protected String createUUIDString() {
        return UUIDUtil.randomUUID().toString().replace("-", "");
    }

    private int getcontractproMaxCode() {
        int code = 0;
        try {
            return this.ocContractproMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcontractproMaxCode", e);
        }

        return code;
    }

    private void setcontractproUpdataDefault(OcContractpro ocContractpro) {
        if (null == ocContractpro) {
            return;
        }
        ocContractpro.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. A mapper failure is wrapped so that callers see only
     * ApiException.
     */
    private void savecontractproModel(OcContractpro ocContractpro) throws ApiException {
        if (null == ocContractpro) {
            return;
        }
        try {
            this.ocContractproMapper.insert(ocContractpro);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecontractproModel.ex", e);
        }
    }

    private void savecontractproBatchModel(List<OcContractpro> ocContractproList) throws ApiException {
        if (null == ocContractproList || ocContractproList.isEmpty()) {
            return;
        }
        try {
            this.ocContractproMapper.insertBatch(ocContractproList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecontractproBatchModel.ex", e);
        }
    }

    /**
     * This read helper and the ones below it log mapper exceptions and return null, so a caller
     * cannot tell a missing row from a failed query.
     */
    private OcContractpro getcontractproModelById(Integer contractproId) {
        if (null == contractproId) {
            return null;
        }
        try {
            return this.ocContractproMapper.selectByPrimaryKey(contractproId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcontractproModelById", e);
            return null;
        }
    }

    private OcContractpro getcontractproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocContractproMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcontractproModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. Zero rows (nothing matched) or several rows (the code was
     * not unique for the tenant) both raise ApiException.
     */
    private void delcontractproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ocContractproMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delcontractproModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delcontractproModelByCode.num");
        }
    }

    private void deletecontractproModel(Integer contractproId) throws ApiException {
        if (null == contractproId) {
            return;
        }
        int num = 0;
        try {
            num = this.ocContractproMapper.deleteByPrimaryKey(contractproId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletecontractproModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletecontractproModel.num");
        }
    }

    private void updatecontractproModel(OcContractpro ocContractpro) throws ApiException {
        if (null == ocContractpro) {
            return;
        }
        int num = 0;
        try {
            num = this.ocContractproMapper.updateByPrimaryKey(ocContractpro);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatecontractproModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatecontractproModel.num");
        }
    }

    /**
     * Conditional state change. Both the new and the old dataState are passed to the mapper, and a
     * null oldDataState is still put into the map.
     */
    private void updateStatecontractproModel(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractproId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractproId", contractproId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed entries, so an expmap entry with the same name (for example
        // "dataState") replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ocContractproMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecontractproModel.ex", e);
        }
        // Unlike update and delete by primary key, any positive count is accepted here, and only
        // zero rows (for example when the old state did not match) is treated as an error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecontractproModel.null");
        }
    }

    private void updateStatecontractproModelByCode(String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {

        // Only the bill code and dataState are checked. A blank tenantCode still reaches the
        // mapper as given.
        if (StringUtils.isBlank(contractproBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractproBillcode", contractproBillcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ocContractproMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecontractproModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecontractproModelByCode.null");
        }
    }

    /**
     * Copies the domain properties onto the given model, or onto a new one when it is null. A copy
     * failure is logged and turns into a null return, not an exception.
     */
    private OcContractpro makecontractpro(OcContractproDomain ocContractproDomain, OcContractpro ocContractpro) {
        if (null == ocContractproDomain) {
            return null;
        }
        if (null == ocContractpro) {
            ocContractpro = new OcContractpro();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractpro, ocContractproDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makecontractpro", e);
            return null;
        }
        return ocContractpro;
    }

    private OcContractproReDomain makeOcContractproReDomain(OcContractpro ocContractpro) {
        if (null == ocContractpro) {
            return null;
        }
        OcContractproReDomain ocContractproReDomain = new OcContractproReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractproReDomain, ocContractpro);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcContractproReDomain", e);
            return null;
        }
        return ocContractproReDomain;
    }

    /**
     * Returns null, not an empty list, when the query fails, so callers of the page and order-code
     * queries may receive a null list.
     */
    private List<OcContractpro> querycontractproModelPage(Map<String, Object> map) {
        try {
            return ocContractproMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querycontractproModel", e);
            return null;
        }
    }
    /**
     * Unlike the other read helpers, a failure here is rethrown as ApiException, so
     * getContractBillcodeByContractpro aborts instead of continuing with a null list.
     */
    private List<String> getContractBillcodeList(Map<String, Object> map) {
        try {
            return ocContractproMapper.getContractBillcode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querycontractproModel", e);
            throw new ApiException(SYS_CODE + ".getContractBillcodeList.ex", e);
        }
    }
    /**
     * Returns 0 when counting fails, so a failed count looks the same as an empty result.
     */
    private int countcontractpro(Map<String, Object> map) {
        int count = 0;
        try {
            count = ocContractproMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countcontractpro", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves: it validates, copies and applies defaults but does not
     * insert. The debug lines record the elapsed milliseconds after each step.
     */
    private OcContractpro createOcContractpro(OcContractproDomain ocContractproDomain) {
        long startTime = System.currentTimeMillis();
        String msg = checkcontractpro(ocContractproDomain);
        logger.debug(SYS_CODE+".saveContract1.9.1.1", System.currentTimeMillis()-startTime);

        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savecontractpro.checkcontractpro", msg);
        }
        OcContractpro ocContractpro = makecontractpro(ocContractproDomain, null);
        logger.debug(SYS_CODE+".saveContract1.9.1.2", System.currentTimeMillis()-startTime);
        setcontractproDefault(ocContractpro);
        logger.debug(SYS_CODE+".saveContract1.9.1.3获取订单扩展编号", System.currentTimeMillis()-startTime);
        return ocContractpro;
    }
    /**
     * Inserts one record and returns its bill code, which is the generated one when the caller
     * left it blank.
     */
    @Override
    public String savecontractpro(OcContractproDomain ocContractproDomain) throws ApiException {
        OcContractpro ocContractpro = createOcContractpro(ocContractproDomain);
        savecontractproModel(ocContractpro);
        return ocContractpro.getContractproBillcode();
    }

    /**
     * Returns null for a null or empty list. Every item is validated and built before the single
     * batch insert, so one invalid item throws before anything is written.
     */
    @Override
    public String savecontractproBatch(List<OcContractproDomain> ocContractproDomainList) throws ApiException {
        long startTime = System.currentTimeMillis();
        if (null == ocContractproDomainList || ocContractproDomainList.isEmpty()) {
            return null;
        }
        List<OcContractpro> ocContractproList = new ArrayList<>();
        String code  = "";
        for (OcContractproDomain ocContractproDomain: ocContractproDomainList){
            OcContractpro ocContractpro = createOcContractpro(ocContractproDomain);
            logger.debug(SYS_CODE+".saveContract1.9.1", System.currentTimeMillis()-startTime);
            // The bill code is overwritten on each pass, so the method returns only the last
            // item's code. With three items it returns the third one's.
            code = ocContractpro.getContractproBillcode();
            ocContractproList.add(ocContractpro);
        }
        savecontractproBatchModel(ocContractproList);
        logger.debug(SYS_CODE+".saveContract1.9.2保存订单扩展", System.currentTimeMillis()-startTime);
        return code;
    }

    @Override
    public void updatecontractproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException {
        updateStatecontractproModel(contractproId, dataState, oldDataState, map);
    }

    @Override
    public void updatecontractproStateByCode(String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException {
        updateStatecontractproModelByCode(tenantCode, contractproBillcode, dataState, oldDataState, map);
    }

    /**
     * The row is loaded by contractproId first. The domain is then copied onto that loaded row,
     * not onto a fresh object, and only gmtModified is refreshed before the update, which must
     * affect exactly one row.
     */
    @Override
    public void updatecontractpro(OcContractproDomain ocContractproDomain) throws ApiException {
        String msg = checkcontractpro(ocContractproDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatecontractpro.checkcontractpro", msg);
        }
        OcContractpro oldOcContractpro = getcontractproModelById(ocContractproDomain.getContractproId());
        if (null == oldOcContractpro) {
            throw new ApiException(SYS_CODE + ".updatecontractpro.null", "数据为空");
        }
        OcContractpro ocContractpro = makecontractpro(ocContractproDomain, oldOcContractpro);
        setcontractproUpdataDefault(ocContractpro);
        updatecontractproModel(ocContractpro);
    }

    @Override
    public OcContractpro getcontractpro(Integer contractproId) {
        return getcontractproModelById(contractproId);
    }

    @Override
    public void deletecontractpro(Integer contractproId) throws ApiException {
        deletecontractproModel(contractproId);
    }

    /**
     * The list and the count are both driven by the same map. On failure the list is null and the
     * record count is 0, but a QueryResult is still returned.
     */
    @Override
    public QueryResult<OcContractpro> querycontractproPage(Map<String, Object> map) {
        List<OcContractpro> ocContractproList = querycontractproModelPage(map);
        QueryResult<OcContractpro> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countcontractpro(map));
        result.setPageTools(pageTools);
        result.setList(ocContractproList);
        return result;
    }

    /**
     * Both the tenant and the bill code must be non-blank, otherwise null is returned without a
     * query, just as when no row matches.
     */
    @Override
    public OcContractpro getcontractproByCode(String tenantCode, String contractproBillcode) throws ApiException {
        if (StringUtils.isBlank(contractproBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractproBillcode", contractproBillcode);
        return getcontractproModelByCode(map);
    }

    /**
     * Blank arguments return without effect. Otherwise exactly one row must be deleted, or
     * ApiException is thrown.
     */
    @Override
    public void deletecontractproByCode(String tenantCode, String contractproBillcode) throws ApiException {
        if (StringUtils.isBlank(contractproBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractproBillcode", contractproBillcode);
        delcontractproModelByCode(map);
    }


    /**
     * Filters by contract bill code and tenant through the base-class query-map helper. Blank
     * arguments give null rather than an empty list.
     */
    @Override
    public List<OcContractpro> querycontractproByOrderCode(String tenantCode, String contractBillcode) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        return querycontractproModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
    }
    /**
     * Static, so it is shared by every instance in the JVM. It holds the same keys as the remote
     * cache and is written only the first time a key is seen locally.
     */
    private static Map<String, Object> CONTRACT_PRO_OBJ = new ConcurrentHashMap<>();

    /**
     * Builds a per-day counter key, advances the counter, zero-pads it to four digits and saves it
     * as a new record whose value is that number. It returns "success" or throws ApiException.
     */
    @Override
    public String createContractPro(Map<String, Object> map) {
        StringBuffer sbKey =  new StringBuffer();
        // Only entries whose name contains "key" (case-sensitive, so "proKey" does not match) add
        // their value and a "-" to the key. The order follows the map's key iteration. For example
        // {"orderkey":"A"} gives "A-" followed by today's yyyyMMdd string.
        map.keySet().stream().forEach(
                k ->{
                    if(k.contains("key")){
                        sbKey.append(map.get(k)).append("-");
                    }
                }
        );
        sbKey.append(DateUtil.getDateString(new Date(),"yyyyMMdd"));
        String key = sbKey.toString();
        // A blank remote value starts the day at "0001". Otherwise the counter is advanced from
        // the remote value.
        String orderCount = DisUtil.getDisCache().getRemot(key);
        if(StringUtils.isNotBlank(orderCount)){
            // When the key is already known locally, the larger of the local and remote values is
            // taken and then incremented. For example, remote "5" and local "7" give "8", but the
            // local entry stays "7".
            if(CONTRACT_PRO_OBJ.containsKey(key)){
                if(Integer.parseInt(CONTRACT_PRO_OBJ.get(key)+"") > Integer.valueOf(orderCount)){
                    orderCount =CONTRACT_PRO_OBJ.get(key)+"";
                }
                orderCount = Integer.valueOf(orderCount)+1+"";
            }else{
                // First local sight of the key: remote "5" becomes "6", and "6" is also stored in
                // the static map.
                orderCount = Integer.valueOf(orderCount)+1+"";
                CONTRACT_PRO_OBJ.put(key,orderCount);
            }

        }else{
            orderCount = "0001";
        }

        // The new counter is written back under the same key before the record is saved, so it has
        // advanced even if the save below fails.
        DisUtil.getDisCache().set(key,orderCount,86400);
        try {
            // Pads to at least four digits: 6 becomes "0006", while 12345 stays "12345".
            DecimalFormat df = new DecimalFormat("0000");
            String daySn = df.format(Integer.parseInt(orderCount));
            OcContractproDomain pro = new OcContractproDomain();
            // These four bill codes are optional, and a missing entry is saved as an empty string.
            pro.setContractBillcode(map.get("contractBillcode") == null ? "":map.get("contractBillcode").toString());
            pro.setContractBbillcode(map.get("contractBbillcode") == null ? "":map.get("contractBbillcode").toString());
            pro.setContractNbillcode(map.get("contractNbillcode") == null?  "":map.get("contractNbillcode").toString());
            pro.setContractNbbillcode(map.get("contractNbbillcode") == null?  "":map.get("contractNbbillcode").toString());
            // proKey, proName and tenantCode must be present, because toString on a missing entry
            // throws. That failure is logged below and passed on to the caller as an
            // ApiException.
            pro.setContractproKey(map.get("proKey").toString());
            pro.setContractproName(map.get("proName").toString());
            pro.setContractproValue(daySn);
            pro.setTenantCode(map.get("tenantCode").toString());
            this.savecontractpro(pro);
        }catch (Exception e){
            // Only the message is logged here. The full exception travels on as the cause of the
            // ApiException.
            this.logger.error(SYS_CODE + ".createContractPro.ex", e.getMessage());
            throw new ApiException(SYS_CODE + ".createContractPro.ex", e);
        }
        return "success";
    }

    /**
     * Resolves the contract bill codes matching a receiver name and/or receiver phone. It returns
     * an empty list when the map is null or has no tenantCode, and when neither filter is given.
     */
    @Override
    public List<String> getContractBillcodeByContractpro(Map<String, Object> map){
        List<String> contractBillcodeList = new ArrayList<>();
        if(null  == map){
            this.logger.error(SYS_CODE + ".getContractBillcodeByContractpro.null", "map is null");
            return contractBillcodeList;
        }
        if (!map.containsKey("tenantCode")) {
            this.logger.error(SYS_CODE + ".getContractBillcodeByContractpro.null", "tenantCode is null");
            return contractBillcodeList;
        }
        //判断是否存在收货人名称
        if (map.containsKey("goodsReceiptMem") && null != map.get("goodsReceiptMem")) {
            String goodsReceiptMem =  String.valueOf(map.get("goodsReceiptMem"));
            if (StringUtils.isNotBlank(goodsReceiptMem)) {
                Map<String, Object> queryMap = new HashMap<>();
                queryMap.put("contractproKey", "goodsReceiptMem");
                queryMap.put("contractproValue1", goodsReceiptMem);
                queryMap.put("tenantCode", map.get("tenantCode"));
                List<String> contractBillcodes = getContractBillcodeList(queryMap);
                // A given name that matches no record returns null at once, so the phone filter is
                // never checked.
                if (!ListUtil.isNotEmpty(contractBillcodes)) {
                    return null;
                }
                contractBillcodeList.addAll(contractBillcodes);
                // The consumed filter is removed from the caller's map, which changes the map the
                // caller passed in.
                map.remove("goodsReceiptMem");
            }
        }
        //判断是否存在收货人号码
        if (map.containsKey("goodsReceiptPhone") && null != map.get("goodsReceiptPhone")) {
            String goodsReceiptPhone =  String.valueOf(map.get("goodsReceiptPhone"));
            if (StringUtils.isNotBlank(goodsReceiptPhone)) {
                Map<String, Object> queryMap = new HashMap<>();
                queryMap.put("contractproKey", "goodsReceiptPhone");
                queryMap.put("contractproValue1", goodsReceiptPhone);
                queryMap.put("tenantCode", map.get("tenantCode"));
                List<String> contractBillcodes = getContractBillcodeList(queryMap);
                if (!ListUtil.isNotEmpty(contractBillcodes)) {
                    return null;
                }
                // With no name results the phone results are taken as they are. Otherwise only
                // common codes are kept: name [A,B] and phone [B,C] give [B]. An empty
                // intersection yields an empty list, not null.
                contractBillcodeList = ListUtil.isEmpty(contractBillcodeList) ? contractBillcodes : contractBillcodes.stream().filter(contractBillcodeList::contains).collect(Collectors.toList());
                map.remove("goodsReceiptPhone");
            }
        }
        // Removes duplicate codes, since one contract can have several matching records.
        contractBillcodeList = contractBillcodeList.stream().distinct().collect(Collectors.toList());

        return contractBillcodeList;
    }

    /**
     * When the map holds a non-blank contractBillcode and the list is not empty, only the listed
     * codes that also appear in contractBillcodeList are kept. In every other case the list is
     * returned unchanged, including null.
     */
    @Override
    public List<String> intersectionContractBillcodeData(final Map<String, Object> map, List<String> contractBillcodeList) {
        //contractBillcode 非必传，当传这个字段的时候，要做搜索结果与其取交集
        if (map.containsKey("contractBillcode") && null != map.get("contractBillcode")) {
            if (ListUtil.isNotEmpty(contractBillcodeList)) {
                String contractBillcode = String.valueOf(map.get("contractBillcode"));
                if (StringUtils.isNotBlank(contractBillcode)) {
                    List<String> newList = new ArrayList<>();
                    // The value is split on commas without trimming, so " B" does not match "B".
                    // The result follows the order of the caller's string: "A,B" against [B,C]
                    // gives [B].
                    List<String> strings = Arrays.asList(contractBillcode.split(","));
                    for(String string:strings)
                    {
                        if(contractBillcodeList.contains(string))
                        {
                            newList.add(string);
                        }
                    }
                    return newList;
                }
            }
        }
        return contractBillcodeList;
    }
}
