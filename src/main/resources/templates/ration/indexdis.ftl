<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ration: indexdis</title></head>
<body>
<h1>ration: indexdis</h1>
<p>channels: <#if channelList??><#list channelList as c>${(c.channelCode)!}=${(c.channelName)!} </#list></#if></p>
<p>classes: <#if pntreeList??><#list pntreeList as p>${(p.pntreeCode)!}=${(p.pntreeName)!} </#list></#if></p>
<table id="list"><#if list??><#list list as g><tr><td>${(g.goodsCode)!}</td><td>${(g.goodsName)!}</td><td>${(g.goodsType)!}</td><td>${(g.goodsSupplynum)!}</td></tr></#list></#if></table>
<form action="queryDisSkuChannel.json" onsubmit="return send(this)">
<p><label>skuCode <input name="skuCode"/></label> <button>rationed to</button></p>
</form>
<form action="saveOrUpdateDisSku.json" onsubmit="return send(this)">
<p><label>disSkuList (JSON) <textarea name="disSkuList"></textarea></label> <button>ration</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new URLSearchParams(new FormData(form))})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
