<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>contract: orderdetil</title></head>
<body>
<h1>contract: orderdetil</h1>
<#if contract??>
<p>contractBillcode: ${(contract.contractBillcode)!} seller: ${(contract.memberName)!} money: ${(contract.contractMoney)!} dataState: ${(contract.dataState)!}</p>
<table id="goods"><#if contract.packageList??><#list contract.packageList as p><#if p.contractGoodsList??><#list p.contractGoodsList as g><tr><td>${(g.goodsCode)!}</td><td>${(g.goodsName)!}</td><td>${(g.goodsCamount)!}</td><td>${(g.contractGoodsPrice)!}</td></tr></#list></#if></#list></#if></table>
</#if>
</body>
</html>
