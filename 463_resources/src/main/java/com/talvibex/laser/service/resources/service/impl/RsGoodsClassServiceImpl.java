/*
 * Manages goods-class rows through RsGoodsClassMapper: creating, updating, changing state,
 * deleting, looking up, paging and building parent/child trees. Most write paths follow the same
 * steps. A domain object is copied onto a model and defaults are filled. The row is written
 * through the mapper. The affected rows are then turned into RsSenddataDomain entries, which are
 * persisted by RsSenddataBaseService.saveDatasendBatch, either here or by the caller. Config rows
 * attached to a class are saved and read through RsGoodsClassconfService, keyed by tenant and
 * class code. Mapper failures on reads are logged and become null or zero, while failures on
 * writes are rethrown as ApiException.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsClassMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassconfDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.UmUserinfo;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsGoodsClassconfService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品类目服务
 *
 */
public class RsGoodsClassServiceImpl extends BaseServiceImpl  implements RsGoodsClassService {
    /**
     * Prefix for every log key and ApiException code raised here, so errors can be traced back to
     * the method that raised them.
     */
    private static final String SYS_CODE = "rs.RsGoodsClassServiceImpl";

    private RsGoodsClassMapper rsGoodsClassMapper;
    private RsGoodsClassconfService rsGoodsClassconfService;
    /**
     * Package-private and set by no setter; getRsSenddataBaseService fills it on first use, so
     * read it through that getter rather than directly, where it may still be null.
     */
    RsSenddataBaseService rsSenddataBaseService;//cache
    public void setRsGoodsClassconfService(RsGoodsClassconfService rsGoodsClassconfService) {
        this.rsGoodsClassconfService = rsGoodsClassconfService;
    }
    public void setRsGoodsClassMapper(RsGoodsClassMapper rsGoodsClassMapper) {
        this.rsGoodsClassMapper = rsGoodsClassMapper;
    }

