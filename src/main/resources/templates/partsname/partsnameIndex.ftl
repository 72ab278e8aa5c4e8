<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>partsname: partsnameIndex</title></head>
<body>
<h1>partsname: partsnameIndex</h1>
<p><select name="pntrees"><#if pntreeList??><#list pntreeList as p><option value="${(p.pntreeCode)!}">${(p.pntreeName)!}</option></#list></#if></select></p>
<form action="addPartsname.json" onsubmit="return send(this)">
<p><label>partsnameCode <input name="partsnameCode"/></label></p>
<p><label>partsnameName <input name="partsnameName"/></label></p>
<p><label>pntreeCode <input name="pntreeCode"/></label></p>
<p><label>pntreeName <input name="pntreeName"/></label></p>
<p><label>partsnameRemark <input name="partsnameRemark"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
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
