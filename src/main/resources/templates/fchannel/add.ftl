<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>file channels</title></head>
<body>
<h1>file channels: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>fchannelId <input name="fchannelId"/></label></p>
<p><label>fchannelCode <input name="fchannelCode"/></label></p>
<p><label>fchannelName <input name="fchannelName"/></label></p>
<p><label>fileSort <input name="fileSort"/></label></p>
<p><label>fchannelType <input name="fchannelType"/></label></p>
<p><label>fchannelPush <input name="fchannelPush"/></label></p>
<p><label>fchannelPath <input name="fchannelPath"/></label></p>
<p><label>fchannelFilename <input name="fchannelFilename"/></label></p>
<p><label>fchannelUrl <input name="fchannelUrl"/></label></p>
<p><label>fchannelPort <input name="fchannelPort"/></label></p>
<p><label>fchannelUser <input name="fchannelUser"/></label></p>
<p><label>fchannelPasswd <input name="fchannelPasswd"/></label></p>
<p><label>fchannelParam <input name="fchannelParam"/></label></p>
<p><label>fchannelRemark <input name="fchannelRemark"/></label></p>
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
