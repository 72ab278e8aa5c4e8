/*
 * Manages product master records through a mapper and derives price-tracking entries from them.
 * Create paths validate a domain object, copy it onto a model, fill in state, timestamps and code,
 * and then insert it. Update paths load the stored row by id, overlay the domain onto it and write
 * it back. Read, delete and state-change paths go through private helpers that turn mapper
 * failures into either ApiException or a logged null/zero. saveMasterToYiMian joins label sell
 * barcodes with master rows, filters and deduplicates them by rpcCode, and sends the result as one
 * JSON batch to another service.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgProductMasterCdlMapper;
import com.talvibex.laser.service.pg.domain.PgProductMasterCdlDomain;
import com.talvibex.laser.service.pg.domain.PgProductMasterCdlReDomain;
import com.talvibex.laser.service.pg.domain.QstPriceTrackingListDomain;
import com.talvibex.laser.service.pg.model.PgLabel;
import com.talvibex.laser.service.pg.model.PgProductMasterCdl;
import com.talvibex.laser.service.pg.service.PgLabelService;
import com.talvibex.laser.service.pg.service.PgProductMasterCdlService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 商品主数据表
 *
 */
public class PgProductMasterCdlServiceImpl extends BaseServiceImpl  implements PgProductMasterCdlService {
    /**
     * Prefix for every log entry and ApiException code raised here, with the method name and a
     * suffix (".ex", ".num", ".null") appended.
     */
    private static final String SYS_CODE = "pg.PICK.PgProductMasterCdlServiceImpl";

    /**
     * Set through its setter before any method runs; every persistence call goes through it.
     */
    private PgProductMasterCdlMapper pgProductMasterCdlMapper;
    /**
     * Only saveMasterToYiMian uses this, to read the label list.
     */
    private PgLabelService pgLabelService;

    public void setPgLabelService(PgLabelService pgLabelService) {
        this.pgLabelService = pgLabelService;
    }

    public void setPgProductMasterCdlMapper(PgProductMasterCdlMapper pgProductMasterCdlMapper) {
        this.pgProductMasterCdlMapper = pgProductMasterCdlMapper;
    }

    /**
     * Reads the current time from the database through the mapper, so timestamps match the
     * database clock; on failure it logs and returns null, which then lands in
     * gmtCreate/gmtModified.
     */
    private Date getSysDate(){
        try{
            return this.pgProductMasterCdlMapper.selectSysDate();
        }catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when the domain is valid, otherwise the accumulated problems;
	 * callers treat any non-blank result as a failure.
	 */
	private String checkProductMasterCdl(PgProductMasterCdlDomain pgProductMasterCdlDomain) {
        if (null == pgProductMasterCdlDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pgProductMasterCdlDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
		return msg;
	}

    /**
     * Fills the fields a new record needs: dataState defaults to 0 and gmtCreate is kept if the
     * caller set it. gmtModified is always overwritten with the same database time, so on a fresh
     * record both dates are equal.
     */
    private void setProductMasterCdlDefault(PgProductMasterCdl pgProductMasterCdl) {
        if (null == pgProductMasterCdl) {
            return;
        }
        if (null == pgProductMasterCdl.getDataState()) {
            pgProductMasterCdl.setDataState(0);
        }
        Date date = getSysDate();
        if (null == pgProductMasterCdl.getGmtCreate()) {
            pgProductMasterCdl.setGmtCreate(date);
        }
        pgProductMasterCdl.setGmtModified(date);
        // A code is generated only when the caller left it blank, scoped by the record's tenant
        // code.
        if (StringUtils.isBlank(pgProductMasterCdl.getCode())) {
            pgProductMasterCdl.setCode(getNo(null,"PgProductMasterCdl","pgProductMasterCdl",pgProductMasterCdl.getTenantCode()));
        }
    }

    private int getProductMasterCdlMaxCode(){
        int code=0;
        try {
            return this.pgProductMasterCdlMapper.getMaxCode();
        }catch (Exception e) {
            logger.error(SYS_CODE + ".getProductMasterCdlMaxCode", e);
        }
        return code;
    }

	/**
	 * On update only gmtModified changes; gmtCreate and code keep the values from the stored row.
	 */
	private void setProductMasterCdlUpdataDefault(PgProductMasterCdl pgProductMasterCdl) {
        if (null == pgProductMasterCdl) {
            return;
        }
        pgProductMasterCdl.setGmtModified(getSysDate());
	}

    /**
     * Single insert; any mapper error is rethrown as ApiException so the caller sees the failure.
     */
    private void saveProductMasterCdlModel(PgProductMasterCdl pgProductMasterCdl) throws ApiException {
        if (null == pgProductMasterCdl) {
            return;
        }
        try {
            this.pgProductMasterCdlMapper.insert(pgProductMasterCdl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProductMasterCdlModel.ex", e);
        }
    }

    /**
     * Null or empty lists are a no-op rather than an empty insert.
     */
    private void saveProductMasterCdlBatchModel(List<PgProductMasterCdl> pgProductMasterCdlList) throws ApiException {
        if (null == pgProductMasterCdlList || pgProductMasterCdlList.isEmpty()) {
            return;
        }
        try {
            this.pgProductMasterCdlMapper.insertBatch(pgProductMasterCdlList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProductMasterCdlBatchModel.ex", e);
        }
    }

    /**
     * Read helpers log and return null on failure, so callers cannot tell a missing row from a
     * query error.
     */
    private PgProductMasterCdl getProductMasterCdlModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try{
            return this.pgProductMasterCdlMapper.selectByPrimaryKey(id);
        }catch (Exception e) {
            logger.error(SYS_CODE + ".getProductMasterCdlModelById", e);
            return null;
        }
    }

    /**
     * The map must carry tenantCode and code; an empty map returns null without querying.
     */
    private PgProductMasterCdl getProductMasterCdlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pgProductMasterCdlMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProductMasterCdlModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and code and requires exactly one row deleted: zero (not found) or more
     * than one both throw the ".num" error.
     */
    private void delProductMasterCdlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.pgProductMasterCdlMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProductMasterCdlModelByCode.ex", e);
        }
        // The exact-one check also protects against a code that matches several rows.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delProductMasterCdlModelByCode.num");
        }
    }

