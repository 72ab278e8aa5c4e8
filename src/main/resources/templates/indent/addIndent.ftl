<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>indent: addIndent</title></head>
<body>
<h1>indent: addIndent</h1>
<p>stations: <#if station??><#list station as m>${(m.merberCode)!}=${(m.merberName)!} </#list></#if></p>
<p>suppliers: <#if supplier??><#list supplier as m>${(m.merberCode)!}=${(m.merberName)!} </#list></#if></p>
<form action="saveIndent.json" onsubmit="return send(this)">
<p><label>memberBcode <input name="memberBcode"/></label> <label>memberName <input name="memberName"/></label></p>
<p><label>skuCodes <input name="skuCodes"/></label> <label>goodsNums <input name="goodsNums"/></label> <button>save order</button></p>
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
