/*
 * Carries one goods record's parameters: fields ending in In hold the item, hard disk and count,
 * language, series, energy rank, marketing grade and item source, while fields ending in Out hold
 * results.
 */
package com.talvibex.laser.service.ext.channel.unv.pdm.model;

public class PdmGoodsInfo {

    private String pvId;                //商品Id
    private String pvOrignalItemIn;     //物料
    private String pvHardDiskItemIn;    //硬盘
    private Integer pvHardDiskNumIn;    //硬盘数量
    private String pvLanguageIn;        //语言
    private String pvGmtIn;             //系列
    private String pvEnergyConsumptionRankIn;    //能耗等级
    private String pvStandardIn;                 //行销等级
    private String pvItemSourceIn;               //物料来源

    /**
     * Output side: a processing state, an exception declaration and the produced X item; Integer
     * lets the state stay null until set.
     */
    private Integer pvProcessStateOut;          //处理状态
    private String pvExceptionDeclarationOut;   //异常申报
    private String pvXitemOut;                  //X物料
}
