<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>goods: goodslist</title></head>
<body>
<h1>goods: goodslist</h1>
<p id="classes"><#if pntreelist??><#list pntreelist as p><a href="goodslist?pntreeCode=${(p.pntreeCode)!}">${(p.pntreeName)!}</a> </#list></#if></p>
<form action="getgoodslist.json" onsubmit="return send(this)"><p><label>pntreeCode <input name="pntreeCode" value="${pntreeCode!}"/></label> <button>list</button></p></form>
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
