/*
 * Parses a JSON reply whose "value" holds a "rows" array into contract domains, each carrying
 * goods lines read from the row's "lines" array, and stores them as the contract list. makeDomain
 * decodes the outer reply, the value object and the rows in turn, each time turning the previous
 * level into text and parsing it again. It never sets the success flag or message, so an empty
 * body or a code other than "200" leaves the list as it was.
 */
package com.talvibex.laser.service.exdate.facade.response;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.exdate.common.response.SupperResponse;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(OcContractResponse.class);
    private List<OcContractDomain> ocContractDomainList;
    private List<OcContractGoodsDomain> ocContractGoodsDomainList;

    public List<OcContractDomain> getOcContractDomainList() {
        return ocContractDomainList;
    }

    public void setOcContractDomainList(List<OcContractDomain> ocContractDomainList) {
        this.ocContractDomainList = ocContractDomainList;
    }

    public List<OcContractGoodsDomain> getOcContractGoodsDomainList() {
        return ocContractGoodsDomainList;
    }

    public void setOcContractGoodsDomainList(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
        this.ocContractGoodsDomainList = ocContractGoodsDomainList;
    }

    @Override
    public void makeDomain(String returnStr) {
        if(StringUtils.isEmpty(returnStr)){ return;}
        Map<String, Object> resultMaps = new HashMap<String, Object>();
        resultMaps = JSONObject.parseObject(returnStr, resultMaps.getClass());
        // A reply without "code" throws NullPointerException here; the code is compared as text,
        // so a numeric 200 also matches through toString.
        String returncode = resultMaps.get("code").toString();
        if(!"200".equals(returncode)){ return;}
        // The value's string form is parsed again, so it must be a JSON object with a "rows" key,
        // or the toString below throws NullPointerException.
        String data = resultMaps.get("value").toString();
        Map<String, Object> dataMaps = JSONObject.parseObject(data, resultMaps.getClass());

        String rows = dataMaps.get("rows").toString();
        List<Map<String, Object>> dataList = (List) JsonUtil.buildNormalBinder().getJsonToList(rows, Map.class);

        List<OcContractDomain> onContractList = new ArrayList<>();

        for(Map<String, Object> map:dataList){
            // Each row becomes an OcContractReDomain held through the OcContractDomain type;
            // missing fields turn into the text "null" through String.valueOf.
            OcContractDomain ocContractDomain = new OcContractReDomain();
            ocContractDomain.setContractObillcode(String.valueOf(map.get("storeOrderId")));
            ocContractDomain.setWarehouseCode(String.valueOf(map.get("locationId")));
            ocContractDomain.setUserName(String.valueOf(map.get("storeCode")));
            ocContractDomain.setCompanyCode(String.valueOf(map.get("companyId")));
            String lines = JSONObject.toJSONString(map.get("lines"));
            List<Map<String, Object>> linesList = (List) JsonUtil.buildNormalBinder().getJsonToList(lines, Map.class);
            // A row with no lines keeps whatever goods list the domain starts with instead of
            // getting an empty one.
            if(ListUtil.isNotEmpty(linesList)){
                // This local list shadows the field of the same name, so goods are attached only
                // to each contract through setGoodsList.
                List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
                for (Map<String, Object> linesMap:linesList) {
                    OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                    ocContractGoodsDomain.setSkuNo(String.valueOf(linesMap.get("itemId")));
                    ocContractGoodsDomain.setSkuBarcode(String.valueOf(linesMap.get("barcode")));
                    // orderQty must be present and numeric: toString on a missing value throws
                    // NullPointerException, and new BigDecimal rejects non-numeric text.
                    ocContractGoodsDomain.setGoodsCamount(new BigDecimal(linesMap.get("orderQty").toString()));
                    // Each goods line takes its warehouse code from the parent row's locationId.
                    ocContractGoodsDomain.setWarehouseCode(String.valueOf(map.get("locationId")));
                    ocContractGoodsDomainList.add(ocContractGoodsDomain);
                }
                ocContractDomain.setGoodsList(ocContractGoodsDomainList);
            }
            onContractList.add(ocContractDomain);
        }
        setOcContractDomainList(onContractList);


    }
}
