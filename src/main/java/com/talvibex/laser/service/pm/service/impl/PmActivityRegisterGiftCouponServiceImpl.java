/*
 * Stores, reads, updates and deletes activity register-gift-coupon records through a mapper that
 * is injected by setter and must be set before any other method runs. Public methods null-check
 * their arguments, copy bean properties between the input domain, the stored model and the return
 * domain, fill defaults, then hand off to private helpers that each wrap one mapper call. Write
 * helpers turn mapper exceptions and unexpected row counts into ApiException, while read helpers
 * log the failure and return null or zero. Records are found either by numeric id or by the pair
 * of tenant code and coupon code.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmActivityRegisterGiftCouponMapper;
import com.talvibex.laser.service.pm.domain.PmActivityRegisterGiftCouponDomain;
import com.talvibex.laser.service.pm.domain.PmActivityRegisterGiftCouponReDomain;
import com.talvibex.laser.service.pm.model.PmActivityRegisterGiftCoupon;
import com.talvibex.laser.service.pm.service.PmActivityRegisterGiftCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmActivityRegisterGiftCouponServiceImpl extends BaseServiceImpl  implements  PmActivityRegisterGiftCouponService  {
    /**
     * Prefix for every log tag and ApiException code in this class; each use appends the method
     * name and, for errors, a suffix: .ex for a wrapped mapper exception, .num for a row count
     * other than one, .null for no row changed.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmActivityRegisterGiftCouponServiceImpl";

    /**
     * Used by every helper below; a call made before the setter has run fails when it reaches this
     * field.
     */
    private PmActivityRegisterGiftCouponMapper pmActivityRegisterGiftCouponMapper;

    public void setPmActivityRegisterGiftCouponMapper(PmActivityRegisterGiftCouponMapper pmActivityRegisterGiftCouponMapper) {
        this.pmActivityRegisterGiftCouponMapper = pmActivityRegisterGiftCouponMapper;
    }
    /**
     * Takes the current date from the mapper, not from the JVM clock; on any failure it logs and
     * returns null, and callers then write that null into the timestamp fields.
     */
    private Date getSysDate(){
        try{
            return this.pmActivityRegisterGiftCouponMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }
    /**
     * Returns a non-blank message only when the domain is null and an empty string otherwise;
     * callers throw when the result is non-blank, so a null domain is rejected before any copying.
     */
    private String checkActivityRegisterGiftCoupon( PmActivityRegisterGiftCouponDomain pmActivityRegisterGiftCouponDomain){
        if (null == pmActivityRegisterGiftCouponDomain) {
            return "参数为空";
       }
        String msg = "";
       return msg;
    }

    /**
     * Fills insert defaults without overwriting values the caller supplied: dataState becomes 1
     * and gmtCreate the current date only when null, and the code comes from createUUIDString only
     * when blank. gmtModified is always replaced. One sysDate value is read and reused, so a new
     * record gets identical create and modify times.
     */
    private void setActivityRegisterGiftCouponDefault( PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon){
        if (null == pmActivityRegisterGiftCoupon) {
            return;
        }
        if(null == pmActivityRegisterGiftCoupon.getDataState()){
            pmActivityRegisterGiftCoupon.setDataState(1);
        }
        Date sysDate = getSysDate();
        if(null == pmActivityRegisterGiftCoupon.getGmtCreate()){
            pmActivityRegisterGiftCoupon.setGmtCreate(sysDate);
        }
        pmActivityRegisterGiftCoupon.setGmtModified(sysDate);
        if(StringUtils.isBlank(pmActivityRegisterGiftCoupon.getRegisterGiftCouponCode())){
            pmActivityRegisterGiftCoupon.setRegisterGiftCouponCode(createUUIDString());
        }
    }
    private int getActivityRegisterGiftCouponMaxCode() {
        int result = 0;
        try {
            result = this.pmActivityRegisterGiftCouponMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getActivityRegisterGiftCouponMaxCode", e);
        }
        return result;
    }

    /**
     * Update path only refreshes gmtModified; gmtCreate, dataState and the code stay as copied
     * from the loaded row and the domain.
     */
    private void setActivityRegisterGiftCouponUpdataDefault( PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon){
        if (null == pmActivityRegisterGiftCoupon) {
            return;
        }
        pmActivityRegisterGiftCoupon.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception is rethrown as ApiException with the
     * .ex code.
     */
    private void saveActivityRegisterGiftCouponModel(PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon) throws ApiException {
        if (null == pmActivityRegisterGiftCoupon) {
            return;
        }
        try{
            pmActivityRegisterGiftCouponMapper.insert(pmActivityRegisterGiftCoupon);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveActivityRegisterGiftCouponModel.ex", e);
        }
    }

    /**
     * A null or empty list makes no mapper call, so insertBatch always receives at least one
     * element.
     */
    private void saveActivityRegisterGiftCouponBatchModel(List<PmActivityRegisterGiftCoupon> pmActivityRegisterGiftCouponList) throws ApiException {
        if (null == pmActivityRegisterGiftCouponList || pmActivityRegisterGiftCouponList.isEmpty()) {
            return;
        }
        try{
            pmActivityRegisterGiftCouponMapper.insertBatch(pmActivityRegisterGiftCouponList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveActivityRegisterGiftCouponBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and give null, so callers cannot tell a missing row from a failed
     * query.
     */
    private PmActivityRegisterGiftCoupon getActivityRegisterGiftCouponModelById(Integer registerGiftCouponId) {
        if (null == registerGiftCouponId) {
            return null;
        }
        PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon = null;
        try {
            pmActivityRegisterGiftCoupon = this.pmActivityRegisterGiftCouponMapper.selectByPrimaryKey(registerGiftCouponId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getActivityRegisterGiftCouponModelById", e);
        }
        return pmActivityRegisterGiftCoupon;
    }

    /**
     * The map must hold the lookup keys; getActivityRegisterGiftCouponByCode fills it with
     * tenantCode and registerGiftCouponCode.
     */
    private PmActivityRegisterGiftCoupon getActivityRegisterGiftCouponModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon = null;
        try {
            pmActivityRegisterGiftCoupon = this.pmActivityRegisterGiftCouponMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getActivityRegisterGiftCouponModelByCode", e);
        }
        return pmActivityRegisterGiftCoupon;
    }

    /**
     * Unlike the lookup helpers, failures here throw: a mapper exception gives the .ex code, and
     * any delete count other than exactly one, including zero for a missing row, gives the .num
     * code.
     */
    private void delActivityRegisterGiftCouponModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }
        int delNum = 0;
        try {
            delNum = this.pmActivityRegisterGiftCouponMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delActivityRegisterGiftCouponModelByCode.ex", e);
        }
        if(1 != delNum){
            throw new ApiException(SYS_CODE+".delActivityRegisterGiftCouponModelByCode.num");
        }
    }

    /**
     * Same rule as the delete by code: the call must remove exactly one row or an ApiException is
     * thrown.
     */
    private void deleteActivityRegisterGiftCouponModel(Integer registerGiftCouponId) throws ApiException {
        if (null == registerGiftCouponId) {
            return;
        }
        int result = 0;
        try {
            result = this.pmActivityRegisterGiftCouponMapper.deleteByPrimaryKey(registerGiftCouponId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteActivityRegisterGiftCouponModel.ex", e);
        }
        if(1 != result){
            throw new ApiException(SYS_CODE+".deleteActivityRegisterGiftCouponModel.num");
        }
    }


    /**
     * Writes the whole model by its primary key and requires exactly one affected row; zero rows,
     * as when the id no longer matches, raises the .num code.
     */
    private void updateActivityRegisterGiftCouponModel(PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon) throws ApiException {
        if (null == pmActivityRegisterGiftCoupon) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = this.pmActivityRegisterGiftCouponMapper.updateByPrimaryKey(pmActivityRegisterGiftCoupon);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateActivityRegisterGiftCouponModel.ex", e);
        }
        if(1 != updateNum){
            throw new ApiException(SYS_CODE+".updateActivityRegisterGiftCouponModel.num");
        }
    }


    /**
     * Builds the parameter map for a state change; oldDataState is put even when null, which
     * leaves it to the mapper how a null old state is matched. Entries from expmap are added last
     * and replace same-named keys, so an expmap holding "dataState" overrides the argument.
     */
    private void updateStateActivityRegisterGiftCouponModel(Integer registerGiftCouponId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == registerGiftCouponId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("registerGiftCouponId", registerGiftCouponId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
         if(null != expmap && !expmap.isEmpty()){
             paramMap.putAll(expmap);
         }
        int updateNum = 0;
        try {
            updateNum = this.pmActivityRegisterGiftCouponMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateActivityRegisterGiftCouponModel.ex", e);
        }
        // Any positive count is accepted here, unlike the full update, which demands exactly one
        // row.
        if(updateNum <= 0){
            throw new ApiException(SYS_CODE+".updateStateActivityRegisterGiftCouponModel.null");
        }
    }


    /**
     * Same pattern as the id-based state change, keyed by tenant code and coupon code; tenantCode
     * is put even when blank, though the public caller rejects a blank one first.
     */
    private void updateStateActivityRegisterGiftCouponModelByCode(String tenantCode,String registerGiftCouponCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(registerGiftCouponCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("registerGiftCouponCode", registerGiftCouponCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int updateNum = 0;
        try {
            updateNum = this.pmActivityRegisterGiftCouponMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateActivityRegisterGiftCouponModelByCode.ex", e);
        }
        if(updateNum <= 0){
            throw new ApiException(SYS_CODE+".updateStateActivityRegisterGiftCouponModelByCode.null");
        }
    }


    /**
     * Copies the domain's properties onto the given model, or onto a fresh one when none is
     * passed, so the update path can layer the domain over the loaded row. A copy failure is
     * logged and yields null instead of a half-filled object.
     */
    private PmActivityRegisterGiftCoupon makeActivityRegisterGiftCoupon(PmActivityRegisterGiftCouponDomain pmActivityRegisterGiftCouponDomain, PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon) {
        if (null == pmActivityRegisterGiftCouponDomain) {
            return null;
        }
        if(null == pmActivityRegisterGiftCoupon){
            pmActivityRegisterGiftCoupon = new PmActivityRegisterGiftCoupon();
        }
        try {
            BeanUtils.copyAllPropertys(pmActivityRegisterGiftCoupon, pmActivityRegisterGiftCouponDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeActivityRegisterGiftCoupon", e);
            return null;
        }
        return pmActivityRegisterGiftCoupon;
    }

    /**
     * Converts a stored model into the return domain by property copy; null in, or a copy failure,
     * gives null.
     */
    private PmActivityRegisterGiftCouponReDomain makePmActivityRegisterGiftCouponReDomain(PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon) {
        if (null == pmActivityRegisterGiftCoupon) {
            return null;
        }
        PmActivityRegisterGiftCouponReDomain reDomain = new PmActivityRegisterGiftCouponReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmActivityRegisterGiftCoupon);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makePmActivityRegisterGiftCouponReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws; the page result then carries that
     * null list.
     */
    private List<PmActivityRegisterGiftCoupon> queryActivityRegisterGiftCouponModelPage(Map<String, Object> paramMap) {
        try {
            return this.pmActivityRegisterGiftCouponMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryActivityRegisterGiftCouponModel", e);
        }
        return null;
    }

    /**
     * A count failure is logged and reported as zero, so the page total can read zero even when
     * rows exist.
     */
    private int countActivityRegisterGiftCoupon(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = pmActivityRegisterGiftCouponMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countActivityRegisterGiftCoupon", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, copy into a new model, then apply insert
     * defaults. The defaults must follow the copy, because the copy would otherwise overwrite them
     * with the domain's values.
     */
    private PmActivityRegisterGiftCoupon createPmActivityRegisterGiftCoupon(PmActivityRegisterGiftCouponDomain pmActivityRegisterGiftCouponDomain) {
        String checkMsg = this.checkActivityRegisterGiftCoupon(pmActivityRegisterGiftCouponDomain);
        if(StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveActivityRegisterGiftCoupon.checkActivityRegisterGiftCoupon", checkMsg);
        }
        PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon =this.makeActivityRegisterGiftCoupon(pmActivityRegisterGiftCouponDomain, null);
        this.setActivityRegisterGiftCouponDefault(pmActivityRegisterGiftCoupon);
        return pmActivityRegisterGiftCoupon ;
    }

    @Override
    public String saveActivityRegisterGiftCoupon(PmActivityRegisterGiftCouponDomain pmActivityRegisterGiftCouponDomain) throws ApiException {
        // The returned code is the caller's own code, or the generated one when the domain left it
        // blank.
        PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon = createPmActivityRegisterGiftCoupon(pmActivityRegisterGiftCouponDomain);
        this.saveActivityRegisterGiftCouponModel(pmActivityRegisterGiftCoupon);
        return pmActivityRegisterGiftCoupon.getRegisterGiftCouponCode();
    }

    @Override
    public String saveActivityRegisterGiftCouponBatch(List<PmActivityRegisterGiftCouponDomain> pmActivityRegisterGiftCouponDomainList) throws ApiException {
        if (null == pmActivityRegisterGiftCouponDomainList || pmActivityRegisterGiftCouponDomainList.isEmpty()) {
            return null;
        }
        // All models are built before any insert, so a validation failure on any element throws
        // before insertBatch and nothing from the list is stored.
        List<PmActivityRegisterGiftCoupon> pmActivityRegisterGiftCouponList = new ArrayList<PmActivityRegisterGiftCoupon>();
        // Holds the code of each model in turn; for a list of three domains the method returns
        // only the third one's code.
        String code = "";
        for(PmActivityRegisterGiftCouponDomain pmActivityRegisterGiftCouponDomain : pmActivityRegisterGiftCouponDomainList){
            PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon = createPmActivityRegisterGiftCoupon(pmActivityRegisterGiftCouponDomain);
            code = pmActivityRegisterGiftCoupon.getRegisterGiftCouponCode();
            pmActivityRegisterGiftCouponList.add(pmActivityRegisterGiftCoupon);
        }
        saveActivityRegisterGiftCouponBatchModel(pmActivityRegisterGiftCouponList);
        return code;
    }

    @Override
    public void updateActivityRegisterGiftCouponState(Integer registerGiftCouponId, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException {
        // A null id returns without effect; a null dataState is also dropped silently, one level
        // down in the helper.
        if (null == registerGiftCouponId) {
            return;
        }
        updateStateActivityRegisterGiftCouponModel(registerGiftCouponId, dataState, oldDataState, paramsMap);
    }

    @Override
    public void updateActivityRegisterGiftCouponStateByCode(String tenantCode,String registerGiftCouponCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException {
        // Both tenant code and coupon code must be non-blank, otherwise nothing is updated and no
        // error is raised.
        if (StringUtils.isBlank(registerGiftCouponCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateActivityRegisterGiftCouponModelByCode(tenantCode,registerGiftCouponCode, dataState, oldDataState, paramsMap);
    }

    @Override
    public void updateActivityRegisterGiftCoupon(PmActivityRegisterGiftCouponDomain pmActivityRegisterGiftCouponDomain) throws ApiException {
        // Validation runs first, so the getRegisterGiftCouponId call below never sees a null
        // domain.
        String checkMsg = this.checkActivityRegisterGiftCoupon(pmActivityRegisterGiftCouponDomain);
        if(StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE +".updateActivityRegisterGiftCoupon.checkActivityRegisterGiftCoupon", checkMsg);
        }
        // A null id in the domain makes the lookup return null, which leads to the .null exception
        // just below.
        PmActivityRegisterGiftCoupon oldPmActivityRegisterGiftCoupon = getActivityRegisterGiftCouponModelById(pmActivityRegisterGiftCouponDomain.getRegisterGiftCouponId());
        if(null == oldPmActivityRegisterGiftCoupon){
            throw new ApiException(SYS_CODE +".updateActivityRegisterGiftCoupon.null", "数据为空");
        }
        // The domain is copied onto the row just loaded, so properties the copy does not set keep
        // their stored values.
        PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon =this.makeActivityRegisterGiftCoupon(pmActivityRegisterGiftCouponDomain, oldPmActivityRegisterGiftCoupon);
        this.setActivityRegisterGiftCouponUpdataDefault(pmActivityRegisterGiftCoupon);
        updateActivityRegisterGiftCouponModel(pmActivityRegisterGiftCoupon);
    }

    @Override
    public PmActivityRegisterGiftCoupon getActivityRegisterGiftCoupon(Integer registerGiftCouponId) {
        if (null == registerGiftCouponId) {
            return null;
        }
        // The null check here matches the one in the helper, so a null id returns null without
        // calling the mapper.
        return getActivityRegisterGiftCouponModelById(registerGiftCouponId);
    }

    @Override
    public void deleteActivityRegisterGiftCoupon(Integer registerGiftCouponId) throws ApiException {
        if (null == registerGiftCouponId) {
            return;
        }
        // Throws when no row, or more than one row, was deleted for the id.
        deleteActivityRegisterGiftCouponModel(registerGiftCouponId);
    }

    @Override
    public QueryResult<PmActivityRegisterGiftCoupon> queryActivityRegisterGiftCouponPage(Map<String, Object> paramMap) {
        // List and count both use the same map, so the filter keys apply to both; the count is
        // stored as the record count of the page tools.
        List<PmActivityRegisterGiftCoupon> list = queryActivityRegisterGiftCouponModelPage(paramMap);
        QueryResult<PmActivityRegisterGiftCoupon> result = new QueryResult<PmActivityRegisterGiftCoupon>();
        PageTools pageTool = new PageTools();
        pageTool.setRecordCount(countActivityRegisterGiftCoupon(paramMap));
        result.setPageTools(pageTool);
        result.setList(list);
        return result;
    }

    @Override
    public PmActivityRegisterGiftCoupon getActivityRegisterGiftCouponByCode(String tenantCode,String registerGiftCouponCode) throws ApiException {
        // Blank tenant or coupon code gives null directly, the same result as a record that does
        // not exist.
        if (StringUtils.isBlank(registerGiftCouponCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("registerGiftCouponCode", registerGiftCouponCode);
        return getActivityRegisterGiftCouponModelByCode(paramMap);
    }

    @Override
    public void deleteActivityRegisterGiftCouponByCode(String tenantCode,String registerGiftCouponCode) throws ApiException {
        if (StringUtils.isBlank(registerGiftCouponCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The tenant code is part of the key, so a coupon code is removed only within its own
        // tenant, and exactly one row must go.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("registerGiftCouponCode", registerGiftCouponCode);
        delActivityRegisterGiftCouponModelByCode(paramMap);
    }

    @Override
    public List<PmActivityRegisterGiftCoupon> queryPageByRegisterGiftCode(String registerGiftCode) {
        // Only the "registerGiftCode" key is set, and a null argument is put as is; the list comes
        // from the page query and may be null if the query failed.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("registerGiftCode", registerGiftCode);
        return queryActivityRegisterGiftCouponPage(paramMap).getList();
    }

}
