<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>connection servers</title></head>
<body>
<#assign bean = (connServerReBean!"{}")?eval_json>
<h1>connection servers: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>connServerId <input name="connServerId" value="${bean.connServerId!}"/></label></p>
<p><label>connIcode <input name="connIcode" value="${bean.connIcode!}"/></label></p>
<p><label>connProtocol <input name="connProtocol" value="${bean.connProtocol!}"/></label></p>
<p><label>routerDire <input name="routerDire" value="${bean.routerDire!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${bean.appmanageIcode!}"/></label></p>
<p><label>appmanageIp <input name="appmanageIp" value="${bean.appmanageIp!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${bean.tenantCode!}"/></label></p>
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
