/*
 * Sends fixed sample requests to remote interfaces and logs what comes back, choosing the
 * interface from the interface_id field of incoming JSON. test parses the JSON, matches
 * interface_id against seven codes and calls the matching private method; any other value does
 * nothing. Each of those methods follows the same steps. It builds a header from an interface code
 * with RequestUtils, parses a built-in JSON body into a map, and joins the two into a request
 * body. It then posts that body to the base URL from getConnectConfig with the same interface code
 * appended, and logs both the request and the whole response. Nothing is returned, so results are
 * visible only in the log.
 */
package com.talvibex.laser.service.sap.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sap.service.TestService;
import com.talvibex.laser.service.sap.utils.RequestUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

import org.springframework.http.ResponseEntity;

public class TestServiceImpl extends BaseServiceImpl implements TestService{

    /**
     * Prefix for the log keys of every request and response logged here.
     */
    private String SYS_CODE = "jbsSap.TestServiceImpl";
    @Override
    public void test( String resStream) {

        // The incoming text is parsed as a JSON object, and only its interface_id member is read.
        JSONObject object = JSONObject.json2object(resStream);

         // Matching is exact and case sensitive, so "IF_SC_006" falls to the default case and
         // sends nothing. A null interface_id makes this String switch throw NullPointerException.
         switch (object.getString("interface_id")){
             case "if_sc_006":
                 IF_SC_006();
                 break;
             case "if_sc_002":
                 IF_SC_002();
                 break;
             case "if_sc_004":
                 IF_SC_004();
                 break;
             case "if_sc_005":
                 IF_SC_005();
                 break;
             case "if_sc_008":
                 IF_SC_008();
                 break;
             // The otc ids are handled by the methods spelled IF_OCT_001 and IF_OCT_002.
             case "if_otc_001":
                 IF_OCT_001();
                 break;
             case "if_otc_002":
                 IF_OCT_002();
                 break;
             // An unknown id sends no request and writes no log entry.
             default :
                 break;
         }
    }

    private  void IF_SC_006() {

        // The interface code given to makeHeader is the same one appended to the URL below.
        // Changing one without the other would post a header meant for one interface to another
        // interface's endpoint.
        Map<String,Object> header = RequestUtils.makeHeader("os_mpf_if_sc_006");
        // The body is constant JSON text, identical to the one in IF_SC_002, parsed into a
        // String-keyed map with an unchecked cast. Nothing in it depends on the incoming request.
        Map<String,Object> body =   (Map<String,Object>)(JsonUtil.buildNormalBinder().getJsonToMap("{\"DOC_DATE\":\"20210709\",\"DOC_TYPE\":\"ZST1\",\"CO_CODE\":\"T001\",\"PURCH_ORG\":\"3000\",\"PUR_GROUP\":\"C01\",\"VENDOR\":\"DE01\",\"SUPPL_PLNT\":\"DE01\",\"CREATED_BY\":\"DEMOUSER\",\"DOCUMENT\":\"Reference Doc 01\",\"item\":[{\"po_item\":\"000010\",\"plant\":\"S003\",\"store_loc\":\"1001\",\"material\":\"C00128\",\"deliv_date\":\"20210731\",\"quantity\":\"100\",\"unit\":\"KG\",\"free_item\":\"X\"},{\"po_item\":\"000020\",\"plant\":\"S003\",\"store_loc\":\"1001\",\"material\":\"C00128\",\"deliv_date\":\"20210731\",\"quantity\":\"200\",\"unit\":\"KG\",\"free_item\":\"X\"}]}",String.class,Object.class));
        // The string built here is both logged and posted, so the log shows exactly what was sent.
        String requestBody = RequestUtils.makeRequestBody(header,body);

        logger.error(SYS_CODE + ".IF_SC_006",requestBody);
        // The endpoint is the configured base URL with the interface code appended directly and no
        // separator added, so the base URL must already end where the code belongs.
        ResponseEntity<Map> response = RequestUtils.postForEntity(getConnectConfig() + "os_mpf_if_sc_006", requestBody, RequestUtils.makeApiHeader());

        // The whole ResponseEntity is serialized for the log; nothing else reads the response.
        logger.error(SYS_CODE + ".IF_SC_006.responseResult",JsonUtil.buildNormalBinder().toJson(response));
    }

