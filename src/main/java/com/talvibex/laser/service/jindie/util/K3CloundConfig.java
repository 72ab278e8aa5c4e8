/*
 * Holds the connection settings for an ERP web API as public static strings. These are a base URL,
 * the relative service names for login, single-bill view, bill list query, save, batch save,
 * submit, audit and status conversion, and two JSON text templates for saving a sales order.
 * Nothing here sends requests or parses JSON. The templates are plain concatenated text with no
 * line breaks, so the indentation spaces stay inside a one-line string. No field is final, so any
 * code can reassign one at runtime and every later reader sees the new value.
 */
package com.talvibex.laser.service.jindie.util;

/**
 * The base url ends with a slash and no service name starts with one, so joining url and login
 * yields exactly one slash between them. The sales order template carries the header model, the
 * finance block and one payment plan row with FRecAdvanceRate 100.0, but no entry array. FID is 0,
 * and FBillTypeID and FSaleOrgId hold the number 0 where the other codes are quoted text.
 * IsDeleteEntry and ValidateFlag are the quoted text "true", while FISINIT and FIsMobile are JSON
 * booleans.
 */
public  class K3CloundConfig {

    //测试库
    public static  String url = "https://k3cloud.test.example/k3cloud/";

    /**
     * k3cloud登陆
     */
    public static String login = "Kingdee.BOS.WebApi.ServicesStub.AuthService.ValidateUser.common.kdsvc";

    /**
     * 查看单据内容
     */
    public static String view = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.View.common.kdsvc";

    /**
     * 单据列表查询
     */
    public static String viewList = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.ExecuteBillQuery.common.kdsvc";

    /**
     * 保存接口
     */
    public static String save = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Save.common.kdsvc";

    /**
     * 批量保存接口
     */
    public static String batchSave = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.BatchSave.common.kdsvc";

    /**
     * 提交接口
     */
    public static String submit = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Submit.common.kdsvc";

    /**
     * 审核接口
     */
    public static String audit = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Audit.common.kdsvc";

    /**
     * 转换状态接口
     */
    public static String statusConver = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.StatusConvert.common.kdsvc";


