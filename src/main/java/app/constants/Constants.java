/*
 * Shared mutable static settings: a Base64 public key string, a gateway URL and an enabled flag
 * that starts false.
 */
package app.constants;

public class Constants
{
  public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
  public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";
  public static boolean enabled = false;
}
