/*
 * Manages coupon-code rows (CdCardplist) for a tenant: creating, updating, deleting, querying and
 * changing their state through CdCardplistMapper, and keeping each code's password AES-encrypted
 * under a random per-row key stored beside it. Public service methods validate or build a map,
 * then delegate to private *Model helpers that wrap mapper calls and turn failures or wrong row
 * counts into ApiException. Two background paths share static, lazily built services: loadCdUrl
 * pages rows whose QR code is not yet made to a SendService pool, and saveCdUrl renders one row's
 * QR image through internal routes, stores it and records the URL and outcome state. loadCdTime
 * and updateCdTime recompute coupon (CdCardp) states from their start and end dates through
 * CdCardpCardService.
 */
package com.talvibex.laser.service.cd.service.impl;

import com.talvibex.laser.service.cd.AESUtil;
import com.talvibex.laser.service.cd.dao.CdCardplistMapper;
import com.talvibex.laser.service.cd.domain.CdCardplistData;
import com.talvibex.laser.service.cd.domain.CdCardplistDomain;
import com.talvibex.laser.service.cd.domain.CdCardplistReDomain;
import com.talvibex.laser.service.cd.domain.FmFile;
import com.talvibex.laser.service.cd.domain.FmFileDomainBean;
import com.talvibex.laser.service.cd.es.BatchLoadPollThread;
import com.talvibex.laser.service.cd.es.BatchLoadService;
import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.cd.model.CdCardplist;
import com.talvibex.laser.service.cd.send.SendPollThread;
import com.talvibex.laser.service.cd.send.SendPutThread;
import com.talvibex.laser.service.cd.send.SendService;
import com.talvibex.laser.service.cd.service.CdCardpCardService;
import com.talvibex.laser.service.cd.service.CdCardplistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.BaseAuth;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.file.FileBean;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领券码信息服务实现
 */
public class CdCardplistImpl extends BaseServiceImpl implements CdCardplistService {
    /**
     * Prefix for every ApiException code and log key raised here, so errors can be traced to this
     * class and method.
     */
    private static final String SYS_CODE = "cd.CARDP.CdCardplistImpl";

    /**
     * Injected through the setter below; every persistence call in this class goes through it.
     */
    private CdCardplistMapper cdCardplistMapper;

    public void setCdCardplistMapper(CdCardplistMapper cdCardplistMapper) {
        this.cdCardplistMapper = cdCardplistMapper;
    }

