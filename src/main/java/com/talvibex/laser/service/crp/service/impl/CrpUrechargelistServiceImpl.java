/*
 * Stores recharge-list records through a mapper and, after each insert, update or delete, creates
 * channel-send entries that describe the affected rows. Every save path runs
 * createCrpUrechargelist, which validates with checkCrp, copies the domain onto a model in makeCrp
 * and fills defaults in setCrpDefault. The record is then inserted, and buidPmChannelsend turns it
 * into a JSON payload with direction "insert" for crpChannelsendService. Update and delete paths
 * use buidPmChannelsendStr with direction "update": state changes write first and then re-read the
 * row, while deletes read the row first. Mapper read failures are logged and yield null or 0, and
 * write failures become ApiException. The mapper and both services are injected through setters
 * and must be set before any public method runs.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpUrechargelistMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.crp.service.CrpChannelsendService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.crp.utils.FlagSettingUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值单单信息
 *
 */
public class CrpUrechargelistServiceImpl extends BaseServiceImpl implements CrpUrechargelistService {
    /**
     * Prefix for log entries and ApiException codes. Each code is this prefix plus the method name
     * and a suffix, where ".ex" means the mapper threw and ".num" or ".null" means the affected
     * row count was rejected.
     */
    private static final String SYS_CODE = "service.crp.CrpUrechargelistServiceImpl";

    /**
     * Every read and write of recharge-list rows goes through this mapper.
     */
    private CrpUrechargelistMapper crpUrechargelistMapper;
    /**
     * Receives the batches of change records built by buidPmChannelsend and buidPmChannelsendStr.
     */
    private CrpChannelsendService crpChannelsendService;
    /**
     * Read only by saveCrpUrechargelist, to look up the user's recharge record when the tenant's
     * CrpBalance setting is present.
     */
    private CrpUrechargeService crpUrechargeService;

    public void setCrpUrechargeService(CrpUrechargeService crpUrechargeService) {
        this.crpUrechargeService = crpUrechargeService;
    }

    public CrpChannelsendService getCrpChannelsendService() {
        return crpChannelsendService;
    }

    public void setCrpChannelsendService(CrpChannelsendService crpChannelsendService) {
        this.crpChannelsendService = crpChannelsendService;
    }

    public void setCrpUrechargelistMapper(CrpUrechargelistMapper crpUrechargelistMapper) {
        this.crpUrechargelistMapper = crpUrechargelistMapper;
    }

