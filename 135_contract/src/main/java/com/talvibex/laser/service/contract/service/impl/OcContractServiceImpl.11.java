package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.dao.OcRefundGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcRefundMapper;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.domain.PackageExpressDomain;
import com.talvibex.laser.service.contract.engine.ContractEditPollThread;
import com.talvibex.laser.service.contract.engine.ContractEditService;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractCtrl;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl  extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractMapper ocContractMapper;
    private OcContractCtrlService ocContractCtrlService;

    OcContractproService ocContractproService;

    private OcRefundMapper ocRefundMapper;
    private OcRefundGoodsMapper ocRefundGoodsMapper;
    private static ContractEditService contractEditService;

    private static Object editlock = new Object();

    // Lazily creates the shared edit service with its 10 poll threads
    public static ContractEditService getContractEditService() {
        ContractEditService contractEditService;
        // The static instance is created, and its 10 poll threads attached, inside the lock, so
        // concurrent first callers share one service and its pool is filled only once.
        synchronized (editlock) {
            if (null == OcContractServiceImpl.contractEditService) {
                // The engine service is looked up by bean name from the Spring context, so the
                // context must be up before the first call.
                OcContractServiceImpl.contractEditService = new ContractEditService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
                for (int i = 0; i < 10; i++) {
                    OcContractServiceImpl.contractEditService.addPollPool(new ContractEditPollThread(OcContractServiceImpl.contractEditService));
                }
            }
            contractEditService = OcContractServiceImpl.contractEditService;
        }
        return contractEditService;
    }

    @Override
    public void updateContractFlowState(OcContractCtrlCflowDomain ocContractCtrlCflowDomain, Map<String, Object> remap, OcCflowPprocessDomain ocCflowPprocessDomain) throws ApiException {
        if (null == ocContractCtrlCflowDomain || null == ocCflowPprocessDomain) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", ocContractCtrlCflowDomain.getTenantCode());
        map.put("contractCtrlSeqno", ocContractCtrlCflowDomain.getContractCtrlSeqno());
        OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByCode(map);
        if (null == ocContractCtrl) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractFlowState.null", "数据为空" + ocContractCtrlCflowDomain.getTenantCode() + " " + ocContractCtrlCflowDomain.getContractCtrlSeqno());
        }
        Map<String, Object> rmap = new HashMap<>();
        if (null != ocContractCtrlCflowDomain.getContractPaygmoney()) {
            rmap.put("contractPaygmoney", ocContractCtrlCflowDomain.getContractPaygmoney());
            ocCflowPprocessDomain.getOcContractDomain().setContractPaygmoney(ocContractCtrlCflowDomain.getContractPaygmoney());
        }
        if (null != ocContractCtrlCflowDomain.getContractDepositdate()) {
            rmap.put("contractDepositdate", ocContractCtrlCflowDomain.getContractDepositdate());
            ocCflowPprocessDomain.getOcContractDomain().setContractDepositdate(ocContractCtrlCflowDomain.getContractDepositdate());
        }
        if (null != ocContractCtrlCflowDomain.getContractValidate()) {
            rmap.put("contractValidate", ocContractCtrlCflowDomain.getContractValidate());
            ocCflowPprocessDomain.getOcContractDomain().setContractValidate(ocContractCtrlCflowDomain.getContractValidate());
        }
        if (null != ocContractCtrlCflowDomain.getContractInvoicedate()) {
            rmap.put("contractInvoicedate", ocContractCtrlCflowDomain.getContractInvoicedate());
            ocCflowPprocessDomain.getOcContractDomain().setContractInvoicedate(ocContractCtrlCflowDomain.getContractInvoicedate());
        }
        if (null != ocContractCtrlCflowDomain.getPtradeSeqno()) {
            rmap.put("ptradeSeqno", ocContractCtrlCflowDomain.getPtradeSeqno());
            ocCflowPprocessDomain.getOcContractDomain().setPtradeSeqno(ocContractCtrlCflowDomain.getPtradeSeqno());
        }
        if (null != ocContractCtrlCflowDomain.getUserCode()) {
            rmap.put("userCode", ocContractCtrlCflowDomain.getUserCode());
            ocCflowPprocessDomain.getOcContractDomain().setUserCode(ocContractCtrlCflowDomain.getUserCode());
        }
        // The in-memory contract copy gets the new state even when the update below fails, so
        // callers see it only if no exception propagates.
        ocCflowPprocessDomain.getOcContractDomain().setContractState(ocContractCtrlCflowDomain.getDataState());
        // The new state is applied together with the old state, and only the fields that were
        // non-null on the flow domain go into the extra update map; null fields keep their stored
        // values.
        updateStateContractModelByCode(ocContractCtrl.getTenantCode(), ocContractCtrl.getContractBillcode(), ocContractCtrlCflowDomain.getDataState(), ocContractCtrlCflowDomain.getOldDataState(), rmap);
        if (MapUtil.isNotEmpty(remap)) {
            List<OcContractproDomain> ocContractproDomainList = new ArrayList<>();
            for (String key : remap.keySet()) {
                OcContractproDomain ocContractproDomain = new OcContractproDomain();
                ocContractproDomain.setContractBbillcode(ocContractCtrl.getContractBbillcode());
                ocContractproDomain.setContractBillcode(ocContractCtrl.getContractBillcode());
                ocContractproDomain.setContractproKey(key);
                ocContractproDomain.setContractproName(key);
                ocContractproDomain.setTenantCode(ocContractCtrlCflowDomain.getTenantCode());
                // Dates are stored as "yyyy-MM-dd HH:mm:ss" text; any other value must already be
                // a String or the cast fails with ClassCastException.
                if ((remap.get(key)) instanceof Date) {
                    ocContractproDomain.setContractproValue(DateUtil.getDateString((Date) remap.get(key), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    ocContractproDomain.setContractproValue((String) remap.get(key));
                }
                ocContractproDomainList.add(ocContractproDomain);
            }
            ocContractproService.savecontractproBatch(ocContractproDomainList);
            // Newly saved properties are added to any list the contract domain already holds,
            // otherwise the new list replaces the missing one.
            List<OcContractproDomain> reocContractproDomainList = ocCflowPprocessDomain.getOcContractDomain().getOcContractproDomainList();
            if (null == reocContractproDomainList) {
                reocContractproDomainList = ocContractproDomainList;
            } else {
                reocContractproDomainList.addAll(ocContractproDomainList);
            }
            ocCflowPprocessDomain.getOcContractDomain().setOcContractproDomainList(reocContractproDomainList);
        }
        ocContractCtrlService.updateContractCtrlCflow(ocContractCtrlCflowDomain);
        // The search-side state is pushed last, keyed by bill code followed by tenant code, so it
        // runs only after the database updates have gone through.
        ContractQueryCall.call("ocContract-state", ocContractCtrl.getContractBillcode() + ocContractCtrl.getTenantCode(), String.valueOf(ocContractCtrlCflowDomain.getDataState()));
    }

    @Override
    public void updateContractPay(String contractBillcode, String tenantCode, BigDecimal contractPaygmoney) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("contractPaygmoney", contractPaygmoney);
        updateContractModelPayByCode(map);
    }

    @Override
    public OcReorderDomain updatePackageExpress(PackageExpressDomain packageExpressDomain) {
        if (null == packageExpressDomain) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageExpress.null", "数据为空");
        }
        if (StringUtils.isNotBlank(packageExpressDomain.getPackageCode())) {
            // With a package code given, the expected old express state is forced to 0 whatever
            // the caller sent.
            packageExpressDomain.setOldDataState(0);
        }
        updateExpressStateByCodeModel(packageExpressDomain);
        Map<String, Object> map = new HashMap<>();
        map.put("packageCode", packageExpressDomain.getPackageCode());
        map.put("tenantCode", packageExpressDomain.getTenantCode());
        getPackageModelByCode(map);
        OcReorderDomain ocReorderDomain = new OcReorderDomain();
        // The returned reorder carries only order state "2"; the package lookup result above is
        // discarded.
        ocReorderDomain.setOrderState("2");
        return ocReorderDomain;
    }

    @Override
    public String updateOcPackageExpress(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.sendfxNext 订单为空");
            return "error";
        }

        HashMap<String, Object> map = new HashMap<>();
        // The existing contract is looked up by the incoming contract's N bill code, but the
        // express update targets its own bill code using the first package of each side.
        map.put("contractBillcode", ocContractDomain.getContractNbillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        OcContractReDomain contractByCode = getContractByCode(map);
        if (null != contractByCode) {
            PackageExpressDomain packageExpressDomain = new PackageExpressDomain();
            packageExpressDomain.setContractBillcode(ocContractDomain.getContractBillcode());
            packageExpressDomain.setTenantCode(ocContractDomain.getTenantCode());
            // Both package lists must be non-empty, or get(0) throws.
            packageExpressDomain.setPackageCode(((OcPackageDomain) ocContractDomain.getPackageList().get(0)).getPackageCode());
            packageExpressDomain.setExpressName(((OcPackageDomain) contractByCode.getPackageList().get(0)).getExpressName());
            packageExpressDomain.setExpressCode(((OcPackageDomain) contractByCode.getPackageList().get(0)).getExpressCode());
            packageExpressDomain.setPackageBillno(((OcPackageDomain) contractByCode.getPackageList().get(0)).getPackageBillno());
            updateExpressStateByCodeModel(packageExpressDomain);
        }

        return "success";
    }

    @Override
    public void updateContractPtradeSeqno(Map<String, String> map) {
        if (map.get("contractBillcode") == null || map.get("ptradeSeqno") == null) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.params", "参数有误");
        }
        Map<String, Object> parammap = new HashMap<>();
        parammap.putAll(map);
        OcContract ocContract = getContractModelByCode(parammap);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.null", parammap.toString());
        }
        OcContract newOcContract = new OcContract();
        newOcContract.setContractId(ocContract.getContractId());
        newOcContract.setPtradeSeqno(map.get("ptradeSeqno"));
        updateContractModel(newOcContract);
    }

    @Override
    public String updateContractPtradeSeqnoNew(Map<String, String> map) {
        // At least one of contractBillcode or contractBillcodeStr is required; when the Str form
        // is non-blank it wins and receives a freshly generated B bill code.
        if (map.get("contractBillcode") == null && null == map.get("contractBillcodeStr")) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.params", "参数有误");
        }
        String contractBillcodeStr = map.get("contractBillcodeStr");
        Map<String, Object> pmap = new HashMap<>();
        pmap.putAll(map);
        if (StringUtils.isNotBlank(map.get("oldDataState"))) {
            // oldDataState arrives as text and is converted to Integer; a non-numeric value throws
            // NumberFormatException.
            pmap.put("oldDataState", Integer.valueOf(map.get("oldDataState")));
        }
        String newContractBbillcode = null;
        if (StringUtils.isNotBlank(contractBillcodeStr)) {
            newContractBbillcode = getNo(null, OcContract.class.getSimpleName(), "contractBbillcode", map.get("tenantCode"));
            pmap.put("contractBillcode", contractBillcodeStr);
            pmap.put("contractBbillcode", newContractBbillcode);
            updateContractBbillcodeModel(pmap);
        } else {
            pmap.put("contractBillcode", map.get("contractBillcode"));
            if (StringUtils.isNotBlank(map.get("contractBbillcode"))) {
                pmap.put("contractBbillcode", map.get("contractBbillcode"));
                newContractBbillcode = map.get("contractBbillcode");
            }
            pmap.put("ptradeSeqno", map.get("ptradeSeqno"));
            updateContractBbillcodeModel(pmap);
        }
        // Null when the direct path is taken and no B bill code was supplied.
        return newContractBbillcode;
    }

    private void updateContractBbillcodeModel(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = ocContractMapper.updateContractBbillcode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractBbillcodeModel.ex", e);
        }
        // Zero rows updated counts as failure, so a missing contract or an unmatched old state
        // raises an exception rather than passing silently.
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractBbillcodeModel.i", map.toString());
        }
    }

    @Override
    public void updateContractAppraise(String contractBillcode, String tenantCode, Integer appraise) {
        // Blank keys or a null appraise are only logged and ignored, while a contract that cannot
        // be found throws.
        if (StringUtils.hasBlank(new String[]{contractBillcode, tenantCode}) || appraise == null) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractAppraise.map.null", "参数为空");
            return;
        }
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("contractBillcode", contractBillcode);
        parammap.put("tenantCode", tenantCode);
        OcContract ocContract = getContractModelByCode(parammap);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractAppraise.null", parammap.toString());
        }
        // Only the id and the changed field are set on a fresh model, so the update leaves the
        // other columns alone.
        OcContract newOcContract = new OcContract();
        newOcContract.setContractId(ocContract.getContractId());
        newOcContract.setContractAppraise(appraise);
        updateContractModel(newOcContract);
    }

    @Override
    public void updateContractRefund(String tenantCode, String contractBillcode, Integer contractState) {
        updateContractRefundCheckType(tenantCode, contractBillcode, contractState, "");
    }

    @Override
    public void updateContractRefundNw(String tenantCode, String contractBillcode, Integer contractState) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundNw.params", "参数有误");
        }
        // A null contract state is replaced by 0, which is then used only in the log line.
        if (null == contractState) {
            contractState = 0;
        }
        //获取合同
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        OcContract ocContract = getContractModelByCode(map);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundNw.null", "合同不存在");
        }
        logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefundNw paran", ocContract.getDataState() + " == " + contractState + " == " + contractBillcode);
        //获取合同下所有商品
        List<OcContractGoods> list = queryContractGoodsModelPage(map);
        // A contract without goods is rejected instead of being treated as fully returned.
        if (null == list || list.isEmpty()) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundNw.goodsnull", "合同不存在");
        }
        boolean flag = true;

        for (OcContractGoods ocContractGoods : list) {
            BigDecimal refundNum = BigDecimal.ZERO;
            if (null == ocContractGoods.getContractGoodsRefnum()) {
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getContractGoodsRefweight()){
                ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
            }
            // Goods of type "1" never block the send-back, whatever their returned amount; the
            // zero defaults above are still written onto them.
            if ("1".equals(ocContractGoods.getContractGoodsGtype())) {
                continue;
            }
            // The returned quantity is rebuilt from refund lines rather than read from the stored
            // refund count; only lines whose refund head is in data state 8 are added up.
            List<OcRefundGoods> ocRefundGoodsList = ocRefundGoodsMapper.query(getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{ocContractGoods.getContractGoodsCode(),tenantCode}));
            if (ListUtil.isNotEmpty(ocRefundGoodsList)){
                for (OcRefundGoods ocRefundGoods : ocRefundGoodsList){
                    OcRefund byCode = ocRefundMapper.getByCode(getQueryMapParam("refundCode,tenantCode", new Object[]{ocRefundGoods.getRefundCode(),tenantCode}));
                    // The refund head is dereferenced without a null check, so a refund line whose
                    // refund code has no head for this tenant ends the call with a
                    // NullPointerException.
                    if (byCode.getDataState().intValue()!=8){
                        continue;
                    }
                    refundNum = refundNum.add(ocRefundGoods.getRefundGoodsNum());
                }
            }
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefundNw ocContractGoods",ocContractGoods.getContractGoodsRefnum()+","+ocContractGoods.getContractGoodsRefweight());
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefundNw refundNum",ocContractGoods.getGoodsCamount()+","+refundNum);
            // A good counts as still open when its ordered amount minus the returned quantity,
            // truncated to an int, stays above zero; e.g. 5 ordered and 3 returned leaves 2, so
            // the contract is not sent back. A remainder below 1, such as 0.5, truncates to 0 and
            // counts as fully returned.
            if (ocContractGoods.getGoodsCamount().subtract(refundNum).intValue() > 0) {
                flag = false;
                break;
            }
        }
        // Reached only when no counted good has a positive remainder, including the case where
        // every good is of type "1"; the contract is then sent back through the engine service.
        if (flag) {
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefundNw 进入节点");
            getOcContractEngineService().sendContractBack(contractBillcode, tenantCode, null);
        }

    }

    @Override
    public void updateContractRefundCyy(String tenantCode, String contractBillcode, Integer contractState) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.params", "参数有误");
        }
        if (null == contractState) {
            contractState = 0;
        }
        //获取合同
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        OcContract ocContract = getContractModelByCode(map);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null", "合同不存在");
        }
        logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefund paran", ocContract.getDataState() + " == " + contractState + " == " + contractBillcode);
        //获取合同下所有商品
        List<OcContractGoods> list = queryContractGoodsModelPage(map);
        if (null == list || list.isEmpty()) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull", "合同不存在");
        }
        boolean flag = true;

        for (OcContractGoods ocContractGoods : list) {
            if (null == ocContractGoods.getContractGoodsRefnum()) {
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if ("1".equals(ocContractGoods.getContractGoodsGtype())) {
                continue;
            }
            // Same truncated comparison as the variant that rebuilds quantities from refund lines,
            // but here the stored refund count is trusted, with null taken as zero.
            if (ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).intValue() > 0) {
                flag = false;
                break;
            }
        }
        if (flag) {
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefund 进入节点");
            getOcContractEngineService().sendContractBack(contractBillcode, tenantCode, null);
        }
    }
}
