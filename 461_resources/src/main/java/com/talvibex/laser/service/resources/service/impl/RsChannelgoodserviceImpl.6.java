package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.dao.RsChannelskuRemMapper;
import com.talvibex.laser.service.resources.dao.RsChannlGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsChannlSkuMapper;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuRemDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuRemReDomain;
import com.talvibex.laser.service.resources.domain.RsChannlGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsChannlGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsChannlSkuDomain;
import com.talvibex.laser.service.resources.domain.RsChannlSkuReDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsFile;
import com.talvibex.laser.service.resources.model.RsChannelskuRem;
import com.talvibex.laser.service.resources.model.RsChannlGoods;
import com.talvibex.laser.service.resources.model.RsChannlSku;
import com.talvibex.laser.service.resources.service.RsChannelgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for channel goods, channel SKUs and channel SKU remarks. Each private helper wraps one
 * mapper call. Reads log the failure and return null or 0, while writes turn the failure into an
 * ApiException, so a null from a read can mean "not found" or "query failed".
 */
public class RsChannelgoodserviceImpl extends BaseServiceImpl implements RsChannelgoodsService {

    private RsChannelskuRemMapper rsChannelskuRemMapper;

    private RsChannlGoodsMapper rsChannlGoodsMapper;

    private RsChannlSkuMapper rsChannlSkuMapper;

    private RsChannelskuRemReDomain makeRsChannelskuRemReDomain(RsChannelskuRem rsChannelskuRem) {
        if (null == rsChannelskuRem) {
            return null;
        }
        RsChannelskuRemReDomain rsChannelskuRemReDomain = new RsChannelskuRemReDomain();
        try {
            BeanUtils.copyAllPropertys(rsChannelskuRemReDomain, rsChannelskuRem);
            return rsChannelskuRemReDomain;
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelskuRemReDomain", e);
            return null;
        }
    }

    /**
     * Returns null when the query throws.
     */
    private List<RsChannelskuRem> queryChannelskuRemModelPage(Map<String, Object> parammap) {
        try {
            return rsChannelskuRemMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.queryChannelskuRemModel", e);
            return null;
        }
    }

    private int countChannelskuRem(Map<String, Object> parammap) {
        // 0 is returned both for no matches and for a failed count.
        int count = 0;
        try {
            count = rsChannelskuRemMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.countChannelskuRem", e);
        }
        return count;
    }

    private RsChannelskuRem createRsChannelskuRem(RsChannelskuRemDomain rsChannelskuRemDomain) {
        // Validation errors are gathered into one message and raised as a single ApiException.
        String checkStr = this.checkChannelskuRem(rsChannelskuRemDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuRem.checkChannelskuRem", checkStr);
        }
        RsChannelskuRem rsChannelskuRem = makeChannelskuRem(rsChannelskuRemDomain, null);
        setChannelskuRemDefault(rsChannelskuRem);
        return rsChannelskuRem;
    }

