/*
 * Persists and reads refund records and five related kinds of rows (goods lines, files, category
 * goods, settlement summaries and promotion rows), each kind through its own mapper and the same
 * chain: check the tenant code, copy the domain object onto a model, fill defaults and a generated
 * code, then insert or update. Creating a refund inserts the header first, then stamps its code
 * onto its goods and file lines before inserting them. Batch creation and two state-change methods
 * also build channel send records for the channel send service. Reads can merge in a contract
 * fetched remotely, its goods by SKU and a cached channel.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisRefundFileMapper;
import com.talvibex.laser.service.distribution.dao.DisRefundGoodsMapper;
import com.talvibex.laser.service.distribution.dao.DisRefundMapper;
import com.talvibex.laser.service.distribution.dao.DisRefundPmgoodsMapper;
import com.talvibex.laser.service.distribution.dao.DisRefundSettlMapper;
import com.talvibex.laser.service.distribution.dao.DisRefundproMapper;
import com.talvibex.laser.service.distribution.domain.DisChannelsendDomain;
import com.talvibex.laser.service.distribution.domain.DisContractproDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundFileDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundFileReDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsReDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundPmgoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundPmgoodsReDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundReDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundSettlDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundSettlReDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundproDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundproReDomain;
import com.talvibex.laser.service.distribution.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.OcContractReDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisContractpro;
import com.talvibex.laser.service.distribution.model.DisRefund;
import com.talvibex.laser.service.distribution.model.DisRefundFile;
import com.talvibex.laser.service.distribution.model.DisRefundGoods;
import com.talvibex.laser.service.distribution.model.DisRefundPmgoods;
import com.talvibex.laser.service.distribution.model.DisRefundSettl;
import com.talvibex.laser.service.distribution.model.DisRefundpro;
import com.talvibex.laser.service.distribution.service.DisChannelsendService;
import com.talvibex.laser.service.distribution.service.DisContractService;
import com.talvibex.laser.service.distribution.service.DisOcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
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
 * 逆向单
 */
public class DisRefundServiceImpl extends BaseServiceImpl implements DisOcRefundService {
    /**
     * Prefix of every log key and ApiException code raised here; the suffix names the method and
     * the failure, e.g. SYS_CODE + ".deleteRefundModel.num" when a delete by id does not hit
     * exactly one row.
     */
    private static final String SYS_CODE = "dis.DisRefundServiceImpl";

    /**
     * Mappers for the refund header, its goods lines and its files. The header mapper also
     * supplies the database time used for every kind of row (see getSysDate), so it is needed even
     * by calls that only touch goods or settlement rows.
     */
    private DisRefundMapper disRefundMapper;
    private DisRefundGoodsMapper disRefundGoodsMapper;
    private DisRefundFileMapper disRefundFileMapper;
    /**
     * Takes the channel send records built by saveRefundBatch, updateRefundStateByOcode and the
     * channel-aware updateRefundStateByCode; what its saveChannelsendBatch returns is what those
     * methods return. It is package-visible while the other dependencies are private.
     */
    DisChannelsendService disChannelsendService;
    /**
     * Used only by queryDisContractProDomain, which pages contract promotion rows by contract bill
     * code and tenant.
     */
    private DisContractService disContractService;

	/**
	 * Mappers for category goods rows and promotion rows; promotion rows are keyed by
	 * contractproId and contractproBillcode rather than a refund-specific code.
	 */
	private DisRefundPmgoodsMapper disRefundPmgoodsMapper;
	private DisRefundproMapper disRefundproMapper;

	private DisRefundSettlMapper disRefundSettlMapper;

	/**
	 * Every dependency arrives through a setter like this one and nothing checks that it was set,
	 * so a missing mapper only shows up when a model method first uses it, mostly as a logged
	 * error or a wrapped ApiException.
	 */
	public void setDisRefundPmgoodsMapper(DisRefundPmgoodsMapper disRefundPmgoodsMapper) {
		this.disRefundPmgoodsMapper = disRefundPmgoodsMapper;
	}

    public void setDisRefundproMapper(DisRefundproMapper disRefundproMapper) {
		this.disRefundproMapper = disRefundproMapper;
	}

    public void setDisRefundSettlMapper(DisRefundSettlMapper disRefundSettlMapper) {
		this.disRefundSettlMapper = disRefundSettlMapper;
	}

	public void setDisContractService(DisContractService disContractService) {
        this.disContractService = disContractService;
    }

    public void setDisChannelsendService(DisChannelsendService disChannelsendService) {
        this.disChannelsendService = disChannelsendService;
    }

    public void setDisRefundMapper(DisRefundMapper disRefundMapper) {
        this.disRefundMapper = disRefundMapper;
    }

    public void setDisRefundGoodsMapper(DisRefundGoodsMapper disRefundGoodsMapper) {
        this.disRefundGoodsMapper = disRefundGoodsMapper;
    }

    public void setDisRefundFileMapper(DisRefundFileMapper disRefundFileMapper) {
        this.disRefundFileMapper = disRefundFileMapper;
    }

    /**
     * 系统时间
     *
     * @return Date
     */
    private Date getSysDate(){
        // Takes the time from disRefundMapper.selectSysDate instead of the local clock, and the
        // default setters of all six kinds of rows call this. On failure the error is logged and
        // null comes back, so a row is then written with null timestamps (unless gmtCreate was
        // preset) rather than the save being refused.
        try{
            return disRefundMapper.selectSysDate();
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     *
     * 逆向单对象校验
     *
     */
    private String checkRefund(DisRefundDomain disRefundDomain) {
        // Returns an empty string when the domain is acceptable and a message otherwise; callers
        // only test isNotBlank, so a further rule is added by appending another semicolon-ended
        // message to str. A null domain returns its own message at once, and the only field rule
        // is a non-blank tenant code.
        if (null == disRefundDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(disRefundDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }

        return str;
    }

    /**
     *
     * 逆向单默认值设置
     *
     */
    private void setRefundDefault(DisRefund disRefund) {
        if (null == disRefund) {
            return;
        }
    	// A dataState already on the model is kept; only a missing one becomes 0, so a domain that
    	// carries a state is inserted with it.
    	if(null==disRefund.getDataState()){
    		disRefund.setDataState(0);
    	}
        // The database time is read once and used for both stamps, so a new refund has gmtCreate
        // equal to gmtModified unless the caller preset gmtCreate.
        Date sysDate = this.getSysDate();
        if(null==disRefund.getGmtCreate()){
        	disRefund.setGmtCreate(sysDate);
        }
        disRefund.setGmtModified(sysDate);
        // A refund code is generated only when the caller left it blank, through the inherited
        // getNo with the entity names and this refund's tenant code. saveRefundRe relies on the
        // code existing at this point, because it copies it onto every goods and file line.
        if (StringUtils.isBlank(disRefund.getRefundCode())){
            disRefund.setRefundCode(this.getNo(null, "DisRefund", "disRefund", disRefund.getTenantCode()));
        }
    }

    /**
     *
     * 逆向单获取当前对象最大值
     *
     */
    private int getRefundMaxCode() {
        int maxCode = 0;
        try {
            return disRefundMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getRefundMaxCode", e);
        }
        return maxCode;
    }

    /**
     *
     * 逆向单更新默认值设置
     *
     */
    private void setRefundUpdataDefault(DisRefund disRefund) {
        if (null == disRefund) {
            return;
        }
        // An update only refreshes gmtModified; creation time, state and code keep whatever the
        // merge in makeRefund left on the model.
        disRefund.setGmtModified(this.getSysDate());
    }

    /**
     *
     * 逆向单保存
     *
     */
    private void saveRefundModel(DisRefund disRefund) throws ApiException {
        // A null model returns quietly; that is the path taken when makeRefund could not copy the
        // domain, so a failed copy saves nothing instead of raising.
        if (null == disRefund) {
            return;
        }
        try {
            disRefundMapper.insert(disRefund);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRefundModel.ex", e);
        }
        return;
    }

    /**
     *
     * 逆向单批量添加
     *
     */
    public void saveRefundBatchModel(List<DisRefund> disRefundList) throws ApiException {
        // Inserts the whole list with one insertBatch call; a null or empty list does nothing, and
        // any mapper error becomes a single ApiException for the whole batch.
        if (null == disRefundList || disRefundList.isEmpty()) {
            return;
        }

        try {
            disRefundMapper.insertBatch(disRefundList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRefundBatchModel.ex", e);
        }
        return;
    }

    /**
     *
     * 逆向单通过ID获取
     *
     */
    private DisRefund getRefundModelById(Integer refundId) {
        if (null == refundId) {
            return null;
        }
        // Errors are logged and mapped to null, the same result as a missing row, so updateRefund
        // reports both as .updateRefund.null and getRefund simply returns null.
        try {
            return disRefundMapper.selectByPrimaryKey(refundId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRefundModelById", e);
            return null;
        }
    }

    /**
     *
     * 逆向单通过编码获取
     *
     */
    private DisRefund getRefundModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        // The map is passed unchanged as the query criteria: getRefundByCode and
        // getRefundDomainByCode send refundCode and tenantCode, and the channel-aware
        // updateRefundStateByCode adds channelCode. An empty map returns null without querying,
        // and errors also come back as null.
        try {
            return disRefundMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRefundModelByCode", e);
            return null;
        }
    }

    /**
     *
     * 逆向单通过编码删除
     *
     */
    private void delRefundModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = disRefundMapper.delByCode(map);

        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRefundModelByCode.ex", e);
        }
        // Deleting by code must remove exactly one row: zero (no such code) and more than one (the
        // code matched several rows) both raise .delRefundModelByCode.num, so deleteRefundByCode
        // with non-blank codes either deletes one row or raises.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delRefundModelByCode.num");
        }
        return;
    }
    /**
     *
     * 逆向单通过Id删除
     *
     */
    private void deleteRefundModel(Integer refundId) throws ApiException {
        if (null == refundId) {
            return;
        }
        int rows = 0;
        try {
            rows = disRefundMapper.deleteByPrimaryKey(refundId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRefundModel.ex", e);
        }
        // Same exactly-one-row rule by primary key: deleting an id that is absent raises
        // .deleteRefundModel.num.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteRefundModel.num");
        }
    }

    /**
     *
     * 逆向单修改
     *
     */
    private void updateRefundModel(DisRefund disRefund) throws ApiException {
        if (null == disRefund) {
            return;
        }
        int rows = 0;
        try {
            rows = disRefundMapper.updateByPrimaryKey(disRefund);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRefundModel.ex", e);
        }
        // updateByPrimaryKey must change exactly one row; a refundId with no stored row raises
        // .updateRefundModel.num.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateRefundModel.num");
        }
    }

