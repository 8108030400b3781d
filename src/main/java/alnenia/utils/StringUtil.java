/*
 * String helpers for counting matches, collapsing repeated whitespace, length-based substrings and
 * shortened previews; reduceBlankLf relies on replaceStrUntil repeating each replacement until no
 * match remains.
 */
package alnenia.utils;

public class StringUtil {
   public static int getSubstringCount(String text, String substr){
      int i = 0, f = -1;
      // Each search starts one past the previous match, so overlapping hits count: "aaa" with "aa"
      // gives 2.
      while(!isEmpty(text) && (f = text.indexOf(substr, f + 1)) != -1)
         i++;
      return i;
   }
   /**
    * 判断字符串是否为空（null, ""）
    */
   public static boolean isEmpty(String str){
      return str == null || str.equals("");
   }
	 /**
	  * 替换连续的空白和回车。
	  */
   public static String reduceBlankLf(String content){
      content = replaceStrUntil(content, "  ", " ");      
      content = replaceStrUntil(content, "　　", "　");
      content = replaceStrUntil(content, "\t\t", "\t");
      // Line endings are normalized before blank lines collapse, so "\r\n\r\n" ends up as one
      // "\n".
      content = replaceStrUntil(content, "\r\n", "\n");
      content = replaceStrUntil(content, "\n\n", "\n");
      return content;
   }
	 /**
	  * 将string1中包含的string2反复替换为string3，直到不再包含string2为止。
	  */
   public static String replaceStrUntil(String string1, String string2, String string3){
      while(string1.contains(string2)){
         string1 = string1.replaceAll(string2, string3);
      }
      return string1;
   }
	/**
	 * 沿String.substring(begin, end)，将substring改为length长度的。
	 * <br>
	 * <b>注意</b><br>
	 * 在需要向String传递substring(begin, length)参数但又不好自行计算获取
	 * 长度时使用。
	 */
   public static String substring(String str, int begin, int length){
      // The end index is begin + length, so substring throws if that passes the end of the string.
      return str.substring(begin, begin + length);
   }
   
   /**
    * 获取字符串的缩略图。如果字符串长度没达到length，那么返回整个字符串。
    * @param beginAt beginAt为true时，将取字符串中前length个字符
    * 			<br>否则，取字符串中后length个字符
    */
   public static String thumbnail(String str, int length, boolean beginAt){
	   int len = str.length();
	   if(len <= length) return str;
	   // Example: "abcdef" with length 3 gives "abc" from the front or "def" from the back.
	   return beginAt? 
		   str.substring(0, length): str.substring(len-length, len);
   }
   
   public static String thumbnail(String str, int length){
	   return thumbnail(str, length, true);
   }
}
