/*
 * Stores, changes, deletes and looks up payment-detail records through a mapper, and joins them
 * with reserve-unit data for paged listings. Each public method validates or passes its input to a
 * private helper that wraps one mapper call. Read helpers log failures and return null or zero,
 * while write helpers wrap failures in ApiException. Saving copies a domain object onto a new
 * model, fills defaults and inserts it; updating loads the row by id, copies the domain over it
 * and refreshes the modified time. The last-handle query first turns a member phone into
 * reserve-unit codes, which it writes into the caller's map.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstPaymentDetailsMapper;
import com.talvibex.laser.service.estate.domain.EstPaymentDetailsDomain;
import com.talvibex.laser.service.estate.model.EstPaymentDetails;
import com.talvibex.laser.service.estate.model.EstReserveUnitMember;
import com.talvibex.laser.service.estate.service.EstPaymentDetailsService;
import com.talvibex.laser.service.estate.service.EstReserveUnitMemberService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 支付明细
 *
 */
public class EstPaymentDetailsServiceImpl extends BaseServiceImpl  implements EstPaymentDetailsService {
    /**
     * Prefix for every log key and ApiException code raised in this class, so a failure can be
     * traced back to the helper that produced it.
     */
    public static final String SYS_CODE = "estate.EstPaymentDetailsServiceImpl";

    /**
     * Injected through the setter below; each read and write in this class goes through it, so it
     * must be set before any method is called.
     */
    private EstPaymentDetailsMapper estPaymentDetailsMapper;

