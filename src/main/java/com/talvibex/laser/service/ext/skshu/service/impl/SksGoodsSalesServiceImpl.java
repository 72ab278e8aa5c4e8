/*
 * Keeps goods-level sales rows through an injected mapper, offering single and batch inserts,
 * id-based update, state changes by id or by code, lookups, a paged query and deletes. Write
 * helpers turn mapper failures into ApiException, while read helpers log the failure and return
 * null or zero. sendSaveOrderSales walks a contract's goods lines and handles each first-seen SKU
 * number and goods number once. For each it either increments an existing sales row's count,
 * quantity and money, or creates a row seeded from that line. SKU rows go through
 * SksSkuSalesService, and goods rows go through this class's own query, update and save methods.
 * Every touched row is then pushed to three search-engine services through the internal router,
 * and only the storeBatch reply decides between "success" and "error".
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksGoodsSalesMapper;
import com.talvibex.laser.service.ext.skshu.domain.es.StoreDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksGoodsSalesDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksGoodsSalesReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSkuSalesDomain;
import com.talvibex.laser.service.ext.skshu.model.SksGoodsSales;
import com.talvibex.laser.service.ext.skshu.model.SksSkuSales;
import com.talvibex.laser.service.ext.skshu.service.SksGoodsSalesService;
import com.talvibex.laser.service.ext.skshu.service.SksSkuSalesService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for goods-level sales rows; sendSaveOrderSales also drives the SKU-level service and
 * pushes both to the search engine.
 */
public class SksGoodsSalesServiceImpl extends BaseServiceImpl implements SksGoodsSalesService {
	/**
	 * Prefix for the log keys written by sendSaveOrderSales and the search-engine send helpers.
	 */
	private static final String SYS_CODE = "SKS.SksGoodsSalesServiceImpl";
	/**
	 * Exposes the injected SKU-level service that sendSaveOrderSales depends on.
	 */
	public SksSkuSalesService getSksSkuSalesService( ) {
		return sksSkuSalesService;
	}
	/**
	 * Must be called before sendSaveOrderSales, which uses the field without a null check.
	 */
	public void setSksSkuSalesService(SksSkuSalesService sksSkuSalesService ) {
		this.sksSkuSalesService = sksSkuSalesService;
	}
	/**
	 * Used only by sendSaveOrderSales, to query, update and save SKU-level sales rows.
	 */
	private SksSkuSalesService sksSkuSalesService;
    /**
     * Every persistence helper below calls this without a null check, so the setter must run
     * before any service method.
     */
    private SksGoodsSalesMapper sksGoodsSalesMapper;

    public void setSksGoodsSalesMapper(SksGoodsSalesMapper sksGoodsSalesMapper) {
        this.sksGoodsSalesMapper = sksGoodsSalesMapper;
    }
    /**
     * Returns null if the database time lookup fails. Callers then keep null audit timestamps
     * instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.sksGoodsSalesMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("SKS.SksGoodsSalesServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns "" when the input is valid, otherwise the concatenated messages. Callers treat any
     * non-blank result as a rejection.
     */
    private String checkGoodsSales(SksGoodsSalesDomain sksGoodsSalesDomain) {
        // A null domain yields a fixed non-blank message, so callers reject it just as they reject
        // a domain that fails a field check.
        if (null == sksGoodsSalesDomain) {
            return "参数为空";
        }
        String str="";
        // Each failed check appends its own message ending in a semicolon, so several failures
        // would join into one string. Only the tenant code is checked at present.
        if(StringUtils.isBlank(sksGoodsSalesDomain.getTenantCode())){
            str+="TenantCode为空;";
        }
        return str;
    }

