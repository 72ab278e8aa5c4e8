<#setting number_format="computer">
<h1>order: myOrderListByState</h1>
<table id="list"><#if list??><#list list as c><tr><td>${(c.contractId)!}</td><td>${(c.contractBillcode)!}</td><td>${(c.dataState)!}</td><td>${(c.memberBname)!}</td><td>${(c.goodsNum)!}</td><td>${(c.contractMoney)!}</td></tr></#list></#if></table>
