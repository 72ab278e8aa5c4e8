/*
 * Stores and queries EstCustomerCapital rows through EstCustomerCapitalMapper, and runs two larger
 * jobs on them: a batch refresh keyed on nextBatchUpdateDate and a commission transfer. Each
 * public method hands off to a private helper that wraps one mapper call. Reads and counts log
 * failures and return null or 0, while writes turn failures into ApiException. The commission
 * transfer moves a row from ORDER_STATE_WAIT to ORDER_STATE_WAITINT, computes a tiered deduction,
 * sends a transfer through internalInvoke, confirms it, and then marks the row
 * ORDER_STATE_SUCCESS. The mapper must be injected through the setter before any method runs.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.domain.client.pte.domian.RequestObject;
import com.talvibex.laser.service.domain.client.pte.domian.VdFaccountInner;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.dd.DdEntity;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.EstateConstants;
import com.talvibex.laser.service.estate.dao.EstCustomerCapitalMapper;
import com.talvibex.laser.service.estate.domain.EstCustomerCapitalDomain;
import com.talvibex.laser.service.estate.model.EstCustomerCapital;
import com.talvibex.laser.service.estate.service.EstCustomerCapitalService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.time.DateUtils;

public class EstCustomerCapitalServiceImpl extends BaseServiceImpl implements EstCustomerCapitalService {

    /**
     * Prefix for every error code and log tag this class produces, so a failure can be traced to
     * the helper that raised it.
     */
    public static final String SYS_CODE = "estate.EstCustomerCapitalServiceImpl";

    /**
     * Shared by every helper; set only through the setter below and null until then.
     */
    private EstCustomerCapitalMapper estCustomerCapitalMapper;

    /**
     * Outer key of the DisUtil settings map that holds the batch bounds, the batch size and the
     * ptrade success states used below.
     */
    public static final String DDFALGSETTINGKEY = "DdFalgSetting-key";


    public void setEstCustomerCapitalMapper(EstCustomerCapitalMapper estCustomerCapitalMapper) {
        this.estCustomerCapitalMapper = estCustomerCapitalMapper;
    }

    /**
     * Asks the database for its current time, so stored timestamps follow the database clock
     * rather than the JVM clock. A failure is logged and yields null, which is then written into
     * the date fields unchanged.
     */
    private Date getSysDate() {
        try {
            return this.estCustomerCapitalMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }


    /**
     * Validation returns a message instead of throwing, and an empty string means the input
     * passed. Only a null domain fails at present.
     */
    private String checkCustomerCapital(EstCustomerCapitalDomain estCustomerCapitalDomain) {
        String msg;
        if (estCustomerCapitalDomain == null) {
            msg = "参数为空";
            return msg;
        }
        msg = "";
        return msg;
    }

    /**
     * Fills defaults before insert: dataState 0, gmtCreate only when absent, and a generated UUID
     * code only when the code is blank. gmtModified is always overwritten.
     */
    private void setCustomerCapitalDefault(EstCustomerCapital estCustomerCapital) {
        if (estCustomerCapital == null) {
            return;
        }
        if (estCustomerCapital.getDataState() == null) {
            estCustomerCapital.setDataState(0);
        }
        if (estCustomerCapital.getGmtCreate() == null) {
            estCustomerCapital.setGmtCreate(getSysDate());
        }
        // getSysDate runs a second query here, so gmtCreate and gmtModified can differ slightly on
        // a new row.
        estCustomerCapital.setGmtModified(getSysDate());
        if (StringUtils.isBlank(estCustomerCapital.getCustomerCapitalCode())) {
            estCustomerCapital.setCustomerCapitalCode(createUUIDString());
        }
    }

    private int getCustomerCapitalMaxCode() {
        int code = 0;
        try {
            code = this.estCustomerCapitalMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCustomerCapitalMaxCode", e);
        }
        return code;
    }

    private void setCustomerCapitalUpdataDefault(EstCustomerCapital estCustomerCapital) {
        if (estCustomerCapital == null) {
            return;
        }
        estCustomerCapital.setGmtModified(getSysDate());
    }

    /**
     * A null model returns 0 without touching the database, and a mapper failure becomes an
     * ApiException. Callers treat a count above zero as success.
     */
    private int saveCustomerCapitalModel(EstCustomerCapital estCustomerCapital) throws ApiException {
        if (estCustomerCapital == null) {
            return 0;
        }
        int i = 0;
        try {
            i = this.estCustomerCapitalMapper.insert(estCustomerCapital);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCustomerCapitalModel.ex", e);
        }
        return i;
    }

    /**
     * A null id or a query error both return null, so callers cannot tell "not found" from
     * "failed".
     */
    private EstCustomerCapital getCustomerCapitalModelById(Integer customerCapitalId) {
        if (customerCapitalId == null) {
            return null;
        }
        EstCustomerCapital estCustomerCapital = null;
        try {
            estCustomerCapital = this.estCustomerCapitalMapper.selectByPrimaryKey(customerCapitalId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCustomerCapitalModelById", e);
            return null;
        }
        return estCustomerCapital;
    }

    /**
     * A null or empty code map returns null before the mapper is called, which keeps an unfiltered
     * getByCode from running.
     */
    public EstCustomerCapital getCustomerCapitalModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        EstCustomerCapital estCustomerCapital = null;
        try {
            estCustomerCapital = this.estCustomerCapitalMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCustomerCapitalModelByCode", e);
            return null;
        }
        return estCustomerCapital;
    }

    /**
     * Exactly one row must be deleted: zero or several matches throw the ".num" ApiException, and
     * a mapper error throws ".ex".
     */
    public void delCustomerCapitalModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.estCustomerCapitalMapper.delByCode(map);
        } catch (Exception re) {
            throw new ApiException(SYS_CODE + ".delCustomerCapitalModelByCode.ex", re);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delCustomerCapitalModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the code-based delete, applied by primary key. A null id is ignored
     * silently.
     */
    private void deleteCustomerCapitalModel(Integer customerCapitalId) throws ApiException {
        if (customerCapitalId == null) {
            return;
        }
        int count = 0;
        try {
            count = this.estCustomerCapitalMapper.deleteByPrimaryKey(customerCapitalId);
        } catch (Exception re) {
            throw new ApiException(SYS_CODE + ".deleteCustomerCapitalModel.ex", re);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteCustomerCapitalModel.num");
        }
    }

    /**
     * Uses the selective update, so only the fields set on the model are written. The row count is
     * returned as-is, including 0.
     */
    private int updateCustomerCapitalModel(EstCustomerCapital estCustomerCapital) throws ApiException {
        if (estCustomerCapital == null) {
            return 0;
        }
        int count = 0;
        try {
            count = this.estCustomerCapitalMapper.updateByPrimaryKeySelective(estCustomerCapital);
        } catch (Exception re) {
            throw new ApiException(SYS_CODE + ".updateCustomerCapitalModel.ex", re);
        }
        return count;
    }

    /**
     * Conditional state change: oldDataState goes to the mapper next to the new state, and it may
     * be null. Zero affected rows throws, so a caller that gets a return value always has at least
     * 1.
     */
    private int updateStateCustomerCapitalModel(Integer customerCapitalId, Integer dataState, Integer oldDataState) throws ApiException {
        if (customerCapitalId == null || dataState == null) {
            return 0;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("customerCapitalId", customerCapitalId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.estCustomerCapitalMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception re) {
            throw new ApiException(SYS_CODE + ".updateStateCustomerCapitalModel.ex", re);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCustomerCapitalModel.null");
        }
        return count;
    }

    /**
     * Passing an existing model lets update overlay the domain's values on the loaded row. Passing
     * null creates a fresh model for insert. A null domain returns null.
     */
    private EstCustomerCapital makeCustomerCapital(EstCustomerCapitalDomain estCustomerCapitalDomain, EstCustomerCapital estCustomerCapital) {
        if (estCustomerCapitalDomain == null) {
            return null;
        }
        if (estCustomerCapital == null) {
            estCustomerCapital = new EstCustomerCapital();
        }
        try {
            BeanUtils.copyAllPropertys(estCustomerCapital, estCustomerCapitalDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCustomerCapital", e);
            throw new ApiException(SYS_CODE + ".makeCustomerCapital.ex", e);
        }
        return estCustomerCapital;
    }

    /**
     * Unpaged query used by queryCustomerCapitalPage. The same parameter map also drives the
     * separate count there.
     */
    private List<EstCustomerCapital> queryCustomerCapitalModelPage(Map<String, Object> parammap) {
        try {
            return estCustomerCapitalMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCustomerCapitalModel", e);
            return null;
        }
    }


    @Override
    public List<EstCustomerCapital> queryCustomerCapitalList(Map<String, Object> parammap) {
        return queryCustomerCapitalListModel(parammap);
    }

    /**
     * Same mapper query as the page variant; an error returns null instead of an empty list.
     */
    private List<EstCustomerCapital> queryCustomerCapitalListModel(Map<String, Object> parammap) {
        try {
            return estCustomerCapitalMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCustomerCapitalList", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, which the batch job below reads as "nothing to
     * update".
     */
    private int countCustomerCapital(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.estCustomerCapitalMapper.count(paramMap);
        } catch (Exception re) {
            this.logger.error(SYS_CODE + ".countCustomerCapital", re);
        }
        return count;
    }


    /**
     * Insert flow: validate, build the model, apply defaults, set nextBatchUpdateDate, then
     * insert. It returns false only when the insert reports 0 rows.
     */
    @Override
    public Boolean saveCustomerCapital(EstCustomerCapitalDomain estCustomerCapitalDomain) throws ApiException {
        String msg = checkCustomerCapital(estCustomerCapitalDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveCustomerCapital.checkCustomerCapital", msg);
        }
        EstCustomerCapital estCustomerCapital = makeCustomerCapital(estCustomerCapitalDomain, null);
        setCustomerCapitalDefault(estCustomerCapital);
        // nextBatchUpdateDate uses the JVM clock, one day ahead. A row saved on 2024-03-10 is
        // first picked up by the batch job run on 2024-03-11.
        estCustomerCapital.setNextBatchUpdateDate(DateUtils.addDays(new Date(), 1));
        int i = saveCustomerCapitalModel(estCustomerCapital);
        if (i > 0) {
            return true;
        }
        return false;
    }

    /**
     * Because the helper throws on zero rows, in practice this returns true or throws rather than
     * returning false.
     */
    @Override
    public Boolean updateCustomerCapitalState(Integer customerCapitalId, Integer dataState, Integer oldDataState) throws ApiException {
        int i = updateStateCustomerCapitalModel(customerCapitalId, dataState, oldDataState);
        if (i > 0) {
            return true;
        }
        return false;
    }

    /**
     * The row must already exist by customerCapitalId; otherwise "数据为空" is thrown before anything
     * is copied.
     */
    @Override
    public Boolean updateCustomerCapital(EstCustomerCapitalDomain estCustomerCapitalDomain) throws ApiException {
        String msg = checkCustomerCapital(estCustomerCapitalDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateCustomerCapital.checkCustomerCapital", msg);
        }
        EstCustomerCapital oldEstCustomerCapital = getCustomerCapitalModelById(estCustomerCapitalDomain.getCustomerCapitalId());
        if (oldEstCustomerCapital == null) {
            throw new ApiException(SYS_CODE + ".updateCustomerCapital.null", "数据为空");
        }
        // If the copy in makeCustomerCapital fails, an ApiException is thrown and nothing is
        // updated.
        EstCustomerCapital estCustomerCapital = makeCustomerCapital(estCustomerCapitalDomain, oldEstCustomerCapital);
        // Only gmtModified is refreshed here, and gmtCreate keeps the loaded value.
        setCustomerCapitalUpdataDefault(estCustomerCapital);
        int i = updateCustomerCapitalModel(estCustomerCapital);
        if (i > 0) {
            return true;
        }
        return false;
    }

    @Override
    public EstCustomerCapital getCustomerCapital(Integer customerCapitalId) {
        return getCustomerCapitalModelById(customerCapitalId);
    }

    @Override
    public void deleteCustomerCapital(Integer customerCapitalId) throws ApiException {
        deleteCustomerCapitalModel(customerCapitalId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same map. No
     * paging is started here, so the list holds all matches.
     */
    @Override
    public QueryResult<EstCustomerCapital> queryCustomerCapitalPage(Map<String, Object> map) {
        List<EstCustomerCapital> estCustomerCapitalList = queryCustomerCapitalModelPage(map);
        QueryResult<EstCustomerCapital> queryResult = new QueryResult<EstCustomerCapital>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCustomerCapital(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estCustomerCapitalList);
        return queryResult;
    }

    @Override
    public EstCustomerCapital getCustomerCapitalByCode(Map<String, Object> paramMap) {
        return getCustomerCapitalModelByCode(paramMap);
    }

    @Override
    public void delCustomerCapitalByCode(Map<String, Object> map) throws ApiException {
        delCustomerCapitalModelByCode(map);
    }

    /**
     * A null map returns null. Otherwise the list and total both come from one PageInfo instead of
     * a second count query.
     */
    @Override
    public QueryResult<Map<String, Object>> queryCapitalReserveInfo(Map<String, Object> paramMap) throws ApiException {
        if(paramMap == null) {
            return null;
        }
        PageInfo<Map<String, Object>> estCustomerCapitalPage = queryCapitalReserveInfoModel(paramMap);
        QueryResult<Map<String, Object>> queryResult = new QueryResult<Map<String, Object>>();
        PageTools pageTools = new PageTools();
        // getTotal is a long and goes through String to Integer, so a total above
        // Integer.MAX_VALUE throws NumberFormatException.
        pageTools.setRecordCount(Integer.valueOf(String.valueOf(estCustomerCapitalPage.getTotal())));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estCustomerCapitalPage.getList());
        return queryResult;
    }

    private PageInfo<Map<String, Object>> queryCapitalReserveInfoModel(Map<String, Object> paramMap) {
        try {
            // startPage is called right before the mapper query, and getPageInfo wraps that
            // query's result, so no other query may run between them.
            this.startPage(paramMap);
            List<Map<String, Object>> mapList =  estCustomerCapitalMapper.queryCapitalReserveInfo(paramMap);
            return this.getPageInfo(mapList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCustomerCapitalModel", e);
            return null;
        }
    }
    private int countCapitalReserveInfoModel(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.estCustomerCapitalMapper.countCapitalReserveInfo(paramMap);
        } catch (Exception re) {
            this.logger.error(SYS_CODE + ".countCapitalReserveInfoModel", re);
        }
        return count;

    }

    /**
     * Finds rows with dataState 0 whose nextBatchUpdateDate is today, then runs the batch update
     * in chunks of byoundUpdateNum until the counted total is covered.
     */
    @Override
    public void batchFlushArrivalByoundDate () throws ApiException{
        Map<String, Object> online = new HashMap<String, Object>();

        // Each setting is parsed with Integer.valueOf, so a missing or non-numeric value throws
        // NumberFormatException before any database work.
        Integer rcByoundContant = Integer.valueOf(DisUtil.getMap(DDFALGSETTINGKEY, "00000000" + "-" + "estate" + "-" + "rcByoundContant"));
        Integer rgByoundContant = Integer.valueOf(DisUtil.getMap(DDFALGSETTINGKEY, "00000000" + "-" + "estate" + "-" + "rgByoundContant"));
        Integer cjByoundContant = Integer.valueOf(DisUtil.getMap(DDFALGSETTINGKEY, "00000000" + "-" + "estate" + "-" + "cjByoundContant"));
        //批量更新数据量
        Integer byoundUpdateNum = Integer.valueOf(DisUtil.getMap(DDFALGSETTINGKEY, "00000000" + "-" + "estate" + "-" + "byoundUpdateNum"));

        Date today = new Date();
        online.put("nextBatchUpdateDate",  DateUtil.getDateString(today,"yyyy-MM-dd"));
        online.put("dataState",0);
        // The count runs before the bound and batch keys are added, so it filters only on date and
        // dataState.
        int count = countCustomerCapital(online);
        online.put("rcByoundContant",rcByoundContant);
        online.put("rgByoundContant",rgByoundContant);
        online.put("cjByoundContant",cjByoundContant);
        online.put("byoundUpdateNum",byoundUpdateNum);
        // newNextBatchUpdateDate is built with DateUtil.getAfterDate at an offset of 1 from the
        // same today used for the filter.
        online.put("newNextBatchUpdateDate",DateUtil.getAfterDate(today,1,"yyyy-MM-dd"));
        // A count of 0, including a failed count, only logs at info level.
        if(count > 0){
            // When count is at least byoundUpdateNum the loop runs ceil(count / byoundUpdateNum)
            // times. For 250 and 100: 250, 150 and 50 give three calls. For 40 and 100, 40/100 is
            // 0, so one call is made. Each call gets the same map.
            if(count/byoundUpdateNum > 0){
                while(count > 0){
                    batchFlushArrivalByoundDateModel(online);
                    count = count - byoundUpdateNum;
                }
            }else{
                batchFlushArrivalByoundDateModel(online);
            }
        }else{
            this.logger.info("ImsgTaskServiceImpl.batchTransferToPushmsgHistory.无需要更新的催缴记录");
        }
    }


    /**
     * One batch call. Both a mapper error and zero affected rows throw, so a batch that matches
     * nothing ends the whole run.
     */
    private int batchFlushArrivalByoundDateModel(Map<String, Object> map){
        int  i= 0;
        try {
            i = this.estCustomerCapitalMapper.batchFlushArrivalByoundDate(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".batchFlushArrivalByoundDateModel", e);
            throw new ApiException(SYS_CODE+".batchFlushArrivalByoundDateModel", "客户催缴模块批量修改超期天数失败");
        }
        if(i<1){
            throw new ApiException(SYS_CODE+".batchFlushArrivalByoundDateModel", "客户催缴模块批量修改超期天数失败-影响数据行为0");
        }
        return i;
    }

    /**
     * An empty map returns false without a query, zero updated rows returns false, and a mapper
     * error throws from the helper.
     */
    @Override
    public Boolean updateCustomerCapitalStateByReserveUnitCode(Map<String, Object> paramMap) throws ApiException {
        if (MapUtil.isEmpty(paramMap)) {
            return false;
        }
        int success = updateCustomerCapitalStateByReserveUnitCodeModel(paramMap);
        if (success < 1) {
            return false;
        }
        return true;
    }

    private int updateCustomerCapitalStateByReserveUnitCodeModel(Map<String, Object> paramMap){
        int i = 0;

        try {
            i = estCustomerCapitalMapper.updateCustomerCapitalStateByReserveUnitCode(paramMap);
            return i;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".updateCustomerCapitalStateByReserveUnitCodeModel", e);
            throw new ApiException(SYS_CODE + ".updateCustomerCapitalStateByReserveUnitCodeModel", "佣金数据状态更新出错");
        }
    }

    /**
     * 佣金转结余
     * @param customerCapitalId
     * @return
     * @throws ApiException
     */
    private boolean transferCommission(Integer customerCapitalId) throws ApiException {
        int i = 0;
        //将佣金状态更新为ORDER_STATE_WAITINT
        try {
            // Moves the row from ORDER_STATE_WAIT to ORDER_STATE_WAITINT first, so a row not in
            // ORDER_STATE_WAIT fails here and no money is moved.
            i = updateStateCustomerCapitalModel(customerCapitalId, EstateConstants.ORDER_STATE_WAITINT, EstateConstants.ORDER_STATE_WAIT);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".transferCommission", e);
            throw new ApiException(SYS_CODE + ".transferCommission", "佣金数据状态更新出错");
        }
        if(i == 0) {
            throw new ApiException(SYS_CODE + ".transferCommission", "佣金数据状态更新失败，划账终止");
        }
        // The row is re-read after the state change to get its reserve unit, user, tenant and
        // amount.
        EstCustomerCapital customerCapital = getCustomerCapital(customerCapitalId);
        String reserveUnitCode = customerCapital.getReserveUnitCode();
        Map<String, Object> orderParamMap = new HashMap<String, Object>();
        orderParamMap.put("reserveUnitCode", reserveUnitCode);
        orderParamMap.put("membership", 0);
        Object remark = "";
        // The remark uses memberName from the first reserve-info row with membership 0. With no
        // rows it stays "", and the remark below becomes just the prefix.
        List<Map<String, Object>> mapList = estCustomerCapitalMapper.queryCapitalReserveInfo(orderParamMap);
        if (ListUtil.isNotEmpty(mapList)) {
            Map<String, Object> merber = mapList.get(0);
            //客户姓名
            remark = merber.get("memberName");
        }
        String userCode = customerCapital.getUserCode();
        String merberCode = "",tenantCode = customerCapital.getTenantCode();
        BigDecimal shouldReceivables = BigDecimal.ZERO;
        // Without a userCode, merberCode stays blank and shouldReceivables stays zero, so the
        // check after this block throws.
        if (StringUtils.isNotBlank(customerCapital.getUserCode())) {
            Map<String, Object> mbUserInfoMap = getMbUserInfoByBroker(userCode, tenantCode);
            if (mbUserInfoMap != null && mbUserInfoMap.get("merberCode") != null) {
                merberCode =  String.valueOf(mbUserInfoMap.get("merberCode"));
            }
            shouldReceivables = customerCapital.getShouldReceivables();
            // 按金额区间 (ddValue, ddRemark] 扣除比例 ddCode
            List<DdEntity> ddList = DdTransUtil.getDdList("EstCustomerCapital-fttp");
            // The first tier whose range holds the amount applies, and the amount becomes amount ×
            // (1 − rate). For tiers (0, 1000] at 0.05 and (1000, 5000] at 0.1, 1500 gives 1500 ×
            // 0.9 = 1350. An amount in no tier is sent unchanged.
            if(ListUtil.isNotEmpty(ddList)) {
                for (DdEntity ddEntity : ddList) {
                    BigDecimal lBound = new BigDecimal(ddEntity.getDdValue());
                    BigDecimal uBound = new BigDecimal(ddEntity.getDdRemark());
                    BigDecimal rate = new BigDecimal(ddEntity.getDdCode());
                    if(lBound != null && uBound != null && rate != null) {
                        // The lower bound is exclusive and the upper inclusive, so an amount
                        // exactly at a boundary such as 1000 falls in the lower tier.
                        if(shouldReceivables.compareTo(lBound) > 0
                                && shouldReceivables.compareTo(uBound) <= 0 ) {
                            BigDecimal bigDecimal = new BigDecimal(1);
                            shouldReceivables = shouldReceivables.multiply(bigDecimal.subtract(rate));
                            break;
                        }
                    }
                }
            }
        }
        // Both codes are needed to build the transfer request; without either the transfer stops
        // after the state has already moved to ORDER_STATE_WAITINT.
        if(StringUtils.isBlank(merberCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException(SYS_CODE + ".transferCommission", "获取经纪人失败，佣金转结余终止");
        }
        //往商户结余里扣款
        boolean flag = false;
        try {
            // Looks up the inner account of type "925" for the tenant. It is used as both the user
            // code and the account id of the request.
            String faccountInner = getFaccountInnerByCode("925", tenantCode);

            // ConcurrentHashMap rejects null keys and values, so each value put into this map must
            // be non-null.
            Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
            RequestObject obj = new RequestObject();
            obj.setUserCode(faccountInner);
            obj.setFaccountId(faccountInner);
            // The channel code is "0" followed by the first character of the classify code, so
            // "925" gives "09".
            obj.setFchannelCode(new StringBuilder("0").append("925".substring(0, 1)).toString());
            obj.setFchannelClassifyCode("925");
            obj.setMoney(shouldReceivables);
            obj.setTenantCode(tenantCode);
            obj.setPartnerCode(merberCode);
            obj.setUserPcode(merberCode);
            obj.setRequestType("04");
            obj.setRemark(new StringBuilder("推荐客户：").append(remark).toString());
            // The request goes to pte.ptrade.saveTransfer as JSON under "requestObject", and the
            // returned ptradeSeqno identifies the trade for the check that follows.
            paramMap.put("requestObject", JsonUtil.buildNormalBinder().toJson(obj));
            String ptradeSeqno = internalInvoke("pte.ptrade.saveTransfer", paramMap);
            // The map is cleared so the check call receives only tenantCode, ptradeSeqno and
            // dataState, not the earlier request JSON.
            paramMap.clear();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("ptradeSeqno", ptradeSeqno);
            // Success states come from settings and default to "3,4,5" when blank, and are passed
            // as one comma-separated string.
            String successState = DisUtil.getMap(DDFALGSETTINGKEY, "00000000" + "-" + "pte" + "-" + "ptradeSuccess");
            if (StringUtils.isBlank(successState)) {
                successState = "3,4,5";
            }
            paramMap.put("dataState", successState);
            // Only the exact string "true" counts as success; any other reply, including null,
            // leaves flag false.
            String checkFlag = internalInvoke("pte.ptrade.checkPtradeSuccess", paramMap);
            if ("true".equals(checkFlag)) {
                logger.debug(SYS_CODE, "pte.ptrade.saveTransfer success");
                flag = true;
            } else {
                logger.debug(SYS_CODE, "pte.ptrade.saveTransfer fail");
            }
            // The row moves to ORDER_STATE_SUCCESS only after the trade is confirmed, and it
            // records the deducted amount as preTaxAmount.
            if (!flag) {
                throw new ApiException(SYS_CODE + ".marketingOrderService.updateMarketingOrderState", "资金状态更新出错，请刷新后重新操作");
            }
            //将佣金状态更新为支付
            updateFttpCustomerCapitalModel(customerCapitalId, EstateConstants.ORDER_STATE_SUCCESS,EstateConstants.ORDER_STATE_WAITINT,shouldReceivables);
            return flag;
        } catch (ApiException e) {
            this.logger.error(SYS_CODE + ".transferCommission", e.getMessage());
            throw new ApiException(SYS_CODE + ".transferCommission", "佣金转结余失败，请刷新后重新操作");
        }
    }

    /**
     * Asks the vd service for inner accounts of the given type and tenant, sending the non-null
     * fields as JSON under "map", and returns the first account's inner number.
     */
    private String getFaccountInnerByCode(String faccountType, String tenantCode) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("faccountType", faccountType);
        pmap.put("tenantCode", tenantCode);
        Map<String, Object> postParm = new HashMap<String, Object>();
        postParm.put("map", JsonUtil.buildNonNullBinder().toJson(pmap));
        String result = internalInvoke("vd.faccountInner.queryFaccountInnerList", postParm);
        // A blank reply and an empty parsed list both throw the same "未查询到账户信息!" error, so the
        // caller always gets an account number or an exception.
        if (StringUtils.isBlank(result)) {
            throw new ApiException(SYS_CODE + ".savePtrade.setMerchant", "未查询到账户信息!");
        }
        List<VdFaccountInner> vdFaccountInner = JsonUtil.buildNormalBinder().getJsonToList(result, VdFaccountInner.class);
        if (ListUtil.isEmpty(vdFaccountInner)) {
            logger.error(SYS_CODE + ".savePtrade.setMerchant", "未查询到账户信息!");
            throw new ApiException(SYS_CODE + ".savePtrade.setMerchant", "未查询到账户信息!");
        }
        return vdFaccountInner.get(0).getFaccountInnerNo();
    }

    /**
     * Same conditional state change as updateStateCustomerCapitalModel, plus preTaxAmount, sent
     * through a separate mapper statement. Zero rows throws.
     */
    private int updateFttpCustomerCapitalModel(Integer customerCapitalId, Integer dataState, Integer oldDataState,BigDecimal preTaxAmount) throws ApiException {
        if (customerCapitalId == null || dataState == null) {
            return 0;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("customerCapitalId", customerCapitalId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("preTaxAmount", preTaxAmount);
        int count = 0;
        try {
            count = this.estCustomerCapitalMapper.updateFttpCustomerCapital(paramMap);
        } catch (Exception re) {
            throw new ApiException(SYS_CODE + ".updateFttpCustomerCapitalModel.ex", re);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateFttpCustomerCapitalModel.null");
        }
        return count;
    }

    /**
     * Fetches the member record for a user code with dataState 0 from mm.merber.getMbuserByCode.
     * It returns the parsed map, or null when parsing gives null.
     */
    private Map<String, Object> getMbUserInfoByBroker(String mbuserCode,String tenantCode) {
        Map<String, Object> parmMap = new HashMap<>();
        //根据经纪人Code获取经纪人信息
        parmMap.put("mbuserCode", mbuserCode);
        parmMap.put("dataState",0);
        Map<String, Object> postParm = new HashMap<>();
        postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
        String resultJson = internalInvoke("mm.merber.getMbuserByCode", postParm);
        Map<String,Object> teamInfoMaps = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, Object.class);
        if (teamInfoMaps == null) {
            return null;
        }
        return teamInfoMaps;
    }
    /**
     * A null id returns false. Otherwise the result is the transfer's flag, which is true whenever
     * transferCommission returns, since any failure throws.
     */
    @Override
    public Boolean updateCustomerCapitalCommission(Integer customerCapitalId) throws ApiException {
        if (customerCapitalId == null) {
            return false;
        }
        boolean success = transferCommission(customerCapitalId);
        return success;
    }

    /**
     * A null map returns null, and a mapper error also yields null, so callers see both cases the
     * same way.
     */
    @Override
    public List<Map<String, Object>> getCustomerCapitalGroup(Map<String, Object> map) throws ApiException {
        if(map == null){
            return null;
        }
        List<Map<String, Object>> mapList = countCustomerCapitalModel(map);
        return mapList;
    }

    /**
     * Returns grouped count rows as maps, whose keys are set by the mapper query.
     */
    private List<Map<String, Object>> countCustomerCapitalModel(Map<String, Object> map) {
        try {
            List<Map<String, Object>> mapList =  estCustomerCapitalMapper.countCustomerCapital(map);
            return mapList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCustomerCapitalModel", e);
            return null;
        }
    }
}