    /**
     * The default state is 0. gmtCreate is kept if already set, while gmtModified is always
     * refreshed. A sales code is generated only when blank.
     */
    private void setGoodsSalesDefault(SksGoodsSales sksGoodsSales) {
        if (null == sksGoodsSales) {
            return;
        }
        // A state already set by the caller is kept; only a missing one gets the default.
        if (null == sksGoodsSales.getDataState()) {
            sksGoodsSales.setDataState(0);
        }
        // The time is fetched once so that a new row gets the same value for gmtCreate and
        // gmtModified. When the lookup fails, both stay null unless gmtCreate was already set.
        Date sysDate = getSysDate();
        if (null == sksGoodsSales.getGmtCreate()) {
            sksGoodsSales.setGmtCreate(sysDate);
        }
        sksGoodsSales.setGmtModified(sysDate);

        if ( StringUtils.isBlank(sksGoodsSales.getSalesCode()) ) {
            // The code comes from the inherited getNo, keyed by the entity names and the row's
            // tenant code. This runs after the copy from the domain, so a caller-supplied code
            // wins.
            sksGoodsSales.setSalesCode(getNo(null, "SksGoodsSales", "sksGoodsSales", sksGoodsSales.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper call throws.
     */
    private int getGoodsSalesMaxCode() {
        // Used only as the fallback; on success the mapper value is returned directly.
        int maxcode = 0;
        try {
            return this.sksGoodsSalesMapper.getMaxCode() ;
        } catch (Exception e) {
		    this.logger.error("SKS.SksGoodsSalesServiceImpl.getGoodsSalesMaxCode", e);
        }
        return  maxcode;
    }


    /**
     * Only gmtModified is touched on update, so gmtCreate, dataState and salesCode keep whatever
     * the copy onto the loaded row left.
     */
    private void setGoodsSalesUpdataDefault(SksGoodsSales sksGoodsSales) {
        if (null == sksGoodsSales) {
            return;
        }
        sksGoodsSales.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Any mapper failure is rethrown as ApiException, so the
     * caller never mistakes a failed insert for success.
     */
    private void saveGoodsSalesModel(SksGoodsSales sksGoodsSales)
            throws ApiException {
        if (null == sksGoodsSales) {
            return;
        }
        try {
            this.sksGoodsSalesMapper.insert(sksGoodsSales);
        } catch (Exception e) {
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.saveGoodsSalesModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one mapper call. A null or empty list does nothing and raises no
     * error.
     */
    private void saveGoodsSalesBatchModel(List<SksGoodsSales> sksGoodsSalesList)
            throws ApiException {
        if (null == sksGoodsSalesList || sksGoodsSalesList.isEmpty()) {
            return;
        }
        try {
            this.sksGoodsSalesMapper.insertBatch(sksGoodsSalesList);
        } catch (Exception e) {
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.saveGoodsSalesBatchModel.ex", e);
        }
    }

    /**
     * Read failures are logged and turned into null, so to callers a failed query looks the same
     * as a missing row.
     */
    private SksGoodsSales getGoodsSalesModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.sksGoodsSalesMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
        	this.logger.error("SKS.SksGoodsSalesServiceImpl.getGoodsSalesModelById", e);
        }
        return null;
    }
    /**
     * The map comes from getGoodsSalesByCode and carries tenantCode and salesCode. A null or empty
     * map returns null without querying.
     */
    private SksGoodsSales getGoodsSalesModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        try {

            return this.sksGoodsSalesMapper.getByCode(map);
        } catch (Exception e) {
        	this.logger.error("SKS.SksGoodsSalesServiceImpl.getGoodsSalesModelByCode", e);
        }
        return null;
    }
    /**
     * Exactly one row must be deleted. A zero or multi-row match throws, so a missing code is an
     * error here and not a no-op.
     */
    private void delGoodsSalesModelByCode(Map<String,Object> map) {
        // A null or empty map returns before the exactly-one check, so that check applies only
        // when a real lookup is attempted.
        if (null == map || map.isEmpty() ) {
            return;
        }
        int num = 0;
        try {
            num = this.sksGoodsSalesMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.delGoodsSalesModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.delGoodsSalesModelByCode.num");
        }
    }

    /**
     * A null id does nothing. Otherwise exactly one row must go, and zero or several matched rows
     * throw ApiException.
     */
    private void deleteGoodsSalesModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try {
            num = this.sksGoodsSalesMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.deleteGoodsSalesModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.deleteGoodsSalesModel.num");
        }
    }

    /**
     * The model must carry its primary key. The update must hit exactly one row, and any other
     * count throws.
     */
    private void updateGoodsSalesModel(SksGoodsSales sksGoodsSales)
            throws ApiException {
        if (null == sksGoodsSales) {
            return;
        }
        int num = 0;
        try {
            num = this.sksGoodsSalesMapper.updateByPrimaryKeySelective(sksGoodsSales);
        } catch (Exception e) {
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.updateGoodsSalesModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.updateGoodsSalesModel.num");
        }
    }

    /**
     * oldDataState is passed through so the mapper can make the change conditional on the current
     * state. Zero matched rows throws.
     */
    private void updateStateGoodsSalesModel(Integer id, Integer dataState, Integer oldDataState, Map<String,Object> expmap)
            throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        // Carries the values the mapper's state statement reads: the row id, the new state and the
        // state expected before the change.
        Map<String, Object> map = new HashMap();
        map.put("salesId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are applied after the fixed keys, so they can override salesId, dataState
        // or oldDataState.
        if(null!=expmap&&!expmap.isEmpty())
            map.putAll(expmap);
        int num = 0;
        try {
            // Unlike update and delete, more than one matched row is accepted here; only zero or
            // fewer throws.
            num = this.sksGoodsSalesMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.updateStateGoodsSalesModel.ex", e);
        }
        if (num<=0) {
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.updateStateGoodsSalesModel.null");
        }
    }
    /**
     * The by-code form of the state change. The row is picked by tenantCode and salesCode instead
     * of salesId, and the same key override by expmap applies.
     */
    private void updateStateGoodsSalesModelByCode(String tenantCode,String code, Integer dataState, Integer oldDataState, Map<String,Object> expmap)
            throws ApiException {
        // A blank code or a null dataState returns silently. The tenant code is not checked here,
        // but the public caller rejects a blank one first.
        if (StringUtils.isBlank(code) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("salesCode", code);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty())
            map.putAll(expmap);
        int num = 0;
        try {
            num = this.sksGoodsSalesMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.updateStateGoodsSalesModelByCode.ex", e);
        }
        if (num<=0) {
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.updateStateGoodsSalesModelByCode.null");
        }
    }
    /**
     * Copies the domain onto the given model, or onto a new one when none is passed. Returns null
     * when the copy fails, and callers then get null.
     */
    private SksGoodsSales makeGoodsSales(SksGoodsSalesDomain sksGoodsSalesDomain, SksGoodsSales sksGoodsSales) {
        if (null == sksGoodsSalesDomain) {
            return null;
        }
        if(null == sksGoodsSales){
            sksGoodsSales = new SksGoodsSales();
        }
        try {
            // Target first, then source. When an existing model is passed, as in updateGoodsSales,
            // the domain's properties are written onto the loaded row.
            BeanUtils.copyAllPropertys(sksGoodsSales, sksGoodsSalesDomain);
        } catch (Exception e) {
            this.logger.error("SKS.SksGoodsSalesServiceImpl.makeGoodsSales", e);
            return null;
        }
        return sksGoodsSales;
    }

    /**
     * Copies a model into a new SksGoodsSalesReDomain. It returns null for null input and when the
     * copy fails.
     */
    private SksGoodsSalesReDomain makeSksGoodsSalesReDomain(SksGoodsSales sksGoodsSales) {
        if (null == sksGoodsSales) {
            return null;
        }
        SksGoodsSalesReDomain reDomain = new SksGoodsSalesReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, sksGoodsSales);
        } catch (Exception e) {
            this.logger.error("SKS.SksGoodsSalesServiceImpl.makeSksGoodsSalesReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null rather than an empty list when the query throws, so callers must check for
     * null.
     */
    private List<SksGoodsSales> queryGoodsSalesModelPage(Map<String, Object> map) {
        try {
            // The map is passed through as is, so any paging or filter keys are left for the
            // mapper to interpret.
            return sksGoodsSalesMapper.query(map);
        } catch (Exception e) {
        	this.logger.error("SKS.SksGoodsSalesServiceImpl.queryGoodsSalesModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0 records.
     */
    private int countGoodsSales(Map<String, Object> map) {
        int count = 0;
        try {
            count = sksGoodsSalesMapper.count(map);
        } catch (Exception e) {
        	this.logger.error("SKS.SksGoodsSalesServiceImpl.countGoodsSales", e);
        }
        return count;
    }
    /**
     * Throws with the validation messages on bad input. If makeGoodsSales returns null, this
     * returns null, and saveGoodsSales then throws NullPointerException on getSalesCode.
     */
    private SksGoodsSales createSksGoodsSales(SksGoodsSalesDomain sksGoodsSalesDomain){
        // The variable holds the validation message, not a tenant code. Any non-blank text aborts
        // before anything is copied or written.
        String tenantCode = checkGoodsSales(sksGoodsSalesDomain);
        if(StringUtils.isNotBlank(tenantCode)){
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.saveGoodsSales.checkGoodsSales",tenantCode);
        }
        SksGoodsSales sksGoodsSales = makeGoodsSales(sksGoodsSalesDomain, null);
        setGoodsSalesDefault(sksGoodsSales);
        return sksGoodsSales;
    }
    @Override
    public String saveGoodsSales(SksGoodsSalesDomain sksGoodsSalesDomain) throws ApiException {
        // The returned code is the one left by setGoodsSalesDefault: the caller's own code when
        // supplied, otherwise the generated one.
        SksGoodsSales sksGoodsSales = createSksGoodsSales(sksGoodsSalesDomain);
        saveGoodsSalesModel(sksGoodsSales);
        return sksGoodsSales.getSalesCode();
    }

    @Override
    public String saveGoodsSalesBatch(List<SksGoodsSalesDomain> sksGoodsSalesDomainList) throws ApiException {
        if(null==sksGoodsSalesDomainList||sksGoodsSalesDomainList.isEmpty()){
            return null;
        }
        // Every domain is validated and defaulted before the single batch insert. If the third of
        // five fails validation, the exception is thrown before any row is written.
        List<SksGoodsSales> sksGoodsSalesList = new ArrayList<>();
        SksGoodsSales goodsSales;
        String code="";
        for(SksGoodsSalesDomain sksGoodsSalesDomain:sksGoodsSalesDomainList){
            goodsSales = createSksGoodsSales(sksGoodsSalesDomain);
            // Overwritten on each pass, so the method returns only the last element's code. For
            // three domains it is the third one's code.
            code = goodsSales.getSalesCode();
            sksGoodsSalesList.add(goodsSales);
        }
        saveGoodsSalesBatchModel(sksGoodsSalesList);
        return code;
    }

    @Override
    public void updateGoodsSalesState(Integer salesId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        // A null dataState is filtered later in the helper, which also returns silently.
        if (null == salesId) {
            return;
        }
        updateStateGoodsSalesModel(salesId, dataState, oldDataState,map);
    }

    @Override
    public void updateGoodsSalesStateByCode(String tenantCode,String code, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        // Both the tenant code and the sales code are required here; either one blank makes the
        // call a no-op.
        if (StringUtils.isBlank(code)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateGoodsSalesModelByCode(tenantCode,code, dataState, oldDataState,map);
    }

    @Override
    public void updateGoodsSales(SksGoodsSalesDomain sksGoodsSalesDomain)
            throws ApiException {
        // Validation happens before the salesId lookup, so a domain without a tenant code is
        // rejected even when its row exists.
        String tenantCode = checkGoodsSales(sksGoodsSalesDomain);
        if(StringUtils.isNotBlank(tenantCode)){
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.updateGoodsSales.checkGoodsSales",tenantCode);
        }
        // The domain's salesId picks the row to change, and domain fields are copied over the
        // loaded row.
        SksGoodsSales oldSksGoodsSales = getGoodsSalesModelById(sksGoodsSalesDomain.getSalesId());
        if(null == oldSksGoodsSales){
            throw new ApiException("SKS.SksGoodsSalesServiceImpl.updateGoodsSales.null","数据为空");
        }
        // Reuses the loaded row as the copy target, so properties of the row that the copy does
        // not replace keep their stored values.
        SksGoodsSales sksGoodsSales = makeGoodsSales(sksGoodsSalesDomain, oldSksGoodsSales);
        setGoodsSalesUpdataDefault(sksGoodsSales);
        updateGoodsSalesModel(sksGoodsSales);
    }

    /**
     * Thin public entry over the id lookup. Both a null id and a failed query give null.
     */
    @Override
    public SksGoodsSales getGoodsSales(Integer id) {
        if (null == id) {
            return null;
        }
        return getGoodsSalesModelById(id);
    }

    /**
     * A null id does nothing. Otherwise the exactly-one-row delete rule of deleteGoodsSalesModel
     * applies.
     */
    @Override
    public void deleteGoodsSales(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        deleteGoodsSalesModel(id);
    }

    @Override
    public QueryResult<SksGoodsSales> queryGoodsSalesPage(Map<String, Object> map) {
        // The list and the count run as two separate mapper calls on the same map. When the list
        // query fails, the list is null while the count may still be positive.
        List<SksGoodsSales> list = queryGoodsSalesModelPage(map);
        QueryResult<SksGoodsSales> result = new QueryResult();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools here; any other paging fields are left at
        // their defaults.
        pageTools.setRecordCount(countGoodsSales(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    @Override
    public SksGoodsSales getGoodsSalesByCode(String tenantCode,String salesCode)
            throws ApiException {
        // Either value blank returns null without querying, the same result as a row that is not
        // found.
        if (StringUtils.isBlank(salesCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("salesCode",salesCode);
        return getGoodsSalesModelByCode(map);
    }

    @Override
    public void deleteGoodsSalesByCode(String tenantCode,String salesCode)
            throws ApiException {
        if (StringUtils.isBlank(salesCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("salesCode",salesCode);
        // Delete by code requires exactly one matching row, so deleting a code twice throws on the
        // second call.
        delGoodsSalesModelByCode(map);
    }

    /**
     * Returns "success" or "error" as a string instead of throwing. A null contract or an empty
     * goods list returns "error" before any lookup.
     */
    @Override
    public String sendSaveOrderSales(OcContractReDomain ocContractDomain){
        logger.error(SYS_CODE + ".sendSaveOrderSales.ocContractDomain.1", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if(null==ocContractDomain){
            logger.error(SYS_CODE + ".sendSaveOrderSales.ocContractDomain", "isnull");
            return "error";
        }
        List<OcContractGoodsDomain> ocContractGoodsDomainList = ocContractDomain.getGoodsList();
        if( ocContractGoodsDomainList==null||ocContractGoodsDomainList.isEmpty()){
            logger.error(SYS_CODE + ".sendSaveOrderSales.goodsList", "isnull or empty");
            return "error";
        }
        // storeDomainList gets one entry per touched row of either kind, while the two domain
        // lists below collect the SKU and goods rows separately for their own pushes.
        List<StoreDomain> storeDomainList = new ArrayList<>();
        // These two maps act as seen-sets within one contract, keyed by SKU number and goods
        // number.
        Map<String,String> skuSalesMap = new HashMap<>();
        Map<String,String> goodsSalesMap = new HashMap<>();
        List<SksGoodsSalesDomain> sksGoodsSalesDomainList = new ArrayList<>();

        List<SksSkuSalesDomain> sksSkuSalesDomainList = new ArrayList<>();
        try {
            // Each line touches at most one SKU row and one goods row. Lines that repeat a SKU or
            // goods number are skipped for that part, so two lines for SKU A with quantities 2 and
            // 3 add only 2 to A's row.
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
                // Missing money or quantity on the input line becomes zero, so the additions and
                // new-row seeding below never receive null from the line.
                if(null==ocContractGoodsDomain.getContractGoodsMoney()){
                    ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
                }
                if(null==ocContractGoodsDomain.getGoodsCamount()){
                    ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
                }
                // The map only marks keys as seen; it is filled after both branches, so a line
                // whose SKU is new still counts its goods part here.
                if(null==skuSalesMap.get(ocContractGoodsDomain.getSkuNo())){
                    Map<String, Object> map = new HashMap<>();
                    // Identifies a SKU sales row by tenant, department, SKU number and member
                    // code, all taken from the contract except the SKU number.
                    map.put("tenantCode", ocContractDomain.getTenantCode());
                    map.put("departCode", ocContractDomain.getDepartCode());
                    map.put("skuNo", ocContractGoodsDomain.getSkuNo());
                    map.put("memberCode", ocContractDomain.getMemberBcode());
                    QueryResult<SksSkuSales> sksSkuSalesQueryResult = sksSkuSalesService.querySkuSalesPage(map);

                    if (sksSkuSalesQueryResult.getList() != null && !sksSkuSalesQueryResult.getList().isEmpty()) {
                        // Only the first matching row is updated, because the query is not
                        // expected to return more than one row per key.
                        SksSkuSales sksSkuSales = sksSkuSalesQueryResult.getList().get(0);

                        // Auto-unboxing throws if the stored count is null; the outer catch then
                        // turns the whole call into "error", after earlier rows may already be
                        // written.
                        int currentNum = sksSkuSales.getRegularGoodsNum();
                        // Counts one per contract in which the SKU first appears. For example, a
                        // stored 7 becomes 8 whatever the line quantity is.
                        sksSkuSales.setRegularGoodsNum(currentNum + 1);

                        BigDecimal currentSnunm = sksSkuSales.getRegularGoodsSnunm();
                        if (currentSnunm == null) {
                            currentSnunm = BigDecimal.ZERO;
                        }
                        // Adds this line's quantity to the stored total. For example, a stored 3
                        // plus a line quantity of 2 gives 5.
                        sksSkuSales.setRegularGoodsSnunm(currentSnunm.add(ocContractGoodsDomain.getGoodsCamount()));

                        BigDecimal currentAmt = sksSkuSales.getRegularGoodsAmt();
                        if (currentAmt == null) {
                            currentAmt = BigDecimal.ZERO;
                        }
                        // Money is accumulated the same way. For example, a stored 100.50 plus a
                        // line amount of 20.00 gives 120.50.
                        sksSkuSales.setRegularGoodsAmt(currentAmt.add(ocContractGoodsDomain.getContractGoodsMoney()));

                        // The updated model is copied into a domain because the SKU service update
                        // takes a domain. The same domain is later sent in the SKU push list.
                        SksSkuSalesDomain sksSkuSalesDomain = new SksSkuSalesDomain();
                        try {
                            BeanUtils.copyAllPropertys(sksSkuSalesDomain, sksSkuSales);
                        } catch (Exception e) {
                            logger.error(SYS_CODE + ".sendSaveOrderSales.sksSkuSalesDomain.str", e);
                        }
                        // The update runs even when the property copy failed and only logged, so a
                        // partly filled domain can be written.
                        sksSkuSalesService.updateSkuSales(sksSkuSalesDomain);
                        // The store entry is built from the updated model, so the search engine
                        // receives the incremented totals.
                        StoreDomain storeDomain = new StoreDomain();
                        storeDomain.setBizId(sksSkuSalesDomain.getSkuSalesCode());
                        storeDomain.setTenantCode(ocContractDomain.getTenantCode());
                        storeDomain.setBizType("skusales");
                        storeDomain.setRequestType("insert");
                        // The bizId stays the SKU sales code, so the stored entry matches the
                        // existing row.
                        storeDomain.setBizId(sksSkuSalesDomain.getSkuSalesCode());
                        storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSkuSales));
                        storeDomainList.add(storeDomain);
                        sksSkuSalesDomainList.add(sksSkuSalesDomain);
                    }else {
                        // The line's fields are copied first, then the contract-level member,
                        // department, counts and bill code override them.
                        SksSkuSalesDomain sksSkuSalesDomain = new SksSkuSalesDomain();
                        try {
                            BeanUtils.copyAllPropertys(sksSkuSalesDomain, ocContractGoodsDomain);
                        } catch (Exception e) {
                            logger.error(SYS_CODE + ".sendSaveOrderSales.sksSkuSalesDomain", e);
                        }
                        // The member code and name come from the contract's getMemberBcode and
                        // getMemberBname, which matches the key used in the lookup above.
                        sksSkuSalesDomain.setMemberCode(ocContractDomain.getMemberBcode());
                        sksSkuSalesDomain.setMemberName(ocContractDomain.getMemberBname());
                        sksSkuSalesDomain.setRegularGoodsNum(1);
                        sksSkuSalesDomain.setDepartCode(ocContractDomain.getDepartCode());
                        sksSkuSalesDomain.setRegularGoodsSnunm(ocContractGoodsDomain.getGoodsCamount());
                        sksSkuSalesDomain.setRegularGoodsAmt(ocContractGoodsDomain.getContractGoodsMoney());
                        // Records the line's contract bill code as the business order number of
                        // the new row.
                        sksSkuSalesDomain.setBusinessOrderno(ocContractGoodsDomain.getContractBillcode());
                        sksSkuSalesDomain.setDepartCode(ocContractDomain.getDepartCode());
                        // A new row starts at count 1 with this line's quantity and money. A blank
                        // returned code leaves it out of both outgoing lists.
                        String skuSalesCode = sksSkuSalesService.saveSkuSales(sksSkuSalesDomain);
                        if(StringUtils.isNotBlank(skuSalesCode)){
                            StoreDomain storeDomain = new StoreDomain();
                            storeDomain.setBizId(skuSalesCode);
                            storeDomain.setTenantCode(ocContractDomain.getTenantCode());
                            storeDomain.setBizType("skusales");
                            storeDomain.setRequestType("insert");
                            // The code is put on the domain before serialising, so both the store
                            // entry and the SKU push list carry it.
                            sksSkuSalesDomain.setSkuSalesCode(skuSalesCode);
                            storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSkuSalesDomain));
                            storeDomainList.add(storeDomain);
                            sksSkuSalesDomainList.add(sksSkuSalesDomain);
                        }
                    }
                }
                // The goods side mirrors the SKU side, but it goes through this class's own query,
                // update and save paths.
                if(null==goodsSalesMap.get(ocContractGoodsDomain.getGoodsNo())) {

                    // Same key shape as the SKU lookup, with the goods number in place of the SKU
                    // number.
                    Map<String,Object> mapStr=new HashMap<>();
                    mapStr.put("tenantCode",ocContractDomain.getTenantCode());
                    mapStr.put("departCode", ocContractDomain.getDepartCode());
                    mapStr.put("goodsNo", ocContractGoodsDomain.getGoodsNo());
                    mapStr.put("memberCode", ocContractDomain.getMemberBcode());

                    // Goes through this class's paged query, which also runs a count. A failed
                    // list query leaves the list null and falls to the create branch.
                    QueryResult<SksGoodsSales> sksGoodsSalesQueryResult = queryGoodsSalesPage(mapStr);

                    if (sksGoodsSalesQueryResult.getList() != null && !sksGoodsSalesQueryResult.getList().isEmpty()) {
                        SksGoodsSales sksGoodsSales = sksGoodsSalesQueryResult.getList().get(0);
                        // As on the SKU side, a null stored count here ends in the catch block and
                        // returns "error".
                        int currentNum = sksGoodsSales.getRegularGoodsNum();
                        sksGoodsSales.setRegularGoodsNum(currentNum + 1);

                        // Same null-safe accumulation as the SKU side. For example, a stored null
                        // quantity plus a line quantity of 4 gives 4.
                        BigDecimal currentSnunm = sksGoodsSales.getRegularGoodsSnunm();
                        if (currentSnunm == null) {
                            currentSnunm = BigDecimal.ZERO;
                        }
                        sksGoodsSales.setRegularGoodsSnunm(currentSnunm.add(ocContractGoodsDomain.getGoodsCamount()));

                        BigDecimal currentAmt = sksGoodsSales.getRegularGoodsAmt();
                        if (currentAmt == null) {
                            currentAmt = BigDecimal.ZERO;
                        }
                        sksGoodsSales.setRegularGoodsAmt(currentAmt.add(ocContractGoodsDomain.getContractGoodsMoney()));

                        // The incremented model is copied into a domain, which carries the salesId
                        // and tenantCode that updateGoodsSales needs.
                        SksGoodsSalesDomain sksGoodsSalesDomain = new SksGoodsSalesDomain();
                        try {
                            BeanUtils.copyAllPropertys(sksGoodsSalesDomain, sksGoodsSales);
                        } catch (Exception e) {
                           logger.error(SYS_CODE + ".sendSaveOrderSales.sksGoodsSalesDomain.str", e);
                        }
                        // updateGoodsSales reloads the row by salesId and copies this domain over
                        // it, and it needs tenantCode to be set. Both come from the copied row.
                        updateGoodsSales(sksGoodsSalesDomain);
                        // bizId is the existing row's sales code, so the store entry matches that
                        // row.
                        StoreDomain storeDomain = new StoreDomain();
                        storeDomain.setBizId(sksGoodsSales.getSalesCode());
                        storeDomain.setTenantCode(ocContractDomain.getTenantCode());
                        storeDomain.setBizType("goodssales");
                        storeDomain.setRequestType("insert");
                        // Serialises the incremented model itself, not the copied domain.
                        storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksGoodsSales));
                        storeDomainList.add(storeDomain);
                        sksGoodsSalesDomainList.add(sksGoodsSalesDomain);
                    }else {
                        // Seeds a new goods row from the line, then overrides it with
                        // contract-level values, exactly as the SKU create branch does.
                        SksGoodsSalesDomain sksGoodsSalesDomain = new SksGoodsSalesDomain();
                        try {
                            BeanUtils.copyAllPropertys(sksGoodsSalesDomain, ocContractGoodsDomain);
                        } catch (Exception e) {
                            logger.error(SYS_CODE + ".sendSaveOrderSales.sksGoodsSalesDomain", e);
                        }
                        sksGoodsSalesDomain.setDepartCode(ocContractDomain.getDepartCode());
                        sksGoodsSalesDomain.setMemberCode(ocContractDomain.getMemberBcode());
                        sksGoodsSalesDomain.setMemberName(ocContractDomain.getMemberBname());
                        // A new row starts at one order with this line's quantity and money.
                        sksGoodsSalesDomain.setRegularGoodsNum(1);
                        sksGoodsSalesDomain.setDepartCode(ocContractDomain.getDepartCode());
                        sksGoodsSalesDomain.setRegularGoodsSnunm(ocContractGoodsDomain.getGoodsCamount());
                        sksGoodsSalesDomain.setRegularGoodsAmt(ocContractGoodsDomain.getContractGoodsMoney());
                        sksGoodsSalesDomain.setBusinessOrderno(ocContractGoodsDomain.getContractBillcode());
                        // saveGoodsSales assigns a sales code when the copied line has none,
                        // through setGoodsSalesDefault.
                        String salesCode = saveGoodsSales(sksGoodsSalesDomain);
                        if(StringUtils.isNotBlank(salesCode)){
                            StoreDomain storeDomain = new StoreDomain();
                            storeDomain.setBizId(salesCode);
                            // The code is set on the domain before serialising, so the stored
                            // object carries the generated code.
                            sksGoodsSalesDomain.setSalesCode(salesCode);
                            // Tenant, type and request type match the SKU entries except for the
                            // "goodssales" business type.
                            storeDomain.setTenantCode(ocContractDomain.getTenantCode());
                            storeDomain.setBizType("goodssales");
                            storeDomain.setRequestType("insert");
                            storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksGoodsSalesDomain));
                            storeDomainList.add(storeDomain);
                            sksGoodsSalesDomainList.add(sksGoodsSalesDomain);
                        }
                    }
                }

                // Marking happens after processing, so a null SKU or goods number is also
                // recorded, once, under a null key.
                skuSalesMap.put(ocContractGoodsDomain.getSkuNo(),ocContractGoodsDomain.getSkuNo());
                goodsSalesMap.put(ocContractGoodsDomain.getGoodsNo(),ocContractGoodsDomain.getGoodsNo());
            }
            // The results of the goods and SKU pushes are ignored; only the store batch result
            // decides the return value.
            sendGoodsEsList(sksGoodsSalesDomainList);
            sendSkunEsList(sksSkuSalesDomainList);
            // The batch of store entries decides the outcome; an empty batch also counts as a
            // failure.
            boolean flag=sendEsList(storeDomainList);
            if(flag){
                return "success";
            }else {
                logger.error(SYS_CODE + ".increaseOrderSales.flag",JsonUtil.buildNormalBinder().toJson(storeDomainList));
                return "error";
            }
        }catch (Exception e){
            // Any exception from the loop, including ApiException from saves and updates, ends
            // here and is reported as "error".
            logger.error(SYS_CODE + ".increaseOrderSales.exception", e);
            return "error";
        }
    }
    /**
     * Returns false for an empty list or when the router replies empty or "false". Any other reply
     * counts as success.
     */
    private boolean sendEsList(List<StoreDomain> storeDomainList){
        // An empty list returns false without calling the router, so a contract that touched no
        // rows reports "error".
        if (ListUtil.isEmpty(storeDomainList)) {
            logger.error(SYS_CODE+".sendEs"+".sendEsList.sendEsList", "isnull");
            return false;
        }
        Map<String, Object> paramMap1 = new HashMap<String, Object>();
        // The whole list is sent as one JSON string under a single parameter.
        paramMap1.put("storeDomainList", JsonUtil.buildNormalBinder().toJson(storeDomainList));
        // 请求高级搜索 商品
        String result = (String) getInternalRouter().inInvoke("es.searchengine.storeBatch", "1.0", "0", paramMap1);
        // Examples: a reply of "true" gives true, while a null, "" or "false" reply gives false
        // and logs the payload.
        if (StringUtils.isEmpty(result) || "false".equals(result)) {
            logger.error(SYS_CODE+".sendEs.result", result + "storeDomainList"+ JsonUtil.buildNormalBinder().toJson(storeDomainList));
            return false;
        }
        return true;
    }
    /**
     * Returns null without calling the router when the list is empty.
     */
    private String sendGoodsEsList(List<SksGoodsSalesDomain> sksGoodsSalesDomainList){
        if (ListUtil.isEmpty(sksGoodsSalesDomainList)) {
            logger.error(SYS_CODE+".sendEs"+".sendEsList.sendGoodsEsList", "isnull");
            return null;
        }
        Map<String, Object> paramMap1 = new HashMap<String, Object>();
        // Serialises all goods domains into one parameter for a single router call.
        paramMap1.put("sksGoodsSalesDomainList", JsonUtil.buildNormalBinder().toJson(sksGoodsSalesDomainList));
        // 请求高级搜索 商品
        String result = (String) getInternalRouter().inInvoke("es.searchengine.insertGoodsSalesBatch", "1.0", "0", paramMap1);
        // The raw router reply is returned; sendSaveOrderSales does not read it.
        return result;
    }
    /**
     * Same as sendGoodsEsList, but for SKU-level domains and the insertSkuSalesBatch service. It
     * returns null for an empty list.
     */
    private String sendSkunEsList(List<SksSkuSalesDomain> sksSkuSalesDomainList){
        if (ListUtil.isEmpty(sksSkuSalesDomainList)) {
            logger.error(SYS_CODE+".sendEs"+".sendEsList.sksSkuSalesDomainList", "isnull");
            return null;
        }
        Map<String, Object> paramMap1 = new HashMap<String, Object>();
        paramMap1.put("sksSkuSalesDomainList", JsonUtil.buildNormalBinder().toJson(sksSkuSalesDomainList));
        // 请求高级搜索 商品
        String result = (String) getInternalRouter().inInvoke("es.searchengine.insertSkuSalesBatch", "1.0", "0", paramMap1);
        return result;
    }

    public static void main(String[] args) {
    }
}
