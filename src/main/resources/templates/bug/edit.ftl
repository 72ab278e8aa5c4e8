<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>bugs</title></head>
<body>
<#assign bean = (bugReBean!"{}")?eval_json>
<h1>bugs: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>bugId <input name="bugId" value="${bean.bugId!}"/></label></p>
<p><label>bugTitle <input name="bugTitle" value="${bean.bugTitle!}"/></label></p>
<p><label>bugSort <input name="bugSort" value="${bean.bugSort!}"/></label></p>
<p><label>bugType <input name="bugType" value="${bean.bugType!}"/></label></p>
<p><label>bugDir <input name="bugDir" value="${bean.bugDir!}"/></label></p>
<p><label>bugTag <input name="bugTag" value="${bean.bugTag!}"/></label></p>
<p><label>bugTel <input name="bugTel" value="${bean.bugTel!}"/></label></p>
<p><label>bugQq <input name="bugQq" value="${bean.bugQq!}"/></label></p>
<p><label>bugEmail <input name="bugEmail" value="${bean.bugEmail!}"/></label></p>
<p><label>bugOther <input name="bugOther" value="${bean.bugOther!}"/></label></p>
<p><label>userCode <input name="userCode" value="${bean.userCode!}"/></label></p>
<p><label>userName <input name="userName" value="${bean.userName!}"/></label></p>
<p><label>bugContent <input name="bugContent" value="${bean.bugContent!}"/></label></p>
<p><label>bugSortStr <input name="bugSortStr" value="${bean.bugSortStr!}"/></label></p>
<p><label>bugTagStr <input name="bugTagStr" value="${bean.bugTagStr!}"/></label></p>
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
