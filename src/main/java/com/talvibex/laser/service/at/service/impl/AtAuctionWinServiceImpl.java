/*
 * Keeps auction win records per tenant through AtAuctionWinMapper, converting AtAuctionWinDomain
 * inputs into AtAuctionWin models. A single save first looks for a stored row with the same
 * auction code and member code. With no match the new row is inserted; with a match the new record
 * takes the stored code, and if its goods-info code differs, its amount is added onto the stored
 * row. Timestamps come from the database through selectSysDate. Reads and counts log errors and
 * return null or zero; writes wrap mapper errors in ApiException, and state updates also throw
 * when no row changes.
 */
package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionWinMapper;
import com.talvibex.laser.service.at.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.at.domain.AtAuctionWinReDomain;
import com.talvibex.laser.service.at.model.AtAuctionWin;
import com.talvibex.laser.service.at.service.AtAuctionWinService;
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

public class AtAuctionWinServiceImpl extends BaseServiceImpl implements AtAuctionWinService {
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".AtAuctionWinServiceImpl";
    /**
     * Injected through the setter; every database call in the class goes through it without a null
     * check.
     */
    private AtAuctionWinMapper atAuctionWinMapper;

    public void setAtAuctionWinMapper(AtAuctionWinMapper atAuctionWinMapper) {
        this.atAuctionWinMapper = atAuctionWinMapper;
    }


