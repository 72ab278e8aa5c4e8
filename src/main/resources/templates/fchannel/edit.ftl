<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>file channels</title></head>
<body>
<#assign bean = (fchannelReBean!"{}")?eval_json>
<h1>file channels: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>fchannelId <input name="fchannelId" value="${bean.fchannelId!}"/></label></p>
<p><label>fchannelCode <input name="fchannelCode" value="${bean.fchannelCode!}"/></label></p>
<p><label>fchannelName <input name="fchannelName" value="${bean.fchannelName!}"/></label></p>
<p><label>fileSort <input name="fileSort" value="${bean.fileSort!}"/></label></p>
<p><label>fchannelType <input name="fchannelType" value="${bean.fchannelType!}"/></label></p>
<p><label>fchannelPush <input name="fchannelPush" value="${bean.fchannelPush!}"/></label></p>
<p><label>fchannelPath <input name="fchannelPath" value="${bean.fchannelPath!}"/></label></p>
<p><label>fchannelFilename <input name="fchannelFilename" value="${bean.fchannelFilename!}"/></label></p>
<p><label>fchannelUrl <input name="fchannelUrl" value="${bean.fchannelUrl!}"/></label></p>
<p><label>fchannelPort <input name="fchannelPort" value="${bean.fchannelPort!}"/></label></p>
<p><label>fchannelUser <input name="fchannelUser" value="${bean.fchannelUser!}"/></label></p>
<p><label>fchannelPasswd <input name="fchannelPasswd" value="${bean.fchannelPasswd!}"/></label></p>
<p><label>fchannelParam <input name="fchannelParam" value="${bean.fchannelParam!}"/></label></p>
<p><label>fchannelRemark <input name="fchannelRemark" value="${bean.fchannelRemark!}"/></label></p>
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
