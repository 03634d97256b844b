// Stands in for the vendor's data-quality web service (the remote SOAP server the plug-in calls).
package servicestub;

/**
 * One status message of an answer: a short upper-case code and a readable text.
 */
record Message(String code, String text) {
}
