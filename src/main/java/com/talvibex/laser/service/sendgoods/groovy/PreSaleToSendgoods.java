/*
 * Turns presale contract orders into send-goods documents. makeSgSendgoods copies each contract
 * header, finds its department from the member code, and passes the contract lines to
 * makeSgSengGoodList. That method totals money, quantity and weight onto the header, finds a
 * warehouse from the department, and hands each copied line to getItemId, which splits it across
 * that warehouse's stock rows. Lookups are remote queries whose parameters are serialized as JSON
 * under the key "map". One contract without a department or without allocatable lines makes the
 * whole call return null.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.OrgDepartDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.WhStoreSku;
import com.talvibex.laser.service.sendgoods.domain.WhUserwh;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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

/**
 * 功能：预售订单生成发货单groovy
 */
public class PreSaleToSendgoods  extends GroovyBaseServiceImpl implements SgSendgoodsGroovy  {

    /**
     * Prefix of every log key written by this class; most keys then add the method name.
     */
    private static final String SYS_CODE = "sg.PreSaleToSendgoods";

    /**
     * Expects the contracts under the key sgOccontractReDomainList. Returns one send-goods header
     * per contract, in input order. Returns null when the map is empty or any contract fails, and
     * headers already built are then discarded.
     */
    @Override
    public List<SgSendgoodsReDomain> makeSgSendgoods (Map<String, Object> map){
        // 入参校验为空
        if (MapUtil.isEmpty(map)) {
            this.logger.error(SYS_CODE + ".makeSgSendgoods.map", map);
            return null;
        }
        List<SgOccontractReDomain> sgOccontractReDomainList = (List<SgOccontractReDomain>) map.get("sgOccontractReDomainList");
        List<SgSendgoodsReDomain> sgSendgoodsReDomainList =new ArrayList<SgSendgoodsReDomain>();
        for (SgOccontractReDomain sgOccontractReDomain:sgOccontractReDomainList){
            SgSendgoodsReDomain sgSendgoodsReDomain =new SgSendgoodsReDomain();
            List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList =new ArrayList<SgSendgoodsGoodsDomain>();
            // A failed copy is only printed, and the header goes on with whatever properties were
            // copied.
            try {
                // 属性拷贝
                BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgOccontractReDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 根据用户编码获取部门代码
            String departCode =getdepartCode(sgSendgoodsReDomain.getMemberCode(),sgSendgoodsReDomain.getTenantCode());
            // getdepartCode returns an empty string when no department matches, which leads to the
            // else branch and aborts the batch.
            if (StringUtils.isNotBlank(departCode)){
                sgSendgoodsReDomain.setDepartCode(departCode);
            }else {
                this.logger.error(SYS_CODE + ".makeSgSendgoods", "sgOccontractGoodsDomainList"+ JsonUtil.buildNonEmptyBinder().toJson(sgSendgoodsReDomain));
                return null;
            }
            // Lines are built against the header so the totals and the department code set above
            // land there.
            List<SgSendgoodsGoodsDomain>  sgSendgoodsGoodsDomainList1 =makeSgSengGoodList(sgOccontractReDomain.getSgOccontractGoodsDomainList(),sgSendgoodsReDomain);
            // A null or empty line list, for example when no warehouse stock was found for any
            // line, aborts the whole batch.
            if (ListUtil.isNotEmpty(sgSendgoodsGoodsDomainList1)){
                sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList1);
                sgSendgoodsReDomainList.add(sgSendgoodsReDomain);
            }else {
                this.logger.error(SYS_CODE + ".makeSgSendgoods", "sgOccontractGoodsDomainList"+ JsonUtil.buildNonEmptyBinder().toJson(sgSendgoodsReDomain)+"======"+JsonUtil.buildNonEmptyBinder().toJson(sgOccontractReDomain.getSgOccontractGoodsDomainList()));
                return null;

            }


        }
        return sgSendgoodsReDomainList;
    }

