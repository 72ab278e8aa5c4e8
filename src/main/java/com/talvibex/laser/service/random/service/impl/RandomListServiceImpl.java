/*
 * Keeps random verification codes in a table through RdRandomListMapper, with plain create, read,
 * update, delete and paging on the rows, and it issues and checks codes by business type, host and
 * app key. createRandom finds the app in LocalCache and clears earlier rows for the same keys. It
 * then takes the first random config for the business type, generates a code and stores it, hashed
 * with MD5 and given an expiry time when the config asks. When the config names a message bus
 * type, it also hands a message carrying the plain code to the internal router service
 * rd.mns.saveMnslist. executeRandomValidity puts the submitted code into the same stored form,
 * looks up a matching row, rejects it when the expiry time is missing or past, and deletes it by
 * the same keys on success. Both the mapper and the config service come in through setters and
 * must be set before any call.
 */
package com.talvibex.laser.service.random.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.random.dao.RdRandomListMapper;
import com.talvibex.laser.service.random.domain.RdRandomListDomain;
import com.talvibex.laser.service.random.model.RdRandomConfig;
import com.talvibex.laser.service.random.model.RdRandomList;
import com.talvibex.laser.service.random.service.RandomConfigService;
import com.talvibex.laser.service.random.service.RandomListService;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

/**
 * Service for the random-list table; each database step goes through a private helper that either
 * logs and returns a neutral value or wraps the failure in ApiException.
 */
public class RandomListServiceImpl extends BaseServiceImpl implements RandomListService {
    /**
     * Same text as the prefix that the log tags and error codes below spell out literally.
     */
    public static final String SYS_CODE = "rd.RANDOM.RandomListServiceImpl";

    private RdRandomListMapper rdRandomListMapper;

    /**
     * Injection setter; it must run before any method that touches the table, since every private
     * helper dereferences the mapper.
     */
    public void setrdRandomListMapper(RdRandomListMapper rdRandomListMapper) {
        this.rdRandomListMapper = rdRandomListMapper;
    }

    /**
     * Used only by getRandomConfigByType, to find the config row for a business type.
     */
    private RandomConfigService randomConfigService;
    
    public void setRandomConfigService(RandomConfigService randomConfigService) {
        this.randomConfigService = randomConfigService;
    }
    
