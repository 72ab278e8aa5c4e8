/*
 * Manages gift records: it checks incoming gift domains, turns them into GtGift models with
 * default values, writes them through GtGiftMapper, and keeps each gift's file, category-relation
 * and spec rows in step through three other services. Creating a gift runs checkGift, makeGift,
 * setGiftDefault, the insert, and then saveGiftRelationInfo, which tags every related row with the
 * gift's code. An update re-reads the stored row by id, merges the domain into it, and replaces
 * all related rows. A delete removes the related rows before the main row. The mapper and the
 * three services are injected through setters and must be set before any public method runs.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftMapper;
import com.talvibex.laser.service.gt.domain.GtGiftDomain;
import com.talvibex.laser.service.gt.domain.GtGiftFileDomain;
import com.talvibex.laser.service.gt.domain.GtGiftReDomain;
import com.talvibex.laser.service.gt.domain.GtGiftRelDomain;
import com.talvibex.laser.service.gt.domain.GtGiftSpecDomain;
import com.talvibex.laser.service.gt.model.GtGift;
import com.talvibex.laser.service.gt.service.GtGiftFileService;
import com.talvibex.laser.service.gt.service.GtGiftRelService;
import com.talvibex.laser.service.gt.service.GtGiftService;
import com.talvibex.laser.service.gt.service.GtGiftSpecService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼品信息表 服务实现类
 */
public class GtGiftServiceImpl extends BaseServiceImpl implements GtGiftService {
    private static final String SYS_CODE = "gt.GIFT.GtGiftServiceImpl";

        
    public void setGtGiftMapper(GtGiftMapper gtGiftMapper) {
        this.gtGiftMapper = gtGiftMapper;
    }
    /**
     * Used for every read and write of gift rows, and also for the database time that getSysDate
     * returns.
     */
    private GtGiftMapper gtGiftMapper;

    /**
     * 礼品规格
     */
    private GtGiftSpecService gtGiftSpecService;
    public void setGtGiftSpecService(GtGiftSpecService gtGiftSpecService) {
        this.gtGiftSpecService = gtGiftSpecService;
    }
    /**
     * 礼品和品项品类关系
     */
    private GtGiftRelService gtGiftRelService;
    public void setGtGiftRelService(GtGiftRelService gtGiftRelService) {
        this.gtGiftRelService = gtGiftRelService;
    }
    /**
     * 礼品文件
     */
    private GtGiftFileService gtGiftFileService;
    public void setGtGiftFileService(GtGiftFileService gtGiftFileService) {
        this.gtGiftFileService = gtGiftFileService;
    }

    /**
     * Reads the timestamp from the database rather than the JVM clock, so stored create and modify
     * times follow database time. Any failure is logged and yields null, so the caller stores a
     * null time instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.gtGiftMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * 校验参数
     * 
     * @param gtGiftDomain
     * @return
     */
    private String checkGift(GtGiftDomain gtGiftDomain) {
        // Collects every problem into one message. An empty string means valid, and a non-empty
        // one makes callers throw ApiException carrying it. A null domain gets a fixed message,
        // and no further checks run.
        String sMsg = "";
        if (null == gtGiftDomain) {
            return "参数为空";
        } else {
            if (StringUtils.isBlank(gtGiftDomain.getTenantCode())) {
                sMsg += "TenantCode为空;";
            }
        }
        return sMsg;
    }

