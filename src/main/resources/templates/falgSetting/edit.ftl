<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>flag settings</title></head>
<body>
<#assign bean = (falgSettingReBean!"{}")?eval_json>
<h1>flag settings: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>memberMname <input name="memberMname" value="${bean.memberMname!}"/></label></p>
<p><label>memberMcode <input name="memberMcode" value="${bean.memberMcode!}"/></label></p>
<p><label>flagSettingId <input name="flagSettingId" value="${bean.flagSettingId!}"/></label></p>
<p><label>flagSettingCode <input name="flagSettingCode" value="${bean.flagSettingCode!}"/></label></p>
<p><label>flagSettingScope <input name="flagSettingScope" value="${bean.flagSettingScope!}"/></label></p>
<p><label>flagSettingType <input name="flagSettingType" value="${bean.flagSettingType!}"/></label></p>
<p><label>channelCode <input name="channelCode" value="${bean.channelCode!}"/></label></p>
<p><label>channelName <input name="channelName" value="${bean.channelName!}"/></label></p>
<p><label>goodsClass <input name="goodsClass" value="${bean.goodsClass!}"/></label></p>
<p><label>flagSettingInfo <input name="flagSettingInfo" value="${bean.flagSettingInfo!}"/></label></p>
<p><label>flagSettingPro <input name="flagSettingPro" value="${bean.flagSettingPro!}"/></label></p>
<p><label>flagSettingPro1 <input name="flagSettingPro1" value="${bean.flagSettingPro1!}"/></label></p>
<p><label>flagSettingPro2 <input name="flagSettingPro2" value="${bean.flagSettingPro2!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${bean.tenantCode!}"/></label></p>
<p><label>dataState <input name="dataState" value="${bean.dataState!}"/></label></p>
<p><label>memo <input name="memo" value="${bean.memo!}"/></label></p>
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
