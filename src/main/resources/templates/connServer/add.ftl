<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>connection servers</title></head>
<body>
<h1>connection servers: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>connServerId <input name="connServerId"/></label></p>
<p><label>connIcode <input name="connIcode"/></label></p>
<p><label>connProtocol <input name="connProtocol"/></label></p>
<p><label>routerDire <input name="routerDire"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>appmanageIp <input name="appmanageIp"/></label></p>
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
