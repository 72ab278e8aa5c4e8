package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditsettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.PmCheckBean;
import com.talvibex.laser.service.contract.domain.SgOccontractReDomain;
import com.talvibex.laser.service.contract.domain.UserBean;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.model.SgOccontractGoods;
import com.talvibex.laser.service.contract.service.OcContractEditService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;
    OcContractproService ocContractproService;


    /**自定义sql查询 数据根据自定义字段 统计数量
     * @param map
     */
    public List<Map<String, Object>> queryOcContractSumMemberBcodeMode(Map<String, Object> map){
        try{
            return ocContractMapper.queryOcContractSumMemberBcode(map);
        }catch(Exception e){
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryOcContractSumMemberBcodeMode", e);
            return null;
        }
    }

    @Override
    public List<Map<String, Object>> queryForMemberBcodeSum(Map<String, Object> map) {
        return queryOcContractSumMemberBcodeMode(map);
    }


    @Override
    public List<Map<String, Object>> queryContractGoodsSumRanking(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        return ocContractMapper.queryContractGoodsSumRanking(map);
    }

    @Override
    public String sendUpdateContractPayamoney(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractPayamoney", "isnull");
            return "error";
        }
        if (null == ocContractDomain.getContractPayamoney()) {
            ocContractDomain.setContractPayamoney(BigDecimal.ZERO);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocContractDomain.getContractBbillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        map.put("contractPayamoney", ocContractDomain.getContractPayamoney());
        try {
            updateContractModelPayamoney(map);

        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractPayamoneyException" + map, e);
            return "error";
        }
        return "success";
    }

    @Override
    public List<OcContract> saveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            return null;
        }
        sortContract(ocContractEditDomainList);
        Map<String, Object> map = new HashMap<>();

        String contractBillcode = null;
        String tenantCode = null;
        OcContract ocContract = null;
        List<OcContract> relist = new ArrayList<>();
        Map<String, OcContract> contractmap = new HashMap<String, OcContract>();
        for (OcContractEditDomain ocContractEditDomain : ocContractEditDomainList) {
            contractBillcode = ocContractEditDomain.getContractBillcode();
            tenantCode = ocContractEditDomain.getTenantCode();
            ocContract = contractmap.get(contractBillcode + "-" + tenantCode);

            if (null == ocContract) {
                map.put("contractBillcode", contractBillcode);
                map.put("tenantCode", tenantCode);
                ocContract = getContractModelByCode(map);
                if (null == ocContract) {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.sendSaveContractEditBatch.ocContract", map.toString());
                }
                updateContractLockByCode(contractBillcode, tenantCode);
                relist.add(ocContract);
                contractmap.put(contractBillcode + "-" + tenantCode, ocContract);
            }
            updateByEdit(ocContract, ocContractEditDomain);
        }
        ocContractEditService.saveContractEditBatch(ocContractEditDomainList);
        return relist;
    }


    @Override
    public void updateContractByCode(Map<String, Object> map) {
        logger.info("updateContractByCode" + ".map", JsonUtil.buildNonDefaultBinder().toJson(map));
        updateContract(map);
    }

    public void setOcContractEditService(OcContractEditService ocContractEditService) {
        this.ocContractEditService = ocContractEditService;
    }
    OcContractEditService ocContractEditService;

    private void updateGoodsNum(OcContract ocContract, OcContractGoods ocContractGoods, String contractEditValue) {
        if(null==ocContract||null==ocContractGoods){
            return;
        }
        if(StringUtils.isBlank(contractEditValue)){
            contractEditValue="0";
        }
        BigDecimal editNum=new BigDecimal(contractEditValue);
        BigDecimal goodsCweight=ocContractGoods.getGoodsCweight();
        if(null==goodsCweight){
            goodsCweight=BigDecimal.ZERO;
            ocContractGoods.setGoodsCweight(goodsCweight);
        }
        BigDecimal goodsCamount=ocContractGoods.getGoodsCamount();
        if(null==goodsCamount){
            goodsCamount=BigDecimal.ZERO;
            ocContractGoods.setGoodsCamount(goodsCamount);
        }
        BigDecimal goodsOneweight=ocContractGoods.getGoodsOneweight();
        if(null!=goodsOneweight&&(goodsOneweight.compareTo(BigDecimal.ZERO)>0||goodsCamount.compareTo(BigDecimal.ZERO)<=0)){
            goodsOneweight=BigDecimal.ZERO;
        }else{
            goodsOneweight=goodsCweight.divide(goodsCamount, 2, BigDecimal.ROUND_HALF_UP);
        }
        ocContractGoods.setGoodsOneweight(goodsOneweight);
        BigDecimal contractGoodsMoney=ocContractGoods.getContractGoodsMoney();
        if(null==contractGoodsMoney){
            contractGoodsMoney=BigDecimal.ZERO;
        }
        BigDecimal contractGoodsInmoney=ocContractGoods.getContractGoodsInmoney();
        if(null==contractGoodsInmoney){
            contractGoodsInmoney=BigDecimal.ZERO;
        }
        BigDecimal goodsPmoney=contractGoodsInmoney.subtract(contractGoodsMoney);

        ocContractGoods.setGoodsCweight(editNum.multiply(goodsOneweight));
        ocContractGoods.setGoodsCweight(editNum.multiply(goodsOneweight));
        String pricesetType=ocContractGoods.getPricesetType();
        if(StringUtils.isBlank(pricesetType)){
            pricesetType="0";
        }
        BigDecimal num=editNum;
        if("1".equals(pricesetType)){
            num=ocContractGoods.getGoodsCweight();
        }
        ocContractGoods.setContractGoodsInmoney(ocContractGoods.getPricesetNprice().multiply(num));
        ocContractGoods.setContractGoodsMoney(ocContractGoods.getContractGoodsPrice().multiply(num));

        BigDecimal subNum=ocContractGoods.getGoodsCamount().subtract(editNum);
        BigDecimal subWeight=ocContractGoods.getGoodsCweight().subtract(goodsCweight);
        BigDecimal subInmoney=contractGoodsInmoney.subtract(ocContractGoods.getContractGoodsInmoney());
        BigDecimal subMoney=contractGoodsMoney.subtract(ocContractGoods.getContractGoodsMoney());
        BigDecimal subPmoney=goodsPmoney.subtract(ocContractGoods.getContractGoodsInmoney().subtract(ocContractGoods.getContractGoodsMoney()));
        if(null==ocContract.getGoodsNum()){
            ocContract.setGoodsNum(BigDecimal.ZERO);
        }
        if(null==ocContract.getGoodsWeight()){
            ocContract.setGoodsWeight(BigDecimal.ZERO);
        }
        if(null==ocContract.getContractInmoney()){
            ocContract.setContractInmoney(BigDecimal.ZERO);
        }
        if(null==ocContract.getContractMoney()){
            ocContract.setContractMoney(BigDecimal.ZERO);
        }
        if(null==ocContract.getDataBmoney()){
            ocContract.setDataBmoney(BigDecimal.ZERO);
        }
        if(null==ocContract.getGoodsMoney()){
            ocContract.setGoodsMoney(BigDecimal.ZERO);
        }

        ocContract.setGoodsNum(ocContract.getGoodsNum().subtract(subNum));
        ocContract.setGoodsWeight(ocContract.getGoodsWeight().subtract(subWeight));
        ocContract.setContractInmoney(ocContract.getContractInmoney().subtract(subInmoney));
        ocContract.setContractMoney(ocContract.getContractMoney().subtract(subMoney));
        ocContract.setDataBmoney(ocContract.getDataBmoney().subtract(subMoney));
        ocContract.setGoodsMoney(ocContract.getGoodsMoney().subtract(subMoney));
        ocContract.setGoodsPmoney(ocContract.getGoodsPmoney().subtract(subPmoney));
        updateContractModel(ocContract);
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocContract.getContractBillcode());
        map.put("tenantCode", ocContract.getTenantCode());
        map.put("packageCode", ocContractGoods.getPackageCode());
        OcPackage ocPackage = getPackageModelByCode(map);
        if (null == ocPackage) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateGoodsNum.ocPackage", map.toString());
        }
        if(null==ocPackage.getGoodsNum()){
            ocPackage.setGoodsNum(BigDecimal.ZERO);
        }
        if(null==ocPackage.getGoodsWeight()){
            ocPackage.setGoodsWeight(BigDecimal.ZERO);
        }
        if(null==ocPackage.getGoodsInmoney()){
            ocPackage.setGoodsInmoney(BigDecimal.ZERO);
        }
        if(null==ocPackage.getGoodsMoney()){
            ocPackage.setGoodsMoney(BigDecimal.ZERO);
        }
        ocPackage.setGoodsNum(ocPackage.getGoodsNum().subtract(subNum));
        ocPackage.setGoodsWeight(ocPackage.getGoodsWeight().subtract(subWeight));
        ocPackage.setGoodsInmoney(ocPackage.getGoodsInmoney().subtract(subInmoney));
        ocPackage.setGoodsMoney(ocPackage.getGoodsMoney().subtract(subMoney));
        ocPackage.setGoodsPmoney(ocContractGoods.getContractGoodsInmoney().subtract(ocContractGoods.getContractGoodsMoney()));
        updatePackageModel(ocPackage);
    }

    private void updateByEdit(OcContract ocContract, OcContractEditDomain ocContractEditDomain) {
        if(null==ocContract||null==ocContractEditDomain){
            return;
        }
        if(StringUtils.isBlank(ocContractEditDomain.getContractEditPro())||StringUtils.isBlank(ocContractEditDomain.getContractEditTbno())){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.contractEditPro","contractEditPro或contractEditTbno为空");
        }
        String contractEditTb=ocContractEditDomain.getContractEditTb();
        if(StringUtils.isBlank(contractEditTb)){
            contractEditTb="ocContract";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocContract.getContractBillcode());
        map.put("tenantCode", ocContract.getTenantCode());
        if("ocContract".equals(contractEditTb)){
            BeanUtils.forceSetProperty(ocContract, ocContractEditDomain.getContractEditPro(),ocContractEditDomain.getContractEditValue());
            updateContractModel(ocContract);
        }else if("ocContractGoods".equals(contractEditTb)){
            map.put("contractGoodsCode", ocContractEditDomain.getContractEditTbno());
            OcContractGoods ocContractGoods=getContractGoodsModelByCode(map);
            if (null == ocContractGoods) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.ocContractGoods", map.toString());
            }
            if(ocContractEditDomain.getContractEditPro().equals("goodsCamount")){
                updateGoodsNum(ocContract,ocContractGoods,ocContractEditDomain.getContractEditValue());
            }
            BeanUtils.forceSetProperty(ocContractGoods, ocContractEditDomain.getContractEditPro(),ocContractEditDomain.getContractEditValue());
            updateContractGoodsModel(ocContractGoods);
        }else if("ocPackage".equals(contractEditTb)){
            map.put("packageCode", ocContractEditDomain.getContractEditTbno());
            OcPackage ocPackage=getPackageModelByCode(map);
            if (null == ocPackage) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.ocPackage", map.toString());
            }
            BeanUtils.forceSetProperty(ocPackage, ocContractEditDomain.getContractEditPro(),ocContractEditDomain.getContractEditValue());
            updatePackageModel(ocPackage);
        }else if("ocContractpro".equals(contractEditTb)){
            String contractproBillcode= ocContractEditDomain.getContractEditTbno();
            OcContractpro ocContractpro=ocContractproService.getcontractproByCode(ocContract.getTenantCode(),contractproBillcode);
            if (null == ocContractpro) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.ocContractpro", contractproBillcode);
            }
            BeanUtils.forceSetProperty(ocContractpro, ocContractEditDomain.getContractEditPro(),ocContractEditDomain.getContractEditValue());
            if(StringUtils.isNotBlank(ocContractEditDomain.getContractEditValue1())){
                BeanUtils.forceSetProperty(ocContractpro, "contractproValue1",ocContractEditDomain.getContractEditValue1());
            }
            OcContractproDomain ocContractproDomain=new OcContractproDomain();
            try {
                BeanUtils.copyAllPropertys(ocContractproDomain,ocContractpro);
            }catch (Exception e){}
            ocContractproService.updatecontractpro(ocContractproDomain);
        }else if("sgOccontract".equals(contractEditTb)){
            String contractBillcode= ocContractEditDomain.getContractEditTbno();
            Map<String,Object> inventoryMap=new HashMap<String,Object>();
            inventoryMap.put("tenantCode",ocContractEditDomain.getTenantCode());
            inventoryMap.put("contractBillcode",contractBillcode);
            String sgOcContractStr=(String)getInternalRouter().inInvoke("sg.sgOccontract.getOccontractByBillCode", inventoryMap);
            if(StringUtils.isBlank(sgOcContractStr)){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.sgOccontract", contractBillcode);
            }
            SgOccontractReDomain  sgOccontractReDomain=JsonUtil.buildNormalBinder().getJsonToObject(sgOcContractStr, SgOccontractReDomain.class);
            BeanUtils.forceSetProperty(sgOccontractReDomain, ocContractEditDomain.getContractEditPro(),ocContractEditDomain.getContractEditValue());
            Map<String,Object> sendMap=new HashMap<>();
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateByEdit.updateSgOccontract", JsonUtil.buildNonDefaultBinder().toJson(sgOccontractReDomain));
            sendMap.put("sgOccontractDomain",JsonUtil.buildNormalBinder().toJson(sgOccontractReDomain));
            getInternalRouter().inInvoke("sg.sgOccontract.updateOccontract",sendMap);
        }else if("sgOccontractGoods".equals(contractEditTb)){
            String contractGoodsCode= ocContractEditDomain.getContractEditTbno();
            Map<String,Object> inventoryMap=new HashMap<String,Object>();
            inventoryMap.put("tenantCode",ocContractEditDomain.getTenantCode());
            inventoryMap.put("contractGoodsCode",contractGoodsCode);
            String sgOcContractGoodsStr=(String)getInternalRouter().inInvoke("sg.sgOccontract.getOccontractGoodsByCode", inventoryMap);
            if(StringUtils.isBlank(sgOcContractGoodsStr)){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.sgOccontractGoods", contractGoodsCode);
            }
            SgOccontractGoods sgOccontractGoods=JsonUtil.buildNormalBinder().getJsonToObject(sgOcContractGoodsStr, SgOccontractGoods.class);
            BeanUtils.forceSetProperty(sgOccontractGoods, ocContractEditDomain.getContractEditPro(),ocContractEditDomain.getContractEditValue());
            Map<String,Object> sendMap=new HashMap<>();
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateByEdit.updateSgOccontractGoods", JsonUtil.buildNonDefaultBinder().toJson(sgOccontractGoods));
            sendMap.put("sgOccontractGoodsDomain",JsonUtil.buildNormalBinder().toJson(sgOccontractGoods));
            getInternalRouter().inInvoke("sg.sgOccontract.updateOccontractGoods",sendMap);
        }
        if(ListUtil.isEmpty(ocContractEditDomain.getContractEditsettlDomainList())){
            return;
        }
        List<OcContractSettl> settlList= queryContractSettlByContractCode(ocContract.getTenantCode(),ocContract.getContractBillcode());
        if(ListUtil.isNotEmpty(settlList)){
            for(OcContractSettl ocContractSettl:settlList){
                updateContractSettlState(ocContractSettl.getContractSettlId(), 1, 0);
            }
        }
        List<OcContractSettlDomain> ocContractSettlDomainList=new ArrayList<>();
        for(OcContractEditsettlDomain ocContractEditsettlDomain:ocContractEditDomain.getContractEditsettlDomainList()){
            OcContractSettlDomain ocContractSettlDomain=new OcContractSettlDomain();
            ocContractEditsettlDomain.setContractBillcode(ocContract.getContractBillcode());
            ocContractEditsettlDomain.setTenantCode(ocContract.getTenantCode());
            if(StringUtils.isNotBlank(ocContractEditsettlDomain.getContractSettlBillcode())){
                Map<String,Object> seetMap=new HashMap<>();
                seetMap.put("tenantCode",ocContractEditsettlDomain.getTenantCode());
                seetMap.put("contractSettlBillcode",ocContractEditsettlDomain.getContractSettlBillcode());
                OcContractSettl ocContractSettl=getContractSettlByCode(seetMap);
                if(null!=ocContractSettl){
                    ocContractSettlDomain.setContractSettlId(ocContractSettl.getContractSettlId());
                }
            }
            try {
                BeanUtils.copyAllPropertys(ocContractSettlDomain,ocContractEditsettlDomain);
            }catch (Exception e){}
            ocContractSettlDomainList.add(ocContractSettlDomain);
        }
        saveContractSettlBatch(ocContractSettlDomainList);
        countAmt(ocContract,ocContractSettlDomainList);
    }
    private void countAmt(OcContract ocContract,List<OcContractSettlDomain>  ocContractSettlDomainList){
        if(null==ocContract||ListUtil.isEmpty(ocContractSettlDomainList)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocContract.getContractBillcode());
        map.put("tenantCode", ocContract.getTenantCode());
        OcContractDomain ocContractDomain = getContractByCode(map);
        checkBtachPm(ocContractDomain,getPmCheckBean(ocContract));
        ocContractDomain.setOcContractSettlList(null);
        updateContract(ocContractDomain);
    }
    public PmCheckBean getPmCheckBean(OcContract ocContract) {
        if(null==ocContract){
            return null;
        }
        PmCheckBean pmCheckBean=new PmCheckBean();
        pmCheckBean.setChannelCode(ocContract.getChannelCode());
        pmCheckBean.setContractPmode(ocContract.getContractPmode());
        pmCheckBean.setProappCode(ocContract.getAppmanageIcode());
        pmCheckBean.setTenantCode(ocContract.getTenantCode());
        UserBean userBean=new UserBean();
        pmCheckBean.setUserBean(userBean);
        userBean.setMemberCode(ocContract.getMemberBcode());
        userBean.setMemberName(ocContract.getMemberBname());
        userBean.setUserName(ocContract.getUserName());
        userBean.setProappCode(pmCheckBean.getProappCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        return pmCheckBean;
    }

}
