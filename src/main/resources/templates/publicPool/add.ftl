<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>publicPool: add</title></head>
<body>
<h1>publicPool: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>publicPoolCode <input name="publicPoolCode"/></label></p>
<p><label>publicPoolName <input name="publicPoolName"/></label></p>
<p><label>publicPoolType <input name="publicPoolType"/></label></p>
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
