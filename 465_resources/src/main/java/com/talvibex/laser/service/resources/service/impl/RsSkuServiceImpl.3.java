package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsGoodsBuy;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsGoodsPrice;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSkuOne;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.resources.service.RsGoodsBuyService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsPriceService;
import com.talvibex.laser.service.resources.service.RsSkuOneService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.util.CollectionUtils;

public class RsSkuServiceImpl extends BaseServiceImpl implements RsSkuService {

    private RsSkuMapper rsSkuMapper;

    private RsGoodsBuyService rsGoodsBuyService;

    private RsGoodsPriceService rsGoodsPriceService;

    private RsSpecValueService rsSpecValueService;

    private RsGoodsOtherService  rsGoodsOtherService;

    private RsSkuOneService rsSkuOneService;


    @Override
    public String updateSkuDataOpnextbillstate(Map<String,Object> map, String dataOpnextbillstate) {

        // All three keys must be present and the state must be non-blank; otherwise nothing is
        // updated and "error" is returned without throwing. A non-numeric state throws
        // NumberFormatException at the Integer.valueOf call below.
        if(StringUtils.isBlank(dataOpnextbillstate) || MapUtil.isEmpty(map) || null ==map.get("channelCode") || null ==map.get("tenantCode") || null ==map.get("skuEocode")){
            logger.error("rs.RsSkuServiceImpl.updateGoodsDataOpbilistState",map.toString()+"-"+dataOpnextbillstate);
            return "error";
        }
        String channelCode = (String)map.get("channelCode");
        String tenantCode = (String)map.get("tenantCode");
        Integer state = Integer.valueOf(dataOpnextbillstate);
        List<RsSku> rsGoodsList = querySkuModelPage(map);
        // No matching SKU at all is reported as "error", unlike an all-skipped loop, which reports
        // "success".
        if (ListUtil.isEmpty(rsGoodsList)){
            logger.error("rs.RsSkuServiceImpl.updateGoodsDataOpbilistState",map.toString()+"-"+dataOpnextbillstate);
            return "error";
        }
        // Each SKU is written only when tenant, channel and the skuEocode prefix all match and the
        // stored state differs from the new one. Rows already in the target state are skipped, and
        // the result is still "success" even when no row is written.
        for(RsSku rsSku:rsGoodsList){
            // The code before the first "|" plus a trailing "|" is compared with the skuEocode
            // parameter, so a stored value "A|B" matches the parameter "A|". A value with no "|"
            // still yields its whole text plus "|".
            String s = rsSku.getSkuEocode().split("\\|")[0]+"|";
            //渠道一致 才更新  ，状态 不一致 才更新
            if(tenantCode.equals(rsSku.getTenantCode()) && channelCode.equals(rsSku.getChannelCode())
                    && s.equals(map.get("skuEocode").toString())
                    && !state.equals(rsSku.getDataOpnextbillstate())){
                rsSku.setDataOpnextbillstate(state);
                updateSkuModel(rsSku);
            }
        }

        return "success";
    }

    /**
     * The order matters. The SKU row is updated first, and only then are its files, relations and
     * specs written, using the merged SKU's goods code. Returns null without writing anything if
     * either argument is null.
     */
    private RsSku updateComSku(RsSkuDomain rsSkuDomain, RsSku oldRsSku) {
        if (null == rsSkuDomain || null == oldRsSku) {
            return null;
        }
        this.makeInfo(rsSkuDomain);
  		RsSku rsSku = this.makeSku(rsSkuDomain, oldRsSku);
        this.setSkuUpdataDefault(rsSku);
        this.updateSkuModel(rsSku);
        this.setSkuFile(rsSkuDomain.getRsGoodsFileDomainList(), rsSku);
        this.saveSkuRel(rsSkuDomain);
        // 规格
        this.deltaUpdateSpecList(rsSkuDomain.getSpecList(), rsSku.getGoodsCode());
		return rsSku;
    }

