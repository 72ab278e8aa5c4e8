<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>channels</title></head>
<body>
<h1>channels: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>asileId <input name="asileId"/></label></p>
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
