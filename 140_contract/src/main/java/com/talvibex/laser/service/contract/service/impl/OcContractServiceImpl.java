/*
 * Backs contract records with create, read, update and delete operations plus the defaulting and
 * settings checks that run before a contract is saved. Persistence goes through OcContractMapper.
 * Settings come from two cache maps: ocProtCflow, whose JSON memo becomes a TypeBean per contract
 * type, and TmProappEnv, read through SupDisUtil. setContractDefault chains the helpers in a fixed
 * order: it fills codes and the type default, then computes cashback and the invoice state, then
 * blance and pmode. The mapper wrappers differ in how they treat failure: most writes throw
 * ApiException unless exactly one row changed, while reads and the date update log the error and
 * carry on.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.dao.OcContractSettlMapper;
import com.talvibex.laser.service.contract.dao.OcPackageMapper;
import com.talvibex.laser.service.contract.domain.ContractSumDomain;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.TmProappEnv;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.engine.ContractService;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractPmGoodsService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.contract.service.OcRefundEngineService;
import com.talvibex.laser.service.contract.service.OcSendDataBaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mappers and most collaborating services arrive through setters, while the engine, refund and
 * send-data services are fetched lazily from the Spring context.
 */
public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {

    /**
     * Prefix for every log entry and ApiException code raised here, for example
     * oc.CONTRACT.OcContractServiceImpl.updateContractModel.ex.
     */
    public static final String SYS_CODE = "oc.CONTRACT.OcContractServiceImpl";

    private static ContractService contractService;

    private static Object lock = new Object();

    private OcContractMapper ocContractMapper;

    private OcContractGoodsMapper ocContractGoodsMapper;

    private OcPackageMapper ocPackageMapper;

    private OcContractSettlMapper ocContractSettlMapper;

    private OcContractCtrlService ocContractCtrlService;
    private OcSendDataBaseService ocSendDataBaseService;


    OcContractproService ocContractproService;

    public void setOcContractproService(OcContractproService ocContractproService) {
        this.ocContractproService = ocContractproService;
    }


    public OcContractPmGoodsService getOcContractPmGoodsService() {
        return ocContractPmGoodsService;
    }

    public void setOcContractPmGoodsService(OcContractPmGoodsService ocContractPmGoodsService) {
        this.ocContractPmGoodsService = ocContractPmGoodsService;
    }

    private OcContractPmGoodsService ocContractPmGoodsService;

    /**
     * On the first call with no injected instance, looks the bean up by the name
     * ocSendDataBaseService and caches it in the field; later calls return the cached reference.
     */
    public OcSendDataBaseService getOcSendDataBaseService() {
        if(null==ocSendDataBaseService){
            ocSendDataBaseService = (OcSendDataBaseService) SpringApplicationContextUtil.getBean("ocSendDataBaseService");
        }
        return ocSendDataBaseService;
    }



    public OcContractCtrlService getOcContractCtrlService() {
        return ocContractCtrlService;
    }

    public void setOcContractCtrlService(OcContractCtrlService ocContractCtrlService) {
        this.ocContractCtrlService = ocContractCtrlService;
    }

    public void setOcContractSettlMapper(OcContractSettlMapper ocContractSettlMapper) {
        this.ocContractSettlMapper = ocContractSettlMapper;
    }

    public void setOcContractMapper(OcContractMapper ocContractMapper) {
        this.ocContractMapper = ocContractMapper;
    }

    public void setOcContractGoodsMapper(OcContractGoodsMapper ocContractGoodsMapper) {
        this.ocContractGoodsMapper = ocContractGoodsMapper;
    }

    public void setOcPackageMapper(OcPackageMapper ocPackageMapper) {
        this.ocPackageMapper = ocPackageMapper;
    }

    private OcContractEngineService ocContractEngineService;
    /**
     * Resolved by bean name and type on first use and then cached, so a setter-free deployment
     * still gets the engine service.
     */
    public OcContractEngineService getOcContractEngineService() {

        if(ocContractEngineService==null){
            ocContractEngineService = (OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService",OcContractEngineService.class);
        }
        return ocContractEngineService;
    }

    private OcRefundEngineService ocRefundEngineService;
    /**
     * Same lazy lookup-and-cache pattern as the engine service, keyed by the bean name
     * ocRefundEngineService.
     */
    public OcRefundEngineService getOcRefundEngineService() {

        if(ocRefundEngineService==null){
            ocRefundEngineService = (OcRefundEngineService) SpringApplicationContextUtil.getBean("ocRefundEngineService",OcRefundEngineService.class);
        }
        return ocRefundEngineService;
    }

    /**
     * 取得当前时间
     * 
     * @return
     */
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    // 检查
    private String checkContract(OcContractDomain ocContractDomain) {

        // A null domain yields a non-empty message at once, so callers can treat any non-empty
        // return as a validation failure.
        if (null == ocContractDomain) {
            return "参数为空";
        }
        // Messages are appended so that several failures could be reported together; an empty
        // string means the domain passed.
        String msg = "";
        if (StringUtils.isBlank(ocContractDomain.getTenantCode())) {
            msg += "商户代码为空;";
        }
        return msg;
    }

    /**
     * Fills unset fields on a contract before insert. The order matters: the bill code must exist
     * before it is copied into the second bill code, and contractTypepro must default to "00"
     * before checkInv reads it.
     */
    private void setContractDefault(OcContract ocContract) {
        if (null == ocContract) {
            return;
        }
        // Existing dataState and gmtCreate are kept, so a caller-supplied value wins; gmtModified
        // is always overwritten with the current time.
        if (null == ocContract.getDataState()) {
            ocContract.setDataState(0);
        }
  
        Date nowdate = new Date();
        if (null == ocContract.getGmtCreate()) {
            ocContract.setGmtCreate(nowdate);
        }
        ocContract.setGmtModified(nowdate);

        if (StringUtils.isBlank(ocContract.getContractBillcode())) {
            // The code comes from the inherited getNo, keyed by the simple class name
            // "OcContract", the "contractCode" rule and the tenant code.
            ocContract.setContractBillcode(getNo(null,OcContract.class.getSimpleName(), "contractCode", ocContract.getTenantCode()));
        }
        if(StringUtils.isBlank(ocContract.getContractBbillcode())){
            ocContract.setContractBbillcode(ocContract.getContractBillcode());
        }
        if(StringUtils.isBlank(ocContract.getContractTypepro())){
            ocContract.setContractTypepro("00");
        }
        // Cashback is recomputed only when an appmanageIcode is present; otherwise any cashback
        // already on the contract is left as is and feeds the check below.
        if(StringUtils.isNotBlank(ocContract.getAppmanageIcode())){
            ocContract.setCashback(makeInv(ocContract));
        }



        // A caller-set invoice state is never touched. Otherwise checkInv decides, but a null or
        // zero cashback forces 3; for example, checkInv returning 1 with cashback 0.00 still ends
        // as 3, because compareTo ignores scale.
        if(null==ocContract.getContractInvstate()){
            ocContract.setContractInvstate(checkInv(ocContract.getContractType(),ocContract.getContractTypepro(),ocContract.getTenantCode()));
            if(null==ocContract.getCashback()||ocContract.getCashback().compareTo(BigDecimal.ZERO)==0){ //返利未开启或为0
                ocContract.setContractInvstate(3);
            }
        }


        // Balance and payment mode are filled from the contract-type settings only when blank;
        // without settings for the type they stay blank.
        TypeBean typeBean= getOcSetting(ocContract.getContractType(),ocContract.getTenantCode());
        if(null!=typeBean) {
            if (StringUtils.isBlank(ocContract.getContractBlance())) {
                ocContract.setContractBlance(typeBean.getBlance());//余额
            }
            if (StringUtils.isBlank(ocContract.getContractPmode())) {
                ocContract.setContractPmode(typeBean.getPmode());

            }
        }


    }

    /**
     * Picks which amount becomes the cashback. It reads the "inv" entry of the open-config JSON on
     * the cached TmProappEnv for appmanageIcode-tenantCode: "opay" gives pricesetRefrice, "mpay"
     * gives contractMoney, and anything else gives dataBmoney. A missing env, a blank config or an
     * empty map also give dataBmoney.
     */
    private BigDecimal makeInv(OcContract ocContract) {
        if(null==ocContract){
            return new BigDecimal("0");
        }

        // The cache key joins the app code and tenant with a hyphen; for example, app A1 and
        // tenant T9 give "A1-T9".
        TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", ocContract.getAppmanageIcode() + "-" + ocContract.getTenantCode(), TmProappEnv.class);
        if(null == tmProappEnv){
            return  ocContract.getDataBmoney();
        }
        String confJson = tmProappEnv.getProappEnvOpenconf();

        if(StringUtils.isBlank(confJson)){
           return  ocContract.getDataBmoney();
        }

        Map<String, String> confMap = JsonUtil.buildNormalBinder().getJsonToMap(confJson, String.class, String.class);

        if(null==confMap||confMap.isEmpty()){
            return ocContract.getDataBmoney();
        }
        String inv=confMap.get("inv");

        if(StringUtils.isBlank(inv)||null== inv){
            return  ocContract.getDataBmoney();
        }else if("opay".equals(inv)){
            return  ocContract.getPricesetRefrice();
        }else if("mpay".equals(inv)){
            return  ocContract.getContractMoney();
        }else {
            return  ocContract.getDataBmoney();
        }

    }

    /**
     * Returns 1 when the OA settings match this contract and 0 otherwise. A blank or "0" oaflag, a
     * null contract or TypeBean, or any blank type, type-pro or tenant gives 0.
     */
    private int checkOa(OcContract ocContract,TypeBean typeBean,List<OcContractGoodsDomain> goodsList ) {

        if(null==ocContract||null==typeBean){
            return 0;
        }
        String contractType = ocContract.getContractType();
        String contractTypepro = ocContract.getContractTypepro();
        String tenantCode=ocContract.getTenantCode();
        if( StringUtils.isBlank(contractType)||StringUtils.isBlank(contractTypepro)||StringUtils.isBlank(tenantCode)){
            return 0;
        }
        if(StringUtils.isBlank(typeBean.getOaflag())  ||"0".equals(typeBean.getOaflag())){
            return 0;
        }

        String conf=typeBean.getOaconf();

        // Each config key names a bean property, and its configured value must occur as a
        // substring of that property's string value. For example, {"contractType":"02"} matches a
        // type of "02" or "1020". A blank or empty config means every contract with the flag on
        // passes.
        if(StringUtils.isNotBlank(conf)){
            Map<String, String> map= JsonUtil.buildNormalBinder().getJsonToMap(conf, String.class, String.class);
            if(null != map  && !map.isEmpty()){
                Set<String> keySet = map.keySet();
                for(String key :keySet){
                    Object obj=null;
                    if("memberCcode".equals(key)){
                        // memberCcode is read from the first goods line rather than the contract,
                        // so goodsList needs at least one element whenever the config contains
                        // that key.
                        obj=BeanUtils.forceGetProperty(goodsList.get(0),key);
                    }else {
                        obj=BeanUtils.forceGetProperty(ocContract,key);
                    }

                    // A null or blank property fails the match immediately, and the first failing
                    // key ends the loop with 0.
                    if(null == obj || StringUtils.isBlank(obj.toString())){
                        return 0;
                    }else {
                        if(obj.toString().indexOf(map.get(key))<0){
                            return 0;
                        }
                    }

                }
            }
        }



        return 1;

    }

    /**
     * Applies the same substring matching as checkOa, but loads its own TypeBean and uses ecflag
     * and ecconf.
     */
    private int checkEc(OcContract ocContract,List<OcContractGoodsDomain> ocContractGoodsDomainList) {
        if(null==ocContract ){
            return 0;
        }
        String contractType = ocContract.getContractType();
        String contractTypepro = ocContract.getContractTypepro();
        String tenantCode=ocContract.getTenantCode();
        if(StringUtils.isBlank(contractType)||StringUtils.isBlank(contractTypepro)||StringUtils.isBlank(tenantCode)){
            return 0;
        }
        TypeBean typeBean=getOcSetting(contractType,tenantCode);
        if(null==typeBean){
            return 0;
        }
        if(StringUtils.isBlank(typeBean.getEcflag())  ||"0".equals(typeBean.getEcflag())){
            return 0;
        }

        String conf=typeBean.getEcconf();

        if(StringUtils.isNotBlank(conf)){
            Map<String, String> map= JsonUtil.buildNormalBinder().getJsonToMap(conf, String.class, String.class);
            if(null != map  && !map.isEmpty()){
                Set<String> keySet = map.keySet();

                for(String key :keySet){
                    Object obj=null;
                    if("memberCcode".equals(key)){
                        // As in checkOa, memberCcode comes from the first goods domain, so the
                        // list must not be empty when that key is configured.
                        obj=BeanUtils.forceGetProperty(ocContractGoodsDomainList.get(0),key);
                    }else {
                        obj=BeanUtils.forceGetProperty(ocContract,key);
                    }

                    if(null == obj || StringUtils.isBlank(obj.toString())){
                        return 0;
                    }else {
                        if(obj.toString().indexOf(map.get(key))<0){
                            return 0;
                        }
                    }

                }
            }
        }


        return 1;
    }



    //1：需要开启发票  3：该业务类型不开发票  0：订单不参与发票
    private int checkInv(String contractType,String contractTypepro, String tenantCode) {
        // Returns 0 when a key field is blank or no settings exist for the type. The same blank
        // guards make an empty tenant code give 0 before the cache is ever read.
        if( StringUtils.isBlank(contractType)||StringUtils.isBlank(contractTypepro)||StringUtils.isBlank(tenantCode)){
            return 0;
        }
        TypeBean typeBean= getOcSetting(contractType,tenantCode);
         if(null==typeBean){
            return 0;
        }
        // An invp that is blank or "0" turns invoicing off for the type.
        if(StringUtils.isBlank(typeBean.getInvp())  ||"0".equals(typeBean.getInvp())){
            return  0;
        }
        // When ninvpro equals the contract's typepro, the result is 3. For example, ninvpro "00"
        // and a defaulted typepro "00" give 3, and any other typepro gives 1.
        if(StringUtils.isNotBlank(typeBean.getNinvpro())&&typeBean.getNinvpro().equals(contractTypepro)){
            return  3;
        }

        return 1;
    }

    /**
     * Looks up the ocProtCflow cache entry for type-tenant, for example "01-T9". If that is absent
     * it falls back to the fixed key type-00000000. The entry's memo JSON is parsed into a
     * TypeBean; a missing entry or blank memo yields null, which every caller treats as "no
     * settings".
     */
    private TypeBean  getOcSetting(String contractType,  String tenantCode){
        TypeBean typeBean=null;
        OcCflowReDomain ncflowerDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", contractType + "-" + tenantCode, OcCflowReDomain.class);
        if(null==ncflowerDomain){
            ncflowerDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", contractType + "-" + "00000000", OcCflowReDomain.class);
        }
        if(null !=ncflowerDomain){
            String ncflowmemo=ncflowerDomain.getMemo();

            if(StringUtils.isNotBlank(ncflowmemo)){
                typeBean=JsonUtil.buildNormalBinder().getJsonToObject(ncflowmemo, TypeBean.class);
            }
        }
        return typeBean;
    }



    /**
     * A mapper failure is logged and 0 is returned, so callers cannot tell an empty table from an
     * error.
     */
    private int getContractMaxCode(){
        int code = 0;
        try{
            code = ocContractMapper.getMaxCode();
        }catch (Exception ex) {
            this.logger.error(SYS_CODE + ".getContractMaxCode", ex);
        }
        return code;
    }
    private void setContractUpdataDefault(OcContract ocContract) {
        if (null == ocContract) {
            return;
        }
        ocContract.setGmtModified(getSysDate());
    }
    /**
     * Any insert failure is rethrown as ApiException with the .ex suffix. The affected-row count
     * is not checked here, unlike the update and delete wrappers.
     */
    private void saveContractModel(OcContract ocContract) throws ApiException {
        if (null == ocContract) {
            return;
        }
        try{
            ocContractMapper.insert(ocContract);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveContractModel.ex",e);
        }

    }
    /**
     * A null id or a mapper exception both give null, so null does not only mean "not found".
     */
    private OcContract getContractModelById(Integer contractId) {
        if(null == contractId) {
            return null;
        }
        try{
            return ocContractMapper.selectByPrimaryKey(contractId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getContractModelById", e);
            return null;
        }
    }
    /**
     * An empty or null parameter map returns null without querying; query errors are logged and
     * also return null.
     */
    public OcContract getContractModelByCode(Map<String, Object> paramMap){
        if(null != paramMap && !paramMap.isEmpty()){
            try{
                return ocContractMapper.getByCode(paramMap);
            }catch (Exception e){
                this.logger.error(SYS_CODE+".getContractModelByCode", e);
                return null;
            }
        }
        return null;
    }
    /**
     * Deletes by the code parameters and requires exactly one affected row. Zero or several rows
     * raise ApiException with the .num suffix, which lets a surrounding transaction roll back.
     */
    public void delContractModelByCode(Map<String, Object> paramMap){
        if(null != paramMap && !paramMap.isEmpty()){
            int i=0;
            try{
                i=ocContractMapper.delByCode(paramMap);
            }catch (Exception e){
                throw new ApiException(SYS_CODE+".delContractModelByCode.ex",e);
            }
            if(1!=i){
                throw new ApiException(SYS_CODE+".delContractModelByCode.num");
            }
        }
    }
    /**
     * Same exactly-one-row rule as the delete by code; a null id is ignored silently.
     */
    private void deleteContractModel(Integer contractId) throws ApiException {
        if (null == contractId) {
            return;
        }
        int i= 0;
        try{
            i = ocContractMapper.deleteByPrimaryKey(contractId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteContractModel.ex",e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteContractModel.num");
        }
    }

    /**
     * Payment update by code. It throws with .num unless exactly one row changed; an empty map is
     * a no-op.
     */
    private void updateContractModelPayByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()) {
            return ;
        }
        int i=0;
        try{
            i=ocContractMapper.updatePayByCode(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateContractModelPayByCode.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".updateContractModelPayByCode.num");
        }
        return ;
    }

    /**
     * Balance update by code, with the same exactly-one-row rule and empty-map no-op.
     */
    private void updateContractModelBlanceByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()) {
            return ;
        }
        int i=0;
        try{
            i=ocContractMapper.updateBlanceByCode(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateContractModelBlanceByCode.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".updateContractModelBlanceByCode.num");
        }
        return ;
    }
    /**
     * Unlike the other update wrappers, failures here are only logged with the parameter map and
     * the row count is ignored, so a missed date update never aborts the caller.
     */
    private void updateDateByCodeModel(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()) {
            return ;
        }
        try{
            ocContractMapper.updateDateByCode(paramMap);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".updateDateByCodeModel"+paramMap.toString(), e);
        }
        return ;
    }
    /**
     * Channel update by code. It enforces the exactly-one-row rule and throws with .num otherwise.
     */
    private void updateContractModelFchannel(Map<String, Object> paramMap){
        if(null == paramMap || paramMap.isEmpty()) {
            return ;
        }
        int i=0;
        try{
            i=ocContractMapper.updateContractFchannel(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateContractModelFchannel.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".updateContractModelFchannel.num");
        }
        return ;
    }
    /**
     * Selective update by primary key. It throws with the .i suffix unless exactly one row
     * changed.
     */
    private void updateContractModel(OcContract ocContract) throws ApiException {
        if (null == ocContract) {
            return;
        }
        int i= 0;
        try{
            i = ocContractMapper.updateByPrimaryKeySelective(ocContract);

        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateContractModel.ex",e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updateContractModel.i");
        }
    }
    /**
     * Writes summed figures from ContractSumDomain by code and, like updateContractModel, requires
     * exactly one affected row.
     */
    private void updateSumByCodeModel(ContractSumDomain contractDomain) throws ApiException {
        if (null == contractDomain) {
            return;
        }
        int i= 0;
        try{
            i = ocContractMapper.updateSumByCode(contractDomain);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateSumByCodeModel.ex",e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updateSumByCodeModel.i");
        }
    }
    /**
     * Sends both the new and the previous state to the mapper. Here any positive row count is
     * accepted, and zero raises ApiException carrying the parameter map as text for diagnosis.
     */
    private void updateStateContractModel(Integer contractId,Integer dataState,Integer oldDataState,String memo) throws ApiException {
        if(null == contractId|| null==dataState) {
            return ;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("contractId",contractId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // memo is added only when non-null, so a null memo leaves the key absent rather than
        // mapped to null.
        if(memo!=null){
            map.put("memo",memo);
        }
        int i=0;
        try{
            i= ocContractMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateContractModel.ex",e);
        }
        if(i <= 0){
            throw new ApiException(SYS_CODE+".updateStateContractModel.null", map.toString());
        }
        return;
    }
    /**
     * State change looked up by contractNbillcode and tenant. A blank code or null state returns
     * without touching the database.
     */
    private void updateStateContractModelByNb(String tenantCode,String contractNbillcode,Integer dataState,Integer oldDataState,Map<String, Object> rmap) throws ApiException {
        if(StringUtils.isBlank(contractNbillcode)|| null==dataState) {
            return ;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("contractNbillcode",contractNbillcode);
        map.put("tenantCode",tenantCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // Extra entries from rmap are copied last, so a key such as dataState in rmap overwrites
        // the value set above.
        if(null != rmap && !rmap.isEmpty()){
            map.putAll(rmap);
        }
        int i=0;
        try{
            i= ocContractMapper.updateStateByNbCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateContractModelByNb.ex",e);
        }
        // Zero matched rows is treated as failure; several rows are accepted.
        if(i <= 0){
            throw new ApiException(SYS_CODE+".updateStateContractModelByNb.null");
        }
        return;
    }
    /**
     * Read by the Nb code parameters. An empty map or a mapper exception returns null, the
     * exception after being logged.
     */
    public OcContract getModelByNbCode(Map<String, Object> paramMap){
        if(null != paramMap && !paramMap.isEmpty()){
            try{
                return ocContractMapper.getByNbCode(paramMap);
            }catch (Exception e){
                this.logger.error(SYS_CODE+".getModelByNbCode", e);
                return null;
            }
        }
        return null;
    }

}
