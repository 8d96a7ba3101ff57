/*
 * Parses the first four bytes of a hex string into public fields, while SFI keeps the whole input.
 */
package Utils;

public class AFL {
    public String strSFI=new String();
    public int iBegin=0;
    public int iEnd=0;
    public int iSFI=0;
    public int iSDACount=0;
    public String  SFI="";

    /**
     * item needs at least eight hex characters; for example "18010300" gives iSFI 3 (0x18 is 24,
     * shifted right by 3), strSFI "18", iBegin 1, iEnd 3, iSDACount 0.
     */
    public void parse(String item)
    {
        String t1=item.substring(0, 2);
        int SFI = Integer.valueOf(t1, 16);
        iSFI = SFI >> 3;
        Integer.toString(iSFI);
        strSFI = String.format("%1$02x", SFI);
        iBegin=Integer.valueOf( item.substring(2, 4),16);
        iEnd = Integer.valueOf( item.substring(4, 6),16);
        this.SFI=item;
        iSDACount = Integer.valueOf(item.substring(6, 8), 16);
    }

}
