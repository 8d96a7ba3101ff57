/*
 * Holds the Traditional Chinese UI text in four public static arrays that match the other two
 * message classes in names, lengths and index order.
 */
package unnamed;

/**
 * 繁體中文资源
 *
 */

public class MessagesZhTw {
	/**
	 * Fourteen dialog texts at indices 0 to 13. Index 0 is the same English HTML fragment as in
	 * the English class, while the rest are Traditional Chinese. Entries 12 and 13 are
	 * newline-separated tips, and 13 lacks the fourth tip.
	 */
	public static String[] dialogStrings = new String[]{
    	"Powered by <a href=\"http://docs.example/msc/help.html\">ExampleCo</a> ",   //0
    	"http://docs.example/msc/help.html", //1
    	"知道了",   //2
    	"詳細",     //3
    	"取消",       //4
    	"說完了",     //5
    	"設置",      //6
    	"更多",          //7
    	"重新說話",         //8
     	"重試",            // 9
    	"錄音回放",         //10
    	"重新獲取結果",     //11
    	"1.請保持語速適中\n2.距離麥克風10釐米左右\n3.請在相對安靜環境下使用\n4.一次可以說幾句話哦",    //12
    	"1.請保持語速適中\n2.距離麥克風10釐米左右\n3.請在相對安靜環境下使用\n"    //13
    	
    };
	
	
	/**
	 * Eight status lines whose indices 0 to 7 line up with the status arrays of the other classes:
	 * the help label, connecting, listening, fetching content or audio, an error word, the
	 * speech-synthesis title and uploading.
	 */
	public static String[] statusStrings = new String[]{
    	"使用幫助",    		//0
    	"正在連接服務器...",       //1
    	"請說出內容",             //2
    	"正在獲取內容...",     //3
    	"正在獲取音頻...",         //4
    	"出錯",                    //5
    	"ExampleCo語音合成",      //6
    	"正在上傳數據",   //7
    	
    };
	
	
	/**
	 * 68 messages, with index 0 empty so that error number n maps to index n; for instance, number
	 * 42 reads the unlisted-word message even though that row has no index comment. Counting rows
	 * is the only thing that ties an index to its number, so adding or removing a row in the
	 * middle shifts every later message off its error number.
	 */
	public static String[] errorStrings = new String[]{
	    "", // Placeholder
	    "沒有檢查到網絡",
	    "網絡連接超時",
	    "網絡連接發生異常",
	    "未設置有效權限",
	    "無法解析的結果",
	    "無法連接服務，請檢查網絡",
	    "無效的參數",
	    
	    "發生未知錯誤",    //8
	    "啟動錄音失敗",    //9
	    "沒有匹配的結果",   //10
	    "您好像沒有說話哦",   //11
	    "無法支持的編碼格式",   //12
	    "無有效的文本信息",    //13
	    "無法讀寫文件",     //14
	    "播放音頻錯誤",     //15
	    "內存不足",         //16
	    "文本過長",                  //17
	    "用戶校驗失敗",        //18
	    "網絡繁忙，請稍後",     //19
	    "上傳數據格式不正確",     //20     
	    "未找到有效的語法文件",      //21
	    "無法找到本地資源",       //22 
	    "無效的用戶名",           //23     
	    "密碼錯誤",                 //24 
	    "未經授權的語音應用",        //25
	    "系統未安裝瀏覽器，請安裝后再查看",  //26
	    "引擎繁忙，請稍候",           //  27
	    "引擎初始化失敗",       //28
	    "組件未安裝",           //29
	    
      	"本地引擎錯誤",           // 30
      	"腳本運行錯誤",      // 31
      	"無效的授權",           // 32
      	
      	"您好像沒有傳圖片哦",  //33
      	"您的圖片中未檢測到內容",  //34
      	"無語音或音量太小",  //35
      	"信噪比低或有效語音過短",   //36   
      	"非試卷數據",              //37
      	"試卷內容有誤",            //38
      	"錄音格式有誤",             //39
      	"其他評測數據異常",             //40
      	"試卷格式有誤",             //41
      	"存在未登錄詞",             
      	"未檢測到人臉 ",           //43    
      	"人臉向左偏 ",              //44
     	"人臉向右偏 ",              //45
     	"人臉順時針旋轉",           //46
     	"人臉逆時針旋轉",           //47
     	"圖片尺寸錯誤",             //48
     	"圖片光照異常",             //49
     	"人臉被遮擋",              //50
     	"非法模型數據",                //51
     	"輸入數據類型非法",               //52
     	"輸入的數據不完整",           //53
     	"輸入的數據過多",               //54
     	"內核異常",                      //55
     	"rgn超過最大支持次數9",             //56
     	"音頻波形發生截幅",               //57
     	"太多噪音",                  //58
     	"聲音太小",                 //59
     	"沒檢測到音頻",               //60
     	"音頻太短",                 //61
     	"音頻內容與給定文本不壹致",     //62
     	"音頻長達不到自由說的要求",        //63
     	"聲紋模型數據在hbase中找不到",   //64
     	"未找到模型",                   //65
     	"模型已存在",                   //66 
     	"模型訓練中"                     //67
      		
	};


	/**
	 * Index 0 is the error-code label and index 1 is the unknown-error fallback, the same text as
	 * errorStrings[8] here.
	 */
	public static String[] errorCodeStrings = new String []{
		"錯誤碼",
        "發生未知錯誤",
	};


}