    /**
     * Asks the database for its current time, so stamps follow the database clock. On error the
     * failure is logged and null is returned, and that null is then used as the timestamp.
     */
    private Date getSysDate() {
        try {
            return this.atAuctionWinMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * A null domain returns one message at once. Otherwise a blank tenant code adds a message, and
     * an empty result means the domain passed.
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

    private void setatAuctionWinDefault(AtAuctionWin atAuctionWin) {
        if (null == atAuctionWin) {
            return;
        }
        // Only a null state is defaulted to 0; a caller's state is kept.
        if (null == atAuctionWin.getDataState())
            atAuctionWin.setDataState(0);
        // One database time read serves both timestamps; the create time is set only if it is
        // still null.
        Date sysDate = getSysDate();
        if (null == atAuctionWin.getGmtCreate()) {
            atAuctionWin.setGmtCreate(sysDate);
        }
        atAuctionWin.setGmtModified(sysDate);
        // A blank code is filled by the inherited getNo, keyed by this entity's names and the
        // tenant code that the check step requires.
        if (StringUtils.isBlank(atAuctionWin.getAuctionWinCode()))
            atAuctionWin
                    .setAuctionWinCode(getNo(null, "AtAuctionWin", "atAuctionWin", atAuctionWin.getTenantCode()));
    }

    private int getatAuctionWinMaxCode() {
        // Any mapper failure is logged and leaves the result at 0.
        int maxCode = 0;
        try {
            maxCode = this.atAuctionWinMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionWinMaxCode", e);
        }
        return maxCode;
    }

    private void setatAuctionWinUpdataDefault(AtAuctionWin atAuctionWin) {
        if (null == atAuctionWin)
            return;
        atAuctionWin.setGmtModified(getSysDate());
    }

    private void saveatAuctionWinModel(AtAuctionWin atAuctionWin) throws ApiException {
        if (null == atAuctionWin) {
            return;
        }
        try {
            // Looks for stored wins with the same auctionCode and memberBcode, passing fuzzy as
            // false to the query.
            Map<String, Object> windMap = new HashMap();
            windMap.put("auctionCode", atAuctionWin.getAuctionCode());
            windMap.put("memberBcode", atAuctionWin.getMemberBcode());
            windMap.put("fuzzy", false);
            List<AtAuctionWin> result = this.atAuctionWinMapper.query(windMap);
            // A null or empty result means no stored win for this auction and member, so the new
            // row is inserted as is.
            if (null == result || result.size() <= 0) {
                this.atAuctionWinMapper.insert(atAuctionWin);
            }else{
                // Only the first match is used. Copying its code onto the new model makes
                // saveatAuctionWin return the stored row's code instead of the freshly generated
                // one.
                AtAuctionWin atAuctionWinInfo=result.get(0);
                atAuctionWin.setAuctionWinCode(atAuctionWinInfo.getAuctionWinCode());
                // If the goods-info codes are equal, nothing is written. If they differ, this win
                // is folded into the stored row. The new model's goods-info code is dereferenced
                // here, so it must be non-null.
                if (!atAuctionWin.getAuctionGinfoCode().equals(atAuctionWinInfo.getAuctionGinfoCode())) {
                    // The update model carries only the stored id, a win-now of 0 and the summed
                    // amount, and it goes to the selective update.
                    AtAuctionWin updateAtAuctionWin=new AtAuctionWin();
                    updateAtAuctionWin.setAuctionWinId(atAuctionWinInfo.getAuctionWinId());
                    updateAtAuctionWin.setAuctionWinNow(new BigDecimal("0"));
                    // Amounts are summed and scaled to two decimals with ROUND_UP, which rounds
                    // away from zero. For example, a stored 100.50 plus a new 20.125 gives
                    // 120.625, saved as 120.63. Both amounts must be non-null.
                    BigDecimal auctionWinAmount=atAuctionWinInfo.getAuctionWinAmount().add(atAuctionWin.getAuctionWinAmount()).setScale(2, BigDecimal.ROUND_UP);
                    updateAtAuctionWin.setAuctionWinAmount(auctionWinAmount);
                    this.atAuctionWinMapper.updateByPrimaryKeySelective(updateAtAuctionWin);
                }
            }
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".saveatAuctionWinModel.ex", e);
        }
    }

    /**
     * Unlike a single save, the batch goes straight to insertBatch with no lookup or merge by
     * auction and member.
     */
    private void saveatAuctionWinBatchModel(List<AtAuctionWin> atAuctionWinList) throws ApiException {
        if (null == atAuctionWinList || atAuctionWinList.isEmpty())
            return;
        try {
            this.atAuctionWinMapper.insertBatch(atAuctionWinList);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".saveatAuctionWinBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper error both give null, which looks the same as a missing row.
     */
    private AtAuctionWin getatAuctionWinModelById(Integer id) {
        if (null == id)
            return null;
        try {
            return this.atAuctionWinMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionWinModelById", e);
            return null;
        }
    }

    /**
     * Public, unlike the other model helpers. The map from getatAuctionWinByCode always has two
     * keys, so it is never empty even when its values are null.
     */
    public AtAuctionWin getatAuctionWinModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return null;
        try {
            return this.atAuctionWinMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionWinModelByCode", e);
        }
        return null;
    }

    private void delatAuctionWinModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return;
        int delCount = 0;
        try {
            delCount = this.atAuctionWinMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".delatAuctionWinModelByCode.ex", e);
        }
        // Exactly one deleted row counts as success; 0 or more than 1 throws the .num error.
        if (1 != delCount)
            throw new ApiException(
                    SYS_CODE + ".delatAuctionWinModelByCode.num");
    }

