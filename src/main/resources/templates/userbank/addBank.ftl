<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>userbank: addBank</title></head>
<body>
<h1>userbank: addBank</h1>
<p>userRelname: ${userRelname!}</p>
<p>userCoid: ${userCoid!}</p>
<form action="addSave" onsubmit="return send(this)">
<p><select name="bankCode"><#if bankList??><#list bankList as k><option value="${(k.channelCode)!}">${(k.channelCode)!} ${(k.channelName)!}</option></#list></#if></select></p>
<p><label>userbankName <input name="userbankName"/></label></p>
<p><label>userbankNo <input name="userbankNo"/></label></p>
<p><label>userbankPhone <input name="userbankPhone"/></label></p>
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