    /**
     * 根据Domain设定Model默认值
     * 
     * @param gtGift
     */
    private void setGiftDefault(GtGift gtGift) {
        if (null == gtGift) {
            return;
        }
        // dataState defaults to 0 only when absent. gmtCreate is kept if already set, but
        // gmtModified below is overwritten on every call.
        if (null == gtGift.getDataState()) {
            gtGift.setDataState(0);
        }
        if (null == gtGift.getGmtCreate()) {
            gtGift.setGmtCreate(getSysDate());
        }
        gtGift.setGmtModified(getSysDate());
        // A generated UUID string is used only when no giftCode was supplied. This code is what
        // saveGift returns and what links the file, relation and spec rows to the gift.
        if (StringUtils.isBlank(gtGift.getGiftCode())) {
            gtGift.setGiftCode(createUUIDString());
        }
        if (StringUtils.isBlank(gtGift.getGiftNo())) {
            // The next number comes from getNo in BaseServiceImpl, keyed by "GtGift" and "giftNo"
            // and given the gift's tenant code.
            gtGift.setGiftNo(getNo("0", "GtGift", "giftNo", gtGift.getTenantCode()));
        }
        // 启用时间
        if (StringUtils.isBlank(gtGift.getGiftStype())) {
            // A blank start type becomes "0", which matches none of the branches below, so
            // giftStart is left as the caller sent it.
            gtGift.setGiftStype("0");
        }
        if ("1".equals(gtGift.getGiftStype())) {// 领取后若干分钟
            // For type "1", giftSnum is a count of minutes added to the current JVM time. For
            // example, giftSnum "30" at 10:00 gives a giftStart of 10:30. A null or non-numeric
            // giftSnum makes Integer.parseInt throw NumberFormatException.
            Calendar nowTime = Calendar.getInstance();
            nowTime.add(Calendar.MINUTE, Integer.parseInt(gtGift.getGiftSnum()));
            gtGift.setGiftStart(nowTime.getTime());
        } else if ("2".equals(gtGift.getGiftStype())) {// 开始时间
            // Type "2" needs giftSnum in the form yyyy-MM-dd HH:mm:ss. If parsing fails, an
            // ApiException is thrown and the gift is not saved.
            try {
                gtGift.setGiftStart(DateUtils.parseDate(gtGift.getGiftSnum(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
                throw new ApiException("gt.GIFT.GtGiftServiceImpl.setGiftDefault.giftSnum", e);
            }
        } else if ("3".equals(gtGift.getGiftStype())) {// 立即启用
            // Type "3" takes the JVM clock through new Date(), unlike gmtCreate and gmtModified,
            // which come from the database.
            gtGift.setGiftStart(new Date());
        }
    }

    /**
     * 获取最大编码
     * 
     * @return
     */
    private int getGiftMaxCode() {
        // Returns the mapper's max code, or 0 when the query throws.
        int code = 0;
        try {
            return this.gtGiftMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftServiceImpl.getGiftMaxCode", e);
        }
        return code;
    }

    /**
     * 根据Domain设定Model默认值 (更新用)
     * 
     * @param gtGift
     */
    private void setGiftUpdataDefault(GtGift gtGift) {
        if (null == gtGift) {
            return;
        }
        // Only the modify time is refreshed on update. Code, number, create time and start time
        // are not recomputed, so they keep whatever the merged model holds.
        gtGift.setGmtModified(getSysDate());
    }

    /**
     * 保存礼品信息表信息
     * 
     * @param gtGift
     * @throws ApiException
     */
    private void saveGiftModel(GtGift gtGift) throws ApiException {
        if (null == gtGift) {
            return;
        }
        try {
            // Insert failures are rethrown as ApiException, unlike reads, which log and return
            // null. A failed insert therefore stops saveGift before any related rows are written.
            this.gtGiftMapper.insert(gtGift);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.saveGiftModel.ex", e);
        }
    }

    /**
     * 批量保存礼品信息表信息
     * 
     * @param gtGiftList
     * @throws ApiException
     */
    private void saveGiftBatchModel(List<GtGift> gtGiftList) throws ApiException {
        if (null == gtGiftList || gtGiftList.isEmpty()) {
            return;
        }
        try {
            // All models go to the mapper in one insertBatch call. A null or empty list does
            // nothing and raises no error.
            this.gtGiftMapper.insertBatch(gtGiftList);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.saveGiftBatchModel.ex", e);
        }
    }

    /**
     * 从礼品信息表获取实体
     * 
     * @param giftId
     * @return
     */
    private GtGift getGiftModelById(Integer giftId) {
        if (null == giftId) {
            return null;
        }
        // Read errors are logged and turned into null, so callers cannot tell a missing row from a
        // failed query.
        try {
            return this.gtGiftMapper.selectByPrimaryKey(giftId);
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftServiceImpl.getGiftModelById", e);
            return null;
        }
    }

    /**
     * 根据Code获取礼品信息表
     * 
     * @return
     */
    private GtGift getGiftModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        // A null or empty key map returns null without querying. Errors are logged and also give
        // null.
        try {
            return this.gtGiftMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftServiceImpl.getGiftModelByCode", e);
            return null;
        }
    }

    /**
     * 根据giftCode删除礼品信息表
     * 
     * @param map
     */
    private void delGiftModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.gtGiftMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.delGiftModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero rows (no match) and more than one row both raise
        // ApiException.
        if (1 != num) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.delGiftModelByCode.num");
        }
    }