    /**
     * Takes the timestamp from the database through selectSysDate. On failure it logs and returns
     * null, so callers can end up storing null gmtCreate and gmtModified values.
     */
    private Date getSysDate() {
        try {
            return this.crpUrechargelistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Collects every missing-field message rather than stopping at the first one, and returns ""
     * when all fields are present; callers test the result with isNotBlank. For example, a blank
     * UserinfoCode plus a null RechargeSmoney yields "UserinfoCode为空;RechargeSmoney为空;". A null
     * domain returns its own message at once.
     */
    private String checkCrp(CrpUrechargelistDomain crpUrechargelistDomain) {
        if (null == crpUrechargelistDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(crpUrechargelistDomain.getRechargeType())) {
            msg += "RechargeType为空;";
        }
        if (StringUtils.isBlank(crpUrechargelistDomain.getUserinfoCode())) {
            msg += "UserinfoCode为空;";
        }
        if (StringUtils.isBlank(crpUrechargelistDomain.getUrechargelistDir())) {
            msg += "UrechargelistDir为空;";
        }
        if (null == crpUrechargelistDomain.getRechargeSmoney()) {
            msg += "RechargeSmoney为空;";
        }
        if (StringUtils.isBlank(crpUrechargelistDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults on a new record. dataState becomes 0 only when unset, and gmtCreate is set
     * only when absent. gmtModified is always overwritten. A code comes from the inherited getNo,
     * scoped by tenant, only when the caller gave none.
     */
    private void setCrpDefault(CrpUrechargelist crpUrechargelist) {
        if (null == crpUrechargelist) {
            return;
        }
        if (null == crpUrechargelist.getDataState()) {
            crpUrechargelist.setDataState(0);
        }
        // A single database time read is shared, so a fresh record gets identical gmtCreate and
        // gmtModified.
        Date date = this.getSysDate();

        if (null == crpUrechargelist.getGmtCreate()) {
            crpUrechargelist.setGmtCreate(date);
        }
        crpUrechargelist.setGmtModified(date);
        if (StringUtils.isBlank(crpUrechargelist.getUrechargelistCode())) {
            crpUrechargelist.setUrechargelistCode(getNo(null, "CrpUrechargelist", "crpUrechargelist", crpUrechargelist.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so a result of 0 cannot be
     * told apart from a failure.
     */
    private int getCrpMaxCode() {
        int code = 0;
        try {
            code = this.crpUrechargelistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCrpMaxCode", e);
        }
        return code;
    }

    /**
     * Only refreshes gmtModified; all other values come from makeCrp.
     */
    private void setCrpUpdataDefault(CrpUrechargelist crpUrechargelist) {
        if (null == crpUrechargelist) {
            return;
        }
        crpUrechargelist.setGmtModified(this.getSysDate());
    }

    /**
     * A null record is skipped without error; any mapper exception is rethrown as ApiException.
     */
    private void saveCrpModel(CrpUrechargelist crpUrechargelist) throws ApiException {
        if (null == crpUrechargelist) {
            return;
        }
        try {
            this.crpUrechargelistMapper.insert(crpUrechargelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCrpModel.ex", e);
        }
    }

    /**
     * A null or empty list is skipped; otherwise all rows go to the mapper in one insertBatch
     * call.
     */
    private void saveCrpBatchModel(List<CrpUrechargelist> crpUrechargelistList) throws ApiException {
        if (null == crpUrechargelistList || crpUrechargelistList.isEmpty()) {
            return;
        }
        try {
            this.crpUrechargelistMapper.insertBatch(crpUrechargelistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCrpBatchModel.ex", e);
        }
    }

    /**
     * Both a null id and a mapper exception return null, so callers cannot tell a missing row from
     * a failed query.
     */
    private CrpUrechargelist getCrpModelById(Integer urechargelistId) {
        if (null == urechargelistId) {
            return null;
        }
        try {
            return this.crpUrechargelistMapper.selectByPrimaryKey(urechargelistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCrpModelById", e);
            return null;
        }
    }

    /**
     * Expects a map with tenantCode and urechargelistCode; an empty or null map returns null
     * without querying.
     */
    private CrpUrechargelist getCrpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.crpUrechargelistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCrpModelByCode", e);
            return null;
        }

    }

    /**
     * Requires exactly one deleted row. Zero rows, as for an unknown code, or more than one row
     * throws the ".num" ApiException, so a caller's delete fails loudly.
     */
    private void delCrpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.crpUrechargelistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.num");
        }
    }

    /**
     * A null id is a no-op; otherwise exactly one row must be removed or ".num" is thrown.
     */
    private void deleteCrpModel(Integer urechargelistId) throws ApiException {
        if (null == urechargelistId) {
            return;
        }
        int i = 0;
        try {
            i = this.crpUrechargelistMapper.deleteByPrimaryKey(urechargelistId);
        } catch (Exception e) { throw new ApiException(SYS_CODE + ".deleteCrpModel.ex", e); }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteCrpModel.num");
        }
    }

    /**
     * Writes the whole record by primary key and throws ".num" unless exactly one row changed.
     */
    private void updateCrpModel(CrpUrechargelist crpUrechargelist) throws ApiException {
        if (null == crpUrechargelist) {
            return;
        }
        int i = 0;
        try {
            i = this.crpUrechargelistMapper.updateByPrimaryKey(crpUrechargelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCrpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateCrpModel.num");

        }
    }

    /**
     * Builds the parameter map from the id, the new state and the expected old state, then merges
     * expmap afterwards, so expmap entries with the same keys override those three. Throws ".null"
     * when the mapper reports zero or fewer updated rows. A null id or null new state is a no-op.
     */
    private void updateStateCrpModel(Integer urechargelistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == urechargelistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("urechargelistId", urechargelistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.crpUrechargelistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.null");
        }
    }

    /**
     * Sends tenant, amount, code and memo to updateSmoneyByCode. Only a mapper exception raises
     * ApiException; the affected row count is not checked here.
     */
    private void updateStateCrpSmoneyModel(String tenantCode, BigDecimal rechargeSmoney, String urechargelistCode, String memo)
            throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rechargeSmoney", rechargeSmoney);
        map.put("urechargelistCode", urechargelistCode);
        map.put("memo", memo);
        int i = 0;
        try {
            i = this.crpUrechargelistMapper.updateSmoneyByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCrpSmoneyModel.ex", e);
        }

    }

    /**
     * Passes the caller's map unchanged to the same updateSmoneyByCode statement used by
     * updateStateCrpSmoneyModel; an empty map is a no-op.
     */
    private void updateCrpUrechlistToOrderModel(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = this.crpUrechargelistMapper.updateSmoneyByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCrpUrechlistToOrderModel.ex", e);
        }

    }

    /**
     * Same conditional state change as the id version, keyed by tenant and code. Only the code and
     * the new state are checked, so tenantCode may reach the mapper as null.
     */
    private void updateStateCrpModelByCode(String tenantCode, String urechargelistCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(urechargelistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("urechargelistCode", urechargelistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.crpUrechargelistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given.
     * On update, the loaded row is passed in and filled in place. A copy failure is logged and
     * returns null.
     */
    private CrpUrechargelist makeCrp(CrpUrechargelistDomain crpUrechargelistDomain, CrpUrechargelist crpUrechargelist) {
        if (null == crpUrechargelistDomain) {
            return null;
        }
        if (null == crpUrechargelist) {
            crpUrechargelist = new CrpUrechargelist();
        }
        try {
            BeanUtils.copyAllPropertys(crpUrechargelist, crpUrechargelistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrp", e);
            return null;
        }
        return crpUrechargelist;
    }

    /**
     * Copies a stored record into the return domain type; null input or a copy failure gives null.
     */
    private CrpUrechargelistReDomain makeCrpUrechargelistReDomain(CrpUrechargelist crpUrechargelist) {
        if (null == crpUrechargelist) {
            return null;
        }
        CrpUrechargelistReDomain crpUrechargelistReDomain = new CrpUrechargelistReDomain();
        try {
            BeanUtils.copyAllPropertys(crpUrechargelistReDomain, crpUrechargelist);
            return crpUrechargelistReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrpUrechargelistReDomain", e);
            return null;
        }
    }

    /**
     * A query failure returns null rather than an empty list, so callers must allow a null list.
     */
    private List<CrpUrechargelist> queryCrpModelPage(Map<String, Object> parammap) {
        try {
            return this.crpUrechargelistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCrpModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and reported as 0.
     */
    private int countCrp(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.crpUrechargelistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCrp", e);
        }
        return i;
    }

    /**
     * Throws ApiException with the joined checkCrp messages when validation fails; otherwise
     * returns a new record with defaults applied, including its generated code.
     */
    private CrpUrechargelist createCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) {
        String msg = checkCrp(crpUrechargelistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveCrp.checkCrp", msg);
        }
        CrpUrechargelist crpUrechargelist = makeCrp(crpUrechargelistDomain, null);
        this.setCrpDefault(crpUrechargelist);

        return crpUrechargelist;
    }

    /**
     * Main save path: create, optionally attach the account's total recharge, default the opcode,
     * insert, then emit one "insert" channel-send record.
     */
    @Override
    public List<CrpChannelsend> saveCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        CrpUrechargelist crpUrechargelist = createCrpUrechargelist(crpUrechargelistDomain);
        // Writes the generated code back onto the caller's domain object, so the caller learns
        // which code was assigned.
        crpUrechargelistDomain.setUrechargelistCode(crpUrechargelist.getUrechargelistCode());

        BigDecimal rechargeSmoney = BigDecimal.ZERO;
        // Runs the balance lookup only when the tenant's CrpBalance setting is non-blank. It
        // queries the user's recharge records with rechargeMode "0" and copies rechargeAllmoney
        // from the first result only.
        String getddflag = FlagSettingUtils.getUrl(crpUrechargelistDomain.getTenantCode(),
                "CrpBalance", "CrpBalance");
        CrpUrecharge crpUrecharge = null;
        if(StringUtils.isNotBlank(getddflag)){
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("tenantCode", crpUrechargelistDomain.getTenantCode());
            objectMap.put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
            objectMap.put("rechargeMode", "0");
            QueryResult<CrpUrecharge> queryCrpUrechargePage =  crpUrechargeService.queryCrpUrechargePage(objectMap);
            logger.info(SYS_CODE + ".saveCrpUrechargelist.crpUrecharge"+ JsonUtil.buildNonDefaultBinder().toJson(queryCrpUrechargePage.getList()));
            if(ListUtil.isNotEmpty(queryCrpUrechargePage.getList())){
                crpUrecharge = queryCrpUrechargePage.getList().get(0);
                crpUrechargelist.setRechargeAllmoney(crpUrecharge.getRechargeAllmoney());
            }
        }

        // Defaults the opcode to the record's own code, so a saved row carries an opcode even when
        // the caller gave none.
        if (StringUtils.isBlank(crpUrechargelist.getRechargeOpcode())){
            crpUrechargelist.setRechargeOpcode(crpUrechargelist.getUrechargelistCode());
        }

        this.saveCrpModel(crpUrechargelist);
        List<CrpUrechargelist> list = new ArrayList<>();
        list.add(crpUrechargelist);
        return buidPmChannelsend(list, "insert");
    }

    /**
     * Prints 10, the length of the fixed string; it touches no service state.
     */
    public static void main(String[] args) {
        String d = "1234444444";
        System.out.println(d.length());
    }

    /**
     * Validates and saves copyRechargelistDomain only; the first argument is not read here. Unlike
     * saveCrpUrechargelist, it does no balance lookup, no opcode default and no write-back of the
     * code.
     */
    @Override
    public List<CrpChannelsend> saveCrpUrechargelistToMake(CrpUrechargelistDomain crpUrechargelistDomain, CrpUrechargelistDomain copyRechargelistDomain) throws ApiException {
        CrpUrechargelist crpUrechargelist = createCrpUrechargelist(copyRechargelistDomain);
        this.saveCrpModel(crpUrechargelist);
        List<CrpUrechargelist> list = new ArrayList<>();
        list.add(crpUrechargelist);
        return buidPmChannelsend(list, "insert");
    }

    /**
     * For each record, builds a channel-send entry with opcode set to the record code, type
     * "crpUrechargelist", the given direction, the whole record serialized as JSON and the
     * record's tenant. It saves them all in one saveCrpBatch call and returns that result. Null or
     * empty input returns null, not an empty list.
     */
    private List<CrpChannelsend> buidPmChannelsend(List<CrpUrechargelist> pmPromotionList, String dri) {
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }

        List<CrpChannelsend> pmChannelsendList = new ArrayList<>();

        List<CrpChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
        for (CrpUrechargelist promotion : pmPromotionList) {
            CrpChannelsendDomain pmChannelsendDomain = new CrpChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getUrechargelistCode());
            pmChannelsendDomain.setChannelsendType("crpUrechargelist");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }

        pmChannelsendList = this.crpChannelsendService.saveCrpBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    /**
     * Saves elements one at a time through saveCrpUrechargelist, in list order, and concatenates
     * their channel-send results. An exception on one element stops the loop after earlier inserts
     * have been issued. Null or empty input returns null.
     */
    @Override
    public List<CrpChannelsend> saveCrpUrechargelistBatch(List<CrpUrechargelistDomain> crpUrechargelistDomainList) throws ApiException {
        if (null == crpUrechargelistDomainList || crpUrechargelistDomainList.isEmpty()) {
            return null;
        }
        List<CrpChannelsend> crpUrechargelistList = new ArrayList<CrpChannelsend>();
        for (CrpUrechargelistDomain crpUrechargelistDomain : crpUrechargelistDomainList) {
            List<CrpChannelsend> list = this.saveCrpUrechargelist(crpUrechargelistDomain);
            if (ListUtil.isNotEmpty(list)) {
                crpUrechargelistList.addAll(list);
            }
        }
        return crpUrechargelistList;
    }

    /**
     * Builds the same entries as buidPmChannelsend; the update and delete paths call it with
     * direction "update".
     */
    private List<CrpChannelsend> buidPmChannelsendStr(List<CrpUrechargelist> pmPromotionList, String dri) {
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }

        List<CrpChannelsend> pmChannelsendList = new ArrayList<>();

        List<CrpChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
        for (CrpUrechargelist promotion : pmPromotionList) {
            CrpChannelsendDomain pmChannelsendDomain = new CrpChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getUrechargelistCode());
            pmChannelsendDomain.setChannelsendType("crpUrechargelist");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }

        pmChannelsendList = this.crpChannelsendService.saveCrpBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    /**
     * Changes state first and then re-reads the row, so the JSON payload carries the new state. If
     * the re-read returns null, the list is empty and the method returns null.
     */
    @Override
    public List<CrpChannelsend> updateCrpUrechargelistState(Integer urechargelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateCrpModel(urechargelistId, dataState, oldDataState, map);
        CrpUrechargelist orgDepartemp = getCrpUrechargelist(urechargelistId);
        List<CrpUrechargelist> list = new ArrayList<>();
        if (null != orgDepartemp) {
            list.add(orgDepartemp);
        }
        return buidPmChannelsendStr(list, "update");
    }

    /**
     * The re-read needs a non-blank tenantCode; otherwise getCrpUrechargelistByCode returns null
     * and no channel-send record is created.
     */
    @Override
    public List<CrpChannelsend> updateCrpUrechargelistStateByCode(String tenantCode, String urechargelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateCrpModelByCode(tenantCode, urechargelistCode, dataState, oldDataState, map);
        CrpUrechargelist orgDepartemp = getCrpUrechargelistByCode(tenantCode, urechargelistCode);
        List<CrpUrechargelist> list = new ArrayList<>();
        if (null != orgDepartemp) {
            list.add(orgDepartemp);
        }
        return buidPmChannelsendStr(list, "update");
    }

    /**
     * Applies the same validation as create, then loads the existing row by id and throws ".null"
     * when it is absent. The domain is copied onto that loaded object before the full update.
     */
    @Override
    public List<CrpChannelsend> updateCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        String msg = checkCrp(crpUrechargelistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateCrp.checkCrp", msg);
        }
        CrpUrechargelist oldCrpUrechargelist = getCrpModelById(crpUrechargelistDomain.getUrechargelistId());
        if (null == oldCrpUrechargelist) {
            throw new ApiException(SYS_CODE + ".updateCrp.null", "数据为空");
        }
        CrpUrechargelist crpUrechargelist = makeCrp(crpUrechargelistDomain, oldCrpUrechargelist);
        this.setCrpUpdataDefault(crpUrechargelist);

        this.updateCrpModel(crpUrechargelist);
        List<CrpUrechargelist> list = new ArrayList<>();
        // makeCrp fills the loaded object in place, so this entry carries the updated values and
        // the new gmtModified, not the pre-update row.
        list.add(oldCrpUrechargelist);
        return buidPmChannelsendStr(list, "update");
    }

    @Override
    public CrpUrechargelist getCrpUrechargelist(Integer urechargelistId) {
        if (null == urechargelistId) {
            return null;
        }
        return getCrpModelById(urechargelistId);
    }

    /**
     * Reads the row before deleting it, so the payload describes the deleted data. The delete is
     * still attempted when the read returns null, and deleteCrpModel throws unless one row was
     * removed.
     */
    @Override
    public List<CrpChannelsend> deleteCrpUrechargelist(Integer urechargelistId) throws ApiException {
        CrpUrechargelist orgDepartemp = getCrpUrechargelist(urechargelistId);
        List<CrpUrechargelist> list = new ArrayList<>();
        if (null != orgDepartemp) {
            list.add(orgDepartemp);
        }
        this.deleteCrpModel(urechargelistId);
        return buidPmChannelsendStr(list, "update");
    }

    /**
     * Runs the list query and the count with the same map. PageTools receives only the record
     * count here; any paging keys in the map are left to the mapper. A failed query leaves a null
     * list beside the count.
     */
    @Override
    public QueryResult<CrpUrechargelist> queryCrpUrechargelistPage(Map<String, Object> map) {
        List<CrpUrechargelist> crpUrechargelistList = queryCrpModelPage(map);
        QueryResult<CrpUrechargelist> queryResult = new QueryResult<CrpUrechargelist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countCrp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crpUrechargelistList);
        return queryResult;
    }

    /**
     * Both tenantCode and urechargelistCode must be non-blank; otherwise this returns null without
     * querying.
     */
    @Override
    public CrpUrechargelist getCrpUrechargelistByCode(String tenantCode, String urechargelistCode) throws ApiException {
        if (StringUtils.isBlank(urechargelistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("urechargelistCode", urechargelistCode);
        return getCrpModelByCode(map);
    }

    /**
     * The looked-up row is added to the payload list without a null check. delCrpModelByCode then
     * requires exactly one deleted row and throws otherwise.
     */
    @Override
    public List<CrpChannelsend> deleteCrpUrechargelistByCode(String tenantCode, String urechargelistCode) throws ApiException {
        CrpUrechargelist orgDepartemp = getCrpUrechargelistByCode(tenantCode, urechargelistCode);
        List<CrpUrechargelist> list = new ArrayList<>();
        list.add(orgDepartemp);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("urechargelistCode", urechargelistCode);
        this.delCrpModelByCode(map);
        return buidPmChannelsendStr(list, "update");
    }

    /**
     * Requires tenant, amount and code, and throws ApiException when any is missing; memo may be
     * null.
     */
    @Override
    public void updateCrpUrechargelistSmoney(String tenantCode, BigDecimal rechargeSmoney, String urechargelistCode, String memo) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || null == rechargeSmoney || StringUtils.isBlank(urechargelistCode)) {
            throw new ApiException(SYS_CODE + "参数为空1");
        }

        this.updateStateCrpSmoneyModel(tenantCode, rechargeSmoney, urechargelistCode, memo);

    }

    /**
     * Requires non-null tenantCode and urechargelistCode entries; the whole map, including any
     * other keys, goes to the mapper.
     */
    @Override
    public void updateCrpUrechlistToOrder(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map) || null == map.get("tenantCode") || null == map.get("urechargelistCode")) {
            throw new ApiException(SYS_CODE + ".updateCrpUrechlistToOrder", "参数为空1");
        }

        this.updateCrpUrechlistToOrderModel(map);

    }

    /**
     * Plain save with no balance lookup and no opcode default: validate, fill defaults, insert,
     * then emit one "insert" record.
     */
    @Override
    public List<CrpChannelsend> saveCrpUrechargelistToBlance(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        CrpUrechargelist crpUrechargelist = createCrpUrechargelist(crpUrechargelistDomain);
        this.saveCrpModel(crpUrechargelist);
        List<CrpUrechargelist> list = new ArrayList<>();
        list.add(crpUrechargelist);
        return buidPmChannelsend(list, "insert");
    }

    /**
     * Same steps as saveCrpUrechargelistToBlance: validate, fill defaults, insert and emit one
     * "insert" channel-send record.
     */
    @Override
    public List<CrpChannelsend> saveCrpUrechargeTolist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        CrpUrechargelist crpUrechargelist = createCrpUrechargelist(crpUrechargelistDomain);
        this.saveCrpModel(crpUrechargelist);
        List<CrpUrechargelist> list = new ArrayList<>();
        list.add(crpUrechargelist);
        return buidPmChannelsend(list, "insert");
    }

    /**
     * Same create-insert-emit sequence; the generated code is not written back to the domain here.
     */
    @Override
    public List<CrpChannelsend> saveCrpUrechargelistToTime(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        CrpUrechargelist crpUrechargelist = createCrpUrechargelist(crpUrechargelistDomain);
        this.saveCrpModel(crpUrechargelist);

        List<CrpUrechargelist> list = new ArrayList<>();
        list.add(crpUrechargelist);
        return buidPmChannelsend(list, "insert");
    }
}
