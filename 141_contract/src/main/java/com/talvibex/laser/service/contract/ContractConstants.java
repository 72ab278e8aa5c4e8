/*
 * Holds shared constant values for the contract service: Integer status codes for orders, refunds
 * and contract states, String result markers, single-letter goods property codes, numbered setting
 * strings and dotted API codes. All of them are public static final, so callers read them without
 * an instance. The Integer constants are boxed objects, so compare them with equals rather than
 * ==. A main method turns a fixed date string into an epoch-millisecond timestamp at 17:00 in the
 * JVM's default zone and prints it.
 */
package com.talvibex.laser.service.contract;

import java.time.ZoneId;
import java.time.ZonedDateTime;

public class ContractConstants {

    //系统代码
    public static final String SYS_CODE = "oc.CONTRACT";
    public static final String SHOPPING_GROUPBY_KEY = "shopping_group_key";

    //新增
    public static final String SAVE_CONTRACT_API = "oc.contract.saveContract";
    //待付款
    public static final Integer NEW_ORDER = 0;
    public static final Integer PAY_FINISH_ORDER = 3;
    //现金结算
    public static final Integer CASH_SETTL_N = 0;
    //现金结算
    public static final Integer CASH_SETTL_Y = 1;

    /**
     * Dotted code strings like SAVE_CONTRACT_API, but with a pte.ptrade prefix; as Strings they
     * must be compared with equals, and any change to the text changes the code itself.
     */
    public static final String SAVE_PARTICIPANT_BY_PTRADEBACK = "pte.ptrade.saveParticipantByPtradeBack";

    public static final String UPDATE_PTRADEMONEY = "pte.ptrade.updatePtradeMoney";
    public static final String UPDATE_PTRADEMONEYNEW = "pte.ptrade.updatePtradeMoneyNew";
    public static final Integer PACKAGE_DATA_1 = 1;
    /**
     * Refund-goods states are apply 0, agree 4, cancel -1 and reject -2. The cancel value -1 is
     * the same number as REFUND_GOODS_INVALID_STATE and OCCTRACT_STATE_CANCEL, so a bare -1 does
     * not show which of these it came from.
     */
    public static final Integer REFUND_GOODS_APPALY_STATE = 0;
    public static final Integer REFUND_GOODS_AGREE_STATE = 4;
    public static final Integer REFUND_GOODS_CANCEL_STATE = -1;
    public static final Integer REFUND_GOODS_REJECT_STATE = -2;
    //退换货申请
    public static final Integer REFUND__APPALY_STATE = 10;
    //买家取货成功
    public static final Integer REFUND__FETCH_SUCCESS_STATE = 11;
    //待取货
    public static final Integer REFUND__FETCH_WATIING_STATE = 12;
    //退班物流到达成功
    public static final Integer REFUND__SUCCESS_ARRIVE_STATE = 13;
    //卖家确认收货成功
    public static final Integer REFUND__SUCCESS_CONFIRM_STATE = 14;
    //退换货完成待确认
    public static final Integer REFUND__SUCCESS_PENDING_STATE = 15;
    //退换货拒绝
    public static final Integer REFUND__FAIL_STATE = 16;

    //已取消
    public static final Integer REFUND_GOODS_INVALID_STATE = -1;
    //正常
    public static final Integer REFUND_GOODS_VALID_STATE = 0;
    //是
    public static final Integer REFUND_GOODS_YES_FLAG = 1;
    //是
    public static final Integer REFUND_GOODS_SUCCESS_FLAG = 1;

