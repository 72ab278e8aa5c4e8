package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaOpsumOrderlistMapper;
import com.talvibex.laser.service.data.domain.DaOpsumOrderlistDomain;
import com.talvibex.laser.service.data.domain.DaOpsumOrderlistReDomain;
import com.talvibex.laser.service.data.domain.DaOrderLogDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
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
import com.talvibex.laser.service.data.thread.DaPlatGoodsSellThread;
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
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.data.thread.CyySendOrderTotalThread;
import com.talvibex.laser.service.data.thread.CyySendRefundTotalThread;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.math.BigDecimal;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import com.talvibex.laser.service.data.model.SgSendgoodsGoods;
import java.text.SimpleDateFormat;
import com.talvibex.laser.service.data.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.thread.RefundDaStoreSellThread;
import java.util.Calendar;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.data.domain.OcClinicReportDomain;
import com.talvibex.laser.service.data.domain.OcDistributorEmployeeReportDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.data.domain.OcDentalReportDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceamtReDomain;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Collections;
import com.talvibex.laser.service.data.common.ConditionFactory;
import com.talvibex.laser.service.data.common.SQLCondition;
import com.talvibex.laser.service.data.domain.AllDataDomain;
import com.talvibex.laser.service.data.model.DaStoreSell;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.data.model.DaStatistics;
import com.talvibex.laser.service.tool.util.DateUtils;
import java.text.ParseException;
import java.util.GregorianCalendar;

/**
 * The service relies on inherited members for its logger, code numbering (getNo), remote paged
 * queries (getQueryResutl) and router calls (getInternalRouter); the two executor fields are the
 * only mutable state it creates itself.
 */
public class DaOpsumOrderlistServiceImpl extends BaseServiceImpl implements DaOpsumOrderlistService {
    /**
     * Prefix for ApiException codes; for example, a failed insert is reported as
     * "da.DaOpsumOrderlistServiceImpl.saveOpsumOrderListModel.ex".
     */
    private static final String SYS_CODE = "da.DaOpsumOrderlistServiceImpl";

    /**
     * Set through the setter below rather than autowired; every read and write of summary rows
     * goes through this mapper.
     */
    private DaOpsumOrderlistMapper daOpsumOrderlistMapper;
    /**
     * Created lazily by getSendOcExecutor unless a pool is injected first through
     * setSendOcExecutor.
     */
    private ThreadPoolExecutor sendOcExecutor;
    /**
     * Refund counterpart of sendOcExecutor, created lazily by getSendReExecutor.
     */
    private ThreadPoolExecutor sendReExecutor;

    public void setDaOpsumOrderlistMapper(DaOpsumOrderlistMapper daOpsumOrderlistMapper) {
        this.daOpsumOrderlistMapper = daOpsumOrderlistMapper;
    }

    /**
     * Takes the timestamp from the database, so gmtCreate and gmtModified follow the database
     * clock and not the JVM clock; any failure is logged and yields null, which the default
     * setters then store as is.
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
     * Returns an empty string when the input is acceptable and a message otherwise; callers treat
     * any non-blank result as failure. Only tenantCode is checked here, so rows with no code
     * fields at all still pass.
     */
    private String checkOpsumOrderList(DaOpsumOrderlistDomain daOpsumOrderlistDomain) {
        if (null == daOpsumOrderlistDomain) {
            return "参数为空";
        }
        // Messages are appended so that further checks could add more reasons to one string.
        String errorMsg = "";
        if (StringUtils.isBlank(daOpsumOrderlistDomain.getTenantCode())) {
            errorMsg+= "TenantCode为空;";
        }
        return errorMsg;
    }


