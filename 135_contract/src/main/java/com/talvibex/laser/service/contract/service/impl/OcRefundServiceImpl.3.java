package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcRefundFileDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.enumc.RefundState;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundFile;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.model.OcRefundPmGoods;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcRefundFileService;
import com.talvibex.laser.service.contract.service.OcRefundPmGoodsService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 退货相关
 * </p>
 *
 */
public class OcRefundServiceImpl extends OcRefundSupperServiceImpl implements OcRefundService {

    private OcRefundFileService ocRefundFileService;
    private OcContractService ocContractService;
    private OcRefundPmGoodsService ocRefundPmGoodsService;

    /**
     * Returns null for a null or empty input. An element whose properties fail to copy is left
     * out, so the result can be shorter than the input.
     */
    private List<OcRefundPmGoodsDomain> makeFundPmGoodsDomain(List<OcRefundPmGoods> ocRefundPmGoodsDomainList) {
        if (ListUtil.isEmpty(ocRefundPmGoodsDomainList)) return null;
        List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList1 = new ArrayList<>();
        for (OcRefundPmGoods ocRefundPmGoodsDomain1:ocRefundPmGoodsDomainList){
            OcRefundPmGoodsDomain ocRefundPmGoodsDomain = new OcRefundPmGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(ocRefundPmGoodsDomain,ocRefundPmGoodsDomain1);
                ocRefundPmGoodsDomainList1.add(ocRefundPmGoodsDomain);
            } catch (Exception e) {

            }
        }
        return ocRefundPmGoodsDomainList1;
    }

    /**
     * Copies the refund and attaches its files and goods, both looked up by refundCode and
     * tenantCode. Returns null if the refund is null or the copy fails.
     */
    private OcRefundReDomain makeOcRefundDomain(OcRefund ocRefund) {
        if (null == ocRefund) {
            return null;
        }
        OcRefundReDomain ocRefundReDomain = new OcRefundReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRefundReDomain, ocRefund);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.makeOcRefundDomain.e", e);
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("refundCode", ocRefund.getRefundCode());
        map.put("tenantCode", ocRefund.getTenantCode());
        QueryResult<OcRefundFile> qlist = ocRefundFileService.queryRefundFilePage(map);
        // When the file query returns null, the file list stays unset rather than empty.
        if (null != qlist) {
            ocRefundReDomain.setOcRefundFileList(qlist.getRows());
        }
        ocRefundReDomain.setOcRefundGoodsList(queryRefundGoodsModelPage(map));

        return ocRefundReDomain;
    }

    /**
     * Builds a refund for the by-goods listing. Its goods list is either filtered by warehouse or
     * is the single refund goods named by memo. Returns null if the refund is null or its
     * properties cannot be copied.
     */
    private OcRefundReDomain makeOcRefundGoodsDomain(OcRefund ocRefund, Map<String, Object> map) {
        if (null == ocRefund) {
            return null;
        }
        OcRefundReDomain ocRefundReDomain = new OcRefundReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRefundReDomain, ocRefund);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.makeOcRefundDomain.e", e);
            return null;
        }
        // The warehouse-filtered goods query runs only when both detailedFlg and warehouseCode are
        // non-empty. If either is missing, the goods come from the id kept in memo instead.
        if (!EmptyUtil.isEmpty(map.get("detailedFlg"))&&!EmptyUtil.isEmpty(map.get("warehouseCode"))){
            Map<String, Object> queryGoodsMap=new HashMap<>();
            queryGoodsMap.put("refundCode", ocRefund.getRefundCode());
            queryGoodsMap.put("tenantCode", ocRefund.getTenantCode());
            queryGoodsMap.put("warehouseCode", map.get("warehouseCode"));
            ocRefundReDomain.setOcRefundGoodsList(queryRefundGoodsModelPage(queryGoodsMap));
        }else {
            // the memo field carries the refund goods id here
            ocRefundReDomain.setOcRefundGoodsList(Arrays.asList(getRefundGoods(Integer.valueOf(ocRefund.getMemo()))));
        }

        return ocRefundReDomain;
    }

    /**
     * Returns null for an empty input. The contract and contract-goods lookups run per refund only
     * when their flags in map are set.
     */
    private List<OcRefundReDomain> makeOcRefundReDomainList(
            List<OcRefund> ocRefundList, Map<String, Object> map) {
        if (ListUtil.isEmpty(ocRefundList)) {
            return null;
        }
        List<OcRefundReDomain> refundReDomainList = new ArrayList<OcRefundReDomain>();
        // A flag counts as set only when its toString() is "true" in any letter case. An absent
        // key or any other value means false, so the extra lookup is skipped.
        boolean ocContractProFlag = null == map.get("ocContractProFlag")?false : Boolean.valueOf(map.get("ocContractProFlag").toString());
        boolean ocContractGoodsFlag = null == map.get("ocContractGoodsFlag")?false : Boolean.valueOf(map.get("ocContractGoodsFlag").toString());
        for (OcRefund ocRefund : ocRefundList) {
        	OcRefundReDomain ocRefundReDomain = makeOcRefundDomain(ocRefund);
            if (ocContractProFlag) {
                queryContractpro(ocRefundReDomain);
            }

            if(ocContractGoodsFlag){
                queryContractGoods(ocRefundReDomain);
            }

            refundReDomainList.add(ocRefundReDomain);
        }
        return refundReDomainList;
    }

    /**
     * Builds goodsList from the contract goods behind each refund goods line. It does nothing when
     * the refund has no goods, and then goodsList stays unset.
     */
    private void queryContractGoods(OcRefundReDomain ocRefundReDomain){
        List<OcRefundGoods> ocRefundGoodsList = ocRefundReDomain.getOcRefundGoodsList();
        if(ListUtil.isEmpty(ocRefundGoodsList)){
            return;
        }

        List<OcContractGoodsDomain> list=new ArrayList<>();
        // One parameter map is reused for every goods line. Both keys are overwritten on each
        // pass, so nothing carries over between lines.
        Map<String, Object> parammap = new HashMap<String, Object>();
        // The try wraps the whole loop, so the first failed lookup or copy ends it. Goods
        // collected before the failure are still stored on the refund.
        try {
            for (OcRefundGoods ocRefundGoods : ocRefundGoodsList) {
                // Refund goods without a contract goods code have no contract line to look up, so
                // they are left out of goodsList.
                if (null==ocRefundGoods.getContractGoodsCode())continue;
                OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                parammap.put("contractGoodsCode", ocRefundGoods.getContractGoodsCode());
                parammap.put("tenantCode", ocRefundGoods.getTenantCode());
                OcContractGoods ocContractGoods = ocContractService.getContractGoodsByCode(parammap);
                BeanUtils.copyAllPropertys(ocContractGoodsDomain,ocContractGoods);
                // The returned contract goods carry the quantity of this refund line, not the
                // value stored on the contract line.
                ocContractGoodsDomain.setContractGoodsRefnum(ocRefundGoods.getRefundGoodsNum());
                list.add(ocContractGoodsDomain);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        ocRefundReDomain.setGoodsList(list);
    }

    /**
     * Contract lines are looked up by the refund's tenant code and contract bill code. An empty
     * result leaves the list null.
     */
    void queryContractpro(OcRefundReDomain ocRefundReDomain){
        List<OcContractpro> proList =  this.getContractproService().querycontractproByOrderCode(ocRefundReDomain.getTenantCode(), ocRefundReDomain.getContractBillcode());
        ocRefundReDomain.setOcContractproDomainList(makeOcContractproDomainList(proList));
    }

    /**
     * Returns null for a null or empty list. An element whose copy fails becomes a null entry.
     */
    private List<OcContractproDomain> makeOcContractproDomainList(List<OcContractpro> ocContractproList) {
        if (null == ocContractproList || ocContractproList.isEmpty()) {
            return null;
        }
        List<OcContractproDomain> list = new ArrayList<OcContractproDomain>();
        for (OcContractpro ocContractpro : ocContractproList) {

            list.add(makeOcContractproDomain(ocContractpro));
        }
        return list;
    }

    private OcContractproDomain makeOcContractproDomain(OcContractpro OcContractpro) {
        if (null == OcContractpro) {
            return null;
        }
        OcContractproDomain ocContractproDomain = new OcContractproDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractproDomain, OcContractpro);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.makeOcContractproDomain", e);
            return null;
        }
        return ocContractproDomain;
    }


    @Override
    public void deleteRefund(Integer refundId)
            throws ApiException {
        deleteRefundModel(refundId);
    }

    @Override
    public QueryResult<OcRefund> queryRefundPage(Map<String, Object> map) {
        List<OcRefund> ocRefundList = queryRefundModelPage(map);
        QueryResult<OcRefund> queryResult = new QueryResult<OcRefund>();
        PageTools pageTools = new PageTools();
        // The count is a separate query on the same map, so it covers all matches, not just the
        // returned page.
        pageTools.setRecordCount(countRefund(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRefundList);
        return queryResult;

    }

    @Override
    public QueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> map) {
        // Counting first skips the list query when nothing matches. The list is then empty rather
        // than null.
        int count = countRefund(map);
        List<OcRefundReDomain> ocRefundList  =new ArrayList<>();
        if(count > 0){
            ocRefundList = queryRefundReDomainModelPage(map);
        }
        QueryResult<OcRefundReDomain> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRefundList);
        return queryResult;

    }

    @Override
    public QueryResult<OcRefundReDomain> queryRefundReDomainPageByGoods(Map<String, Object> map) {
        // Uses the by-goods count, so the paging total matches the by-goods listing below.
        int count = countRefundByGoods(map);
        List<OcRefundReDomain> ocRefundList  =new ArrayList<>();
        if(count > 0){
            ocRefundList = queryRefundReDomainAndGoodsPage(map);
        }
        QueryResult<OcRefundReDomain> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRefundList);
        return queryResult;

    }

    private List<OcRefundReDomain> queryRefundReDomainModelPage(Map<String, Object> map) {
        List<OcRefund> ocRefundList = queryRefundModelPage(map);
        return makeOcRefundReDomainList(ocRefundList, map);
    }

    private List<OcRefundReDomain> queryRefundReDomainAndGoodsPage(Map<String, Object> map) {
        List<OcRefund> ocRefundList = queryRefundModelPageAndGoods(map);
        return makeOcRefundAndGoodsReDomainList(ocRefundList, map);
    }

    /**
     * Returns null for an empty input. Each refund is built with the same map, so the warehouse
     * filter applies to all of them.
     */
    private List<OcRefundReDomain> makeOcRefundAndGoodsReDomainList(List<OcRefund> ocRefundList, Map<String, Object> map) {
        if (ListUtil.isEmpty(ocRefundList)) {
            return null;
        }
        List<OcRefundReDomain> refundReDomainList = new ArrayList<OcRefundReDomain>();
        for (OcRefund ocRefund : ocRefundList) {
            OcRefundReDomain ocRefundReDomain= makeOcRefundGoodsDomain(ocRefund,map);
            refundReDomainList.add(ocRefundReDomain);
        }
        return refundReDomainList;

    }

    @Override
    public OcRefundReDomain getRefundByCode(Map<String, Object> map) {
        return makeOcRefundDomain(getRefundModelByCode(map));
    }

    @Override
    public OcRefundReDomain getRefundDomainByCode(Map<String, Object> map) {
        // Uses makeOcRefundDomainRe rather than the builder in this class. getRefundByCode uses
        // the local one, which adds files and goods.
        return makeOcRefundDomainRe(getRefundModelByCode(map));
    }

    @Override
    public void delRefundByCode(Map<String, Object> map)
            throws ApiException {
        delRefundModelByCode(map);
    }


    //--------------------------退货商品表----------------------------
    @Override
    public String saveRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain)
            throws ApiException {
        OcRefundGoods ocRefundGoods = makeRefundGoods(ocRefundGoodsDomain);
        saveRefundGoodsModel(ocRefundGoods);
        return ocRefundGoods.getRefundGoodsCode();
    }

    /**
     * Stamps the refund code, and the contract bill code when blank, onto each goods line before
     * it is built. The generated goods code and id are written back into the caller's domains.
     * Attachments are only collected and returned here, not saved. Returns null when the list is
     * empty or the refund is null.
     */
    private List<OcRefundFileDomain> saveBatchRefundGoods(List<OcRefundGoodsDomain> ocRefundGoodsDomainList, OcRefund ocRefund) {
        if (null == ocRefundGoodsDomainList || ocRefundGoodsDomainList.isEmpty() || null == ocRefund) {
            return null;
        }
        List<OcRefundGoods> ocRefundGoodsList = new ArrayList<>();
        List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList =new ArrayList<>();
        List<OcRefundFileDomain> ocRefundFileDomainList = new ArrayList<>();//退货附件集合
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
            ocRefundGoodsDomain.setRefundCode(ocRefund.getRefundCode());
            // A goods line keeps its own contract bill code. It falls back to the refund's code
            // only when blank.
            if(StringUtils.isBlank(ocRefundGoodsDomain.getContractBillcode()))
            	ocRefundGoodsDomain.setContractBillcode(ocRefund.getContractBillcode());
            // This validates the line, so one invalid line throws before anything in the batch is
            // saved.
            OcRefundGoods ocRefundGoods = makeRefundGoods(ocRefundGoodsDomain);
            // The goods code must exist before the loops below, because attachments and promotion
            // goods are linked to it.
            ocRefundGoodsDomain.setRefundGoodsCode(ocRefundGoods.getRefundGoodsCode());
            ocRefundGoodsDomain.setRefundGoodsId(ocRefundGoods.getRefundGoodsId());
            ocRefundGoodsList.add(ocRefundGoods);
            //收集退货附件
            if(ListUtil.isNotEmpty(ocRefundGoodsDomain.getOcRefundFileDomainList())){
                for (OcRefundFileDomain ocRefundFileDomain : ocRefundGoodsDomain.getOcRefundFileDomainList()){
                    ocRefundFileDomain.setContractBillcode(ocRefundGoodsDomain.getContractBillcode());
                    ocRefundFileDomain.setRefundGoodsCode(ocRefundGoods.getRefundGoodsCode());
                    ocRefundFileDomain.setRefundCode(ocRefund.getRefundCode());
                    ocRefundFileDomainList.add(ocRefundFileDomain);
                }
            }
            if(ListUtil.isNotEmpty(ocRefundGoodsDomain.getOcRefundPmGoodsDomainList())){
                for (OcRefundPmGoodsDomain ocRefundPmGoodsDomain:ocRefundGoodsDomain.getOcRefundPmGoodsDomainList()){
                    ocRefundPmGoodsDomain.setContractBillcode(ocRefundGoodsDomain.getContractBillcode());
                    ocRefundPmGoodsDomain.setContractGoodsCode(ocRefundGoodsDomain.getContractGoodsCode());
                    ocRefundPmGoodsDomain.setRefundGoodsCode(ocRefundGoods.getRefundGoodsCode());
                    ocRefundPmGoodsDomain.setRefundBillcode(ocRefund.getRefundCode());
                    ocRefundPmGoodsDomainList.add(ocRefundPmGoodsDomain);
                }
            }
        }
        // Promotion goods are saved before the goods batch, and only when at least one line
        // carried some.
        if(ListUtil.isNotEmpty(ocRefundPmGoodsDomainList)){
            ocRefundPmGoodsService.saveRefundPmGoodsBatch(ocRefundPmGoodsDomainList);
        }
        saveBatchRefundGoodsModel(ocRefundGoodsList);
        return ocRefundFileDomainList;
    }


    /**
     * Validates first and throws ApiException with the check message. It then builds a new model
     * and fills its defaults, which supply the goods code and id read by callers.
     */
    private OcRefundGoods makeRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) {
        String msg = checkRefundGoods(ocRefundGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.saveRefundGoods.checkRefundGoods", msg);
        }
        OcRefundGoods ocRefundGoods = makeRefundGoods(ocRefundGoodsDomain, null);
        setRefundGoodsDefault(ocRefundGoods);
        return ocRefundGoods;
    }

    @Override
    public void updateRefundGoodsState(Integer refundGoodsId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateRefundGoodsModel(refundGoodsId, dataState, oldDataState);
    }


    @Override
    public void updateRefundNcode(String refundCode, String refundNcode, String tenantCode)
            throws ApiException {
        updateRefundNcodeByCode(refundCode, refundNcode, tenantCode);
    }


    @Override
    public void updateRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain)
            throws ApiException {
        // Validation happens before the stored row is loaded, so invalid input fails without a
        // read.
        String msg = checkRefundGoods(ocRefundGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoods.checkRefundGoods", msg);
        }
        OcRefundGoods oldOcRefundGoods = getRefundGoodsModelById(ocRefundGoodsDomain.getRefundGoodsId());
        if (null == oldOcRefundGoods) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoods.null", "数据为空");
        }
        // The domain is merged onto the stored row, and update defaults are applied before
        // writing.
        OcRefundGoods ocRefundGoods = makeRefundGoods(ocRefundGoodsDomain, oldOcRefundGoods);
        setRefundGoodsUpdataDefault(ocRefundGoods);
        updateRefundGoodsModel(ocRefundGoods);
    }

    @Override
    public OcRefundGoods getRefundGoods(Integer refundGoodsId) {
        return getRefundGoodsModelById(refundGoodsId);
    }


    @Override
    public void deleteRefundGoods(Integer refundGoodsId)
            throws ApiException {
        deleteRefundGoodsModel(refundGoodsId);
    }

    @Override
    public QueryResult<OcRefundGoods> queryRefundGoodsPage(Map<String, Object> map) {
        List<OcRefundGoods> ocRefundGoodsList = queryRefundGoodsModelPage(map);
        QueryResult<OcRefundGoods> queryResult = new QueryResult<OcRefundGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRefundGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRefundGoodsList);
        return queryResult;

    }

    @Override
    public OcRefundGoods getRefundGoodsByCode(Map<String, Object> map) {
        return getRefundGoodsModelByCode(map);
    }

    @Override
    public void delRefundGoodsByCode(Map<String, Object> map)
            throws ApiException {
        delRefundGoodsModelByCode(map);
    }

    @Override
    public OcSendcontractData updateRefundRes(String refundCode,String tenantCode,Map<String, Object> map) {
        // Both codes are required, because the refund is looked up by refundCode plus tenantCode.
        if(StringUtils.isEmpty(refundCode) || StringUtils.isEmpty(tenantCode)){
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundRes.null", "参数为空");
        }
        Map<String, Object> qmap = new HashMap<String, Object>();
        qmap.put("refundCode", refundCode);
        qmap.put("tenantCode", tenantCode);
        OcRefund ocRefund = getRefundModelByCode(qmap);
        if(ocRefund ==null){
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundRes.no", "退款订单不存在");
        }
        Integer oldDatastate = ocRefund.getDataState();
        Integer datastate = 0 ;
        // Revoke allows only two moves: APPLY becomes REVOKE, and SEND becomes RESGOODS. Any other
        // state is rejected, with the old state appended to the error code.
        if(oldDatastate == RefundState.APPLY.getCode()){
            datastate = RefundState.REVOKE.getCode();
        }else if(oldDatastate == RefundState.SEND.getCode()){
            datastate = RefundState.RESGOODS.getCode();
        }else{
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundRes.refundDataState."+oldDatastate, "退货单状态有误，请检查后操作~");
        }
        // The state read above is passed as the expected old state for the update.
        updateStateRefundModel(ocRefund.getRefundId(), datastate, ocRefund.getDataState());
        // This runs only after the state change above has been issued.
        saveContractRes(qmap);
        // The in-memory copy is updated so the data sent out carries the new state.
        ocRefund.setDataState(datastate);
        return saveSendcontractDataRe(ocRefund,"update");
    }

    @Override
    public OcSendcontractData updateRefundRefuse(String refundCode,String tenantCode,Map<String, Object> map) {
        // Both codes are required, because the refund is looked up by refundCode plus tenantCode.
        if(StringUtils.isEmpty(refundCode) || StringUtils.isEmpty(tenantCode)){
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundRes.null", "参数为空");
        }
        Map<String, Object> qmap = new HashMap<String, Object>();
        qmap.put("refundCode", refundCode);
        qmap.put("tenantCode", tenantCode);
        OcRefund ocRefund = getRefundModelByCode(qmap);
        if(ocRefund ==null){
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundRes.no", "退款订单不存在");
        }
        Integer oldDatastate = ocRefund.getDataState();
        Integer datastate = 0 ;
        // Refuse differs from revoke only for APPLY, which becomes RESAPP. SEND still becomes
        // RESGOODS.
        if(oldDatastate == RefundState.APPLY.getCode()){
            datastate = RefundState.RESAPP.getCode();
        }else if(oldDatastate == RefundState.SEND.getCode()){
            datastate = RefundState.RESGOODS.getCode();
        }else{
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundRes.refundDataState."+oldDatastate, "退货单状态有误，请检查后操作~");
        }
        updateStateRefundModel(ocRefund.getRefundId(), datastate, ocRefund.getDataState());
        saveContractRes(qmap);
        ocRefund.setDataState(datastate);
        // The refusal memo comes from map, so map must not be null here. It replaces the refund
        // memo in the outgoing data only. The stored memo is left unchanged.
        ocRefund.setMemo((String) map.get("memo"));
        return saveSendcontractDataRe(ocRefund,"update");
    }

}
