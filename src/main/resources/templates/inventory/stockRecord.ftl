<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>inventory: stock records</title></head>
<body>
<h1>inventory: stock records</h1>
<p>channels: <#list disChannel![] as c>${(c.channelCode)!}=${(c.channelName)!} </#list> (now ${channelCode!}, ${memberBcode!})</p>
<table id="storeList"><#list storeList![] as r><tr><td>${(r.storeSkuCode)!}</td><td>${(r.skuCode)!}</td><td>${(r.storeGoodsBtype)!}</td>
<td>${(r.goodsNum)!}</td><td>${(r.channelName)!}</td><td>${(bsmap[r.pntreeCode!""])!}</td></tr></#list></table>
</body>
</html>
