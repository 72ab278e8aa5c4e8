package com.talvibex.laser.service.da.domain;

import java.util.List;

/**
 * 业务统计图形: the time buckets (x axis) and the totals of each bucket.
 */
public class StatisticsGraphicalDomain {

    private List<String> xAxis;

    private List<StatisticsContractDomain> series;

    public List<String> getxAxis() {
        return xAxis;
    }

    public void setxAxis(List<String> xAxis) {
        this.xAxis = xAxis;
    }

    public List<StatisticsContractDomain> getSeries() {
        return series;
    }

    public void setSeries(List<StatisticsContractDomain> series) {
        this.series = series;
    }
}
