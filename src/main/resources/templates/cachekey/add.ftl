<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cache keys</title></head>
<body>
<h1>cache keys: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>cachekeyId <input name="cachekeyId"/></label></p>
<p><label>cachekeyCode <input name="cachekeyCode"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>memo <input name="memo"/></label></p>
<p><label>dataState <input name="dataState"/></label></p>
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
