/*
 * Pushes third-party stock quantities back into the SKU resource service, one JSON row at a time.
 * UpdateOpstoreBatchByOpCode parses the payload into EditSkuDomain rows and resolves each row's
 * SKU through getGoodsBySkuNo, which calls rs.sku.getSkuBySkuNo via getForObject. It stamps the
 * looked-up codes and the tenant's member codes onto the row, then sends that row alone to
 * rs.resource.sendUpdateBatchSkuEdit via internalInvoke. makeSroreSku stands apart: it copies a
 * WhOpstoreDomain and rewrites the warehouse fields on the copy, its goods and their SKUs.
 */
package com.talvibex.laser.service.adapter.oms.service.impl;

import com.talvibex.laser.service.wdp.domain.EditSkuDomain;
import com.talvibex.laser.service.wdp.domain.RsSkuDomain;
import com.talvibex.laser.service.pos.domain.WhOpstoreDomain;
import com.talvibex.laser.service.pos.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.pos.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.adapter.oms.service.DmSendGoodsInfoService;
import com.talvibex.laser.service.adapter.oms.utils.DmUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DmSendGoodsInfoServicelmpl extends BaseServiceImpl implements DmSendGoodsInfoService {

    /**
     * Prefix for log tags, so entries from this class can be grouped.
     */
    private static final String SYS_CODE = "dm.DmSendGoodsInfoServicelmpl";
    private static final String SKU_QUERY_API_CODE = "rs.sku.getSkuBySkuNo";
    private static final String UPDATEEDITSKU = "rs.resource.sendUpdateBatchSkuEdit";


    @Override
    public void saveGoodsInfo(String tenantCode) {
    }


    /**
     * 同步三方库存
     * @param whOpstoreDomain
     * @return
     */
    @Override
    public String saveOpstoreBatchByOpCode(String whOpstoreDomain, String tenantCode) throws ApiException {
            return null;
        }
    /**
     * 库存回传
     */
    @Override
    public String UpdateOpstoreBatchByOpCode(String whOpstoreDomain, String tenantCode) throws ApiException {
        // Failures are reported as Chinese status strings rather than exceptions; only a completed
        // loop yields "success".
        if (StringUtils.isBlank(whOpstoreDomain)) {
            logger.error(SYS_CODE + ".UpdateOpstoreBatchByOpCode", "whOpstoreDomain is null");
            return "数据传输有误";
        }
        List<EditSkuDomain> editSkuDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(whOpstoreDomain, EditSkuDomain.class);
        // An empty parse result stops the call before any member-code lookup or remote call.
        if(ListUtil.isEmpty(editSkuDomainList)){
            logger.error(SYS_CODE + ".UpdateOpstoreBatchByOpCode", "whOpstoreDomain is null");
            return "数据转换有误";
        }
        // Both member codes are resolved once per call and stamped on every row, while
        // getGoodsBySkuNo resolves them again for each row.
        String memberCode = DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
        String memberCcode= DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");
        String update = null;
        // This is declared outside the loop and reset for each row, so if a lookup throws, this
        // row is treated as not found.
        RsSkuDomain goodsBySkuNo = null;
        for(EditSkuDomain editSkuDomain :editSkuDomainList) {
            goodsBySkuNo = null;
            try {
                // Any lookup exception is logged and swallowed, so the row falls through to the
                // not-found branch instead of aborting the batch.
                goodsBySkuNo = getGoodsBySkuNo(editSkuDomain.getSkuNo(),tenantCode);
            }catch (Exception e){
                logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsList",  "=================getGoodsBySkuNo->skuNo" + editSkuDomain.getSkuNo() + "tenantCode" + tenantCode);
            }
            if(null != goodsBySkuNo) {
                editSkuDomain.setGoodsNum(editSkuDomain.getGoodsNum());
                editSkuDomain.setTenantCode(tenantCode);
                editSkuDomain.setGoodsCode(goodsBySkuNo.getGoodsCode()); //商品编码
                editSkuDomain.setSkuCode(goodsBySkuNo.getSkuCode()); //sku编码
                editSkuDomain.setMemberCode(memberCode); //用户编码
                editSkuDomain.setMemberCcode(memberCcode); //渠道编码
                editSkuDomain.setSkuId(goodsBySkuNo.getSkuId()); //sku的id

                Map<String, Object> paramMap = new HashMap<>();
                // Only the current row is serialized on each pass, as a one-element list.
                logger.error(SYS_CODE + ".UpdateOpstoreBatchByOpCode.editSkuDomainList", JsonUtil.buildNonNullBinder().toJson(Collections.singletonList(editSkuDomain)));
                paramMap.put("editSkuDomainList", JsonUtil.buildNonNullBinder().toJson(Collections.singletonList(editSkuDomain)));
                try {
                    // Each row is sent as its own call. An exception skips only this row, but a
                    // blank response ends the whole call. For example, with rows A, B and C, if B
                    // returns blank, A has already been sent, C is never sent, and "回传库存失败" is
                    // returned.
                    update = internalInvoke(UPDATEEDITSKU, paramMap);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".UpdateOpstoreBatchByOpCode", paramMap.toString(), e);
                    continue;
                }
                if (StringUtils.isBlank(update)) {
                    return "回传库存失败";
                }
            }else {
                // Rows with no matching SKU are logged by skuNo and skipped.
                logger.error(".UpdateOpstoreBatchByOpCode.goodsBySkuNo", "=================skuNo->" + JsonUtil.buildNonDefaultBinder().toJson(editSkuDomain.getSkuNo()));
            }
        }
        // Reached even when every row was skipped, for example when no SKU was found, so "success"
        // means no blank response occurred.
        return "success";
    }
    /**
     * @param skuNo
     * @param tenantCode
     * @return
     */
    private RsSkuDomain getGoodsBySkuNo(String skuNo, String tenantCode) {
        String memberCode = DmUtil.getUrl(tenantCode, "memberCode", "memberCode");
        String memberCcode= DmUtil.getUrl(tenantCode, "memberCcode", "memberCcode");

        Map<String, Object> params = null;
        // A blank skuNo gives null before any remote call, and the caller treats it as not found.
        // The member codes above are still resolved first.
        if (StringUtils.isBlank(skuNo)) {
            return null;
        }
        params = new HashMap<String, Object>();
        params.put("skuNo", skuNo);
        params.put("memberCode", memberCode);
        params.put("memberCcode", memberCcode);
        // channelCode is sent with an explicit null value.
        params.put("channelCode", null);
        params.put("tenantCode", tenantCode);
        logger.error(SYS_CODE + "." + "getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(params));

        // The query result is returned unchanged, and a null result drives the not-found branch in
        // the caller.
        RsSkuDomain objectTemp = getForObject(SKU_QUERY_API_CODE, RsSkuDomain.class, params);
        return objectTemp;
    }
    /**
     * 将库存及其商品、sku改为坏品仓
     */
    public WhOpstoreDomain makeSroreSku(WhOpstoreDomain whOpstoreDomain){
        // A null input returns null with nothing copied.
        if(null == whOpstoreDomain)
        {
            logger.error(SYS_CODE + ".relocationStoreGoodsAndSkus", "whOpstoreDomain is null");
            return null;
        }

        whOpstoreDomain.getWhOpstoreGoodsDomainList();
        // 复制入参，修改副本的仓库
        WhOpstoreDomain whOpstoreDomain1 = new WhOpstoreDomain();
        try {
            // A copy failure is only printed, and processing continues on whatever the new object
            // holds.
            BeanUtils.copyAllPropertys(whOpstoreDomain1, whOpstoreDomain);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(null == whOpstoreDomain1)
        {
            logger.error(SYS_CODE + ".relocationStoreGoodsAndSkus", "whOpstoreDomain1 is null");
            return null;
        }
        // A copy without goods returns null, so callers must treat null as "nothing to relocate".
        if(ListUtil.isEmpty(whOpstoreDomain1.getWhOpstoreGoodsDomainList()))
        {

            logger.error(SYS_CODE + ".relocationStoreGoodsAndSkus", "whOpstoreGoodsDomainList is null");
            return null;
        }
        for(WhOpstoreGoodsDomain whOpstoreGoodsDomain:whOpstoreDomain1.getWhOpstoreGoodsDomainList())
        {
            whOpstoreGoodsDomain.setWarehouseCode("000000000021");
            whOpstoreGoodsDomain.setWarehouseName("坏品仓");

            // A goods entry with no SKUs makes the whole call return null, even though goods
            // earlier in the loop have already been rewritten.
            if(ListUtil.isEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()))
            {
                logger.error(SYS_CODE + ".relocationStoreGoodsAndSkus", "skuDomainList is null");
              return null;
            }
            for(WhOpstoreSkuDomain skuDomain:whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())
            {
                skuDomain.setWarehouseCode("000000000021");
                skuDomain.setWarehouseName("坏品仓");
            }
        }
        // The header warehouse fields and the storeGoodsBtype "28" are set only after every goods
        // and SKU has passed the checks above.
        whOpstoreDomain1.setWarehouseCode("000000000021");
        whOpstoreDomain1.setWarehouseName("坏品仓");
        whOpstoreDomain1.setStoreGoodsBtype("28");
        return whOpstoreDomain1;

    }
}
