/*
 * Reports the current platform target, which this code fixes as the string "neoforge".
 */
package architectury_inject_manas_template_common_4f47daff550d41dba2235358f2795e91_ceddae13f46de019a449ca4058782b5fcf41f21b6e15715036f88ebfe4bc0d30common102devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