    /**
     * 采购单创建接口
     */
    private  void IF_SC_002() {

        Map<String,Object> header = RequestUtils.makeHeader("oa_mpf_if_sc_002");
        // Same payload as IF_SC_006: two items of the same material and plant with quantities 100
        // and 200, sent under oa_mpf_if_sc_002 instead.
        Map<String,Object> body =   (Map<String,Object>)(JsonUtil.buildNormalBinder().getJsonToMap("{\"DOC_DATE\":\"20210709\",\"DOC_TYPE\":\"ZST1\",\"CO_CODE\":\"T001\",\"PURCH_ORG\":\"3000\",\"PUR_GROUP\":\"C01\",\"VENDOR\":\"DE01\",\"SUPPL_PLNT\":\"DE01\",\"CREATED_BY\":\"DEMOUSER\",\"DOCUMENT\":\"Reference Doc 01\",\"item\":[{\"po_item\":\"000010\",\"plant\":\"S003\",\"store_loc\":\"1001\",\"material\":\"C00128\",\"deliv_date\":\"20210731\",\"quantity\":\"100\",\"unit\":\"KG\",\"free_item\":\"X\"},{\"po_item\":\"000020\",\"plant\":\"S003\",\"store_loc\":\"1001\",\"material\":\"C00128\",\"deliv_date\":\"20210731\",\"quantity\":\"200\",\"unit\":\"KG\",\"free_item\":\"X\"}]}",String.class,Object.class));
        String requestBody = RequestUtils.makeRequestBody(header,body);

        logger.error(SYS_CODE + ".IF_SC_002",requestBody);
        ResponseEntity<Map> response = RequestUtils.postForEntity(getConnectConfig() + "oa_mpf_if_sc_002", requestBody, RequestUtils.makeApiHeader());

        logger.error(SYS_CODE + ".IF_SC_002.responseResult",JsonUtil.buildNormalBinder().toJson(response));
    }

    private  void IF_SC_004() {

        Map<String,Object> header = RequestUtils.makeHeader("oa_mpf_if_sc_004");
        // The two items use different shapes for batch. The first holds an array of two batches
        // whose LFIMG values, 5 and 15, add up to the item's own 20. The second holds a single
        // batch object carrying all 20.
        Map<String,Object> body =   (Map<String,Object>)(JsonUtil.buildNormalBinder().getJsonToMap("{\"VBELN\":\"80000064\",\"BUDAT\":\"20210721\",\"ACTION\":\"GI\",\"item\":[{\"VBELN\":\"80000064\",\"POSNR\":\"000010\",\"MATNR\":\"C00128\",\"WERKS\":\"DE01\",\"LGORT\":\"DFS1\",\"LFIMG\":\"20\",\"VRKME\":\"KG\",\"LGMNG\":\"20\",\"MEINS\":\"KG\",\"batch\":[{\"UECHA\":\"000010\",\"POSNR_batch\":\"910001\",\"CHARG\":\"2021070801\",\"MATNR\":\"C00128\",\"LFIMG\":\"5\",\"VRKME\":\"KG\",\"LGMNG\":\"5\",\"MEINS\":\"KG\"},{\"UECHA\":\"000010\",\"POSNR_batch\":\"910002\",\"CHARG\":\"2021070801\",\"MATNR\":\"C00128\",\"LFIMG\":\"15\",\"VRKME\":\"KG\",\"LGMNG\":\"15\",\"MEINS\":\"KG\"}]},{\"VBELN\":\"80000064\",\"POSNR\":\"000020\",\"MATNR\":\"C00128\",\"WERKS\":\"DE01\",\"LGORT\":\"DFS1\",\"LFIMG\":\"20\",\"VRKME\":\"KG\",\"LGMNG\":\"20\",\"MEINS\":\"KG\",\"batch\":{\"UECHA\":\"000020\",\"POSNR_batch\":\"000020\",\"CHARG\":\"2021070802\",\"MATNR\":\"C00128\",\"LFIMG\":\"20\",\"VRKME\":\"KG\",\"LGMNG\":\"20\",\"MEINS\":\"KG\"}}]}",String.class,Object.class));
        String requestBody = RequestUtils.makeRequestBody(header,body);

        logger.error(SYS_CODE + ".IF_SC_004",requestBody);
        // Posted the same way, under oa_mpf_if_sc_004 for both the header and the path.
        ResponseEntity<Map> response = RequestUtils.postForEntity(getConnectConfig() + "oa_mpf_if_sc_004", requestBody, RequestUtils.makeApiHeader());

        logger.error(SYS_CODE + ".IF_SC_004.responseResult",JsonUtil.buildNormalBinder().toJson(response));

    }