    /**
     * Fills in what a new row needs before insert: dataState 0 when unset, gmtCreate only when
     * unset, gmtModified every time, and a generated code when none was given.
     */
    private void setOpsumOrderListDefault(DaOpsumOrderlist daOpsumOrderlist) {
        if (null == daOpsumOrderlist) {
            return;
        }
        if (null == daOpsumOrderlist.getDataState()) {
            daOpsumOrderlist.setDataState(0);
        }
        // One database time read serves both stamps, so a freshly created row gets equal create
        // and modified times.
        Date sysDate = this.getSysDate();
        if (null == daOpsumOrderlist.getGmtCreate()) {
            daOpsumOrderlist.setGmtCreate(sysDate);
        }
        daOpsumOrderlist.setGmtModified(sysDate);

        // Callers that preset a code, such as saveStoreDate and the batch report methods, skip
        // getNo here and keep their own code.
        if(StringUtils.isBlank(daOpsumOrderlist.getOpsumOrderlistCode())){
            daOpsumOrderlist.setOpsumOrderlistCode(getNo(null, "DaOpsumOrderlist", "daOpsumOrderlist", daOpsumOrderlist.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query fails (the failure is only logged).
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

    /**
     * On update only the modification time is refreshed; creation time and state keep whatever the
     * copied row holds.
     */
    private void setOpsumOrderListUpdataDefault(DaOpsumOrderlist daOpsumOrderlist) {
        if (null == daOpsumOrderlist) {
            return;
        }
        daOpsumOrderlist.setGmtModified(this.getSysDate());
    }

    /**
     * A null row is a silent no-op; mapper exceptions are wrapped into an ApiException so the
     * caller sees one exception type.
     */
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

    /**
     * The whole list goes to a single insertBatch call, so either the mapper accepts the batch or
     * an ApiException is thrown for all of it.
     */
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


    /**
     * Null id and lookup failures both give null, so callers cannot tell "absent" from "query
     * failed".
     */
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

    /**
     * The map carries tenantCode and opsumOrderlistCode (see getOpsumOrderListByCode); an empty
     * map returns null without touching the database.
     */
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
     * Requires exactly one deleted row: 0 rows or several rows both throw the ".num" ApiException,
     * which rejects a code that matched nothing or matched duplicates.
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
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delOpsumOrderListModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete, applied to the primary key.
     */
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

    /**
     * The update must hit exactly one row by primary key, so the row passed in must carry its
     * opsumOrderlistId.
     */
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
     * Builds the parameter map from id, new state and expected old state; expmap entries are
     * merged last, so they can override any of those three keys. Unlike the full update, any
     * positive count is accepted and only 0 rows throws.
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
     * Code-based twin of updateStateOpsumOrderListModel; a blank code or null state returns
     * silently, while a blank tenantCode is still passed on to the mapper.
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



    /**
     * With a null target a new row is created (insert path); with a loaded row the domain's
     * properties are copied over it (update path). A copy failure is logged and gives null instead
     * of throwing.
     */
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

    /**
     * Reverse of makeOpsumOrderList, from stored row to returned domain; a copy failure gives
     * null.
     */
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


    /**
     * Passes the caller's map straight to the mapper, so paging keys such as startRow and rows in
     * the map shape the page; failures give a null list.
     */
    private List<DaOpsumOrderlist> queryOpsumOrderListModelPage(Map<String, Object> map) {
        try {
            return daOpsumOrderlistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOpsumOrderListModel", e);
            return null;
        }
    }

    /**
     * Counts with the same map as the query; on failure the count is 0, so a failed count reads as
     * an empty total.
     */
    private int countOpsumOrderList(Map<String, Object> map) {
        int count = 0;
        try {
            count = daOpsumOrderlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOpsumOrderList", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves: validate, copy the domain into a new row, then apply
     * defaults; a validation failure throws with the collected message as the detail.
     */
    private DaOpsumOrderlist createDaOpsumOrderlist(DaOpsumOrderlistDomain daOpsumOrderlistDomain) {
        String checkStr = checkOpsumOrderList(daOpsumOrderlistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveOpsumOrderList.checkOpsumOrderList", checkStr);
        }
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
        // A missing row is an error here; updates never fall back to creating a row.
        if (null == oldDaOpsumOrderlist) {
            throw new ApiException(SYS_CODE + ".updateOpsumOrderList.null", "数据为空");
        }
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

    /**
     * Resolves the member code for a channel from the cache and falls back to the tenant's user
     * code; for example, channel "C1" in tenant "T1" is looked up as "C1-T1" under
     * "DisChannel-channelCode".
     */
    protected String getBusMember(String channelCode, String tenantCode) {
        String memberCode="";
        if (StringUtils.isNotBlank(channelCode)) {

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

    /**
     * Autowired services used by the background threads and the dashboard queries; they are handed
     * to the threads by reference.
     */
    @Autowired
    private DaClassSellService classSellService;

    @Autowired
    private DaGoodsSellService goodsSellService;

    @Autowired
    private DaStoreSellService storeSellService;

    /**
     * Passed only to DaPlatGoodsSellThread from orderInfo.
     */
    @Autowired
    private DaPlatGoodsSellService platGoodsSellService;
    /**
     * Given to the order and refund total tasks submitted to the two pools.
     */
    @Autowired
    private DaOrderTotalService orderTotalService;

    /**
     * Writes the order log row that orderInfo, sendContractGoodInfo, sendRefund and refundInfoAll
     * record before any statistics work starts.
     */
    @Autowired
    private DaOrderLogService orderLogService;

    /**
     * Used by StatisticsThread and by queryMasterStatistics for its three slices of figures.
     */
    @Autowired
    private DaStatisticsService statisticsService;

	/**
	 * Handed only to CyySendOrderTotalThread from sendContractGoodInfo.
	 */
	@Autowired
	private DaOpsumListService daOpsumListService;

    @Override
    public String saveOrderAll(Map<String, Object> param) throws ApiException {
        return null;
    }

    @Override
    public String orderInfo(SgSendgoodsReDomain vo) throws ApiException {
        // The JSON dump is written before the null check; a null vo still serialises, then returns
        // "error".
        this.logger.error("============统计开始==========" + JsonUtil.buildNormalBinder().toJson(vo));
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
        // Order log types used here: 2 for shipments, 1 for contracts from sendContractGoodInfo, 0
        // for refunds from sendRefund and refundInfoAll.
        daOrderLogDomain.setOrderType(2);
        orderLogService.saveOrderLog(daOrderLogDomain);
        // 获取用户类型
        Map<String, Object> userParams=new HashMap<>();
        // The buyer is looked up by memberBcode within the tenant.
        userParams.put("userinfoCode",vo.getMemberBcode());
        userParams.put("tenantCode",vo.getTenantCode());
        Map<String,Object> params=new HashMap<>();
        // Remote query parameters travel as one JSON string under the key "map", the form used for
        // every router and getQueryResutl call in this class.
        params.put("map",JsonUtil.buildNonNullBinder().toJson(userParams));
        QueryResult<UmUserinfoReDomainBean> queryResult = this.getQueryResutl("um.user.queryUserinfoPage", params, UmUserinfoReDomainBean.class);
        this.logger.error(SYS_CODE + ".orderInfo", "QueryResult<UmUserinfoReDomainBean> is " + JsonUtil.buildNonDefaultBinder().toJson(queryResult));
        // Assumes getQueryResutl returned a result object; only its list may be empty.
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = queryResult.getList();
        String bType = "";
        String bName="";
        // Only the first matching user is used; with no match, bType and bName stay empty strings.
        if(null!=umUserinfoReDomainBeans && umUserinfoReDomainBeans.size()>0){
            UmUserinfoReDomainBean userInfo = umUserinfoReDomainBeans.get(0);
            bType = userInfo.getQualityQtypeCode();
            bName= userInfo.getQualityQtypeName();
        }
        // The buyer's quality type code travels to the threads in memo, alongside the separate
        // bType argument.
        vo.setMemo(bType);
        // The threads are started and not joined, so "success" means only that the log row was
        // saved and the threads were launched; errors inside the threads never reach the caller.
        // The threads are handed the same vo (the statistics and store threads the same daOrderLogDomain).
        new StatisticsThread(statisticsService,vo,orderLogService,daOrderLogDomain,bType,bName).start();
        new DaStoreSellThread(storeSellService,vo,orderLogService,daOrderLogDomain).start();
        new DaPlatGoodsSellThread(platGoodsSellService,vo).start();
        return "success";
    }





    @Override
    public String orderInfoContract(OcContractDomain ocContractDomain) throws ApiException {
        SgSendgoodsReDomain sendGoodsReDomain=new SgSendgoodsReDomain();
        try {
            // A copy failure aborts the call as an ApiException before anything is logged or
            // started.
            BeanUtils.copyAllPropertys(sendGoodsReDomain, ocContractDomain);
        } catch (Exception e) {
            throw new ApiException("da.DaOpsumOrderlistServiceImpl.orderInfoContract.copy.e", e);
        }
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // A null or empty goods list becomes an empty list here, so orderInfo still runs with no
        // goods lines.
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsReDomainList = covertSgSendgoodsGoodsReDomain(goodsList);
        sendGoodsReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsReDomainList);
        logger.error("da.DaOpsumOrderlistServiceImpl.orderInfoContract", JsonUtil.buildNonDefaultBinder().toJson(sendGoodsReDomain));
        orderInfo(sendGoodsReDomain);
        return "success";
    }

    /**
     * Creates the pool on first use while holding the class-level lock, so instances sharing the
     * class also share that lock. Per standard ThreadPoolExecutor rules, threads beyond the 10
     * core ones start only when the queue is full, which an unbounded LinkedBlockingQueue never
     * is.
     */
    public ThreadPoolExecutor getSendOcExecutor(){
        synchronized (DaOpsumOrderlistServiceImpl.class) {
            if (sendOcExecutor == null) {
                sendOcExecutor = new ThreadPoolExecutor(10, 30, 5L,
                        TimeUnit.SECONDS,new LinkedBlockingQueue<>(),
                        Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
            }
            return sendOcExecutor;
        }
    }

    /**
     * Lets configuration supply the pool; the getter then returns it without creating one.
     */
    public void setSendOcExecutor(ThreadPoolExecutor sendOcExecutor) {
        this.sendOcExecutor = sendOcExecutor;
    }

    /**
     * Same lazy pattern as getSendOcExecutor, with 5 core threads for refund tasks.
     */
    public ThreadPoolExecutor getSendReExecutor(){
        synchronized (DaOpsumOrderlistServiceImpl.class) {
            if (sendReExecutor == null) {
                sendReExecutor = new ThreadPoolExecutor(5, 15, 5L,
                        TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                        Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
            }
            return sendReExecutor;
        }
    }

    public void setSendReExecutor(ThreadPoolExecutor sendReExecutor) {
        this.sendReExecutor = sendReExecutor;
    }

    @Override
    public String sendContractGoodInfo(OcContractDomain ocContractDomain) throws ApiException {
        logger.error("============订单---开始==========", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            return "error";
        }
        Date date = new Date();
        DaOrderLogDomain dol = new DaOrderLogDomain();
        dol.setContractBillCode(ocContractDomain.getContractBillcode());
        dol.setOrderContext(JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
        dol.setTenantCode(ocContractDomain.getTenantCode());
        dol.setCreateTime(date);
        dol.setLogStat(true);
        dol.setOrderType(1);
        // The generated log code is put back on the log domain after saving.
        String orderLogCode = orderLogService.saveOrderLog(dol);
        dol.setLogCode(orderLogCode);
        // The task gets the contract itself, not the log domain.
        getSendOcExecutor().execute(new CyySendOrderTotalThread(orderTotalService, ocContractDomain, daOpsumListService));
        return "success";
    }

    @Override
    public String sendRefund(OcRefundDomain ocRefundDomain) throws ApiException {
        logger.error("============退单---开始==========ocRefundDomain is ", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if (ocRefundDomain == null) {
            // The second logger argument carries the detail text, here always ending in "null".
            logger.error("da.DaOpsumOrderlistServiceImpl.contractRefund", "ocRefundDomain is " + ocRefundDomain);
            return "error";
        }
        Date date = new Date();
        DaOrderLogDomain dol = new DaOrderLogDomain();
        dol.setContractBillCode(ocRefundDomain.getContractBillcode());
        dol.setOrderContext(JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
        dol.setTenantCode(ocRefundDomain.getTenantCode());
        dol.setCreateTime(date);
        dol.setLogStat(true);
        dol.setOrderType(0);
        String orderLogCode = orderLogService.saveOrderLog(dol);
        dol.setLogCode(orderLogCode);
        getSendReExecutor().execute(new CyySendRefundTotalThread(orderTotalService, ocRefundDomain));
        return "success";
    }

    /**
     * Builds one SgSendgoodsGoodsReDomain per contract goods line by property copy, keeping the
     * input order; a failed copy on any line aborts the whole conversion with an ApiException.
     */
    private List<SgSendgoodsGoodsDomain> covertSgSendgoodsGoodsReDomain(List<OcContractGoodsDomain> contractGoodsList) {
        List<SgSendgoodsGoodsDomain> sgOccontractGoodsDomainList = new ArrayList<>();
        SgSendgoodsGoodsDomain sgSendgoodsGoodsReDomain = null;
        if (ListUtil.isEmpty(contractGoodsList)) {
            logger.error("da.DaOpsumOrderlistServiceImpl.covertSgSendgoodsGoodsReDomain", "contractGoodsList is null");
            // Empty input is logged and yields an empty, non-null list.
            return sgOccontractGoodsDomainList;
        }
        for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
            sgSendgoodsGoodsReDomain  = new SgSendgoodsGoodsReDomain();
            try {
                BeanUtils.copyAllPropertys(sgSendgoodsGoodsReDomain, ocContractGoodsDomain);
            } catch (Exception e) {
                throw new ApiException("da.DaOpsumOrderlistServiceImpl.covertSgSendgoodsGoodsReDomain.copy.e", e);
            }
            sgOccontractGoodsDomainList.add(sgSendgoodsGoodsReDomain);
        }
        return sgOccontractGoodsDomainList;
    }

    /**
     * Keeps the per-day ALL-DATA rows: for each qualification ("plat", then "retail") the row for
     * this tenant and the contract's creation day is created if missing or accumulated if present;
     * flag decides whether the order count goes up.
     */
    public void creatAllDataByDay(OcContractGoodsDomain ocContractGoodsDomain, OcContractReDomain ocContractReDomain, boolean flag) {
        logger.error("da.DaOpsumOrderlistServiceImpl.creatAllDataByDay", "ocContractGoodsDomain is "+ocContractGoodsDomain);
        List<String> quaList = getQuaList();
        Map paramMap = new HashMap();
        // The day key is the contract's creation time formatted yyyy-MM-dd, so orders are grouped
        // by when the contract was created, not by when this runs.
        String dateString = DateUtil.getDateString(ocContractReDomain.getGmtCreate(), "yyyy-MM-dd");
        for (String qua : quaList) {
            paramMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            paramMap.put("opsumCode", "ALL-DATA");
            paramMap.put("opsetDatacode3", qua);
            paramMap.put("opsetDatacode2", dateString);
            // paramMap is reused across iterations. The "opsetDatacode1" key set for "retail"
            // stays in place for every later qua.
            if (qua.equals("retail")) {
                paramMap.put("opsetDatacode1", ocContractGoodsDomain.getMemberMcode());
            }

            // When several rows match, only the first is accumulated.
            QueryResult<DaOpsumOrderlist> queryResult = queryOpsumOrderListPage(paramMap);
            List<DaOpsumOrderlist> list = queryResult.getList();
            if (ListUtil.isEmpty(list)) {
                saveAllDataParam(ocContractGoodsDomain, qua, dateString, ocContractReDomain);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = list.get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            DaOpsumOrderlist daOpsumOrderlist1 = buildAllDataParam(daOpsumOrderlist, ocContractGoodsDomain, qua, dateString, ocContractReDomain, flag);
            if (daOpsumOrderlist1 == null) {
                logger.error("da.DaOpsumOrderlistServiceImpl.queryOpsumOrderListModel", "daOpsumOrderlist1 is null");
                continue;
            }
            // Copying the changed row into a domain carries its id, so updateOpsumOrderList can
            // find and overwrite the same row.
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            logger.error("da.DaOpsumOrderlistServiceImpl.creatAllDataByDay", "daOpsumOrderlistDomain is" + daOpsumOrderlistDomain);
            updateOpsumOrderList(daOpsumOrderlistDomain);
        }
    }
    /**
     * Creates the ALL-DATA row for a day and qualification, starting at one order, the line's
     * contract money and one signed store; "retail" rows also record the store mcode in
     * opsetDatacode1.
     */
    public void saveAllDataParam(OcContractGoodsDomain ocContractGoodsDomain, String qua, String dayTime, OcContractReDomain ocContractReDomain) {
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        daOpsumOrderlistDomain.setOpsumCode("ALL-DATA");
        daOpsumOrderlistDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
        daOpsumOrderlistDomain.setOpsetDatacode3(qua);
        daOpsumOrderlistDomain.setOpsetDatacode2(dayTime);
        if (qua.equals("retail")) {
            daOpsumOrderlistDomain.setOpsetDatacode1(ocContractGoodsDomain.getMemberMcode());
        }
        // opsumListNum2 is the order count on ALL-DATA rows; buildAllDataParam adds 1 to it when
        // flag is set.
        daOpsumOrderlistDomain.setOpsumListNum2(new BigDecimal(1));
        Map jsonToMap = new HashMap();
        jsonToMap.put("contractMoney", ocContractGoodsDomain.getContractGoodsMoney());

        // Throws on an empty goods list. The store set is seeded under the "memberMcode-AllData-"
        // key that buildAllDataParam reads.
        String memberBcode = ocContractReDomain.getGoodsList().get(0).getMemberBcode();

        SupDisUtil.set("memberMcode-AllData-"+ocContractReDomain.getMemberMcode(),memberBcode,getMillis());

        Map paramMap = new HashMap();
        paramMap.put("contractStore",new BigDecimal(1));
        // opsetDatavalue holds {"contractMoney": ...} and opsetDatavalue1 holds {"contractStore":
        // 1}; buildAllDataParam reads both maps back.
        daOpsumOrderlistDomain.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
        daOpsumOrderlistDomain.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        saveOpsumOrderList(daOpsumOrderlistDomain);
    }

    /**
     * Adds one order line to an existing ALL-DATA row: order count +1 when flag is set,
     * contractMoney increased by the line money, and contractStore increased when the contract's
     * store code is new in the cached list.
     */
    public DaOpsumOrderlist buildAllDataParam(DaOpsumOrderlist daOpsumOrderlist, OcContractGoodsDomain ocContractGoodsDomain,
                                              String qua, String dayTime, OcContractReDomain ocContractReDomain, boolean flag) {
        if(flag){
            BigDecimal opsumListNum2 = daOpsumOrderlist.getOpsumListNum2();
            BigDecimal addOrderNum = opsumListNum2.add(new BigDecimal(1));
            daOpsumOrderlist.setOpsumListNum2(addOrderNum);
        }

        String opsetDatavalue = daOpsumOrderlist.getOpsetDatavalue();
        // The JSON text is parsed into a mutable map, changed, and serialised back at the end of
        // the method.
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(opsetDatavalue, String.class, Object.class);
        if(jsonToMap.containsKey("contractMoney")){
            // The stored amount is read back through its string form, so both a JSON number and a
            // numeric string parse; for example, a stored 100.5 plus a line of 20 gives 120.5.
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("contractMoney"))));
            BigDecimal contractMoney = bigDecimal.add(ocContractGoodsDomain.getContractGoodsMoney());
            jsonToMap.put("contractMoney", contractMoney);
        }else{
            jsonToMap.put("contractMoney", ocContractGoodsDomain.getContractGoodsMoney());
        }

        String opsetDatavalue1 = daOpsumOrderlist.getOpsetDatavalue1();
        Map<String, Object> paramMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(opsetDatavalue1, String.class, Object.class);

        // The store code compared against the cached list comes from the contract's first goods
        // line.
        String memberBcode = ocContractReDomain.getGoodsList().get(0).getMemberBcode();

        if(paramMap.containsKey("contractStore")){
            BigDecimal contractStore = new BigDecimal(Double.valueOf(String.valueOf(paramMap.get("contractStore"))));
            // The store set is read from, and written back below under, the key built from the
            // contract's memberMcode.
            String strValue = SupDisUtil.getRemot("memberMcode-AllData-" + ocContractReDomain.getMemberMcode());
            logger.error("da.DaOpsumOrderlistServiceImpl.updateAllDataParam", "strValue is " + strValue + "=======> key =:=" + "memberMcode-AllData-" + ocContractGoodsDomain.getMemberMcode());
            // A missing cache entry leaves the count unchanged. Otherwise a store not yet listed
            // is counted and appended; for example, the list "B1,B2" with store "B3" moves
            // contractStore from 2 to 3 and the list becomes "B1,B2,B3".
            if(strValue!=null && !strValue.contains(memberBcode) ){
                BigDecimal addResult = contractStore.add(new BigDecimal(1));
                paramMap.put("contractStore",addResult);

                String str = strValue +"," + memberBcode;
                SupDisUtil.set("memberMcode-AllData-" + ocContractReDomain.getMemberMcode(), str, getMillis());
            }
        }else{
            // When the row has no contractStore yet, the count starts at 1 and the code is cached
            // under "memberMcode" plus the store code, with no lifetime argument.
            SupDisUtil.set("memberMcode" + memberBcode, memberBcode);

            paramMap.put("contractStore",new BigDecimal(1));
        }
        daOpsumOrderlist.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
        daOpsumOrderlist.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        return daOpsumOrderlist;
    }

    /**
     * Rolls last month's supply total for a supplier into a running MONTHU_RE accumulator for the
     * store: Num adds last month's GIV and Num1 counts the months added.
     */
    public void creatLastMonthData(OcContractReDomain ocContractDomain) {
        Map<String, Object> dataMap = getDataMap(ocContractDomain.getGmtCreate());
        Map queryMap = new HashMap();
        queryMap.put("opsetDatacode1", ocContractDomain.getMemberMcode());
        queryMap.put("opsetDatacode3", "MONTHU_RE");
        queryMap.put("tenantCode", ocContractDomain.getTenantCode());
        QueryResult<DaOpsumOrderlist> queryResult = queryOpsumOrderListPage(queryMap);
        // The reference month is one month before the contract's creation date, formatted yyyy-MM,
        // matching the month values stored in NOT-ALL rows.
        String lastMonth = DateUtil.getAfterMonth(String.valueOf(dataMap.get("date")), -1, "yyyy-MM");
        Map queryLastMonthMap = new HashMap();
        // Last month's NOT-ALL row is looked up by the contract's ccode as its opsumCode.
        queryLastMonthMap.put("opsumCode", ocContractDomain.getMemberCcode());
        queryLastMonthMap.put("tenantCode", ocContractDomain.getTenantCode());
        queryLastMonthMap.put("opsetDatacode", "NOT-ALL");
        queryLastMonthMap.put("opsetDatacode2", lastMonth);
        QueryResult<DaOpsumOrderlist> lastMonthResult = queryOpsumOrderListPage(queryLastMonthMap);
        // With no row for last month, or no GIV in it, nothing is written.
        if (ListUtil.isEmpty(lastMonthResult.getList())) {
            return;
        } else {
            DaOpsumOrderlist daOpsumOrderlist = lastMonthResult.getList().get(0);
            String opsetDatavalue = daOpsumOrderlist.getOpsetDatavalue();
            Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(opsetDatavalue, String.class, Object.class);
            if (!jsonToMap.containsKey("GIV")) {
                return;
            }
            // The GIV text is parsed directly by the BigDecimal string constructor, so the figure
            // is kept exactly as written.
            BigDecimal GIV = new BigDecimal(String.valueOf(jsonToMap.get("GIV")));
            // The first time, the accumulator is created with Num set to last month's GIV and Num1
            // set to 1.
            if (ListUtil.isEmpty(queryResult.getList())) {
                DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
                daOpsumOrderlistDomain.setTenantCode(ocContractDomain.getTenantCode());
                daOpsumOrderlistDomain.setOpsetDatacode3("MONTHU_RE");
                daOpsumOrderlistDomain.setOpsetDatacode1(ocContractDomain.getMemberMcode());
                daOpsumOrderlistDomain.setOpsumListNum(GIV);
                daOpsumOrderlistDomain.setOpsumListNum1(new BigDecimal(1));
                saveOpsumOrderList(daOpsumOrderlistDomain);
            } else {
                DaOpsumOrderlist rawData = queryResult.getList().get(0);
                // Later months add GIV onto Num and 1 onto Num1; for example, Num 500 with GIV 200
                // becomes 700, and Num1 goes from 2 to 3.
                BigDecimal opsumListNum = rawData.getOpsumListNum();
                BigDecimal addResult = opsumListNum.add(GIV);
                rawData.setOpsumListNum(addResult);
                BigDecimal opsumListNum1 = rawData.getOpsumListNum1();
                BigDecimal monthNum = opsumListNum1.add(new BigDecimal(1));
                rawData.setOpsumListNum1(monthNum);
                DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
                try {
                    BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, rawData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateOpsumOrderList(daOpsumOrderlistDomain);
            }
        }
    }

    /**
     * Keeps the "plat" rows, one for each period value in dataMap (such as the year, month and
     * date from getDataMap): a missing period row is created through saveNewDataInfo with that
     * key, and an existing one is accumulated through buildDa with flag true and storeFlag false.
     */
    public void creatPLatDate(OcContractGoodsDomain ocContractGoodsDomain, Map<String, Object> dataMap, OcContractReDomain ocContractReDomain) {
        if (ocContractGoodsDomain == null || ocContractGoodsDomain.getMemberBcode() == null) {
            // Contracts without a goods line or without a store bcode are skipped.
            return;
        }
        Map paramMap = new HashMap();
        paramMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
        paramMap.put("opsumCode", "plat");
        // paramMap is reused, so each loop pass only replaces opsetDatacode2 with the next period
        // value; HashMap keySet order decides which period is handled first.
        for(String key : dataMap.keySet()){
            paramMap.put("opsetDatacode2", dataMap.get(key));
            QueryResult<DaOpsumOrderlist> queryResult = queryOpsumOrderListPage(paramMap);
            List<DaOpsumOrderlist> list = queryResult.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("da.DaOpsumOrderlistServiceImpl.queryOpsumOrderListModel", "list is null");
                saveNewDataInfo(ocContractReDomain, key, ocContractGoodsDomain, "plat", false);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = list.get(0);
            daOpsumOrderlist.getOpsumListNum();
            buildDa(daOpsumOrderlist, ocContractReDomain, ocContractGoodsDomain, true, false);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist);
            } catch (Exception e) {
                e.printStackTrace();
            }
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOpsumOrderListModel", "daOpsumOrderlistDomain is" + daOpsumOrderlistDomain);
            updateOpsumOrderList(daOpsumOrderlistDomain);
        }
    }

    /**
     * Creates a "plat" row whose opsumCode is the literal ccode when the line's ccode equals it
     * and "-1" otherwise, with Num set to the line's inmoney; the line's ccode must be non-null.
     */
    public void savePlatDate(OcContractGoodsDomain ocContractGoodsDomain) {
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        daOpsumOrderlistDomain.setOpsetDatacode3("plat");
        if(ocContractGoodsDomain.getMemberCcode().equals("10000210370767")){
            daOpsumOrderlistDomain.setOpsumCode("10000210370767");
        }else{
            daOpsumOrderlistDomain.setOpsumCode("-1");
        }
        daOpsumOrderlistDomain.setTenantCode(ocContractGoodsDomain.getTenantCode()); //租户号
        daOpsumOrderlistDomain.setOpsumListNum(ocContractGoodsDomain.getContractGoodsInmoney());//单价；
        saveOpsumOrderList(daOpsumOrderlistDomain);
    }




    /**
     * 创建当月并且新增门店数量
     * member_bcode:经销商code
     * memberMcode:门店code
     */

    public void creatStoreDate(OcContractGoodsDomain ocContractGoodsDomain,Map dateMap) {
        if (ocContractGoodsDomain == null ||  ocContractGoodsDomain.getMemberBcode() == null){
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode",ocContractGoodsDomain.getTenantCode());
        paramMap.put("opsetDatacode1",ocContractGoodsDomain.getMemberBcode());
        // The month value comes from the caller's date map, for example the "month" entry of
        // getDataMap, which is yyyy-MM.
        paramMap.put("opsetDatacode2",String.valueOf(dateMap.get("month")));
        paramMap.put("opsumCode",ocContractGoodsDomain.getMemberMcode());
        paramMap.put("opsetDatacode3","dealer");
        QueryResult<DaOpsumOrderlist> queryResult = this.queryOpsumOrderListPage(paramMap);
        List<DaOpsumOrderlist> list = queryResult.getList();
        if (ListUtil.isEmpty(list)){
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOpsumOrderListModel","list is null");
            //新建门店数据
            saveStoreDate(ocContractGoodsDomain, dateMap);
            return;
        }
        DaOpsumOrderlist daOpsumOrderlist = list.get(0);
        //更新门店数字段
        BigDecimal opsumListNum = daOpsumOrderlist.getOpsumListNum(); //门店数
        // Example: a stored Num of 300 with a line inmoney of 50 becomes 350.
        BigDecimal addMoney = opsumListNum.add(ocContractGoodsDomain.getContractGoodsInmoney());
        daOpsumOrderlist.setOpsumListNum(addMoney);
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        try {
            BeanUtils.copyAllPropertys(daOpsumOrderlistDomain,daOpsumOrderlist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.queryOpsumOrderListModel","daOpsumOrderlistDomain is" + daOpsumOrderlistDomain);
        this.updateOpsumOrderList(daOpsumOrderlistDomain);
    }


    /**
     * 新建门店数据
     * member_bcode:经销商code
     * memberMcode:门店code
     * @param ocContractGoodsDomain
     */
    public void saveStoreDate(OcContractGoodsDomain ocContractGoodsDomain,Map dateMap) {
        // Creates the first dealer row for a store and month with Num set to the line's inmoney.
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        daOpsumOrderlistDomain.setOpsumCode(ocContractGoodsDomain.getMemberMcode());
        daOpsumOrderlistDomain.setOpsetDatacode1(ocContractGoodsDomain.getMemberBcode());
        daOpsumOrderlistDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
        daOpsumOrderlistDomain.setOpsetDatacode2(String.valueOf(dateMap.get("month")));
        daOpsumOrderlistDomain.setOpsetDatacode3("dealer");
        daOpsumOrderlistDomain.setOpsumListNum(ocContractGoodsDomain.getContractGoodsInmoney());
        // A fixed code of "store" followed by the month makes setOpsumOrderListDefault skip code
        // generation.
        daOpsumOrderlistDomain.setOpsumOrderlistCode("store" + String.valueOf(dateMap.get("month")));
        this.saveOpsumOrderList(daOpsumOrderlistDomain);
    }
    /**
     * 更新商户全部（SUP-ALL）数据，按每个资质类型分别更新，不存在时新建
     *
     * @param paramMap
     * @param ocContractReDomain
     */
    public void updateOrSaveAllInfo(Map paramMap, OcContractReDomain ocContractReDomain, OcContractGoodsDomain ocContractGoodsDomain,boolean flag) {
        // Keeps the supplier's SUP-ALL rows, one per qualification: a missing row is created
        // through saveNewDataInfo (no period key, b false), and an existing one is accumulated
        // through buildDa with storeFlag false.
        List<String> quaList = getQuaList();
        for (String str : quaList){
            // The caller's paramMap is modified in place: opsetDatacode is set to SUP-ALL, any
            // period value is removed, and the qualification is replaced on each pass, so the
            // caller sees these keys afterwards.
            paramMap.put("opsetDatacode","SUP-ALL");
            paramMap.remove("opsetDatacode2");
            paramMap.put("opsetDatacode3",str);
            QueryResult<DaOpsumOrderlist> queryResult = this.queryOpsumOrderListPage(paramMap);
            if (ListUtil.isEmpty(queryResult.getList())){
                //新建
                saveNewDataInfo(ocContractReDomain,null,ocContractGoodsDomain,str,false);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = queryResult.getList().get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            DaOpsumOrderlist daOpsumOrderlistModel =  buildDa(daOpsumOrderlist,ocContractReDomain,ocContractGoodsDomain,flag,false);
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlistModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
        }
    }

    /**
     * 更新全平台数据；修改平台数据
     * @param paramMap
     * @param ocContractReDomain
     */
    public void updateOrSaveAll(Map paramMap, OcContractReDomain ocContractReDomain, OcContractGoodsDomain ocContractGoodsDomain,boolean flag,boolean storeFlag) {
        logger.error("da.DaOpsumOrderlistServiceImpl.updateOrSaveAll.storeFlag","storeFlag is" + storeFlag);
        // Keeps the platform-wide TOTAL-ALL rows (opsumCode ALL), one per qualification, creating
        // missing ones with b true so saveNewDataInfo builds the TOTAL-ALL identity.
        List<String> quaList = getQuaList();
        for (String str : quaList){
            paramMap.put("opsetDatacode","TOTAL-ALL");
            paramMap.remove("opsetDatacode2");
            paramMap.put("opsumCode","ALL");
            paramMap.put("opsetDatacode3",str);
            QueryResult<DaOpsumOrderlist> queryResult = this.queryOpsumOrderListPage(paramMap);
            if (ListUtil.isEmpty(queryResult.getList())){
                //新建
                saveNewDataInfo(ocContractReDomain,null,ocContractGoodsDomain,str,true);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = queryResult.getList().get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            // storeFlag makes buildDa also save the per-store counter row.
            DaOpsumOrderlist daOpsumOrderlistModel =  buildDa(daOpsumOrderlist,ocContractReDomain,ocContractGoodsDomain,flag,storeFlag);
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlistModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
            //根据storeFlag判断，后续是否需要统计门店数字段
            if (storeFlag){
                storeFlag = false;
            }
            logger.error("da.DaOpsumOrderlistServiceImpl.updateOrSaveAll","update success");
        }
    }
    /**
     * 保存或修改其他（在分商户情况下的其他 TENANT TENANT）
     * @param paramMap
     * @param ocContractReDomain
     */
    public void saveOrUpdateOther(Map paramMap, OcContractReDomain ocContractReDomain,OcContractGoodsDomain ocContractGoodsDomain,boolean flag,boolean storeFlag) {
         // Keeps the remaining per-qualification rows matched by the caller's paramMap: "plat"
         // drops the store filter so its row covers the whole tenant, and "retail" filters by the
         // line's store mcode.
         for (String qua : getQuaList()){
            paramMap.put("opsetDatacode3",qua);
            if (qua.equals("plat")){
                paramMap.remove("opsetDatacode1");
            }else{
                paramMap.put("opsetDatacode1",ocContractGoodsDomain.getMemberMcode());
            }
             QueryResult<DaOpsumOrderlist> queryResult = this.queryOpsumOrderListPage(paramMap);
            if (ListUtil.isEmpty(queryResult.getList())){
                //新建
                logger.error("da.DaOpsumOrderlistServiceImpl.saveOrUpdateOther","queryResult is null===>paramMap is" + paramMap);
                // A missing row is created with no period key and b false, the same as in
                // updateOrSaveAllInfo.
                saveNewDataInfo(ocContractReDomain,null,ocContractGoodsDomain,qua,false);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = queryResult.getList().get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
             // Unlike updateOrSaveAllInfo, the caller's storeFlag reaches buildDa on both passes.
             DaOpsumOrderlist daOpsumOrderlistModel =  buildDa(daOpsumOrderlist,ocContractReDomain,ocContractGoodsDomain,flag,storeFlag);
             try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlistModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
        }
    }

    /**
     * 需要保存当月的skuNo 数量
     * @param paramMap
     * @param ocContractReDomain
     * @param ocContractGoodsDomain
     */
    public void saveOrUpdateSkuNoNum(Map paramMap,OcContractReDomain ocContractReDomain,OcContractGoodsDomain ocContractGoodsDomain) {
        // Keeps the monthly SKU_NO_NUM rows, which count distinct SKUs per qualification: missing
        // rows are created with a count of 1, and existing ones are raised only for SKUs not yet
        // cached.
        for (String qua : getQuaList()){
            paramMap.put("opsetDatacode3",qua);
            paramMap.put("opsetDatacode","SKU_NO_NUM");
            // The month comes from the contract's creation time, so a late-processed order still
            // counts in the month it was created.
            String dateString = DateUtil.getDateString(ocContractReDomain.getGmtCreate(),"yyyy-MM");
            paramMap.put("opsetDatacode2",dateString);
            if (qua.equals("plat")){
                paramMap.remove("opsetDatacode1");
            }else{
                paramMap.put("opsetDatacode1",ocContractGoodsDomain.getMemberMcode());
            }
            QueryResult<DaOpsumOrderlist> queryResult = this.queryOpsumOrderListPage(paramMap);
            if (ListUtil.isEmpty(queryResult.getList())){
                //新建
                logger.error("da.DaOpsumOrderlistServiceImpl.saveOrUpdateSkuNoNum","queryResult is null===>paramMap is" + paramMap);
                saveNewSkuNoNum(ocContractGoodsDomain,ocContractReDomain,qua);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = queryResult.getList().get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            DaOpsumOrderlist daOpsumOrderlist1 =  updateNewSkuNoNum(daOpsumOrderlist,ocContractGoodsDomain, ocContractReDomain);
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            logger.error("da.DaOpsumOrderlistServiceImpl.saveOrUpdateSkuNoNum.daOpsumOrderlist1","daOpsumOrderlist1 is" + JsonUtil.buildNormalBinder().toJson(daOpsumOrderlistDomain));
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
        }
    }

    /**
     * Creates a SKU_NO_NUM row with Num 1 and seeds the cache with this SKU; for example, tenant
     * "T1" and store "M1" use the key "T1-skuNo-M1".
     */
    public void saveNewSkuNoNum(OcContractGoodsDomain ocContractGoodsDomain,OcContractReDomain ocContractReDomain,String qua) {
        Date gmtCreate = ocContractReDomain.getGmtCreate();
        Map<String, Object> dataMap = getDataMap(gmtCreate);
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        //标识 商户 或 公司code
        daOpsumOrderlistDomain.setOpsetDatacode1(ocContractGoodsDomain.getMemberMcode());
        daOpsumOrderlistDomain.setOpsetDatacode("SKU_NO_NUM");
        //月份
        daOpsumOrderlistDomain.setOpsetDatacode2(String.valueOf(dataMap.get("month")));
        //不需要code
        daOpsumOrderlistDomain.setOpsumCode("-1");
        //分表TABLESPLIT
        daOpsumOrderlistDomain.setOpsetDatacode3(qua);
        daOpsumOrderlistDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
        //skuNo的数字段
        daOpsumOrderlistDomain.setOpsumListNum(new BigDecimal(1));
        //把skuNo数据放到缓存中
        SupDisUtil.set(ocContractReDomain.getTenantCode() + "-skuNo-" + ocContractReDomain.getMemberMcode(),ocContractGoodsDomain.getSkuNo(),getMillis());
        this.saveOpsumOrderList(daOpsumOrderlistDomain);
    }

    /**
     * Counts a SKU once per tenant and store: if the cached comma list lacks it, Num goes up by 1
     * and the SKU is appended. For example, the list "A,B" with SKU "C" moves Num from 2 to 3 and
     * caches "A,B,C"; a SKU already listed leaves both unchanged.
     */
    public DaOpsumOrderlist updateNewSkuNoNum(DaOpsumOrderlist daOpsumOrderlist,OcContractGoodsDomain ocContractGoodsDomain,OcContractReDomain ocContractReDomain) {
        //如果不包含，数量+1, 并放入集合中
        String skuNoStr = SupDisUtil.getRemot(ocContractReDomain.getTenantCode() + "-skuNo-" + ocContractReDomain.getMemberMcode());
        logger.error("da.DaOpsumOrderlistServiceImpl.updateNewSkuNoNum.skuNoStr","skuNoStr is" + skuNoStr + "cache key is" + ocContractReDomain.getTenantCode()+"-skuNo-"+ ocContractReDomain.getMemberMcode());
        boolean checkSkuNo = isContainsSkuNo(skuNoStr, ocContractGoodsDomain.getSkuNo());
        if (!checkSkuNo){
            BigDecimal opsumListNum = daOpsumOrderlist.getOpsumListNum();
            BigDecimal add = opsumListNum.add(new BigDecimal(1));
            daOpsumOrderlist.setOpsumListNum(add);
            String newSkuNoStr = skuNoStr + "," +ocContractGoodsDomain.getSkuNo();
            //更新缓存
            SupDisUtil.set(ocContractReDomain.getTenantCode()+"-skuNo-"+ocContractReDomain.getMemberMcode(),newSkuNoStr,getMillis());
        }
        return daOpsumOrderlist;
    }


    /**
     * 累加订单数据
     * @param daOpsumOrderlist
     * @param ocContractReDomain
     * @param ocContractGoodsDomain
     * @param flag
     * @param storeFlag
     * @return
     */
    public DaOpsumOrderlist buildDa(DaOpsumOrderlist daOpsumOrderlist,OcContractReDomain ocContractReDomain,OcContractGoodsDomain ocContractGoodsDomain,boolean flag,boolean storeFlag) {
        String goodsOrigin = ocContractGoodsDomain.getGoodsOrigin(); //组合商品
        // Goods origin "8" first folds every shipped line of the bill into the row through
        // buildUpdateCombinedGoods; if the shipment service returns no lines, null is returned and
        // nothing below runs.
        if (StringUtils.isNotBlank(goodsOrigin) && goodsOrigin.equals("8")){
            String contractBillcode = ocContractReDomain.getContractBillcode();
            Map<String,Object> queryMap = new HashMap<>();
            queryMap.put("contractBillcode",contractBillcode);
            queryMap.put("tenantCode",ocContractReDomain.getTenantCode());
            Map<String,Object> invokeMap = new HashMap<>();
            invokeMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(queryMap));
            QueryResult<SgSendgoodsGoods> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", invokeMap, SgSendgoodsGoods.class);
            List<SgSendgoodsGoods> sgList = queryResutl.getList();
            if (ListUtil.isEmpty(sgList)){
                logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo","sgList is null ======>param is " + queryMap);
                return null;
            }
            for (SgSendgoodsGoods sgSendgoodsGoods : sgList){
                buildUpdateCombinedGoods(daOpsumOrderlist,ocContractReDomain,sgSendgoodsGoods,flag);
            }
        }
        //新增正常数据
        //订单数加1，单品数量加指定数量
        BigDecimal opsumListNum1 = daOpsumOrderlist.getOpsumListNum1();
        // Num1 sums the line's inmoney across orders.
        BigDecimal opsumListNum = opsumListNum1.add(ocContractGoodsDomain.getContractGoodsInmoney());
        daOpsumOrderlist.setOpsumListNum1(opsumListNum);
        // Num2 is the order count, raised only when the caller passes flag true.
        if (flag){
            BigDecimal opsumListNum2 = daOpsumOrderlist.getOpsumListNum2();
            BigDecimal orderNum = opsumListNum2.add(new BigDecimal(1));
            daOpsumOrderlist.setOpsumListNum2(orderNum); //订单数
        }
        //活动支持费用：(零售价-结算价)*数量
        BigDecimal opsumListNum3 = daOpsumOrderlist.getOpsumListNum();
        // Num sums (nprice minus contract price) times quantity; for example, nprice 120, price
        // 100 and quantity 3 add 60.
        BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsPrice());
        BigDecimal discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
        BigDecimal goodsPmoney = opsumListNum3.add(discountPrice);
        daOpsumOrderlist.setOpsumListNum(goodsPmoney);
        //取出opsetDatavalue 中的 GIV的值+当前零售价
        String opsetDatavalue = daOpsumOrderlist.getOpsetDatavalue();
        Map<String,Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(opsetDatavalue, String.class, Object.class);
        // GIV sums quantity times base price; for example, a stored 500 plus 3 items at 80 gives
        // 740, and a row without GIV starts from 0 and holds 240.
        if (jsonToMap.containsKey("GIV")){
            //判断是否存在商品价格的字段
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("GIV"))));

            BigDecimal addResult = bigDecimal;
            BigDecimal multiply = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getPricesetBaseprice());
            addResult = addResult.add(multiply);
            jsonToMap.put("GIV", addResult); //进销总额
        }else{
            //第一匹数据
            BigDecimal addResult = new BigDecimal(0);
            BigDecimal multiply = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getPricesetBaseprice());
            addResult = addResult.add(multiply);

            jsonToMap.put("GIV", addResult);
        }
        if (jsonToMap.containsKey("contractMoney")){
            //获取上一次的contractMoney数据
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("contractMoney"))));
            BigDecimal contractMoney = bigDecimal.add(ocContractGoodsDomain.getContractGoodsMoney());
            jsonToMap.put("contractMoney",contractMoney);
        }else{
            // On the first line contractMoney is simply this line's money, with no earlier total
            // to add.
            jsonToMap.put("contractMoney",ocContractGoodsDomain.getContractGoodsMoney());
        }
        String opsetDatavalue1 = daOpsumOrderlist.getOpsetDatavalue1();
        Map<String,Object> storeMapByDb = JsonUtil.buildNonDefaultBinder().getJsonToMap(opsetDatavalue1, String.class, Object.class);
        //只加门店（去重加），contractStore
        String memberBcode =  ocContractGoodsDomain.getMemberBcode();
        // paramMap collects only the contractStore change; it is merged at the end into a fresh
        // parse of opsetDatavalue1, because updateNumByDateTime rewrites that column in between.
        Map<String, Object> paramMap = new HashMap<>();
        //分门店
        if (storeMapByDb.containsKey("contractStore")){
            BigDecimal contractStore = new BigDecimal(Double.valueOf(String.valueOf(storeMapByDb.get("contractStore"))));
            //查询缓存中数据是否包含门店数
            logger.error("da.DaOpsumOrderlistServiceImpl.buildDa.contractStore"," key is memberMcode" + ocContractReDomain.getMemberMcode() + " and contractStore is" + contractStore);
            // Stores already signed for this member are listed under "memberMcode" plus the
            // contract's mcode.
            String strValue = SupDisUtil.getRemot("memberMcode"+ocContractReDomain.getMemberMcode());
            // An already listed store changes nothing. Otherwise, including when the cache entry
            // is missing, contractStore goes up by 1 and the store is appended to the cached text.
            if (StringUtils.isNotBlank(strValue) && strValue.contains(memberBcode)) {
            }else{
                logger.error("da.DaOpsumOrderlistServiceImpl.buildDa.contractStore","strValue is" + strValue);
                BigDecimal addResult = contractStore.add(new BigDecimal(1));
                //放入参数中
                paramMap.put("contractStore",addResult);
                String str = strValue + "," + memberBcode;
                logger.error("da.DaOpsumOrderlistServiceImpl.buildDa.str","str is" + str);
                //更新缓存
                SupDisUtil.set("memberMcode" + ocContractReDomain.getMemberMcode(), str, getMillis());
            }
        }else{
            logger.error("da.DaOpsumOrderlistServiceImpl.buildDa.contractStore","first add contractStore");
            // A row with no contractStore yet starts at 1 and resets the cached list to this store
            // alone.
            SupDisUtil.set("memberMcode" + ocContractReDomain.getMemberMcode(), memberBcode, getMillis());
            paramMap.put("contractStore",new BigDecimal(1));
        }
        //分月门店加1
        //更新数据
        DaOpsumOrderlistDomain storeInfoDomain = new DaOpsumOrderlistDomain();
        // The per-store counter row must already exist (saveNewDataInfo creates it through
        // creatBcodeData); updateStoreInfo dereferences it directly.
        DaOpsumOrderlist storeNumInfo = getStoreNumInfo(ocContractReDomain.getTenantCode(), ocContractGoodsDomain.getMemberBcode(), ocContractReDomain.getMemberMcode());
        // Counters whose year, month or day no longer match today are reset to 0 before
        // updateNumByDateTime adds to them.
        DaOpsumOrderlist storeInfoData = updateStoreInfo(storeNumInfo);
        updateNumByDateTime(storeInfoData,daOpsumOrderlist);
        try {
            BeanUtils.copyAllPropertys(storeInfoDomain,storeInfoData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.buildDa.flag","storeFlag is" + storeFlag);
        // The changed store row is saved only when storeFlag is true; otherwise its in-memory
        // changes are dropped and only daOpsumOrderlist is returned.
        if (storeFlag){
            logger.error("da.DaOpsumOrderlistServiceImpl.buildDa.updateBack","storeInfoData is" + JsonUtil.buildNonNullBinder().toJson(storeInfoData) + "daOpsumOrderlist is" +JsonUtil.buildNonNullBinder().toJson(daOpsumOrderlist));
            updateOpsumOrderList(storeInfoDomain);
        }
        //单独记录品类
        boolean checkTime = checkTime(daOpsumOrderlist.getOpsetDatacode2());
        if (checkTime){
            //更新skuNo 的数量
            String skuNo = ocContractGoodsDomain.getSkuNo();
            String skuNoStr = SupDisUtil.getRemot(ocContractReDomain.getTenantCode()+"-skuNo-"+ocContractReDomain.getMemberMcode());
            boolean checkSku = isContainsSkuNo(skuNoStr, skuNo);
            // For a SKU not in the cache, the cache entry is set to this SKU alone and
            // opsetDatavalue2 becomes {"skuNoNum": 1}.
            if (!checkSku){
                //新建一个数据
                Map<String,Object> value2Map = new HashMap<>();
                value2Map.put("skuNoNum",new BigDecimal(1));
                logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo","key is " + ocContractReDomain.getTenantCode()+"-skuNo-"+ocContractReDomain.getMemberMcode());
                SupDisUtil.set(ocContractReDomain.getTenantCode()+"-skuNo-"+ocContractReDomain.getMemberMcode(),skuNo,getMillis());
                daOpsumOrderlist.setOpsetDatavalue2(JsonUtil.buildNonDefaultBinder().toJson(value2Map));
            }
        }
        daOpsumOrderlist.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
        String opsetDatavalue11 = daOpsumOrderlist.getOpsetDatavalue1();
        Map<String, Object> newMap = JsonUtil.buildNonNullBinder().getJsonToMap(opsetDatavalue11, String.class, Object.class);
        // The merge keeps keys written by updateNumByDateTime, such as buyBackStore, and lets
        // paramMap's contractStore overwrite the old value.
        newMap.putAll(paramMap);
        daOpsumOrderlist.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(newMap));
        return daOpsumOrderlist;
    }



	@Override
	public void updateNumByDateTime(DaOpsumOrderlist storeDaData, DaOpsumOrderlist daOpsumOrderlist) {

		String opsetDatavalue1 = daOpsumOrderlist.getOpsetDatavalue1();
		Map<String, Object> jsonToMap = JsonUtil.buildNonNullBinder().getJsonToMap(opsetDatavalue1, String.class,Object.class);
		/** 回购门店数量*/
		int buyBackStore = 0;
		// buyBackStore is read as an Integer from the JSON map and starts at 0 when absent; the
		// value is written back at the end either way.
		if (jsonToMap.containsKey("buyBackStore"))
			buyBackStore = (Integer)jsonToMap.get("buyBackStore");

		//计算回购的门店
		if (daOpsumOrderlist.getOpsumCode().equals("ALL") || daOpsumOrderlist.getOpsumCode().equals("-1") && daOpsumOrderlist.getOpsetDatacode2() == null) {
			// 代表天级门店为回购 进行相加
			if (storeDaData.getOpsumListNum().compareTo(new BigDecimal(1)) == 0) {
				buyBackStore++;
				daOpsumOrderlist.setOpsumListNum2(new BigDecimal(buyBackStore));
				logger.error("da.DaOpsumOrderlistServiceImpl.updateNumByDateTime","day update Num"+buyBackStore);
			}
			// 年度签署门店 只会加一不会减一
			storeDaData.setOpsumListNum2(storeDaData.getOpsumListNum2().add(new BigDecimal(1)));
			storeDaData.setOpsumListNum1(storeDaData.getOpsumListNum1().add(new BigDecimal(1)));
			storeDaData.setOpsumListNum(storeDaData.getOpsumListNum().add(new BigDecimal(1)));
			logger.error("da.DaOpsumOrderlistServiceImpl.updateNumByDateTime","storeDaData update Num"+storeDaData.getOpsumListNum()+"="+storeDaData.getOpsumListNum1()+"="+storeDaData.getOpsumListNum2());
		}
		jsonToMap.put("buyBackStore", buyBackStore);
		daOpsumOrderlist.setOpsetDatavalue1(JsonUtil.buildNonNullBinder().toJson(jsonToMap));
	}

	
	@Override
	public Map<String, Object> getDataMap(Date data) {
		// Splits the formatted date into its parts: a date D formatted yyyy-MM-dd gives "year" =
		// the first part, "month" = the first two parts joined by "-", and "date" = D itself.
		// Formatting uses the JVM's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = sdf.format(data);
		String[] split = dateStr.split("-");
		Map<String, Object> dateMap = new HashMap<>();
		dateMap.put("year",split[0]);
		dateMap.put("month",split[0]+"-"+split[1]);
		dateMap.put("date",dateStr);
		return dateMap;
	}

	@Override
	public boolean checkTime(String time) {
		if (StringUtils.isEmpty(time)){
			return false;
		}
		String[] split = time.split("-");
		if (split.length == 2){
			return true;
		}
		return false;
	}

	/****
	 * 组装要修改的数据
	 * @param daOpsumOrderlist
	 * @param ocContractReDomain
	 * @param sgSendgoodsGoods
	 * @param flag
	 * @return
	 */
	@Override
	public DaOpsumOrderlist buildUpdateCombinedGoods(DaOpsumOrderlist daOpsumOrderlist, OcContractReDomain ocContractReDomain, SgSendgoodsGoods sgSendgoodsGoods, boolean flag) {

		BigDecimal opsumListNum1 = daOpsumOrderlist.getOpsumListNum1();//服务费 相加
		BigDecimal opsumListNum = opsumListNum1.add(sgSendgoodsGoods.getContractGoodsInmoney());
		daOpsumOrderlist.setOpsumListNum1(opsumListNum);
		if (flag){
			// 签约门店  只能+1
			BigDecimal opsumListNum2 = daOpsumOrderlist.getOpsumListNum2();
			BigDecimal orderNum = opsumListNum2.add(new BigDecimal(1));
			daOpsumOrderlist.setOpsumListNum2(orderNum);
		}
		BigDecimal opsumListNum3 = daOpsumOrderlist.getOpsumListNum();//销售总价 相加
		BigDecimal subtract = sgSendgoodsGoods.getPricesetNprice().subtract(sgSendgoodsGoods.getContractGoodsPrice());
		// Example: nprice 120, contract price 100 and quantity 2 add 40 to Num.
		BigDecimal discountPrice = subtract.multiply(sgSendgoodsGoods.getGoodsNum());//接口不传递经销商价格
		BigDecimal goodsPmoney = opsumListNum3.add(discountPrice);
		daOpsumOrderlist.setOpsumListNum(goodsPmoney);
		String opsetDatavalue = daOpsumOrderlist.getOpsetDatavalue();
		Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(opsetDatavalue, String.class, Object.class);
		/** 集合内不重复 供货总值 */
		if (jsonToMap.containsKey("GIV")){
			//获取当前值相加
			BigDecimal bigDecimal = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("GIV"))));
			BigDecimal addResult = bigDecimal;
			// GIV grows by quantity times the line's contract money; for example, 2 times 50 adds
			// 100.
			BigDecimal multiply = sgSendgoodsGoods.getGoodsNum().multiply(sgSendgoodsGoods.getContractGoodsMoney());//成本总价
			addResult = addResult.add(multiply);
			jsonToMap.put("GIV",addResult);
		}else {
			BigDecimal addResult = new BigDecimal(0);
			BigDecimal multiply = sgSendgoodsGoods.getGoodsNum().multiply(sgSendgoodsGoods.getContractGoodsMoney());//成本总价
			addResult = addResult.add(multiply);
			jsonToMap.put("GIV",addResult);
		}
		/** 产品市场价值总额(市场价总额)  */
		if (jsonToMap.containsKey("contractMoney")){
			BigDecimal bigDecimal =  new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("contractMoney"))));
			BigDecimal contractMoney = bigDecimal.add(sgSendgoodsGoods.getContractGoodsMoney());
			jsonToMap.put("contractMoney",contractMoney);
		}else {
			jsonToMap.put("contractMoney",sgSendgoodsGoods.getContractGoodsMoney());
		}

		/** 签约门店数组
		 * 运营记录表首次门店数量 Jason数据
		 */
		String memberBcode = ocContractReDomain.getGoodsList().get(0).getMemberBcode();
		Map paramMap = new HashMap();
		/** 新的签约门店 +1 */
		Map<String, Object> storeMapByDb = JsonUtil.buildNonDefaultBinder().getJsonToMap(daOpsumOrderlist.getOpsetDatavalue1(), String.class, Object.class);
		if (storeMapByDb.containsKey("contractStore")){
			BigDecimal contractStore =  new BigDecimal(Double.valueOf(String.valueOf(storeMapByDb.get("contractStore"))));
			// 如果该供货商首次购买 则签约门店+1
			String strValue = SupDisUtil.getRemot("memberMcode" + sgSendgoodsGoods.getMemberMcode());
			// The cache holds a comma-separated list of store bcodes for each member. A store
			// missing from it, or a missing list, counts as a new signed store and is appended.
			if (null == strValue || !strValue.contains(memberBcode)){
				BigDecimal addResult = contractStore.add(new BigDecimal(1));
				paramMap.put("contractStore",addResult);
				String str = null == strValue ? memberBcode : strValue+","+memberBcode;
				SupDisUtil.set("memberMcode"+sgSendgoodsGoods.getMemberMcode(),str,getMillis());
			}
		}else {
			// On a row's first store entry the code is cached under "memberMcode" plus the store
			// code, with no lifetime argument, and contractStore starts at 1.
			SupDisUtil.set("memberMcode"+memberBcode,memberBcode);
			paramMap.put("contractStore",new BigDecimal(1));
		}

		// The cache is read again after the possible append above, so a store added in this same
		// call already counts as listed.
		String strValue = SupDisUtil.getRemot("memberMcode" + sgSendgoodsGoods.getMemberMcode());
		logger.error("da.DaOpsumOrderlistServiceImpl.buildDa","strValue is"+strValue);
		// A listed store gets buyBackStore only if opsetDatavalue already holds that key, and the
		// new value is that map's contractStore plus 1; an unlisted store gets buyBackStore 1.
		if (StringUtils.isNotBlank(strValue) && strValue.contains(memberBcode)){
			/** 回购门店 */
			if (jsonToMap.containsKey("buyBackStore")){
				BigDecimal contractStore =  new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("contractStore"))));
				BigDecimal addResult = contractStore.add(new BigDecimal(1));
				paramMap.put("buyBackStore",addResult);
			}
		}else {
			paramMap.put("buyBackStore",new BigDecimal(1));
		}
		daOpsumOrderlist.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
		daOpsumOrderlist.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		return daOpsumOrderlist;
	}


	/**
	 * 新增数据maps 1维度 会员代码 opsetDatacode 6个基本数据 X集
	 *
	 * 修改 带条件 + 切换为套餐合同数据
	 * @param ocContractReDomain
	 * @param strKey
	 * @param ocContractGoodsDomain
	 * @param qualifications
	 * @param b
	 */
	@Override
	public void saveNewDataInfo(OcContractReDomain ocContractReDomain, String strKey, OcContractGoodsDomain ocContractGoodsDomain, String qualifications, boolean b) {
		//当前为套餐返回值
		String goodsOrigin = ocContractGoodsDomain.getGoodsOrigin();
		//8 为套餐类型合同
		if (StringUtils.isNotBlank(goodsOrigin) && goodsOrigin.equals("8")){
			String contractBillcode = ocContractReDomain.getContractBillcode();
			Map queryMap = new HashMap();
			queryMap.put("contractBillcode",contractBillcode);
			queryMap.put("tenantCode",ocContractReDomain.getTenantCode());
			Map invokeMap = new HashMap();
			invokeMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(queryMap));
			QueryResult<SgSendgoodsGoods> queryResutl = this.getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", invokeMap, SgSendgoodsGoods.class);
			List<SgSendgoodsGoods> sgList = queryResutl.getList();
			if (ListUtil.isEmpty(sgList)){
				logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo","sgList is null ======>param is "+queryMap);
				return;
			}
			for(SgSendgoodsGoods sgSendgoodsGoods : sgList){
				DaOpsumOrderlistDomain daOpsumOrderlistDomain = buildCombinedGoodsParam(sgSendgoodsGoods,b,strKey,qualifications,ocContractReDomain);
				// Lines that buildCombinedGoodsParam cannot turn into a domain are skipped.
				if (daOpsumOrderlistDomain == null)continue;
				saveOpsumOrderList(daOpsumOrderlistDomain);
			}
		}
		Date gmtCreate = ocContractReDomain.getGmtCreate();
		Map<String, Object> dataMap = getDataMap(gmtCreate);
		/**
		 * 要存储的数据domian
		 */
		DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
		//分组code
		if (ocContractGoodsDomain.getMemberMcode() ==null) {
			daOpsumOrderlistDomain.setOpsetDatacode1(ocContractReDomain.getMemberMcode());
		}else {
			daOpsumOrderlistDomain.setOpsetDatacode1(ocContractGoodsDomain.getMemberMcode());
		}
		//分组code
		daOpsumOrderlistDomain.setOpsetDatacode("TOTAL-ALL");
		//所属会员编码
		daOpsumOrderlistDomain.setOpsumCode("ALL");

		//针对不是 云经销 父公司的 时间签约时间内的门店数量删除主数据变成父绑定公司
		if (!b){
			daOpsumOrderlistDomain.setOpsumCode("-1");
			daOpsumOrderlistDomain.setOpsetDatacode(null);
			//所属会员编码
			if (ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
				daOpsumOrderlistDomain.setOpsumCode(ocContractGoodsDomain.getMemberCcode());
				//分组code
				daOpsumOrderlistDomain.setOpsetDatacode("SUP-ALL");
				//分组code2 维度 三选一 年（区分）| 月（区分） | 日（区分）
				if(StringUtils.isNotBlank(strKey)){
					daOpsumOrderlistDomain.setOpsetDatacode("NOT-ALL");
					// strKey picks the period value from getDataMap; for example, "month" stores
					// the contract's yyyy-MM month in opsetDatacode2.
					daOpsumOrderlistDomain.setOpsetDatacode2(String.valueOf(dataMap.get(strKey)));
				}
			}
		}
		//分组code3 维度 三选一 年（区分）| 月（区分） | 日（区分）
		daOpsumOrderlistDomain.setOpsetDatacode3(qualifications);
		//从机构 条目/  X级数值 服务费
		daOpsumOrderlistDomain.setOpsumListNum1(ocContractGoodsDomain.getContractGoodsInmoney());
		//人为设置 签约门店+1 主机构 条目/  X级数值  |-->门店数量
		daOpsumOrderlistDomain.setOpsumListNum2(new BigDecimal(1));
		//主机构 条目/  X级数值
		BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsPrice());
		BigDecimal discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());//接口不传递经销商价格
		daOpsumOrderlistDomain.setOpsumListNum(discountPrice);
		//租户编号
		daOpsumOrderlistDomain.setTenantCode(ocContractReDomain.getTenantCode());


		/** opsetDatavalue 切换JSON数据字段  集合 */
		Map jsonToMap = new HashMap();
		/** 集合内不重复 供货总值 */
		BigDecimal addResult = new BigDecimal(0);
		// GIV starts as quantity times base price, for example 3 times 80 = 240, and contractMoney
		// as the line's money.
		BigDecimal multiply = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getPricesetBaseprice());//成本总价
		addResult = addResult.add(multiply);
		jsonToMap.put("GIV",addResult);
		/** 产品市场价值总额(市场价总额)  */
		jsonToMap.put("contractMoney",ocContractGoodsDomain.getContractGoodsMoney());
		/** 签约门店数组
		 * 运营记录表首次门店数量 Jason数据
		 */
		String memberBcode = ocContractGoodsDomain.getMemberBcode();
		logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.memberBcode","memberBcode is"+memberBcode);
		// The store list for the contract's mcode is reset to this store alone.
		SupDisUtil.set("memberMcode"+ocContractReDomain.getMemberMcode(),memberBcode,getMillis());
		Map paramMap = new HashMap();
		/** 新的签约门店 */
		paramMap.put("contractStore",new BigDecimal(1));

		//封装运营数据
		DaOpsumOrderlist storeNumInfo = getStoreNumInfo(ocContractReDomain.getTenantCode(), ocContractGoodsDomain.getMemberBcode(),ocContractReDomain.getMemberMcode());
		DaOpsumOrderlistDomain saveStoreData = null;
		if (storeNumInfo == null){
			//说明为新插入的maps 运营数据
			logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.storeNumInfo","storeNumInfo is null===:==.saveStoreData");
			 saveStoreData = creatBcodeData(ocContractGoodsDomain, ocContractReDomain);
			saveOpsumOrderList(saveStoreData);
			storeNumInfo = new DaOpsumOrderlist();
			try {
				BeanUtils.copyAllPropertys(storeNumInfo, saveStoreData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//打印参数
		logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.storeNumInfo","storeNumInfo is"+ JsonUtil.buildNonNullBinder().toJson(storeNumInfo));
		BigDecimal storeNumByDate = getStoreNumByDate(storeNumInfo, strKey);
		// compareTo(...) == 1 means the stored count for this period is above one, so the store
		// has already signed in this period. A strKey that getStoreNumByDate does not map gives
		// null and marks no buy-back.
		if (storeNumByDate != null && storeNumByDate.compareTo(new BigDecimal(1))== 1 ){
			//存在回购选择门店
			paramMap.put("buyBackStore",new BigDecimal(1));
		}
		//向当天数据添加签约总数  当前层级算出单位 条目
		DaOpsumOrderlist newStoreNumInfo = updateStoreInfo(storeNumInfo);
		DaOpsumOrderlist fianlStoreData =  updateStoreNum(newStoreNumInfo,new BigDecimal(1));
		//封装成domain
		DaOpsumOrderlistDomain storeDaDomain = new DaOpsumOrderlistDomain();
		try {
			BeanUtils.copyAllPropertys(storeDaDomain, fianlStoreData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//打印参数
		logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.storeNumInfo.update","storeDaDomain is"+ JsonUtil.buildNonNullBinder().toJson(storeNumInfo));
		// The counter row is written back through the id-based update, so the row copied into
		// storeDaDomain must carry its database id.
		updateOpsumOrderList(storeDaDomain);
		//SKU数量
		String skuNo = ocContractGoodsDomain.getSkuNo();
		String skuNoStr = SupDisUtil.getRemot(ocContractReDomain.getTenantCode()+"-"+"skuNo"+"-"+ocContractReDomain.getMemberMcode());
		boolean flag = isContainsSkuNo(skuNoStr, skuNo);
		// The SKU mark is written only for the "month" period key and only for a SKU not yet in
		// the cache; the cache entry is then reset to this SKU alone.
		if (!flag && "month".equals(strKey)){
			//去掉重复的skuNo
			Map value2Map = new HashMap();
			value2Map.put("skuNoNum",new BigDecimal(1));
			logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo","key is "+ocContractReDomain.getTenantCode()+"-"+"skuNo"+"-"+ocContractReDomain.getMemberMcode());
			SupDisUtil.set(ocContractReDomain.getTenantCode()+"-"+"skuNo"+"-"+ocContractReDomain.getMemberMcode(),skuNo,getMillis());
			daOpsumOrderlistDomain.setOpsetDatavalue2(JsonUtil.buildNonDefaultBinder().toJson(value2Map));
		}
		daOpsumOrderlistDomain.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
		daOpsumOrderlistDomain.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		// The summary row is inserted last, after the store counters and cache updates have been
		// written.
		saveOpsumOrderList( daOpsumOrderlistDomain);
	}

	/**
	 * 获取门店数据信息
	 * @param tenantCode
	 * @param memberBcode
	 * @param memberMcode
	 * @return
	 */
	@Override
	public DaOpsumOrderlist getStoreNumInfo(String tenantCode,String memberBcode,String memberMcode) {
		Map queryStoreMap = new HashMap();
		queryStoreMap.put("tenantCode",tenantCode);
		queryStoreMap.put("opsetDatacode",memberMcode);
		queryStoreMap.put("opsumCode",memberBcode);
		QueryResult<DaOpsumOrderlist> queryResult = queryOpsumOrderListPage(queryStoreMap);
		if (queryResult == null || ListUtil.isEmpty(queryResult.getList())){
			return null;
		}
		return queryResult.getList().get(0);
	}

	/**
	 * 更具时间维度获取门店数量
	 * @param daOpsumOrderlist
	 * @param key
	 * @return
	 */
	@Override
	public BigDecimal getStoreNumByDate(DaOpsumOrderlist daOpsumOrderlist, String key) {
		// Counter mapping: "years" or "year" gives Num, "month" gives Num1, "day" or "date"
		// gives Num2.
		if ("years".equals(key) || "year".equals(key)){
			return daOpsumOrderlist.getOpsumListNum();
		}
		if ("month".equals(key)){
			return daOpsumOrderlist.getOpsumListNum1();
		}
		if ("day".equals(key) || "date".equals(key)){
			return daOpsumOrderlist.getOpsumListNum2();
		}
		return null;
	}

	/**
	 * 封装门店数据表新增的数据
	 * @param ocContractGoodsDomain
	 * @param ocContractReDomain
	 * @return
	 */
	@Override
	public DaOpsumOrderlistDomain creatBcodeData(OcContractGoodsDomain ocContractGoodsDomain,OcContractReDomain ocContractReDomain) {
		DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
		//租户编号
		daOpsumOrderlistDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
		//所属会员编码： bcode
		daOpsumOrderlistDomain.setOpsumCode(ocContractGoodsDomain.getMemberBcode());
		//会员  mcode 商户
		daOpsumOrderlistDomain.setOpsetDatacode(ocContractGoodsDomain.getMemberMcode());
		//级别维度
		Map<String, Object> dataMap = getDataMap(ocContractReDomain.getGmtCreate());
		//级别维度 年维度
		daOpsumOrderlistDomain.setOpsetDatacode1(String.valueOf(dataMap.get("year")));
		//级别数量维度 年维度
		daOpsumOrderlistDomain.setOpsumListNum(new BigDecimal(1));
		//级别维度 月维度
		daOpsumOrderlistDomain.setOpsetDatacode2(String.valueOf(dataMap.get("month")));
		//级别数量维度 月维度
		daOpsumOrderlistDomain.setOpsumListNum1(new BigDecimal(1));
		//级别维度 天维度
		daOpsumOrderlistDomain.setOpsetDatacode3(String.valueOf(dataMap.get("date")));
		//级别数量维度 天维度
		daOpsumOrderlistDomain.setOpsumListNum2(new BigDecimal(1));

		return daOpsumOrderlistDomain;
	}

	/*****
	 * 按当前日期更新年/月/日维度字段
	 * @param daOpsumOrderlist
	 * @return
	 */
	@Override
	public DaOpsumOrderlist updateStoreInfo(DaOpsumOrderlist daOpsumOrderlist) {
		Map<String, Object> dataMap = getDataMap(new Date());
		//级别维度 年维度
		if (!daOpsumOrderlist.getOpsetDatacode1().equals(String.valueOf(dataMap.get("year")))){
			daOpsumOrderlist.setOpsetDatacode1(String.valueOf(dataMap.get("year")));
			daOpsumOrderlist.setOpsumListNum(new BigDecimal(0));
			logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.updateStoreInfo","daOpsumOrderlist is"+ JsonUtil.buildNonNullBinder().toJson(daOpsumOrderlist));
		}
		//级别维度 月维度
		if (!String.valueOf(dataMap.get("month")).equals(daOpsumOrderlist.getOpsetDatacode2())){
			daOpsumOrderlist.setOpsetDatacode2(String.valueOf(dataMap.get("month")));
			daOpsumOrderlist.setOpsumListNum1(new BigDecimal(0));
			logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.updateStoreInfo","daOpsumOrderlist is"+ JsonUtil.buildNonNullBinder().toJson(daOpsumOrderlist));
		}
		//级别维度 天维度
		if (!String.valueOf(dataMap.get("date")).equals(daOpsumOrderlist.getOpsetDatacode3())){
			daOpsumOrderlist.setOpsetDatacode3(String.valueOf(dataMap.get("date")));
			daOpsumOrderlist.setOpsumListNum2(new BigDecimal(0));
			logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.updateStoreInfo","daOpsumOrderlist is"+ JsonUtil.buildNonNullBinder().toJson(daOpsumOrderlist));
		}
		return daOpsumOrderlist;
	}


	/****
	 *
	 * @param daOpsumOrderlist
	 * @param bigDecimal
	 * @return
	 */
	@Override
	public DaOpsumOrderlist updateStoreNum(DaOpsumOrderlist daOpsumOrderlist, BigDecimal bigDecimal) {
		if (StringUtils.isEmpty(daOpsumOrderlist.getOpsetDatavalue1())){
			daOpsumOrderlist.setOpsumListNum(bigDecimal);
		}else {
			daOpsumOrderlist.setOpsumListNum(daOpsumOrderlist.getOpsumListNum().add(bigDecimal));
		}
		if (StringUtils.isEmpty(daOpsumOrderlist.getOpsetDatavalue2())){
			daOpsumOrderlist.setOpsumListNum1(bigDecimal);
		}else {
			daOpsumOrderlist.setOpsumListNum1(daOpsumOrderlist.getOpsumListNum1().add(bigDecimal));
		}
		if (StringUtils.isEmpty(daOpsumOrderlist.getOpsetDatavalue3())){
			daOpsumOrderlist.setOpsumListNum2(bigDecimal);
		}else {
			daOpsumOrderlist.setOpsumListNum2(daOpsumOrderlist.getOpsumListNum2().add(bigDecimal));
		}
		return daOpsumOrderlist;
	}

	/**
	 * 判斷orginal是否含有Sku
	 * @param skuNoStr
	 * @param skuNo
	 * @return
	 */
	public  boolean isContainsSkuNo(String skuNoStr,String skuNo){
		//获取该会员原来遍历的结果
		if (StringUtils.isEmpty(skuNoStr)){
			return false;
		}
		String[] split = skuNoStr.split(",");
		for(int i=0;i<=split.length-1;i++){
			if(split[i].equals(skuNo)){
				return true;
			}
		}
		return false;
	}






    /**
     * Builds the insert domain for one shipped line of a combined-goods bill, using the same
     * identity rules as saveNewDataInfo; isNotSup true means the TOTAL-ALL/ALL row. Period values
     * come from the shipment line's creation date, not the contract's.
     */
    public DaOpsumOrderlistDomain buildCombinedGoodsParam(
            SgSendgoodsGoods sgSendgoodsGoods, boolean isNotSup,
            String typeName, String qualifications,OcContractReDomain ocContractReDomain) {
        Date date = sgSendgoodsGoods.getGmtCreate();
        Map<String, Object> nowDate =getDataMap(date);
        DaOpsumOrderlistDomain opsumOrderlist =new DaOpsumOrderlistDomain();
        opsumOrderlist.setOpsetDatacode1(sgSendgoodsGoods.getMemberMcode());
        opsumOrderlist.setOpsetDatacode("TOTAL-ALL");
        opsumOrderlist.setOpsumCode("ALL");
        if (!isNotSup) {
            opsumOrderlist.setOpsumCode("-1");
            opsumOrderlist.setOpsetDatacode(null);
            if (sgSendgoodsGoods.getMemberCcode().equals("10000210370767")) {
                opsumOrderlist.setOpsumCode(sgSendgoodsGoods.getMemberCcode());
                opsumOrderlist.setOpsetDatacode("SUP-ALL");
                if (StringUtils.isNotBlank(typeName)) {
                    opsumOrderlist.setOpsetDatacode("NOT-ALL");
                    opsumOrderlist.setOpsetDatacode2(String.valueOf(nowDate.get(typeName)));
                }
            }
        }
        opsumOrderlist.setOpsetDatacode3(qualifications);
        opsumOrderlist.setOpsumListNum1(sgSendgoodsGoods.getContractGoodsInmoney());
        //0表示累计金额由0开始,1表示累计件数由1开始
        opsumOrderlist.setOpsumListNum2(new BigDecimal(1));
        //获取差额额
        BigDecimal diff = sgSendgoodsGoods.getPricesetNprice().subtract(sgSendgoodsGoods.getContractGoodsPrice());
        // Num starts as (nprice minus contract price) times quantity, for example (120 minus 100)
        // times 2 = 40.
        BigDecimal opsumListNum =diff.multiply(sgSendgoodsGoods.getGoodsNum());
        //交易收益
        opsumOrderlist.setOpsumListNum(opsumListNum);
        opsumOrderlist.setTenantCode(sgSendgoodsGoods.getTenantCode());
        Map<String, Object> map = new HashMap<>();
        BigDecimal div = new BigDecimal(0);
        // GIV starts as quantity times the line's contract money, for example 2 times 50 = 100.
        BigDecimal mul = sgSendgoodsGoods.getGoodsNum().multiply(sgSendgoodsGoods.getContractGoodsMoney());
        div=div.add(mul);
        map.put("GIV", div);
        map.put("contractMoney", sgSendgoodsGoods.getContractGoodsMoney());
        String memberBcode = ((OcContractGoodsDomain) ocContractReDomain.getGoodsList().get(0)).getMemberBcode();
        Map<String, Object> storeMap = new HashMap<>();
        storeMap.put("contractStore", new BigDecimal(1));
        //负责判断合同的商家是否重复
        String strValue = SupDisUtil.getRemot("memberMcode"+sgSendgoodsGoods.getMemberMcode());
        logger.error("da.DaOpsumOrderlistServiceImpl.buildCombinedGoodsParam", "strValue is" + strValue);
        // A store already in the cached list for the line's mcode marks the new row with
        // buyBackStore 1.
        if(StringUtils.isNotBlank(strValue) && strValue.contains(memberBcode)){
        	storeMap.put("buyBackStore", new BigDecimal(1));
        }
        // The merchant code is cached under the member code after the check above.
        SupDisUtil.set("memberMcode" + sgSendgoodsGoods.getMemberMcode(), memberBcode, this.getMillis());
        opsumOrderlist.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(map));
        opsumOrderlist.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(storeMap));
        return opsumOrderlist;
    }

    /**
     * A new list is returned on every call, always "plat" before "retail", so the loops that use
     * it handle the tenant-wide row first.
     */
    public List<String> getQuaList(){
        List<String> list = new ArrayList();
        list.add("plat");
        list.add("retail");
        return list;
    }

	/**
	 * The returned int is passed as the lifetime argument of every SupDisUtil.set call in this
	 * class that takes one.
	 */
	public int getMillis(){
        long millis = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.clear();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(new Date());
        String[] ss = dateString.split("-");
        c.set(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]), Integer.parseInt(ss[2]));
        millis = c.getTimeInMillis();
        return (int) millis;
    }

    @Override
    public String refundInfo(OcRefundReDomain ocRefundDomain) throws ApiException {
        logger.error("da.DaOpsumOrderlistServiceImpl.refundInfo", "ocRefundDomain is" + ocRefundDomain);
        if(ocRefundDomain == null){
            logger.error("da.DaOpsumOrderlistServiceImpl.refundInfo", "ocRefundDomain is" + ocRefundDomain);
            return "error";
        }
        return "success";
    }


    @Override
    public String refundInfoAll(OcRefundReDomain ocRefundDomain) throws ApiException {
        logger.error("da.DaOpsumOrderlistServiceImpl.refundInfoAll", "ocRefundDomain is" + ocRefundDomain);
        if(ocRefundDomain == null){
            logger.error("da.DaOpsumOrderlistServiceImpl.refundInfoAll", "ocRefundDomain is" + ocRefundDomain);
            return "error";
        }
        DaOrderLogDomain dol = new DaOrderLogDomain();
        Date date = new Date();
        dol.setContractBillCode(ocRefundDomain.getContractBillcode());
        // The log context holds the refund itself.
        dol.setOrderContext(JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
        dol.setTenantCode(ocRefundDomain.getTenantCode());
        dol.setCreateTime(date);
        dol.setLogStat(true);
        dol.setOrderType(0);
        orderLogService.saveOrderLog(dol);
        new RefundDaStoreSellThread(storeSellService, ocRefundDomain).start();
        return "success";
    }

    //检查ordList是否包含商家

    public boolean checkGoodsSup(OcRefundReDomain ocRefundDomain) {
        boolean isSup = false;
        List<OcRefundGoodsDomain> ocRefundGoodsList = ocRefundDomain.getOcRefundGoodsDomainList();
        for(OcRefundGoodsDomain ocRefundGoods : ocRefundGoodsList){
            String memberCcode = ocRefundGoods.getMemberCcode();
            if(StringUtils.isNotBlank(memberCcode) && !"10000210370767".equals(memberCcode)){
                isSup = true;
                return isSup;
            }
        }
        return isSup;
    }

    /**
     * Applies a refund to the "-1" summary row of one qualification; "retail" is also filtered by
     * the refund's store mcode. A missing row is logged and skipped.
     */
    public void updateNotSupAllRefund(OcRefundReDomain ocRefundDomain,String qua) {
        Map<String, Object> queryMap = new HashMap<String, Object>();
        if(qua.equals("retail")){
            queryMap.put("opsetDatacode1", ocRefundDomain.getMemberMcode());
        }
        queryMap.put("opsetDatacode3", qua);
        queryMap.put("tenantCode", ocRefundDomain.getTenantCode());
        queryMap.put("opsumCode", "-1");
        QueryResult<DaOpsumOrderlist> notSupResult = queryOpsumOrderListPage(queryMap);
        if (ListUtil.isEmpty(notSupResult.getList())) {
            logger.error("da.DaOpsumOrderlistServiceImpl.updateNotSupAll", "notSupResult is null===> queryMap is" + JsonUtil.buildNonNullBinder().toJson(queryMap));
            return;
        }
        DaOpsumOrderlist daOpsumOrderlistNotSup = notSupResult.getList().get(0);
        if(daOpsumOrderlistNotSup == null){
            logger.error("da.DaOpsumOrderlistServiceImpl.updateNotSupAll", "daOpsumOrderlistNotSup is null===> queryMap is" + JsonUtil.buildNonNullBinder().toJson(queryMap));
            return;
        }
        DaOpsumOrderlist daOpsumOrderlist1 = buildAllRefundDa(daOpsumOrderlistNotSup,ocRefundDomain);
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        if(daOpsumOrderlist1 == null){
            return;
        }
        try {
            BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.updateTotalAllRefundDa", "daOpsumOrderlistDomain is " + daOpsumOrderlistDomain);
        this.updateOpsumOrderList(daOpsumOrderlistDomain);
    }

    /**
     * Takes one order off the row's count (Num2) and counts down the buy-back counter cached under
     * "memberBcode" plus the refund's bcode. When that counter reaches 0, buyBackStore in
     * opsetDatavalue1 drops by 1; for example, a cached "1" becomes "0" and buyBackStore goes from
     * 3 to 2, while a cached "2" only becomes "1".
     */
    public DaOpsumOrderlist buildAllRefundDa(DaOpsumOrderlist daOpsumOrderlist, OcRefundReDomain ocRefundDomain) {
        logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa", "daOpsumOrderlist is " + JsonUtil.buildNormalBinder().toJson(daOpsumOrderlist));
        BigDecimal orderNum2 = daOpsumOrderlist.getOpsumListNum2();
        BigDecimal orderNum = orderNum2.subtract(new BigDecimal(1));
        logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa", "orderNum is " + orderNum + "daId is"+daOpsumOrderlist.getOpsumOrderlistId());
        daOpsumOrderlist.setOpsumListNum2(orderNum);
        String buyBackStoreNum = SupDisUtil.getRemot("memberBcode"+ocRefundDomain.getMemberBcode());
        if(StringUtils.isNotBlank(buyBackStoreNum)){
            logger.error("da.DaOpsumOrderlistServiceImpl.buildDa", "buyBackStoreNum is" + buyBackStoreNum);
            // The cached counter must be an integer string.
            Integer num = Integer.valueOf(buyBackStoreNum);
            int newNum = num -1;
            if(newNum ==0){
                String opsetDatavalue1 = daOpsumOrderlist.getOpsetDatavalue1();
                Map<String, Object> jsonToMap = JsonUtil.buildNonNullBinder().getJsonToMap(opsetDatavalue1, String.class, Object.class);
                BigDecimal buyBackStore = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("buyBackStore"))));
                BigDecimal subtractBuyBackStore = buyBackStore.subtract(new BigDecimal(1));
                jsonToMap.put("buyBackStore",subtractBuyBackStore);
                daOpsumOrderlist.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
            }
            SupDisUtil.set("memberBcode"+ocRefundDomain.getMemberBcode(),String.valueOf(newNum),this.getMillis());
        }
        return daOpsumOrderlist;
    }

    /**
     * Same as updateNotSupAllRefund, but for the platform-wide TOTAL-ALL/ALL row.
     */
    public void updateTotalAllRefundDa(OcRefundReDomain ocRefundDomain,String qua) {
        Map<String, Object> queryMap = new HashMap<String, Object>();
        if(qua.equals("retail")){
            queryMap.put("opsetDatacode1", ocRefundDomain.getMemberMcode());
        }
        queryMap.put("opsetDatacode3", qua);
        queryMap.put("tenantCode", ocRefundDomain.getTenantCode());
        queryMap.put("opsumCode", "ALL");
        queryMap.put("opsetDatacode", "TOTAL-ALL");
        QueryResult<DaOpsumOrderlist> totalAllResult = queryOpsumOrderListPage(queryMap);
        if (ListUtil.isEmpty(totalAllResult.getList())) {
            logger.error("da.DaOpsumOrderlistServiceImpl.updateTotalAllRefundDa", "totalAllResult is null===> queryMap is" + JsonUtil.buildNonNullBinder().toJson(queryMap));
            return;
        }
        DaOpsumOrderlist daOpsumOrderlistTotal = totalAllResult.getList().get(0);
        if(daOpsumOrderlistTotal == null){
            logger.error("da.DaOpsumOrderlistServiceImpl.updateTotalAllRefundDa", "daOpsumOrderlistTotal is null===> queryMap is" + JsonUtil.buildNonNullBinder().toJson(queryMap));
            return;
        }
        DaOpsumOrderlist daOpsumOrderlist1 = buildAllRefundDa(daOpsumOrderlistTotal,ocRefundDomain);
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        if(daOpsumOrderlist1 == null){
            return;
        }
        try {
            BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.updateTotalAllRefundDa", "daOpsumOrderlistDomain is " + daOpsumOrderlistDomain);
        this.updateOpsumOrderList(daOpsumOrderlistDomain);
    }

    /**
     * Same refund adjustment, applied to the ALL-DATA row of the day the refund was created.
     */
    public void updateTodayAllRefundDa(OcRefundReDomain ocRefundDomain,String qua) {
        Map<String, Object> queryMap = new HashMap<String, Object>();
        if(qua.equals("retail")){
            queryMap.put("opsetDatacode1", ocRefundDomain.getMemberMcode());
        }
        queryMap.put("opsetDatacode3", qua);
        queryMap.put("tenantCode", ocRefundDomain.getTenantCode());
        queryMap.put("opsumCode", "ALL-DATA");
        String date = DateUtil.getDateString(ocRefundDomain.getGmtCreate(),"yyyy-MM-dd");
        queryMap.put("opsetDatacode2", date);
        QueryResult<DaOpsumOrderlist> totalAllResult = queryOpsumOrderListPage(queryMap);
        if (ListUtil.isEmpty(totalAllResult.getList())) {
            logger.error("da.DaOpsumOrderlistServiceImpl.updateTotalAllRefundDa", "totalAllResult is null===> queryMap is" + JsonUtil.buildNonNullBinder().toJson(queryMap));
            return;
        }
        DaOpsumOrderlist daOpsumOrderlistToday = totalAllResult.getList().get(0);
        if(daOpsumOrderlistToday == null){
            logger.error("da.DaOpsumOrderlistServiceImpl.updateTotalAllRefundDa", "daOpsumOrderlistTotal is null===> queryMap is" + JsonUtil.buildNonNullBinder().toJson(queryMap));
            return;
        }
        DaOpsumOrderlist daOpsumOrderlist1 = buildAllRefundDa(daOpsumOrderlistToday,ocRefundDomain);
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        if(daOpsumOrderlist1 == null){
            return;
        }
        try {
            BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.updateTodayAllRefundDa", "daOpsumOrderlistDomain is " + daOpsumOrderlistDomain+"qua is"+qua);
        this.updateOpsumOrderList(daOpsumOrderlistDomain);
    }

    /**
     * Reverses one refunded goods line on the "-1" rows of both qualifications. queryMap is shared
     * across the loop, so the "retail" pass adds the store filter on top of the keys from the
     * "plat" pass.
     */
    public void updateNotSup(OcRefundGoodsDomain ocRefundGoodsDomain , boolean orderFlag) {
        List<String> qulQuaList = getQuaList();
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("opsumCode", "-1");
        for(String qua : qulQuaList){
            if(qua.equals("retail")){
                queryMap.put("opsetDatacode1", ocRefundGoodsDomain.getMemberMcode());
            }
            queryMap.put("opsetDatacode3", qua);
            QueryResult<DaOpsumOrderlist> queryPriceSet = queryOpsumOrderListPage(queryMap);
            List<DaOpsumOrderlist> list = queryPriceSet.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("da.DaOpsumOrderlistServiceImpl.updateNotSup", "list is list======> queryMap is" + queryMap);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = list.get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            DaOpsumOrderlist daOpsumOrderlist1 = buildRefundDa(daOpsumOrderlist, ocRefundGoodsDomain,orderFlag);
            // If buildRefundDa cannot resolve the order line, the whole method returns, so the
            // remaining qualification is skipped too.
            if(daOpsumOrderlist1 == null){
                return;
            }
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
        }

    }

    /**
     * Reverses one refunded line on the ALL-DATA rows of the refund's creation day; each
     * qualification builds a fresh query map.
     */
    public void updateTodayAllData(OcRefundGoodsDomain ocRefundGoodsDomain,OcRefundReDomain ocRefundDomain ,boolean orderFlag) {
        String date = DateUtil.getDateString(ocRefundDomain.getGmtCreate(),"yyyy-MM-dd");

        List<String> qulQuaList = getQuaList();
        for(String qua : qulQuaList){
            Map<String, Object> queryMap = new HashMap<String, Object>();
            queryMap.put("opsumCode", "ALL-DATA");
            queryMap.put("opsetDatacode2", date);
            queryMap.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
            queryMap.put("opsetDatacode3", qua);
            QueryResult<DaOpsumOrderlist> queryPriceSet = queryOpsumOrderListPage(queryMap);
            List<DaOpsumOrderlist> list = queryPriceSet.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("da.DaOpsumOrderlistServiceImpl.updateNotSup", "list is list======> queryMap is" + queryMap);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = list.get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            DaOpsumOrderlist daOpsumOrderlist1 = buildRefundDa(daOpsumOrderlist, ocRefundGoodsDomain,orderFlag);
            if(daOpsumOrderlist1 == null){
                return;
            }
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
        }

    }

    /**
     * Reverses one refunded line on the TOTAL-ALL/ALL rows of both qualifications.
     */
    public void updateAllData(OcRefundGoodsDomain ocRefundGoodsDomain, boolean orderFlag) {

        List<String> qulQuaList = getQuaList();
        for(String qua : qulQuaList){
            Map<String, Object> queryMap = new HashMap<String, Object>();
            queryMap.put("opsumCode", "ALL");
            queryMap.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
            queryMap.put("opsetDatacode3", qua);
            queryMap.put("opsetDatacode", "TOTAL-ALL");
            QueryResult<DaOpsumOrderlist> queryPriceSet = queryOpsumOrderListPage(queryMap);

            List<DaOpsumOrderlist> list = queryPriceSet.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("da.DaOpsumOrderlistServiceImpl.updateAllData", "list is list======> queryMap is" + queryMap);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = list.get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            DaOpsumOrderlist daOpsumOrderlist1 = buildRefundDa(daOpsumOrderlist, ocRefundGoodsDomain,orderFlag);
            if(daOpsumOrderlist1 == null){
                return;
            }
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
        }
    }



    /**
     * Takes a refunded goods line off the order summary row.
     */
    public DaOpsumOrderlist buildRefundDa(DaOpsumOrderlist daOpsumOrderlist, OcRefundGoodsDomain ocRefundGoodsDomain,
            boolean orderFlag) {
        OcContract orderInfo = getOrderInfo(ocRefundGoodsDomain.getContractBillcode(),
                ocRefundGoodsDomain.getTenantCode());
        if (orderInfo == null) {
            return null;
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa",
                "orderInfo is " + JsonUtil.buildNormalBinder().toJson(orderInfo));
        List<OcPackage> packageList = orderInfo.getPackageList();
        OcContractGoods ocContractGoods = null;
        if (ListUtil.isEmpty(packageList)) {
            logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa", "packageList is null");
            return null;
        }
        // the last goods line of the order with the refunded SKU
        for (OcPackage ocPackage : packageList) {
            List<OcContractGoods> contractGoodsList = ocPackage.getContractGoodsList();
            // Each package must carry a goods list; when several lines share the SKU, the last one
            // scanned wins.
            for (OcContractGoods ocContractGoodsByDb : contractGoodsList) {
                if (StringUtils.isNotBlank(ocContractGoodsByDb.getSkuNo())
                        && ocContractGoodsByDb.getSkuNo().equals(ocRefundGoodsDomain.getSkuBarcode())) {
                    ocContractGoods = ocContractGoodsByDb;
                }
            }
        }
        if (ocContractGoods == null) {
            logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa", "ocContractGoods is null");
            return null;
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa",
                "ocContractGoods is " + JsonUtil.buildNormalBinder().toJson(ocContractGoods));
        if (daOpsumOrderlist.getOpsumListNum1() != null) {
            BigDecimal opsumListNum1 = daOpsumOrderlist.getOpsumListNum1();
            BigDecimal opsumListNum = opsumListNum1.subtract(ocContractGoods.getContractGoodsInmoney());
            daOpsumOrderlist.setOpsumListNum1(opsumListNum);
        }
        // dataState is read only for the log line below; the subtraction does not depend on it.
        Integer dataState = orderInfo.getDataState();
        logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa",
                "dataState is " + dataState + "orderFlag is" + orderFlag);
        // Example: Num 100, refund nprice 120, order price 100 and quantity 3 leave Num at 40.
        if (daOpsumOrderlist.getOpsumListNum() != null) {
            BigDecimal opsumListNum3 = daOpsumOrderlist.getOpsumListNum();
            BigDecimal subtract = ocRefundGoodsDomain.getPricesetNprice()
                    .subtract(ocContractGoods.getContractGoodsPrice());
            BigDecimal discountPrice = subtract.multiply(ocContractGoods.getGoodsNum());
            BigDecimal goodsPmoney = opsumListNum3.subtract(discountPrice);
            daOpsumOrderlist.setOpsumListNum(goodsPmoney);
        }
        String opsetDatavalue = daOpsumOrderlist.getOpsetDatavalue();
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder()
                .getJsonToMap(opsetDatavalue, String.class, Object.class);
        // GIV and contractMoney are reduced only when the key exists, so a row without them is
        // left as it is rather than going negative from zero.
        if (jsonToMap.containsKey("GIV")) {
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("GIV"))).doubleValue());
            BigDecimal addResult = bigDecimal;
            BigDecimal multiply = ocContractGoods.getGoodsNum().multiply(ocContractGoods.getPricesetBaseprice());
            addResult = addResult.subtract(multiply);
            jsonToMap.put("GIV", addResult);
        }
        if (jsonToMap.containsKey("contractMoney")) {
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("contractMoney")))
                    .doubleValue());
            BigDecimal contractMoney = bigDecimal.subtract(ocContractGoods.getContractGoodsMoney());
            jsonToMap.put("contractMoney", contractMoney);
        }
        daOpsumOrderlist.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
        return daOpsumOrderlist;
    }

    /**
     * Removes removeStr from a comma separated string and tidies the commas left behind.
     */
    public String getStrKey(String str, String removeStr) {
        String replace = str.replace(removeStr, "");
        if (replace.lastIndexOf(",") == replace.length() - 1) {
            String substring = replace.substring(0, replace.length() - 1);
            return substring;
        }
        if (replace.indexOf(",", 0) == 0) {
            String substring = replace.substring(1);
            return substring;
        }
        if (replace.indexOf(",,") != -1) {
            String replace1 = replace.replace(",,", ",");
            return replace1;
        }
        return replace;
    }

    /**
     * Fetches the first contract matching the bill code within the tenant, passing childFlag
     * "true"; buildRefundDa reads the package and goods lists from the result. Returns null when
     * none matches.
     */
    public OcContract getOrderInfo(String contractBillcode, String tenantCode) {
        Map queryMap = new HashMap<>();
        queryMap.put("contractBillcode", contractBillcode);
        queryMap.put("tenantCode", tenantCode);
        queryMap.put("childFlag", "true");
        Map invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryMap));
        QueryResult<OcContract> queryResutl = getQueryResutl("oc.contract.queryContractPage", invokeMap,
                OcContract.class);
        List<OcContract> list = queryResutl.getList();
        if (ListUtil.isEmpty(list)) {
            logger.error("da.DaOpsumOrderlistServiceImpl.getOrderInfo", "list is null======> paramMap is" + queryMap);
            return null;
        }
        return list.get(0);
    }

    /**
     * Updates the per-store statistics from the orders of the last day.
     */
    @Override
    public String updateDataByTime(String tenantCode) throws ApiException {
        if (StringUtils.isEmpty(tenantCode)) {
            logger.error("da.DaOpsumOrderlistServiceImpl.getOrderInfo.null");
            return "error";
        }
        Map queryOcMap = new HashMap<>();
        queryOcMap.put("tenantCode", tenantCode);
        String startDate = DateUtil.getAfterDate(new Date(), -1, "yyyy-MM-dd HH:mm:ss");
        String endDate = DateUtil.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss");
        queryOcMap.put("startDate", startDate);
        queryOcMap.put("endDate", endDate);
        Map invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryOcMap));
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.ocDataTotal", invokeMap,
                OcContractReDomain.class);
        if (queryResutl == null || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error("da.DaOpsumOrderlistServiceImpl.getOrderInfo",
                    "list is null======> invokeMap is" + invokeMap.toString());
            // With no contracts in the window the method returns null rather than "error".
            return null;
        }
        List<OcContractReDomain> ocList = queryResutl.getList();
        // Stores are handled in the order they first appear among the contracts.
        List<String> mcodeList = getMcodeList(ocList);
        for (String code : mcodeList) {
            // These lists and counters are declared per store, so each store's figures cover
            // only its own orders.
            List<String> skuListSup = new ArrayList<>();
            List<String> skuListNotSup = new ArrayList<>();
            new ArrayList<>();
            int storeSupNum = 0;
            int storeNotSupNum = 0;
            BigDecimal storeMoney = new BigDecimal(1);
            for (OcContractReDomain ocContractReDomain : ocList) {
                if (!code.equals(ocContractReDomain.getMemberMcode())) {
                    continue;
                }
                List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
                for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                    boolean storeSupFlag = true;
                    boolean storeNotSupFlag = true;
                    if (ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                        skuListSup.add(ocContractGoodsDomain.getSkuNo());
                        if (storeSupFlag) {
                            storeSupNum++;
                        }
                        BigDecimal multiply = ocContractGoodsDomain.getGoodsNum()
                                .multiply(ocContractGoodsDomain.getPricesetBaseprice());
                        storeMoney = storeMoney.add(multiply);
                    }
                    if (ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                        continue;
                    }
                    skuListNotSup.add(ocContractGoodsDomain.getSkuNo());
                    if (storeNotSupFlag) {
                        storeNotSupNum++;
                    }
                }
            }
            int skuSize = skuListSup.size();
            Double result = 0.0;
            Double resultNotSup = 0.0;
            if (storeSupNum != 0 && skuSize != 0) {
                result = (double) (skuSize / storeSupNum);
            }
            if (skuListNotSup.size() != 0 && storeNotSupNum != 0) {
                resultNotSup = (double) (skuListNotSup.size() / storeNotSupNum);
            }
            // All TOTAL rows of the store are fetched once, and getDaData then picks each of the
            // three by its opsetDatacode.
            List<DaOpsumOrderlist> daList = getDaList(tenantCode, code);
            DaOpsumOrderlist notSupDa = getDaData(daList, "-1");
            logger.error("da.DaOpsumOrderlistServiceImpl.getOrderInfo",
                    "notSupDa is" + JsonUtil.buildNonNullBinder().toJson(notSupDa));
            // The window's start day, formatted yyyy-MM-dd, is passed as dataTime and compared in
            // saveOrUpdate.
            saveOrUpdate(notSupDa, tenantCode, code, resultNotSup, "-1", DateUtil.getDateString(startDate, "yyyy-MM-dd"));
            DaOpsumOrderlist supDa = getDaData(daList, "10000210370767");
            logger.error("da.DaOpsumOrderlistServiceImpl.getOrderInfo",
                    "supDa is" + JsonUtil.buildNonNullBinder().toJson(supDa));
            saveOrUpdate(supDa, tenantCode, code, result, "10000210370767",
                    DateUtil.getDateString(startDate, "yyyy-MM-dd"));
            DaOpsumOrderlist storeDa = getDaData(daList, "STOREMONEY");
            logger.error("da.DaOpsumOrderlistServiceImpl.getOrderInfo",
                    "storeMoney is" + JsonUtil.buildNonNullBinder().toJson(storeDa));
            saveOrUpdate(storeDa, tenantCode, code, storeMoney.doubleValue(), "STOREMONEY",
                    DateUtil.getDateString(startDate, "yyyy-MM-dd"));
        }
        return "success";
    }

    /**
     * Distinct store codes of the orders, in order of first appearance.
     */
    public List<String> getMcodeList(List<OcContractReDomain> ocContractReDomainList) {
        List<String> codeList = new ArrayList<>();
        for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
            if (!codeList.contains(ocContractReDomain.getMemberMcode())) {
                codeList.add(ocContractReDomain.getMemberMcode());
            }
        }
        return codeList;
    }

    /**
     * Returns the store's TOTAL rows, or null when either argument is empty or nothing matches;
     * getDaData accepts that null.
     */
    public List<DaOpsumOrderlist> getDaList(String tenantCode, String code) {
        if (!StringUtils.isEmpty(tenantCode) && !StringUtils.isEmpty(code)) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("opsumDimcode", "TOTAL");
            paramMap.put("opsumCode", code);
            QueryResult<DaOpsumOrderlist> queryResult = queryOpsumOrderListPage(paramMap);
            if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
                return queryResult.getList();
            }
            logger.error("da.DaOpsumOrderlistServiceImpl.getDaList.", "list is null" + paramMap.toString());
            return null;
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.getDaList.null");
        return null;
    }

    /**
     * Creates a store TOTAL row with Num1 = the result and Num2 = 0; the double result is turned
     * into a BigDecimal through the double constructor.
     */
    public void saveDaTotal(String tenantCode, String code, double result, String opsetDatacode) {
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        daOpsumOrderlistDomain.setTenantCode(tenantCode);
        daOpsumOrderlistDomain.setOpsumCode(code);
        daOpsumOrderlistDomain.setOpsumDimcode("TOTAL");
        daOpsumOrderlistDomain.setOpsumListNum1(new BigDecimal(result));
        daOpsumOrderlistDomain.setOpsetDatacode(opsetDatacode);
        daOpsumOrderlistDomain.setOpsumListNum2(new BigDecimal(0));
        saveOpsumOrderList(daOpsumOrderlistDomain);
    }

    /**
     * First row whose opsetDatacode equals the key, or null; every row in the list must have a
     * non-null opsetDatacode.
     */
    public DaOpsumOrderlist getDaData(List<DaOpsumOrderlist> daList, String key) {
        if (ListUtil.isEmpty(daList)) {
            return null;
        }
        for (DaOpsumOrderlist daOpsumOrderlist : daList) {
            if (daOpsumOrderlist.getOpsetDatacode().equals(key)) {
                return daOpsumOrderlist;
            }
        }
        return null;
    }

    /**
     * Saves a new TOTAL row when none exists, otherwise adds the result to the existing row.
     */
    public void saveOrUpdate(DaOpsumOrderlist daOpsumOrderlist, String tenantCode, String code, Double result,
            String opsetDatacode, String dataTime) {
        if (daOpsumOrderlist == null) {
            logger.error("da.DaOpsumOrderlistServiceImpl.saveOrUpdate.null",
                    "opsetDatacode is" + opsetDatacode + "result" + result);
            saveDaTotal(tenantCode, code, result, opsetDatacode);
            return;
        }
        String firstDate = DateUtil.firstDate();
        String afterDate = DateUtil.getAfterDate(firstDate, -1, "yyyy-MM-dd");
        logger.error("da.DaOpsumOrderlistServiceImpl.saveOrUpdate.afterDate", "afterDate is" + afterDate);
        BigDecimal opsumListNum1 = daOpsumOrderlist.getOpsumListNum1();
        // A missing Num1 counts as 0.
        if (opsumListNum1 == null) {
            opsumListNum1 = new BigDecimal(0);
        }
        if (afterDate.equals(dataTime)) {
            daOpsumOrderlist.setOpsumListNum(
                    daOpsumOrderlist.getOpsumListNum().add(opsumListNum1.add(new BigDecimal(result.doubleValue()))));
            daOpsumOrderlist.setOpsumListNum2(daOpsumOrderlist.getOpsumListNum2().add(new BigDecimal(1)));
            daOpsumOrderlist.setOpsumListNum1(null);
        }
        daOpsumOrderlist.setOpsumListNum1(opsumListNum1.add(new BigDecimal(result.doubleValue())));
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        try {
            BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateOpsumOrderList(daOpsumOrderlistDomain);
    }



    @Override
    public String batchOcClinicReport(String tenantCode, Map<String, Object> paramMap) throws ApiException {
        logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=====================================诊所报表统计拉取=====================================");
        if (paramMap.get("startRow") == null || paramMap.get("rows") == null){
            paramMap.put("startRow",0);
            paramMap.put("rows",10);
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","===================================================删除旧表数据===================================================");
            deleteOpsumOrderList("zsbb");
        }
        //查询所有诊所
        paramMap.put("userinfoQuality","service");
        paramMap.put("tenantCode",tenantCode);
        Map<String,Object> queryUserinfoPageMap = new HashMap<>();
        // The dentist query asks for one row per page because only its total is used as the
        // dentist count.
        queryUserinfoPageMap.put("page","1");
        queryUserinfoPageMap.put("rows","1");
        queryUserinfoPageMap.put("userinfoQuality","group");
        queryUserinfoPageMap.put("fuzzy",true);
        queryUserinfoPageMap.put("tenantCode",tenantCode);
        String userinfoPageJson = null;
        try {
            Map<String,Object> umMap =new HashMap<>();
            umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(paramMap));
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================->第一次请求um.user.queryUserinfoPage入参->"+ JsonUtil.buildNonEmptyBinder().toJson(umMap));
            userinfoPageJson = (String)  getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
        }catch (Exception e){
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================->error",e);
            // Any router failure aborts with "error"; rows of the current page are not saved,
            // while pages saved earlier remain.
            return "error";
        }
        if (StringUtils.isBlank(userinfoPageJson)){
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","userinfoPageJson为空！");
            return "error";
        }
        List<DaOpsumOrderlistDomain> list = new ArrayList<DaOpsumOrderlistDomain>();
        SupQueryResult<UmUserinfoReDomainBean> supQueryUserResult = JsonUtil.buildNormalBinder().getJsonToObject(userinfoPageJson, SupQueryResult.class);
        logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================->查出诊所->"+supQueryUserResult.getTotal());
        if (supQueryUserResult != null && supQueryUserResult.getList() != null){
            List<UmUserinfoReDomainBean> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryUserResult.getList()), UmUserinfoReDomainBean.class);
            for (UmUserinfoReDomainBean umUserinfoReDomainBean : pList){
                //设置返回值
                OcClinicReportDomain ocClinicReportDomain = new OcClinicReportDomain();
                ocClinicReportDomain.setClinic(umUserinfoReDomainBean.getUserinfoCompname());//诊所名称
                //设置请求参数
                //获取牙医总数
                queryUserinfoPageMap.put("userinfoParentCode",umUserinfoReDomainBean.getUserinfoCode());
                String umusrJson = null;
                try {
                    Map<String,Object> umMap =new HashMap<>();
                    umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryUserinfoPageMap));
                    logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================->第二次请求um.user.queryUserinfoPage入参->"+ JsonUtil.buildNonEmptyBinder().toJson(umMap));
                    umusrJson = (String)  getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
                }catch (Exception e){
                    logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================->error",e);
                    return "error";
                }
                SupQueryResult<UmUserinfoReDomainBean> supQueryUmusrResult = JsonUtil.buildNormalBinder().getJsonToObject(umusrJson, SupQueryResult.class);
                ocClinicReportDomain.setDentistsTotal(supQueryUmusrResult.getTotal());//牙医总数
                ocClinicReportDomain.setCity(umUserinfoReDomainBean.getCityName());
                //获取订单列表
                Map<String,Object> queryContractPageMap = new HashMap<>();
                queryContractPageMap.put("departCode",umUserinfoReDomainBean.getUserinfoCode());
                queryContractPageMap.put("tenantCode",tenantCode);
                String countMoneyNewJson = null;
                try {
                    Map<String,Object> umMap =new HashMap<>();
                    umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryContractPageMap));
                    countMoneyNewJson = (String)  getInternalRouter().inInvoke("oc.contract.getCountMoneyNew", umMap);
                }catch (Exception e){
                    logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================->error",e);
                    return "error";
                }
                Map<String,Object> countMoneyNew = JsonUtil.buildNormalBinder().getJsonToMap(countMoneyNewJson,String.class,Object.class);
                // The order count must come back as an Integer; missing money fields count as
                // zero.
                ocClinicReportDomain.setOrderTotal((Integer) countMoneyNew.get("ocCountTools"));//订单总数
                ocClinicReportDomain.setOrderPriceTotal(null == countMoneyNew.get("sumDataBmoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumDataBmoney").toString()));//订单总额
                ocClinicReportDomain.setRefundPriceTotal(null == countMoneyNew.get("sumRefundMoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumRefundMoney").toString()));//退货总额
                ocClinicReportDomain.setEffectivePriceTotal(null == countMoneyNew.get("sumMoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumMoney").toString()));//有效总额
                ocClinicReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBean.getUserinfoCode(),tenantCode));//返利总额
                DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
                daOpsumOrderlistDomain.setTenantCode(tenantCode);
                daOpsumOrderlistDomain.setOpsumCode("zsbb");
                // Random 100 to 999 followed by the current millis, for example "zsbb457" plus the
                // time; a code is set here so no generated code is needed.
                int random = (int)(Math.random() * (999 - 100 + 1)) + 100;
                daOpsumOrderlistDomain.setOpsumOrderlistCode("zsbb"+random+new Date().getTime());
                daOpsumOrderlistDomain.setOpsetDatatype(umUserinfoReDomainBean.getProvinceName());//所属地区
                daOpsumOrderlistDomain.setOpsetDataname(ocClinicReportDomain.getClinic());//诊所名称
                daOpsumOrderlistDomain.setOpsetDatacode(ocClinicReportDomain.getDentistsTotal()+"");//牙医总数
                daOpsumOrderlistDomain.setOpsetDatavalue(ocClinicReportDomain.getCity());
                daOpsumOrderlistDomain.setOpsetDatatype1(ocClinicReportDomain.getOrderTotal()+"");//订单总数
                daOpsumOrderlistDomain.setOpsetDataname1(getBigDecimalTwo(ocClinicReportDomain.getOrderPriceTotal()));//订单总额 (单位：元)
                daOpsumOrderlistDomain.setOpsetDatacode1(getBigDecimalTwo(ocClinicReportDomain.getRefundPriceTotal()));//退货总额 (单位：元)
                daOpsumOrderlistDomain.setOpsetDatavalue1(getBigDecimalTwo(ocClinicReportDomain.getEffectivePriceTotal()));//有效总额 (单位：元)
                daOpsumOrderlistDomain.setOpsetDatatype2(getBigDecimalTwo(ocClinicReportDomain.getReturningServantPriceTotal()));//返利总额 (单位：元)
                list.add(daOpsumOrderlistDomain);
            }
            // A page with no clinics gives an empty list, so the batch save returns null and the
            // call reports "error".
            String s = saveOpsumOrderListBatch(list);
            if (StringUtils.isEmpty(s)){
                logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================s->"+s);
                return "error";
            }
            // Recursion goes on while the current startRow is at most the total; for example, a
            // total of 25 processes pages at 0, 10 and 20, then calls again at 30. Each recursive
            // call's return value is discarded.
            if (Long.valueOf(paramMap.get("startRow")+"").longValue() <= supQueryUserResult.getTotal()){
                long x = (Long.valueOf((paramMap.get("startRow")+"")));
                paramMap.put("startRow",x+ 10);
                paramMap.put("rows",10);
                batchOcClinicReport(tenantCode,paramMap);
            }
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=====================================拉取完成！万事大吉！=====================================");
        }else {
            return "error";
        }
        return "success";
    }

    @Override
    public String batchOcDistributorEmployeeReport(String tenantCode, Map<String, Object> map) throws ApiException {
        logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=====================================分销商报表统计=====================================");
        if (map.get("startRow") == null || map.get("rows") == null){
            map.put("startRow",0);
            map.put("rows",10);
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","===================================================删除旧表数据===================================================");
            deleteOpsumOrderList("fxsbb");
        }
        //分销人员报表统计信息
        Map<String,Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality","retailer");
        queryUserinfoPageMap.put("tenantCode",tenantCode);
        queryUserinfoPageMap.put("userinfoCode",map.get("companyCode"));
        queryUserinfoPageMap.put("rows",map.get("rows"));
        queryUserinfoPageMap.put("page",map.get("page"));
        queryUserinfoPageMap.put("startRow",map.get("startRow"));
        queryUserinfoPageMap.put("endRow",map.get("endRow"));
        // A city code, when given, is used instead of the province code.
        if (map.get("cityCode") == null){
            queryUserinfoPageMap.put("provinceCode",map.get("provinceCode"));
        }else {
            queryUserinfoPageMap.put("cityCode",map.get("cityCode"));
        }
        queryUserinfoPageMap.put("fuzzy",true);
        String userinfoPageJson = null;
        try {
            Map<String,Object> umMap =new HashMap<>();
            umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryUserinfoPageMap));
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->第一次请求um.user.queryUserinfoPage入参->"+ JsonUtil.buildNonEmptyBinder().toJson(umMap));
            userinfoPageJson = (String)  getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
        }catch (Exception e){
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->error",e);
            return "error";
        }
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(userinfoPageJson, SupQueryResult.class);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>() ;
        if (umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null){
            umUserinfoReDomainBeanList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeanSupQueryResult.getList()),UmUserinfoReDomainBean.class);
        }
        List<DaOpsumOrderlistDomain> list = new ArrayList<DaOpsumOrderlistDomain>();
        for (int i=0;i<umUserinfoReDomainBeanList.size() ;i++){
            OcDistributorEmployeeReportDomain ocDistributorEmployeeReportDomain = new OcDistributorEmployeeReportDomain();
            ocDistributorEmployeeReportDomain.setDistributorName(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
            //获取该企业下诊所数量
            Map<String,Object> clinicMap = new HashMap<>();
            clinicMap.put("userinfoQuality","service");
            clinicMap.put("tenantCode",tenantCode);
            clinicMap.put("userinfoParentCode",umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            clinicMap.put("fuzzy",true);
            String umJson = null;
            try {
                Map<String,Object> umMap =new HashMap<>();
                umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(clinicMap));
                logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->第二次请求um.user.queryUserinfoPage入参->"+ JsonUtil.buildNonEmptyBinder().toJson(umMap));
                umJson = (String)  getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
            }catch (Exception e){
                logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->error",e);
                return "error";
            }
            SupQueryResult<UmUserinfoReDomainBean> umClinicSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(umJson, SupQueryResult.class);
            List<UmUserinfoReDomainBean> umClinicBeanList = new ArrayList<>();
            if (umClinicSupQueryResult != null && umClinicSupQueryResult.getList() != null){
                umClinicBeanList =JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(umClinicSupQueryResult.getList()), UmUserinfoReDomainBean.class);
            }
            ocDistributorEmployeeReportDomain.setClinicTotal(umClinicBeanList.size());
            //获取该诊所下牙医总数
            if (umClinicBeanList.isEmpty()){
                ocDistributorEmployeeReportDomain.setDentistTotal(0);
            }
            int dentistTotal = 0;
            for (int j=0;j<umClinicBeanList.size();j++){
                Map<String,Object> dentistMap = new HashMap<>();
                dentistMap.put("userinfoQuality","group");
                // The dentist and contract queries take the tenant from the caller's map rather
                // than from the tenantCode parameter.
                dentistMap.put("tenantCode",map.get("tenantCode"));
                dentistMap.put("userinfoParentCode",umClinicBeanList.get(j).getUserinfoCode());
                dentistMap.put("fuzzy",true);
                String denJson = null;
                try {
                    Map<String,Object> umMap =new HashMap<>();
                    umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(dentistMap));
                    logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->第三次请求um.user.queryUserinfoPage入参->"+ JsonUtil.buildNonEmptyBinder().toJson(umMap));
                    denJson = (String)  getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
                }catch (Exception e){
                    logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->error",e);
                    return "error";
                }
                SupQueryResult<UmUserinfoReDomainBean> umDentistSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(denJson, SupQueryResult.class);
                List<UmUserinfoReDomainBean> umDentistBeanList = new ArrayList<>();
                if (umDentistSupQueryResult != null &&umDentistSupQueryResult.getList() != null){
                    umDentistBeanList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(umDentistSupQueryResult.getList()), UmUserinfoReDomainBean.class);
                }
                dentistTotal += umDentistBeanList.size();
                ocDistributorEmployeeReportDomain.setDentistTotal(dentistTotal);
            }
            //获取订单信息
            Map<String,Object> queryContractPageMap = new HashMap<>();
            queryContractPageMap.put("companyCode",umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("tenantCode",map.get("tenantCode"));
            String ocJson = null;
            try {
                Map<String,Object> umMap =new HashMap<>();
                umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryContractPageMap));
                logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->请求订单oc.contract.queryContractPage入参->"+ JsonUtil.buildNonEmptyBinder().toJson(umMap));
                ocJson = (String)  getInternalRouter().inInvoke("oc.contract.queryContractPage", umMap);
            }catch (Exception e){
                logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->error",e);
                return "error";
            }
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(ocJson, SupQueryResult.class);
            List<OcContractReDomain> ocContractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocContractReDomainSupQueryResult.getList()), OcContractReDomain.class);
            ocDistributorEmployeeReportDomain.setOrderTotal(ocContractReDomainList.size());//订单总数
            ocDistributorEmployeeReportDomain.setOrderPriceTotal(getPriceTotal(ocContractReDomainList));//合同总额
            ocDistributorEmployeeReportDomain.setRefundPriceTotal(getRefundPriceTotal(ocContractReDomainList,tenantCode));//退货总额
            // Effective total = order total minus refund total; for example, 1000 minus 150 gives
            // 850.
            ocDistributorEmployeeReportDomain.setEffectivePriceTotal(ocDistributorEmployeeReportDomain.getOrderPriceTotal().subtract(ocDistributorEmployeeReportDomain.getRefundPriceTotal()));//有效总额
            ocDistributorEmployeeReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBeanList.get(i).getUserinfoCode(),tenantCode));//查询返利订单总额
            //开始保存到数据
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            daOpsumOrderlistDomain.setTenantCode(tenantCode);
            daOpsumOrderlistDomain.setOpsumCode("fxsbb");
            int random = (int)(Math.random() * (999 - 100 + 1)) + 100;
            daOpsumOrderlistDomain.setOpsumOrderlistCode("fxsbb"+random+new Date().getTime());
            daOpsumOrderlistDomain.setOpsetDatatype(ocDistributorEmployeeReportDomain.getDistributorName());//分销商名称
            daOpsumOrderlistDomain.setOpsetDataname(umUserinfoReDomainBeanList.get(i).getProvinceName());//所属地区
            daOpsumOrderlistDomain.setOpsetDatacode(umUserinfoReDomainBeanList.get(i).getCityName());
            daOpsumOrderlistDomain.setOpsetDatavalue(ocDistributorEmployeeReportDomain.getClinicTotal() + "");//诊所总数
            daOpsumOrderlistDomain.setOpsetDatatype1(ocDistributorEmployeeReportDomain.getDentistTotal() + "");//牙医总数
            daOpsumOrderlistDomain.setOpsetDataname1(ocDistributorEmployeeReportDomain.getOrderTotal() + "");//订单总数
            daOpsumOrderlistDomain.setOpsetDatacode1(getBigDecimalTwo(ocDistributorEmployeeReportDomain.getOrderPriceTotal()));//订单总额 (单位：元)
            daOpsumOrderlistDomain.setOpsetDatavalue1(getBigDecimalTwo(ocDistributorEmployeeReportDomain.getRefundPriceTotal()));//退货总额 (单位：元)
            daOpsumOrderlistDomain.setOpsetDatatype2(getBigDecimalTwo(ocDistributorEmployeeReportDomain.getEffectivePriceTotal()));//有效总额 (单位：元)
            daOpsumOrderlistDomain.setOpsetDataname2(getBigDecimalTwo(ocDistributorEmployeeReportDomain.getReturningServantPriceTotal()));//返利总额 (单位：元)
            list.add(daOpsumOrderlistDomain);
        }
        String s = saveOpsumOrderListBatch(list);
        if (StringUtils.isEmpty(s)){
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================s->"+s);
            return "error";
        }
        // Same paging rule as batchOcClinicReport: the next page is fetched while startRow is at
        // most the total, and recursive results are discarded.
        if (Long.valueOf(map.get("startRow")+"").longValue() <= umUserinfoReDomainBeanSupQueryResult.getTotal()){
            long x = (Long.valueOf((map.get("startRow")+"")));
            map.put("startRow",x+ 10);
            map.put("rows",10);
            batchOcDistributorEmployeeReport(tenantCode,map);
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=====================================拉取完成！万事大吉！=====================================");
        return "success";
    }



	@Override
    public String batchOcDentalReport(String tenantCode, Map<String, Object> map) throws ApiException {

        logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDentalReport", "=====================================牙医报表统计=====================================");
        if (map.get("startRow") == null || map.get("rows") == null) {
            map.put("startRow", 0);
            map.put("rows", 10);
            //删除旧表数据
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDentalReport", "===================================================删除旧表数据===================================================");
            deleteOpsumOrderList("yybb");
        }
        //获取集团名称
        Map<String, Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality", "group");
        queryUserinfoPageMap.put("tenantCode", tenantCode);

        // The caller's sort, paging and region keys are passed to the user query unchanged, except
        // that a city code replaces the province code.
        queryUserinfoPageMap.put("userinfoSort", map.get("userinfoSort"));
        queryUserinfoPageMap.put("rows", map.get("rows"));
        queryUserinfoPageMap.put("page", map.get("page"));
        queryUserinfoPageMap.put("startRow", map.get("startRow"));
        queryUserinfoPageMap.put("endRow", map.get("endRow"));
        if (map.get("cityCode") == null) {
            queryUserinfoPageMap.put("provinceCode", map.get("provinceCode"));
        } else {
            queryUserinfoPageMap.put("cityCode", map.get("cityCode"));
        }
        queryUserinfoPageMap.put("fuzzy", true);

        String userinfoPageJson = null;
        try {
            Map<String, Object> umMap = new HashMap<>();
            umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryUserinfoPageMap));
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDentalReport", "=================->第一次请求um.user.queryUserinfoPage入参->" + JsonUtil.buildNonEmptyBinder().toJson(umMap));
            userinfoPageJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
        } catch (Exception e) {
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport", "=================->error", e);
            return "error";
        }
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(userinfoPageJson, SupQueryResult.class);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>();
        if (umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null)
            umUserinfoReDomainBeanList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeanSupQueryResult.getList()), UmUserinfoReDomainBean.class);

        //诊所全量
        Map<String, Object> queryUserinfoPageAllMap = new HashMap<>();
        // The tenant-wide user list is fetched with no further filter; it serves only to find
        // clinic names and for the departCode filter.
        queryUserinfoPageAllMap.put("tenantCode", tenantCode);
        String umJson = null;
        try {
            Map<String, Object> umMap = new HashMap<>();
            umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryUserinfoPageAllMap));
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDentalReport", "=================->第二次请求um.user.queryUserinfoPage入参->" + JsonUtil.buildNonEmptyBinder().toJson(umMap));
            umJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
        } catch (Exception e) {
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport", "=================->error", e);
            return "error";
        }
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(umJson, SupQueryResult.class);
        List<UmUserinfoReDomainBean> userinfoAllList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeanAllSupQueryResult.getList()), UmUserinfoReDomainBean.class);

        // With departCode set, a dentist is kept only if its parent code equals departCode and
        // that parent appears in the tenant-wide list; all others are removed from this page.
        if (map.get("departCode")!=null){
            for (Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator(); iterator.hasNext();){
                UmUserinfoReDomainBean next = iterator.next();
                Boolean flag = true;
                for (int i = 0;i<userinfoAllList.size();i++){
                    if (next.getUserinfoParentCode().equals(userinfoAllList.get(i).getUserinfoCode())){
                        if (userinfoAllList.get(i).getUserinfoCode().equals(map.get("departCode"))){
                            flag = false;
                            break;
                        }
                    }
                }
                if (flag) iterator.remove();
            }
        }
        List<DaOpsumOrderlistDomain> list = new ArrayList<>();

        for (int i = 0; i < umUserinfoReDomainBeanList.size(); i++) {
            OcDentalReportDomain ocDentalReportDomain = new OcDentalReportDomain();
            ocDentalReportDomain.setType(umUserinfoReDomainBeanList.get(i).getQualityQtypeName());
            ocDentalReportDomain.setName(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
            // The clinic name is that of the first user whose code equals the dentist's parent
            // code; with no match the clinic stays unset.
            for (int j = 0; j < userinfoAllList.size(); j++) {
                if (userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())) {
                    ocDentalReportDomain.setClinic(userinfoAllList.get(j).getUserinfoCompname());
                    break;
                }
            }

            Map<String, Object> queryContractPageMap = new HashMap<>();
            queryContractPageMap.put("employeeCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("tenantCode", tenantCode);
            //请求订单
            String ocJson = null;
            try {
                Map<String, Object> umMap = new HashMap<>();
                umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryContractPageMap));
                logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport", "=================->请求订单oc.contract.queryContractPage入参->" + JsonUtil.buildNonEmptyBinder().toJson(umMap));
                ocJson = (String) getInternalRouter().inInvoke("oc.contract.queryContractPage", umMap);
            } catch (Exception e) {
                logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport", "=================->error", e);
                return "error";
            }
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(ocJson, SupQueryResult.class);
            List<OcContractReDomain> ocContractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocContractReDomainSupQueryResult.getList()), OcContractReDomain.class);

            ocDentalReportDomain.setOrderTotal(ocContractReDomainList.size());
            ocDentalReportDomain.setOrderPriceTotal(getPriceTotal(ocContractReDomainList));
            ocDentalReportDomain.setRefundPriceTotal(getRefundPriceTotal(ocContractReDomainList, tenantCode));
            ocDentalReportDomain.setEffectivePriceTotal(ocDentalReportDomain.getOrderPriceTotal().subtract(ocDentalReportDomain.getRefundPriceTotal()));
            ocDentalReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBeanList.get(i).getUserinfoCode(), tenantCode));

            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            daOpsumOrderlistDomain.setTenantCode(tenantCode);
            daOpsumOrderlistDomain.setOpsumCode("yybb");
            // Gives the same 100 to 999 range as the other report builders.
            int random = (int) (Math.random() * 900) + 100;
            daOpsumOrderlistDomain.setOpsumOrderlistCode("yybb" + random + new Date().getTime());
            daOpsumOrderlistDomain.setOpsetDatatype(umUserinfoReDomainBeanList.get(i).getProvinceName());
            daOpsumOrderlistDomain.setOpsetDataname(umUserinfoReDomainBeanList.get(i).getCityName());
            daOpsumOrderlistDomain.setOpsetDatacode(ocDentalReportDomain.getClinic());
            daOpsumOrderlistDomain.setOpsetDatavalue(ocDentalReportDomain.getType());
            daOpsumOrderlistDomain.setOpsetDatatype1(ocDentalReportDomain.getName());
            daOpsumOrderlistDomain.setOpsetDataname1(ocDentalReportDomain.getOrderTotal() + "");
            daOpsumOrderlistDomain.setOpsetDatacode1(getBigDecimalTwo(ocDentalReportDomain.getOrderPriceTotal()));
            daOpsumOrderlistDomain.setOpsetDatavalue1(getBigDecimalTwo(ocDentalReportDomain.getRefundPriceTotal()));
            daOpsumOrderlistDomain.setOpsetDatatype2(getBigDecimalTwo(ocDentalReportDomain.getEffectivePriceTotal()));
            daOpsumOrderlistDomain.setOpsetDataname2(getBigDecimalTwo(ocDentalReportDomain.getReturningServantPriceTotal()));
            list.add(daOpsumOrderlistDomain);
        }

        String s = saveOpsumOrderListBatch(list);
        if (StringUtils.isEmpty(s)) {
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport", "=================s->" + s);
            return "error";
        }
        // The next page is requested while startRow is at most the dentist total, and the
        // recursive results are discarded as in the other report builders.
        if (Long.valueOf(map.get("startRow") + "") <= umUserinfoReDomainBeanSupQueryResult.getTotal()) {
            map.put("startRow", Long.valueOf(map.get("startRow") + "") + 10);
            map.put("rows", 10);
            batchOcDentalReport(tenantCode, map);
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport", "=====================================拉取完成！万事大吉！=====================================");
        return "success";
    }

    /**
     * 计算总返本金额
     *
     * @param memberCode 订货会员编码
     * @param tenantCode 租户编码
     * @return BigDecimal 返本金额合集
     */
    private BigDecimal getPteBalanceamtPriceTotal(String memberCode, String tenantCode) {
        Map<String, Object> pteBalanceamtMap = new HashMap<>();
        pteBalanceamtMap.put("memberCode", memberCode);
        pteBalanceamtMap.put("tenantCode", tenantCode);
        String pteJson = null;
        try {
            Map<String, Object> pteMap = new HashMap<>();
            pteMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(pteBalanceamtMap));
            pteJson = (String) getInternalRouter().inInvoke("pte.balanceamt.queryBalanceamtPage", pteMap);
        } catch (Exception e) {
            logger.error("da.DaOpsumOrderlistServiceImpl.getPteBalanceamtPriceTotal", "=================->error->" + BigDecimal.ZERO, e);
            return BigDecimal.ZERO;
        }
        SupQueryResult<PteBalanceamtReDomain> supQueryPteResult = JsonUtil.buildNormalBinder().getJsonToObject(pteJson, SupQueryResult.class);
        if (supQueryPteResult == null || supQueryPteResult.getList() == null) {
            logger.error("da.DaOpsumOrderlistServiceImpl.getPteBalanceamtPriceTotal", "=================->error->" + BigDecimal.ZERO);
            return BigDecimal.ZERO;
        }
        List<PteBalanceamtReDomain> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryPteResult.getList()), PteBalanceamtReDomain.class);
        BigDecimal pteBalanceamtPriceTotal = new BigDecimal(0);
        for (PteBalanceamtReDomain pteBalanceamtReDomain : list) {
            pteBalanceamtPriceTotal = pteBalanceamtPriceTotal.add(pteBalanceamtReDomain.getBalanceAllamount());
        }
        return pteBalanceamtPriceTotal;
    }

    /**
     * 计算合同总金额
     *
     * @param ocContractReDomainList 合同
     * @return BigDecimal
     */
    private BigDecimal getPriceTotal(List<OcContractReDomain> ocContractReDomainList) {
        BigDecimal priceTotal = new BigDecimal(0);
        for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
            priceTotal = priceTotal.add(ocContractReDomain.getContractInmoney());
        }
        return priceTotal;
    }

    /**
     * 计算退款总金额
     *
     * @param ocContractReDomainList 订单集合
     * @param tenantCode             租户编码
     * @return 退款总金额
     */
    private BigDecimal getRefundPriceTotal(List<OcContractReDomain> ocContractReDomainList, String tenantCode) {
        BigDecimal refundPriceTotal = new BigDecimal(0);
        for (int j = 0; j < ocContractReDomainList.size(); j++) {
            Map<String, Object> queryRefundPageMap = new HashMap<>();
            queryRefundPageMap.put("contractBillcode", ocContractReDomainList.get(j).getContractBillcode());
            queryRefundPageMap.put("tenantCode", tenantCode);
            String reJson = null;
            try {
                Map<String, Object> reMap = new HashMap<>();
                reMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryRefundPageMap));
                reJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundPage", reMap);
            } catch (Exception e) {
                logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport", "=================->error", e);
                return BigDecimal.ZERO;
            }
            SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(reJson, SupQueryResult.class);
            List<OcRefundReDomain> ocRefundList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocRefundReDomainSupQueryResult.getList()), OcRefundReDomain.class);
            for (OcRefundReDomain ocRefundReDomain : ocRefundList) {
                refundPriceTotal = refundPriceTotal.add(ocRefundReDomain.getContractMoney());
            }
        }
        return refundPriceTotal;
    }

    /**
     * 截取BigDecimal 2位
     *
     * @param num BigDecimal
     * @return 保留两位小数（向下取整）的字符串
     */
    public String getBigDecimalTwo(BigDecimal num) {
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(2);
        formater.setGroupingSize(0);
        formater.setRoundingMode(RoundingMode.FLOOR);
        return formater.format(num);
    }

    /**
     * 按汇总编码分页删除订单列表数据，直到没有剩余
     */
    private void deleteOpsumOrderList(String opsumOrderlistCode) {
        logger.error("da.DaOpsumOrderlistServiceImpl.deleteOpsumOrderList", "=====================================删除调用=====================================");
        Map<String, Object> daMap = new HashMap<>();
        daMap.put("startRow", 0);
        daMap.put("rows", 10);
        daMap.put("opsumCode", opsumOrderlistCode);
        QueryResult<DaOpsumOrderlist> daOpsumOrderlistQueryResult = queryOpsumOrderListPage(daMap);
        if (daOpsumOrderlistQueryResult != null && daOpsumOrderlistQueryResult.getList() != null) {
            for (DaOpsumOrderlist daOpsumOrderlist : daOpsumOrderlistQueryResult.getList()) {
                deleteOpsumOrderList(daOpsumOrderlist.getOpsumOrderlistId());
            }
        }
        if (daOpsumOrderlistQueryResult != null && daOpsumOrderlistQueryResult.getTotal() > 0) {
            deleteOpsumOrderList(opsumOrderlistCode);
        }

    }


	

	@Override
	public QueryResult<AllDataDomain> queryReportStatistics(Map<String,Object> map) throws ApiException {
		AllDataDomain ad = new AllDataDomain();
		QueryResult<AllDataDomain> supQueryResult = new QueryResult<>();
		logger.error("da.DaOpsumOrderlistServiceImpl.queryReportStatistics", "=====================================首页统计查询 按类型====================================");
		logger.error("da.DaOpsumOrderlistServiceImpl.queryReportStatistics", JsonUtil.buildNormalBinder().toJson(map));
		if(null==map.get("tenantCode")){
			ad.setErrorMsg("参数 tenantCode (租户)为null");
			supQueryResult.setList(new ArrayList<>(Collections.singletonList(ad)));
			return supQueryResult;
		}
		String conStr = null;
		if(null==map.get("startDate")){
			// Without startDate, type chooses a preset condition from ConditionFactory, and type
			// -1 means no date condition at all (conStr stays null).
			if(null==map.get("type")){
				ad.setErrorMsg("参数type （时间类型）为null");
				supQueryResult.setList(new ArrayList<>(Collections.singletonList(ad)));
				return supQueryResult;
			}
			// 获取时间类型
			int type = Integer.valueOf(map.get("type").toString());
			// type 为 -1 时不加时间条件
			if (type != -1) {
				// 获取条件
				SQLCondition condition = ConditionFactory.getCondition(type);
				conStr = condition.getConditionStr("STORE_SELL_DATE");
			}
		}else{
			// 开始日期
			String startDateStr = map.get("startDate").toString();
			logger.error("da.DaOpsumOrderlistServiceImpl.queryReportStatistics.startDateStr", startDateStr);
			// 转义引号和反斜杠，防止拼接进 SQL 时被注入
			startDateStr = startDateStr.replace("\\", "\\\\").replace("'", "''");
			if(null!=map.get("endDate")){
				// 结束日期
				String endDate = map.get("endDate").toString().replace("\\", "\\\\").replace("'", "''");
				// 获取查询条件
				conStr = "STORE_SELL_DATE >= '"+startDateStr+"' AND STORE_SELL_DATE <= '"+endDate+"'";
			}else{
				// 获取查询条件
				conStr ="date_format(STORE_SELL_DATE,'%Y-%m')='"+startDateStr+"'";
			}
		}
		logger.error("da.DaOpsumOrderlistServiceImpl.queryReportStatistics.conStr", conStr);
		// 获取租户编码
		String tenantCode = map.get("tenantCode").toString();
		String memberCode = null==map.get("memberCode")?null:map.get("memberCode").toString();
		// 订货单量，收款总额，赠送总额，折扣总额等
		Map<String, Object> storeStatistics = storeSellService.sumOrderStoreCount(tenantCode,conStr,memberCode);
		logger.error("==========================", JsonUtil.buildNormalBinder().toJson(storeStatistics));
		// Only the first sum is checked for null; the later maps are read directly.
		if(null==storeStatistics){
			ad.setErrorMsg("查询出错!!!");
			supQueryResult.setList(new ArrayList<>(Collections.singletonList(ad)));
			return supQueryResult;
		}
		// 订货总单量
		BigDecimal orderCount = new BigDecimal(0);
		if(storeStatistics.get("orderCount")!=null){
			orderCount = (BigDecimal) storeStatistics.get("orderCount");
		}
		// 收款总额
		BigDecimal collections = new BigDecimal(0);
		if(storeStatistics.get("collections")!=null){
			collections = (BigDecimal) storeStatistics.get("collections");
		}
		// 赠送总额
		BigDecimal giv = new BigDecimal(0);
		if(storeStatistics.get("giv")!=null){
			giv = (BigDecimal) storeStatistics.get("giv");
		}
		// 折扣总额
		BigDecimal discount = new BigDecimal(0);
		if(storeStatistics.get("discount")!=null){
			discount = (BigDecimal) storeStatistics.get("discount");
		}
		// 单票成交 = 总收款金额 / 订货单量
		BigDecimal perTicketSales = new BigDecimal(0);
		if(orderCount.compareTo(new BigDecimal(0))!=0){
			// The second argument of this divide is a rounding mode (2 is
			// BigDecimal.ROUND_CEILING), not a scale, so the result keeps the scale of
			// collections; for example, 100.00 divided by 3 gives 33.34.
			perTicketSales = collections.divide(orderCount, 2);
		}
		// 供货单量
		BigDecimal bpOrderCount = new BigDecimal(0);
		if(storeStatistics.get("bpOrderCount")!=null){
			bpOrderCount = (BigDecimal) storeStatistics.get("bpOrderCount");
		}
		// 非供货单量
		BigDecimal notBPOrderCount = new BigDecimal(0);
		if(storeStatistics.get("notBPOrderCount")!=null){
			notBPOrderCount = (BigDecimal) storeStatistics.get("notBPOrderCount");
		}
		// 供货客户数
		Map<String, Object> bpCountMap = storeSellService.sumBPStoreSellCount(tenantCode,conStr);
		BigDecimal bpCount = new BigDecimal(0);
		if(null!=bpCountMap.get("valueCount")){
			bpCount = new BigDecimal(bpCountMap.get("valueCount").toString());
		}
		// 非供货总客户
		Map<String, Object> notBPCountMap = storeSellService.sumNotBPStoreSellCount(tenantCode,conStr);
		BigDecimal notBPCount = new BigDecimal(0);
		if(null!=notBPCountMap.get("valueCount")){
			notBPCount = new BigDecimal(notBPCountMap.get("valueCount").toString());
		}
		// 回头总客户数
		Map<String, Object> orderAgainStoreMap = storeSellService.sumOrderAgainStoreCount(tenantCode,conStr);
		BigDecimal orderAgainStore = new BigDecimal(0);
		if(null!=orderAgainStoreMap.get("valueCount")){
			orderAgainStore = new BigDecimal(orderAgainStoreMap.get("valueCount").toString());
		}
		// 供货回头客户数
		Map<String, Object> bpOrderAgainStoreMap = storeSellService.sumBPOrderAgainStoreCount(tenantCode,conStr);
		BigDecimal bpOrderAgainStore = new BigDecimal(0);
		if(null!=bpOrderAgainStoreMap.get("valueCount")){
			bpOrderAgainStore = new BigDecimal(bpOrderAgainStoreMap.get("valueCount").toString());
		}
		// 非供货回头客户数
		Map<String, Object> notBPOrderAgainStoreMap = storeSellService.sumNotBPOrderAgainStoreCount(tenantCode,conStr);
		BigDecimal notBPOrderAgainStore = new BigDecimal(0);
		if(null!=notBPOrderAgainStoreMap.get("valueCount")){
			notBPOrderAgainStore = new BigDecimal(notBPOrderAgainStoreMap.get("valueCount").toString());
		}
		// 供货折扣总额
		Map<String, Object> bpDiscountMoneyMap = storeSellService.sumBpDiscountMoney(tenantCode,conStr);
		logger.error("====bpDiscountMoneyMap=====", JsonUtil.buildNonNullBinder().toJson(bpDiscountMoneyMap));
		BigDecimal bpDiscountMoney = null;
		// An empty or null map counts as zero.
		if(MapUtil.isEmpty(bpDiscountMoneyMap)){
			bpDiscountMoney = new BigDecimal(0);
		}else{
			if(null!=bpDiscountMoneyMap.get("valueCount")){
				bpDiscountMoney = (BigDecimal) bpDiscountMoneyMap.get("valueCount");
			}
		}
		// 非供货折扣总额
		Map<String, Object> notBPDiscountMoneyMap = storeSellService.sumNotBpDiscountMoney(tenantCode,conStr);
		BigDecimal notBPDiscountMoney = null;
		if(MapUtil.isEmpty(notBPDiscountMoneyMap)){
			notBPDiscountMoney = new BigDecimal(0);
		}else{
			if(null!=notBPDiscountMoneyMap.get("valueCount")){
				notBPDiscountMoney = (BigDecimal) notBPDiscountMoneyMap.get("valueCount");
			}
		}
		// 供货实际成交总额
		Map<String, Object> bpActualContractMoneyMap = storeSellService.sumBPActualContractMoney(tenantCode,conStr);
		BigDecimal bpActualContractMoney = null;
		if(MapUtil.isEmpty(bpActualContractMoneyMap)){
			bpActualContractMoney = new BigDecimal(0);
		}else{
			if(null!=bpActualContractMoneyMap.get("valueCount")){
				bpActualContractMoney = (BigDecimal) bpActualContractMoneyMap.get("valueCount");
			}
		}
		// 非供货实际成交总额
		Map<String, Object> notBPActualContractMoneyMap = storeSellService.sumNotBPActualContractMoney(tenantCode,conStr);
		BigDecimal notBPActualContractMoney = null;
		if(MapUtil.isEmpty(notBPActualContractMoneyMap)){
			notBPActualContractMoney = new BigDecimal(0);
		}else{
			if(null!=notBPActualContractMoneyMap.get("valueCount")){
				notBPActualContractMoney = (BigDecimal) notBPActualContractMoneyMap.get("valueCount");
			}
		}
		// 品购赠送总额
		Map<String, Object> pGGivMap = storeSellService.sumGiv(tenantCode, conStr, 1);
		BigDecimal pGGiv = new BigDecimal(0);
		if(MapUtil.isNotEmpty(pGGivMap)&&null!=pGGivMap.get("valueCount")){
			pGGiv = (BigDecimal)pGGivMap.get("valueCount");
		}
		// 非品购赠送总额
		Map<String, Object> nonPGGivMap = storeSellService.sumGiv(tenantCode, conStr, 0);
		BigDecimal nonPgGiv = new BigDecimal(0);
		if(MapUtil.isNotEmpty(nonPGGivMap)&&null!=nonPGGivMap.get("valueCount")){
			nonPgGiv = (BigDecimal)nonPGGivMap.get("valueCount");
		}
		// 销售总店铺
		List<DaStoreSell> storeList = storeSellService.selectMemberBCodeList(tenantCode,conStr);
		// The store count is the number of distinct entries selectMemberBCodeList returns, 0 when
		// the list is null.
		ad.setOrderStoreAll(null==storeList?new BigDecimal(0):new BigDecimal(storeList.size()));
		ad.setOrderNumAll(orderCount);
		ad.setActualContractMoneyAll(collections);
		ad.setDiscountMoneyAll(discount);
		// 供货总订单量
		ad.setOrderNumSup(bpOrderCount);
		// 非供货总订单量
		ad.setOrderNumNotSup(notBPOrderCount);
		// 供货客户数
		ad.setOrderStoreSup(bpCount);
		// 非供货客户数
		ad.setOrderStoreNotSup(notBPCount);
		// 总回头客户数
		ad.setBackStoreAll(orderAgainStore);
		// 供货回头客户数
		ad.setBackStoreSup(bpOrderAgainStore);
		// 非供货回头客户数
		ad.setBackStoreNotSup(notBPOrderAgainStore);
		// 供货折扣总额
		ad.setDiscountMoneySup(bpDiscountMoney);
		// 非供货折扣总额
		ad.setDiscountMoneyNotSup(notBPDiscountMoney);
		// 供货实际成交总额
		ad.setActualContractMoneySup(bpActualContractMoney);
		// 非供货实际成交总额
		ad.setActualContractMoneyNotSup(notBPActualContractMoney);
		// 赠送总额
		ad.setAllGiv(giv);
		// 品购赠送总额
		ad.setPgGiv(pGGiv);
		// 非品购赠送总额
		ad.setNonPgGiv(nonPgGiv);
		// 合同总额
		ad.setContractMoneyAll(ad.getActualContractMoneyAll().add(ad.getDiscountMoneyAll()));
		// 供货合同总额
		ad.setContractMoneySup(ad.getActualContractMoneySup().add(ad.getDiscountMoneySup()));
		// 非供货合同总额
		ad.setContractMoneyNotSup(ad.getActualContractMoneyNotSup().add(ad.getDiscountMoneyNotSup()));
		logger.error("========:==ad====", JsonUtil.buildNonNullBinder().toJson(ad));
		// 客户平均成交价格
		ad.setAveCustomerPrice(ad.getOrderNumAll().compareTo(BigDecimal.ZERO)==0?ad.getContractMoneyAll():ad.getContractMoneyAll().divide(ad.getOrderNumAll(),2,BigDecimal.ROUND_HALF_UP));
		// 供货客户平均成交价格
		ad.setAveBPCustomerPrice(ad.getOrderNumSup().compareTo(BigDecimal.ZERO)==0?ad.getContractMoneySup():ad.getContractMoneySup().divide(ad.getOrderNumSup(),2,BigDecimal.ROUND_HALF_UP));
		// 非供货客户平均成交价格
		ad.setAveNotBPCustomerPrice(ad.getOrderNumNotSup().compareTo(BigDecimal.ZERO)==0?ad.getContractMoneyNotSup():ad.getContractMoneyNotSup().divide(ad.getOrderNumNotSup(),2,BigDecimal.ROUND_HALF_UP));
		// 铺货单元平均数
		BigDecimal storeUnit = new BigDecimal(0);
		// GIV per order, computed only when both figures are positive; for example, 900 over 4
		// orders gives 225.00.
		if(ad.getAllGiv().doubleValue()>0&&ad.getOrderNumAll().doubleValue()>0){
			storeUnit = ad.getAllGiv().divide(ad.getOrderNumAll(),2,BigDecimal.ROUND_HALF_UP);
		}
		ad.setStorefront(storeUnit);
		// 供货铺货单元平均数
		BigDecimal pgStoreUnit = new BigDecimal(0);
		if(ad.getPgGiv().doubleValue()>0&&ad.getOrderNumSup().doubleValue()>0){
			pgStoreUnit = ad.getPgGiv().divide(ad.getOrderNumSup(),2,BigDecimal.ROUND_HALF_UP);
		}
		ad.setPgStorefront(pgStoreUnit);
		// 非供货铺货单元平均数
		BigDecimal nonPgStoreUnit = new BigDecimal(0);
		if(ad.getNonPgGiv().doubleValue()>0&&ad.getOrderNumNotSup().doubleValue()>0){
			nonPgStoreUnit = ad.getNonPgGiv().divide(ad.getOrderNumNotSup(),2,BigDecimal.ROUND_HALF_UP);
		}
		ad.setNonPgStoreFront(nonPgStoreUnit);
		// 店铺综合覆盖系数
		BigDecimal distribution = new BigDecimal(0);
		if(storeUnit.doubleValue()>0){
			// Dividing by 1 at scale 2 keeps the value, and intValue then drops the fraction; for
			// example, 7.85 gives a coverage count of 7.
			distribution = storeUnit.divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP);
		}
		ad.setRetailStoreCount(distribution.intValue());
		// 品购店铺覆盖系数
		BigDecimal pgDistribution = new BigDecimal(0);
		if(pgStoreUnit.doubleValue()>0){
			pgDistribution = pgStoreUnit.divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP);
		}
		ad.setPgRetailStoreCount(pgDistribution.intValue());
		// 非品购店铺覆盖系数
		BigDecimal nonPgDistribution = new BigDecimal(0);
		if(nonPgStoreUnit.doubleValue()>0){
			nonPgDistribution = nonPgStoreUnit.divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP);
		}
		ad.setNonGpRetailStoreCount(nonPgDistribution.intValue());
		List<AllDataDomain> list = new ArrayList<>();
		list.add(ad);
		supQueryResult.setList(list);
		logger.error("========:==supQueryResult====", JsonUtil.buildNonNullBinder().toJson(supQueryResult));
		return supQueryResult;
	}




	/**
	 * 统计总表查询
	 */
	@Override
	public QueryResult<AllDataDomain> queryMasterStatistics(Map<String, Object> map) throws ApiException {
		logger.error("da.DaOpsumOrderlistServiceImpl.queryMasterStatistics",
				"=====================================统计总表====================================");
		logger.error("da.DaOpsumOrderlistServiceImpl.queryMasterStatistics", JsonUtil.buildNormalBinder().toJson(map));
		String startTime = null == map.get("startTime") ? null : map.get("startTime").toString();
		String endTime = null == map.get("endTime") ? null : map.get("endTime").toString();
		String category = null == map.get("category") ? null : map.get("category").toString();
		String brand = null == map.get("brand") ? null : map.get("brand").toString();
		String memberCcode = null == map.get("memberCcode") ? null : map.get("memberCcode").toString();
		String dsr = null == map.get("dsr") ? null : map.get("dsr").toString();
		String bType = null == map.get("memberBtypeCode") ? null : map.get("memberBtypeCode").toString();

		Date date = new Date();
		if (null == startTime) {// 当时间没有的时候，默认为当前时间
			try {
				startTime = DateUtils.parseDateToString(date, "yyyy-MM-dd HH:mm:ss");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		if (null == endTime) {// 当时间没有的时候，默认为当前时间
			try {
				endTime = DateUtils.parseDateToString(date, "yyyy-MM-dd HH:mm:ss");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// tenantCode is required here; every other filter may be null and is passed on as null.
		String tenantCode = map.get("tenantCode").toString();
		String memberCode = null == map.get("memberCode") ? null : map.get("memberCode").toString();
		AllDataDomain ad = new AllDataDomain();
		QueryResult<AllDataDomain> supQueryResult = new QueryResult<>();
		Map<String, Object> param = new HashMap<>();
		param.put("tenantCode", tenantCode);
		param.put("category", category);
		param.put("brand", brand);
		param.put("memberCcode", memberCcode);
		param.put("dsr", dsr);
		param.put("startTime", startTime);
		param.put("endTime", endTime);
		param.put("memberCode", memberCode);
		param.put("memberBtypeCode", bType);
		DaStatistics ds = statisticsService.queryMasterStatistics(param, null); // 全部
		DaStatistics pgDS = statisticsService.queryMasterStatistics(param, 1); // 非全代
		DaStatistics nonPgDS = statisticsService.queryMasterStatistics(param, 0);// 全代
		int sc = statisticsService.queryStoreCount(param, null);
		ad.setOrderStoreAll(new BigDecimal(sc));// 享有门店
		int sbc = statisticsService.queryBackStoreCount(param, null);
		ad.setBackStoreAll(new BigDecimal(sbc));// 反馈门店
		int oc = statisticsService.queryOrderCount(param, null);
		ad.setOrderNumAll(new BigDecimal(oc));// 订单量

		/* 非全代信息 */
		int pgSC = statisticsService.queryStoreCount(param, 1);
		ad.setOrderStoreSup(new BigDecimal(pgSC));// 非全代享有门店
		int pgSBC = statisticsService.queryBackStoreCount(param, 1);
		ad.setBackStoreSup(new BigDecimal(pgSBC));// 非全代反馈门店
		int pgOC = statisticsService.queryOrderCount(param, 1);
		ad.setOrderNumSup(new BigDecimal(pgOC));// 非全代订单量

		/* 全代信息 */
		int nonPgSC = statisticsService.queryStoreCount(param, 0);
		ad.setOrderStoreNotSup(new BigDecimal(nonPgSC));// 全代享有门店
		int nonPgSBC = statisticsService.queryBackStoreCount(param, 0);
		ad.setBackStoreNotSup(new BigDecimal(nonPgSBC));// 全代反馈门店
		int nonPgOC = statisticsService.queryOrderCount(param, 0);
		ad.setOrderNumNotSup(new BigDecimal(nonPgOC));// 全代订单量

		// 全部贴息总额
		BigDecimal discount = new BigDecimal(0);
		if (null != ds && null != ds.getDiscountCount()) {
			discount = ds.getDiscountCount();
		}
		ad.setDiscountMoneyAll(discount);// 全部贴息总额
		// 全代贴息总额
		BigDecimal pgDiscount = new BigDecimal(0);
		if (null != pgDS && null != pgDS.getDiscountCount()) {
			pgDiscount = pgDS.getDiscountCount();
		}
		ad.setDiscountMoneySup(pgDiscount);
		// 非全代贴息总额
		BigDecimal nonPgDiscount = new BigDecimal(0);
		if (null != nonPgDS && null != nonPgDS.getDiscountCount()) {
			nonPgDiscount = nonPgDS.getDiscountCount();
		}
		ad.setDiscountMoneyNotSup(nonPgDiscount);// 非全代贴息总额
		// 全部销售总额
		BigDecimal orderSumOfMoney = new BigDecimal(0);
		if (null != ds && null != ds.getSellingPrice()) {
			orderSumOfMoney = ds.getSellingPrice();
		}
		ad.setContractMoneyAll(orderSumOfMoney);// 全部销售总额
		// 全代销售总额
		BigDecimal pgOrderSumOfMoney = new BigDecimal(0);
		if (null != pgDS && null != pgDS.getSellingPrice()) {
			pgOrderSumOfMoney = pgDS.getSellingPrice();
		}
		ad.setContractMoneySup(pgOrderSumOfMoney);// 全代销售总额
		// 非全代销售总额
		BigDecimal nonPgOrderSumOfMoney = new BigDecimal(0);
		if (null != nonPgDS && null != nonPgDS.getSellingPrice()) {
			nonPgOrderSumOfMoney = nonPgDS.getSellingPrice();
		}
		ad.setContractMoneyNotSup(nonPgOrderSumOfMoney);// 非全代销售总额
		// 进货总额
		// 全部进货总额
		BigDecimal giv = new BigDecimal(0);
		if (null != ds && null != ds.getGoodsCost()) {
			giv = ds.getGoodsCost();
		}
		ad.setAllGiv(giv);
		// 全代进货总额
		BigDecimal pgGiv = new BigDecimal(0);
		if (null != pgDS && null != pgDS.getGoodsCost()) {
			pgGiv = pgDS.getGoodsCost();
		}
		ad.setPgGiv(pgGiv);
		// 非全代进货总额
		BigDecimal nonPgGiv = new BigDecimal(0);
		if (null != nonPgDS && null != nonPgDS.getGoodsCost()) {
			nonPgGiv = nonPgDS.getGoodsCost();
		}
		ad.setNonPgGiv(nonPgGiv);

		// 回款总额
		// 全部回款总额
		BigDecimal ss = new BigDecimal(0);
		if (null != ds && null != ds.getPaidIn()) {
			ss = ds.getPaidIn();
		}
		ad.setActualContractMoneyAll(ss);
		// 全代回款总额
		BigDecimal pgSs = new BigDecimal(0);
		if (null != pgDS && null != pgDS.getPaidIn()) {
			pgSs = pgDS.getPaidIn();
		}
		ad.setActualContractMoneySup(pgSs);
		// 非全代回款总额
		BigDecimal nonPgSs = new BigDecimal(0);
		if (null != nonPgDS && null != nonPgDS.getPaidIn()) {
			nonPgSs = nonPgDS.getPaidIn();
		}
		ad.setActualContractMoneyNotSup(nonPgSs);
		int months = 1;
		try {
			// A parse failure keeps months at 1, so the monthly division below never divides by
			// zero.
			months = getMonthSpace(startTime, endTime);
		} catch (ParseException e) {
			e.printStackTrace();
		} // 时间查询维度相差月

		// 全部存销比
		BigDecimal storeUnit = new BigDecimal(0);
		if (null != ds && null != ds.getGoodsCost() && ds.getGoodsCost().doubleValue() > 0) {
			// Goods cost per order at two decimals rounded half-up; for example, 900 over 4 orders
			// gives 225.00.
			storeUnit = ds.getGoodsCost().divide(new BigDecimal(oc), 2, BigDecimal.ROUND_HALF_UP);
		}
		ad.setStorefront(storeUnit);

		// 全代存销比
		BigDecimal pgStoreUnit = new BigDecimal(0);
		if (null != pgDS && null != pgDS.getGoodsCost() && pgDS.getGoodsCost().doubleValue() > 0) {
			pgStoreUnit = pgDS.getGoodsCost().divide(new BigDecimal(pgOC), 2, BigDecimal.ROUND_HALF_UP);
		}
		ad.setPgStorefront(pgStoreUnit);

		// 非全代存销比
		BigDecimal nonPgStoreUnit = new BigDecimal(0);
		if (null != nonPgDS && null != nonPgDS.getGoodsCost() && nonPgDS.getGoodsCost().doubleValue() > 0) {
			nonPgStoreUnit = nonPgDS.getGoodsCost().divide(new BigDecimal(nonPgOC), 2, BigDecimal.ROUND_HALF_UP);
		}
		ad.setNonPgStoreFront(nonPgStoreUnit);

		// 全部月覆盖门店 = 存销比 / 相差月数
		BigDecimal distribution = new BigDecimal(0);
		if (storeUnit.doubleValue() > 0) {
			// Monthly coverage = cost per order divided by the month span, truncated by intValue;
			// for example, 225.00 over 3 months gives 75.00, stored as 75.
			distribution = storeUnit.divide(new BigDecimal(months), 2, BigDecimal.ROUND_HALF_UP);
		}
		ad.setRetailStoreCount(distribution.intValue());

		// 全代月覆盖门店
		BigDecimal pgDistribution = new BigDecimal(0);
		if (pgStoreUnit.doubleValue() > 0) {
			pgDistribution = pgStoreUnit.divide(new BigDecimal(months), 2, BigDecimal.ROUND_HALF_UP);
		}
		ad.setPgRetailStoreCount(pgDistribution.intValue());

		// 非全代月覆盖门店
		BigDecimal nonPgDistribution = new BigDecimal(0);
		if (nonPgStoreUnit.doubleValue() > 0) {
			nonPgDistribution = nonPgStoreUnit.divide(new BigDecimal(months), 2, BigDecimal.ROUND_HALF_UP);
		}
		ad.setNonGpRetailStoreCount(nonPgDistribution.intValue());
		logger.error("========:==数据总表====", JsonUtil.buildNonNullBinder().toJson(ad));
		// Same zero-order fallback and half-up two-decimal rounding as queryReportStatistics.
		ad.setAveCustomerPrice(
				ad.getOrderNumAll().compareTo(BigDecimal.ZERO) == 0 ? ad.getContractMoneyAll() : ad.getContractMoneyAll().divide(ad.getOrderNumAll(), 2, BigDecimal.ROUND_HALF_UP));
		ad.setAveBPCustomerPrice(
				ad.getOrderNumSup().compareTo(BigDecimal.ZERO) == 0 ? ad.getContractMoneySup() : ad.getContractMoneySup().divide(ad.getOrderNumSup(), 2, BigDecimal.ROUND_HALF_UP));
		ad.setAveNotBPCustomerPrice(ad.getOrderNumNotSup().compareTo(BigDecimal.ZERO) == 0 ? ad.getContractMoneyNotSup()
				: ad.getContractMoneyNotSup().divide(ad.getOrderNumNotSup(), 2, BigDecimal.ROUND_HALF_UP));

		List<AllDataDomain> list = new ArrayList<>();
		list.add(ad);
		supQueryResult.setList(list);
		return supQueryResult;
	}

	/**
	 * Number of months between two dates (at least 1; 1 when either is null).
	 */
	private static int getMonthSpace(String date1, String date2) throws ParseException {
		// The date strings also go to standard output, not only to the logger.
		System.out.println("========:==数据总表==== 时间换算：" + date1 + "  date2= " + date2);
		if (null == date1 || null == date2) {
			return 1;
		}
		// DateFormat.parse reads from the start of the text and ignores what follows, so the
		// "yyyy-MM-dd HH:mm:ss" defaults parse by their date part.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		int result = 0;

		Calendar cal1 = new GregorianCalendar();
		cal1.setTime(sdf.parse(date1));

		Calendar cal2 = new GregorianCalendar();
		cal2.setTime(sdf.parse(date2));

		// Month difference across years; for example, month indexes 0 and 3 in the same year give
		// -3, returned as 3, while two dates in the same month give 0, returned as 1.
		result = (cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR)) * 12 + cal1.get(Calendar.MONTH) - cal2.get(Calendar.MONTH);
		return result == 0 ? 1 : Math.abs(result);

	}

	public static void main(String[] args) {

	}

}