    /**
     * 从礼品信息表中删除实体
     * 
     * @param giftId
     * @throws ApiException
     */
    private void deleteGiftModel(Integer giftId) throws ApiException {
        if (null == giftId) {
            return;
        }
        int num = 0;
        try {
            num = this.gtGiftMapper.deleteByPrimaryKey(giftId);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.deleteGiftModel.ex", e);
        }
        // As with the code-based delete, any count other than 1 raises ApiException, so deleting a
        // missing id fails.
        if (1 != num) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.deleteGiftModel.num");
        }
    }

    /**
     * 更新礼品信息表信息
     * 
     * @param gtGift
     * @throws ApiException
     */
    private void updateGiftModel(GtGift gtGift) throws ApiException {
        if (null == gtGift) {
            return;
        }
        int num = 0;
        try {
            num = this.gtGiftMapper.updateByPrimaryKeySelective(gtGift);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.updateGiftModel.ex", e);
        }
        // The selective update must touch exactly one row. Otherwise ApiException is raised, which
        // ends updateGift before its related rows are replaced.
        if (1 != num) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.updateGiftModel.num");
        }
    }

    /**
     * 礼品信息表状态更新ById
     * 
     * @param giftId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateGiftModel(Integer giftId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == giftId || null == dataState) {
            return;
        }
        // The mapper receives giftId, dataState and oldDataState under these keys, and
        // oldDataState is put in even when null.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("giftId", giftId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = gtGiftMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.updateStateGiftModel.ex", e);
        }
        // Any positive row count passes here, unlike the exactly-one checks for update and delete.
        // Zero rows raises ApiException.
        if (rows <= 0) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.updateStateGiftModel.null");
        }
    }

    /**
     * 礼品信息表金额更新ById
     * 
     * @param giftId
     * @param pricesetNprice
     * @throws ApiException
     */
    private void updateGiftPriceModel(Integer giftId, BigDecimal pricesetNprice) throws ApiException {
        if (null == giftId || null == giftId) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("giftId", giftId);
        // The new price goes to the mapper under the key pricesetNprice, and a null price is still
        // sent.
        paramMap.put("pricesetNprice", pricesetNprice);
        int rows = 0;
        try {
            rows = gtGiftMapper.updateGiftPriceByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.updateGiftPrice.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.updateGiftPrice.null");
        }
    }

    /**
     * 根据giftCode更新礼品信息表信息
     * 
     * @param tenantCode
     * @param giftCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateGiftModelByCode(String tenantCode, String giftCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        // A blank giftCode or a null dataState returns silently without updating. tenantCode is
        // not checked and may go into the map as null.
        if (StringUtils.isBlank(giftCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("giftCode", giftCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = gtGiftMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.updateStateGiftModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.updateStateGiftModelByCode.null");
        }
    }

    /**
     * 构造礼品信息表
     * 
     * @param gtGiftDomain
     * @param gtGift
     * @return
     */
    private GtGift makeGift(GtGiftDomain gtGiftDomain, GtGift gtGift) {
        if (null == gtGiftDomain) {
            return null;
        }
        // A null model means the create path, where a fresh GtGift is built. On the update path
        // the stored row is passed in, so the result starts from its current values. A copy
        // failure is logged and gives null.
        if (null == gtGift) {
            gtGift = new GtGift();
        }
        try {
            BeanUtils.copyAllPropertys(gtGift, gtGiftDomain);
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftServiceImpl.makeGift", e);
            return null;
        }
        return gtGift;
    }

    /**
     * 构造礼品信息表查询
     * 
     * @param gtGift
     * @return
     */
    private GtGiftReDomain makeGtGiftReDomain(GtGift gtGift) {
        if (null == gtGift) {
            return null;
        }
        // Builds a new GtGiftReDomain from the model. A null model or a copy failure gives null.
        GtGiftReDomain reGift = new GtGiftReDomain();
        try {
            BeanUtils.copyAllPropertys(reGift, gtGift);
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftServiceImpl.makeGtGiftReDomain", e);
            return null;
        }
        return reGift;
    }

    /**
     * 查询礼品信息表
     * 
     * @param parammap
     * @return
     */
    private List<GtGift> queryGiftModelPage(Map<String, Object> parammap) {
        try {
            // queryGiftPage passes the same parameter map to this query and to countGift. On
            // failure the list is null.
            return gtGiftMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftServiceImpl.queryGiftModel", e);
            return null;
        }
    }

    /**
     * 查询礼品信息表条数
     * 
     * @param paramMap
     * @return
     */
    private int countGift(Map<String, Object> paramMap) {
        int count = 0;
        try {
            // Count errors are logged and give 0, so a failed count reports an empty total.
            count = gtGiftMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftServiceImpl.countGift", e);
        }
        return count;
    }

    @Override
    public String saveGift(GtGiftDomain gtGiftDomain) throws ApiException {
        // createGtGift validates first, so a null domain throws ApiException before the domain is
        // read below.
        GtGift gtGift = this.createGtGift(gtGiftDomain);

        List<GtGiftFileDomain> gtGiftFileDomainList = gtGiftDomain.getGtGiftFileDomainList();
        // The first file's URL becomes the gift's giftUrl. It is set before the insert so that it
        // is stored with the row.
        if (ListUtil.isNotEmpty(gtGiftFileDomainList)) {
            gtGift.setGiftUrl(gtGiftFileDomainList.get(0).getGiftFileFileUrl());
        }

        // 保存礼品信息
        this.saveGiftModel(gtGift);

        // 关联信息
        this.saveGiftRelationInfo(gtGift, gtGiftDomain);

        // Returns the code made in setGiftDefault, or the caller's own code if one was supplied.
        return gtGift.getGiftCode();
    }

    /**
     * Shared by single and batch saves: it validates, then builds the model, then fills defaults.
     * Invalid input throws ApiException with the collected message.
     */
    private GtGift createGtGift(GtGiftDomain gtGiftDomain) {
        // 检验传入的参数
        String sMsg = this.checkGift(gtGiftDomain);
        if (StringUtils.isNotBlank(sMsg)) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.saveGift.checkGift", sMsg);
        }
        // 构造Model对象
        GtGift gtGift = this.makeGift(gtGiftDomain, null);
        // 设置相关默认值
        this.setGiftDefault(gtGift);
        return gtGift;
    }

    @Override
    public String saveGiftBatch(List<GtGiftDomain> gtGiftDomainList) throws ApiException {
        if (null == gtGiftDomainList || gtGiftDomainList.isEmpty()) {
            return null;
        }

        // Every domain is validated and given defaults before any insert, so one bad entry throws
        // before anything is written. Only gift rows are inserted here. File, relation and spec
        // lists and giftUrl are not handled on this path.
        List<GtGift> gtGiftList = new ArrayList<GtGift>();

        String code = "";
        for (GtGiftDomain gtGiftDomain : gtGiftDomainList) {
            GtGift gtGift = createGtGift(gtGiftDomain);
            code = gtGift.getGiftCode();
            gtGiftList.add(gtGift);
        }
        // 保存礼品信息
        this.saveGiftBatchModel(gtGiftList);
        // Returns only the last gift's code. For example, three domains return the third one's
        // code.
        return code;
    }

    @Override
    public void updateGiftState(Integer giftId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or null state returns without change or error, through the private helper.
        this.updateStateGiftModel(giftId, dataState, oldDataState);
    }
    
    @Override
    public void updateGiftStateByCode(String tenantCode, String giftCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGiftModelByCode(tenantCode, giftCode, dataState, oldDataState);
    }

    @Override
    public void updateGiftPrice(Integer giftId, BigDecimal pricesetNprice) throws ApiException {
        this.updateGiftPriceModel(giftId, pricesetNprice);

    }

    @Override
    public void updateGift(GtGiftDomain gtGiftDomain) throws ApiException {
        // 检验传入的参数
        String sMsg = this.checkGift(gtGiftDomain);
        if (StringUtils.isNotBlank(sMsg)) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.updateGift.checkGift", sMsg);
        }
        // 获得原始对象
        GtGift oldGtGift = this.getGiftModelById(gtGiftDomain.getGiftId());
        if (null == oldGtGift) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.updateGift.null", "数据为空");
        }
        // 合并最新数据
        GtGift gtGift = this.makeGift(gtGiftDomain, oldGtGift);
        // 设置修改时必须重置的参数
        this.setGiftUpdataDefault(gtGift);
        // 更新数据
        this.updateGiftModel(gtGift);

        // 关联信息
        String giftCode = gtGift.getGiftCode();
        // Related rows are replaced, not merged: all file, relation and spec rows for the gift
        // code are deleted, then whatever lists the domain carries are saved again. A domain with
        // no lists therefore leaves the gift with no related rows.
        this.gtGiftFileService.deleteGiftFileByGiftCode(gtGift.getTenantCode(), giftCode);
        this.gtGiftRelService.deleteGiftRelByGiftCode(gtGift.getTenantCode(), giftCode);
        this.gtGiftSpecService.deleteGiftSpecByGiftCode(gtGift.getTenantCode(), giftCode);
        this.saveGiftRelationInfo(gtGift, gtGiftDomain);
    }

    private void saveGiftRelationInfo(GtGift gtGift, GtGiftDomain gtGiftDomain) {
        // Every related domain is stamped with the saved model's gift code, tenant code and
        // appmanageIcode, overwriting values set by the caller. Each kind is then saved in one
        // batch call. Null or empty lists are skipped.
        String giftCode = gtGift.getGiftCode();
        String tenantCode = gtGift.getTenantCode();
        String appmanageIcode = gtGift.getAppmanageIcode();
        // 礼品文件
        List<GtGiftFileDomain> gtGiftFileDomainList = gtGiftDomain.getGtGiftFileDomainList();
        if (null != gtGiftFileDomainList && gtGiftFileDomainList.size() > 0) {
            for (GtGiftFileDomain gtGiftFileDomain : gtGiftFileDomainList) {
                gtGiftFileDomain.setGiftCode(giftCode);
                gtGiftFileDomain.setTenantCode(tenantCode);
                gtGiftFileDomain.setAppmanageIcode(appmanageIcode);
            }
            gtGiftFileService.saveGiftFileBatch(gtGiftFileDomainList);
        }
        // 保存礼品和品项品类关系
        List<GtGiftRelDomain> gtGiftRelDomainList = gtGiftDomain.getGtGiftRelDomainList();

        if (null != gtGiftRelDomainList && gtGiftRelDomainList.size() > 0) {
            for (GtGiftRelDomain giftRelDomain : gtGiftRelDomainList) {
                giftRelDomain.setGiftCode(giftCode);
                giftRelDomain.setTenantCode(tenantCode);
                giftRelDomain.setAppmanageIcode(appmanageIcode);
            }
            gtGiftRelService.saveGiftRelBatch(gtGiftRelDomainList);
        }
        // 保存礼品规格
        List<GtGiftSpecDomain> gtGiftSpecDomainList = gtGiftDomain.getGtGiftSpecDomainList();
        if (null != gtGiftSpecDomainList && gtGiftSpecDomainList.size() > 0) {
            for (GtGiftSpecDomain gtGiftSpecDomain : gtGiftSpecDomainList) {
                gtGiftSpecDomain.setGiftCode(giftCode);
                gtGiftSpecDomain.setTenantCode(tenantCode);
                gtGiftSpecDomain.setAppmanageIcode(appmanageIcode);
            }
            gtGiftSpecService.saveGiftSpecBatch(gtGiftSpecDomainList);
        }
    }

    @Override
    public GtGift getGift(Integer giftId) {
        return this.getGiftModelById(giftId);
    }

    @Override
    public void deleteGift(Integer giftId) throws ApiException {
        // getGift returns null for a missing or null id, which is reported as an ApiException.
        GtGift gtGift = getGift(giftId);
        if (null == gtGift) {
            throw new ApiException("gt.GIFT.GtGiftServiceImpl.deleteGift.null", "数据为空");
        }
        // Related rows are removed by gift code first, and the main row last by id.
        // deleteGiftModel then requires exactly one deleted row.
        String giftCode = gtGift.getGiftCode();
        // 礼品文件
        this.gtGiftFileService.deleteGiftFileByGiftCode(gtGift.getTenantCode(), giftCode);
        // 礼品和品项品类关系
        this.gtGiftRelService.deleteGiftRelByGiftCode(gtGift.getTenantCode(), giftCode);
        // 礼品规格
        this.gtGiftSpecService.deleteGiftSpecByGiftCode(gtGift.getTenantCode(), giftCode);
        // 删除主表
        this.deleteGiftModel(giftId);
    }

    @Override
    public QueryResult<GtGift> queryGiftPage(Map<String, Object> map) {
        // Only recordCount is set on PageTools. If the query fails, the list is null while the
        // count may still be non-zero, or both may be empty.
        List<GtGift> list = this.queryGiftModelPage(map);
        QueryResult<GtGift> result = new QueryResult<GtGift>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countGift(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public GtGift getGiftByCode(String tenantCode, String giftCode) throws ApiException {
        // The map always holds both keys, so the empty-map guard in getGiftModelByCode never trips
        // here. Null values are passed on to the mapper.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("giftCode", giftCode);
        return this.getGiftModelByCode(map);
    }

    @Override
    public void deleteGiftByCode(String tenantCode, String giftCode) throws ApiException {
        // Only the gift row is deleted by code. Unlike deleteGift, file, relation and spec rows
        // are left in place, and exactly one deleted row is required.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("giftCode", giftCode);
        this.delGiftModelByCode(map);
    }

}
