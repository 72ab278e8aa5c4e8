<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>task members</title></head>
<body>
<#assign bean = (taskMmReBean!"{}")?eval_json>
<h1>task members: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>tmmId <input name="tmmId" value="${bean.tmmId!}"/></label></p>
<p><label>tmmCode <input name="tmmCode" value="${bean.tmmCode!}"/></label></p>
<p><label>taskCode <input name="taskCode" value="${bean.taskCode!}"/></label></p>
<p><label>userCode <input name="userCode" value="${bean.userCode!}"/></label></p>
<p><label>userName <input name="userName" value="${bean.userName!}"/></label></p>
<p><label>tokerNum <input name="tokerNum" value="${bean.tokerNum!}"/></label></p>
<p><label>memo <input name="memo" value="${bean.memo!}"/></label></p>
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
