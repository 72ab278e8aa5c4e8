/*
 * Stores channel import prices, their condition rows and backup condition rows through three
 * mappers, and mirrors prices and conditions into the SupDisUtil cache. Public save, update and
 * delete methods validate the input, fill defaults, write the row, then refresh or remove cache
 * entries. Conf cache writes also send the owning price to channels when that price is in a
 * started state. Batch state methods walk prices by data state, advance them and bump channel
 * versions. For one hard-coded tenant, conf batches go to an approval process and updateAuditCall
 * applies its answer; mappers and services arrive through setters and must be set before use.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.DistributionConstants;
import com.talvibex.laser.service.distribution.dao.DisDpriceConfMapper;
import com.talvibex.laser.service.distribution.dao.DisDpriceConfbakMapper;
import com.talvibex.laser.service.distribution.dao.DisDpriceMapper;
import com.talvibex.laser.service.distribution.domain.ActCommonDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfReDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfbakDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfbakReDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceReDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.distribution.model.DisDpriceConf;
import com.talvibex.laser.service.distribution.model.DisDpriceConfbak;
import com.talvibex.laser.service.distribution.service.DisChannelService;
import com.talvibex.laser.service.distribution.service.DisChannelsendBaseService;
import com.talvibex.laser.service.distribution.service.DisDpriceService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 分销连接器渠道引入价格(DDSC_DIS_DPRICE)服务实现类
 */