    /**
     * Takes the timestamp from the database through the mapper, so all rows share its clock; on
     * failure it logs and returns null, which then lands in the gmt fields.
     */
    private Date getSysDate() {
        try {
            return this.rsGoodsClassMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Rejects only a null domain; any non-null domain yields the empty message, so the isNotBlank
     * checks in callers fire only for null input.
     */
    private String checkGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        if (null == rsGoodsClassDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills insert defaults on a freshly copied model. Values the caller already supplied are
     * kept, except gmtModified, which is always overwritten.
     */
    private void setGoodsClassDefault(RsGoodsClass rsGoodsClass) {
        if (null == rsGoodsClass) {
            return;
        }
        if (null == rsGoodsClass.getDataState()) {
            rsGoodsClass.setDataState(0);
        }
        // gmtCreate is set only when absent, so a creation time copied from a source row survives,
        // as in saveGoodsClassInit.
        if (null == rsGoodsClass.getGmtCreate()) {
            rsGoodsClass.setGmtCreate(this.getSysDate());
        }
        rsGoodsClass.setGmtModified(this.getSysDate());
        // Code and number are generated through separate calls to the inherited getNo, scoped by
        // tenant code; a non-blank value copied from the domain is never regenerated.
        if(StringUtils.isBlank(rsGoodsClass.getGoodsClassCode())){
            rsGoodsClass.setGoodsClassCode(getNo(null,"RsGoodsClass","goodsClassCode",rsGoodsClass.getTenantCode()));
        }
        if(StringUtils.isBlank(rsGoodsClass.getGoodsClassNo())){
            rsGoodsClass.setGoodsClassNo(getNo(null,"RsGoodsClass","goodsClassNo",rsGoodsClass.getTenantCode()));
        }
        // Only null triggers the "0" default; an empty string supplied by the caller is stored as
        // it is.
        if(rsGoodsClass.getGoodsClassType()==null){
            rsGoodsClass.setGoodsClassType("0");
        }
    }

    /**
     * Returns the mapper's max code, or 0 after logging when the mapper throws, so a failure
     * cannot be told apart from an empty table.
     */
    private int getGoodsClassMaxCode() {
        int code = 0;
        try {
            return this.rsGoodsClassMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsClassMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, code and number keep whatever
     * makeGoodsClass copied onto the existing row.
     */
    private void setGoodsClassUpdataDefault(RsGoodsClass rsGoodsClass) {
        if (null == rsGoodsClass) {
            return;
        }
        rsGoodsClass.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op. makeGoodsClass returns null when the property copy fails, so
     * that failure ends here without an insert.
     */
    private void saveGoodsClassModel(RsGoodsClass rsGoodsClass) throws ApiException {
        if (null == rsGoodsClass) {
            return;
        }
        try {
            this.rsGoodsClassMapper.insert(rsGoodsClass);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsClassModel.ex", e);
        }
    }

    /**
     * Null or empty input returns before touching the mapper; otherwise the whole list goes to
     * insertBatch in one call.
     */
    public void saveBatchGoodsClassModel(List<RsGoodsClass> rsGoodsClassList) throws ApiException {

        if (ListUtil.isEmpty(rsGoodsClassList)) {
            return;
        }
        try {
            this.rsGoodsClassMapper.insertBatch(rsGoodsClassList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBatchGoodsClassModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a mapper failure, so callers cannot tell "not found"
     * from "error".
     */
    private RsGoodsClass getGoodsClassModelById(Integer goodsClassId) {
        if (null == goodsClassId) {
            return null;
        }
        try {
            return this.rsGoodsClassMapper.selectByPrimaryKey(goodsClassId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsClassModelById", e);
            return null;
        }
    }

    /**
     * When the map carries no channelCode, the rows matching the same map are scanned first and
     * the first one with a blank channel code wins. For example, filtering on tenant T and code A
     * with rows on channels "c1" and "" returns the "" row. Only if no blank-channel row exists
     * does it fall through to getByCode with the unchanged map.
     */
    public RsGoodsClass getGoodsClassModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        /**
         * 分站
         */
        if(null==map.get("channelCode") || StringUtils.isEmpty((String)map.get("channelCode"))){
            // The lookup map doubles as the query filter, so every key the caller passed narrows
            // this scan as well.
            List<RsGoodsClass> rsGoodsClasses = queryGoodsClassModelPage(map);
            for(RsGoodsClass rsGoodsClass:rsGoodsClasses){
                if(StringUtils.isBlank(rsGoodsClass.getChannelCode())){
                    return rsGoodsClass;
                }
            }
        }
        try {
            return this.rsGoodsClassMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsClassModelByCode", map + "=:=" + e);

            return null;
        }
    }

    /**
     * The delete must affect exactly one row. A mapper exception raises ".ex", and a count of zero
     * or more than one raises ".num".
     */
    public void delGoodsClassModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.rsGoodsClassMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsClassModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delGoodsClassModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delGoodsClassModelByCode, keyed by primary key; a null id is
     * silently ignored.
     */
    private void deleteGoodsClassModel(Integer goodsClassId) throws ApiException {
        if (null == goodsClassId) {
            return;
        }
        int i = 0;
        try {
            i = this.rsGoodsClassMapper.deleteByPrimaryKey(goodsClassId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGoodsClassModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteGoodsClassModel.num");
        }
    }

    /**
     * Wraps mapper exceptions but does not check the affected-row count, so updating a missing id
     * passes without error.
     */
    private void updateGoodsClassModel(RsGoodsClass rsGoodsClass) throws ApiException {
        if (null == rsGoodsClass) {
            return;
        }
        try {
            this.rsGoodsClassMapper.updateByPrimaryKeySelective(rsGoodsClass);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsClassModel.ex", e);
        }
    }

    /**
     * Both the new and the old state are passed in the map so the mapper can match on them;
     * oldDataState is put even when null. Zero affected rows raises ".null", while a null id or
     * new state returns without any update.
     */
    private void updateStateGoodsClassModel(Integer goodsClassId, Integer dataState, Integer oldDataState) throws ApiException {

        if (null == goodsClassId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsClassId", goodsClassId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.rsGoodsClassMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsClassModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsClassModel.null");
        }
    }

    /**
     * For inserts the target is a new model; for updates it is the row just loaded, so domain
     * values are laid over stored ones. A copy failure is logged and yields null.
     */
    private RsGoodsClass makeGoodsClass(RsGoodsClassDomain rsGoodsClassDomain, RsGoodsClass rsGoodsClass) {
        if (null == rsGoodsClassDomain) {
            return null;
        }
        if (null == rsGoodsClass) {
            rsGoodsClass = new RsGoodsClass();
        }
        try {
            BeanUtils.copyAllPropertys(rsGoodsClass, rsGoodsClassDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsClass", e);
            return null;
        }
        return rsGoodsClass;
    }

    /**
     * Returns null rather than an empty list when the mapper throws, so each caller has to handle
     * null as well as empty.
     */
    private List<RsGoodsClass> queryGoodsClassModelPage(Map<String, Object> parammap) {
        try {
            List<RsGoodsClass> list = rsGoodsClassMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGoodsClassModel", e);
            return null;
        }
    }

    /**
     * The record count for paging; a mapper failure is logged and reported as 0.
     */
    private int countGoodsClass(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsGoodsClassMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGoodsClass", e);
        }
        return i;
    }

    /**
     * Looks up by number using whatever keys the map holds; an empty map or a failure gives null.
     */
    public RsGoodsClass getGoodsClassModelByNo(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rsGoodsClassMapper.getByNo(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsClassModelByNo", e);
            return null;
        }
    }

    /**
     * Saves one class and persists an "add" send record for it. A null list from saveGoodsRe is
     * swapped for an empty list so saveDatasendBatch always receives a list.
     */
    @Override
    public List<RsSenddata> saveGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException {

        List<RsSenddataDomain> rsSenddata =  saveGoodsRe(rsGoodsClassDomain);
        if (null == rsSenddata) {
            rsSenddata =  new ArrayList();
        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddata);
    }

    /**
     * Builds the "add" record from the model after the insert, so the serialized JSON includes the
     * generated code and number.
     */
    private List<RsSenddataDomain> saveGoodsRe(RsGoodsClassDomain rsGoodsClassDomain) {
        RsGoodsClass rsGoodsClass = saveGoods(rsGoodsClassDomain);
        List<RsGoodsClass> goodsClasses = new ArrayList<RsGoodsClass>();
        goodsClasses.add(rsGoodsClass);
        List<RsSenddataDomain> rsSenddata = saveSenddata(goodsClasses, "add");
        return rsSenddata;
    }

    /**
     * Same insert and config save as saveGoodsClass, but it returns the model and produces no send
     * record.
     */
    @Override
    public RsGoodsClass saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException {
        return saveGoods(rsGoodsClassDomain);
    }

    /**
     * The insert comes before saveConfList because the config rows take the class code, which
     * setGoodsClassDefault may just have generated. A null domain fails inside makeModel first, so
     * the dereference at the config list is only reached with a non-null domain.
     */
    private RsGoodsClass saveGoods(RsGoodsClassDomain rsGoodsClassDomain) {
        RsGoodsClass rsGoodsClass = makeModel(rsGoodsClassDomain);
        this.saveGoodsClassModel(rsGoodsClass);
        saveConfList(rsGoodsClass, rsGoodsClassDomain.getRsGoodsClassconfDomainList());
        return rsGoodsClass;
    }

    /**
     * Shared by the single and batch insert paths. It validates, copies the domain onto a new
     * model and applies the insert defaults, but does not write anything.
     */
    private RsGoodsClass makeModel(RsGoodsClassDomain rsGoodsClassDomain) {
        String msg = this.checkGoodsClass(rsGoodsClassDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveGoodsClass.checkGoodsClass", msg);
        }
        RsGoodsClass rsGoodsClass = this.makeGoodsClass(rsGoodsClassDomain, null);
        this.setGoodsClassDefault(rsGoodsClass);
        return rsGoodsClass;
    }

    /**
     * Unlike saveGoodsClass, this returns the unsaved send-record domains so the caller can
     * persist them. An empty input is logged and returns null, not an empty list.
     */
    @Override
    public List<RsSenddataDomain> saveGoodsClassList(List<RsGoodsClassDomain> rsGoodsClassDomainList) throws ApiException {

        if (ListUtil.isEmpty(rsGoodsClassDomainList)) {
            this.logger.error(SYS_CODE + ".saveGoodsClassList", "参数为空");
            return null;
        }
        List<RsSenddataDomain> rslist = new ArrayList<RsSenddataDomain>();
        for (RsGoodsClassDomain rsGoodsClassDomain : rsGoodsClassDomainList) {
            // Each element is inserted right away, so an exception on a later element leaves the
            // earlier rows already written.
            List<RsSenddataDomain> crslist = saveGoodsRe(rsGoodsClassDomain);
            if(ListUtil.isNotEmpty(crslist)) {
                rslist.addAll(crslist);
            }
        }
        return rslist;
    }

    /**
     * Stamps every config entry with the class's code, tenant, member code and member name,
     * changing the caller's objects, and then saves them in one batch call. A missing class or
     * empty list skips the save.
     */
    private void saveConfList(RsGoodsClass rsGoodsClass, List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList) {
        if (null == rsGoodsClass || ListUtil.isEmpty(rsGoodsClassconfDomainList)) {
            return;
        }
        for (RsGoodsClassconfDomain rsGoodsClassconfDomain : rsGoodsClassconfDomainList) {
            rsGoodsClassconfDomain.setGoodsClassCode(rsGoodsClass.getGoodsClassCode());
            rsGoodsClassconfDomain.setTenantCode(rsGoodsClass.getTenantCode());
            rsGoodsClassconfDomain.setMemberCode(rsGoodsClass.getMemberCode());
            rsGoodsClassconfDomain.setMemberName(rsGoodsClass.getMemberName());
        }
        rsGoodsClassconfService.saveGoodsClassconfBatch(rsGoodsClassconfDomainList);
    }

    /**
     * Builds send-record domains without persisting them. Each row is serialized to JSON, keyed by
     * goodsClassNo as fdBizcode, with dataState as fdState and the row id as fdBizid. An empty
     * list or blank request type is logged and gives null.
     */
    private List<RsSenddataDomain> saveSenddata(List<RsGoodsClass> goodsClasses, String requestType) {
        if (ListUtil.isEmpty(goodsClasses) || StringUtils.isBlank(requestType)) {
            this.logger.error(SYS_CODE + ".saveSenddata.goodsClasses/requestType:", goodsClasses + "=:=" + requestType);
            return null;
        }
        List<RsSenddataDomain> rsSenddataDomainList=new ArrayList<RsSenddataDomain>();
        for (RsGoodsClass goodsClass : goodsClasses) {
            String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(goodsClass);
            RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
            rsSenddataDomain.setEsrequestType(requestType);
            rsSenddataDomain.setMemberCode(goodsClass.getMemberCode());
            rsSenddataDomain.setChannelCode(goodsClass.getChannelCode());
            rsSenddataDomain.setTenantCode(goodsClass.getTenantCode());
            rsSenddataDomain.setAppmanageIcode(goodsClass.getAppmanageIcode());
            rsSenddataDomain.setFdBizcode(goodsClass.getGoodsClassNo());
            rsSenddataDomain.setFdBiztype("RsGoodsClass");
            rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
            rsSenddataDomain.setFdState(goodsClass.getDataState());
            rsSenddataDomain.setFdBizid(goodsClass.getGoodsClassId());
            rsSenddataDomainList.add(rsSenddataDomain);
        }
        return rsSenddataDomainList;
    }

    /**
     * Changes state only and produces no send record.
     */
    @Override
    public void updateGoodsClassState(Integer goodsClassId, Integer dataState, Integer oldDataState) throws ApiException {

        this.updateStateGoodsClassModel(goodsClassId, dataState, oldDataState);
    }

    /**
     * Updates one class and persists the resulting "update" send record in the same call.
     */
    @Override
    public List<RsSenddata> updateGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException {
        List<RsSenddataDomain> rsSenddata=updateGoodsClassRe(rsGoodsClassDomain);
        if (null == rsSenddata) {
            rsSenddata = new ArrayList();
        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddata);
    }

    /**
     * Loads the stored row and lays the domain over it, so fields the domain does not copy keep
     * their stored values. A null domain or an id with no row raises ApiException before any
     * write.
     */
    private List<RsSenddataDomain> updateGoodsClassRe(RsGoodsClassDomain rsGoodsClassDomain) {
        String msg = this.checkGoodsClass(rsGoodsClassDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateGoodsClass.checkGoodsClass", msg);
        }
        RsGoodsClass oldRsGoodsClass = this.getGoodsClassModelById(rsGoodsClassDomain.getGoodsClassId());
        if (null == oldRsGoodsClass) {
            throw new ApiException(SYS_CODE + ".updateGoodsClass.null", "数据为空");
        }
        RsGoodsClass rsGoodsClass = this.makeGoodsClass(rsGoodsClassDomain, oldRsGoodsClass);
        this.setGoodsClassUpdataDefault(rsGoodsClass);
        this.updateGoodsClassModel(rsGoodsClass);
        // Re-reads the row after the update so the JSON in the send record matches what is stored
        // rather than the in-memory copy.
        rsGoodsClass = this.getGoodsClassModelById(rsGoodsClassDomain.getGoodsClassId());
        List<RsGoodsClass> goodsClasses = new ArrayList<RsGoodsClass>();
        goodsClasses.add(rsGoodsClass);
        List<RsSenddataDomain> rsSenddata = saveSenddata(goodsClasses, "update");

        return rsSenddata;
    }

    /**
     * Returns the row with its config list attached, or null when the id is null, missing or
     * unreadable.
     */
    @Override
    public RsGoodsClassReDomain getGoodsClass(Integer goodsClassId) {
        return makeReDomain(getGoodsClassModelById(goodsClassId));
    }

    /**
     * Deletes by id and persists the "delete" send record; a null list is replaced by an empty one
     * before the batch save.
     */
    @Override
    public List<RsSenddata> deleteGoodsClass(Integer goodsClassId) throws ApiException {
        List<RsSenddataDomain> rsSenddata=delGoodsClassRe(goodsClassId);
        if (null == rsSenddata) {
            rsSenddata = new ArrayList();
        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddata);
    }

    /**
     * The row is read before deleting because the send record needs its contents afterwards. The
     * delete itself raises unless exactly one row goes.
     */
    private List<RsSenddataDomain> delGoodsClassRe(Integer goodsClassId) {
        RsGoodsClass rsGoodsClass = getGoodsClassModelById(goodsClassId);
        this.deleteGoodsClassModel(goodsClassId);
        List<RsGoodsClass> goodsClasses = new ArrayList<RsGoodsClass>();
        goodsClasses.add(rsGoodsClass);
        List<RsSenddataDomain> rsSenddata = saveSenddata(goodsClasses, "delete");
        return rsSenddata;
    }

    /**
     * The same map drives both the list and the count. Only the record count is set on PageTools,
     * and the list may be null when the query fails.
     */
    @Override
    public QueryResult<RsGoodsClass> queryGoodsClassPage(Map<String, Object> map) {
        List<RsGoodsClass> rsGoodsClassList = this.queryGoodsClassModelPage(map);
        QueryResult<RsGoodsClass> queryResult = new QueryResult<RsGoodsClass>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countGoodsClass(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsGoodsClassList);

        return queryResult;

    }

    /**
     * An empty map returns null at once; otherwise the lookup follows the blank-channel preference
     * of getGoodsClassModelByCode.
     */
    @Override
    public RsGoodsClassReDomain getGoodsClassByCode(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        return makeReDomain(getGoodsClassModelByCode(map));
    }

    /**
     * A failed property copy is swallowed, so the caller may get a partly filled domain; the
     * config list is still attached.
     */
    private RsGoodsClassReDomain makeReDomain(RsGoodsClass rsGoodsClass) {
        if (null == rsGoodsClass) {
            return null;
        }
        RsGoodsClassReDomain rsGoodsClassReDomain = new RsGoodsClassReDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsClassReDomain, rsGoodsClass);
        } catch (Exception e) {

        }
        setConf(rsGoodsClassReDomain);
        return rsGoodsClassReDomain;
    }

    /**
     * Config rows are found by tenant code plus class code, the same pair saveConfList stamps on
     * them.
     */
    private void setConf(RsGoodsClassReDomain rsGoodsClassReDomain) {
        if (null == rsGoodsClassReDomain) {
            return;
        }
        List<RsGoodsClassconfDomain> list = rsGoodsClassconfService.queryGoodsClassconfByClasscode(rsGoodsClassReDomain.getTenantCode(), rsGoodsClassReDomain.getGoodsClassCode());
        rsGoodsClassReDomain.setRsGoodsClassconfDomainList(list);
    }

    /**
     * Reads the row first so the send record can describe it, then deletes under the
     * exactly-one-row rule. The record uses the class code, not the number used by saveSenddata.
     */
    @Override
    public List<RsSenddata> delGoodsClassByCode(Map<String, Object> map) throws ApiException {
        RsGoodsClass rsGoodsClass = getGoodsClassModelByCode(map);
        this.delGoodsClassModelByCode(map);
        return processFLowDataForHtml(rsGoodsClass, "delete");
    }

    /**
     * Looks the service up by bean name on first call and caches it in the field; later calls
     * reuse the cached instance.
     */
    public RsSenddataBaseService getRsSenddataBaseService(){
        if(null==rsSenddataBaseService){
            rsSenddataBaseService=(RsSenddataBaseService) ApplicationContextUtil.getService("rsSenddataBaseService");
        }
        return rsSenddataBaseService;
    }
    //----------------------------cache-设置静态页-Begin----------------------------
    public List<RsSenddata> processFLowDataForHtml(RsGoodsClass rsGoodsClass,String esrequestType) {
        // Builds and persists a single send record at once, unlike saveSenddata, which only builds
        // records. fdState is -1 for "delete" and 0 for any other type, and fdBizcode is the class
        // code. For example, type "insert" stores state 0, and type "delete" stores state -1.
        if (null == rsGoodsClass) {
            return null;
        }
        List<RsSenddataDomain> rsFlowDataList = new ArrayList<RsSenddataDomain>();
        String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsGoodsClass);
        int fdState = 0;
        if(esrequestType.equals("delete")){
            fdState=-1;
        }
        RsSenddataDomain rsFlowData = new RsSenddataDomain();
        rsFlowData.setEsrequestType(esrequestType);
        rsFlowData.setTenantCode(rsGoodsClass.getTenantCode());
        rsFlowData.setFdBizcode(rsGoodsClass.getGoodsClassCode());
        rsFlowData.setChannelCode(rsGoodsClass.getChannelCode());
        rsFlowData.setFdBiztype("RsGoodsClass");
        rsFlowData.setFdBizcodestr(fdBizcodestr);
        rsFlowData.setMemberCode(rsGoodsClass.getMemberCode());
        rsFlowData.setFdState(fdState);
        rsFlowDataList.add(rsFlowData);
        return getRsSenddataBaseService().saveDatasendBatch(rsFlowDataList);
    }
    //----------------------------cache-设置静态页-end----------------------------
    @Override
    public void updateStateList(String tenantCode, Integer dataState, Integer oldDataState,String goodsClassHide) throws ApiException {

        // All four arguments are required; if any is null or blank the call returns without
        // changing anything and without an error.
        if (StringUtils.isBlank(tenantCode) || null == dataState || null == oldDataState || StringUtils.isBlank(goodsClassHide)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("goodsClassHide", goodsClassHide);
        this.updateStateListModel(map);
    }

    /**
     * Runs one bulk update with no check of the affected-row count, and no send records are
     * produced for the changed rows.
     */
    private void updateStateListModel(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            rsGoodsClassMapper.updateStateBatch(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateListModel.ex", e);
        }
    }
    /**
     * Calls the remote API "um.user.queryUserinfoPage" through the inherited getQueryResutl. The
     * filter map is serialized to JSON under the key "map", selecting tenant users whose quality
     * is "bus". An empty result gives null rather than an empty list.
     */
    private List<UmUserinfo> queryUserinfo(String tenantCode){
        if(StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> pmp = new HashMap<String, Object>();
        pmp.put("tenantCode",tenantCode);
        pmp.put("userinfoQuality","bus");
        pmp.put("order",true);
        pmp.put("fuzzy",true);
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(pmp));
        QueryResult<UmUserinfo> qlist = this.getQueryResutl(apiCode,paramMap,UmUserinfo.class);
        if(null!=qlist && !ListUtil.isEmpty(qlist.getList())){
            return qlist.getList();
        }
        return null;
    }

    /**
     * Copies classes into tenantCode for each user returned by queryUserinfo. Source rows are
     * queried with the user's quality as memberCode under the fixed tenant code literal.
     */
    @Override
    public List<RsSenddata> saveGoodsClassInit(String tenantCode) throws ApiException {
        if(StringUtils.isBlank(tenantCode)){
            return null;
        }
        List<UmUserinfo> userinfoList = queryUserinfo(tenantCode);
        if(ListUtil.isEmpty(userinfoList)){
            return null;
        }
        List<RsSenddataDomain> rslist = new ArrayList<RsSenddataDomain>();
        for(UmUserinfo umUserinfo:userinfoList) {
            // The query map carries no channelCode, so the existence check below takes the
            // blank-channel branch of getGoodsClassModelByCode.
            QueryResult<RsGoodsClass> rsGoodsClassQueryResult = queryGoodsClassPage(getQueryMapParam("memberCode,tenantCode", new Object[]{umUserinfo.getUserinfoQuality(), "00000000"}));
            if(null==rsGoodsClassQueryResult || ListUtil.isEmpty(rsGoodsClassQueryResult.getList())){continue;}
            List<RsGoodsClass> rsGoodsClassList = rsGoodsClassQueryResult.getList();
            RsGoodsClass oldRsGoodsClass = null;
            RsGoodsClassDomain rsGoodsClassDomain = null;
            for(RsGoodsClass rsGoodsClass: rsGoodsClassList){
                oldRsGoodsClass = getGoodsClassModelByCode(getQueryMapParam("goodsClassCode,tenantCode",new Object[]{rsGoodsClass.getGoodsClassCode(),tenantCode}));
                // Skips a source class whose code already exists in the target tenant. For
                // example, if the source has codes X and Y and the target already holds X, only Y
                // is inserted, so a repeated run adds nothing new.
                if(null!= oldRsGoodsClass){continue;}
                rsGoodsClassDomain = makeRsGoodsClassDomain(rsGoodsClass);
                // Clearing the id makes the insert create a new row. The copied code and number
                // are non-blank, so setGoodsClassDefault keeps them and the copy shares the
                // source's identifiers.
                rsGoodsClassDomain.setGoodsClassId(null);
                rsGoodsClassDomain.setMemberCode(umUserinfo.getUserinfoCode());
                rsGoodsClassDomain.setMemberName(umUserinfo.getUserinfoCompname());
                rsGoodsClassDomain.setTenantCode(tenantCode);
                List<RsSenddataDomain> crslist = saveGoodsRe(rsGoodsClassDomain);
                if(ListUtil.isNotEmpty(crslist)) {
                    rslist.addAll(crslist);
                }
            }
        }
        // Every record collected across all users and classes is persisted in a single batch call
        // at the end.
        return getRsSenddataBaseService().saveDatasendBatch(rslist);
    }

    /**
     * Copies a model into a fresh domain; a copy failure is logged and gives null.
     */
    private RsGoodsClassDomain makeRsGoodsClassDomain(RsGoodsClass rsGoodsClass) {
        if(null == rsGoodsClass){
            return null;
        }
        RsGoodsClassDomain rsGoodsClassDomain = new RsGoodsClassDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsClassDomain, rsGoodsClass);
            return rsGoodsClassDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsGoodsClassDomain", e);
            return null;
        }
    }


    @Override
    public void processFLowDataForHtml(String tenantCode) {

    }

    /**
     * Re-emits every row of the tenant with request type "insert", so each one gets fdState 0.
     * Each row's record is persisted by its own saveDatasendBatch call, and the returned lists are
     * merged.
     */
    @Override
    public List<RsSenddata> updateGoodsClassChannelInit(String tenantCode) {

        QueryResult<RsGoodsClass> rsGoodsClassQueryResult = queryGoodsClassPage(getQueryMapParam("tenantCode", new Object[]{tenantCode}));
        if (null == rsGoodsClassQueryResult || ListUtil.isEmpty(rsGoodsClassQueryResult.getList())) {
            return null;
        }
        List<RsSenddata> relist = new ArrayList<RsSenddata>();
        for (RsGoodsClass rsGoodsClass : rsGoodsClassQueryResult.getList()) {
            List<RsSenddata> list = processFLowDataForHtml(rsGoodsClass, "insert");
            if (ListUtil.isNotEmpty(list)) {
                relist.addAll(list);
            }
        }
        return relist;

    }

    /**
     * The two methods take their arguments in different orders. This one takes parent, type,
     * channel, tenant and member, while queryClasstreeParent takes channel, tenant, type, parent
     * and member, so keep the order intact when editing.
     */
    @Override
    public List<RsGoodsClassReDomain> queryGoodsClassByParent(String goodsClassParentcode,String goodsClassType,String channelCode,String tenantCode,String memberCode) {
        return queryClasstreeParent( channelCode, tenantCode,goodsClassType,goodsClassParentcode,memberCode);
    }
    /**
     * Builds a node and fills its children recursively, passing the row's own code as the parent
     * and a null member code. This relies on parent codes forming a tree without cycles, since
     * each level queries again. A failure while copying or while building a child gives null,
     * which is then added to the parent's list.
     */
    private RsGoodsClassReDomain makeRsClasstreeReDomain(RsGoodsClass rsGoodsClass) {
        if (null == rsGoodsClass) {
            return null;
        }
        RsGoodsClassReDomain rsClasstreeReDomain = new RsGoodsClassReDomain();
        try {
            BeanUtils.copyAllPropertys(rsClasstreeReDomain, rsGoodsClass);
            rsClasstreeReDomain.setChildList(queryClasstreeParent(rsGoodsClass.getChannelCode(),rsGoodsClass.getTenantCode(),rsGoodsClass.getGoodsClassType(),rsGoodsClass.getGoodsClassCode(),null));
        } catch (Exception e) {

            return null;
        }
        return rsClasstreeReDomain;
    }
    /**
     * Returns null instead of an empty list when nothing matches, so leaf nodes end up with a null
     * child list.
     */
    private List<RsGoodsClassReDomain> queryClasstreeParent(String channelCode,String tenantCode,String goodsClassType,String goodsClassParentcode,String memberCode ){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelCode",channelCode);
        map.put("tenantCode",tenantCode);
        map.put("memberCode",memberCode);
        map.put("goodsClassType",goodsClassType);
        map.put("goodsClassParentcode",goodsClassParentcode);
        List<RsGoodsClass> rsGoodsClassList = queryGoodsClassModelPage(map);
        if (null != rsGoodsClassList && !rsGoodsClassList.isEmpty()) {
            List<RsGoodsClassReDomain> rsClasstreeReDomainList = new ArrayList<RsGoodsClassReDomain>();
            for (RsGoodsClass rsGoodsClass : rsGoodsClassList) {
                rsClasstreeReDomainList.add(makeRsClasstreeReDomain(rsGoodsClass));
            }
            return rsClasstreeReDomainList;
        }
        return null;
    }

    /**
     * Deletes every row matching the number and tenant, and the channel filter is added only when
     * a channel is given. The send records are returned unpersisted, and null is returned when
     * nothing matches.
     */
    @Override
    public List<RsSenddataDomain> deleteGoodsClassByNo(String goodsClassNo,String channelCode,String tenantCode) throws ApiException {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("goodsClassNo", goodsClassNo);
        parammap.put("tenantCode", tenantCode);
        if(StringUtils.isNotBlank(channelCode)) {
            parammap.put("channelCode", channelCode);//比对通道
        }
        List<RsGoodsClass> rsGoodsClasses=queryGoodsClassModelPage( parammap);
        if (ListUtil.isEmpty(rsGoodsClasses)) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
        for(RsGoodsClass rsGoodsClasse:rsGoodsClasses){
            // Each row is deleted by its own id under the exactly-one-row rule, so an error stops
            // the loop with the earlier rows already removed.
            List<RsSenddataDomain> rsSenddatas=delGoodsClassRe(rsGoodsClasse.getGoodsClassId());
            if(ListUtil.isNotEmpty(rsSenddatas)){
                rsSenddataList.addAll(rsSenddatas);
            }
        }
        return rsSenddataList;
    }

    /**
     * Returns a domain copy of the row found by number, or null when it is missing or the copy
     * fails.
     */
    @Override
    public RsGoodsClassDomain getGoodsClassByNo(Map<String, Object> map) throws ApiException {
        return makeRsGoodsClassDomain(getGoodsClassModelByNo(map));
    }

    /**
     * Runs each domain through the same load, overlay, update and reload steps as
     * updateGoodsClass, then persists all the records in one batch. An exception on any element
     * stops the loop.
     */
    @Override
    public List<RsSenddata> updateBatchDisGoodsClass(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException {

        if(ListUtil.isEmpty(rsGoodsClassDomains)){
            return null;
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
        for(RsGoodsClassDomain rsGoodsClassDomain:rsGoodsClassDomains){
            List<RsSenddataDomain> rsSenddatas=updateGoodsClassRe(rsGoodsClassDomain);
            if(ListUtil.isNotEmpty(rsSenddatas)){
                rsSenddataList.addAll(rsSenddatas);
            }
        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    /**
     * Like updateBatchDisGoodsClass, but each element goes through updateOrder, which writes with
     * updateOrderByPrimaryKey instead of the selective update.
     */
    @Override
    public List<RsSenddata> updateOrderBatch(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException {
        if(ListUtil.isEmpty(rsGoodsClassDomains)){
            this.logger.error(SYS_CODE + ".updateOrderBatch.","param is null");
            return null;
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
        for(RsGoodsClassDomain rsGoodsClassDomain:rsGoodsClassDomains){
            List<RsSenddataDomain> rsSenddatas=updateOrder(rsGoodsClassDomain);
            if(ListUtil.isNotEmpty(rsSenddatas)){
                rsSenddataList.addAll(rsSenddatas);
            }
        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    /**
     * Upserts by old number. An existing match gets only its name, order and hide flag updated,
     * while a missing one is built as a new model and queued. All queued models are inserted in
     * one batch. For example, three domains of which one already exists give one update, two
     * inserts and three send records.
     */
    @Override
    public List<RsSenddata> saveBatchDisGoodsClass(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException {

        if(ListUtil.isEmpty(rsGoodsClassDomains)){
            return null;
        }
        // This single map is reused for every element, so keys put in one iteration remain for
        // later ones unless overwritten or removed.
        Map<String, Object> parammap = new HashMap<String, Object>();
        List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
        List<RsGoodsClass> goodsClasseList = new ArrayList<>();
        List<RsGoodsClass> goodsClasses = new ArrayList<RsGoodsClass>();
        for(RsGoodsClassDomain rsGoodsClassDomain:rsGoodsClassDomains){
            parammap.put("goodsClassOldno",rsGoodsClassDomain.getGoodsClassOldno());
            parammap.put("tenantCode", rsGoodsClassDomain.getTenantCode());
            parammap.put("channelCode", rsGoodsClassDomain.getChannelCode());
            if(StringUtils.isBlank(rsGoodsClassDomain.getChannelCode())) {
                // The supplier code narrows the match only for rows without a channel.
                parammap.put("memberCode", rsGoodsClassDomain.getMemberCode());//比对供应商
            } else {
                // The map is reused across elements, so for example an element without a channel
                // followed by one with a channel would otherwise still carry the first element's
                // member code into the second lookup.
                parammap.remove("memberCode");
            }

            RsGoodsClass rctDomain=getGoodsClassModelByNo(parammap);
            if(null== rctDomain){
                RsGoodsClass rsGoodsClass = this.makeModel(rsGoodsClassDomain);
                goodsClasseList.add(rsGoodsClass);
                continue;
            }
            // Only these three fields are carried over to the existing row; every other domain
            // field is ignored on this path.
            rctDomain.setGoodsClassName(rsGoodsClassDomain.getGoodsClassName());
            rctDomain.setGoodsClassOrder(rsGoodsClassDomain.getGoodsClassOrder());
            rctDomain.setGoodsClassHide(rsGoodsClassDomain.getGoodsClassHide());
            this.updateGoodsClassModel(rctDomain);
            goodsClasses.add(rctDomain);
        }
        // New rows are inserted in one batch before their "add" records are built, so the JSON
        // reflects the models after insertBatch.
        if(ListUtil.isNotEmpty(goodsClasseList)){
            this.saveBatchGoodsClassModel(goodsClasseList);
            List<RsSenddataDomain> skursSenddataList=saveSenddata(goodsClasseList, "add");
            if(ListUtil.isNotEmpty(skursSenddataList)){
                rsSenddataList.addAll(skursSenddataList);
            }
        }
        this.logger.error(SYS_CODE + ".updateGoodsClassRe.666",JsonUtil.buildNormalBinder().toJson(goodsClasses));
        // When nothing was updated the list is empty, so saveSenddata logs and returns null, and
        // the isNotEmpty check then skips it.
        List<RsSenddataDomain> skursSenddataList = saveSenddata(goodsClasses, "update");
        if(ListUtil.isNotEmpty(skursSenddataList)){
            rsSenddataList.addAll(skursSenddataList);
        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    //只更新排序
    public List<RsSenddataDomain> updateOrder(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException {
        // A null domain or a null id raises at once. A missing row raises with the
        // ".updateGoodsClass.null" code, which is shared with updateGoodsClassRe, so log searches
        // on that code match both paths.
        if (null==rsGoodsClassDomain || null == rsGoodsClassDomain.getGoodsClassId()) {
            throw new ApiException(SYS_CODE + ".updateOrder.null", "参数为空！");
        }
        RsGoodsClass oldRsGoodsClass = this.getGoodsClassModelById(rsGoodsClassDomain.getGoodsClassId());
        if (null == oldRsGoodsClass) {
            throw new ApiException(SYS_CODE + ".updateGoodsClass.null", "数据为空");
        }
        // The full domain is still laid over the stored row, but only the mapper's order update
        // persists it; the re-read below then returns the stored state.
        RsGoodsClass rsGoodsClass = this.makeGoodsClass(rsGoodsClassDomain, oldRsGoodsClass);
        this.setGoodsClassUpdataDefault(rsGoodsClass);
        this.updateOrderByPrimaryKey(rsGoodsClass);
        rsGoodsClass = this.getGoodsClassModelById(rsGoodsClassDomain.getGoodsClassId());
        List<RsGoodsClass> goodsClasses = new ArrayList<RsGoodsClass>();
        goodsClasses.add(rsGoodsClass);
        List<RsSenddataDomain> rsSenddata = saveSenddata(goodsClasses, "update");

        return rsSenddata;
    }

    /**
     * Like updateGoodsClassModel, it wraps mapper exceptions and does not check how many rows were
     * affected.
     */
    private void updateOrderByPrimaryKey(RsGoodsClass rsGoodsClass) throws ApiException {
        if (null == rsGoodsClass) {
            return;
        }
        try {
            this.rsGoodsClassMapper.updateOrderByPrimaryKey(rsGoodsClass);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderByPrimaryKey.ex", e);
        }
    }

    @Override
    public List<RsSenddata> deleteGoodsClassByCode(String goodsClassCode,String channelCode,String tenantCode) throws ApiException {

        // A blank code is logged and returns null before any query, so this method never deletes
        // unfiltered by code.
        if(StringUtils.isBlank(goodsClassCode)){
            this.logger.error(SYS_CODE + ".deleteGoodsClassByCode.","goodsClassCode is null "+channelCode+"=:="+tenantCode);
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("goodsClassCode", goodsClassCode);
        parammap.put("tenantCode", tenantCode);
        if(StringUtils.isNotBlank(channelCode)) {
            parammap.put("channelCode", channelCode);//比对通道
        }
        // Matches by code and tenant, plus channel when one is given. Each match is deleted by id
        // under the exactly-one-row rule.
        List<RsGoodsClass> rsGoodsClasses=queryGoodsClassModelPage( parammap);
        if (ListUtil.isEmpty(rsGoodsClasses)) {
            this.logger.error(SYS_CODE + ".deleteGoodsClassByCode.","rsGoodsClasses is null "+parammap);
            return null;
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
        for(RsGoodsClass rsGoodsClasse:rsGoodsClasses){
            List<RsSenddataDomain> rsSenddatas=delGoodsClassRe(rsGoodsClasse.getGoodsClassId());
            if(ListUtil.isNotEmpty(rsSenddatas)){
                rsSenddataList.addAll(rsSenddatas);
            }
        }
        // Unlike deleteGoodsClassByNo, the collected records are persisted here before returning.
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

}