    /**
     * Same exact-one rule as the code-based delete, keyed by primary key.
     */
    private void deleteProductMasterCdlModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int count = 0;
        try {
            count = this.pgProductMasterCdlMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProductMasterCdlModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteProductMasterCdlModel.num");
        }
    }

    /**
     * The update must touch exactly one row, otherwise ".num" is thrown.
     */
    private void updateProductMasterCdlModel(PgProductMasterCdl pgProductMasterCdl) throws ApiException {
        if (null == pgProductMasterCdl) {
            return;
        }
        int count = 0;
        try {
            count = this.pgProductMasterCdlMapper.updateByPrimaryKey(pgProductMasterCdl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProductMasterCdlModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateProductMasterCdlModel.num");
        }
    }

    /**
     * Builds a parameter map with id, target state and expected old state, then merges expmap on
     * top, so expmap keys with the same names replace those values.
     */
    private void updateStateProductMasterCdlModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.pgProductMasterCdlMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProductMasterCdlModel.ex", e);
        }
        // Unlike update and delete, any positive count is accepted here; zero rows (for example
        // when oldDataState does not match) throws ".null".
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProductMasterCdlModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenantCode plus code; a blank code or null
     * dataState is silently ignored.
     */
    private void updateStateProductMasterCdlModelByCode(String tenantCode,String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(code) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("code", code);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.pgProductMasterCdlMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProductMasterCdlModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProductMasterCdlModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null is passed;
     * update passes the stored row so fields are overlaid on it. Returns null if copying fails.
     */
    private PgProductMasterCdl makeProductMasterCdl(PgProductMasterCdlDomain pgProductMasterCdlDomain, PgProductMasterCdl pgProductMasterCdl) {
        if (null == pgProductMasterCdlDomain) {
            return null;
        }
        if(null == pgProductMasterCdl){
            pgProductMasterCdl = new PgProductMasterCdl();
        }
        try {
            BeanUtils.copyAllPropertys(pgProductMasterCdl, pgProductMasterCdlDomain);
        }catch (Exception e) {
            logger.error(SYS_CODE + ".makeProductMasterCdl", e);
            return null;
        }
        return pgProductMasterCdl;
    }

    /**
     * Builds a response domain from a model by property copy; logs and returns null on failure.
     */
    private PgProductMasterCdlReDomain makePgProductMasterCdlReDomain(PgProductMasterCdl pgProductMasterCdl) {
        if (null == pgProductMasterCdl) {
            return null;
        }
        PgProductMasterCdlReDomain pgProductMasterCdlReDomain = new PgProductMasterCdlReDomain();
        try {
            BeanUtils.copyAllPropertys(pgProductMasterCdlReDomain, pgProductMasterCdl);
        }catch (Exception e) {
            logger.error(SYS_CODE + ".makePgProductMasterCdlReDomain", e);
            return null;
        }
        return pgProductMasterCdlReDomain;
    }

    /**
     * The caller's map is passed straight to the mapper, so paging and filter keys are whatever
     * the mapper query expects; returns null on error.
     */
    private List<PgProductMasterCdl> queryProductMasterCdlModelPage(Map<String, Object> parammap) { 
        try {
            return this.pgProductMasterCdlMapper.query(parammap);
        }catch (Exception e) {
            logger.error(SYS_CODE + ".queryProductMasterCdlModel", e);
            return null;
        }
    }    

    /**
     * Returns 0 when counting fails, so a failed count looks like an empty result.
     */
    private int countProductMasterCdl(Map<String, Object> map) {
        int count = 0;
        try{
            count = this.pgProductMasterCdlMapper.count(map);
        }catch (Exception e) {
            logger.error(SYS_CODE + ".countProductMasterCdl", e);
        }
        return count;
    }

    /**
     * Validation failure throws before any copying; otherwise the record gets its defaults,
     * including a generated code.
     */
    private PgProductMasterCdl createPgProductMasterCdl(PgProductMasterCdlDomain pgProductMasterCdlDomain) {
        String msg = checkProductMasterCdl(pgProductMasterCdlDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".saveProductMasterCdl.checkProductMasterCdl", msg);
        }
        PgProductMasterCdl pgProductMasterCdl = makeProductMasterCdl(pgProductMasterCdlDomain, null);
        setProductMasterCdlDefault(pgProductMasterCdl);
        return pgProductMasterCdl;
    }

	/**
	 * Returns the record's code, either the one supplied or the generated one.
	 */
	@Override
    public String saveProductMasterCdl(PgProductMasterCdlDomain pgProductMasterCdlDomain) throws ApiException {
        PgProductMasterCdl pgProductMasterCdl = createPgProductMasterCdl(pgProductMasterCdlDomain);
        saveProductMasterCdlModel(pgProductMasterCdl);
        return pgProductMasterCdl.getCode();
    }

    /**
     * Every item is validated and defaulted before the single batch insert, so one invalid item
     * throws before anything is written.
     */
    @Override
    public String saveProductMasterCdlBatch(List<PgProductMasterCdlDomain> pgProductMasterCdlDomainList) throws ApiException {
        if (null == pgProductMasterCdlDomainList || pgProductMasterCdlDomainList.isEmpty()) {
            return null;
        }
        List<PgProductMasterCdl> pgProductMasterCdlList = new ArrayList<>();
        String code = "";
        for (PgProductMasterCdlDomain pgProductMasterCdlDomain : pgProductMasterCdlDomainList) {
            PgProductMasterCdl pgProductMasterCdl = createPgProductMasterCdl(pgProductMasterCdlDomain);
            code = pgProductMasterCdl.getCode();
            pgProductMasterCdlList.add(pgProductMasterCdl);
        }
        saveProductMasterCdlBatchModel(pgProductMasterCdlList);
        // Only the last item's code is returned; for items A, B, C the result is C's code.
        return code;
    }

    /**
     * A null id is ignored here; a null dataState is ignored one level down.
     */
    @Override
	public void updateProductMasterCdlState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        updateStateProductMasterCdlModel(id, dataState, oldDataState, map);
	}

    /**
     * Both tenantCode and code must be non-blank, otherwise nothing happens and no error is
     * raised.
     */
    @Override
    public void updateProductMasterCdlStateByCode(String tenantCode,String code, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateProductMasterCdlModelByCode(tenantCode,code, dataState, oldDataState, map);
    }

    /**
     * Validates, then requires the row with the domain's id to exist, throwing ".null" when it
     * does not.
     */
    @Override
    public void updateProductMasterCdl(PgProductMasterCdlDomain pgProductMasterCdlDomain) throws ApiException {
        String msg = checkProductMasterCdl(pgProductMasterCdlDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".updateProductMasterCdl.checkProductMasterCdl", msg);
        }
        PgProductMasterCdl oldPgProductMasterCdl = getProductMasterCdlModelById(pgProductMasterCdlDomain.getId());
        if(null == oldPgProductMasterCdl){
            throw new ApiException(SYS_CODE + ".updateProductMasterCdl.null", "数据为空");
        }
        // The stored row is the copy target, so its fields are overlaid by the domain's before the
        // update.
        PgProductMasterCdl pgProductMasterCdl = makeProductMasterCdl(pgProductMasterCdlDomain, oldPgProductMasterCdl);
        setProductMasterCdlUpdataDefault(pgProductMasterCdl);
        updateProductMasterCdlModel(pgProductMasterCdl);
    }

    @Override
    public PgProductMasterCdl getProductMasterCdl(Integer id) {
        if (null == id) {
            return null;
        }
        return getProductMasterCdlModelById(id);
    }

    @Override
    public void deleteProductMasterCdl(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        deleteProductMasterCdlModel(id);
    }

    /**
     * Runs the list query and the count with the same map; the list may be null on query failure
     * while the count falls back to 0.
     */
    @Override
    public QueryResult<PgProductMasterCdl> queryProductMasterCdlPage(Map<String, Object> map) {
        List<PgProductMasterCdl> pgProductMasterCdlList = queryProductMasterCdlModelPage(map);
        QueryResult<PgProductMasterCdl> queryResult = new QueryResult<PgProductMasterCdl>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProductMasterCdl(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pgProductMasterCdlList);
        return queryResult;
    }

    /**
     * Blank tenantCode or code returns null without querying.
     */
    @Override
    public PgProductMasterCdl getProductMasterCdlByCode(String tenantCode, String code) throws ApiException {
        if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("code", code);
        return getProductMasterCdlModelByCode(map);
    }

    /**
     * Blank arguments are a silent no-op; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteProductMasterCdlByCode(String tenantCode, String code) throws ApiException {
        if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("code", code);
        delProductMasterCdlModelByCode(map);
    }

    /**
     * Builds price-tracking entries from product master rows whose GTIN list contains a known sell
     * barcode, then sends them in one batch.
     */
    @Override
    public void saveMasterToYiMian() throws ApiException {
        // Passing null loads the label list with no filter; its sell barcodes become the set each
        // master row is matched against.
        List<PgLabel> pgLabelList = pgLabelService.queryLabelModelPage(null);
        logger.info(".saveMasterToYiMian","pgLabelList.size="+pgLabelList.size());
        //获取所有售卖码列表
        List<String> collectSellBarcode = pgLabelList.stream().map(p -> p.getSellBarcode()).collect(Collectors.toList());
        // Candidate master rows come from a dedicated mapper query rather than the paged query.
        List<PgProductMasterCdl> masterCdlList = pgProductMasterCdlMapper.getListForBlackList();
        logger.info(".saveMasterToYiMian","masterCdlList.size="+masterCdlList.size());
        // A row is kept when it is not blocked or its brand is whitelisted, its rpcCode is
        // non-blank, and at least one sell barcode equals one of its comma-separated gtinCode
        // entries. Example: gtinCode "111,222" with a sell barcode "222" matches.
        List<PgProductMasterCdl> collectMaster = masterCdlList.stream().filter(p -> {
                    return ((!isBlockList(p.getCategoryCn(), p.getBrandCn())) || isWhiteList(p.getBrandCn())) &&
                            org.apache.commons.lang3.StringUtils.isNotBlank(p.getRpcCode()) &&
                            collectSellBarcode.stream().anyMatch(s -> toList(p.getGtinCode()).contains(s));
                }

        ).map(p -> {
                    // Mutates the loaded rows in place: fpcCode becomes the largest of its
                    // comma-separated values, and spaces are stripped from rpcCode before it is
                    // used as a key.
                    p.setFpcCode(getMaxFpcCode(p.getFpcCode()));
                    p.setRpcCode(replaceStr(p.getRpcCode()));
                    return p;
                }
        ).distinct().collect(Collectors.toList());
        logger.info(".saveMasterToYiMian","collectMaster.size="+collectMaster.size());
        // Keeps one row per cleaned rpcCode, choosing the one with the later gmtCreate; on equal
        // times the second row wins because after() is false.
        Map<String, PgProductMasterCdl> latestStations = collectMaster.parallelStream().collect(Collectors.toMap(PgProductMasterCdl::getRpcCode, Function.identity(),
                (c1, c2) -> c1.getGmtCreate().after(c2.getGmtCreate()) ? c1 : c2));

        List<PgProductMasterCdl> masterCdls = new ArrayList<>(latestStations.values());
        List<QstPriceTrackingListDomain> priceTrackingList = masterCdls.stream().map(p -> toTrackingData(p)).collect(Collectors.toList());

        logger.info(".saveMasterToYiMian","priceTrackingList.size="+priceTrackingList.size());

        // Failures in the remote batch save are logged inside the helper and do not propagate from
        // this method.
        qstPriceTrackingSaveBatch(priceTrackingList);
    }

    /**
     * Brands in the first list are never whitelisted, even after the block check; only the two
     * names in strs return true, so they pass the filter even when their category is blocked.
     */
    private boolean isWhiteList(String brandCn) {
        if ("沙宣".equals(brandCn) || "急护美人".equals(brandCn) || "海肌源".equals(brandCn)
                || "欧仕派".equals(brandCn) || "植感哲学".equals(brandCn) || "L".equals(brandCn) ||
        "急救美人".equals(brandCn) ||"息可舒".equals(brandCn) ||"帮庭".equals(brandCn)) {
            return false;
        }
        String[] strs = {"Joy","风倍清"};
        if (Arrays.asList(strs).contains(brandCn)) {
            return true;
        }
        return false;
    }

    /**
     * Serialises the whole list to JSON under one parameter and calls the named internal service
     * once; any exception is logged and swallowed.
     */
    private void qstPriceTrackingSaveBatch(List<QstPriceTrackingListDomain> priceTrackingList) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("qstPriceTrackingListDomainList",JsonUtil.buildNormalBinder().toJson(priceTrackingList));
            internalInvoke("pg.qstPriceTrackingList.savetPriceTrackingListBatch",params);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".qstPriceTrackingSaveBatch", e);
        }
    }

    /**
     * Maps a master row to a tracking entry; barcode comes from fpcItemBarcode, not from the
     * matched GTIN, and updateTime is the application clock, not the database time.
     */
    private QstPriceTrackingListDomain toTrackingData(PgProductMasterCdl p) {
        QstPriceTrackingListDomain track = new QstPriceTrackingListDomain();
        track.setBarcode(p.getFpcItemBarcode());
        track.setBrand(p.getBrandCn());
        track.setCategory(p.getCategoryCn());
        // Every entry gets the same fixed platform value.
        track.setPlatform("JD");
        track.setFpcCode(p.getFpcCode());
        track.setRpcCode(p.getRpcCode());
        track.setRpcName(p.getRpcProductName());
        track.setUpdateTime(new Date());
        return track;
    }

    /**
     * Blocks a row when its brand is the single named brand or its category is one of the three
     * listed values; str is the category.
     */
    private boolean isBlockList(String str, String brandCn) {
        if ("沙宣".equals(brandCn)) {
            return true;
        }
        String[] strs = {"N/A", "家居护理", "护肤品类"};
        if (Arrays.asList(strs).contains(str)) {
            return true;
        }
        return false;
    }

    private String replaceStr(String rpcCode) {
        rpcCode = rpcCode.replace(" ", "");
        rpcCode = rpcCode.replace("\u00A0", "");
        return rpcCode;
    }

    /**
     * Collections.max compares strings lexicographically, so for "100,99,200" the result is "99",
     * not "200".
     */
    private String getMaxFpcCode(String str) {
        return Collections.max(toList(str));
    }

    /**
     * Splits on commas using commons-lang3, which drops empty tokens, so "1,,2" yields ["1","2"].
     */
    private List<String> toList(String Str) {
        return Arrays.asList(org.apache.commons.lang3.StringUtils.split(Str, ","));
    }

}
