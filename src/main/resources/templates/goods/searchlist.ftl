<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>goods: searchlist</title></head>
<body>
<h1>goods: searchlist</h1>
<p id="provinces"><#if provincelist??><#list provincelist as p>${(p.provinceName)!} </#list></#if></p>
<p id="classes"><#if pntreelist??><#list pntreelist as p>${(p.pntreeName)!} (${(p.pntreeCode)!}) </#list></#if></p>
<form action="searchlist.json" onsubmit="return send(this)">
<p><label>keyword <input name="keyword" value="${keyword!}"/></label> <label>pntreeCode <input name="pntreeCode"/></label> <label>productareaName <input name="productareaName"/></label> <label>merberServerType <input name="merberServerType"/></label></p>
<p><label>price from <input name="pricesetMakepricestart"/></label> <label>to <input name="pricesetMakepriceend"/></label> <label>orderStr <input name="orderStr"/></label> <label>orderType <input name="orderType"/></label> <label>page <input name="page"/></label> <button>search</button></p>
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
