package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaOpsumOrderlistMapper;
import com.talvibex.laser.service.data.domain.DaOpsumOrderlistDomain;
import com.talvibex.laser.service.data.domain.DaOpsumOrderlistReDomain;
import com.talvibex.laser.service.data.domain.DaOrderLogDomain;
import com.talvibex.laser.service.data.domain.DisChannel;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.data.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.data.model.DaOpsumOrderlist;
import com.talvibex.laser.service.data.service.DaClassSellService;
import com.talvibex.laser.service.data.service.DaGoodsSellService;
import com.talvibex.laser.service.data.service.DaOpsumListService;
import com.talvibex.laser.service.data.service.DaOpsumOrderlistService;
import com.talvibex.laser.service.data.service.DaOrderLogService;
import com.talvibex.laser.service.data.service.DaOrderTotalService;
import com.talvibex.laser.service.data.service.DaPlatGoodsSellService;
import com.talvibex.laser.service.data.service.DaStatisticsService;
import com.talvibex.laser.service.data.service.DaStoreSellService;
import com.talvibex.laser.service.data.thread.DaStoreSellThread;
import com.talvibex.laser.service.data.thread.StatisticsThread;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.beans.factory.annotation.Autowired;

public class DaOpsumOrderlistServiceImpl extends BaseServiceImpl implements DaOpsumOrderlistService {
    private static final String SYS_CODE = "da.DaOpsumOrderlistServiceImpl";

    private DaOpsumOrderlistMapper daOpsumOrderlistMapper;
    private ThreadPoolExecutor sendOcExecutor;
    private ThreadPoolExecutor sendReExecutor;

    public void setDaOpsumOrderlistMapper(DaOpsumOrderlistMapper daOpsumOrderlistMapper) {
        this.daOpsumOrderlistMapper = daOpsumOrderlistMapper;
    }