    public void setEstPaymentDetailsMapper(EstPaymentDetailsMapper estPaymentDetailsMapper) {
        this.estPaymentDetailsMapper = estPaymentDetailsMapper;
    }
    /**
     * Takes the current time from the database rather than the JVM. On failure it logs and returns
     * null, so the timestamps it feeds can end up null.
     */
    private Date getSysDate() {
        try {
            return this.estPaymentDetailsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain is rejected. A valid input yields the empty string, and callers treat any
     * non-blank message as a failure.
     */
    private String checkPaymentDetails( EstPaymentDetailsDomain estPaymentDetailsDomain) {
        String msg = "";
        if (null == estPaymentDetailsDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Fills insert defaults without overwriting caller values: dataState becomes 0 and gmtCreate
     * the database time only when null. gmtModified is always replaced, and two separate
     * database-time queries run when both dates are set.
     */
    private void setPaymentDetailsDefault( EstPaymentDetails estPaymentDetails) {
        if (null == estPaymentDetails) {
            return;
        }
        if (null == estPaymentDetails.getDataState()) {
            estPaymentDetails.setDataState(0);
        }
        if (null == estPaymentDetails.getGmtCreate()) {
            estPaymentDetails.setGmtCreate(getSysDate());
        }
        estPaymentDetails.setGmtModified(getSysDate());
        // A blank or missing code gets createUUIDString(); a code the caller supplied is kept as
        // given.
        if(StringUtils.isBlank(estPaymentDetails.getPaymentDetailsCode())){

            estPaymentDetails.setPaymentDetailsCode(createUUIDString());
        }
    }
    /**
     * A failed mapper call returns 0, which looks the same as a real maximum of 0.
     */
    private int getPaymentDetailsMaxCode() {
        int code = 0;
        try {
            return this.estPaymentDetailsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPaymentDetailsMaxCode", e);
            return code;
        }
    }
    /**
     * Update defaults touch only gmtModified. gmtCreate and dataState keep whatever the copied
     * object holds.
     */
    private void setPaymentDetailsUpdataDefault( EstPaymentDetails estPaymentDetails) {
        if (null == estPaymentDetails) {
            return;
        }
        estPaymentDetails.setGmtModified(getSysDate());
    }

    /**
     * Insert failures become ApiException, but unlike the deletes the affected row count is not
     * checked.
     */
    private void savePaymentDetailsModel( EstPaymentDetails estPaymentDetails) throws ApiException  {
        if (null == estPaymentDetails) {
            return;
        }
        try {
            this.estPaymentDetailsMapper.insert(estPaymentDetails);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePaymentDetailsModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. A mapper error also returns null, so callers cannot
     * tell a missing row from a failure.
     */
    private EstPaymentDetails getPaymentDetailsModelById(Integer paymentDetailsId) {
        if (null == paymentDetailsId) {
            return null;
        }
        try {
            return this.estPaymentDetailsMapper.selectByPrimaryKey(paymentDetailsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPaymentDetailsModelById", e);
            return null;
        }
    }

    /**
     * The map is handed to getByCode unchanged. A null or empty map returns null before any query
     * runs.
     */
    public EstPaymentDetails getPaymentDetailsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.estPaymentDetailsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPaymentDetailsModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero or several rows raise the ".num" ApiException after
     * the delete statement has already run.
     */
    public void delPaymentDetailsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.estPaymentDetailsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPaymentDetailsModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delPaymentDetailsModelByCode.num");
        }
        return ;
    }

    /**
     * Same one-row rule as the code-based delete, keyed by primary key; a null id is a silent
     * no-op.
     */
    private void deletePaymentDetailsModel(Integer paymentDetailsId) throws ApiException   {
        if (null == paymentDetailsId) {
            return;
        }
        int i = 0;
        try {
            i = this.estPaymentDetailsMapper.deleteByPrimaryKey(paymentDetailsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletePaymentDetailsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deletePaymentDetailsModel.num");
        }

    }

    /**
     * Uses the selective update, so it relies on the model loaded and merged in
     * updatePaymentDetails; the affected row count is not checked.
     */
    private void updatePaymentDetailsModel( EstPaymentDetails estPaymentDetails) throws ApiException  {
        if (null == estPaymentDetails) {
            return;
        }
        try {
            this.estPaymentDetailsMapper.updateByPrimaryKeySelective(estPaymentDetails);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatePaymentDetailsModel.ex", e);
        }
    }

    /**
     * A null id or target state returns without a query. oldDataState may be null and is passed
     * through to the mapper as is.
     */
    private void updateStatePaymentDetailsModel(Integer paymentDetailsId, Integer dataState, Integer oldDataState) throws ApiException  {
        if (null == paymentDetailsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentDetailsId", paymentDetailsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.estPaymentDetailsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatePaymentDetailsModel.ex", e);
        }
        // Zero affected rows raises the ".null" ApiException, for example when no row has the
        // given id.
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStatePaymentDetailsModel.null");
        }
    }

    /**
     * With a null target a fresh model is created (save). Otherwise the loaded row is overwritten
     * in place (update). A copy failure is logged and rethrown as ApiException.
     */
    private EstPaymentDetails makePaymentDetails( EstPaymentDetailsDomain estPaymentDetailsDomain, EstPaymentDetails estPaymentDetails) {
        if (null == estPaymentDetailsDomain) {
            return null;
        }
        if(null == estPaymentDetails){
            estPaymentDetails = new EstPaymentDetails();
        }
        try {
            BeanUtils.copyAllPropertys(estPaymentDetails, estPaymentDetailsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePaymentDetails", e);
            throw new ApiException(SYS_CODE+".makePaymentDetails.ex", e);
        }
        return estPaymentDetails;
    }

    /**
     * Returns null rather than an empty list on failure; callers below treat null and empty the
     * same through ListUtil.
     */
    private List<EstPaymentDetails> queryPaymentDetailsModelPage(Map<String, Object> parammap) {
        try {
            return this.estPaymentDetailsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPaymentDetailsModel", e);
            return null;
        }
    }

    /**
     * A failed count logs and returns 0, so a paged result can report zero records next to a null
     * list.
     */
    private int countPaymentDetails(Map<String,Object> map) {
        int count = 0;
        try {
            count = this.estPaymentDetailsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPaymentDetails", e);
        }
        return count;
    }

    @Override
    public void savePaymentDetails(EstPaymentDetailsDomain estPaymentDetailsDomain) throws ApiException {
        // A null domain is caught here with "参数为空" before makePaymentDetails could return null.
        String msg = checkPaymentDetails(estPaymentDetailsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".savePaymentDetails.checkPaymentDetails", msg);
        }
        // makePaymentDetails throws an ApiException if the property copy fails.
        EstPaymentDetails estPaymentDetails = makePaymentDetails(estPaymentDetailsDomain, null);
        // A loan term of 0 is saved as null, so 0 and an absent term are stored the same way.
        if (estPaymentDetails.getLoanTerm() != null && estPaymentDetails.getLoanTerm() == 0) {
            estPaymentDetails.setLoanTerm(null);
        }
        setPaymentDetailsDefault(estPaymentDetails);
        savePaymentDetailsModel(estPaymentDetails);
    }

    @Override
    public void updatePaymentDetailsState(Integer paymentDetailsId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePaymentDetailsModel(paymentDetailsId, dataState, oldDataState);

    }

    @Override
    public void updatePaymentDetails(EstPaymentDetailsDomain estPaymentDetailsDomain) throws ApiException {
        String msg = checkPaymentDetails(estPaymentDetailsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updatePaymentDetails.checkPaymentDetails", msg);
        }
        // A null id in the domain gives null here and leads to the "数据为空" ApiException below.
        EstPaymentDetails oldEstPaymentDetails = getPaymentDetailsModelById(estPaymentDetailsDomain.getPaymentDetailsId());
        if (null == oldEstPaymentDetails) {
            throw new ApiException(SYS_CODE+".updatePaymentDetails.null", "数据为空");
        }
        // Merging onto the loaded row keeps its current values for anything the copy does not
        // overwrite before the selective update.
        EstPaymentDetails estPaymentDetails = makePaymentDetails(estPaymentDetailsDomain, oldEstPaymentDetails);
        setPaymentDetailsUpdataDefault(estPaymentDetails);
        updatePaymentDetailsModel(estPaymentDetails);
    }

    @Override
    public EstPaymentDetails getPaymentDetails(Integer paymentDetailsId) {
        return getPaymentDetailsModelById(paymentDetailsId);
    }

    @Override
    public QueryResult<EstPaymentDetails> queryPaymentDetailsPage(Map<String, Object> map) {
        List<EstPaymentDetails> list = queryPaymentDetailsModelPage(map);
        QueryResult<EstPaymentDetails> result = new QueryResult<EstPaymentDetails>();
        PageTools page = new PageTools();
        page.setRecordCount(countPaymentDetails(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    @Override
    public EstPaymentDetails getPaymentDetailsByCode(Map<String, Object> paramMap) {
        return getPaymentDetailsModelByCode(paramMap);
    }

    @Override
    public void delPaymentDetailsByCode(Map<String, Object> paramMap) throws ApiException {
        delPaymentDetailsModelByCode(paramMap);
    }

    @Override
    public void deletePaymentDetails(Integer paymentDetailsId) throws ApiException {
        deletePaymentDetailsModel(paymentDetailsId);
    }

    @Override
    public QueryResult<Map<String, Object>> queryPaymentDetailsAndreserveUnit(Map<String, Object> params) throws ApiException {
        PageInfo<Map<String,Object>> list = queryPaymentDetailsAndreserveUnitModel(params);
        QueryResult<Map<String, Object>> result = new QueryResult<Map<String, Object>>();
        PageTools page = new PageTools();
        // PageHelper total is a long; going through String and Integer.valueOf throws
        // NumberFormatException if it exceeds the int range. A failed query raises an ApiException
        // in the query helper.
        page.setRecordCount(Integer.valueOf(String.valueOf(list.getTotal())));
        result.setPageTools(page);
        result.setList(list.getList());
        return result;
    }

    /**
     * 根据联系人电话查询保留房单元编号，结果以reserveUnitCodes放入参数中
     */
    private List<EstReserveUnitMember> getReserveUnitCodeByPhone(Map<String, Object> params) {
        // Runs only when memberPhone is present and is not the empty string; otherwise params is
        // left unchanged.
        if(params != null && params.get("memberPhone") != null && !"".equals(params.get("memberPhone"))){
            // The whole params map, including any paging keys, is passed to the member query.
            QueryResult<EstReserveUnitMember>  sup= estReserveUnitMemberService.queryReserveUnitMemberPage(params);
            if(sup != null){
                List<EstReserveUnitMember> member = sup.getList();
                // A set removes duplicates: three members on two units yield two codes. The key is
                // added only when at least one code was found.
                Set<String > set = new HashSet<>();
                for(EstReserveUnitMember em : member){
                    set.add(em.getReserveUnitCode());
                }
                if(ListUtil.isNotEmpty(set)){
                    params.put("reserveUnitCodes",set);
                }
                // Always returns null; the useful output is the reserveUnitCodes key written into
                // params.
                return null;
            }
        }
        return null;
    }

    private PageInfo<Map<String, Object>> queryPaymentDetailsAndreserveUnitModel(Map<String, Object> params) {
        try {
            // startPage must come right before the mapper query, since PageHelper pages the next
            // query run on the same thread.
            startPage(params);
            List<Map<String,Object>> mapList= this.estPaymentDetailsMapper.queryPaymentDetailsAndreserveUnit(params);
            return getPageInfo(mapList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPaymentDetails", e);
            throw new ApiException(SYS_CODE+".queryPaymentDetailsAndreserveUnitModel.ex", e);
        }
    }

    private int countPaymentDetailsAndreserveUnitModel(Map<String, Object> params) {
        int count = 0;
        try {
            // Returns 0 when the mapper call throws.
            count = this.estPaymentDetailsMapper.countPaymentDetailsAndreserveUnit(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPaymentDetailsAndreserveUnitModel", e);
        }
        return count;
    }



    @Override
    public QueryResult<String> queryPdReserveUnitCodeAtLastHandle(Map<String, Object> map) {
        // A null map returns a null result rather than an empty QueryResult.
        if(map==null){
            return null;
        }
        // Changes the caller's map before both queries, so the list and the count see the same
        // reserveUnitCodes filter. Without a phone or any match, no filter key is added.
        getReserveUnitCodeByPhone(map);
        List<String> reserveUnitCodes=queryPdReserveUnitCodeAtLastHandleModel(map);
        QueryResult<String> result = new QueryResult<String>();
        PageTools page = new PageTools();
        page.setRecordCount(queryPdReserveUnitCodeAtLastHandleCountModel(map));
        result.setPageTools(page);
        result.setList(reserveUnitCodes);
        return result;
    }

    private List<String> queryPdReserveUnitCodeAtLastHandleModel(Map<String, Object> map) {
        List<String> pdUnitCodes = null;
        try {
            // A failure logs and yields a null list, which is put into the result as is.
            pdUnitCodes =  this.estPaymentDetailsMapper.queryPdReserveUnitCodeAtLastHandle(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPdReserveUnitCodeAtLastHandleModel", e);
            return null;
        }
        return pdUnitCodes;
    }

    private int queryPdReserveUnitCodeAtLastHandleCountModel(Map<String, Object> map) {
        int result = 0;
        try {
             // Returns 0 when the mapper call throws.
             result=this.estPaymentDetailsMapper.queryPdReserveUnitCodeAtLastHandleCount(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPdReserveUnitCodeAtLastHandleCountModel", e);
        }
        return result;
    }

    /**
     * Set through its setter and used only for the phone-to-unit-code lookup.
     */
    private EstReserveUnitMemberService estReserveUnitMemberService;

    public void setEstReserveUnitMemberService(EstReserveUnitMemberService estReserveUnitMemberService) {
        this.estReserveUnitMemberService = estReserveUnitMemberService;
    }

    @Override
    public Boolean updatePaymentDetailsAcceptHandle(Map<String, Object> params) throws ApiException {
        // A null map returns a null Boolean, not false.
        if(params==null){
            return null;
        }
        Map<String,Object> m=new HashMap<>();
        // Existence is checked only by paymentDetailsCode; the other keys in params are used only
        // by the update itself.
        m.put("paymentDetailsCode",params.get("paymentDetailsCode"));

        List<EstPaymentDetails> list = queryPaymentDetailsModelPage(m);
        if(ListUtil.isEmpty(list)){
            // false means no record matched the code. true is returned only after the update
            // changed at least one row; any other outcome throws.
            return false;
        }
        updatePaymentDetailsAcceptHandleModel(params);
        return true;
    }

    private void updatePaymentDetailsAcceptHandleModel(Map<String, Object> params) throws ApiException {
        int i = 0;
        try {
            i = estPaymentDetailsMapper.updatePaymentDetailsAcceptHandle(params);
        } catch (Exception e) {
            // The failure code reuses the updatePaymentDetailsModel key, with the message "修改失败".
            throw new ApiException(SYS_CODE+".updatePaymentDetailsModel.ex","修改失败");
        }
        // Zero affected rows also raise ApiException, even though the existence check above
        // passed.
        if (i<1) {
            throw new ApiException(SYS_CODE+".updatePaymentDetailsInfluence——0","修改失败");
        }

    }

    @Override
    public EstPaymentDetails getPaymentDetailsByReserveUnitCode(Map<String, Object> paramsMap) {
        // The caller's map is used as the query filter. Only the first row is returned, so its
        // order decides which record wins when several match.
        List<EstPaymentDetails> paymentDetails = queryPaymentDetailsModelPage(paramsMap);
        if (ListUtil.isNotEmpty(paymentDetails)){
            return paymentDetails.get(0);
        }
        return null;
    }
}
