<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>supplydemand: reviewIndex</title></head>
<body>
<h1>supplydemand: reviewIndex</h1>
<p>classes: <#if pntreeList??><#list pntreeList as p>${(p.pntreeCode)!}=${(p.pntreeName)!} </#list></#if></p>
<#if merberList??><p>members: <#list merberList as m>${(m.merberCode)!}=${(m.merberCompname)!} </#list></p></#if>
<p>parentPntree: ${parentPntree!} childPntree: <#if childPntree?is_string>${childPntree}</#if></p>
<#if info??><p>view only</p></#if>
<p>goods: ${(goods.goodsName)!} ${(goods.pntreeCode)!} ${(goods.goodsRemark)!} dataOpbillstate: ${(goods.dataOpbillstate)!}</p>
<form action="updateResourceState.json" onsubmit="return send(this)">
<input type="hidden" name="goodsId" value="${(goods.goodsId)!}"/>
<p><label>state <input name="state"/></label> <button>review</button></p>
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
