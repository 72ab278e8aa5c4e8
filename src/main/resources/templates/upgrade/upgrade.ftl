<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>device upgrade</title></head>
<body>
<h1>device upgrade</h1>
<form id="upgrade" onsubmit="return send(this)">
<p><label>deviceCode <input name="deviceCode"/></label> <label>upgradeType <select name="upgradeType"><option value="1">server</option><option value="2">local</option></select></label>
<label>firmware <input type="file" name="file"/></label> <button>upload and upgrade</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch("from/save.json", {method: "POST", body: new FormData(form)})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
