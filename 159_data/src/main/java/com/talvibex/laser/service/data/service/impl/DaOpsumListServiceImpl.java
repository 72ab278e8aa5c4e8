/*
 * Maintains operational summary counters. Each business event (order creation, payment, refund,
 * shipment, user registration, auction offer) becomes one counter update per involved party: the
 * tenant, the channel's operating member, the buyer and sometimes the supplier, agent or store.
 * Public save* entry points resolve the operating member with getBusMember and build a DaOpsumBean
 * per party through saveOrder, saveOrderForPay, saveOrderBack, saveUser or saveAtGinfoOffer.
 * saveSum then finds or creates a DaOpsum header through daOpsumService and inserts or increments
 * a DaOpsumList row through daOpsumListMapper. saveSumBack only adjusts rows that already exist.
 * Plain create, read, update and delete of DaOpsumList rows sit alongside, and both collaborators
 * arrive through setters.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaOpsumListMapper;
import com.talvibex.laser.service.data.domain.AtAuctionGinfo;
import com.talvibex.laser.service.portal.model.CmsTginfo;
import com.talvibex.laser.service.data.domain.DaOpsumBean;
import com.talvibex.laser.service.data.domain.DaOpsumDomain;
import com.talvibex.laser.service.data.domain.DaOpsumListDomain;
import com.talvibex.laser.service.data.domain.DaOpsumListReDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnv;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.data.model.DaOpsum;
import com.talvibex.laser.service.data.model.DaOpsumList;
import com.talvibex.laser.service.data.service.DaOpsumListService;
import com.talvibex.laser.service.data.service.DaOpsumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.BaseAuth;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two layers: private *Model helpers wrap single mapper calls and turn failures into either a
 * logged null or an ApiException, while the public methods combine them. Both setters must run
 * before any public method, because neither collaborator is checked for null.
 */
public class DaOpsumListServiceImpl extends BaseServiceImpl implements DaOpsumListService {
    /**
     * Prefix for every log key and ApiException code raised here, so a code such as
     * ".updateModelNumByCode.num" can be traced back to its helper.
     */
    private static final String SYS_CODE = "da.DaOpsumListServiceImpl";

    /**
     * Header-level service: saveSum and saveSumBack use it to lock, query and create the DaOpsum
     * row that each DaOpsumList row points to through opsumCode.
     */
    private DaOpsumService daOpsumService;

    public void setDaOpsumService(DaOpsumService daOpsumService) {
        this.daOpsumService = daOpsumService;
    }

    /**
     * Data access for DaOpsumList rows, and the source of database time through selectSysDate.
     */
    private DaOpsumListMapper daOpsumListMapper;

    public void setDaOpsumListMapper(DaOpsumListMapper daOpsumListMapper) {
        this.daOpsumListMapper = daOpsumListMapper;
    }

