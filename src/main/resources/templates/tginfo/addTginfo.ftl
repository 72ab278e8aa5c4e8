<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>sites</title></head>
<body>
<h1>sites: add</h1>
<form action="addSave.json" enctype="multipart/form-data" onsubmit="return send(this)">
<p><label>tginfoCode <input name="tginfoCode"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>dataOpbillstate <input name="dataOpbillstate"/></label></p>
<p><label>mmodelCode <input name="mmodelCode"/></label></p>
<p><label>memberMcode <input name="memberMcode"/></label></p>
<p><label>memberMname <input name="memberMname"/></label></p>
<p><label>oauthEnvCode <input name="oauthEnvCode"/></label></p>
<p><label>tginfoType <input name="tginfoType"/></label></p>
<p><label>proappCode <input name="proappCode"/></label></p>
<p><label>channelCode <input name="channelCode"/></label></p>
<p><label>tginfoName <input name="tginfoName"/></label></p>
<p><label>tginfoCompanyurl <input name="tginfoCompanyurl"/></label></p>
<p><label>tginfoExchangeurl <input name="tginfoExchangeurl"/></label></p>
<p><label>tginfoIoc <input name="tginfoIoc"/></label></p>
<p><label>tginfoWeixinUrl <input name="tginfoWeixinUrl"/></label></p>
<p><label>tginfoUrl <input name="tginfoUrl"/></label></p>
<p><label>tginfoUrl1 <input name="tginfoUrl1"/></label></p>
<p><label>tginfoUrl2 <input name="tginfoUrl2"/></label></p>
<p><label>tginfoKey <input name="tginfoKey"/></label></p>
<p><label>tginfoFoot <input name="tginfoFoot"/></label></p>
<p><label>tginfoDecription <input name="tginfoDecription"/></label></p>
<p><label>tginfoScope <input name="tginfoScope"/></label></p>
<p><label>memberCode <input name="memberCode"/></label></p>
<p><label>memberName <input name="memberName"/></label></p>
<p><label>tginfoLink <input name="tginfoLink"/></label></p>
<p><label>goodsClass <input name="goodsClass"/></label></p>
<p><label>channelName <input name="channelName"/></label></p>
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
