package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceConfDomain;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceMemDomain;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgDepartReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceDepartmentpriceReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceSpecialpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.skshu.supbase.OrgBaseService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 商品接口
 *
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    @Autowired
    private OrgBaseService orgBaseService;

    /**
     * Builds a combined division and customer special-price group from a special-price request. It
     * returns null when the customer, or the division given in memo, cannot be found in the
     * tenant.
     */
    public MpMpriceDomain mpMpriceDomain(SksRespriceSpecialpriceDomain specialpriceDomain) {
        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        mpMpriceDomain.setMpriceName("事业部+客户特价组");
        mpMpriceDomain.setMpriceOpcode(specialpriceDomain.getRequestid());
        // This group gets weight 2, against 4 for the division-only group below.
        mpMpriceDomain.setMpriceWeight(2);
        mpMpriceDomain.setMpriceSydate(specialpriceDomain.getEffectivedate());
        mpMpriceDomain.setMpriceEydate(specialpriceDomain.getEnddate());
        mpMpriceDomain.setMemberName("示例公司");
        // Only state "1" maps to data state 2; any other value gives -1. A null state throws here.
        Integer state= -1;
        if(specialpriceDomain.getState().equals("1"))state=2;
        mpMpriceDomain.setDataState(state);
        mpMpriceDomain.setMpriceOpcode1(specialpriceDomain.getVersion());
        mpMpriceDomain.setGoodsClass(specialpriceDomain.getProdid());

        //商品过滤条件
        MpMpriceConfDomain mpMpriceConfDomain=new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(specialpriceDomain.getTenantCode());
        mpMpriceConfDomain.setMpriceConfMprice(specialpriceDomain.getBaseprice());
        // The identifying value "YTB" makes prodid match goodsNo; any other value, null included,
        // matches goodsShowno.
        mpMpriceConfDomain.setMpriceConfType("YTB".equals(specialpriceDomain.getIdentifying())?"goodsNo":"goodsShowno");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        mpMpriceConfDomain.setMpriceConfValue(specialpriceDomain.getProdid());
        mpMpriceConfDomain.setMpriceConfMin(specialpriceDomain.getCustrate());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);

        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("tenantCode", specialpriceDomain.getTenantCode());
        // The customer is looked up by its outside number (userinfoOcode). Only the first match's
        // userinfoCode is used as the member value.
        mapStr.put("userinfoOcode",specialpriceDomain.getCustid()); //客户编号
        QueryResult<UmUserinfoReDomain> umUserinfoReDomainQueryResult = orgBaseService.queryUserinfoPage(mapStr);
        if(null==umUserinfoReDomainQueryResult||ListUtil.isEmpty(umUserinfoReDomainQueryResult.getList())) {
            logger.error("SKS.RsGoodsBaseService.queryShopping.", "umUserinfoReDomainQueryResult is null");
            return null;
        }

        MpMpriceMemDomain mpMpriceMemDomain=new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(specialpriceDomain.getTenantCode());
        mpMpriceMemDomain.setMpriceMemType("userPcode");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        mpMpriceMemDomain.setMpriceMemValue(umUserinfoReDomainQueryResult.getList().get(0).getUserinfoCode());
        mpMpriceMemDomain.setMpriceMemValue1("事业部+客户特价组-客户");
        // Memo holds an optional division number. When it is present but unknown, the whole group
        // is rejected with null instead of going on without the division.
        if(StringUtils.isNotBlank(specialpriceDomain.getMemo())){
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", specialpriceDomain.getTenantCode());
            map.put("departOcode",specialpriceDomain.getMemo());
            QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = orgBaseService.queryDepart(map);
            if(null==orgDepartReDomainQueryResult||ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
                logger.error("SKS.RsGoodsBaseService.queryShopping.","orgDepartReDomainQueryResult is null");
                return null;
            }
            MpMpriceMemDomain mpMpriceMemDomaindepartCode=new MpMpriceMemDomain();
            mpMpriceMemDomaindepartCode.setTenantCode(specialpriceDomain.getTenantCode());
            mpMpriceMemDomaindepartCode.setMpriceMemType("departCode");
            mpMpriceMemDomaindepartCode.setMpriceMemTerm("=");
            mpMpriceMemDomaindepartCode.setMpriceMemValue(orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
            mpMpriceMemDomaindepartCode.setMpriceMemValue1("事业部+客户特价组-事业部");
            mpMpriceMemDomainList.add(mpMpriceMemDomaindepartCode);
        }

        // The customer member is appended last, so with a division the list order is division,
        // then customer.
        mpMpriceMemDomainList.add(mpMpriceMemDomain);
        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
        return mpMpriceDomain;
    }

    /**
     * Builds a division special-price group. The members are the division found by deptid and the
     * price system type taken from channeltype. It returns null if the division is not found.
     */
    public MpMpriceDomain mpMpriceDomain(SksRespriceDepartmentpriceReDomain departmentpriceDomain) {
        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        mpMpriceDomain.setMpriceName("事业部特价组");
        mpMpriceDomain.setMpriceOpcode(departmentpriceDomain.getRequestid());
        mpMpriceDomain.setMpriceWeight(4);
        mpMpriceDomain.setMpriceSydate(departmentpriceDomain.getEffectivedate());
        mpMpriceDomain.setMpriceEydate(departmentpriceDomain.getEnddate());
        mpMpriceDomain.setMemberName("示例公司");
        Integer state= -1;
        if(departmentpriceDomain.getState().equals("1"))state=2;
        mpMpriceDomain.setDataState(state);
        mpMpriceDomain.setMpriceOpcode1(departmentpriceDomain.getVersion());
        mpMpriceDomain.setGoodsClass(departmentpriceDomain.getProdid());

        //商品过滤条件
        MpMpriceConfDomain mpMpriceConfDomain=new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(departmentpriceDomain.getTenantCode());
        mpMpriceConfDomain.setMpriceConfMprice(departmentpriceDomain.getBaseprice());
        // Unlike the special-price builder, this one also sets a conf price, from sprice.
        mpMpriceConfDomain.setMpriceConfPrice(departmentpriceDomain.getSprice());
        // Here the YTB switch reads memo, not an identifying field.
        mpMpriceConfDomain.setMpriceConfType("YTB".equals(departmentpriceDomain.getMemo())?"goodsNo":"goodsShowno");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        mpMpriceConfDomain.setMpriceConfValue(departmentpriceDomain.getProdid());
        mpMpriceConfDomain.setMpriceConfMin(departmentpriceDomain.getDeptrate());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", departmentpriceDomain.getTenantCode());
        map.put("departOcode",departmentpriceDomain.getDeptid()); //事业部编号
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = orgBaseService.queryDepart(map);
        if(null==orgDepartReDomainQueryResult||ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
            logger.error("SKS.RsGoodsBaseService.queryShopping.","orgDepartReDomainQueryResult is null");
            return null;
        }

        MpMpriceMemDomain mpMpriceMemDomaindepartCode=new MpMpriceMemDomain();
        mpMpriceMemDomaindepartCode.setTenantCode(departmentpriceDomain.getTenantCode());
        mpMpriceMemDomaindepartCode.setMpriceMemType("departCode");
        mpMpriceMemDomaindepartCode.setMpriceMemTerm("=");
        mpMpriceMemDomaindepartCode.setMpriceMemValue(orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
        mpMpriceMemDomaindepartCode.setMpriceMemValue1("事业部特价组-事业部");
        mpMpriceMemDomainList.add(mpMpriceMemDomaindepartCode);

        //价格体系
        MpMpriceMemDomain mpMpriceMemDomain=new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(departmentpriceDomain.getTenantCode());
        mpMpriceMemDomain.setMpriceMemType("qualityQtypeName");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        mpMpriceMemDomain.setMpriceMemValue(departmentpriceDomain.getChanneltype());
        mpMpriceMemDomain.setMpriceMemValue1("价格体系-类型");
        mpMpriceMemDomainList.add(mpMpriceMemDomain);

        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
        return mpMpriceDomain;
    }


    /**
     * Upsert keyed on mpriceOpcode (the requestid) within the tenant: an existing price group has
     * its conf rows updated or added, its member rows replaced, and its header updated; otherwise
     * the whole group is saved in one call. Any failing step returns an error at once, and steps
     * already done stay done.
     */
    public String saveMpriceDomain(MpMpriceDomain mpMpriceDomain,String tenantCode,String requestid) {
        // A null domain here usually means one of the mpMpriceDomain builders found no user or
        // department and returned null, which is why the message names custid or deptid.
        if(mpMpriceDomain==null||StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.saveMpriceDomain", "mpMpriceDomain isnull ");
            return makeErrorReturn(requestid, "custid或者deptid查询不到相关信息，请核查！");
        }
        Map paramMap= new HashMap();
        paramMap.put("mpriceOpcode",mpMpriceDomain.getMpriceOpcode());
        paramMap.put("tenantCode",tenantCode);
        Map invokeMap= new HashMap();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<MpMpriceDomain> quresult= getQueryResutl("mpr.mpMprice.queryMpMpricePage",invokeMap,MpMpriceDomain.class);
        if(quresult!=null&& !ListUtil.isEmpty(quresult.getList())){
            Map paramConfMap= new HashMap();
            paramConfMap.put("mpriceCode",quresult.getList().get(0).getMpriceCode());
            paramConfMap.put("tenantCode",tenantCode);
            Map invokeConfMap= new HashMap();
            invokeConfMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramConfMap));
            QueryResult<MpMpriceConfDomain> quresultConf= getQueryResutl("mpr.mpMprice.queryMpMpriceConfPage",invokeConfMap,MpMpriceConfDomain.class);
            if(quresultConf!=null&&ListUtil.isNotEmpty(quresultConf.getList())){
                // Every incoming conf row takes the id of the first stored conf row. With one rule
                // per group, as both builders produce, this overwrites the stored rule in place;
                // with more rows, all would target that same id.
                for(MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()){
                    mpMpriceConfDomain.setMpriceConfId(quresultConf.getList().get(0).getMpriceConfId());
                    mpMpriceConfDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
                    mpMpriceConfDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
                    Map<String, Object> mpMpriceMap = new HashMap<String, Object>();
                    mpMpriceMap.put("mpMpriceConfDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceConfDomain));
                    try {
                        internalInvoke("mpr.mpMprice.updateMpMpriceConf", mpMpriceMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseServicereceiveSaveGoodsMprice.mpr.mpMprice.updateMpMpriceConf"+ JsonUtil.buildNonDefaultBinder().toJson(mpMpriceConfDomain), e);
                        return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据更新失败，请稍后重试！！");
                    }
                }
            }else{
                // No stored conf rows exist for this group, so the incoming ones are inserted as a
                // batch, tied to the stored mpriceCode and tenant.
                for(MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()){
                    mpMpriceConfDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
                    mpMpriceConfDomain.setTenantCode(quresult.getList().get(0).getTenantCode());

                }
                Map<String, Object> mpMpriceMap = new HashMap<String, Object>();
                mpMpriceMap.put("mpMpriceConfDomainList", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain.getMpMpriceConfDomainList()));
                try {
                    internalInvoke("mpr.mpMprice.saveMpMpriceConfBatch", mpMpriceMap);
                } catch (Exception e) {
                    logger.error("SKS.RsGoodsBaseService.mpr.mpMprice.saveMpMpriceConfBatch"+ JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                    return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据存储失败，请稍后重试！");
                }

            }
            Map paramMenfMap= new HashMap();
            paramMenfMap.put("mpriceCode",quresult.getList().get(0).getMpriceCode());
            paramMenfMap.put("tenantCode",tenantCode);
            Map invokeMenMap= new HashMap();
            invokeMenMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMenfMap));
            QueryResult<MpMpriceMemDomain> quresultMen= getQueryResutl("mpr.mpMprice.queryMpMpriceMemPage",invokeMenMap,MpMpriceMemDomain.class);
            if(quresultMen!=null&&ListUtil.isNotEmpty(quresultMen.getList())){
                // Member rows are not matched one by one. All stored members are deleted first and
                // the incoming list is saved afresh, so a member left out of the request is
                // dropped. Because the map is reused, it is cleared before each delete.
                for(MpMpriceMemDomain memDomain :quresultMen.getList()){
                    paramMenfMap.clear();
                    paramMenfMap.put("mpriceMemCode",memDomain.getMpriceMemCode());
                    paramMenfMap.put("tenantCode",memDomain.getTenantCode());
                    try {
                        internalInvoke("mpr.mpMprice.deleteMpMpriceMemByCode", paramMenfMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.saveMpriceDomain.deleteMpMpriceMemByCode1"+ JsonUtil.buildNonDefaultBinder().toJson(paramMenfMap), e);
                        return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据更新失败，请稍后重试！");
                    }
                }
                // If the incoming member list is empty, the old members have still been deleted
                // and none are written back.
                if(ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceMemDomainList())){
                    for(MpMpriceMemDomain mpMpriceMemDomain : mpMpriceDomain.getMpMpriceMemDomainList()){
                        mpMpriceMemDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
                        mpMpriceMemDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
                    }
                    Map<String, Object> mpMpriceMap = new HashMap<String, Object>();
                    mpMpriceMap.put("mpMpriceMemDomainList", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain.getMpMpriceMemDomainList()));
                    try {
                        internalInvoke("mpr.mpMprice.saveMpMpriceMemBatch", mpMpriceMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.mpr.mpMprice.saveMpMpriceMemBatch1"+ JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                        return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据更新失败，请稍后重试！");
                    }
                }

            }else{
                if(ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceMemDomainList())){
                    for(MpMpriceMemDomain mpMpriceMemDomain : mpMpriceDomain.getMpMpriceMemDomainList()){
                        mpMpriceMemDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
                        mpMpriceMemDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
                    }
                    Map<String, Object> mpMpriceMap = new HashMap<String, Object>();
                    mpMpriceMap.put("mpMpriceMemDomainList", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain.getMpMpriceMemDomainList()));
                    try {
                        internalInvoke("mpr.mpMprice.saveMpMpriceMemBatch", mpMpriceMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.mpr.mpMprice.saveMpMpriceMemBatch"+ JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                        return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据存储失败，请稍后重试！");
                    }
                }
            }
            Map<String, Object> updateMpMpriceMap = new HashMap<String, Object>();
            // Id, code and tenant are copied from the stored row so the update hits that record
            // and not a new one. The tenant then comes from storage, not from the tenantCode
            // argument.
            mpMpriceDomain.setMpriceId(quresult.getList().get(0).getMpriceId());
            mpMpriceDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
            mpMpriceDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
            updateMpMpriceMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
            try {
                internalInvoke("mpr.mpMprice.updateMpMprice", updateMpMpriceMap);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.mpr.mpMprice.updateMpMprice"+ JsonUtil.buildNonDefaultBinder().toJson(updateMpMpriceMap), e);
                return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据更新失败，请稍后重试！");
            }

        }else{
            // Only the header call is made on this path; its member and conf lists travel inside
            // the serialized domain.
            mpMpriceDomain.setTenantCode(tenantCode);
            Map<String, Object> mpMpriceMap = new HashMap<String, Object>();
            mpMpriceMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
            try {
                internalInvoke("mpr.mpMprice.saveMpMprice", mpMpriceMap);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.RsGoodsBaseService.saveMpMpriceMap"+ JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据存储失败，请稍后重试！");
            }
        }
        return makeSuccessReturn(mpMpriceDomain.getMpriceOpcode());
    }

}
