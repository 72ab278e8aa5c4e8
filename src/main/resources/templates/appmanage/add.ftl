<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>applications</title></head>
<body>
<h1>applications: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>appmanageId <input name="appmanageId"/></label></p>
<p><label>appmanageName <input name="appmanageName"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>appmanageAppkey <input name="appmanageAppkey"/></label></p>
<p><label>appmanageSecretkey <input name="appmanageSecretkey"/></label></p>
<p><label>appmanageType <input name="appmanageType"/></label></p>
<p><label>appmanageFwtype <input name="appmanageFwtype"/></label></p>
<p><label>appmanageApptype <input name="appmanageApptype"/></label></p>
<p><label>appmanageInproxy <input name="appmanageInproxy"/></label></p>
<p><label>appmanageOutproxy <input name="appmanageOutproxy"/></label></p>
<p><label>appmanageRouterinurl <input name="appmanageRouterinurl"/></label></p>
<p><label>appmanageApiinurl <input name="appmanageApiinurl"/></label></p>
<p><label>appmanageRouterouturl <input name="appmanageRouterouturl"/></label></p>
<p><label>appmanageApiouturl <input name="appmanageApiouturl"/></label></p>
<p><label>appmanagePicurl <input name="appmanagePicurl"/></label></p>
<p><label>appmanagePicpath <input name="appmanagePicpath"/></label></p>
<p><label>appmanageExtappcode <input name="appmanageExtappcode"/></label></p>
<p><label>userCode <input name="userCode"/></label></p>
<p><label>appmanageTesturl <input name="appmanageTesturl"/></label></p>
<p><label>appmanagePicode <input name="appmanagePicode"/></label></p>
<p><label>appmanageUrlsuffix <input name="appmanageUrlsuffix"/></label></p>
<p><label>appmanageRicode <input name="appmanageRicode"/></label></p>
<p><label>appmanageSource <input name="appmanageSource"/></label></p>
<p><label>dataStateOld <input name="dataStateOld"/></label></p>
<p><label>appmanageCallurl <input name="appmanageCallurl"/></label></p>
<p><label>appmanageTestcallurl <input name="appmanageTestcallurl"/></label></p>
<p><label>routerDire <input name="routerDire"/></label></p>
<p><label>uid <input name="uid"/></label></p>
<p><label>royaltyType <input name="royaltyType"/></label></p>
<p><label>royaltyValue <input name="royaltyValue"/></label></p>
<p><label>platformType <input name="platformType"/></label></p>
<p><label>memberCode <input name="memberCode"/></label></p>
<p><label>memberName <input name="memberName"/></label></p>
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