public class DisDpriceServiceImpl extends BaseServiceImpl
        implements DisDpriceService {
    /**
     * Log tag prefix used by deleteDpriceConf, deleteDpriceConfAndCache and the batch state
     * methods; the other methods log with literal method-specific tags.
     */
    private static final String SYS_CODE = "dis.DisDpriceServiceImpl";

    /**
     * Price-row mapper; it also supplies the database clock through selectSysDate, so every gmt
     * timestamp and every start/end date comparison in this class uses database time rather than
     * the JVM clock.
     */
    private DisDpriceMapper disDpriceMapper;

    /**
     * Condition-row mapper; conf rows belong to a price through the pair dpriceCode and
     * tenantCode, and several methods bulk-delete or query them by that pair.
     */
    private DisDpriceConfMapper disDpriceConfMapper;

    /**
     * Backup condition-row mapper; the Confbak methods reach the database only through it and
     * never write the distributed cache.
     */
    private DisDpriceConfbakMapper disDpriceConfbakMapper;

    /**
     * Supplies channel lookups and the channel version bump; in the batch state methods a price
     * whose channel lookup returns null is moved to the no state without a version bump.
     */
    private DisChannelService disChannelService;

    public void setDisChannelService(DisChannelService disChannelService) {
        this.disChannelService = disChannelService;
    }

    public void setDisDpriceMapper(DisDpriceMapper disDpriceMapper) {
        this.disDpriceMapper = disDpriceMapper;
    }

    public void setDisDpriceConfMapper(DisDpriceConfMapper disDpriceConfMapper) {
        this.disDpriceConfMapper = disDpriceConfMapper;
    }

    public void setDisDpriceConfbakMapper(DisDpriceConfbakMapper disDpriceConfbakMapper) {
        this.disDpriceConfbakMapper = disDpriceConfbakMapper;
    }
    /**
     * Any mapper failure is logged and turned into null, so a failed clock read leaves gmtCreate
     * and gmtModified null on the object being prepared.
     */
    private Date getSysDate() {
        try {
            return this.disDpriceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Collects every problem instead of stopping at the first, so an empty string means valid.
     * Example: a domain with both channel and tenant blank yields both messages joined; a null
     * domain yields only the parameter message.
     */
    private String checkDprice(DisDpriceDomain disDpriceDomain) {
        if (null == disDpriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank( disDpriceDomain.getChannelCode() )){
            msg += "ChannelCode为空;";
        }
        if(StringUtils.isBlank( disDpriceDomain.getTenantCode() )){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults in place. When priceFlag is false the state comes from the validity
     * window against database time: a start after now gives 2, a start at or before now gives 1,
     * and an end at or before now overrides either with -1. Example: now 10:00, start 12:00, no
     * end gives 2; start 08:00, end 09:00 gives 1, then -1. With priceFlag true, or with neither
     * date set, the supplied state (or 0) is kept.
     */
    private void setDpriceDefault(DisDprice disDprice,boolean priceFlag) {
        if (null == disDprice) {
            return;
        }
        if (null == disDprice.getDataState()) {
            disDprice.setDataState(0);
        }
        // One clock read is shared by the create time, the modified time and the window checks, so
        // all three agree.
        Date date = getSysDate();
        if(null==disDprice.getGmtCreate()){
        	disDprice.setGmtCreate(date);
        }
        disDprice.setGmtModified(date);
        if(StringUtils.isBlank(disDprice.getDpriceCode())){
            // The UUID becomes the business key that conf rows and cache keys use, so it must
            // exist before saveDprice copies it onto the conf rows.
            disDprice.setDpriceCode(createUUIDString());
        }
        if(StringUtils.isBlank(disDprice.getChannelCode())){
            disDprice.setChannelCode("all");
        }
        if(!priceFlag){
            if(null!= disDprice.getDpriceSydate() && disDprice.getDpriceSydate().getTime()>date.getTime()) {
                disDprice.setDataState(2);
            }else if(null!= disDprice.getDpriceSydate() && disDprice.getDpriceSydate().getTime()<=date.getTime()) {
                disDprice.setDataState(1);
            }
            if(null!= disDprice.getDpriceEydate() && disDprice.getDpriceEydate().getTime()<=date.getTime()) {
                disDprice.setDataState(-1);
            }
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query fails; the local
     * variable exists only as that fallback.
     */
    private int getDpriceMaxCode() {
        int code = 0;
        try {
            return this.disDpriceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.getDpriceMaxCode", e);
        }
        return code;
    }

    /**
     * Update defaults differ from insert defaults. The state is always reset to 0, whatever the
     * caller sent, and the start date is ignored; only an end date at or before database time
     * forces -1. gmtCreate and dpriceCode are left as loaded.
     */
    private void setDpriceUpdataDefault(DisDprice disDprice) {
        if (null == disDprice) {
            return;
        }
        Date date = getSysDate();
        disDprice.setGmtModified(date);
        if(StringUtils.isBlank(disDprice.getChannelCode())){
            disDprice.setChannelCode("all");
        }
        //重置为初始状态
        disDprice.setDataState(0);
        if(null!= disDprice.getDpriceEydate() && disDprice.getDpriceEydate().getTime()<=date.getTime()) {
            disDprice.setDataState(-1);
        }
    }

    /**
     * A null model is a silent no-op; any mapper failure is rethrown as ApiException with the
     * cause attached.
     */
    private void saveDpriceModel(DisDprice disDprice) throws ApiException {
        if (null == disDprice) {
            return;
        }
        try {
            this.disDpriceMapper.insert(disDprice);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.saveDpriceModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in a single mapper call; a null or empty list returns without
     * touching the database.
     */
    public void saveDpriceBatchModel(List<DisDprice> disDpriceList) throws ApiException {
        if (null == disDpriceList || disDpriceList.isEmpty()) {
            return;
        }
        try {
            this.disDpriceMapper.insertBatch(disDpriceList);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.saveDpriceBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper failure both come back as null, so callers cannot tell a missing row
     * from a failed query.
     */
    private DisDprice getDpriceModelById(Integer dpriceId) {
        if (null == dpriceId) {
            return null;
        }
        try {
            return this.disDpriceMapper.selectByPrimaryKey(dpriceId);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.getDpriceModelById", e);
            return null;
        }
    }

    /**
     * The map carries the key columns, such as tenantCode and dpriceCode from getDpriceByCode; a
     * null or empty map returns null without a query.
     */
    private DisDprice getDpriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disDpriceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.getDpriceModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. Zero or several rows throw the ".num" ApiException, while
     * mapper failures throw the ".ex" one with the cause.
     */
    private void delDpriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.disDpriceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.delDpriceModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDpriceServiceImpl.delDpriceModelByCode.num");
        }
    }
    /**
	 * 根据商品Code删除价格信息
	 * @param map
     * @throws ApiException
	 */
	public void delDpriceModelByDgoodesCode(Map<String, Object> map) {
        // Unlike the code-based delete, the number of removed rows is not checked, so a goods code
        // matching nothing completes quietly; a null or empty map is a no-op.
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            disDpriceMapper.deleteByDgGoodsCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.delDpriceModelByDgoodesCode.ex", e);
        }
    }

    /**
     * Exactly one row must be removed; an id that matches no row throws the ".num" ApiException.
     */
    private void deleteDpriceModel(Integer dpriceId) throws ApiException {
        if (null == dpriceId) {
            return;
        }
        int i = 0;
        try {
            i =  disDpriceMapper.deleteByPrimaryKey(dpriceId);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.deleteDpriceModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDpriceServiceImpl.deleteDpriceModel.num");
        }
    }

    /**
     * Throws unless the mapper reports exactly one updated row, so an id that no longer exists
     * surfaces as ".num".
     */
    private void updateDpriceModel(DisDprice disDprice) throws ApiException {
        if (null == disDprice) {
            return;
        }
        int i = 0;
        try {
            i = this.disDpriceMapper.updateByPrimaryKeySelective(disDprice);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDpriceModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDpriceModel.num");
        }
    }

    /**
     * Sends the new state, the expected old state and the channel version (null passes through as
     * null) to the mapper; zero affected rows throws ".null". A null id or a null new state
     * returns without any update.
     */
    private void updateStateDpriceModel(Integer dpriceId, Integer dataState, Integer oldDataState,Integer channelVer) throws ApiException {
        if (null == dpriceId
                || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceId", dpriceId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("channelVer", channelVer);

        int i = 0;
        try {
            i = this.disDpriceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceModel.null");
        }
    }

    /**
     * Same contract as the four-argument form, with memo added to the parameter map.
     */
    private void updateStateDpriceModel(Integer dpriceId, Integer dataState, Integer oldDataState,Integer channelVer,String memo) throws ApiException {
        if (null == dpriceId
                || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceId", dpriceId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("channelVer", channelVer);
        map.put("memo", memo);

        int i = 0;
        try {
            i = this.disDpriceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceModel.null");
        }
    }

    /**
     * Keyed by tenantCode and dpriceCode instead of the id. Only dpriceCode and the new state are
     * guarded; a null tenantCode is passed through.
     */
    private void updateStateDpriceModelByCode(String tenantCode, String dpriceCode, Integer dataState, Integer oldDataState,Integer channelVer) throws ApiException {
        if (StringUtils.isBlank( dpriceCode )
                || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("dpriceCode",dpriceCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("channelVer", channelVer);

        int i = 0;
        try {
            i = this.disDpriceMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is passed, so on the
     * update path the loaded row itself is overwritten and returned. A copy failure returns null
     * without logging.
     */
    private static DisDprice makeDprice(DisDpriceDomain disDpriceDomain, DisDprice disDprice) {
        if (null == disDpriceDomain) {
            return null;
        }
        if (null == disDprice) {
            disDprice = new DisDprice();
        }
        try {
            BeanUtils.copyAllPropertys(disDprice, disDpriceDomain);
        } catch (Exception e) {
            return null;
        }
        return disDprice;
    }

    /**
     * Copies a stored price into its return domain; a copy failure is logged and yields null.
     */
    private DisDpriceReDomain makeDisDpriceReDomain(DisDprice disDprice) {
        if (null == disDprice) {
            return null;
        }
        DisDpriceReDomain disDpriceReDomain = new DisDpriceReDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceReDomain, disDprice);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.makeDisDpriceReDomain", e);
            return null;
        }
        return disDpriceReDomain;
    }

    /**
     * Passes the filter map straight to the mapper; a failure is logged and returns null rather
     * than an empty list, which is why callers test for null.
     */
    private List<DisDprice> queryDpriceModelPage(Map<String, Object> parammap) {
        try {
            List<DisDprice> disDpriceList = this.disDpriceMapper.query(parammap);
            return disDpriceList;
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.queryDpriceModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, which looks the same as an empty result.
     */
    private int countDprice(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.disDpriceMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.countDprice", e);
        }
        return i;
    }

    /**
     * Validate, copy, then default. Validation failure throws before anything is built, and the
     * domain's priceFlag decides whether the state is derived from dates.
     */
    private DisDprice createDisDprice(DisDpriceDomain disDpriceDomain) {
        String msg = this.checkDprice(disDpriceDomain);
        if (StringUtils.isNotBlank( msg )) {
            throw new ApiException("dis.DisDpriceServiceImpl.saveDprice.checkDprice", msg);
        }
        DisDprice disDprice = makeDprice(disDpriceDomain, null);
        this.setDpriceDefault(disDprice, disDpriceDomain.isPriceFlag());
        return disDprice;
    }

    /**
     * Requires a conf type and a tenant; problems accumulate the same way as in checkDprice.
     */
    private String checkDpriceConf(DisDpriceConfDomain disDpriceConfDomain) {
        if (null == disDpriceConfDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank( disDpriceConfDomain.getDpriceConfType() )){
            msg += "DpriceConfType为空;";
        }
        if(StringUtils.isBlank( disDpriceConfDomain.getTenantCode() )){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Only timestamps, the initial state and the UUID code are defaulted; conf rows get no
     * date-driven state. saveDprice and updateDprice also run this on conf objects taken directly
     * from the price domain.
     */
    private void setDpriceConfDefault(DisDpriceConf disDpriceConf) {
        if (null == disDpriceConf) {
            return;
        }
        if (null == disDpriceConf.getDataState()) {
            disDpriceConf.setDataState(0);
        }
        Date date = getSysDate();
        if(null==disDpriceConf.getGmtCreate()){
        	disDpriceConf.setGmtCreate(date);
        }
        disDpriceConf.setGmtModified(date);
        if(StringUtils.isBlank(disDpriceConf.getDpriceConfCode())){
            disDpriceConf.setDpriceConfCode(createUUIDString());
        }
    }

    /**
     * Same fallback pattern as getDpriceMaxCode, against the conf mapper.
     */
    private int getDpriceConfMaxCode() {
        int code = 0;
        try {
            return this.disDpriceConfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.getDpriceConfMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed; state, creation time and code stay as loaded and copied.
     */
    private void setDpriceConfUpdataDefault(DisDpriceConf disDpriceConf) {
        if (null == disDpriceConf) {
            return;
        }
        disDpriceConf.setGmtModified(getSysDate());
    }

    /**
     * A null conf is a no-op; mapper failures become ApiException.
     */
    private void saveDpriceConfModel(DisDpriceConf disDpriceConf) throws ApiException {
        if (null == disDpriceConf) {
            return;
        }
        try {
            this.disDpriceConfMapper.insert(disDpriceConf);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.saveDpriceConfModel.ex", e);
        }
    }

    /**
     * One batch insert; null or empty lists are skipped, so callers may pass a list that ended up
     * empty.
     */
    private void saveDpriceConfBatchModel(List<DisDpriceConf> disDpriceConfList) throws ApiException {
        if (null == disDpriceConfList || disDpriceConfList.isEmpty()) {
            return;
        }
        try {
            this.disDpriceConfMapper.insertBatch(disDpriceConfList);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.saveDpriceConfBatchModel.ex", e);
        }
    }

    /**
     * Null for a null id or a failed query.
     */
    private DisDpriceConf getDpriceConfModelById(Integer dpriceConfId) {
        if (null == dpriceConfId) {
            return null;
        }
        try {
            return this.disDpriceConfMapper.selectByPrimaryKey(dpriceConfId);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.getDpriceConfModelById", e);
            return null;
        }
    }

    /**
     * Null for an empty map or a failed query; the map normally holds tenantCode and
     * dpriceConfCode.
     */
    private DisDpriceConf getDpriceConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disDpriceConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.getDpriceConfModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row, like the price variant.
     */
    private void delDpriceConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.disDpriceConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.delDpriceConfModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDpriceServiceImpl.delDpriceConfModelByCode.num");
        }
    }

    /**
     * No row-count check here, unlike the other deletes, so deleting an id that is already gone
     * succeeds.
     */
    private void deleteDpriceConfModel(Integer dpriceConfId) throws ApiException {
        if (null == dpriceConfId) {
            return;
        }
        try {
            disDpriceConfMapper.deleteByPrimaryKey(dpriceConfId);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.deleteDpriceConfModel.ex", e);
        }
    }

    /**
     * Requires exactly one updated row.
     */
    private void updateDpriceConfModel(DisDpriceConf disDpriceConf) throws ApiException {
        if (null == disDpriceConf) {
            return;
        }
        int i = 0;
        try {
            i = this.disDpriceConfMapper.updateByPrimaryKeySelective(disDpriceConf);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDpriceConfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDpriceConfModel.num");
        }
    }

    /**
     * Same transition contract as the price state update, without a channel version.
     */
    private void updateStateDpriceConfModel(Integer dpriceConfId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == dpriceConfId
                || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceConfId", dpriceConfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = this.disDpriceConfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceConfModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceConfModel.null");
        }
    }

    /**
     * Code-keyed transition; only the code and the new state are guarded.
     */
    private void updateStateDpriceConfModelByCode(String tenantCode,String dpriceConfCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank( dpriceConfCode )
                || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("dpriceConfCode",dpriceConfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = this.disDpriceConfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceConfModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceConfModelByCode.null");
        }
    }

    /**
     * Copies onto the given model or a new one; failures are logged and return null.
     */
    private DisDpriceConf makeDpriceConf(DisDpriceConfDomain disDpriceConfDomain, DisDpriceConf disDpriceConf) {
        if (null == disDpriceConfDomain) {
            return null;
        }
        if (null == disDpriceConf) {
            disDpriceConf = new DisDpriceConf();
        }
        try {
            BeanUtils.copyAllPropertys(disDpriceConf, disDpriceConfDomain);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.makeDpriceConf", e);
            return null;
        }
        return disDpriceConf;
    }

    /**
     * Converts a conf row to its return domain; null on copy failure.
     */
    private DisDpriceConfReDomain makeDisDpriceConfReDomain(DisDpriceConf disDpriceConf) {
        if (null == disDpriceConf) {
            return null;
        }
        DisDpriceConfReDomain disDpriceConfReDomain = new DisDpriceConfReDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceConfReDomain, disDpriceConf);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.makeDisDpriceConfReDomain", e);
            return null;
        }
        return disDpriceConfReDomain;
    }

    /**
     * Returns null, not an empty list, after a logged failure.
     */
    private List<DisDpriceConf> queryDpriceConfModelPage(Map<String, Object> parammap) {
        try {
            List<DisDpriceConf> disDpriceConfList = this.disDpriceConfMapper.query(parammap);
            return disDpriceConfList;
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.queryDpriceConfModel", e);
            return null;
        }
    }

    /**
     * Returns 0 after a logged failure.
     */
    private int countDpriceConf(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.disDpriceConfMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.countDpriceConf", e);
        }
        return i;
    }

    /**
     * Validation throws before any copy; the built conf still has to be saved by the caller.
     */
    private DisDpriceConf createDisDpriceConf(DisDpriceConfDomain disDpriceConfDomain) {
        String msg = this.checkDpriceConf(disDpriceConfDomain);
        if (StringUtils.isNotBlank( msg )) {
            throw new ApiException("dis.DisDpriceServiceImpl.saveDpriceConf.checkDpriceConf", msg);
        }
        DisDpriceConf disDpriceConf = makeDpriceConf(disDpriceConfDomain, null);
        this.setDpriceConfDefault(disDpriceConf);
        return disDpriceConf;
    }

    /**
     * Only the tenant is required for backup rows.
     */
    private String checkDpriceConfbak(DisDpriceConfbakDomain disDpriceConfbakDomain) {
        if (null == disDpriceConfbakDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank( disDpriceConfbakDomain.getTenantCode() )){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Each timestamp calls getSysDate separately, so on a new row gmtCreate and gmtModified come
     * from two clock reads.
     */
    private void setDpriceConfbakDefault(DisDpriceConfbak disDpriceConfbak) {
        if (null == disDpriceConfbak) {
            return;
        }
        if (null == disDpriceConfbak.getDataState()) {
            disDpriceConfbak.setDataState(0);
        }
        if(null==disDpriceConfbak.getGmtCreate()){
        	disDpriceConfbak.setGmtCreate(getSysDate());
        }
        disDpriceConfbak.setGmtModified(getSysDate());
        if(StringUtils.isBlank(disDpriceConfbak.getDpriceConfbakCode())){
            disDpriceConfbak.setDpriceConfbakCode(createUUIDString());
        }
    }

    /**
     * Same fallback as the other max-code readers.
     */
    private int getDpriceConfbakMaxCode() {
        int code = 0;
        try {
            return this.disDpriceConfbakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.getDpriceConfbakMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only gmtModified.
     */
    private void setDpriceConfbakUpdataDefault(DisDpriceConfbak disDpriceConfbak) {
        if (null == disDpriceConfbak) {
            return;
        }
        disDpriceConfbak.setGmtModified(getSysDate());
    }

    /**
     * A null row is a no-op.
     */
    private void saveDpriceConfbakModel(DisDpriceConfbak disDpriceConfbak) throws ApiException {
        if (null == disDpriceConfbak) {
            return;
        }
        try {
            this.disDpriceConfbakMapper.insert(disDpriceConfbak);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.saveDpriceConfbakModel.ex", e);
        }
    }

    /**
     * Single batch insert; empty input is skipped.
     */
    private void saveDpriceConfbakBatchModel(List<DisDpriceConfbak> disDpriceConfbakList) throws ApiException {
        if (null == disDpriceConfbakList || disDpriceConfbakList.isEmpty()) {
            return;
        }
        try {
            this.disDpriceConfbakMapper.insertBatch(disDpriceConfbakList);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.saveDpriceConfbakBatchModel.ex", e);
        }
    }

    /**
     * Null for a null id or a failure.
     */
    private DisDpriceConfbak getDpriceConfbakModelById(Integer dpriceConfbakId) {
        if (null == dpriceConfbakId) {
            return null;
        }
        try {
            return this.disDpriceConfbakMapper.selectByPrimaryKey(dpriceConfbakId);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.getDpriceConfbakModelById", e);
            return null;
        }
    }

    /**
     * Null for an empty map or a failure.
     */
    private DisDpriceConfbak getDpriceConfbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disDpriceConfbakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.getDpriceConfbakModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted.
     */
    private void delDpriceConfbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.disDpriceConfbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.delDpriceConfbakModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDpriceServiceImpl.delDpriceConfbakModelByCode.num");
        }
    }

    /**
     * Exactly one row must be deleted, unlike the conf delete by id.
     */
    private void deleteDpriceConfbakModel(Integer dpriceConfbakId) throws ApiException {
        if (null == dpriceConfbakId) {
            return;
        }
        int i = 0;
        try {
            i=disDpriceConfbakMapper.deleteByPrimaryKey(dpriceConfbakId);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.deleteDpriceConfbakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDpriceServiceImpl.deleteDpriceConfbakModel.num");
        }
    }

    /**
     * Exactly one row must be updated.
     */
    private void updateDpriceConfbakModel(DisDpriceConfbak disDpriceConfbak) throws ApiException {
        if (null == disDpriceConfbak) {
            return;
        }
        int i = 0;
        try {
            i = this.disDpriceConfbakMapper.updateByPrimaryKeySelective(disDpriceConfbak);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDpriceConfbakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDpriceConfbakModel.num");
        }
    }

    /**
     * State transition for backup rows; zero affected rows throws ".null".
     */
    private void updateStateDpriceConfbakModel(Integer dpriceConfbakId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == dpriceConfbakId
                || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceConfbakId", dpriceConfbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = this.disDpriceConfbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceConfbakModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceConfbakModel.null");
        }
    }

    /**
     * Code-keyed transition for backup rows.
     */
    private void updateStateDpriceConfbakModelByCode(String tenantCode, String dpriceConfbakCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(dpriceConfbakCode)
                || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("dpriceConfbakCode",dpriceConfbakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = this.disDpriceConfbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceConfbakModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateStateDpriceConfbakModelByCode.null");
        }
    }

    /**
     * A logged copy failure returns null.
     */
    private DisDpriceConfbak makeDpriceConfbak(DisDpriceConfbakDomain disDpriceConfbakDomain, DisDpriceConfbak disDpriceConfbak) {
        if (null == disDpriceConfbakDomain) {
            return null;
        }
        if (null == disDpriceConfbak) {
            disDpriceConfbak = new DisDpriceConfbak();
        }
        try {
            BeanUtils.copyAllPropertys(disDpriceConfbak, disDpriceConfbakDomain);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.makeDpriceConfbak", e);
            return null;
        }
        return disDpriceConfbak;
    }

    /**
     * A logged copy failure returns null.
     */
    private DisDpriceConfbakReDomain makeDisDpriceConfbakReDomain(DisDpriceConfbak disDpriceConfbak) {
        if (null == disDpriceConfbak) {
            return null;
        }
        DisDpriceConfbakReDomain disDpriceConfbakReDomain = new DisDpriceConfbakReDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceConfbakReDomain, disDpriceConfbak);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.makeDisDpriceConfbakReDomain", e);
            return null;
        }
        return disDpriceConfbakReDomain;
    }

    /**
     * Null after a logged failure.
     */
    private List<DisDpriceConfbak> queryDpriceConfbakModelPage(Map<String, Object> parammap) {
        try {
            List<DisDpriceConfbak> disDpriceConfbakList = this.disDpriceConfbakMapper.query(parammap);
            return disDpriceConfbakList;
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.queryDpriceConfbakModel", e);
            return null;
        }
    }

    /**
     * 0 after a logged failure.
     */
    private int countDpriceConfbak(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.disDpriceConfbakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dis.DisDpriceServiceImpl.countDpriceConfbak", e);
        }
        return i;
    }

    /**
     * Validate, copy, default; throws on a missing tenant.
     */
    private DisDpriceConfbak createDisDpriceConfbak(DisDpriceConfbakDomain disDpriceConfbakDomain) {
        String msg = this.checkDpriceConfbak(disDpriceConfbakDomain);
        if (StringUtils.isNotBlank( msg )) {
            throw new ApiException("dis.DisDpriceServiceImpl.saveDpriceConfbak.checkDpriceConfbak", msg);
        }
        DisDpriceConfbak disDpriceConfbak = makeDpriceConfbak(disDpriceConfbakDomain, null);
        this.setDpriceConfbakDefault(disDpriceConfbak);
        return disDpriceConfbak;
    }

    /**
     * Inserts the price first. If the domain carries conf rows, every stored conf for the same
     * code and tenant is replaced by them: old rows are bulk-deleted, each new row gets defaults
     * and the owning dpriceCode, and the list is batch-inserted and pushed into the conf cache one
     * row at a time. The price-level channel cache is refreshed only when the saved state is one
     * of the two started states. Returns the price code, generated when none was supplied.
     */
    @Override
    public String saveDprice(DisDpriceDomain disDpriceDomain) throws ApiException {
        DisDprice disDprice = createDisDprice(disDpriceDomain);
        saveDpriceModel(disDprice);
        String dpriceCode=disDprice.getDpriceCode();
        String tenantCode=disDprice.getTenantCode();
        List<DisDpriceConf> disDpriceConfList=disDpriceDomain.getDisDpriceConfList();
        // An empty conf list is only logged; the price row stays saved and the method goes on.
        if(ListUtil.isEmpty(disDpriceConfList)) {
            logger.error("dis.DisDpriceServiceImpl.saveDprice.disDpriceConfList", JsonUtil.buildNormalBinder().toJson(disDpriceDomain));
        }
        if (ListUtil.isNotEmpty(disDpriceConfList)) {
            // Deleting first means saving again under an existing dpriceCode replaces its confs
            // instead of adding duplicates.
            deleteDisPriceConfBypriceCode(dpriceCode,tenantCode);
            List<DisDpriceConf> list = new ArrayList<DisDpriceConf>();
            logger.error("dis.DisDpriceServiceImplsaveDprice.disDpriceConfList", JsonUtil.buildNonNullBinder().toJson(disDpriceConfList.get(0)));
            for (DisDpriceConf disDpriceConf : disDpriceConfList) {
                setDpriceConfDefault(disDpriceConf);
                // Conf rows link to the price through this code, so it must be the defaulted code,
                // which may be a fresh UUID.
                disDpriceConf.setDpriceCode(disDprice.getDpriceCode());
                list.add(disDpriceConf);
            }
            // The list is non-empty here because it mirrors the non-empty input, so get(0) always
            // has data.
            logger.error("dis.DisDpriceServiceImpl.saveDprice.list.size", list.size()+"dispriceCode is"+list.get(0).getDpriceCode());
            saveDpriceConfBatchModel(list);
            for (DisDpriceConf disDpriceConf : list) {
                // Each cache write may also call sendDpriceConf, which sends the price to channels
                // only when it is in a started state.
                updateDpriceConfCache(disDpriceConf);
            }
        }
        // getDataState is non-null here because setDpriceDefault fills 0 when it is missing.
        if(DistributionConstants.dataState_start.intValue()==disDprice.getDataState().intValue()||DistributionConstants.dataState_startFinish.intValue()==disDprice.getDataState().intValue()) {
            updateDpriceCache(disDprice);
        }
        return disDprice.getDpriceCode();
    }

    @Override
    public String saveDpriceBatch(List<DisDpriceDomain> disDpriceDomainList) throws ApiException {
        if (null == disDpriceDomainList || disDpriceDomainList.isEmpty()) {
            return null;
        }
        String code = "";
        for (DisDpriceDomain disDpriceDomain:disDpriceDomainList) {
            code =saveDprice(disDpriceDomain);
        }
        return code;
    }

    @Override
    public void updateDpriceState(Integer dpriceId, Integer dataState, Integer oldDataState) throws ApiException {
        updateDpriceState(dpriceId, dataState, oldDataState,null);
    }

    /**
     * Writes the transition, then reloads the row by id and either removes it from the cache (any
     * state other than start or startFinish) or refreshes it; the two branches are complements, so
     * exactly one runs. dataState is unboxed after the write, so it must be non-null.
     */
    public void updateDpriceState(Integer dpriceId, Integer dataState, Integer oldDataState, Integer channelVer) throws ApiException {
        updateStateDpriceModel(dpriceId, dataState, oldDataState,channelVer);
        if(DistributionConstants.dataState_start.intValue()!=dataState.intValue()&&DistributionConstants.dataState_startFinish.intValue()!=dataState.intValue()){
            DisDprice disDprice=getDprice(dpriceId);
            deleteDpriceCache(disDprice);
        }else if(DistributionConstants.dataState_start.intValue()==dataState.intValue()||DistributionConstants.dataState_startFinish.intValue()==dataState.intValue()){
            DisDprice disDprice=getDprice(dpriceId);
            updateDpriceCache(disDprice);
        }
    }

    /**
     * Code-keyed twin of the id-based transition: write, reload by tenant and code, then remove or
     * refresh the cache entry depending on the new state.
     */
    public void updateDpriceStateByCode(String tenantCode,String dpriceCode, Integer dataState, Integer oldDataState,Integer channelVer) throws ApiException {
        updateStateDpriceModelByCode(tenantCode,dpriceCode, dataState, oldDataState,channelVer);
        if(DistributionConstants.dataState_start.intValue()!=dataState.intValue()&&DistributionConstants.dataState_startFinish.intValue()!=dataState.intValue()){
            DisDprice disDprice=getDpriceByCode(tenantCode,dpriceCode);
            deleteDpriceCache(disDprice);
        }else if(DistributionConstants.dataState_start.intValue()==dataState.intValue()||DistributionConstants.dataState_startFinish.intValue()==dataState.intValue()){
            DisDprice disDprice=getDpriceByCode(tenantCode,dpriceCode);
            updateDpriceCache(disDprice);
        }
    }

    @Override
    public void updateDpriceStateByCode(String tenantCode, String dpriceCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateDpriceStateByCode(tenantCode,dpriceCode, dataState, oldDataState,null);
    }

    @Override
    public void updateDprice(DisDpriceDomain disDpriceDomain) throws ApiException {
        String msg = this.checkDprice(disDpriceDomain);
        if (StringUtils.isNotBlank( msg)) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDprice.checkDprice", msg);
        }
        DisDprice oldDisDprice = getDpriceModelById(disDpriceDomain.getDpriceId());
        if (null == oldDisDprice) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDprice.null", "数据为空");
        }
        // makeDprice writes onto oldDisDprice itself, so from here on oldDisDprice and disDprice
        // are the same object holding the merged values.
        DisDprice disDprice = makeDprice(disDpriceDomain, oldDisDprice);
        setDpriceUpdataDefault(disDprice);
        List<DisDpriceConf> disDpriceConfList = disDpriceDomain.getDisDpriceConfList();
        if(ListUtil.isNotEmpty(disDpriceConfList)) {
            // Because of that aliasing, the code and tenant used for the conf replacement are the
            // merged values, not necessarily the ones originally stored.
            deleteDisPriceConfBypriceCode(oldDisDprice.getDpriceCode(),oldDisDprice.getTenantCode());
            for (DisDpriceConf disDpriceConf : disDpriceConfList) {
                setDpriceConfDefault(disDpriceConf);
                disDpriceConf.setDpriceCode(oldDisDprice.getDpriceCode());
            }
            saveDpriceConfBatchModel(disDpriceConfList);
            for (DisDpriceConf disDpriceConf : disDpriceConfList) {
                updateDpriceConfCache(disDpriceConf);
            }
        }

        // Runs after the conf replacement, so the confs are already replaced when this one-row
        // update executes.
        updateDpriceModel(disDprice);
        // Reloaded from the database so the cache branch below sees the stored state.
        oldDisDprice=getDpriceModelById(disDpriceDomain.getDpriceId());
        if (null == oldDisDprice) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDprice.null", "数据为空");
        }
        if(oldDisDprice.getDataState().intValue()!=DistributionConstants.dataState_start.intValue()&&oldDisDprice.getDataState().intValue()!=DistributionConstants.dataState_startFinish.intValue()) {
            deleteDpriceCache(oldDisDprice);
        }else{
            updateDpriceCache(oldDisDprice);
        }
    }

    @Override
    public DisDprice getDprice(Integer dpriceId) {
        DisDprice disDprice =getDpriceModelById(dpriceId);
        return disDprice;
    }

    /**
     * Bulk-deletes every conf row of a price by code and tenant, without a row-count check and
     * without touching the cache; mapper exceptions propagate unwrapped. Blank arguments return
     * without deleting.
     */
    private void deleteDisPriceConfBypriceCode(String dpriceCode,String tenantCode){
        if(StringUtils.isBlank(dpriceCode)||StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("dpriceCode",dpriceCode);
        map.put("tenantCode",tenantCode);
        this.disDpriceConfMapper.deleteDisPriceConfBypriceCode(map);
    }

    @Override
    public void deleteDprice(Integer dpriceId) throws ApiException {
        DisDprice disDprice=getDprice( dpriceId);
        // Throws unless exactly one row is removed, so nothing else runs for an unknown id.
        this.deleteDpriceModel(dpriceId);
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("dpriceCode",disDprice.getDpriceCode());
        map.put("tenantCode",disDprice.getTenantCode());
        // queryDpriceConfModelPage returns null on failure, which the isNotEmpty check treats like
        // having no confs.
        List<DisDpriceConf> disDpriceConfs=queryDpriceConfModelPage(map);
        if(ListUtil.isNotEmpty(disDpriceConfs)) {
            for (DisDpriceConf disDpriceConf:disDpriceConfs) {
                deleteDpriceConfAndCache(disDpriceConf.getDpriceConfId(),disDprice);
            }

        }
        deleteDpriceCache(disDprice);
    }

    @Override
    public QueryResult<DisDprice> queryDpricePage(Map<String, Object> map) {
        logger.error("==1===",map.toString());
        List<DisDprice> disDpriceList = queryDpriceModelPage(map);
        QueryResult<DisDprice> queryResult = new QueryResult<DisDprice>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countDprice(map));
        queryResult.setPageTools(pageTools);
        if(ListUtil.isEmpty(disDpriceList)){
            queryResult.setList(null);
            return queryResult;
        }
        if (MapUtil.isEmpty(map) || null == map.get("dpriceConf")) {
            for (DisDprice disDprice :disDpriceList) {
                disDprice.setDisDpriceConfList(queryDpriceConfModelPage(
                        getQueryMapParam("dpriceCode,tenantCode", new Object[]{disDprice.getDpriceCode(), disDprice.getTenantCode()})));
            }
        }
        queryResult.setList(disDpriceList);
        return queryResult;
    }

    @Override
    public DisDprice getDpriceByCode(String tenantCode, String dpriceCode) throws ApiException {
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("dpriceCode",dpriceCode);
        return  getDpriceModelByCode(map);
    }

    @Override
    public void deleteDpriceByCode(String tenantCode, String dpriceCode) throws ApiException {
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("dpriceCode",dpriceCode);
        DisDprice disDprice=getDpriceByCode( tenantCode,  dpriceCode) ;
        delDpriceModelByCode(map);
        List<DisDpriceConf> disDpriceConfs=queryDpriceConfModelPage(map);
        if(ListUtil.isNotEmpty(disDpriceConfs)) {
            for (DisDpriceConf disDpriceConf:disDpriceConfs) {
                deleteDpriceConfAndCache(disDpriceConf.getDpriceConfId(),disDprice);
            }
        }
        deleteDpriceCache(disDprice);
    }

    @Override
    public String saveDpriceConf(DisDpriceConfDomain disDpriceConfDomain) throws ApiException {
        DisDpriceConf disDpriceConf = createDisDpriceConf(disDpriceConfDomain);
        DisDprice disDprice=getDpriceByCode(disDpriceConf.getTenantCode(),disDpriceConf.getDpriceCode());
        if(null==disDprice){
            throw new ApiException("dis.DisDpriceServiceImpl.saveDpriceConf.disDprice");
        }
        Integer channelVer=disChannelService.updateChannelVer(disDprice.getChannelCode() ,disDprice.getTenantCode());
        updateStateDpriceModelByCode(disDprice.getTenantCode(),disDprice.getDpriceCode(),disDprice.getDataState(),disDprice.getDataState(),channelVer);
        saveDpriceConfModel(disDpriceConf);
        updateDpriceConfCache(disDpriceConf);
        return disDpriceConf.getDpriceConfCode();
    }



    /**
     * Looks up the owning price when none is given. Only when its state equals start or
     * startFinish is it sent to channels, with its conf list replaced by this single conf; the
     * replacement mutates the price object, so a caller reusing it afterwards sees the one-entry
     * list.
     */
    private void sendDpriceConf(DisDprice disDprice,DisDpriceConf disDpriceConf){
        if(null==disDpriceConf){
            return;
        }
        if(null==disDprice){
            disDprice=getDpriceByCode(disDpriceConf.getTenantCode(),disDpriceConf.getDpriceCode());
        }
        if(disDprice.getDataState().equals(DistributionConstants.dataState_start)||disDprice.getDataState().equals(DistributionConstants.dataState_startFinish)){
            List<DisDpriceConf> disDpriceConfList=new ArrayList<DisDpriceConf>();
            disDpriceConfList.add(disDpriceConf);
            disDprice.setDisDpriceConfList(disDpriceConfList);
            disChannelsendBaseService.sendSaveDpriceUpdate(disDprice);
        }

    }

    @Override
    public String saveDpriceConfBatch(List<DisDpriceConfDomain> disDpriceConfDomainList) throws ApiException {
        if (null == disDpriceConfDomainList || disDpriceConfDomainList.isEmpty()) {
            return null;
        }
        List<DisDpriceConf> disDpriceConfList = new ArrayList<DisDpriceConf>();
        String code ="";
        String tenantCode="";
        Map<String,String> map=new HashMap<String,String>();
        // Only the first element is checked; when its dpriceConfValuen is "removeAll" the method
        // returns an empty string and saves nothing.
        if("removeAll".equals(disDpriceConfDomainList.get(0).getDpriceConfValuen())){
            return code;
        }

        for (DisDpriceConfDomain disDpriceConfDomain:disDpriceConfDomainList) {
            DisDpriceConf disDpriceConf = createDisDpriceConf(disDpriceConfDomain);
            code= disDpriceConf.getDpriceConfCode();
            // The generated code is written back to the caller's domain so that sendActiviti can
            // find the stored rows by code.
            disDpriceConfDomain.setDpriceConfCode(disDpriceConf.getDpriceConfCode());
            disDpriceConfList.add(disDpriceConf);
            // Only the last element's tenant survives the loop, and it is used for every price
            // lookup below.
            tenantCode=disDpriceConf.getTenantCode();
            // The map acts as a set of distinct dpriceCodes, so a price shared by several confs
            // gets one version bump.
            map.put(disDpriceConf.getDpriceCode(),disDpriceConf.getDpriceCode());
        }
        saveDpriceConfBatchModel(disDpriceConfList);
        if(MapUtil.isNotEmpty(map)) {
            for(String key : map.keySet()){
                DisDprice disDprice = getDpriceByCode(tenantCode,key);
                // A conf pointing at an unknown price throws here, after the confs were already
                // inserted.
                if(null==disDprice){
                    throw new ApiException("dis.DisDpriceServiceImpl.saveDpriceConfBatch.disDprice");
                }
                Integer channelVer=disChannelService.updateChannelVer(disDprice.getChannelCode() ,disDprice.getTenantCode());
                updateStateDpriceModelByCode(disDprice.getTenantCode(),disDprice.getDpriceCode(),disDprice.getDataState(),disDprice.getDataState(),channelVer);
            }
        }
        for (DisDpriceConf disDpriceConf : disDpriceConfList) {

            updateDpriceConfCache(disDpriceConf);
        }

        //向中台发送审批流
        if("2020050600004084".equals(disDpriceConfDomainList.get(0).getTenantCode())){
            // The tenant test looks only at the first element. Approval runs after the insert and
            // the caching, and sendActiviti then moves the stored rows to state 13.
            sendActiviti(disDpriceConfDomainList);
        }

        return code;
    }
    /**
     * 发送审批单
     * @param disDpriceConfDomainList
     */
    private void sendActiviti(List<DisDpriceConfDomain> disDpriceConfDomainList) {
        //查询skuCode在该sku中的价格
        StringBuffer skuCodeStr = new StringBuffer();
        StringBuffer codes = new StringBuffer();
        // Builds two comma-joined lists with a trailing comma, e.g. sku codes "A,B," and conf
        // codes "c1,c2,". The conf codes must already be set on each domain: saveDpriceConfBatch
        // writes them back, while saveDpriceToApprovalProcess relies on its caller.
        for (DisDpriceConfDomain disDpriceConf:disDpriceConfDomainList){
            skuCodeStr.append(disDpriceConf.getDpriceConfValueno());
            skuCodeStr.append(",");
            codes.append(disDpriceConf.getDpriceConfCode());
            codes.append(",");
        }
        Map<String, Object> skuMap = new HashMap<>();
        Map<String, Object> skuMapStr = new HashMap<>();
        // The query parameters are serialized to JSON and passed under the single key "map" to
        // rs.sku.querySkuOnePage; a blank reply throws ApiException carrying the parameters.
        skuMapStr.put("skuCodeStr", skuCodeStr.toString());
        skuMapStr.put("tenantCode",disDpriceConfDomainList.get(0).getTenantCode());
        skuMap.put("map", JsonUtil.buildNormalBinder().toJson(skuMapStr));
        String result = this.internalInvoke("rs.sku.querySkuOnePage", skuMap);
        if (StringUtils.isBlank(result)) {
            throw new ApiException("dis.DisDpriceServiceImpl.sendActivitiData.ex", "查询sku数据错误！参数-"+ JsonUtil.buildNormalBinder().toJson(skuMap));
        }
        QueryResult qr = JsonUtil.buildNormalBinder().getJsonToObject(result, QueryResult.class);
        String s = JsonUtil.buildNormalBinder().toJson(qr.getList());
        // SKUs are indexed by skuCode; if the reply repeats a code, the later entry wins.
        Map<String,JSONObject> jsonObjectMap = new HashMap<>();
        if(StringUtils.isNotBlank(result)){
            JSONArray jsonObjects = JSONArray.json2array(s);
            for (JSONObject skuObject : jsonObjects) {
                jsonObjectMap.put(skuObject.getString("skuCode"),skuObject);
            }
        }
        //用于判断预警级别
        BigDecimal gjjlPrice = BigDecimal.ZERO;
        BigDecimal dqPrice = BigDecimal.ZERO;
        BigDecimal pqPrice = BigDecimal.ZERO;
        BigDecimal gjyzPrice = BigDecimal.ZERO;
        BigDecimal gjPrice = BigDecimal.ZERO;
        BigDecimal payPrice = BigDecimal.ZERO;
        // For each conf, index ends as the highest-numbered threshold the conf price is strictly
        // below, because each later check overwrites it: pricesetBaseprice 1, pricesetAsprice 2,
        // pricesetPrefprice 3, pricesetInsideprice 4, goodsTopweight 5. Example: price 8 against
        // thresholds 10, 7, 9 and two absent ones gives 1, stays 1, then 3. Absent thresholds are
        // skipped.
        int index = 0;
        int max=0;
        for (DisDpriceConfDomain disDpriceConfDomain : disDpriceConfDomainList) {
            index = 0;
            // A conf whose sku is missing from the reply is logged and skipped, contributing no
            // level.
            JSONObject jsonObject = jsonObjectMap.get(disDpriceConfDomain.getDpriceConfValueno());
            if(jsonObject == null){
                logger.error("dis.DisDpriceServiceImpl.sendActiviti.skuCode is null",disDpriceConfDomain.getDpriceConfValueno());
                continue;
            }
            if(jsonObject.getBigDecimal("pricesetBaseprice") != null) {
                if (disDpriceConfDomain.getDpriceConfPrice().compareTo(jsonObject.getBigDecimal("pricesetBaseprice")) < 0) {
                    index = 1;
                }
            }
            if(jsonObject.getBigDecimal("pricesetAsprice") != null) {
                if (disDpriceConfDomain.getDpriceConfPrice().compareTo(jsonObject.getBigDecimal("pricesetAsprice")) < 0) {
                    index = 2;
                }
            }
            if(jsonObject.getBigDecimal("pricesetPrefprice") != null) {
                if (disDpriceConfDomain.getDpriceConfPrice().compareTo(jsonObject.getBigDecimal("pricesetPrefprice")) < 0) {
                    index = 3;
                }
            }
            if(jsonObject.getBigDecimal("pricesetInsideprice") != null) {
                if (disDpriceConfDomain.getDpriceConfPrice().compareTo(jsonObject.getBigDecimal("pricesetInsideprice")) < 0) {
                    index = 4;
                }
            }
            if(jsonObject.getBigDecimal("goodsTopweight") != null) {
                if (disDpriceConfDomain.getDpriceConfPrice().compareTo(jsonObject.getBigDecimal("goodsTopweight")) < 0) {
                    index = 5;
                }
            }
            // 5 is the highest level, so the first conf reaching it supplies the prices and the
            // loop stops.
            if(index == 5){
                gjjlPrice = jsonObject.getBigDecimal("pricesetBaseprice");
                dqPrice = jsonObject.getBigDecimal("pricesetAsprice");
                pqPrice = jsonObject.getBigDecimal("pricesetPrefprice");
                gjyzPrice = jsonObject.getBigDecimal("pricesetInsideprice");
                gjPrice = jsonObject.getBigDecimal("goodsTopweight");
                payPrice = disDpriceConfDomain.getDpriceConfPrice();
                break;
            }
            // Strictly greater, so among confs at the same level the earliest supplies the prices;
            // if no conf undercuts any threshold, all six values stay zero.
            if(index > max){
                max = index;
                gjjlPrice = jsonObject.getBigDecimal("pricesetBaseprice");
                dqPrice = jsonObject.getBigDecimal("pricesetAsprice");
                pqPrice = jsonObject.getBigDecimal("pricesetPrefprice");
                gjyzPrice = jsonObject.getBigDecimal("pricesetInsideprice");
                gjPrice = jsonObject.getBigDecimal("goodsTopweight");
                payPrice = disDpriceConfDomain.getDpriceConfPrice();
            }
        }
        // Reloads the stored conf rows by the comma-joined conf codes through colName and
        // colValue, then moves each to state 13, passing its current state as the expected old
        // state.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode",disDpriceConfDomainList.get(0).getTenantCode());
        paramMap.put("colName","DPRICE_CONF_CODE");
        paramMap.put("colValue",codes.toString());
        // confList is read before the state change, and these objects are not modified by it, so
        // the list sent for approval still carries each row's earlier state.
        List<DisDpriceConf> confList =queryDpriceConfPage(paramMap).getList();
        for (DisDpriceConf disDpriceConf : confList) {
            updateStateDpriceConfModel(disDpriceConf.getDpriceConfId(),13,disDpriceConf.getDataState());
        }
        // The business key, the starter and the title come from the price of the first element;
        // confs of other prices in the same list still travel in confList.
        DisDpriceConfDomain disDpriceConfDomain = disDpriceConfDomainList.get(0);
        DisDprice disDprice = getDpriceByCode(disDpriceConfDomain.getTenantCode(),disDpriceConfDomain.getDpriceCode());
        //审批流入参
        Map<String, Object> actParamMap = new HashMap<>();
        Map<String, Object> sendparamMap = new HashMap<>();
        // 公共部分map
        ActCommonDomain actCommonDomain = new ActCommonDomain();
        actCommonDomain.setTenantCode(disDprice.getTenantCode());
        actCommonDomain.setBusinessKey(disDprice.getDpriceCode());
        actCommonDomain.setInterfaceType("DisDpriceDomain");
        actCommonDomain.setCallUrl("dis.dprice.updateAuditCall");
        // sendparamMap is attached by reference and filled afterwards; this works because
        // actCommonDomain is serialized only at the toJson call further down.
        actCommonDomain.setParamMap(sendparamMap);
        actCommonDomain.setStartUserType("1");
        actCommonDomain.setStartUser(disDprice.getMemberCode());
        actCommonDomain.setStartName(disDprice.getMemberName());
        actCommonDomain.setUserCode(disDprice.getMemberCode());
        //涉及到的信息放到这里
        //确认记录价格
        sendparamMap.put("gjjlPrice",gjjlPrice);
        sendparamMap.put("pqPrice",pqPrice);
        sendparamMap.put("dqPrice",dqPrice);
        sendparamMap.put("gjyzPrice",gjyzPrice);
        sendparamMap.put("gjPrice",gjPrice);
        //待审批价格
        sendparamMap.put("payPrice",payPrice);
        sendparamMap.put("disDprice",disDprice);
        sendparamMap.put("confList",confList);
        // The title joins the price id and name with a hyphen, e.g. "17-Standard".
        sendparamMap.put("title",disDprice.getDpriceId()+"-"+disDprice.getDpriceName());
        actParamMap.put("actCommonDomain", JsonUtil.buildNormalBinder().toJson(actCommonDomain));
        // The reply of the process start is not read.
        this.internalInvoke("act.actCommonService.activateProcess", actParamMap);
    }
    @Override
    public void delDpriceConfByGoods(DisDpriceConfDomain disDpriceConfDomain) throws ApiException {
        if (null == disDpriceConfDomain) {
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("dpriceCode",disDpriceConfDomain.getDpriceCode());
        map.put("dpriceConfType",disDpriceConfDomain.getDpriceConfType());
        map.put("dpriceConfValue",disDpriceConfDomain.getDpriceConfValue());
        map.put("tenantCode",disDpriceConfDomain.getTenantCode());
        List<DisDpriceConf> confList=queryDpriceConfModelPage(map);
        if (ListUtil.isNotEmpty(confList)){
            deleteDpriceConf(confList.get(0).getDpriceConfId());
        }

    }

    @Override
    public void saveOrUpdateDpriceBatch(List<DisDpriceDomain> disDpriceDomainList) throws ApiException {
        if (ListUtil.isEmpty(disDpriceDomainList)) {
            logger.error(".saveOrUpdateDpriceBatch","disDpriceDomainList is null");
            return;
        }
        for (DisDpriceDomain disDpriceDomain : disDpriceDomainList) {
            if (disDpriceDomain.getDpriceId() == null) {
                saveDprice(disDpriceDomain);
            } else {
                updateDprice(disDpriceDomain);
            }
        }
    }

    /**
     * 审批回调：修改价格设置的审批结果
     * @param map
     */
    @Override
    public void updateAuditCall(Map<String , Object> map) throws ApiException {
        // auditStatus is mandatory, and auditUserCode and auditUserName are converted with
        // toString, so they must be present too. confList is rebuilt as typed rows by serializing
        // whatever the map holds and parsing it back.
        Map<String , Object> paramMap = new HashMap<>();
        Map<String , Object> disMap = new HashMap<>();
        logger.error("dis.DisDpriceServiceImpl.updateAuditCall:传入参数-", JsonUtil.buildNormalBinder().toJson(map));

        if(map.get("auditStatus") == null){
            throw new ApiException("dis.DisDpriceServiceImpl.updateAuditCall.ex", "审批参数错误！");
        }
        String auditStatus = map.get("auditStatus").toString();
        List<DisDpriceConf> confList = (List<DisDpriceConf>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(map.get("confList")),DisDpriceConf.class);
        paramMap.put("userCode",map.get("auditUserCode").toString());
        paramMap.put("userName",map.get("auditUserName").toString());
        StringBuffer sb = new StringBuffer();
        // On "YES" each conf gets state 1 and a memo of its price plus the status, e.g. 12.50
        // gives "12.50-YES", written with a full update that must hit exactly one row. The sku
        // codes are joined without a trailing comma, e.g. "A,B".
        if("YES".equals(auditStatus)){
            List<String> skuIdList = new ArrayList<>();
            for (DisDpriceConf dis : confList){
                dis.setDataState(1);
                dis.setMemo(dis.getDpriceConfPrice().toString()+"-"+auditStatus);
                updateDpriceConfModel(dis);
                skuIdList.add(dis.getDpriceConfValueno());
                // A separator goes before every code except the first.
                if(StringUtils.isNotBlank(sb.toString())){
                    sb.append(",");
                }
                sb.append(dis.getDpriceConfValueno());
            }
            // Caching runs only after every row was updated, so a failed update leaves the cache
            // untouched.
            for (DisDpriceConf dis : confList){
                updateDpriceConfCache(dis);
            }
            try {
                // Goods ids are resolved with the first conf's tenant. The sold-out and shelve
                // calls are sent in that order, and any failure is only logged, so the stored
                // audit result stays.
                List<Integer> goodsIds = getGoodsIds(sb.toString(),confList.get(0).getTenantCode());
                disMap.put("goodsIds",goodsIds);
                this.internalInvoke("rs.resource.sendUpdateSoldOutGoods", disMap);
                disMap.clear();
                disMap.put("goodsIds",goodsIds);
                this.internalInvoke("rs.resource.sendUpdateShelveGoods", disMap);
            } catch (Exception e) {
                logger.error(".updateAuditCall","商品上下架失败！",e);
            }
        } else {
            // Any other status moves each conf out of state 13 to the state the callback carries;
            // when that confList is the one built by sendActiviti, it holds each row's state from
            // before the switch to 13.
            for (DisDpriceConf dis : confList){
                //内控审批不通过修改
                updateStateDpriceConfModel(dis.getDpriceConfId(),dis.getDataState(),13);
            }
        }
    }

    /**
     * Queries rs.resourceGoods.queryRsGoodsSkuPage with the comma-joined sku codes and the tenant,
     * serialized with the non-null binder so null fields are left out, and collects goodsId from
     * every returned entry. Several skus of one goods item add the same id more than once. A blank
     * or unparsable reply is only logged.
     */
    private List<Integer> getGoodsIds(String skuCodes,String tenantCode) {
        List<Integer> goodsIds = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("skuCode", skuCodes);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> invokeQueryMap = new HashMap<>();
        invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        String goodsStr = this.internalInvoke("rs.resourceGoods.queryRsGoodsSkuPage", invokeQueryMap);
        if (StringUtils.isBlank(goodsStr)) {
            logger.error("dis.DisDpriceServiceImpl.getGoodsIds:未查询到商品信息！-", JsonUtil.buildNormalBinder().toJson(invokeQueryMap));
        }
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(goodsStr, QueryResult.class);
        if(null == queryResult){
            logger.error("dis.DisDpriceServiceImpl.getGoodsIds:未查询到商品信息1！-", JsonUtil.buildNormalBinder().toJson(invokeQueryMap));
        }
        JSONArray skuListArr = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(queryResult.getList()));
        for (JSONObject jsonObject : skuListArr) {
            goodsIds.add(jsonObject.getInteger("goodsId"));
        }
        return goodsIds;
    }

    /**
     * 调用审批流
     * @param disDpriceConfDomainList
     */
    @Override
    public void saveDpriceToApprovalProcess(List<DisDpriceConfDomain> disDpriceConfDomainList) throws ApiException {
        if (null == disDpriceConfDomainList || disDpriceConfDomainList.isEmpty()) {
            return;
        }
        sendActiviti(disDpriceConfDomainList);
    }

    @Override
    public String saveDpriceConfBatchByGoods(List<DisDpriceConfDomain> disDpriceConfDomainList) throws ApiException {
        if (null == disDpriceConfDomainList || disDpriceConfDomainList.isEmpty()) {
            return null;
        }
        List<DisDpriceConf> disDpriceConfList = new ArrayList<DisDpriceConf>();
        String code ="";
        Map<String,Object> map=new HashMap<String,Object>();
        DisDpriceConf oldDisDpriceConf=null;
        for (DisDpriceConfDomain disDpriceConfDomain:disDpriceConfDomainList) {
            // The same map is reused, and all four keys are overwritten on each pass, so no filter
            // value carries over between elements.
            map.put("dpriceCode",disDpriceConfDomain.getDpriceCode());
            map.put("dpriceConfType",disDpriceConfDomain.getDpriceConfType());
            map.put("dpriceConfValue",disDpriceConfDomain.getDpriceConfValue());
            map.put("tenantCode",disDpriceConfDomain.getTenantCode());
            List<DisDpriceConf> confList=queryDpriceConfModelPage(map);
            if(ListUtil.isNotEmpty(confList)){
                oldDisDpriceConf=confList.get(0);
                disDpriceConfDomain.setDpriceConfId(oldDisDpriceConf.getDpriceConfId());
                disDpriceConfDomain.setDpriceConfCode(oldDisDpriceConf.getDpriceConfCode());
                updateDpriceConf(disDpriceConfDomain);
            }else{
                DisDpriceConf disDpriceConf = createDisDpriceConf(disDpriceConfDomain);
                code= disDpriceConf.getDpriceConfCode();
                disDpriceConfList.add(disDpriceConf);
            }

        }
        saveDpriceConfBatchModel(disDpriceConfList);
        for (DisDpriceConf disDpriceConf : disDpriceConfList) {
            updateDpriceConfCache(disDpriceConf);
        }

        return code;
    }

    @Override
    public void updateDpriceConfState(Integer dpriceConfId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDpriceConfModel(dpriceConfId, dataState, oldDataState);
        DisDpriceConf disDpriceConf=getDpriceConf(dpriceConfId);
        if(-1==dataState){
            deleteDpriceConfCache(disDpriceConf,null);
        }else{
            updateDpriceConfCache(disDpriceConf);
        }
    }

    @Override
    public void updateDpriceConfStateByCode(String tenantCode, String dpriceConfCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDpriceConfModelByCode(tenantCode,dpriceConfCode, dataState, oldDataState);
        DisDpriceConf disDpriceConf=getDpriceConfByCode(tenantCode,dpriceConfCode);
        if(-1==dataState){
            deleteDpriceConfCache(disDpriceConf,null);
        }else{
            updateDpriceConfCache(disDpriceConf);
        }
    }

    @Override
    public void updateDpriceConf(DisDpriceConfDomain disDpriceConfDomain) throws ApiException {
        String msg = this.checkDpriceConf(disDpriceConfDomain);
        if (StringUtils.isNotBlank( msg)) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDpriceConf.checkDpriceConf", msg);
        }
        DisDpriceConf oldDisDpriceConf = getDpriceConfModelById(disDpriceConfDomain.getDpriceConfId());
        if (null == oldDisDpriceConf) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDpriceConf.null", "数据为空");
        }
        DisDpriceConf disDpriceConf = makeDpriceConf(disDpriceConfDomain, oldDisDpriceConf);
        setDpriceConfUpdataDefault(disDpriceConf);
        updateDpriceConfModel(disDpriceConf);
        updateDpriceConfCache(disDpriceConf);
    }

    @Override
    public DisDpriceConf getDpriceConf(Integer dpriceConfId) {
        return getDpriceConfModelById(dpriceConfId);
    }

    @Override
    public void deleteDpriceConf(Integer dpriceConfId) throws ApiException {
        DisDpriceConf disDpriceConf=getDpriceConf( dpriceConfId);
        this.deleteDpriceConfModel(dpriceConfId);
        deleteDpriceConfCache(disDpriceConf,null);

        if("2020050600004084".equals(disDpriceConf.getTenantCode())){
            try {
                Map<String , Object> disMap = new HashMap<>();
                List<Integer> goodsIds = getGoodsIds(disDpriceConf.getDpriceConfValueno(),disDpriceConf.getTenantCode());
                disMap.put("goodsIds",goodsIds);
                this.internalInvoke("rs.resource.sendUpdateSoldOutGoods", disMap);
                disMap.clear();
                disMap.put("goodsIds",goodsIds);
                this.internalInvoke("rs.resource.sendUpdateShelveGoods", disMap);
            } catch (Exception e) {
                this.logger.error(SYS_CODE, "删除商品价格设置，上下架商品失败！skuId=" + disDpriceConf.getDpriceConfValuename());
            }
        }
    }

    /**
     * Same steps as deleteDpriceConf, but the owning price is passed in, so the cache removal
     * still works after the price row itself was deleted.
     */
    private void deleteDpriceConfAndCache(Integer dpriceConfId,DisDprice disDprice) throws ApiException {
        DisDpriceConf disDpriceConf=getDpriceConf( dpriceConfId);
        this.deleteDpriceConfModel(dpriceConfId);
        deleteDpriceConfCache(disDpriceConf,disDprice);
        if("2020050600004084".equals(disDpriceConf.getTenantCode())){
            try {
                Map<String , Object> disMap = new HashMap<>();
                List<Integer> goodsIds = getGoodsIds(disDpriceConf.getDpriceConfValueno(),disDpriceConf.getTenantCode());
                disMap.put("goodsIds",goodsIds);
                this.internalInvoke("rs.resource.sendUpdateSoldOutGoods", disMap);
                disMap.clear();
                disMap.put("goodsIds",goodsIds);
                this.internalInvoke("rs.resource.sendUpdateShelveGoods", disMap);
            } catch (Exception e) {
                this.logger.error(SYS_CODE, "删除商品价格设置，上下架商品失败！skuId=" + disDpriceConf.getDpriceConfValuename());
            }
        }
    }

    @Override
    public void deleteBatchDpriceConf(List<Integer> dpriceConfIdList) throws ApiException {
        for (Integer dpriceConfId :dpriceConfIdList) {
            deleteDpriceConf(dpriceConfId);
        }
    }

    @Override
    public QueryResult<DisDpriceConf> queryDpriceConfPage(Map<String, Object> map) {
        List<DisDpriceConf> disDpriceConfList = queryDpriceConfModelPage(map);
        QueryResult<DisDpriceConf> queryResult = new QueryResult<DisDpriceConf>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countDpriceConf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDpriceConfList);
        return queryResult;
    }

    @Override
    public DisDpriceConf getDpriceConfByCode(String tenantCode, String dpriceConfCode) throws ApiException {
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("dpriceConfCode",dpriceConfCode);
        return getDpriceConfModelByCode(map);
    }

    @Override
    public void deleteDpriceConfByCode(String tenantCode, String dpriceConfCode) throws ApiException {
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("dpriceConfCode",dpriceConfCode);
        DisDpriceConf disDpriceConf=getDpriceConfByCode(tenantCode, dpriceConfCode);
        delDpriceConfModelByCode(map);
        deleteDpriceConfCache(disDpriceConf,null);
    }

    @Override
    public String saveDpriceConfbak(DisDpriceConfbakDomain disDpriceConfbakDomain) throws ApiException {
        DisDpriceConfbak disDpriceConfbak = createDisDpriceConfbak(disDpriceConfbakDomain);
        saveDpriceConfbakModel(disDpriceConfbak);
        return disDpriceConfbak.getDpriceConfbakCode();
    }

    @Override
    public String saveDpriceConfbakBatch(List<DisDpriceConfbakDomain> disDpriceConfbakDomainList) throws ApiException {
        if (null == disDpriceConfbakDomainList || disDpriceConfbakDomainList.isEmpty()) {
            return null;
        }
        List<DisDpriceConfbak> disDpriceConfbakList = new ArrayList<DisDpriceConfbak>();
        String code ="";
        for (DisDpriceConfbakDomain disDpriceConfbakDomain:disDpriceConfbakDomainList) {
            DisDpriceConfbak disDpriceConfbak = createDisDpriceConfbak(disDpriceConfbakDomain);
            code= disDpriceConfbak.getDpriceConfbakCode();
            disDpriceConfbakList.add(disDpriceConfbak);
        }
        saveDpriceConfbakBatchModel(disDpriceConfbakList);
        return code;
    }

    @Override
    public void updateDpriceConfbakState(Integer dpriceConfbakId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDpriceConfbakModel(dpriceConfbakId, dataState, oldDataState);
    }

    @Override
    public void updateDpriceConfbakStateByCode(String tenantCode,String dpriceConfbakCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDpriceConfbakModelByCode(tenantCode,dpriceConfbakCode, dataState, oldDataState);
    }

    @Override
    public void updateDpriceConfbak(DisDpriceConfbakDomain disDpriceConfbakDomain) throws ApiException {
        String msg = this.checkDpriceConfbak(disDpriceConfbakDomain);
        if (StringUtils.isNotBlank( msg) ) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDpriceConfbak.checkDpriceConfbak", msg);
        }
        DisDpriceConfbak oldDisDpriceConfbak = getDpriceConfbakModelById(disDpriceConfbakDomain.getDpriceConfbakId());
        if (null == oldDisDpriceConfbak) {
            throw new ApiException("dis.DisDpriceServiceImpl.updateDpriceConfbak.null", "数据为空");
        }
        DisDpriceConfbak disDpriceConfbak = makeDpriceConfbak(disDpriceConfbakDomain, oldDisDpriceConfbak);
        setDpriceConfbakUpdataDefault(disDpriceConfbak);
        updateDpriceConfbakModel(disDpriceConfbak);
    }

    @Override
    public DisDpriceConfbak getDpriceConfbak(Integer dpriceConfbakId) {
        return getDpriceConfbakModelById(dpriceConfbakId);
    }

    @Override
    public void deleteDpriceConfbak(Integer dpriceConfbakId) throws ApiException {
        deleteDpriceConfbakModel(dpriceConfbakId);
    }



    @Override
    public QueryResult<DisDpriceConfbak> queryDpriceConfbakPage(Map<String, Object> map) {
        List<DisDpriceConfbak> disDpriceConfbakList = queryDpriceConfbakModelPage(map);
        QueryResult<DisDpriceConfbak> queryResult = new QueryResult<DisDpriceConfbak>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countDpriceConfbak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDpriceConfbakList);
        return queryResult;
    }

    @Override
    public DisDpriceConfbak getDpriceConfbakByCode(String tenantCode, String dpriceConfbakCode) throws ApiException {
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("dpriceConfbakCode",dpriceConfbakCode);
        return getDpriceConfbakModelByCode(map);
    }

    @Override
    public void deleteDpriceConfbakByCode(String tenantCode, String dpriceConfbakCode) throws ApiException {
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("dpriceConfbakCode",dpriceConfbakCode);
        delDpriceConfbakModelByCode(map);
    }

    /**
     * Sets a blank channel to "all" on the object itself so the field name matches the loader's,
     * deletes the price's two per-price hashes, then rewrites the channel list without any entry
     * of this dpriceCode. If no list is cached, nothing more happens. An emptied list passes
     * through disDomainsort, which returns null for it.
     */
    private void deleteDpriceCache(DisDprice disDprice){
            if(null==disDprice){
                return ;
            }
            if(StringUtils.isBlank(disDprice.getChannelCode())){
                disDprice.setChannelCode("all");
            }
            SupDisUtil.del(cachekey_key+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode());
            SupDisUtil.del(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode());
            String json=SupDisUtil.getRemotMap(cachekey,disDprice.getChannelCode()+"-"+disDprice.getTenantCode());
            if(StringUtils.isBlank(json)){
                return ;
            }
            List<DisDpriceDomain> dlist=(List<DisDpriceDomain>) JsonUtil.buildNormalBinder().getJsonToList(json,DisDpriceDomain.class);
            List<DisDpriceDomain> dlist2= new ArrayList<>();
            if(ListUtil.isNotEmpty(dlist)){
                for(DisDpriceDomain disDpriceDomain2:dlist){
                    if(disDpriceDomain2.getDpriceCode().equals(disDprice.getDpriceCode())){
                        continue;
                    }
                    dlist2.add(disDpriceDomain2);
                }
            }
            SupDisUtil.setMapVer(cachekey,disDprice.getChannelCode()+"-"+disDprice.getTenantCode(),JsonUtil.buildNormalBinder().toJson(disDomainsort(dlist2)));
    }
    /**
     * Builds the same value-hash field the writers use: for "=" and "!=" it is type-term-value,
     * e.g. "T-=-V", otherwise type-term, e.g. "T->". Only that field is removed; the type-term
     * entry in the key hash stays, since other confs may share it. A blank term is first set to
     * "=" on the object, and the owning price is looked up when not given.
     */
    private void deleteDpriceConfCache(DisDpriceConf disDpriceConf,DisDprice disDprice){
        if(null==disDpriceConf){
            return ;
        }
        if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm())){
            disDpriceConf.setDpriceConfTerm("=");
        }
        if(null==disDprice){
            disDprice=getDpriceByCode(disDpriceConf.getTenantCode(),disDpriceConf.getDpriceCode());
        }
        if(disDpriceConf.getDpriceConfTerm().equals("=")||disDpriceConf.getDpriceConfTerm().equals("!=")){
            SupDisUtil.delMapVer(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode(),new String[]{disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm()+"-"+disDpriceConf.getDpriceConfValue()});
        }else{
            SupDisUtil.delMapVer(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode(),new String[]{disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm()});
        }
        // Also sends the price to channels when it is in a started state.
        sendDpriceConf(disDprice,disDpriceConf);
    }



    /**
     * Rebuilds both per-price hashes from every stored conf row of the price, or deletes them when
     * there are none; for terms other than "=" and "!=", several confs with the same type and term
     * collapse into one value field, the last in query order winning. The price is then upserted
     * into its channel-tenant list: an entry with the same dpriceCode is replaced in place,
     * otherwise appended, and the list is re-sorted by weight.
     */
    private void updateDpriceCache(DisDprice disDprice){
        if(null==disDprice){
            return ;
        }
        DisDpriceDomain disDpriceDomain =makeDisDpriceDomain(disDprice);
        Map<String,Object> confparammap=new HashMap<String,Object>();
        confparammap.put("dpriceCode",disDprice.getDpriceCode());
        confparammap.put("tenantCode",disDprice.getTenantCode());
        List<DisDpriceConf> upcachelist = queryDpriceConfModelPage(confparammap);
        if(ListUtil.isNotEmpty(upcachelist)){
            Map<String,String> keymap= new HashMap<String,String>();
            Map<String,String> valuemap= new HashMap<String,String>();
            for(DisDpriceConf disDpriceConf:upcachelist){
                if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm())){
                    disDpriceConf.setDpriceConfTerm("=");
                }
                keymap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(),disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm());
                if(disDpriceConf.getDpriceConfTerm().equals("=")||disDpriceConf.getDpriceConfTerm().equals("!=")){
                    valuemap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm()+"-"+disDpriceConf.getDpriceConfValue(),JsonUtil.buildNormalBinder().toJson(disDpriceConf));
                }else{
                    valuemap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(),JsonUtil.buildNormalBinder().toJson(disDpriceConf));
                }

            }
            SupDisUtil.setMapVer(cachekey_key+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode(),keymap);
            SupDisUtil.setMapVer(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode(),valuemap);
        }else{
            SupDisUtil.del(cachekey_key+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode());
            SupDisUtil.del(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode());
        }
        // The channel list field is named channelCode-tenantCode, e.g. "all-T1".
        String json=SupDisUtil.getRemotMap(cachekey,disDprice.getChannelCode()+"-"+disDprice.getTenantCode());
        if(StringUtils.isBlank(json)){
            List<DisDpriceDomain> dlist= new ArrayList<DisDpriceDomain>();
            dlist.add(disDpriceDomain);
            SupDisUtil.setMapVer(cachekey,disDprice.getChannelCode()+"-"+disDprice.getTenantCode(),JsonUtil.buildNormalBinder().toJson(disDomainsort(dlist)));
        }else{
            List<DisDpriceDomain> dlist=(List<DisDpriceDomain>) JsonUtil.buildNormalBinder().getJsonToList(json,DisDpriceDomain.class);
            List<DisDpriceDomain> redlist=new ArrayList<DisDpriceDomain>();
            if(ListUtil.isNotEmpty(dlist)){
                boolean flag=false;
                for(DisDpriceDomain disDpriceDomain2:dlist){
                    if(disDpriceDomain2.getDpriceCode().equals(disDprice.getDpriceCode())){
                        flag=true;
                        redlist.add(disDpriceDomain);
                    }else{
                        redlist.add(disDpriceDomain2);
                    }
                }
                if(!flag){
                    redlist.add(disDpriceDomain);
                }

            }else{
                redlist.add(disDpriceDomain);
            }
            SupDisUtil.setMapVer(cachekey,disDprice.getChannelCode()+"-"+disDprice.getTenantCode(),JsonUtil.buildNormalBinder().toJson(disDomainsort(redlist)));
        }
    }

    /**
     * Writes one field into each per-price hash, with the same field naming as the rebuild, then
     * calls sendDpriceConf without a price so the owner is looked up by code. The channel-level
     * list is not touched.
     */
    private void updateDpriceConfCache(DisDpriceConf disDpriceConf){
        if(null==disDpriceConf){
            return ;
        }
        if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm())){
            disDpriceConf.setDpriceConfTerm("=");
        }
        SupDisUtil.setMapVer(cachekey_key+"-"+disDpriceConf.getDpriceCode()+"-"+disDpriceConf.getTenantCode(),disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(),disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm());
        if(disDpriceConf.getDpriceConfTerm().equals("=")||disDpriceConf.getDpriceConfTerm().equals("!=")){
            SupDisUtil.setMapVer(cachekey_value+"-"+disDpriceConf.getDpriceCode()+"-"+disDpriceConf.getTenantCode(),disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm()+"-"+disDpriceConf.getDpriceConfValue(),JsonUtil.buildNormalBinder().toJson(disDpriceConf));
        }else{
            SupDisUtil.setMapVer(cachekey_value+"-"+disDpriceConf.getDpriceCode()+"-"+disDpriceConf.getTenantCode(),disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(),JsonUtil.buildNormalBinder().toJson(disDpriceConf));
        }
        sendDpriceConf(null,disDpriceConf);

    }

    /**
     * Cache layout: this hash maps channelCode-tenantCode to a weight-sorted JSON list of price
     * domains. The two keys below are prefixes; each price gets its own hashes named
     * prefix-dpriceCode-tenantCode, one listing type-term pairs and one mapping the value field to
     * the conf JSON.
     */
    private String cachekey="DisDpriceConf-channelCode";
    private String cachekey_key="DisDpriceConf-channelCode-key";
    private String cachekey_value="DisDpriceConf-channelCode-value";
    /**
     * Injected through its setter; used to send price changes to channels from sendDpriceConf and
     * the batch state methods.
     */
    DisChannelsendBaseService disChannelsendBaseService;

    @Override
    public void queryDpriceLoadCache(){
        logger.info("DisDpriceService.queryDpriceLoadCache","===========start==========");
        Map<String,Object> parammap=new HashMap<String,Object>();
        parammap.put("dataStateStr","2,4");
        List<DisDprice> disDpriceList=queryDpriceModelPage(parammap);
        if(null != disDpriceList && !disDpriceList.isEmpty()){
            Map<String,String> ddMap=new ConcurrentHashMap<String,String>();
            Map<String,Object> confparammap=new HashMap<String,Object>();
            Map<String,List<DisDpriceDomain>> ddListMap=new ConcurrentHashMap<String,List<DisDpriceDomain>>();
            for (DisDprice disDprice :disDpriceList) {
                if(StringUtils.isBlank(disDprice.getChannelCode())){
                    disDprice.setChannelCode("all");
                }
                DisDpriceDomain disDpriceDomain =makeDisDpriceDomain(disDprice);
                // confparammap is shared across iterations; both keys are overwritten each time.
                confparammap.put("dpriceCode",disDprice.getDpriceCode());
                confparammap.put("tenantCode",disDprice.getTenantCode());
                List<DisDpriceConf> upcachelist = queryDpriceConfModelPage(confparammap);
                if(ListUtil.isNotEmpty(upcachelist)){
                    Map<String,String> keymap= new HashMap<String,String>();
                    Map<String,String> valuemap= new HashMap<String,String>();
                    for(DisDpriceConf disDpriceConf:upcachelist){
                        if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm())){
                            disDpriceConf.setDpriceConfTerm("=");
                        }
                        keymap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(),disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm());
                        if(disDpriceConf.getDpriceConfTerm().equals("=")||disDpriceConf.getDpriceConfTerm().equals("!=")){
                            valuemap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm()+"-"+disDpriceConf.getDpriceConfValue(),JsonUtil.buildNormalBinder().toJson(disDpriceConf));
                        }else{
                            valuemap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(),JsonUtil.buildNormalBinder().toJson(disDpriceConf));
                        }
                    }
                    SupDisUtil.setMapVer(cachekey_key+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode(),keymap);
                    SupDisUtil.setMapVer(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode(),valuemap);
                }else{
                    SupDisUtil.del(cachekey_key+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode());
                    SupDisUtil.del(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode());
                }
                List<DisDpriceDomain> dlist=ddListMap.get(disDprice.getChannelCode()+"-"+disDprice.getTenantCode());
                if(null==dlist){
                    dlist= new ArrayList<DisDpriceDomain>();
                    ddListMap.put(disDprice.getChannelCode()+"-"+disDprice.getTenantCode(),dlist);
                }
                dlist.add(disDpriceDomain);
            }
            for(String key : ddListMap.keySet()){
                ddMap.put(key,JsonUtil.buildNormalBinder().toJson(disDomainsort(ddListMap.get(key))));
            }
            SupDisUtil.setMapVer(cachekey,ddMap);
            logger.info("DisDpriceService.queryDpriceLoadCache","===========add-end==========");
            return ;
        }
        // The old content is read before the hash is deleted, because it is the only record of
        // which per-price hashes exist.
        Map<String,String> ddMap=SupDisUtil.getMapAll(cachekey);
        SupDisUtil.delVer(cachekey);
        if(MapUtil.isNotEmpty(ddMap)){
            for(String key : ddMap.keySet()){
                List<DisDpriceDomain> dlist=(List<DisDpriceDomain>) JsonUtil.buildNormalBinder().getJsonToList(ddMap.get(key),DisDpriceDomain.class);
                if(ListUtil.isEmpty(dlist)){
                    continue;
                }
                for(DisDpriceDomain dd : dlist){
                    SupDisUtil.del(cachekey_key+"-"+dd.getDpriceCode()+"-"+dd.getTenantCode());
                    SupDisUtil.del(cachekey_value+"-"+dd.getDpriceCode()+"-"+dd.getTenantCode());
                }
            }
        }
        logger.info("DisDpriceService.queryDpriceLoadCache","===========del-end==========");
        return ;
    }

    /**
     * Sorts the list in place by ascending dpriceWeight and returns the same list; null or empty
     * input returns null. Equal weights compare as 0, and Collections.sort is stable, so such
     * entries keep their input order. Example: weights 3, 1, 3 become 1, 3, 3, with the two 3s in
     * their original order.
     */
    private  List<DisDpriceDomain>   disDomainsort(List<DisDpriceDomain> dlist){
        if(ListUtil.isEmpty(dlist)){
            return null;
        }
        Collections.sort(dlist,new Comparator<DisDpriceDomain>(){
            public int compare(DisDpriceDomain arg0, DisDpriceDomain arg1) {
                if(arg0.getDpriceWeight()>arg1.getDpriceWeight()){
                    return 1;
                }else if(arg0.getDpriceWeight()<arg1.getDpriceWeight()){
                    return -1;
                }else{
                    return arg0.getDpriceWeight().compareTo(arg0.getDpriceWeight());
                }
            }
        });
        return dlist;
    }
    /**
     * Copies a stored price into a domain; a copy failure returns null without logging.
     */
    private DisDpriceDomain makeDisDpriceDomain(DisDprice disDprice){
        if(null == disDprice ){
            return null;
        }

        DisDpriceDomain disDpriceDomain = new DisDpriceDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceDomain, disDprice);
        } catch (Exception e) {

            return null;
        }
        return disDpriceDomain;
    }

    public void setDisChannelsendBaseService(DisChannelsendBaseService disChannelsendBaseService) {
        this.disChannelsendBaseService = disChannelsendBaseService;
    }

    @Override
    public void saveDpriceLoadCache(){
        Map<String,DisDprice> map=new HashMap<>();
        saveStart(map);//生效状态改为成功状态
        saveEnd(map,DistributionConstants.dataState_start);//生效时间终止转删除
        saveDel(map);//删除
        if(MapUtil.isNotEmpty(map)){
            for(String key : map.keySet()){
                disChannelsendBaseService.sendSaveDpriceUpdate(map.get(key));
            }
        }
    }

    @Override
    public void makeDpriceLoadCacheDataState() {
        Map<String,DisDprice> map=new HashMap<>();
        saveStart(map);//生效状态改为成功状态
        saveStartFinish();//成功状态改为所有渠道已完成
        saveEnd(map,DistributionConstants.dataState_startFinish);//生效时间终止转删除
        saveEndFinish();//删除且所有渠道已完成
        saveDel(map);//删除
        if(MapUtil.isNotEmpty(map)){
            for(String key : map.keySet()){
                disChannelsendBaseService.sendSaveDpriceUpdate(map.get(key));
            }
        }
    }

    /**
     * Moves every price in the del state to no. A price whose channel is unknown is moved without
     * a version bump; otherwise it is recorded in the map, its channel version is bumped, and it
     * is moved and sent to channels at once. Failures are logged per price and the loop continues.
     */
    private void saveDel(Map<String,DisDprice> map){
        Map<String,Object> parammap=new HashMap<String,Object>();
        parammap.put("dataState",DistributionConstants.dataState_del);
        List<DisDprice> disDpriceList=queryDpriceModelPage(parammap);
        if(null != disDpriceList && !disDpriceList.isEmpty()){
            // channelVer lives outside the loop, so an unknown-channel price is written with the
            // version from the latest earlier bump in this run, or null before any.
            Integer channelVer=null;
            for (DisDprice disDprice :disDpriceList) {
                DisChannel disChannel=disChannelService.getChannelByCode(disDprice.getTenantCode(),disDprice.getChannelCode());
                if(null==disChannel){
                    updateDpriceState(disDprice.getDpriceId(),DistributionConstants.dataState_no,DistributionConstants.dataState_del,channelVer);
                    continue;
                }
                if(null==map.get(disDprice.getChannelCode()+"-"+disDprice.getTenantCode())){
                    map.put(disDprice.getChannelCode()+"-"+disDprice.getTenantCode(),disDprice);
                }
                try {
                    channelVer=disChannelService.updateChannelVer(disDprice.getChannelCode(),disDprice.getTenantCode());
                    updateDpriceState(disDprice.getDpriceId(),DistributionConstants.dataState_no,DistributionConstants.dataState_del,channelVer);
                    disChannelsendBaseService.sendSaveDpriceUpdate(disDprice);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE+".saveDel.e",disDprice.getDpriceCode(),e);
                    continue;
                }
            }
        }
    }
    /**
     * Only prices in the given state whose end date is set and at or before database time are
     * processed; the rest works like saveDel without the immediate send. The clock is read once
     * per price.
     */
    private void saveEnd(Map<String,DisDprice> map,Integer dataState){
        Map<String,Object> parammap=new HashMap<String,Object>();
        parammap.put("dataState",dataState);
        List<DisDprice> disDpriceList=queryDpriceModelPage(parammap);
        if(null != disDpriceList && !disDpriceList.isEmpty()) {
            Integer channelVer=null;
            for (DisDprice disDprice :disDpriceList) {
                if (null == disDprice.getDpriceEydate() || disDprice.getDpriceEydate().getTime() > getSysDate().getTime()) {
                    continue;
                }
                DisChannel disChannel=disChannelService.getChannelByCode(disDprice.getTenantCode(),disDprice.getChannelCode());
                if(null==disChannel){
                    updateDpriceState(disDprice.getDpriceId(),DistributionConstants.dataState_no,dataState,channelVer);
                    continue;
                }
                if(null==map.get(disDprice.getChannelCode()+"-"+disDprice.getTenantCode())){
                    map.put(disDprice.getChannelCode()+"-"+disDprice.getTenantCode(),disDprice);
                }
                try {
                    channelVer=disChannelService.updateChannelVer(disDprice.getChannelCode(),disDprice.getTenantCode());
                    updateDpriceState(disDprice.getDpriceId(), DistributionConstants.dataState_no,dataState,channelVer);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE+".saveEnd.e",disDprice.getDpriceCode(),e);
                    continue;
                }
            }
        }
    }



    /**
     * For prices in the no state whose tenant flag setting is enabled, reads the marker hash field
     * tenantCode-channelCode (the reverse of the cache key order); if it is exactly "finish", the
     * marker is deleted and the price moves to noFinish.
     */
    private void saveEndFinish() {
        Map<String,Object> parammap=new HashMap<String,Object>();
        parammap.put("dataState",DistributionConstants.dataState_no);
        List<DisDprice> disDpriceList=queryDpriceModelPage(parammap);
        if(null != disDpriceList && !disDpriceList.isEmpty()) {
            Integer channelVer=null;
            for (DisDprice disDprice :disDpriceList) {
                Boolean getddflagsetting = getddflagsetting(disDprice.getTenantCode(), "dd_dis_Dprice",updateType);
                if(!getddflagsetting){
                    continue;
                }
                String value=SupDisUtil.getMap("dis_Dprice"+updateType,disDprice.getTenantCode()+"-"+disDprice.getChannelCode());
                if(StringUtils.isNotBlank(value)&&"finish".equals(value)){
                    SupDisUtil.delMapVer("dis_Dprice"+updateType,disDprice.getTenantCode()+"-"+disDprice.getChannelCode());
                    updateDpriceState(disDprice.getDpriceId(),DistributionConstants.dataState_noFinish,DistributionConstants.dataState_no,channelVer);
                }
            }
        }
    }

    /**
     * Moves prices in the audt state to start once their start date is absent or not after
     * database time, so a null start date counts as due. Unknown channels go to no instead; known
     * ones are recorded in the map and get a version bump before the move.
     */
    private void saveStart(Map<String,DisDprice> map){
        Map<String,Object> parammap=new HashMap<String,Object>();
        parammap.put("dataState",DistributionConstants.dataState_audt);
        List<DisDprice> disDpriceList=queryDpriceModelPage(parammap);
        if(null != disDpriceList && !disDpriceList.isEmpty()) {
            Integer channelVer=null;
            for (DisDprice disDprice :disDpriceList) {
                if (null != disDprice.getDpriceSydate() && disDprice.getDpriceSydate().getTime() > getSysDate().getTime()) {
                    continue;
                }
                DisChannel disChannel=disChannelService.getChannelByCode(disDprice.getTenantCode(),disDprice.getChannelCode());
                if(null==disChannel){
                    updateDpriceState(disDprice.getDpriceId(),DistributionConstants.dataState_no,DistributionConstants.dataState_audt,channelVer);
                    continue;
                }
                if(null==map.get(disDprice.getChannelCode()+"-"+disDprice.getTenantCode())){
                    map.put(disDprice.getChannelCode()+"-"+disDprice.getTenantCode(),disDprice);
                }
                try {
                    channelVer=disChannelService.updateChannelVer(disDprice.getChannelCode(),disDprice.getTenantCode());
                    updateDpriceState(disDprice.getDpriceId(),DistributionConstants.dataState_start,DistributionConstants.dataState_audt,channelVer);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE+".saveStart.e",disDprice.getDpriceCode(),e);
                    continue;
                }
            }
        }
    }

    /**
     * Same flag and marker check as saveEndFinish, moving prices from start to startFinish.
     */
    private void saveStartFinish() {
        Map<String,Object> parammap=new HashMap<String,Object>();
        parammap.put("dataState",DistributionConstants.dataState_start);
        List<DisDprice> disDpriceList=queryDpriceModelPage(parammap);
        if(null != disDpriceList && !disDpriceList.isEmpty()) {
            Integer channelVer=null;
            for (DisDprice disDprice :disDpriceList) {
                Boolean getddflagsetting = getddflagsetting(disDprice.getTenantCode(), "dd_dis_Dprice",updateType);
                if(!getddflagsetting){
                    continue;
                }
                String value=SupDisUtil.getMap("dis_Dprice"+updateType,disDprice.getTenantCode()+"-"+disDprice.getChannelCode());
                if(StringUtils.isNotBlank(value)&&"finish".equals(value)){
                    SupDisUtil.delMapVer("dis_Dprice"+updateType,disDprice.getTenantCode()+"-"+disDprice.getChannelCode());
                    updateDpriceState(disDprice.getDpriceId(),DistributionConstants.dataState_startFinish,DistributionConstants.dataState_start,channelVer);
                }
            }
        }
    }

    /**
     * Suffix appended to both the flag setting type and the marker hash name, giving
     * "dd_dis_DpricedisDprice" and "dis_DpricedisDprice".
     */
    private static String updateType="disDprice";

    /**
     * Looks up the field tenant-type-type in the flag hash, where type is flagSettingType plus
     * updateType, e.g. "T1-dd_dis_DpricedisDprice-dd_dis_DpricedisDprice". An empty value falls
     * back to the same field under DistributionConstants.tenantCode. Only the exact string "true"
     * enables, and a tenant value such as "false" is not replaced by the fallback. Blank arguments
     * return false; the updateType parameter shadows the static field.
     */
    private Boolean getddflagsetting(String tenantCode, String flagSettingType,String updateType){
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(updateType)){
            return false;
        }
        flagSettingType=flagSettingType+updateType;
        String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingType);
        String value= SupDisUtil.getMap("DdFalgSetting-key",field);
        if(StringUtils.isEmpty(value)) {
            field = DistributionConstants.tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingType);
            value = SupDisUtil.getMap("DdFalgSetting-key", field);
        }
        if(StringUtils.isNotBlank(value)&&"true".equals(value)){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void deleteDpriceConfByPriceCode(String tenantCode, String dpriceCode) throws ApiException {
        if(StringUtils.isBlank(dpriceCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        this.deleteDisPriceConfBypriceCode(dpriceCode,tenantCode);
    }


    @Override
    public String getLoadCache(String key, String field) throws ApiException {
        return SupDisUtil.getMap(key,field);
    }

}
