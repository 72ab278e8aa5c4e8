<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>sites</title></head>
<body>
<h1>sites: edit</h1>
<#assign raw = cmsTginfoDomain!"{}">
<#assign bean = raw?is_hash?then(raw, raw?eval_json)>
<form action="editSave.json" enctype="multipart/form-data" onsubmit="return send(this)">
<p><label>tginfoId <input name="tginfoId" value="${(bean.tginfoId)!}"/></label></p>
<p><label>tginfoCode <input name="tginfoCode" value="${(bean.tginfoCode)!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${(bean.appmanageIcode)!}"/></label></p>
<p><label>dataOpbillstate <input name="dataOpbillstate" value="${(bean.dataOpbillstate)!}"/></label></p>
<p><label>mmodelCode <input name="mmodelCode" value="${(bean.mmodelCode)!}"/></label></p>
<p><label>memberMcode <input name="memberMcode" value="${(bean.memberMcode)!}"/></label></p>
<p><label>memberMname <input name="memberMname" value="${(bean.memberMname)!}"/></label></p>
<p><label>oauthEnvCode <input name="oauthEnvCode" value="${(bean.oauthEnvCode)!}"/></label></p>
<p><label>tginfoType <input name="tginfoType" value="${(bean.tginfoType)!}"/></label></p>
<p><label>proappCode <input name="proappCode" value="${(bean.proappCode)!}"/></label></p>
<p><label>channelCode <input name="channelCode" value="${(bean.channelCode)!}"/></label></p>
<p><label>tginfoName <input name="tginfoName" value="${(bean.tginfoName)!}"/></label></p>
<p><label>tginfoCompanyurl <input name="tginfoCompanyurl" value="${(bean.tginfoCompanyurl)!}"/></label></p>
<p><label>tginfoExchangeurl <input name="tginfoExchangeurl" value="${(bean.tginfoExchangeurl)!}"/></label></p>
<p><label>tginfoIoc <input name="tginfoIoc" value="${(bean.tginfoIoc)!}"/></label></p>
<p><label>tginfoWeixinUrl <input name="tginfoWeixinUrl" value="${(bean.tginfoWeixinUrl)!}"/></label></p>
<p><label>tginfoUrl <input name="tginfoUrl" value="${(bean.tginfoUrl)!}"/></label></p>
<p><label>tginfoUrl1 <input name="tginfoUrl1" value="${(bean.tginfoUrl1)!}"/></label></p>
<p><label>tginfoUrl2 <input name="tginfoUrl2" value="${(bean.tginfoUrl2)!}"/></label></p>
<p><label>tginfoKey <input name="tginfoKey" value="${(bean.tginfoKey)!}"/></label></p>
<p><label>tginfoFoot <input name="tginfoFoot" value="${(bean.tginfoFoot)!}"/></label></p>
<p><label>tginfoDecription <input name="tginfoDecription" value="${(bean.tginfoDecription)!}"/></label></p>
<p><label>tginfoScope <input name="tginfoScope" value="${(bean.tginfoScope)!}"/></label></p>
<p><label>memberCode <input name="memberCode" value="${(bean.memberCode)!}"/></label></p>
<p><label>memberName <input name="memberName" value="${(bean.memberName)!}"/></label></p>
<p><label>tginfoLink <input name="tginfoLink" value="${(bean.tginfoLink)!}"/></label></p>
<p><label>goodsClass <input name="goodsClass" value="${(bean.goodsClass)!}"/></label></p>
<p><label>channelName <input name="channelName" value="${(bean.channelName)!}"/></label></p>
<p><label>file <input type="file" name="file"/></label></p>
<p><button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	var body = form.enctype == "multipart/form-data" ? new FormData(form) : new URLSearchParams(new FormData(form));
	fetch(form.getAttribute("action"), {method: "POST", body: body})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