    /**
     * 销售订单保存报文模板
     *
     */
    public static String SAVE_SALE_ORDER_JSON = "{" +
            "    \"NeedUpDateFields\": []," +
            "    \"NeedReturnFields\": []," +
            "    \"IsDeleteEntry\": \"true\"," +
            "    \"SubSystemId\": \"\"," +
            "    \"IsVerifyBaseDataField\": \"false\"," +
            "    \"IsEntryBatchFill\": \"true\"," +
            "    \"ValidateFlag\": \"true\"," +
            "    \"NumberSearch\": \"true\"," +
            "    \"InterationFlags\": \"\"," +
            "    \"Model\": {" +
            "        \"FID\": 0," +
            "        \"FLinkMan\": \"\"," +
            "        \"FBillTypeID\": {" +
            "            \"FNUMBER\": 0" +
            "        }," +
            "        \"FDate\": \"\"," +
            "        \"FBillNo\": \"\"," +
            "        \"FNote\": \"\"," +
            "        \"FSaleOrgId\": {" +
            "            \"FNumber\": 0" +
            "        }," +
            "        \"FCustId\": {" +
            "            \"FNumber\": \"01.0002\"" +
            "        }," +
            "        \"FReceiveId\": {" +
            "            \"FNumber\": \"01.0002\"" +
            "        }," +
            "        \"FCorrespondOrgId\": {" +
            "            \"FNumber\": \"100.002\"" +
            "        }," +
            "        \"FSaleDeptId\": {" +
            "            \"FNumber\": \"BM000009\"" +
            "        }," +
            "        \"FSalerId\": {" +
            "            \"FNumber\": \"13900000000\"" +
            "        }," +
            "        \"FSettleId\": {" +
            "            \"FNumber\": \"01.0002\"" +
            "        }," +
            "        \"FChargeId\": {" +
            "            \"FNumber\": \"01.0002\"" +
            "        }," +
            "        \"FReceiveAddress\": \"\"," +
            "        \"FLinkPhone\": \"\"," +
            "        \"FISINIT\": false," +
            "        \"FIsMobile\": false," +
            "        \"FSaleOrderFinance\": {" +
            "            \"FSettleCurrId\": {" +
            "                \"FNumber\": \"PRE001\"" +
            "            }," +
            "        \"FExchangeRate\": 1.0000000000," +
            "            \"FIsPriceExcludeTax\": true," +
            "            \"FIsIncludedTax\": true," +
            "            \"FOverOrgTransDirect\": false" +
            "        }," +
            "        \"FSaleOrderPlan\": [" +
            "            {" +
            "                \"FNeedRecAdvance\": false," +
            "                \"FRecAdvanceRate\": 100.0," +
            "                \"FRecAdvanceAmount\": \"\"," +
            "                \"FIsOutStockByRecamount\": false" +
            "            }" +
            "        ]" +
            "    }" +
            "}";
    /**
     * Holds one sales order entry object as a text fragment. It begins with a space and the
     * opening brace, with no enclosing array and no trailing comma, so whoever builds a list must
     * add the brackets and the commas between copies. FQty is 1.0 and the single delivery plan row
     * has FPlanQty 1.0; these are two separate values and neither follows the other. Most codes
     * and amounts are empty strings and FISMRP is the boolean false. The entry repeats FSaleOrgId
     * with the number 0 and FCustId with the same customer code text as the header template.
     */
    public static String SALE_ORDER_GOODS = " {" +
            "                \"FRowType\": \"\"," +
            "                \"FMaterialId\": {" +
            "                    \"FNumber\": \"\"" +
            "                }," +
            "                \"FBarcode\": \"\"," +
            "                \"FUnitID\": {" +
            "                    \"FNumber\": \"\"" +
            "                }," +
            "                \"FQty\": 1.0," +
            "        \"FSaleOrgId\": {" +
            "            \"FNumber\": 0" +
            "        }," +
            "        \"FCustId\": {" +
            "            \"FNumber\": \"01.0002\"" +
            "        }," +
            "                \"FPriceUnitId\": {" +
            "                    \"FNumber\": \"\"" +
            "                }," +
            "                \"FEntryTaxRate\": \"\"," +
            "                \"FDeliveryDate\": \"\"," +
            "                \"FStockOrgId\": {" +
            "                    \"FNumber\": \"\"" +
            "                }," +
            "                \"FSettleOrgIds\": {" +
            "                    \"FNumber\": \"\"" +
            "                }," +
            "                \"FSupplyOrgId\": {" +
            "                    \"FNumber\": \"\"" +
            "                }," +
            "                \"FOwnerTypeId\": \"\"," +
            "                \"FOwnerId\": {" +
            "                    \"FNumber\": \"\"" +
            "                }," +
            "                \"FReserveType\": \"\"," +
            "                \"FPriceBaseQty\": \"\"," +
            "                \"FStockUnitID\": {" +
            "                    \"FNumber\": \"\"" +
            "                }," +
            "                \"FPrice\": \"\"," +
            "                \"FTaxPrice\": \"\"," +
            "                \"FIsFree\": \"\"," +
            "                \"FOUTLMTUNIT\": \"\"," +
            "                \"FRetailSaleProm\": \"\"," +
            "                \"FOutLmtUnitID\": {" +
            "                    \"FNumber\": \"\"" +
            "                }," +
            "                \"FISMRP\": false," +
            "                \"FOrderEntryPlan\": [" +
            "                    {" +
            "                        \"FPlanDate\": \"\"," +
            "                        \"FPlanQty\": 1.0" +
            "                    }" +
            "                ]" +
            "            }";

}
