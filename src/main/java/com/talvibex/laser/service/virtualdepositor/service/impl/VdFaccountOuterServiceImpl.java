/*
 * Stores outer virtual accounts, their subsets (one per fund type) and their detail rows through
 * three injected mappers, and builds query views over them. Opening starts in saveOpenFaccount,
 * which skips accounts that already exist. It then calls saveFaccountOuter to generate an account
 * number and saveSubsetList to create subsets keyed by that number plus the fund type. Posting
 * starts in saveBalance, once per order: it takes the account row through the locking read, loads
 * the subset ending in 01, lets BalanceBean compute the new balance, stores it and returns a
 * detail domain with before and after values. Private wrappers either log and return null or 0, or
 * raise ApiException.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountOuterDtMapper;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountOuterMapper;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountOuterSubsetMapper;
import com.talvibex.laser.service.virtualdepositor.domain.BalanceBean;
import com.talvibex.laser.service.virtualdepositor.domain.IncomeAmountContext;
import com.talvibex.laser.service.virtualdepositor.domain.OrderBean;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountAikang;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefSubsetReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDoDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDtDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterSubsetDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterSubsetReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountSubsetDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuter;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterDt;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterDtAll;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterSubset;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountDefService;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountOuterService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;

/**
 * 外部账户服务实现类
 */
public class VdFaccountOuterServiceImpl extends VdFaccountAbstractServiceImpl implements VdFaccountOuterService {
    /**
     * Public identifier string; it holds the same prefix that the log and error keys below spell
     * out inline.
     */
    public static final String SYS_CODE = "vd.VdFaccountOuterServiceImpl";

    /**
     * Mapper for outer account rows. It also supplies the database time used for the gmt
     * timestamps, the maximum-number lookup used to build account numbers, and the locking read
     * used when posting.
     */
    private VdFaccountOuterMapper vdFaccountOuterMapper;
    
    /**
     * Mapper for subset rows, each holding the amount, portion, price and currency direction of
     * one fund type of an outer account.
     */
    private VdFaccountOuterSubsetMapper vdFaccountOuterSubsetMapper;
    
    /**
     * Mapper for detail rows, also used for the income summary, overview, monthly, member and
     * paired available/freeze queries.
     */
    private VdFaccountOuterDtMapper vdFaccountOuterDtMapper;

    //虚拟账户定义服务
    private VdFaccountDefService vdFaccountDefService;

    /**
     * Setter injection; savePolishAccountInfo reads account definitions through this service, so
     * it must be set before that method runs.
     */
    public void setVdFaccountDefService(VdFaccountDefService vdFaccountDefService) {
        this.vdFaccountDefService = vdFaccountDefService;
    }

    /**
     * Setter injection; without this mapper, getSysDate catches the failure and returns null, so
     * every timestamp it supplies would be null.
     */
    public void setVdFaccountOuterMapper(VdFaccountOuterMapper vdFaccountOuterMapper) {
        this.vdFaccountOuterMapper = vdFaccountOuterMapper;
    }
    
    /**
     * Setter injection for the subset mapper, used by opening, posting and every subset lookup.
     */
    public void setVdFaccountOuterSubsetMapper(
			VdFaccountOuterSubsetMapper vdFaccountOuterSubsetMapper) {
		this.vdFaccountOuterSubsetMapper = vdFaccountOuterSubsetMapper;
	}
    
    /**
     * Setter injection for the detail mapper, used by the detail saves and all statistics queries.
     */
    public void setVdFaccountOuterDtMapper(
			VdFaccountOuterDtMapper vdFaccountOuterDtMapper) {
		this.vdFaccountOuterDtMapper = vdFaccountOuterDtMapper;
	}

