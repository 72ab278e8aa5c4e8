<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cart: h5/cartInfo</title></head>
<body>
<h1>cart: h5/cartInfo</h1>
<table id="carts"><#if shoppingList??><#list shoppingList as c><tr><td>${(c.shoppingCode)!}</td><td>${(c.memberCode)!}</td><td>${(c.goodsMoney)!}</td></tr><#if c.packageList??><#list c.packageList as p><#if p.shoppingGoodsList??><#list p.shoppingGoodsList as g><tr><td>${(g.shoppingGoodsId)!}</td><td>${(g.skuCode)!}</td><td>${(g.goodsCamount)!}</td></tr></#list></#if></#list></#if></#list></#if></table>
<p id="number">${number!0}</p>
</body>
</html>
