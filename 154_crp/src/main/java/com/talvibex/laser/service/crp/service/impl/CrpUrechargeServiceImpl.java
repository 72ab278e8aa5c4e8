/*
 * Manages user pre-recharge (credit) records: it creates, updates, deletes and queries them
 * through the mapper, writes a history row through the recharge-list service, and records each
 * change as a channel-send message. Write paths run the same way: validate the domain and copy it
 * into the model, fill defaults from the database clock, persist through the mapper while checking
 * affected row counts, then save history and channel-send rows. Read helpers log mapper exceptions
 * and return null or 0, while write helpers wrap them in ApiException. The mapper and both
 * services are injected through setters and must be set before any public method runs.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpUrechargeMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeReDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.enums.URechargeListTypeEnum;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.service.CrpChannelsendService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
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

/**
 * 用户预充值表Service接口实现<br>
 */
public class CrpUrechargeServiceImpl extends BaseServiceImpl implements CrpUrechargeService {

    /**
     * Prefix for every log key and ApiException code raised here, e.g. SYS_CODE +
     * ".updateCrpModel.num".
     */
    private static final String SYS_CODE = "service.adapter.crp.CrpUrechargeServiceImpl";

    /**
     * Used for every read and write of the pre-recharge table; it is injected through
     * setCrpUrechargeMapper and has no getter.
     */
    private CrpUrechargeMapper crpUrechargeMapper;
    /**
     * Saves the channel-send messages built by buidPmChannelsend and buidPmChannelsendStr.
     */
    private CrpChannelsendService crpChannelsendService;
    /**
     * Receives the history rows written by handlerCrpURecharge after an add or a quota change.
     */
    private CrpUrechargelistService crpUrechargelistService;
    public CrpChannelsendService getCrpChannelsendService() {
        return crpChannelsendService;
    }

    public void setCrpChannelsendService(CrpChannelsendService crpChannelsendService) {
        this.crpChannelsendService = crpChannelsendService;
    }

    public void setCrpUrechargeMapper(CrpUrechargeMapper crpUrechargeMapper) {
        this.crpUrechargeMapper = crpUrechargeMapper;
    }

    public CrpUrechargelistService getCrpUrechargelistService() {
        return crpUrechargelistService;
    }

    public void setCrpUrechargelistService(CrpUrechargelistService crpUrechargelistService) {
        this.crpUrechargelistService = crpUrechargelistService;
    }