    //转商品
    public List<SgSendgoodsGoodsDomain> makeSgSengGoodList (List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList,SgSendgoodsReDomain sgSendgoodsReDomain){
        // Null or empty input returns null, which makeSgSendgoods treats as failure.
        if (ListUtil.isEmpty(sgOccontractGoodsDomainList)){
            this.logger.error(SYS_CODE + ".makeSgSengGoodList", "sgOccontractGoodsDomainList"+ JsonUtil.buildNonEmptyBinder().toJson(sgOccontractGoodsDomainList));
            return null;
        }
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList =new ArrayList<SgSendgoodsGoodsDomain>();
        BigDecimal goodMoney=BigDecimal.ZERO;
        BigDecimal goodsNum=BigDecimal.ZERO;
        BigDecimal goodsWeight=BigDecimal.ZERO;
        // The running totals count every contract line, even lines getItemId later drops for lack
        // of stock. For example, lines of 3 and 5 units give the header goodsNum 8 whatever is
        // allocated.
        for (int i=0;i<sgOccontractGoodsDomainList.size();i++){
            SgOccontractGoodsDomain sgOccontractGoods= sgOccontractGoodsDomainList.get(i);
            goodMoney=goodMoney.add(sgOccontractGoods.getContractGoodsMoney());
            goodsNum=goodsNum.add(sgOccontractGoods.getGoodsNum());
                // A missing weight is written back onto the contract line as zero, so both the sum
                // and the later property copy see zero.
                if (null==sgOccontractGoods.getGoodsWeight()){
              //未设置重量，默认为零
                sgOccontractGoods.setGoodsWeight(BigDecimal.ZERO);
            }
            goodsWeight=goodsWeight.add(sgOccontractGoods.getGoodsWeight());
            // The header totals are overwritten on each pass, so after the loop they hold the sums
            // over all lines.
            sgSendgoodsReDomain.setGoodsMoney(goodMoney);
            sgSendgoodsReDomain.setGoodsNum(goodsNum);
            sgSendgoodsReDomain.setGoodsWeight(goodsWeight);
            // The warehouse is queried again for each line with the same department and tenant. A
            // blank department leaves the line's warehouse code as it came from the contract.
            if (StringUtils.isNotBlank(sgSendgoodsReDomain.getDepartCode())){
                String userWhWaCode =getUserWhWaCode(sgSendgoodsReDomain.getDepartCode(),sgSendgoodsReDomain.getTenantCode());
                sgOccontractGoods.setWarehouseCode(userWhWaCode);
            }else{
                this.logger.info(SYS_CODE + ".makeSgSengGoodList", "sgSendgoodsReDomain"+ JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
            }
            // getItemId receives the line's warehouse code explicitly and sets it on this copy.
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            try {
                // 属性拷贝
                BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoods);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //根据sku根据仓库查商品
            List<SgSendgoodsGoodsDomain> itemId =getItemId(sgSendgoodsGoodsDomain,sgOccontractGoods.getWarehouseCode());
            // getItemId never returns null. It may return zero, one or several lines for one
            // contract line.
            sgSendgoodsGoodsDomainList.addAll(itemId);
        }
        return sgSendgoodsGoodsDomainList;
    }

    //根据部门和租户查找用户仓库关系
    public String getUserWhWaCode(String departCode,String tenantCode){
        // Returns the warehouse code of the first user-warehouse row, an empty string when the
        // page is empty, or null when the remote call returns nothing.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("departCode", departCode);
        Map<String, Object> invokeMap = new HashMap<String, Object>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        String warehouseCode="";
        String object = this.internalInvoke("wh.WhUserwh.queryUserwhPage", invokeMap);
        this.logger.info(SYS_CODE + ".getUserWhWaCode", "paramMap" + invokeMap.toString()+"whUserwhList"+object);
        if (object == null) {
            this.logger.error(SYS_CODE + "wh.WhUserwh.queryUserwhPage", invokeMap.toString());
            return null;
        }
        // The response is parsed into an untyped result, and its list is then serialized and
        // parsed again to get typed WhUserwh elements.
        SupQueryResult<WhUserwh> whQr = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(object, SupQueryResult.class);
        List<WhUserwh> whUserwhList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(whQr.getList()), WhUserwh.class);
        if (ListUtil.isNotEmpty(whUserwhList)){
          warehouseCode = whUserwhList.get(0).getWarehouseCode();
        }
        return warehouseCode;
    }

    //根据用户编码找部门代码
    public String getdepartCode(String userinfoCode,String tenantCode){
        // Only the first department row is used. An empty result keeps the empty-string default
        // and logs an error.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userinfoCode", userinfoCode);
        String departCode="";
        Map<String, Object> invokeMap = new HashMap<String, Object>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<OrgDepartDomain> queryResutl = getQueryResutl("org.depart.queryDepartPage", invokeMap, OrgDepartDomain.class);
        this.logger.info(SYS_CODE + ".getdepartCode", "paramMap" + invokeMap.toString());
       if (ListUtil.isNotEmpty(queryResutl.getList())){
           departCode=queryResutl.getList().get(0).getDepartCode();
       }else {
           this.logger.error(SYS_CODE + ".getdepartCode", "invokeMap" + invokeMap.toString());
       }
        return departCode;

    }

