<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>mapping: brandmapping</title></head>
<body>
<h1>mapping: brandmapping</h1>
<form action="getMappingOutside.json" onsubmit="return send(this)">
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>mappingSystem <input name="mappingSystem"/></label></p>
<p><label>mappingType <input name="mappingType"/></label></p>
<p><label>mappingLocal <input name="mappingLocal"/></label></p>
<p><button>query</button></p>
</form>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>mappingSystem <input name="mappingSystem"/></label></p>
<p><label>mappingType <input name="mappingType"/></label></p>
<p><label>mappingLocal <input name="mappingLocal"/></label></p>
<p><label>mappingOutside <input name="mappingOutside"/></label></p>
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
