/*
 * Manages API parameter connection records: create, update, state change, lookup, delete and paged
 * query through SmApiparamConMapper, plus a cache of active records under the key
 * "SmApiparamCon-pro". Public methods validate input with checkApiparamCon, copy domain fields
 * into a model with makeApiparamCon, fill defaults, and then call a private wrapper. Write
 * wrappers turn mapper exceptions into ApiException, while read wrappers log them and return null
 * or 0. The cache holds a JSON map from "appmanageIcode-appapiCode-conUtype" to a list of
 * ApiparamCon. queryApiparamConCache rebuilds that map from every row with dataState 1, and
 * updateApiparamConState changes one entry after its database update succeeds.
 */
package com.talvibex.laser.service.security.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.ApiparamCon;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.dao.SmApiparamConMapper;
import com.talvibex.laser.service.security.domain.SmApiparamConDomain;
import com.talvibex.laser.service.security.model.SmApiparamCon;
import com.talvibex.laser.service.security.service.ApiparamConService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Title: ApiparamConServiceImpl.java
 * @Description: Api参数连接表接口
 */
public class ApiparamConServiceImpl extends BaseServiceImpl implements ApiparamConService {
    /**
     * Prefix for the code of each ApiException thrown in this class and for several of its log
     * tags.
     */
    public static final String SYS_CODE = "sm.SECURITY.ApiparamConServiceImpl";




    /**
     * Every database read and write in this class goes through this mapper, so it has to be set
     * through the setter before any public method is called.
     */
    private SmApiparamConMapper smApiparamConMapper;
    public void setSmApiparamConMapper(SmApiparamConMapper smApiparamConMapper) {
        this.smApiparamConMapper = smApiparamConMapper;
    }