    /**
     * Database time, not JVM time, so stamps agree across servers; returns null when the query
     * fails, leaving the stamp unset rather than failing the save.
     */
    private Date getSysDate() {
        try {
            return this.cdCardplistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, so callers test it with isNotBlank; messages append with
     * ';' so more checks can be added. A null domain yields its own message.
     */
    private String checkCardplist(CdCardplistDomain cdCardplistDomain) {
        if (null == cdCardplistDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(cdCardplistDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults on a new row before insert and encrypts the password; it mutates the passed
     * model in place.
     */
    private void setCardplistDefault(CdCardplist cdCardplist) {
        if (null == cdCardplist) {
            return;
        }
        if (null == cdCardplist.getDataState()) {
            cdCardplist.setDataState(0);
        }
        // Rows start in URL state "0", which is exactly what loadCdUrl selects; saveCdUrl later
        // moves them to "1" or "2".
        if(StringUtils.isBlank(cdCardplist.getCardplistUrlstate())){
            //未转二维码
            cdCardplist.setCardplistUrlstate("0");
        }
        // getSysDate is called separately for create and modified, so the two stamps can differ
        // slightly and either may be null if the time query fails.
        if (null == cdCardplist.getGmtCreate()) {
            cdCardplist.setGmtCreate(getSysDate());
        }
        cdCardplist.setGmtModified(getSysDate());
        // A missing business code is replaced by a generated UUID string, which saveCardplist
        // returns to the caller.
        if (StringUtils.isBlank(cdCardplist.getCardplistCode())) {
            cdCardplist.setCardplistCode(createUUIDString());
        }
        String cardpPass=cdCardplist.getCardpPass();
        // Without a password nothing is encrypted and cardpRtype stays as given.
        if(StringUtils.isBlank(cardpPass)){
            return ;
        }
        // The key is two getKey draws joined, so 16 digit characters, e.g. "55000000" +
        // "12345678"; it is saved in cardpRtype because Checkpassword and updateCardplist need the
        // same key to re-encrypt a plaintext for comparison.
        String key =getKey();
        key=key+getKey();   //私钥，0-9随机
        String pass =aesencryption(cardpPass,key);
        cdCardplist.setCardpRtype(key);
        cdCardplist.setCardpPass(pass);
    }

    /**
     * One shared SecureRandom for all key generation; SecureRandom is thread-safe, so the static
     * instance can serve concurrent saves.
     */
    private static final SecureRandom KEY_RANDOM = new SecureRandom();

    //私钥
    public static String getKey(){
        // Each draw maps nextDouble in [0,1) to [1,10) and scales by 10^7, giving an 8-digit int
        // from 10000000 to 99999999; e.g. 0.5 gives 5.5 * 10^7 = 55000000. Only the last of the
        // 100 draws is returned.
        String res = "";
        for (int j = 0; j < 100; j++) {
            int asd = (int) ((KEY_RANDOM.nextDouble() * 9 + 1) * 10000000);
           res = String.valueOf(asd);
        }
        return res;

    }
    //加密
    public String aesencryption(String passWord,String key){
       // Delegates to AESUtil.encrypt with the given key; the same plaintext and key give the
       // value stored in cardpPass, which is what the password query matches on.
       String encrypt= AESUtil.encrypt(passWord,key);
       String context =new String(encrypt);
        return  context;
    }
    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getCardplistMaxCode() {
        int code = 0;
        try {
            return this.cdCardplistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardplistMaxCode", e);
        }
        return code;
    }

    /**
     * Updates only refresh the modified stamp; create time and code are kept from the stored row.
     */
    private void setCardplistUpdataDefault(CdCardplist cdCardplist) {
        if (null == cdCardplist) {
            return;
        }
        cdCardplist.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently skipped; any mapper failure is wrapped so the caller's transaction
     * sees an ApiException.
     */
    private void saveCardplistModel(CdCardplist cdCardplist) throws ApiException {
        if (null == cdCardplist) {
            return;
        }
        try {
            this.cdCardplistMapper.insert(cdCardplist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardplistModel.ex", e);
        }
    }

    /**
     * Inserts all rows in one mapper call; an empty or null list is a no-op.
     */
    private void saveCardplistBatchModel(List<CdCardplist> cdCardplistList) throws ApiException {
        if (null == cdCardplistList || cdCardplistList.isEmpty()) {
            return;
        }
        try {
            this.cdCardplistMapper.insertBatch(cdCardplistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardplistBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and returned as null, so callers cannot tell "not found" from
     * "query failed".
     */
    private CdCardplist getCardplistModelById(Integer cardplistId) {
        if (null == cardplistId) {
          return null;
        }
        try {
            return this.cdCardplistMapper.selectByPrimaryKey(cardplistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardplistModelById", e);
        }
        return null;
    }

    /**
     * Expects tenantCode and cardplistCode keys; an empty map returns null without querying.
     */
    private CdCardplist getCardplistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cdCardplistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardplistModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted; zero or several raise ".num" so a wrong tenant/code pair
     * does not pass silently.
     */
    private void delCardplistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i=0;
        try {
            i=this.cdCardplistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCardplistModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".delCardplistModelByCode.num");
        }
    }

    /**
     * Removes every code of a coupon batch, so unlike delete-by-code any row count, including
     * zero, is accepted.
     */
    private void delCardplistModelByCardpCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.cdCardplistMapper.delByCardpCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCardplistModelByCardpCode.ex", e);
        }
    }

    /**
     * Requires exactly one deleted row; a missing id means a ".num" error.
     */
    private void deleteCardplistModel(Integer cardplistId) throws ApiException {
        if (null == cardplistId) {
            return;
        }
        int i = 0;
        try {
            i = this.cdCardplistMapper.deleteByPrimaryKey(cardplistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCardplistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteCardplistModel.num");
        }
    }

    /**
     * Selective update writes only non-null fields and must hit exactly one row, otherwise ".num"
     * is raised.
     */
    private void updateCardplistModel(CdCardplist cdCardplist) throws ApiException {
        if (null == cdCardplist) {
            return;
        }
        int i = 0;
        try {
            i = this.cdCardplistMapper.updateByPrimaryKeySelective(cdCardplist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCardplistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateCardplistModel.num");
        }

    }

    /**
     * Null id or target state is a no-op. oldDataState goes to the mapper with the new state; zero
     * updated rows raise ".null".
     */
    private void updateStateCardplistModel(Integer cardplistId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == cardplistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cardplistId", cardplistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.cdCardplistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardplistModel.ex", e);
        }
        // Zero rows, for example when no row matches, fail the call instead of returning quietly.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardplistModel.null");
        }
    }

    /**
     * Same pattern as the data-state update but for stateType; it raises the same error codes as
     * updateStateCardplistModel.
     */
    private void updateStateTypeCardplistModel(Integer cardplistId, Integer stateType, Integer oldStateType) throws ApiException {
        if (null == cardplistId || null == stateType) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cardplistId", cardplistId);
        map.put("stateType", stateType);
        map.put("oldStateType", oldStateType);
        int i = 0;
        try {
            i = this.cdCardplistMapper.updateStateTypeByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardplistModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardplistModel.null");
        }
    }
    /**
     * Updates by tenant and business code; a blank code or null state is a no-op, and zero
     * affected rows raise ".null".
     */
    private void updateStateCardplistModelByCode(String tenantCode, String cardplistCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(cardplistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardplistCode", cardplistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.cdCardplistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardplistModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardplistModelByCode.null");
        }
    }

    /**
     * Updates every code of a coupon by cardpCode; the optional expmap adds extra fields to the
     * mapper parameters.
     */
    private void updateStateCardplistModelByCardpCode(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(cardpCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardpCode", cardpCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry with the same name replaces
        // tenantCode, cardpCode or the states.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.cdCardplistMapper.updateStateByCardpCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardplistModelByCardpCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardplistModelByCardpCode.null");
        }
    }
    /**
     * Copies domain properties onto the given model, or onto a new one when null; on copy failure
     * it logs and returns null, and later helpers treat null as a no-op.
     */
    private CdCardplist makeCardplist(CdCardplistDomain cdCardplistDomain, CdCardplist cdCardplist) {
        if (null == cdCardplistDomain) {
            return null;
        }
        if (null == cdCardplist) {
            cdCardplist = new CdCardplist();
        }
        try {
            BeanUtils.copyAllPropertys(cdCardplist, cdCardplistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCardplist", e);
            return null;
        }
        return cdCardplist;
    }

    /**
     * Reverse copy from model to return domain, using the same null-on-failure rule.
     */
    @SuppressWarnings("unused")
    private CdCardplistReDomain makeCdCardplistReDomain(CdCardplist cdCardplist) {
        if (null == cdCardplist) {
            return null;
        }
        CdCardplistReDomain cdCardplistReDomain = new CdCardplistReDomain();
        try {
            BeanUtils.copyAllPropertys(cdCardplistReDomain, cdCardplist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCdCardplistReDomain", e);
            return null;
        }
        return cdCardplistReDomain;
    }

    /**
     * Unlike the report query, a failure here is thrown, so queryCardplistPage and Checkpassword
     * fail loudly.
     */
    private List<CdCardplist> queryCardplistModelPage(Map<String, Object> parammap) {
        try {
            return this.cdCardplistMapper.query(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryCardplistModel.ex", e);
        }
    }
    /**
     * Report failures are logged and give null, so queryReportData may return a null list with a
     * count.
     */
    private List<CdCardplistData> queryReportPage(Map<String, Object> parammap) {
        try {
            return this.cdCardplistMapper.queryReport(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCardplistModel", e);
        }
        return null;
    }
    /**
     * （批量）更新券码或券码批次作废状态
     */
    private void updateCardCancelState(Map<String, Object> map) throws ApiException {
        // Any row count below one is treated as failure, covering both batch and single-code
        // cancels.
        int i = 0;
        try {
            i = this.cdCardplistMapper.updateCancelState(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCardCancelState.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateCardCancelState.null");
        }
    }
    /**
     * Counting errors are logged and reported as 0, so a page can hold rows while its record count
     * reads 0.
     */
    private int countCardplist(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.cdCardplistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCardplist", e);
        }
        return i;
    }
    /**
     * Same log key as countCardplist; returns 0 when the report count query fails.
     */
    private int queryReportCount(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.cdCardplistMapper.queryReportCount(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCardplist", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save: validate, copy into a fresh model, then apply defaults and
     * password encryption.
     */
    private CdCardplist createCdCardplist(CdCardplistDomain cdCardplistDomain) {
        String msg = checkCardplist(cdCardplistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveCardplist.checkCardplist", msg);
        }
        CdCardplist cdCardplist = makeCardplist(cdCardplistDomain, null);
        setCardplistDefault(cdCardplist);
        return cdCardplist;
    }

    /**
     * Returns the stored code, either supplied or generated in setCardplistDefault.
     */
    @Override
    public String saveCardplist(CdCardplistDomain cdCardplistDomain) throws ApiException {
        CdCardplist cdCardplist = createCdCardplist(cdCardplistDomain);
        saveCardplistModel(cdCardplist);
        return cdCardplist.getCardplistCode();
    }

    @Override
    public String saveCardplistBatch(List<CdCardplistDomain> cdCardplistDomainList) throws ApiException {
        if (null == cdCardplistDomainList || cdCardplistDomainList.isEmpty()) {
            return null;
        }
        List<CdCardplist> cdCardplistList = new ArrayList<CdCardplist>();
        CdCardplist cdCardplist;
        String code= "";
        // Every item is validated and built before any insert, so one invalid item throws and
        // nothing is saved.
        for (CdCardplistDomain cdCardplistDomain : cdCardplistDomainList) {
            cdCardplist = createCdCardplist(cdCardplistDomain);
            code=cdCardplist.getCardplistCode();
            cdCardplistList.add(cdCardplist);
        }
        saveCardplistBatchModel(cdCardplistList);
        // Only the last item's code is returned; for one item this equals what saveCardplist would
        // return.
        return code;
    }

    @Override
    public void updateCardplistState(Integer cardplistId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCardplistModel(cardplistId, dataState, oldDataState);
    }

    @Override
    public void updateCardplistStateType(Integer cardplistId, Integer stateType, Integer oldStateType) throws ApiException {
        updateStateTypeCardplistModel(cardplistId, stateType, oldStateType);
    }

    @Override
    public void updateCardplistStateByCode(String tenantCode, String cardplistCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCardplistModelByCode(tenantCode, cardplistCode, dataState, oldDataState);
    }
    @Override
    public void updateCardplistStateBycardpCode(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCardplistModelByCardpCode(tenantCode, cardpCode, dataState, oldDataState,null);
    }
    @Override
    public void updateCardplistStateBycardpCodeMap(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        updateStateCardplistModelByCardpCode(tenantCode, cardpCode, dataState, oldDataState,map);
    }
    @Override
    public void updateCardplist(CdCardplistDomain cdCardplistDomain) throws ApiException {
        // Only the tenant code is checked; the id must also point to an existing row or ".null" is
        // raised.
        String msg = checkCardplist(cdCardplistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateCardplist.checkCardplist", msg);
        }
        CdCardplist oldCdCardplist = getCardplistModelById(cdCardplistDomain.getCardplistId());
        if (null == oldCdCardplist) {
            throw new ApiException(SYS_CODE + ".updateCardplist.null", "数据为空");
        }
        // The stored value is already ciphertext, so sending back the unchanged ciphertext skips
        // re-encryption and keeps the old key.
        String oldPass = oldCdCardplist.getCardpPass();
        CdCardplist cdCardplist = makeCardplist(cdCardplistDomain, oldCdCardplist);
        String cardpPass = cdCardplistDomain.getCardpPass();
        // A changed, non-blank password gets a fresh 16-digit key, and both key and ciphertext are
        // written together so they stay paired.
        if (null != cdCardplist && StringUtils.isNotBlank(cardpPass) && !cardpPass.equals(oldPass)) {
            String key = getKey();
            key = key + getKey();
            cdCardplist.setCardpRtype(key);
            cdCardplist.setCardpPass(aesencryption(cardpPass, key));
        }
        // If makeCardplist returned null, both calls below are no-ops and the update ends without
        // error.
        setCardplistUpdataDefault(cdCardplist);
        updateCardplistModel(cdCardplist);
    }

    @Override
    public CdCardplist getCardplist(Integer cardplistId) {
        return getCardplistModelById(cardplistId);
    }

    @Override
    public void deleteCardplist(Integer cardplistId) throws ApiException {
        deleteCardplistModel(cardplistId);
    }

    /**
     * When cardpPass is given, the plaintext is swapped for its ciphertext so the mapper can match
     * stored values.
     */
    @Override
    public QueryResult<CdCardplist> queryCardplistPage(Map<String, Object> map) {
        QueryResult<CdCardplist> queryResult = new QueryResult<CdCardplist>();
        String pass="";
        // The map must not be null. With a password but no matching number, row or key, an empty
        // result without page tools is returned.
        if(null != map.get("cardpPass")){
            pass= Checkpassword(map);
            if(null == pass ){
                return queryResult;
            }
            // The caller's map is changed in place, so after this call it holds ciphertext, not
            // the plaintext passed in.
            map.put("cardpPass",pass);
        }
        List<CdCardplist> cdCardplistList = queryCardplistModelPage(map);
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCardplist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cdCardplistList);
        return queryResult;
    }

    /**
     * Finds the row by cardpNumber and tenantCode and encrypts the given password with that row's
     * stored key; returns null when the number is missing, no row matches or the row has no key.
     */
    public String Checkpassword(Map<String, Object> map) {
        if(null == map.get("cardpNumber")){
            return null;
        }
        Map<String,Object> map1=new HashMap<>();
        map1.put("cardpNumber",map.get("cardpNumber"));
        map1.put("tenantCode",map.get("tenantCode"));
        CdCardplist cdCardplist =new CdCardplist();
        // Only the first matching row's key is used; if several rows share a number, the result
        // depends on the mapper's order.
        List<CdCardplist> cdCardplistList = queryCardplistModelPage(map1);
        if(ListUtil.isEmpty(cdCardplistList)){
            return null;
        }
        cdCardplist=cdCardplistList.get(0);
        if(null == cdCardplist.getCardpRtype()){
            return null;
        }
        // Same AES call as at save time, so equal plaintext and key reproduce the stored
        // ciphertext.
        String aesen =aesencryption(map.get("cardpPass").toString(),cdCardplist.getCardpRtype());
        return aesen;
    }

    @Override
    public CdCardplist getCardplistByCode(String tenantCode, String cardplistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardplistCode", cardplistCode);
        return getCardplistModelByCode(map);
    }

    /**
     * Fails unless exactly one row with this tenant and code is removed.
     */
    @Override
    public void deleteCardplistByCode(String tenantCode, String cardplistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardplistCode", cardplistCode);
        delCardplistModelByCode(map);
    }

    /**
     * Deletes all codes under a coupon; a null map never reaches here, so blank arguments still go
     * to the mapper.
     */
    @Override
    public void deleteCardplistByCardpCode(String tenantCode, String cardpCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardpCode", cardpCode);
        delCardplistModelByCardpCode(map);
    }
    //获取优惠券接口
    private CdCardpCardService cdCardpCardService;
    
    /**
     * Resolved from the application context on first use and cached on this instance.
     */
    public CdCardpCardService getCdCardpCardService() {
    	if(null == cdCardpCardService){
    		cdCardpCardService = (CdCardpCardService)ApplicationContextUtil.getService("cdCardpCardService");
    	}
		return cdCardpCardService;
	}
    
    /**
     * 作用：校验优惠券过期情况
     */
	@Override
	public void loadCdTime(String tenantCode) throws ApiException {
		// Logged at error level so the start shows in production logs; the tenant code is passed
		// as the second argument.
		this.logger.error(SYS_CODE + ".loadCdTime.start", tenantCode);
		// Pages ten coupons at a time; startRow = (page - 1) * rows, so page 3 starts at row 20.
		int page = 1;
		int rows = 10;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		QueryResult<CdCardp> queryResult;
		List<CdCardp> list;
		
		do {
			map.put("page", page);
			// page, startRow and rows are overwritten each pass on the same map, so tenantCode
			// stays as the only fixed filter.
			map.put("startRow", (page - 1) * rows);
			map.put("rows", rows);
			queryResult = getCdCardpCardService().queryCardpPage(map);
			if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
				return ;
			}
			list = queryResult.getList();
			// Each coupon gets at most one update: start, end and in-range checks are tried in
			// order and the first match sets state 4, 2 or 1 from its current data state; if none
			// match, it is left as is.
			for(CdCardp cdCardp : list){
				Date cardpStart = cdCardp.getCardpStart();
				Date cardpEnd = cdCardp.getCardpEnd();
					// The meaning of a compareDate result of 1 comes from DateUtils; the nested
					// comments give the intended reading.
					if(DateUtils.compareDate(new Date(),cardpStart) == 1){
					//当前比开始时间小，未开始
					getCdCardpCardService().updateCardpState(cdCardp.getCardpId(), 4, cdCardp.getDataState());
				}else if(DateUtils.compareDate(cardpEnd,new Date()) == 1){
					//过期
					getCdCardpCardService().updateCardpState(cdCardp.getCardpId(), 2, cdCardp.getDataState());
				}else if(DateUtils.compareDate(new Date(),cardpEnd) == 1&&DateUtils.compareDate(cardpStart,new Date()) == 1){
					//当前时间大于开始时间小于结束时间
					getCdCardpCardService().updateCardpState(cdCardp.getCardpId(), 1, cdCardp.getDataState());
				}
			}
			// A full page of ten means more may follow; a shorter page ends the loop, and an empty
			// or null page returns at once.
			page++;
		} while (list.size()>=rows);
	}
	@Override
	//领券
	public String distrbutionCard(CdCardplistDomain cdCardplistDomain) throws ApiException {
		// Failure is signalled by the string "error", not an exception.
		if (null == cdCardplistDomain) {
            return "error";
        }
		// 用户编码不存在
		if(StringUtils.isEmpty(cdCardplistDomain.getMemberCode())) {
			// Without a member code there is no one to assign the coupon to.
			return "error";
		} 
		// Parameters for updateCardMember: tenant, member and coupon codes, plus the optional
		// fields below.
		Map<String, Object> updateMap = new HashMap<>();
		//修改领取状态（自建，第三方）、用户名、用户编码、领取时间、通道、指定用户、父级批次编码
		updateMap.put("tenantCode", cdCardplistDomain.getTenantCode());
		updateMap.put("memberCode", cdCardplistDomain.getMemberCode());
		updateMap.put("tenantCode", cdCardplistDomain.getTenantCode());
		updateMap.put("cardpCode", cdCardplistDomain.getCardpCode());
		updateMap.put("cardpCode", cdCardplistDomain.getCardpCode());
		// Optional fields are added only when non-empty, so the mapper can leave the stored values
		// alone when they are missing.
		if(StringUtils.isNotEmpty(cdCardplistDomain.getAppmanageIcode())) {
			updateMap.put("appmanageIcode", cdCardplistDomain.getAppmanageIcode());
		}
		if(StringUtils.isNotEmpty(cdCardplistDomain.getCardpOpcode())) {
			updateMap.put("cardpOpcode", cdCardplistDomain.getCardpOpcode());
		}
		// The affected-row count is ignored, so "success" is returned even if no code was updated;
		// mapper exceptions propagate.
		cdCardplistMapper.updateCardMember(updateMap);
		return "success";
	}
	@Override
	public QueryResult<CdCardplistData> queryReportData(Map<String, Object> map) {
		 QueryResult<CdCardplistData> queryResult = new QueryResult<CdCardplistData>();
	        // The list may be null if the report query fails, while the count falls back to 0.
	        List<CdCardplistData> cardplistDataList = queryReportPage(map);
	        PageTools pageTools = new PageTools();
	        pageTools.setRecordCount(queryReportCount(map));
	        queryResult.setPageTools(pageTools);
	        queryResult.setList(cardplistDataList);
	        return queryResult;
	}
	/**
	 * An empty or null map does nothing.
	 */
	@Override
	public void updateCardplistCancelState(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			return;
		}
		// With tenantCode, cardpCode and cardpBatch all present, a whole batch is cancelled and
		// the single-code branch is not reached.
		if(map.get("tenantCode") != null && map.get("cardpCode") != null && map.get("cardpBatch") != null) {
			//按批次作废
			updateCardCancelState(map);
			return;
		}
		this.logger.error(SYS_CODE + ".updateCardplistCancelState", JsonUtil.buildNormalBinder().toJson(map));
		// A single code needs both cardplistCode and cardpType; if neither key set is complete
		// nothing is updated, and the map is logged as JSON first.
		if(map.get("cardplistCode") != null && map.get("cardpType") != null) {
			updateCardCancelState(map);
		}
	}
	
	//文件上传获取二维码图片所需的
	private static SendService sendService;
	/**
	 * Guards the lazy creation of the static SendService shared by all instances.
	 */
	private static Object lock = new Object();

	/**
	 * 作用：获取向数据库队列取数据的方法
	 */
	public static SendService getSendService() {
		// Synchronized so concurrent callers build the service and its 100 poll threads only once.
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
				// 初始化100个线程进行数据发送
				for (int i = 0; i < 100; i++) {
					// Each SendPollThread is handed the shared service; the threads are added only
					// on first creation.
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}
	
	/**
	 * Drains rows whose QR code is not yet made, oldest first, and queues each page to
	 * SendService; pages come from queryCardplistPage without cardpPass, so the password branch
	 * there is skipped.
	 */
	@Override
	public void loadCdUrl(String tenantCode) {
			this.logger.info(SYS_CODE + ".loadCdTime.start", tenantCode);
			try {
				this.logger.debug(SYS_CODE + ".loadDb.start");
				Map<String,Object> map = new HashMap<String,Object>();
				map.put("tenantCode", tenantCode);
				// Only state "0" rows are picked; saveCdUrl moves rows to "1" or "2", which takes
				// them out of later passes.
				map.put("cardplistUrlstate", "0");
				//排序
				map.put("order", true);
				map.put("orderStr", "GMT_CREATE asc");
				//开始数据
				int startRow = 0;
				//标记是否继续抽取数据
				boolean flag = true;
				QueryResult<CdCardplist> result = null;
				//取数据次数
				int xh = 0;
				// Each pass takes startRow and page size from the shared SendService, so paging
				// position is kept there, not in this method.
				do {
					//获取开始row
					startRow = getSendService().getStartRow();
					// The local startRow set after a page is only logged; the next pass reads it
					// again from SendService.
					map.put("startRow", startRow);
					//获取每个线程处理数据数量
					map.put("rows", getSendService().getPage());
					// rows equals SendService.getPage, so each SendPutThread gets at most one
					// worker's share.
					result = queryCardplistPage(map);
					// A null result or empty page means nothing is left, so the loop ends after
					// the sleep below.
					if(null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
						flag = false;
						this.logger.info(SYS_CODE + ".loadCdTime.flag", flag);
					} else {
						// Read from the page tools only for the log line below.
						startRow = result.getPageTools().getRecordCountNo();
						this.logger.info(SYS_CODE + ".loadCdTime.startRow", startRow);
						//放线程池
						getSendService().addPutPool(new SendPutThread(getSendService(),result.getRows()));
						//抽出数据不满足每个线程处理
						if(result.getRows().size() != getSendService().getPage()) {
							// A short page means the remaining rows are exhausted, so no further
							// pass is needed.
							flag = false;
						}
					}
					// Pauses 3 seconds after every pass, including the last; an interrupt is
					// wrapped in ApiException below.
					Thread.sleep(3*1000);
					// xh counts passes; the loop stops once it exceeds 100, so at most 101 pages
					// are queued in one call.
					if(++xh>100) {
						flag = false;
					}
				} while (flag);
				//本次循环暂无需要处理的转二维码内容，初始化startRow
				getSendService().initStartRow();
			} catch (Exception e) {
				// Any failure, including the sleep interrupt, is rethrown as ApiException and
				// skips the initStartRow call.
				throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
			}
			this.logger.debug(SYS_CODE + ".loadDb.end");
	}
	@Override
	public void saveCdUrl(CdCardplist cdCardplist) {
		// Settings are per tenant in the "DdFalgSetting-key" map, keyed tenantCode +
		// "-default-..."; each blank setting falls back to the literal default beside it.
		String tenantCode = cdCardplist.getTenantCode();
		// 打开网页默认地址
		String page = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-default-page");
		if(StringUtils.isBlank(page)) {
			page = "pages/cardCoupon/cardCoupon";
        }
		// 二维码宽度
		String width = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-default-width");
		if(StringUtils.isBlank(width)) {
			width = "430";
		}
		// 是否检查 page 是否存在
		String check_path = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-default-check_path");
		if(StringUtils.isBlank(check_path)) {
			check_path = "true";
		}
		// 二维码生成格式
		String fileFormat = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-default-fileFormat");
		if(StringUtils.isBlank(fileFormat)) {
			fileFormat = "jpg";
		}
		// 小程序 access_token
		String access_token = getAccessToken(tenantCode);
		// Without a token the row is not updated, so it stays in state "0" and a later loadCdUrl
		// picks it up again.
		if (access_token == null) {
			return ;
		}
		// 传参 cardplistId
		String scene = "cardpId="+cdCardplist.getCardplistId();
		// url stays empty on any failure, which the finally block turns into state "2".
		String url = "";
		try {
			// A non-numeric width setting makes Integer.valueOf throw inside this call, which
			// lands in the catch and marks the row "2".
			String cardpQRCodeBase64Str = getCardpQRCodeBase64(tenantCode, page, width, access_token, check_path, scene);
			FmFileDomainBean fmFileDomainBean = convertFmFileDomainBean(fileFormat, cdCardplist);
			// A null image string makes getBytes throw here, so a failed image call ends with
			// state "2" too.
			FileBean fileBean = convertFileBean(cardpQRCodeBase64Str, fileFormat, cdCardplist);
			// Files are stored under sort "FILE_WX" with the tenant as root path.
			url = saveFileStr(fileBean, cdCardplist.getTenantCode(), "FILE_WX", fmFileDomainBean);
			this.logger.info(SYS_CODE + ".saveCdUrl.saveFileStr", url);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".saveCdUrl.e", e);
		} finally {
			// Runs whether or not the steps above threw: blank url gives "2", otherwise "1", and
			// the url is always written.
			if (StringUtils.isBlank(url)) {
				cdCardplist.setCardplistUrlstate("2");
			} else {
				cdCardplist.setCardplistUrlstate("1");
			}
			cdCardplist.setCardplistUrl(url);
			// Needs exactly one updated row; a ".num" error from here replaces any earlier
			// exception.
			this.updateCardplistModel(cdCardplist);
		}

	}
	//创建文件bean
	private FileBean convertFileBean(String cardpQRCodeBase64Str, String fileFormat, CdCardplist cardplist) {
		// 转化文件名，优惠券码
		String fileName = cardplist.getCardpNumber();
		// The file name is the coupon number, so each code's image is named after its number.
		FileBean fileBean = new FileBean();
		// The bytes are those of the returned string as received, encoded with the platform
		// default charset, not decoded.
		fileBean.setBytes(cardpQRCodeBase64Str.getBytes());
		fileBean.setFileType(fileFormat);
		fileBean.setOriginalFilename(fileName);
		return fileBean;
	}

	// 创建FmFileDomainBean，标记文件信息
	private FmFileDomainBean convertFmFileDomainBean(String fileFormat, CdCardplist cardplist) {
		// Marks the file record with type "0" and the image format as its content type.
		FmFileDomainBean fmFileReDomainBean = new FmFileDomainBean();
		fmFileReDomainBean.setFileName(cardplist.getCardpNumber());
		fmFileReDomainBean.setFileType("0");
		fmFileReDomainBean.setFileCtype(fileFormat);
		return fmFileReDomainBean;
	}

	// 将二维码path保存在fm文件中
	private String saveFileStr(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean fmFileDomainBean) {
		// The file service takes a list and a JSON-encoded metadata bean, so the single file is
		// wrapped in a list.
		List<FileBean> fileBeanList = new ArrayList<FileBean>();
		fileBeanList.add(fileBean);

		// Type, sort, tenant and root path are set here, whatever the caller's bean held.
		fmFileDomainBean.setFileType("0");
		fmFileDomainBean.setFileSort(fileSort);
		fmFileDomainBean.setTenantCode(tenantCode);
		fmFileDomainBean.setRootPath(tenantCode);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fmFileDomainBean", JsonUtil.buildNormalBinder().toJson(fmFileDomainBean));
		map.put("fileBeanList", JsonUtil.buildNormalBinder().toJson(fileBeanList));
		// The internal route returns the saved file record as JSON, or null.
		String file = (String) BaseAuth.internalRouter.inInvoke("fm.file.saveFile", "1.0", "0", map);
		this.logger.info(SYS_CODE + ".sendUserCardpfile.access_token", JsonUtil.buildNormalBinder().toJson(file));
		// A null reply gives null, which saveCdUrl records as state "2".
		if (null != file) {
			FmFile fmFile = (FmFile) JsonUtil.buildNormalBinder().getJsonToObject(file, FmFile.class);
			// get二维码下载地址
			String url_path = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-default-url_path");
			// The stored file URL is prefixed with the tenant's "-default-url_path" setting to
			// form the download address.
			return url_path + fmFile.getFileUrl();
		}
		return null;
	}

	// 通过接口获取小程序token
	private String getAccessToken(String tenantCode) {
		// The token route takes a JSON map of channel and tenant plus the channel code as a
		// separate parameter.
		Map<String, Object> tokenMap = new HashMap<String, Object>();
		tokenMap.put("fchannelCode", "wechatmini");
		tokenMap.put("tenantCode", tenantCode);
		Map<String, Object> pmap3 = new HashMap<>();
		pmap3.put("map", JsonUtil.buildNormalBinder().toJson(tokenMap));
		pmap3.put("fchannelCode", "wechatmini");
		// Logged as JSON whether blank or not.
		String access_token = (String) BaseAuth.internalRouter.inInvoke("cmc.channelToken.getToken", "1.0", "0", pmap3);
		this.logger.info(SYS_CODE + ".sendUserCardpfile.access_token", JsonUtil.buildNormalBinder().toJson(access_token));
		// A blank token is logged with the request and turned into null, which makes saveCdUrl
		// return early.
		if (StringUtils.isBlank(access_token)) {
			this.logger.error(SYS_CODE + ".sendUserCardpfile.pmap3", JsonUtil.buildNormalBinder().toJson(pmap3));
			return null;
		}
		return access_token;
	}

	// 通过接口获取二维码Base64
	private String getCardpQRCodeBase64(String tenantCode, String page, String width, String access_token,
			String check_path, String scene) {
		// Parameters for the "os.third.wxacodeGetUnlimited" route; width and check_path are
		// converted here from their string settings.
		Map<String, Object> pmap4 = new HashMap<>();
		pmap4.put("access_token", access_token);
		pmap4.put("scene", scene);
		// 打开网页地址
		pmap4.put("page", page);
		// 二维码的宽度
		pmap4.put("width", Integer.valueOf(width));
		// 是否检查 page 是否存在
		pmap4.put("check_path", Boolean.parseBoolean(check_path));
		// 不自动配置线条颜色
		pmap4.put("auto_color", false);
		// The tenant code goes along with the image parameters.
		pmap4.put("tenantCode", tenantCode);

		// A blank reply is logged with the request and returned as null.
		String cardpQRCodeBase64Str = (String) BaseAuth.internalRouter.inInvoke("os.third.wxacodeGetUnlimited", "1.0", "0",pmap4);
		if (StringUtils.isBlank(cardpQRCodeBase64Str)) {
			this.logger.error(SYS_CODE + ".sendUserCardpfile.cardpQRCodeBase64Str", JsonUtil.buildNormalBinder().toJson(pmap4));
			return null;
		}
		return cardpQRCodeBase64Str;
	}

	/**
	 * Shared static BatchLoadService, created by getBatchLoadService under Loadlock.
	 */
	private static BatchLoadService batchLoadService;

	/**
	 * The list comes from the phone query but the record count from the general count query on the
	 * same map; mapper exceptions from the list query are not wrapped.
	 */
	@Override
	public QueryResult<CdCardplist> queryCardplistPhone(Map<String, Object> map) {
		QueryResult<CdCardplist> queryResult = new QueryResult<CdCardplist>();
		List<CdCardplist> cdCardplistList = this.cdCardplistMapper.queryCardplistPhone(map);
		
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countCardplist(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cdCardplistList);
		return queryResult;
	}

	/**
	 * Recomputes one coupon's state from its dates, like loadCdTime, but writes only when the
	 * state actually changes.
	 */
	@Override
	public void updateCdTime(CdCardp cdCardp) throws ApiException {
		if(null == cdCardp){
			return;
		}
		Date cardpStart = cdCardp.getCardpStart();
		Date cardpEnd = cdCardp.getCardpEnd();

		// 按起止时间同步卡的状态,状态未变则不更新
		if(DateUtils.compareDate(new Date(), cardpStart) == 1 ){
			// The branches run in the same order as loadCdTime: state 4, then 2, then 1, and each
			// returns early when the coupon already has that state.
			if(4 == cdCardp.getDataState())
				return;  
			getCdCardpCardService().updateCardpState(cdCardp.getCardpId(),4,cdCardp.getDataState());
			return;
		}else if(DateUtils.compareDate(cardpEnd, new Date()) == 1){ 
			if(2 == cdCardp.getDataState())
				return;
			getCdCardpCardService().updateCardpState(cdCardp.getCardpId(),2,cdCardp.getDataState());
			return;
		}else if(DateUtils.compareDate(new Date(), cardpEnd) == 1 && DateUtils.compareDate(cardpStart, new Date()) == 1){
			if(1 == cdCardp.getDataState())
				return;
			getCdCardpCardService().updateCardpState(cdCardp.getCardpId(),1,cdCardp.getDataState());
			return;
		}
	}
	
    /**
     * Separate lock from the SendService one, so the two lazy services are built independently.
     */
    private static Object Loadlock = new Object();
    public BatchLoadService getBatchLoadService(){
    	synchronized(Loadlock){
    		if(null == batchLoadService){
    			// Built with the "cdCardplistService" bean from the Spring context, not with this
    			// instance directly.
    			batchLoadService = new BatchLoadService((CdCardplistService)SpringApplicationContextUtil.getBean("cdCardplistService"));
    			// Ten BatchLoadPollThread workers are added once, when the service is first
    			// created.
    			for (int i = 0; i < 10; i++) {
    				batchLoadService.addPollPool(new BatchLoadPollThread(batchLoadService));
    			}
    		}
    		return batchLoadService;
    	}
    }
}
