<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>permissions</title></head>
<body>
<#assign bean = (permissionReBean!"{}")?eval_json>
<h1>permissions: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>permissionId <input name="permissionId" value="${bean.permissionId!}"/></label></p>
<p><label>permissionCode <input name="permissionCode" value="${bean.permissionCode!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${bean.appmanageIcode!}"/></label></p>
<p><label>permissionName <input name="permissionName" value="${bean.permissionName!}"/></label></p>
<p><label>permissionParentCode <input name="permissionParentCode" value="${bean.permissionParentCode!}"/></label></p>
<p><label>permissionSort <input name="permissionSort" value="${bean.permissionSort!}"/></label></p>
<p><label>permissionType <input name="permissionType" value="${bean.permissionType!}"/></label></p>
<p><label>permissionMenuShow <input name="permissionMenuShow" value="${bean.permissionMenuShow!}"/></label></p>
<p><label>permissionJspath <input name="permissionJspath" value="${bean.permissionJspath!}"/></label></p>
<p><label>permissionAction <input name="permissionAction" value="${bean.permissionAction!}"/></label></p>
<p><label>permissionMenuType <input name="permissionMenuType" value="${bean.permissionMenuType!}"/></label></p>
<p><label>permissionOrder <input name="permissionOrder" value="${bean.permissionOrder!}"/></label></p>
<p><label>permissionRemark <input name="permissionRemark" value="${bean.permissionRemark!}"/></label></p>
<p><label>permissionFeeFlag <input name="permissionFeeFlag" value="${bean.permissionFeeFlag!}"/></label></p>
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
