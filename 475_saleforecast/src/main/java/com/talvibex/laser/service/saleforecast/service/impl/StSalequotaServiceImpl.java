/*
 * Manages sale quotas: header rows in the database, the detail rows attached to them, and a copy
 * of the started quotas in a shared cache that order processing reads. Creates, updates, state
 * changes and deletes go through the mapper and then refresh or remove the cache entries built by
 * updateStSalequotaCache and deleteStSalequotaCache. Quota checks (checkSalequota,
 * checkGoodsDomain) read only the cache: they pick an index by channel, goods class and tenant,
 * collect the quotas whose selector matches a goods line, and choose one by weight and user.
 * updateSalequotaMode then charges the chosen quota, its detail row and a user log entry. The
 * department-based methods instead charge the single quota valid now for a department and also
 * move the fee plan total. makeSalequotaCache is the scheduled pass that starts, ends and retires
 * quotas by date and state.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.SaleforecastConstants;
import com.talvibex.laser.service.saleforecast.dao.StSalequotaMapper;
import com.talvibex.laser.service.saleforecast.domain.GoodsDomain;
import com.talvibex.laser.service.saleforecast.domain.OcContractDomain;
import com.talvibex.laser.service.saleforecast.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.saleforecast.domain.OcRefundDomain;
import com.talvibex.laser.service.saleforecast.domain.SalequotaGoods;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaListDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaReDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaUserlistDomain;
import com.talvibex.laser.service.saleforecast.domain.UmGroupListReDomain;
import com.talvibex.laser.service.saleforecast.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.saleforecast.model.StSalequota;
import com.talvibex.laser.service.saleforecast.model.StSalequotaList;
import com.talvibex.laser.service.saleforecast.model.UserSession;
import com.talvibex.laser.service.saleforecast.service.StSalefeeplanService;
import com.talvibex.laser.service.saleforecast.service.StSalequotaListService;
import com.talvibex.laser.service.saleforecast.service.StSalequotaService;
import com.talvibex.laser.service.saleforecast.service.StSalequotaUserlistService;
import com.talvibex.laser.service.saleforecast.util.DateWeekUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 额度 服务实现类
 * 
 */
public class StSalequotaServiceImpl extends BaseServiceImpl implements StSalequotaService {
    /**
     * Prefix of every ApiException code and log tag raised here, followed by the method name and a
     * suffix: ".ex" when the mapper threw, ".num" when a row count was not exactly one, ".null"
     * when no row was touched.
     */
    private static final String SYS_CODE = "st.StSalequotaServiceImpl";

    /**
     * Header mapper. The read wrappers below log and return null or zero when it fails, while the
     * write wrappers rethrow as ApiException.
     */
    private StSalequotaMapper stSalequotaMapper;
    /**
     * Detail-row service: saves rows attached to a header, lists a quota's rows for caching and
     * user matching, and creates per-week or per-month rows on demand during quota checks.
     */
    private StSalequotaListService stSalequotaListService;
    /**
     * Receives one log entry for every consumption recorded by updateSalequotaMode,
     * updateSalequotaNumMode and updateSalequotaReNumMode.
     */
    StSalequotaUserlistService stSalequotaUserlistService;

    public void setStSalequotaMapper(StSalequotaMapper stSalequotaMapper) {
        this.stSalequotaMapper = stSalequotaMapper;
    }
    public void setStSalequotaUserlistService(StSalequotaUserlistService stSalequotaUserlistService) {
		this.stSalequotaUserlistService = stSalequotaUserlistService;
	}
    public StSalequotaListService getStSalequotaListService() {
        return stSalequotaListService;
    }

    public void setStSalequotaListService(StSalequotaListService stSalequotaListService) {
        this.stSalequotaListService = stSalequotaListService;
    }
    /**
     * Fee plan service, called last by the department-based amount methods to move the plan total
     * by the same amount and type.
     */
    public StSalefeeplanService stSalefeeplanService;

    public StSalefeeplanService getStSalefeeplanService() {
        return stSalefeeplanService;
    }

    public void setStSalefeeplanService(StSalefeeplanService stSalefeeplanService) {
        this.stSalefeeplanService = stSalefeeplanService;
    }