    /**
     * Timestamps come from the database clock rather than the JVM. On failure this logs and
     * returns null, so the gmtCreate and gmtModified values it feeds are left null.
     */
    private Date getSysDate() {
        try{
            return crpUrechargeMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input is valid. Otherwise it returns the errors, each
     * ending in ';', and callers treat any non-blank result as a failure. Only tenantCode is
     * checked, and a null domain yields "参数为空".
     */
    private String checkCrp(CrpUrechargeDomain crpUrechargeDomain) {
        if (null == crpUrechargeDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(crpUrechargeDomain.getTenantCode())){
            msg +="TenantCode为空;";
        }

        return msg;
    }

    /**
     * Prepares a new model for insert: dataState becomes 0 when null, gmtCreate is set only when
     * absent, and gmtModified is always set. Both timestamps take the same getSysDate value, so a
     * new row's create and modify times match.
     */
    private void setCrpDefault(CrpUrecharge crpUrecharge) {
        if (null == crpUrecharge) {
            return;
        }
        if (null == crpUrecharge.getDataState()) {
            crpUrecharge.setDataState(0);
        }
        Date date = getSysDate();
        if (null == crpUrecharge.getGmtCreate()) {
        	crpUrecharge.setGmtCreate(date);
        }
        crpUrecharge.setGmtModified(date);
        if(StringUtils.isBlank(crpUrecharge.getUrechargeCode())){
        	// The generated code is the business key that later lookups and deletes use together
        	// with tenantCode, and it becomes the channel-send opcode.
        	crpUrecharge.setUrechargeCode(getNo(null, "CrpUrecharge", "crpUrecharge", crpUrecharge.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the call throws.
     */
    private int getCrpMaxCode() {
        int code = 0;
        try {
            return crpUrechargeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCrpMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; the create time and dataState keep their loaded
     * values.
     */
    private void setCrpUpdataDefault(CrpUrecharge crpUrecharge) {
        if (null == crpUrecharge) {
            return;
        }
        crpUrecharge.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped with no error. An insert failure becomes an ApiException that
     * carries the cause.
     */
    private void saveCrpModel(CrpUrecharge crpUrecharge) throws ApiException {
        if (null == crpUrecharge) {
            return;
        }
        try{
            crpUrechargeMapper.insert(crpUrecharge);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCrpModel.ex", e);
        }
    }
    /**
     * A null or empty list returns without touching the database.
     */
    private void saveCrpBatchModel(List<CrpUrecharge> crpUrechargeList) throws ApiException {
        if (null == crpUrechargeList || crpUrechargeList.isEmpty()) {
            return;
        }
        try{
            crpUrechargeMapper.insertBatch(crpUrechargeList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCrpBatchModel.ex", e);
        }
    }

    /**
     * Mapper errors are logged and turned into null, so callers cannot tell a missing row from a
     * failed query.
     */
    private CrpUrecharge getCrpModelById(Integer urechargeId) {
        if (null == urechargeId) {
            return null;
        }
        try{
            return crpUrechargeMapper.selectByPrimaryKey(urechargeId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getCrpModelById", e);
        }
        return null;
    }

    /**
     * Only userInfoCode is null-checked; tenantCode goes to the mapper as given, null included.
     */
    private CrpUrecharge getCrpModelByUserInfoCode(String tenantCode , String userInfoCode) {
        if (null == userInfoCode) {
            return null;
        }
        try{
            return crpUrechargeMapper.selectByUserInfoCode(tenantCode,userInfoCode);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getCrpModelById", e);
        }
        return null;
    }

    /**
     * A null or empty map returns null without running a query.
     */
    private CrpUrecharge getCrpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return crpUrechargeMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getCrpModelByCode", e);
        }
        return null;
    }

    /**
     * ApiException is thrown here without a throws clause, so it is unchecked. The delete must hit
     * exactly one row: zero or several rows raise ".num" after the mapper has already run.
     */
    private void delCrpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count =0;
        try{
            count = crpUrechargeMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delCrpModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delCrpModelByCode.num");
        }
    }

    /**
     * Uses the same exactly-one-row rule as the delete by code, keyed by primary key; a null id is
     * a silent no-op.
     */
    private void deleteCrpModel(Integer urechargeId) throws ApiException {
        if (null == urechargeId) {
            return;
        }
        int count =0;
        try{
            count = crpUrechargeMapper.deleteByPrimaryKey(urechargeId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteCrpModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteCrpModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row, else ".num" is
     * raised.
     */
    private void updateCrpModel(CrpUrecharge crpUrecharge)throws ApiException{
        if (null == crpUrecharge) {
            return;
        }
        int count =0;
        try{
            count = crpUrechargeMapper.updateByPrimaryKey(crpUrecharge);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateCrpModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updateCrpModel.num");
        }
    }

    /**
     * The map carries the new state, the expected old state and any extra columns. Because expmap
     * is merged last, an expmap key such as "dataState" replaces the argument value. Zero matched
     * rows raise ".null"; unlike the full update, more than one row is accepted.
     */
    private void updateStateCrpModel(Integer urechargeId,Integer dataState,Integer oldDataState,Map<String, Object> expmap)throws ApiException{
        if (null == urechargeId || null == dataState) {
            return;
        }
        Map<String, Object> map= new HashMap<String, Object>();
        map.put("urechargeId", urechargeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count =0;
        try{
            count = crpUrechargeMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateCrpModel.ex", e);
        }
        if (count <= 0) { 
        	throw new ApiException(SYS_CODE+".updateStateCrpModel.null"); 
        }
    }

    /**
     * Sends id, quota and allMoney (allMoney may be null) to updateAvailableQuota; a null id or
     * quota is a no-op, and zero affected rows raise ".null".
     */
    private void updateAvailableQuotaModel(Integer urechargeId,BigDecimal quota,BigDecimal allMoney)throws ApiException{
        if (null == urechargeId || null == quota) {
            return;
        }
        Map<String, Object> map= new HashMap<String, Object>();
        map.put("urechargeId", urechargeId);
        map.put("quota", quota);
        map.put("allMoney", allMoney);
        int count =0;
        try{
            count = crpUrechargeMapper.updateAvailableQuota(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateAvailableQuotaModel.ex", e);
        }
        if (count <= 0) { 
        	throw new ApiException(SYS_CODE+".updateAvailableQuotaModel.null");
        }
    }






    /**
     * Works like updateStateCrpModel but keys on tenantCode plus urechargeCode. Only the code is
     * checked for blank, so a null tenantCode reaches the mapper.
     */
    private void updateStateCrpModelByCode(String tenantCode,String urechargeCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap)throws ApiException{
        if (StringUtils.isBlank(urechargeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map= new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("urechargeCode", urechargeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count =0;
        try{
            count = crpUrechargeMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateCrpModelByCode.ex", e);
        }
        if (count <= 0) { 
        	throw new ApiException(SYS_CODE+".updateStateCrpModelByCode.null"); 
        }
    }

    /**
     * With an existing model, the domain's properties are copied onto that same instance, so an
     * update starts from the loaded row. A failed copy logs the error and returns null, which
     * makes setCrpDefault, saveCrpModel and updateCrpModel return without acting.
     */
    private CrpUrecharge makeCrp(CrpUrechargeDomain crpUrechargeDomain, CrpUrecharge crpUrecharge) {
        if (null == crpUrechargeDomain) {
            return null;
        }
        if(null == crpUrecharge){
            crpUrecharge = new CrpUrecharge();
        }
        try {
            BeanUtils.copyAllPropertys(crpUrecharge, crpUrechargeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCrp", e);
            return null;
        }
        return crpUrecharge;
    }

    /**
     * Copies every model property into a new response domain; a copy failure logs the error and
     * returns null.
     */
    private CrpUrechargeReDomain makeCrpUrechargeReDomain(CrpUrecharge crpUrecharge) {
        if (null == crpUrecharge) {
            return null;
        }
        CrpUrechargeReDomain crpUrechargeReDomain = new CrpUrechargeReDomain();
        try {
            BeanUtils.copyAllPropertys(crpUrechargeReDomain, crpUrecharge);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCrpUrechargeReDomain", e);
            return null;
        }
        return crpUrechargeReDomain;
    }

    /**
     * On failure this returns null, so the page result can hold a null list next to a count.
     */
    private List<CrpUrecharge> queryCrpModelPage(Map<String, Object> parammap) {
        try{
            return crpUrechargeMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryCrpModel", e);
            return null;
        }
    }
    private List<CrpUrechargeReDomain> queryCrpUModelPageList(Map<String, Object> parammap) {
        try{
            return crpUrechargeMapper.queryCrpURechargePageList(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryCrpModelPageList", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws, so a failed count shows up as an empty total.
     */
    private int countCrp(Map<String, Object> parammap) {
        int count = 0;
        try{
            count = crpUrechargeMapper.count(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countCrp", e);
        }
        return count;
    }
    private int countCrpURechargeRe(Map<String, Object> parammap){
        int count = 0;
        try{
            count = crpUrechargeMapper.countCrpURechargeRe(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countCrp", e);
        }
        return count;
    }

    /**
     * Validation runs before any copying; a non-blank check message is thrown as the
     * ApiException's message argument.
     */
    private CrpUrecharge createCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) {
        String checkStr = this.checkCrp(crpUrechargeDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveCrp.checkCrp", checkStr);
        }
        CrpUrecharge crpUrecharge = makeCrp(crpUrechargeDomain, null);
        setCrpDefault(crpUrecharge);
        return crpUrecharge;
    }

    /**
     *
     * @param pmPromotionList 预充值推送数据列表
     * @param dri 推送参数
     * @return 对应的推送消息列表 （CrpChannelsend）
     */
    private List<CrpChannelsend> buidPmChannelsend(List<CrpUrecharge> pmPromotionList, String dri) {
        // A null or empty input returns null, not an empty list. Each record becomes one message:
        // opcode is its urechargeCode, type is the fixed "crpUrecharge", direction is dri, body is
        // the JSON of the whole model, and tenant comes from the model. All messages are saved in
        // one saveCrpBatch call, whose result is returned.
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<CrpChannelsend> pmChannelsendList = new ArrayList<>();
        List<CrpChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
        for (CrpUrecharge promotion : pmPromotionList) {
            CrpChannelsendDomain pmChannelsendDomain = new CrpChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getUrechargeCode());
            pmChannelsendDomain.setChannelsendType("crpUrecharge");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = crpChannelsendService.saveCrpBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    @Override
    public List<CrpChannelsend> saveCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) throws ApiException {
        // Order matters: build and validate, insert, write the ADD history row, then emit an
        // "insert" message. History errors are only logged inside handlerCrpURecharge, so the
        // insert and the message still go ahead.
        CrpUrecharge crpUrecharge = createCrpUrecharge(crpUrechargeDomain);
        this.saveCrpModel(crpUrecharge);
        List<CrpUrecharge> list=new ArrayList<CrpUrecharge>();
        list.add(crpUrecharge);
        // A freshly created model normally has no quota, so the history amount falls back to
        // rechargeSmoney.
        handlerCrpURecharge(crpUrecharge,URechargeListTypeEnum.ADD.getCode());
        return buidPmChannelsend(list,"insert");
    }

    @Override
    public List<CrpChannelsend> saveCrpUrechargeBatch(List<CrpUrechargeDomain> crpUrechargeDomainList) throws ApiException {
        // Each domain goes through saveCrpUrecharge on its own. An exception on one element stops
        // the loop after the earlier elements were inserted within this call, and a null or empty
        // input returns null.
        if (null == crpUrechargeDomainList || crpUrechargeDomainList.isEmpty()) {
            return null;
        }
        List<CrpChannelsend> crpUrechargeList = new ArrayList<>();
        for (CrpUrechargeDomain crpUrechargeDomain : crpUrechargeDomainList) {
            List<CrpChannelsend> list = saveCrpUrecharge(crpUrechargeDomain);
            // Null or empty message lists from single saves are skipped, so the result holds only
            // messages that were actually produced.
            if(ListUtil.isNotEmpty(list)){
                crpUrechargeList.addAll(list);
            }
        }
        return crpUrechargeList;
    }

    /**
     * 修改信息时，返回修改信息日志
     * @param crpUrechargeList 预充值表
     * @param dri 推送参数
     * @return 该更新推送数据对应的更新推送消息列表 （CrpChannelsend）
     */
    private List<CrpChannelsend> buidPmChannelsendStr(List<CrpUrecharge> crpUrechargeList, String dri) {
        // Builds and batch-saves the messages with the same field mapping as buidPmChannelsend;
        // the update, delete and state paths call it.
        if (ListUtil.isEmpty(crpUrechargeList)) {
            return null;
        }
        List<CrpChannelsend> pmChannelsendList;
        List<CrpChannelsendDomain> crpChannelsendDomainArrayList = new ArrayList<>();
        for (CrpUrecharge crpUrecharge : crpUrechargeList) {
            CrpChannelsendDomain crpChannelsendDomain = new CrpChannelsendDomain();
            crpChannelsendDomain.setChannelsendOpcode(crpUrecharge.getUrechargeCode());
            crpChannelsendDomain.setChannelsendType("crpUrecharge");
            crpChannelsendDomain.setChannelsendDir(dri);
            crpChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(crpUrecharge));
            crpChannelsendDomain.setTenantCode(crpUrecharge.getTenantCode());
            crpChannelsendDomainArrayList.add(crpChannelsendDomain);
        }
        pmChannelsendList = crpChannelsendService.saveCrpBatch(crpChannelsendDomainArrayList);
        return pmChannelsendList;
    }


    @Override
    public List<CrpChannelsend> updateCrpUrechargeState(Integer urechargeId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // The state change runs first and the row is reloaded afterwards, so the message JSON
        // shows the post-update state and any expmap columns.
        this.updateStateCrpModel(urechargeId, dataState, oldDataState, map);
        CrpUrecharge orgDepartemp = getCrpUrecharge(urechargeId);
        List<CrpUrecharge> list=new ArrayList<CrpUrecharge>();
        list.add(orgDepartemp);
        return buidPmChannelsendStr(list,"update");
    }

    /**
     * Adds the incoming rechargeAllmoney to both the stored total and the available credit, and
     * replaces the other listed fields outright. For example, a stored total of 1000, available
     * 300 and incoming 200 become 1200 and 500. Both stored amounts and the incoming amount must
     * be non-null, or BigDecimal.add throws.
     */
    @Override
    public List<CrpChannelsend> updateAvailableQuota(CrpUrechargeDomain crpUrechargeDomain) throws ApiException {
        // The row is loaded by id; an unknown id, or a null id (which getCrpUrecharge turns into
        // null), fails with an ApiException.
        CrpUrecharge crpUrecharge = getCrpUrecharge(crpUrechargeDomain.getUrechargeId());
        if (null == crpUrecharge) {
            throw new ApiException(SYS_CODE + ".updateAvailableQuota.null", "数据为空");
        }
        //预存纪录
        crpUrecharge.setRechargeAllmoney(crpUrecharge.getRechargeAllmoney().add(crpUrechargeDomain.getRechargeAllmoney()));
        //可用赊销金额
        crpUrecharge.setRechargeSmoney(crpUrecharge.getRechargeSmoney().add(crpUrechargeDomain.getRechargeAllmoney()));
        //账期
        crpUrecharge.setRechargePeriod(crpUrechargeDomain.getRechargePeriod());
        //账户余额
        crpUrecharge.setRechargeName8(crpUrechargeDomain.getRechargeName8());
        //冻结金额
        crpUrecharge.setRechargeName9(crpUrechargeDomain.getRechargeName9());
        //账户信用管理设置
        crpUrecharge.setRechargeName10(crpUrechargeDomain.getRechargeName10());
        //状态
        crpUrecharge.setRechargeState(crpUrechargeDomain.getRechargeState());

        // The whole row, including all the fields replaced above, is written by primary key, and
        // exactly one row must change.
        setCrpUpdataDefault(crpUrecharge);
        updateCrpModel(crpUrecharge);

        //存储变化额度
        crpUrecharge.setQuota(crpUrechargeDomain.getRechargeAllmoney());
        //存储当前额度
        crpUrecharge.setAllMoney(crpUrecharge.getRechargeAllmoney());



        // quota and allMoney are set only after the update, so they feed the history row and
        // message rather than that update. Continuing the example, the UPDATE history records 200
        // and the message shows quota 200 and allMoney 1200.
        handlerCrpURecharge(crpUrecharge,URechargeListTypeEnum.UPDATE.getCode());
        List<CrpUrecharge> list=new ArrayList<CrpUrecharge>();
        list.add(crpUrecharge);

        return buidPmChannelsendStr(list,"update");
    }

    /**
     * The map must hold non-null quota, quotaType and contractBillcode, because toString is called
     * on each; quota is parsed from its string form. With ORDER_WITHHOLDING, a quota of 150 lowers
     * available credit from 500 to 350; any other type raises it to 650. The sum is written as is,
     * with no lower bound checked here.
     */
    @Override
    public List<CrpChannelsend> changeAvailableQuota(CrpUrecharge crpUrecharge,Map<String, Object> map) throws ApiException {
        BigDecimal quota = new BigDecimal(map.get("quota").toString());
        String quotaType = map.get("quotaType").toString();
        //合同编码
        String rechargeOpno  = map.get("contractBillcode").toString();
        if(URechargeListTypeEnum.ORDER_WITHHOLDING.getCode().equals(quotaType)){
            quota = quota.multiply(new BigDecimal(-1));
        }
        //可用赊销额
        crpUrecharge.setRechargeSmoney(crpUrecharge.getRechargeSmoney().add(quota));
        setCrpUpdataDefault(crpUrecharge);
        updateCrpModel(crpUrecharge);

        //存储变化额度
        crpUrecharge.setQuota(quota);
        // The history row uses quotaType as its type and the contract code as its operation
        // number, and its amount is the signed quota, e.g. -150 for a withholding.
        handlerCrpURecharge(crpUrecharge,quotaType,rechargeOpno);
        List<CrpUrecharge> list=new ArrayList<CrpUrecharge>();
        list.add(crpUrecharge);
        return buidPmChannelsendStr(list,"update");
    }

    /**
     * Used by the add and full-quota paths, which have no operation number, so it is stored as
     * null.
     */
    private void handlerCrpURecharge(CrpUrecharge crpUrecharge, String rechargeType){
        handlerCrpURecharge(crpUrecharge,rechargeType,null);
    }
    /**
     * Builds a history row by copying every model property, then overriding the amount, code, type
     * and operation number. Any exception, including one from saveCrpUrechargelist, is logged and
     * swallowed, so the caller's insert or update is kept without history.
     */
    private void handlerCrpURecharge(CrpUrecharge crpUrecharge, String rechargeType,String rechargeOpno){
        CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
        try {
            BeanUtils.copyAllPropertys(crpUrechargelistDomain,crpUrecharge);
            // The amount is the change when quota is set (e.g. -150), otherwise the current
            // available credit (rechargeSmoney).
            crpUrechargelistDomain.setRechargeAllmoney(crpUrecharge.getQuota()==null?crpUrecharge.getRechargeSmoney():crpUrecharge.getQuota());
            crpUrechargelistDomain.setUrechargeCode(crpUrecharge.getUrechargeCode());
            crpUrechargelistDomain.setRechargeType(rechargeType);
            crpUrechargelistDomain.setRechargeOpno(rechargeOpno);
            crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".handlerCrpRecharge", e);
        }

    }




    @Override
    public List<CrpChannelsend> updateCrpUrechargeStateByCode(String tenantCode,String urechargeCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // The row is reloaded by tenant and code after the state change, so the message carries
        // the new values.
        this.updateStateCrpModelByCode(tenantCode,urechargeCode, dataState, oldDataState, map);
        CrpUrecharge orgDepartemp = getCrpUrechargeByCode(tenantCode,urechargeCode);
        List<CrpUrecharge> list=new ArrayList<CrpUrecharge>();
        list.add(orgDepartemp);
        return buidPmChannelsendStr(list,"update");
    }

    @Override
    public List<CrpChannelsend> updateCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) throws ApiException {
        // Unlike the quota methods, this path writes no history row; it validates, loads by id,
        // overlays the domain, updates the whole row and emits an "update" message.
        String checkStr = this.checkCrp(crpUrechargeDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateCrp.checkCrp", checkStr);
        }
        CrpUrecharge oldCrpUrecharge = getCrpModelById(crpUrechargeDomain.getUrechargeId());
        if (null == oldCrpUrecharge) {
            throw new ApiException(SYS_CODE + ".updateCrp.null", "数据为空");
        }
        // The domain is copied onto the loaded row instead of a new model, so the update starts
        // from the stored values.
        CrpUrecharge crpUrecharge = makeCrp(crpUrechargeDomain, oldCrpUrecharge);
        setCrpUpdataDefault(crpUrecharge);
        updateCrpModel(crpUrecharge);
        List<CrpUrecharge> list=new ArrayList<CrpUrecharge>();
        list.add(crpUrecharge);
        return buidPmChannelsendStr(list,"update");
    }


    @Override
    public CrpUrecharge getCrpUrecharge(Integer urechargeId) {
        if (null == urechargeId) {
            return null;
        }
        return this.getCrpModelById(urechargeId);
    }

    @Override
    public List<CrpChannelsend> deleteCrpUrecharge(Integer urechargeId) throws ApiException {
        // The row is read before it is deleted so the message can carry its last contents. The
        // message uses direction "update", and the delete must remove exactly one row.
        CrpUrecharge orgDepartemp = getCrpUrecharge(urechargeId);
        List<CrpUrecharge> list=new ArrayList<CrpUrecharge>();
        list.add(orgDepartemp);
        this.deleteCrpModel(urechargeId);
        return buidPmChannelsendStr(list,"update");
    }

    @Override
    public QueryResult<CrpUrecharge> queryCrpUrechargePage(Map<String, Object> parammap) {
        // The list and the total run as two separate queries with the same parameters; only
        // recordCount is set on PageTools here.
        List<CrpUrecharge> crpUrechargeList = this.queryCrpModelPage(parammap);
        QueryResult<CrpUrecharge> queryResult = new QueryResult<CrpUrecharge>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(this.countCrp(parammap));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crpUrechargeList);
        return queryResult;
    }

    @Override
    public QueryResult<CrpUrechargeReDomain> queryCrpURechargePageList(Map<String, Object> parammap) {
        // Mirrors queryCrpUrechargePage but uses the mapper's response-domain list and its
        // matching count query.
        List<CrpUrechargeReDomain> crpUrechargeList = this.queryCrpUModelPageList(parammap);
        QueryResult<CrpUrechargeReDomain> queryResult = new QueryResult<CrpUrechargeReDomain>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(this.countCrpURechargeRe(parammap));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crpUrechargeList);
        return queryResult;
    }

    @Override
    public CrpUrecharge getCrpUrechargeByCode(String tenantCode,String urechargeCode) throws ApiException{
        // Both tenantCode and urechargeCode must be non-blank, otherwise null is returned without
        // a query.
        if (StringUtils.isBlank(urechargeCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map= new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("urechargeCode", urechargeCode);
        return this.getCrpModelByCode(map);
    }

    @Override
    public CrpUrecharge selectByUserInfoCode(String tenantCode , String userInfoCode) throws ApiException{
        // Only null is rejected here; a blank userInfoCode still reaches the mapper.
        if (null == userInfoCode) {
            return null;
        }
        return getCrpModelByUserInfoCode(tenantCode,userInfoCode);
    }

    @Override
    public List<CrpChannelsend> deleteCrpUrechargeByCode(String tenantCode, String urechargeCode) throws ApiException{
        // The row is loaded first for the message. The delete map always holds both keys, so the
        // delete is attempted even when that lookup returned null, and it must remove exactly one
        // row.
        CrpUrecharge orgDepartemp = getCrpUrechargeByCode(tenantCode,urechargeCode);
        List<CrpUrecharge> list=new ArrayList<CrpUrecharge>();
        list.add(orgDepartemp);
        Map<String, Object> map= new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("urechargeCode", urechargeCode);
        this.delCrpModelByCode(map);

        return buidPmChannelsendStr(list,"update");
    }

    @Override
    public Map<String, Object> deductibleCrp(BigDecimal goodsPmoney,String tenantCode,String userinfoCode) throws ApiException{
        // Computes how much of the goods amount the user's available credit can cover, the smaller
        // of the two, without changing the stored balance. For example, available 80 against goods
        // 100 gives 80, and available 120 gives 100. Missing inputs or no record return null after
        // logging, and a null available amount counts as 0.
        if(null != goodsPmoney && !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(userinfoCode)){
            Map<String, Object> iamap = new HashMap<String, Object>();
            CrpUrecharge crpUrecharge = selectByUserInfoCode(tenantCode, userinfoCode);
            if(null == crpUrecharge){
                logger.error(SYS_CODE+".deductibleCrp","goodsPmoney:"+goodsPmoney+"tenantCode:"+tenantCode+"userinfoCode:"+userinfoCode);
                return null;
            }
            BigDecimal rechargeSmoney = crpUrecharge.getRechargeSmoney(); //可用赊销金额
            if(null == rechargeSmoney){
                rechargeSmoney = new BigDecimal(0);
            }

            BigDecimal disamount =  new BigDecimal(0);
            // compareTo greater than -1 means available credit is at least the goods amount, so a
            // tie deducts the full goods amount.
            if(rechargeSmoney.compareTo(goodsPmoney)>-1){
                disamount = goodsPmoney;
            }else {
                disamount = rechargeSmoney;
            }
            // dataState goes into the result map as the string "0", not an integer.
            iamap.put("dataState","0");
            iamap.put("disamount",disamount);

            return iamap;
        }
        logger.error(SYS_CODE+".deductibleCrp","goodsPmoney:"+goodsPmoney+"tenantCode:"+tenantCode+"userinfoCode:"+userinfoCode);
        return null;
    }

    @Override
    public void sendupdateCreditRepaymentMoneyCrp(Map<String, Object> map) {
        // Delegates to updateCreditMoneys, so its zero-row and exception rules apply.
        updateCreditMoneys(map);
    }

    /**
     * The caller's map is passed straight to the mapper's updateCreditMoney. Mapper errors become
     * ApiException ".ex" and zero affected rows raise ".null".
     */
    public void updateCreditMoneys(Map<String, Object> map){
        int count =0;
        try{
            logger.error("map---->",map);
            count = crpUrechargeMapper.updateCreditMoney(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateCreditMoney.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateCreditMoney.null");
        }
    }


    @Override
    public List<CrpChannelsend> saveCrpUrecharges(CrpUrechargeDomain crpUrechargeDomain) throws ApiException {
        CrpUrecharge crpUrecharge = createCrpUrecharge(crpUrechargeDomain);
        this.saveCrpModel(crpUrecharge);
        List<CrpUrecharge> list=new ArrayList<CrpUrecharge>();
        list.add(crpUrecharge);
        handlerCrpURecharge(crpUrecharge,URechargeListTypeEnum.ADD.getCode());
        return buidPmChannelsend(list,"insert");
    }
}
