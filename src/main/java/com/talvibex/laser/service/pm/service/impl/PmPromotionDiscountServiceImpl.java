/*
 * Creates, reads, updates, deletes and pages promotion discount records through
 * PmPromotionDiscountMapper, converting between domain objects and models by property copying.
 * Save and update paths validate the domain with checkPromotionDiscount, copy it into a model with
 * makePromotionDiscount, fill defaults such as data state, timestamps from the database clock and
 * a generated ppdCode, and then call private wrappers. Read wrappers log failures and return null
 * or 0, while write wrappers wrap failures in ApiException and often demand an exact affected-row
 * count. Batch save also stamps the detail lines with the parent's keys and stores them through
 * the discount list service. Paged queries can attach child detail lists, which are either built
 * from product range rows or read from the detail service. All three collaborators are injected by
 * setters and must be set before the methods that use them are called.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmPromotionDiscountMapper;
import com.talvibex.laser.service.pm.dao.PmPromotionRangelistMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountReDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionDiscountServiceImpl extends BaseServiceImpl implements PmPromotionDiscountService {

    /**
     * Prefix for every log and ApiException code raised here, e.g.
     * "pm.PmPromotionDiscountServiceImpl.savePromotionDiscountModel.ex".
     */
    private static final String SYS_CODE = "pm.PmPromotionDiscountServiceImpl";

    /**
     * Detail line service, used to save details in the batch save and to load child lists in paged
     * queries.
     */
    private PmPromotionDiscountlistService pmPromotionDiscountlistService;
    public void setPmPromotionDiscountlistService(PmPromotionDiscountlistService pmPromotionDiscountlistService) {
        this.pmPromotionDiscountlistService = pmPromotionDiscountlistService;
    }

    private PmPromotionDiscountMapper pmPromotionDiscountMapper;
    public void setPmPromotionDiscountMapper(PmPromotionDiscountMapper pmPromotionDiscountMapper) {
        this.pmPromotionDiscountMapper = pmPromotionDiscountMapper;
    }

    /**
     * Range mapper, read only for records whose discType equals
     * PromotionConstants.DISCOUNT_TYPE_11.
     */
    private PmPromotionRangelistMapper pmPromotionRangelistMapper;

    public void setPmPromotionRangelistMapper(PmPromotionRangelistMapper pmPromotionRangelistMapper) {
        this.pmPromotionRangelistMapper = pmPromotionRangelistMapper;
    }

    /**
     * Takes the current time from the database through the mapper, not from the JVM clock; on
     * failure it logs and returns null, so gmtCreate or gmtModified can then be stored as null.
     */
    private Date getSysDate() {
        try {
            return this.pmPromotionDiscountMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pm.PmPromotionDiscountServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid and otherwise the concatenated messages; a
     * null domain gives a message instead of a NullPointerException. Callers treat any non-blank
     * result as a failure.
     */
    private String checkPromotionDiscount(PmPromotionDiscountDomain pmPromotionDiscountDomain) {
        if (null == pmPromotionDiscountDomain) {
            return "参数为空";
        }
        String errorinfo = "";
        if (StringUtils.isBlank(pmPromotionDiscountDomain.getTenantCode())) {
            errorinfo += "TenantCode为空;";
        }
        return errorinfo;
    }

    /**
     * Fills only missing values: dataState becomes 0 and gmtCreate the database time, while
     * gmtModified is always overwritten. A ppdCode given by the caller is kept, and a new UUID
     * string is generated only when it is blank; two separate getSysDate calls may return slightly
     * different times.
     */
    private void setPromotionDiscountDefault(PmPromotionDiscount pmPromotionDiscount) {
        if (null == pmPromotionDiscount) {
            return;
        }
        if (null == pmPromotionDiscount.getDataState()) {
            pmPromotionDiscount.setDataState(0);
        }
        if (null == pmPromotionDiscount.getGmtCreate()) {
            pmPromotionDiscount.setGmtCreate(this.getSysDate());
        }
        pmPromotionDiscount.setGmtModified(this.getSysDate());
        /* 设置 ppd_code 优惠券模板编号 UUID */
        if (StringUtils.isBlank(pmPromotionDiscount.getPpdCode())) {
            pmPromotionDiscount.setPpdCode(createUUIDString());
        }
    }

    /**
     * Returns 0 when the mapper call fails, after logging, so 0 cannot be told apart from a real
     * maximum of 0.
     */
    private int getPromotionDiscountMaxCode() {
        int code = 0;
        try {
            code = this.pmPromotionDiscountMapper.getMaxCode();
        } catch (Exception e){
            this.logger.error("pm.PmPromotionDiscountServiceImpl.getPromotionDiscountMaxCode", e);
        }
        return code;
    }

    private void setPromotionDiscountUpdataDefault(PmPromotionDiscount pmPromotionDiscount) {
        if (null == pmPromotionDiscount) {
            return;
        }
        pmPromotionDiscount.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored without error; any mapper exception is rethrown as ApiException with
     * the ".savePromotionDiscountModel.ex" code.
     */
    private void savePromotionDiscountModel(PmPromotionDiscount pmPromotionDiscount) throws ApiException {
        if (null == pmPromotionDiscount) {
            return;
        }
        try {
            this.pmPromotionDiscountMapper.insert(pmPromotionDiscount);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionDiscountModel.ex", e);
        }
    }

    /**
     * A null or empty list returns early, so insertBatch is never called with an empty list.
     */
    private void savePromotionDiscountBatchModel(List<PmPromotionDiscount> pmPromotionDiscountList) throws ApiException {
        if (null == pmPromotionDiscountList || pmPromotionDiscountList.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionDiscountMapper.insertBatch(pmPromotionDiscountList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionDiscountBatchModel.ex", e);
        }
    }

    /**
     * A null id skips the query. Exceptions are logged and swallowed, so a null result means
     * either no row or a failed query.
     */
    private PmPromotionDiscount getPromotionDiscountModelById(Integer ppdId) {
        if (null == ppdId) {
            return null;
        }
        try {
            return this.pmPromotionDiscountMapper.selectByPrimaryKey(ppdId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPromotionDiscountModelById", e);
            return null;
        }
    }

    /**
     * Used by getPromotionDiscountByCode with the tenantCode and ppdCode keys; a map holding null
     * values is still non-empty, so the query still runs, and only a null or empty map skips it.
     */
    private PmPromotionDiscount getPromotionDiscountModelByCode(Map<String, Object> map){
        if (map != null && !map.isEmpty()) {
            try {
                return this.pmPromotionDiscountMapper.getByCode(map);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".getPromotionDiscountModelByCode", e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, which the compiler allows only for an
     * unchecked exception; a null or empty map performs no delete.
     */
    private void delPromotionDiscountModelByCode(Map<String, Object> map){
        if (map != null && !map.isEmpty()) {
            try {
                this.pmPromotionDiscountMapper.delByCode(map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".delPromotionDiscountModelByCode" + ".ex", e);
            }
        }
    }

    /**
     * Removes the rows matched by the map's tenantCode and promotionCode. Unlike
     * deletePromotionDiscountModel, no affected-row count is checked, so deleting zero rows is not
     * an error.
     */
    private void delPromotionDiscountModelByPromotionCode(Map<String, Object> map){
        if (map != null && !map.isEmpty()) {
            try {
                this.pmPromotionDiscountMapper.delByPromotionCode(map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".delPromotionDiscountModelByPromotionCode" + ".ex", e);
            }
        }
    }

    /**
     * Requires exactly one deleted row: an id with no row gives 0, and both 0 and more than 1
     * raise the ".num" error.
     */
    private void deletePromotionDiscountModel(Integer ppdId) throws ApiException {
        if (null == ppdId) {
            return;
        }
        int num = 0;
        try {
            num = this.pmPromotionDiscountMapper.deleteByPrimaryKey(ppdId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionDiscountModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePromotionDiscountModel.num");
        }
    }

    /**
     * Selective update by primary key; exactly one affected row is required, otherwise the ".num"
     * error is raised.
     */
    private void updatePromotionDiscountModel(PmPromotionDiscount pmPromotionDiscount) throws ApiException {
        if (null == pmPromotionDiscount) {
            return;
        }
        int num = 0;
        try {
            num = this.pmPromotionDiscountMapper.updateByPrimaryKeySelective(pmPromotionDiscount);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionDiscountModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePromotionDiscountModel.num");
        }
    }

    /**
     * Passes the target state together with oldDataState to the mapper; a null oldDataState is
     * still put into the map. If zero rows are affected, for example when nothing meets the
     * mapper's conditions, ".null" is raised; a null ppdId or dataState returns without doing
     * anything.
     */
    private void updateStatePromotionDiscountModel(Integer ppdId, Integer dataState, Integer oldDataState)
            throws ApiException {

        if (null == ppdId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ppdId", ppdId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.pmPromotionDiscountMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDiscountModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDiscountModel.null");
        }
    }

    /**
     * Same state change as the id version, keyed by tenantCode and ppdCode; only ppdCode and
     * dataState are checked, so a null tenantCode still reaches the mapper.
     */
    private void updateStatePromotionDiscountModelByCode(String tenantCode,String ppdCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (StringUtils.isBlank(ppdCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ppdCode", ppdCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.pmPromotionDiscountMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDiscountModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDiscountModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into the passed model, or into a new one when null, and
     * returns that same instance; the update path passes the loaded row here. A copy failure is
     * logged and then thrown, so no partial model is returned.
     */
    private PmPromotionDiscount makePromotionDiscount(PmPromotionDiscountDomain pmPromotionDiscountDomain, PmPromotionDiscount pmPromotionDiscount) {
        if (null == pmPromotionDiscountDomain) {
            return null;
        }
        if (null == pmPromotionDiscount) {
            pmPromotionDiscount = new PmPromotionDiscount();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionDiscount, pmPromotionDiscountDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionDiscount", e);
            throw new ApiException(SYS_CODE + ".makePromotionDiscount.ex", e);
        }
        return pmPromotionDiscount;
    }

    /**
     * Reverse copy into a response domain; a copy failure is logged and null is returned instead
     * of an exception.
     */
    private PmPromotionDiscountReDomain makePmPromotionDiscountReDomain(PmPromotionDiscount pmPromotionDiscount) {
        if (null == pmPromotionDiscount) {
            return null;
        }
        PmPromotionDiscountReDomain pmPromotionDiscountReDomain = new PmPromotionDiscountReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionDiscountReDomain, pmPromotionDiscount);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionDiscountReDomain", e);
            return null;
        }
        return pmPromotionDiscountReDomain;
    }

    /**
     * The map is passed to the mapper unchanged; on failure it logs and returns null, and
     * queryPromotionDiscountPage then returns a null list.
     */
    private List<PmPromotionDiscount> queryPromotionDiscountModelPage(Map<String, Object> parammap) {
        try {
            return pmPromotionDiscountMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryPromotionDiscountModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure after logging, so the page total becomes 0 instead of an error.
     */
    private int countPromotionDiscount(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmPromotionDiscountMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionDiscount", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves: validation, then copy, then defaults, so the returned
     * model always has a ppdCode before it is inserted.
     */
    private PmPromotionDiscount createPmPromotionDiscount(PmPromotionDiscountDomain pmPromotionDiscountDomain) {
        String errorMessage = checkPromotionDiscount(pmPromotionDiscountDomain);
        if (StringUtils.isNotBlank(errorMessage)) {
            throw new ApiException(SYS_CODE + ".savePromotionDiscount.checkPromotionDiscount", errorMessage);
        }
        PmPromotionDiscount pmPromotionDiscount = makePromotionDiscount(pmPromotionDiscountDomain, null);
        this.setPromotionDiscountDefault(pmPromotionDiscount);
        return pmPromotionDiscount;
    }

    /**
     * Returns the stored ppdCode, which is the caller's code or the one generated in
     * setPromotionDiscountDefault.
     */
    @Override
    public String savePromotionDiscount(PmPromotionDiscountDomain pmPromotionDiscountDomain) throws ApiException {
        PmPromotionDiscount pmPromotionDiscount = this.createPmPromotionDiscount(pmPromotionDiscountDomain);
        this.savePromotionDiscountModel(pmPromotionDiscount);
        return pmPromotionDiscount.getPpdCode();
    }

    /**
     * Builds and validates every header inside the loop but inserts all headers only once after
     * it, whereas each item's details are saved inside the loop; if a later item fails validation,
     * the details of earlier items have already gone to the detail service and no header has been
     * inserted. An empty or null list returns null.
     */
    @Override
    public String savePromotionDiscountBatch(List<PmPromotionDiscountDomain> pmPromotionDiscountDomainList) throws ApiException {
        if (null == pmPromotionDiscountDomainList || pmPromotionDiscountDomainList.isEmpty()) {
            return null;
        }
        List<PmPromotionDiscount> pmPromotionDiscountList = new ArrayList<PmPromotionDiscount>();
        // Overwritten on each pass, so the method returns the ppdCode of the last element only;
        // with three domains it returns the third one's code.
        String ppdCode = "";
        for (PmPromotionDiscountDomain pmPromotionDiscountDomain : pmPromotionDiscountDomainList) {
            PmPromotionDiscount pmPromotionDiscount = this.createPmPromotionDiscount(pmPromotionDiscountDomain);
            ppdCode = pmPromotionDiscount.getPpdCode();
            pmPromotionDiscountList.add(pmPromotionDiscount);
            // 优惠券明细
            List<PmPromotionDiscountlistDomain> discountlistDomainList = pmPromotionDiscountDomain.getPmPromotionDiscountlistList();
            if (null != discountlistDomainList && discountlistDomainList.size() > 0) {
                // 遍历 discountlistDomainList 将 appmanageIcode，tenantCode，memberName，memberCode，promotionCode，ppdCode 封裝进去
                for (PmPromotionDiscountlistDomain discountlistDomain : discountlistDomainList) {
                    // Mutates the caller's detail objects in place, overwriting any values they
                    // held, so that each detail row carries its parent's tenant, member, promotion
                    // and ppdCode.
                    discountlistDomain.setAppmanageIcode(pmPromotionDiscountDomain.getAppmanageIcode());
                    discountlistDomain.setTenantCode(pmPromotionDiscountDomain.getTenantCode());
                    discountlistDomain.setMemberName(pmPromotionDiscountDomain.getMemberName());
                    discountlistDomain.setMemberCode(pmPromotionDiscountDomain.getMemberCode());
                    discountlistDomain.setPromotionCode(pmPromotionDiscountDomain.getPromotionCode());
                    discountlistDomain.setPpdCode(ppdCode);
                }
                pmPromotionDiscountlistService.savePromotionDiscountlistBatch(discountlistDomainList);
            }
        }
        // One insertBatch call for all headers, made only after every item has passed validation.
        this.savePromotionDiscountBatchModel(pmPromotionDiscountList);
        return ppdCode;
    }

    /**
     * Direct delegate; the null checks and the row-count rule live in
     * updateStatePromotionDiscountModel.
     */
    @Override
    public void updatePromotionDiscountState(Integer ppdId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePromotionDiscountModel(ppdId, dataState, oldDataState);
    }

    @Override
    public void updatePromotionDiscountStateByCode(String tenantCode,String ppdCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePromotionDiscountModelByCode(tenantCode,ppdCode, dataState, oldDataState);
    }

    @Override
    public void updatePromotionDiscount(PmPromotionDiscountDomain pmPromotionDiscountDomain) throws ApiException {
        // A null domain fails here with "参数为空" before getPpdId could throw a NullPointerException.
        String errorMessage = checkPromotionDiscount(pmPromotionDiscountDomain);
        if (StringUtils.isNotBlank(errorMessage)) {
            throw new ApiException(SYS_CODE + ".updatePromotionDiscount.checkPromotionDiscount", errorMessage);
        }
        // A null ppdId, a missing row and a failed query all end in the same "数据为空" error.
        PmPromotionDiscount oldPmPromotionDiscount = this.getPromotionDiscountModelById(pmPromotionDiscountDomain.getPpdId());
        if (null == oldPmPromotionDiscount) {
            throw new ApiException(SYS_CODE + ".updatePromotionDiscount.null", "数据为空");
        }
        // The loaded row is the copy target, so the result keeps the stored ppdId for the
        // selective update that follows.
        PmPromotionDiscount pmPromotionDiscount = this.makePromotionDiscount(pmPromotionDiscountDomain, oldPmPromotionDiscount);
        this.setPromotionDiscountUpdataDefault(pmPromotionDiscount);
        this.updatePromotionDiscountModel(pmPromotionDiscount);
    }

    @Override
    public PmPromotionDiscount getPromotionDiscount(Integer ppdId) {
        // Returns null both when no row exists and when the query failed.
        return this.getPromotionDiscountModelById(ppdId);
    }

    @Override
    public void deletePromotionDiscount(Integer ppdId) throws ApiException {
        this.deletePromotionDiscountModel(ppdId);
    }

    @Override
    public QueryResult<PmPromotionDiscount> queryPromotionDiscountPage(Map<String, Object> map) {
        // The map must not be null, because map.get is called right after this query.
        List<PmPromotionDiscount> pmPromotionDiscountList = queryPromotionDiscountModelPage(map);
        // 判断是否需要子表
        if (!EmptyUtil.isEmpty(map.get("childFlg")))
            pmPromotionDiscountList = makePromotionDiscountList(pmPromotionDiscountList);
        QueryResult<PmPromotionDiscount> queryResult = new QueryResult<PmPromotionDiscount>();

        PageTools pageTools = new PageTools();
        // The total count query runs only for a non-empty result with both startRow and rows
        // present; otherwise PageTools keeps its defaults.
        if (ListUtil.isNotEmpty(pmPromotionDiscountList) && !EmptyUtil.isEmpty(map.get("startRow")) && !EmptyUtil.isEmpty(map.get("rows"))) {
            int count = countPromotionDiscount(map);
            pageTools.setRecordCount(count);
        }
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmPromotionDiscountList);
        return queryResult;
    }

    /**
     * Runs one extra query per record and fills the child list of each model in place, returning
     * the same list object; a null or empty list is returned unchanged.
     */
    private List<PmPromotionDiscount> makePromotionDiscountList(List<PmPromotionDiscount> pmPromotionDiscountList) {
        if (ListUtil.isNotEmpty(pmPromotionDiscountList)) {
            for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
                if (PromotionConstants.DISCOUNT_TYPE_11.equals(pmPromotionDiscount.getDiscType())) {
                    //读取商品范围数据
                    final PmPromotionDiscount finalPmPromotionDiscount = pmPromotionDiscount;
                    // The anonymous HashMap subclass fills the query map in an instance
                    // initializer; range rows are matched by promotionCode and tenantCode, not by
                    // ppdCode.
                    List<PmPromotionRangelist> list = pmPromotionRangelistMapper.query(new HashMap<String, Object>(){
                        {
                            put("promotionCode", finalPmPromotionDiscount.getPromotionCode());
                            put("tenantCode", finalPmPromotionDiscount.getTenantCode());
                        }
                    });
                    //将商品范围数据转换为优惠券明细数据
                    List<PmPromotionDiscountlist> discountlistList = new ArrayList<>();
                    for (PmPromotionRangelist pmPromotionRangelist : list) {
                        PmPromotionDiscountlist discountlist = new PmPromotionDiscountlist();
                        discountlist.setPpdCode(pmPromotionDiscount.getPpdCode());
                        discountlist.setPromotionCode(pmPromotionDiscount.getPromotionCode());
                        discountlist.setDiscountCode(pmPromotionRangelist.getRangeCode());
                        // intValue drops the fraction, so a discAmount of 12.9 stores 12 here
                        // while discountAmount1 keeps 12.9; a null discAmount throws a
                        // NullPointerException.
                        discountlist.setDiscountAmount(pmPromotionDiscount.getDiscAmount().intValue());
                        discountlist.setDiscountAmount1(pmPromotionDiscount.getDiscAmount());
                        // Every derived line gets sort order 0, so derived lines have no relative
                        // order.
                        discountlist.setDiscSort(0);
                        discountlist.setChannelCode(pmPromotionRangelist.getChannelCode());
                        discountlist.setChannelName(pmPromotionRangelist.getChannelName());
                        discountlist.setClasstreeShopname(pmPromotionRangelist.getClasstreeShopname());
                        discountlist.setGoodsCode(pmPromotionRangelist.getGoodsCode());
                        discountlist.setSkuNo(pmPromotionRangelist.getSkuNo());
                        discountlist.setPpdlOpurl(pmPromotionRangelist.getPprlOpurl());
                        discountlist.setPpdlOpurl2(pmPromotionRangelist.getPprlOpname());
                        discountlist.setPpdlOpurl3(pmPromotionRangelist.getPprlOpcode3());
                        discountlist.setPpdlOpcode3(pmPromotionRangelist.getSkuCode());
                        discountlist.setPpdlOpname(pmPromotionRangelist.getPprlOpname());
                        discountlist.setTenantCode(pmPromotionRangelist.getTenantCode());
                        discountlistList.add(discountlist);
                    }
                    // Set even when no range rows exist, so type-11 records get an empty list
                    // rather than leaving the field unset.
                    pmPromotionDiscount.setPmPromotionDiscountlistList(discountlistList);
                } else {
                    //读取优惠券明细数据
                    final PmPromotionDiscount finalPmPromotionDiscount = pmPromotionDiscount;
                    // Other discount types read their stored detail lines by ppdCode and
                    // tenantCode through the detail service.
                    QueryResult<PmPromotionDiscountlist> queryResult = this.pmPromotionDiscountlistService.
                            queryPromotionDiscountlistPage(new HashMap<String, Object>(){
                                {
                                    put("ppdCode", finalPmPromotionDiscount.getPpdCode());
                                    put("tenantCode", finalPmPromotionDiscount.getTenantCode());
                                }
                    });
                    // Set only for a non-empty result, unlike the type-11 branch, so a record
                    // without details keeps whatever list the model already held.
                    if (!EmptyUtil.isEmpty(queryResult) && ListUtil.isNotEmpty(queryResult.getList())) {
                        pmPromotionDiscount.setPmPromotionDiscountlistList(queryResult.getList());
                    }
                }
            }
        }
        return pmPromotionDiscountList;
    }

    /**
     * Null arguments still make a non-empty map, so the query runs; a null result means no match
     * or a logged query failure.
     */
    @Override
    public PmPromotionDiscount getPromotionDiscountByCode(String tenantCode, String ppdCode) throws ApiException{
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("ppdCode",ppdCode);
        return getPromotionDiscountModelByCode(map);
    }

    /**
     * Removes every discount row of the given promotion within the tenant, not a single row by
     * ppdCode; deleting zero rows is not an error.
     */
    @Override
    public void deletePromotionDiscountByCode(String tenantCode, String promotionCode) throws ApiException {
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("promotionCode",promotionCode);
        delPromotionDiscountModelByPromotionCode(map);
    }

}