    /**
     * Returns an empty string when the domain is valid. Each problem appends a message ending in
     * ';', e.g. a missing tenant code gives "TenantCode为空;".
     */
    private String checkChannlGoods(RsChannlGoodsDomain rsChannlGoodsDomain) {
        if (null == rsChannlGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsChannlGoodsDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    private void setChannlGoodsDefault(RsChannlGoods rsChannlGoods) {
        if (null == rsChannlGoods) {
            return;
        }
        // New records default to data state 0 unless the caller set one.
        if (null == rsChannlGoods.getDataState()) {
            rsChannlGoods.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        // A caller-supplied creation time is kept; the modified time is always reset to now.
        if (null == rsChannlGoods.getGmtCreate()) {
            rsChannlGoods.setGmtCreate(sysDate);
        }
        rsChannlGoods.setGmtModified(sysDate);

        // A code is generated only when the caller left it blank. The tenant code passed in was
        // checked non-blank in checkChannlGoods.
        if (StringUtils.isBlank(rsChannlGoods.getChannlGoodsCode())) {
            rsChannlGoods.setChannlGoodsCode(getNo(null, "RsChannlGoods", "rsChannlGoods", rsChannlGoods.getTenantCode()));
        }
    }

    /**
     * If the max-code query fails, this returns 0, the same value as an empty table.
     */
    private int getChannlGoodsMaxCode() {
        try {
            return rsChannlGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.getChannlGoodsMaxCode", e);
            return 0;
        }
    }

    private void setChannlGoodsUpdataDefault(RsChannlGoods rsChannlGoods) {
        if (null == rsChannlGoods) {
            return;
        }
        rsChannlGoods.setGmtModified(this.getSysDate());
    }

    private void saveChannlGoodsModel(RsChannlGoods rsChannlGoods) throws ApiException {
        if (null == rsChannlGoods) {
            return;
        }
        try {
            rsChannlGoodsMapper.insert(rsChannlGoods);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannlGoodsModel.ex", e);
        }
    }

    private void saveChannlGoodsBatchModel(List<RsChannlGoods> rsChannlGoodsList) throws ApiException {
        // A null or empty list is a no-op, so the mapper never receives an empty batch.
        if (null == rsChannlGoodsList || rsChannlGoodsList.isEmpty()) {
            return;
        }
        try {
            rsChannlGoodsMapper.insertBatch(rsChannlGoodsList);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannlGoodsBatchModel.ex", e);
        }
    }

    private RsChannlGoods getChannlGoodsModelById(Integer channlGoodsId) {
        if (null == channlGoodsId) {
            return null;
        }
        try {
            return rsChannlGoodsMapper.selectByPrimaryKey(channlGoodsId);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.getChannlGoodsModelById", e);
            return null;
        }
    }

    private RsChannlGoods getChannlGoodsModelByCode(Map<String, Object> map) {
        // An empty lookup map returns null without querying, so an empty map never matches a
        // record.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsChannlGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.getChannlGoodsModelByCode", e);
            return null;
        }
    }

    private void delChannlGoodsModelByCode(Map<String, Object> map) {
        // A null or empty map skips the delete entirely, which also skips the exactly-one-row
        // check below.
        if (null == map || map.isEmpty()) {
            return;
        }
        int iCount = 0;
        try {
            iCount = rsChannlGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannlGoodsModelByCode.ex", e);
        }
        // Deleting by code must hit exactly one row. Zero rows (no match) and several rows (a code
        // shared by more than one record) both raise the ".num" error. The exception is raised
        // after the delete has already run, so whether the deletion stays depends on the
        // surrounding transaction rolling back.
        if (1 != iCount) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannlGoodsModelByCode.num");
        }
    }

    private void deleteChannlGoodsModel(Integer channlGoodsId) throws ApiException {
        if (null == channlGoodsId) {
            return;
        }
        try {
            // The affected row count is ignored, so deleting an id that does not exist succeeds
            // silently.
            rsChannlGoodsMapper.deleteByPrimaryKey(channlGoodsId);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannlGoodsModel.ex", e);
        }
    }

    private void updateChannlGoodsModel(RsChannlGoods rsChannlGoods) throws ApiException {
        if (null == rsChannlGoods) {
            return;
        }
        int count = 0;
        try {
            count = rsChannlGoodsMapper.updateByPrimaryKey(rsChannlGoods);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannlGoodsModel.ex", e);
        }
        // A full update must touch exactly one row. A missing id gives 0 and is rejected here
        // instead of passing silently.
        if (1 != count) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannlGoodsModel.num");
        }
    }

