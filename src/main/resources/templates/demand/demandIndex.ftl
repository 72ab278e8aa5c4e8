<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>demand: demandIndex</title></head>
<body>
<h1>demand: demandIndex</h1>
<p>classes: <#if pntreeList??><#list pntreeList as p>${(p.pntreeCode)!}=${(p.pntreeName)!} </#list></#if></p>
<#if merberList??><p>members: <#list merberList as m>${(m.merberCode)!}=${(m.merberCompname)!} </#list></p></#if>
<p>parentPntree: ${parentPntree!} childPntree: <#if childPntree?is_string>${childPntree}</#if></p>
<#if info??><p>view only</p></#if>
<form action="saveDemand.json" onsubmit="return send(this)">
<input type="hidden" name="state" value="${state!}"/>
<input type="hidden" name="goodsId" value="${(goods.goodsId)!}"/>
<p><label>goodsName <input name="goodsName" value="${(goods.goodsName)!}"/></label></p>
<p><label>goodsType <input name="goodsType" value="${(goods.goodsType)!}"/></label></p>
<p><label>pntreeCode <input name="pntreeCode" value="${(goods.pntreeCode)!}"/></label></p>
<p><label>memberName <input name="memberName" value="${(goods.memberName)!}"/></label></p>
<p><label>goodsNum <input name="goodsNum" value="${(goods.goodsNum)!}"/></label></p>
<p><label>pricesetNprice <input name="pricesetNprice" value="${(goods.pricesetNprice)!}"/></label></p>
<p><label>goodsRemark <input name="goodsRemark" value="${(goods.goodsRemark)!}"/></label></p>
<p>dataOpbillstate: ${(goods.dataOpbillstate)!}</p>
<p><button>save</button></p>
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
