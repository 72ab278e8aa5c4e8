package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcRefundGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcRefundMapper;
import com.talvibex.laser.service.contract.domain.OcRecflowReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundCtrlDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundFileDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsCallBean;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDataDomain;
import com.talvibex.laser.service.contract.domain.ReTypeBean;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundFile;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.model.OcRefundPmGoods;
import com.talvibex.laser.service.contract.model.OcRefundSettl;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.service.OcRefundCtrlService;
import com.talvibex.laser.service.contract.service.OcRefundFileService;
import com.talvibex.laser.service.contract.service.OcRefundPmGoodsService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.contract.service.OcRefundSettlService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcRefundServiceImpl extends OcRefundSupperServiceImpl implements OcRefundService {
    private OcRefundMapper ocRefundMapper;
    private OcRefundGoodsMapper ocRefundGoodsMapper;
    private OcRefundSettlService ocRefundSettlService;
    private OcRefundFileService ocRefundFileService;
    OcRefundCtrlService ocRefundCtrlService;
    private OcRefundPmGoodsService ocRefundPmGoodsService;
    /**
     * Updates one refund goods row from oldDataState to dataState; blank codes or a null dataState
     * make it a silent no-op, while zero rows updated counts as failure and throws with the
     * parameters.
     */
    private void updateStateRefundGoodsByCodeModel(String refundGoodsCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> extmap) throws ApiException {
        if (StringUtils.isBlank(refundGoodsCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundGoodsCode", refundGoodsCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra fields are merged last, so an extmap key such as dataState overrides the value set
        // above.
        if (MapUtil.isNotEmpty(extmap)) {
            map.putAll(extmap);
        }
        int i = 0;
        try {
            i = ocRefundGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStateRefundGoodsByCodeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStateRefundGoodsByCodeModel.null", map.toString());
        }
    }

    /**
     * Same contract as updateStateRefundGoodsByCodeModel but runs the mapper's updateStateAuByCode
     * statement.
     */
    private void updateStateAuByCodeModel(String refundGoodsCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> extmap) throws ApiException {
        if (StringUtils.isBlank(refundGoodsCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundGoodsCode", refundGoodsCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (MapUtil.isNotEmpty(extmap)) {
            map.putAll(extmap);
        }
        int i = 0;
        try {
            i = ocRefundGoodsMapper.updateStateAuByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStateAuByCodeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStateAuByCodeModel.null", map.toString());
        }
    }

    /**
     * A null bean is ignored; a bean that matches no row throws, so callers learn the update did
     * not apply.
     */
    private void updateContractGoodsCallModel(OcRefundGoodsCallBean ocRefundGoodsCallBean) throws ApiException {
        if (null == ocRefundGoodsCallBean) {
            return;
        }
        int i = 0;
        try {
            i = ocRefundGoodsMapper.updateContractGoodsCall(ocRefundGoodsCallBean);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateContractGoodsCallModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateContractGoodsCallModel.null");
        }
    }

    /**
     * Blank arguments are only logged and skipped rather than thrown, unlike the state updates
     * above.
     */
    private void updateRefundNcodeByCode(String refundCode, String refundNcode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(refundNcode) || StringUtils.isBlank(tenantCode)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateStateRefundNcode", refundCode + "=" +
                refundNcode + "=" + tenantCode);
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundCode", refundCode);
        map.put("refundNcode", refundNcode);
        map.put("tenantCode", tenantCode);
        int i = 0;
        try {
            i = ocRefundMapper.updateStateRefundNcode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStateRefundGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStateRefundGoodsModel.null", map.toString());
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is passed; a copy
     * failure is logged and yields null, not an exception.
     */
    private OcRefundGoods makeRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain, OcRefundGoods ocRefundGoods) {
        if (null == ocRefundGoodsDomain) {
            return null;
        }
        if (null == ocRefundGoods) {
            ocRefundGoods = new OcRefundGoods();
        }
        try {
            BeanUtils.copyAllPropertys(ocRefundGoods, ocRefundGoodsDomain);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeRefundGoods", e);
            return null;
        }
        return ocRefundGoods;
    }

    /**
     * Query errors are logged and turned into null, so callers must treat null as "no goods".
     */
    private List<OcRefundGoods> queryRefundGoodsModelPage(Map<String, Object> parammap) {
        try {
            return ocRefundGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.queryRefundGoodsModel", e);
            return null;
        }
    }

    /**
     * Query errors are logged and counted as 0, which is indistinguishable from no matching rows.
     */
    private int countRefundGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocRefundGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.countRefundGoods", e);
        }
        return i;
    }

    @Override
    public OcSendcontractData saveRefundRe(OcRefundDomain ocRefundDomain) throws ApiException {
        OcRefund ocRefund = saveRefundModle(ocRefundDomain);
        if (null == ocRefund) {
            return null;
        }
        return saveSendcontractDataRe(ocRefund, "add");
    }
    
    @Override
    public OcRefund saveRefundre(OcRefundDomain ocRefundDomain) throws ApiException {
       return saveRefundModle(ocRefundDomain);
    }

    @Override
    public String saveBatchRefund(List<OcRefundDomain> ocRefundDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocRefundDomainList)) {
            return null;
        }
        String s = null;
        // Every refund is saved, but only the code of the last one is returned; an empty or null
        // list returns null.
        for (OcRefundDomain ocRefundDomain : ocRefundDomainList) {
            s = this.saveRefund(ocRefundDomain);
        }
        return s;
    }

    @Override
    public List<OcRefund> saveBatchRefundRe(List<OcRefundDomain> ocRefundDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocRefundDomainList)) {
            return null;
        }
        List<OcRefund> ocRefundList = new ArrayList<OcRefund>();
        // Refunds whose save returns null are left out, so the result can be shorter than the
        // input list.
        for (OcRefundDomain ocRefundDomain : ocRefundDomainList) {
            OcRefund ocRefund = saveRefundModle(ocRefundDomain);
            if (null != ocRefund) {
                ocRefundList.add(ocRefund);
            }
        }
        return ocRefundList;
    }

    @Override
    public String saveRefund(OcRefundDomain ocRefundDomain) throws ApiException {
        // saveRefundModle throws on failed checks rather than returning null, so the result is
        // dereferenced directly.
        OcRefund ocRefund = this.saveRefundModle(ocRefundDomain);
        return ocRefund.getRefundCode();
    }

    /**
     * Refund settings live as JSON in the flow record's memo; no flow record or a blank memo both
     * give null.
     */
    private ReTypeBean getReSetting(String refundType, String tenantCode, String appmanageIcode, String goodsClass, String channelCode){
        ReTypeBean typeBean =null;
        OcRecflowReDomain ocRecflowReDomain = getOcRecflowReDomain(refundType,tenantCode,appmanageIcode,goodsClass,channelCode);
        if(null == ocRecflowReDomain){
            return null;
        }
        String memo = ocRecflowReDomain.getMemo();
        if(StringUtils.isNotBlank(memo)){
            typeBean = (ReTypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo,ReTypeBean.class);
        }
        return typeBean;
    }

    private OcRefund saveRefundModle(OcRefundDomain ocRefundDomain) {
        String msg = this.checkRefund(ocRefundDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.saveRefund.checkRefund:"
                + ocRefundDomain.getContractBillcode(), "失败"+msg);
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.saveRefund.checkRefund.contractBillcode:"
                + ocRefundDomain.getContractBillcode(), msg);
        }
        OcRefund ocRefund = this.makeRefund(ocRefundDomain, null);
        logger.info("oc.CONTRACT.OcRefundServiceImpl.saveRefund.checkRefund.contractBillcode:"
                + ocRefundDomain.getContractBillcode(), "转成MODEL");
        this.setRefundDefault(ocRefund);
        this.saveRefundModel(ocRefund);
        logger.info("oc.CONTRACT.OcRefundServiceImpl.saveRefund.saveRefundModel.contractBillcode:"
                + ocRefundDomain.getContractBillcode(), "保存MODEL");
        
        // The control record is saved after the refund row so it can carry the refund code and
        // tenant assigned by setRefundDefault and saveRefundModel.
        String refundCtrlSeqno = saveOcRefundCtrl(ocRefund);
        logger.info("oc.CONTRACT.OcRefundServiceImpl.saveRefund.saveRefundModel.saveOcRefundCtrl.contractBillcode:"
                + ocRefundDomain.getContractBillcode(),"退单引擎流水新增:"+refundCtrlSeqno);

        //保存退单货品
        List<OcRefundFileDomain> ocRefundFileDomainList = this.saveBatchRefundGoods(ocRefundDomain.getOcRefundGoodsDomainList(), ocRefund);
        // 保存文件 模型
        List<OcRefundFileDomain> mainocRefundFileDomainList = ocRefundDomain.getOcRefundFileDomainList();
        // A null file list from the caller is replaced so goods-derived files can still be
        // appended.
        if (null == mainocRefundFileDomainList) {
            mainocRefundFileDomainList=new ArrayList<OcRefundFileDomain>();
        }
        if (ListUtil.isNotEmpty(ocRefundFileDomainList)) {
        	mainocRefundFileDomainList.addAll(ocRefundFileDomainList);
        }
        if (ListUtil.isNotEmpty(mainocRefundFileDomainList)) {
            this.saveBatchFile(mainocRefundFileDomainList, ocRefund);
        }
        // Settlement rows get the new refund code before the batch save, because the caller's
        // domains do not know it yet.
        if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundSettlDomainList())) {
            for (OcRefundSettlDomain ocRefundSettlDomain : ocRefundDomain.getOcRefundSettlDomainList()) {
                ocRefundSettlDomain.setRefundCode(ocRefund.getRefundCode());
            }
            ocRefundSettlService.saveRefundSettlBatch(ocRefundDomain.getOcRefundSettlDomainList());
        }

        // The caller's domain is filled with the generated control seqno, refund code and id so
        // batch callers can read them after the call.
        ocRefundDomain.setRefundCtrlSeqno(refundCtrlSeqno);
        ocRefundDomain.setRefundCode(ocRefund.getRefundCode());
        ocRefundDomain.setRefundId(ocRefund.getRefundId());
        return ocRefund;
    }
    
    /**
     * Returns the seqno from the control service, or null when there is no refund.
     */
    private String saveOcRefundCtrl(OcRefund ocRefund) {
		if (null == ocRefund) {
			return null;
		}
		OcRefundCtrlDomain ocRefundCtrlDomain = createOcRefundCtrlDomain(ocRefund);
		if (null == ocRefundCtrlDomain) {
			return null;
		}
		return ocRefundCtrlService.saveRefundCtrl(ocRefundCtrlDomain);
	}

	private OcRefundCtrlDomain createOcRefundCtrlDomain(OcRefund ocRefund) {
		if (null == ocRefund) {
			return null;
		}
		OcRefundCtrlDomain ocRefundCtrlDomain = new OcRefundCtrlDomain();
		ocRefundCtrlDomain.setRefundCode(ocRefund.getRefundCode());
		ocRefundCtrlDomain.setTenantCode(ocRefund.getTenantCode());
		ocRefundCtrlDomain.setContractBbillcode(ocRefund.getContractBbillcode());
		ocRefundCtrlDomain.setContractBillcode(ocRefund.getContractBillcode());
		return ocRefundCtrlDomain;
	}

	/**
	 * Every file is stamped with the refund's code, tenant and contract billcode before the batch
	 * save, overwriting whatever the caller set.
	 */
	private void saveBatchFile(List<OcRefundFileDomain> ocRefundFileDomainList, OcRefund ocRefund) {
        if (null == ocRefundFileDomainList || ocRefundFileDomainList.isEmpty() || null == ocRefund) {
            return;
        }
        String tenantCode = ocRefund.getTenantCode();
        for (OcRefundFileDomain ocRefundFileDomain : ocRefundFileDomainList) {
            ocRefundFileDomain.setRefundCode(ocRefund.getRefundCode());
            ocRefundFileDomain.setTenantCode(tenantCode);
            ocRefundFileDomain.setContractBillcode(ocRefund.getContractBillcode());
        }
        ocRefundFileService.saveRefundFileBatch(ocRefundFileDomainList);
    }

    @Override
    public OcSendcontractData updateRefundState(Integer refundId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateRefundModel(refundId, dataState, oldDataState);
        OcRefund ocRefund = this.getRefundModelById(refundId);
        return saveSendcontractDataRe(ocRefund, "update");
    }

    /**
     * The refund code is sent as the op code, and the type string tells the receiver whether this
     * is an add or an update.
     */
    private OcSendcontractData saveSendcontractDataRe(OcRefund ocRefund, String sendcontractDataType) {
        if (null == ocRefund) {
            return null;
        }
        OcSendcontractDataDomain ocSendcontractDataDomain = new OcSendcontractDataDomain();
        ocSendcontractDataDomain.setAppmanageIcode(ocRefund.getAppmanageIcode());
        ocSendcontractDataDomain.setMemberBcode(ocRefund.getMemberBcode());
        ocSendcontractDataDomain.setMemberBname(ocRefund.getMemberBname());
        ocSendcontractDataDomain.setMemberCcode(ocRefund.getMemberCcode());
        ocSendcontractDataDomain.setMemberCname(ocRefund.getMemberCname());
        ocSendcontractDataDomain.setMemberCode(ocRefund.getMemberCode());
        ocSendcontractDataDomain.setMemberName(ocRefund.getMemberName());
        ocSendcontractDataDomain.setSendcontractDataOpcode(ocRefund.getRefundCode());
        ocSendcontractDataDomain.setSendcontractDataType(sendcontractDataType);
        ocSendcontractDataDomain.setTenantCode(ocRefund.getTenantCode());
        return this.getOcSendDataBaseService().synSendcontractDataRe(ocSendcontractDataDomain);
    }

    @Override
    public void updateRefund(OcRefundDomain ocRefundDomain) throws ApiException {
        String msg = this.checkRefund(ocRefundDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefund.checkRefund", msg);
        }
        OcRefund oldOcRefund = this.getRefundModelById(ocRefundDomain.getRefundId());
        if (null == oldOcRefund) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefund.null", "数据为空");
        }
        // Writing the current state over itself goes through the same state-update path as a real
        // transition, before the field update runs.
        this.updateStateRefundModel(ocRefundDomain.getRefundId(), oldOcRefund.getDataState(), oldOcRefund.getDataState());
        // The stored row is passed in so fields the domain does not set keep their stored values.
        OcRefund ocRefund = this.makeRefund(ocRefundDomain, oldOcRefund);
        this.setRefundUpdataDefault(ocRefund);
        this.updateRefundModel(ocRefund);
    }

    @Override
    public OcRefundReDomain getRefund(Integer refundId) {
        return makeOcRefundDomain(this.getRefundModelById(refundId));
    }

    /**
     * Files, goods and settlements are all looked up by the same refundCode and tenantCode map.
     */
    private OcRefundReDomain makeOcRefundDomainRe(OcRefund ocRefund) {
        if (null == ocRefund) {
            return null;
        }
        OcRefundReDomain ocRefundReDomain = new OcRefundReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRefundReDomain, ocRefund);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeOcRefundDomain.e", e);
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundCode", ocRefund.getRefundCode());
        map.put("tenantCode", ocRefund.getTenantCode());
        QueryResult<OcRefundFile> qlist = ocRefundFileService.queryRefundFilePage(map);
        // A null file query leaves the file list unset rather than empty.
        if (null != qlist) {
            ocRefundReDomain.setOcRefundFileDomainList(makeFileDomain(qlist.getList()));
        }
        ocRefundReDomain.setOcRefundGoodsDomainList(makeGoodsDomain(queryRefundGoodsModelPage(map)));
        ocRefundReDomain.setOcRefundSettlDomainList(makeSettlDomain(map));
        return ocRefundReDomain;
    }

    /**
     * Entries that fail to copy are dropped silently, so the result may hold fewer items than the
     * input.
     */
    private List<OcRefundFileDomain> makeFileDomain(List<OcRefundFile> ocRefundFileList) {
        if (ListUtil.isEmpty(ocRefundFileList)) {
            return null;
        }
        List<OcRefundFileDomain> ocRefundFileDomainList = new ArrayList<OcRefundFileDomain>();
        for (OcRefundFile ocRefundFile : ocRefundFileList) {
            OcRefundFileDomain ocRefundFileDomain = new OcRefundFileDomain();
            try {
                BeanUtils.copyAllPropertys(ocRefundFileDomain, ocRefundFile);
                ocRefundFileDomainList.add(ocRefundFileDomain);
            } catch (Exception e) {
            }
        }
        return ocRefundFileDomainList;
    }

    private List<OcRefundGoodsDomain> makeGoodsDomain(List<OcRefundGoods> ocRefundGoodsList) {
        if (ListUtil.isEmpty(ocRefundGoodsList)) {
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<OcRefundGoodsDomain>();

        /** 查询退单明细下的售后子表扩展域 start */
        Map<String, Object> map = new HashMap<String, Object>();
        // The extension rows are fetched once for the whole list using the first item's refund and
        // tenant, which assumes every item belongs to the same refund.
        map.put("refundBillcode", ocRefundGoodsList.get(0).getRefundCode());
        map.put("tenantCode", ocRefundGoodsList.get(0).getTenantCode());
        QueryResult<OcRefundPmGoods> ocRefundPmGoodsQueryResult = ocRefundPmGoodsService.queryRefundPmGoodsPage(map);
        // Groups extension rows by refund goods code so each goods item gets its own list in one
        // pass instead of one query per item.
        Map<String, List<OcRefundPmGoods>> pmgoodsAll = new HashMap<>();
        // The query result is dereferenced without a null check, so the service must return a
        // non-null result.
        if (ListUtil.isNotEmpty(ocRefundPmGoodsQueryResult.getList())) {
            for (OcRefundPmGoods ocRefundPmGoods : ocRefundPmGoodsQueryResult.getList()) {
                List<OcRefundPmGoods> pmlist = pmgoodsAll.get(ocRefundPmGoods.getRefundGoodsCode());
                if (null == pmlist) {
                    pmlist = new ArrayList<>();
                    pmgoodsAll.put(ocRefundPmGoods.getRefundGoodsCode(), pmlist);
                }
                pmlist.add(ocRefundPmGoods);
            }
        }
        /** 查询退单明细下的售后子表扩展域 end */

        for (OcRefundGoods ocRefundGoods : ocRefundGoodsList) {
            OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocRefundGoods);

                /** 列表循环塞拓展表 */
                ocRefundGoodsDomain.setOcRefundPmGoodsDomainList( makeFundPmGoodsDomain(pmgoodsAll.get(ocRefundGoods.getRefundGoodsCode())));

                ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
            } catch (Exception e) {
            }
        }
        return ocRefundGoodsDomainList;
    }

    /**
     * Unlike makeFileDomain, this returns an empty list, not null, when no settlement rows exist;
     * copy failures drop the row silently.
     */
    private List<OcRefundSettlDomain> makeSettlDomain(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<OcRefundSettlDomain> ocRefundSettlDomains = new ArrayList<OcRefundSettlDomain>();
        QueryResult<OcRefundSettl> ocRefundSettlQueryResult = ocRefundSettlService.queryRefundSettlPage(map);
        if (ListUtil.isNotEmpty(ocRefundSettlQueryResult.getList())) {
            for (OcRefundSettl ocRefundGoods : ocRefundSettlQueryResult.getList()) {
                OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
                try {
                    BeanUtils.copyAllPropertys(ocRefundSettlDomain, ocRefundGoods);
                    ocRefundSettlDomains.add(ocRefundSettlDomain);
                } catch (Exception e) {
                }
            }
        }
        return ocRefundSettlDomains;
    }
}
