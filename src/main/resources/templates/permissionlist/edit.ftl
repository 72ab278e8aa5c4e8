<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>permission url entries</title></head>
<body>
<#assign bean = (permissionlistReBean!"{}")?eval_json>
<h1>permission url entries: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>permissionListId <input name="permissionListId" value="${bean.permissionListId!}"/></label></p>
<p><label>permissionListCode <input name="permissionListCode" value="${bean.permissionListCode!}"/></label></p>
<p><label>memo <input name="memo" value="${bean.memo!}"/></label></p>
<p><label>dataState <input name="dataState" value="${bean.dataState!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${bean.tenantCode!}"/></label></p>
<p><label>permissionCode <input name="permissionCode" value="${bean.permissionCode!}"/></label></p>
<p><label>permissionListAction <input name="permissionListAction" value="${bean.permissionListAction!}"/></label></p>
<p><label>permissionListMethod <input name="permissionListMethod" value="${bean.permissionListMethod!}"/></label></p>
<p><label>permissionListName <input name="permissionListName" value="${bean.permissionListName!}"/></label></p>
<p><label>permissionListSort <input name="permissionListSort" value="${bean.permissionListSort!}"/></label></p>
<p><label>permissionListType <input name="permissionListType" value="${bean.permissionListType!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${bean.appmanageIcode!}"/></label></p>
<p><label>permissionListJspath <input name="permissionListJspath" value="${bean.permissionListJspath!}"/></label></p>
<p><label>permissionListCache <input name="permissionListCache" value="${bean.permissionListCache!}"/></label></p>
<p><label>permissionLogNno <input name="permissionLogNno" value="${bean.permissionLogNno!}"/></label></p>
<p><label>permissionLogSno <input name="permissionLogSno" value="${bean.permissionLogSno!}"/></label></p>
<p><label>permissionLogStart <input name="permissionLogStart" value="${bean.permissionLogStart!}"/></label></p>
<p><label>permissionLogEnd <input name="permissionLogEnd" value="${bean.permissionLogEnd!}"/></label></p>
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