    private void deleteatAuctionWinModel(Integer id) throws ApiException {
        if (null == id)
            return;
        int delCount = 0;
        try {
            delCount = this.atAuctionWinMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE
                    + ".deleteatAuctionWinModel.ex", e);
        }
        // Exactly one row must be deleted by this id; any other count throws the .num error.
        if (1 != delCount)
            throw new ApiException(SYS_CODE
                    + ".deleteatAuctionWinModel.num");
    }

    private void updateatAuctionWinModel(AtAuctionWin atAuctionWin) throws ApiException {
        if (null == atAuctionWin)
            return;
        int updateCount = 0;
        try {
            updateCount = this.atAuctionWinMapper.updateByPrimaryKey(atAuctionWin);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE
                    + ".updateatAuctionWinModel.ex", e);
        }
        // Exactly one updated row counts as success; any other count throws .num.
        if (1 != updateCount)
            throw new ApiException(SYS_CODE
                    + ".updateatAuctionWinModel.num");
    }

    private void updateStateatAuctionWinModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramsmap) throws ApiException {
        if (null == id || null == dataState)
            return;
        // The id, new state and expected old state go in first, then paramsmap is merged and can
        // overwrite any of them.
        Map<String, Object> updateMap = new HashMap();
        updateMap.put("auctionWinId", id);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramsmap && !paramsmap.isEmpty())
            updateMap.putAll(paramsmap);
        int updateCount = 0;
        try {
            updateCount = this.atAuctionWinMapper.updateStateByPrimaryKey(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE
                    + ".updateStateatAuctionWinModel.ex", e);
        }
        // Unlike delete and full update, any positive count passes here; 0 changed rows throws the
        // .null error.
        if (updateCount <= 0)
            throw new ApiException(SYS_CODE
                    + ".updateStateatAuctionWinModel.null");
    }

    /**
     * Matches by tenant and code. A blank code or a null state is a no-op, while a null tenant is
     * passed through.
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
            updateCount = this.atAuctionWinMapper.updateStateByCode(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionWinModelByCode.ex", e);
        }
        if (updateCount <= 0)
            throw new ApiException(SYS_CODE + ".updateStateatAuctionWinModelByCode.null");
    }

    /**
     * The domain values are copied onto the given model, or onto a new one if none is given. A
     * copy error is logged and gives null.
     */
    private AtAuctionWin makeatAuctionWin(AtAuctionWinDomain atAuctionWinDomain, AtAuctionWin atAuctionWin) {
        if (null == atAuctionWinDomain)
            return null;
        if (null == atAuctionWin)
            atAuctionWin = new AtAuctionWin();
        try {
            BeanUtils.copyAllPropertys(atAuctionWin, atAuctionWinDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeatAuctionWin", e);
            return null;
        }
        return atAuctionWin;
    }

    /**
     * Builds a new return domain from the model; a copy error gives null.
     */
    private AtAuctionWinReDomain makeAtAuctionWinReDomain(AtAuctionWin atAuctionWin) {
        if (null == atAuctionWin) {
            return null;
        }
        AtAuctionWinReDomain atAuctionWinReDomain = new AtAuctionWinReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionWinReDomain, atAuctionWin);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAtAuctionWinReDomain", e);
            return null;
        }
        return atAuctionWinReDomain;
    }

    /**
     * A mapper error is logged and gives null, not an empty list.
     */
    private List<AtAuctionWin> queryatAuctionWinModelPage(Map<String, Object> map) {
        try {
            return this.atAuctionWinMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryatAuctionWinModel", e);
            return null;
        }
    }

    private int countatAuctionWin(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.atAuctionWinMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countatAuctionWin", e);
        }
        return count;
    }

    /**
     * A public count through the mapper's countAtAuctionWin, separate from the count used for
     * paging. Errors are logged under the same key as countatAuctionWin and give 0.
     */
    public int countAtAuctionWin(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.atAuctionWinMapper.countAtAuctionWin(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countatAuctionWin", e);
        }
        return count;
    }

    /**
     * Validation runs before conversion, so a failed check throws with the joined messages. A copy
     * error gives a null model, which the defaults step skips.
     */
    private AtAuctionWin createAtAuctionWin(AtAuctionWinDomain atAuctionWinDomain) {
        String errInfo = checkatAuctionWin(atAuctionWinDomain);
        if (StringUtils.isNotBlank(errInfo)) {
            throw new ApiException(SYS_CODE + ".saveatAuctionWin.checkatAuctionWin", errInfo);
        }
        AtAuctionWin atAuctionWin = makeatAuctionWin(atAuctionWinDomain, null);
        setatAuctionWinDefault(atAuctionWin);
        return atAuctionWin;
    }

    public String saveatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) throws ApiException {
        AtAuctionWin atAuctionWin = createAtAuctionWin(atAuctionWinDomain);
        saveatAuctionWinModel(atAuctionWin);
        // Returns the stored code; when the save merged into an existing row, that row's code.
        return atAuctionWin.getAuctionWinCode();
    }

    /**
     * Every element is checked and defaulted before the insert, so any failure throws first. Only
     * the last element's code is returned; for example, two domains give the second one's code.
     */
    public String saveatAuctionWinBatch(List<AtAuctionWinDomain> atAuctionWinDomainList) throws ApiException {
        if (null == atAuctionWinDomainList || atAuctionWinDomainList.isEmpty())
            return null;
        List<AtAuctionWin> atAuctionWinList = new ArrayList();
        String err = "";
        for (AtAuctionWinDomain atAuctionWinDomain : atAuctionWinDomainList) {
            AtAuctionWin atAuctionWin = createAtAuctionWin(atAuctionWinDomain);
            err = atAuctionWin.getAuctionWinCode();
            atAuctionWinList.add(atAuctionWin);
        }
        saveatAuctionWinBatchModel(atAuctionWinList);
        return err;
    }

    public void updateatAuctionWinState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramsmap) throws ApiException {
        updateStateatAuctionWinModel(id, dataState, oldDataState, paramsmap);
    }

    public void updateatAuctionWinStateByCode(String tenantCode, String atAuctionWinCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsmap) throws ApiException {
        updateStateatAuctionWinModelByCode(tenantCode, atAuctionWinCode, dataState, oldDataState, paramsmap);
    }

    /**
     * The domain must carry auctionWinId. A null id and a missing row both end in the .null error.
     */
    public void updateatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) throws ApiException {
        String errInfo = checkatAuctionWin(atAuctionWinDomain);
        if (StringUtils.isNotBlank(errInfo)) {
            throw new ApiException(SYS_CODE + ".updateatAuctionWin.checkatAuctionWin", errInfo);
        }
        AtAuctionWin oldAtAuctionWin = getatAuctionWinModelById(atAuctionWinDomain.getAuctionWinId());
        if (null == oldAtAuctionWin) {
            throw new ApiException(SYS_CODE + ".updateatAuctionWin.null", "数据为空");
        }
        // The loaded row is the copy target. Only gmtModified is then refreshed, from the database
        // clock, before the full update by primary key.
        AtAuctionWin atAuctionWin = makeatAuctionWin(atAuctionWinDomain, oldAtAuctionWin);
        setatAuctionWinUpdataDefault(atAuctionWin);
        updateatAuctionWinModel(atAuctionWin);
    }

    public AtAuctionWin getatAuctionWin(Integer id) {
        return getatAuctionWinModelById(id);
    }

    public void deleteatAuctionWin(Integer id) throws ApiException {
        deleteatAuctionWinModel(id);
    }


    /**
     * The list and the record count are separate mapper calls sharing one map; only recordCount is
     * set on PageTools.
     */
    public QueryResult<AtAuctionWin> queryatAuctionWinPage(Map<String, Object> map) {
        List<AtAuctionWin> list = queryatAuctionWinModelPage(map);
        QueryResult<AtAuctionWin> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionWin(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * A null tenant or code still goes into the map, so the lookup runs instead of returning null
     * early.
     */
    public AtAuctionWin getatAuctionWinByCode(String tenantCode, String atAuctionWinCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionWinCode", atAuctionWinCode);
        return getatAuctionWinModelByCode(map);
    }

    /**
     * Throws unless exactly one row matches this tenant and win code.
     */
    public void deleteatAuctionWinByCode(String tenantCode, String atAuctionWinCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionWinCode", atAuctionWinCode);
        delatAuctionWinModelByCode(map);
    }

}
