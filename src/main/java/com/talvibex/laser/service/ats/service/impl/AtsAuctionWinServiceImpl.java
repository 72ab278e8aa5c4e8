/*
 * Stores and reads auction win records through an injected mapper. Create paths validate a domain
 * object, copy it into a model row, fill defaults and then insert it or merge it into an existing
 * row. Update, state-change, lookup, paging and delete paths wrap single mapper calls. The mapper
 * must be set through the setter before any call and is the only state the methods share. Read
 * failures are logged and come back as null or zero, while write failures and unexpected
 * affected-row counts raise ApiException.
 */
package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsAuctionWinMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionWinReDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionWin;
import com.talvibex.laser.service.ats.service.AtsAuctionWinService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtsAuctionWinServiceImpl extends BaseServiceImpl implements AtsAuctionWinService {
    /**
     * Prefix for every error key and log tag in the class; each method appends its own suffix, for
     * example ".saveatAuctionWinModel.ex".
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".AtAuctionWinServiceImpl";
    private AtsAuctionWinMapper atsAuctionWinMapper;

    public void setAtsAuctionWinMapper(AtsAuctionWinMapper atsAuctionWinMapper) {
        this.atsAuctionWinMapper = atsAuctionWinMapper;
    }


    /**
     * Takes the time from the database rather than the JVM clock; on any exception it logs and
     * returns null, so callers can end up storing null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.atsAuctionWinMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise semicolon-terminated messages; callers reject
     * any non-blank result. Null input returns only the null-parameter message without further
     * checks.
     */
    private String checkatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) {
        String err = "";
        if (null == atAuctionWinDomain) {
            err = "参数为空";
            return err;
        }
        if (StringUtils.isBlank(atAuctionWinDomain.getTenantCode()))
            err = err + "TenantCode为空;";
        return err;
    }

    /**
     * Both timestamps come from a single getSysDate call, so a new row gets identical gmtCreate
     * and gmtModified unless gmtCreate was already supplied; gmtModified is always overwritten.
     */
    private void setatAuctionWinDefault(AtSingleAuctionWin atSingleAuctionWin) {
        if (null == atSingleAuctionWin) {
            return;
        }
        if (null == atSingleAuctionWin.getDataState())
            atSingleAuctionWin.setDataState(0);
        Date sysDate = getSysDate();
        if (null == atSingleAuctionWin.getGmtCreate()) {
            atSingleAuctionWin.setGmtCreate(sysDate);
        }
        atSingleAuctionWin.setGmtModified(sysDate);
        // A blank code is generated by the inherited getNo, keyed by the two "AtAuctionWin"
        // strings and the row's tenant code.
        if (StringUtils.isBlank(atSingleAuctionWin.getAuctionWinCode()))
            atSingleAuctionWin
                    .setAuctionWinCode(getNo(null, "AtAuctionWin", "atAuctionWin", atSingleAuctionWin.getTenantCode()));
    }

    /**
     * Falls back to 0 when the mapper throws, so 0 can mean either no rows or a failed query.
     */
    private int getatAuctionWinMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.atsAuctionWinMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionWinMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed; gmtCreate and dataState keep the values already on the row.
     */
    private void setatAuctionWinUpdataDefault(AtSingleAuctionWin atSingleAuctionWin) {
        if (null == atSingleAuctionWin)
            return;
        atSingleAuctionWin.setGmtModified(getSysDate());
    }

    /**
     * Upsert keyed on auctionCode plus memberBcode, matched exactly because fuzzy is false; with
     * no match the full row is inserted.
     */
    private void saveatAuctionWinModel(AtSingleAuctionWin atSingleAuctionWin) throws ApiException {
        if (null == atSingleAuctionWin) {
            return;
        }
        try {
            Map<String, Object> windMap = new HashMap();
            windMap.put("auctionCode", atSingleAuctionWin.getAuctionCode());
            windMap.put("memberBcode", atSingleAuctionWin.getMemberBcode());
            windMap.put("fuzzy", false);
            List<AtSingleAuctionWin> result = this.atsAuctionWinMapper.query(windMap);
            if (null == result || result.size() <= 0) {
                this.atsAuctionWinMapper.insert(atSingleAuctionWin);
            }else{
                // Only the first match is used; its code is copied onto the caller's object so
                // saveatAuctionWin returns the stored code.
                AtSingleAuctionWin atSingleAuctionWinInfo=result.get(0);
                atSingleAuctionWin.setAuctionWinCode(atSingleAuctionWinInfo.getAuctionWinCode());
                // Same goods-info code means nothing is written; a different one adds this amount
                // to the stored amount and resets auctionWinNow to zero.
                if (!atSingleAuctionWin.getAuctionGinfoCode().equals(atSingleAuctionWinInfo.getAuctionGinfoCode())) {
                    // A sparse row holding only the id and the two changed values, so the
                    // selective update touches just those columns.
                    AtSingleAuctionWin updateAtSingleAuctionWin=new AtSingleAuctionWin();
                    updateAtSingleAuctionWin.setAuctionWinId(atSingleAuctionWinInfo.getAuctionWinId());
                    updateAtSingleAuctionWin.setAuctionWinNow(new BigDecimal("0"));
                    // ROUND_UP rounds away from zero at two decimals: stored 100.50 plus incoming
                    // 20.255 gives 120.755, stored as 120.76.
                    BigDecimal auctionWinAmount=atSingleAuctionWinInfo.getAuctionWinAmount().add(atSingleAuctionWin.getAuctionWinAmount()).setScale(2, BigDecimal.ROUND_UP);
                    updateAtSingleAuctionWin.setAuctionWinAmount(auctionWinAmount);
                    this.atsAuctionWinMapper.updateByPrimaryKeySelective(updateAtSingleAuctionWin);
                }
            }
        } catch (Exception e) {
            // Every exception, including mapper failures and null amounts during the sum, is
            // wrapped under the ".ex" key.
            throw new ApiException(
                    SYS_CODE + ".saveatAuctionWinModel.ex", e);
        }
    }

    /**
     * One mapper call inserts the whole list; unlike the single save there is no lookup by auction
     * and member, so duplicates are inserted as new rows.
     */
    private void saveatAuctionWinBatchModel(List<AtSingleAuctionWin> atSingleAuctionWinList) throws ApiException {
        if (null == atSingleAuctionWinList || atSingleAuctionWinList.isEmpty())
            return;
        try {
            this.atsAuctionWinMapper.insertBatch(atSingleAuctionWinList);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".saveatAuctionWinBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query; a failed query also returns null, so callers cannot
     * tell "not found" from an error.
     */
    private AtSingleAuctionWin getatAuctionWinModelById(Integer id) {
        if (null == id)
            return null;
        try {
            return this.atsAuctionWinMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionWinModelById", e);
            return null;
        }
    }

    /**
     * The map carries whatever keys the caller supplies; a null or empty map returns null without
     * calling the mapper.
     */
    public AtSingleAuctionWin getatAuctionWinModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return null;
        try {
            return this.atsAuctionWinMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionWinModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one deleted row is required; zero or several rows raise the ".num" error after the
     * mapper has already run.
     */
    private void delatAuctionWinModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return;
        int delCount = 0;
        try {
            delCount = this.atsAuctionWinMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".delatAuctionWinModelByCode.ex", e);
        }
        if (1 != delCount)
            throw new ApiException(
                    SYS_CODE + ".delatAuctionWinModelByCode.num");
    }

    /**
     * Same exactly-one rule as the code-based delete, applied to the primary key.
     */
    private void deleteatAuctionWinModel(Integer id) throws ApiException {
        if (null == id)
            return;
        int delCount = 0;
        try {
            delCount = this.atsAuctionWinMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE
                    + ".deleteatAuctionWinModel.ex", e);
        }
        // Zero rows, meaning the id was not found, or more than one row both end here.
        if (1 != delCount)
            throw new ApiException(SYS_CODE
                    + ".deleteatAuctionWinModel.num");
    }

    /**
     * updateByPrimaryKey writes the whole row, which is why updateatAuctionWin passes a row loaded
     * from the database with the domain values copied over it.
     */
    private void updateatAuctionWinModel(AtSingleAuctionWin atSingleAuctionWin) throws ApiException {
        if (null == atSingleAuctionWin)
            return;
        int updateCount = 0;
        try {
            updateCount = this.atsAuctionWinMapper.updateByPrimaryKey(atSingleAuctionWin);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE
                    + ".updateatAuctionWinModel.ex", e);
        }
        if (1 != updateCount)
            throw new ApiException(SYS_CODE
                    + ".updateatAuctionWinModel.num");
    }

    /**
     * A null id or dataState makes this a silent no-op.
     */
    private void updateStateatAuctionWinModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramsmap) throws ApiException {
        if (null == id || null == dataState)
            return;
        Map<String, Object> updateMap = new HashMap();
        updateMap.put("auctionWinId", id);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        // Entries from paramsmap are added last, so they can override auctionWinId, dataState or
        // oldDataState with the same keys.
        if (null != paramsmap && !paramsmap.isEmpty())
            updateMap.putAll(paramsmap);
        int updateCount = 0;
        try {
            updateCount = this.atsAuctionWinMapper.updateStateByPrimaryKey(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE
                    + ".updateStateatAuctionWinModel.ex", e);
        }
        // Any positive count is accepted; only zero affected rows raises ".null".
        if (updateCount <= 0)
            throw new ApiException(SYS_CODE
                    + ".updateStateatAuctionWinModel.null");
    }

    /**
     * Only the code and dataState are guarded; a null tenantCode is still put into the map and
     * passed to the mapper.
     */
    private void updateStateatAuctionWinModelByCode(String tenantCode, String atAuctionWinCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsmap) throws ApiException {
        if (StringUtils.isBlank(atAuctionWinCode) || null == dataState)
            return;
        Map<String, Object> updateMap = new HashMap();
        updateMap.put("tenantCode", tenantCode);
        updateMap.put("auctionWinCode", atAuctionWinCode);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramsmap && !paramsmap.isEmpty())
            updateMap.putAll(paramsmap);
        int updateCount = 0;
        try {
            updateCount = this.atsAuctionWinMapper.updateStateByCode(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionWinModelByCode.ex", e);
        }
        if (updateCount <= 0)
            throw new ApiException(SYS_CODE + ".updateStateatAuctionWinModelByCode.null");
    }

    /**
     * The domain's properties are copied onto the target: a fresh row on create, or the loaded row
     * on update. A copy failure is logged and yields null.
     */
    private AtSingleAuctionWin makeatAuctionWin(AtAuctionWinDomain atAuctionWinDomain, AtSingleAuctionWin atSingleAuctionWin) {
        if (null == atAuctionWinDomain)
            return null;
        if (null == atSingleAuctionWin)
            atSingleAuctionWin = new AtSingleAuctionWin();
        try {
            BeanUtils.copyAllPropertys(atSingleAuctionWin, atAuctionWinDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeatAuctionWin", e);
            return null;
        }
        return atSingleAuctionWin;
    }

    /**
     * Reverse copy from model to response domain; a copy failure is logged and yields null.
     */
    private AtAuctionWinReDomain makeAtAuctionWinReDomain(AtSingleAuctionWin atSingleAuctionWin) {
        if (null == atSingleAuctionWin) {
            return null;
        }
        AtAuctionWinReDomain atAuctionWinReDomain = new AtAuctionWinReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionWinReDomain, atSingleAuctionWin);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAtAuctionWinReDomain", e);
            return null;
        }
        return atAuctionWinReDomain;
    }

    /**
     * No paging keys are added here; the map goes to the mapper unchanged, and a failure gives
     * null instead of an empty list.
     */
    private List<AtSingleAuctionWin> queryatAuctionWinModelPage(Map<String, Object> map) {
        try {
            return this.atsAuctionWinMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryatAuctionWinModel", e);
            return null;
        }
    }

    /**
     * Feeds the record count for paging through the mapper's count statement and returns 0 on
     * failure.
     */
    private int countatAuctionWin(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.atsAuctionWinMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countatAuctionWin", e);
        }
        return count;
    }

    /**
     * Uses the mapper's separate countAtAuctionWin statement rather than count, with the same
     * 0-on-failure behaviour.
     */
    public int countAtAuctionWin(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.atsAuctionWinMapper.countAtAuctionWin(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countatAuctionWin", e);
        }
        return count;
    }

    /**
     * Order matters: validation throws first, then the copy, then defaults. If the copy fails, the
     * null row passes through setatAuctionWinDefault untouched and null is returned.
     */
    private AtSingleAuctionWin createAtAuctionWin(AtAuctionWinDomain atAuctionWinDomain) {
        String errInfo = checkatAuctionWin(atAuctionWinDomain);
        if (StringUtils.isNotBlank(errInfo)) {
            throw new ApiException(SYS_CODE + ".saveatAuctionWin.checkatAuctionWin", errInfo);
        }
        AtSingleAuctionWin atSingleAuctionWin = makeatAuctionWin(atAuctionWinDomain, null);
        setatAuctionWinDefault(atSingleAuctionWin);
        return atSingleAuctionWin;
    }

    public String saveatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) throws ApiException {
        AtSingleAuctionWin atSingleAuctionWin = createAtAuctionWin(atAuctionWinDomain);
        saveatAuctionWinModel(atSingleAuctionWin);
        // Returns the stored code; when the save merged into an existing row, that row's code.
        return atSingleAuctionWin.getAuctionWinCode();
    }

    /**
     * Each item is validated and defaulted before anything is written, so one invalid item throws
     * and nothing from the list is inserted.
     */
    public String saveatAuctionWinBatch(List<AtAuctionWinDomain> atAuctionWinDomainList) throws ApiException {
        if (null == atAuctionWinDomainList || atAuctionWinDomainList.isEmpty())
            return null;
        List<AtSingleAuctionWin> atSingleAuctionWinList = new ArrayList();
        String err = "";
        for (AtAuctionWinDomain atAuctionWinDomain : atAuctionWinDomainList) {
            AtSingleAuctionWin atSingleAuctionWin = createAtAuctionWin(atAuctionWinDomain);
            // The variable is overwritten on each pass, so the method returns the code of the last
            // item in the list.
            err = atSingleAuctionWin.getAuctionWinCode();
            atSingleAuctionWinList.add(atSingleAuctionWin);
        }
        saveatAuctionWinBatchModel(atSingleAuctionWinList);
        return err;
    }

    /**
     * Thin public entry that delegates to the id-based state change with the same no-op and error
     * rules.
     */
    public void updateatAuctionWinState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramsmap) throws ApiException {
        updateStateatAuctionWinModel(id, dataState, oldDataState, paramsmap);
    }

    /**
     * Public entry for the code-based state change; tenantCode is passed through even when null.
     */
    public void updateatAuctionWinStateByCode(String tenantCode, String atAuctionWinCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsmap) throws ApiException {
        updateStateatAuctionWinModelByCode(tenantCode, atAuctionWinCode, dataState, oldDataState, paramsmap);
    }

    /**
     * Steps: validate, load the existing row by the domain's id, overlay the domain values,
     * refresh gmtModified, then write the whole row. A missing row raises
     * ".updateatAuctionWin.null".
     */
    public void updateatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) throws ApiException {
        String errInfo = checkatAuctionWin(atAuctionWinDomain);
        if (StringUtils.isNotBlank(errInfo)) {
            throw new ApiException(SYS_CODE + ".updateatAuctionWin.checkatAuctionWin", errInfo);
        }
        AtSingleAuctionWin oldAtSingleAuctionWin = getatAuctionWinModelById(atAuctionWinDomain.getAuctionWinId());
        if (null == oldAtSingleAuctionWin) {
            throw new ApiException(SYS_CODE + ".updateatAuctionWin.null", "数据为空");
        }
        AtSingleAuctionWin atSingleAuctionWin = makeatAuctionWin(atAuctionWinDomain, oldAtSingleAuctionWin);
        setatAuctionWinUpdataDefault(atSingleAuctionWin);
        updateatAuctionWinModel(atSingleAuctionWin);
    }

    public AtSingleAuctionWin getatAuctionWin(Integer id) {
        return getatAuctionWinModelById(id);
    }

    public void deleteatAuctionWin(Integer id) throws ApiException {
        deleteatAuctionWinModel(id);
    }


    /**
     * The list and the count run separately against the same map, so a failed list gives a null
     * list even when the count succeeds. Only the record count is set on PageTools.
     */
    public QueryResult<AtSingleAuctionWin> queryatAuctionWinPage(Map<String, Object> map) {
        List<AtSingleAuctionWin> list = queryatAuctionWinModelPage(map);
        QueryResult<AtSingleAuctionWin> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionWin(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Both keys are always put, even with null values, so the map is never empty and the mapper is
     * always called.
     */
    public AtSingleAuctionWin getatAuctionWinByCode(String tenantCode, String atAuctionWinCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionWinCode", atAuctionWinCode);
        return getatAuctionWinModelByCode(map);
    }

    /**
     * Builds the same tenant-and-code key map as the lookup; the delete must remove exactly one
     * row or an ApiException is raised.
     */
    public void deleteatAuctionWinByCode(String tenantCode, String atAuctionWinCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionWinCode", atAuctionWinCode);
        delatAuctionWinModelByCode(map);
    }

}
