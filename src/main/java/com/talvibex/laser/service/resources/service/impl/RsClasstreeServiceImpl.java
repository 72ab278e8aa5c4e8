/*
 * Manages category tree records (RsClasstree) per tenant: validating and inserting them, updating
 * them, changing their state, deleting them, and reading them back as flat lists, nested subtrees
 * or ancestor paths. Every database access goes through the mapper. Most create, update and delete
 * paths then build RsSenddataDomain records from the affected row and pass them to the lazily
 * fetched send-data service, returning the resulting RsSenddata list to the caller. Domains and
 * models are converted by property copying. Most read failures are logged and become null, while
 * write failures become ApiException. The initialization methods copy the rows of one fixed tenant
 * code into another tenant, or into a tenant and channel, skipping codes that already exist there.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsClasstreeMapper;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.enums.ChannelCodeEnum;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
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

import org.apache.commons.collections.CollectionUtils;

/**
 * 树服务
 */
public class RsClasstreeServiceImpl extends BaseServiceImpl implements RsClasstreeService {

    /**
     * Prefix for every ApiException code and for most log keys raised here; the method name and a
     * suffix such as ".ex", ".num" or ".null" are appended to it.
     */
    private static final String SYS_CODE = "rs.RsClasstreeServiceImpl";

    /**
     * Injected through the setter below; every database read and write in this service uses it.
     */
    private RsClasstreeMapper rsClasstreeMapper;
    /**
     * No setter fills this field; getRsSenddataBaseService fetches it from the application context
     * on first use, so always go through that getter rather than reading the field.
     */
    RsSenddataBaseService rsSenddataBaseService;

    public RsClasstreeMapper getRsClasstreeMapper() {
        return rsClasstreeMapper;
    }

    public void setRsClasstreeMapper(RsClasstreeMapper rsClasstreeMapper) {
        this.rsClasstreeMapper = rsClasstreeMapper;
    }

