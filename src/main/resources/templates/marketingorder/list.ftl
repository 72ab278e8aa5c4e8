<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>marketing orders</title></head>
<body>
<h1>marketing orders</h1>
<form action="list">
<p><label>startDate <input name="startDate" value="${startDate!}"/></label> <label>endDate <input name="endDate" value="${endDate!}"/></label>
<label>selectMarketingType <input name="selectMarketingType" value="${selectMarketingType!}"/></label>
<label>querySellerId <input name="querySellerId" value="${querySellerId!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>orderNo</th><th>marketingType</th><th>userCode</th><th>sellerId</th><th>buyerId</th><th>rebateAmount</th><th>apilistName</th><th>dataState</th></tr>
<#list marketingOrderList![] as o>
<tr><td>${o.orderNo!}</td><td>${o.marketingType!}</td><td>${o.userCode!}</td><td>${o.sellerId!}</td><td>${o.buyerId!}</td><td>${o.rebateAmount!}</td><td>${o.apilistName!}</td><td>${o.dataState!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
