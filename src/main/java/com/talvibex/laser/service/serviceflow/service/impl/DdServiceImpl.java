/*
 * Stores dictionary rows (SfDd) through SfDdMapper and mirrors the rows with dataState 1 into
 * DisUtil cache entries. Writes turn a SfDdDomain into a SfDd model, fill defaults and call the
 * mapper. Mapper failures in write helpers become an ApiException with a SYS_CODE-based code,
 * while read helpers log the failure and return null. updateDdState and deleteDd then rebuild the
 * whole cache through queryDdLoadCache, which groups rows by table, column, code and tenant code.
 * queryDdList reads those groups from the cache or falls back to the database, and the attribute
 * queries turn them into JSON option lists.
 */
package com.talvibex.laser.service.serviceflow.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.dd.DdEntity;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.serviceflow.dao.SfDdMapper;
import com.talvibex.laser.service.serviceflow.domain.SfDdDomain;
import com.talvibex.laser.service.serviceflow.domain.SystemParamsDomain;
import com.talvibex.laser.service.serviceflow.model.SfDd;
import com.talvibex.laser.service.serviceflow.service.DdService;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DdServiceImpl extends BaseServiceImpl implements DdService {
    /**
     * Prefix of every log tag and ApiException code raised here, extended with the method name and
     * a suffix such as .ex or .num.
     */
    public static final String SYS_CODE = "sf.SERVICEFLOW.DdServiceImpl";

    private SfDdMapper sfDdMapper;

    public void setSfDdMapper(SfDdMapper sfDdMapper) {
        this.sfDdMapper = sfDdMapper;
    }

    /**
     * Takes the current date from the database rather than the local clock; if that query fails,
     * the error is logged and null is returned, so a caller may store a null timestamp.
     */
    private Date getSysDate() {
        try {
            return sfDdMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a message for a null domain and an empty string otherwise; callers treat any
     * non-blank result as a validation failure.
     */
    private String checkDd(SfDdDomain sfDdDomain) {
        String str = "";
        if(null == sfDdDomain){
            return "参数为空";
        }
        return str;
    }

    /**
     * Only fields left null are filled, so a caller-supplied state or creation time is kept. A new
     * row therefore starts with dataState 0, which queryDdLoadCache skips until the state is set
     * to 1.
     */
    private void setDdDefault(SfDd sfDd) {
        if (null == sfDd) {
            return;
        }
        if (null == sfDd.getDataState()) {
            sfDd.setDataState(0);
        }
        if (null == sfDd.getGmtCreate()) {
            sfDd.setGmtCreate(getSysDate());
        }
    }

    private void setDdUpdataDefault(SfDd sfDd) {
        if (null == sfDd) {
            return;
        }
    }

    private void saveDdModel(SfDd sfDd) throws ApiException {
        if (null == sfDd) {
            return;
        }
        try {
            sfDdMapper.insert(sfDd);
        } catch (Exception e) {
            // The mapper exception is replaced by an ApiException with the .saveDdModel.ex code;
            // the original cause is not attached.
            throw new ApiException(SYS_CODE + ".saveDdModel.ex");
        }
    }

    private SfDd getDdModelById(Integer ddId) {
        // A null id and a failed query both give null; the query failure is logged first.
        if (null == ddId) {
            return null;
        }
        SfDd sfDd = null;
        try {
            sfDd = sfDdMapper.selectByPrimaryKey(ddId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDdModelById", e);
            return null;
        }
        return sfDd;
    }

    private void deleteDdModel(Integer ddId) throws ApiException {
        if (null == ddId) {
            return;
        }
        int i = 0;
        try {
            i = sfDdMapper.deleteByPrimaryKey(ddId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDdModel.ex");
        }
        // The delete must affect exactly one row: a count of 0 or of more than one raises the .num
        // code.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDdModel.num");
        }
    }

    private void updateDdModel(SfDd sfDd) throws ApiException {
        if (null == sfDd) {
            return;
        }
        // Mapper failures become an ApiException; the affected-row count is not checked here,
        // unlike in the delete and state updates.
        try {
            sfDdMapper.updateByPrimaryKeySelective(sfDd);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDdModel.ex");
        }
    }

    private void updateStateDdModel(Integer ddId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == ddId || null == dataState) {
            return;
        }
        int i = 0;
        // oldDataState goes into the parameter map even when null. The update counts as failed
        // when no row is changed, which raises the .null code.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ddId", ddId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        try {
            i = sfDdMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDdModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDdModel.null");
        }
    }

    private SfDd makeDd(SfDdDomain sfDdDomain, SfDd sfDd) {
        if (null == sfDdDomain) {
            return null;
        }
        // With no target, a new SfDd is created; otherwise the passed model is filled in place. A
        // copy failure is only logged, and the model is still returned.
        if (null == sfDd) {
            sfDd = new SfDd();
        }
        try {
            BeanUtils.copyAllPropertys(sfDd, sfDdDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDd", e);
        }
        return sfDd;
    }

    private List<SfDd> queryDdModelPage(Map<String, Object> parammap) {
        // A query failure is logged and yields null. queryDdList and queryDdLoadCache call this
        // with a dataState filter of 1.
        List<SfDd> list = null;
        try {
            list = sfDdMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDdModel", e);
            return null;
        }
        return list;
    }

    // 根据条件查询数据条数
    private int countDd(Map<String, Object> map) {
        int count = 0;
        try {
            count = sfDdMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDd", e);
            // Unlike the other read helpers, a failure is rethrown unchecked with its cause kept,
            // so queryDdPage does not have to declare it.
            throw new RuntimeException(SYS_CODE + ".countDd.ex", e);
        }
        return count;
    }

    @Override
    public void saveDd(SfDdDomain sfDdDomain) throws ApiException {
        String str = checkDd(sfDdDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".saveDd.checkDd", str);
        }
        // A new model is built rather than loading a stored one. No cache reload follows, so the
        // row reaches the cache only on a later reload, and only once its state is 1.
        SfDd sfDd = makeDd(sfDdDomain, null);
        setDdDefault(sfDd);
        saveDdModel(sfDd);
    }

    @Override
    public void updateDdState(Integer ddId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateDdModel(ddId, dataState, oldDataState);
        // The cache is rebuilt from the stored rows after the state change, so it receives the
        // stored values rather than the caller's arguments.
        this.queryDdLoadCache();
    }

    @Override
    public void updateDd(SfDdDomain sfDdDomain) throws ApiException {
        String str = checkDd(sfDdDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".updateDd.checkDd", str);
        }
        // checkDd has already rejected a null domain. If the id is null, the row is missing or the
        // read fails, the update stops with the .updateDd.null code.
        SfDd oldSfDd = getDdModelById(sfDdDomain.getDdId());
        if (null == oldSfDd) {
            throw new ApiException(SYS_CODE + ".updateDd.null", "数据为空");
        }
        // The domain is copied onto the stored row, and that row is what updateDdModel writes
        // back.
        SfDd sfDd = makeDd(sfDdDomain, oldSfDd);
        setDdUpdataDefault(sfDd);
        updateDdModel(sfDd);
    }

    @Override
    public SfDd getDd(Integer ddId) {
        return getDdModelById(ddId);
    }

    @Override
    public void deleteDd(Integer ddId) throws ApiException {
        // The cache is rebuilt only after the single-row delete succeeds; a delete error
        // propagates and leaves the cache unchanged.
        deleteDdModel(ddId);
        this.queryDdLoadCache();
    }

    @Override
    public QueryResult<SfDd> queryDdPage(Map<String, Object> map) {
        List<SfDd> list = queryDdModelPage(map);
        QueryResult<SfDd> result = new QueryResult<SfDd>();
        PageTools pageTools = new PageTools();
        // The count runs with the same map as the list query. If the count fails, an exception is
        // thrown. If the query fails, the list is null.
        pageTools.setRecordCount(countDd(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public List<SfDd> queryDdList(String ddTable, String ddColumn) {
        // The whole table-column list map is read from the cache and only the entry for this pair
        // is used. For ddTable A and ddColumn B, the key is A-B.
        Map<String, List<SfDd>> map = DisUtil.getMapByListJson("EcoreDd-list-list", String.class, SfDd.class);
        String listkey = ddTable + "-" + ddColumn;
        List<SfDd> sfDdList = null == map ? null : map.get(listkey);
        if(!ListUtil.isEmpty(sfDdList)){
            return sfDdList;
        }
        // On a cache miss or an empty cached list, active rows (dataState 1) for the pair are read
        // from the database. That result is not written back to the cache.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ddTable", ddTable);
        paramMap.put("ddColumn", ddColumn);
        paramMap.put("dataState", 1);
        return this.queryDdModelPage(paramMap);
    }

    @Override
    public void queryDdLoadCache() {
        this.info(SYS_CODE + ".queryDdLoadCache", "=====dd==start====" + ServletMain.getAppName());
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("dataState", 1);
        List<SfDd> sfDdList = this.queryDdModelPage(paramMap);
        // With no active rows, or a failed query, all six cache entries are deleted, so no earlier
        // dictionary data stays cached.
        if (null == sfDdList || sfDdList.isEmpty()) {
        	DisUtil.delVer("EcoreDd-list");
            DisUtil.delVer("EcoreDd-list-list");
            DisUtil.delVer("EcoreDd-list-list-entity");
            DisUtil.delVer("EcoreDd-list-t");
            DisUtil.delVer("EcoreDd-list-list-t");
            DisUtil.delVer("EcoreDd-list-list-entity-t");
            this.info(SYS_CODE + ".queryDdLoadCache", "=====dd==del==end====" + ServletMain.getAppName());
            return;
        }
        // Three views are built, each once without and once with tenant: code to value,
        // table-column to row list, and table-column to that list as JSON. For a row with table A,
        // column B, code 1 and tenant T, the keys are A-B-1 and A-B, and with tenant A-B-1-T and
        // A-B-T.
        Map<String, String> map = new HashMap<String, String>();
        Map<String, List<SfDd>> listmap = new HashMap<String, List<SfDd>>();
        Map<String, String> listentitymap = new HashMap<String, String>();
        String key = "";
        String listkey = "";
        Map<String, String> map_t = new HashMap<String, String>();
        Map<String, List<SfDd>> listmap_t = new HashMap<String, List<SfDd>>();
        Map<String, String> listentitymap_t = new HashMap<String, String>();
        String key_t = "";
        String listkey_t = "";

        for (SfDd sfDd : sfDdList) {
            key = sfDd.getDdTable() + "-" + sfDd.getDdColumn() + "-" + sfDd.getDdCode();
            listkey = sfDd.getDdTable() + "-" + sfDd.getDdColumn();
            key_t = sfDd.getDdTable() + "-" + sfDd.getDdColumn() + "-" + sfDd.getDdCode() +"-" + sfDd.getTenantCode();
            listkey_t = sfDd.getDdTable() + "-" + sfDd.getDdColumn() + "-"  +sfDd.getTenantCode();
            map.put(key, sfDd.getDdValue());
            List<SfDd> sfDdList_t = listmap.get(listkey);
            if (ListUtil.isEmpty(sfDdList_t)) {
                sfDdList_t = new ArrayList<SfDd>();
                listmap.put(listkey, sfDdList_t);
            }
            sfDdList_t.add(sfDd);
            // The JSON is rebuilt after every added row, so the last write for a key holds the
            // complete group.
            listentitymap.put(listkey, JsonUtil.buildNormalBinder().toJson(sfDdList_t));

            map_t.put(key_t, sfDd.getDdValue());
            List<SfDd> sfDdList_t2 = listmap_t.get(listkey_t);
            if (ListUtil.isEmpty(sfDdList_t2)) {
                sfDdList_t2 = new ArrayList<SfDd>();
                listmap_t.put(listkey_t, sfDdList_t2);
            }
            sfDdList_t2.add(sfDd);
            listentitymap_t.put(listkey_t, JsonUtil.buildNormalBinder().toJson(sfDdList_t2));
        }
	    // The code-to-value and JSON maps are stored with setMap. Each list map is serialized
	    // whole and stored with setVer, the form that queryDdList reads back.
	    DisUtil.setMap("EcoreDd-list", map);
        DisUtil.setVer("EcoreDd-list-list", JsonUtil.buildNormalBinder().toJson(listmap));
        DisUtil.setMap("EcoreDd-list-list-entity", listentitymap);

        DisUtil.setMap("EcoreDd-list-t", map_t);
        DisUtil.setVer("EcoreDd-list-list-t", JsonUtil.buildNormalBinder().toJson(listmap_t));
        DisUtil.setMap("EcoreDd-list-list-entity-t", listentitymap_t);
        this.info(SYS_CODE + ".queryDdLoadCache", "=====dd==end====" + ServletMain.getAppName());
    }

    private void refreshCache(SfDd sfDd, Integer dataState) {
        // A dataState of 1 adds or replaces the row in the cached views; any other value removes
        // it. dataState must not be null, because it is unboxed. Only the list map is written
        // back, as JSON through setVer.
        boolean addflag = dataState.intValue() == 1;
        Map<String, String> map = DisUtil.getMapAll("EcoreDd-list");
        Map<String, List<SfDd>> listmap = DisUtil.getMapByListJson("EcoreDd-list-list", String.class, SfDd.class);
        if (addflag) {
            saveCache(sfDd, map, listmap);
        } else {
            deleteCache(sfDd, map, listmap);
        }
        DisUtil.setVer("EcoreDd-list-list", JsonUtil.buildNormalBinder().toJson(listmap));
        // todo 未加租户
    }

    private void deleteCache(SfDd sfDd, Map<String, String> map, Map<String, List<SfDd>> listmap) {
        // Removes the code key and the first list entry with the same ddId. A null code map stops
        // before both, and an absent or empty group leaves only the key removal.
        if (map == null) {
            return;
        }
        String key = sfDd.getDdTable() + "-" + sfDd.getDdColumn() + "-" + sfDd.getDdCode();
        String listkey = sfDd.getDdTable() + "-" + sfDd.getDdColumn();
        map.remove(key);
        List<SfDd> sfDdList = listmap.get(listkey);
        if (ListUtil.isEmpty(sfDdList)) {
            return;
        }

        Integer index = null;
        for(int i=0;i<sfDdList.size();i++){
            if(sfDdList.get(i).getDdId().equals(sfDd.getDdId())){
                index = i;
                break;
            }
        }
        if(index!=null){
            // intValue selects List.remove(int). Passing the Integer would call remove(Object),
            // which looks for an equal element instead of removing by position.
            sfDdList.remove(index.intValue());
        }
    }

    private void saveCache(SfDd sfDd, Map<String, String> map, Map<String, List<SfDd>> listmap) {
        // A row whose ddId is already in the group replaces that entry and keeps its position;
        // otherwise it is appended. Cached rows must have non-null ids, because equals is called
        // on them.
        String key = sfDd.getDdTable() + "-" + sfDd.getDdColumn() + "-" + sfDd.getDdCode();
        String listkey = sfDd.getDdTable() + "-" + sfDd.getDdColumn();
        map.put(key, sfDd.getDdValue());
        List<SfDd> sfDdList = listmap.get(listkey);
        if (null == sfDdList) {
            sfDdList = new ArrayList<SfDd>();
            listmap.put(listkey, sfDdList);
        }
        Integer index = null;
        for(int i=0;i<sfDdList.size();i++){
            if(sfDdList.get(i).getDdId().equals(sfDd.getDdId())){
                index = i;
                break;
            }
        }
        if(index!=null){
            sfDdList.set(index,sfDd);
        }else{
            sfDdList.add(sfDd);
        }
    }
    //========================字典转换

    @Override
    public String queryIndustryAttributes() {
        return queryDbString("SfIndustryData","INDUSTRY");
    }

    @Override
    public String queryAreaAttributes() {
        return queryDbString("SfProvinceData","PROVINCE");
    }

    private String queryDbString(String ddTable,String ddColumn){
        // Each row becomes an option whose name is the row value and whose value is the row code,
        // and the option list is wrapped under the result key. For example, a row with code 1 and
        // value X gives a result list holding one option named X with value 1.
        Map<String, Object> ress = new HashMap<String, Object>();
        List<SystemParamsDomain> list = new ArrayList<SystemParamsDomain>();
        List<SfDd> ddList = queryDdList(ddTable,ddColumn);
        for (int i = 0; i < ddList.size(); i++) {
            SfDd entity = ddList.get(i);
            SystemParamsDomain vo = new SystemParamsDomain();
            vo.setOptionName(entity.getDdValue());
            vo.setOptionValue(entity.getDdCode());
            list.add(vo);
        }
        ress.put("result", list);
        return JsonUtil.buildNormalBinder().toJson(ress);
    }
    
    @Override
    public String getDicName(String key) {
        return DdTransUtil.getDdValue(key);
    }

	@Override
	public List<DdEntity> getDidList(String key) {
		return DdTransUtil.getDdList(key);
	}
    
    
}
