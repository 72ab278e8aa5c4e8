<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>applications</title></head>
<body>
<#assign bean = (appmanageReBean!"{}")?eval_json>
<h1>applications: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>appmanageId <input name="appmanageId" value="${bean.appmanageId!}"/></label></p>
<p><label>appmanageName <input name="appmanageName" value="${bean.appmanageName!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${bean.appmanageIcode!}"/></label></p>
<p><label>appmanageAppkey <input name="appmanageAppkey" value="${bean.appmanageAppkey!}"/></label></p>
<p><label>appmanageSecretkey <input name="appmanageSecretkey" value="${bean.appmanageSecretkey!}"/></label></p>
<p><label>appmanageType <input name="appmanageType" value="${bean.appmanageType!}"/></label></p>
<p><label>appmanageFwtype <input name="appmanageFwtype" value="${bean.appmanageFwtype!}"/></label></p>
<p><label>appmanageApptype <input name="appmanageApptype" value="${bean.appmanageApptype!}"/></label></p>
<p><label>appmanageInproxy <input name="appmanageInproxy" value="${bean.appmanageInproxy!}"/></label></p>
<p><label>appmanageOutproxy <input name="appmanageOutproxy" value="${bean.appmanageOutproxy!}"/></label></p>
<p><label>appmanageRouterinurl <input name="appmanageRouterinurl" value="${bean.appmanageRouterinurl!}"/></label></p>
<p><label>appmanageApiinurl <input name="appmanageApiinurl" value="${bean.appmanageApiinurl!}"/></label></p>
<p><label>appmanageRouterouturl <input name="appmanageRouterouturl" value="${bean.appmanageRouterouturl!}"/></label></p>
<p><label>appmanageApiouturl <input name="appmanageApiouturl" value="${bean.appmanageApiouturl!}"/></label></p>
<p><label>appmanagePicurl <input name="appmanagePicurl" value="${bean.appmanagePicurl!}"/></label></p>
<p><label>appmanagePicpath <input name="appmanagePicpath" value="${bean.appmanagePicpath!}"/></label></p>
<p><label>appmanageExtappcode <input name="appmanageExtappcode" value="${bean.appmanageExtappcode!}"/></label></p>
<p><label>userCode <input name="userCode" value="${bean.userCode!}"/></label></p>
<p><label>appmanageTesturl <input name="appmanageTesturl" value="${bean.appmanageTesturl!}"/></label></p>
<p><label>appmanagePicode <input name="appmanagePicode" value="${bean.appmanagePicode!}"/></label></p>
<p><label>appmanageUrlsuffix <input name="appmanageUrlsuffix" value="${bean.appmanageUrlsuffix!}"/></label></p>
<p><label>appmanageRicode <input name="appmanageRicode" value="${bean.appmanageRicode!}"/></label></p>
<p><label>appmanageSource <input name="appmanageSource" value="${bean.appmanageSource!}"/></label></p>
<p><label>dataStateOld <input name="dataStateOld" value="${bean.dataStateOld!}"/></label></p>
<p><label>appmanageCallurl <input name="appmanageCallurl" value="${bean.appmanageCallurl!}"/></label></p>
<p><label>appmanageTestcallurl <input name="appmanageTestcallurl" value="${bean.appmanageTestcallurl!}"/></label></p>
<p><label>routerDire <input name="routerDire" value="${bean.routerDire!}"/></label></p>
<p><label>uid <input name="uid" value="${bean.uid!}"/></label></p>
<p><label>royaltyType <input name="royaltyType" value="${bean.royaltyType!}"/></label></p>
<p><label>royaltyValue <input name="royaltyValue" value="${bean.royaltyValue!}"/></label></p>
<p><label>platformType <input name="platformType" value="${bean.platformType!}"/></label></p>
<p><label>memberCode <input name="memberCode" value="${bean.memberCode!}"/></label></p>
<p><label>memberName <input name="memberName" value="${bean.memberName!}"/></label></p>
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
