<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>sendgoods: getIndentInfo</title></head>
<body>
<h1>sendgoods: getIndentInfo</h1>
<#if oc??>
<p>contractBillcode: ${(oc.contractBillcode)!} buyer: ${(oc.memberBname)!} seller: ${(oc.memberName)!} money: ${(oc.contractMoney)!} dataState: ${(oc.dataState)!}</p>
<table id="goods"><#if oc.packageList??><#list oc.packageList as p><#if p.contractGoodsList??><#list p.contractGoodsList as g><tr><td>${(g.goodsCode)!}</td><td>${(g.goodsName)!}</td><td>${(g.goodsCamount)!}</td><td>${(g.contractGoodsPrice)!}</td></tr></#list></#if></#list></#if></table>
</#if>
</body>
</html>
