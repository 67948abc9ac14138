/*
 * Declares a status with a numeric code and a success flag. Its constant initialized is computed
 * when the interface is initialized, by calling initialize. That method builds and discards one
 * success instance with code 0 and one failure instance with code -1, then returns true, so the
 * constant is always true.
 */
package com.netflix.mediaclient.util.d;

public interface Status
{
    public static final boolean initialized = initialize();

    long getCode();

    boolean isSuccess();

    static boolean initialize(){
        new Status() {
            public boolean isSuccess() {
                return true;
            }

            public long getCode() {
                return 0L;
            }
        };
        new Status() {
            public boolean isSuccess() {
                return false;
            }

            public long getCode() {
                return -1L;
            }
        };
        return true;
    }
}
