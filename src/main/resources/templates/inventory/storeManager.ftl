<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>inventory: storeManager</title></head>
<body>
<h1>inventory: storeManager</h1>
<p>channels: <#list disChannel![] as c>${(c.channelCode)!}=${(c.channelName)!} </#list> (now ${channelCode!})</p>
<table id="resource"><#list resource![] as g><tr><td>${(g.goodsCode)!}</td><td>${(g.goodsName)!}</td><td>${(g.goodsNum)!}</td></tr></#list></table>
<form action="skuStoreupdate.json" onsubmit="return send(this)">
<input type="hidden" name="channelCode" value="${channelCode!}"/>
<p><label>skuCode <input name="skuCode"/></label> <label>goodsNum <input name="goodsNum"/></label>
<select name="storeGoodsBtype"><option value="101">in</option><option value="201">out</option></select> <button>book</button></p>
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