    /**
     * Takes the current time from the database rather than the JVM, so gmtCreate and gmtModified
     * come from the database clock; any failure is logged and yields null, which then lands in the
     * timestamp field.
     */
    private Date getSysDate() {
        try {
            return this.vdFaccountOuterMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Rejects only a null domain; any non-null input gives an empty message, so callers go on
     * without further field checks.
     */
    private String checkFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) {
        if (null == vdFaccountOuterDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills the insert defaults and builds the account number from three parts. The prefix joins
     * the title code, merchant code, currency code and account type. A two-digit sequence follows,
     * then the value from RandomUtils. Example: prefix P with no existing number gives P, then 01,
     * then that value.
     */
    private void setFaccountOuterDefault(VdFaccountOuter vdFaccountOuter) {
        if (null == vdFaccountOuter) {
            return;
        }

        if (null == vdFaccountOuter.getDataState()) {
            vdFaccountOuter.setDataState(0);
        }
        if (null == vdFaccountOuter.getGmtCreate()) {
            vdFaccountOuter.setGmtCreate(getSysDate());
        }
        vdFaccountOuter.setGmtModified(getSysDate());
        
        // The sequence parser below reads the two characters before the last one. Numbers are
        // therefore read back correctly only while this trailing part is a single character.
        String r = RandomUtils.generateRandom(1,0);
        // Null parts concatenate as the text null, so a missing field still yields a prefix string
        // rather than a null value.
        String codepix = vdFaccountOuter.getFaccountTitileCode()+vdFaccountOuter.getMerchantCode()+vdFaccountOuter.getCurrencyCode()+vdFaccountOuter.getFaccountType();
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("faccountOuterNo", codepix);
        map.put("tenantCode", vdFaccountOuter.getTenantCode());
        // Asks the mapper for the maximum number matching this prefix and tenant. An empty or
        // blank answer, including a failed lookup, makes numbering start at 01.
        String maxCode = getOuterMaxNo(map);
        
        String no = "01";//如果有最大值加1
        if(StringUtils.isNotBlank(maxCode)){
        	// Takes the two characters before the last one as the sequence. Example: a maximum of
        	// P071 (prefix P, sequence 07, trailing 1) gives 07; plus one is 8, formatted as 08.
        	// At 99 the format gives 100, three digits. A non-numeric pair makes Long.valueOf
        	// throw NumberFormatException, which this method does not catch.
        	maxCode = maxCode.substring(maxCode.length() - 3, maxCode.length() - 1);
        	long nol = Long.valueOf(maxCode) + 1;
        	no = String.format("%02d", nol);
        }
        
        vdFaccountOuter.setFaccountOuterNo(codepix+no+r);
    }

    /**
     * Returns an empty string without querying when the prefix is null or the literal text null.
     * Mapper failures are logged and also give an empty string, which the caller treats as no
     * existing number.
     */
    private String getOuterMaxNo(Map<String,Object> map) {
        String code = "";
        try {
        	if(map.get("faccountOuterNo") == null||"null".equals(map.get("faccountOuterNo").toString())){return code;}
            return this.vdFaccountOuterMapper.getMaxNo(map);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.getOuterMaxCode", e);
            return code;
        }
    }

    /**
     * Update-time default: only gmtModified is refreshed; gmtCreate, dataState and the number keep
     * whatever the loaded row holds.
     */
    private void setFaccountOuterUpdataDefault(VdFaccountOuter vdFaccountOuter) {
        if (null == vdFaccountOuter) {
            return;
        }
        vdFaccountOuter.setGmtModified(getSysDate());
    }

    /**
     * Insert failures are wrapped in ApiException so the calling operation stops; a null model is
     * skipped without an insert.
     */
    private void saveFaccountOuterModel(VdFaccountOuter vdFaccountOuter) throws ApiException {
        if (null == vdFaccountOuter) {
            return;
        }
        try {
            this.vdFaccountOuterMapper.insert(vdFaccountOuter);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.saveFaccountOuterModel.ex", e);
        }
    }

    /**
     * A null id and a failed read both give null, so callers cannot tell a missing row from a
     * lookup error.
     */
    private VdFaccountOuter getFaccountOuterModelById(Integer faccountOuterId) {
        if (null == faccountOuterId) {
            return null;
        }
        try {
            return this.vdFaccountOuterMapper.selectByPrimaryKey(faccountOuterId);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.getFaccountOuterModelById", e);
            return null;
        }
    }

    /**
     * Public lookup by key map; the callers here pass faccountOuterNo and tenantCode. An empty map
     * gives null without a query, and a failure is logged and gives null.
     */
    public VdFaccountOuter getFaccountOuterModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.vdFaccountOuterMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.getFaccountOuterModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by key map and requires exactly one affected row. Zero rows, more than one row, or a
     * mapper failure each raise ApiException.
     */
    public void delFaccountOuterModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.vdFaccountOuterMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.delFaccountOuterModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.delFaccountOuterModelByCode.num");
        }
    }
    
    /**
     * Calls the mapper's locking read for this number and tenant. A failure raises ApiException
     * with the key map in the message, so the posting stops. A blank number gives null, which
     * saveBalance turns into an account error.
     */
    private VdFaccountOuter getFaccountOuterLockByCodeModel(String faccountOuterNo,String tenantCode) {
        if (StringUtils.isBlank(faccountOuterNo)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("faccountOuterNo", faccountOuterNo);
        map.put("tenantCode",tenantCode);
        try {
            return this.vdFaccountOuterMapper.getLockByPrimaryCode(map);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.getFaccountOuterModelLockByCode.ex", map.toString(), e);
        }
    }
    

    /**
     * Lock-update by number and tenant; anything but exactly one affected row raises ApiException
     * with the key map.
     */
    private void updateFaccountOuterLockByCodeModel(String faccountOuterNo,String tenantCode) {
    	if (StringUtils.isBlank(faccountOuterNo)) {
    		return;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("faccountOuterNo", faccountOuterNo);
    	map.put("tenantCode",tenantCode);
    	int i = 0;
    	try {
    		i = this.vdFaccountOuterMapper.updateLockByPrimaryCode(map);
    	} catch (Exception e) {
    		throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterLockByCodeModel.ex", map.toString(), e);
    	}
    	if (1 != i) {
    		throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterLockByCodeModel.num",map.toString());
    	}
    }
    
    /**
     * Deletes by id and requires exactly one affected row; a null id skips the call entirely.
     */
    private void deleteFaccountOuterModel(Integer faccountOuterId) throws ApiException {
        if (null == faccountOuterId) {
            return;
        }
        int i = 0;
        try {
            i = this.vdFaccountOuterMapper.deleteByPrimaryKey(faccountOuterId);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.deleteFaccountOuterModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.deleteFaccountOuterModel.num");
        }
    }

    /**
     * Selective update by primary key. The affected-row count is not examined here, unlike the
     * by-code update below, which raises on zero rows.
     */
    private void updateFaccountOuterModel(VdFaccountOuter vdFaccountOuter) throws ApiException {
        if (null == vdFaccountOuter) {
            return;
        }
        try {
            this.vdFaccountOuterMapper.updateByPrimaryKeySelective(vdFaccountOuter);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterModel.ex", e);
        }
    }

    /**
     * Updates by number code; zero affected rows raise the .null error, while more than one is
     * accepted.
     */
    public void updateFaccountOuterByCodeModel(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.vdFaccountOuterMapper.updateByPrimaryCode(map);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterByCodeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterByCodeModel.null");
        }
    }

    /**
     * Changes dataState and sends the expected old state alongside it; zero affected rows raise
     * ApiException. A null id or a null new state skips the call, while a null old state is still
     * sent.
     */
    private void updateStateFaccountOuterModel(Integer faccountOuterId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == faccountOuterId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("faccountOuterId", faccountOuterId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.vdFaccountOuterMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateStateFaccountOuterModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateStateFaccountOuterModel.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given. A copy failure
     * is only logged, and the model is returned as it stands.
     */
    private VdFaccountOuter makeFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain,
            VdFaccountOuter vdFaccountOuter) {
        if (null == vdFaccountOuterDomain) {
            return null;
        }
        if (null == vdFaccountOuter) {
            vdFaccountOuter = new VdFaccountOuter();
        }
        try {
            BeanUtils.copyAllPropertys(vdFaccountOuter, vdFaccountOuterDomain);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.makeFaccountOuter", e);
        }
        return vdFaccountOuter;
    }

    /**
     * Builds the outward view of an outer account the same way: it copies onto a given or new
     * ReDomain, logs any copy failure and still returns the object.
     */
    private VdFaccountOuterReDomain makeFaccountOuterReDomain(VdFaccountOuter vdFaccountOuter,
            VdFaccountOuterReDomain vdFaccountOuterReDomain) {
        if (null == vdFaccountOuter) {
            return null;
        }
        if (null == vdFaccountOuterReDomain) {
            vdFaccountOuterReDomain = new VdFaccountOuterReDomain();
        }
        try {
            BeanUtils.copyAllPropertys(vdFaccountOuterReDomain, vdFaccountOuter);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.makeFaccountOuterDomain", e);
        }
        return vdFaccountOuterReDomain;
    }

    /**
     * A mapper failure yields null rather than an empty list, so callers test for null before
     * iterating.
     */
    private List<VdFaccountOuter> queryFaccountOuterModelPage(Map<String, Object> parammap) {
        try {
        	return this.vdFaccountOuterMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.queryFaccountOuterModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, so a page can carry rows with a record count of
     * 0.
     */
    private int countFaccountOuter(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.vdFaccountOuterMapper.count(map);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.countFaccountOuter", e);
        }
        return i;
    }

    /**
     * Same null-only check for subsets: any non-null domain passes.
     */
    private String checkFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) {
        if (null == vdFaccountOuterSubsetDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Insert defaults for a subset. The subset number is the outer number followed by the fund
     * type, so outer X with fund type 01 gives X01, the key getSunset rebuilds when posting. A
     * missing amount and portion start at 0, and a missing price starts at 1.
     */
    private void setFaccountOuterSubsetDefault(VdFaccountOuterSubset vdFaccountOuterSubset) {
        if (null == vdFaccountOuterSubset) {
            return;
        }
        if (null == vdFaccountOuterSubset.getDataState()) {
            vdFaccountOuterSubset.setDataState(0);
        }
        if (null == vdFaccountOuterSubset.getGmtCreate()) {
            vdFaccountOuterSubset.setGmtCreate(getSysDate());
        }
        vdFaccountOuterSubset.setGmtModified(getSysDate());
        
        // Always overwritten, so any subset number already on the domain is replaced on insert.
        vdFaccountOuterSubset.setFaccountOuterSubsetNo(vdFaccountOuterSubset.getFaccountOuterNo()+vdFaccountOuterSubset.getFundType());
    
        if(vdFaccountOuterSubset.getFaccountAmount() == null ){
        	vdFaccountOuterSubset.setFaccountAmount(BigDecimal.ZERO);
        }
        
        if(vdFaccountOuterSubset.getFaccountPortion() == null ){
        	vdFaccountOuterSubset.setFaccountPortion(BigDecimal.ZERO);
        }
        
        if(vdFaccountOuterSubset.getFaccountPrice() == null ){
        	vdFaccountOuterSubset.setFaccountPrice(BigDecimal.ONE);
        }
    }

    /**
     * Returns the mapper's maximum subset code, or 0 after a logged failure.
     */
    private int getSubsetMaxCode() {
        int code = 0;
        try {
            return this.vdFaccountOuterSubsetMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.getSubsetMaxCode", e);
            return code;
        }
    }

    /**
     * Update-time default for subsets: only gmtModified is refreshed from the database clock.
     */
    private void setFaccountOuterSubsetUpdataDefault(VdFaccountOuterSubset vdFaccountOuterSubset) {
        if (null == vdFaccountOuterSubset) {
            return;
        }
        vdFaccountOuterSubset.setGmtModified(getSysDate());
    }

    /**
     * A subset insert failure raises ApiException; a null model is skipped.
     */
    private void saveFaccountOuterSubsetModel(VdFaccountOuterSubset vdFaccountOuterSubset) throws ApiException {
        if (null == vdFaccountOuterSubset) {
            return;
        }
        try {
            this.vdFaccountOuterSubsetMapper.insert(vdFaccountOuterSubset);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.saveFaccountOuterSubsetModel.ex", e);
        }
    }

    /**
     * A null id or a failed read gives null; updateFaccountOuterSubset and
     * updateFaccountOuterSubsetByMap turn that into a .null error.
     */
    private VdFaccountOuterSubset getFaccountOuterSubsetModelById(Integer faccountOuterSubsetId) {
        if (null == faccountOuterSubsetId) {
            return null;
        }
        try {
            return this.vdFaccountOuterSubsetMapper.selectByPrimaryKey(faccountOuterSubsetId);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.getFaccountOuterSubsetModelById", e);
            return null;
        }
    }

    /**
     * Used by getSunset with faccountOuterSubsetNo and tenantCode; an empty map or a failure gives
     * null.
     */
    public VdFaccountOuterSubset getFaccountOuterSubsetModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.vdFaccountOuterSubsetMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.getFaccountOuterSubsetModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes a subset by key map and requires exactly one affected row, otherwise it raises
     * ApiException.
     */
    public void delFaccountOuterSubsetModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.vdFaccountOuterSubsetMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.delFaccountOuterSubsetModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.delFaccountOuterSubsetModelByCode.num");
        }
    }

    /**
     * Deletes a subset by id and requires exactly one affected row.
     */
    private void deleteFaccountOuterSubsetModel(Integer faccountOuterSubsetId) throws ApiException {
        if (null == faccountOuterSubsetId) {
            return;
        }
        int i = 0;
        try {
            i = this.vdFaccountOuterSubsetMapper.deleteByPrimaryKey(faccountOuterSubsetId);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.deleteFaccountOuterSubsetModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.deleteFaccountOuterSubsetModel.num");
        }
    }

    /**
     * Selective subset update by primary key; the affected-row count is not examined.
     */
    private void updateFaccountOuterSubsetModel(VdFaccountOuterSubset vdFaccountOuterSubset) throws ApiException {
        if (null == vdFaccountOuterSubset) {
            return;
        }
        try {
            this.vdFaccountOuterSubsetMapper.updateByPrimaryKeySelective(vdFaccountOuterSubset);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterSubsetModel.ex", e);
        }
    }
    
    /**
     * Writes the new direction, amount, portion and price by subset number. Zero affected rows
     * raise ApiException carrying the map, which stops the posting in saveBalance.
     */
    private void updateBalanceFaccountOuterSubsetModel(Map<String,Object>map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.vdFaccountOuterSubsetMapper.updateByPrimaryCode(map);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterSubsetByCodeModel.ex", e);
        }
        
        if (i <= 0) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterSubsetByCodeModel.null",map.toString());
        }
    }
    
    /**
     * Runs the mapper's updateFaccountOuterSubset with the signed amount prepared by
     * updateFaccountOuterSubsetByMap; zero affected rows raise ApiException with the map.
     */
    private void updateFaccountOuterSubsetModel(Map<String,Object>map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.vdFaccountOuterSubsetMapper.updateFaccountOuterSubset(map);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterSubsetModel.ex", e);
        }
        
        if (i <= 0) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterSubsetModel.null",map.toString());
        }
    }
    

    /**
     * Subset state change with the expected old state sent along; zero affected rows raise
     * ApiException, and a null id or null new state skips the call.
     */
    private void updateStateFaccountOuterSubsetModel(Integer faccountOuterSubsetId, Integer dataState,
            Integer oldDataState) throws ApiException {
        if (null == faccountOuterSubsetId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("faccountOuterSubsetId", faccountOuterSubsetId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.vdFaccountOuterSubsetMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateStateFaccountOuterSubsetModel.ex", e);
        }
        
        if (i <= 0) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateStateFaccountOuterSubsetModel.null");
        }
    }

    /**
     * Copies a subset domain onto a given or new model; a copy failure is logged and the model is
     * still returned.
     */
    private VdFaccountOuterSubset makeFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain,
            VdFaccountOuterSubset vdFaccountOuterSubset) {
        if (null == vdFaccountOuterSubsetDomain) {
            return null;
        }
        if (null == vdFaccountOuterSubset) {
            vdFaccountOuterSubset = new VdFaccountOuterSubset();
        }
        try {
            BeanUtils.copyAllPropertys(vdFaccountOuterSubset, vdFaccountOuterSubsetDomain);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.makeFaccountOuterSubset", e);
        }
        return vdFaccountOuterSubset;
    }

    /**
     * Builds the outward subset view by copying; a copy failure is logged and the object is still
     * returned.
     */
    private VdFaccountOuterSubsetReDomain makeFaccountOuterSubsetReDomain(
            VdFaccountOuterSubset vdFaccountOuterSubset, VdFaccountOuterSubsetReDomain vdFaccountOuterSubsetReDomain) {
        if (null == vdFaccountOuterSubset) {
            return null;
        }
        if (null == vdFaccountOuterSubsetReDomain) {
            vdFaccountOuterSubsetReDomain = new VdFaccountOuterSubsetReDomain();
        }
        try {
            BeanUtils.copyAllPropertys(vdFaccountOuterSubsetReDomain, vdFaccountOuterSubset);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.makeFaccountOuterSubsetReDomain", e);
        }
        return vdFaccountOuterSubsetReDomain;
    }

    /**
     * Queries subsets with whatever the map holds. getFaccountOuterByNo and the info builders pass
     * number and tenant; a failure gives null.
     */
    private List<VdFaccountOuterSubset> queryFaccountOuterSubsetModelPage(Map<String, Object> parammap) {
        try {
        	return this.vdFaccountOuterSubsetMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.queryFaccountOuterSubsetModel", e);
            return null;
        }
    }
    
    /**
     * Locking read of a subset; a failure is logged with the map text and gives null instead of
     * raising.
     */
    private VdFaccountOuterSubset getLockByPrimaryCodeModel(Map<String, Object> parammap) {
        try {
        	return this.vdFaccountOuterSubsetMapper.getLockByPrimaryCode(parammap);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.getLockByPrimaryCodeModel", parammap.toString(), e);
            return null;
        }
    }

    /**
     * A failed subset count is logged and reported as 0.
     */
    private int countFaccountOuterSubset(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.vdFaccountOuterSubsetMapper.count(map);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.countFaccountOuterSubset", e);
        }
        return i;
    }

    /**
     * Same null-only check for detail rows.
     */
    private String checkFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) {
        if (null == vdFaccountOuterDtDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Insert defaults for a detail row, plus the tenant price-check switch. When the distributed
     * map holds any non-blank value under the tenant's price_check key and orderAmount is
     * negative, orderDc is forced to 1. Example: tenant T1 reads key T1-price_check-price_check.
     */
    private void setFaccountOuterDtDefault(VdFaccountOuterDt vdFaccountOuterDt) {
        if (null == vdFaccountOuterDt) {
            return;
        }
        if (null == vdFaccountOuterDt.getDataState()) {
            vdFaccountOuterDt.setDataState(0);
        }
        if (null == vdFaccountOuterDt.getGmtCreate()) {
            vdFaccountOuterDt.setGmtCreate(getSysDate());
        }
        vdFaccountOuterDt.setGmtModified(getSysDate());
        //判断价格是否检验
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", vdFaccountOuterDt.getTenantCode()+'-'+"price_check"+'-'+"price_check");
        // Only the presence of a value counts; its content is never compared. A zero or positive
        // amount keeps the given orderDc.
        if (!StringUtils.isBlank(flagStr) && vdFaccountOuterDt.getOrderAmount() != null){
			//判断订单金额是否为负
			if(vdFaccountOuterDt.getOrderAmount().compareTo(BigDecimal.ZERO) < 0){
				vdFaccountOuterDt.setOrderDc("1");
			}
		}
    }

    /**
     * Returns the mapper's maximum detail code, or 0 after a logged failure.
     */
    private int getOuterDtMaxCode() {
        int code = 0;
        try {
            return this.vdFaccountOuterDtMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.getOuterDtMaxCode", e);
            return code;
        }
    }

    /**
     * Update-time default for details: only gmtModified is refreshed.
     */
    private void setFaccountOuterDtUpdataDefault(VdFaccountOuterDt vdFaccountOuterDt) {
        if (null == vdFaccountOuterDt) {
            return;
        }
        vdFaccountOuterDt.setGmtModified(getSysDate());
    }

    /**
     * A single detail insert; a failure raises ApiException.
     */
    private void saveFaccountOuterDtModel(VdFaccountOuterDt vdFaccountOuterDt) throws ApiException {
        if (null == vdFaccountOuterDt) {
            return;
        }
        try {
            this.vdFaccountOuterDtMapper.insert(vdFaccountOuterDt);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.saveFaccountOuterDtModel.ex", e);
        }
    }
    
    /**
     * Batch insert in one mapper call. An empty or null list skips the call, and a failure raises
     * ApiException for the whole batch.
     */
    private void saveFaccountOuterDtListModel(List<VdFaccountOuterDt>vdFaccountOuterDtList) throws ApiException {
        if (null == vdFaccountOuterDtList || vdFaccountOuterDtList.isEmpty()) {
            return;
        }
        try {
            this.vdFaccountOuterDtMapper.insertBatch(vdFaccountOuterDtList);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.saveFaccountOuterDtListModel.ex", e);
        }
	}

    /**
     * A null id or a failed read gives null; updateFaccountOuterDt turns that into a .null error.
     */
    private VdFaccountOuterDt getFaccountOuterDtModelById(Integer faccountOuterDtId) {
        if (null == faccountOuterDtId) {
            return null;
        }
        try {
            return this.vdFaccountOuterDtMapper.selectByPrimaryKey(faccountOuterDtId);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.getFaccountOuterDtModelById", e);
            return null;
        }
    }

    /**
     * Detail lookup by key map; an empty map or a failure gives null.
     */
    public VdFaccountOuterDt getFaccountOuterDtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.vdFaccountOuterDtMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.getFaccountOuterDtModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes a detail by key map and requires exactly one affected row.
     */
    public void delFaccountOuterDtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.vdFaccountOuterDtMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.delFaccountOuterDtModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.delFaccountOuterDtModelByCode.num");
        }
    }

    /**
     * Deletes a detail by id and requires exactly one affected row.
     */
    private void deleteFaccountOuterDtModel(Integer faccountOuterDtId) throws ApiException {
        if (null == faccountOuterDtId) {
            return;
        }
        int i = 0;
        try {
            i = this.vdFaccountOuterDtMapper.deleteByPrimaryKey(faccountOuterDtId);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.deleteFaccountOuterDtModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.deleteFaccountOuterDtModel.num");
        }
    }

    /**
     * Selective detail update; the affected-row count is not examined.
     */
    private void updateFaccountOuterDtModel(VdFaccountOuterDt vdFaccountOuterDt) throws ApiException {
        if (null == vdFaccountOuterDt) {
            return;
        }
        try {
            this.vdFaccountOuterDtMapper.updateByPrimaryKeySelective(vdFaccountOuterDt);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterDtModel.ex", e);
        }
    }

    /**
     * Detail state change with the old state sent along; zero affected rows raise ApiException.
     */
    private void updateStateFaccountOuterDtModel(Integer faccountOuterDtId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == faccountOuterDtId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("faccountOuterDtId", faccountOuterDtId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.vdFaccountOuterDtMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateStateFaccountOuterDtModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateStateFaccountOuterDtModel.null");
        }
    }

    /**
     * Copies a detail domain onto a given or new model; a copy failure is logged and the model is
     * still returned.
     */
    private VdFaccountOuterDt makeFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain,
            VdFaccountOuterDt vdFaccountOuterDt) {
        if (null == vdFaccountOuterDtDomain) {
            return null;
        }
        if (null == vdFaccountOuterDt) {
            vdFaccountOuterDt = new VdFaccountOuterDt();
        }
        try {
            BeanUtils.copyAllPropertys(vdFaccountOuterDt, vdFaccountOuterDtDomain);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.makeFaccountOuterDt", e);
        }
        return vdFaccountOuterDt;
    }

    /**
     * A failure of the detail page query gives null.
     */
    private List<VdFaccountOuterDt> queryFaccountOuterDtModelPage(Map<String, Object> parammap) {
        try {
        	return this.vdFaccountOuterDtMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.queryFaccountOuterDtModel", e);
            return null;
        }
    }

    /**
     * A failed detail count is logged and reported as 0.
     */
    private int countFaccountOuterDt(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.vdFaccountOuterDtMapper.count(map);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.countFaccountOuterDt", e);
        }
        return i;
    }
    
    /**
     * Converts each generic detail in input order; a null element becomes a null entry. An empty
     * or null list gives null, which saveFaccountDt rejects.
     */
    private List<VdFaccountOuterDt> makeOuterDt(List<VdFaccountDtDomain>vdFaccountDtDomainList){
    	if(null == vdFaccountDtDomainList || vdFaccountDtDomainList.isEmpty()){
    		return null;
    	}
    	List<VdFaccountOuterDt>vdFaccountOuterDtList = new ArrayList<VdFaccountOuterDt>();
    	for(VdFaccountDtDomain vdFaccountDtDomain:vdFaccountDtDomainList){
    		vdFaccountOuterDtList.add(makeOuterDt(vdFaccountDtDomain));
    	}
    	return vdFaccountOuterDtList;
	}
    
    /**
     * Maps a generic detail onto an outer detail. After the bulk copy, the fields named
     * differently on the two types are set by hand. A new sequence comes from createUUIDString,
     * timestamps come from getSysDate and dataState is reset to 0. Any failure is wrapped in
     * ApiException.
     */
    private VdFaccountOuterDt makeOuterDt(VdFaccountDtDomain vdFaccountDtDomain){
    	if(null == vdFaccountDtDomain){
    		return null;
    	}
    	
    	VdFaccountOuterDt vdFaccountOuterDt = new VdFaccountOuterDt();
    	try {
			BeanUtils.copyAllPropertys(vdFaccountOuterDt, vdFaccountDtDomain);
			// The incoming detail's sequence is kept in the Osqeno field, while the row gets its
			// own new value in the Sqeno field.
			vdFaccountOuterDt.setFaccountOuterDtOsqeno(vdFaccountDtDomain.getFaccountDtOsqeno());
			vdFaccountOuterDt.setFaccountOuterDtSqeno(createUUIDString());
			vdFaccountOuterDt.setFaccountOuterNo(vdFaccountDtDomain.getFaccountNo());
			vdFaccountOuterDt.setFaccountOuterName(vdFaccountDtDomain.getFaccountName());
			if(null == vdFaccountOuterDt.getGmtCreate()){
				vdFaccountOuterDt.setGmtCreate(getSysDate());
			}
			vdFaccountOuterDt.setGmtModified(getSysDate());
			// Set after the copy, so a state carried by the incoming detail is overridden.
			vdFaccountOuterDt.setDataState(0);
		} catch (Exception e) {
			throw new ApiException("vd.VdFaccountOuterServiceImpl.makeOuterDt.e", e);
		}
    	return vdFaccountOuterDt;
    	
    }

    /**
     * Saves a new outer account, then writes the generated number back onto the domain as both
     * faccountOuterNo and faccountNo, with the name mirrored the same way. saveOpenFaccount reads
     * the number from there.
     */
    @Override
    public void saveFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) throws ApiException {
        String msg = checkFaccountOuter(vdFaccountOuterDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.saveFaccountOuter.checkFaccountOuter", msg);
        }
        VdFaccountOuter vdFaccountOuter = makeFaccountOuter(vdFaccountOuterDomain, null);
        setFaccountOuterDefault(vdFaccountOuter);
        saveFaccountOuterModel(vdFaccountOuter);
        // Copied back after the insert because the number is built inside setFaccountOuterDefault,
        // not by the caller.
        vdFaccountOuterDomain.setFaccountOuterNo(vdFaccountOuter.getFaccountOuterNo());
        vdFaccountOuterDomain.setFaccountNo(vdFaccountOuter.getFaccountOuterNo());
        vdFaccountOuterDomain.setFaccountName(vdFaccountOuter.getFaccountOuterName());
        vdFaccountOuterDomain.setFaccountOuterName(vdFaccountOuter.getFaccountOuterName());
    }

    @Override
    public void updateFaccountOuterState(Integer faccountOuterId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateFaccountOuterModel(faccountOuterId, dataState, oldDataState);
    }

    /**
     * Loads the stored row by id and copies the domain onto it, so the update starts from the
     * stored values. A missing row raises .null, and the number is not regenerated.
     */
    @Override
    public void updateFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) throws ApiException {
        String msg = checkFaccountOuter(vdFaccountOuterDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuter.checkFaccountOuter", msg);
        }
        VdFaccountOuter oldVdFaccountOuter = getFaccountOuterModelById(vdFaccountOuterDomain.getFaccountOuterId());
        if (null == oldVdFaccountOuter) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuter.null", "数据为空");
        }
        VdFaccountOuter vdFaccountOuter = makeFaccountOuter(vdFaccountOuterDomain, oldVdFaccountOuter);
        setFaccountOuterUpdataDefault(vdFaccountOuter);
        updateFaccountOuterModel(vdFaccountOuter);
    }

    /**
     * Plain read by id; it returns null when the row is missing or the read fails.
     */
    @Override
    public VdFaccountOuter getFaccountOuter(Integer faccountOuterId) {
        return getFaccountOuterModelById(faccountOuterId);
    }
    
    /**
     * Returns the account with its subsets, looked up by number and tenant through one key map.
     * subsetReList stays unset when there are no subsets, and a missing account gives null.
     */
    @Override
    public VdFaccountOuterReDomain getFaccountOuterByNo(String faccountOuterNo,String tenantCode) {
    	Map<String,Object>map = new HashMap<String,Object>();
    	map.put("faccountOuterNo", faccountOuterNo);
    	map.put("tenantCode", tenantCode);
		VdFaccountOuter vdFaccountOuter = getFaccountOuterModelByCode(map);
    	if(null == vdFaccountOuter){
    		return null;
    	}
    	VdFaccountOuterReDomain vdFaccountOuterReDomain = makeFaccountOuterReDomain(vdFaccountOuter, null);
    	// The same map, still holding faccountOuterNo and tenantCode, is handed to the subset
    	// query.
    	List<VdFaccountOuterSubset> subsetList = queryFaccountOuterSubsetModelPage(map);
		if(null != subsetList && !subsetList.isEmpty()){
			List<VdFaccountOuterSubsetReDomain> subsetReList = new ArrayList<VdFaccountOuterSubsetReDomain>();
			for(VdFaccountOuterSubset vdFaccountOuterSubset:subsetList){
				subsetReList.add(makeFaccountOuterSubsetReDomain(vdFaccountOuterSubset, null));
			}
			vdFaccountOuterReDomain.setSubsetReList(subsetReList);
		}
    	return vdFaccountOuterReDomain;
	}

    /**
     * Deletes by id and requires exactly one affected row, through deleteFaccountOuterModel.
     */
    @Override
    public void deleteFaccountOuter(Integer faccountOuterId) throws ApiException {
        deleteFaccountOuterModel(faccountOuterId);
    }

    /**
     * Page of account info. The list and the record count run as separate queries on the same map.
     * makeInfo then issues one subset query per account to attach the balance of the default fund
     * type.
     */
    @Override
    public QueryResult<VdFaccountInfo> queryFaccountOuterPage(Map<String, Object> map) {
        List<VdFaccountOuter> vdFaccountOuterList = queryFaccountOuterModelPage(map);
        QueryResult<VdFaccountInfo> queryResult = new QueryResult<VdFaccountInfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFaccountOuter(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(makeInfo(vdFaccountOuterList));
        return queryResult;
    }
    
    /**
     * Works like queryFaccountOuterPage, but the map's type entry picks which fund type's subset
     * fills the balance fields.
     */
    @Override
	public QueryResult<VdFaccountInfo> queryFaccountInfoPage(Map<String, Object> map) {
    	List<VdFaccountOuter> vdFaccountOuterList = queryFaccountOuterModelPage(map);
		QueryResult<VdFaccountInfo> queryResult = new QueryResult<VdFaccountInfo>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countFaccountOuter(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(makeInfoStr(vdFaccountOuterList, (String) map.get("type")));
		return queryResult;
	}

    /**
     * An empty or null list gives null rather than an empty list.
     */
    private List<VdFaccountInfo> makeInfoStr(List<VdFaccountOuter> list, String type) {
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        List<VdFaccountInfo> infoList = new ArrayList<VdFaccountInfo>();
        for (VdFaccountOuter vdFaccountOuter : list) {
            infoList.add(makeInfoStr(vdFaccountOuter, type));
        }
        return infoList;
    }
    
    /**
     * Converts one account, queries its subsets by number and tenant through getQueryMapParam, and
     * lets makeBanlceNew pick the balance by type.
     */
    private VdFaccountInfo makeInfoStr(VdFaccountOuter vdFaccountOuter, String type) {
        if (null == vdFaccountOuter) {
            return null;
        }
        VdFaccountInfo vdFaccountInfo = new VdFaccountInfo().convertToVdFaccountInfo(vdFaccountOuter);
        if (null == vdFaccountInfo) {
            return null;
        }
        List<VdFaccountOuterSubset> subsetList = queryFaccountOuterSubsetModelPage(getQueryMapParam("faccountOuterNo,tenantCode", new Object[] { vdFaccountInfo.getFaccountOuterNo(),vdFaccountInfo.getTenantCode() }));
        vdFaccountInfo.setSubsetList(subsetList);
        makeBanlceNew(vdFaccountInfo, subsetList,type);
        return vdFaccountInfo;
    }

    /**
     * Inserts a subset after the null check. setFaccountOuterSubsetDefault derives the subset
     * number, so faccountOuterNo and fundType must already be set on the domain.
     */
    @Override
    public void saveFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) throws ApiException {
        String msg = checkFaccountOuterSubset(vdFaccountOuterSubsetDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.saveFaccountOuterSubset.checkFaccountOuterSubset", msg);
        }
        VdFaccountOuterSubset vdFaccountOuterSubset = makeFaccountOuterSubset(vdFaccountOuterSubsetDomain, null);
        setFaccountOuterSubsetDefault(vdFaccountOuterSubset);
        saveFaccountOuterSubsetModel(vdFaccountOuterSubset);
    }

    /**
     * Subset state change; zero affected rows raise ApiException.
     */
    @Override
    public void updateFaccountOuterSubsetState(Integer faccountOuterSubsetId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateFaccountOuterSubsetModel(faccountOuterSubsetId, dataState, oldDataState);
    }

    /**
     * Loads the stored subset by id and copies the domain onto it before a selective update; a
     * missing row raises .null.
     */
    @Override
    public void updateFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) throws ApiException {
        String msg = checkFaccountOuterSubset(vdFaccountOuterSubsetDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterSubset.checkFaccountOuterSubset", msg);
        }
        VdFaccountOuterSubset oldVdFaccountOuterSubset = getFaccountOuterSubsetModelById(vdFaccountOuterSubsetDomain.getFaccountOuterSubsetId());
        if (null == oldVdFaccountOuterSubset) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterSubset.null", "数据为空");
        }
        VdFaccountOuterSubset vdFaccountOuterSubset = makeFaccountOuterSubset(vdFaccountOuterSubsetDomain, oldVdFaccountOuterSubset);
        setFaccountOuterSubsetUpdataDefault(vdFaccountOuterSubset);
        updateFaccountOuterSubsetModel(vdFaccountOuterSubset);
    }

    /**
     * Plain subset read by id; null when missing or on failure.
     */
    @Override
    public VdFaccountOuterSubset getFaccountOuterSubset(Integer faccountOuterSubsetId) {
        return getFaccountOuterSubsetModelById(faccountOuterSubsetId);
    }
    

    /**
     * Deletes a subset by id, requiring exactly one affected row.
     */
    @Override
    public void deleteFaccountOuterSubset(Integer faccountOuterSubsetId) throws ApiException {
        deleteFaccountOuterSubsetModel(faccountOuterSubsetId);
    }


    /**
     * Subset page: the list and the count run as separate queries on the same map.
     */
    @Override
    public QueryResult<VdFaccountOuterSubset> queryFaccountOuterSubsetPage(Map<String, Object> map) {
        List<VdFaccountOuterSubset> vdFaccountOuterSubsetList = queryFaccountOuterSubsetModelPage(map);
        QueryResult<VdFaccountOuterSubset> queryResult = new QueryResult<VdFaccountOuterSubset>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFaccountOuterSubset(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(vdFaccountOuterSubsetList);
        return queryResult;
        
    }


    /**
     * Inserts one detail; setFaccountOuterDtDefault may set orderDc to 1 under the tenant price
     * check.
     */
    @Override
    public void saveFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) throws ApiException {
        String msg = checkFaccountOuterDt(vdFaccountOuterDtDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.saveFaccountOuterDt.checkFaccountOuterDt", msg);
        }
        VdFaccountOuterDt vdFaccountOuterDt = makeFaccountOuterDt(vdFaccountOuterDtDomain, null);
        setFaccountOuterDtDefault(vdFaccountOuterDt);
        saveFaccountOuterDtModel(vdFaccountOuterDt);
    }


    /**
     * Detail state change; zero affected rows raise ApiException.
     */
    @Override
    public void updateFaccountOuterDtState(Integer faccountOuterDtId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateFaccountOuterDtModel(faccountOuterDtId, dataState, oldDataState);
    }


    /**
     * Loads the stored detail by id and copies the domain onto it before a selective update; a
     * missing row raises .null.
     */
    @Override
    public void updateFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) throws ApiException {
        String msg = checkFaccountOuterDt(vdFaccountOuterDtDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterDt.checkFaccountOuterDt", msg);
        }
        VdFaccountOuterDt oldVdFaccountOuterDt = getFaccountOuterDtModelById(vdFaccountOuterDtDomain.getFaccountOuterDtId());
        if (null == oldVdFaccountOuterDt) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterDt.null", "数据为空");
        }
        VdFaccountOuterDt vdFaccountOuterDt = makeFaccountOuterDt(vdFaccountOuterDtDomain, oldVdFaccountOuterDt);
        setFaccountOuterDtUpdataDefault(vdFaccountOuterDt);
        updateFaccountOuterDtModel(vdFaccountOuterDt);
    }


    /**
     * Plain detail read by id; null when missing or on failure.
     */
    @Override
    public VdFaccountOuterDt getFaccountOuterDt(Integer faccountOuterDtId) {
        return getFaccountOuterDtModelById(faccountOuterDtId);
    }


    /**
     * Deletes a detail by id, requiring exactly one affected row.
     */
    @Override
    public void deleteFaccountOuterDt(Integer faccountOuterDtId) throws ApiException {
        deleteFaccountOuterDtModel(faccountOuterDtId);
    }


    /**
     * Detail page with a separate count; updateFaccountOuterDtStatus also uses this method to find
     * pending withdrawals.
     */
    @Override
    public QueryResult<VdFaccountOuterDt> queryFaccountOuterDtPage(Map<String, Object> map) {
        List<VdFaccountOuterDt> vdFaccountOuterDtList = queryFaccountOuterDtModelPage(map);
        QueryResult<VdFaccountOuterDt> queryResult = new QueryResult<VdFaccountOuterDt>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFaccountOuterDt(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(vdFaccountOuterDtList);
        return queryResult;
    }
    
    /**
     * Batch path for generic details: converts them through makeOuterDt and inserts in one call,
     * without the six-place rounding that saveFaccountDtOne applies. An empty result raises .null.
     */
    @Override
	public void saveFaccountDt(List<VdFaccountDtDomain> vdFaccountDtDomainList) throws ApiException {
    	 List<VdFaccountOuterDt>vdFaccountOuterDtList = makeOuterDt(vdFaccountDtDomainList);
    	 if(null == vdFaccountOuterDtList || vdFaccountOuterDtList.isEmpty()){
    		throw new ApiException("vd.VdFaccountOuterServiceImpl.saveFaccountDt.null", "null");
    	 }
    	 saveFaccountOuterDtListModel(vdFaccountOuterDtList);
	}

    /**
     * Single-detail path: converts the detail, rounds the before and after amounts and prices to
     * six places, then inserts it.
     */
    @Override
	public void saveFaccountDtOne(VdFaccountDtDomain vdFaccountDtDomain) throws ApiException {
    	VdFaccountOuterDt vdFaccountOuterDt = makeOuterDt(vdFaccountDtDomain);
    	if(null == vdFaccountOuterDt){
       		throw new ApiException("vd.VdFaccountOuterServiceImpl.saveFaccountDtOne.null", "null");
       	 }
    	roundAmount(vdFaccountOuterDt);
		saveFaccountOuterDtModel(vdFaccountOuterDt);
	}
//小数点处理
    public void roundAmount(VdFaccountOuterDt vdFaccountOuterDt){
    	// Each of the four values is set to scale 6 with ROUND_HALF_DOWN, so an exact half goes
    	// down: 1.2345675 becomes 1.234567, while 1.2345676 becomes 1.234568. Null values stay
    	// null, and portions are not touched.
    	if(vdFaccountOuterDt.getFaccountAfamount() != null){
    		vdFaccountOuterDt.setFaccountAfamount(vdFaccountOuterDt.getFaccountAfamount().setScale(6,BigDecimal.ROUND_HALF_DOWN));
    	}
    	if(vdFaccountOuterDt.getFaccountBfamount() != null){
    		vdFaccountOuterDt.setFaccountBfamount(vdFaccountOuterDt.getFaccountBfamount().setScale(6,BigDecimal.ROUND_HALF_DOWN));
    	}
    	if(vdFaccountOuterDt.getFaccountAfprice() != null){
            vdFaccountOuterDt.setFaccountAfprice(vdFaccountOuterDt.getFaccountAfprice().setScale(6,BigDecimal.ROUND_HALF_DOWN));
    	}
    	if(vdFaccountOuterDt.getFaccountBfprice() != null){
    		vdFaccountOuterDt.setFaccountBfprice(vdFaccountOuterDt.getFaccountBfprice().setScale(6,BigDecimal.ROUND_HALF_DOWN));
        }
    }

	/**
	 * Lists a merchant's accounts of one type for a tenant, with the balance of the default fund
	 * type. A blank merchant or no rows gives null rather than an empty list.
	 */
	@Override
	public List<VdFaccountInfo> queryOuterFaccount(String merchantCode,String faccountType,String tenantCode) {
		if(StringUtils.isBlank(merchantCode)){
			return null;
		}
		Map<String, Object>map = new HashMap<String, Object>();
		map.put("merchantCode", merchantCode);
		map.put("faccountType", faccountType);
		map.put("tenantCode", tenantCode);
		// The type and tenant are put in the map even when null; how a null value filters is up to
		// the mapper.
		List<VdFaccountOuter> list = queryFaccountOuterModelPage(map);
		if(null == list || list.isEmpty()){
			return null;
		}
		List<VdFaccountInfo> infoList = makeInfo(list);
		return infoList;
	}
	
	 /**
	  * Same lookup as queryOuterFaccount, but type picks the subset whose balance is reported.
	  */
	 @Override
	public List<VdFaccountInfo> queryOuterFaccountNew(String merchantCode,String faccountType,String type,String tenantCode) {
		if(StringUtils.isBlank(merchantCode)){
			return null;
		}
		Map<String, Object>map = new HashMap<String, Object>();
		map.put("merchantCode", merchantCode);
		map.put("faccountType", faccountType);
		map.put("tenantCode", tenantCode);
		List<VdFaccountOuter> list = queryFaccountOuterModelPage(map);
		if(null == list || list.isEmpty()){
			return null;
		}
		List<VdFaccountInfo> infoList = makeInfoNew(list,type);
		return infoList;
	}

	/**
	 * Converts each account with makeInfo; an empty or null list gives null.
	 */
	private List<VdFaccountInfo> makeInfo(List<VdFaccountOuter> list) {
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        List<VdFaccountInfo> infoList = new ArrayList<VdFaccountInfo>();
        for (VdFaccountOuter vdFaccountOuter : list) {
            infoList.add(makeInfo(vdFaccountOuter));
        }
        return infoList;
    }
	
	 /**
	  * Converts each account with makeInfoNew, passing type through; an empty or null list gives
	  * null.
	  */
	 private List<VdFaccountInfo> makeInfoNew(List<VdFaccountOuter> list,String type) {
	        if (ListUtil.isEmpty(list)) {
	            return null;
	        }
	        List<VdFaccountInfo> infoList = new ArrayList<VdFaccountInfo>();
	        for (VdFaccountOuter vdFaccountOuter : list) {
	            infoList.add(makeInfoNew(vdFaccountOuter,type));
	        }
	        return infoList;
	    }

	/**
	 * Converts one account, loads its subsets by number and tenant, and lets type choose the
	 * balance.
	 */
	private VdFaccountInfo makeInfoNew(VdFaccountOuter vdFaccountOuter,String type) {
        if (null == vdFaccountOuter) {
            return null;
        }
        VdFaccountInfo vdFaccountInfo = new VdFaccountInfo().convertToVdFaccountInfo(vdFaccountOuter);
        if (null == vdFaccountInfo) {
            return null;
        }
        List<VdFaccountOuterSubset> subsetList = queryFaccountOuterSubsetModelPage(getQueryMapParam("faccountOuterNo,tenantCode", new Object[] { vdFaccountInfo.getFaccountOuterNo(),vdFaccountInfo.getTenantCode() }));
        vdFaccountInfo.setSubsetList(subsetList);
        makeBanlceNew(vdFaccountInfo, subsetList,type);
        return vdFaccountInfo;
    }
	
	/**
	 * Converts one account and fills the balance from the subset whose fund type equals the info's
	 * own, or 01 when that is blank.
	 */
	private VdFaccountInfo makeInfo(VdFaccountOuter vdFaccountOuter) {
        if (null == vdFaccountOuter) {
            return null;
        }
        VdFaccountInfo vdFaccountInfo = new VdFaccountInfo().convertToVdFaccountInfo(vdFaccountOuter);
        if (null == vdFaccountInfo) {
            return null;
        }
        List<VdFaccountOuterSubset> subsetList = queryFaccountOuterSubsetModelPage(getQueryMapParam("faccountOuterNo,tenantCode", new Object[] { vdFaccountInfo.getFaccountOuterNo(),vdFaccountInfo.getTenantCode() }));
        vdFaccountInfo.setSubsetList(subsetList);
        makeBanlce(vdFaccountInfo, subsetList);
        return vdFaccountInfo;
    }
	
	

	/**
	 * With a non-blank type, the subset whose fundType equals type supplies the direction,
	 * currency, amount, portion and price. The info's own fundType keeps its value or the 01
	 * default. With a blank type, the info's fundType decides. When several subsets match, the
	 * last one wins. Example: type 02 with subsets 01 and 02 reports the 02 balance.
	 */
	private void makeBanlceNew(VdFaccountInfo vdFaccountInfo,
			List<VdFaccountOuterSubset> subsetList,String type) {
		if(null == vdFaccountInfo || null == subsetList || subsetList.isEmpty()){
			return;
		}
		if (StringUtils.isBlank(vdFaccountInfo.getFundType())) {
			vdFaccountInfo.setFundType("01");// 默认类型（可用资金）
		}
		for (VdFaccountOuterSubset vdFaccountOuterSubset : subsetList) {
            if (StringUtils.isNotBlank(type)) {
                if (type.equals(vdFaccountOuterSubset.getFundType())) {
                    vdFaccountInfo.setCurrencyDirection(vdFaccountOuterSubset.getCurrencyDirection());
                    vdFaccountInfo.setCurrencyCode(vdFaccountOuterSubset.getCurrencyCode());
                    vdFaccountInfo.setFaccountAmount(vdFaccountOuterSubset.getFaccountAmount());
                    vdFaccountInfo.setFaccountPortion(vdFaccountOuterSubset.getFaccountPortion());
                    vdFaccountInfo.setFaccountPrice(vdFaccountOuterSubset.getFaccountPrice());
                }
            } else if (vdFaccountInfo.getFundType().equals(vdFaccountOuterSubset.getFundType())) {
                vdFaccountInfo.setCurrencyDirection(vdFaccountOuterSubset.getCurrencyDirection());
                vdFaccountInfo.setCurrencyCode(vdFaccountOuterSubset.getCurrencyCode());
                vdFaccountInfo.setFaccountAmount(vdFaccountOuterSubset.getFaccountAmount());
                vdFaccountInfo.setFaccountPortion(vdFaccountOuterSubset.getFaccountPortion());
                vdFaccountInfo.setFaccountPrice(vdFaccountOuterSubset.getFaccountPrice());
            }
        }
	}

	/**
	 * Same matching without a type: the info's fundType, defaulting to 01, selects the subset.
	 * When nothing matches, the balance fields keep what the conversion set.
	 */
	private void makeBanlce(VdFaccountInfo vdFaccountInfo,
			List<VdFaccountOuterSubset> subsetList) {
		if(null == vdFaccountInfo || null == subsetList || subsetList.isEmpty()){
			return;
		}
		if(StringUtils.isBlank(vdFaccountInfo.getFundType())){
			vdFaccountInfo.setFundType("01");//默认类型（可用资金）
		}
		for(VdFaccountOuterSubset vdFaccountOuterSubset:subsetList){
			if(vdFaccountInfo.getFundType().equals(vdFaccountOuterSubset.getFundType())){
				vdFaccountInfo.setCurrencyDirection(vdFaccountOuterSubset.getCurrencyDirection());
				vdFaccountInfo.setCurrencyCode(vdFaccountOuterSubset.getCurrencyCode());
				vdFaccountInfo.setFaccountAmount(vdFaccountOuterSubset.getFaccountAmount());
				vdFaccountInfo.setFaccountPortion(vdFaccountOuterSubset.getFaccountPortion());
				vdFaccountInfo.setFaccountPrice(vdFaccountOuterSubset.getFaccountPrice());
			}
		}
	}

	/**
	 * Posts a list of orders; a null or empty list raises .null. The caller's list is sorted in
	 * place by faccountId string order, so A10 comes before A9. Results are returned in that
	 * sorted order, not the input order.
	 */
	@Override
	public List<VdFaccountDtDomain> saveFaccountBalance(List<VdFaccountDoDomain> vdFaccountDoDomainList) throws ApiException {
		if(null == vdFaccountDoDomainList || vdFaccountDoDomainList.isEmpty()){
			throw new ApiException("vd.VdFaccountOuterServiceImpl.saveFaccountBalance.null", "null");
		}else{
			//按账户排序，保证加锁顺序一致
			Collections.sort(vdFaccountDoDomainList, new Comparator<VdFaccountDoDomain>() {

				@Override
				public int compare(VdFaccountDoDomain arg0, VdFaccountDoDomain arg1) {
					return arg0.getFaccountId().compareTo(arg1.getFaccountId());
				}
			});
		}
		List<VdFaccountDtDomain>dtList = new ArrayList<VdFaccountDtDomain>();
		for(VdFaccountDoDomain vdFaccountDoDomain:vdFaccountDoDomainList){
			// Each order is validated, locked and posted in turn inside saveBalance; an exception
			// stops the loop at that order.
			dtList.add(saveBalance(vdFaccountDoDomain));
		}
		return  dtList;
	}

	/**
	 * Posts one order; a null order raises .null before saveBalance runs.
	 */
	@Override
	public VdFaccountDtDomain saveFaccountBalanceOne(VdFaccountDoDomain vdFaccountDoDomain) throws ApiException {
		if(null == vdFaccountDoDomain){
			throw new ApiException("vd.VdFaccountOuterServiceImpl.saveFaccountBalancOne.null", "null");
		}
		return saveBalance(vdFaccountDoDomain);
	}
	
	/**
	 * Collects every missing mandatory field into one message. Example: a blank account and
	 * currency give 账户为空;币种为空; and any non-empty message makes saveBalance raise.
	 */
	private String checkDo(VdFaccountDoDomain vdFaccountDoDomain) {
        if (null == vdFaccountDoDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(vdFaccountDoDomain.getFaccountId())){
        	msg += "账户为空;";
        }
        if(StringUtils.isBlank(vdFaccountDoDomain.getOrderDc())){
        	msg += "借贷为空;";
        }
        if(StringUtils.isBlank(vdFaccountDoDomain.getOrderCurrency())){
        	msg += "币种为空;";
        }
        if(StringUtils.isBlank(vdFaccountDoDomain.getFundType())){
        	msg += "资金属性为空;";
        }
        return msg;
    }
	
	/**
	 * Posting path for one order: validate it, take the outer account row through the locking
	 * read, load its 01 subset, compute and store the new balance, then name the detail after the
	 * account. The account lock is taken before the subset is read.
	 */
	private VdFaccountDtDomain saveBalance(VdFaccountDoDomain vdFaccountDoDomain){
		
		String msg = checkDo(vdFaccountDoDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException("vd.VdFaccountOuterServiceImpl.saveBalance.null", msg);
		}
		//锁定账户
		VdFaccountOuter vdFaccountOuter = getFaccountOuterLockByCodeModel(vdFaccountDoDomain.getFaccountId(),vdFaccountDoDomain.getTenantCode());
		if(null == vdFaccountOuter){
			throw new ApiException("vd.VdFaccountOuterServiceImpl.saveBalance.vdFaccountOuter", "账户异常");
		}
		// The subset is looked up by faccountId plus 01, whatever fundType the order carries.
		VdFaccountOuterSubset vdFaccountOuterSubset = getSunset(vdFaccountDoDomain);
		if(null == vdFaccountOuterSubset){
			logger.error("vd.VdFaccountOuterServiceImpl.saveBalance.vdFaccountOuterSubset", JsonUtil.buildNormalBinder().toJson(vdFaccountDoDomain));
			throw new ApiException("vd.VdFaccountOuterServiceImpl.saveBalance.vdFaccountOuterSubset", "字账户异常");
		}
		//根据Do得出dto
		VdFaccountDtDomain vdFaccountDtDomain = saveBalance(vdFaccountDoDomain, vdFaccountOuterSubset);
		if(null == vdFaccountDtDomain){
			logger.error("vd.VdFaccountOuterServiceImpl.saveBalance.vdFaccountDtDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountDoDomain)+"vdFaccountOuterSubset"+JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset));
			throw new ApiException("vd.VdFaccountOuterServiceImpl.saveBalance.vdFaccountDtDomain", "账户异常");
		}
		// The name comes from the locked outer account row, since makeToDt takes no name from the
		// subset.
		vdFaccountDtDomain.setFaccountName(vdFaccountOuter.getFaccountOuterName());
		return vdFaccountDtDomain;
	}
	

	/**
	 * Rebuilds the subset number the way setFaccountOuterSubsetDefault creates it, outer number
	 * plus fund type, with the fund type fixed to 01. Example: account X gives X01.
	 */
	private VdFaccountOuterSubset getSunset(VdFaccountDoDomain vdFaccountDoDomain) {
        if (null == vdFaccountDoDomain) {
            return null;
        }
        Map<String, Object>map = new HashMap<String, Object>();
        map.put("faccountOuterSubsetNo", vdFaccountDoDomain.getFaccountId()+"01");
        map.put("tenantCode", vdFaccountDoDomain.getTenantCode());
        VdFaccountOuterSubset vdFaccountOuterSubset = getFaccountOuterSubsetModelByCode(map);
		return vdFaccountOuterSubset;
    }

	/**
	 * Copies the subset into a BalanceBean and the order into an OrderBean, lets the bean apply
	 * the order, then builds the detail. Before-values come from the subset as read, and
	 * after-values come from the bean. Copy failures raise ApiException.
	 */
	private VdFaccountDtDomain saveBalance(VdFaccountDoDomain vdFaccountDoDomain, VdFaccountOuterSubset vdFaccountOuterSubset) {
		if(null == vdFaccountDoDomain || null == vdFaccountOuterSubset){
			return null;
		}
		BalanceBean balanceBean = new BalanceBean();
		OrderBean orderBean = new OrderBean();
		try {
			BeanUtils.copyAllPropertys(balanceBean,vdFaccountOuterSubset);
			BeanUtils.copyAllPropertys(orderBean,vdFaccountDoDomain);
		} catch (Exception e) {
			throw new ApiException("vd.VdFaccountOuterServiceImpl.saveBalance.copy", "账户异常");
		}
		//按订单计算余额
		balanceBean.operation(orderBean);
		
		// Built from the subset object, not the bean, so the detail records the balance as it was
		// before the order.
		VdFaccountDtDomain vdFaccountDtDomain = makeToDt(vdFaccountDoDomain,vdFaccountOuterSubset);

		if(null == vdFaccountDtDomain){
			throw new ApiException("vd.VdFaccountOuterServiceImpl.saveBalance.makeToDt", "账户异常");
		}
		
		//更新金额
		if(balanceBean.isDirectionAllOrFaccountAmountGtZero()){
			Map<String,Object>map = new HashMap<String,Object>();
			map.put("faccountOuterSubsetNo", vdFaccountOuterSubset.getFaccountOuterSubsetNo());
			map.put("tenantCode", vdFaccountOuterSubset.getTenantCode());
			map.put("currencyDirection", balanceBean.getCurrencyDirection());
			map.put("faccountAmount", balanceBean.getFaccountAmount());
			map.put("faccountPortion", balanceBean.getFaccountPortion());
			map.put("faccountPrice", balanceBean.getFaccountPrice());
			updateBalanceFaccountOuterSubsetModel(map);
		}
		vdFaccountDtDomain.setCont(balanceBean.isDirectionAllOrFaccountAmountGtZero());
		vdFaccountDtDomain.setFaccountAfamount(balanceBean.getFaccountAmount());
		vdFaccountDtDomain.setFaccountAfportion(balanceBean.getFaccountPortion());
		vdFaccountDtDomain.setFaccountAfprice(balanceBean.getFaccountPrice());
		vdFaccountDtDomain.setCurrencyAfdirection(balanceBean.getCurrencyDirection());
		// The accounting date uses the JVM clock formatted as yyyyMMdd, while gmtCreate in
		// makeToDt uses the database clock.
		vdFaccountDtDomain.setFaccountingDate(DateUtil.getDateString(new Date(), "yyyyMMdd"));
		return vdFaccountDtDomain;
		
	}
	
	/**
	 * Copies the order onto a new detail and fills the before-values from the subset.
	 * currencyBfdirection comes from the subset's currencyDirection field. Any failure gives null,
	 * which the caller turns into an exception.
	 */
	private VdFaccountDtDomain makeToDt(VdFaccountDoDomain vdFaccountDoDomain, VdFaccountOuterSubset vdFaccountOuterSubset) {
		if(null == vdFaccountDoDomain || null == vdFaccountOuterSubset){
			return null;
		}
		VdFaccountDtDomain vdFaccountDtDomain = new VdFaccountDtDomain();
		try {
			BeanUtils.copyAllPropertys(vdFaccountDtDomain, vdFaccountDoDomain);
			// The copy from the order runs first, so these explicit sets override any same-named
			// fields that came from the order.
			vdFaccountDtDomain.setGmtCreate(getSysDate());
			vdFaccountDtDomain.setFaccountNo(vdFaccountOuterSubset.getFaccountOuterNo());
			vdFaccountDtDomain.setFaccountTitileCode(vdFaccountOuterSubset.getFaccountTitileCode());
			vdFaccountDtDomain.setFaccountBfamount(vdFaccountOuterSubset.getFaccountAmount());
			vdFaccountDtDomain.setFaccountBfportion(vdFaccountOuterSubset.getFaccountPortion());
			vdFaccountDtDomain.setFaccountBfprice(vdFaccountOuterSubset.getFaccountPrice());
			vdFaccountDtDomain.setCurrencyBfdirection(vdFaccountOuterSubset.getCurrencyDirection());
			vdFaccountDtDomain.setCurrencyCode(vdFaccountOuterSubset.getCurrencyCode());
		} catch (Exception e) {
			return null;
		}
		return vdFaccountDtDomain;
	}

	/**
	 * Opens accounts from a list; a null or empty list raises .null. A domain whose channel,
	 * tenant, merchant and fund type already match an account is skipped and returned without
	 * faccountNo. Each other domain gets its outer account, its subsets and faccountNo, and its
	 * subset list is cleared.
	 */
	@Override
	public List<VdFaccountDomain> saveOpenFaccount(List<VdFaccountDomain> vdFaccountDomainList) throws ApiException {
		if(null == vdFaccountDomainList || vdFaccountDomainList.isEmpty()){
			throw new ApiException("vd.VdFaccountOuterServiceImpl.saveOpenFaccount.null", "null");
		}
		VdFaccountOuterDomain vdFaccountOuterDomain = null; 
		for(VdFaccountDomain vdFaccountDomain:vdFaccountDomainList){
			//判断重复
			Map<String , Object> parameters = new HashMap<String, Object>();
			parameters.put("channelCode", vdFaccountDomain.getChannelCode());
			parameters.put("tenantCode", vdFaccountDomain.getTenantCode());
			parameters.put("merchantCode", vdFaccountDomain.getMerchantCode());
			parameters.put("fundType", vdFaccountDomain.getFundType());
			// Called on the mapper directly, so a query failure propagates as thrown instead of
			// being logged.
			List<VdFaccountOuter> query = vdFaccountOuterMapper.query(parameters);
			if(CollectionUtils.isNotEmpty(query)){
				continue;
			}
			vdFaccountOuterDomain = makeFaccountToOuter(vdFaccountDomain);
			if(null == vdFaccountOuterDomain ){
				throw new ApiException("vd.VdFaccountOuterServiceImpl.makeFaccountToOuter.null", "null");
			}
			// saveFaccountOuter generates the number and writes it back onto
			// vdFaccountOuterDomain, where the next two lines read it.
			saveFaccountOuter(vdFaccountOuterDomain);
			vdFaccountDomain.setFaccountNo(vdFaccountOuterDomain.getFaccountOuterNo());
			saveSubsetList(vdFaccountOuterDomain.getFaccountNo(),vdFaccountDomain.getSubsetList());
			// Cleared after saving, so the returned domain carries no subset list.
			vdFaccountDomain.setSubsetList(null);
		}
		return vdFaccountDomainList;
	}

	/**
	 * Each subset domain is copied, given the new outer number and inserted. An empty list raises
	 * .null after the outer account has already been inserted in this call.
	 */
	private void saveSubsetList(String faccountOuterNo,List<VdFaccountSubsetDomain> subsetList) {
		if(null == subsetList || subsetList.isEmpty()){
			throw new ApiException("vd.VdFaccountOuterServiceImpl.saveSubsetList.null", "null");
		}
		VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain = null;
		for(VdFaccountSubsetDomain vdFaccountSubsetDomain:subsetList){
			vdFaccountOuterSubsetDomain = makeFaccountToOuterSubset(vdFaccountSubsetDomain);
			if(null == vdFaccountOuterSubsetDomain){
				throw new ApiException("vd.VdFaccountOuterServiceImpl.saveSubsetList.make", "null");
			}
			vdFaccountOuterSubsetDomain.setFaccountOuterNo(faccountOuterNo);
			// Goes through saveFaccountOuterSubset, so the subset number becomes the outer number
			// plus the fund type, and amount, portion and price get their defaults.
			saveFaccountOuterSubset(vdFaccountOuterSubsetDomain);
		}
	}

	/**
	 * Copy failure is logged and gives null, which saveSubsetList turns into ApiException.
	 */
	private VdFaccountOuterSubsetDomain makeFaccountToOuterSubset(VdFaccountSubsetDomain vdFaccountSubsetDomain) {
		if(null == vdFaccountSubsetDomain){
			return null;
		}
		VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain = new VdFaccountOuterSubsetDomain();
		try {
			BeanUtils.copyAllPropertys(vdFaccountOuterSubsetDomain, vdFaccountSubsetDomain);
		} catch (Exception e) {
			logger.error("vd.VdFaccountOuterServiceImpl.makeFaccountToOuterSubset.e", e);
			return null;
		}
		return vdFaccountOuterSubsetDomain;
	}

	/**
	 * The name is set by hand because the outer domain holds it under faccountOuterName. A copy
	 * failure gives null, which saveOpenFaccount turns into an exception.
	 */
	private VdFaccountOuterDomain makeFaccountToOuter(VdFaccountDomain vdFaccountDomain) {
		if(null == vdFaccountDomain){
			return null;
		}
		VdFaccountOuterDomain vdFaccountOuterDomain = new VdFaccountOuterDomain();
		try {
			BeanUtils.copyAllPropertys(vdFaccountOuterDomain, vdFaccountDomain);
			vdFaccountOuterDomain.setFaccountOuterName(vdFaccountDomain.getFaccountName());
		} catch (Exception e) {
			return null;
		}
		return vdFaccountOuterDomain;
	}

	/**
	 * Serialises the account list under the key list; when the lookup gives null, the binder
	 * receives a null value under that key.
	 */
	@Override
	public String queryOuterFaccountInfo(final String merchantCode, final String faccountType, final String tenantCode) {
		List<VdFaccountInfo> list = queryOuterFaccount(merchantCode, faccountType, tenantCode);
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("list", list);
		return JsonUtil.buildNormalBinder().toJson(map);
	}

	/**
	 * Validates tenantCode, then runs the member list query and its count on the same map; a
	 * failed list gives null and a failed count gives 0.
	 */
	@Override
	public QueryResult<VdFaccountOuterDtAll> queryOuterFaccountDtAll(Map<String, Object> map) {
		checkparam(map);
		List<VdFaccountOuterDtAll> list = queryFaccountOuterDtAllPage(map);
        QueryResult<VdFaccountOuterDtAll> queryResult = new QueryResult<VdFaccountOuterDtAll>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFaccountOuterDtAll(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
	}

	private List<VdFaccountOuterDtAll> queryFaccountOuterDtAllPage(Map<String, Object> parammap) {
		try {
        	return this.vdFaccountOuterDtMapper.querybyMerber(parammap);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.queryFaccountOuterDtAllPage", e);
            return null;
        }
	}

	private int countFaccountOuterDtAll(Map<String, Object> map) {
		int i = 0;
        try {
            i = this.vdFaccountOuterDtMapper.countbyMerber(map);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.countFaccountOuterDt", e);
        }
        return i;
	}
	
	/**
	 * Turns a missing map or tenantCode into ApiException carrying the NullPointerException
	 * message, for example 租户ID不能为空 when tenantCode is absent.
	 */
	private void checkparam(Map<String, Object> map){
		try{
			Objects.requireNonNull(map,"参数为空");
			Objects.requireNonNull(map.get("tenantCode"),"租户ID不能为空");
		}catch(NullPointerException e){
			throw new ApiException("vd.VdFaccountOuterServiceImpl.queryOuterFaccountDtAll.ex", e.getMessage());
		}
	}
	
	/**
	 * Converts the paging values to Integer only when both are present, so the string 20 becomes
	 * 20; a one-sided value is passed on as given. A non-numeric value throws
	 * NumberFormatException. The page is returned as JSON.
	 */
	@Override
	public String queryOuterFaccountDtAllForeign(Map<String, Object> map) {
		Object startRow = (Object) map.get("startRow");
		Object rows = (Object) map.get("rows");
		if(startRow != null && rows != null){
	    map.put("startRow",  Integer.valueOf(startRow.toString()));
        map.put("rows",  Integer.valueOf(rows.toString()));
		}
		Object obj = queryOuterFaccountDtAll(map);
		return  JsonUtil.buildNormalBinder().toJson(obj);
	}

	/**
	 * Needs tenantCode and merchantCode, and returns null with a log when either is missing or no
	 * account matches.
	 */
	@Override
	public Map<String, Object> queryFaccountIncome(Map<String,String> map) {
		String tenantCode = map.get("tenantCode");
		String merchantCode = map.get("merchantCode");
		String faccountType = map.get("faccountType");
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(merchantCode)){
			logger.error("vd.VdFaccountOuterServiceImpl.summryFaccountIncome", "参数为空");
			return null;
		}
		List<VdFaccountOuter> vdFaccountOuters = queryFaccountOuterModelPage(getQueryParamMap("tenantCode,merchantCode,faccountType", new Object[] {tenantCode,merchantCode, faccountType}));
		if(ListUtil.isEmpty(vdFaccountOuters)){
			logger.error("vd.VdFaccountOuterServiceImpl.summryFaccountIncome", "虚拟账户异常");
			return null;
		}
		// Only the first matching account is summed, even when the query returns several.
		VdFaccountOuter vdFaccountOuter = vdFaccountOuters.get(0);
		return exchangeIncome(vdFaccountOuter,map);
	}
	
	@Override
   public List<Map<String,Object>> queryFaccountOverview(Map<String,String> map){
	    // Requires the tenantCode key, although a null value under that key still passes; mapper
	    // failures propagate.
	    if(map == null || !map.containsKey("tenantCode")){
	    	logger.error("tenantcode can`t be null");
	    	return null;
	    }
	   return  vdFaccountOuterDtMapper.fAccountOuterOverview(map);
   }

   @Override
   public List<Map<String, Object>> statFaccountOverviewByDay(Map<String, Object> map) throws ApiException {
	   // A null map gives null; otherwise the mapper result, or its exception, passes straight
	   // through.
	   if(map == null){
		   return null;
	   }
	   return  vdFaccountOuterDtMapper.statFaccountOverviewByDay(map);
   }

   /**
    * Works out which orderDc values count as income for the account. A title code starting with 2
    * adds orderDc 2 and subtracts orderDc 1, and a code starting with 1 does the reverse. Any
    * other start leaves both empty. Both sums run against the caller's map, which gains
    * faccountOuterNo and orderDc.
    */
   private Map<String,Object> exchangeIncome(VdFaccountOuter vdFaccountOuter,Map<String,String> map){
		 String titileCode = vdFaccountOuter.getFaccountTitileCode();
		 String add = "";
		 String sub = "";
		 //按科目首位决定加减的借贷方向
		 if("2".equals(titileCode.substring(0, 1))){
			 sub = "1";
			 add = "2";
		 }else if("1".equals(titileCode.substring(0, 1))){
			 add = "1";
			 sub = "2";
		 }
	    map.put("faccountOuterNo", vdFaccountOuter.getFaccountOuterNo());
	    IncomeAmountContext IAC_ADD = resultIncome(map,add);
	    IncomeAmountContext IAC_SUB = resultIncome(map,sub);
	    Map<String,Object> resutlMap = new HashMap<String, Object>();
	    // The record count adds the rows on both sides, so 3 added rows and 2 subtracted rows
	    // report 5.
	    resutlMap.put("count", IAC_ADD.getCount()+IAC_SUB.getCount());
	    // Example: added 120.50 minus subtracted 20.25 gives 100.25. A result with more than two
	    // decimals is rounded half up to two decimals.
	    resutlMap.put("amount", IAC_ADD.getAmount().subtract(IAC_SUB.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
		return resutlMap;
	}
   
   
	/**
	 * Sets orderDc on the shared map before summing, so the second call overwrites the value set
	 * by the first. The count comes from the count entry, and the amount is read only when the
	 * count is non-zero, so zero rows give amount 0.
	 */
	private IncomeAmountContext resultIncome(Map<String, String> queryMap, String dc) {
		
		if(MapUtil.isEmpty(queryMap))
			return new IncomeAmountContext();
		
		queryMap.put("orderDc",dc);
		Map<String, Object> subAmount = summaryIncomeAmount(queryMap);
		Integer count = 0;
		BigDecimal money = BigDecimal.ZERO;
		if(MapUtil.isNotEmpty(subAmount)){
		  // Parsing through toString accepts whatever numeric type the mapper puts under count.
		  count = Integer.valueOf(subAmount.get("count").toString());
		  if(count != 0){
			  money =  new BigDecimal(subAmount.get("amount").toString());
		  }
		}
		return new IncomeAmountContext(count,money);
	}

	/**
	 * A failed summary is logged and gives null, which resultIncome treats as zero rows and zero
	 * amount.
	 */
	private Map<String,Object> summaryIncomeAmount(Map<String, String> map){
		try {
			return this.vdFaccountOuterDtMapper.summaryIncomeAmount(map);
		} catch (Exception e) {
			this.logger.error("vd.VdFaccountOuterServiceImpl.summaryIncomeAmount", e);
			return null;
		}
	}
	
	@Override
	public Map<String, Object> summaryFaccountAmount(Map<String, String> map) {
		return summaryIncomeAmount(map);
	}

	/**
	 * Opens the missing default accounts for a merchant and returns all of its accounts of that
	 * type. fchannelCode is 0 plus the first character of faccountType, so 101 gives 01.
	 * Definitions come from the tenant, or from the fixed code 00000000 when the tenant has none;
	 * with none there either, null is returned.
	 */
	@Override
	public List<VdFaccountInfo> savePolishAccountInfo(String merchantCode,String faccountType,String tenantCode) {
		String fchannelCode = "0"+faccountType.substring(0, 1);
		List<VdFaccountDefReDomain> defList = vdFaccountDefService.queryFaccountDefByFchannelCode(fchannelCode, faccountType,tenantCode);
        if(ListUtil.isEmpty(defList)){
        	//再拿公共的
        	defList = vdFaccountDefService.queryFaccountDefByFchannelCode(fchannelCode, faccountType,"00000000");
        	if(ListUtil.isEmpty(defList)){
        		return null;
        	}
        }
		// The title code is passed as null, which makeFaccountList turns into an empty string;
		// saveOpenFaccount then skips the accounts that already exist.
		saveOpenFaccount(makeFaccountList(tenantCode,merchantCode, null, defList));
		//重新获取
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("merchantCode", merchantCode);
		map.put("faccountType", faccountType);
		map.put("tenantCode", tenantCode);
		// Re-queried after opening, so both the accounts that already existed and the ones just
		// created are returned with balances.
		List<VdFaccountOuter> list = queryFaccountOuterModelPage(map);
		List<VdFaccountInfo> infoList = new ArrayList<VdFaccountInfo>();
		for(VdFaccountOuter vdFaccountOuter:list){
			infoList.add(makeInfo(vdFaccountOuter));
		}
		return infoList;
	}
	
	
	/**
	 * Builds one account domain per definition, with its subsets taken from the definition's sub
	 * list. The {titileCode} placeholder in the definition's title code is replaced by the given
	 * title code, so template 2{titileCode} with an empty code gives 2. A blank template uses the
	 * given code as it is.
	 */
	private List<VdFaccountDomain> makeFaccountList(String tenantCode, String merchantCode,
			String faccountTitileCode, List<VdFaccountDefReDomain> defList) {
		if(null == defList || defList.isEmpty()){
			return null;
		}
		List<VdFaccountDomain>vdFaccountDomainList = new ArrayList<VdFaccountDomain>();
		VdFaccountDomain vdFaccountDomain = null;
		if(null == faccountTitileCode){
			faccountTitileCode = "";
		}
		for(VdFaccountDefReDomain vdFaccountDefReDomain:defList){
			vdFaccountDomain = new VdFaccountDomain();
			vdFaccountDomain.setFaccountName(vdFaccountDefReDomain.getFaccountDefName());
			vdFaccountDomain.setTenantCode(tenantCode);
			vdFaccountDomain.setMerchantCode(merchantCode);
			vdFaccountDomain.setCurrencyCode(vdFaccountDefReDomain.getCurrencyCode());
			vdFaccountDomain.setFaccountLevel(vdFaccountDefReDomain.getFaccountLevel());
			vdFaccountDomain.setFaccountAttribute(vdFaccountDefReDomain.getFaccountAttribute());
			vdFaccountDomain.setFundType(vdFaccountDefReDomain.getFundType());
			if(StringUtils.isNotBlank(vdFaccountDefReDomain.getFaccountTitileCode())){
				vdFaccountDomain.setFaccountTitileCode(vdFaccountDefReDomain.getFaccountTitileCode().replace("{titileCode}", faccountTitileCode));
			}else{
				vdFaccountDomain.setFaccountTitileCode(faccountTitileCode);
			}
			vdFaccountDomain.setFaccountType(vdFaccountDefReDomain.getFaccountType());
			vdFaccountDomain.setFaccountDirection(vdFaccountDefReDomain.getFaccountDirection());
			vdFaccountDomain.setSubsetList(makeFaccountSubsetList(vdFaccountDefReDomain,tenantCode));
			vdFaccountDomainList.add(vdFaccountDomain);
		}
		return vdFaccountDomainList;
	}
	
	/**
	 * Each definition must have at least one sub definition; otherwise ApiException is raised
	 * while the list is being built, before saveOpenFaccount inserts anything.
	 */
	private List<VdFaccountSubsetDomain> makeFaccountSubsetList(VdFaccountDefReDomain vdFaccountDefReDomain, String tenantCode) {
		if(null == vdFaccountDefReDomain || null == vdFaccountDefReDomain.getDefSubList() || vdFaccountDefReDomain.getDefSubList().isEmpty()){
			throw new ApiException("vd.VdFaccountOuterServiceImpl.makeFaccountSubsetList.null", "null");
		}
		List<VdFaccountSubsetDomain> vdFaccountSubsetDomainList = new ArrayList<VdFaccountSubsetDomain>();
		VdFaccountSubsetDomain vdFaccountSubsetDomain = null;
		for(VdFaccountDefSubsetReDomain vdFaccountDefSubsetReDomain: vdFaccountDefReDomain.getDefSubList()){
			vdFaccountSubsetDomain = new VdFaccountSubsetDomain();
			vdFaccountSubsetDomain.setTenantCode(tenantCode);
			vdFaccountSubsetDomain.setCurrencyCode(vdFaccountDefSubsetReDomain.getCurrencyCode());
			vdFaccountSubsetDomain.setFaccountTitileCode(vdFaccountDefSubsetReDomain.getFaccountTitileCode());
			vdFaccountSubsetDomain.setFaccountDirection(vdFaccountDefSubsetReDomain.getFaccountDirection());
			vdFaccountSubsetDomain.setFundType(vdFaccountDefSubsetReDomain.getFundType());
			vdFaccountSubsetDomainList.add(vdFaccountSubsetDomain);
		}
		return vdFaccountSubsetDomainList;
	}

	/**
	 * A failed monthly sum is logged and gives null, which countOrderMountByMouth returns as null.
	 */
	private  BigDecimal countOrderMountByMouthModel(Map<String, Object> parammap) {
		try {
        	return this.vdFaccountOuterDtMapper.countOrderMountByMouth(parammap);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.countOrderMountByMouthModel", e);
            return null;
        }
	}

	/**
	 * Needs merchantCode and tenantCode. The account type is the first character of merchantCode
	 * plus 01, so M123 gives M01, and the fund type is 01. The first matching account's number is
	 * added to the caller's map for the monthly sum, which is returned as plain text or null.
	 */
	@Override
	public String countOrderMountByMouth( Map<String, Object> map) {
		if(null!=map.get("merchantCode")&&null!=map.get("tenantCode")){
		Map<String,Object>paramap = new HashMap<String,Object>();
		paramap.put("merchantCode", map.get("merchantCode").toString());
		paramap.put("tenantCode", map.get("tenantCode").toString());
		String f=map.get("merchantCode").toString().substring(0, 1);
		paramap.put("faccountType", f+"01");
		paramap.put("fundType", "01");
		List<VdFaccountOuter> VdFaccountOuters=queryFaccountOuterModelPage(paramap);
		if(ListUtil.isEmpty(VdFaccountOuters)){
			return null;
		}
		String faccountOuterNo = VdFaccountOuters.get(0).getFaccountOuterNo();
		if(StringUtils.isBlank(faccountOuterNo)){
			return null;
		}
		// Written into the caller's map, not paramap, so the monthly query sees every original key
		// plus the account number.
		map.put("faccountOuterNo", faccountOuterNo);
		BigDecimal bigDecimal=countOrderMountByMouthModel(map);
		if(null==bigDecimal){return null;}
		return bigDecimal.toString();
		}else{return null;}
	}

	@Override
	public Map<String,Object> countVdFaccountOuterDt(Map<String, Object> map) {
		return countVdFaccountOuterDtModel(map);
	}

	/**
	 * A failed detail statistic is logged and gives null.
	 */
	private Map<String,Object> countVdFaccountOuterDtModel(Map<String, Object> map) {
		try {
        	return this.vdFaccountOuterDtMapper.countVdFaccountOuterDt(map);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.countVdFaccountOuterDtModel", e);
            return null;
        }
	}

	@Override
	public QueryResult<VdFaccountOuterDt> queryFaccountOuterDtAvailableAndFreezePage(
			Map<String, Object> map) {
		// Both availableOuterNo and freezeOuterNo are required; otherwise null is returned instead
		// of an empty page.
		if(null==map.get("availableOuterNo")||null==map.get("freezeOuterNo")){return null;}
		List<VdFaccountOuterDt> vdFaccountOuterDtList = queryAvailableAndFreezePage(map);
		QueryResult<VdFaccountOuterDt> queryResult = new QueryResult<VdFaccountOuterDt>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countAvailableAndFreezeFaccountOuterDt(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(vdFaccountOuterDtList);
		return queryResult;
	}
	
	/**
	 * A failed paired count is logged and reported as 0.
	 */
	private int countAvailableAndFreezeFaccountOuterDt(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.vdFaccountOuterDtMapper.countAvailableAndFreezeFaccountOuterDt(map);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.countFaccountOuter", e);
        }
        return count;
    }
	
	/**
	 * A failed paired page query is logged and gives null.
	 */
	private List<VdFaccountOuterDt> queryAvailableAndFreezePage(Map<String, Object> parammap) {
		try {
        	return this.vdFaccountOuterDtMapper.queryAvailableAndFreezePage(parammap);
        } catch (Exception e) {
            this.logger.error("vd.VdFaccountOuterServiceImpl.queryAvailableAndFreezePage", e);
            return null;
        }
	}

	/**
	 * Page of raw account models, with no subset lookup or balance attached; the list and the
	 * count use the same map.
	 */
	@Override
	public QueryResult<VdFaccountOuter> queryFaccountOuterPageNew(Map<String, Object> map) {
		List<VdFaccountOuter> vdFaccountOuterList = queryFaccountOuterModelPage(map);
		QueryResult<VdFaccountOuter> queryResult = new QueryResult<VdFaccountOuter>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countFaccountOuter(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(vdFaccountOuterList);
		return queryResult;
	}

	//锁定子账户数据，有记录被锁定时返回true
	private boolean lockSubsetData(Map<String, Object> map) {
		// An empty map gives false without a query, and a mapper failure raises ApiException with
		// the map text.
		if(map.isEmpty()){
			return false;
		}
		int i = 0;
		try {
			i = this.vdFaccountOuterSubsetMapper.lockDataByCode(map);
			return i > 0;
		} catch (Exception e) {
			throw new ApiException("vd.VdFaccountOuterServiceImpl.lockSubsetData", map.toString(), e);
		}
	}

	/**
	 * Adjusts one subset's amount by id. Type 1 subtracts: the amount is negated and rejected with
	 * error when the stored amount would drop below zero. For example, stored 50 and amount 80
	 * give 50 - 80 = -30, so error. Any other type passes the amount unsigned. On success the
	 * signed amount replaces faccountAmount in the caller's map.
	 */
	@Override
	public String updateFaccountOuterSubsetByMap(Map<String, Object> map) throws ApiException {
		if(MapUtil.isEmpty(map) || EmptyUtil.isEmpty(map.get("faccountOuterSubsetId")) || EmptyUtil.isEmpty(map.get("faccountAmount")) || EmptyUtil.isEmpty(map.get("type"))){
			logger.error("vd.VdFaccountOuterServiceImpl.updateFaccountOuterSubsetByMap",map);
			return "error";
		}
        // A non-numeric id makes Integer.valueOf throw NumberFormatException; a missing row raises
        // .null.
        VdFaccountOuterSubset oldVdFaccountOuterSubset = getFaccountOuterSubsetModelById(Integer.valueOf(map.get("faccountOuterSubsetId").toString()));
        if (null == oldVdFaccountOuterSubset) {
            throw new ApiException("vd.VdFaccountOuterServiceImpl.updateFaccountOuterSubset.null", "数据为空");
        }
        BigDecimal faccountAmount =new BigDecimal( map.get("faccountAmount").toString());
        
        if("1".equals(map.get("type").toString())){
        	faccountAmount= new BigDecimal("-1").multiply(faccountAmount);
        	if(oldVdFaccountOuterSubset.getFaccountAmount().add(faccountAmount).compareTo(BigDecimal.ZERO) < 0){
        		logger.error("vd.VdFaccountOuterServiceImpl.updateFaccountOuterSubsetByMap",map+"faccountAmount:"+oldVdFaccountOuterSubset.getFaccountAmount());
        		return "error";
        	}
        }
        // The signed value overwrites the caller's entry, so the mapper receives a negative amount
        // for type 1.
        map.put("faccountAmount", faccountAmount);
        updateFaccountOuterSubsetModel(map);
        return "success";
	}
	
	  /**
	   * Sends pending withdrawal details of one tenant and channel to a remote status query. It
	   * looks up detail rows with businessType withDraw and the listed dataStateStr values. When
	   * any exist, it serialises them for the internal router and returns SUCCESS; otherwise it
	   * returns the empty-result text. A blank tenant or channel returns a message naming the
	   * missing one.
	   */
	  @Override
		public String updateFaccountOuterDtStatus(String tenantCode,String channelCode) throws ApiException {
	      if (StringUtils.isBlank(tenantCode)) {
	          logger.error("vd.VdFaccountOuterServiceImpl.updateFaccountOuterDtStatus.tenantCode", "tenantCode没有传");
	          return "tenantCode没有传";
	      }
		  if (StringUtils.isBlank(channelCode)) {
			  logger.error("vd.VdFaccountOuterServiceImpl.updateFaccountOuterDtStatus.channelCode", "channelCode没有传");
			  return "channelCode没有传";
		  }
		  // Double-brace initialisation creates an anonymous HashMap subclass that reads the
		  // method parameters, which Java requires to be effectively final.
		  Map<String,Object> vdMap=new HashMap<String,Object>(){{
			  put("tenantCode",tenantCode);
			  put("channelCode",channelCode);
			  put("businessType","withDraw");
			  put("dataStateStr","1,2,5,6");
		  }};
		  QueryResult<VdFaccountOuterDt> vdFaccountOuterDtQueryResult= queryFaccountOuterDtPage(vdMap);
		  logger.error("vd.VdFaccountOuterServiceImpl.updateFaccountOuterDtStatus.vdMap", JsonUtil.buildNormalBinder().toJson(vdMap));
		   if(null!=vdFaccountOuterDtQueryResult&&!ListUtil.isEmpty(vdFaccountOuterDtQueryResult.getList())){
			   logger.error("vd.VdFaccountOuterServiceImpl.queryMemberWithdrawCashStatus.vdFaccountOuterDtQueryResult", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDtQueryResult));
			   Map<String,Object> paramMap = new HashMap<String,Object>() {
					{
						put("tenantCode", tenantCode);
						put("channelCode", channelCode);
						put("fchannelCode", "pingan");
						put("proappCode", "022");
					    // The list travels as a JSON string inside a map that is itself serialised
					    // with the non-null binder, so the router receives JSON nested in JSON.
					    put("vdFaccountOuterDtReDomains", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDtQueryResult.getList()));
					}
				};
				Map<String, Object> parMap = new HashMap<>();
				parMap.put("fchannelCode", "pingan");
				parMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
				logger.error("vd.VdFaccountOuterServiceImpl.updateFaccountOuterDtStatus.远程调用开始");
				// Invoked by name through the inherited router; its result is not read, and
				// SUCCESS is returned once the call comes back without an exception.
				getInternalRouter().inInvoke("cmc.channelWithdrawal.queryMemberWithdrawCashStatus",parMap);
				logger.error("vd.VdFaccountOuterServiceImpl.updateFaccountOuterDtStatus.远程调用结束parMap", JsonUtil.buildNormalBinder().toJson(parMap));
				return "SUCCESS";
		   }
		   return "查询数据为空";
		}

	/**
	 * Runs the mapper's list and count directly, so failures propagate instead of becoming null or
	 * 0.
	 */
	@Override
	public QueryResult<VdFaccountAikang> queryAikangFaccountInfoPage(Map<String, Object> map) {
		List<VdFaccountAikang> vdFaccountOuterList = vdFaccountOuterMapper.queryAikangFaccountInfoPage(map);
		QueryResult<VdFaccountAikang> queryResult = new QueryResult<VdFaccountAikang>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(vdFaccountOuterMapper.countAikangFaccountOuter(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(vdFaccountOuterList);
		return queryResult;
	}

	/**
	 * Delegates to saveOpenFaccount and drops the returned list; the domains passed in are still
	 * updated in place with their new numbers.
	 */
	@Override
	public void saveFaccountOuterAk(List<VdFaccountDomain> vdFaccountDomainList) throws ApiException {
		saveOpenFaccount(vdFaccountDomainList);
	}
    
}