    /**
     * Takes timestamps from the database rather than the JVM, so gmtCreate and gmtModified follow
     * the database clock. Any failure is logged and null is returned, so callers can receive a
     * null date.
     */
    private Date getSysDate() {
        try {
            return daOpsumListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid. Otherwise it returns the concatenated
     * problems, or a fixed message for a null domain. Callers treat any non-blank result as a
     * rejection, so adding a check only means appending to msg.
     */
    private String checkOpsumList(DaOpsumListDomain daOpsumListDomain) {
        if (null == daOpsumListDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(daOpsumListDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert-time defaults: dataState becomes 0 only when unset, and a caller-supplied
     * gmtCreate is kept. gmtModified is overwritten on every call. A blank opsumListCode is
     * replaced by a number from getNo, scoped by the row's tenant code.
     */
    private void setOpsumListDefault(DaOpsumList daOpsumList) {
        if (null == daOpsumList) {
            return;
        }
        if (null == daOpsumList.getDataState()) {
            daOpsumList.setDataState(0);
        }
        // One database read serves both timestamps, so a new row gets identical create and modify
        // times.
        Date date = getSysDate();
        if (null == daOpsumList.getGmtCreate()) {
            daOpsumList.setGmtCreate(date);
        }
        daOpsumList.setGmtModified(date);

        if (StringUtils.isBlank(daOpsumList.getOpsumListCode())) {
            daOpsumList.setOpsumListCode(getNo(null, "DaOpsumList", "daOpsumList", daOpsumList.getTenantCode()));
        }
    }

    private int getOpsumListMaxCode() {
        int code = 0;
        try {
            return daOpsumListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpsumListMaxCode", e);
            return code;
        }
    }

    /**
     * Unlike the insert defaults, only gmtModified is touched on update, so dataState and the code
     * stay as they were copied.
     */
    private void setOpsumListUpdataDefault(DaOpsumList daOpsumList) {
        if (null == daOpsumList) {
            return;
        }
        daOpsumList.setGmtModified(getSysDate());

    }

    /**
     * A null row is silently skipped. Any mapper failure becomes an ApiException, so the calling
     * transaction sees the error instead of a silent loss.
     */
    private void saveOpsumListModel(DaOpsumList daOpsumList) throws ApiException {
        if (null == daOpsumList) {
            return;
        }
        try {
            daOpsumListMapper.insert(daOpsumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpsumListModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database. Otherwise the whole list goes to
     * the mapper in one insertBatch call.
     */
    private void saveOpsumListBatchModel(List<DaOpsumList> daOpsumListList) throws ApiException {
        if (null == daOpsumListList || daOpsumListList.isEmpty()) {
            return;
        }
        try {
            daOpsumListMapper.insertBatch(daOpsumListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpsumListBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a failed query, so callers cannot tell a missing row
     * from a database error.
     */
    private DaOpsumList getOpsumListModelById(Integer opsumlistId) {
        if (null == opsumlistId) {
            return null;
        }
        try {
            return daOpsumListMapper.selectByPrimaryKey(opsumlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpsumListModelById", e);
            return null;
        }
    }

    /**
     * The map must carry tenantCode and opsumlistCode. A null or empty map returns null without a
     * query.
     */
    private DaOpsumList getOpsumListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return daOpsumListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpsumListModelByCode", e);
            return null;
        }
    }

    /**
     * Applies opsumListNum to the row named by tenantCode and opsumListCode. Callers pass
     * per-event amounts such as 1, -1 or a money value, and the method is used as an accumulating
     * update. Exactly one row must change: zero or several matches raise ApiException ".num",
     * which aborts the surrounding save.
     */
    private void updateModelNumByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = daOpsumListMapper.updateNumByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateModelNumByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateModelNumByCode.num");
        }

    }

    /**
     * Deletes by tenant and code and requires exactly one affected row. A missing code throws
     * ".num" instead of returning quietly.
     */
    private void delOpsumListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = daOpsumListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOpsumListModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delOpsumListModelByCode.num");
        }

    }

    /**
     * A null id is a no-op. Otherwise exactly one row must be deleted, or ".num" is thrown.
     */
    private void deleteOpsumListModel(Integer opsumlistId) throws ApiException {
        if (null == opsumlistId) {
            return;
        }
        int i = 0;
        try {
            i = daOpsumListMapper.deleteByPrimaryKey(opsumlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOpsumListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteOpsumListModel.num");
        }
    }

    /**
     * Writes the whole row by primary key and requires exactly one match. updateOpsumList relies
     * on this to report a row deleted between read and write.
     */
    private void updateOpsumListModel(DaOpsumList daOpsumList) throws ApiException {
        if (null == daOpsumList) {
            return;
        }
        int i = 0;
        try {
            i = daOpsumListMapper.updateByPrimaryKey(daOpsumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOpsumListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateOpsumListModel.num");
        }
    }

    /**
     * State change guarded by oldDataState. Entries from expmap are merged after the fixed keys,
     * so an expmap key named dataState or opsumlistId overrides the argument. Zero updated rows
     * throws ".null", but more than one is accepted, unlike the update helpers above.
     */
    private void updateStateOpsumListModel(Integer opsumlistId, Integer dataState, Integer oldDataState,
                                           Map<String, Object> expmap) throws ApiException {
        if (null == opsumlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("opsumlistId", opsumlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = daOpsumListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpsumListModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpsumListModel.null");
        }
    }

    /**
     * Same state transition keyed by tenantCode and opsumlistCode. A blank code or null dataState
     * skips the call entirely rather than failing.
     */
    private void updateStateOpsumListModelByCode(String tenantCode, String opsumlistCode, Integer dataState,
                                                 Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(opsumlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opsumlistCode", opsumlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = daOpsumListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpsumListModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpsumListModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given row, or onto a new row when none is passed. Update
     * therefore overlays request values on the loaded record, while create starts empty. A copy
     * failure is logged and yields null.
     */
    private DaOpsumList makeOpsumList(DaOpsumListDomain daOpsumListDomain, DaOpsumList daOpsumList) {
        if (null == daOpsumListDomain) {
            return null;
        }
        if (null == daOpsumList) {
            daOpsumList = new DaOpsumList();
        }
        try {
            BeanUtils.copyAllPropertys(daOpsumList, daOpsumListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOpsumList", e);
            return null;
        }
        return daOpsumList;
    }

    private DaOpsumListReDomain makeDaOpsumListReDomain(DaOpsumList daOpsumList) {
        if (null == daOpsumList) {
            return null;
        }
        DaOpsumListReDomain daOpsumListReDomain = new DaOpsumListReDomain();
        try {
            BeanUtils.copyAllPropertys(daOpsumListReDomain, daOpsumList);
            return daOpsumListReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaOpsumListReDomain", e);
            return null;
        }
    }

    /**
     * Runs the mapper query with whatever filters and paging keys the map carries. A database
     * error is logged and null is returned instead of an empty list.
     */
    private List<DaOpsumList> queryOpsumListModelPage(Map<String, Object> parammap) {
        try {
            return daOpsumListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOpsumListModel", e);
            return null;
        }
    }

    /**
     * Counts with the same filter map as the list query. A failure logs and reports 0.
     */
    private int countOpsumList(Map<String, Object> params) {
        int i = 0;
        try {
            i = daOpsumListMapper.count(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOpsumList", e);
        }
        return i;
    }

    /**
     * Validates, copies and fills defaults without touching the database. Save and batch save can
     * therefore build every row before the first insert.
     */
    private DaOpsumList createDaOpsumList(DaOpsumListDomain daOpsumListDomain) {
        String msg = checkOpsumList(daOpsumListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveOpsumList.checkOpsumList", msg);
        }
        DaOpsumList daOpsumList = makeOpsumList(daOpsumListDomain, null);
        setOpsumListDefault(daOpsumList);
        return daOpsumList;
    }

    /**
     * Returns the stored code, which is the caller's own code or the one generated in
     * setOpsumListDefault.
     */
    @Override
    public String saveOpsumList(DaOpsumListDomain daOpsumListDomain) throws ApiException {
        DaOpsumList daOpsumList = createDaOpsumList(daOpsumListDomain);
        saveOpsumListModel(daOpsumList);
        return daOpsumList.getOpsumListCode();
    }

    /**
     * Every element is validated and defaulted before the single batch insert, so one invalid
     * element throws and nothing is inserted. Only the last element's code is returned: for three
     * domains, the code of the third.
     */
    @Override
    public String saveOpsumListBatch(List<DaOpsumListDomain> daOpsumListDomainList) throws ApiException {
        if (null == daOpsumListDomainList || daOpsumListDomainList.isEmpty()) {
            return null;
        }
        List<DaOpsumList> daOpsumListList = new ArrayList<DaOpsumList>();
        String code = "";
        for (DaOpsumListDomain daOpsumListDomain : daOpsumListDomainList) {
            DaOpsumList daOpsumList = createDaOpsumList(daOpsumListDomain);
            code = daOpsumList.getOpsumListCode();
            daOpsumListList.add(daOpsumList);
        }

        saveOpsumListBatchModel(daOpsumListList);

        return code;
    }

    /**
     * Thin public wrapper; the guard and row-count rules are those of updateStateOpsumListModel.
     */
    @Override
    public void updateOpsumListState(Integer opsumlistId, Integer dataState, Integer oldDataState,
                                     Map<String, Object> map) throws ApiException {
        updateStateOpsumListModel(opsumlistId, dataState, oldDataState, map);
    }

    /**
     * Tenant and code variant; a blank code silently does nothing.
     */
    @Override
    public void updateOpsumListStateByCode(String tenantCode, String opsumlistCode, Integer dataState,
                                           Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateOpsumListModelByCode(tenantCode, opsumlistCode, dataState, oldDataState, map);
    }

    /**
     * Order matters: validate the tenant code, load the current row by id, overlay the request,
     * refresh gmtModified, then write. A missing row throws "数据为空" before any write.
     */
    @Override
    public void updateOpsumList(DaOpsumListDomain daOpsumListDomain) throws ApiException {
        String msg = checkOpsumList(daOpsumListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateOpsumList.checkOpsumList", msg);
        }
        DaOpsumList oldDaOpsumList = getOpsumListModelById(daOpsumListDomain.getOpsumListId());
        if (null == oldDaOpsumList) {
            throw new ApiException(SYS_CODE + ".updateOpsumList.null", "数据为空");
        }
        DaOpsumList daOpsumList = makeOpsumList(daOpsumListDomain, oldDaOpsumList);
        setOpsumListUpdataDefault(daOpsumList);
        updateOpsumListModel(daOpsumList);
    }

    /**
     * Returns null for a null id, a missing row or a query error alike.
     */
    @Override
    public DaOpsumList getOpsumList(Integer opsumlistId) {
        return getOpsumListModelById(opsumlistId);
    }

    /**
     * Throws ".num" when no row has this id.
     */
    @Override
    public void deleteOpsumList(Integer opsumlistId) throws ApiException {
        deleteOpsumListModel(opsumlistId);
    }

    /**
     * List and count are separate queries on the same map. After a database error the list can be
     * null while recordCount is 0, so callers should handle a null list.
     */
    @Override
    public QueryResult<DaOpsumList> queryOpsumListPage(Map<String, Object> map) {
        List<DaOpsumList> daOpsumListList = queryOpsumListModelPage(map);
        QueryResult<DaOpsumList> queryResult = new QueryResult<DaOpsumList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOpsumList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(daOpsumListList);
        return queryResult;
    }

    /**
     * Builds the lookup map from both keys. A missing row and a query error both come back as
     * null.
     */
    @Override
    public DaOpsumList getOpsumListByCode(String tenantCode, String opsumlistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opsumlistCode", opsumlistCode);
        return getOpsumListModelByCode(map);
    }

    /**
     * Deleting a code that does not exist throws, because exactly one row must be removed.
     */
    @Override
    public void deleteOpsumListByCode(String tenantCode, String opsumlistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opsumlistCode", opsumlistCode);
        delOpsumListModelByCode(map);
    }


    /**
     * Finds the member that operates a channel: the DisChannel cached under
     * "channelCode-tenantCode" (channel C1 in tenant T1 gives key "C1-T1"), falling back to the
     * tenant's user code cache when the channel is blank or unknown. The result can still be
     * blank, and the save helpers then skip that party.
     */
    protected String getBusMember(String channelCode, String tenantCode) {
        String busMember = "";
        if (StringUtils.isNotBlank(channelCode)) {
            DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
            if (null != disChannel) {
                busMember = disChannel.getMemberCode();
            }
        }
        if (StringUtils.isBlank(busMember)) {
            busMember = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        }
        return busMember;

    }

    /**
     * Counts a new contract as a pending ("next") OcContract item, +1 each, for tenant, operating
     * member and buyer. A null contract returns null, whereas the other entry points return
     * "success".
     */
    @Override
    public String saveSumList(OcContractDomain ocContractDomain) throws ApiException {
        this.logger.error(SYS_CODE + ".saveSumList.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            this.logger.error(SYS_CODE + ".saveSumList.OcContractDomain", "parm is null");
            return null;
        }

        String tenantCode = ocContractDomain.getTenantCode();
        String channelCode = ocContractDomain.getChannelCode();
        String busMember = getBusMember(channelCode, tenantCode);

        saveOrder("OcContract", new BigDecimal("1"), ocContractDomain.getTenantCode(), "租户",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(),
                ocContractDomain.getChannelName());
        saveOrder("OcContract", new BigDecimal("1"), busMember, "运营", ocContractDomain.getTenantCode(),
                ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrder("OcContract", new BigDecimal("1"), ocContractDomain.getMemberCode(), "用户",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        return "success";
    }

    /**
     * Builds a real-time ("plat") counter for today's date from the JVM clock, not the database. A
     * blank primary dimension code drops the event. Blank secondary codes or names become "all",
     * and the second dimension is always "all". Passing the channel as dimension 1 therefore
     * yields a per-channel row next to the "all" row.
     */
    private void saveOrderForPay(String opsetType, BigDecimal num, String opsumDimcode, String opsumDimname,
                                 String tenantCode, String opsumDimcode1, String opsumDimname1, String channelCode, String channelName) {
        if (StringUtils.isBlank(opsumDimcode)) {
            return;
        }
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        date = calendar.getTime();
        // yyyy-MM-dd makes all events of one calendar day share one header; for example, any call
        // during the same day produces the same opsumDate.
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String formatDate = sdf.format(date);
        DaOpsumBean daOpsumBean = new DaOpsumBean();
        daOpsumBean.setOpsetType(opsetType);
        daOpsumBean.setOpsumDimcode(opsumDimcode);
        daOpsumBean.setOpsumDimname(opsumDimname);
        // The "all" placeholder keeps the header and list lookups matching on a concrete value
        // instead of a blank.
        daOpsumBean.setOpsumDimcode1(StringUtils.isBlank(opsumDimcode1) ? "all" : opsumDimcode1);
        daOpsumBean.setOpsumDimname1(StringUtils.isBlank(opsumDimname1) ? "all" : opsumDimname1);
        daOpsumBean.setOpsumDimcode2("all");
        daOpsumBean.setOpsumDimname2("all");
        daOpsumBean.setOpsumType("plat");
        daOpsumBean.setOpsumName("实时数据");
        daOpsumBean.setOpsumListNum(num);
        daOpsumBean.setTenantCode(tenantCode);
        daOpsumBean.setOpsumDate(formatDate);
        daOpsumBean.setChannelCode(channelCode);
        daOpsumBean.setChannelName(channelName);
        daOpsumBean.setOpsumDate(formatDate);
        saveSum(daOpsumBean);
    }

    /**
     * Pending-item counter: type "next" and opsumDate "next" put all pending counts for a party
     * into one dateless bucket. Secondary dimensions are left unset. A blank party code skips the
     * event, so a missing buyer or supplier code is ignored.
     */
    private void saveOrder(String opsetType, BigDecimal num, String opsumDimcode, String opsumDimname,
                           String tenantCode, String channelCode, String channelName) {
        if (StringUtils.isBlank(opsumDimcode)) {
            return;
        }
        DaOpsumBean daOpsumBean = new DaOpsumBean();
        daOpsumBean.setOpsetType(opsetType);
        daOpsumBean.setOpsumDimcode(opsumDimcode);
        daOpsumBean.setOpsumDimname(opsumDimname);
        // The same "next" value serves as both type and date, so saveSum's header lookup groups
        // pending items independent of the day.
        daOpsumBean.setOpsumType("next");
        daOpsumBean.setOpsumName("待办事项");
        daOpsumBean.setOpsumListNum(num);
        daOpsumBean.setTenantCode(tenantCode);
        daOpsumBean.setOpsumDate("next");
        daOpsumBean.setChannelCode(channelCode);
        daOpsumBean.setChannelName(channelName);
        saveSum(daOpsumBean);
    }

    /**
     * Fans one paid contract out into many counters. The steps are: payment count, paid money,
     * pending shipment, payment sum, and finally removal of the contract from the pending list.
     * Each step repeats for up to five parties, and a party with a blank code is skipped inside
     * the helpers. A null contract returns "success" without recording anything.
     */
    @Override
    public String saveOrderPay(OcContractDomain ocContractDomain) throws ApiException {
        logger.error("======================>进入推送订单详情");
        if (null == ocContractDomain) {
            return "success";
        }

        String tenantCode = ocContractDomain.getTenantCode();
        String channelCode = ocContractDomain.getChannelCode();
        String busMember = getBusMember(channelCode, tenantCode);
        // Payment count, +1 per party, for tenant, operating member, buyer, supplier (MemberCcode)
        // and agent (MemberMcode).
        saveOrderForPay("OcContractPay", new BigDecimal("1"), ocContractDomain.getTenantCode(), "租户",
                ocContractDomain.getTenantCode(), null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderForPay("OcContractPay", new BigDecimal("1"), busMember, "运营", ocContractDomain.getTenantCode(),
                null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderForPay("OcContractPay", new BigDecimal("1"), ocContractDomain.getMemberCode(), "用户",
                ocContractDomain.getTenantCode(), null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());

        saveOrderForPay("OcContractPay", new BigDecimal("1"), ocContractDomain.getMemberCcode(), "供应商",
                ocContractDomain.getTenantCode(), null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());

        saveOrderForPay("OcContractPay", new BigDecimal("1"), ocContractDomain.getMemberMcode(), "代理商",
                ocContractDomain.getTenantCode(), null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());

        // Paid amount: dataBmoney is added for the same five parties, so a 120.00 payment raises
        // each party's OcContractPayMoney row by 120.00.
        saveOrderForPay("OcContractPayMoney", ocContractDomain.getDataBmoney(), ocContractDomain.getTenantCode(), "租户",
                ocContractDomain.getTenantCode(), null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderForPay("OcContractPayMoney", ocContractDomain.getDataBmoney(), busMember, "运营", ocContractDomain.getTenantCode(),
                null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderForPay("OcContractPayMoney", ocContractDomain.getDataBmoney(), ocContractDomain.getMemberCode(), "用户",
                ocContractDomain.getTenantCode(), null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());

        saveOrderForPay("OcContractPayMoney", ocContractDomain.getDataBmoney(), ocContractDomain.getMemberCcode(), "供应商",
                ocContractDomain.getTenantCode(), null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderForPay("OcContractPayMoney", ocContractDomain.getDataBmoney(), ocContractDomain.getMemberMcode(), "代理商",
                ocContractDomain.getTenantCode(), null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());


        // The payment creates a pending shipment item (+1) for tenant, operator, buyer and
        // supplier, but not the agent.
        saveOrder("OcContractSend", new BigDecimal("1"), ocContractDomain.getTenantCode(), "租户",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrder("OcContractSend", new BigDecimal("1"), busMember, "运营", ocContractDomain.getTenantCode(),
                ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrder("OcContractSend", new BigDecimal("1"), ocContractDomain.getMemberCode(), "用户",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrder("OcContractSend", new BigDecimal("1"), ocContractDomain.getMemberCcode(), "供应商",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        // Daily payment tally, a separate opset type from OcContractPay, recorded for the same
        // five parties.
        saveOrderForPay("OcContractPaySum", new BigDecimal("1"), ocContractDomain.getTenantCode(), "租户",
                ocContractDomain.getTenantCode(), null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderForPay("OcContractPaySum", new BigDecimal("1"), busMember, "运营", ocContractDomain.getTenantCode(),
                null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderForPay("OcContractPaySum", new BigDecimal("1"), ocContractDomain.getMemberCode(), "用户",
                ocContractDomain.getTenantCode(), null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());

        saveOrderForPay("OcContractPaySum", new BigDecimal("1"), ocContractDomain.getMemberCcode(), "供应商",
                ocContractDomain.getTenantCode(), null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());

        saveOrderForPay("OcContractPaySum", new BigDecimal("1"), ocContractDomain.getMemberMcode(), "代理商",
                ocContractDomain.getTenantCode(), null, null, ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());

        // Removes the contract from the pending OcContract bucket (-1) for tenant, operator and
        // buyer. saveOrderBack only adjusts existing rows, so a contract that was never counted by
        // saveSumList changes nothing here.
        saveOrderBack("OcContract", new BigDecimal("-1"), ocContractDomain.getTenantCode(), "租户", "next", "待办事项",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderBack("OcContract", new BigDecimal("-1"), busMember, "运营", "next", "待办事项",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderBack("OcContract", new BigDecimal("-1"), ocContractDomain.getMemberCode(), "用户", "next", "待办事项",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        String code = "success";
        logger.error("======================>退出推送订单详情+++++" + code.trim());
        return code.trim();
    }

    /**
     * Records a refund completion as -1 on the pending OcRefund bucket. It goes through saveOrder,
     * which inserts when no row exists, so a first call for a party creates a row holding -1.
     */
    @Override
    public String saveRefundOk(OcRefundReDomain ocRefundReDomain) throws ApiException {
        String channelCode = ocRefundReDomain.getChannelCode();
        String tenantCode = ocRefundReDomain.getTenantCode();
        channelCode = ocRefundReDomain.getChannelCode();

        String busMember = getBusMember(channelCode, tenantCode);
        saveOrder("OcRefund", new BigDecimal("-1"), ocRefundReDomain.getTenantCode(), "租户",
                ocRefundReDomain.getTenantCode(), ocRefundReDomain.getChannelCode(), ocRefundReDomain.getChannelName());
        saveOrder("OcRefund", new BigDecimal("-1"), busMember, "运营", ocRefundReDomain.getTenantCode(),
                ocRefundReDomain.getChannelCode(), ocRefundReDomain.getChannelName());
        saveOrder("OcRefund", new BigDecimal("-1"), ocRefundReDomain.getMemberCode(), "用户",
                ocRefundReDomain.getTenantCode(), ocRefundReDomain.getChannelCode(), ocRefundReDomain.getChannelName());
        return "success";
    }

    /**
     * Adds the refund amount to today's OcRefundMoney rows for tenant, operator, buyer and the
     * MemberCcode party. A null refund returns "success" without recording anything.
     */
    @Override
    public String saveRefundMoney(OcRefundReDomain ocRefundDomain) throws ApiException {
        logger.error("======================>进入推送退单金额");
        if (null == ocRefundDomain) {
            return "success";
        }
        String tenantCode = ocRefundDomain.getTenantCode();
        String channelCode = ocRefundDomain.getChannelCode();
        String busMember = getBusMember(channelCode, tenantCode);

        saveOrderForPay("OcRefundMoney", ocRefundDomain.getRefundMoney(), ocRefundDomain.getTenantCode(), "租户",
                ocRefundDomain.getTenantCode(), null, null, ocRefundDomain.getChannelCode(), ocRefundDomain.getChannelName());
        saveOrderForPay("OcRefundMoney", ocRefundDomain.getRefundMoney(), busMember, "运营", ocRefundDomain.getTenantCode(),
                null, null, ocRefundDomain.getChannelCode(), ocRefundDomain.getChannelName());
        saveOrderForPay("OcRefundMoney", ocRefundDomain.getRefundMoney(), ocRefundDomain.getMemberCode(), "用户",
                ocRefundDomain.getTenantCode(), null, null, ocRefundDomain.getChannelCode(), ocRefundDomain.getChannelName());
        saveOrderForPay("OcRefundMoney", ocRefundDomain.getRefundMoney(), ocRefundDomain.getMemberCcode(), "用户",
                ocRefundDomain.getTenantCode(), null, null, ocRefundDomain.getChannelCode(), ocRefundDomain.getChannelName());

        String code = "success";
        logger.error("======================>退出推送退单金额+++++" + code.trim());
        return code.trim();
    }

    /**
     * Opens a pending refund item (+1) for tenant, operator and buyer; saveRefundOk later applies
     * the matching -1.
     */
    @Override
    public String saveRefund(OcRefundReDomain ocRefundDomain) throws ApiException {
        String channelCode = ocRefundDomain.getChannelCode();
        String tenantCode = ocRefundDomain.getTenantCode();
        channelCode = ocRefundDomain.getChannelCode();
        String busMember = getBusMember(channelCode, tenantCode);
        saveOrder("OcRefund", new BigDecimal("1"), ocRefundDomain.getTenantCode(), "租户",
                ocRefundDomain.getTenantCode(), ocRefundDomain.getChannelCode(), ocRefundDomain.getChannelName());
        saveOrder("OcRefund", new BigDecimal("1"), busMember, "运营", ocRefundDomain.getTenantCode(),
                ocRefundDomain.getChannelCode(), ocRefundDomain.getChannelName());
        saveOrder("OcRefund", new BigDecimal("1"), ocRefundDomain.getMemberCode(), "用户",
                ocRefundDomain.getTenantCode(), ocRefundDomain.getChannelCode(), ocRefundDomain.getChannelName());
        return "success";
    }

    public static void main(String[] args) {
        Map<String, String> msg = new HashMap<String, String>();
        msg.put("news", "待审核汇总成功!");
        msg.put("state", "success");
        System.out.println(JsonUtil.buildNormalBinder().toJson(msg));
    }

    /**
     * Decrement path for pending items: sumType is used as both opsumType and opsumDate (callers
     * pass "next"), and the bean goes to saveSumBack, which never inserts a list row.
     */
    private void saveOrderBack(String opsetType, BigDecimal num, String opsumDimcode, String opsumDimname,
                               String sumType, String sumName, String tenantCode, String channelCode, String channelName) {
        if (StringUtils.isBlank(opsumDimcode)) {
            return;
        }
        DaOpsumBean daOpsumBean = new DaOpsumBean();
        daOpsumBean.setOpsetType(opsetType);
        daOpsumBean.setOpsumDimcode(opsumDimcode);
        daOpsumBean.setOpsumDimname(opsumDimname);
        daOpsumBean.setOpsumType(sumType);
        daOpsumBean.setOpsumName(sumName);
        daOpsumBean.setOpsumListNum(num);
        daOpsumBean.setTenantCode(tenantCode);
        daOpsumBean.setOpsumDate(sumType);
        daOpsumBean.setChannelCode(channelCode);
        daOpsumBean.setChannelName(channelName);
        saveSumBack(daOpsumBean);
    }

    /**
     * Same header find-or-create as saveSum, but the list row is only adjusted when it already
     * exists. A -1 with no earlier +1 is therefore dropped. A blank dimension code, opsetType or
     * opsumType is logged and ignored.
     */
    private void saveSumBack(DaOpsumBean daOpsumBean) {
        if (null == daOpsumBean) {
            this.logger.error(SYS_CODE + ".saveSumBack  daOpsumBean is null");
            return;
        }
        if (StringUtils.isBlank(daOpsumBean.getOpsumDimcode()) || StringUtils.isBlank(daOpsumBean.getOpsetType())
                || StringUtils.isBlank(daOpsumBean.getOpsumType())) {
            this.logger.error(SYS_CODE + ".saveSumBack daOpsumBean is null", JsonUtil.buildNormalBinder().toJson(daOpsumBean));
            return;
        }
        // A blank date falls back to today's database date. From saveOrderBack the date is "next",
        // so this branch is not taken there.
        if (StringUtils.isBlank(daOpsumBean.getOpsumDate())) {
            Date date = getSysDate();
            daOpsumBean.setOpsumDate(DateUtil.getDateString(date, "yyyy-MM-dd"));
        }
        String opsumCode;
        // The header filter includes opsumDimname and opsetType, unlike saveSum's filter, so
        // headers are matched per party label as well.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", daOpsumBean.getTenantCode());
        map.put("opsumDate", daOpsumBean.getOpsumDate());
        map.put("opsumType", daOpsumBean.getOpsumType());
        map.put("opsumDimcode", daOpsumBean.getOpsumDimcode());
        map.put("opsumDimname", daOpsumBean.getOpsumDimname());
        map.put("opsetType", daOpsumBean.getOpsetType());
        map.put("channelCode", daOpsumBean.getChannelCode());
        QueryResult<DaOpsum> daOpsumQueryResult = daOpsumService.queryOpsumPage(map);
        this.logger.error(SYS_CODE + ".saveSumBack.daOpsumQueryResult", JsonUtil.buildNormalBinder().toJson(daOpsumQueryResult));
        opsumCode = "";
        // When several headers match, the first one returned is used.
        if (null != daOpsumQueryResult && !ListUtil.isEmpty(daOpsumQueryResult.getList())) {
            List<DaOpsum> rlist = daOpsumQueryResult.getList();
            opsumCode = rlist.get(0).getOpsumCode();
        } else {
            DaOpsumDomain daOpsumDomain = new DaOpsumDomain();
            try {
                BeanUtils.copyAllPropertys(daOpsumDomain, daOpsumBean);
            } catch (Exception e) {

            }
            opsumCode = daOpsumService.saveOpsum(daOpsumDomain);
        }
        // Narrows the list query to this header and opset type, so the update below touches the
        // counter of this event kind only.
        map.put("opsetType", daOpsumBean.getOpsetType());
        map.put("opsumCode", opsumCode);
        List<DaOpsumList> rlist22 = queryOpsumListModelPage(map);
        // Only the first matching list row receives the amount; for example, a pending count of 3
        // with -1 becomes 2.
        if (ListUtil.isNotEmpty(rlist22)) {
            Map<String, Object> nummap = new HashMap<String, Object>();
            nummap.put("tenantCode", daOpsumBean.getTenantCode());
            nummap.put("opsumListNum", daOpsumBean.getOpsumListNum());
            nummap.put("opsumListCode", rlist22.get(0).getOpsumListCode());
            updateModelNumByCode(nummap);
        }
    }

    /**
     * Core accumulator. It validates the bean, defaults the date, calls updateOpsumLock with the
     * filter, then finds or creates the header and finally inserts or increments the list row. A
     * first event of a kind for a party and day inserts a row holding its number. Later events add
     * to it, except auction prices, which are written once.
     */
    private void saveSum(DaOpsumBean daOpsumBean) {
        if (null == daOpsumBean) {
            return;
        }
        if (StringUtils.isBlank(daOpsumBean.getOpsumDimcode()) || StringUtils.isBlank(daOpsumBean.getOpsetType())
                || StringUtils.isBlank(daOpsumBean.getOpsumType())) {
            return;
        }
        // A null date from getSysDate is passed on to DateUtil, so the default depends on the
        // database being reachable.
        if (StringUtils.isBlank(daOpsumBean.getOpsumDate())) {
            Date date = getSysDate();
            daOpsumBean.setOpsumDate(DateUtil.getDateString(date, "yyyy-MM-dd"));
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", daOpsumBean.getTenantCode());
        map.put("channelCode", daOpsumBean.getChannelCode());
        map.put("opsumDate", daOpsumBean.getOpsumDate());
        map.put("opsumType", daOpsumBean.getOpsumType());
        // Tenant-level switch read from the cache under "tenantCode-opsumDimname-opsumDimname"
        // (tenant T1 gives "T1-opsumDimname-opsumDimname"). Any non-blank value adds the dimension
        // name to the filter, so headers split by party label as well as code.
        String opsumDimnameFlag = DisUtil.getMap("DdFalgSetting-key", daOpsumBean.getTenantCode() + "-opsumDimname-opsumDimname");
        if (StringUtils.isNotBlank(opsumDimnameFlag)) {
            map.put("opsumDimname", daOpsumBean.getOpsumDimname());
        }
        map.put("opsumDimcode", daOpsumBean.getOpsumDimcode());
        map.put("opsumDimcode1", daOpsumBean.getOpsumDimcode1());
        map.put("opsumDimcode2", daOpsumBean.getOpsumDimcode2());
        // The lock call receives the same filter map before the lookup and before the map gains
        // opsetType and opsumCode, and its return value is not checked here.
        daOpsumService.updateOpsumLock(map);
        QueryResult<DaOpsum> daOpsumQueryResult = daOpsumService.queryOpsumPage(map);
        String opsumCode;
        if (null != daOpsumQueryResult && !ListUtil.isEmpty(daOpsumQueryResult.getList())) {
            DaOpsum daOpsum = daOpsumQueryResult.getList().get(0);
            opsumCode = daOpsum.getOpsumCode();
        } else {
            DaOpsumDomain daOpsumDomain = new DaOpsumDomain();
            try {
                BeanUtils.copyAllPropertys(daOpsumDomain, daOpsumBean);
            } catch (Exception e) {

            }
            // With no matching header, one is created from the bean's copied properties and its
            // code is used for the list row.
            opsumCode = daOpsumService.saveOpsum(daOpsumDomain);
        }
        map.put("opsetType", daOpsumBean.getOpsetType());
        map.put("opsumCode", opsumCode);
        // opsetType and opsumCode are added to the same map, so the list lookup also carries the
        // tenant, date and dimension filters.
        List<DaOpsumList> rlist = queryOpsumListModelPage(map);
        if (ListUtil.isEmpty(rlist)) {
            DaOpsumListDomain daOpsumListDomain = new DaOpsumListDomain();
            daOpsumListDomain.setOpsetType(daOpsumBean.getOpsetType());
            daOpsumListDomain.setOpsetName(daOpsumBean.getOpsetType());
            daOpsumListDomain.setOpsumCode(opsumCode);
            daOpsumListDomain.setOpsumDimcode(daOpsumBean.getOpsumDimcode());
            daOpsumListDomain.setOpsumDimname(daOpsumBean.getOpsumDimname());
            daOpsumListDomain.setOpsumDimcode1(daOpsumBean.getOpsumDimcode1());
            daOpsumListDomain.setOpsumDimname1(daOpsumBean.getOpsumDimname1());
            daOpsumListDomain.setOpsumDimcode2(daOpsumBean.getOpsumDimcode2());
            daOpsumListDomain.setOpsumDimname2(daOpsumBean.getOpsumDimname2());
            daOpsumListDomain.setOpsumDate(daOpsumBean.getOpsumDate());
            // The user total is seeded from the user service's full count instead of 1. A tenant
            // with 500 users gets a first UmUserinfoSum row of 500, and later registrations that
            // day add 1 each.
            if ("UmUserinfoSum".equals(daOpsumBean.getOpsetType())) {
                BigDecimal UserinfoSum = getUserinfoSum(daOpsumBean.getTenantCode());
                daOpsumListDomain.setOpsumListNum(UserinfoSum);
            } else {
                daOpsumListDomain.setOpsumListNum(daOpsumBean.getOpsumListNum());
            }
            daOpsumListDomain.setTenantCode(daOpsumBean.getTenantCode());
            daOpsumListDomain.setChannelCode(daOpsumBean.getTenantCode());
            daOpsumListDomain.setChannelName(daOpsumBean.getTenantCode());
            saveOpsumList(daOpsumListDomain);
        } else if (!daOpsumBean.getOpsetType().contains("AtGinfoPrice")) {
            // 竞价价格不累加，只在首次时写入
            Map<String, Object> nummap = new HashMap<String, Object>();
            // Adds this event's number to the first matching row. Both ReAtGinfoPrice and
            // PoAtGinfoPrice contain "AtGinfoPrice", so auction offers never reach this branch.
            nummap.put("tenantCode", daOpsumBean.getTenantCode());
            nummap.put("opsumListNum", daOpsumBean.getOpsumListNum());
            nummap.put("opsumListCode", rlist.get(0).getOpsumListCode());
            updateModelNumByCode(nummap);
        }
    }

    /**
     * Counts the tenant's users through the internal router call um.user.queryUserinfoPage,
     * version "1.0". It asks for a single row and reads only pageTools.recordCount from the JSON
     * reply.
     */
    private BigDecimal getUserinfoSum(String tenantCode) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        Map<String, Object> userMap = new HashMap<String, Object>(4);
        // The userinfoPhoneNot filter value "true" is sent as a string inside the JSON map, as the
        // user service receives it.
        userMap.put("userinfoPhoneNot", "true");
        //返回1条，取到总数量
        userMap.put("tenantCode", tenantCode);
        // startRow 0 and rows 1 keep the reply small; only the total count is used.
        userMap.put("startRow", 0);
        userMap.put("rows", 1);

        pmap.put("map", JsonUtil.buildNormalBinder().toJson(userMap));
        String userinfoQueryString = (String) BaseAuth.internalRouter.inInvoke("um.user.queryUserinfoPage", "1.0", "0", pmap);
        QueryResult<UmUserinfo> userinfoQuery = JsonUtil.buildNormalBinder().getJsonToObject(userinfoQueryString, QueryResult.class);
        int recordCount = userinfoQuery.getPageTools().getRecordCount();
        return new BigDecimal(recordCount);
    }

    /**
     * Counts a new user when both objects are present and the user info has a phone number. The
     * date comes from umUser's gmtCreate. The tenant row comes first, then one operator row per
     * channel member found for the user's quality, or the parent/tenant member when none is found.
     * The result is a JSON string with state and news.
     */
    @Override
    public String saveUser(UmUser umUser, UmUserinfo umUserinfo) throws ApiException {
        if (umUser != null && umUserinfo != null) {
            // The operating member is the user's parent code, falling back to the tenant's user
            // code from the cache when blank.
            String busMember = umUserinfo.getUserinfoParentCode();
            if (StringUtils.isBlank(busMember)) {
                busMember = SupDisUtil.getMap("tmtenant-user-code", umUserinfo.getTenantCode());
            }
            Date gmtCreate = umUser.getGmtCreate();
            String opsumDate = DateUtil.getDateString(gmtCreate, "yyyy-MM-dd");
            // 拿到这条用户信息的渠道
            Map<String, Object> channel = getChannel(umUserinfo.getUserinfoParentCode(), umUserinfo.getTenantCode());

            String channelCode = null;
            String channelName = null;
            if (channel != null) {
                channelCode = String.valueOf(channel.get("channelCode"));
                channelName = String.valueOf(channel.get("channelName"));
            }

            // Without a phone number nothing is counted for this user; the quality lookups below
            // still run.
            if (StringUtils.isNotBlank(umUserinfo.getUserinfoPhone())) {
                saveUser(umUserinfo.getTenantCode(), "租户", umUserinfo.getTenantCode(), opsumDate, channelCode, channelName);
            }
            String qualityStr = umUser.getUserinfoQuality();

            // A blank quality is treated as "buy", so such users are matched against the "buy"
            // product-app list.
            if (StringUtils.isBlank(qualityStr)) {
                qualityStr = "buy";
            }
            // Candidate operators are the members owning channels linked to the user's quality,
            // excluding busMember itself. A null or empty result falls back to busMember alone.
            List<String> memList = getchannelMemStr(qualityStr, umUserinfo.getTenantCode(), busMember);
            if (ListUtil.isNotEmpty(memList)) {
                for (String mem : memList) {
                    if (StringUtils.isNotBlank(umUserinfo.getUserinfoPhone())) {
                        saveUser(mem, "运营", umUserinfo.getTenantCode(), opsumDate, channelCode, channelName);
                    }
                }
            } else {
                if (StringUtils.isNotBlank(umUserinfo.getUserinfoPhone())) {
                    saveUser(busMember, "运营", umUserinfo.getTenantCode(), opsumDate, channelCode, channelName);
                }
            }
            return returnResult("success", "用户汇总推送成功", null);
        } else {
            this.logger.error(SYS_CODE + ".saveUser.umUser|umUserinfo", "umUser:" + umUser + ",umUserinfo" + umUserinfo);
            return returnResult("error", "传参为空", null);
        }
    }

    /**
     * Looks up the member's channel in the cache, first under "memberCode-0-tenantCode" and then
     * under "memberCode-2-tenantCode". Member M1 in tenant T1 tries "M1-0-T1" before "M1-2-T1".
     * Null means neither key is cached.
     */
    private Map<String, Object> getChannel(String memberCode, String tenantCode) {
        Map<String, Object> map = (Map<String, Object>) SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-" + "0" + "-" + tenantCode, Map.class);
        if (null == map) {
            map = (Map<String, Object>) SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-" + "2" + "-" + tenantCode, Map.class);
        }
        return map;
    }

    /**
     * Records one auction offer price for the operator (auction member, or the tenant's user code
     * when blank). The date is the auction end date, and the good and merchant codes are the
     * secondary dimensions. A null auction returns an "error" JSON result.
     */
    @Override
    public String saveAtAuctionOffer(AtAuctionGinfo atAuctionGinfo) throws ApiException {
        if (atAuctionGinfo == null) {
            this.logger.error(SYS_CODE + ".saveAtAuctionOffer.atAuctionGinfo");
            return returnResult("error", "传参为空", null);
        }
        String busMember = atAuctionGinfo.getAuctionGinfoMem();
        if (StringUtils.isBlank(busMember)) {
            busMember = SupDisUtil.getMap("tmtenant-user-code", atAuctionGinfo.getTenantCode());
        }
        Date auctionEdate = atAuctionGinfo.getAuctionEdate();
        String opsumDate = DateUtil.getDateString(auctionEdate, "yyyy-MM-dd");
        saveAtGinfoOffer(busMember, atAuctionGinfo.getAuctionGinfoCode(), atAuctionGinfo.getMemberCcode(), "租户", atAuctionGinfo.getTenantCode(),
                opsumDate, atAuctionGinfo.getAuctionruleType(), atAuctionGinfo.getAuctionGinfoPrice(), atAuctionGinfo.getChannelCode(), atAuctionGinfo.getChannelName());

        return returnResult("success", "用户汇总推送成功", null);
    }

    /**
     * Turns a comma-separated quality list into operator member codes. For each quality it reads
     * the linked product-app codes, collects the channels tied to those apps through tginfo
     * records and then app environments, and maps every channel to its owning member. The member
     * list is not deduplicated, so a member owning two matching channels appears twice.
     */
    private List<String> getchannelMemStr(String qualityStr, String tenantCode, String busMember) {
        if (StringUtils.isBlank(qualityStr)) {
            return null;
        }
        // Splits on commas without trimming, so "buy, sell" looks up the key " sell" with its
        // leading space.
        String[] qualityS = qualityStr.split("\\,");
        if (null == qualityS || qualityS.length == 0) {
            return null;
        }
        List<String> buylist = new ArrayList<String>();

        for (String quality : qualityS) {
            List<String> tlist = getchannelMem(quality, tenantCode);
            if (ListUtil.isNotEmpty(tlist)) {
                buylist.addAll(tlist);
            }
        }

        if (ListUtil.isEmpty(buylist)) {
            return null;
        }
        // Channels from tginfo are limited to records owned by busMember. The null-to-empty step
        // lets getproappEnv append to the list.
        List<String> channleList = getTginfoProapp(buylist, tenantCode, busMember);
        if (null == channleList) {
            channleList = new ArrayList<String>();
        }

        channleList = getproappEnv(buylist, channleList, tenantCode);

        if (ListUtil.isEmpty(channleList)) {
            return null;
        }
        List<String> memlist = new ArrayList<String>();
        // Channels with no cached DisChannel, with a null member code, or owned by busMember are
        // skipped, which keeps the operator from being counted twice in saveUser.
        for (String channelCode : channleList) {
            DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
            if (null != disChannel && null != disChannel.getMemberCode() && !disChannel.getMemberCode().equals(busMember)) {
                memlist.add(disChannel.getMemberCode());
            }
        }
        return memlist;
    }

    /**
     * Appends to the passed channel list in place, since relist and channleList are the same
     * object. It adds every environment channel whose product-app code is in buylist and which is
     * not yet present. Returns null when buylist is empty or the tenant has no environments.
     */
    private List<String> getproappEnv(List<String> buylist, List<String> channleList, String tenantCode) {
        if (ListUtil.isEmpty(buylist)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<TmProappEnv> qlist = sendReSupObject("tm.proapp.queryProappEnvPage", paramMap, TmProappEnv.class);
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            return null;
        }
        List<String> relist = channleList;
        for (TmProappEnv tmProappEnv : qlist.getList()) {
            if (StringUtils.isBlank(tmProappEnv.getProappCode()) || StringUtils.isBlank(tmProappEnv.getChannelCode())) {
                continue;
            }
            // Deduplication checks the growing list itself, so each channel code is added at most
            // once.
            if (!buylist.contains(tmProappEnv.getProappCode()) || channleList.contains(tmProappEnv.getChannelCode())) {
                continue;
            }
            relist.add(tmProappEnv.getChannelCode());

        }
        return relist;
    }

    /**
     * Queries cms tginfo records for the tenant and member through sendReSupObject. It keeps the
     * distinct channel codes of records whose product-app is in buylist. Records with a blank app
     * or channel code are ignored.
     */
    private List<String> getTginfoProapp(List<String> buylist, String tenantCode, String memberCode) {
        if (ListUtil.isEmpty(buylist)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memberCode", memberCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<CmsTginfo> qlist = sendReSupObject("cms.tginfo.queryTginfoPage", paramMap, CmsTginfo.class);
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            return null;
        }
        List<String> relist = new ArrayList<String>();
        logger.error("da.DaOpsumListServiceImplgetTginfoProapp.relist====" + relist);
        for (CmsTginfo cmsTginfo : qlist.getList()) {
            if (StringUtils.isBlank(cmsTginfo.getProappCode()) || StringUtils.isBlank(cmsTginfo.getChannelCode())) {
                continue;
            }
            if (!buylist.contains(cmsTginfo.getProappCode()) || relist.contains(cmsTginfo.getChannelCode())) {
                continue;
            }
            relist.add(cmsTginfo.getChannelCode());

        }
        return relist;
    }

    /**
     * Reads the product-app codes for one quality from the cache, first under "quality-tenantCode"
     * and otherwise under "quality-00000000". Quality "buy" in tenant T1 tries "buy-T1" first and
     * "buy-00000000" second. Either lookup may give null.
     */
    private List<String> getchannelMem(String quality, String tenantCode) {
        if (StringUtils.isBlank(quality)) {
            return null;
        }
        String platbuykey = quality + "-" + "00000000";
        String key = quality + "-" + tenantCode;
        List<String> buylist = (List<String>) SupDisUtil.getMapListJson("UmQualityProapp-list", key, String.class);
        if (ListUtil.isEmpty(buylist)) {
            buylist = (List<String>) SupDisUtil.getMapListJson("UmQualityProapp-list", platbuykey, String.class);
            return buylist;
        }
        return buylist;
    }

    /**
     * Writes two counters for one registration: a daily UmUserinfo +1 and a UmUserinfoSum row.
     * saveSum seeds the sum row with the tenant's total user count when it is first created. A
     * blank member code is dropped inside saveSum.
     */
    private void saveUser(String busMember, String name, String tenantCode, String opsumDate, String channelCode, String channelName) {
        DaOpsumBean daOpsumBean = new DaOpsumBean();
        daOpsumBean.setOpsetType("UmUserinfo");
        daOpsumBean.setOpsumDate(opsumDate);
        daOpsumBean.setOpsumDimcode(busMember);
        daOpsumBean.setOpsumDimname(name);
        daOpsumBean.setOpsumType("plat");
        daOpsumBean.setOpsumName("实时数据");
        daOpsumBean.setOpsumListNum(new BigDecimal("1"));
        daOpsumBean.setTenantCode(tenantCode);
        daOpsumBean.setChannelCode(channelCode);
        daOpsumBean.setChannelName(channelName);

        saveSum(daOpsumBean);

        // A fresh bean is needed because saveSum may have set a default date on the first one; the
        // second event must carry its own values.
        daOpsumBean = new DaOpsumBean();
        daOpsumBean.setOpsetType("UmUserinfoSum");
        daOpsumBean.setOpsumDate(opsumDate);
        daOpsumBean.setOpsumDimcode(busMember);
        daOpsumBean.setOpsumDimname(name);
        daOpsumBean.setOpsumType("plat");
        daOpsumBean.setOpsumName("实时数据");
        daOpsumBean.setOpsumListNum(new BigDecimal("1"));
        daOpsumBean.setChannelCode(channelCode);
        daOpsumBean.setChannelName(channelName);
        daOpsumBean.setTenantCode(tenantCode);

        saveSum(daOpsumBean);
    }

    /**
     * Rule type "3" selects opset type ReAtGinfoPrice and any other value PoAtGinfoPrice. The
     * offer price is stored as the number, with the good code in dimension 1 and the merchant in
     * dimension 2. saveSum never increments these types, so the first offer recorded per member,
     * good, merchant and day is kept.
     */
    private void saveAtGinfoOffer(String busMember, String ginfoCode, String merchantCode, String name, String tenantCode,
                                  String opsumDate, String atRuleType, BigDecimal atOfferPrice, String channelCode, String channelName) {
        DaOpsumBean daOpsumBean = new DaOpsumBean();
        if ("3".equals(atRuleType)) {
            daOpsumBean.setOpsetType("ReAtGinfoPrice");
        } else {
            daOpsumBean.setOpsetType("PoAtGinfoPrice");
        }
        daOpsumBean.setOpsumDate(opsumDate);
        daOpsumBean.setOpsumDimcode(busMember);
        daOpsumBean.setOpsumDimcode1(ginfoCode);
        daOpsumBean.setOpsumDimcode2(merchantCode);
        daOpsumBean.setOpsumDimname(name);
        daOpsumBean.setOpsumType("plat");
        daOpsumBean.setOpsumName("实时数据");
        daOpsumBean.setOpsumListNum(atOfferPrice);
        daOpsumBean.setTenantCode(tenantCode);
        daOpsumBean.setChannelCode(channelCode);
        daOpsumBean.setChannelName(channelName);
        saveSum(daOpsumBean);
    }


    /**
     * Builds the JSON reply of saveUser and saveAtAuctionOffer with keys state, news and result.
     */
    private String returnResult(String state, String news, String params) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("state", state);
        map.put("news", news);
        map.put("result", params);
        return JsonUtil.buildNormalBinder().toJson(map);
    }

    /**
     * Clears a shipment from the pending OcContractSend bucket (-1) for tenant, operator, buyer
     * and supplier; it balances the +1 written by saveOrderPay.
     */
    @Override
    public String saveSendgoods(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            return "success";
        }

        String tenantCode = ocContractDomain.getTenantCode();
        String channelCode = ocContractDomain.getChannelCode();
        String busMember = getBusMember(channelCode, tenantCode);

        saveOrderBack("OcContractSend", new BigDecimal("-1"), ocContractDomain.getTenantCode(), "租户", "next", "待办事项",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderBack("OcContractSend", new BigDecimal("-1"), busMember, "运营", "next", "待办事项",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderBack("OcContractSend", new BigDecimal("-1"), ocContractDomain.getMemberCode(), "用户", "next", "待办事项",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderBack("OcContractSend", new BigDecimal("-1"), ocContractDomain.getMemberCcode(), "供应商", "next", "待办事项",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        return "success";
    }

    /**
     * Opens a pending SgSendgoods item (+1) for tenant, operator and buyer; a null shipment
     * returns "success" without writing.
     */
    @Override
    public String saveSend(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
        if (null == sgSendgoodsReDomain) {
            return "success";
        }
        String tenantCode = sgSendgoodsReDomain.getTenantCode();
        String channelCode = sgSendgoodsReDomain.getChannelCode();
        String busMember = getBusMember(channelCode, tenantCode);

        saveOrder("SgSendgoods", new BigDecimal("1"), sgSendgoodsReDomain.getTenantCode(), "租户",
                sgSendgoodsReDomain.getTenantCode(), sgSendgoodsReDomain.getChannelCode(), sgSendgoodsReDomain.getChannelName());
        saveOrder("SgSendgoods", new BigDecimal("1"), busMember, "运营", sgSendgoodsReDomain.getTenantCode(),
                sgSendgoodsReDomain.getChannelCode(), sgSendgoodsReDomain.getChannelName());
        saveOrder("SgSendgoods", new BigDecimal("1"), sgSendgoodsReDomain.getMemberCode(), "用户",
                sgSendgoodsReDomain.getTenantCode(), sgSendgoodsReDomain.getChannelCode(), sgSendgoodsReDomain.getChannelName());
        return "success";
    }

    /**
     * Closes the pending SgSendgoods item (-1) for the same three parties; rows that were never
     * opened are left untouched by saveSumBack.
     */
    @Override
    public String saveSendOk(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
        if (null == sgSendgoodsReDomain) {
            return "success";
        }

        String tenantCode = sgSendgoodsReDomain.getTenantCode();
        String channelCode = sgSendgoodsReDomain.getChannelCode();
        String busMember = getBusMember(channelCode, tenantCode);

        saveOrderBack("SgSendgoods", new BigDecimal("-1"), sgSendgoodsReDomain.getTenantCode(), "租户", "next", "待办事项",
                sgSendgoodsReDomain.getTenantCode(), sgSendgoodsReDomain.getChannelCode(), sgSendgoodsReDomain.getChannelName());
        saveOrderBack("SgSendgoods", new BigDecimal("-1"), busMember, "运营", "next", "待办事项",
                sgSendgoodsReDomain.getTenantCode(), sgSendgoodsReDomain.getChannelCode(), sgSendgoodsReDomain.getChannelName());
        saveOrderBack("SgSendgoods", new BigDecimal("-1"), sgSendgoodsReDomain.getMemberCode(), "用户", "next", "待办事项",
                sgSendgoodsReDomain.getTenantCode(), sgSendgoodsReDomain.getChannelCode(), sgSendgoodsReDomain.getChannelName());
        return "success";
    }

    /**
     * Only removes the contract from the pending OcContract bucket. Unlike saveOrderPay, it writes
     * no payment, money or shipment counters.
     */
    @Override
    public String savePayOk(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            return "success";
        }
        String tenantCode = ocContractDomain.getTenantCode();
        String channelCode = ocContractDomain.getChannelCode();
        String busMember = getBusMember(channelCode, tenantCode);

        saveOrderBack("OcContract", new BigDecimal("-1"), ocContractDomain.getTenantCode(), "租户", "next", "待办事项",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderBack("OcContract", new BigDecimal("-1"), busMember, "运营", "next", "待办事项",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        saveOrderBack("OcContract", new BigDecimal("-1"), ocContractDomain.getMemberCode(), "用户", "next", "待办事项",
                ocContractDomain.getTenantCode(), ocContractDomain.getChannelCode(), ocContractDomain.getChannelName());
        return "success";
    }

    private void saveNum(Map<String, Object> map, String opsetType) {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        DaOpsumDomain daOpsumBean = new DaOpsumDomain();
        daOpsumBean.setOpsumType(opsetType);
        daOpsumBean.setOpsumDimcode((String) map.get("opsumDimcode"));
        daOpsumBean.setOpsumDimname((String) map.get("opsumDimname"));
        daOpsumBean.setOpsumDimcode1(StringUtils.isBlank((String) map.get("opsumDimcode1")) ? "all" : (String) map.get("opsumDimcode1"));
        daOpsumBean.setOpsumDimname1(StringUtils.isBlank((String) map.get("opsumDimcode1")) ? "all" : (String) map.get("opsumDimcode1"));
        daOpsumBean.setOpsumDimcode2(StringUtils.isBlank((String) map.get("opsumDimcode2")) ? "all" : (String) map.get("opsumDimcode2"));
        daOpsumBean.setOpsumDimname2(StringUtils.isBlank((String) map.get("opsumDimcode2")) ? "all" : (String) map.get("opsumDimcode2"));
        daOpsumBean.setOpsumType("plat");
        daOpsumBean.setOpsumName("实时数据");
        daOpsumBean.setTenantCode((String) map.get("tenantCode"));
        daOpsumBean.setOpsumDate((String) map.get("opsumDate"));
    }

    /**
     * Generic order fan-out driven entirely by map keys. Four comma-separated type lists (count,
     * money, count-back, money-back) each pick a number: 1, dataBmoney, -1 or backDataBmoney. Each
     * type is written for the parties named in the matching dimension list, or for all four
     * parties when that list is blank. Every party gets two real-time rows: one with dimension 1
     * "all" and one with its channel.
     */
    @Override
    public String saveOrderAll(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return "success";
        }
        String tenantCode = (String) map.get("tenantCode");
        String channelCode = (String) map.get("channelCode");
        String channelName = (String) map.get("channelName");
        String memberCode = (String) map.get("memberCode");
        String memberCcode = (String) map.get("memberCcode");
        // A store code equal to the buyer code is dropped, so the same member is not counted twice
        // under two labels.
        if (StringUtils.isNotBlank(memberCcode) && memberCcode.equals(memberCode)) {
            memberCcode = null;
        }
        Map<String, Object> lockmap = new HashMap<String, Object>();
        lockmap.put("tenantCode", tenantCode);
        lockmap.put("channelCode", tenantCode);
        lockmap.put("opsumDimcode", tenantCode);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        date = calendar.getTime();
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String formatDate = sdf.format(date);
        lockmap.put("opsumDate", formatDate);
        if (!daOpsumService.updateOpsumLock(lockmap)) {
            saveNum(lockmap, "plat");
        }
        // Money values arrive as arbitrary objects and are parsed through toString. A missing
        // value counts as zero, and a non-numeric one throws NumberFormatException from
        // BigDecimal.
        Object dataBmoneyObj = map.get("dataBmoney");
        Object goodsLogmoneyObj = map.get("goodsLogmoney");
        BigDecimal goodsLogmoney = BigDecimal.ZERO;
        if (null != goodsLogmoneyObj) {
            goodsLogmoney = new BigDecimal(goodsLogmoneyObj.toString());
        }
        BigDecimal dataBmoney = BigDecimal.ZERO;
        BigDecimal backDataBmoney = BigDecimal.ZERO;
        if (null != dataBmoneyObj) {
            // The counted amount is net of logistics money: dataBmoney 100 with goodsLogmoney 10
            // records 90.
            dataBmoney = new BigDecimal(dataBmoneyObj.toString()).subtract(goodsLogmoney);
            backDataBmoney = dataBmoney.subtract(goodsLogmoney).multiply(new BigDecimal("-1"));
        }

        // The operating member is dropped when it is also the buyer or the store, so one member is
        // not counted twice for the same event.
        String busMember = getBusMember(channelCode, tenantCode);
        if (StringUtils.isNotBlank(busMember) && busMember.equals(memberCode)) {
            busMember = null;
        }
        if (StringUtils.isNotBlank(busMember) && busMember.equals(memberCcode)) {
            busMember = null;
        }
        String opsetTypeStr = (String) map.get("opsetTypeStr");
        String opsetTypeDimcodeStr = (String) map.get("opsetTypeDimcodeStr");
        String opsetTypeMoenyStr = (String) map.get("opsetTypeMoenyStr");
        String opsetTypeMoenyDimcodeStr = (String) map.get("opsetTypeMoenyDimcodeStr");
        String opsetTypeBackStr = (String) map.get("opsetTypeBackStr");
        String opsetTypeBackDimcodeStr = (String) map.get("opsetTypeBackDimcodeStr");
        String opsetTypeMoenyBackStr = (String) map.get("opsetTypeMoenyBackStr");
        String opsetTypeMoenyBackDimcodeStr = (String) map.get("opsetTypeMoenyBackDimcodeStr");
        // With all four type lists blank there is nothing to record, and the method returns before
        // any counter is written.
        if (StringUtils.isBlank(opsetTypeBackStr) && StringUtils.isBlank(opsetTypeMoenyBackStr)) {
            if (StringUtils.isBlank(opsetTypeStr) && StringUtils.isBlank(opsetTypeMoenyStr)) {
                return "success";
            }
        }
        BigDecimal num = new BigDecimal("1");
        BigDecimal backnum = new BigDecimal("-1");


        // Count block: each listed type adds 1. Example: opsetTypeStr "A,B" with a blank dimension
        // list makes 2 types × 4 parties × 2 rows = 16 saveOrderForPay calls, minus those skipped
        // for blank party codes.
        if (StringUtils.isNotBlank(opsetTypeStr)) {
            String[] types = opsetTypeStr.split("\\,");
            for (String type : types) {
                if (StringUtils.isBlank(opsetTypeDimcodeStr)) {
                    saveOrderForPay(type, num, tenantCode, "租户", tenantCode, null, null, channelCode, channelName);
                    saveOrderForPay(type, num, busMember, "运营", tenantCode, null, null, channelCode, channelName);
                    saveOrderForPay(type, num, memberCode, "用户", tenantCode, null, null, channelCode, channelName);
                    saveOrderForPay(type, num, memberCcode, "门店", tenantCode, null, null, channelCode, channelName);

                    // Same four parties again with the channel as dimension 1, producing
                    // per-channel rows alongside the "all" rows above.
                    saveOrderForPay(type, num, tenantCode, "租户", tenantCode, channelCode, channelName, channelCode, channelName);
                    saveOrderForPay(type, num, busMember, "运营", tenantCode, channelCode, channelName, channelCode, channelName);
                    saveOrderForPay(type, num, memberCode, "用户", tenantCode, channelCode, channelName, channelCode, channelName);
                    saveOrderForPay(type, num, memberCcode, "门店", tenantCode, channelCode, channelName, channelCode, channelName);
                } else {
                    // Dimension tokens must exactly match tenantCode, busMember, memberCode or
                    // memberCcode; other tokens, including ones with spaces, are ignored.
                    // "tenantCode,memberCode" writes four rows per type.
                    String[] opsetTypeDimcodeStrs = opsetTypeDimcodeStr.split("\\,");
                    for (String dimcode : opsetTypeDimcodeStrs) {
                        if ("tenantCode".equals(dimcode)) {
                            saveOrderForPay(type, num, tenantCode, "租户", tenantCode, null, null, channelCode, channelName);

                            saveOrderForPay(type, num, tenantCode, "租户", tenantCode, channelCode, channelName, channelCode, channelName);
                        } else if ("busMember".equals(dimcode)) {
                            saveOrderForPay(type, num, busMember, "运营", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, num, busMember, "运营", tenantCode, channelCode, channelName, channelCode, channelName);
                        } else if ("memberCode".equals(dimcode)) {
                            saveOrderForPay(type, num, memberCode, "用户", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, num, memberCode, "用户", tenantCode, channelCode, channelName, channelCode, channelName);
                        } else if ("memberCcode".equals(dimcode)) {
                            saveOrderForPay(type, num, memberCcode, "门店", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, num, memberCcode, "门店", tenantCode, channelCode, channelName, channelCode, channelName);
                        }
                    }
                }
            }
        }

        // Money block: same party selection as the count block, but each row receives the net
        // amount dataBmoney instead of 1.
        if (StringUtils.isNotBlank(opsetTypeMoenyStr)) {
            String[] types = opsetTypeMoenyStr.split("\\,");
            for (String type : types) {
                if (StringUtils.isBlank(opsetTypeMoenyDimcodeStr)) {
                    saveOrderForPay(type, dataBmoney, tenantCode, "租户", tenantCode, null, null, channelCode, channelName);
                    saveOrderForPay(type, dataBmoney, busMember, "运营", tenantCode, null, null, channelCode, channelName);
                    saveOrderForPay(type, dataBmoney, memberCode, "用户", tenantCode, null, null, channelCode, channelName);
                    saveOrderForPay(type, dataBmoney, memberCcode, "门店", tenantCode, null, null, channelCode, channelName);

                    saveOrderForPay(type, dataBmoney, tenantCode, "租户", tenantCode, channelCode, channelName, channelCode, channelName);
                    saveOrderForPay(type, dataBmoney, busMember, "运营", tenantCode, channelCode, channelName, channelCode, channelName);
                    saveOrderForPay(type, dataBmoney, memberCode, "用户", tenantCode, channelCode, channelName, channelCode, channelName);
                    saveOrderForPay(type, dataBmoney, memberCcode, "门店", tenantCode, channelCode, channelName, channelCode, channelName);
                } else {
                    String[] opsetTypeMoenyDimcodeStrs = opsetTypeMoenyDimcodeStr.split("\\,");
                    for (String dimcode : opsetTypeMoenyDimcodeStrs) {
                        if ("tenantCode".equals(dimcode)) {
                            saveOrderForPay(type, dataBmoney, tenantCode, "租户", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, dataBmoney, tenantCode, "租户", tenantCode, channelCode, channelName, channelCode, channelName);
                        } else if ("busMember".equals(dimcode)) {
                            saveOrderForPay(type, dataBmoney, busMember, "运营", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, dataBmoney, busMember, "运营", tenantCode, channelCode, channelName, channelCode, channelName);
                        } else if ("memberCode".equals(dimcode)) {
                            saveOrderForPay(type, dataBmoney, memberCode, "用户", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, dataBmoney, memberCode, "用户", tenantCode, channelCode, channelName, channelCode, channelName);
                        } else if ("memberCcode".equals(dimcode)) {
                            saveOrderForPay(type, dataBmoney, memberCcode, "门店", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, dataBmoney, memberCcode, "门店", tenantCode, channelCode, channelName, channelCode, channelName);
                        }
                    }
                }
            }
        }

        // Reversal count block: each listed type receives -1 through saveOrderForPay. Unlike
        // saveOrderBack, this inserts a row holding -1 when none exists yet.
        if (StringUtils.isNotBlank(opsetTypeBackStr)) {
            String[] types = opsetTypeBackStr.split("\\,");
            for (String type : types) {
                if (StringUtils.isBlank(opsetTypeBackDimcodeStr)) {
                    saveOrderForPay(type, backnum, tenantCode, "租户", tenantCode, null, null, channelCode, channelName);
                    saveOrderForPay(type, backnum, busMember, "运营", tenantCode, null, null, channelCode, channelName);
                    saveOrderForPay(type, backnum, memberCode, "用户", tenantCode, null, null, channelCode, channelName);
                    saveOrderForPay(type, backnum, memberCcode, "门店", tenantCode, null, null, channelCode, channelName);

                    saveOrderForPay(type, backnum, tenantCode, "租户", tenantCode, channelCode, channelName, channelCode, channelName);
                    saveOrderForPay(type, backnum, busMember, "运营", tenantCode, channelCode, channelName, channelCode, channelName);
                    saveOrderForPay(type, backnum, memberCode, "用户", tenantCode, channelCode, channelName, channelCode, channelName);
                    saveOrderForPay(type, backnum, memberCcode, "门店", tenantCode, channelCode, channelName, channelCode, channelName);
                } else {
                    String[] opsetTypeBackDimcodeStrs = opsetTypeBackDimcodeStr.split("\\,");
                    for (String dimcode : opsetTypeBackDimcodeStrs) {
                        if ("tenantCode".equals(dimcode)) {
                            saveOrderForPay(type, backnum, tenantCode, "租户", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, backnum, tenantCode, "租户", tenantCode, channelCode, channelName, channelCode, channelName);
                        } else if ("busMember".equals(dimcode)) {
                            saveOrderForPay(type, backnum, busMember, "运营", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, backnum, busMember, "运营", tenantCode, channelCode, channelName, channelCode, channelName);
                        } else if ("memberCode".equals(dimcode)) {
                            saveOrderForPay(type, backnum, memberCode, "用户", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, backnum, memberCode, "用户", tenantCode, channelCode, channelName, channelCode, channelName);
                        } else if ("memberCcode".equals(dimcode)) {
                            saveOrderForPay(type, backnum, memberCcode, "门店", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, backnum, memberCcode, "门店", tenantCode, channelCode, channelName, channelCode, channelName);
                        }
                    }
                }
            }
        }
        // Reversal money block: applies backDataBmoney, computed above, with the same party
        // selection rules as the other blocks.
        if (StringUtils.isNotBlank(opsetTypeMoenyBackStr)) {
            String[] types = opsetTypeMoenyBackStr.split("\\,");
            for (String type : types) {
                if (StringUtils.isBlank(opsetTypeMoenyBackDimcodeStr)) {
                    saveOrderForPay(type, backDataBmoney, tenantCode, "租户", tenantCode, null, null, channelCode, channelName);
                    saveOrderForPay(type, backDataBmoney, busMember, "运营", tenantCode, null, null, channelCode, channelName);
                    saveOrderForPay(type, backDataBmoney, memberCode, "用户", tenantCode, null, null, channelCode, channelName);
                    saveOrderForPay(type, backDataBmoney, memberCcode, "门店", tenantCode, null, null, channelCode, channelName);

                    saveOrderForPay(type, backDataBmoney, tenantCode, "租户", tenantCode, channelCode, channelName, channelCode, channelName);
                    saveOrderForPay(type, backDataBmoney, busMember, "运营", tenantCode, channelCode, channelName, channelCode, channelName);
                    saveOrderForPay(type, backDataBmoney, memberCode, "用户", tenantCode, channelCode, channelName, channelCode, channelName);
                    saveOrderForPay(type, backDataBmoney, memberCcode, "门店", tenantCode, channelCode, channelName, channelCode, channelName);
                } else {
                    String[] opsetTypeMoenyBackDimcodeStrs = opsetTypeMoenyBackDimcodeStr.split("\\,");
                    for (String dimcode : opsetTypeMoenyBackDimcodeStrs) {
                        if ("tenantCode".equals(dimcode)) {
                            saveOrderForPay(type, backDataBmoney, tenantCode, "租户", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, backDataBmoney, tenantCode, "租户", tenantCode, channelCode, channelName, channelCode, channelName);
                        } else if ("busMember".equals(dimcode)) {
                            saveOrderForPay(type, backDataBmoney, busMember, "运营", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, backDataBmoney, busMember, "运营", tenantCode, channelCode, channelName, channelCode, channelName);
                        } else if ("memberCode".equals(dimcode)) {
                            saveOrderForPay(type, backDataBmoney, memberCode, "用户", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, backDataBmoney, memberCode, "用户", tenantCode, channelCode, channelName, channelCode, channelName);
                        } else if ("memberCcode".equals(dimcode)) {
                            saveOrderForPay(type, backDataBmoney, memberCcode, "门店", tenantCode, null, null, channelCode, channelName);
                            saveOrderForPay(type, backDataBmoney, memberCcode, "门店", tenantCode, channelCode, channelName, channelCode, channelName);
                        }
                    }
                }
            }
        }
        // "success" is returned whether or not any party code was present, so callers cannot tell
        // how many counters were written.
        return "success";
    }

}