    private  void IF_SC_005() {
        Map<String,Object> header = RequestUtils.makeHeader("os_mpf_if_sc_005");
        // Here item is a single object rather than an array, unlike the item arrays sent by
        // IF_SC_006, IF_SC_002 and IF_SC_004.
        Map<String,Object> body =   (Map<String,Object>)(JsonUtil.buildNormalBinder().getJsonToMap("{\"PSTNG_DATE\":\"20210713\",\"DOC_DATE\":\"20210713\",\"REF_DOC_NO\":\"REF DOC\",\"PR_UNAME\":\"DEMO USER\",\"HEADER_TXT\":\"HEADER TEXT\",\"GOODSMVT_CODE\":\"06\",\"Action\":\"05\",\"item\":{\"MATERIAL\":\"C00128\",\"PLANT\":\"DE01\",\"STGE_LOC\":\"DAS1\",\"BATCH\":\"2021070801\",\"MOVE_TYPE\":\"201\",\"ENTRY_QNT\":\"1\",\"ENTRY_UOM\":\"KG\",\"COSTCENTER\":\"T001S003\",\"ITEM_TEXT\":\"201：对应商品领用出库\",\"REF_DOC_YR\":\"2021\"}}",String.class,Object.class));
        String requestBody = RequestUtils.makeRequestBody(header,body);

        logger.error(SYS_CODE + ".IF_SC_005",requestBody);
        // Posted under os_mpf_if_sc_005 for both the header and the path.
        ResponseEntity<Map> response = RequestUtils.postForEntity(getConnectConfig() + "os_mpf_if_sc_005", requestBody, RequestUtils.makeApiHeader());

        logger.error(SYS_CODE + ".IF_SC_005.responseResult",JsonUtil.buildNormalBinder().toJson(response));
    }

    /**
     * 检查库存
     */
    private  void IF_SC_008() {
        Map<String,Object> header = RequestUtils.makeHeader("os_mpf_if_sc_008");
        // Material lists two ranges with Low and High bounds. The Plant entries give only Low,
        // with High as an empty object, and Sloc and Batch hold only empty objects, so those
        // filters carry no values.
        Map<String,Object> body =   (Map<String,Object>)(JsonUtil.buildNormalBinder().getJsonToMap("{\"Material\":[{\"Low\":\"C00001\",\"High\":\"C00199\"},{\"Low\":\"C01000\",\"High\":\"C99999\"}],\"Plant\":[{\"Low\":\"S003\",\"High\":{}},{\"Low\":\"DE01\",\"High\":{}}],\"Sloc\":{\"Low\":{},\"High\":{}},\"Batch\":[{},{}],\"Period\":{\"from\":\"20210721\",\"to\":\"20210727\"}}",String.class,Object.class));
        String requestBody = RequestUtils.makeRequestBody(header,body);

        logger.error(SYS_CODE + ".IF_SC_008",requestBody);
        // Posted under os_mpf_if_sc_008 for both the header and the path.
        ResponseEntity<Map> response = RequestUtils.postForEntity(getConnectConfig() + "os_mpf_if_sc_008", requestBody, RequestUtils.makeApiHeader());

        logger.error(SYS_CODE + ".IF_SC_008.responseResult",JsonUtil.buildNormalBinder().toJson(response));
    }