    /**
     * Database time, not the JVM clock, is used for row timestamps and for the start and end
     * window tests in checkStart and saveEnd. On a mapper failure this logs and returns null.
     */
    private Date getSysDate() {
        try {
            return stSalequotaMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Validates only that the domain exists and carries a tenant code. An empty string means
     * valid, and callers treat any non-blank result as the failure message.
     */
    private String checkSalequota(StSalequotaDomain stSalequotaDomain) {
        if (null == stSalequotaDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(stSalequotaDomain.getTenantCode())) {
            return msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults before an insert. Order matters: dataState defaults to 0, but is then
     * overwritten with 2 whenever checkStart finds the current database time inside the start and
     * end window, so a state the caller supplied is replaced in that case too.
     */
    private void setSalequotaDefault(StSalequota stSalequota) {
        if (null == stSalequota) {
            return;
        }
        if (null == stSalequota.getDataState()) {
            stSalequota.setDataState(0);
        }
        //判断直接启用
        if(checkStart(stSalequota)){
            stSalequota.setDataState(2);
        }
        // One database time serves both stamps, so a new row gets equal gmtCreate and gmtModified
        // unless gmtCreate was supplied.
        Date date = getSysDate();
        if (null == stSalequota.getGmtCreate()) {
            stSalequota.setGmtCreate(date);
        }
        stSalequota.setGmtModified(date);

        // A code is generated only when none is given. getNo from the base class receives the
        // tenant code, and a supplied code is kept as is.
        if (StringUtils.isBlank(stSalequota.getSalequotaCode())) {
            stSalequota.setSalequotaCode(
                    getNo(null, "StSalequota", "stSalequota", stSalequota.getTenantCode()));
        }
    }

    private int getSalequotaMaxCode() {
        int code = 0;
        try {
            return stSalequotaMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSalequotaMaxCode", e);
            return code;
        }
    }

    /**
     * Updates touch only gmtModified. gmtCreate and the code come from the stored row that the
     * domain was copied onto.
     */
    private void setSalequotaUpdataDefault(StSalequota stSalequota) {
        if (null == stSalequota) {
            return;
        }
        stSalequota.setGmtModified(getSysDate());
    }

    /**
     * Single insert. A null model is ignored, and a mapper failure is rethrown with the ".ex"
     * suffix.
     */
    private void saveSalequotaModel(StSalequota stSalequota) throws ApiException {
        if (null == stSalequota) {
            return;
        }
        try {
            stSalequotaMapper.insert(stSalequota);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSalequotaModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing. Otherwise all rows go to the mapper in one insertBatch
     * call.
     */
    private void saveSalequotaBatchModel(List<StSalequota> stSalequotaList) throws ApiException {
        if (null == stSalequotaList || stSalequotaList.isEmpty()) {
            return;
        }
        try {
            stSalequotaMapper.insertBatch(stSalequotaList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSalequotaBatchModel.ex", e);
        }
    }

    /**
     * Logs and returns null on failure, so callers cannot tell a missing row from a database
     * error.
     */
    private StSalequota getSalequotaModelById(Integer salequotaId) {
        if (null == salequotaId) {
            return null;
        }
        try {
            return stSalequotaMapper.selectByPrimaryKey(salequotaId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSalequotaModelById", e);
            return null;
        }
    }

    /**
     * The map must hold tenantCode and salequotaCode, as built by getSalequotaByCode. An empty map
     * or a failure gives null.
     */
    private StSalequota getSalequotaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return stSalequotaMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSalequotaModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenantCode and salequotaCode. Any row count other than one, whether none matched
     * or several did, throws ".num" to the caller.
     */
    private void delSalequotaModelByCode(Map<String, Object> map) {

        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = stSalequotaMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSalequotaModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delSalequotaModelByCode.num");
        }
    }

    /**
     * Delete by primary key. It must remove exactly one row, otherwise ".num" is thrown.
     */
    private void deleteSalequotaModel(Integer salequotaId) throws ApiException {
        if (null == salequotaId) {
            return;
        }
        int i = 0;
        try {
            i = stSalequotaMapper.deleteByPrimaryKey(salequotaId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSalequotaModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteSalequotaModel.num");
        }
    }

    /**
     * Full update by primary key. It must change exactly one row, otherwise ".num" is thrown.
     */
    private void updateSalequotaModel(StSalequota stSalequota) throws ApiException {
        if (null == stSalequota) {
            return;
        }
        int i = 0;
        try {
            i = stSalequotaMapper.updateByPrimaryKey(stSalequota);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSalequotaModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateSalequotaModel.num");
        }
    }

    /**
     * Builds the mapper parameters. The expmap entries are added last, so a key such as dataState
     * in expmap replaces the value set above. A null id or state makes this a silent no-op, and
     * zero rows changed throws ".null".
     */
    private void updateStateSalequotaModel(Integer salequotaId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == salequotaId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("salequotaId", salequotaId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = stSalequotaMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSalequotaModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSalequotaModel.null");
        }
    }

    /**
     * Same as the id-based state update, but keyed by tenantCode and salequotaCode. Only a blank
     * code or a null state short-circuits; a blank tenant is passed through.
     */
    private void updateStateSalequotaModelByCode(String tenantCode, String salequotaCode, Integer dataState
            , Integer oldDataState, Map<String, Object> expmap) throws ApiException {

        if (StringUtils.isBlank(salequotaCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salequotaCode", salequotaCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = stSalequotaMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSalequotaModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSalequotaModelByCode.null");
        }
    }

    /**
     * Passes the map unchanged to updateNumByCode. Callers here fill salequotaCode, tenantCode,
     * saleNum and type. Zero rows changed throws ".null" with the map text as the message.
     */
    private void updateStSaleNumByCodeModel(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = stSalequotaMapper.updateNumByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStSaleNumByCodeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStSaleNumByCodeModel.null", map.toString());
        }
    }

    /**
     * Copies the domain onto a model. On the update path the stored model is passed in, so the
     * result is that same object with the domain's values applied. A copy failure is logged and
     * gives null.
     */
    private StSalequota makeSalequota(StSalequotaDomain stSalequotaDomain, StSalequota stSalequota) {
        if (null == stSalequotaDomain) {
            return null;
        }
        if (null == stSalequota) {
            stSalequota = new StSalequota();
        }

        try {
            BeanUtils.copyAllPropertys(stSalequota, stSalequotaDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSalequota", e);
            return null;
        }
        return stSalequota;
    }


    /**
     * Reverse copy from model to domain. A null model or a copy failure returns null, and the
     * failure is not logged.
     */
    private StSalequotaDomain makeStSalequotaDomain(StSalequota stSalequota, StSalequotaDomain stSalequotaDomain) {
        if (null == stSalequota) {
            return null;
        }
        if (null == stSalequotaDomain) {
            stSalequotaDomain = new StSalequotaDomain();
        }
        try {
            BeanUtils.copyAllPropertys(stSalequotaDomain, stSalequota);
        } catch (Exception e) {

            return null;
        }
        return stSalequotaDomain;
    }


    /**
     * 单个实体转换
     *
     * @param stSalequota
     * @return
     */
    private StSalequotaReDomain makeStSalequotaReDomain(StSalequota stSalequota) {
        if (null == stSalequota) {
            return null;
        }
        StSalequotaReDomain stSalequotaReDomain = new StSalequotaReDomain();
        try {
            BeanUtils.copyAllPropertys(stSalequotaReDomain, stSalequota);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStSalequotaReDomain", e);
            return null;
        }
        return stSalequotaReDomain;
    }


    //region query
    private List<StSalequota> querySalequotaModelPage(Map<String, Object> parammap) {
        try {
            return stSalequotaMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySalequotaModel", e);
            return null;
        }
    }

    /**
     * Counts with the same parameter map. Returns 0 when the mapper fails.
     */
    private int countSalequota(Map<String, Object> map) {
        int i = 0;
        try {
            i = stSalequotaMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSalequota", e);
        }
        return i;
    }
    //endregion query




    private StSalequota createStSalequota(StSalequotaDomain stSalequotaDomain) {
        // Validates, converts and applies defaults without inserting. Single and batch saves share
        // this, so both get the same code generation and the same automatic start.
        String msg = checkSalequota(stSalequotaDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveSalequota.checkSalequota", msg);
        }
        StSalequota stSalequota = makeSalequota(stSalequotaDomain, null);

        setSalequotaDefault(stSalequota);
        return stSalequota;
    }

    @Override
    public String saveSalequota(StSalequotaDomain stSalequotaDomain) throws ApiException {
        // Throws ApiException with the check message when the tenant code is missing.
        StSalequota stSalequota = createStSalequota(stSalequotaDomain);

        // The header is inserted before saveSalequotaList, so detail rows receive the generated
        // code and the header fields through the copy in saveSalequotaList.
        saveSalequotaModel(stSalequota);
        //修改坑位明细
        saveSalequotaList(stSalequota);
        // Only a row that ended up in the started state is cached. Any other state stays out of
        // the cache until a state change or makeSalequotaCache starts it.
        if(null!=stSalequota&& SaleforecastConstants.dataState_start.intValue()==stSalequota.getDataState().intValue()){
            updateStSalequotaCache(null,stSalequota);
        }
        return stSalequota.getSalequotaCode();
    }

    @Override
    public String saveSalequotaBatch(List<StSalequotaDomain> stSalequotaDomainList) throws ApiException {
        // A null or empty list returns null. Unlike saveSalequota, detail rows are not saved here.
        if (null == stSalequotaDomainList || stSalequotaDomainList.isEmpty()) {
            return null;
        }
        List<StSalequota> stSalequotaList = new ArrayList<StSalequota>();
        String code = "";
        for (StSalequotaDomain stSalequotaDomain : stSalequotaDomainList) {
            StSalequota stSalequota = createStSalequota(stSalequotaDomain);
            // Only the last code survives the loop. Domains coded A, B and C return "C".
            code = stSalequota.getSalequotaCode();
            stSalequotaList.add(stSalequota);
        }
        // Every domain is validated and defaulted before the single batch insert, so a failed
        // check on any element throws before anything is written.
        saveSalequotaBatchModel(stSalequotaList);
        for (StSalequota salequota : stSalequotaList) {
            if (SaleforecastConstants.dataState_start.intValue() == salequota.getDataState().intValue()) {
                updateStSalequotaCache(null, salequota);
            }
        }
        return code;
    }

    @Override
    public void updateSalequotaState(Integer salequotaId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns at once.
        if(null==salequotaId){
            return;
        }
        // The row is read before its state changes. The cache is then removed, or rewritten, from
        // these pre-update fields.
        StSalequota salequota=getSalequota(salequotaId);
        updateStateSalequotaModel(salequotaId, dataState, oldDataState, map);
        // Any target state other than started removes the cache entries. Started rewrites them.
        if (SaleforecastConstants.dataState_start.intValue() != dataState.intValue()) {
           deleteStSalequotaCache(null,salequota);
        }else if(SaleforecastConstants.dataState_start.intValue() == dataState.intValue()){
            updateStSalequotaCache(null,salequota);
        }
    }

    @Override
    public void updateSalequotaStateByCode(String tenantCode, String salequotaCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank tenant or code returns without touching the database or the cache.
        if(StringUtils.isBlank(salequotaCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        // Read before the update for the same reason as in updateSalequotaState.
        StSalequota salequota=getSalequotaByCode(tenantCode,salequotaCode);
        updateStateSalequotaModelByCode(tenantCode, salequotaCode, dataState, oldDataState, map);
        if (SaleforecastConstants.dataState_start.intValue() != dataState.intValue()) {
            deleteStSalequotaCache(null,salequota);
        }else if(SaleforecastConstants.dataState_start.intValue() == dataState.intValue()){
            updateStSalequotaCache(null,salequota);
        }
    }

    @Override
    public void updateSalequota(StSalequotaDomain stSalequotaDomain) throws ApiException {
        // Same tenant check as on save, reported under the updateSalequota code.
        String msg = checkSalequota(stSalequotaDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateSalequota.checkSalequota", msg);
        }
        // Requires salequotaId. The stored row is the base that the domain is copied onto, and a
        // missing row throws ".null".
        StSalequota oldStSalequota = getSalequotaModelById(stSalequotaDomain.getSalequotaId());
        if (null == oldStSalequota) {
            throw new ApiException(SYS_CODE + ".updateSalequota.null", "数据为空");
        }
        //缓存更新
        String oldKey=getSalequotaKey(oldStSalequota.getChannelCode(),oldStSalequota.getGoodsClass(),oldStSalequota.getTenantCode());
        // oldKey was computed from the stored row before this copy. If the update changes the
        // channel or goods class, the entries filed under the previous key can still be found and
        // removed.
        StSalequota stSalequota = makeSalequota(stSalequotaDomain, oldStSalequota);
        setSalequotaUpdataDefault(stSalequota);
        // Full update by key. It must change exactly one row.
        updateSalequotaModel(stSalequota);
        // Detail rows carried in the domain are saved after the header update, with the updated
        // header's values copied into them.
        saveSalequotaList(stSalequota);
        // The cache follows the resulting state. It is removed under oldKey when the quota is no
        // longer started, or rewritten and moved from oldKey when it is.
        if (SaleforecastConstants.dataState_start.intValue() != stSalequota.getDataState().intValue()) {
            deleteStSalequotaCache(oldKey,stSalequota);
        }else if(SaleforecastConstants.dataState_start.intValue() == stSalequota.getDataState().intValue()){
            updateStSalequotaCache(oldKey,stSalequota);
        }
    }
    //保存子明细
    private void saveSalequotaList(StSalequota stSalequota) {
        // No header or no attached rows means nothing to save.
        if (null == stSalequota || ListUtil.isEmpty(stSalequota.getStSalequotaListDomainList())) {
            return;
        }
        for (StSalequotaListDomain stSalequotaListDomain : stSalequota.getStSalequotaListDomainList()) {
            try {
                // Destination first, as with every copy in this class. Each row takes the header's
                // non-null values for properties the two share. A copy failure is logged and the
                // row is still saved.
                BeanUtils.copyAllPropertysNotNull(stSalequotaListDomain, stSalequota);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".saveStSalequotaList", e);
            }
            // Each row is saved through the detail service one at a time.
            stSalequotaListService.saveSalequotaList(stSalequotaListDomain);
        }
    }

    @Override
    public StSalequota getSalequota(Integer salequotaId) {
        // A null id gives null without a query.
        if (null == salequotaId) {
            return null;
        }
        return getSalequotaModelById(salequotaId);
    }

    @Override
    public void deleteSalequota(Integer salequotaId) throws ApiException {
        if (null == salequotaId) {
            return;
        }
        //去除缓存提前，避免deleteSalequotaModel报错后无法删除缓存
        StSalequota salequota=getSalequota(salequotaId);
        deleteStSalequotaCache(null,salequota);
        deleteSalequotaModel(salequotaId);

    }

    @Override
    public QueryResult<StSalequota> querySalequotaPage(Map<String, Object> map) {
        // The list and the record count come from two separate queries with the same map. Only
        // recordCount is set on the page tools.
        List<StSalequota> StSalequotaList = querySalequotaModelPage(map);
        QueryResult<StSalequota> queryResult = new QueryResult<StSalequota>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSalequota(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(StSalequotaList);
        return queryResult;
    }

    @Override
    public StSalequota getSalequotaByCode(String tenantCode, String salequotaCode) throws ApiException {
        // Both tenant and code are required, otherwise null.
        if (StringUtils.isBlank(salequotaCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salequotaCode", salequotaCode);
        return getSalequotaModelByCode(map);
    }

    @Override
    public void deleteSalequotaByCode(String tenantCode, String salequotaCode) throws ApiException {
        if (StringUtils.isBlank(salequotaCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The cache is cleared from the row as read, before the delete, so a failed delete still
        // leaves the cache cleared.
        StSalequota salequota=getSalequotaByCode(tenantCode,salequotaCode);
        deleteStSalequotaCache(null,salequota);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salequotaCode", salequotaCode);
        // Must delete exactly one row for the tenant and code pair.
        delSalequotaModelByCode(map);

    }

    /**
     * Builds the channel, class and tenant part shared by every cache key. A blank channel or
     * class becomes "all", and a blank tenant throws. Example: ("C1", "", "T1") gives "C1-all-T1".
     */
    private String getSalequotaKey(String channelCode,String goodsClass,String tenantCode){
        if(StringUtils.isBlank(tenantCode)){
            throw new ApiException(SYS_CODE+".getSaleminnumKey.tenantCode", "tenantCode is null");
        }
        if(StringUtils.isBlank(channelCode)){
            channelCode="all";
        }
        if(StringUtils.isBlank(goodsClass)){
            goodsClass="all";
        }
        return channelCode+"-"+goodsClass+"-"+tenantCode;
    }
    /**
     * Three-level fallback: exact channel and class, then all channels for the class, then
     * "all-all" for the tenant. The first non-empty index map wins. Only the map is returned, so
     * callers repeat the same chain to learn which key matched. When the channel is already "all",
     * the second lookup repeats the first.
     */
    private Map<String,String> getCacheKey(String channelCode,String goodsClass,String tenantCode){
        String cachechannelkey=getSalequotaKey(channelCode,goodsClass,tenantCode);
        Map<String,String> promap= DisUtil.getMapAll(cachekey+cachechannelkey);
        if(MapUtil.isEmpty(promap)){
            cachechannelkey=getSalequotaKey("all",goodsClass,tenantCode);
            promap= DisUtil.getMapAll(cachekey+cachechannelkey);
        }
        if(MapUtil.isEmpty(promap)){
            cachechannelkey=getSalequotaKey("all","all",tenantCode);
            promap= DisUtil.getMapAll(cachekey+cachechannelkey);
        }
        return promap;
    }
    @Override
    public SalequotaGoods checkSalequota(SalequotaGoods salequotaGoods) throws ApiException {
        if(null==salequotaGoods||ListUtil.isEmpty(salequotaGoods.getGoodsDomainList())){
            return null;
        }
        salequotaGoods.setFlag(true);
        Map<String,String> promap=getCacheKey(salequotaGoods.getChannelCode(),salequotaGoods.getGoodsClass(),salequotaGoods.getTenantCode());
        // No index map at any of the three levels means no quota exists for this tenant's channel
        // or class, so the whole request is marked with quotaflag false and the goods lines are
        // left unchecked.
        if(MapUtil.isEmpty(promap)){
            logger.error(SYS_CODE+"checkSalequota"+".checkSalequota","promap");
            salequotaGoods.setQuotaflag(false);
            return salequotaGoods;
        }
        // Recomputes the key that getCacheKey settled on, by the same fallback. checkGoodsDomain
        // needs the key itself, not only the map.
        String cachechannelkey=getSalequotaKey(salequotaGoods.getChannelCode(),salequotaGoods.getGoodsClass(),salequotaGoods.getTenantCode());
        if(MapUtil.isEmpty(DisUtil.getMapAll(cachekey+cachechannelkey))){
            cachechannelkey=getSalequotaKey("all",salequotaGoods.getGoodsClass(),salequotaGoods.getTenantCode());
            if(MapUtil.isEmpty(DisUtil.getMapAll(cachekey+cachechannelkey))){
                cachechannelkey=getSalequotaKey("all","all",salequotaGoods.getTenantCode());
            }
        }
        // Each goods line is checked on its own. memberBcode serves as the user code for
        // checkQuotaUm, and the outcome lands on each GoodsDomain.
        for(GoodsDomain goodsDomain:salequotaGoods.getGoodsDomainList()){
            checkGoodsDomain(goodsDomain,salequotaGoods.getMemberBcode(),salequotaGoods.getTenantCode(),promap,cachechannelkey);
        }
        return salequotaGoods;
    }

    /**
     * 检查单个商品
     * @param goodsDomain
     * @param userinfoCode
     * @param tenantCode
     * @param promap
     * @param cachekey
     */
    private void checkGoodsDomain(GoodsDomain goodsDomain,String userinfoCode,
                                  String tenantCode, Map<String,String> promap,String cachekey){
        // The cachekey parameter shadows the field of the same name. Inside this method it is the
        // channel, class and tenant key chosen by the caller, not the "Salequota-" prefix. Each
        // promap entry maps an index field (a property name followed by a quota code) to that
        // property name.
        if(null==goodsDomain||MapUtil.isEmpty(promap)){
            return;
        }
        Object obj=null;
        StSalequotaDomain stSalequotaDomain=null;
        StSalequotaListDomain stSalequotaListDomain=null;
        List<StSalequotaDomain> stSalequotaDomainList=new ArrayList<StSalequotaDomain>();
        // For each index field, the goods property named by the entry's value is read, and its
        // value selects the main map. Example: a value "p", a goods value "v" and a key
        // "C1-all-T1" look in "Salequota-C1-all-T1-p-v" under the field key1.
        for(String key:promap.keySet()){
            obj=BeanUtils.newForceGetProperty(goodsDomain,promap.get(key));
            //去掉字段中的属性名前缀，取出额度编码
            String keys=promap.get(key);
            // The cache field is built as salequotaSpro + salequotaCode, with no separator between
            // the two parts. The property name is cut off the front and what follows is the
            // quota code.
            int last=keys.length()-1;
            // For example, a property "goodsNo" and a field "goodsNoQ123" give a last index of 6
            // and a key1 of "Q123".
            String key1 = key.substring(last+1);
            // A missing entry means this quota's selector value differs from the goods line's
            // value. Such quotas are skipped, not treated as errors.
            StSalequotaDomain stSalequotaDomain1= (StSalequotaDomain)SupDisUtil.getMapJson(cachekey_main+cachekey+"-"+promap.get(key)+"-"+obj,key1,StSalequotaDomain.class);
            if(null!=stSalequotaDomain1){
                stSalequotaDomainList.add(stSalequotaDomain1);
            }
        }
        // When no quota matches the line's values, quotaflag is set false, meaning no quota
        // governs this line; updateSalequotaMode then skips it.
        if(ListUtil.isEmpty(stSalequotaDomainList)){
            logger.error(SYS_CODE+"stSalequotaDomainList"+".stSalequotaDomainList","isnull");
            goodsDomain.setQuotaflag(false);
            return;
        }
        // Sorted by ascending salequotaWeight, so checkQuotaUm tries the lowest weight first.
        stSalequotaDomainList=salequotasort(stSalequotaDomainList);
        //人员额度判断
        stSalequotaDomain=checkQuotaUm(userinfoCode,tenantCode,stSalequotaDomainList);
        logger.error(SYS_CODE+"stSalequotaDomain"+"=============="+userinfoCode, JsonUtil.buildNormalBinder().toJson(stSalequotaDomain));
        // Matching quotas exist, but none fits this user, so the line is treated as not governed.
        if(null==stSalequotaDomain){
            logger.error(SYS_CODE+"stSalequotaDomainList"+".stSalequotaDomain","isnull");
            goodsDomain.setQuotaflag(false);
            return;
        }
        // From here the line is governed by this quota. The header figures are copied first, and
        // may be replaced by detail-row figures below, depending on salequotaSort.
        goodsDomain.setSalequotaCode(stSalequotaDomain.getSalequotaCode());
        goodsDomain.setQuotaflag(true);
        // Null figures become zero so the later compareTo and arithmetic cannot meet a null.
        if(null==stSalequotaDomain.getSalequotaNuma()){
            stSalequotaDomain.setSalequotaNuma(BigDecimal.ZERO);
        }
        if(null==stSalequotaDomain.getSalequotaNumu()){
            stSalequotaDomain.setSalequotaNumu(BigDecimal.ZERO);
        }
        if(null==stSalequotaDomain.getSalequotaNums()){
            stSalequotaDomain.setSalequotaNums(BigDecimal.ZERO);
        }
        // The quota's salequotaSort, read here, decides further down whether the detail-row
        // figures replace these header figures.
        String salequotaSort=stSalequotaDomain.getSalequotaSort();
        goodsDomain.setSalequotaNumtype(stSalequotaDomain.getSalequotaNumtype());
        goodsDomain.setSalequotaNuma(stSalequotaDomain.getSalequotaNuma());
        goodsDomain.setSalequotaNumu(stSalequotaDomain.getSalequotaNumu());
        goodsDomain.setSalequotaNums(stSalequotaDomain.getSalequotaNums());
        //查询子表缓存
        String json=DisUtil.getRemot(cachekey_list+stSalequotaDomain.getSalequotaCode()+"-"+stSalequotaDomain.getSalequotaUprovalue()+"-"+tenantCode);
        if(StringUtils.isNotBlank(json)){
            stSalequotaListDomain=JsonUtil.buildNormalBinder().getJsonToObject(json,StSalequotaListDomain.class);
        }

        //子表为空
        if(null==stSalequotaListDomain){
            // Without a base detail row the quota cannot be checked further. The line is marked as
            // not governed even though a header matched, and no detail code is set.
            logger.error(SYS_CODE+".checkGoodsDomain.stSalequotaListDomain", JsonUtil.buildNormalBinder().toJson(stSalequotaDomain));
            goodsDomain.setQuotaflag(false);
            return;
        }
        if(null!=stSalequotaListDomain){
            // The base row's code is the default. The weekly and monthly branches replace it with
            // the code of the current period's row.
            goodsDomain.setSalequotaListCode(stSalequotaListDomain.getSalequotaListCode());
        }
        // salequotaType "1" keeps a separate detail row per week and "2" one per month, with the
        // period string from DateWeekUtil (JVM clock) placed before the tenant in the cache key.
        // Any other type uses the base row as read.
        if(StringUtils.isNotBlank(stSalequotaDomain.getSalequotaType())&&stSalequotaDomain.getSalequotaType().equals("1")){
            //按周
            LocalDateTime  localDateTime=LocalDateTime.now();
            String monthNoAndWeekNo=DateWeekUtil.getMonthNoAndWeekNo(localDateTime);
            json=DisUtil.getRemot(cachekey_list+stSalequotaDomain.getSalequotaCode()+"-"+stSalequotaDomain.getSalequotaUprovalue()+"-"+monthNoAndWeekNo+"-"+tenantCode);
            StSalequotaListDomain stSalequotaListDomainNew=null;
            if(StringUtils.isNotBlank(json)){
                stSalequotaListDomainNew=JsonUtil.buildNormalBinder().getJsonToObject(json,StSalequotaListDomain.class);
            }

            // No cached row for this week yet, so one is cloned from the base row. Id and code are
            // cleared so the save creates a new row, salequotaNumu is reset to zero,
            // salequotaValue is set to the period, and salequotaNums starts at the base row's
            // salequotaNuma. Example: base Numa 1000 and Nums 300 give a weekly row with Nums 1000
            // and Numu 0.
            if(null==stSalequotaListDomainNew){
                stSalequotaListDomainNew=new StSalequotaListDomain();
                try {
                    BeanUtils.copyAllPropertys(stSalequotaListDomainNew,stSalequotaListDomain);
                } catch (Exception e) {
                    logger.error(SYS_CODE+".checkGoodsDomain111",e);
                }
                stSalequotaListDomainNew.setSalequotaListId(null);
                stSalequotaListDomainNew.setSalequotaListCode(null);
                stSalequotaListDomainNew.setSalequotaNumu(BigDecimal.ZERO);
                stSalequotaListDomainNew.setSalequotaValue(monthNoAndWeekNo);
                stSalequotaListDomainNew.setSalequotaNums(stSalequotaListDomain.getSalequotaNuma());
                // The service returns the new row's code, which becomes the goods line's detail
                // code. From here the clone, not the base row, supplies the figures.
                String salequotaListCode=stSalequotaListService.saveSalequotaList(stSalequotaListDomainNew);
                stSalequotaListDomain=stSalequotaListDomainNew;
                goodsDomain.setSalequotaListCode(salequotaListCode);
            }else{
                // A cached row for the current week is used as is, figures included.
                stSalequotaListDomain=stSalequotaListDomainNew;
                //当周的
                goodsDomain.setSalequotaListCode(stSalequotaListDomainNew.getSalequotaListCode());
            }

        }else if(StringUtils.isNotBlank(stSalequotaDomain.getSalequotaType())&&stSalequotaDomain.getSalequotaType().equals("2")){
            //按月
            LocalDateTime  localDateTime=LocalDateTime.now();
            // Same handling as the weekly branch, keyed by year and month.
            String monthNoAndWeekNo=DateWeekUtil.getYearAndMonthNo(localDateTime);
            json=DisUtil.getRemot(cachekey_list+stSalequotaDomain.getSalequotaCode()+"-"+stSalequotaDomain.getSalequotaUprovalue()+"-"+monthNoAndWeekNo+"-"+tenantCode);
            StSalequotaListDomain stSalequotaListDomainNew=null;
            if(StringUtils.isNotBlank(json)){
                stSalequotaListDomainNew=JsonUtil.buildNormalBinder().getJsonToObject(json,StSalequotaListDomain.class);
            }
            // Same cloning rules as the weekly branch.
            if(null==stSalequotaListDomainNew){
                stSalequotaListDomainNew=new StSalequotaListDomain();
                try {
                    BeanUtils.copyAllPropertys(stSalequotaListDomainNew,stSalequotaListDomain);
                } catch (Exception e) {
                    logger.error(SYS_CODE+".checkGoodsDomain2222",e);
                }
                // Clearing id and code makes the save below insert a fresh row for this month.
                stSalequotaListDomainNew.setSalequotaListId(null);
                stSalequotaListDomainNew.setSalequotaListCode(null);
                stSalequotaListDomainNew.setSalequotaNumu(BigDecimal.ZERO);
                stSalequotaListDomainNew.setSalequotaValue(monthNoAndWeekNo);
                stSalequotaListDomainNew.setSalequotaNums(stSalequotaListDomain.getSalequotaNuma());
                String salequotaListCode=stSalequotaListService.saveSalequotaList(stSalequotaListDomainNew);
                stSalequotaListDomain=stSalequotaListDomainNew;
                goodsDomain.setSalequotaListCode(salequotaListCode);
            }else{
                // A cached row for the current month is used as is.
                stSalequotaListDomain=stSalequotaListDomainNew;
                goodsDomain.setSalequotaListCode(stSalequotaListDomainNew.getSalequotaListCode());
            }

        }
        //salequotaSort
        if(!"0".equals(salequotaSort)&&null!=stSalequotaListDomain){
            // Null detail-row figures become zero before they are copied or compared.
            if(null==stSalequotaListDomain.getSalequotaNuma()){
                stSalequotaListDomain.setSalequotaNuma(BigDecimal.ZERO);
            }
            if(null==stSalequotaListDomain.getSalequotaNumu()){
                stSalequotaListDomain.setSalequotaNumu(BigDecimal.ZERO);
            }
            if(null==stSalequotaListDomain.getSalequotaNums()){
                stSalequotaListDomain.setSalequotaNums(BigDecimal.ZERO);
            }
            // salequotaSort "2" takes the detail row's type and figures but caps salequotaNums at
            // the smaller of the header and row values. Example: header 80 and row 120 give 80.
            // Any other value except "0", null included, takes all the row figures. "0" keeps the
            // header figures set earlier.
            if("2".equals(salequotaSort)){
                goodsDomain.setSalequotaNumtype(stSalequotaListDomain.getSalequotaNumtype());
                goodsDomain.setSalequotaNuma(stSalequotaListDomain.getSalequotaNuma());
                goodsDomain.setSalequotaNumu(stSalequotaListDomain.getSalequotaNumu());
                goodsDomain.setSalequotaNums(stSalequotaDomain.getSalequotaNums().compareTo(stSalequotaListDomain.getSalequotaNums())<=0?stSalequotaDomain.getSalequotaNums():stSalequotaListDomain.getSalequotaNums());
            }else{
                goodsDomain.setSalequotaNumtype(stSalequotaListDomain.getSalequotaNumtype());
                goodsDomain.setSalequotaNuma(stSalequotaListDomain.getSalequotaNuma());
                goodsDomain.setSalequotaNumu(stSalequotaListDomain.getSalequotaNumu());
                goodsDomain.setSalequotaNums(stSalequotaListDomain.getSalequotaNums());
            }
        }

        //判断是否超出额度
        BigDecimal num=BigDecimal.ZERO;
        // What is measured depends on salequotaNumtype: "0" uses goods weight, "1" uses contract
        // goods money, anything else uses goods amount. A null measure counts as zero.
        if("0".equals(goodsDomain.getSalequotaNumtype())){
            num=goodsDomain.getGoodsCweight();
        }else if("1".equals(goodsDomain.getSalequotaNumtype())){
            num=goodsDomain.getContractGoodsMoney();
        }else {
            num=goodsDomain.getGoodsCamount();
        }
        if(null==num){
            num=BigDecimal.ZERO;
        }
        // The line passes when salequotaNums is at least the measured amount. With salequotaNums
        // 100, an amount of 100 passes and 100.01 fails. quotaflag stays true either way; only
        // quotaOkflag carries the result.
        if(goodsDomain.getSalequotaNums().compareTo(num)>=0){
            goodsDomain.setQuotaOkflag(true);
        }else{
            goodsDomain.setQuotaOkflag(false);
        }
        // The measured amount is kept on the line so updateSalequotaMode charges exactly what was
        // checked.
        goodsDomain.setNum(num);
    }


    //人员额度录入判断
    private StSalequotaDomain checkQuotaUm(String userinfoCode,String tenantCode,List<StSalequotaDomain> stSalequotaDomainList){
        // A blank tenant, a blank user or no candidates gives null, so a goods line without a
        // buyer code is never governed.
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(userinfoCode)||ListUtil.isEmpty(stSalequotaDomainList)){
            return null;
        }
        // User details come from the cache under "UmUserinfo-" + user code + "-" + tenant. When
        // that entry is absent the bean stays null.
        String json=DisUtil.get("UmUserinfo"+"-"+userinfoCode+"-"+tenantCode);
        UmUserinfoReDomainBean umUserinfoReDomainBean=null;
        if(StringUtils.isNotBlank(json)) {
            umUserinfoReDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(json, UmUserinfoReDomainBean.class);
        }

        QueryResult<StSalequotaList> qlist =null;
        for(StSalequotaDomain stSalequotaDomain:stSalequotaDomainList){
            // A quota without a user property applies to everyone and is returned as soon as it is
            // reached in weight order, even if a later quota would match this user specifically.
            if(StringUtils.isBlank(stSalequotaDomain.getSalequotaUpro())){
                return stSalequotaDomain;
            }
            // Detail rows are read through the list service for each candidate quota, not from the
            // cache.
            qlist = stSalequotaListService.querySalequotaListPage(getQueryMapParam("salequotaCode,tenantCode", new Object[]{stSalequotaDomain.getSalequotaCode(), stSalequotaDomain.getTenantCode()}));
            if(null!=qlist&&!ListUtil.isEmpty(qlist.getList())){
                for(StSalequotaList stSalequotaList:qlist.getList()){
                    // The user's value for the quota's user property is compared as text with each
                    // row's salequotaUprovalue. The first match copies that value onto the quota
                    // so checkGoodsDomain can build the detail-row cache key.
                    Object obj=BeanUtils.newForceGetProperty(umUserinfoReDomainBean,stSalequotaDomain.getSalequotaUpro());
                    if (null!=obj&&stSalequotaList.getSalequotaUprovalue().equals(obj.toString())) {
                        stSalequotaDomain.setSalequotaUprovalue(stSalequotaList.getSalequotaUprovalue());
                        return stSalequotaDomain;
                    }
                }
            }
        }
        // No candidate fits this user.
        return null;
    }

    private List<StSalequotaDomain> getList(Map<String,String> codemap){
        if(MapUtil.isEmpty(codemap)){
            return null;

        }
        List<StSalequotaDomain> stSalequotaDomainList=new ArrayList<StSalequotaDomain>();
        for(String key:codemap.keySet()){
            stSalequotaDomainList.add(JsonUtil.buildNormalBinder().getJsonToObject(codemap.get(key),StSalequotaDomain.class));
        }
        return stSalequotaDomainList;
    }

    //--------------------------缓存操作

    private String cachekey="Salequota-";
    /**
     * The three prefixes hold the same text, and entries are told apart by key shape. The index
     * map is "Salequota-C1-all-T1", with fields of property name plus quota code. A per-value map
     * is "Salequota-C1-all-T1-p-v", with field quota code and the quota's JSON as value. A detail
     * entry is "Salequota-Q1-u-T1", holding the row's JSON.
     */
    private String cachekey_main="Salequota-";
    private String cachekey_list="Salequota-";
    /**
     * Removes the index field, the per-value field and each detail entry of one quota. A non-blank
     * oldKey that differs from the current key takes its place, so after a channel or class change
     * the entries under the old key are the ones removed.
     */
    private void deleteStSalequotaCache(String oldKey,StSalequota stSalequota) {
        if (null == stSalequota) {
            return;
        }
        String key=getSalequotaKey(stSalequota.getChannelCode(),stSalequota.getGoodsClass(),stSalequota.getTenantCode());
        if(StringUtils.isNotBlank(oldKey)&&!oldKey.equals(key)){
            key=oldKey;
        }
        DisUtil.delMap(cachekey+key,new String[]{stSalequota.getSalequotaSpro()+stSalequota.getSalequotaCode()});
        DisUtil.delMap(cachekey_main+key+"-"+stSalequota.getSalequotaSpro()+"-"+stSalequota.getSalequotaSprovalue(),new String[]{stSalequota.getSalequotaCode()});
        //子表
        QueryResult<StSalequotaList> qlist = stSalequotaListService.querySalequotaListPage(getQueryMapParam("salequotaCode,tenantCode", new Object[]{stSalequota.getSalequotaCode(), stSalequota.getTenantCode()}));
        if(null!=qlist&&!ListUtil.isEmpty(qlist.getList())){
            for(StSalequotaList stSalequotaList:qlist.getList()){
                DisUtil.del(cachekey_list+stSalequotaList.getSalequotaCode()+"-"+stSalequotaList.getSalequotaUprovalue()+"-"+stSalequotaList.getTenantCode());
            }
        }
    }

    /**
     * Writes all three kinds of entry for one quota. When the key changed, the entries under
     * oldKey are removed first so the quota is not found under both keys.
     */
    private void updateStSalequotaCache(String oldKey,StSalequota stSalequota) {
        if (null == stSalequota) {
            return;
        }
        String key=getSalequotaKey(stSalequota.getChannelCode(),stSalequota.getGoodsClass(),stSalequota.getTenantCode());
        if(StringUtils.isNotBlank(oldKey)&&!oldKey.equals(key)){
            deleteStSalequotaCache(oldKey,stSalequota);
        }
        DisUtil.setMap(cachekey+key,
                stSalequota.getSalequotaSpro()+stSalequota.getSalequotaCode(),stSalequota.getSalequotaSpro());
        // The header JSON is stored as the model was passed in, including whatever dataState it
        // holds.
        DisUtil.setMap(cachekey_main+key+"-"+stSalequota.getSalequotaSpro()+"-"+stSalequota.getSalequotaSprovalue(),
                stSalequota.getSalequotaCode(), JsonUtil.buildNormalBinder().toJson(stSalequota));
        //子表
        QueryResult<StSalequotaList> qlist = stSalequotaListService.querySalequotaListPage(getQueryMapParam("salequotaCode,tenantCode", new Object[]{stSalequota.getSalequotaCode(), stSalequota.getTenantCode()}));
        // Each detail row of the quota is cached under the list prefix, the code, its
        // salequotaUprovalue and the tenant.
        if(null!=qlist&&!ListUtil.isEmpty(qlist.getList())){
            for(StSalequotaList stSalequotaList:qlist.getList()){
                DisUtil.set(cachekey_list+stSalequotaList.getSalequotaCode()+"-"+stSalequotaList.getSalequotaUprovalue()+"-"+stSalequotaList.getTenantCode(),JsonUtil.buildNormalBinder().toJson(stSalequotaList));
            }
        }
    }

    @Override
    public void querySalequotaLoadCache() {
        this.logger.info("StSalequotaServiceImpl.querySalequotaLoadCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", SaleforecastConstants.dataState_start);
        List<StSalequota> salequotaList = querySalequotaModelPage(parammap);
        if (null == salequotaList || salequotaList.isEmpty()) {
            DisUtil.delVer(cachekey);
            this.logger.info("StSalequotaServiceImpl.querySalequotaLoadCache", "===========del-end==========");
            return;
        }
        for (StSalequota stSalequota : salequotaList) {
            // No oldKey is given, so each quota is written only under its current key.
            updateStSalequotaCache(null,stSalequota);
        }
        this.logger.info("StSalequotaServiceImpl.querySalequotaLoadCache", "===========add-end==========");
    }

    /**
     * Sorts the given list in place and returns it, or null when it is empty. The order is
     * ascending by weight: weights 5, 1, 3 become 1, 3, 5.
     */
    private List<StSalequotaDomain> salequotasort(List<StSalequotaDomain> mlist) {
        if (ListUtil.isEmpty(mlist)) {
            return null;
        }
        Collections.sort(mlist, new Comparator<StSalequotaDomain>() {
            // 根据权重排序
            @Override
            public int compare(StSalequotaDomain arg0, StSalequotaDomain arg1) {
                if(arg0.getSalequotaWeight()>arg1.getSalequotaWeight()){
                    return 1;
                }else if(arg0.getSalequotaWeight()<arg1.getSalequotaWeight()) {

                    return -1;
                }

                return arg0.getSalequotaWeight().compareTo(arg0.getSalequotaWeight());
            }
        });
        return mlist;
    }

    @Override
    public void querySalequotaLoadCacheNew() {
        this.logger.info(SYS_CODE + ".StSalequotaServiceImpl.querySalequotaLoadCacheNew", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("notDataState", SaleforecastConstants.dataState_start);
        List<StSalequota> salequotaList = querySalequotaModelPage(parammap);
        if (ListUtil.isNotEmpty(salequotaList)) {
            //需要删除的缓存
            for (StSalequota stSalequota : salequotaList) {
                // getSalequotaKey throws on a blank tenant, and nothing here catches it, so one
                // such row ends the whole run.
                String key=getSalequotaKey(stSalequota.getChannelCode(),stSalequota.getGoodsClass(),stSalequota.getTenantCode());
                if(StringUtils.isNotBlank(key)) {
                    deleteStSalequotaCache(key, stSalequota);
                }
            }
        }
        // The same map is reused, so notDataState must be removed before the started-only query.
        parammap.remove("notDataState");
        parammap.put("dataState", SaleforecastConstants.dataState_start);
        List<StSalequota> salequotaListNew = querySalequotaModelPage(parammap);
        if (ListUtil.isNotEmpty(salequotaListNew)) {
            for (StSalequota stSalequota : salequotaListNew) {
                updateStSalequotaCache(null,stSalequota);
            }
        }
        this.logger.info(SYS_CODE + ".StSalequotaServiceImpl.querySalequotaLoadCacheNew", "===========add-end==========");
    }

    @Override
    public void makeSalequotaCache() {
        //把启用
        saveStart();
        //把终止搞成暂停
        saveEnd();
        saveDel();
    }



    @Override
    public String sendUpdateSalequota(OcContractDomain ocContractDomain) throws ApiException {
        if(null==ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
            logger.error(SYS_CODE + ".sendUpdateSalequota.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return "error";
        }
	//更新额度
        return updateSalequotaOc(ocContractDomain);
    }

    @Override
    public String updateBackSalequotaOc(OcContractDomain ocContractDomain) throws ApiException {
        if(null==ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
            logger.error(SYS_CODE + ".updateBackSalequotaOc.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return "error";
        }

        return updateSalequotaMode(ocContractDomain,true);
    }
    @Override
	public String updateSalequotaOc(OcContractDomain ocContractDomain) throws ApiException {
        if(null==ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
            logger.error(SYS_CODE + ".updateSalequotaOc.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return "error";
        }

        return updateSalequotaMode(ocContractDomain,false);
	}
@Override
public String updateSalequotaNumOc(OcContractDomain ocContractDomain) throws ApiException {
	if(null==ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
		 logger.error(SYS_CODE + ".updateSalequotaNumOc.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		 return "error";
	 }
	return updateSalequotaNumMode(ocContractDomain,"0");
}

@Override
public String updateSalequotaNumOcBack(OcContractDomain ocContractDomain) throws ApiException {
	if(null==ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
		 logger.error(SYS_CODE + ".updateSalequotaNumOc.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		 return "error";
	 }
	return updateSalequotaNumMode(ocContractDomain,"1");
}

/**
 * 额度业务处理
 * @param ocContractDomain
 * @param back
 * @return
 */
public  String updateSalequotaMode(OcContractDomain ocContractDomain,boolean back) throws ApiException {
    if(null==ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
        logger.error(SYS_CODE + ".updateSalequotaMode.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        return "error";
    }
    //扩展功能是否可执行
    String check=getCheck(ocContractDomain.getTenantCode(),"check","check");
    String channelCode="";
    String goodsClass="";
    if(StringUtils.isBlank(check)){
        channelCode=ocContractDomain.getChannelCode();
        // The goods class is taken from the first goods line only and applies to the whole
        // contract.
        goodsClass=ocContractDomain.getGoodsList().get(0).getGoodsClass();
    }
    String tenantCode=ocContractDomain.getTenantCode();
    if(StringUtils.isBlank(channelCode)){
        channelCode="all";
    }
    if(StringUtils.isBlank(goodsClass)){
        goodsClass="all";
    }
    Map<String,String> promap=getCacheKey(channelCode,goodsClass,tenantCode);
    if(MapUtil.isEmpty(promap)){
        logger.error(SYS_CODE + ".updateSalequotaMode.promap", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        return "error";
    }
    // Same fallback chain as getCacheKey, repeated to learn which key matched.
    String cachechannelkey=getSalequotaKey(channelCode,goodsClass,tenantCode);
    if(MapUtil.isEmpty(DisUtil.getMapAll(cachekey+cachechannelkey))){
        cachechannelkey=getSalequotaKey("all",goodsClass,tenantCode);
        if(MapUtil.isEmpty(DisUtil.getMapAll(cachekey+cachechannelkey))){
            cachechannelkey=getSalequotaKey("all","all",tenantCode);
        }
    }
    for(OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()){
        // Only lines with contractGoodsGtype "0" are checked and charged.
        if(!"0".equals(ocContractGoodsDomain.getContractGoodsGtype())){
            continue;
        }
        // A fresh GoodsDomain per line receives the contract line's properties. Copy errors are
        // ignored.
        GoodsDomain goodsDomain=new GoodsDomain();
        try {
            BeanUtils.copyAllPropertys(goodsDomain,ocContractGoodsDomain);
        }catch (Exception e){}
        checkGoodsDomain(goodsDomain,ocContractDomain.getMemberBcode(),tenantCode,promap,cachechannelkey);
        // Lines that no quota governs are skipped.
        if(!goodsDomain.isQuotaflag()){
            continue;
        }
        // Only a forward charge enforces the limit, throwing with the contract goods code.
        if(!back&&!goodsDomain.isQuotaOkflag()){
            throw new ApiException(SYS_CODE + ".updateSalequotaMode.quotaOkflag", ocContractGoodsDomain.getContractGoodsCode());
        }
        // The header is reloaded from the database by the code checkGoodsDomain chose, so the
        // charge starts from stored figures, not cached ones.
        StSalequota salequota=getSalequotaByCode(goodsDomain.getTenantCode(),goodsDomain.getSalequotaCode());
        StSalequotaDomain salequotaDomain=makeStSalequotaDomain(salequota,null);
        //修改额度 总-子
        if(null==salequotaDomain.getSalequotaNums()){
            salequotaDomain.setSalequotaNums(BigDecimal.ZERO);
        }
        if(null==salequotaDomain.getSalequotaNumu()){
            salequotaDomain.setSalequotaNumu(BigDecimal.ZERO);
        }
        if(null==goodsDomain.getNum()){
            goodsDomain.setNum(BigDecimal.ZERO);
        }
        // Example: Nums 500, Numu 100 and an amount of 30 give 470 and 130. updateSalequota then
        // writes the row and refreshes the cache.
        salequotaDomain.setSalequotaNums(salequotaDomain.getSalequotaNums().subtract(goodsDomain.getNum()));
        salequotaDomain.setSalequotaNumu(salequotaDomain.getSalequotaNumu().add(goodsDomain.getNum()));
        updateSalequota(salequotaDomain);
        StSalequotaListDomain stSalequotaListDomain=new StSalequotaListDomain();
        if(null==goodsDomain.getNum()){
            goodsDomain.setNum(BigDecimal.ZERO);
        }
        if(back){
            goodsDomain.setNum(goodsDomain.getNum().multiply(new BigDecimal("-1")));
        }
        // checkGoodsDomain picked the base row or the current week's or month's row, and that row
        // gets the same change. A missing row throws with "goods code=detail code".
        if(StringUtils.isNotBlank(goodsDomain.getSalequotaListCode())){
            //传入了子表ID，则子表查询SALEQUOTALISTCODE-只考虑子表有数据
            StSalequotaList stSalequotaList=stSalequotaListService.getSalequotaListByCode(tenantCode,goodsDomain.getSalequotaListCode());
            if(null==stSalequotaList){
                throw new ApiException(SYS_CODE + ".updateSalequotaMode.stSalequotaList", ocContractGoodsDomain.getContractGoodsCode()+"="+goodsDomain.getSalequotaListCode());
            }
            try {
                BeanUtils.copyAllPropertys(stSalequotaListDomain,stSalequotaList);
            }catch (Exception e){
                logger.error(SYS_CODE + ".updateSalequotaMode.stSalequotaList", e);
            }
            //子表余额处理
            if(null==stSalequotaListDomain.getSalequotaNums()){
                stSalequotaListDomain.setSalequotaNums(BigDecimal.ZERO);
            }
            if(null==stSalequotaListDomain.getSalequotaNumu()){
                stSalequotaListDomain.setSalequotaNumu(BigDecimal.ZERO);
            }
            stSalequotaListDomain.setSalequotaNums(stSalequotaListDomain.getSalequotaNums().subtract(goodsDomain.getNum()));
            stSalequotaListDomain.setSalequotaNumu(stSalequotaListDomain.getSalequotaNumu().add(goodsDomain.getNum()));
            stSalequotaListService.updateSalequotaList(stSalequotaListDomain);
        }else{
            //不是从子表过来，直接保存
            try {
                // Without a detail code, a new detail row is created from the updated header
                // figures plus the contract's member.
                BeanUtils.copyAllPropertys(stSalequotaListDomain,salequotaDomain);
            }catch (Exception e){
                logger.error(SYS_CODE + ".updateSalequotaMode.salequotaDomain", e);
            }
            stSalequotaListDomain.setMemberCode(ocContractDomain.getMemberCode());
            stSalequotaListDomain.setMemberName(ocContractDomain.getMemberName());
            stSalequotaListService.saveSalequotaList(stSalequotaListDomain);
        }
        // The log entry takes the detail figures as just written, plus the charged amount and the
        // contract references: Opno is the bill code, Opno1 the goods code and Opno2 the sku.
        StSalequotaUserlistDomain stSalequotaUserlistDomain=new StSalequotaUserlistDomain();
        try {
            BeanUtils.copyAllPropertys(stSalequotaUserlistDomain,stSalequotaListDomain);
        }catch (Exception e){
            logger.error(SYS_CODE + ".updateSalequotaMode.stSalequotaUserlistDomain", e);
        }
        stSalequotaUserlistDomain.setSalequotaListNum(goodsDomain.getNum());
        stSalequotaUserlistDomain.setSalequotaListOpno(ocContractGoodsDomain.getContractBillcode());
        stSalequotaUserlistDomain.setSalequotaListOpno1(ocContractGoodsDomain.getContractGoodsCode());
        stSalequotaUserlistDomain.setSalequotaListOpno2(ocContractGoodsDomain.getSkuCode());
        stSalequotaUserlistService.saveSalequotaUserlist(stSalequotaUserlistDomain);
    }
    // "success" is returned after every line. "error" comes only from missing input or a missing
    // index map.
    return "success";
}

    /**
     *
     * @param ocContractDomain
     * @param type 0下单，1退单
     * @return
     */
public  String updateSalequotaNumMode(OcContractDomain ocContractDomain,String type) throws ApiException {
    // Needs dataBmoney but not a goods list. The amount is charged to one department quota rather
    // than per line.
    if (null == ocContractDomain || EmptyUtil.isEmpty(ocContractDomain.getDataBmoney())) {
        logger.error(SYS_CODE + ".updateSalequotaNumMode.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        return "error";
    }
    String tenantCode = ocContractDomain.getTenantCode();
    BigDecimal dataBmoney = ocContractDomain.getDataBmoney();
    if (StringUtils.isBlank(ocContractDomain.getDepartCode())) {
        logger.error(SYS_CODE + ".updateSalequotaNumMode.departCode", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        return "error";
    }
    // The JVM time, formatted "yyyy-MM-dd HH:mm:ss", is passed as both salequotaStartQend and
    // salequotaEndQstart to select quotas valid now.
    LocalDateTime currentDateTime = LocalDateTime.now();
    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    String currentDateTimeStr = currentDateTime.format(formatter);
    Map<String, Object> stMap = new HashMap<>();
    stMap.put("departCode", ocContractDomain.getDepartCode());
    stMap.put("tenantCode", tenantCode);
    stMap.put("salequotaStartQend", currentDateTimeStr);
    stMap.put("salequotaEndQstart", currentDateTimeStr);
    List<StSalequota> stSalequotas = querySalequotaModelPage(stMap);
    // Exactly one quota must match department, tenant and time. Zero or several give "error" and
    // change nothing.
    if (ListUtil.isEmpty(stSalequotas) || stSalequotas.size() > 1) {
        logger.error(SYS_CODE + ".updateSalequotaNumMode.saleMap", JsonUtil.buildNormalBinder().toJson(stMap));
        return "error";
    }
    StSalequota salequota = stSalequotas.get(0);
    StSalequotaDomain salequotaDomain = makeStSalequotaDomain(salequota, null);
    //修改额度 总-子
    BigDecimal num = BigDecimal.ZERO;
    if (EmptyUtil.isEmpty(salequotaDomain.getSalequotaNums())) {
        salequotaDomain.setSalequotaNums(BigDecimal.ZERO);
    }
    if (EmptyUtil.isEmpty(salequotaDomain.getSalequotaNumu())) {
        salequotaDomain.setSalequotaNumu(BigDecimal.ZERO);
    }
    // num is the figure the amount is checked against: salequotaNums for an order, salequotaNumu
    // for a return. money is the signed amount, used only for the log entry.
    num = salequotaDomain.getSalequotaNums();
    //退单
    BigDecimal money = dataBmoney;
    if("1".equals(type)){
        money = BigDecimal.ZERO.subtract(money);
        num = salequotaDomain.getSalequotaNumu();
    }
    // Fails when num is below the amount; an equal amount passes. Nums 500 with an order of 600
    // gives "error", and a return of 50 against Numu 200 passes.
    if(num.compareTo(dataBmoney)==-1){
        logger.error(SYS_CODE + ".updateSalequotaNumMode.saleMap", "salequotaCode:"+salequotaDomain.getSalequotaCode()+"num:"+num+"dataBmoney:"+dataBmoney+"type"+type);
        return "error";
    }
    //扣减总额
    Map<String, Object> map = new HashMap<>();
    // The mapper receives the unsigned amount and the type, so the direction of the change is
    // decided by how updateNumByCode uses type.
    map.put("salequotaCode", salequotaDomain.getSalequotaCode());
    map.put("tenantCode", salequotaDomain.getTenantCode());
    map.put("saleNum", dataBmoney);
    map.put("type", type);
    updateSalequotaNum(map);
    StSalequotaUserlistDomain stSalequotaUserlistDomain = new StSalequotaUserlistDomain();
    try {
        // The log entry starts from the model's non-null values. A copy failure is only printed.
        BeanUtils.copyAllPropertysNotNull(stSalequotaUserlistDomain, salequota);
    } catch (Exception e) {
        e.printStackTrace();
    }
    stSalequotaUserlistDomain.setSalequotaListNum(dataBmoney);
    // Example: Nums 500, Numu 100 and an order of 60 record 440 and 160. A return of 60 records
    // 560 and 40.
    stSalequotaUserlistDomain.setSalequotaNums(salequotaDomain.getSalequotaNums().subtract(money));
    stSalequotaUserlistDomain.setSalequotaNumu(salequotaDomain.getSalequotaNumu().add(money));
    // No detail row is involved, so the header code fills salequotaListCode, and Opno1 records the
    // type.
    stSalequotaUserlistDomain.setSalequotaListCode(salequotaDomain.getSalequotaCode());
    stSalequotaUserlistDomain.setSalequotaListOpno(ocContractDomain.getContractBillcode());
    stSalequotaUserlistDomain.setSalequotaListOpno1(type);
    stSalequotaUserlistService.saveSalequotaUserlist(stSalequotaUserlistDomain);
    //修改坑位总额
    stSalefeeplanService.updateSalefeeplanNum(salequotaDomain.getSalequotaCode(),type,dataBmoney);
    return "success";
}

    @Override
    public String sendBackSalequota(OcContractDomain ocContractDomain) {
        if(null==ocContractDomain||ListUtil.isEmpty(ocContractDomain.getGoodsList())){
            return "error";
        }
        for (OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()){
            saveBackStSalequotaList(ocContractGoodsDomain);
        }
        return "success";
    }

    //忽略
    private void saveStSalequotaList(StSalequotaDomain stSalequotaDomain, OcContractGoodsDomain ocContractGoodsDomain) {
        //判断是否存在
        Map<String,Object> map=new HashMap<>();
        map.put("salequotaListOpno",ocContractGoodsDomain.getContractBillcode());//订单编号
        map.put("salequotaListOpno1",ocContractGoodsDomain.getContractGoodsCode());//订单商品编号
        map.put("salequotaListOpno2","1");//类型
        map.put("salequotaListOpuser",ocContractGoodsDomain.getMemberBcode());//用户
        map.put("tenantCode",ocContractGoodsDomain.getTenantCode());
        QueryResult<StSalequotaList> stSalequotaListQueryResult =stSalequotaListService.querySalequotaListPage(map);
        if(null!=stSalequotaListQueryResult&&ListUtil.isNotEmpty(stSalequotaListQueryResult.getList())){
            return;
        }
        StSalequotaListDomain stSalequotaListDomain=new StSalequotaListDomain();
        stSalequotaListDomain.setSalequotaListOpno(ocContractGoodsDomain.getContractBillcode());
        stSalequotaListDomain.setSalequotaListOpno1(ocContractGoodsDomain.getContractGoodsCode());//订单商品编号
        stSalequotaListDomain.setSalequotaListOpno2("1");
        stSalequotaListDomain.setSalequotaListOpuser(ocContractGoodsDomain.getMemberBcode());//用户
        stSalequotaListDomain.setSalequotaListOpuserinfo(ocContractGoodsDomain.getMemberBname());
        BigDecimal num="0".equals(stSalequotaDomain.getSalequotaNumtype())?ocContractGoodsDomain.getGoodsCweight():ocContractGoodsDomain.getPricesetNprice();
        stSalequotaListDomain.setSalequotaListNum(num.multiply(ocContractGoodsDomain.getGoodsCamount()));
        stSalequotaListDomain.setSalequotaListMoney(ocContractGoodsDomain.getPricesetNprice());

        List<StSalequotaListDomain> listDomainList=new ArrayList<>();
        listDomainList.add(stSalequotaListDomain);
        //修改额度
        StSalequota salequota=getSalequotaByCode(stSalequotaDomain.getTenantCode(),stSalequotaDomain.getSalequotaCode());
        StSalequotaDomain salequotaDomain=makeStSalequotaDomain(salequota,null);

        salequotaDomain.setStSalequotaListDomainList(listDomainList);
        salequotaDomain.setSalequotaNums(stSalequotaDomain.getSalequotaNums());
        salequotaDomain.setSalequotaNumu(stSalequotaDomain.getSalequotaNumu());
        updateSalequota(salequotaDomain);

    }

    /**
     * Opno2 "-1" marks a reversal row and "1" an original charge. Checking for "-1" first makes
     * repeated calls for the same line no-ops.
     */
    private void saveBackStSalequotaList(OcContractGoodsDomain ocContractGoodsDomain) {
        //判断是否存在
        Map<String,Object> map=new HashMap<>();
        map.put("salequotaListOpno",ocContractGoodsDomain.getContractBillcode());//订单编号
        map.put("salequotaListOpno1",ocContractGoodsDomain.getContractGoodsCode());//订单商品编号
        map.put("salequotaListOpno2","-1");
        map.put("salequotaListOpuser",ocContractGoodsDomain.getMemberBcode());//用户
        map.put("tenantCode",ocContractGoodsDomain.getTenantCode());
        QueryResult<StSalequotaList> stSalequotaListQueryResult =stSalequotaListService.querySalequotaListPage(map);
        if(null!=stSalequotaListQueryResult&&ListUtil.isNotEmpty(stSalequotaListQueryResult.getList())){
            return;
        }
        // Same order, goods line and user, now looking for the original charge.
        map.put("salequotaListOpno2","1");
        QueryResult<StSalequotaList> queryResult=stSalequotaListService.querySalequotaListPage(map);
        if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){
            return;
        }
        // Only the first matching original row is reversed.
        StSalequotaList stSalequotaList=queryResult.getList().get(0);
        StSalequota salequota=getSalequotaByCode(ocContractGoodsDomain.getTenantCode(),stSalequotaList.getSalequotaCode());
        if(null==salequota){
            return;
        }
        // The original row's amount goes back onto the header. Example: Nums 400, Numu 200 and a
        // row amount of 50 give 450 and 150.
        salequota.setSalequotaNums(salequota.getSalequotaNums().add(stSalequotaList.getSalequotaListNum()));
        salequota.setSalequotaNumu(salequota.getSalequotaNumu().subtract(stSalequotaList.getSalequotaListNum()));

        // The reversal row starts from the header, then takes the order references below.
        StSalequotaListDomain stSalequotaListDomain=new StSalequotaListDomain();
        try {
            BeanUtils.copyAllPropertys(stSalequotaListDomain,salequota);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".saveStSalequotaList", e);
        }
        //商品信息
        stSalequotaListDomain.setSalequotaListOpno(ocContractGoodsDomain.getContractBillcode());
        stSalequotaListDomain.setSalequotaListOpno1(ocContractGoodsDomain.getContractGoodsCode());//订单商品编号
        stSalequotaListDomain.setSalequotaListOpno2("-1");
        stSalequotaListDomain.setSalequotaListOpuser(ocContractGoodsDomain.getMemberBcode());//用户
        stSalequotaListDomain.setSalequotaListOpuserinfo(ocContractGoodsDomain.getMemberBname());
        // The row amount is computed again from the goods line: weight when salequotaNumtype is
        // "0", otherwise price, times the amount. A weight of 2 and an amount of 5 give 10.
        BigDecimal num="0".equals(salequota.getSalequotaNumtype())?ocContractGoodsDomain.getGoodsCweight():ocContractGoodsDomain.getPricesetNprice();
        stSalequotaListDomain.setSalequotaListNum(num.multiply(ocContractGoodsDomain.getGoodsCamount()));
        stSalequotaListDomain.setSalequotaListMoney(ocContractGoodsDomain.getPricesetNprice());


        List<StSalequotaListDomain> listDomainList=new ArrayList<>();
        listDomainList.add(stSalequotaListDomain);
        StSalequotaDomain stSalequotaDomain=makeStSalequotaDomain(salequota,null);

        stSalequotaDomain.setStSalequotaListDomainList(listDomainList);
        stSalequotaDomain.setSalequotaNums(salequota.getSalequotaNums());
        stSalequotaDomain.setSalequotaNumu(salequota.getSalequotaNumu());
        // updateSalequota writes the restored header, saves the reversal row through
        // saveSalequotaList and refreshes the cache.
        updateSalequota(stSalequotaDomain);
    }


    private UserSession getUserSession(String userinfoCode,String tenantCode){
        if(StringUtils.isBlank(userinfoCode)){
            return null;
        }
        String result = internalInvoke("um.user.getUserinfoByCode", this.getQueryMapParam("userinfoCode,tenantCode", new Object[]{userinfoCode, tenantCode}));
        UmUserinfoReDomainBean umUserinfoReDomainBean =JsonUtil.buildNormalBinder().getJsonToObject(result,UmUserinfoReDomainBean.class);
        if(null==umUserinfoReDomainBean){
            logger.error(SYS_CODE + ".getUserSession", userinfoCode+","+tenantCode);
            return null;
        }
        UserSession reuserSession=new UserSession();
        try {
            BeanUtils.copyAllPropertys(reuserSession, umUserinfoReDomainBean);
            reuserSession.setUserPcode(umUserinfoReDomainBean.getUserinfoCode());
            reuserSession.setMerberCompname(umUserinfoReDomainBean.getUserinfoCompname());
        }catch (Exception e){
        }
        reuserSession.setMerberCompname(umUserinfoReDomainBean.getUserinfoCompname());
        String groupResult = internalInvoke("um.group.queryGroupListPage", this.getQueryMapParam("userinfoCode,tenantCode", new Object[]{userinfoCode, tenantCode}));
        SupQueryResult<UmGroupListReDomain> qmem=JsonUtil.buildNormalBinder().getJsonToObject(groupResult, SupQueryResult.class);
        if(null!=qmem&&ListUtil.isNotEmpty(qmem.getList())){
            List<UmGroupListReDomain> pList=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(qmem.getList()),UmGroupListReDomain.class);
            if(ListUtil.isEmpty(pList)){
                return reuserSession;
            }
            reuserSession.setGroupCode(pList.get(0).getGroupCode());
            reuserSession.setGroupName(pList.get(0).getGroupName());
        }

        return reuserSession;
    }

    private StSalequotaDomain checkSalequota(Map<String, List<String>> map, Map<String,List<String>>memberMap
            , Map<String, Object> contractGoodsMap
            , Map<String,Object> salequotaMap,Map<String,Object>objMap){
        if(null==map||null==salequotaMap||null==contractGoodsMap||null==objMap){
            return null;
        }
        String key=checkConf( map, contractGoodsMap);
        logger.error("商品限额key", key);
        if(StringUtils.isBlank(key)){
            return null;
        }
        String memberkey=checkConf( memberMap, objMap);
        if(StringUtils.isBlank(memberkey)){
            memberkey="all-all";
        }
        logger.error("商品限额memberkey", memberkey);
        return (StSalequotaDomain)salequotaMap.get(key+"-"+memberkey);
    }

    private void makeMem(List<StSalequotaDomain> salequotaList, Map<String, Object> salequotaMap,Map<String, List<String>> map,Map<String, List<String>> memberMap){
        if(ListUtil.isEmpty(salequotaList)){
            return;
        }
        Object object=null;
        String key=null;
        for(StSalequotaDomain stSalequotaDomain:salequotaList){
            List<String> list= map.get(stSalequotaDomain.getSalequotaSpro());
            if(null==list){
                list=new ArrayList<String>();
                map.put(stSalequotaDomain.getSalequotaSpro(),list);
            }
            list.add(stSalequotaDomain.getSalequotaSprovalue());

            List<String> memberList= memberMap.get(stSalequotaDomain.getSalequotaUpro());
            if(null==memberList){
                memberList=new ArrayList<String>();
                memberMap.put(stSalequotaDomain.getSalequotaUpro(),memberList);
            }
            memberList.add(stSalequotaDomain.getSalequotaUprovalue());

            key=stSalequotaDomain.getSalequotaSpro()+"-"+stSalequotaDomain.getSalequotaSprovalue()+"-"+stSalequotaDomain.getSalequotaUpro()+"-"+stSalequotaDomain.getSalequotaUprovalue();
            object=salequotaMap.get(key);
            if(null==object){
                salequotaMap.put(key,stSalequotaDomain);
            }
        }
    }


    private Map<String, Object> makeObject(UserSession userSession) {
        if(null==userSession){
            return null;
        }
        Map<String,Object> obj=JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(userSession),String.class,Object.class);
        return obj;
    }
    private Map<String, Object> makeContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        if(null==ocContractGoodsDomain){
            return null;
        }
        Map<String,Object> obj=JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain),String.class,Object.class);
        return obj;
    }

    private String checkConf(Map<String, List<String>> map,Object obj){
        if(null==map||map.isEmpty()){
            return null;
        }
        String flag=null;
        for(String keys:map.keySet()){
            Object objValue=BeanUtils.newForceGetProperty(obj,keys);
            List<String> valueList= map.get(keys);
            if(objValue instanceof String&&null!=objValue&&objValue.toString().indexOf(",")>0){
                String[] otrs=objValue.toString().split("\\,");
                flag=null;
                for(String o:otrs){
                    String cond=cond(valueList, o);
                    if(null!=cond) {
                        flag=keys+"-"+cond;
                        break;
                    }
                }
            }else{
                String cond=cond(valueList, objValue);
                if(null!=cond) {
                    flag=keys+"-"+cond;
                    break;
                }
            }
        }
        return flag;
    }

    private String cond(List<String> valueList,Object objValue){
        if(ListUtil.isEmpty(valueList)){
            return null;
        }
        String flag=null;
        if(null==objValue){
            objValue="";
        }
        for(String value:valueList){
                if (value.contains(objValue.toString())){
                    flag=value;
                    break;
                }
        }
        return flag;
    }



    /**
     * Moves every quota in the deleted state to dataState_no. A failure on one row is logged and
     * the loop continues.
     */
    private void saveDel() {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", SaleforecastConstants.dataState_del);
        List<StSalequota> stSalequotas = querySalequotaModelPage(parammap);
        if (null == stSalequotas || stSalequotas.isEmpty()) {
            return;
        }
        for (StSalequota stSalequota : stSalequotas) {
            try {
                updateSalequotaState(stSalequota.getSalequotaId(), SaleforecastConstants.dataState_no, SaleforecastConstants.dataState_del, null);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".saveEnd.e", stSalequota.getSalequotaCode(), e);
            }
        }
    }

    /**
     * Started quotas whose end is at or before the database time move to dataState_no. A quota
     * without an end date never ends here.
     */
    private void saveEnd() {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", SaleforecastConstants.dataState_start);
        List<StSalequota> stSalequotas = querySalequotaModelPage(parammap);
        if (null == stSalequotas || stSalequotas.isEmpty()) {
            return;
        }
        for (StSalequota stSalequota : stSalequotas) {
            if (null == stSalequota.getSalequotaEnd()) {
                continue;
            }
            // The database time is fetched again for each row.
            if (stSalequota.getSalequotaEnd().getTime() > getSysDate().getTime()) {
                continue;
            }
            try {
                updateSalequotaState(stSalequota.getSalequotaId(), SaleforecastConstants.dataState_no, SaleforecastConstants.dataState_start, null);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".saveEnd.e", stSalequota.getSalequotaCode(), e);
            }
        }
    }
    /**
     * Pending quotas (dataState_add) are started only when checkStart places the current time
     * inside their window. The others stay pending for a later run.
     */
    private void saveStart() {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", SaleforecastConstants.dataState_add);
        List<StSalequota> stSalequotas = querySalequotaModelPage(parammap);
        if (null == stSalequotas || stSalequotas.isEmpty()) {
            return;
        }
        for (StSalequota stSalequota : stSalequotas) {
            //判断直接启用
            if(checkStart(stSalequota)){
                try {
                    updateSalequotaState(stSalequota.getSalequotaId(), SaleforecastConstants.dataState_start, SaleforecastConstants.dataState_add, null);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE + ".saveStart.e", stSalequota.getSalequotaCode(), e);
                }
            }

        }
    }

    /**
     * Both bounds are strict, and a missing bound counts as open. With a start of 10:00 and a
     * database time of exactly 10:00 the quota is not started yet; it is after 10:00.
     */
    private boolean checkStart(StSalequota stSalequota){
        boolean  startDate=false;
        boolean  endDate=false;
        if(null==stSalequota.getSalequotaStart()){
            startDate=true;
        }
        if (null!=stSalequota.getSalequotaStart()&&stSalequota.getSalequotaStart().getTime() < getSysDate().getTime()) {
            startDate=true;
        }
        if(null==stSalequota.getSalequotaEnd()){
            endDate=true;
        }
        if (null!=stSalequota.getSalequotaEnd()&&stSalequota.getSalequotaEnd().getTime() > getSysDate().getTime()) {
            endDate=true;
        }
        if(startDate&&endDate){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Reads the field tenant + "-" + type + "-" + code, for example "T1-check-check", from the
     * "DdFalgSetting-key" map. Any blank argument gives null.
     */
    public static String getCheck(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
            return null;
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     *数量累加（额度及时余额）
     *updateNum 更新数量
     */
    @Override
    public void updateSalequotaNum(Map<String, Object> map) throws ApiException {
        // Unlike the private wrapper, an empty map throws here, so this method either changes at
        // least one row or throws.
        if(MapUtil.isEmpty(map)){
            throw new ApiException(SYS_CODE+".updateSalequotaNum.map");
        }
        updateStSaleNumByCodeModel(map);
    }

	@Override
	public String updateSalequotaNumReBack(OcRefundDomain ocRefundDomain) throws ApiException {
		// Needs a department code. Type "2" marks a refund.
		if(null==ocRefundDomain || StringUtils.isEmpty(ocRefundDomain.getDepartCode())){
			 logger.error(SYS_CODE + ".updateSalequotaNumOc.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			 return "error";
		 }
		return updateSalequotaReNumMode(ocRefundDomain,"2");
	}

	public String updateSalequotaReNumMode(OcRefundDomain ocRefundDomain, String type) throws ApiException {
		 // Mirrors updateSalequotaNumMode, using the refund money and the refund code in place of
		 // the contract's amount and bill code.
		 if (null == ocRefundDomain || EmptyUtil.isEmpty(ocRefundDomain.getRefundMoney())) {
			 logger.error(SYS_CODE + ".updateSalequotaReNumMode.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			 return "error";
		 }
		 String tenantCode = ocRefundDomain.getTenantCode();
		 BigDecimal dataBmoney = ocRefundDomain.getRefundMoney();
		 if (StringUtils.isBlank(ocRefundDomain.getDepartCode())) {
			logger.error(SYS_CODE + ".updateSalequotaReNumMode.departCode", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			return "error";
		 }
		 LocalDateTime currentDateTime = LocalDateTime.now();
	     DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	     String currentDateTimeStr = currentDateTime.format(formatter);
		 Map<String,Object> stMap  = new HashMap<>();
		 stMap.put("departCode", ocRefundDomain.getDepartCode());
		 stMap.put("tenantCode", tenantCode);
		 stMap.put("salequotaStartQend", currentDateTimeStr);
    	 stMap.put("salequotaEndQstart", currentDateTimeStr);
		 // Same rule as the order path: exactly one department quota must be valid now.
		 List<StSalequota> stSalequotas = querySalequotaModelPage(stMap);
		 if(ListUtil.isEmpty(stSalequotas) || stSalequotas.size()>1){
			 logger.error(SYS_CODE + ".updateSalequotaReNumMode.saleMap", JsonUtil.buildNormalBinder().toJson(stMap));
			 return "error";
		 }
		 StSalequota salequota = stSalequotas.get(0);
		 StSalequotaDomain salequotaDomain = makeStSalequotaDomain(salequota, null);
		 //修改额度 总-子
		 BigDecimal num = BigDecimal.ZERO;
		if(EmptyUtil.isEmpty(salequotaDomain.getSalequotaNums())){
			salequotaDomain.setSalequotaNums(BigDecimal.ZERO);
		}
		if(EmptyUtil.isEmpty(salequotaDomain.getSalequotaNumu())){
			salequotaDomain.setSalequotaNumu(BigDecimal.ZERO);
		}
		num = salequotaDomain.getSalequotaNums();
		//退单
        BigDecimal money = dataBmoney;
        // Type "2" is handled like a return: the amount is checked against salequotaNumu and
        // recorded with a negative sign.
        if("1".equals(type) || "2".equals(type)){
        	money = BigDecimal.ZERO.subtract(money);
        	num = salequotaDomain.getSalequotaNumu();
        }
        // An amount larger than the checked figure gives "error" before anything is written.
        if(num.compareTo(dataBmoney)==-1){
        	logger.error(SYS_CODE + ".updateSalequotaReNumMode.saleMap", "salequotaCode:"+salequotaDomain.getSalequotaCode()+"num:"+num+"dataBmoney:"+dataBmoney+"type"+type);
			return "error";
        }
		 //扣减总额
        Map<String, Object> map = new HashMap<>();
        map.put("salequotaCode", salequotaDomain.getSalequotaCode());
        map.put("tenantCode", salequotaDomain.getTenantCode());
        map.put("saleNum", dataBmoney);
        map.put("type", type);
		updateSalequotaNum(map);
		//修改额度数量 修改的余额和已用
		StSalequotaUserlistDomain stSalequotaUserlistDomain = new StSalequotaUserlistDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(stSalequotaUserlistDomain, salequota);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stSalequotaUserlistDomain.setSalequotaListNum(dataBmoney);
        stSalequotaUserlistDomain.setSalequotaNums(salequotaDomain.getSalequotaNums().subtract(money));
        stSalequotaUserlistDomain.setSalequotaNumu(salequotaDomain.getSalequotaNumu().add(money));
        stSalequotaUserlistDomain.setSalequotaListCode(salequotaDomain.getSalequotaCode());
        // The refund code is recorded where the order path records the contract bill code.
        stSalequotaUserlistDomain.setSalequotaListOpno(ocRefundDomain.getRefundCode());
        stSalequotaUserlistDomain.setSalequotaListOpno1(type);
        stSalequotaUserlistService.saveSalequotaUserlist(stSalequotaUserlistDomain);
        //修改坑位总额
        stSalefeeplanService.updateSalefeeplanNum(salequotaDomain.getSalequotaCode(),type,dataBmoney);
		return "success";
	}
}
