<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>demand: demandList</title></head>
<body>
<h1>demand: demandList</h1>
<#if selectState??><p>selectState: ${selectState}</p></#if>
<#if ddlist??><p>states: <#list ddlist as d>${(d.ddCode)!}=${(d.ddValue)!} </#list></p></#if>
<p><a href="demandIndex">add</a></p>
<table id="resourcelist"><#if resourcelist??><#list resourcelist as g><tr><td>${(g.goodsId)!}</td><td>${(g.goodsCode)!}</td><td>${(g.goodsName)!}</td><td>${(g.goodsPro)!}</td><td>${(g.dataOpbillstate)!}</td></tr></#list></#if></table>
<form action="updateDemandState.json" onsubmit="return send(this)">
<p><label>goodsId <input name="goodsId"/></label> <label>state <input name="state"/></label> <button>set state</button></p>
</form>
<form action="deleteDemand.json" onsubmit="return send(this)">
<p><label>goodsId <input name="goodsId"/></label> <button>delete</button></p>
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
