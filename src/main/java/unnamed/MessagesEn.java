/*
 * Holds the English UI text as four public static string arrays read by index: dialog labels and
 * help text, request status lines, error messages indexed by error number, and two error-code
 * labels. The two Chinese message classes have arrays with the same names, lengths and index
 * order, so an index chosen for one language reads the matching text in the others.
 */
package unnamed;

/**
 * 英文资源
 *
 */

public class MessagesEn {
	
	/**
	 * Fourteen dialog texts at indices 0 to 13. Index 0 is an HTML fragment with a link, and index
	 * 1 is the same link as a bare string. Entries 12 and 13 are newline-separated tips, and 13 is
	 * 12 without its fourth tip.
	 */
	public static String[] dialogStrings = new String[]{
		"Powered by <a href=\"http://docs.example/msc/help.html\">ExampleCo</a> ",   //0
    	"http://docs.example/msc/help.html", //1
    	"I know",   //2
    	"Details",     //3
    	"Cancel",       //4
    	"Done",     //5
    	"Settings",      //6
    	"More",          //7
    	"Restart",         //8
     	"Retry",            // 9
      	"Replay",         //10
      	"Request result",     //11
    	"1.Please keep moderate speech\n2.Away from mic about 10 centimeters\n3.Please use it in a relative quiet environment\n4.Severel words can be once",    //12
    	"1.Please keep moderate speech\n2.Away from mic about 10 centimeters\n3.Please use it in a relative quiet environment\n"    //13
    };
	
	
	/**
	 * Eight status lines at indices 0 to 7, naming stages of a request: help, connecting,
	 * listening, getting results or audio, error, the speech-synthesis title and uploading.
	 */
	public static String[] statusStrings = new String[]{
    	"Help",    		//0
    	"Connecting server...",       //1
    	"Speak now",             //2
    	"Getting result...",     //3
    	"Getting audio...",         //4
    	"Error",                    //5
    	"ExampleCo TTS",         //6
    	"Uploading data",      // 7
    	
    };
	
	
	/**
	 * Index 0 is an empty placeholder, so error number n sits at index n; for example, number 11
	 * reads "No speech detected". The last index is 67, so a lookup with a number above 67 or
	 * below 0 throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] errorStrings = new String[]{
		"", // Placeholder
	    "Network failure",
	    "Connect timeout",
	    "Invalid network connection",
	    "Permission denied",
	    "Invalid result",
	    "Connect to server failed",
	    "Invalid parameter",
	    
	    "Unexpected error", //8
	    "Recording failed", //9
	    "No match", //10
	    "No speech detected", //11
	    "Coding error", //12
	    "Invalid text", //13
	    "Open file failed",   //14
	    "Audioplayer error",  //15
	    "Out of memory",      //16
	    "Text overflow",       //17
	    "Login check failed",   //18
	    "Network is busy",      //19
	    "Invalid data",        //20       	
	    "Invalid grammar",     //21
	    "Local resource failed",    //22         
	    "invalid user",             //23      
	    "invalid password",         //24       
	    "Permission denied VoiceApp",  //25
	    "Browser not installed",       //26
	    "engine busy,please wait",     // 27
	    "engine init fail",            // 28
	    "engine not installed",        //  29
	    "local engine error",          //  30
	    "script error",                //  31
	    "invalid authorization",       // 32
	    
	    "No picture detected",  //33
	    "Picture no content",   //34
	    "Silent or low volume",
	    "Noisy or short audio",
	    "Not paper data",
	    "Wrong paper content",
	    "Wrong audio format",
	    "Other data exception",
	    "Wrong paper format",
	    "Exist unlisted word" ,  //42     
	    "Face not detected",    	
	    "Face inclined to left",   
	   	"Face inclined to right",    
	    "Face clockwise rotated",    
	    "Face anti-clockwise rotated",
	    "Wrong image size",            
	    "Abnormal illumination",	 
	    "Face occultation",			//50    
     	"Invalid model",		    //51
	    "Illegal input type",        
	    "Incomplete input",
	    "Too much input data",
	    "Kernel exception",
	    "Rgn exceeded 9",
	    "Truncated sonic wave",
	    "Too much noise",
	    "Low volume",
	    "Zero audio",
	    "Short audio",				//61
	    "Mismatching audio",		//62
	    "No enough audio",          //63    
	    "No model found in hbase",  //64
	    "Model not found",		  //65
	    "Model already existed",	//66
	    "Model is training",		//67
   
	};
	

	
	/**
	 * Index 0 holds the error-code label and index 1 a generic fallback message, the same text as
	 * errorStrings[8].
	 */
	public static String[] errorCodeStrings = new String []{
		"Error code",
        "Unexpected error",
	};

}