    /**
     *
     * 逆向单Id更改状态
     *
     */
    private void updateStateRefundModel(Integer refundId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or a null target state makes the state change a silent no-op;
        // updateRefundState only guards the id, so a null dataState from a caller ends here.
        if (null == refundId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundId", refundId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The caller's extra map is merged last, so its keys override the fixed ones: with
        // dataState 1 and expmap {dataState: 3} the mapper receives 3. Other extra keys travel to
        // the mapper next to refundId, dataState and oldDataState.
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = disRefundMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRefundModel.ex", e);
        }
        // State changes accept any positive row count, unlike the full update's exactly-one rule;
        // only zero changed rows raises .updateStateRefundModel.null.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRefundModel.null");
        }
    }

    /**
     *
     * 逆向单编码更改状态
     *
     */
    private void updateStateRefundModelByCode(String tenantCode,String refundCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only a blank code or a null state is guarded here; tenantCode goes into the map as
        // given, and the public updateRefundStateByCode methods reject a blank tenant before
        // calling.
        if (StringUtils.isBlank(refundCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("refundCode", refundCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = disRefundMapper.updateStateByCode(map);
            // The code, both states and the full parameter map are logged at error level after
            // each mapper call that returns, successful or not, giving a trail of every state
            // change by code.
            logger.error(SYS_CODE + ".updateStateRefundModelByCode.dataState",refundCode+"="+dataState+"="+oldDataState+"="+map.toString());

        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRefundModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRefundModelByCode.null");
        }
    }

    /**
     *
     * 逆向单编码推送状态
     *
     */
    private void updateSendStateRefundModelByCode(String tenantCode,String refundCode, Integer refundSendstate, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Shaped like updateStateRefundModelByCode but writes the send state under
        // refundSendstate; the old data state still travels as oldDataState, and zero changed rows
        // raises .updateSendStateRefundModelByCode.null.
        if (StringUtils.isBlank(refundCode) || null == refundSendstate) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("refundCode", refundCode);
        map.put("refundSendstate", refundSendstate);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = disRefundMapper.updateSendStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendStateRefundModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateSendStateRefundModelByCode.null");
        }
    }

    /**
     *
     * 逆向单组装
     *
     */
    private DisRefund makeRefund(DisRefundDomain disRefundDomain, DisRefund disRefund) {
        // Copies the domain onto the given model, or onto a new one when none is given.
        // updateRefund passes the stored row so domain values merge over it; createDisRefund
        // passes null. A copy failure is logged and returns null, which the default setter and the
        // save both skip, so nothing is written.
        if (null == disRefundDomain) {
            return null;
        }
        if (null == disRefund) {
            disRefund = new DisRefund();
        }
        try {
            BeanUtils.copyAllPropertys(disRefund, disRefundDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRefund", e);
            return null;
        }
        return disRefund;
    }

    /**
     *
     * 逆向单反馈对象组装
     *
     */
    private DisRefundReDomain makeDisRefundReDomain(DisRefund disRefund) {
        if (null == disRefund) {
            return null;
        }
        // Builds the outbound view of a stored refund by copying the model onto a fresh
        // DisRefundReDomain; a copy failure gives null, which getRefundDomainByCode turns into a
        // null result.
        DisRefundReDomain disRefundReDomain = new DisRefundReDomain();
        try {
            BeanUtils.copyAllPropertys(disRefundReDomain, disRefund);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDisRefundReDomain", e);
            return null;
        }
        return disRefundReDomain;
    }

    /**
     *
     * 逆向单信息查询
     *
     */
    private List<DisRefund> queryRefundModelPage(Map<String, Object> parammap) {
        // Query errors are logged and give null; callers that iterate the result test it with
        // ListUtil.isEmpty, which treats null and an empty list alike.
        try {
            return disRefundMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryRefundModel", e);
        }
        return null;
    }

    /**
     *
     * 逆向单信息计数
     */
    private int countRefund(Map<String, Object> map) {
        // A failed count is logged and reported as 0; queryRefundReDomainPage treats that like an
        // empty result and skips the list query.
        int count = 0;
        try {
            count = disRefundMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countRefund", e);
        }
        return count;
    }

    /**
     *
     * 逆向单对象生产
     *
     */
    private DisRefund createDisRefund(DisRefundDomain disRefundDomain) {
        // Validation runs before anything is copied, and the copy before the defaults, so the
        // defaults only fill what the domain left empty, except gmtModified, which always becomes
        // the database time. An invalid domain throws .saveRefund.checkRefund with the check
        // message.
        String errMsg = this.checkRefund(disRefundDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveRefund.checkRefund", errMsg);
        }

        DisRefund disRefund = this.makeRefund(disRefundDomain, null);
        this.setRefundDefault(disRefund);


        return disRefund;
    }

    /**
     *
     * 逆向商品对象校验
     *
     */
    private String checkRefundGoods(DisRefundGoodsDomain disRefundGoodsDomain) {
        // Same rule set as checkRefund: a null domain or a blank tenant code produces a message,
        // which createDisRefundGoods and updateRefundGoods turn into an ApiException.
        if (null == disRefundGoodsDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(disRefundGoodsDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }

        return str;
    }

    /**
     *
     * 逆向商品默认值设置
     *
     */
    private void setRefundGoodsDefault(DisRefundGoods disRefundGoods) {
        if (null == disRefundGoods) {
            return;
        }
    	if(null==disRefundGoods.getDataState()){
    		disRefundGoods.setDataState(0);
    	}
        // Goods lines get the same defaults as the header: dataState 0 when missing, one database
        // time for both stamps, and a refund goods code from getNo only when blank.
        Date sysDate = this.getSysDate();
        if(null==disRefundGoods.getGmtCreate()){
        	disRefundGoods.setGmtCreate(sysDate);
        }
        disRefundGoods.setGmtModified(sysDate);
        if (StringUtils.isBlank(disRefundGoods.getRefundGoodsCode())){
            disRefundGoods.setRefundGoodsCode(this.getNo(null, "DisRefundGoods", "disRefundGoods", disRefundGoods.getTenantCode()));
        }
    }

    /**
     *
     * 逆向商品获取当前对象最大值
     *
     */
    private int getRefundGoodsMaxCode() {
        int maxCode = 0;
        try {
            return disRefundGoodsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getRefundGoodsMaxCode", e);
        }
        return maxCode;
    }

    /**
     *
     * 逆向商品更新默认值设置
     *
     */
    private void setRefundGoodsUpdataDefault(DisRefundGoods disRefundGoods) {
        if (null == disRefundGoods) {
            return;
        }
        disRefundGoods.setGmtModified(this.getSysDate());
    }

    /**
     *
     * 逆向商品保存
     *
     */
    private void saveRefundGoodsModel(DisRefundGoods disRefundGoods) throws ApiException {
        if (null == disRefundGoods) {
            return;
        }
        try {
            // Insert errors become ApiException .saveRefundGoodsModel.ex; saveRefundGoods returns
            // the generated code only after this succeeds.
            disRefundGoodsMapper.insert(disRefundGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRefundGoodsModel.ex", e);
        }
        return;
    }

    /**
     *
     * 逆向商品批量添加
     *
     */
    private void saveRefundGoodsBatchModel(List<DisRefundGoods> disRefundGoodsList) throws ApiException {
        if (null == disRefundGoodsList || disRefundGoodsList.isEmpty()) {
            return;
        }

        try {
            // The batch insert behind saveBatchRefundGoods and saveRefundGoodsBatch; every line
            // has already been validated and defaulted, so one mapper call writes them all or
            // raises one ApiException.
            disRefundGoodsMapper.insertBatch(disRefundGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRefundGoodsBatchModel.ex", e);
        }
        return;
    }

    /**
     *
     * 逆向商品通过ID获取
     *
     */
    private DisRefundGoods getRefundGoodsModelById(Integer refundGoodsId) {
        if (null == refundGoodsId) {
            return null;
        }
        try {
            // Errors and missing rows both come back as null; updateRefundGoods reports either as
            // .updateRefundGoods.null.
            return disRefundGoodsMapper.selectByPrimaryKey(refundGoodsId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRefundGoodsModelById", e);
            return null;
        }
    }

    /**
     *
     * 逆向商品通过编码获取
     *
     */
    private DisRefundGoods getRefundGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            // Called with tenantCode and refundGoodsCode from getRefundGoodsByCode; an empty map
            // short-circuits to null.
            return disRefundGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRefundGoodsModelByCode", e);
            return null;
        }
    }

    /**
     *
     * 逆向商品通过编码删除
     *
     */
    private void delRefundGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = disRefundGoodsMapper.delByCode(map);

        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRefundGoodsModelByCode.ex", e);
        }
        // Exactly one goods row must be deleted by code; a code that matches none or several
        // raises .delRefundGoodsModelByCode.num.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delRefundGoodsModelByCode.num");
        }
        return;
    }
    /**
     *
     * 逆向商品通过Id删除
     *
     */
    private void deleteRefundGoodsModel(Integer refundGoodsId) throws ApiException {
        if (null == refundGoodsId) {
            return;
        }
        int rows = 0;
        try {
            rows = disRefundGoodsMapper.deleteByPrimaryKey(refundGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRefundGoodsModel.ex", e);
        }
        if (1 != rows) {
            // By id as well, anything but one deleted row raises .deleteRefundGoodsModel.num.
            throw new ApiException(SYS_CODE + ".deleteRefundGoodsModel.num");
        }
    }

    /**
     *
     * 逆向商品修改
     *
     */
    private void updateRefundGoodsModel(DisRefundGoods disRefundGoods) throws ApiException {
        if (null == disRefundGoods) {
            return;
        }
        int rows = 0;
        try {
            rows = disRefundGoodsMapper.updateByPrimaryKey(disRefundGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRefundGoodsModel.ex", e);
        }
        if (1 != rows) {
            // A full update that changes no row, for example because refundGoodsId has no stored
            // row, raises .updateRefundGoodsModel.num.
            throw new ApiException(SYS_CODE + ".updateRefundGoodsModel.num");
        }
    }

    /**
     *
     * 逆向商品Id更改状态
     *
     */
    private void updateStateRefundGoodsModel(Integer refundGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == refundGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundGoodsId", refundGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra keys are merged after refundGoodsId, dataState and oldDataState, so an expmap
        // entry with one of those names replaces the argument value.
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = disRefundGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRefundGoodsModel.ex", e);
        }
        // Zero changed rows is the only failure; several matching rows are accepted.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRefundGoodsModel.null");
        }
    }

    /**
     *
     * 逆向商品编码更改状态
     *
     */
    private void updateStateRefundGoodsModelByCode(String tenantCode,String refundGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(refundGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The goods state change by code keys on tenantCode and refundGoodsCode; the public
        // wrapper has already rejected a blank tenant.
        map.put("tenantCode", tenantCode);
        map.put("refundGoodsCode", refundGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = disRefundGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRefundGoodsModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRefundGoodsModelByCode.null");
        }
    }

    /**
     *
     * 逆向商品组装
     *
     */
    private DisRefundGoods makeRefundGoods(DisRefundGoodsDomain disRefundGoodsDomain, DisRefundGoods disRefundGoods) {
        if (null == disRefundGoodsDomain) {
            return null;
        }
        // With no existing model a fresh one is created; updateRefundGoods passes the stored row
        // so the domain's values are merged onto it instead.
        if (null == disRefundGoods) {
            disRefundGoods = new DisRefundGoods();
        }
        try {
            BeanUtils.copyAllPropertys(disRefundGoods, disRefundGoodsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRefundGoods", e);
            return null;
        }
        return disRefundGoods;
    }

    /**
     *
     * 逆向商品反馈对象组装
     *
     */
    private DisRefundGoodsReDomain makeDisRefundGoodsReDomain(DisRefundGoods disRefundGoods) {
        if (null == disRefundGoods) {
            return null;
        }
        DisRefundGoodsReDomain disRefundGoodsReDomain = new DisRefundGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(disRefundGoodsReDomain, disRefundGoods);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDisRefundGoodsReDomain", e);
            return null;
        }
        return disRefundGoodsReDomain;
    }

	/**
	 * 逆向商品反馈对象组装
	 *
	 */
	private DisRefundGoodsDomain makeDisRefundGoodsDomain(DisRefundGoods disRefundGoods) {
		if (null == disRefundGoods) {
			return null;
		}
		// Turns a stored goods row back into the domain type rather than the Re view, because
		// makeDisRefundGoodsDomainList and queryDisRefundGoodsDomainPage return
		// DisRefundGoodsDomain lists and buildGoods overlays contract data onto that type. A copy
		// failure gives null.
		DisRefundGoodsDomain disRefundGoodsReDomain = new DisRefundGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(disRefundGoodsReDomain, disRefundGoods);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisRefundGoodsDomain", e);
			return null;
		}
		return disRefundGoodsReDomain;
	}

    /**
     *
     * 逆向商品信息查询
     *
     */
    private List<DisRefundGoods> queryRefundGoodsModelPage(Map<String, Object> parammap) {
        try {
            // Loads a refund's lines for the goods paging method, getRefundDomainByCode,
            // queryRefundReDomain and the SKU check of the two state-change methods; errors give
            // null, which each of them treats as no lines.
            return disRefundGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryRefundGoodsModel", e);
        }
        return null;
    }

    /**
     *
     * 逆向商品信息计数
     */
    private int countRefundGoods(Map<String, Object> map) {
        int count = 0;
        try {
            // Failed goods counts are logged and reported as 0.
            count = disRefundGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countRefundGoods", e);
        }
        return count;
    }

    /**
     *
     * 逆向商品对象生产
     *
     */
    private DisRefundGoods createDisRefundGoods(DisRefundGoodsDomain disRefundGoodsDomain) {
        // Validates, copies and defaults a goods line without saving it, so batch callers build
        // every line first and insert them together; an invalid line throws before any line of the
        // batch reaches the database.
        String errMsg = this.checkRefundGoods(disRefundGoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveRefundGoods.checkRefundGoods", errMsg);
        }

        DisRefundGoods disRefundGoods = this.makeRefundGoods(disRefundGoodsDomain, null);
        this.setRefundGoodsDefault(disRefundGoods);


        return disRefundGoods;
    }

    /**
     *
     * 逆向单文件对象校验
     *
     */
    private String checkRefundFile(DisRefundFileDomain disRefundFileDomain) {
        // Identical rule to the other checks. saveBatchFile sets the tenant code from the refund
        // before this runs, and that tenant code has already passed checkRefund, so files attached
        // to a new refund pass this check.
        if (null == disRefundFileDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(disRefundFileDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }

        return str;
    }

    /**
     *
     * 逆向单文件默认值设置
     *
     */
    private void setRefundFileDefault(DisRefundFile disRefundFile) {
        if (null == disRefundFile) {
            return;
        }
    	if(null==disRefundFile.getDataState()){
    		disRefundFile.setDataState(0);
    	}
        // File rows get dataState 0 when missing, the database time for both stamps and a refund
        // file code from getNo only when blank.
        Date sysDate = this.getSysDate();
        if(null==disRefundFile.getGmtCreate()){
        	disRefundFile.setGmtCreate(sysDate);
        }
        disRefundFile.setGmtModified(sysDate);
        if (StringUtils.isBlank(disRefundFile.getRefundFileCode())){
            disRefundFile.setRefundFileCode(this.getNo(null, "DisRefundFile", "disRefundFile", disRefundFile.getTenantCode()));
        }
    }

    /**
     *
     * 逆向单文件获取当前对象最大值
     *
     */
    private int getRefundFileMaxCode() {
        int maxCode = 0;
        try {
            return disRefundFileMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getRefundFileMaxCode", e);
        }
        return maxCode;
    }

    /**
     *
     * 逆向单文件更新默认值设置
     *
     */
    private void setRefundFileUpdataDefault(DisRefundFile disRefundFile) {
        if (null == disRefundFile) {
            return;
        }
        disRefundFile.setGmtModified(this.getSysDate());
    }

    /**
     *
     * 逆向单文件保存
     *
     */
    private void saveRefundFileModel(DisRefundFile disRefundFile) throws ApiException {
        if (null == disRefundFile) {
            return;
        }
        try {
            // Insert errors surface as ApiException .saveRefundFileModel.ex.
            disRefundFileMapper.insert(disRefundFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRefundFileModel.ex", e);
        }
        return;
    }

    /**
     *
     * 逆向单文件批量添加
     *
     */
    private void saveRefundFileBatchModel(List<DisRefundFile> disRefundFileList) throws ApiException {
        if (null == disRefundFileList || disRefundFileList.isEmpty()) {
            return;
        }

        try {
            // One insertBatch for all files of a call; reached from saveRefundFileBatch, which
            // saveBatchFile also uses when a refund is created.
            disRefundFileMapper.insertBatch(disRefundFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRefundFileBatchModel.ex", e);
        }
        return;
    }

    /**
     *
     * 逆向单文件通过ID获取
     *
     */
    private DisRefundFile getRefundFileModelById(Integer refundFileId) {
        if (null == refundFileId) {
            return null;
        }
        try {
            // Null on error or when the id is unknown; updateRefundFile raises
            // .updateRefundFile.null in either case.
            return disRefundFileMapper.selectByPrimaryKey(refundFileId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRefundFileModelById", e);
            return null;
        }
    }

    /**
     *
     * 逆向单文件通过编码获取
     *
     */
    private DisRefundFile getRefundFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disRefundFileMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRefundFileModelByCode", e);
            return null;
        }
    }

    /**
     *
     * 逆向单文件通过编码删除
     *
     */
    private void delRefundFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = disRefundFileMapper.delByCode(map);

        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRefundFileModelByCode.ex", e);
        }
        // A delete by code that removes anything but exactly one file row raises
        // .delRefundFileModelByCode.num.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delRefundFileModelByCode.num");
        }
        return;
    }
    /**
     *
     * 逆向单文件通过Id删除
     *
     */
    private void deleteRefundFileModel(Integer refundFileId) throws ApiException {
        if (null == refundFileId) {
            return;
        }
        int rows = 0;
        try {
            rows = disRefundFileMapper.deleteByPrimaryKey(refundFileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRefundFileModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteRefundFileModel.num");
        }
    }

    /**
     *
     * 逆向单文件修改
     *
     */
    private void updateRefundFileModel(DisRefundFile disRefundFile) throws ApiException {
        if (null == disRefundFile) {
            return;
        }
        int rows = 0;
        try {
            rows = disRefundFileMapper.updateByPrimaryKey(disRefundFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRefundFileModel.ex", e);
        }
        // The full file update must change exactly one row, otherwise .updateRefundFileModel.num
        // is raised.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateRefundFileModel.num");
        }
    }

    /**
     *
     * 逆向单文件Id更改状态
     *
     */
    private void updateStateRefundFileModel(Integer refundFileId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == refundFileId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundFileId", refundFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys refundFileId, dataState and oldDataState and
        // overrides them on a name clash.
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = disRefundFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRefundFileModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRefundFileModel.null");
        }
    }

    /**
     *
     * 逆向单文件编码更改状态
     *
     */
    private void updateStateRefundFileModelByCode(String tenantCode,String refundFileCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(refundFileCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        // Keys the file state change on tenantCode and refundFileCode; zero changed rows raises
        // .updateStateRefundFileModelByCode.null.
        map.put("refundFileCode", refundFileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = disRefundFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRefundFileModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRefundFileModelByCode.null");
        }
    }

    /**
     *
     * 逆向单文件组装
     *
     */
    private DisRefundFile makeRefundFile(DisRefundFileDomain disRefundFileDomain, DisRefundFile disRefundFile) {
        if (null == disRefundFileDomain) {
            return null;
        }
        // updateRefundFile passes the stored file row here so the domain is merged onto it;
        // creation passes null and gets a new model.
        if (null == disRefundFile) {
            disRefundFile = new DisRefundFile();
        }
        try {
            BeanUtils.copyAllPropertys(disRefundFile, disRefundFileDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRefundFile", e);
            return null;
        }
        return disRefundFile;
    }

    /**
     *
     * 逆向单文件反馈对象组装
     *
     */
    private DisRefundFileReDomain makeDisRefundFileReDomain(DisRefundFile disRefundFile) {
        if (null == disRefundFile) {
            return null;
        }
        DisRefundFileReDomain disRefundFileReDomain = new DisRefundFileReDomain();
        try {
            BeanUtils.copyAllPropertys(disRefundFileReDomain, disRefundFile);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDisRefundFileReDomain", e);
            return null;
        }
        return disRefundFileReDomain;
    }

	/**
	 * 逆向单文件反馈对象组装
	 *
	 */
	private DisRefundFileDomain makeDisRefundFileDomain(DisRefundFile disRefundFile) {
		if (null == disRefundFile) {
			return null;
		}
		// Converts a stored file row into the domain type that a DisRefundDomain's file list
		// holds, for makeDisRefundFileDomainList; a copy failure yields a null entry in that list.
		DisRefundFileDomain disRefundFileReDomain = new DisRefundFileDomain();
		try {
			BeanUtils.copyAllPropertys(disRefundFileReDomain, disRefundFile);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisRefundFileDomain", e);
			return null;
		}
		return disRefundFileReDomain;
	}

    /**
     *
     * 逆向单文件信息查询
     *
     */
    private List<DisRefundFile> queryRefundFileModelPage(Map<String, Object> parammap) {
        try {
            // Loads file rows by the map's criteria; makeDisRefundFileDomainList queries by
            // refundCode and tenantCode. Errors give null.
            return disRefundFileMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryRefundFileModel", e);
        }
        return null;
    }

    /**
     *
     * 逆向单文件信息计数
     */
    private int countRefundFile(Map<String, Object> map) {
        int count = 0;
        try {
            count = disRefundFileMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countRefundFile", e);
        }
        return count;
    }

    /**
     *
     * 逆向单文件对象生产
     *
     */
    private DisRefundFile createDisRefundFile(DisRefundFileDomain disRefundFileDomain) {
        // Validates before building, so a blank tenant code throws .saveRefundFile.checkRefundFile
        // before any copy or code generation.
        String errMsg = this.checkRefundFile(disRefundFileDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveRefundFile.checkRefundFile", errMsg);
        }

        DisRefundFile disRefundFile = this.makeRefundFile(disRefundFileDomain, null);
        this.setRefundFileDefault(disRefundFile);


        return disRefundFile;
    }

    /**
     *
     * 逆向商品批量添加
     *
     */
    private void saveBatchRefundGoods(List<DisRefundGoodsDomain> disRefundGoodsDomainList, DisRefund disRefund){
        // Each goods domain is given the refund's generated code and contract bill code, so this
        // must run after the header defaults. The tenant code is not copied, so every line needs
        // its own or createDisRefundGoods throws. The caller's domain objects are modified in
        // place, and all lines are built before the single batch insert.
        if(null==disRefundGoodsDomainList||disRefundGoodsDomainList.isEmpty()||null==disRefund){
            return;
        }
        List<DisRefundGoods> disRefundGoodsList=new ArrayList<DisRefundGoods>();
        for(DisRefundGoodsDomain disRefundGoodsDomain:disRefundGoodsDomainList){
            disRefundGoodsDomain.setRefundCode(disRefund.getRefundCode());
            disRefundGoodsDomain.setContractBillcode(disRefund.getContractBillcode());
            disRefundGoodsList.add(this.createDisRefundGoods(disRefundGoodsDomain));
        }
        this.saveRefundGoodsBatchModel(disRefundGoodsList);
        return;
    }

    /**
     *
     * 逆向文件批量添加
     *
     */
    private void saveBatchFile(List<DisRefundFileDomain> disRefundFileDomainList,DisRefund disRefund){
        // Unlike the goods lines, files also receive the refund's tenant code along with its
        // refund code and contract bill code, then go through the public saveRefundFileBatch, so
        // they get the same validation, defaults and batch insert as files saved on their own.
        if(null==disRefundFileDomainList||disRefundFileDomainList.isEmpty()||null==disRefund){
            return;
        }
        String tenantCode=disRefund.getTenantCode();
        for(DisRefundFileDomain disRefundFileDomain:disRefundFileDomainList){
            disRefundFileDomain.setRefundCode(disRefund.getRefundCode());
            disRefundFileDomain.setTenantCode(tenantCode);
            disRefundFileDomain.setContractBillcode(disRefund.getContractBillcode());
        }
        this.saveRefundFileBatch(disRefundFileDomainList);
        return;
    }

    /**
     * 添加逆向单包括商品文件;
     */
    @Override
    public String saveRefund(DisRefundDomain disRefundDomain) throws ApiException {
        // Returns the refund code, generated when the caller gave none; null when the copy in
        // makeRefund failed and nothing was saved.
        DisRefund disRefund= this.saveRefundRe(disRefundDomain);
        if(null==disRefund){
            return null;
        }
        return disRefund.getRefundCode();
    }



    /**
     * Order: build and validate the header, insert it, then insert the goods lines and files,
     * which both need the header's refund code. Returns the saved model so saveRefundBatch can
     * read its channel and tenant; a goods or file failure raises ApiException after the header
     * insert has already run.
     */
    private DisRefund saveRefundRe(DisRefundDomain disRefundDomain){
        // The incoming domain and then the built model are logged as non-null JSON under the same
        // key, showing the generated code and defaults next to what the caller sent.
        logger.error(SYS_CODE+".saveRefundRe.disRefundDomain", JsonUtil.buildNonNullBinder().toJson(disRefundDomain));

        DisRefund disRefund= this.createDisRefund(disRefundDomain);
        logger.error(SYS_CODE+".saveRefundRe.disRefundDomain", JsonUtil.buildNonNullBinder().toJson(disRefund));
        this.saveRefundModel(disRefund);

        this.saveBatchRefundGoods(disRefundDomain.getOcRefundGoodsDomainList(),disRefund);
        this.saveBatchFile(disRefundDomain.getOcRefundFileDomainList(),disRefund);
        return disRefund;
    }

    /**
     * sku检测
     * @param disRefundDomain
     * @return
     */
    private boolean checkSkuCode(DisRefundDomain disRefundDomain){
        // True only when the refund has at least one goods line and every line has a non-blank SKU
        // code: lines with SKUs A and B give true, A and "" give false, and a refund with no lines
        // also gives false. saveRefundBatch uses this to choose an add or an ex send record.
        if(null!=disRefundDomain&&!ListUtil.isEmpty(disRefundDomain.getOcRefundGoodsDomainList())){
            for(DisRefundGoodsDomain disRefundGoodsDomain:disRefundDomain.getOcRefundGoodsDomainList()){
                if(StringUtils.isBlank(disRefundGoodsDomain.getSkuCode()))
                    return false;
            }
            return true;
        }
        return false;
    }

	/**
	 * sku检测
	 * @param disRefundGoodsDomainList
	 * @return
	 */
	private boolean checkSkuCode(List<DisRefundGoods> disRefundGoodsDomainList){
		// Same test over stored goods rows: a null or empty list is false, so the state-change
		// methods push nothing for a refund with no lines or when the goods query failed.
		if(ListUtil.isEmpty(disRefundGoodsDomainList)){
			return false;
		}
		for(DisRefundGoods disRefundGoods:disRefundGoodsDomainList){
			if(StringUtils.isBlank(disRefundGoods.getSkuCode()))
				return false;
		}
		return true;
	}

    /**
     * Indexes the contract's goods by SKU number, keeping only lines with a blank
     * ContractGoodsOldcode; if two such lines share a SKU the later one replaces the earlier.
     * Returns null when there is no contract or no goods, which makeDisRefundGoodsDomainList
     * treats as a failed match.
     */
    private Map<String,OcContractGoodsDomain> createMap(OcContractReDomain ocContractReDomain){
        if(null!=ocContractReDomain&&!ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            Map<String,OcContractGoodsDomain> map=new HashMap<String, OcContractGoodsDomain>();
            for(OcContractGoodsDomain ocContractGoodsDomain:ocContractReDomain.getGoodsList()){
                if(StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsOldcode())){
                    map.put(ocContractGoodsDomain.getSkuNo(),ocContractGoodsDomain);
                }
            }
            return map;
        }
        return null;
    }


    /**
     * 商品组装;
     * @param disRefundGoods
     * @param disChannel
     * @param ocContractGoodsDomain
     */
    private void buildGoods(DisRefundGoodsDomain disRefundGoods,DisChannel disChannel,OcContractGoodsDomain ocContractGoodsDomain){
        // Returns without change if any argument is null; disChannel is only checked for null and
        // not read otherwise.
        if(null==disRefundGoods||null==disChannel||null==ocContractGoodsDomain){
            return;
        }
        // Lines are filled from the contract unless the goods type is "2" and the SKU code is
        // blank: type "1" always proceeds, type "2" with SKU S1 proceeds, type "2" with no SKU is
        // left as stored.
        if(!"2".equals(disRefundGoods.getContractGoodsGtype())||!StringUtils.isBlank(disRefundGoods.getSkuCode())){
            // The two external codes and the net price set price are saved before the copy and
            // written back afterwards, so the refund line keeps its own values for them; the
            // copy's other fields come from the contract line.
            String skuEocode = disRefundGoods.getSkuEocode();
            String goodsEocode = disRefundGoods.getGoodsEocode();
            BigDecimal pricesetNprice = disRefundGoods.getPricesetNprice();
            try {
                BeanUtils.copyAllPropertys(disRefundGoods, ocContractGoodsDomain);
                // Quantity and weight are taken from the contract's goodsCamount and goodsCweight,
                // which the copy has just placed on the line.
                disRefundGoods.setGoodsNum(disRefundGoods.getGoodsCamount());
                disRefundGoods.setGoodsWeight(disRefundGoods.getGoodsCweight());
                disRefundGoods.setSkuEocode(skuEocode);
                disRefundGoods.setGoodsEocode(goodsEocode);
                disRefundGoods.setPricesetNprice(pricesetNprice);
                disRefundGoods.setGoodsNum(disRefundGoods.getGoodsCamount());
                disRefundGoods.setGoodsWeight(disRefundGoods.getGoodsCweight());
            } catch (Exception e) {
                // When the copy fails part way, the three saved values are still written back, so
                // on both paths the line ends with its own external codes and price.
                logger.error(SYS_CODE + ".buildGoods", e);
                disRefundGoods.setSkuEocode(skuEocode);
                disRefundGoods.setGoodsEocode(goodsEocode);
                disRefundGoods.setPricesetNprice(pricesetNprice);
            }

        }
    }



    /**
     * 根据逆向单编号获取逆向单包括逆向商品、文件信息;
     */
    @Override
    public DisRefundDomain getRefundDomainByCode(String tenantCode, String refundCode) throws ApiException {
        // Builds the full view of one refund: the stored header overlaid with the contract it
        // belongs to, then its files and its goods lines filled from the contract goods. Returns
        // null when either code is blank, the refund is missing, its view cannot be built or the
        // contract call returns nothing.
        if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        DisRefund disRefund=this.getRefundModelByCode(this.getQueryMapParam("refundCode,tenantCode",new Object[]{refundCode,tenantCode}));
        if(null==disRefund){
            return null;
        }
        DisRefundReDomain disRefundReDomain= this.makeDisRefundReDomain(disRefund);
        if(null==disRefundReDomain){
            return null;
        }
        //合同信息获取;
        String apiCode="oc.contract.getDomainByNbCode";
        // The contract is fetched through the inherited getForObject with the refund's tenant, its
        // contract bill code sent as contractNbillcode, and its channel code; a null answer is
        // logged with these parameters.
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode",disRefundReDomain.getTenantCode());
        map.put("contractNbillcode",disRefundReDomain.getContractBillcode());
		map.put("channelCode",disRefundReDomain.getChannelCode());
        OcContractReDomain ocContractReDomain=(OcContractReDomain)this.getForObject(apiCode,OcContractReDomain.class,map);
        if(null==ocContractReDomain){
            this.logger.error(SYS_CODE+".getRefundDomainByCode.ocContractReDomain", map.toString());
            return null;
        }

        // The contract is copied over the refund view, which can replace dataStatestr and
        // refundMoney; the state text is saved beforehand and the amount re-read from the stored
        // refund, so the view shows the refund's own values for both.
        String dataStatestr = disRefundReDomain.getDataStatestr();
        try {
            BeanUtils.copyAllPropertys(disRefundReDomain,ocContractReDomain);
        } catch (Exception e) {
            // A copy failure here is thrown as ApiException, while the other copy helpers log and
            // return null.
            throw new ApiException("getRefundDomainByCode.copyAllPropertys.copy.e",e);
        }
        disRefundReDomain.setDataStatestr(dataStatestr);
        disRefundReDomain.setRefundMoney(disRefund.getRefundMoney());
        disRefundReDomain.setOcRefundFileDomainList(this.makeDisRefundFileDomainList(tenantCode,refundCode));
        // The contract's own dataState is kept separately as contractState.
        disRefundReDomain.setContractState(ocContractReDomain.getDataState());
        // Goods lines use the stored refund's channel code; if any line cannot be matched to the
        // contract the goods list is null while the rest of the view is still returned.
        disRefundReDomain.setOcRefundGoodsDomainList(this.makeDisRefundGoodsDomainList(tenantCode,refundCode,disRefund.getChannelCode(),ocContractReDomain));
        return disRefundReDomain;
    }

    /**
     * All-or-nothing: a missing channel entry, an unreadable channel or a goods row whose SKU
     * number is not among the contract's indexed lines makes the whole result null, not just that
     * row.
     */
    private List<DisRefundGoodsDomain> makeDisRefundGoodsDomainList(String tenantCode, String refundCode,String channelCode,OcContractReDomain ocContractReDomain){
        if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)||null==ocContractReDomain){
            return null;
        }
        List<DisRefundGoods> fileList=this.queryRefundGoodsModelPage(this.getQueryMapParam("refundCode,tenantCode",new Object[]{refundCode,tenantCode}));
        if(ListUtil.isEmpty(fileList)){
            return null;
        }
        List<DisRefundGoodsDomain> relist=new ArrayList<DisRefundGoodsDomain>();
        Map<String,OcContractGoodsDomain> goodsmap=this.createMap(ocContractReDomain);
        for(DisRefundGoods disRefundGoods:fileList){
            // The channel is read from the DisUtil cache under the name DisChannel-channelCode
            // with key channelCode + "-" + tenantCode, e.g. "C01-T9" for channel C01 and tenant
            // T9; the key does not depend on the row, so every iteration reads the same entry.
            String json = DisUtil.getMap("DisChannel-channelCode", channelCode+"-"+tenantCode);
            if(StringUtils.isBlank(json)){
                return null;
            }
            DisChannel disChannel =(DisChannel) JsonUtil.buildNormalBinder().getJsonToObject(json,DisChannel.class);
            if(null==disChannel){
                return null;
            }
            DisRefundGoodsDomain disRefundGoodsDomain=this.makeDisRefundGoodsDomain(disRefundGoods);
            // The match uses the stored line's skuNo against createMap, which only holds contract
            // lines with a blank ContractGoodsOldcode.
            if(null==goodsmap||null==goodsmap.get(disRefundGoods.getSkuNo())){
                return null;
            }
            this.buildGoods(disRefundGoodsDomain,disChannel,goodsmap.get(disRefundGoods.getSkuNo()));
            relist.add(disRefundGoodsDomain);
        }
        return relist;
    }

    /**
     * Converts the refund's stored files into domain objects; returns null rather than an empty
     * list when there are none or the query failed.
     */
    private List<DisRefundFileDomain> makeDisRefundFileDomainList(String tenantCode,String refundCode){
        if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        List<DisRefundFile> fileList=this.queryRefundFileModelPage(this.getQueryMapParam("refundCode,tenantCode",new Object[]{refundCode,tenantCode}));
        if(ListUtil.isEmpty(fileList)){
            return null;
        }
        List<DisRefundFileDomain> relist=new ArrayList<DisRefundFileDomain>();
        for(DisRefundFile disRefundFile:fileList){
            relist.add(this.makeDisRefundFileDomain(disRefundFile));
        }
        return relist;
    }



    /**
     * 批量保存逆向单包括商品、文件信息;返回生成的渠道推送记录;
     */
    @Override
    public List<DisChannelsend> saveRefundBatch(List<DisRefundDomain> disRefundDomainList) throws ApiException {
        // Saves each refund with its goods and files and returns the send records built for them.
        // Each refund yields two records: one with direction "all" and fixed text, then either
        // "add" carrying the refund's JSON when every goods line has a SKU, or "ex" with fixed
        // text. Three refunds, two with complete SKUs, give six records: three all, two add, one
        // ex.
        if(null==disRefundDomainList||disRefundDomainList.isEmpty()){
            return null;
        }
        List<DisRefund> disRefundList =new ArrayList<DisRefund>();
        DisRefund disRefund;
        List<DisChannelsendDomain> disChannelsendDomainList=new ArrayList<DisChannelsendDomain>();
        for(DisRefundDomain disRefundDomain:disRefundDomainList){
            // Refunds are saved one by one inside the loop, so a refund that fails validation
            // raises after earlier ones were inserted and before any send record is stored.
            disRefund=this.saveRefundRe(disRefundDomain);
            DisChannelsendDomain disChannelsendDomain=new DisChannelsendDomain();
            disChannelsendDomain.setChannelsendTxt("{\"\"}");
            disChannelsendDomain.setChannelCode(disRefund.getChannelCode());
            disChannelsendDomain.setChannelsendDir("all");
            disChannelsendDomain.setChannelsendType(DisRefund.class.getSimpleName());
            disChannelsendDomain.setTenantCode(disRefund.getTenantCode());
            disChannelsendDomainList.add(disChannelsendDomain);
            if(checkSkuCode(disRefundDomain)) {
                disRefundList.add(disRefund);
                 disChannelsendDomain=new DisChannelsendDomain();
                // The add record's text is the saved model as JSON, so it includes the generated
                // refund code and the default timestamps.
                disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disRefund));
                disChannelsendDomain.setChannelCode(disRefund.getChannelCode());
                disChannelsendDomain.setChannelsendDir("add");
                disChannelsendDomain.setChannelsendType(DisRefund.class.getSimpleName());
                disChannelsendDomain.setTenantCode(disRefund.getTenantCode());
                disChannelsendDomainList.add(disChannelsendDomain);
            }else{
                 disChannelsendDomain = new DisChannelsendDomain();
                disChannelsendDomain.setChannelsendTxt("{\"\"}");
                disChannelsendDomain.setChannelCode(disRefund.getChannelCode());
                disChannelsendDomain.setChannelsendDir("ex");
                disChannelsendDomain.setChannelsendType(DisRefund.class.getSimpleName());
                disChannelsendDomain.setTenantCode(disRefund.getTenantCode());
                disChannelsendDomainList.add(disChannelsendDomain);
            }
        }
        if(ListUtil.isEmpty(disChannelsendDomainList)){
            return null;
        }
        // All records go to the channel send service in one call, and its result is what the
        // caller receives.
        return disChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
    }

    /**
     * 公用根据ID，更新工单关联业务和数据状态
     */
    @Override
    public void updateRefundState(Integer refundId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the id is guarded here; a null dataState reaches updateStateRefundModel and ends
        // there as a no-op.
        if(null==refundId){
            return;
        }
        this.updateStateRefundModel(refundId,dataState,oldDataState,map);
    }

    /**
     * 公用根据编码，更新工单关联业务和数据状态
     */
    @Override
    public void updateRefundStateByCode(String tenantCode, String refundCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and refund code must be non-blank; otherwise the call returns without
        // updating or raising.
        if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateRefundModelByCode(tenantCode,refundCode,dataState,oldDataState,map);
    }

    /**
     * 逆向单更新；
     */
    @Override
    public void updateRefund(DisRefundDomain disRefundDomain) throws ApiException {
        // Validates, loads the stored row by the domain's refundId, merges the domain onto it,
        // refreshes gmtModified and writes it back; a missing row raises .updateRefund.null and an
        // update hitting anything but one row raises .updateRefundModel.num.
        String errMsg=this.checkRefund(disRefundDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateRefund.checkRefund", errMsg);
        }
        DisRefund oldDisRefund=this.getRefundModelById(disRefundDomain.getRefundId());
        if(null==oldDisRefund){
            throw new ApiException(SYS_CODE+".updateRefund.null", "数据为空");
        }
        // If the merge fails, makeRefund returns null and the two steps below do nothing, so the
        // call ends without an update and without an exception.
        DisRefund disRefund = this.makeRefund(disRefundDomain,oldDisRefund);
        this.setRefundUpdataDefault(disRefund);
        this.updateRefundModel(disRefund);
        return;
    }


    /**
     * 逆向单获取；
     */
    @Override
    public DisRefund getRefund(Integer refundId) {
        if(null==refundId){
            return null;
        }
        return this.getRefundModelById(refundId);
    }

    /**
     * 逆向单删除；
     */
    @Override
    public void deleteRefund(Integer refundId) throws ApiException {
        if(null==refundId){
            return;
        }
        this.deleteRefundModel(refundId);
    }

    /**
     * 逆向单查询；
     */
    @Override
    public QueryResult<DisRefund> queryRefundPage(Map<String, Object> map) {
        // List and record count come from two separate mapper calls on the same criteria map; a
        // failure in either gives a null list or a count of 0 rather than an exception.
        List<DisRefund> disRefundList = this.queryRefundModelPage(map);
        QueryResult<DisRefund> queryResult = new QueryResult<DisRefund>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countRefund(map));
        queryResult.setPageTools(pt);
        queryResult.setList(disRefundList);
        return queryResult;
    }

    /**
     * 根据逆向单编号获取；
     */
    @Override
    public DisRefund getRefundByCode(String tenantCode, String refundCode) throws ApiException {
        // Blank codes return null before any query; otherwise the lookup uses only tenantCode and
        // refundCode, with no channel.
        if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("refundCode",refundCode);
        return this.getRefundModelByCode(map);
    }

    /**
     * 删除逆向单根据逆向单编号获;
     */
    @Override
    public void deleteRefundByCode(String tenantCode, String refundCode) throws ApiException {
        // Blank codes return quietly; otherwise the delete must remove exactly one row or
        // delRefundModelByCode raises.
        if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("refundCode",refundCode);
        this.delRefundModelByCode(map);
        return;
    }

    /**
     * 逆向商品保存;
     */
    @Override
    public String saveRefundGoods(DisRefundGoodsDomain disRefundGoodsDomain) throws ApiException {
        // Returns the goods code, generated when the domain had none. The line is not linked to a
        // refund here: whatever refundCode the domain carries is stored as is.
        DisRefundGoods disRefundGoods= this.createDisRefundGoods(disRefundGoodsDomain);
        this.saveRefundGoodsModel(disRefundGoods);
        return disRefundGoods.getRefundGoodsCode();
    }

    /**
     * 逆向商品批量保存;
     */
    @Override
    public String saveRefundGoodsBatch(List<DisRefundGoodsDomain> disRefundGoodsDomainList) throws ApiException {
        // Every line is validated and defaulted before the single insert, so one invalid line
        // aborts the call with nothing written. The return value is the code of the last line
        // only: for lines G1, G2, G3 the caller gets G3's code.
        if(null==disRefundGoodsDomainList||disRefundGoodsDomainList.isEmpty()){
            return null;
        }
        List<DisRefundGoods> disRefundGoodsList =new ArrayList<DisRefundGoods>();
        DisRefundGoods disRefundGoods;
        String code="";
        for(DisRefundGoodsDomain disRefundGoodsDomain:disRefundGoodsDomainList){
            disRefundGoods=this.createDisRefundGoods(disRefundGoodsDomain);
            code=disRefundGoods.getRefundGoodsCode();
            disRefundGoodsList.add(disRefundGoods);
        }
        this.saveRefundGoodsBatchModel(disRefundGoodsList);
        return code;
    }

    /**
     * 公用根据ID，更新逆向商品关联业务和数据状态;
     */
    @Override
    public void updateRefundGoodsState(Integer refundGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the id is checked; the state and expected old state go to
        // updateStateRefundGoodsModel unchanged.
        if(null==refundGoodsId){
            return;
        }
        this.updateStateRefundGoodsModel(refundGoodsId,dataState,oldDataState,map);
    }

    /**
     * 公用根据编码，更新逆向商品关联业务和数据状态;
     */
    @Override
    public void updateRefundGoodsStateByCode(String tenantCode, String refundGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(refundGoodsCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateRefundGoodsModelByCode(tenantCode,refundGoodsCode,dataState,oldDataState,map);
    }

    /**
     * 逆向商品更新;
     */
    @Override
    public void updateRefundGoods(DisRefundGoodsDomain disRefundGoodsDomain) throws ApiException {
        // Validate, load by refundGoodsId, merge, refresh gmtModified, then an update that must
        // change exactly one row.
        String errMsg=this.checkRefundGoods(disRefundGoodsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateRefundGoods.checkRefundGoods", errMsg);
        }
        DisRefundGoods oldDisRefundGoods=this.getRefundGoodsModelById(disRefundGoodsDomain.getRefundGoodsId());
        if(null==oldDisRefundGoods){
            throw new ApiException(SYS_CODE+".updateRefundGoods.null", "数据为空");
        }
        DisRefundGoods disRefundGoods = this.makeRefundGoods(disRefundGoodsDomain,oldDisRefundGoods);
        this.setRefundGoodsUpdataDefault(disRefundGoods);
        this.updateRefundGoodsModel(disRefundGoods);
        return;
    }
    /**
     * 逆向商品获取;
     */
    @Override
    public DisRefundGoods getRefundGoods(Integer refundGoodsId) {
        if(null==refundGoodsId){
            return null;
        }
        return this.getRefundGoodsModelById(refundGoodsId);
    }

    /**
     * 逆向商品删除;
     */
    @Override
    public void deleteRefundGoods(Integer refundGoodsId) throws ApiException {
        if(null==refundGoodsId){
            return;
        }
        this.deleteRefundGoodsModel(refundGoodsId);
    }


    /**
     * 逆向商品查询;
     */
    @Override
    public QueryResult<DisRefundGoods> queryRefundGoodsPage(Map<String, Object> map) {
        // Goods list and goods count come from two mapper calls on the same map; failures give a
        // null list or 0.
        List<DisRefundGoods> disRefundGoodsList = this.queryRefundGoodsModelPage(map);
        QueryResult<DisRefundGoods> queryResult = new QueryResult<DisRefundGoods>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countRefundGoods(map));
        queryResult.setPageTools(pt);
        queryResult.setList(disRefundGoodsList);
        return queryResult;
    }

    /**
     * 根据逆向商品编号获取;
     */
    @Override
    public DisRefundGoods getRefundGoodsByCode(String tenantCode, String refundGoodsCode) throws ApiException {
        // Blank codes return null; the lookup uses tenantCode and refundGoodsCode.
        if(StringUtils.isBlank(refundGoodsCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("refundGoodsCode",refundGoodsCode);
        return this.getRefundGoodsModelByCode(map);
    }

    /**
     * 删除逆向商品根据逆向商品编号获;
     */
    @Override
    public void deleteRefundGoodsByCode(String tenantCode, String refundGoodsCode) throws ApiException {
        // Blank codes return quietly; otherwise exactly one goods row must be deleted.
        if(StringUtils.isBlank(refundGoodsCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("refundGoodsCode",refundGoodsCode);
        this.delRefundGoodsModelByCode(map);
        return;
    }

    /**
     * 逆向单文件保存;
     */
    @Override
    public String saveRefundFile(DisRefundFileDomain disRefundFileDomain) throws ApiException {
        // Returns the file code, generated when the domain had none; the file is not attached to a
        // refund here beyond what the domain already carries.
        DisRefundFile disRefundFile= this.createDisRefundFile(disRefundFileDomain);
        this.saveRefundFileModel(disRefundFile);
        return disRefundFile.getRefundFileCode();
    }

    /**
     * 逆向单文件批量保存;
     */
    @Override
    public String saveRefundFileBatch(List<DisRefundFileDomain> disRefundFileDomainList) throws ApiException {
        // Also reached when a refund is created, through saveBatchFile. All files are validated
        // and defaulted before one batch insert, and only the last file's code is returned.
        if(null==disRefundFileDomainList||disRefundFileDomainList.isEmpty()){
            return null;
        }
        List<DisRefundFile> disRefundFileList =new ArrayList<DisRefundFile>();
        DisRefundFile disRefundFile;
        String code="";
        for(DisRefundFileDomain disRefundFileDomain:disRefundFileDomainList){
            disRefundFile=this.createDisRefundFile(disRefundFileDomain);
            code=disRefundFile.getRefundFileCode();
            disRefundFileList.add(disRefundFile);
        }
        this.saveRefundFileBatchModel(disRefundFileList);
        return code;
    }

    /**
     * 公用根据ID，更新逆向单文件关联业务和数据状态;
     */
    @Override
    public void updateRefundFileState(Integer refundFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the id is checked before the state change by id.
        if(null==refundFileId){
            return;
        }
        this.updateStateRefundFileModel(refundFileId,dataState,oldDataState,map);
    }

    /**
     * 公用根据编码，更新逆向单文件关联业务和数据状态;
     */
    @Override
    public void updateRefundFileStateByCode(String tenantCode, String refundFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(refundFileCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateRefundFileModelByCode(tenantCode,refundFileCode,dataState,oldDataState,map);
    }

    /**
     * 逆向单文件更新;
     */
    @Override
    public void updateRefundFile(DisRefundFileDomain disRefundFileDomain) throws ApiException {
        // Validate, load by refundFileId, merge, refresh gmtModified, then an update that must
        // change exactly one row.
        String errMsg=this.checkRefundFile(disRefundFileDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateRefundFile.checkRefundFile", errMsg);
        }
        DisRefundFile oldDisRefundFile=this.getRefundFileModelById(disRefundFileDomain.getRefundFileId());
        if(null==oldDisRefundFile){
            throw new ApiException(SYS_CODE+".updateRefundFile.null", "数据为空");
        }
        DisRefundFile disRefundFile = this.makeRefundFile(disRefundFileDomain,oldDisRefundFile);
        this.setRefundFileUpdataDefault(disRefundFile);
        this.updateRefundFileModel(disRefundFile);
        return;
    }
    /**
     * 逆向单文件获取;
     */
    @Override
    public DisRefundFile getRefundFile(Integer refundFileId) {
        if(null==refundFileId){
            return null;
        }
        return this.getRefundFileModelById(refundFileId);
    }

    /**
     * 逆向单文件删除;
     */
    @Override
    public void deleteRefundFile(Integer refundFileId) throws ApiException {
        if(null==refundFileId){
            return;
        }
        this.deleteRefundFileModel(refundFileId);
    }

    /**
     * 逆向单文件查询;
     */
    @Override
    public QueryResult<DisRefundFile> queryRefundFilePage(Map<String, Object> map) {
        // File list and file count come from two mapper calls on the same map; failures give a
        // null list or 0.
        List<DisRefundFile> disRefundFileList = this.queryRefundFileModelPage(map);
        QueryResult<DisRefundFile> queryResult = new QueryResult<DisRefundFile>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countRefundFile(map));
        queryResult.setPageTools(pt);
        queryResult.setList(disRefundFileList);
        return queryResult;
    }

    /**
     * 根据逆向单文件编号获取;
     */
    @Override
    public DisRefundFile getRefundFileByCode(String tenantCode, String refundFileCode) throws ApiException {
        // Blank codes return null; the lookup uses tenantCode and refundFileCode.
        if(StringUtils.isBlank(refundFileCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("refundFileCode",refundFileCode);
        return this.getRefundFileModelByCode(map);
    }

    /**
     * 删除逆向单文件根据逆向单文件编号获;
     */
    @Override
    public void deleteRefundFileByCode(String tenantCode, String refundFileCode) throws ApiException {
        // Blank codes return quietly; otherwise exactly one file row must be deleted.
        if(StringUtils.isBlank(refundFileCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("refundFileCode",refundFileCode);
        this.delRefundFileModelByCode(map);
        return;
    }
    /**
     * 根据逆向单外部单号获取
     *
     * @param tenantCode
     * @param refundOcode
     * @param channelCode
     * @return */
    @Override
    public DisRefund getRefundByOcode(String tenantCode, String refundOcode, String channelCode) throws ApiException {
        // Tenant, external refund code and channel are all required; blank values return null
        // without querying, and the lookup map carries all three to getByOcode.
        if(StringUtils.isBlank(refundOcode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(channelCode)){
            return null;
        }
        return this.getRefundModelByOcode(this.getQueryMapParam("tenantCode,refundOcode,channelCode",new Object[]{tenantCode,refundOcode,channelCode}));
    }

    /**
     *
     * 逆向单外部单号更改状态
     *
     */
    private void updateStateRefundModelByOcode(String tenantCode, String refundNcode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // The external code passed in is placed in the map under refundNcode, next to tenantCode
        // and channelCode; updateRefundStateByOcode passes its refundOcode here.
        if (StringUtils.isBlank(refundNcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("refundNcode", refundNcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("channelCode", channelCode);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = disRefundMapper.updateStateByOcode(map);
            logger.error(SYS_CODE + ".updateStateRefundModelByNbCode",dataState+"="+map.toString());

        } catch (Exception e) {
            // On failure the parameter map text goes into the ApiException; zero changed rows
            // raises .updateStateRefundModelByNbCode.null, and both codes use the NbCode suffix.
            throw new ApiException(SYS_CODE + ".updateStateRefundModelByNbCode.ex", map.toString(),e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRefundModelByNbCode.null");
        }
    }

    /**
     *
     * 逆向单通过外部单号获取
     *
     */
    private DisRefund getRefundModelByOcode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        // Errors are logged and give null, the same as no match, so updateRefundStateByOcode logs
        // the query map and returns null in both cases.
        try {
            return disRefundMapper.getByOcode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRefundModelByOcode", e);
            return null;
        }
    }

    /**
     * 根据逆向单外部单号更新状态
     *
     * @param tenantCode
     * @param refundOcode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return */
    @Override
    public List<DisChannelsend> updateRefundStateByOcode(String tenantCode, String refundOcode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Changes a refund's state by external code and queues one "update" send record carrying
        // the refund as JSON. Returns null without pushing when a code is blank, the refund is
        // missing, it already has the requested state, or its goods lines are missing or lack
        // SKUs.
        if(StringUtils.isBlank(refundOcode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(channelCode)){
            return null;
        }
        Map<String, Object> querymap = this.getQueryMapParam("tenantCode,refundOcode,channelCode",new Object[]{tenantCode,refundOcode,channelCode});
        DisRefund disRefund =this.getRefundModelByOcode(querymap);
        if (null == disRefund) {
            logger.error(SYS_CODE + ".updateRefundStateByOcode.disRefund", querymap.toString());
            return null;
        }
        // Equal states short-circuit before any write: stored 4 and requested 4 returns null with
        // no update and no send record. A null on either side skips this check and goes on to the
        // update.
        if(null != disRefund.getDataState() && null != dataState && dataState.intValue() == disRefund.getDataState().intValue()){
            return null;
        }
        // The update happens before the SKU check below, so a refund whose lines lack SKUs still
        // has its state changed even though nothing is pushed.
        this.updateStateRefundModelByOcode(tenantCode,refundOcode,channelCode,dataState,oldDataState,map);
        Integer dataStatestr = null;
        // The state text sent downstream comes from map key dataStatestr when present and
        // non-blank, otherwise from dataState: {dataStatestr: "7"} with dataState 3 sends "7", and
        // an absent key sends "3". A non-numeric text makes Integer.valueOf throw
        // NumberFormatException after the update has run.
        if(MapUtil.isNotEmpty(map) && null != map.get("dataStatestr")){
            String dataStatestrStr = String.valueOf(map.get("dataStatestr"));
            if(StringUtils.isNotBlank(dataStatestrStr)){
                dataStatestr = Integer.valueOf(dataStatestrStr);
            }
        }
        if(null == dataStatestr){
            dataStatestr = dataState;
        }
        // Only the in-memory refund loaded before the update gets the new state text; the pushed
        // JSON carries its other fields as they were read.
        disRefund.setDataStatestr(String.valueOf(dataStatestr));
        if(!checkSkuCode(this.queryRefundGoodsModelPage(this.getQueryMapParam("tenantCode,refundCode",new Object[]{tenantCode,disRefund.getRefundCode()})))){
            return null;
		}
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
		DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
		disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disRefund));
		disChannelsendDomain.setChannelCode(disRefund.getChannelCode());
		disChannelsendDomain.setChannelsendDir("update");
		disChannelsendDomain.setChannelsendType(DisRefund.class.getSimpleName());
		disChannelsendDomain.setTenantCode(disRefund.getTenantCode());
		disChannelsendDomainList.add(disChannelsendDomain);
        return disChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
    }

	/**
	 * 公用根据编码，更新工单关联业务和数据状态 下游配置动态推送;
	 */
	@Override
	public List<DisChannelsend> updateRefundStateByCode(String tenantCode, String refundCode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Same flow as updateRefundStateByOcode but keyed by refund code, with channelCode added
		// to the lookup; the extra map may also carry package details for the push.
		if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(channelCode)){
			return null;
		}
		Map<String, Object> querymap = this.getQueryMapParam("tenantCode,refundCode,channelCode",new Object[]{tenantCode,refundCode,channelCode});
		DisRefund disRefund = this.getRefundModelByCode(querymap);
		if (null == disRefund) {
			logger.error(SYS_CODE + ".updateRefundStateByCode.disRefund", querymap.toString());
			return null;
		}
		// An unchanged state returns null before any write, as in the external-code variant.
		if(null != disRefund.getDataState() && null != dataState && dataState.intValue() == disRefund.getDataState().intValue()){
			return null;
		}
		Integer newDataState = dataState;
		this.updateStateRefundModelByCode(tenantCode,refundCode,newDataState,oldDataState,map);
		Integer dataStatestr = null;
        // When packageBillno is in the map, the three package fields are copied onto the refund
        // before it is turned into JSON; String.valueOf turns an absent packageMode or packageName
        // into the text "null".
        if(MapUtil.isNotEmpty(map) && null != map.get("packageBillno")){
            disRefund.setPackageBillno(String.valueOf(map.get("packageBillno")));
            disRefund.setPackageMode(String.valueOf(map.get("packageMode")));
            disRefund.setPackageName(String.valueOf(map.get("packageName")));
        }

		if(MapUtil.isNotEmpty(map) && null != map.get("dataStatestr")){
			String dataStatestrStr = String.valueOf(map.get("dataStatestr"));
			if(StringUtils.isNotBlank(dataStatestrStr)){
				dataStatestr = Integer.valueOf(dataStatestrStr);
			}
		}
		if(null == dataStatestr){
			dataStatestr = dataState;
		}

		disRefund.setDataStatestr(String.valueOf(dataStatestr));
		// The SKU check runs after the state update; when it fails the refund JSON is logged and
		// nothing is pushed, while the new state stays written.
		if(!checkSkuCode(this.queryRefundGoodsModelPage(this.getQueryMapParam("tenantCode,refundCode",new Object[]{tenantCode,disRefund.getRefundCode()})))){
            logger.error(SYS_CODE + ".updateRefundStateByCode.skucode", tenantCode +" =:="+JsonUtil.buildNormalBinder().toJson(disRefund));
			return null;
		}
		List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
		DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
		disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disRefund));
		disChannelsendDomain.setChannelCode(disRefund.getChannelCode());
		disChannelsendDomain.setChannelsendDir("update");
		disChannelsendDomain.setChannelsendType(DisRefund.class.getSimpleName());
		disChannelsendDomain.setTenantCode(disRefund.getTenantCode());
		disChannelsendDomainList.add(disChannelsendDomain);
		return disChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
	}

    /**
     * 公用根据编码，更新发送状态
     */
    @Override
    public void updateRefundSendStateByCode(String tenantCode, String refundCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // The dataState argument becomes the send state refundSendstate and null is passed as the
        // extra map; the only guard is the model method's check for a blank code or null state.
        this.updateSendStateRefundModelByCode(tenantCode,refundCode,dataState,oldDataState,null);
    }


    /**
     * 逆向查询
     *
     * @param map
     * @return */
    @Override
    public QueryResult<DisRefundReDomain> queryRefundReDomainPage(Map<String, Object> map) {
        // Counts first and only loads rows when the count is positive, so an empty or failed count
        // returns a result whose list is null and whose record count is 0.
        int count=this.countRefund(map);
        List<DisRefundReDomain> disRefundList=null;
        if(count>0){
            disRefundList=queryRefundReDomain(map);
        }
        QueryResult<DisRefundReDomain> queryResult = new QueryResult<DisRefundReDomain>();
        PageTools pt = new PageTools();
        pt.setRecordCount(count);
        queryResult.setPageTools(pt);
        queryResult.setList(disRefundList);
        return queryResult;
    }

    /**
     *
     * 逆向综合信息查询
     *
     */
    private List<DisRefundReDomain> queryRefundReDomain(Map<String, Object> parammap) {
       // An empty criteria map returns null, so this enriched query never runs without criteria.
       if(MapUtil.isEmpty(parammap)){
    	   return null;
       }
       List<DisRefund> disRefundList=this.queryRefundModelPage(parammap);
       if(ListUtil.isEmpty(disRefundList)){
    	   return null;
       }
       List<DisRefundReDomain> disRefundReDomainList=new ArrayList<DisRefundReDomain>();
       DisRefundReDomain disRefundReDomain=null;
       for(DisRefund disRefund:disRefundList){
    	   disRefundReDomain=this.makeDisRefundReDomain(disRefund);
    	   // Flags are read as text: Boolean true or the string "true" in any case turns them on,
    	   // anything else or absence leaves them off. goodsFlag attaches the refund's goods
    	   // lines, goodsProFlag the contract's promotion rows.
    	   boolean goodsFlag=null==parammap.get("goodsFlag")?false:Boolean.valueOf(parammap.get("goodsFlag").toString());
    	   if(goodsFlag){
    		   disRefundReDomain.setOcRefundGoodsDomainList(this.queryDisRefundGoodsDomainPage(disRefund));
    	   }
		   boolean goodsProFlag=null==parammap.get("goodsProFlag")?false:Boolean.valueOf(parammap.get("goodsProFlag").toString());
		   if(goodsProFlag){
			   disRefundReDomain.setDisContractproDomainList(this.queryDisContractProDomain(disRefund));
		   }
    	   disRefundReDomainList.add(disRefundReDomain);
       }
       return disRefundReDomainList;
    }

	/**
	 * Loads the promotion rows of the refund's contract, by contractBillcode and tenantCode,
	 * through the contract service's paged query and copies each into a domain; a copy failure
	 * only prints the stack trace and the domain is added anyway.
	 */
	private List<DisContractproDomain> queryDisContractProDomain(DisRefund disRefund){
		if(null==disRefund){
			return null;
		}
		List<DisContractpro> disContractproList = disContractService.queryContractproPage(getQueryParamMap("contractBillcode,tenantCode",new Object[]{disRefund.getContractBillcode(),disRefund.getTenantCode()})).getList();
		if(ListUtil.isEmpty(disContractproList)){
			return null;
		}
		List<DisContractproDomain> disContractproDomainList = new ArrayList<>();
		for(DisContractpro disContractpro:disContractproList){
			DisContractproDomain disContractproDomain = new DisContractproDomain();
			try {
				BeanUtils.copyAllPropertys(disContractproDomain,disContractpro);
			} catch (Exception e) {
				e.printStackTrace();
			}
			disContractproDomainList.add(disContractproDomain);
		}
		return disContractproDomainList;
	}


    /**
     *
     * 逆向商品信息查询
     *
     */
    private List<DisRefundGoodsDomain> queryDisRefundGoodsDomainPage(DisRefund disRefund) {
    	// Returns the refund's goods lines as domain objects without the contract overlay that
    	// buildGoods applies; null when the refund has none or the query failed.
    	if(null==disRefund){
    		return null;
    	}
    	List<DisRefundGoods> disRefundGoods=this.queryRefundGoodsModelPage(this.getQueryParamMap("refundCode,tenantCode",new Object[]{disRefund.getRefundCode(),disRefund.getTenantCode()}));
    	if(ListUtil.isEmpty(disRefundGoods)){
    		return null;
    	}
    	List<DisRefundGoodsDomain> disRefundGoodsDomainList=new ArrayList<>();
    	DisRefundGoodsDomain disRefundGoodsDomain=null;
    	for(DisRefundGoods disRefundGood:disRefundGoods){
    		disRefundGoodsDomain=this.makeDisRefundGoodsDomain(disRefundGood);
    		disRefundGoodsDomainList.add(disRefundGoodsDomain);
    	}
        return disRefundGoodsDomainList;
    }

    /**
     * 根据订单Nbillcode及业务主体获取逆向信息(最后一条)
     *
     * @param contractNbillcode
     * @param tenantCode
     * @return */
    @Override
    public DisRefundReDomain getRefundByNbillcode(String contractNbillcode, String tenantCode) {
        // Picks the refund with the latest gmtCreate among those of the contract: starting from
        // the first row, a row replaces the current pick only when strictly later, so for
        // creations at 10:00, 10:05 and 10:05 the first 10:05 row wins.
        if(StringUtils.isBlank(contractNbillcode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getRefundByNbillcode", contractNbillcode + "-" + tenantCode);
            return null;
        }
        List<DisRefund> disRefunds = this.queryRefundModelPage(this.getQueryParamMap("contractNbillcode,tenantCode",new Object[]{contractNbillcode,tenantCode}));
        if(ListUtil.isEmpty(disRefunds)){
            return null;
        }
        DisRefund disRefund = disRefunds.get(0);
        Date gmtCreate = disRefund.getGmtCreate();
        for(DisRefund refund : disRefunds){
            Date time = refund.getGmtCreate();
           if(time.after(gmtCreate)){
               disRefund = refund;
               gmtCreate = time;
           }
        }
        return this.makeDisRefundReDomain(disRefund);
    }

    public static void main(String[] args) {
        Date gmtCreate = new Date();
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Date time = new Date();
        System.out.println(gmtCreate);
        System.out.println(time);
        if(time.after(gmtCreate)){
            System.out.println("=========");
        }
    }

    private List<DisRefundReDomain> makeOcRefundReDomainList(List<DisRefund> disRefundList){
        if(ListUtil.isEmpty(disRefundList)){
            return null;
        }
        List<DisRefundReDomain> refundReDomainList=new ArrayList<DisRefundReDomain>();
        for(DisRefund disRefund:disRefundList){
            DisRefundReDomain disRefundReDomain= makeOcRefundDomain(disRefund);
            refundReDomainList.add(disRefundReDomain);
        }
        return refundReDomainList;
    }

    private DisRefundReDomain makeOcRefundDomain(DisRefund disRefund){
        if(null==disRefund){
            return null;
        }
        DisRefundReDomain disRefundReDomain=new DisRefundReDomain();
        try {
            BeanUtils.copyAllPropertys(disRefundReDomain,disRefund);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeOcRefundDomain.e", e);
            return null;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("refundCode",disRefund.getRefundCode());
        map.put("tenantCode",disRefund.getTenantCode());
        disRefundReDomain.setOcRefundGoodsList(this.queryRefundGoodsModelPage(map));
        return disRefundReDomain;
    }

	/**
	 * Category goods rows use the same validation as the other kinds: a null domain or a blank
	 * tenant code yields a message.
	 */
	private String checkRefundPmgoods(DisRefundPmgoodsDomain disRefundPmgoodsDomain) {
		if (null == disRefundPmgoodsDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(disRefundPmgoodsDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}

		return str;
	}

	/**
	 *
	 * 逆向单品类商品信息默认值设置
	 *
	 */
	private void setRefundPmgoodsDefault(DisRefundPmgoods disRefundPmgoods) {
		if (null == disRefundPmgoods) {
			return;
		}
		if(null==disRefundPmgoods.getDataState()){
			disRefundPmgoods.setDataState(0);
		}
		// Defaults mirror the refund's, with the generated value going to refundPmgoodsBillcode
		// and getNo called with the DisRefundPmgoods names; a preset bill code is kept.
		Date sysDate = this.getSysDate();
		if(null==disRefundPmgoods.getGmtCreate()){
			disRefundPmgoods.setGmtCreate(sysDate);
		}
		disRefundPmgoods.setGmtModified(sysDate);
		if (StringUtils.isBlank(disRefundPmgoods.getRefundPmgoodsBillcode())){
			disRefundPmgoods.setRefundPmgoodsBillcode(this.getNo(null, "DisRefundPmgoods", "disRefundPmgoods", disRefundPmgoods.getTenantCode()));
		}
	}

	/**
	 *
	 * 逆向单品类商品信息获取当前对象最大值
	 *
	 */
	private int getRefundPmgoodsMaxCode() {
		int maxCode = 0;
		try {
			return disRefundPmgoodsMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getRefundPmgoodsMaxCode", e);
		}
		return maxCode;
	}

	/**
	 *
	 * 逆向单品类商品信息更新默认值设置
	 *
	 */
	private void setRefundPmgoodsUpdataDefault(DisRefundPmgoods disRefundPmgoods) {
		if (null == disRefundPmgoods) {
			return;
		}
		disRefundPmgoods.setGmtModified(this.getSysDate());
	}

	/**
	 *
	 * 逆向单品类商品信息保存
	 *
	 */
	private void saveRefundPmgoodsModel(DisRefundPmgoods disRefundPmgoods) throws ApiException {
		if (null == disRefundPmgoods) {
			return;
		}
		try {
			// Insert errors become ApiException .saveRefundPmgoodsModel.ex.
			disRefundPmgoodsMapper.insert(disRefundPmgoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRefundPmgoodsModel.ex", e);
		}
		return;
	}

	/**
	 *
	 * 逆向单品类商品信息批量添加
	 *
	 */
	private void saveRefundPmgoodsBatchModel(List<DisRefundPmgoods> disRefundPmgoodsList) throws ApiException {
		if (null == disRefundPmgoodsList || disRefundPmgoodsList.isEmpty()) {
			return;
		}

		try {
			// One insertBatch for all category goods rows of saveRefundPmgoodsBatch; null or empty
			// lists do nothing.
			disRefundPmgoodsMapper.insertBatch(disRefundPmgoodsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRefundPmgoodsBatchModel.ex", e);
		}
		return;
	}

	/**
	 *
	 * 逆向单品类商品信息通过ID获取
	 *
	 */
	private DisRefundPmgoods getRefundPmgoodsModelById(Integer refundPmgoodsId) {
		if (null == refundPmgoodsId) {
			return null;
		}
		try {
			// Errors and unknown ids both give null; updateRefundPmgoods reports either as
			// .updateRefundPmgoods.null.
			return disRefundPmgoodsMapper.selectByPrimaryKey(refundPmgoodsId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRefundPmgoodsModelById", e);
			return null;
		}
	}

	/**
	 *
	 * 逆向单品类商品信息通过编码获取
	 *
	 */
	private DisRefundPmgoods getRefundPmgoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			// Used by getRefundPmgoodsByCode with tenantCode and refundPmgoodsBillcode; an empty
			// map returns null.
			return disRefundPmgoodsMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRefundPmgoodsModelByCode", e);
			return null;
		}
	}

	/**
	 *
	 * 逆向单品类商品信息通过编码删除
	 *
	 */
	private void delRefundPmgoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int rows = 0;
		try {
			rows = disRefundPmgoodsMapper.delByCode(map);

		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRefundPmgoodsModelByCode.ex", e);
		}
		// Exactly one row must be deleted by bill code; none or several raise
		// .delRefundPmgoodsModelByCode.num.
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".delRefundPmgoodsModelByCode.num");
		}
		return;
	}
	/**
	 *
	 * 逆向单品类商品信息通过Id删除
	 *
	 */
	private void deleteRefundPmgoodsModel(Integer refundPmgoodsId) throws ApiException {
		if (null == refundPmgoodsId) {
			return;
		}
		int rows = 0;
		try {
			rows = disRefundPmgoodsMapper.deleteByPrimaryKey(refundPmgoodsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRefundPmgoodsModel.ex", e);
		}
		// Deleting by id must remove exactly one row.
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".deleteRefundPmgoodsModel.num");
		}
	}

	/**
	 *
	 * 逆向单品类商品信息修改
	 *
	 */
	private void updateRefundPmgoodsModel(DisRefundPmgoods disRefundPmgoods) throws ApiException {
		if (null == disRefundPmgoods) {
			return;
		}
		int rows = 0;
		try {
			rows = disRefundPmgoodsMapper.updateByPrimaryKey(disRefundPmgoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRefundPmgoodsModel.ex", e);
		}
		// A full update must change exactly one row, otherwise .updateRefundPmgoodsModel.num is
		// raised.
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".updateRefundPmgoodsModel.num");
		}
	}

	/**
	 *
	 * 逆向单品类商品信息Id更改状态
	 *
	 */
	private void updateStateRefundPmgoodsModel(Integer refundPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == refundPmgoodsId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("refundPmgoodsId", refundPmgoodsId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// expmap overrides refundPmgoodsId, dataState and oldDataState on a name clash because it
		// is merged last.
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = disRefundPmgoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRefundPmgoodsModel.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRefundPmgoodsModel.null");
		}
	}

	/**
	 *
	 * 逆向单品类商品信息编码更改状态
	 *
	 */
	private void updateStateRefundPmgoodsModelByCode(String tenantCode, String refundPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(refundPmgoodsBillcode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The state change by code keys on tenantCode and refundPmgoodsBillcode; zero changed rows
		// raises, several are accepted.
		map.put("tenantCode", tenantCode);
		map.put("refundPmgoodsBillcode", refundPmgoodsBillcode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = disRefundPmgoodsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRefundPmgoodsModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRefundPmgoodsModelByCode.null");
		}
	}

	/**
	 *
	 * 逆向单品类商品信息组装
	 *
	 */
	private DisRefundPmgoods makeRefundPmgoods(DisRefundPmgoodsDomain disRefundPmgoodsDomain, DisRefundPmgoods disRefundPmgoods) {
		if (null == disRefundPmgoodsDomain) {
			return null;
		}
		if (null == disRefundPmgoods) {
			disRefundPmgoods = new DisRefundPmgoods();
		}
		// Copies the domain onto the stored row during updates and onto a new model during
		// creation; a copy failure returns null.
		try {
			BeanUtils.copyAllPropertys(disRefundPmgoods, disRefundPmgoodsDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeRefundPmgoods", e);
			return null;
		}
		return disRefundPmgoods;
	}

	/**
	 *
	 * 逆向单品类商品信息反馈对象组装
	 *
	 */
	private DisRefundPmgoodsReDomain makeDisRefundPmgoodsReDomain(DisRefundPmgoods disRefundPmgoods) {
		if (null == disRefundPmgoods) {
			return null;
		}
		DisRefundPmgoodsReDomain disRefundPmgoodsReDomain = new DisRefundPmgoodsReDomain();
		try {
			BeanUtils.copyAllPropertys(disRefundPmgoodsReDomain, disRefundPmgoods);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisRefundPmgoodsReDomain", e);
			return null;
		}
		return disRefundPmgoodsReDomain;
	}

	/**
	 *
	 * 逆向单品类商品信息信息查询
	 *
	 */
	private List<DisRefundPmgoods> queryRefundPmgoodsModelPage(Map<String, Object> parammap) {
		try {
			// Errors give null, which queryRefundPmgoodsPage passes on as the list.
			return disRefundPmgoodsMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryRefundPmgoodsModel", e);
		}
		return null;
	}

	/**
	 *
	 * 逆向单品类商品信息信息计数
	 */
	private int countRefundPmgoods(Map<String, Object> map) {
		int count = 0;
		try {
			// A failed count is logged and reported as 0.
			count = disRefundPmgoodsMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countRefundPmgoods", e);
		}
		return count;
	}

	/**
	 *
	 * 逆向单品类商品信息对象生产
	 *
	 */
	private DisRefundPmgoods createDisRefundPmgoods(DisRefundPmgoodsDomain disRefundPmgoodsDomain) {
		// Validation, then copy, then defaults, so only fields the domain left empty are filled; a
		// blank tenant code throws .saveRefundPmgoods.checkRefundPmgoods.
		String errMsg = this.checkRefundPmgoods(disRefundPmgoodsDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveRefundPmgoods.checkRefundPmgoods", errMsg);
		}

		DisRefundPmgoods disRefundPmgoods = this.makeRefundPmgoods(disRefundPmgoodsDomain, null);
		this.setRefundPmgoodsDefault(disRefundPmgoods);


		return disRefundPmgoods;
	}
	/**
	 * Builds and inserts one category goods row and returns its bill code, generated when the
	 * domain had none.
	 */
	@Override
	public String saveRefundPmgoods(DisRefundPmgoodsDomain disRefundPmgoodsDomain) throws ApiException {
		DisRefundPmgoods disRefundPmgoods= this.createDisRefundPmgoods(disRefundPmgoodsDomain);
		this.saveRefundPmgoodsModel(disRefundPmgoods);
		return disRefundPmgoods.getRefundPmgoodsBillcode();
	}

	/**
	 * 逆向单品类商品信息批量保存;
	 */
	@Override
	public String saveRefundPmgoodsBatch(List<DisRefundPmgoodsDomain> disRefundPmgoodsDomainList) throws ApiException {
		// All rows are validated and defaulted before one batch insert, so an invalid row aborts
		// the call with nothing written; only the last row's bill code is returned.
		if(null==disRefundPmgoodsDomainList||disRefundPmgoodsDomainList.isEmpty()){
			return null;
		}
		List<DisRefundPmgoods> disRefundPmgoodsList =new ArrayList<DisRefundPmgoods>();
		DisRefundPmgoods disRefundPmgoods;
		String code="";
		for(DisRefundPmgoodsDomain disRefundPmgoodsDomain:disRefundPmgoodsDomainList){
			disRefundPmgoods=this.createDisRefundPmgoods(disRefundPmgoodsDomain);
			code=disRefundPmgoods.getRefundPmgoodsBillcode();
			disRefundPmgoodsList.add(disRefundPmgoods);
		}
		this.saveRefundPmgoodsBatchModel(disRefundPmgoodsList);
		return code;
	}

	/**
	 * 公用根据ID，更新逆向单品类商品信息关联业务和数据状态;
	 */
	@Override
	public void updateRefundPmgoodsState(Integer refundPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Only the id is checked before the state change by id.
		if(null==refundPmgoodsId){
			return;
		}
		this.updateStateRefundPmgoodsModel(refundPmgoodsId,dataState,oldDataState,map);
	}

	/**
	 * 公用根据编码，更新逆向单品类商品信息关联业务和数据状态;
	 */
	@Override
	public void updateRefundPmgoodsStateByCode(String tenantCode, String refundPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Blank tenant or bill code returns without updating or raising.
		if(StringUtils.isBlank(refundPmgoodsBillcode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateRefundPmgoodsModelByCode(tenantCode,refundPmgoodsBillcode,dataState,oldDataState,map);
	}

	/**
	 * 逆向单品类商品信息更新;
	 */
	@Override
	public void updateRefundPmgoods(DisRefundPmgoodsDomain disRefundPmgoodsDomain) throws ApiException {
		// Validate, load by refundPmgoodsId, merge, refresh gmtModified, then an update that must
		// change exactly one row.
		String errMsg=this.checkRefundPmgoods(disRefundPmgoodsDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updateRefundPmgoods.checkRefundPmgoods", errMsg);
		}
		DisRefundPmgoods oldDisRefundPmgoods=this.getRefundPmgoodsModelById(disRefundPmgoodsDomain.getRefundPmgoodsId());
		if(null==oldDisRefundPmgoods){
			throw new ApiException(SYS_CODE+".updateRefundPmgoods.null", "数据为空");
		}
		DisRefundPmgoods disRefundPmgoods = this.makeRefundPmgoods(disRefundPmgoodsDomain,oldDisRefundPmgoods);
		this.setRefundPmgoodsUpdataDefault(disRefundPmgoods);
		this.updateRefundPmgoodsModel(disRefundPmgoods);
		return;
	}
	/**
	 * 逆向单品类商品信息获取;
	 */
	@Override
	public DisRefundPmgoods getRefundPmgoods(Integer refundPmgoodsId) {
		if(null==refundPmgoodsId){
			return null;
		}
		return this.getRefundPmgoodsModelById(refundPmgoodsId);
	}

	/**
	 * 逆向单品类商品信息删除;
	 */
	@Override
	public void deleteRefundPmgoods(Integer refundPmgoodsId) throws ApiException {
		if(null==refundPmgoodsId){
			return;
		}
		this.deleteRefundPmgoodsModel(refundPmgoodsId);
	}

	/**
	 * 逆向单品类商品信息查询;
	 */
	@Override
	public QueryResult<DisRefundPmgoods> queryRefundPmgoodsPage(Map<String, Object> map) {
		// List and count come from two mapper calls on the same map; failures give a null list or
		// 0.
		List<DisRefundPmgoods> disRefundPmgoodsList = this.queryRefundPmgoodsModelPage(map);
		QueryResult<DisRefundPmgoods> queryResult = new QueryResult<DisRefundPmgoods>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countRefundPmgoods(map));
		queryResult.setPageTools(pt);
		queryResult.setList(disRefundPmgoodsList);
		return queryResult;
	}

	/**
	 * 根据逆向单品类商品信息编号获取;
	 */
	@Override
	public DisRefundPmgoods getRefundPmgoodsByCode(String tenantCode, String refundPmgoodsBillcode) throws ApiException {
		// Blank codes return null; the lookup uses tenantCode and refundPmgoodsBillcode.
		if(StringUtils.isBlank(refundPmgoodsBillcode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("refundPmgoodsBillcode",refundPmgoodsBillcode);
		return this.getRefundPmgoodsModelByCode(map);
	}

	/**
	 * 删除逆向单品类商品信息根据逆向单品类商品信息编号获;
	 */
	@Override
	public void deleteRefundPmgoodsByCode(String tenantCode, String refundPmgoodsBillcode) throws ApiException {
		// Blank codes return quietly; otherwise exactly one row must be deleted.
		if(StringUtils.isBlank(refundPmgoodsBillcode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("refundPmgoodsBillcode",refundPmgoodsBillcode);
		this.delRefundPmgoodsModelByCode(map);
		return;
	}

	/**
	 * Settlement summary rows use the same validation: a null domain or a blank tenant code yields
	 * a message.
	 */
	private String checkRefundSettl(DisRefundSettlDomain disRefundSettlDomain) {
		if (null == disRefundSettlDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(disRefundSettlDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}

		return str;
	}

	/**
	 *
	 * 逆向订单汇总默认值设置
	 *
	 */
	private void setRefundSettlDefault(DisRefundSettl disRefundSettl) {
		if (null == disRefundSettl) {
			return;
		}
		if(null==disRefundSettl.getDataState()){
			disRefundSettl.setDataState(0);
		}
		// One database time is used for both stamps, and the generated value goes to
		// refundSettlBillcode via getNo with the DisRefundSettl names only when blank.
		Date sysDate = this.getSysDate();
		if(null==disRefundSettl.getGmtCreate()){
			disRefundSettl.setGmtCreate(sysDate);
		}
		disRefundSettl.setGmtModified(sysDate);
		if (StringUtils.isBlank(disRefundSettl.getRefundSettlBillcode())){
			disRefundSettl.setRefundSettlBillcode(this.getNo(null, "DisRefundSettl", "disRefundSettl", disRefundSettl.getTenantCode()));
		}
	}

	/**
	 *
	 * 逆向订单汇总获取当前对象最大值
	 *
	 */
	private int getRefundSettlMaxCode() {
		int maxCode = 0;
		try {
			return disRefundSettlMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getRefundSettlMaxCode", e);
		}
		return maxCode;
	}

	/**
	 *
	 * 逆向订单汇总更新默认值设置
	 *
	 */
	private void setRefundSettlUpdataDefault(DisRefundSettl disRefundSettl) {
		if (null == disRefundSettl) {
			return;
		}
		disRefundSettl.setGmtModified(this.getSysDate());
	}

	/**
	 *
	 * 逆向订单汇总保存
	 *
	 */
	private void saveRefundSettlModel(DisRefundSettl disRefundSettl) throws ApiException {
		if (null == disRefundSettl) {
			return;
		}
		try {
			// Insert errors become ApiException .saveRefundSettlModel.ex.
			disRefundSettlMapper.insert(disRefundSettl);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRefundSettlModel.ex", e);
		}
		return;
	}

	/**
	 *
	 * 逆向订单汇总批量添加
	 *
	 */
	private void saveRefundSettlBatchModel(List<DisRefundSettl> disRefundSettlList) throws ApiException {
		if (null == disRefundSettlList || disRefundSettlList.isEmpty()) {
			return;
		}

		try {
			// One insertBatch for all summary rows of saveRefundSettlBatch; null or empty lists do
			// nothing.
			disRefundSettlMapper.insertBatch(disRefundSettlList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRefundSettlBatchModel.ex", e);
		}
		return;
	}

	/**
	 *
	 * 逆向订单汇总通过ID获取
	 *
	 */
	private DisRefundSettl getRefundSettlModelById(Integer refundSettlId) {
		if (null == refundSettlId) {
			return null;
		}
		try {
			// Errors and unknown ids both give null; updateRefundSettl reports either as
			// .updateRefundSettl.null.
			return disRefundSettlMapper.selectByPrimaryKey(refundSettlId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRefundSettlModelById", e);
			return null;
		}
	}

	/**
	 *
	 * 逆向订单汇总通过编码获取
	 *
	 */
	private DisRefundSettl getRefundSettlModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return disRefundSettlMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRefundSettlModelByCode", e);
			return null;
		}
	}

	/**
	 *
	 * 逆向订单汇总通过编码删除
	 *
	 */
	private void delRefundSettlModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int rows = 0;
		try {
			rows = disRefundSettlMapper.delByCode(map);

		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRefundSettlModelByCode.ex", e);
		}
		// Exactly one summary row must be deleted by bill code; none or several raise
		// .delRefundSettlModelByCode.num.
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".delRefundSettlModelByCode.num");
		}
		return;
	}
	/**
	 *
	 * 逆向订单汇总通过Id删除
	 *
	 */
	private void deleteRefundSettlModel(Integer refundSettlId) throws ApiException {
		if (null == refundSettlId) {
			return;
		}
		int rows = 0;
		try {
			rows = disRefundSettlMapper.deleteByPrimaryKey(refundSettlId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRefundSettlModel.ex", e);
		}
		// Deleting by id must remove exactly one row.
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".deleteRefundSettlModel.num");
		}
	}

	/**
	 *
	 * 逆向订单汇总修改
	 *
	 */
	private void updateRefundSettlModel(DisRefundSettl disRefundSettl) throws ApiException {
		if (null == disRefundSettl) {
			return;
		}
		int rows = 0;
		try {
			rows = disRefundSettlMapper.updateByPrimaryKey(disRefundSettl);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRefundSettlModel.ex", e);
		}
		// A full update must change exactly one row.
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".updateRefundSettlModel.num");
		}
	}

	/**
	 *
	 * 逆向订单汇总Id更改状态
	 *
	 */
	private void updateStateRefundSettlModel(Integer refundSettlId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == refundSettlId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("refundSettlId", refundSettlId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// expmap is merged after refundSettlId, dataState and oldDataState and replaces them on a
		// name clash.
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = disRefundSettlMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRefundSettlModel.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRefundSettlModel.null");
		}
	}

	/**
	 *
	 * 逆向订单汇总编码更改状态
	 *
	 */
	private void updateStateRefundSettlModelByCode(String tenantCode, String refundSettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(refundSettlBillcode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The state change by code keys on tenantCode and refundSettlBillcode; only zero changed
		// rows raises.
		map.put("tenantCode", tenantCode);
		map.put("refundSettlBillcode", refundSettlBillcode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = disRefundSettlMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRefundSettlModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRefundSettlModelByCode.null");
		}
	}

	/**
	 *
	 * 逆向订单汇总组装
	 *
	 */
	private DisRefundSettl makeRefundSettl(DisRefundSettlDomain disRefundSettlDomain, DisRefundSettl disRefundSettl) {
		if (null == disRefundSettlDomain) {
			return null;
		}
		if (null == disRefundSettl) {
			disRefundSettl = new DisRefundSettl();
		}
		// Copies the domain onto the stored row during updates and onto a new model during
		// creation; a copy failure returns null.
		try {
			BeanUtils.copyAllPropertys(disRefundSettl, disRefundSettlDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeRefundSettl", e);
			return null;
		}
		return disRefundSettl;
	}

	/**
	 *
	 * 逆向订单汇总反馈对象组装
	 *
	 */
	private DisRefundSettlReDomain makeDisRefundSettlReDomain(DisRefundSettl disRefundSettl) {
		if (null == disRefundSettl) {
			return null;
		}
		DisRefundSettlReDomain disRefundSettlReDomain = new DisRefundSettlReDomain();
		try {
			BeanUtils.copyAllPropertys(disRefundSettlReDomain, disRefundSettl);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisRefundSettlReDomain", e);
			return null;
		}
		return disRefundSettlReDomain;
	}

	/**
	 *
	 * 逆向订单汇总信息查询
	 *
	 */
	private List<DisRefundSettl> queryRefundSettlModelPage(Map<String, Object> parammap) {
		// Errors give null, which queryRefundSettlPage passes on as the list.
		try {
			return disRefundSettlMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryRefundSettlModel", e);
		}
		return null;
	}

	/**
	 *
	 * 逆向订单汇总信息计数
	 */
	private int countRefundSettl(Map<String, Object> map) {
		int count = 0;
		try {
			count = disRefundSettlMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countRefundSettl", e);
		}
		return count;
	}

	/**
	 *
	 * 逆向订单汇总对象生产
	 *
	 */
	private DisRefundSettl createDisRefundSettl(DisRefundSettlDomain disRefundSettlDomain) {
		// Validation, then copy, then defaults; a blank tenant code throws
		// .saveRefundSettl.checkRefundSettl before anything is built.
		String errMsg = this.checkRefundSettl(disRefundSettlDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveRefundSettl.checkRefundSettl", errMsg);
		}

		DisRefundSettl disRefundSettl = this.makeRefundSettl(disRefundSettlDomain, null);
		this.setRefundSettlDefault(disRefundSettl);


		return disRefundSettl;
	}
	/**
	 * Builds and inserts one summary row and returns its bill code, generated when the domain had
	 * none.
	 */
	@Override
	public String saveRefundSettl(DisRefundSettlDomain disRefundSettlDomain) throws ApiException {
		DisRefundSettl disRefundSettl= this.createDisRefundSettl(disRefundSettlDomain);
		this.saveRefundSettlModel(disRefundSettl);
		return disRefundSettl.getRefundSettlBillcode();
	}

	/**
	 * 逆向订单汇总批量保存;
	 */
	@Override
	public String saveRefundSettlBatch(List<DisRefundSettlDomain> disRefundSettlDomainList) throws ApiException {
		// Every row is validated and defaulted before one batch insert; the return value is the
		// last row's bill code only.
		if(null==disRefundSettlDomainList||disRefundSettlDomainList.isEmpty()){
			return null;
		}
		List<DisRefundSettl> disRefundSettlList =new ArrayList<DisRefundSettl>();
		DisRefundSettl disRefundSettl;
		String code="";
		for(DisRefundSettlDomain disRefundSettlDomain:disRefundSettlDomainList){
			disRefundSettl=this.createDisRefundSettl(disRefundSettlDomain);
			code=disRefundSettl.getRefundSettlBillcode();
			disRefundSettlList.add(disRefundSettl);
		}
		this.saveRefundSettlBatchModel(disRefundSettlList);
		return code;
	}

	/**
	 * 公用根据ID，更新逆向订单汇总关联业务和数据状态;
	 */
	@Override
	public void updateRefundSettlState(Integer refundSettlId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Only the id is checked before the state change by id.
		if(null==refundSettlId){
			return;
		}
		this.updateStateRefundSettlModel(refundSettlId,dataState,oldDataState,map);
	}

	/**
	 * 公用根据编码，更新逆向订单汇总关联业务和数据状态;
	 */
	@Override
	public void updateRefundSettlStateByCode(String tenantCode, String refundSettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Blank tenant or bill code returns without updating or raising.
		if(StringUtils.isBlank(refundSettlBillcode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateRefundSettlModelByCode(tenantCode,refundSettlBillcode,dataState,oldDataState,map);
	}

	/**
	 * 逆向订单汇总更新;
	 */
	@Override
	public void updateRefundSettl(DisRefundSettlDomain disRefundSettlDomain) throws ApiException {
		// Validate, load by refundSettlId, merge, refresh gmtModified, then an update that must
		// change exactly one row.
		String errMsg=this.checkRefundSettl(disRefundSettlDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updateRefundSettl.checkRefundSettl", errMsg);
		}
		DisRefundSettl oldDisRefundSettl=this.getRefundSettlModelById(disRefundSettlDomain.getRefundSettlId());
		if(null==oldDisRefundSettl){
			throw new ApiException(SYS_CODE+".updateRefundSettl.null", "数据为空");
		}
		DisRefundSettl disRefundSettl = this.makeRefundSettl(disRefundSettlDomain,oldDisRefundSettl);
		this.setRefundSettlUpdataDefault(disRefundSettl);
		this.updateRefundSettlModel(disRefundSettl);
		return;
	}
	/**
	 * 逆向订单汇总获取;
	 */
	@Override
	public DisRefundSettl getRefundSettl(Integer refundSettlId) {
		if(null==refundSettlId){
			return null;
		}
		return this.getRefundSettlModelById(refundSettlId);
	}

	/**
	 * 逆向订单汇总删除;
	 */
	@Override
	public void deleteRefundSettl(Integer refundSettlId) throws ApiException {
		if(null==refundSettlId){
			return;
		}
		this.deleteRefundSettlModel(refundSettlId);
	}

	/**
	 * 逆向订单汇总查询;
	 */
	@Override
	public QueryResult<DisRefundSettl> queryRefundSettlPage(Map<String, Object> map) {
		// List and count come from two mapper calls on the same map; failures give a null list or
		// 0.
		List<DisRefundSettl> disRefundSettlList = this.queryRefundSettlModelPage(map);
		QueryResult<DisRefundSettl> queryResult = new QueryResult<DisRefundSettl>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countRefundSettl(map));
		queryResult.setPageTools(pt);
		queryResult.setList(disRefundSettlList);
		return queryResult;
	}

	/**
	 * 根据逆向订单汇总编号获取;
	 */
	@Override
	public DisRefundSettl getRefundSettlByCode(String tenantCode, String refundSettlBillcode) throws ApiException {
		// Blank codes return null; the lookup uses tenantCode and refundSettlBillcode.
		if(StringUtils.isBlank(refundSettlBillcode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("refundSettlBillcode",refundSettlBillcode);
		return this.getRefundSettlModelByCode(map);
	}

	/**
	 * 删除逆向订单汇总根据逆向订单汇总编号获;
	 */
	@Override
	public void deleteRefundSettlByCode(String tenantCode, String refundSettlBillcode) throws ApiException {
		// Blank codes return quietly; otherwise exactly one summary row must be deleted.
		if(StringUtils.isBlank(refundSettlBillcode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("refundSettlBillcode",refundSettlBillcode);
		this.delRefundSettlModelByCode(map);
		return;
	}

	/**
	 * Promotion rows use the same validation: a null domain or a blank tenant code yields a
	 * message.
	 */
	private String checkRefundpro(DisRefundproDomain disRefundproDomain) {
		if (null == disRefundproDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(disRefundproDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}

		return str;
	}

	/**

	 *
	 * 逆向单推广信息默认值设置
	 *
	 */
	private void setRefundproDefault(DisRefundpro disRefundpro) {
		if (null == disRefundpro) {
			return;
		}
		if(null==disRefundpro.getDataState()){
			disRefundpro.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if(null==disRefundpro.getGmtCreate()){
			disRefundpro.setGmtCreate(sysDate);
		}
		disRefundpro.setGmtModified(sysDate);
		// Promotion rows take their generated number in contractproBillcode, using getNo with the
		// DisRefundpro names; a domain that already carries a contractproBillcode keeps it.
		if (StringUtils.isBlank(disRefundpro.getContractproBillcode())){
			disRefundpro.setContractproBillcode(this.getNo(null, "DisRefundpro", "disRefundpro", disRefundpro.getTenantCode()));
		}
	}

	/**
	 *
	 * 逆向单推广信息获取当前对象最大值
	 *
	 */
	private int getRefundproMaxCode() {
		int maxCode = 0;
		try {
			return disRefundproMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getRefundproMaxCode", e);
		}
		return maxCode;
	}

	/**
	 *
	 * 逆向单推广信息更新默认值设置
	 *
	 */
	private void setRefundproUpdataDefault(DisRefundpro disRefundpro) {
		if (null == disRefundpro) {
			return;
		}
		disRefundpro.setGmtModified(this.getSysDate());
	}

	/**
	 *
	 * 逆向单推广信息保存
	 *
	 */
	private void saveRefundproModel(DisRefundpro disRefundpro) throws ApiException {
		if (null == disRefundpro) {
			return;
		}
		try {
			// Insert errors become ApiException .saveRefundproModel.ex.
			disRefundproMapper.insert(disRefundpro);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRefundproModel.ex", e);
		}
		return;
	}

	/**
	 *
	 * 逆向单推广信息批量添加
	 *
	 */
	private void saveRefundproBatchModel(List<DisRefundpro> disRefundproList) throws ApiException {
		if (null == disRefundproList || disRefundproList.isEmpty()) {
			return;
		}

		try {
			// One insertBatch for all promotion rows of saveRefundproBatch; null or empty lists do
			// nothing.
			disRefundproMapper.insertBatch(disRefundproList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRefundproBatchModel.ex", e);
		}
		return;
	}

	/**
	 *
	 * 逆向单推广信息通过ID获取
	 *
	 */
	private DisRefundpro getRefundproModelById(Integer contractproId) {
		if (null == contractproId) {
			return null;
		}
		try {
			// The primary key here is contractproId; errors and unknown ids both give null, which
			// updateRefundpro reports as .updateRefundpro.null.
			return disRefundproMapper.selectByPrimaryKey(contractproId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRefundproModelById", e);
			return null;
		}
	}

	/**
	 *
	 * 逆向单推广信息通过编码获取
	 *
	 */
	private DisRefundpro getRefundproModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return disRefundproMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRefundproModelByCode", e);
			return null;
		}
	}

	/**
	 *
	 * 逆向单推广信息通过编码删除
	 *
	 */
	private void delRefundproModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int rows = 0;
		try {
			rows = disRefundproMapper.delByCode(map);

		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRefundproModelByCode.ex", e);
		}
		// Exactly one promotion row must be deleted by contractproBillcode; none or several raise
		// .delRefundproModelByCode.num.
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".delRefundproModelByCode.num");
		}
		return;
	}
	/**
	 *
	 * 逆向单推广信息通过Id删除
	 *
	 */
	private void deleteRefundproModel(Integer contractproId) throws ApiException {
		if (null == contractproId) {
			return;
		}
		int rows = 0;
		try {
			rows = disRefundproMapper.deleteByPrimaryKey(contractproId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRefundproModel.ex", e);
		}
		// Deleting by contractproId must remove exactly one row.
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".deleteRefundproModel.num");
		}
	}

	/**
	 *
	 * 逆向单推广信息修改
	 *
	 */
	private void updateRefundproModel(DisRefundpro disRefundpro) throws ApiException {
		if (null == disRefundpro) {
			return;
		}
		int rows = 0;
		try {
			rows = disRefundproMapper.updateByPrimaryKey(disRefundpro);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRefundproModel.ex", e);
		}
		// A full update must change exactly one row.
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".updateRefundproModel.num");
		}
	}

	/**
	 *
	 * 逆向单推广信息Id更改状态
	 *
	 */
	private void updateStateRefundproModel(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == contractproId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The state map keys on contractproId; expmap entries merged below override it and the
		// state keys on a name clash.
		map.put("contractproId", contractproId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = disRefundproMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRefundproModel.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRefundproModel.null");
		}
	}

	/**
	 *
	 * 逆向单推广信息编码更改状态
	 *
	 */
	private void updateStateRefundproModelByCode(String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(contractproBillcode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The state change by code keys on tenantCode and contractproBillcode; only zero changed
		// rows raises.
		map.put("tenantCode", tenantCode);
		map.put("contractproBillcode", contractproBillcode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = disRefundproMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRefundproModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRefundproModelByCode.null");
		}
	}

	/**
	 *
	 * 逆向单推广信息组装
	 *
	 */
	private DisRefundpro makeRefundpro(DisRefundproDomain disRefundproDomain, DisRefundpro disRefundpro) {
		if (null == disRefundproDomain) {
			return null;
		}
		if (null == disRefundpro) {
			disRefundpro = new DisRefundpro();
		}
		try {
			// Copies the domain onto the stored row during updates and onto a new model during
			// creation; a copy failure returns null.
			BeanUtils.copyAllPropertys(disRefundpro, disRefundproDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeRefundpro", e);
			return null;
		}
		return disRefundpro;
	}

	/**
	 *
	 * 逆向单推广信息反馈对象组装
	 *
	 */
	private DisRefundproReDomain makeDisRefundproReDomain(DisRefundpro disRefundpro) {
		if (null == disRefundpro) {
			return null;
		}
		DisRefundproReDomain disRefundproReDomain = new DisRefundproReDomain();
		try {
			BeanUtils.copyAllPropertys(disRefundproReDomain, disRefundpro);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisRefundproReDomain", e);
			return null;
		}
		return disRefundproReDomain;
	}

	/**
	 *
	 * 逆向单推广信息信息查询
	 *
	 */
	private List<DisRefundpro> queryRefundproModelPage(Map<String, Object> parammap) {
		// Errors give null, which queryRefundproPage passes on as the list.
		try {
			return disRefundproMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryRefundproModel", e);
		}
		return null;
	}

	/**
	 *
	 * 逆向单推广信息信息计数
	 */
	private int countRefundpro(Map<String, Object> map) {
		int count = 0;
		try {
			count = disRefundproMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countRefundpro", e);
		}
		return count;
	}

	/**
	 *
	 * 逆向单推广信息对象生产
	 *
	 */
	private DisRefundpro createDisRefundpro(DisRefundproDomain disRefundproDomain) {
		// Validation, then copy, then defaults; a blank tenant code throws
		// .saveRefundpro.checkRefundpro.
		String errMsg = this.checkRefundpro(disRefundproDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveRefundpro.checkRefundpro", errMsg);
		}

		DisRefundpro disRefundpro = this.makeRefundpro(disRefundproDomain, null);
		this.setRefundproDefault(disRefundpro);


		return disRefundpro;
	}
	/**
	 * Builds and inserts one promotion row and returns its contractproBillcode, generated when the
	 * domain had none.
	 */
	@Override
	public String saveRefundpro(DisRefundproDomain disRefundproDomain) throws ApiException {
		DisRefundpro disRefundpro= this.createDisRefundpro(disRefundproDomain);
		this.saveRefundproModel(disRefundpro);
		return disRefundpro.getContractproBillcode();
	}

	/**
	 * 逆向单推广信息批量保存;
	 */
	@Override
	public String saveRefundproBatch(List<DisRefundproDomain> disRefundproDomainList) throws ApiException {
		// Every row is validated and defaulted before one batch insert; only the last row's bill
		// code is returned.
		if(null==disRefundproDomainList||disRefundproDomainList.isEmpty()){
			return null;
		}
		List<DisRefundpro> disRefundproList =new ArrayList<DisRefundpro>();
		DisRefundpro disRefundpro;
		String code="";
		for(DisRefundproDomain disRefundproDomain:disRefundproDomainList){
			disRefundpro=this.createDisRefundpro(disRefundproDomain);
			code=disRefundpro.getContractproBillcode();
			disRefundproList.add(disRefundpro);
		}
		this.saveRefundproBatchModel(disRefundproList);
		return code;
	}

	/**
	 * 公用根据ID，更新逆向单推广信息关联业务和数据状态;
	 */
	@Override
	public void updateRefundproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Only contractproId is checked before the state change by id.
		if(null==contractproId){
			return;
		}
		this.updateStateRefundproModel(contractproId,dataState,oldDataState,map);
	}

	/**
	 * 公用根据编码，更新逆向单推广信息关联业务和数据状态;
	 */
	@Override
	public void updateRefundproStateByCode(String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Blank tenant or bill code returns without updating or raising.
		if(StringUtils.isBlank(contractproBillcode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateRefundproModelByCode(tenantCode,contractproBillcode,dataState,oldDataState,map);
	}

	/**
	 * 逆向单推广信息更新;
	 */
	@Override
	public void updateRefundpro(DisRefundproDomain disRefundproDomain) throws ApiException {
		// Validate, load by contractproId, merge, refresh gmtModified, then an update that must
		// change exactly one row.
		String errMsg=this.checkRefundpro(disRefundproDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updateRefundpro.checkRefundpro", errMsg);
		}
		DisRefundpro oldDisRefundpro=this.getRefundproModelById(disRefundproDomain.getContractproId());
		if(null==oldDisRefundpro){
			throw new ApiException(SYS_CODE+".updateRefundpro.null", "数据为空");
		}
		DisRefundpro disRefundpro = this.makeRefundpro(disRefundproDomain,oldDisRefundpro);
		this.setRefundproUpdataDefault(disRefundpro);
		this.updateRefundproModel(disRefundpro);
		return;
	}
	/**
	 * 逆向单推广信息获取;
	 */
	@Override
	public DisRefundpro getRefundpro(Integer contractproId) {
		if(null==contractproId){
			return null;
		}
		return this.getRefundproModelById(contractproId);
	}

	/**
	 * 逆向单推广信息删除;
	 */
	@Override
	public void deleteRefundpro(Integer contractproId) throws ApiException {
		if(null==contractproId){
			return;
		}
		this.deleteRefundproModel(contractproId);
	}

	/**
	 * 逆向单推广信息查询;
	 */
	@Override
	public QueryResult<DisRefundpro> queryRefundproPage(Map<String, Object> map) {
		// List and count come from two mapper calls on the same map; failures give a null list or
		// 0.
		List<DisRefundpro> disRefundproList = this.queryRefundproModelPage(map);
		QueryResult<DisRefundpro> queryResult = new QueryResult<DisRefundpro>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countRefundpro(map));
		queryResult.setPageTools(pt);
		queryResult.setList(disRefundproList);
		return queryResult;
	}

	/**
	 * 根据逆向单推广信息编号获取;
	 */
	@Override
	public DisRefundpro getRefundproByCode(String tenantCode, String contractproBillcode) throws ApiException {
		// Blank codes return null; the lookup uses tenantCode and contractproBillcode.
		if(StringUtils.isBlank(contractproBillcode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("contractproBillcode",contractproBillcode);
		return this.getRefundproModelByCode(map);
	}

	/**
	 * 删除逆向单推广信息根据逆向单推广信息编号获;
	 */
	@Override
	public void deleteRefundproByCode(String tenantCode, String contractproBillcode) throws ApiException {
		// Blank codes return quietly; otherwise exactly one promotion row must be deleted.
		if(StringUtils.isBlank(contractproBillcode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("contractproBillcode",contractproBillcode);
		this.delRefundproModelByCode(map);
		return;
	}
}
