<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>spu: spuUpdate</title></head>
<body>
<h1>spu: spuUpdate</h1>
<form action="updateSpu.json" onsubmit="return send(this)">
<p><label>spuId <input name="spuId" value="${(spu.spuId)!}"/></label></p>
<p><label>spuCode <input name="spuCode" value="${(spu.spuCode)!}"/></label></p>
<p><label>spuName <input name="spuName" value="${(spu.spuName)!}"/></label></p>
<p><label>pntreeCode <input name="pntreeCode" value="${(spu.pntreeCode)!}"/></label></p>
<p><label>brandCode <input name="brandCode" value="${(spu.brandCode)!}"/></label></p>
<p><label>specCodes <input name="specCodes"/></label></p>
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
