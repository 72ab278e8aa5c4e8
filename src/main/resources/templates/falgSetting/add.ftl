<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>flag settings</title></head>
<body>
<h1>flag settings: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>memberMname <input name="memberMname"/></label></p>
<p><label>memberMcode <input name="memberMcode"/></label></p>
<p><label>flagSettingId <input name="flagSettingId"/></label></p>
<p><label>flagSettingCode <input name="flagSettingCode"/></label></p>
<p><label>flagSettingScope <input name="flagSettingScope"/></label></p>
<p><label>flagSettingType <input name="flagSettingType"/></label></p>
<p><label>channelCode <input name="channelCode"/></label></p>
<p><label>channelName <input name="channelName"/></label></p>
<p><label>goodsClass <input name="goodsClass"/></label></p>
<p><label>flagSettingInfo <input name="flagSettingInfo"/></label></p>
<p><label>flagSettingPro <input name="flagSettingPro"/></label></p>
<p><label>flagSettingPro1 <input name="flagSettingPro1"/></label></p>
<p><label>flagSettingPro2 <input name="flagSettingPro2"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>dataState <input name="dataState"/></label></p>
<p><label>memo <input name="memo"/></label></p>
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
