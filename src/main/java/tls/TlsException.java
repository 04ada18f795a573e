// org.bouncycastle.tls.TlsFatalAlert
package tls;

public class TlsException extends org.bouncycastle.tls.TlsFatalAlert {
    /**
     * Passes the alert code, message and cause unchanged to Bouncy Castle's fatal alert.
     */
    public TlsException(short alertDescription, String detailMessage, Throwable alertCause) { super(alertDescription, detailMessage, alertCause); }
}