    /**
     * Reads the current time from the database instead of the JVM clock; on failure it logs and
     * returns null, so gmtCreate, gmtModified or an expiry base can end up null.
     */
    private Date getSysDate() {
        try {
            return this.rdRandomListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rd.RANDOM.RandomListServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns a non-blank message only for a null domain; callers treat any non-blank result as a
     * validation failure.
     */
    private String checkRandomList(RdRandomListDomain rdRandomListDomain) {
        String msg = "";
        if (null == rdRandomListDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Fills insert defaults: dataState 0 and gmtCreate only when absent, while gmtModified is
     * always overwritten, so a caller-supplied modified time never survives an insert.
     */
    private void setRandomListDefault(RdRandomList rdRandomList) {
        if (null == rdRandomList) {
            return;
        }
        if (null == rdRandomList.getDataState()) {
            rdRandomList.setDataState(Integer.valueOf(0));
        }
        if (null == rdRandomList.getGmtCreate()) {
            rdRandomList.setGmtCreate(getSysDate());
        }
        rdRandomList.setGmtModified(getSysDate());

        // A supplied code is kept, and only a blank one is generated: if the stored maximum is 41,
        // the code becomes 42 and is formatted by makeMaxCode8.
        if (StringUtils.isBlank(rdRandomList.getRandomlistCode())) {
            int code = getMaxCode();
            code++;
            rdRandomList.setRandomlistCode(makeMaxCode8(code));
        }
    }

    /**
     * Gives 0 when the mapper throws, so the next generated code is 1; if the mapper returns null,
     * the unboxing throws inside the try and also ends at 0.
     */
    private int getMaxCode() {
        int code = 0;
        try {
            code = rdRandomListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rd.RANDOM.RandomListServiceImpl.getMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and the code stay as loaded.
     */
    private void setRandomListUpdataDefault(RdRandomList rdRandomList) {
        if (null == rdRandomList) {
            return;
        }
        rdRandomList.setGmtModified(getSysDate());
    }

    /**
     * Null input is ignored without error; any mapper exception is wrapped with the .ex code.
     */
    private void saveRandomListModel(RdRandomList rdRandomList) throws ApiException {
        if (null == rdRandomList) {
            return;
        }
        try {
            this.rdRandomListMapper.insert(rdRandomList);
        } catch (Exception e) {
            throw new ApiException("rd.RANDOM.RandomListServiceImpl.saveRandomListModel.ex", e);
        }
    }

    /**
     * Gives null for a null id, a missing row or a mapper failure alike, so callers cannot tell
     * these cases apart.
     */
    private RdRandomList getRandomListModelById(Integer randomlistId) {
        if (null == randomlistId) {
            return null;
        }
        try {
            return this.rdRandomListMapper.selectByPrimaryKey(randomlistId);
        } catch (Exception e) {
            this.logger.error("rd.RANDOM.RandomListServiceImpl.getRandomListModelById", e);
            return null;
        }
    }

    /**
     * Requires exactly one affected row; zero (no such id) or more than one raises the .num error,
     * while a null id returns without doing anything.
     */
    private void deleteRandomListModel(Integer randomlistId) throws ApiException {
        if (null == randomlistId) {
            return;
        }
        int i = 0;
        try {
            i = this.rdRandomListMapper.deleteByPrimaryKey(randomlistId);
        } catch (Exception e) {
            throw new ApiException("rd.RANDOM.RandomListServiceImpl.deleteRandomListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rd.RANDOM.RandomListServiceImpl.deleteRandomListModel.num");
        }
    }

    /**
     * An empty or null filter map is a no-op; the affected-row count is not checked, so deleting
     * nothing is not an error.
     */
    private void deleteRandomListByBustypeHostModel(Map<String, Object> map) throws ApiException {
        if (MapUtils.isEmpty(map)) {
            return;
        }
        try {
            this.rdRandomListMapper.deleteByBustypeHost(map);
        } catch (Exception e) {
            throw new ApiException("rd.RANDOM.RandomListServiceImpl.deleteRandomListByBustypeHostModel.ex", e);
        }
    }

    /**
     * Null input is ignored; mapper errors are wrapped, and the number of affected rows is not
     * checked.
     */
    private void updateRandomListModel(RdRandomList rdRandomList) throws ApiException {
        if (null == rdRandomList) {
            return;
        }
        try {
            this.rdRandomListMapper.updateByPrimaryKeySelective(rdRandomList);
        } catch (Exception e) {
            throw new ApiException("rd.RANDOM.RandomListServiceImpl.updateRandomListModel.ex", e);
        }
    }

    /**
     * The old state goes into the map beside the new one, and zero affected rows raises the .null
     * error, so a row the mapper does not match fails the call; a null id or new state returns
     * silently.
     */
    private void updateStateRandomListModel(Integer randomlistId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == randomlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("randomlistId", randomlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.rdRandomListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rd.RANDOM.RandomListServiceImpl.updateStateRandomListModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rd.RANDOM.RandomListServiceImpl.updateStateRandomListModel.null");
        }
    }

    /**
     * Fills a model from the domain via BeanUtils.copyAllPropertys, starting from a fresh model
     * when none is given; a copy failure is only logged, so a partly filled model can still be
     * returned.
     */
    private RdRandomList makeRandomList(RdRandomListDomain rdRandomListDomain,
            RdRandomList rdRandomList) {
        if (null == rdRandomListDomain) {
            return null;
        }
        if (null == rdRandomList) {
            rdRandomList = new RdRandomList();
        }
        try {
            BeanUtils.copyAllPropertys(rdRandomList, rdRandomListDomain);
        } catch (Exception e) {
            this.logger.error("rd.RANDOM.RandomListServiceImpl.makeRandomList", e);
        }
        return rdRandomList;
    }

    /**
     * The same map carries the filters and whatever paging keys the mapper reads; a failure is
     * logged and gives null, not an empty list.
     */
    private List<RdRandomList> queryRandomListModelPage(Map<String, Object> parammap) {
        try {
            return rdRandomListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rd.RANDOM.RandomListServiceImpl.queryRandomListModel", e);
            return null;
        }
    }

    /**
     * Gives 0 on failure, so a broken count shows as an empty page total.
     */
    private int countRandomList(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rdRandomListMapper.count(map);
        } catch (Exception e) {
            this.logger.error("rd.RANDOM.RandomListServiceImpl.countRandomList", e);

        }
        return i;
    }

    @Override
    public void saveRandomList(RdRandomListDomain rdRandomListDomain) throws ApiException {
        // Validation runs first, so a null domain is rejected before any copying or database work.
        String msg = checkRandomList(rdRandomListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rd.RANDOM.RandomListServiceImpl.saveRandomList.checkRandomList", msg);
        }

        RdRandomList rdRandomList = makeRandomList(rdRandomListDomain, null);

        // Defaults run after the copy, so fields from the domain are only filled in where missing,
        // except gmtModified.
        setRandomListDefault(rdRandomList);

        saveRandomListModel(rdRandomList);
    }

    @Override
    public void updateRandomListState(Integer randomlistId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateRandomListModel(randomlistId, dataState, oldDataState);
    }

    @Override
    public void updateRandomList(RdRandomListDomain rdRandomListDomain) throws ApiException {
        // The check must come before getRandomlistId, which would otherwise fail on a null domain.
        String msg = checkRandomList(rdRandomListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rd.RANDOM.RandomListServiceImpl.updateRandomList.checkRandomList", msg);
        }
        RdRandomList oldRdRandomList = getRandomListModelById(rdRandomListDomain.getRandomlistId());
        if (null == oldRdRandomList) {
            throw new ApiException("rd.RANDOM.RandomListServiceImpl.updateRandomList.null", "数据为空");
        }
        // Overlays the domain onto the row already stored, so fields the copy leaves alone keep
        // their stored values.
        RdRandomList rdRandomList = makeRandomList(rdRandomListDomain, oldRdRandomList);
        setRandomListUpdataDefault(rdRandomList);
        updateRandomListModel(rdRandomList);
    }

    @Override
    public RdRandomList getRandomList(Integer randomlistId) {
        return getRandomListModelById(randomlistId);
    }

    @Override
    public void deleteRandomList(Integer randomlistId) throws ApiException {
        deleteRandomListModel(randomlistId);
    }

    @Override
    public QueryResult<RdRandomList> queryRandomListPage(Map<String, Object> map) {
        // List and count run as two separate queries with the same map; only the record count is
        // set on PageTools, and the list may be null after a query failure.
        List<RdRandomList> rdRandomListList = queryRandomListModelPage(map);
        QueryResult<RdRandomList> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRandomList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rdRandomListList);
        return queryResult;
    }

    @Override
    public Map<String, Object> createRandom(String businessType, String host, String appKey) {
    
        
        // Logs the inputs at debug level, before any check.
        logger.debug("rd.RANDOM.RandomListServiceImpl.createRandom","businessType:"+businessType+",host:"+host+",appKey:"+appKey);
        Map<String, Object> re = new HashMap<String, Object>();
        // The returned map always holds a boolean under "result"; a blank input, an unknown app or
        // an app without a name gives false without touching the table.
        if (StringUtils.isEmpty(businessType) || StringUtils.isEmpty(host) || StringUtils.isEmpty(appKey)) {
            re.put("result", false);
            return re;
        }
        
        
        AppProperty app = getApp(appKey);
        if (null == app || StringUtils.isEmpty(app.getAppmanageName())) {
            re.put("result", false);
            return re;
        }
        re.put("result", genRandomByType(businessType, host, app));
        return re;
    }

    /**
     * 从本地缓存中取应用key对应的第一个应用
     * @param appKey
     * @return
     */
    private AppProperty getApp(String appKey) {
        // The cache maps an app key to a list of apps; only the first entry is used, and an empty
        // or missing list gives null.
        List<AppProperty> appPropertyList = (List<AppProperty>) MapUtil.get(LocalCache.getAppManagerMap(), appKey);
        if (!CollectionUtils.isEmpty(appPropertyList)) {
            return appPropertyList.get(0);
        }

        return null;
    }

    /**
     * Builds a message record, serializes it as JSON under rdMnslistDomainBean and sends it
     * through the internal router; the reply is only logged, never checked.
     */
    private void sendRandom(RdRandomConfig randomConfig, String random, String host, String appName) {

        Map<String, Object> mnsMap = new HashMap<>();
        mnsMap.put("mnslistSubject", "");
        mnsMap.put("mnslistSource", "0");
        mnsMap.put("mnslistBusType", randomConfig.getMnsconfigBustype());
        mnsMap.put("mnslistBusName", randomConfig.getMnsconfigBusname());
        // The time sent is the config's minute count as text, the same value saveRandom adds to
        // the expiry base.
        mnsMap.put("mnslistExp", getMnslistExp(host, random, randomConfig.getMnsconfigBustype(),
                String.valueOf(randomConfig.getRandomconfigTime()),appName));

        Map<String, Object> sendMap = new ConcurrentHashMap<>();
        sendMap.put("rdMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));

        Object res = getInternalRouter().inInvoke("rd.mns.saveMnslist", "1.0", "0", sendMap);
        // A null reply becomes an empty string, so the toString in the debug log cannot fail.
        if (null == res) {
            res = "";
        }
        logger.debug("rd.RANDOM.RandomListServiceImpl.host", "host:" +host+ "==res:"+ res.toString());
    }

    /**
     * The payload nests JSON as strings: sender, receiverList and paramMap are each serialized
     * first and then placed as string values into the outer map, which is serialized again.
     */
    private String getMnslistExp(String host, String random, String businessType, String time, String appName) {
        if (StringUtils.isEmpty(random)) {
            return null;
        }
        
        Map<String, String> map = new HashMap<String, String>();
        
        Map<String, String> mapSender = new HashMap<String, String>();
        mapSender.put("code", "sys");
        mapSender.put("name", "sys");
        map.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
        
        List<Map<String, String>> listReceiver = new ArrayList<Map<String, String>>();
        Map<String, String> mapReceiver = new HashMap<String, String>();
        mapReceiver.put("code", "");
        mapReceiver.put("name", "");
        // The host goes into both the telephone and the email field, since one host value can be
        // either kind of address.
        mapReceiver.put("telphone", host);
        mapReceiver.put("email", host);
        listReceiver.add(mapReceiver);
        map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(listReceiver));
        map.put("theme", "");
        map.put("businessType", businessType);
        
        // For example, random 4821, time 5 and app name Shop give a paramMap with those three
        // entries; appName is left out when blank.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("random", random);
        paramMap.put("time", time);
        if (StringUtils.isNotBlank(appName)) {
            paramMap.put("appName", appName);
        }
        map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String mnslistExp = JsonUtil.buildNonDefaultBinder().toJson(map);
        return mnslistExp;

    }

    private RdRandomConfig getRandomConfig(String businessType) {
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("randomconfigBustype", businessType);
        RdRandomConfig randomConfig = getRandomConfigByType(parammap);
        return randomConfig;
    }

    /**
     * The delete step runs before the config lookup, so it happens even when no config is found
     * and false is returned.
     */
    private Boolean genRandomByType(String businessType, String host, AppProperty app) {
        if (!deleteRandomlistByBustypeHost(businessType, host, app.getAppmanageAppkey(), "")) {
            return false;
        }
        // 查询配置信息
        RdRandomConfig randomConfig = getRandomConfig(businessType);
        if (null == randomConfig) {
            return false;
        }
        logger.debug("rd.RANDOM.RandomListServiceImpl.genRandomByType","randomConfig.RandomconfigCode:" +randomConfig.getRandomconfigCode() );
        // 生成随机数
        String randomCode = genRandomByConfig(randomConfig);
        // The row is stored before the message is sent; the message carries the plain code even
        // when the stored form is an MD5 hash, and it names the app while the row keeps the app
        // key.
        saveRandom(randomConfig, randomCode, host, app.getAppmanageAppkey());
        String mnsconfigBusType = randomConfig.getMnsconfigBustype();
        if (StringUtils.isNotBlank(mnsconfigBusType)) {
            sendRandom(randomConfig, randomCode, host, app.getAppmanageName());
        }
        return true;

    }

    /**
     * 按业务类型、主机、应用key和验证码删除已保存的验证码
     * @param businessType
     * @param host
     * @param appKey
     * @param random
     * @return
     */
    private Boolean deleteRandomlistByBustypeHost(String businessType, String host, String appKey, String random) {
        if (StringUtils.isEmpty(businessType) || StringUtils.isEmpty(host) || StringUtils.isEmpty(appKey)) {
            return false;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("randomlistBustype", businessType);
        map.put("randomlistHost", host);
        map.put("appmanageAppkey", appKey);
        map.put("randomlistRandom", random);
        deleteRandomListByBustypeHostModel(map);
        // True only means the delete was attempted; it does not mean any row was removed.
        return true;
    }

    /**
     * Takes the first row of the config page query; if several configs share a business type,
     * whichever the query returns first is used, and null comes back when none match.
     */
    private RdRandomConfig getRandomConfigByType(Map<String, Object> parammap) {
        QueryResult<RdRandomConfig> result = randomConfigService.queryRandomConfigPage(parammap);
        if (null != result) {
            List<RdRandomConfig> randomConfigList = result.getList();
            if (CollectionUtils.isNotEmpty(randomConfigList)) {
                return randomConfigList.get(0);
            }
        }
        return null;
    }

    /**
     * Length and generation type come straight from the config into RandomUtils.generateRandom.
     */
    private String genRandomByConfig(RdRandomConfig randomConfig) {
        Integer genType = randomConfig.getRandomconfigGentype();
        Integer length = randomConfig.getRandomconfigLength();
        return RandomUtils.generateRandom(length, genType);
    }

    private void saveRandom(RdRandomConfig randomConfig, String randomCode, String host,String appKey) {
        RdRandomList rdRandomList = new RdRandomList();
        rdRandomList.setRandomlistBustype(randomConfig.getRandomconfigBustype());
        rdRandomList.setRandomlistBusname(randomConfig.getRandomconfigBusname());
        rdRandomList.setMnsconfigBustype(randomConfig.getMnsconfigBustype());
        rdRandomList.setMnsconfigBusname(randomConfig.getMnsconfigBusname());
        rdRandomList.setAppmanageAppkey(appKey);
        Integer randomconfigValid = randomConfig.getRandomconfigValid();
        // An expiry is set only when the valid flag is exactly 0: with a database time of 10:00
        // and a config time of 5, the row is valid until 10:05; otherwise it stays null and
        // executeRandomValidity always rejects it.
        if (null != randomconfigValid && randomconfigValid.intValue() == 0) {
            rdRandomList.setRandomlistValidtime(
                    DateUtil.addMinutes(getSysDate(), randomConfig.getRandomconfigTime()));
        }
        Integer randomconfigEncrypt = randomConfig.getRandomconfigEncrypt();
        // Only an encrypt flag of exactly 1 stores the MD5 hash; any other value, null included,
        // stores the plain code.
        if (null != randomconfigEncrypt && randomconfigEncrypt.intValue() == 1) {
            rdRandomList.setRandomlistRandom(MD5Util.MD5(randomCode));
        } else {
            rdRandomList.setRandomlistRandom(randomCode);
        }
        rdRandomList.setRandomlistHost(host);
        // Defaults fill dataState, the timestamps and a new random-list code before the insert.
        setRandomListDefault(rdRandomList);
        saveRandomListModel(rdRandomList);
    }

    @Override
    public Map<String, Object> executeRandomValidity(String businessType, String host, String random, String appKey) {
        Map<String, Object> re = new HashMap<>();
        // All four inputs must be non-blank; the result map follows the same "result" convention
        // as createRandom.
        if (StringUtils.isEmpty(businessType) || StringUtils.isEmpty(host) || StringUtils.isEmpty(random) || StringUtils.isEmpty(appKey)) {
            re.put("result", false);
            return re;
        }

        AppProperty app = getApp(appKey);
        if (null == app || StringUtils.isEmpty(app.getAppmanageName())) {
            re.put("result", false);
            return re;
        }

        Map<String, Object> parammap = new HashMap<>();
        parammap.put("randomconfigBustype", businessType);
        RdRandomConfig randomConfig = getRandomConfigByType(parammap);
        if (null == randomConfig) {
            re.put("result", false);
            return re;
        }

        // The submitted code is hashed under the same encrypt rule as saveRandom, so the lookup
        // compares values in the same stored form.
        Map<String, Object> timeMap = new HashMap<>();
        Integer randomconfigEncrypt = randomConfig.getRandomconfigEncrypt();
        String storedRandom;
        if (null != randomconfigEncrypt && randomconfigEncrypt.intValue() == 1) {
            storedRandom = MD5Util.MD5(random);
        } else {
            storedRandom = random;
        }
        timeMap.put("randomlistRandom", storedRandom);

        timeMap.put("randomlistBustype", businessType);
        timeMap.put("randomlistHost", host);
        timeMap.put("appmanageAppkey", appKey);
        List<RdRandomList> rdRandomListList = queryRandomListModelPage(timeMap);
        if (CollectionUtils.isEmpty(rdRandomListList)) {
            re.put("result", false);
            return re;
        }
        // Only the first matching row's expiry is checked, and a row stored without an expiry
        // fails.
        Date randomlistValidtime = rdRandomListList.get(0).getRandomlistValidtime();
        if (null == randomlistValidtime) {
            re.put("result", false);
            return re;
        }
        
        // The expiry was computed from the database clock but is compared here with the JVM clock;
        // an expiry equal to the current instant counts as expired.
        if (randomlistValidtime.compareTo(Calendar.getInstance().getTime()) <= 0) {
            re.put("result", false);
            return re;
        }
        
        // On success the code is deleted by the same four keys used in the lookup, passing the
        // stored form of the code.
        if (!deleteRandomlistByBustypeHost(businessType, host, app.getAppmanageAppkey(), storedRandom)) {
            re.put("result", false);
        }
        re.put("result", true);
        return re;
    }
    
    
    /**
     * 删除无效的验证码
     */
    @Override
    public void removeInvalidRandom() {
        // Removes expired codes in one batch.
        deleteInvalidRandomBatch();
    }

    private void deleteInvalidRandomBatch() {
        try {
            // Passes the JVM's current time as the cutoff; any failure is rethrown with the
            // deleteRandomListModel.ex error code.
            this.rdRandomListMapper.deleteInvalidRandomBatch(new Date());
        } catch (Exception e) {
            throw new ApiException("rd.RANDOM.RandomListServiceImpl.deleteRandomListModel.ex", e);
        }
    }
}
