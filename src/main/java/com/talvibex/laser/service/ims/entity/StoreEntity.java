/*
 * Holds one customer store record as flat string fields and fills it from a JDBC ResultSet by
 * matching each declared field name to a column label. Of the two RowMap mapping methods, only the
 * ResultSet one builds an object; the spreadsheet-row one returns null. thanTime reads the ZZBZ4
 * status date to tell whether today is past it, and treats the two placeholder strings as no date.
 * A main method runs the same date check on a fixed value.
 */
package com.talvibex.laser.service.ims.entity;

import com.talvibex.laser.service.ims.service.RowMap;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import org.apache.poi.ss.usermodel.Row;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class StoreEntity implements RowMap {

    private String id;              // 客户门店信息
    private String ZCODE; //   门店编码
    private String GJAHR; //   年份
    private String BUNIT; //   业务单元
    private String ZREGN; //   大区
    private String ZPROV; //   省区
    private String ZCITY; //   地市
    private String ZSSJT; //   所属集团
    private String ZSCBM; //   所属渠道：A、公司零售；B、现代零售；C、商超卖场；D、专业零售；E、餐饮机构；F、企事业单位
    private String ZDPLX; //   门店类型：1、终端门店；2、批发商；3、配送点；4、终端供应商；5、境外客户
    private String ZDPXZ; //   门店性质：A、直营；B、加盟；C、合作；D、商超关系；E、商超经销
    private String ZDPDJ; //   门店等级：1、无等级门店；2：A类门店；3：B类门店；4：C类门店
    private String ZDPWZ; //   门店所属位置：1:重点位于:2:次重点位置；3:一般位置；4：偏僻位置 5：其他
    private String ZDPRS; //   门店人数
    private String ZXYMJ; //   门店面积
    private String ZDPGC; //   功能组件
    private String ZBZKC; //   是否开冰柜
    private String ZKDRQ; //   开通日期
    private String ZZXRQ; //   注销日期
    private String ZCBDT; //   合同开始日期
    private String ZCEDT; //   合同结束日期
    private String ZZBZ1; //   是否连锁 1、是；2、否
    private String ZZBZ2; //   网店标志1、是；2、否
    private String ZZBZ3; //   是否有固定电话 1、是；2、否
    private String ZZBZ4; //   门店状态日期（yyyy-MM-dd），"--" 或 "0000-00-00" 表示无日期
    private String ZZBZ5;
    private String ZZBZ6;
    private String ZZBZ7;
    private String ZZBZ8;
    private String ZZBZ9;
    private String ZZBZA;
    private String ZZBZB;
    private String ZZBZC;
    private String ZZBZD;
    private String ZZBZE;
    private String ZZBZF;
    private String ZZBZG;
    private String ZZBZH;
    private String ZZBZI;
    private String ZZBZJ;
    private String ERNAM; //   客户主数据生成者名
    private String ERDAT; //   客户主数据生成时间
    private String ERTIM; //   时间
    private String AENAM; //   客户主数据更改者姓名
    private String AEDAT; //   客户主数据上次更新的日期
    private String AETIM; //   该行代码修改的时间
    private String VLDFR; //   生效日期
    private String VLDTO; //   失效日期
    private String ZNAME; //   门店名称
    private String SLCID; //   销售员工编码
    private String SLMID; //   销经代码* IF
    private String SLRID; //   区域经理编码 * IF
    private String SLAID; //   大区经理编码 * IF
    private String CUSID; //   客户编号 IF
    private String ZBY01; //   MISNO IF
    private String ZBY02; //   保留字 IF
    private String ZBY03; //   预留字PTJG IF
    private String ZBY04; //   预留字WKZJ IF
    private String ZBY05; //   预留字WKZJ IF
    private String VALID; //   1有效 0无效
    private String LTEXT; //   指定的业务单元不存在
    private String longitude; //   经度
    private String latitude; //   纬度
    private String gr_address; //   地址



    /**
     * Returns a new mutable list whose only element is this same instance rather than a copy, so
     * changes made through the list show on this object.
     */
    public List<StoreEntity> initStoreEntity() {
        List<StoreEntity> storeList = new ArrayList<>();
        storeList.add(this);
        return storeList;
    }


    /**
     * Ignores the receiver and builds a fresh instance. Every declared field, including id and the
     * lower-case ones, needs a same-named column in rs. A missing column makes getString throw
     * SQLException, which is not caught here and aborts the whole mapping.
     */
    @Override
    public StoreEntity rowMapping(ResultSet rs) throws SQLException {
        StoreEntity storeEntity = new StoreEntity();
        Field[] fields = storeEntity.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                // Every column is read as a string, so numeric or date columns arrive in the
                // driver's text form.
                fields[i].set(storeEntity, rs.getString(fields[i].getName()));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return storeEntity;
    }

    /**
     * Returns true only when today is strictly after the ZZBZ4 date; for example, ZZBZ4
     * "2017-04-12" gives true on any later day and false on that day itself.
     */
    public Boolean thanTime() {
        Boolean dataStatu = null;
        // A null ZZBZ4 throws NullPointerException here, because switching on a String
        // dereferences it.
        switch (ZZBZ4) {
            case "--":
                dataStatu = false;
                break;
            case "0000-00-00":
                dataStatu = false;
                break;

            default:
                // LocalDate.parse expects ISO yyyy-MM-dd, so any other text throws
                // DateTimeParseException.
                dataStatu = LocalDate.now().isAfter(LocalDate.parse(ZZBZ4));
                break;
        }
        return Objects.requireNonNull(dataStatu, "门店状态为空");
    }


    /**
     * Runs the check on the fixed date 2017-04-12, which takes the default branch and prints true
     * on any current date after it.
     */
    public static void main(String[] args) {
        switch ("2017-04-12") {
            case "--":
                System.out.println("2222");
                break;
            case "0000-00-00":
                System.out.println("333");
                break;
            default:
                System.out.println(LocalDate.now().isAfter(LocalDate.parse("2017-04-12")));
                break;
        }
    }

    @Override
    public Object rowMapping(Row rs) {
        return null;
    }
}