    private void updateStateChannlGoodsModel(Integer channlGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        if (null == channlGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channlGoodsId", channlGoodsId);
        map.put("dataState", dataState);
        // oldDataState may be null. It is put into the map as is, and it is left to the mapper how
        // a null old state is matched.
        map.put("oldDataState", oldDataState);
        // Extra parameters are merged last, so a key in paramExt replaces channlGoodsId, dataState
        // or oldDataState set above.
        if (null != paramExt && !paramExt.isEmpty()) {
            map.putAll(paramExt);
        }
        int iCount = 0;
        try {
            iCount = rsChannlGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlGoodsModel.ex", e);
        }
        // The state change has to affect at least one row. When oldDataState is passed, the mapper
        // can use it as a guard, so 0 also covers a record whose state already moved on, not only
        // a missing id.
        if (iCount <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlGoodsModel.null");
        }
    }

    private void updateStateChannlGoodsModelByCode(String tenantCode, String channlGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        // A blank code or a null target state makes this a silent no-op rather than an error.
        // Callers cannot tell this case apart from a successful update.
        if (StringUtils.isBlank(channlGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // tenantCode is not checked here and may be null; the code is looked up together with the
        // tenant.
        map.put("tenantCode", tenantCode);
        map.put("channlGoodsCode", channlGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramExt is merged last and can override tenantCode, channlGoodsCode or either state.
        if (null != paramExt && !paramExt.isEmpty()) {
            map.putAll(paramExt);
        }
        int iCount = 0;
        try {
            iCount = rsChannlGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {

            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlGoodsModelByCode.ex", e);
        }
        // The update must affect at least one row, whether the code is missing or the current
        // state does not match oldDataState.
        if (iCount <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlGoodsModelByCode.null");
        }
    }

    /**
     * The properties are copied onto the given model when one is passed, so an update keeps fields
     * the domain does not carry. Returns null if the copy fails, and the caller then works with a
     * null model.
     */
    private RsChannlGoods makeChannlGoods(RsChannlGoodsDomain rsChannlGoodsDomain, RsChannlGoods rsChannlGoods) {
        if (null == rsChannlGoodsDomain) {
            return null;
        }
        if (null == rsChannlGoods) {
            rsChannlGoods = new RsChannlGoods();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannlGoods, rsChannlGoodsDomain);
            return rsChannlGoods;
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.makeChannlGoods", e);
            return null;
        }
    }

    private RsChannlGoodsReDomain makeRsChannlGoodsReDomain(RsChannlGoods rsChannlGoods) {
        if (null == rsChannlGoods) {
            return null;
        }
        RsChannlGoodsReDomain rsChannlGoodsReDomain = new RsChannlGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(rsChannlGoodsReDomain, rsChannlGoods);
            return rsChannlGoodsReDomain;
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannlGoodsReDomain", e);
            return null;
        }
    }


    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<RsChannlGoods> queryChannlGoodsModelPage(Map<String, Object> parammap) {
        try {
            return rsChannlGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.queryChannlGoodsModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and reported as 0, so paging then shows no rows rather than an
     * error.
     */
    private int countChannlGoods(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = rsChannlGoodsMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.countChannlGoods", e);
        }
        return count;
    }

    private RsChannlGoods createRsChannlGoods(RsChannlGoodsDomain rsChannlGoodsDomain) {
        String checkStr = this.checkChannlGoods(rsChannlGoodsDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannlGoods.checkChannlGoods", checkStr);
        }
        // makeChannlGoods may return null on a copy error. setChannlGoodsDefault then does nothing
        // and a null model is returned.
        RsChannlGoods rsChannlGoods = makeChannlGoods(rsChannlGoodsDomain, null);
        setChannlGoodsDefault(rsChannlGoods);
        return rsChannlGoods;
    }

    /**
     * An empty result means valid; otherwise it holds the accumulated error text.
     */
    private String checkChannlSku(RsChannlSkuDomain rsChannlSkuDomain) {
        if (null == rsChannlSkuDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsChannlSkuDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    private void setChannlSkuDefault(RsChannlSku rsChannlSku) {
        if (null == rsChannlSku) {
            return;
        }
        // A missing data state on a new SKU defaults to 0.
        if (null == rsChannlSku.getDataState()) {
            rsChannlSku.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == rsChannlSku.getGmtCreate()) {
            rsChannlSku.setGmtCreate(sysDate);
        }
        rsChannlSku.setGmtModified(sysDate);

        // A SKU code is generated only when none was supplied, scoped by the SKU's tenant code.
        if (StringUtils.isBlank(rsChannlSku.getChannlSkuCode())) {
            rsChannlSku.setChannlSkuCode(getNo(null, "RsChannlSku", "rsChannlSku", rsChannlSku.getTenantCode()));
        }
    }

    /**
     * A query failure returns 0, the same value as having no rows.
     */
    private int getChannlSkuMaxCode() {
        try {
            return rsChannlSkuMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.getChannlSkuMaxCode", e);
            return 0;
        }
    }

    private void setChannlSkuUpdataDefault(RsChannlSku rsChannlSku) {
        if (null == rsChannlSku) {
            return;
        }
        rsChannlSku.setGmtModified(this.getSysDate());
    }

    private void saveChannlSkuModel(RsChannlSku rsChannlSku) throws ApiException {
        if (null == rsChannlSku) {
            return;
        }
        try {
            rsChannlSkuMapper.insert(rsChannlSku);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannlSkuModel.ex", e);
        }
    }

    private void saveChannlSkuBatchModel(List<RsChannlSku> rsChannlSkuList) throws ApiException {
        // An empty or null list skips the batch insert.
        if (null == rsChannlSkuList || rsChannlSkuList.isEmpty()) {
            return;
        }
        try {
            rsChannlSkuMapper.insertBatch(rsChannlSkuList);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannlSkuBatchModel.ex", e);
        }
    }

    private RsChannlSku getChannlSkuModelById(Integer channlSkuId) {
        if (null == channlSkuId) {
            return null;
        }
        try {
            return rsChannlSkuMapper.selectByPrimaryKey(channlSkuId);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.getChannlSkuModelById", e);
            return null;
        }
    }

    private RsChannlSku getChannlSkuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsChannlSkuMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.getChannlSkuModelByCode", e);
            return null;
        }
    }

    private void delChannlSkuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iCount = 0;
        try {
            iCount = rsChannlSkuMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannlSkuModelByCode.ex", e);
        }
        // Exactly one SKU row must be deleted. Zero or several matches throw after the delete
        // statement has run.
        if (1 != iCount) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannlSkuModelByCode.num");
        }
    }

    private void deleteChannlSkuModel(Integer channlSkuId) throws ApiException {
        if (null == channlSkuId) {
            return;
        }
        try {
            // As with goods, a missing SKU id is not reported; the row count is discarded.
            rsChannlSkuMapper.deleteByPrimaryKey(channlSkuId);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannlSkuModel.ex", e);
        }
    }

    private void updateChannlSkuModel(RsChannlSku rsChannlSku) throws ApiException {
        if (null == rsChannlSku) {
            return;
        }
        int count = 0;
        try {
            count = rsChannlSkuMapper.updateByPrimaryKey(rsChannlSku);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannlSkuModel.ex", e);
        }
        // Exactly one row must be updated for the given primary key.
        if (1 != count) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannlSkuModel.num");
        }
    }

    private void updateStateChannlSkuModel(Integer channlSkuId, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        if (null == channlSkuId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channlSkuId", channlSkuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramExt entries override the id and state keys put above.
        if (null != paramExt && !paramExt.isEmpty()) {
            map.putAll(paramExt);
        }
        int iCount = 0;
        try {
            iCount = rsChannlSkuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlSkuModel.ex", e);
        }
        // The update must affect at least one row; zero raises the ".null" error.
        if (iCount <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlSkuModel.null");
        }
    }

    private void updateStateChannlSkuModelByCode(String tenantCode, String channlSkuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        // A blank SKU code or null target state returns without touching the database and without
        // an error.
        if (StringUtils.isBlank(channlSkuCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channlSkuCode", channlSkuCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramExt is merged last, so its keys take precedence over the code and state keys set
        // above.
        if (null != paramExt && !paramExt.isEmpty()) {
            map.putAll(paramExt);
        }
        int iCount = 0;
        try {
            iCount = rsChannlSkuMapper.updateStateByCode(map);
        } catch (Exception e) {

            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlSkuModelByCode.ex", e);
        }
        // At least one row must change. More than one is accepted here, unlike delete by code.
        if (iCount <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlSkuModelByCode.null");
        }
    }

    /**
     * Reuses the existing SKU model when passed. A copy failure is logged and yields null.
     */
    private RsChannlSku makeChannlSku(RsChannlSkuDomain rsChannlSkuDomain, RsChannlSku rsChannlSku) {
        if (null == rsChannlSkuDomain) {
            return null;
        }
        if (null == rsChannlSku) {
            rsChannlSku = new RsChannlSku();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannlSku, rsChannlSkuDomain);
            return rsChannlSku;
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.makeChannlSku", e);
            return null;
        }
    }

    private RsChannlSkuReDomain makeRsChannlSkuReDomain(RsChannlSku rsChannlSku) {
        if (null == rsChannlSku) {
            return null;
        }
        RsChannlSkuReDomain rsChannlSkuReDomain = new RsChannlSkuReDomain();
        try {
            BeanUtils.copyAllPropertys(rsChannlSkuReDomain, rsChannlSku);
            return rsChannlSkuReDomain;
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannlSkuReDomain", e);
            return null;
        }
    }


    /**
     * Returns null on failure; callers must check for null before iterating.
     */
    private List<RsChannlSku> queryChannlSkuModelPage(Map<String, Object> parammap) {
        try {
            return rsChannlSkuMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.queryChannlSkuModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countChannlSku(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = rsChannlSkuMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.countChannlSku", e);
        }
        return count;
    }

    private RsChannlSku createRsChannlSku(RsChannlSkuDomain rsChannlSkuDomain) {
        String checkStr = this.checkChannlSku(rsChannlSkuDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannlSku.checkChannlSku", checkStr);
        }
        // A failed copy gives null here, and the defaults step then skips it.
        RsChannlSku rsChannlSku = makeChannlSku(rsChannlSkuDomain, null);
        setChannlSkuDefault(rsChannlSku);
        return rsChannlSku;
    }


    /**
     * 保存渠道商品文件，返回文件编码
     *
     * @param domainFile
     * @throws ApiException
     */
    @Override
    public String saveChannelgoodsFile(RsChannelgoodsFileDomain domainFile) throws ApiException {
        // The returned code is read from the model after saving, so a code filled in by the
        // defaults step is what the caller receives.
        RsChannelgoodsFile sysPaginhelp = this.createRsChannelgoodsFile(domainFile);
        this.saveChannelgoodsFileModel(sysPaginhelp);
        return sysPaginhelp.getChannelgoodsFileCode();
    }
}