    /**
     * 查询当前时间
     *
     * @return
     */
    private Date getSysDate() {
        try {

            // The current time comes from the database rather than from this JVM, so all stored
            // timestamps follow the database clock. On failure the error is logged and null is
            // returned, and null is then stored as the timestamp.
            return this.smApiparamConMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.ApiparamConServiceImpl.getSysDate", e);
            return null;
        }
    }
    /**
     * Api参数连接表 校验参数
     *
     * @param smApiparamConDomain
     * @return
     */
    private String checkApiparamCon(SmApiparamConDomain smApiparamConDomain) {
        // A null domain yields "参数为空". Otherwise an empty string means valid, and each failed rule
        // appends a message ending in ';'; for example, a blank paramName gives "ParamName为空;".
        // Callers throw whenever the result is not blank.
        if (null == smApiparamConDomain) {
            return "参数为空";
        }
        String sReturnInfo = "";
        if (StringUtils.isBlank(smApiparamConDomain.getParamName())) {
            sReturnInfo += "ParamName为空;";
        }
        return sReturnInfo;
    }
    /**
     * Api参数连接表 设置默认值
     *
     * @param smApiparamCon
     */
    private void setApiparamConDefault(SmApiparamCon smApiparamCon) {
        if (null == smApiparamCon) {
            return;
        }
        // New records default to dataState 0. The cache loader only selects rows with dataState 1,
        // so a new record stays out of the cache until its state is changed to 1.
        if (null == smApiparamCon.getDataState()) {
            smApiparamCon.setDataState(0);
        }
        // A gmtCreate supplied by the caller is kept, but gmtModified is overwritten on every
        // insert.
        if (null == smApiparamCon.getGmtCreate()) {
            smApiparamCon.setGmtCreate(this.getSysDate());
        }
        smApiparamCon.setGmtModified(this.getSysDate());
    }
    /**
     * Api参数连接表 更新默认值
     *
     * @param smApiparamCon
     */
    private void setApiparamConUpdataDefault(SmApiparamCon smApiparamCon) {
        if (null == smApiparamCon) {
            return;
        }
        // Only gmtModified is refreshed here; gmtCreate and dataState keep whatever the stored row
        // and the copied domain object hold.
        smApiparamCon.setGmtModified(this.getSysDate());
    }
    /**
     * Api参数连接表 新增
     *
     * @param smApiparamCon
     * @throws ApiException
     */
    private void saveApiparamConModel(SmApiparamCon smApiparamCon) throws ApiException {
        if (null == smApiparamCon) {
            return;
        }
        try {
            // saveApiparamCon reads apiparamConId from this same object after the insert, so the
            // returned id is whatever the insert left on it.
            smApiparamConMapper.insert(smApiparamCon);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }
    /**
     * Api参数连接表 根据id取得数据
     *
     * @param apiparamConId
     * @return
     */
    private SmApiparamCon getApiparamConModelById(Integer apiparamConId) {
        if (null == apiparamConId) {
            return null;
        }
        try {
            // Errors are logged and reported as null, so callers cannot tell a missing row apart
            // from a failed query.
            return smApiparamConMapper.selectByPrimaryKey(apiparamConId);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.ApiparamConServiceImpl.getApiparamConModelById", e);
            return null;
        }
    }
    /**
     * Api参数连接表 根据id删除 如果为空失败
     *
     * @param apiparamConId
     * @throws ApiException
     */
    private void deleteApiparamConModel(Integer apiparamConId) throws ApiException {
        if (null == apiparamConId) {
            return;
        }
        int num = 0;
        try {
            num = smApiparamConMapper.deleteByPrimaryKey(apiparamConId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteApiparamConModel.ex");
        }
        // Exactly one row must be deleted: zero rows, such as for an unknown id, or more than one
        // raise ".num". A null id returns without any error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteApiparamConModel.num");
        }
    }
    /**
     * Api参数连接表 根据主键更新
     *
     * @param smApiparamCon
     * @throws ApiException
     */
    private void updateApiparamConModel(SmApiparamCon smApiparamCon) throws ApiException {
        if (null == smApiparamCon) {
            return;
        }
        try {
            smApiparamConMapper.updateByPrimaryKeySelective(smApiparamCon);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateApiparamConModel.ex");
        }
    }
    /**
     * Api参数连接表 根据主键更新数据状态
     *
     * @param apiparamConId
     * @throws ApiException
     */
    private void updateStateApiparamConModel(Integer apiparamConId, Integer dataState,Integer oldDataState) throws ApiException {
        // A null id or a null target state returns without touching the database and without an
        // error.
        if (null == apiparamConId || null == dataState) {
            return;
        }
        // The mapper receives its parameters as a map with these keys; oldDataState may be null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("apiparamConId", apiparamConId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int num = 0;
        try {
            num = smApiparamConMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateApiparamConModel.ex");
        }
        // When no row is updated, an exception is thrown, so updateApiparamConState stops before
        // it refreshes the cache.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateApiparamConModel.null");
        }
    }
    /**
     * 制作Api参数连接表
     *
     * @param smApiparamConDomain
     * @return
     */
    private SmApiparamCon makeApiparamCon(SmApiparamConDomain smApiparamConDomain, SmApiparamCon smApiparamCon) {
        // On update, the stored row is passed in and overwritten in place by the domain's
        // properties; on insert, a new model is made. A copy failure is only logged, and the model
        // is still returned.
        if (null == smApiparamConDomain) {
            return null;
        }
        if (null == smApiparamCon) {
            smApiparamCon = new SmApiparamCon();
        }
        try {
            BeanUtils.copyAllPropertys(smApiparamCon, smApiparamConDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeApiparamCon", e);
        }
        return smApiparamCon;
    }
    /**
     * 查询Api参数连接表
     *
     * @param parammap
     * @return
     */
    private List<SmApiparamCon> queryApiparamConModelPage(Map<String, Object> parammap) {
        try {
            // Failure returns null rather than an empty list, and queryApiparamConCache uses that
            // difference to leave the existing cache untouched.
            return this.smApiparamConMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryApiparamConModel", e);
            return null;
        }
    }
    /**
     * 查询总数
     *
     * @param map
     * @return
     */
    private int countApiparamCon(Map<String, Object> map) {
        int count = 0;
        try {
            // A failed count is logged and reported as 0.
            count = this.smApiparamConMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countApiparamCon", e);
        }
        return count;
    }


    /**
     * 新增Api参数连接表
     *
     * @param smApiparamConDomain api参数
     */
    @Override
    public Integer saveApiparamCon(SmApiparamConDomain smApiparamConDomain) throws ApiException {
        // Steps run in this order: validate the domain object, copy it into a new model, fill
        // defaults, then insert.
        String checkStr = this.checkApiparamCon(smApiparamConDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveApiparamCon.checkApiparamCon", checkStr);
        }
        SmApiparamCon smApiparamCon = this.makeApiparamCon(smApiparamConDomain, null);
        this.setApiparamConDefault(smApiparamCon);
        this.saveApiparamConModel(smApiparamCon);
        return  smApiparamCon.getApiparamConId();
    }
    /**
     * 更新状态
     *
     * @param apiparamConId
     * @param dataState
     * @throws ApiException
     */
    @Override
    public void updateApiparamConState(Integer apiparamConId,Integer dataState,Integer oldDataState) throws ApiException {
        // The database change comes first and throws on failure, so the cache is only touched
        // after a successful update. The row is then read again: dataState 1 adds or replaces its
        // cache entry, and any other value removes it.
        this.updateStateApiparamConModel(apiparamConId,dataState,oldDataState);
        refreshCache(getApiparamCon(apiparamConId), dataState);//刷新缓存
    }
    /**
     * 修改Api参数连接表
     *
     * @param smApiparamConDomain api参数
     * 
     */
    @Override
    public void updateApiparamCon(SmApiparamConDomain smApiparamConDomain) throws ApiException {
        // For a null domain, checkApiparamCon returns a non-blank message and the method throws,
        // so getApiparamConId below is only reached with a non-null domain.
        String checkStr = this.checkApiparamCon(smApiparamConDomain);

        // 参数不为空校验
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateApiparamCon.checkApiparamCon", checkStr);
        }
        SmApiparamCon oldSmApiparamCon =
                this.getApiparamConModelById(smApiparamConDomain.getApiparamConId());
        if (null == oldSmApiparamCon) {
            throw new ApiException(SYS_CODE + ".updateApiparamCon.null", "数据为空");
        }
        // Domain values are copied over the stored row, and only gmtModified is then refreshed
        // before the write.
        SmApiparamCon smApiparamCon = this.makeApiparamCon(smApiparamConDomain, oldSmApiparamCon);
        this.setApiparamConUpdataDefault(smApiparamCon);
        this.updateApiparamConModel(smApiparamCon);
    }
    /**
     * 根据id取得Api参数连接表
     *
     * @param apiparamConId api参数连接表id
     * @return
     */
    @Override
    public SmApiparamCon getApiparamCon(Integer apiparamConId) {
        // Returns null both for a missing row and for a failed query.
        return this.getApiparamConModelById(apiparamConId);
    }
    /**
     * 根据id删除Api参数连接表
     *
     * @param apiparamConId api参数连接表id
     */
    @Override
    public void deleteApiparamCon(Integer apiparamConId) throws ApiException {
        // Only the database row is removed here; cache entries are changed by state updates and by
        // the full reload.
        this.deleteApiparamConModel(apiparamConId);
    }
    /**
     * 查询Api参数连接表分页列表
     *
     * @param map
     */
    @Override
    public QueryResult<SmApiparamCon> queryApiparamConPage(Map<String, Object> map) {
        // The list and the total both use the same map: the list comes from query and recordCount
        // from count. A failed query leaves the list null while the count may still be set.
        List<SmApiparamCon> list = queryApiparamConModelPage(map);
        QueryResult<SmApiparamCon> qr = new QueryResult<SmApiparamCon>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countApiparamCon(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }

    /**
     * 查询有效的Api参数连接表缓存队列
     */
    @Override
    public void queryApiparamConCache() {
        info(SYS_CODE + ".queryApiparamConCache", "=======queryApiparamCon调度start=======");
        // 集合
        List<SmApiparamCon> list = queryApiparamConModelPage(getQueryParamMap("dataState", new Object[]{1}));
        // When there are no active rows the whole cache key is deleted instead of being written
        // as an empty map; when the query fails the cache is left as it is.
        if (list == null) {
            info(SYS_CODE + ".queryApiparamConCache", "=======queryApiparamCon调度end-keep=======");
            return;
        }
        if (list.isEmpty()) {
            DisUtil.delVer("SmApiparamCon-pro");
            info(SYS_CODE + ".queryApiparamConCache", "=======queryApiparamCon调度end-del=======");
            return;
        }
        // The whole grouped map is built in memory and written with a single setVer, which
        // replaces the previous cache value as a whole.
        Map<String, List<ApiparamCon>> apiparamConmap = new HashMap<String, List<ApiparamCon>>();
        for (SmApiparamCon smApiparamCon : list) {
            // For example, a row with appmanageIcode "A", a blank appapiCode and conUtype 2 is
            // grouped under the key "A-0-2".
            saveCache(smApiparamCon, apiparamConmap);
        }
        DisUtil.setVer("SmApiparamCon-pro",
                JsonUtil.buildNormalBinder().toJson(apiparamConmap));

        info(SYS_CODE + ".queryApiparamConCache", "=======queryApiparamCon调度start=======");
    }

    /**
     * 放序列化对象
     *
     * @param smApiparamCon
     * @return
     */
    private ApiparamCon makeApiparamCon(SmApiparamCon smApiparamCon) {
        // Converts a database model into the ApiparamCon type stored in the cache. A copy failure
        // is logged, and the object is returned anyway.
        if (null == smApiparamCon) {
            return null;
        }
        ApiparamCon apiparamCon = new ApiparamCon();
        try {
            BeanUtils.copyAllPropertys(apiparamCon, smApiparamCon);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeApiparamCon", e);
        }
        return apiparamCon;
    }

    /**
     * 刷新数据到缓存，增加 更新 删除
     *
     * @param smApiparamCon
     * @param dataState
     */
    private void refreshCache(SmApiparamCon smApiparamCon, Integer dataState) {
        boolean addflag = false;// true新增
        // Only dataState 1 means add or replace; every other value, including 0, takes the removal
        // branch.
        if (dataState.intValue() == 1) {
            addflag = true;
        }
        // Reads the whole cached map, changes one record's entry, and writes the whole map back. A
        // missing key starts from an empty map.
        Map<String, List<ApiparamCon>> map = DisUtil.getMapByListJson("SmApiparamCon-pro", String.class, ApiparamCon.class);
        if (map == null) {
            map = new HashMap<String, List<ApiparamCon>>();
        }
        if (addflag) {
            saveCache(smApiparamCon, map);// 新增
        } else {
            deleteCache(smApiparamCon, map);// 删除
        }
        DisUtil.setVer("SmApiparamCon-pro", JsonUtil.buildNormalBinder().toJson(map));
    }

    /**
     * 删除Api参数连接表缓存数据
     *
     * @param smApiparamCon
     * @param map
     */
    private void deleteCache(SmApiparamCon smApiparamCon, Map<String, List<ApiparamCon>> map) {
        if (map == null) {
            return;
        }
        // The key has to be built exactly as in saveCache, with a blank appapiCode turned into
        // "0", or the entry would not be found.
        String appapiCode = StringUtils.isBlank(smApiparamCon.getAppapiCode()) ? "0"
                : smApiparamCon.getAppapiCode();
        String key = smApiparamCon.getAppmanageIcode() + "-" + appapiCode + "-"
                + smApiparamCon.getConUtype();
        List<ApiparamCon> list = map.get(key);
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the first entry with a matching id is removed, and an emptied list stays in the map
        // under its key.
        Integer index = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getApiparamConId().equals(smApiparamCon.getApiparamConId())) {
                index = i;
                break;
            }
        }
        if (index != null) {
            list.remove(index.intValue());
        }
    }

    /**
     * 保存Api参数连接表缓存数据
     *
     * @param smApiparamCon
     * @param map
     */
    private void saveCache(SmApiparamCon smApiparamCon, Map<String, List<ApiparamCon>> map) {
        ApiparamCon apiparamCon = makeApiparamCon(smApiparamCon);
        String appapiCode = StringUtils.isBlank(smApiparamCon.getAppapiCode()) ? "0"
                : smApiparamCon.getAppapiCode();
        String key = smApiparamCon.getAppmanageIcode() + "-" + appapiCode + "-"
                + smApiparamCon.getConUtype();
        List<ApiparamCon> list = map.get(key);
        if (list == null) {
            list = new ArrayList<ApiparamCon>();
            map.put(key, list);
        }
        // Upsert by id within the group: an entry with the same apiparamConId is replaced in
        // place, otherwise the new one is appended, so reloading a row does not duplicate it.
        Integer index = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getApiparamConId().equals(smApiparamCon.getApiparamConId())) {
                index = i;
                break;
            }
        }
        if (index != null) {
            list.set(index, apiparamCon);
        } else {
            list.add(apiparamCon);
        }
    }
}
