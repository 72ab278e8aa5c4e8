/*
 * Manages sales forecast header records (StSalefeecon) for a tenant: creating one or many,
 * updating fields or data state, reading, deleting and paging them through StSalefeeconMapper.
 * Public methods check their arguments and then hand off to private helpers. Those helpers either
 * wrap mapper failures in ApiException codes ending ".ex", ".num" or ".null", or log the failure
 * and return null or 0. New and updated rows pass through makeSalefeecon, which copies domain
 * properties onto a model, and then through default setters that stamp the database time.
 * setSalefeeconNext rolls each header of a tenant into the next month, then walks its
 * StSalefeeconList rows as a tree: setChild recurses down from the "-1" roots and asks the
 * department service, through the internal router, where to stop.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.dao.StSalefeeconListMapper;
import com.talvibex.laser.service.saleforecast.dao.StSalefeeconMapper;
import com.talvibex.laser.service.saleforecast.domain.OrgDepartDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalefeeconDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalefeeconListDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalefeeconReDomain;
import com.talvibex.laser.service.saleforecast.model.StSalefeecon;
import com.talvibex.laser.service.saleforecast.model.StSalefeeconList;
import com.talvibex.laser.service.saleforecast.service.StSalefeeconListService;
import com.talvibex.laser.service.saleforecast.service.StSalefeeconService;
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
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

public class StSalefeeconServiceImpl extends BaseServiceImpl implements StSalefeeconService {
    private static final String SYS_CODE = "st.StSalefeeconServiceImpl";

    /**
     * Not annotated for autowiring; it is filled through setStSalefeeconMapper, and every mapper
     * helper below reads this field.
     */
    private StSalefeeconMapper stSalefeeconMapper;

    @Autowired
    private StSalefeeconListService stSalefeeconListService;

    @Autowired
    private StSalefeeconListMapper stSalefeeconListMapper;
    @Autowired
    private InternalRouter internalRouter;
    public void setStSalefeeconMapper(StSalefeeconMapper stSalefeeconMapper) {
        this.stSalefeeconMapper = stSalefeeconMapper;
    }

    /**
     * Timestamps are taken from the database through selectSysDate rather than from the JVM clock,
     * so gmtCreate and gmtModified follow the store's time. A failure is logged and becomes null
     * instead of an exception.
     */
    private Date getSysDate() {
        try {
            return this.stSalefeeconMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("st.StSalefeeconServiceImpl.getSysDate", e);
            return null;
        }
    }


    /**
     * This returns an empty string when the input is valid, and a list of problems, each ending in
     * ";", when it is not.
     */
    private String checkSalefeecon(StSalefeeconDomain stSalefeeconDomain) {
        String err = "";
        if (null == stSalefeeconDomain) {
            return "参数为空";
        }
        // The buffer starts empty, so a domain that has a tenant code yields "", and callers treat
        // that blank result as valid. A blank tenant code such as "  " yields "TenantCode为空;".
        StringBuffer sb = new StringBuffer(err);
        if (StringUtils.isBlank(stSalefeeconDomain.getTenantCode())) {
            sb.append("TenantCode为空;");
        }
        return sb.toString();
    }

    private void setSalefeeconDefault(StSalefeecon stSalefeecon) {
        if (null == stSalefeecon) {
            return;
        }
        // Only a missing state is defaulted to 0. A state the caller set, such as 2, is kept.
        if (null == stSalefeecon.getDataState()) {
            stSalefeecon.setDataState(0);
        }
        // If the database clock cannot be read, sysDate is null. gmtModified and any missing
        // gmtCreate are then stored as null.
        Date sysDate = getSysDate();
        // A creation time supplied by the caller is kept, so only a missing one takes the database
        // time.
        if (null == stSalefeecon.getGmtCreate()) {
            stSalefeecon.setGmtCreate(sysDate);
        }
        stSalefeecon.setGmtModified(sysDate);
        if (StringUtils.isBlank(stSalefeecon.getSalefeeconCode())) {
            // The code is generated only when it is blank, so a code supplied by the caller is
            // kept and its uniqueness is left to the store.
            stSalefeecon.setSalefeeconCode(getNo(null, "StSalefeecon", "stSalefeecon", stSalefeecon.getTenantCode()));
        }
    }

    /**
     * When the mapper fails, this falls back to 0.
     */
    private int getSalefeeconMaxCode() {
        int maxCode = 0;
        try {
            return this.stSalefeeconMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("st.StSalefeeconServiceImpl.getSalefeeconMaxCode", e);
            return maxCode;
        }
    }

    /**
     * Used on update, where gmtCreate and dataState already come from the stored row, so only the
     * modification time is restamped.
     */
    private void setSalefeeconUpdataDefault(StSalefeecon stSalefeecon) {
        if (null == stSalefeecon) {
            return;
        }
        stSalefeecon.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error. Any mapper failure is rethrown under the ".ex" code
     * with its cause attached.
     */
    private void saveSalefeeconModel(StSalefeecon stSalefeecon) throws ApiException {
        if (null == stSalefeecon) {
            return;
        }
        try {
            this.stSalefeeconMapper.insert(stSalefeecon);
        } catch (Exception e) {
            throw new ApiException("st.StSalefeeconServiceImpl.saveSalefeeconModel.ex", e);
        }
    }

    private void saveSalefeeconBatchModel(List<StSalefeecon> stSalefeeconList)
            throws ApiException {
        // A null or empty list inserts nothing. Otherwise the whole list goes to the mapper in one
        // insertBatch call, so a failure is reported for the batch as a whole.
        if ((null == stSalefeeconList) || (stSalefeeconList.isEmpty())) {
            return;
        }
        try {
            this.stSalefeeconMapper.insertBatch(stSalefeeconList);
        } catch (Exception e) {
            throw new ApiException("st.StSalefeeconServiceImpl.saveSalefeeconBatchModel.ex", e);
        }
    }

    private StSalefeecon getSalefeeconModelById(Integer salefeeconId) {
        // Failures are logged and turned into null, so callers cannot tell a missing row from a
        // failed read. updateSalefeecon reports both as "数据为空".
        if (null == salefeeconId) {
            return null;
        }
        try {
            return this.stSalefeeconMapper.selectByPrimaryKey(salefeeconId);
        } catch (Exception e) {
            this.logger.error("st.StSalefeeconServiceImpl.getSalefeeconModelById", e);
        }
        return null;
    }

    private StSalefeecon getSalefeeconModelByCode(Map<String, Object> map) {
        // The map carries tenantCode and salefeeconCode, as getSalefeeconByCode builds it. An
        // empty map returns null without querying.
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.stSalefeeconMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("st.StSalefeeconServiceImpl.getSalefeeconModelByCode", e);
        }
        return null;
    }


    /**
     * The row is matched by the tenantCode and salefeeconCode keys in the map. An empty map
     * deletes nothing and raises nothing.
     */
    private void delSalefeeconModelByCode(Map<String, Object> map)  {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int delCount = 0;
        try {
            delCount = this.stSalefeeconMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("st.StSalefeeconServiceImpl.delSalefeeconModelByCode.ex", e);
        }
        // Exactly one row must be removed. Zero, meaning not found, or more than one raises the
        // ".num" error.
        if (1 != delCount) {
            throw new ApiException("st.StSalefeeconServiceImpl.delSalefeeconModelByCode.num");
        }
    }

    /**
     * Removes a row by primary key with the same exactly-one-row rule as the by-code delete: an id
     * that matches nothing gives the ".num" error, and a mapper failure gives ".ex".
     */
    private void deleteSalefeeconModel(Integer salefeeconId) throws ApiException {
        if (null == salefeeconId) {
            return;
        }
        int delCount = 0;
        try {
            delCount = this.stSalefeeconMapper.deleteByPrimaryKey(salefeeconId);
        } catch (Exception e) {
            throw new ApiException("st.StSalefeeconServiceImpl.deleteSalefeeconModel.ex", e);
        }
        if (1 != delCount)
            throw new ApiException("st.StSalefeeconServiceImpl.deleteSalefeeconModel.num");
    }

    /**
     * Writes the merged model back by its primary key. A count other than 1, for example when the
     * row was removed between the lookup and this write, raises the ".num" error.
     */
    private void updateSalefeeconModel(StSalefeecon stSalefeecon)
            throws ApiException {
        if (null == stSalefeecon) {
            return;
        }
        int updateCount = 0;
        try {
            updateCount = this.stSalefeeconMapper.updateByPrimaryKeySelective(stSalefeecon);
        } catch (Exception e) {
            throw new ApiException("st.StSalefeeconServiceImpl.updateSalefeeconModel.ex", e);
        }
        if (1 != updateCount)
            throw new ApiException("st.StSalefeeconServiceImpl.updateSalefeeconModel.num");
    }

    private void updateStateSalefeeconModel(Integer salefeeconId, Integer dataState,
                                            Integer oldDataState,
                                            Map<String, Object> expmap)
            throws ApiException {
        if ((null == salefeeconId) || (null == dataState)) {
            return;
        }
        // With dataState 1, oldDataState 0 and an expmap of {"dataState": 3}, the mapper receives
        // dataState 3, because the extra map is merged after the three base keys. A null
        // oldDataState is still put in as a key with a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("salefeeconId", salefeeconId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra keys are applied last, so they can overwrite salefeeconId, dataState or
        // oldDataState.
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }

        int updateCount = 0;
        try {
            updateCount = this.stSalefeeconMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("st.StSalefeeconServiceImpl.updateStateSalefeeconModel.ex", e);
        }
        // Any positive count is accepted. Zero means the id is missing, or the current state did
        // not match oldDataState when the mapper checks it.
        if (updateCount <= 0)
            throw new ApiException("st.StSalefeeconServiceImpl.updateStateSalefeeconModel.null");
    }

    /**
     * Follows the same flow as the id-based state change, but it is keyed by tenant and code and
     * goes to updateStateByCode. A blank code or a null state returns without touching the store.
     */
    private void updateStateSalefeeconModelByCode(String tenantCode, String salefeeconCode, Integer dataState,
                                                  Integer oldDataState,
                                                  Map<String, Object> expmap)
            throws ApiException {
        if ((StringUtils.isBlank(salefeeconCode)) || (null == dataState)) {
            return;
        }
        // The tenant code may be null here. The public caller rejects a blank tenant before this
        // point.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("salefeeconCode", salefeeconCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }

        int updateCount = 0;
        try {
            updateCount = this.stSalefeeconMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("st.StSalefeeconServiceImpl.updateStateSalefeeconModelByCode.ex", e);
        }
        if (updateCount <= 0)
            throw new ApiException("st.StSalefeeconServiceImpl.updateStateSalefeeconModelByCode.null");
    }

    /**
     * With a null domain this returns null. Otherwise it fills the given model, or a new one when
     * that is null, and returns it. A copy failure is logged and rethrown as ".ex" rather than
     * returning a partly filled object.
     */
    private StSalefeecon makeSalefeecon(StSalefeeconDomain stSalefeeconDomain, StSalefeecon stSalefeecon) {
        if (null == stSalefeeconDomain) {
            return null;
        }
        if (null == stSalefeecon) {
            stSalefeecon = new StSalefeecon();
        }
        try {
            // The domain is copied over the given model. During an update this overlays the
            // caller's fields on the stored row.
            BeanUtils.copyAllPropertys(stSalefeecon, stSalefeeconDomain);
        } catch (Exception e) {
            this.logger.error("st.StSalefeeconServiceImpl.makeSalefeecon", e);
            throw new ApiException("st.StSalefeeconServiceImpl.makeSalefeecon.ex", e);
        }
        return stSalefeecon;
    }

    private StSalefeeconReDomain makeStSalefeeconReDomain(StSalefeecon stSalefeecon) {
        if (null == stSalefeecon) {
            return null;
        }
        StSalefeeconReDomain reDomain = new StSalefeeconReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, stSalefeecon);
        } catch (Exception e) {
            this.logger.error("st.StSalefeeconServiceImpl.makeStSalefeeconReDomain", e);
            return null;
        }
        return reDomain;
    }

    private List<StSalefeecon> querySalefeeconModelPage(Map<String, Object> parammap) {
        try {
            return this.stSalefeeconMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("st.StSalefeeconServiceImpl.querySalefeeconModel", e);
            throw new ApiException("st.StSalefeeconServiceImpl.querySalefeeconModel.ex", e);
        }
    }

    private int countSalefeecon(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.stSalefeeconMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("st.StSalefeeconServiceImpl.countSalefeecon", e);
        }
        return count;
    }

    /**
     * Builds a ready-to-insert model without writing it: validation first, then the property copy,
     * then the defaults. Both the single and the batch save use it, so each item gets the same
     * checks and a code before any insert.
     */
    private StSalefeecon createStSalefeecon(StSalefeeconDomain stSalefeeconDomain) {
        String errMsg = checkSalefeecon(stSalefeeconDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("st.StSalefeeconServiceImpl.saveSalefeecon.checkSalefeecon", errMsg);
        }
        // makeSalefeecon throws when the copy fails, so nothing is saved.
        StSalefeecon stSalefeecon = makeSalefeecon(stSalefeeconDomain, null);

        setSalefeeconDefault(stSalefeecon);

        return stSalefeecon;
    }

    @Override
    public String saveSalefeecon(StSalefeeconDomain stSalefeeconDomain)
            throws ApiException {
        // A null domain fails the check with "参数为空", so an ApiException is thrown and nothing is
        // inserted.
        StSalefeecon stSalefeecon = createStSalefeecon(stSalefeeconDomain);
        saveSalefeeconModel(stSalefeecon);
        // The returned code is either the one generated in setSalefeeconDefault or the one the
        // caller supplied.
        return stSalefeecon.getSalefeeconCode();
    }

    @Override
    public String saveSalefeeconBatch(List<StSalefeeconDomain> stSalefeeconDomainList)
            throws ApiException {
        if ((null == stSalefeeconDomainList) || (stSalefeeconDomainList.isEmpty())) {
            return null;
        }
        // Every domain is validated and defaulted before the single batch insert, so one invalid
        // item throws before any row is written. Only the last item's code is returned: for three
        // domains, str ends as the third one's code.
        List<StSalefeecon> stSalefeeconList = new ArrayList<>();
        String str = "";
        for (StSalefeeconDomain stSalefeeconDomain : stSalefeeconDomainList) {
            StSalefeecon stSalefeecon = createStSalefeecon(stSalefeeconDomain);
            str = stSalefeecon.getSalefeeconCode();
            stSalefeeconList.add(stSalefeecon);
        }
        saveSalefeeconBatchModel(stSalefeeconList);
        return str;
    }

    @Override
    public void updateSalefeeconState(Integer salefeeconId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // A null id returns silently. A null dataState passes this guard but is then ignored by
        // the helper, also without error.
        if (null == salefeeconId) {
            return;
        }
        updateStateSalefeeconModel(salefeeconId, dataState, oldDataState, map);
    }

    @Override
    public void updateSalefeeconStateByCode(String tenantCode, String salefeeconCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Both codes must be non-blank. Otherwise the call does nothing and reports no error.
        if ((StringUtils.isBlank(salefeeconCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }

        updateStateSalefeeconModelByCode(tenantCode, salefeeconCode, dataState, oldDataState, map);
    }

    @Override
    public void updateSalefeecon(StSalefeeconDomain stSalefeeconDomain)
            throws ApiException {
        // The update runs in this order: validate, load the stored row by id, overlay the domain
        // on it, restamp gmtModified, then write it back by id.
        String errMsg = checkSalefeecon(stSalefeeconDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("st.StSalefeeconServiceImpl.updateSalefeecon.checkSalefeecon", errMsg);
        }
        // A null id makes the lookup return null, which surfaces as the "数据为空" error.
        StSalefeecon oldStSalefeecon = getSalefeeconModelById(stSalefeeconDomain.getSalefeeconId());
        if (null == oldStSalefeecon) {
            throw new ApiException("st.StSalefeeconServiceImpl.updateSalefeecon.null","数据为空");
        }

        StSalefeecon stSalefeecon = makeSalefeecon(stSalefeeconDomain, oldStSalefeecon);
        // Only gmtModified is refreshed. gmtCreate and dataState keep whatever the merged object
        // holds.
        setSalefeeconUpdataDefault(stSalefeecon);
        updateSalefeeconModel(stSalefeecon);
    }

    @Override
    public StSalefeecon getSalefeecon(Integer salefeeconId) {
        // Returns null for a null id, a missing row or a failed read, since the helper logs and
        // swallows errors.
        if (null == salefeeconId) {
            return null;
        }
        return getSalefeeconModelById(salefeeconId);
    }

    @Override
    public void deleteSalefeecon(Integer salefeeconId) throws ApiException {
        // A null id is ignored, but an id that matches no row raises the ".num" error from the
        // helper.
        if (null == salefeeconId) {
            return;
        }
        deleteSalefeeconModel(salefeeconId);
    }

    @Override
    public QueryResult<StSalefeecon> querySalefeeconPage(Map<String, Object> map) {
        // The same map is passed unchanged to both the list query and the count.
        List<StSalefeecon> list = querySalefeeconModelPage(map);
        QueryResult<StSalefeecon> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The list and the count come from separate queries. A failed query raises an ApiException,
        // and a failed count gives 0, without any exception.
        pageTools.setRecordCount(countSalefeecon(map));
        // Only the record count is set on PageTools here. Page number and size keep whatever
        // PageTools holds after construction.
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public StSalefeecon getSalefeeconByCode(String tenantCode, String salefeeconCode)
            throws ApiException {
        // A blank tenant or code returns null without querying. Otherwise the two values form the
        // lookup key.
        if ((StringUtils.isBlank(salefeeconCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("salefeeconCode", salefeeconCode);
        return getSalefeeconModelByCode(map);
    }

    @Override
    public void deleteSalefeeconByCode(String tenantCode, String salefeeconCode)
            throws ApiException {
        // Blank arguments are ignored. Otherwise exactly one row for this tenant and code must be
        // deleted, or an ApiException is raised.
        if ((StringUtils.isBlank(salefeeconCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("salefeeconCode", salefeeconCode);
        delSalefeeconModelByCode(map);
    }

    /**
     * @Description：计算销售预测的下月
     */
    @Override
    public void setSalefeeconNext(String tenantCode) {
        // No paging keys are passed, so whether every header for the tenant is returned depends on
        // the query's defaults.
        QueryResult<StSalefeecon> queryResult = querySalefeeconPage(new HashMap<String, Object>() {{
            // The anonymous map subclass captures tenantCode, which compiles because the parameter
            // is effectively final.
            put("tenantCode", tenantCode);
        }});
        List<StSalefeecon> stSalefeecons = queryResult.getList();
        logger.error("st.StSalefeeconServiceImpl.setSalefeeconNext.queryResult",JsonUtil.buildNormalBinder().toJson(queryResult));
        // queryResult is never null here, because querySalefeeconPage always builds one. An empty
        // query just logs that there is no company.
        if (null != queryResult && !ListUtil.isEmpty(stSalefeecons)) {
            // Each header is rolled on its own: its salefeeconMonthNumf becomes both numa and nums
            // for the new month, and numu restarts at zero.
            for (StSalefeecon stSalefeecon : stSalefeecons) {
                //销售预测预留量
                BigDecimal salefeeconMonthNumf = stSalefeecon.getSalefeeconMonthNumf();

                //根据当前预测信息调整预测比例的下月的计算
                stSalefeecon.setSalefeeconMonthNuma(salefeeconMonthNumf);
                stSalefeecon.setSalefeeconNums(salefeeconMonthNumf);
                stSalefeecon.setSalefeeconNumu(BigDecimal.ZERO);
                // The header row is written before its tree. A failure further down leaves this
                // update in place unless the caller's transaction covers the whole loop.
                updateSalefeeconModel(stSalefeecon);
                //查询该预测下的树形结构
                QueryResult<StSalefeeconList> stSalefeeconListQueryResult = stSalefeeconListService.querySalefeeconListPage(new HashMap<String, Object>() {{
                    put("tenantCode", tenantCode);
                    put("salefeeconCode", stSalefeecon.getSalefeeconCode());
                }});
                //更新公司的列表信息,并且计算下面的子分类
                if (null != stSalefeeconListQueryResult && !ListUtil.isEmpty(stSalefeeconListQueryResult.getList())) {
                    // The flat list is loaded once per header, keyed by tenant and this header's
                    // code. The whole list is then handed to every setChild call, which searches
                    // it by parent code.
                    List<StSalefeeconList> stSalefeeconList = stSalefeeconListQueryResult.getList();
                    //从列表中查询出销售预测部的第一跟节点
                    List<StSalefeeconList> rootsaleList = stSalefeeconList.stream().filter((item) -> item.getSalefeeconListPcode().equals("-1")).collect(Collectors.toList());
                    logger.error("st.StSalefeeconServiceImpl.setSalefeeconNext.rootsaleList",JsonUtil.buildNormalBinder().toJson(rootsaleList));
                    for (StSalefeeconList salefeeconList : rootsaleList) {
                        //计算当前权重
                        salefeeconList.setSalefeeconNumf(salefeeconMonthNumf.multiply(salefeeconList.getSalefeeconWeight().multiply(new BigDecimal("0.01"))));
                        //以上月计划预留数作为本月预估销售额，本月预留数作为计划预留数

                        BigDecimal salefeeconNumf = salefeeconList.getSalefeeconNumf();
                        // The root's new numf seeds numa and nums, numu is cleared, and the same
                        // value goes to setChild as the base for the root's children.
                        salefeeconList.setSalefeeconNuma(salefeeconNumf);
                        salefeeconList.setSalefeeconNums(salefeeconNumf);
                        salefeeconList.setSalefeeconNumu(BigDecimal.ZERO);

                        // The row is copied into a domain object because updateSalefeeconList
                        // takes a StSalefeeconListDomain. Rows are written one at a time as the
                        // loop goes, not in one batch.
                        StSalefeeconListDomain stSalefeeconListDomain = new StSalefeeconListDomain();
                        try {
                            // A failed property copy stops the roll-over before the update.
                            BeanUtils.copyAllPropertys(stSalefeeconListDomain, salefeeconList);
                        } catch (Exception e) {
                            throw new ApiException("st.StSalefeeconServiceImpl.setSalefeeconNext.copy", e);
                        }
                        logger.error("st.StSalefeeconServiceImpl.setSalefeeconNext.stSalefeeconListDomain",JsonUtil.buildNormalBinder().toJson(stSalefeeconListDomain));
                        stSalefeeconListService.updateSalefeeconList(stSalefeeconListDomain);
                        //递归跟新子类
                        setChild(tenantCode, salefeeconNumf, salefeeconList, stSalefeeconList);
                    }
                }
            }
        }else logger.error("st.StSalefeeconServiceImpl.setSalefeeconNext,","没有公司");
    }

    /**
     * @Description：递归更新子类
     */
    void setChild(String tenantCode, BigDecimal salefeeconMonthNumf, StSalefeeconList salefeeconList, List<StSalefeeconList> stSalefeeconList) {
        // The node's department is looked up by tenant and departCode to decide whether this
        // node's subtree is recalculated.
        Map<String, Object> departMap = new HashMap<String, Object>();
        departMap.put("departCode", salefeeconList.getDepartCode());
        departMap.put("tenantCode", tenantCode);
        // The remote lookup runs once per visited node, before the children are filtered, so even
        // leaf nodes cost one call.
        String orgDepartStr = (String) getInternalRouter().inInvoke("org.depart.getDepartByCode", departMap);
        // The router's result is cast to String and parsed as JSON into OrgDepartDomain before its
        // departOrgin is checked.
        OrgDepartDomain orgDepartDomain = (OrgDepartDomain) JsonUtil.buildNormalBinder().getJsonToObject(orgDepartStr, OrgDepartDomain.class);
        logger.error("st.StSalefeeconServiceImpl.setSalefeeconNext.orgDepartDomain",JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
        // Recursion stops at a department whose departOrgin is "1", so that node's children are
        // not recalculated. A null lookup result does not stop it, and the children are still
        // processed.
        if (null != orgDepartDomain && "1".equals(orgDepartDomain.getDepartOrgin()))
            return;
        // Children are matched by parent code against the full flat list that was loaded once per
        // header. A cycle in the parent codes would recurse until the stack overflows.
        List<StSalefeeconList> collect = stSalefeeconList.stream().filter(item -> item.getSalefeeconListPcode().equals(salefeeconList.getSalefeeconListCode()))
                .collect(Collectors.toList());
        for (StSalefeeconList list : collect) {
            //当前权重
            list.setSalefeeconNumf(salefeeconMonthNumf.multiply(list.getSalefeeconWeight().multiply(new BigDecimal("0.01"))));
            BigDecimal salefeeconNumf = list.getSalefeeconNumf();
            list.setSalefeeconNuma(salefeeconNumf);
            list.setSalefeeconNums(salefeeconNumf);
            list.setSalefeeconNumu(BigDecimal.ZERO);

            // As with the roots, the child is copied into a domain and written before its subtree.
            // A copy failure throws the ".copy" error and stops the rest of the walk.
            StSalefeeconListDomain stSalefeeconListDomain = new StSalefeeconListDomain();
            try {
                BeanUtils.copyAllPropertys(stSalefeeconListDomain, list);
            } catch (Exception e) {
                throw new ApiException("st.StSalefeeconServiceImpl.setChild.copy", e);
            }
            stSalefeeconListService.updateSalefeeconList(stSalefeeconListDomain);
            // The child's freshly computed reserve becomes the base for its own children, so a
            // parent must be written before its subtree.
            setChild(tenantCode, salefeeconNumf, list, stSalefeeconList);
        }

    }
}