    //已取消
    public static final Integer OCCTRACT_STATE_CANCEL = -1;
    /**
     * States 1, 2, 3 and 5 join HANDLING 0, SUCCESS 4 and WAITING 6 below, so the contract states
     * cover 0 through 6 with CANCEL at -1, and no two contract states share a number.
     */
    public static final Integer OCCTRACT_STATE_WAITMONEY = 1;
    public static final Integer OCCTRACT_STATE_MONEYPAY = 2;
    public static final Integer OCCTRACT_STATE_SHIPPED = 3;
    public static final Integer OCCTRACT_STATE_PART = 5;
    //处理中
    public static final Integer OCCTRACT_STATE_HANDLING = 0;
    //待处理
    public static final Integer OCCTRACT_WAITING_STATE = 6;
    //处理完成中
    public static final Integer OCCTRACT_STATE_SUCCESS = 4;
    //创建业务单
    public static final Integer OCCTRACT_STATE_BUSINESSORDER = 20;
    /**
     * These follow BUSINESSORDER at 20, outside the 0 to 6 range of the other contract states.
     */
    public static final Integer OCCTRACT_STATE_KNIGHTORDERS = 21;
    public static final Integer OCCTRACT_STATE_KNIGHTTAKEFOOD = 22;

    //成功
    public static final String OCCTRACT_IS_AN_SUCCESS = "SUCCESS";
    //失败
    public static final String OCCTRACT_IS_AN_ERROR = "ERROR";
    public static final String OC_RERUND = "OCRETURNDATASTATE";

    /**
     * Each goods property code is a single upper-case letter: A through G, then N and P.
     */
    public static final String GOODS_PROPTY_A = "A";
    public static final String GOODS_PROPTY_B = "B";
    public static final String GOODS_PROPTY_C = "C";
    public static final String GOODS_PROPTY_D = "D";
    public static final String GOODS_PROPTY_E = "E";
    public static final String GOODS_PROPTY_F = "F";
    public static final String GOODS_PROPTY_G = "G";
    public static final String GOODS_PROPTY_N = "N";
    public static final String GOODS_PROPTY_P = "P";

    /**
     * Each string starts with its number, a hyphen and a name; for example,
     * "2-transaction_type_two".split("-")[0] gives back "2".
     */
    public static final String DD_SETING_ONE = "1-transaction_type_one";
    public static final String DD_SETING_TWO = "2-transaction_type_two";
    public static final String DD_SETING_THRE = "3-transaction_type_thre";

    public static final String DD_CREAT_ONE = "1-creat_type_one";
    public static final String DD_CREAT_TWO = "2-creat_type_two";
    public static final String DD_CREAT_THRE = "3-creat_type_thre";
    public static final String DD_CREAT_FOR = "4-creat_type_fou";
    public static final String DD_CREAT_FIV = "5-creat_type_fiv";
    public static final String DD_CREAT_SIX = "6-creat_type_fiv";
    public static final Integer CONTRACT_RULE_DATE = 1;

    public static final String REFUND_TYPE_01 = "B01";
    public static final String REFUND_TYPE_02 = "B02";

    public static final Integer CONTRACT_DATA_STATE_2 = 2;

    public static final String REFUND_ZIP_1 = "1";


    /**
     * Standalone entry point that only prints output; it reads no arguments and uses none of the
     * constants above.
     */
    public static void main(String[] args) {

        String msg = "2024-07-25";
        String msg1 = "2024-07-26";

        // split("-") turns "2024-07-25" into ["2024", "07", "25"]; Integer.valueOf drops the
        // leading zero, so the month becomes 7.
        String[] split = msg.split("-");
        String[] split1 = msg1.split("-");

        // Builds 2024-07-25 17:00:00.000 in ZoneId.systemDefault(), so the printed millisecond
        // value shifts with the machine's zone; ZonedDateTime.of throws DateTimeException for an
        // out-of-range field such as month 13.
        ZonedDateTime zonedDateTime = ZonedDateTime.of(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]), 17, 0, 0, 0, ZoneId.systemDefault());
        ZonedDateTime zonedDateTime1 = ZonedDateTime.of(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]), 17, 0, 0, 0, ZoneId.systemDefault());
        //转换成13位时间戳
        long timestamp = zonedDateTime.toInstant().toEpochMilli();
        System.out.println(timestamp);
        // Joins year and month with no separator, so "2024" + "07" gives "202407"; the leading
        // zero stays because these are the raw split strings, not parsed integers.
        System.out.println(msg.split("-")[0] + msg.split("-")[1]);
    }


}