    /**
     * Takes the current time from the database through the mapper, so created and modified
     * timestamps follow the database server and not the local clock. A failed read is logged and
     * returns null, and that null then lands in the timestamp fields.
     */
    private Date getSysDate() {
        try {
            return this.rsClasstreeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the problems joined with
     * semicolons; callers treat any non-blank result as a failure. Example: a domain with a blank
     * name and a blank tenant gives "ClasstreeName为空;TenantCode为空;". A null domain short-circuits
     * with its own message.
     */
    private String checkClasstree(RsClasstreeDomain rsClasstreeDomain) {
        if (null == rsClasstreeDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(rsClasstreeDomain.getClasstreeName())) {
            msg += "ClasstreeName为空;";
        }
        if (StringUtils.isBlank(rsClasstreeDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults before an insert. Data state 0 and create time are set only when absent, and
     * the modified time is always set. classtreeCode and classtreeNo come from the inherited
     * number generator, scoped by tenant code, only when blank. Because codes supplied by the
     * caller are kept, the initialization copies keep the source row's codes.
     */
    private void setClasstreeDefault(RsClasstree rsClasstree) {
        if (null == rsClasstree) {
            return;
        }
        if (null == rsClasstree.getDataState()) {
            rsClasstree.setDataState(0);
        }
        if (null == rsClasstree.getGmtCreate()) {
            rsClasstree.setGmtCreate(getSysDate());
        }
        // Reset on every insert, even when the caller supplied a modified time.
        rsClasstree.setGmtModified(getSysDate());
        if (StringUtils.isBlank(rsClasstree.getClasstreeCode())) {
            rsClasstree.setClasstreeCode(getNo(null, "RsClasstree", "classtreeCode", rsClasstree.getTenantCode()));
        }
		if (StringUtils.isBlank(rsClasstree.getClasstreeNo())) {
			rsClasstree.setClasstreeNo( getNo(null, "RsClasstree", "classtreeNo", rsClasstree.getTenantCode()));
        }
    }

    private int getClasstreeMaxCode() {
        int code = 0;
        try {
            return this.rsClasstreeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getClasstreeMaxCode", e);
        }
        return code;
    }

    /**
     * The update path only refreshes the modified time; create time, state and codes come from the
     * stored row merged with the domain.
     */
    private void setClasstreeUpdataDefault(RsClasstree rsClasstree) {
        if (null == rsClasstree) {
            return;
        }
        rsClasstree.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper error is wrapped in an ApiException so the
     * caller sees the failure instead of a log line.
     */
    private void saveClasstreeModel(RsClasstree rsClasstree) throws ApiException {
        if (null == rsClasstree) {
            return;
        }
        try {
            this.rsClasstreeMapper.insert(rsClasstree);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveClasstreeModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in a single mapper batch call; a null or empty list is a no-op, and
     * any failure surfaces as one ApiException for the whole batch.
     */
    private void saveClasstreeListModel(List<RsClasstree> rsClasstrees) throws ApiException {
        if (ListUtil.isEmpty(rsClasstrees)) {
            return;
        }
        try {
            this.rsClasstreeMapper.insertBatch(rsClasstrees);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveClasstreeListModel.ex", e);
        }
    }

    /**
     * A null id and a mapper error both come back as null, so callers cannot tell a missing row
     * from a failed read.
     */
    private RsClasstree getClasstreeModelById(Integer classtreeId) {
        if (null == classtreeId) {
            return null;
        }
        try {
            return this.rsClasstreeMapper.selectByPrimaryKey(classtreeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getClasstreeModelById", e);
            return null;
        }
    }

    /**
     * When the map has no channelCode, first runs a query with the same filters and returns the
     * first row whose own channelCode is blank, so a channel-less record wins over
     * channel-specific ones that share the code. Only when none is found, or when a channel code
     * was given, does it fall back to the mapper's getByCode lookup. Example: {classtreeCode,
     * tenantCode} matching one row with channel "A" and one with a blank channel returns the blank
     * one.
     */
    public RsClasstree getClasstreeModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        // A channelCode value, when present, must be a String because of the cast.
        if(null == map.get("channelCode") || StringUtils.isEmpty((String)map.get("channelCode"))){
            List<RsClasstree> rsClasstrees = this.queryClasstreeModelPage(map);
            for(RsClasstree rsClasstree:rsClasstrees){
                if(StringUtils.isBlank(rsClasstree.getChannelCode())){
                    return rsClasstree;
                }
            }
        }
        try {
            return this.rsClasstreeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getClasstreeModelByCode", map+"=:="+e);
            return null;
        }
    }


    /**
     * Deletes by the given filter map and requires exactly one affected row. Zero or several
     * deleted rows raise the ".num" ApiException, and a mapper error raises ".ex". A null or empty
     * map returns without deleting anything.
     */
    public void delClasstreeModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = this.rsClasstreeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delClasstreeModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delClasstreeModelByCode.num");
        }
		
    }

    /**
     * Applies the same exactly-one-row rule as the delete by code, but keyed by primary key; a
     * null id is a no-op.
     */
    private void deleteClasstreeModel(Integer classtreeId) throws ApiException {
        if (null == classtreeId) {
            return;
        }
        int i = 0;
        try {
            i = this.rsClasstreeMapper.deleteByPrimaryKey(classtreeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteClasstreeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteClasstreeModel.num");
        }
    }

    /**
     * Unlike the delete helpers, this does not check the affected row count; only a mapper
     * exception is turned into an ApiException.
     */
    private void updateClasstreeModel(RsClasstree rsClasstree) throws ApiException {
        if (null == rsClasstree) {
            return;
        }
        try {
            this.rsClasstreeMapper.updateByPrimaryKeySelective(rsClasstree);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateClasstreeModel.ex", e);
        }
    }

    /**
     * The map carries the id, the new state and oldDataState. The mapper call must report at least
     * one affected row, otherwise the ".null" ApiException is thrown. A null id or a null new
     * state returns without touching the database; a null oldDataState is passed through as it is.
     */
    private void updateStateClasstreeModel(Integer classtreeId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == classtreeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("classtreeId", classtreeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.rsClasstreeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateClasstreeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateClasstreeModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new model when none is
     * passed. For updates the stored row is passed, so the copied values land on top of what is
     * stored. A copy failure is logged and returns null.
     */
    private RsClasstree makeClasstree(RsClasstreeDomain rsClasstreeDomain, RsClasstree rsClasstree) {
        if (null == rsClasstreeDomain) {
            return null;
        }
        if (null == rsClasstree) {
            rsClasstree = new RsClasstree();
        }
        try {
            BeanUtils.copyAllPropertys(rsClasstree, rsClasstreeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeClasstree", e);
            return null;
        }
        return rsClasstree;
    }

    /**
     * Runs the mapper's query with whatever filter map is given; errors are logged and return null
     * instead of throwing.
     */
    private List<RsClasstree> queryClasstreeModelPage(
            Map<String, Object> parammap) {
        try {
            return rsClasstreeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryClasstreeModel", e);
            return null;
        }   
    }

    /**
     * Counts rows for the same filter map and supplies the record count of page results; errors
     * give 0.
     */
    private int countClasstree(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsClasstreeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countClasstree", e);
        }
        return i;
    }

    /**
     * The public save always records an "add" send-data entry as well; saveClasstreeRe with false
     * skips that entry.
     */
    @Override
    public List<RsSenddata> saveClasstree(RsClasstreeDomain rsClasstreeDomain) throws ApiException {
        return saveClasstreeRe(rsClasstreeDomain,true);
    }

    /**
     * Validates the domain, builds the model, fills defaults and inserts it, then writes the
     * resulting classtreeCode back onto the caller's domain. It always records one flow entry
     * through processFLowDataForHtml. When flag is true it also records an "add" send-data entry,
     * and the two lists are merged into the result. The initialization methods pass false.
     */
    public List<RsSenddata> saveClasstreeRe(RsClasstreeDomain rsClasstreeDomain,boolean flag) throws ApiException {
        String msg = checkClasstree(rsClasstreeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveClasstree.checkClasstree", msg);
        }
        RsClasstree rsClasstree = makeClasstree(rsClasstreeDomain, null);
        setClasstreeDefault(rsClasstree);
        saveClasstreeModel(rsClasstree);
        // The code exists only after setClasstreeDefault has run, and it is copied back only after
        // the insert has succeeded.
        rsClasstreeDomain.setClasstreeCode(rsClasstree.getClasstreeCode());
        // With "update" the flow entry gets state 0; only "deleteop" gives -1.
        List<RsSenddata> reSenddate = processFLowDataForHtml(rsClasstree,"update");
        if(flag){
            List<RsClasstree> rsClasstrees = new ArrayList<>();
            rsClasstrees.add(rsClasstree);
            List<RsSenddata> rsSenddata = saveSenddata(rsClasstrees, "add");
            if (null != rsSenddata) {
                reSenddate.addAll(rsSenddata);
            }
        }
        return reSenddate;
    }

    /**
     * Validates every item before inserting any of them, so one invalid domain rejects the whole
     * list. All rows then go in one batch insert. Unlike the single save, no send-data entries are
     * produced.
     */
    @Override
    public void saveClasstreeList(List<RsClasstreeDomain> rsClasstreeDomains) throws ApiException {
        if (ListUtil.isEmpty(rsClasstreeDomains)) {
            return;
        }
        List<RsClasstree> rsClasstrees = new ArrayList<RsClasstree>();
        for (RsClasstreeDomain rsClasstreeDomain : rsClasstreeDomains) {
            String msg = checkClasstree(rsClasstreeDomain);
            if (StringUtils.isNotBlank(msg)) {
                throw new ApiException(SYS_CODE + ".saveClasstreeList.checkClasstree", msg);
            }
            RsClasstree rsClasstree = makeClasstree(rsClasstreeDomain, null);
            setClasstreeDefault(rsClasstree);
            rsClasstrees.add(rsClasstree);
        }
        if (ListUtil.isNotEmpty(rsClasstrees)) {
            saveClasstreeListModel(rsClasstrees);
        }

    }

    /**
     * See updateStateClasstreeModel for the null and row-count rules.
     */
    @Override
    public void updateClasstreeState(Integer classtreeId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateClasstreeModel(classtreeId, dataState, oldDataState);
    }

    /**
     * Requires a valid domain whose classtreeId points to an existing row. The domain is copied
     * over that stored row, the modified time is refreshed and the row is updated. The row is then
     * read again so that the "update" send-data entry carries the stored values, including columns
     * the domain did not set. The result is never null: when no entries were saved an empty list
     * is returned.
     */
    @Override
    public List<RsSenddata> updateClasstree(RsClasstreeDomain rsClasstreeDomain) throws ApiException {
        String msg = checkClasstree(rsClasstreeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateClasstree.checkClasstree", msg);
        }
        RsClasstree oldRsClasstree = getClasstreeModelById(rsClasstreeDomain.getClasstreeId());
        if (null == oldRsClasstree) {
            throw new ApiException(SYS_CODE + ".updateClasstree.null", "数据为空");
        }
        RsClasstree rsClasstree = makeClasstree(rsClasstreeDomain, oldRsClasstree);
        setClasstreeUpdataDefault(rsClasstree);
        updateClasstreeModel(rsClasstree);
        // Read again because the send-data payload is serialized from this object, and it should
        // reflect what was actually stored.
        rsClasstree = getClasstreeModelById(rsClasstreeDomain.getClasstreeId());
        List<RsClasstree> rsClasstrees = new ArrayList<>();
        rsClasstrees.add(rsClasstree);
        List<RsSenddata> rsSenddata = saveSenddata(rsClasstrees, "update");
		if (null == rsSenddata) {
			rsSenddata = new ArrayList<>();
		}
        return rsSenddata;
    }

    @Override
    public RsClasstree getClasstree(Integer classtreeId) {
        return getClasstreeModelById(classtreeId);
    }

    /**
     * The row is loaded first because the "delete" send-data entry is built from it. The row is
     * then deleted, which must affect exactly one row or an ApiException is thrown. Finally a
     * "deleteop" flow entry with state -1 is recorded. Only the send-data list is returned; the
     * flow result is discarded. A missing row throws ".deleteClasstree.null".
     */
    @Override
    public List<RsSenddata> deleteClasstree(Integer classtreeId) throws ApiException {
        RsClasstree rsClasstree = getClasstree(classtreeId);
        if (null == rsClasstree) {
            throw new ApiException(SYS_CODE + ".deleteClasstree.null");
        }
        List<RsClasstree> rsBrands = new ArrayList<>();
        rsBrands.add(rsClasstree);
        List<RsSenddata> rsSenddata = saveSenddata(rsBrands, "delete");
		if (null == rsSenddata) {
			rsSenddata = new ArrayList<>();
		}
        deleteClasstreeModel(classtreeId);
		processFLowDataForHtml(rsClasstree, "deleteop");
		return rsSenddata;
    }

    /**
     * send 标识
     *
     * @param rsClasstrees
     * @param requestType(add,update,delete)
     */
    private List<RsSenddata> saveSenddata(List<RsClasstree> rsClasstrees, String requestType) {
        // Builds one RsSenddataDomain per model: the model serialized to JSON as payload,
        // classtreeNo as business code, the model id as business id, and its data state. All of
        // them are saved in one batch through the send-data service. Returns null when the list is
        // empty or the request type is blank; public callers replace that null with an empty list.
        if (ListUtil.isEmpty(rsClasstrees) || StringUtils.isBlank(requestType)) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<>();
        for (RsClasstree rsClasstree : rsClasstrees) {
            String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsClasstree);
            RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
            rsSenddataDomain.setEsrequestType(requestType);
            rsSenddataDomain.setMemberCode(rsClasstree.getMemberCode());
            rsSenddataDomain.setChannelCode(rsClasstree.getChannelCode());
            rsSenddataDomain.setTenantCode(rsClasstree.getTenantCode());
            rsSenddataDomain.setAppmanageIcode(rsClasstree.getAppmanageIcode());
            // The business code here is classtreeNo, while processFLowDataForHtml uses
            // classtreeCode.
            rsSenddataDomain.setFdBizcode(rsClasstree.getClasstreeNo());
            rsSenddataDomain.setFdBiztype("RsClasstree");
            rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
            rsSenddataDomain.setFdState(rsClasstree.getDataState());
            rsSenddataDomain.setFdBizid(rsClasstree.getClasstreeId());
            rsSenddataDomainList.add(rsSenddataDomain);
        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataDomainList);
    }

    /**
     * Looks the row up through the mapper's getByNo with the given filters; an empty map or a
     * mapper error gives null.
     */
    public RsClasstree getClasstreeModelByNo(Map<String, Object> parammap) {
        if (MapUtil.isEmpty(parammap)) {
            return null;
        }
        try {
            return this.rsClasstreeMapper.getByNo(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getClasstreeModelByNo", e);
            return null;
        }
    }

    /**
     * Builds a page result from two queries run with the same filter map: the rows from the
     * mapper's query and the total from its count. If the query fails the list is null, while the
     * count may still be filled.
     */
    @Override
    public QueryResult<RsClasstree> queryClasstreePage(Map<String, Object> map) {
        List<RsClasstree> rsClasstreeList = queryClasstreeModelPage(map);
        QueryResult<RsClasstree> queryResult = new QueryResult<RsClasstree>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countClasstree(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsClasstreeList);
        return queryResult;
    }

    /**
     * Returns the root nodes (parent code "-1") for the member and tenant, each expanded into its
     * full subtree by makeRsClasstreeReDomain. When there are no roots it returns null rather than
     * an empty list.
     */
    @Override
    public List<RsClasstreeReDomain> queryClasstree(String memberCode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        map.put("classtreeParentcode","-1");
        List<RsClasstree> rsClasstreeList = queryClasstreeModelPage(map);
        if (null != rsClasstreeList && !rsClasstreeList.isEmpty()) {
            List<RsClasstreeReDomain> rsClasstreeReDomainList = new ArrayList<>();
            for (RsClasstree rsClasstree : rsClasstreeList) {
                rsClasstreeReDomainList.add(makeRsClasstreeReDomain(rsClasstree));
            }
            return rsClasstreeReDomainList;
        }
        return null;
    }

    /**
     * Builds the same tree from any parent code. A blank parent code falls back to "-1", the
     * roots, while a blank tenant returns null before any query is run.
     */
    @Override
    public List<RsClasstreeReDomain> queryClasstreeByParent(String classtreeParentcode, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(tenantCode)){
            return null;
        }
        if(StringUtils.isBlank(classtreeParentcode)){
            classtreeParentcode="-1";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        map.put("classtreeParentcode",classtreeParentcode);
        List<RsClasstree> rsClasstreeList = queryClasstreeModelPage(map);
        if (null != rsClasstreeList && !rsClasstreeList.isEmpty()) {
            List<RsClasstreeReDomain> rsClasstreeReDomainList = new ArrayList<>();
            for (RsClasstree rsClasstree : rsClasstreeList) {
                rsClasstreeReDomainList.add(makeRsClasstreeReDomain(rsClasstree));
            }
            return rsClasstreeReDomainList;
        }
        return null;
    }

    /**
     * Finds every row with this number in the tenant, narrowed to a channel only when one is
     * given. Each row is deleted through deleteClasstree, and their send-data entries are
     * collected. Returns null when nothing matches; a failing delete throws and ends the loop.
     */
    @Override
    public List<RsSenddata> deleteClasstreeByNo(String classtreeNo, String channelCode, String tenantCode) throws ApiException {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("classtreeNo", classtreeNo);
        parammap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(channelCode)) {
            parammap.put("channelCode", channelCode);
        }
        List<RsClasstree> rsClasstrees = queryClasstreeModelPage(parammap);
        if (null != rsClasstrees && !ListUtil.isEmpty(rsClasstrees)) {
            List<RsSenddata> rsSenddataList = new ArrayList<>();
            for (RsClasstree rsClasstree : rsClasstrees) {
                List<RsSenddata> rsSenddatas = deleteClasstree(rsClasstree.getClasstreeId());
                if (ListUtil.isNotEmpty(rsSenddatas)) {
                    rsSenddataList.addAll(rsSenddatas);
                }
            }
            return rsSenddataList;
        }
        return null;
    }

    /**
     * Converts the result of the number lookup into a domain; null when nothing is found or the
     * copy fails.
     */
    @Override
    public RsClasstreeDomain getClasstreeByNo(Map<String, Object> map) throws ApiException {
        return
                makeClassTreeDomain(getClasstreeModelByNo(map));
    }

    /**
     * Runs updateClasstree for each domain in order and merges their send-data lists; the first
     * failure throws and ends the loop.
     */
    @Override
    public List<RsSenddata> updateBatchDisClasstree(List<RsClasstreeDomain> rsClasstreeDomains) throws ApiException {
        if (ListUtil.isEmpty(rsClasstreeDomains)) {
            return null;
        }
        List<RsSenddata> rsSenddataList = new ArrayList<>();
        for (RsClasstreeDomain rsClasstreeDomain : rsClasstreeDomains) {
            List<RsSenddata> rsSenddatas = updateClasstree(rsClasstreeDomain);
            if (ListUtil.isNotEmpty(rsSenddatas)) {
                rsSenddataList.addAll(rsSenddatas);
            }
        }
        return rsSenddataList;
    }

    /**
     * Upsert keyed by classtreeOldno, tenant and channel, plus member code when there is no
     * channel. A domain with no stored match is inserted through saveClasstree, which also records
     * an "add" send-data entry. A matched row gets only its name replaced before updateClasstree
     * runs, and its other stored fields stay as they are.
     */
    @Override
    public List<RsSenddata> saveBatchDisClasstree(List<RsClasstreeDomain> rsClasstreeDomains) throws ApiException {
        if (ListUtil.isEmpty(rsClasstreeDomains)) {
            return null;
        }
        // parammap is reused across iterations. memberCode is set only when channelCode is blank
        // and is removed otherwise, so a memberCode from an earlier item does not stay in the
        // lookup for later items that have a channel code.
        Map<String, Object> parammap = new HashMap<>();
        List<RsSenddata> rsSenddataList = new ArrayList<>();
        for (RsClasstreeDomain rsClasstreeDomain : rsClasstreeDomains) {
            parammap.put("classtreeOldno", rsClasstreeDomain.getClasstreeOldno());
            parammap.put("tenantCode", rsClasstreeDomain.getTenantCode());
            parammap.put("channelCode", rsClasstreeDomain.getChannelCode());
            if (StringUtils.isBlank(rsClasstreeDomain.getChannelCode())) {
                parammap.put("memberCode", rsClasstreeDomain.getMemberCode());
            } else {
                parammap.remove("memberCode");
            }
            // Returns null both when nothing matches and when the lookup or the copy fails, and
            // either case leads to an insert.
            RsClasstreeDomain rctDomain = getClasstreeByNo(parammap);
            if (null == rctDomain) {
                List<RsSenddata> skursSenddataList = saveClasstree(rsClasstreeDomain);
                if (ListUtil.isNotEmpty(skursSenddataList)) {
                    rsSenddataList.addAll(skursSenddataList);
                }
                continue;
            }
            rctDomain.setClasstreeName(rsClasstreeDomain.getClasstreeName());
            List<RsSenddata> skursSenddataList = updateClasstree(rctDomain);
            if (ListUtil.isNotEmpty(skursSenddataList)) {
                rsSenddataList.addAll(skursSenddataList);
            }
        }
        return rsSenddataList;
    }

    /**
     * Passes a null channel, which leaves the channelCode key out of the query, so rows of any
     * channel can match.
     */
    @Override
    public RsClasstree checkClasstreeName(String classtreeName, String tenantCode) {
        return checkClasstreeNameByChannelCode(classtreeName, tenantCode, null);
    }

    /**
     * Looks for a row with this exact name in the tenant whose classtreeLast is "0", optionally
     * limited to a channel, and returns the first match or null. A null channelCode drops the
     * channel filter entirely, while an empty string is still passed as a filter value. A blank
     * name or tenant returns null before querying.
     */
    @Override
    public RsClasstree checkClasstreeNameByChannelCode(String classtreeName, String tenantCode,String channelCode) {
        if (StringUtils.isBlank(classtreeName) ||  StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String classtreeLast = "0";
        Map<String, Object> paramMap = null;
        if(channelCode == null) {
             paramMap =  getQueryMapParam("classtreeName,tenantCode,classtreeLast",
                    new Object[]{classtreeName, tenantCode, classtreeLast});
        }else{
             paramMap =  getQueryMapParam("classtreeName,tenantCode,classtreeLast,channelCode",
                    new Object[]{classtreeName, tenantCode, classtreeLast,channelCode});
        }
        logger.error("checkClasstreeNameByChannelCode->paramMap:" + JSON.toJSONString(paramMap));

        // Called directly on the mapper and not through queryClasstreeModelPage, so a mapper
        // exception here propagates to the caller.
        List<RsClasstree> classtrees  = this.rsClasstreeMapper.query(paramMap);

        logger.error("checkClasstreeNameByChannelCode->classtrees:" + JSON.toJSONString(classtrees));
        if (CollectionUtils.isEmpty(classtrees)) {
            return null;
        }
        return classtrees.get(0);
    }

    /**
     * Copies the row into a return domain and attaches its children: the rows whose parent code
     * equals this row's code. Those children go through this method again, so the whole subtree is
     * built with one query per node. Any exception during the copy or the child build turns this
     * node into null inside its parent's list.
     */
    private RsClasstreeReDomain makeRsClasstreeReDomain(RsClasstree rsClasstree) {
        if (null == rsClasstree) {
            return null;
        }
        RsClasstreeReDomain rsClasstreeReDomain = new RsClasstreeReDomain();
        try {
            BeanUtils.copyAllPropertys(rsClasstreeReDomain, rsClasstree);
            rsClasstreeReDomain.setChildList(
                    queryClasstreeParent(rsClasstree.getMemberCode(),
                            rsClasstree.getTenantCode(),
                            rsClasstree.getClasstreeCode()));
            return rsClasstreeReDomain;
        } catch (Exception e) {
            return null;
        }

    }


    /**
     * Queries the direct children of the given parent code within the member and tenant and
     * expands each of them. It returns null when there are no children, so leaf nodes carry a null
     * child list.
     */
    private List<RsClasstreeReDomain> queryClasstreeParent(String memberCode, String tenantCode, String classtreeParentcode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        map.put("classtreeParentcode", classtreeParentcode);
        List<RsClasstree> rsClasstreeList = queryClasstreeModelPage(map);
        if (null != rsClasstreeList && !rsClasstreeList.isEmpty()) {
            List<RsClasstreeReDomain> rsClasstreeReDomainList = new ArrayList<>();
            for (RsClasstree rsClasstree : rsClasstreeList) {
                rsClasstreeReDomainList.add(makeRsClasstreeReDomain(rsClasstree));
            }
            return rsClasstreeReDomainList;
        }
        return null;
    }


    /**
     * An empty map returns null; otherwise getClasstreeModelByCode runs, including its preference
     * for rows without a channel.
     */
    @Override
    public RsClasstree getClasstreeByCode(Map<String, Object> mapParam) {
        if(MapUtil.isEmpty(mapParam)){
            return null;
        }
        return getClasstreeModelByCode(mapParam);
    }

    /**
     * Runs the same lookup and converts the row to a domain; null when nothing is found.
     */
    public RsClasstreeDomain getClasstreeDomainByCode(Map<String, Object> mapParam) {
        if(MapUtil.isEmpty(mapParam)){
            return null;
        }
        return makeClassTreeDomain(getClasstreeModelByCode(mapParam));
    }

    /**
     * The row is read before the delete so that the flow entry can be built from it afterwards,
     * and the delete must remove exactly one row. If the read finds nothing,
     * processFLowDataForHtml receives null and records nothing.
     */
    @Override
    public void delClasstreeByCode(Map<String, Object> mapParam) throws ApiException {
		RsClasstree rsClasstree = getClasstreeByCode(mapParam);
        delClasstreeModelByCode(mapParam);
		processFLowDataForHtml(rsClasstree, "deleteop");
    }


    /**
     * A null map returns null; otherwise the mapper's code-list query runs, and any error is
     * logged and returned as null.
     */
    @Override
    public List<RsClasstree> queryClasstreeByCodeList(Map<String, Object> parammap) {
        if(null == parammap){
            return null;
        }
        return queryClasstreeModelByCodeList(parammap);
    }
    private List<RsClasstree> queryClasstreeModelByCodeList(Map<String, Object> parammap) {
        try {
            return rsClasstreeMapper.queryClasstreeByCodeList(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryClasstreeByCodeList", e);
            return null;
        }
    }


    /**
     * Fetches the bean named "rsSenddataBaseService" from the application context on the first
     * call and caches it in the field for later calls.
     */
    public RsSenddataBaseService getRsSenddataBaseService() {
        if (null == rsSenddataBaseService) {
            rsSenddataBaseService = (RsSenddataBaseService) ApplicationContextUtil.getService("rsSenddataBaseService");

        }
        return rsSenddataBaseService;
    }

    /**
     * Records a single flow entry for one row, with the model serialized to JSON as payload and
     * its classtreeCode as business code. The request type sent is always "update"; the argument
     * only selects the state, -1 for "deleteop" and 0 for anything else. esrequestType must not be
     * null because equals is called on it. A null model returns null without saving.
     */
    public List<RsSenddata> processFLowDataForHtml(RsClasstree rsClasstree, String esrequestType) {
        if (null == rsClasstree) {
            return null;
        }
        List<RsSenddataDomain> rsFlowDataList = new ArrayList<RsSenddataDomain>();
        String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsClasstree);
        RsSenddataDomain rsFlowData = new RsSenddataDomain();
        int fdState = 0;
        if (esrequestType.equals("deleteop")) {
            fdState = -1;
        }
        rsFlowData.setFdBizcodestr(fdBizcodestr);
        rsFlowData.setEsrequestType("update");
        rsFlowData.setTenantCode(rsClasstree.getTenantCode());
        rsFlowData.setFdBizcode(rsClasstree.getClasstreeCode());
        rsFlowData.setChannelCode(rsClasstree.getChannelCode());
        rsFlowData.setFdBiztype("RsClasstree");
        rsFlowData.setFdState(fdState);
        rsFlowDataList.add(rsFlowData);
        return getRsSenddataBaseService().saveDatasendBatch(rsFlowDataList);
    }

    @Override
    public void processFLowDataForHtml(String tenantCode) {

    }

    /**
     * A blank tenant returns null; otherwise the rows of tenant "00000000" are copied into the
     * given tenant by classTreeInit.
     */
    @Override
    public List<RsSenddata> saveResourceInit(String tenantCode) throws ApiException {
        if(StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode","00000000");
        // 平台分类树初始化
        return classTreeInit(map,tenantCode);
    }
    /**
     * Both tenantCode and channelCode are required and param must not be null. ChannelCodeEnum
     * turns goodClass into the channel code that picks which source rows of tenant "00000000" are
     * copied.
     */
    @Override
    public List<RsSenddata> saveResourceByChannelInit(Map<String,Object> param) throws ApiException {
        // A missing tenant or channel code is read as null, so the blank checks below catch it.
        String tenantCode = paramString(param, "tenantCode");
        String channelCode = paramString(param, "channelCode");
        // String.valueOf turns a missing goodClass into the text "null", not into a null
        // reference, before it reaches ChannelCodeEnum.
        String goodClass = String.valueOf(param.get("goodClass"));
        if(StringUtils.isBlank(tenantCode)){
            return null;
        }
        if(StringUtils.isBlank(channelCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode","00000000");
        map.put("channelCode",ChannelCodeEnum.getChannelCode(goodClass));
        return classTreeByChannelInit(map,param);
    }
    /**
     * Copies each source row into the target tenant unless that tenant already has a row with the
     * same classtreeCode. The id is cleared and the tenant replaced, and the copy is saved with
     * flag false. Codes, numbers and parent codes carry over, so the tree shape is kept and a
     * rerun adds only missing codes. Only flow entries are collected. Returns null when the source
     * has no rows.
     */
    private List<RsSenddata> classTreeInit(Map<String, Object> map,String tenantCode) {
        QueryResult<RsClasstree> rsClasstreeQueryResult =queryClasstreePage(map);
        List<RsClasstree> list = rsClasstreeQueryResult.getList();
        if(ListUtil.isEmpty(list)){
            return null;
        }
        List<RsSenddata> rslist = new ArrayList<>();
        for(RsClasstree rsClasstree:list){
            // The existence check uses only the code and the target tenant, so getClasstreeByCode
            // prefers a channel-less row there.
            RsClasstree oldRsClasstree = getClasstreeByCode(getQueryMapParam("classtreeCode,tenantCode",new Object[]{rsClasstree.getClasstreeCode(),tenantCode}));
            if(null != oldRsClasstree){
                continue;
            }
            RsClasstreeDomain rsClasstreeDomain = makeClassTreeDomain(rsClasstree);
            // Cleared so that the new row does not carry the source row's id.
            rsClasstreeDomain.setClasstreeId(null);
            rsClasstreeDomain.setTenantCode(tenantCode);
            List<RsSenddata> crslist = saveClasstreeRe(rsClasstreeDomain,false);
            if(ListUtil.isNotEmpty(crslist)){
                rslist.addAll(crslist);
            }
        }
        return rslist;
    }


    /**
     * Does the same copy as classTreeInit, but scoped to a channel. Existing rows are matched on
     * code, tenant and channel, and each copy takes its tenant, channel, channel name, member code
     * and member name from param.
     */
    private List<RsSenddata> classTreeByChannelInit(Map<String, Object> map,Map<String,Object> param) {
        String tenantCode = paramString(param, "tenantCode");
        String channelCode = paramString(param, "channelCode");
        String channelName = paramString(param, "channelName");
        String memberCode = paramString(param, "memberCode");
        String memberName = paramString(param, "memberName");
        logger.info("rs.RsClasstreeServiceImpl.classTreeByChannelInit.map",map);
        QueryResult<RsClasstree> rsClasstreeQueryResult =queryClasstreePage(map);
        List<RsClasstree> list = rsClasstreeQueryResult.getList();
        if(ListUtil.isEmpty(list)){
            return null;
        }
        List<RsSenddata> rslist = new ArrayList<>();
        for(RsClasstree rsClasstree:list){
            // channelCode is non-blank here because the caller checked it, so this goes straight
            // to the mapper's getByCode lookup.
            RsClasstree oldRsClasstree = getClasstreeByCode(
                    getQueryMapParam("classtreeCode,tenantCode,channelCode",
                            new Object[]{rsClasstree.getClasstreeCode(),tenantCode,channelCode})
            );
            if(null != oldRsClasstree){
                continue;
            }
            RsClasstreeDomain rsClasstreeDomain = makeClassTreeDomain(rsClasstree);
            rsClasstreeDomain.setClasstreeId(null);
            rsClasstreeDomain.setTenantCode(tenantCode);
            rsClasstreeDomain.setChannelCode(channelCode);
            rsClasstreeDomain.setChannelName(channelName);
            rsClasstreeDomain.setMemberCode(memberCode);
            rsClasstreeDomain.setMemberName(memberName);
            List<RsSenddata> crslist = saveClasstreeRe(rsClasstreeDomain,false);
            if(ListUtil.isNotEmpty(crslist)){
                rslist.addAll(crslist);
            }
        }
        return rslist;
    }

    /**
     * An absent key or null value gives null; any other value gives its String.valueOf form. param
     * itself must not be null.
     */
    private String paramString(Map<String, Object> param, String key) {
        Object value = param.get(key);
        return null == value ? null : String.valueOf(value);
    }

    /**
     * Converts a model into a domain. A null input or a copy failure gives null, which callers
     * such as updateclasstreeParentcode treat as not found.
     */
    private RsClasstreeDomain makeClassTreeDomain(RsClasstree rsClasstree) {
        if(null == rsClasstree){
            return null;
        }
        RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
        try {
            BeanUtils.copyAllPropertys(rsClasstreeDomain, rsClasstree);
            return rsClasstreeDomain;
        } catch (Exception e) {
            logger.error("rs.RsClasstreeServiceImpl.makeClassTreeDomain",e);
            return null;
        }
    }

    /**
     * Moves a node under another parent. The row is loaded by code and tenant, preferring the
     * channel-less one, its parent code is set, and it is saved through updateClasstree, which
     * also records an "update" send-data entry. Blank arguments return silently; a missing row
     * throws ".updateclasstreeParentcode.null".
     */
    @Override
    public void updateclasstreeParentcode(String classtreeCode,String classtreeParentcode, String tenantCode) throws ApiException{
        if(StringUtils.isBlank(classtreeCode) || StringUtils.isBlank(classtreeParentcode) || StringUtils.isBlank(tenantCode) ){
            return ;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("classtreeCode",classtreeCode);
        map.put("tenantCode",tenantCode);
        RsClasstree rsClasstree = getClasstreeModelByCode(map);
        RsClasstreeDomain rsClasstreeDomain = makeClassTreeDomain(rsClasstree);
        if (null == rsClasstreeDomain) {
            throw new ApiException(SYS_CODE + ".updateclasstreeParentcode.null", "数据为空");
        }
        rsClasstreeDomain.setClasstreeParentcode(classtreeParentcode);
        updateClasstree(rsClasstreeDomain);
    }

    /**
     * Throws an ApiException when the name or tenant is empty, unlike most readers here, which
     * return null.
     */
    @Override
    public RsClasstree getClasstreeByName(String classtreeName, String tenantCode) {
        return getClasstreeModelByName(classtreeName, tenantCode);
    }

    /**
     * Sets pntreeCode on the row found by name and tenant. Blank input returns quietly and a
     * missing row throws. A failure inside updateClasstree is only logged, so callers do not see
     * it.
     */
    @Override
    public void updateClasstreePtreeCode(String classtreeName,  String pntreeCode,String tenantCode) throws ApiException{
        if(StringUtils.isBlank(classtreeName) || StringUtils.isBlank(pntreeCode) || StringUtils.isBlank(tenantCode) ){
            return ;
        }
        RsClasstree rsClasstree = getClasstreeModelByName(classtreeName, tenantCode);
        RsClasstreeDomain rsClasstreeDomain = makeClassTreeDomain(rsClasstree);
        if (null == rsClasstreeDomain) {
            throw new ApiException(SYS_CODE + ".updateClasstreePtreeCode.null", "数据为空");
        }
        rsClasstreeDomain.setPntreeCode(pntreeCode);
        try {
            updateClasstree(rsClasstreeDomain);
        } catch (ApiException e) {
            logger.error("rs.RsClasstreeServiceImpl.updateBrandState.e","更新失败============");
        }
    }

    /**
     * An empty name or tenant throws an ApiException; a mapper error is logged and returns null.
     */
    public RsClasstree getClasstreeModelByName(String classtreeName, String tenantCode) {
        if(StringUtils.isEmpty(classtreeName) || StringUtils.isEmpty(tenantCode)){
            throw new ApiException(SYS_CODE+".getClasstreeByName.null","參數为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("classtreeName", classtreeName);
        map.put("tenantCode", tenantCode);
        try {
            return this.rsClasstreeMapper.selectByName(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getClasstreeByName", e);
            return null;
        }
    }

    /**
     * Walks up from the given code to the root with one lookup per level, recording each node's
     * name and code, and stops once the parent code is "-1". Any missing ancestor returns null at
     * once. Parent codes must eventually reach "-1", or the loop does not end.
     */
    @Override
    public String getClasstreeFullName(String classtreeCode, String tenantCode) {
        String fullName = null;
        String fullCode = null;
        Map<String,Object> classMap = new HashMap<String,Object>();
        classMap.put("tenantCode", tenantCode);
        StringBuilder classtreeFullName = new StringBuilder();
        StringBuilder classtreeFullCode = new StringBuilder();


        while (!"-1".equals(classtreeCode)) {
            classMap.put("classtreeCode", classtreeCode);
            // With only tenant and code in the map, a channel-less row is preferred when several
            // channels share the code.
            RsClasstree classtree = getClasstreeByCode(classMap);
            if (null == classtree) {
                return null;
            }
            // Inserting at the front builds the path from the root even though the walk goes from
            // the leaf upward. Example: visiting 010101, then 0101, then 01 builds "/010101", then
            // "/0101/010101", then "/01/0101/010101".
            classtreeFullName.insert(0, "/" + classtree.getClasstreeName());
            classtreeFullCode.insert(0, "/" + classtree.getClasstreeCode());
            classtreeCode = classtree.getClasstreeParentcode();
        }
        // Both strings begin with "/", so the substring(1) calls below drop that leading slash. If
        // the starting code is already "-1", the loop never runs and null is returned.
        fullName = classtreeFullName.toString();
        fullCode = classtreeFullCode.toString();
        if (fullCode.isEmpty()) {
            return null;
        }
        // 返回分类全编码,全名字；例：01/0101/010101,童装/女童/女童上衣
        return fullCode.substring(1, fullCode.length()) + "," + fullName.substring(1, fullName.length());
    }

    /**
     * Delegates to getClasstreeModelByEocode, so empty arguments throw rather than return null.
     */
    @Override
    public RsClasstree getClasstreeByEocode(String classtreeEocode, String tenantCode) {
        return getClasstreeModelByEocode(classtreeEocode, tenantCode);
    }

    /**
     * Follows the same pattern as the name lookup but is keyed by classtreeEocode; a mapper error
     * is logged at warn level and returns null.
     */
    public RsClasstree getClasstreeModelByEocode(String classtreeEocode, String tenantCode) {
        if(StringUtils.isEmpty(classtreeEocode) || StringUtils.isEmpty(tenantCode)){
            throw new ApiException(SYS_CODE+".getClasstreeModelByEocode.null","參數为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("classtreeEocode", classtreeEocode);
        map.put("tenantCode", tenantCode);
        try {
            return this.rsClasstreeMapper.selectByEocode(map);
        } catch (Exception e) {
            this.logger.warn(SYS_CODE + ".getClasstreeModelByEocode", e);
            return null;
        }
    }
    /**
     * Works like deleteClasstreeByNo but matches on classtreeCode. A blank code returns null
     * before any query, and each matching row is removed through deleteClasstree.
     */
    @Override
    public List<RsSenddata> deleteClasstreeByCode(String classtreeCode, String channelCode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(classtreeCode)) {
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("classtreeCode", classtreeCode);
        parammap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(channelCode)) {
            parammap.put("channelCode", channelCode);
        }
        List<RsClasstree> rsClasstrees = queryClasstreeModelPage(parammap);
        if (null != rsClasstrees && !ListUtil.isEmpty(rsClasstrees)) {
            List<RsSenddata> rsSenddataList = new ArrayList<>();
            for (RsClasstree rsClasstree : rsClasstrees) {
                List<RsSenddata> rsSenddatas = deleteClasstree(rsClasstree.getClasstreeId());
                if (ListUtil.isNotEmpty(rsSenddatas)) {
                    rsSenddataList.addAll(rsSenddatas);
                }
            }
            return rsSenddataList;
        }
        return null;
    }

    /**
     * A blank tenant or code returns null; otherwise the top-level ancestor of the given code is
     * resolved.
     */
    @Override
    public List<RsClasstreeReDomain> queryClasstreeByChildCode( String classtreeCode, String tenantCode) {
        if(StringUtils.isBlank(tenantCode)){
            return null;
        }
        if(StringUtils.isBlank(classtreeCode)){
            return null;
        }
        List<RsClasstreeReDomain> rsClasstreeReDomains= queryClasstreeByChild(classtreeCode,tenantCode);
        return rsClasstreeReDomains;
    }

    /**
     * Climbs from the given code through parent codes by recursion until it reaches a row whose
     * parent code is "-1". It returns a one-element list holding a copy of that root row. Only the
     * first row is followed when several rows share a code, and null is returned when any level
     * has no row.
     */
    private List<RsClasstreeReDomain> queryClasstreeByChild(String classtreeCode, String tenantCode){
        if(!StringUtils.isNotBlank(classtreeCode) && !StringUtils.isNotBlank(tenantCode) ){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("classtreeCode",classtreeCode);
        List<RsClasstreeReDomain> rsClasstreeReDomains = null;
        RsClasstreeReDomain rsClasstreeReDomain = null;
        List<RsClasstree> rsClasstreeList = queryClasstreeModelPage(map);
        if(ListUtil.isEmpty(rsClasstreeList)){
            return null;
        }
        // Recursion depth equals the node's depth in the tree, and each level costs one query.
        if(!"-1".equals(rsClasstreeList.get(0).getClasstreeParentcode())){
            return queryClasstreeByChild(rsClasstreeList.get(0).getClasstreeParentcode(),tenantCode);
        }else{//最上父级节点-1也获取
            rsClasstreeReDomain = new RsClasstreeReDomain();
            RsClasstree rsClasstree = rsClasstreeList.get(0);
            try {
                // A copy failure is only printed, and the list still holds the domain as far as it
                // was filled.
                BeanUtils.copyAllPropertysNotNull(rsClasstreeReDomain, rsClasstree);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rsClasstreeReDomains = new ArrayList<>();
            rsClasstreeReDomains.add(rsClasstreeReDomain);
            return rsClasstreeReDomains;
        }

    }

}
