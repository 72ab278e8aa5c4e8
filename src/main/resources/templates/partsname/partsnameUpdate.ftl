<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>partsname: partsnameUpdate</title></head>
<body>
<h1>partsname: partsnameUpdate</h1>
<form action="updatePartsname.json" onsubmit="return send(this)">
<p><label>partsnameId <input name="partsnameId" value="${(partsname.partsnameId)!}"/></label></p>
<p><label>partsnameCode <input name="partsnameCode" value="${(partsname.partsnameCode)!}"/></label></p>
<p><label>partsnameName <input name="partsnameName" value="${(partsname.partsnameName)!}"/></label></p>
<p><label>pntreeCode <input name="pntreeCode" value="${(partsname.pntreeCode)!}"/></label></p>
<p><label>pntreeName <input name="pntreeName" value="${(partsname.pntreeName)!}"/></label></p>
<p><label>partsnameRemark <input name="partsnameRemark" value="${(partsname.partsnameRemark)!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${(partsname.tenantCode)!}"/></label></p>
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
