package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsRelDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksMatDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksPriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksStartupFeeRulesDomain;
import com.talvibex.laser.service.ext.skshu.model.SksMat;
import com.talvibex.laser.service.ext.skshu.model.SksPrice;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Send-side handlers that save, update and delete price, material and startup fee
 * rule records from incoming maps, plus a small manual test entry point.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {
    /**
     * The three record services are injected by field, so they are null until Spring wires this
     * bean; calling a handler on an instance created with new fails.
     */
    @Autowired
    private SksPriceServiceImpl sksPriceService;
    @Autowired
    private SksMatServiceImpl sksMatService;
    @Autowired
    private  SksStartupFeeRulesServiceImpl sksStartupFeeRulesService;

    /**
     * This is a manual check that is never called by the service methods. It copies non-null
     * properties between two SKU domains, parses a JSON array of codes and prints a sample goods
     * relation as JSON. Any exception from the property copy is ignored.
     */
    public static void main1(String[] args) {

        RsSkuDomain rsSkuDomainNew = new RsSkuDomain();
        RsSkuDomain skuDomain = new RsSkuDomain();
        rsSkuDomainNew.setGoodsCode("123456");
        skuDomain.setGoodsCode("654321");


        try {
            // This copies properties between the two domains while skipping null values. Because
            // any exception is swallowed here, a failed copy leaves both objects as they were and
            // still prints.
            BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew,skuDomain);
        }catch (Exception e){

        }

        System.out.println(rsSkuDomainNew);


        String string="[\"SMMC2-M1\", \"ZYJ901M\", \"SGS202-SY\", \"SMYT3-M1\", \"BFC300\", \"BWB400\", \"SMMC3-Z1\", \"GJ0594\", \"SMMCZ5-Z1\", \"GJ0598\", \"SNN600X\", \"TYM-MFJ-10-Z\", \"SMYXZ1-Z1\", \"SGS202-SD\", \"SNN600X-QD\", \"SMFZSZ1-M1\", \"SMYXZ6-Z1\", \"TYM-MFJ-07-Z\", \"SMGX1-Z1\", \"SMYK2-Z1\", \"SMFZZZ1-Z1\", \"ZGD6105（B405270B）\", \"SFS100X\", \"SMYX4-M1\", \"SGS203-QW\", \"SGS103-WH\", \"SMMCZ4-M1\", \"ZGI6101A\", \"GJ0482\", \"SMDP2-Z1\", \"SMFZSZ2-Z1\", \"SMYXZ5-M1\", \"GJ0481\", \"SGS202-TC\", \"SMF700\", \"SMYX5-Z1\", \"SGS201-WH\", \"SFS501X\", \"SMYK1-Z1\", \"ZGD101\", \"SNN615-FJ\", \"SGS202-QW\", \"BFC200\", \"SMYZZ1-M1\", \"SMDP1-Z1\", \"SMYXZ6-M1\", \"SGN702X-QW\", \"SMCMZ1-Z1\", \"SGN700X-GZ\", \"GJ0212\", \"SMGXZ1-Z1\", \"GJ0456\", \"ZGD6013\", \"SNN600X-SC\", \"SMYZS1-M1\", \"SMMC2-Z1\", \"SMYZS2-Z1\", \"SMMC1-M1\", \"SMDJ2-ZJ\", \"ZGN6205\", \"SK-MFJ23\", \"ZSG7401（SCMS009）\", \"SMYX5-M1\", \"SMYK3-Z1\", \"SMGX2-Z1\", \"SMYZS2-M1\", \"SK-MFJ20\", \"SMYT5-SD\", \"SMYXZ1-M1\", \"SGN702X-JX\", \"SK-306-02\", \"BFC500\", \"SK-306-01\", \"SNN615-DN\", \"GJ0396\", \"GJ0398\", \"SNN601\", \"SMYX6-Z1\", \"WB761K\", \"SK-MFJ15\", \"ZSG6405（MGX16048）\", \"SGS202-WH\", \"SMMC3-M1\", \"SGS910X-DN\", \"SMYX1-Z1\", \"SMYT2-M1\", \"SGW701\", \"SMCM2-M1\", \"SGS103-SC\", \"SGN700X-SZ\", \"SGS103-SD\", \"SMFZTZ1-Z1\", \"SGN702BX-ZJ\", \"SMMC4-Z1\", \"SMYKZ3-M1\", \"SGN700X-SC\", \"GJ0284\", \"SMFZT1-Z1\", \"SNN600X-TDX\", \"SMMCZ4-Z1\", \"SMCT1-Z1\", \"SMYK2-M1\", \"SMGX1-M1\", \"WB760K\", \"SMYXZ2-Z1\", \"TZ6120A（B800836G）\", \"SMYT3-Z1\", \"CX0249\", \"ZCS004\", \"ZCS005\", \"SMYT1-M1\", \"SMMCZ3-M1\", \"ZCS003\", \"TZ6408A\", \"ZCS001\", \"SGS810X-SC\", \"SB0985\", \"SMYT2-Z1\", \"TZ6101A\", \"GJ0250\", \"GJ0495\", \"WB763K\", \"SMYK1-M1\", \"GJ0497\", \"SB1032\", \"GJ0499\", \"ZGE6010C（Z18228L）\", \"TYM-MFJ-10\", \"TYM-MFJ-11\", \"ZGM6106A\", \"SMYXZ3-Z1\", \"TYM-MFJ-12\", \"ZGM6106C\", \"SMFZSZ1-Z1\", \"ZGE6000B（B25583EX）\", \"SFS401X\", \"SMYX6-M1\", \"SMYZZ1-Z1\", \"ZGM6118A\", \"SGS910X-SC\", \"ZSG6406（916）\", \"SGS203-SY\", \"SK-WP-03\", \"SK-WP-04\", \"SK-WP-01\", \"SMYTZ1-Z1\", \"SK-WP-02\", \"SNN601X-SC\", \"TYM-MFJ-07\", \"SGS203-SC\", \"TYM-MFJ-08\", \"TYM-MFJ-09\", \"WB762K\", \"SMYX7-Z1\", \"ZGE6000C（M62500N）\", \"TYM-MFJ-01\", \"TYM-MFJ-02\", \"TYM-MFJ-03\", \"TYM-MFJ-04\", \"TYM-MFJ-05\", \"TYM-MFJ-06\", \"SGS203-SD\", \"ZSG6111B（ASQ0151V）\", \"SMMCZ1-M1\", \"SMYK1-SD\", \"ZSG6407（904）\", \"SMCTZ1-M1\", \"SGS201-NG\", \"SMCM2-ZJ\", \"SFS301X\", \"SGS203-HB\", \"SMCMZ2-M1\", \"SGS102-SD\", \"SMFZTZ2-Z1\", \"ZGD6025D\", \"SMDP3-M1\", \"SMCM1-M1\", \"SMCTZ2-Z1\", \"CX0273\", \"SMCT2-Z1\", \"WB753K\", \"SMYKZ2-M1\", \"CX0272\", \"YXJ-MFJ-4\", \"WB765K\", \"SMGX2-M1\", \"CX0271\", \"SMYK3-M1\", \"CX0270\", \"YXJ-MFJ-2\", \"TYM-MDJ\", \"CX0277\", \"SMYT1-ZJ\", \"CX0275\", \"SMYX1-M1\", \"SMYX2-Z1\", \"YXJ-MFJ-9\", \"ZSG701（V703）\", \"YXJ-MFJ-7\", \"SGS102-SY\", \"SMFZTZ1-M1\", \"YXJ-MFJ-6\", \"SMYKZ3-Z1\", \"SGS910X-HY\", \"SMYT4-SD\", \"SMCT1-M1\", \"SMYXZ2-M1\", \"SMFZT1-M1\", \"CX0284\", \"WB764K\", \"SGS820X-FS\", \"CX0282\", \"SMCXB-M1\", \"KJYZ-GGJ-Z\", \"WB752K\", \"SMDPX2-M1\", \"CX0286\", \"SMFZT2-ZJ\", \"GJ0523\", \"GJ0522\", \"SMCM2-Z1\", \"SMYTZ2-Z1\", \"SMYX7-M1\", \"SK-MFJ02\", \"SMMC4-M1\", \"SK-MFJ03\", \"SGS910X-GX\", \"ZGI6120A\", \"GJ0180\", \"SNN602X-SC\", \"CX0251\", \"SMMCZ3-Z1\", \"CX0250\", \"SCA200\", \"SMYZT1-Z1\", \"GJ0178\", \"CX0255\", \"GJ0177\", \"CX0254\", \"GJ0179\", \"CX0252\", \"CX0259\", \"CX0258\", \"CX0016\", \"CX0257\", \"SMFZT3-ZJ\", \"CX0256\", \"ZGT6501B（B2252D）\", \"YXJ-MFJ-12\", \"SMCTZ2-M1\", \"YXJ-MFJ-11\", \"YXJ-MFJ-10\", \"SGS910X-FS\", \"SK-MFJ14\", \"SMMCZ2-M1\", \"SNN616-ZZ\", \"SMYX2-M1\", \"SGS103-QD\", \"SGS102-TC\", \"ZYM002M\", \"GJ0070\", \"SGS202-ZZ\", \"WB755K\", \"GJ0072\", \"SMMC5-Z1\", \"CX0261\", \"SMYTZ1-M1\", \"SMYXZ3-M1\", \"CX0266\", \"GJ0188\", \"SMYKZ1-M1\", \"CX0265\", \"CX0264\", \"CX0142\", \"CX0263\", \"SMYT3-SD\", \"SK-MFJ09\", \"SMCM1-ZJ\", \"SMYX3-Z1\", \"GJ0503\", \"CX0267\", \"SK-MFJ04\", \"SGS103-QW\", \"SMYKZ2-Z1\", \"SMYXZ4-Z1\", \"SK-MFJ06\", \"SGS820X-DN\", \"SMYT1-Z1\", \"SGS203-WH\", \"ZGI6106A\", \"SGS101-QW\", \"SMFZSZ2-M1\", \"ZGM118A\", \"SMCT2-M1\", \"SFS200X\", \"SGN700X-JS\", \"SMFZZZ1-M1\", \"XHX-MFJ-01-1\", \"SGN702X-SC\", \"SMMCZ5-M1\", \"BFC100\", \"WB758K\", \"SGN700X-ZJ\", \"SMYXZ4-M1\", \"SMDH1-SD\", \"SMGXZ2-M1\", \"SMYT2-SD\", \"SMMCZ1-Z1\", \"SGN700H-ZJ\", \"SMYXZ5-Z1\", \"SMCM1-Z1\", \"SMDP3-Z1\", \"ZGM6112B\", \"SFS201X\", \"YB0579\", \"SGS201-SY\", \"SMCMZ1-M1\", \"SMCTZ1-Z1\", \"SMDP2-M1\", \"SGS101-QD\", \"WB757K\", \"SGN700X-JX\", \"SGS102-NG\", \"GJ0560\", \"SMCMZ2-Z1\", \"TZ6106A\", \"SMF500\", \"SGS201-SD\", \"BFC800\", \"SGS203-ZZ\", \"SMDPX2-Z1\", \"SGS101-SY\", \"SMYX3-M1\", \"SFS101X\", \"SGF201X\", \"CX0290\", \"SMMC1-Z1\", \"SGN702BX-SC\", \"SMDP1-M1\", \"SGS103-NG\", \"SMYTZ2-M1\", \"ZGD6104A\", \"SMYX4-Z1\", \"SMYZS1-Z1\", \"SMYKZ1-Z1\", \"SMMC5-M1\", \"XC0738\", \"SMYZT1-M1\", \"SGS202-NG\", \"SGF200X\", \"SK-360QW-DA\", \"SGS201-QW\", \"SNN616-FJ\", \"SGS101-SD\", \"WB759K\", \"SGS101-SC\", \"SMF609\", \"FZ0183\", \"SGS910X-JS\", \"FZ0184\", \"SGN702X-DN\", \"SK-3180-04\", \"SK-3180-03\", \"SMGXZ1-M1\", \"SGS820X-HY\", \"SMMCZ2-Z1\", \"GJ0543\", \"SGS910X-ZZ\", \"SMMC6-ZJ\", \"SKJW-B7050\", \"SMFZTZ2-M1\", \"SGS201-QD\", \"SMGXZ2-Z1\", \"YB0355\", \"SNN601X-JS\", \"YB0594\"]";

        // The binder reads the JSON array into a List of String. Entries keep full-width
        // parentheses exactly as written.
        List<String> jsonToList = JsonUtil.buildNormalBinder().getJsonToList(string, String.class);

        System.out.println(jsonToList);




        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();

        rsGoodsRelDomain.setTenantCode("606480622092365916");


        rsGoodsRelDomain.setGoodsRelCode("111111");
        rsGoodsRelDomain.setGoodsSkuCode("BWB400P");
        rsGoodsRelDomain.setSkuNo("111111222");
        // The relation ratio is built from a string, so the BigDecimal holds exactly 2 with scale
        // 0.
        rsGoodsRelDomain.setGoodsRelRat(new BigDecimal("2"));
        rsGoodsRelDomain.setGoodsRelType("2");

        System.out.println(JsonUtil.buildNormalBinder().toJson(rsGoodsRelDomain));


    }

    @Override
    public String sendSaveOrUpdatePriceOne(Map<String, Object> resStream, String tenantCode) {
        // This logs at error level on every call, so each request payload lands in the error log.
        // The payload is passed as a second argument with no placeholder in the message.
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdatePriceOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        // An empty map or a blank tenant is rejected with no requestid, because there is nothing
        // to echo back yet.
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The map is turned into JSON and read back as the domain type, so only keys that match
        // domain properties survive, and the value types are converted by the JSON binder rather
        // than by casting.
        SksPriceDomain sksPriceDomain =  JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksPriceDomain.class);
        // The tenant passed in by the caller is applied after binding, so it overrides any
        // tenantCode key that came in the map.
        sksPriceDomain.setTenantCode(tenantCode);
        // The record id is taken from the incoming requestid, so a repeated requestid addresses
        // the same price record; saveOrUpdatePriceOne decides whether that means insert or update.
        // The material and rule handlers do not copy requestid into the id.
        sksPriceDomain.setId(sksPriceDomain.getRequestid());
        //校验参数
        String msg = sksPriceService.checkMap(sksPriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdatePriceOne.msg");
            return makeErrorReturn(sksPriceDomain.getRequestid(), msg);
        }
        // Both failure paths return an error string instead of throwing. ApiException supplies its
        // own error message, and any other exception returns its getMessage, which may be null.
        try {
            sksPriceService.saveOrUpdatePriceOne(sksPriceDomain);
            return makeSuccessReturn(sksPriceDomain.getRequestid());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdatePriceOne.e", e);
            return makeErrorReturn(sksPriceDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdatePriceOne.e1", e);
            return makeErrorReturn(sksPriceDomain.getRequestid(), e.getMessage());
        }
    }

    @Override
    public String sendDeletePriceOne(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseServicesendDeletePriceOne", requestid + "==" + tenantCode);
        // Both keys are required. A blank requestid or tenant returns an error before any lookup.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The lookup runs first, so a missing price returns a "not found" error that names the
        // requestid instead of a silent no-op delete. The lookup and the delete are separate
        // calls, so a record removed between them reaches the delete anyway.
        SksPrice sksPrice = sksPriceService.getpriceByCode(tenantCode, requestid);
        if (null == sksPrice) {
            return makeErrorReturn(requestid, "删除失败" + requestid + "不存在");
        }
        try {
            sksPriceService.deletepriceByCode(tenantCode, requestid);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletePriceOne.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletePriceOne.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }

    @Override
    public String sendSaveOrUpdateSelectMatOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectMatOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The binding here is the same as for prices, but id is left as bound. The saved record's
        // identity depends on what saveOrUpdateMatOne does with requestid.
        SksMatDomain sksMatDomain =  JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksMatDomain.class);
        sksMatDomain.setTenantCode(tenantCode);

        //校验参数
        String msg = sksMatService.checkMap(sksMatDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectMatOne.msg");
            return makeErrorReturn(sksMatDomain.getRequestid(), msg);
        }
        try {
            sksMatService.saveOrUpdateMatOne(sksMatDomain);
            return makeSuccessReturn(sksMatDomain.getRequestid());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectMatOne.e", e);
            return makeErrorReturn(sksMatDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectMatOne.e1", e);
            return makeErrorReturn(sksMatDomain.getRequestid(), e.getMessage());
        }
    }

    @Override
    public String sendDeleteMatOne(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseServicesendDeleteMatOne", requestid + "==" + tenantCode);
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // This is the same existence check as the price delete, keyed by tenant and requestid.
        SksMat sksMat = sksMatService.getmatByCode(tenantCode, requestid);
        if (null == sksMat) {
            return makeErrorReturn(requestid, "删除失败" + requestid + "不存在");
        }
        try {
            sksMatService.deletematByCode(tenantCode, requestid);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteMatOne.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteMatOne.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }

    @Override
    public String sendSaveOrUpdateRuleOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateRuleOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksStartupFeeRulesDomain sksStartupFeeRulesDomain =  JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksStartupFeeRulesDomain.class);
        // Only this handler checks for a null binding result. In the price and material handlers a
        // null result would fail at setTenantCode with a NullPointerException outside the try
        // block.
        if(null==sksStartupFeeRulesDomain){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateRuleOne.sksStartupFeeRulesDomain",JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据为空");
        }
        // The tenant is set only after the null check, so it is never applied to a missing object.
        sksStartupFeeRulesDomain.setTenantCode(tenantCode);

        //校验参数
        String msg = sksStartupFeeRulesService.checkMap(sksStartupFeeRulesDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateRuleOne.msg");
            return makeErrorReturn(sksStartupFeeRulesDomain.getRequestid(), msg);
        }
        try {
            // Any exception thrown by the save is turned into an error return, and the requestid
            // is echoed back so the caller can match the reply to its record.
            sksStartupFeeRulesService.saveOrUpdateStartupfeerules(sksStartupFeeRulesDomain);
            return makeSuccessReturn(sksStartupFeeRulesDomain.getRequestid());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateRuleOne.e", e);
            return makeErrorReturn(sksStartupFeeRulesDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateRuleOne.e1", e);
            return makeErrorReturn(sksStartupFeeRulesDomain.getRequestid(), e.getMessage());
        }
    }

}
