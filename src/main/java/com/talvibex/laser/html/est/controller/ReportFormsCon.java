package com.talvibex.laser.html.est.controller;

/**
 * 地产运营 数据表格
 * 
 */
public class ReportFormsCon{
}
