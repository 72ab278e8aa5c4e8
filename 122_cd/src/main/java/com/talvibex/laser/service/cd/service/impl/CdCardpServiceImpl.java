/*
 * Stores and manages card-batch header records through a mapper and, on create and update, builds
 * the per-card list entries that it passes to a separate list service. Creation goes through
 * createCdCardp (validate, copy into the model, fill defaults, take the count from any supplied
 * list) before the header is inserted. saveCardp then either stamps header fields onto the
 * caller's list entries or generates cardpCnum new entries, and saves them in one batch. Private
 * helpers wrap the mapper: reads and counts log failures and return null or 0, while writes turn
 * failures into ApiException. The mapper and list service arrive through setters and must be set
 * before any public method runs.
 */
package com.talvibex.laser.service.cd.service.impl;

import cn.hutool.core.util.IdUtil;

import com.talvibex.laser.service.cd.dao.CdCardpMapper;
import com.talvibex.laser.service.cd.domain.CdCardpDomain;
import com.talvibex.laser.service.cd.domain.CdCardpReDomain;
import com.talvibex.laser.service.cd.domain.CdCardplistDomain;
import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.cd.service.CdCardpCardService;
import com.talvibex.laser.service.cd.service.CdCardplistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CdCardpServiceImpl extends BaseServiceImpl implements CdCardpCardService {
    /**
     * Prefix for every ApiException code and log message in this class, followed by the method
     * name and a suffix such as ".ex" for a mapper failure or ".num" for an unexpected row count.
     */
    private static final String SYS_CODE = "cd.CARDP.CdCardpServiceImpl";

    /**
     * Injected through its setter; every data access in the class goes through it.
     */
    private CdCardpMapper cdCardpMapper;
    /**
     * Injected through its setter; used only by saveCardp and updateCardp to delete and insert
     * list entries.
     */
    private CdCardplistService cdCardplistService;  


    public void setCdCardpMapper(CdCardpMapper cdCardpMapper) {
        this.cdCardpMapper = cdCardpMapper;
    }
    public void setCdCardplistService(CdCardplistService cdCardplistService){
		this.cdCardplistService=cdCardplistService;
	}

    /**
     * Uses the database clock rather than the JVM clock. On failure it logs and returns null, so
     * the timestamps become null instead of the save failing.
     */
    private Date getSysDate() {
        try {
            return this.cdCardpMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise messages each ending in ';'.
     * Callers reject any non-blank result, and a null domain yields a single fixed message.
     */
    private String checkCardp(CdCardpDomain cdCardpDomain) {
        if (null == cdCardpDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(cdCardpDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Fills only missing values, except gmtModified, which is always overwritten with the database
     * time. The code comes from createUUIDString, and the batch number from getNo scoped by the
     * header's tenant.
     */
    private void setCardpDefault(CdCardp cdCardp) {
        if (null == cdCardp) {
            return;
        }
        if (null == cdCardp.getDataState()) {
            cdCardp.setDataState(0);
        }
        if (null == cdCardp.getGmtCreate()) {
            cdCardp.setGmtCreate(this.getSysDate());
        }
        cdCardp.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(cdCardp.getCardpCode())) {
        	cdCardp.setCardpCode(this.createUUIDString());
        }
        if (StringUtils.isBlank(cdCardp.getCardpBatch())) {
            String cardpBatchNo = this.getNo("0", "CdCardp", "cardpBatchNo", cdCardp.getTenantCode());
            cdCardp.setCardpBatch(cardpBatchNo);
        }
    }

    /**
     * Logs a mapper failure and returns 0.
     */
    private int getCardpMaxCode() {
        int code = 0;
        try {
            code = cdCardpMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCardpMaxCode", e);
        }
        return code;
    }

    /**
     * Touches only gmtModified, so the create time and codes from the loaded row stay as they
     * were.
     */
    private void setCardpUpdataDefault(CdCardp cdCardp) {
        if (null == cdCardp) {
            return;
        }
        cdCardp.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op; mapper failures become ApiException, so the caller's save
     * aborts.
     */
    private void saveCardpModel(CdCardp cdCardp) throws ApiException {
        if (null == cdCardp) {
            return;
        }
        try {
            cdCardpMapper.insert(cdCardp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardpModel.ex", e);
        }
    }

    /**
     * Returns early on a null or empty list, so the mapper is never sent an empty batch insert.
     */
    private void saveCardpBatchModel(List<CdCardp> cdCardpList) throws ApiException {
        if (null == cdCardpList || cdCardpList.isEmpty()) {
            return;
        }
        try {
            cdCardpMapper.insertBatch(cdCardpList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardpBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query, and a mapper failure also returns null, so callers
     * cannot tell an error from a missing row.
     */
    private CdCardp getCardpModelById(Integer cardpId) {
        if (null == cardpId) {
            return null;
        }
        try {
            return cdCardpMapper.selectByPrimaryKey(cardpId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCardpModelById", e);
            return null;
        }

    }

    private CdCardp getCardpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cdCardpMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCardpModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows, meaning nothing matched, or more than one both
     * throw the ".num" error.
     */
    private void delCardpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = cdCardpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCardpModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delCardpModelByCode.num");
        }
    }

    private void deleteCardpModel(Integer cardpId) throws ApiException {
        if (null == cardpId) {
            return;
        }
        int i = 0;
        try {
            i = cdCardpMapper.deleteByPrimaryKey(cardpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCardpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteCardpModel.num");
        }
    }

    private void updateCardpModel(CdCardp cdCardp) throws ApiException {
        if (null == cdCardp) {
            return;
        }
        int i = 0;
        try {
            i = this.cdCardpMapper.updateByPrimaryKeySelective(cdCardp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCardpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateCardpModel.num");
        }
    }

    /**
     * Unlike update and delete, this accepts any positive row count and throws only when nothing
     * changed. oldDataState is passed to the mapper even when null.
     */
    private void updateStateCardpModel(Integer cardpId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == cardpId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cardpId", cardpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = cdCardpMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardpModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardpModel.null");
        }
    }

    /**
     * Only cardpCode and dataState are checked; tenantCode goes into the map as given, null
     * included.
     */
    private void updateStateCardpModelByCode(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(cardpCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);

        map.put("cardpCode", cardpCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = cdCardpMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardpModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardpModelByCode.null");
        }
    }

    /**
     * When given an existing model, it copies the domain onto that object; updateCardp uses this
     * to overlay changes on the loaded row. Returns null if the copy throws.
     */
    private CdCardp makeCardp(CdCardpDomain cdCardpDomain, CdCardp cdCardp) {
        if (null == cdCardpDomain) {
            return null;
        }
        if (null == cdCardp) {
            cdCardp = new CdCardp();
        }
        try {
            BeanUtils.copyAllPropertys(cdCardp, cdCardpDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCardp", e);
            return null;
        }
        return cdCardp;
    }

    /**
     * Returns null both for null input and when the property copy throws.
     */
    private CdCardpReDomain makeCdCardpReDomain(CdCardp cdCardp) {
        if (null == cdCardp) {
            return null;
        }
        CdCardpReDomain cdCardpReDomain = new CdCardpReDomain();
        try {
            BeanUtils.copyAllPropertys(cdCardpReDomain, cdCardp);
            return cdCardpReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCdCardpReDomain", e);
            return null;
        }
    }

    /**
     * Returns null rather than an empty list on failure, and queryCardpPage passes that null
     * through to its result.
     */
    private List<CdCardp> queryCardpModelPage(Map<String, Object> parammap) {
        try {
            List<CdCardp> list = cdCardpMapper.query(parammap);
            return list;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCardpModel", e);
            return null;
        }
    }

    /**
     * Logs a failure and returns 0, which becomes the page record count.
     */
    private int countCardp(Map<String, Object> map) {
        int i = 0;
        try {
            i = cdCardpMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCardp", e);
        }
        return i;
    }

    /**
     * The order matters: validate, copy, fill defaults, then count. With a supplied list of three
     * entries, cardpCnum becomes 3 and replaces any count the caller set. Without a list, the
     * caller's count stays as copied.
     */
    private CdCardp createCdCardp(CdCardpDomain cdCardpDomain) {
        String msg = this.checkCardp(cdCardpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveCardp.checkCardp", msg);
        }
        CdCardp cdCardp = makeCardp(cdCardpDomain, null);
        setCardpDefault(cdCardp);
        List<CdCardplistDomain> cdCardplistDomainList = cdCardpDomain.getCdCardplistDomainList();
        	if (ListUtil.isNotEmpty(cdCardplistDomainList)) {
        		cdCardp.setCardpCnum(new BigDecimal(cdCardplistDomainList.size()));
        	} 
        return cdCardp;
    }

    /**
     * Inserts one header, then its list entries, and returns the header's code. Optype "4" stores
     * the header alone. Other types need a count, and either reuse the caller's entries or
     * generate that many new ones.
     */
    @Override
    public String saveCardp(CdCardpDomain cdCardpDomain) throws ApiException {
        CdCardp cdCardp = createCdCardp(cdCardpDomain);
        // Checked before the insert, so an uncounted non-"4" batch writes nothing.
        if (!"4".equals(cdCardpDomain.getCardpOptype()) && null == cdCardp.getCardpCnum()) {
            throw new ApiException(SYS_CODE + ".saveCardp.checkCardp", "CardpCnum为空;");
        }
        // The header is inserted first so that its generated code and batch number can be copied
        // onto every list entry.
        saveCardpModel(cdCardp);
        String cardpCode = cdCardp.getCardpCode();
		// Returns before any list-entry work, so for this type cardpCnum may be null.
		if ("4".equals(cdCardpDomain.getCardpOptype())){
			//不用在生成卡列表
			return cardpCode;
		}
        // cardpCnum must be set at this point. createCdCardp fills it only when a list is
        // supplied; otherwise it comes from the caller, and a null value is rejected before the
        // header insert.
        int cardnum = cdCardp.getCardpCnum().intValue();
        List<CdCardplistDomain> cdCardplistDomainList = cdCardpDomain.getCdCardplistDomainList();
        List<CdCardplistDomain> cdCardplists = new ArrayList<>();
        // Supplied entries are changed in place and keep their own card numbers. Only header-level
        // fields, dates and flags are written onto them.
        if (ListUtil.isNotEmpty(cdCardplistDomainList)) {
        	for (CdCardplistDomain cdCardplistDomain : cdCardplistDomainList) {

                cdCardplistDomain.setCardpOpcode(cdCardpDomain.getCardpOpcode());
                cdCardplistDomain.setCardpPass(cdCardplistDomain.getCardpPass());
                cdCardplistDomain.setCardpRak(cdCardplistDomain.getCardpPass());

                cdCardplistDomain.setCardpCode(cdCardp.getCardpCode());
                cdCardplistDomain.setAppmanageIcode(cdCardp.getAppmanageIcode());
                cdCardplistDomain.setCardpBatch(cdCardp.getCardpBatch());
                cdCardplistDomain.setCardpChange(cdCardp.getCardpChange());
                // An entry's own start or end date wins; the header domain's date is used only
                // when the entry has none.
                cdCardplistDomain.setCardpEnd(cdCardplistDomain.getCardpEnd()==null?cdCardpDomain.getCardpEnd():cdCardplistDomain.getCardpEnd());
                cdCardplistDomain.setCardpName(cdCardp.getCardpName());
                cdCardplistDomain.setCardpOptype(cdCardp.getCardpOptype());
                cdCardplistDomain.setCardpStart(cdCardplistDomain.getCardpStart()==null?cdCardpDomain.getCardpStart():cdCardplistDomain.getCardpStart());
                cdCardplistDomain.setTenantCode(cdCardp.getTenantCode());
                cdCardplistDomain.setMemberCode(cdCardp.getMemberCode());
                cdCardplistDomain.setMemberName(cdCardp.getMemberName());
                cdCardplistDomain.setGiftNo(cdCardp.getGiftNo());
                // Written after the header's value was copied a few lines above, so every entry
                // ends up "0".
                cdCardplistDomain.setCardpChange("0");//0 未兑换 1已兑换
                cdCardplistDomain.setCardpFlag(cdCardpDomain.getCardpFlag());
                cdCardplistDomain.setCardpDoneDate(cdCardpDomain.getCardpDoneDate());
                cdCardplistDomain.setDataState(1);
                cdCardplists.add(cdCardplistDomain);
            }
        } else {
        	// Builds cardnum fresh entries. With cardnum 3, three entries are created, each with
        	// its own number and password.
        	cdCardplistDomainList = new ArrayList<CdCardplistDomain>();
            for (int i = 0; i < cardnum; i++) {

                CdCardplistDomain cdCardplistDomain = new CdCardplistDomain();

                String cardpNumber = null;
				if ("4".equals(cdCardpDomain.getCardpOptype())){
					//兑换码
					String integer = getSnowflakeId();
					cardpNumber = integer.substring(cdCardpDomain.getCardpNum().intValue(),integer.length());
					cdCardplistDomain.setDataState(1);
				}else{
					// Number layout: gift id, then today's date as eight yyyyMMdd digits, then
					// five random characters in upper case.
					cardpNumber=cdCardpDomain.getGiftId()+ DateUtil.getDateStr("yyyyMMdd")+RandomUtils.generateRandom(5, Integer.valueOf(2)).toUpperCase();
				}
				// A six-character random password, stored in both the pass and rak fields.
				String cardpPass = RandomUtils.generateRandom(6, 0);

                cdCardplistDomain.setCardpCode(cardpCode);
                cdCardplistDomain.setCardpRak(cardpPass);
                cdCardplistDomain.setCardpPass(cardpPass);
                cdCardplistDomain.setCardpNumber(cardpNumber);

                cdCardplistDomain.setAppmanageIcode(cdCardp.getAppmanageIcode());
                cdCardplistDomain.setCardpBatch(cdCardp.getCardpBatch());
                cdCardplistDomain.setCardpChange(cdCardp.getCardpChange());
                cdCardplistDomain.setCardpEnd(cdCardplistDomain.getCardpEnd()==null?cdCardpDomain.getCardpEnd():cdCardplistDomain.getCardpEnd());
                cdCardplistDomain.setCardpName(cdCardp.getCardpName());
                cdCardplistDomain.setCardpOpcode(cdCardp.getCardpOpcode());
                cdCardplistDomain.setCardpOptype(cdCardp.getCardpOptype());
                cdCardplistDomain.setCardpStart(cdCardplistDomain.getCardpStart()==null?cdCardpDomain.getCardpStart():cdCardplistDomain.getCardpStart());
                cdCardplistDomain.setTenantCode(cdCardp.getTenantCode());
                cdCardplistDomain.setMemberCode(cdCardp.getMemberCode());
                cdCardplistDomain.setMemberName(cdCardp.getMemberName());
                cdCardplistDomain.setGiftNo(cdCardp.getGiftNo());
                cdCardplistDomain.setCardpChange("0");//0 未兑换 1已兑换
                cdCardplistDomain.setCardpRak(cardpPass);
                cdCardplistDomain.setCardpFlag(cdCardpDomain.getCardpFlag());
                cdCardplistDomain.setCardpDoneDate(cdCardpDomain.getCardpDoneDate());
                cdCardplistDomainList.add(cdCardplistDomain);
            }
        }

        // Saves the list the loop worked on: the caller's entries, changed in place, or the
        // generated ones. A count of 0 with no supplied list saves nothing.
        if (cdCardplistDomainList.size() > 0) {
           
            cdCardplistService.saveCardplistBatch(cdCardplistDomainList);
        }

        return cardpCode;
    }
	/**
	 * @Description: 获取雪花算法ID
	 * @return String
	 */
	public synchronized String getSnowflakeId() {
		// Hutool snowflake generator with worker id 1 and datacenter id 1; the long id is returned
		// as a decimal string. The method is synchronized on this service instance.
		return String.valueOf(IdUtil.getSnowflake(1, 1).nextId());
	}
    /**
     * Returns null for empty input, otherwise the code of the last header. One batch number, taken
     * from the first element's tenant, replaces the batch each header got from setCardpDefault.
     * All headers go in one insert, and no list entries are created.
     */
    @Override
    public String saveCardpBatch(List<CdCardpDomain> cdCardpDomainList) throws ApiException {

        if (null == cdCardpDomainList || cdCardpDomainList.isEmpty()) {
            return null;
        }
        List<CdCardp> cdCardpList = new ArrayList<>();
        String code = "";
        String cardpBatchNo = this.getNo("0", "CdCardp", "cardpBatchNo", cdCardpDomainList.get(0).getTenantCode()); 
        for (CdCardpDomain cdCardpDomain : cdCardpDomainList) {
            CdCardp cdCardp = createCdCardp(cdCardpDomain);
            cdCardp.setCardpBatch(cardpBatchNo);
            code=cdCardp.getCardpCode();
            cdCardpList.add(cdCardp);
        }
        saveCardpBatchModel(cdCardpList);

        return code;
    }

    /**
     * Null id or state is a silent no-op. Otherwise at least one row must change.
     */
    @Override
    public void updateCardpState(Integer cardpId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCardpModel(cardpId, dataState, oldDataState);
    }

    @Override
    public void updateCardpStateByCode(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCardpModelByCode(tenantCode, cardpCode, dataState, oldDataState);
    }

    /**
     * Validates, loads the row by id, overlays the domain, refreshes gmtModified and updates by
     * primary key. If list entries are supplied, all existing entries for this tenant and code are
     * deleted and replaced. An empty or null list leaves the existing entries untouched.
     */
    @Override
    public void updateCardp(CdCardpDomain cdCardpDomain) throws ApiException {
        String msg = this.checkCardp(cdCardpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateCardp.checkCardp", msg);
        }
        // A null id gives null here, so it fails with the "数据为空" error instead of a mapper error.
        CdCardp oldCdCardp = getCardpModelById(cdCardpDomain.getCardpId());
        if (null == oldCdCardp) {
            throw new ApiException(SYS_CODE + ".updateCardp.null", "数据为空");
        }
        CdCardp cdCardp = makeCardp(cdCardpDomain, oldCdCardp);
        setCardpUpdataDefault(cdCardp);
        updateCardpModel(cdCardp);

        cdCardpDomain.getCdCardplistDomainList();
        List<CdCardplistDomain> cdCardplistDomainList=cdCardpDomain.getCdCardplistDomainList();
        if (ListUtil.isNotEmpty(cdCardplistDomainList)) {
            // Delete runs before the batch save, so each card number is not stored twice.
            cdCardplistService.deleteCardplistByCardpCode(cdCardp.getTenantCode(), cdCardp.getCardpCode());
            for (CdCardplistDomain cdCardplistDomain : cdCardplistDomainList) {
                cdCardplistDomain.setAppmanageIcode(cdCardp.getAppmanageIcode());
                cdCardplistDomain.setCardpCode(cdCardp.getCardpCode());
                cdCardplistDomain.setCardpBatch(cdCardp.getCardpBatch());
                cdCardplistDomain.setCardpChange(cdCardp.getCardpChange());
                // Unlike saveCardp, start and end always come from the header, and no numbers or
                // passwords are generated.
                cdCardplistDomain.setCardpEnd(cdCardp.getCardpEnd());
                cdCardplistDomain.setCardpName(cdCardp.getCardpName());
                cdCardplistDomain.setCardpOpcode(cdCardp.getCardpOpcode());
                cdCardplistDomain.setCardpOptype(cdCardp.getCardpOptype());
                cdCardplistDomain.setCardpStart(cdCardp.getCardpStart());
                cdCardplistDomain.setTenantCode(cdCardp.getTenantCode());
                cdCardplistDomain.setMemberCode(cdCardp.getMemberCode());
                cdCardplistDomain.setMemberName(cdCardp.getMemberName());
                cdCardplistDomain.setGiftNo(cdCardp.getGiftNo());
                cdCardplistDomain.setCardpChange("0");
            }
            cdCardplistService.saveCardplistBatch(cdCardplistDomainList);
        }
        return;
    }

    @Override
    public CdCardp getCardp(Integer cardpId) {
        return getCardpModelById(cardpId);
    }

    @Override
    public void deleteCardp(Integer cardpId) throws ApiException {
        deleteCardpModel(cardpId);
    }

    /**
     * The same map drives both the list query and the count. On failure the list is null and the
     * count is 0.
     */
    @Override
    public QueryResult<CdCardp> queryCardpPage(Map<String, Object> map) {
        List<CdCardp> cdCardpList = queryCardpModelPage(map);
        QueryResult<CdCardp> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCardp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cdCardpList);
        return queryResult;
    }

    /**
     * The map always has two keys, so the lookup always queries, even when both values are null.
     */
    @Override
    public CdCardp getCardpByCode(String tenantCode, String cardpCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cardpCode", cardpCode);
        return getCardpModelByCode(map);
    }

    /**
     * The map is never empty, so a delete is always attempted and must remove exactly one row.
     */
    @Override
    public void deleteCardpByCode(String tenantCode, String cardpCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cardpCode", cardpCode);
        delCardpModelByCode(map);
    }

	/**
	 * Updates header rows and then list rows through two mapper calls. Nothing wraps them, so
	 * mapper exceptions reach the caller unchanged.
	 */
	@Override
	public void updateCardpStateJob() throws ApiException {
		cdCardpMapper.updateCardpState();
        cdCardpMapper.updateCardpListState();
	}


}
