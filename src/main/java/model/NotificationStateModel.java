/*
 * Holds the status and message reply shared by sendNotiState and shareVideoAPI.
 */
package model;

public class NotificationStateModel {

    public String status;
    public String message;
}
