<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>shopresource: shopresource</title></head>
<body>
<h1>shopresource: shopresource</h1>
<#if goodsName??><p>goodsName: ${goodsName}</p></#if>
<#if dataState??><p>dataState: ${dataState}</p></#if>
<#if ddList??><p>states: <#list ddList as d>${(d.ddCode)!}=${(d.ddValue)!} </#list></p></#if>
<p>classes: <#if pntreeList??><#list pntreeList as p>${(p.pntreeCode)!}=${(p.pntreeName)!} </#list></#if></p>
<table id="resourcelist"><#if resourcelist??><#list resourcelist as g><tr><td>${(g.goodsId)!}</td><td>${(g.goodsCode)!}</td><td>${(g.goodsName)!}</td><td>${(g.pntreeName)!}</td><td>${(g.pricesetNprice)!}</td><td>${(g.goodsNum)!}</td><td>${(g.dataState)!}</td></tr></#list></#if></table>
<#if pageTools??><p>page: ${(pageTools.currentPage)!} of ${(pageTools.pageCount)!} (${(pageTools.recordCount)!})</p></#if>
<form action="commitResource.json" onsubmit="return send(this)">
<p><label>goodsIds <input name="goodsIds"/></label> <button>commit</button></p>
</form>
<form action="cancelResource.json" onsubmit="return send(this)">
<p><label>goodsIds <input name="goodsIds"/></label> <button>cancel</button></p>
</form>
<form action="updateSkuprice.json" onsubmit="return send(this)">
<p><label>goodsId <input name="goodsId"/></label> <label>skusJson <textarea name="skusJson"></textarea></label> <button>prices</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new FormData(form)})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
