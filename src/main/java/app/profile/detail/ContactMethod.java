/*
 * Contact actions a profile page can offer, each with the exact string configuration uses for it.
 */
package app.profile.detail;

public enum ContactMethod {
    PHONE("phone"),
    MAIL("mail"),
    WHATSAPP("whatsApp"),
    MESSENGER("messenger"),;

    public final String wireValue;
    private ContactMethod(String wireValue) {
        this.wireValue = wireValue;
    }
}