    /**
     * The relations are replaced rather than merged. When the domain carries any relations, all
     * existing ones for this SKU code and tenant are deleted and the given list is saved. An empty
     * or null list leaves the existing relations untouched.
     */
    private void saveSkuRel(RsSkuDomain rsSkuDomain) {
        // 关联
        if (null != rsSkuDomain.getRsGoodsRelDomainList() && rsSkuDomain.getRsGoodsRelDomainList().size() > 0) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsSkuCode", rsSkuDomain.getSkuCode());
            map.put("tenantCode", rsSkuDomain.getTenantCode());
            QueryResult<RsGoodsRel> qrellist = rsGoodsOtherService.queryGoodsRelPage(map);
            if (null != qrellist && ListUtil.isNotEmpty(qrellist.getList())) {
                for (RsGoodsRel rsGoodsRel : qrellist.getList()) {
                    rsGoodsOtherService.deleteGoodsRel(rsGoodsRel.getGoodsRelId());
                }
            }
            for (RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
                // Identifiers are cleared so that each relation is saved as a new row. The goods
                // code is blanked, and the member, channel and class fields are copied from the
                // SKU.
                rsGoodsRelDomain.setGoodsCode("");
                rsGoodsRelDomain.setGoodsRelId(null);
                rsGoodsRelDomain.setGoodsRelCode(null);
                rsGoodsRelDomain.setGoodsSkuCode(rsSkuDomain.getSkuCode());
                rsGoodsRelDomain.setTenantCode(rsSkuDomain.getTenantCode());
                rsGoodsRelDomain.setMemberCode(rsSkuDomain.getMemberCode());
                rsGoodsRelDomain.setMemberName(rsSkuDomain.getMemberName());
                rsGoodsRelDomain.setMemberCcode(rsSkuDomain.getMemberCcode());
                rsGoodsRelDomain.setMemberCname(rsSkuDomain.getMemberCname());
                rsGoodsRelDomain.setMemberMcode(rsSkuDomain.getMemberMcode());
                rsGoodsRelDomain.setMemberMname(rsSkuDomain.getMemberMname());
                rsGoodsRelDomain.setChannelCode(rsSkuDomain.getChannelCode());
                rsGoodsRelDomain.setChannelName(rsSkuDomain.getChannelName());
                rsGoodsRelDomain.setGoodsClass(rsSkuDomain.getGoodsClass());
            }
            rsGoodsOtherService.saveGoodsRelList(rsSkuDomain.getRsGoodsRelDomainList());
        }
    }

    /**
     * 修改商品资料
     *
     * @param skuCode
     * @param tenantCode
     * @param rsGoodsFileDomainList
     */
    @Override
    public void updateSkuFile(String skuCode, String tenantCode, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        // A blank code or an empty file list makes the call log and return without change. Sending
        // an empty list therefore cannot clear the SKU's files.
        if (StringUtils.isBlank(skuCode)
                || StringUtils.isBlank(tenantCode) || CollectionUtils.isEmpty(rsGoodsFileDomainList)) {
            logger.error("rs.RsSkuServiceImpl.updateSkuFile param null");
            return;
        }
        Map<String, Object> paramMap = this.getQueryParamMap("skuCode,tenantCode",
                new Object[]{skuCode, tenantCode});
        RsSku rsSku = this.getSkuModelByCode(paramMap);
        if (null == rsSku) {
            logger.error("rs.RsSkuServiceImpl.updateSkuFile rsSku null");
            return;
        }
        // All existing files of this SKU are deleted before the new list is saved, so the new list
        // replaces the old one entirely.
        this.rsGoodsOtherService.delGoodsFileBySkuCode(paramMap);
        this.rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
        // 设置默认图片：优先默认状态的图片，否则取第一张图片
        String dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
        boolean picflag=false;
        if(!FileType.fileTypepic(dataPic)){
            picflag=true;
        }
        for(RsGoodsFileDomain rsGoodsFileDomain:rsGoodsFileDomainList){
            if(picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
                dataPic =rsGoodsFileDomain.getGoodsFileUrl();
                picflag=false;
            }
            if(null != rsGoodsFileDomain.getDefaultState()
                    && rsGoodsFileDomain.getDefaultState() == ResourcesConstants.FILE_DEFAULTSTATE_1
                    && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
                dataPic =  rsGoodsFileDomain.getGoodsFileUrl();
                break;
            }
        }
        rsSku.setDataPic(dataPic);
        this.updateSkuModel(rsSku);
    }


    /**
     * Spec values that already exist, looked up by tenant and spec value code, are updated and
     * removed from the caller's list through the iterator. Only the remaining entries are saved as
     * new. The caller's list is modified in place, and every entry's bill number is set to
     * goodsCode.
     */
    private void deltaUpdateSpecList(List<RsSpecValueDomain> valueList, String goodsCode) {
        if (CollectionUtils.isEmpty(valueList)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        Iterator<RsSpecValueDomain> i = valueList.iterator();
        while (i.hasNext()) {
            RsSpecValueDomain valueDomain = i.next();
            valueDomain.setSpecValueBillno(goodsCode);
            // The parameter map is reused across iterations; both keys are overwritten every time,
            // so no stale value carries over.
            params.put("tenantCode", valueDomain.getTenantCode());
            params.put("specValueCode", valueDomain.getSpecValueCode());
            RsSpecValue exist = this.rsSpecValueService.getSpecValueByCode(params);
            if (exist != null) {
                this.rsSpecValueService.updateSpecValue(valueDomain);
                i.remove();
            }
        }
        // 剩余的为新增规格
        this.saveSpecList(valueList, goodsCode);
    }

    @Override
    public RsSku getSku(Integer skuId) {
        return this.getSkuModelById(skuId);
    }

    @Override
    public void deleteSkuSyn(Integer skuId) {
        RsSku rsSku = this.getSku(skuId);
        if (null == rsSku) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSku.rsSku");
        }
        this.deleteSkuModel(skuId);
    }

    @Override
    public void deleteSku(Integer skuId) throws ApiException {
        RsSku rsSku = this.getSku(skuId);
        if (null == rsSku) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSku.rsSku");
        }
        this.deleteSkuModel(skuId);
        this.deleteSkuData(rsSku.getSkuCode(), rsSku.getTenantCode());
    }

    private RsSkuDomain makeRsSkuNofileDomain(RsSku rsSku) {
        if (null == rsSku) {
            return null;
        }
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        try {
            // A copy failure is swallowed, and a partly filled domain is returned.
            BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
        } catch (Exception e) {
        }
        return rsSkuDomain;
    }

    /**
     * An empty input returns null, not an empty list; callers test for null.
     */
    private List<RsGoodsBuyDomain> makeBuyDomainList(List<RsGoodsBuy> rsGoodsBuylist) {
        if (ListUtil.isEmpty(rsGoodsBuylist)) {
            return null;
        }
        List<RsGoodsBuyDomain> rsGoodsBuyDomainList = new ArrayList<RsGoodsBuyDomain>();
        for (RsGoodsBuy rsGoodsBuy : rsGoodsBuylist) {
            rsGoodsBuyDomainList.add(this.makeRsGoodsBuyDomain(rsGoodsBuy));
        }
        return rsGoodsBuyDomainList;
    }

    @Override
    public void updateGoodsSupplynum(Map<String, Object> map) throws ApiException {
        // Only skuCode is checked here. Any mapper failure is wrapped in ApiException.
        if (null == map.get("skuCode")) {
            throw new ApiException("rs.RsSkuServiceImpl.updateGoodsSupplynum.skuCode is null");
        }
        try {
            this.rsSkuMapper.updateGoodsSupplynum(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateGoodsSupplynum.ex", e);
        }
    }

    private RsGoodsBuyDomain makeRsGoodsBuyDomain(RsGoodsBuy rsGoodsBuy) {
        if (null == rsGoodsBuy) {
            return null;
        }
        RsGoodsBuyDomain rsGoodsBuyDomain = new RsGoodsBuyDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsBuyDomain, rsGoodsBuy);
        } catch (Exception e) {
        }
        return rsGoodsBuyDomain;
    }

    private RsSkuOneDomain makeRsSKuOneDomain(RsSkuOne rsSkuOne) {
        if (null == rsSkuOne) {
            return null;
        }
        RsSkuOneDomain rsSkuOneDomain = new RsSkuOneDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuOneDomain, rsSkuOne);
        } catch (Exception e) {
        }
        return rsSkuOneDomain;
    }

    private List<RsGoodsPriceDomain> makePriceDomainList(List<RsGoodsPrice> rsGoodsPricelist) {
        if (ListUtil.isEmpty(rsGoodsPricelist)) {
            return null;
        }
        List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
        for (RsGoodsPrice rsGoodsPrice : rsGoodsPricelist) {
            rsGoodsPriceDomainList.add(this.makeRsGoodsPriceDomain(rsGoodsPrice));
        }
        return rsGoodsPriceDomainList;
    }

    private RsGoodsPriceDomain makeRsGoodsPriceDomain(RsGoodsPrice rsGoodsPrice) {
        if (null == rsGoodsPrice) {
            return null;
        }
        RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsPriceDomain, rsGoodsPrice);
        } catch (Exception e) {
        }
        return rsGoodsPriceDomain;
    }

    private RsSkuDomain makeRsSkuDomain(RsSku rsSku) {
        if (null == rsSku) {
            return null;
        }
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
        } catch (Exception e) {
        }
        rsSkuDomain.setOldDataState(rsSku.getDataState());
        // Both flags are read from the shared cache under "DdFalgSetting-key". If either flag is
        // non-blank, the domain is returned with only its copied fields and the stored data state.
        // This skips the per-SKU queries below, which matter for list pages.
        String falg = this.checkGoodsSku(rsSkuDomain.getTenantCode(), "goodsSku", "goodsSku");
        String goodsSkuNo = this.checkGoodsSku(rsSkuDomain.getTenantCode(), "goodsSkuNo", "goodsSkuNo");
        // 租户设置了任一标志时只返回基础信息，不加载关联数据
        if (StringUtils.isNotBlank(falg) || StringUtils.isNotBlank(goodsSkuNo)) {
            logger.debug("====================>makeRsSkuDomain==");
            return rsSkuDomain;
        }
        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("skuOneValueno", rsSku.getSkuCode());
        map3.put("tenantCode", rsSku.getTenantCode());
        QueryResult<RsSkuOne> rone = this.rsSkuOneService.querySkuOnePage(map3);
        if (null != rone && ListUtil.isNotEmpty(rone.getList())) {
            // Only the first matching single-SKU record is used.
            rsSkuDomain.setRsSkuOneDomain(this.makeRsSKuOneDomain(rone.getList().get(0)));
        }
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("skuCode", rsSku.getSkuCode());
        map1.put("tenantCode", rsSku.getTenantCode());
        map1.put("goodsBuyType", "1");
        QueryResult<RsGoodsBuy> qRsGoodsBuyList = this.rsGoodsBuyService.queryGoodsBuyPage(map1);
        if (null != qRsGoodsBuyList && ListUtil.isNotEmpty(qRsGoodsBuyList.getList())) {
            rsSkuDomain.setRsGoodsBuyDomainList(this.makeBuyDomainList(qRsGoodsBuyList.getList()));
        }
        // map1 is reused for the buy, price and file queries. Each type key or order key is
        // removed before the next query, so it does not become an extra filter.
        map1.remove("goodsBuyType");
        map1.put("goodsPriceType", "1");
        QueryResult<RsGoodsPrice> qRsGoodsPriceList = this.rsGoodsPriceService.queryRsGoodsPricePage(map1);
        if (null != qRsGoodsPriceList && ListUtil.isNotEmpty(qRsGoodsPriceList.getList())) {
            rsSkuDomain.setRsGoodsPriceDomainList(this.makePriceDomainList(qRsGoodsPriceList.getList()));
        }
        map1.remove("goodsPriceType");
        // Files are ordered by id so the list keeps its insertion order.
        map1.put("order", true);
        map1.put("orderStr", "GOODS_FILE_ID asc");
        QueryResult<RsGoodsFile> rsSkuFileList = this.rsGoodsOtherService.queryGoodsFilePage(map1);
        if (null != rsSkuFileList) {
            rsSkuDomain.setRsGoodsFileDomainList(this.makeFileDomainList(rsSkuFileList.getList()));
        }
        map1.remove("order");
        map1.remove("orderStr");
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("goodsSkuCode", rsSku.getSkuCode());
        map2.put("tenantCode", rsSku.getTenantCode());
        QueryResult<RsGoodsRel> rsSkuRelList = this.rsGoodsOtherService.queryGoodsRelPage(map2);
        if (null != rsSkuRelList) {
            rsSkuDomain.setRsGoodsRelDomainList(this.makeRsGoodsRelDomainList(rsSkuRelList.getList()));
        }
        return rsSkuDomain;
    }

    // 从缓存读取租户的标志设置
    protected String checkGoodsSku(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
                || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The cache field is "tenant-type-code"; for example, tenant T1 with goodsSku/goodsSku
        // gives "T1-goodsSku-goodsSku". Any blank part returns null, which callers treat as the
        // flag being unset.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    private List<RsSkuDomain> makeRsSkuDomainList(List<RsSku> rsSkuList) {
        if (ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
        for (RsSku rsSku : rsSkuList) {
            RsSkuDomain rsSkuDomain = this.makeRsSkuDomain(rsSku);
            rsSkuDomainList.add(rsSkuDomain);
        }
        return rsSkuDomainList;
    }

    private List<RsSkuReDomain> makeRsSkuDomainListToYS(List<RsSku> rsSkuList) {
        if (ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        List<RsSkuReDomain> rsSkuDomainList = new ArrayList<RsSkuReDomain>();
        for (RsSku rsSku : rsSkuList) {
            RsSkuReDomain rsSkuDomain = this.makeSkuReDomian(rsSku);
            rsSkuDomainList.add(rsSkuDomain);
        }
        return rsSkuDomainList;
    }

    private List<RsGoodsFileDomain> makeFileDomainList(List<RsGoodsFile> rsGoodsFileList) {
        if (ListUtil.isEmpty(rsGoodsFileList)) {
            return null;
        }
        List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
        for (RsGoodsFile rsGoodsFile : rsGoodsFileList) {
            rsGoodsFileDomainList.add(this.makeRsGoodsFileDomain(rsGoodsFile));
        }
        return rsGoodsFileDomainList;
    }

    private RsGoodsFileDomain makeRsGoodsFileDomain(RsGoodsFile rsGoodsFile) {
        if (null == rsGoodsFile) {
            return null;
        }
        RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
        } catch (Exception e) {
        }
        return rsGoodsFileDomain;
    }

    private List<RsGoodsRelDomain> makeRsGoodsRelDomainList(List<RsGoodsRel> rsGoodsRelList) {
        if (ListUtil.isEmpty(rsGoodsRelList)) {
            return null;
        }
        List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<RsGoodsRelDomain>();
        for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
            rsGoodsRelDomainList.add(this.makeRsGoodsRelDomain(rsGoodsRel));
        }
        return rsGoodsRelDomainList;
    }

    private RsGoodsRelDomain makeRsGoodsRelDomain(RsGoodsRel rsGoodsRel) {
        if (null == rsGoodsRel) {
            return null;
        }
        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsRelDomain, rsGoodsRel);
        } catch (Exception e) {
        }
        // One extra SKU lookup is made per relation, only to fill in the SKU number.
        RsSku rsSku = this.rsSkuMapper.getByCode(getQueryMapParam("skuCode,tenantCode",
                new Object[]{rsGoodsRelDomain.getSkuCode(), rsGoodsRelDomain.getTenantCode()}));
        if (null != rsSku) {
            rsGoodsRelDomain.setSkuNo(rsSku.getSkuNo());
        }
        return rsGoodsRelDomain;
    }

    public void setRsGoodsPriceService(RsGoodsPriceService rsGoodsPriceService) {
        this.rsGoodsPriceService = rsGoodsPriceService;
    }

    public RsGoodsBuyService getRsGoodsBuyService() {
        return rsGoodsBuyService;
    }

    public void setRsGoodsBuyService(RsGoodsBuyService rsGoodsBuyService) {
        this.rsGoodsBuyService = rsGoodsBuyService;
    }

    @Override
    public QueryResult<RsSkuDomain> querySkuPage(Map<String, Object> map) {
        List<RsSku> rsSkuList = this.querySkuModelPage(map);
        List<RsSkuDomain> rsSkuDomainList = this.makeRsSkuDomainList(rsSkuList);
        QueryResult<RsSkuDomain> queryResult = new QueryResult<RsSkuDomain>();
        PageTools pageTools = new PageTools();
        // The count query runs only when the page has rows. An empty page reports 0 records, even
        // if later pages would not be empty.
        pageTools.setRecordCount(ListUtil.isEmpty(rsSkuList) ? 0 : this.countSku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsSkuDomainList);
        return queryResult;
    }

    @Override
    public boolean lockGoodsDataByNo(Map<String, Object> map) {
        // An empty map returns false without touching the mapper. Otherwise the result is true
        // only if at least one row was locked.
        if (map.isEmpty()) {
            return false;
        }
        int i = 0;
        try {
            i = this.rsSkuMapper.lockDataByNo(map);
            return i > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.lockGoodsDataByNo", map.toString(), e);
        }
    }
}
