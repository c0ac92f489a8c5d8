package common.utils.hex;

public class HexUtils {
    /**
     * Upper-case hex, two digits a byte: {0x31, (byte) 0xFF} gives "31FF".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 255));
        }
        return sb.toString();
    }
}
