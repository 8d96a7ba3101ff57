/*
 * Runs dynamic data authentication over a shared PBOC session and tag map. It marks offline
 * authentication in the map, sets a TSI bit, and then runs three Authentication stages in order,
 * stopping at the first failure.
 */
package Utils;

import Log.BTCLogManager;

import com.symetor.pboc.Authentication;
import com.symetor.pboc.PBOC;
import com.symetor.pboc.TagLengthValue;
import com.symetor.pboc.UpdateOperateResult;

import java.util.Map;

public class DDAuthentication {

	private DataAuthentication da = new DataAuthentication();
	
	protected Map<String,TagLengthValue> Tag_Set = null;
	protected PBOC pboc = null;
	
	public DDAuthentication(PBOC pboc,Map<String,TagLengthValue> Tag_Set)
	{
		
		this.pboc = pboc;
		this.Tag_Set = Tag_Set;
	}
	
	public String performDDA() throws Exception {

		// "0000" is returned only when all three stages pass; any failure sets a TVR bit through
		// updateTVR(Tag_Set, 1, 4) and returns empty text.
		String SDAresult = "0000";
		
		// This writes into the caller's map, so the off_lineauthen value 2 stays there after the
		// call.
		Tag_Set.put("off_lineauthen", new TagLengthValue("", Integer.toString(2), ""));  //默认脱机支持

		Authentication auth = new Authentication(pboc, Tag_Set);
		
		BTCLogManager.logI("DDA     应用生效日期 ="+"["+CommonHandle.getTagValue("5F25", Tag_Set)+"]");
		
		//设置TSI（双位变量） -3-
		UpdateOperateResult.updateTSI(Tag_Set, 1, 8);
		
		//-4 DDA processing -5- perform DDA
		BTCLogManager.logI("DDA    begin  发卡行证书处理");
		
		if(!auth.performAuthentication(0, 2))//执行发卡行证书处理
		{
			UpdateOperateResult.updateTVR(Tag_Set, 1, 4);
			SDAresult = "";
		}
		else{
			
			//-6- perform DDA
			BTCLogManager.logI("DDA    end  发卡行证书处理");
			
			BTCLogManager.logI("DDA    begin  IC卡证书处理");
			
			if(!auth.performAuthentication(1, 2))//执行 IC 卡证书处理
			{
				UpdateOperateResult.updateTVR(Tag_Set, 1, 4);
				
				SDAresult = "";
			}
			else{
				
				//-8- perform DDA
				BTCLogManager.logI("DDA    end  IC卡证书处理");
				
				BTCLogManager.logI("DDA    bengin  动态签名处理");
				
				if(!auth.performAuthentication(2, 2))//执行动态签名验证
				{
					UpdateOperateResult.updateTVR(Tag_Set, 1, 4);
					
					SDAresult = "";
				}
				
				//-10- perform DDA
				BTCLogManager.logI("DDA    end  动态签名处理");
			}
		}
			
		return SDAresult;
	}
}