  //根据sku和仓库找商品库存
    public List<SgSendgoodsGoodsDomain> getItemId (  SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain,String warehouseCode ){
           // Fills the line's quantity from the stock rows in the order they are returned. A blank
           // warehouse or an empty stock result logs an error and returns an empty list.
           List<SgSendgoodsGoodsDomain> list=new ArrayList<SgSendgoodsGoodsDomain>();
        if (StringUtils.isNotBlank(warehouseCode)){
            Map<String, Object> paramMap = new HashMap<String, Object>();
            Map<String, Object> invokeMap = new HashMap<String, Object>();
            String skuBarcode=sgSendgoodsGoodsDomain.getSkuBarcode();
            paramMap.put("skuBarcode",skuBarcode);
            paramMap.put("warehouseCode",warehouseCode);
            paramMap.put("tenantCode", sgSendgoodsGoodsDomain.getTenantCode());
            invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<WhStoreSku> queryResutl = getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", invokeMap, WhStoreSku.class);
            this.logger.info(SYS_CODE + ".getItemId", "paramMap" + invokeMap.toString());
            List<WhStoreSku> whStoreSkuList =queryResutl.getList();
            // The warehouse code is set before allocation, so every copy made below carries it.
            sgSendgoodsGoodsDomain.setWarehouseCode(warehouseCode);
            if (ListUtil.isNotEmpty(whStoreSkuList)){
                for (WhStoreSku whStoreSku:whStoreSkuList){
                    // A remaining quantity of zero ends the allocation. If the initial quantity is
                    // zero, the result is empty.
                    if (sgSendgoodsGoodsDomain.getGoodsNum().compareTo(BigDecimal.ZERO)==0){
                        return list;
                       }
                    // When a row has positive stock that covers the remainder, it takes all of it.
                    // The original object is added with goodsCamount equal to the remainder, money
                    // equal to price times that amount, and goodsNum zeroed, and the search stops.
                    // Example: with a need of 10 and rows of 4 and 8, the first row yields a line
                    // of 4 and this branch then takes the remaining 6.
                    if (whStoreSku.getGoodsNum().compareTo(BigDecimal.ZERO)==1&&whStoreSku.getGoodsNum().subtract(sgSendgoodsGoodsDomain.getGoodsNum()).compareTo(BigDecimal.ZERO)>=0){
                        sgSendgoodsGoodsDomain.setSkuNo(whStoreSku.getSkuNo());
                        sgSendgoodsGoodsDomain.setGoodsCamount(sgSendgoodsGoodsDomain.getGoodsNum());
                        sgSendgoodsGoodsDomain.setContractGoodsMoney(sgSendgoodsGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsDomain.getGoodsCamount()));
                        sgSendgoodsGoodsDomain.setGoodsNum(new BigDecimal(0));
                        list.add(sgSendgoodsGoodsDomain);
                        return list;
                    }else if(whStoreSku.getGoodsNum().compareTo(BigDecimal.ZERO)==1&&whStoreSku.getGoodsNum().subtract(sgSendgoodsGoodsDomain.getGoodsNum()).compareTo(BigDecimal.ZERO)==-1){
                        sgSendgoodsGoodsDomain.setSkuNo(whStoreSku.getSkuNo());
                        sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsDomain.getGoodsNum().subtract(whStoreSku.getGoodsNum()));
                        sgSendgoodsGoodsDomain.setContractGoodsMoney(sgSendgoodsGoodsDomain.getContractGoodsPrice().multiply(whStoreSku.getGoodsNum()));
                        sgSendgoodsGoodsDomain.setGoodsCamount(whStoreSku.getGoodsNum());
                        // A copy is added so later rows can keep changing the original. In the
                        // example above the copy has goodsCamount 4 and goodsNum 6.
                        SgSendgoodsGoodsDomain allocatedGoodsDomain = new SgSendgoodsGoodsDomain();
                        try {
                            // 属性拷贝
                            BeanUtils.copyAllPropertys(allocatedGoodsDomain, sgSendgoodsGoodsDomain);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        list.add(allocatedGoodsDomain) ;


                    }

                }
            }else {
                this.logger.error(SYS_CODE + ".getItemId", "paramMap1" + paramMap.toString()+"contractGoodsCode"+sgSendgoodsGoodsDomain.getContractGoodsCode());


            }

        }else {
            this.logger.error(SYS_CODE + ".getItemId", "warehouseCode" + sgSendgoodsGoodsDomain.getContractGoodsCode());
        }

        // Reached when the rows run out before the remainder is covered, or when there are none.
        // Any quantity not covered is left out of the result.
        return list;

    }


}