    private  void IF_OCT_001() {
        Map<String,Object> header = RequestUtils.makeHeader("oa_mpf_if_otc_001");
        // Two items, each with three discount entries of 10 and discount tax 1.15 under distinct
        // discount and tax types, so each item carries 30 in discounts and 3.45 in discount tax
        // against a UMSWERT of 100. The second item has no BATCH field.
        Map<String,Object> body =   (Map<String,Object>)(JsonUtil.buildNormalBinder().getJsonToMap("{\"BELEGDATUM\":\"20210720\",\"BELEGWAERS\":\"CNY\",\"WERKS\":\"S003\",\"TYPE\":\"RE\",\"TRAN_DATETIME_MIN\":\"20210721000000\",\"TRAN_DATETIME_MAX\":\"20210721235959\",\"item\":[{\"MATNR\":\"C00128\",\"BATCH\":\"2021070801\",\"ISS_WERKS\":\"DE01\",\"ISS_LGORT\":\"DAS1\",\"VORZMENGE\":\"+\",\"UMSMENGE\":\"1\",\"VORZWERT\":\"+\",\"UMSWERT\":\"100\",\"TAX_AMT_TYPE\":\"ZT00\",\"TAX_AMT_SIGN\":\"+\",\"TAX_AMT\":\"8.26\",\"DISC\":[{\"DISC_TYPE\":\"ZD01\",\"DISC_AMT_SIGN\":\"-\",\"DISC_AMT\":\"10\",\"DISC_TAX_TYPE\":\"ZT01\",\"DISC_TAX_SIGN\":\"-\",\"DISC_TAX\":\"1.15\"},{\"DISC_TYPE\":\"ZD02\",\"DISC_AMT_SIGN\":\"-\",\"DISC_AMT\":\"10\",\"DISC_TAX_TYPE\":\"ZT02\",\"DISC_TAX_SIGN\":\"-\",\"DISC_TAX\":\"1.15\"},{\"DISC_TYPE\":\"ZD03\",\"DISC_AMT_SIGN\":\"-\",\"DISC_AMT\":\"10\",\"DISC_TAX_TYPE\":\"ZT03\",\"DISC_TAX_SIGN\":\"-\",\"DISC_TAX\":\"1.15\"}]},{\"MATNR\":\"C00130\",\"ISS_WERKS\":\"DE01\",\"ISS_LGORT\":\"DAS1\",\"VORZMENGE\":\"+\",\"UMSMENGE\":\"1\",\"VORZWERT\":\"+\",\"UMSWERT\":\"100\",\"TAX_AMT_TYPE\":\"ZT00\",\"TAX_AMT_SIGN\":\"+\",\"TAX_AMT\":\"8.26\",\"DISC\":[{\"DISC_TYPE\":\"ZD01\",\"DISC_AMT_SIGN\":\"-\",\"DISC_AMT\":\"10\",\"DISC_TAX_TYPE\":\"ZT01\",\"DISC_TAX_SIGN\":\"-\",\"DISC_TAX\":\"1.15\"},{\"DISC_TYPE\":\"ZD02\",\"DISC_AMT_SIGN\":\"-\",\"DISC_AMT\":\"10\",\"DISC_TAX_TYPE\":\"ZT02\",\"DISC_TAX_SIGN\":\"-\",\"DISC_TAX\":\"1.15\"},{\"DISC_TYPE\":\"ZD03\",\"DISC_AMT_SIGN\":\"-\",\"DISC_AMT\":\"10\",\"DISC_TAX_TYPE\":\"ZT03\",\"DISC_TAX_SIGN\":\"-\",\"DISC_TAX\":\"1.15\"}]}]}",String.class,Object.class));
        String requestBody = RequestUtils.makeRequestBody(header,body);

        logger.error(SYS_CODE + ".IF_OCT_001",requestBody);
        // The path uses otc, although the method is named IF_OCT_001.
        ResponseEntity<Map> response = RequestUtils.postForEntity(getConnectConfig() + "oa_mpf_if_otc_001", requestBody, RequestUtils.makeApiHeader());

        logger.error(SYS_CODE + ".IF_OCT_001.responseResult",JsonUtil.buildNormalBinder().toJson(response));
    }

    private  void IF_OCT_002() {
        Map<String,Object> header = RequestUtils.makeHeader("oa_mpf_if_otc_002");
        // Two payment lines of the same payment type, for 30 and 40, totalling 70 in the stated
        // currency.
        Map<String,Object> body =   (Map<String,Object>)(JsonUtil.buildNormalBinder().getJsonToMap("{\"TRANSACTION_ID\":\"20210709\",\"WERKS\":\"S003\",\"TRAN_DATETIME_MIN\":\"20210709000000\",\"TRAN_DATETIME_MAX\":\"20210709235959\",\"item\":[{\"VORZEICHEN\":\"+\",\"ZAHLART\":\"Z001\",\"SUMME\":\"30\",\"WAEHRUNG\":\"CNY\"},{\"VORZEICHEN\":\"+\",\"ZAHLART\":\"Z001\",\"SUMME\":\"40\",\"WAEHRUNG\":\"CNY\"}]}",String.class,Object.class));
        String requestBody = RequestUtils.makeRequestBody(header,body);

        logger.error(SYS_CODE + ".IF_OCT_002",requestBody);
        // Posted under oa_mpf_if_otc_002 for both the header and the path.
        ResponseEntity<Map> response = RequestUtils.postForEntity(getConnectConfig() + "oa_mpf_if_otc_002", requestBody, RequestUtils.makeApiHeader());

        logger.error(SYS_CODE + ".IF_OCT_002.responseResult",JsonUtil.buildNormalBinder().toJson(response));
    }

    /**
     * Reads the setting again on every call, so a changed URL applies from the next request
     * onward.
     */
    private String getConnectConfig(){
        // Reads the value stored under a fixed map key and field key. It is parsed as JSON, and
        // only its url member is used.
        String paramJson = SupDisUtil.getMap("DdFalgSetting-key", "2019071800001392-jbs_sap-jbs_sap");

        JSONObject jsonObject = JSONObject.json2object(paramJson);

        return jsonObject.getString("url");
    }

}