    /**
     * Returns null on failure instead of throwing, so inserts and updates can then carry null
     * timestamps.
     */
    private Date getSysDate() {
        try {
            return daOpsumOrderlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("da.DaOpsumOrderlistServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise error text with one ";"-terminated message per
     * failed check. Callers treat any non-blank result as a rejection.
     */
    private String checkOpsumOrderList(DaOpsumOrderlistDomain daOpsumOrderlistDomain) {
        if (null == daOpsumOrderlistDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(daOpsumOrderlistDomain.getTenantCode())) {
            errorMsg+= "TenantCode为空;";
        }
        return errorMsg;
    }


    /**
     * Fills in defaults only for fields the caller left empty: dataState becomes 0, and gmtCreate
     * and the code are generated. gmtModified is always overwritten. Both dates come from the
     * database clock and are null if that query fails.
     */
    private void setOpsumOrderListDefault(DaOpsumOrderlist daOpsumOrderlist) {
        if (null == daOpsumOrderlist) {
            return;
        }
        if (null == daOpsumOrderlist.getDataState()) {
            daOpsumOrderlist.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == daOpsumOrderlist.getGmtCreate()) {
            daOpsumOrderlist.setGmtCreate(sysDate);
        }
        daOpsumOrderlist.setGmtModified(sysDate);

        if(StringUtils.isBlank(daOpsumOrderlist.getOpsumOrderlistCode())){
            daOpsumOrderlist.setOpsumOrderlistCode(getNo(null, "DaOpsumOrderlist", "daOpsumOrderlist", daOpsumOrderlist.getTenantCode()));
        }
    }

    /**
     * A mapper failure is swallowed and yields 0, so callers cannot tell an empty table from an
     * error.
     */
    private int getOpsumOrderListMaxCode() {
        int maxCode = 0;
        try {
            maxCode = daOpsumOrderlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("da.DaOpsumOrderlistServiceImpl.getOpsumOrderListMaxCode", e);
        }
        return maxCode;
    }

    private void setOpsumOrderListUpdataDefault(DaOpsumOrderlist daOpsumOrderlist) {
        if (null == daOpsumOrderlist) {
            return;
        }
        daOpsumOrderlist.setGmtModified(this.getSysDate());
    }

    private void saveOpsumOrderListModel(DaOpsumOrderlist daOpsumOrderlist) throws ApiException {
        if (null == daOpsumOrderlist) {
            return;
        }
        try {
            daOpsumOrderlistMapper.insert(daOpsumOrderlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpsumOrderListModel.ex", e);
        }
    }

    private void saveOpsumOrderListBatchModel(List<DaOpsumOrderlist> daOpsumOrderlistList) throws ApiException {
        if (null == daOpsumOrderlistList || daOpsumOrderlistList.isEmpty()) {
            return;
        }
        try {
            daOpsumOrderlistMapper.insertBatch(daOpsumOrderlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpsumOrderListBatchModel.ex", e);
        }
    }


    private DaOpsumOrderlist getOpsumOrderListModelById(Integer opsumOrderlistId) {
        if (null == opsumOrderlistId) {
            return null;
        }
        try {
            return daOpsumOrderlistMapper.selectByPrimaryKey(opsumOrderlistId);
        } catch (Exception e) {
            this.logger.error("da.DaOpsumOrderlistServiceImpl.getOpsumOrderListModelById", e);
            return null;
        }
    }

    private DaOpsumOrderlist getOpsumOrderListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return daOpsumOrderlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("da.DaOpsumOrderlistServiceImpl.getOpsumOrderListModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the other lookups here, a mapper error throws rather than being logged and returned
     * as null.
     */
    private void delOpsumOrderListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = daOpsumOrderlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOpsumOrderListModelByCode.ex", e);
        }
        // Delete and update by key require exactly one affected row. Zero rows, or several
        // matching rows, both throw.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delOpsumOrderListModelByCode.num");
        }
    }

    private void deleteOpsumOrderListModel(Integer opsumOrderlistId) throws ApiException {
        if (null == opsumOrderlistId) {
            return;
        }
        int num = 0;
        try {
            num = daOpsumOrderlistMapper.deleteByPrimaryKey(opsumOrderlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOpsumOrderListModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteOpsumOrderListModel.num");
        }
    }

    private void updateOpsumOrderListModel(DaOpsumOrderlist daOpsumOrderlist) throws ApiException {
        if (null == daOpsumOrderlist) {
            return;
        }
        int num = 0;
        try {
            num = daOpsumOrderlistMapper.updateByPrimaryKey(daOpsumOrderlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOpsumOrderListModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateOpsumOrderListModel.num");
        }
    }

    /**
     * The new state is written only where the mapper's condition on oldDataState matches, so a
     * stale oldDataState makes zero rows change and throws. expmap entries are applied last and
     * can overwrite the id and state keys.
     */
    private void updateStateOpsumOrderListModel(Integer opsumOrderlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == opsumOrderlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("opsumOrderlistId", opsumOrderlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = daOpsumOrderlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpsumOrderListModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpsumOrderListModel.null");
        }
    }

    /**
     * This is the same as the id variant but keyed by tenant and code; a blank tenantCode is
     * passed through here and only rejected by the public caller.
     */
    private void updateStateOpsumOrderListModelByCode(String tenantCode, String opsumOrderlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(opsumOrderlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("opsumOrderlistCode", opsumOrderlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = daOpsumOrderlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpsumOrderListModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpsumOrderListModelByCode.null");
        }
    }



    private DaOpsumOrderlist makeOpsumOrderList(DaOpsumOrderlistDomain daOpsumOrderlistDomain, DaOpsumOrderlist daOpsumOrderlist) {
        if (null == daOpsumOrderlistDomain) {
            return null;
        }
        if(null == daOpsumOrderlist){
            daOpsumOrderlist = new DaOpsumOrderlist();
        }
        try {
            BeanUtils.copyAllPropertys(daOpsumOrderlist, daOpsumOrderlistDomain);
            return daOpsumOrderlist;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOpsumOrderList", e);
            return null;
        }
    }

    private DaOpsumOrderlistReDomain makeDaOpsumOrderlistReDomain(DaOpsumOrderlist daOpsumOrderlist) {
        if (null == daOpsumOrderlist) {
            return null;
        }
        DaOpsumOrderlistReDomain reDomain = new DaOpsumOrderlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, daOpsumOrderlist);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaOpsumOrderlistReDomain", e);
            return null;
        }
    }


    private List<DaOpsumOrderlist> queryOpsumOrderListModelPage(Map<String, Object> map) {
        try {
            return daOpsumOrderlistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOpsumOrderListModel", e);
            return null;
        }
    }

    private int countOpsumOrderList(Map<String, Object> map) {
        int count = 0;
        try {
            count = daOpsumOrderlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOpsumOrderList", e);
        }
        return count;
    }

    private DaOpsumOrderlist createDaOpsumOrderlist(DaOpsumOrderlistDomain daOpsumOrderlistDomain) {
        String checkStr = checkOpsumOrderList(daOpsumOrderlistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveOpsumOrderList.checkOpsumOrderList", checkStr);
        }
        // makeOpsumOrderList returns null when the bean copy fails. setOpsumOrderListDefault then
        // does nothing and callers dereference null, so a copy failure surfaces as a
        // NullPointerException rather than an ApiException.
        DaOpsumOrderlist daOpsumOrderlist = makeOpsumOrderList(daOpsumOrderlistDomain, null);
        setOpsumOrderListDefault(daOpsumOrderlist);

        return daOpsumOrderlist;
    }

    @Override
    public String saveOpsumOrderList(DaOpsumOrderlistDomain daOpsumOrderlistDomain) throws ApiException {
        DaOpsumOrderlist daOpsumOrderlist = createDaOpsumOrderlist(daOpsumOrderlistDomain);
        this.saveOpsumOrderListModel(daOpsumOrderlist);
        return daOpsumOrderlist.getOpsumOrderlistCode();
    }


    @Override
    public String saveOpsumOrderListBatch(List<DaOpsumOrderlistDomain> daOpsumOrderlistDomainList) throws ApiException {
        if(null == daOpsumOrderlistDomainList || daOpsumOrderlistDomainList.isEmpty()){
            return null;
        }
        List<DaOpsumOrderlist> daOpsumOrderlistList = new ArrayList<>();
        String key = "";
        // Each element gets its own code from getNo when blank, so codes in one batch differ only
        // as far as getNo guarantees.
        for(DaOpsumOrderlistDomain daOpsumOrderlistDomain : daOpsumOrderlistDomainList){
            DaOpsumOrderlist daOpsumOrderlist = createDaOpsumOrderlist(daOpsumOrderlistDomain);
            key = daOpsumOrderlist.getOpsumOrderlistCode();
            daOpsumOrderlistList.add(daOpsumOrderlist);
        }
        saveOpsumOrderListBatchModel(daOpsumOrderlistList);
        return key;
    }

    @Override
    public void updateOpsumOrderListState(Integer opsumOrderlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == opsumOrderlistId) {
            return;
        }
        updateStateOpsumOrderListModel(opsumOrderlistId, dataState, oldDataState, map);
    }

    @Override
    public void updateOpsumOrderListStateByCode(String tenantCode, String opsumOrderlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(opsumOrderlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOpsumOrderListModelByCode(tenantCode, opsumOrderlistCode, dataState, oldDataState, map);

    }

    @Override
    public void updateOpsumOrderList(DaOpsumOrderlistDomain daOpsumOrderlistDomain) throws ApiException {
        String checkStr = checkOpsumOrderList(daOpsumOrderlistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateOpsumOrderList.checkOpsumOrderList", checkStr);
        }
        DaOpsumOrderlist oldDaOpsumOrderlist = this.getOpsumOrderListModelById(daOpsumOrderlistDomain.getOpsumOrderlistId());
        if (null == oldDaOpsumOrderlist) {
            throw new ApiException(SYS_CODE + ".updateOpsumOrderList.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so fields the copy leaves unset keep their
        // stored values. The result of the copy is not null-checked, so a copy failure leaves
        // daOpsumOrderlist null and updateOpsumOrderListModel returns without writing.
        DaOpsumOrderlist daOpsumOrderlist = makeOpsumOrderList(daOpsumOrderlistDomain, oldDaOpsumOrderlist);
        setOpsumOrderListUpdataDefault(daOpsumOrderlist);
        updateOpsumOrderListModel(daOpsumOrderlist);

    }




    @Override
    public DaOpsumOrderlist getOpsumOrderList(Integer opsumOrderlistId) {
        if(null == opsumOrderlistId){
            return null;
        }
        return getOpsumOrderListModelById(opsumOrderlistId);
    }

    @Override
    public void deleteOpsumOrderList(Integer opsumOrderlistId) throws ApiException {
        if(null == opsumOrderlistId){
            return;
        }
        deleteOpsumOrderListModel(opsumOrderlistId);
    }

    @Override
    public QueryResult<DaOpsumOrderlist> queryOpsumOrderListPage(Map<String, Object> map) {
        List<DaOpsumOrderlist> list = queryOpsumOrderListModelPage(map);
        // The list and the count are fetched by two separate queries with the same map. A failure
        // in either is logged and turns into a null list or a count of 0 rather than an exception.
        QueryResult<DaOpsumOrderlist> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOpsumOrderList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    @Override
    public DaOpsumOrderlist getOpsumOrderListByCode(String tenantCode, String opsumOrderlistCode) throws ApiException {
        if(StringUtils.isBlank(opsumOrderlistCode) ||  StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("opsumOrderlistCode", opsumOrderlistCode);
        return getOpsumOrderListModelByCode(map);
    }

    @Override
    public void deleteOpsumOrderListByCode(String tenantCode, String opsumOrderlistCode) throws ApiException {
        if (StringUtils.isBlank(opsumOrderlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("opsumOrderlistCode", opsumOrderlistCode);
        delOpsumOrderListModelByCode(map);
    }

    protected String getBusMember(String channelCode, String tenantCode) {
        String memberCode="";
        if (StringUtils.isNotBlank(channelCode)) {

            // The channel cache key joins channel and tenant with a dash, e.g. channel "C1" and
            // tenant "T1" give "C1-T1". A cached channel with a blank member code also falls
            // through to the tenant lookup below.
            DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
            if(null!=disChannel) {
                memberCode = disChannel.getMemberCode();
            }

        }
        // fall back to the tenant's user code
        if(StringUtils.isBlank(memberCode)){
            memberCode=SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        }
        return memberCode;
    }

    @Autowired
    private DaClassSellService classSellService;

    @Autowired
    private DaGoodsSellService goodsSellService;

    @Autowired
    private DaStoreSellService storeSellService;

    @Autowired
    private DaPlatGoodsSellService platGoodsSellService;
    @Autowired
    private DaOrderTotalService orderTotalService;

    @Autowired
    private DaOrderLogService orderLogService;

    @Autowired
    private DaStatisticsService statisticsService;

	@Autowired
	private DaOpsumListService daOpsumListService;

    @Override
    public String saveOrderAll(Map<String, Object> param) throws ApiException {
        // This always returns null and ignores param.
        return null;
    }

    @Override
    public String orderInfo(SgSendgoodsReDomain vo) throws ApiException {
        this.logger.error("============统计开始==========" + JsonUtil.buildNormalBinder().toJson(vo));
        // The null check comes after vo has already been serialised for the log line above, so a
        // null vo is logged before "error" is returned.
        if(null ==vo){
            return "error";
        }
        Date nowDate = new Date();
        DaOrderLogDomain daOrderLogDomain = new DaOrderLogDomain();
        daOrderLogDomain.setContractBillCode(vo.getContractBillcode());
        daOrderLogDomain.setOrderContext(JsonUtil.buildNonDefaultBinder().toJson(vo));
        daOrderLogDomain.setTenantCode(vo.getTenantCode());
        daOrderLogDomain.setCreateTime(nowDate);
        daOrderLogDomain.setLogStat(true);
        daOrderLogDomain.setOrderType(2);
        // The order log is written before the user lookup and before the threads start, so a later
        // failure still leaves a log row marked as logStat true with orderType 2.
        orderLogService.saveOrderLog(daOrderLogDomain);
        // 获取用户类型
        Map<String, Object> userParams=new HashMap<>();
        userParams.put("userinfoCode",vo.getMemberBcode());
        userParams.put("tenantCode",vo.getTenantCode());
        Map<String,Object> params=new HashMap<>();
        params.put("map",JsonUtil.buildNonNullBinder().toJson(userParams));
        // The user lookup goes through a remote service call with the filter map serialised as
        // JSON under the key "map". queryResult is dereferenced directly, so a null result would
        // throw after the order log has already been saved.
        QueryResult<UmUserinfoReDomainBean> queryResult = this.getQueryResutl("um.user.queryUserinfoPage", params, UmUserinfoReDomainBean.class);
        this.logger.error(SYS_CODE + ".orderInfo", "QueryResult<UmUserinfoReDomainBean> is " + JsonUtil.buildNonDefaultBinder().toJson(queryResult));
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = queryResult.getList();
        String bType = "";
        String bName="";
        // Only the first matching user is used; with no match, bType and bName stay empty.
        if(null!=umUserinfoReDomainBeans && umUserinfoReDomainBeans.size()>0){
            UmUserinfoReDomainBean userInfo = umUserinfoReDomainBeans.get(0);
            bType = userInfo.getQualityQtypeCode();
            bName= userInfo.getQualityQtypeName();
        }
        // The buyer's quality type code is stored in memo before the threads start, so statistics
        // see it; when no user is found it is the empty string, not null.
        vo.setMemo(bType);
        // Both threads are started and not joined, so "success" means only that the log row was
        // saved and the threads were launched; errors inside the threads never reach the caller.
        // Both threads are handed the same vo and daOrderLogDomain objects.
        new StatisticsThread(statisticsService,vo,orderLogService,daOrderLogDomain,bType,bName).start();
        new DaStoreSellThread(storeSellService,vo,orderLogService,daOrderLogDomain).start();
        return "success";
    }

}
